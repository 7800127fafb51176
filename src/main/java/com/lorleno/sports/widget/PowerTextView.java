package com.lorleno.sports.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.function.Consumer;

/**
 * A text with an icon at its start or end, given as a drawable or as an image URL (team logos); the icon is
 * sized to the text's height. URLs are loaded by the loader that the {@link ImageLoaderFactory} makes
 * ({@link ImageLoader} by default).
 */
public class PowerTextView extends AppCompatTextView {

    /** Loads an image URL for a view and hands the drawable on. */
    public abstract static class ImageLoaderBase {
        public abstract void load(PowerTextView view, String url, Consumer<Drawable> onLoaded);
    }

    public interface ImageLoaderFactory {
        ImageLoaderBase createImageLoader();
    }

    private ImageLoaderFactory imageLoaderFactory;
    private Drawable left;
    private Drawable right;
    private String leftUrl;
    private String rightUrl;

    public PowerTextView(Context context) {
        super(context);
    }

    public PowerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageLoaderFactory(ImageLoaderFactory factory) {
        this.imageLoaderFactory = factory;
    }

    public void setDrawableLeft(Drawable drawable) {
        leftUrl = null;
        left = drawable;
        applyDrawables();
    }

    public void setDrawableRight(Drawable drawable) {
        rightUrl = null;
        right = drawable;
        applyDrawables();
    }

    public void setDrawableLeft(String url) {
        leftUrl = url;
        left = null;
        applyDrawables();
        load(url, drawable -> {
            if (TextUtils.equals(url, leftUrl)) {
                left = drawable;
                applyDrawables();
            }
        });
    }

    public void setDrawableRight(String url) {
        rightUrl = url;
        right = null;
        applyDrawables();
        load(url, drawable -> {
            if (TextUtils.equals(url, rightUrl)) {
                right = drawable;
                applyDrawables();
            }
        });
    }

    private void load(String url, Consumer<Drawable> onLoaded) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoaderBase loader = imageLoaderFactory != null ? imageLoaderFactory.createImageLoader() : new ImageLoader();
        loader.load(this, url, onLoaded);
    }

    private void applyDrawables() {
        int size = Math.round(getTextSize() * 1.2f);
        if (left != null) {
            left.setBounds(0, 0, size, size);
        }
        if (right != null) {
            right.setBounds(0, 0, size, size);
        }
        setCompoundDrawablesRelative(left, null, right, null);
    }
}
