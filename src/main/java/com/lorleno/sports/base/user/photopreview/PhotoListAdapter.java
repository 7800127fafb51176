package com.lorleno.sports.base.user.photopreview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.prefs.ImageLoader;

/**
 * The pages of the full-screen photo viewer: one image a page, fitted to the screen. A tap on a
 * photo shows or hides the viewer's bottom bar.
 */
public class PhotoListAdapter extends PagerAdapter {
    private final LinearLayout rootLayout;
    private final LinearLayout bottomLayout;
    private final List<String> images = new ArrayList<>();

    public PhotoListAdapter(LinearLayout rootLayout, LinearLayout bottomLayout) {
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
    }

    public void setImages(List<String> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(rootLayout.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> {
            if (bottomLayout != null) {
                bottomLayout.setVisibility(bottomLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        ImageLoader.loadImage(container.getContext(), images.get(position), image);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
