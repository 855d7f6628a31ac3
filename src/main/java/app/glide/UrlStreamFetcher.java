/*
 * Glide data fetcher that turns a GlideUrl into an OkHttp request, copies over the URL's headers,
 * and runs the request asynchronously on the given call factory. Glide calls loadData to start and
 * gets either the body's byte stream or an error through the callback. It then calls cleanup to
 * close the body. cancel may come from another thread while the call is in flight.
 */
package app.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a GlideUrl's stream through an OkHttp Call.Factory.
 */
public class UrlStreamFetcher implements DataFetcher<InputStream> {
    public final Call.Factory callFactory;
    public final GlideUrl url;
    /**
     * Volatile because cancel reads it from a thread other than the one that sets it in loadData;
     * it is null until loadData runs, so an earlier cancel does nothing.
     */
    private volatile Call call;
    private ResponseBody body;

    public UrlStreamFetcher(Call.Factory callFactory, GlideUrl url) {
        this.callFactory = callFactory;
        this.url = url;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Request.Builder builder = new Request.Builder().url(url.toStringUrl());
        for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        call = callFactory.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onLoadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is kept even for an unsuccessful response, so cleanup closes it in both
                // cases.
                body = response.body();
                if (response.isSuccessful()) {
                    callback.onDataReady(body.byteStream());
                } else {
                    // Non-2xx statuses are reported as failures carrying the code, for example
                    // "HTTP 404".
                    callback.onLoadFailed(new IOException("HTTP " + response.code()));
                }
            }
        });
    }

    @Override
    public void cleanup() {
        if (body != null) {
            body.close();
        }
    }

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the bytes came over the network, which its caching decisions take
        // into account.
        return DataSource.REMOTE;
    }
}
