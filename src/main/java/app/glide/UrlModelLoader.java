/*
 * Lets Glide load java.net.URL models by turning each into a GlideUrl and delegating to a
 * GlideUrlLoader, whose fetches run through the app's OkHttp client. The factory builds that
 * two-step chain on each build call.
 */
package app.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

import app.AppUtils;

/**
 * Adapts java.net.URL models by wrapping each in a GlideUrl and passing it to the wrapped loader.
 */
public class UrlModelLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> loader;

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull Options options) {
        // Width, height and options pass through unchanged; only the model is converted.
        return loader.buildLoadData(new GlideUrl(url), width, height,
                options);
    }

    @Override
    public boolean handles(@NonNull URL model) {
        // Accepts any URL without inspecting it.
        return true;
    }

    public static class UrlModelLoaderFactory implements ModelLoaderFactory<URL, InputStream> {

        public UrlModelLoaderFactory() {
        }

        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            // The GlideUrl loader is constructed directly here instead of being looked up through
            // multiFactory.
            return new UrlModelLoader(new GlideUrlLoader(AppUtils.getOkHttpClient()));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
