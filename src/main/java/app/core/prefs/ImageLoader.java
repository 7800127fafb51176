package app.core.prefs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lorleno.sports.baselib.utils.RefreshAnimator;

import java.security.MessageDigest;

import display.DensityUtils;

/**
 * Loads images (URLs, files, uris, resource ids) into ImageViews through Glide. The names say what
 * the image is for; they differ in placeholder, size and shape. A placeholder of 0 means none; it
 * is also shown when the load fails. Loads for a screen that is already destroyed are skipped.
 */
public class ImageLoader {

    private static RequestBuilder<android.graphics.drawable.Drawable> request(Context context, Object model, ImageView view) {
        if (view == null) {
            return null;
        }
        Context ctx = context != null ? context : view.getContext();
        if (ctx instanceof Activity && ((Activity) ctx).isDestroyed()) {
            return null;
        }
        return Glide.with(ctx).load(model);
    }

    private static RequestOptions options(int placeholder, int width, int height) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        return options;
    }

    private static void show(Context context, Object model, ImageView view, RequestOptions options) {
        RequestBuilder<android.graphics.drawable.Drawable> builder = request(context, model, view);
        if (builder != null) {
            builder.apply(options).into(view);
        }
    }

    // Plain loads.

    public static void loadImage(Context context, Object model, ImageView view) {
        show(context, model, view, options(0, 0, 0));
    }

    public static void loadImage(Context context, Object model, ImageView view, int placeholder) {
        show(context, model, view, options(placeholder, 0, 0));
    }

    public static void loadImage(Context context, Object model, ImageView view, int width, int height) {
        show(context, model, view, options(0, width, height));
    }

    public static void loadImage(Context context, Object model, ImageView view, int placeholder, int width, int height) {
        show(context, model, view, options(placeholder, width, height));
    }

    public static void load(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void load(Context context, Object model, ImageView view, int placeholder) {
        loadImage(context, model, view, placeholder);
    }

    public static void load(Context context, Object model, ImageView view, int width, int height) {
        loadImage(context, model, view, width, height);
    }

    public static void display(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadAvatar(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadAvatar(Context context, Object model, ImageView view, int placeholder) {
        loadImage(context, model, view, placeholder);
    }

    public static void loadAvatar(Context context, Object model, ImageView view, int width, int height) {
        loadImage(context, model, view, width, height);
    }

    public static void loadHeadImage(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadLogo(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadTeamLogo(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadPlayerImage(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadIcon(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadBadge(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadLevelImage(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadGiftImage(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadThumbnail(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadThumb(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadBackground(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadLocalImage(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadFilePreview(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadDefaultImage(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadResource(Context context, int resId, ImageView view) {
        loadImage(context, resId, view);
    }

    public static void loadResource(Context context, int resId, ImageView view, int placeholder) {
        loadImage(context, resId, view, placeholder);
    }

    public static void loadDrawable(Context context, int resId, ImageView view) {
        loadImage(context, resId, view);
    }

    // With a placeholder.

    public static void loadWithPlaceholder(Context context, Object model, ImageView view, int placeholder) {
        loadImage(context, model, view, placeholder);
    }

    public static void loadImageWithPlaceholder(Context context, Object model, ImageView view, int placeholder) {
        loadImage(context, model, view, placeholder);
    }

    public static void loadPlaceholderImage(Context context, Object model, ImageView view, int placeholder) {
        loadImage(context, model, view, placeholder);
    }

    public static void loadImageWithError(Context context, Object model, ImageView view, int errorImage) {
        loadImage(context, model, view, errorImage);
    }

    public static void loadWithDefault(Context context, Object model, ImageView view, int placeholder) {
        loadImage(context, model, view, placeholder);
    }

    public static void loadUrl(Context context, Object model, ImageView view, int placeholder) {
        loadImage(context, model, view, placeholder);
    }

    public static void loadBarrageImage(Context context, Object model, ImageView view, int placeholder) {
        loadImage(context, model, view, placeholder);
    }

    public static void loadRoomCover(Context context, Object model, ImageView view, int placeholder) {
        loadCover(context, model, view, placeholder);
    }

    public static void loadCoverImage(Context context, Object model, ImageView view, int placeholder) {
        loadCover(context, model, view, placeholder);
    }

    // Covers fill the view (centre crop); "center" and "fit" images fit inside it.

    public static void loadCover(Context context, Object model, ImageView view) {
        loadCover(context, model, view, 0);
    }

    public static void loadCover(Context context, Object model, ImageView view, int placeholder) {
        show(context, model, view, options(placeholder, 0, 0).centerCrop());
    }

    public static void loadImageCenter(Context context, Object model, ImageView view) {
        show(context, model, view, options(0, 0, 0).fitCenter());
    }

    public static void loadImageFit(Context context, Object model, ImageView view) {
        show(context, model, view, options(0, 0, 0).fitCenter());
    }

    // At a given size in pixels.

    public static void loadResized(Context context, Object model, ImageView view, int width, int height) {
        loadImage(context, model, view, width, height);
    }

    public static void loadSized(Context context, Object model, ImageView view, int width, int height) {
        loadImage(context, model, view, width, height);
    }

    public static void loadWithSize(Context context, Object model, ImageView view, int width, int height) {
        loadImage(context, model, view, width, height);
    }

    public static void loadImageWithSize(Context context, Object model, ImageView view, int width, int height) {
        loadImage(context, model, view, width, height);
    }

    public static void loadImageWithSize(Context context, Object model, ImageView view, int placeholder, int width, int height) {
        loadImage(context, model, view, placeholder, width, height);
    }

    public static void loadSquareImage(Context context, Object model, ImageView view, int width, int height) {
        show(context, model, view, options(0, width, height).centerCrop());
    }

    public static void loadScaledCover(Context context, Object model, ImageView view, int placeholder, int width, int height) {
        show(context, model, view, options(placeholder, width, height).centerCrop());
    }

    public static void loadResizedWithPlaceholder(Context context, Object model, ImageView view, int placeholder, int width, int height) {
        show(context, model, view, options(placeholder, width, height).centerCrop());
    }

    public static void loadMarkImage(Context context, Object model, ImageView view, int placeholder, int width, int height) {
        loadImage(context, model, view, placeholder, width, height);
    }

    /** Square at the given size, with a crossfade when fade is true. */
    public static void loadWithPlaceholder(Context context, Object model, ImageView view, int placeholder, int size, boolean fade) {
        RequestBuilder<android.graphics.drawable.Drawable> builder = request(context, model, view);
        if (builder != null) {
            builder = builder.apply(options(placeholder, size, size));
            (fade ? builder.transition(DrawableTransitionOptions.withCrossFade()) : builder).into(view);
        }
    }

    // Shapes.

    public static void loadRoundImage(Context context, Object model, ImageView view) {
        show(context, model, view, options(0, 0, 0).circleCrop());
    }

    public static void loadCircleImage(Context context, Object model, ImageView view, int placeholder) {
        show(context, model, view, options(placeholder, 0, 0).circleCrop());
    }

    public static void loadCircleImageWithSize(Context context, Object model, ImageView view, int placeholder, int width, int height) {
        show(context, model, view, options(placeholder, width, height).circleCrop());
    }

    /** Rounded corners of radiusDp, with a crossfade when fade is true. */
    public static void loadRounded(Context context, Object model, ImageView view, int placeholder, int radiusDp, boolean fade) {
        RequestOptions options = options(placeholder, 0, 0).transform(new RoundedCorners(Math.max(1, DensityUtils.dp2px(radiusDp))));
        loadImageWithOptions(context, model, view, placeholder, options, fade);
    }

    /** The caller's options (and the placeholder), with a crossfade when fade is true. */
    public static void loadImageWithOptions(Context context, Object model, ImageView view, int placeholder, RequestOptions options, boolean fade) {
        RequestBuilder<android.graphics.drawable.Drawable> builder = request(context, model, view);
        if (builder != null) {
            builder = builder.apply(options(placeholder, 0, 0)).apply(options);
            (fade ? builder.transition(DrawableTransitionOptions.withCrossFade()) : builder).into(view);
        }
    }

    /** The image shrunk by the radius and stretched back over the view, which blurs it. */
    public static void loadBlurredCover(Context context, Object model, ImageView view, int radius) {
        show(context, model, view, options(0, 0, 0).transform(new ShrinkBlur(Math.max(1, radius))));
    }

    public static RefreshAnimator createRefreshAnimator(Context context, View icon) {
        return new RefreshAnimator(icon);
    }

    private static class ShrinkBlur extends BitmapTransformation {
        private final int factor;

        ShrinkBlur(int factor) {
            this.factor = factor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
            return Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / factor),
                    Math.max(1, source.getHeight() / factor), true);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ShrinkBlur && ((ShrinkBlur) o).factor == factor;
        }

        @Override
        public int hashCode() {
            return ("ShrinkBlur" + factor).hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("ShrinkBlur" + factor).getBytes());
        }
    }
}
