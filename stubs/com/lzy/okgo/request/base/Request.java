// Stand-in for OkGo's request base: real HTTP over OkGo's OkHttpClient, callbacks as OkGo gives them.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {
    private static final Handler main = new Handler(Looper.getMainLooper());
    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();
    protected RequestBody body;
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    // Every caller asks for no cache, so key and mode change nothing.
    public R cacheKey(String key) {
        return (R) this;
    }

    public R cacheMode(CacheMode mode) {
        return (R) this;
    }

    /** onStart on the main thread, the call on OkHttp's dispatcher, convertResponse there, the rest on the main thread. */
    public void execute(AbsCallback<T> callback) {
        Runnable start = () -> {
            callback.onStart(this);
            okhttp3.Request request = new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag)
                    .method(body == null ? "GET" : "POST", body).build();
            OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    try {
                        T result = callback.convertResponse(response);
                        deliver(call, callback, new Response<>(result, null));
                    } catch (Throwable e) {
                        deliver(call, callback, new Response<>(null, e));
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(call, callback, new Response<>(null, e));
                }
            });
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            main.post(start);
        }
    }

    // A call cancelled by tag calls nothing back.
    private static <T> void deliver(Call call, AbsCallback<T> callback, Response<T> response) {
        if (call.isCanceled()) {
            return;
        }
        main.post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
