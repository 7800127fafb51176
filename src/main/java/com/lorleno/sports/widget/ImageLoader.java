package com.lorleno.sports.widget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.function.Consumer;

/**
 * {@link PowerTextView}'s URL loader over Glide; the placeholder shows while loading and on failure.
 */
public class ImageLoader extends PowerTextView.ImageLoaderBase {

    private int placeholderRes;

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void load(PowerTextView view, String url, Consumer<Drawable> onLoaded) {
        Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        if (placeholder != null) {
                            onLoaded.accept(placeholder);
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        onLoaded.accept(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (errorDrawable != null) {
                            onLoaded.accept(errorDrawable);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
