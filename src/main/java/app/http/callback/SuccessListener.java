/*
 * Receives the outcome of a BaseJsonCallback request, success or error alike.
 */
package app.http.callback;

/**
 * 请求成功回调
 */
public interface SuccessListener<T> {

    void onLvSuccess(T res);


}
