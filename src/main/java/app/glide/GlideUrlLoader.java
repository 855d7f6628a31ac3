package app.glide;

import androidx.annotation.NonNull;

import d.d.a.k.j;
import d.d.a.k.p.g_2;
import d.d.a.k.p.n;
import d.d.a.k.p.o;
import d.d.a.k.p.r;

import java.io.InputStream;

import okhttp3.Call;

/**
 * Model loader that fetches g_2 models as streams through an OkHttp Call.Factory via
 * UrlStreamFetcher.
 */
public class GlideUrlLoader implements n<g_2, InputStream> {
    public final Call.Factory callFactory;

    public GlideUrlLoader(@NonNull Call.Factory okHttpClient) {
        this.callFactory = okHttpClient;
    }

    @Override
    public n.a_2<InputStream> a(@NonNull g_2 model, int width, int height,
                                                @NonNull j options) {
        return new n.a_2<>(model, new UrlStreamFetcher(
                callFactory, model));
    }

    /**
     * Accepts every model, so this loader is tried for every g_2 it is registered for.
     */
    @Override
    public boolean b(@NonNull g_2 model) {
        return true;
    }

    /**
     * Factory for {@link GlideUrlLoader}s.
     */
    public static class GlideUrlLoaderFactory implements o<g_2, InputStream> {
        public final Call.Factory callFactory;

        public GlideUrlLoaderFactory(@NonNull Call.Factory client) {
            this.callFactory = client;
        }

        @NonNull
        @Override
        public n<g_2, InputStream> b(
                @NonNull r multiFactory) {
            // Every loader the factory creates shares the same call factory.
            return new GlideUrlLoader(callFactory);
        }

        @Override
        public void c() {
            // Do nothing.
        }
    }
}
