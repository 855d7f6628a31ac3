package app.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

/**
 * Model loader that fetches GlideUrl models as streams through an OkHttp Call.Factory via
 * UrlStreamFetcher.
 */
public class GlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    public final Call.Factory callFactory;

    public GlideUrlLoader(@NonNull Call.Factory okHttpClient) {
        this.callFactory = okHttpClient;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                                @NonNull Options options) {
        return new LoadData<>(model, new UrlStreamFetcher(
                callFactory, model));
    }

    /**
     * Accepts every model, so this loader is tried for every GlideUrl it is registered for.
     */
    @Override
    public boolean handles(@NonNull GlideUrl model) {
        return true;
    }

    /**
     * Factory for {@link GlideUrlLoader}s.
     */
    public static class GlideUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final Call.Factory callFactory;

        public GlideUrlLoaderFactory(@NonNull Call.Factory client) {
            this.callFactory = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            // Every loader the factory creates shares the same call factory.
            return new GlideUrlLoader(callFactory);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
