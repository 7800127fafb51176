package badge;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorleno.sports.common.baserx.ResultCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads the wealth badges shown in chat rows and keeps them by address, so a row that asked for
 * one can be bound again once it is there.
 */
public class WealthImageLoader {

    private static final Map<String, Drawable> CACHE = new ConcurrentHashMap<>();

    private final Activity activity;

    public WealthImageLoader(Activity activity) {
        this.activity = activity;
    }

    /** The badge already loaded from url, or null. */
    @Nullable
    public Drawable getCachedDrawable(String url) {
        return TextUtils.isEmpty(url) ? null : CACHE.get(url);
    }

    /**
     * Loads each request's image at its size into the cache; callback gets result once all of
     * them have loaded (or failed).
     */
    public void loadImages(List<ImageRequest> requests, ImageLoadResult result, ResultCallback<ImageLoadResult> callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int[] remaining = {requests.size()};
        for (ImageRequest request : requests) {
            if (request == null || TextUtils.isEmpty(request.url)) {
                done(remaining, result, callback);
                continue;
            }
            Glide.with(activity).load(request.url).override(request.width, request.height)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            CACHE.put(request.url, resource);
                            done(remaining, result, callback);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            done(remaining, result, callback);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    private static void done(int[] remaining, ImageLoadResult result, ResultCallback<ImageLoadResult> callback) {
        if (--remaining[0] == 0 && callback != null) {
            callback.onResult(result);
        }
    }

    /** An image to load: its address and size in pixels. */
    public static class ImageRequest {
        public final String url;
        public final int width;
        public final int height;

        public ImageRequest(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    /** What a load was for: the row position to bind again. */
    public static class ImageLoadResult {
        public final int position;

        public ImageLoadResult(int position) {
            this.position = position;
        }
    }
}
