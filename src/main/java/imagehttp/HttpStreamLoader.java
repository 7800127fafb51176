package imagehttp;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

import imageurl.ImageUrl;

/**
 * Glide loader that fetches an ImageUrl over HTTP.
 */
public class HttpStreamLoader implements ModelLoader<ImageUrl, InputStream> {

    private static final int TIMEOUT_MS = 15000;

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull ImageUrl model, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(model), new HttpUrlFetcher(new GlideUrl(model.getUrl()), TIMEOUT_MS));
    }

    @Override
    public boolean handles(@NonNull ImageUrl model) {
        return model.getUrl() != null && model.getUrl().startsWith("http");
    }

    public static class Factory implements ModelLoaderFactory<ImageUrl, InputStream> {
        @NonNull
        @Override
        public ModelLoader<ImageUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new HttpStreamLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
