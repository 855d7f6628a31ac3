package app.glide;

import androidx.annotation.NonNull;

import d.d.a.k.j;
import d.d.a.k.p.g_2;
import d.d.a.k.p.n;
import d.d.a.k.p.o;
import d.d.a.k.p.r;

import java.io.InputStream;
import java.net.URL;

import app.link.AppUtils;

/**
 * Adapts java.net.URL models by wrapping each in a g_2 and passing it to the wrapped loader.
 */
public class UrlModelLoader implements n<URL, InputStream> {
    public final n<g_2, InputStream> loader;

    public UrlModelLoader(n<g_2, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public n.a_2<InputStream> a(@NonNull URL url, int width, int height, @NonNull j options) {
        return loader.a(new g_2(url), width, height,
                options);
    }

    @Override
    public boolean b(@NonNull URL model) {
        // Accepts every URL.
        return true;
    }

    public static class UrlModelLoaderFactory implements o<URL, InputStream> {

        public UrlModelLoaderFactory() {
        }

        @NonNull
        @Override
        public n<URL, InputStream> b(
                @NonNull r multiFactory) {
            // Each call builds a new GlideUrlLoader with the call factory returned by AppUtils at
            // that moment, not a stored one.
            return new UrlModelLoader(new GlideUrlLoader(AppUtils.getCallFactory()));
        }

        @Override
        public void c() {
            // Do nothing.
        }
    }
}
