/*
 * Sends JSON POST requests through OkGo and cancels OkHttp calls by tag; postJson tags each
 * request with its callback's tag, which is the string cancelByTag later compares.
 */
package app.http;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import app.http.callback.BaseJsonCallback;
import app.AppUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HttpManager {

    public static class HttpManagerHolder{
        public static final HttpManager instance = new HttpManager();
    }

    private HttpManager() {
    }

    /**
     *   取消请求
     */
    public void cancelByTag(String tag){
        OkHttpClient okHttpClient = AppUtils.getOkHttpClient();
        if (okHttpClient == null)return;
        // A call may still wait in the dispatcher queue or already be running, so both lists are
        // scanned; tag must be non-null.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
    }

    /**
     * 发送json参数
     * @param url    url
     * @param json   json
     * @param callback 回调
     */
    public <T> void postJson(String url, String json, BaseJsonCallback<T> callback) {
        // The request runs asynchronously and reports to callback, with no cached response used;
        // the cache key joins url and body.
        new PostRequest<T>(url)
                .tag(callback.getTag())
                .cacheKey(url + "_" + json)
                .upJson(json)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }

}
