/*
 * Stand-in for the Skeleton library's ViewSkeletonScreen (not served): the shown placeholder,
 * which hide() replaces with the original view again. Its Builder (Skeleton.bind(view)): load(layout)
 * names the placeholder layout, duration(ms) the shimmer's duration, shimmer(shimmer) whether it
 * shimmers, color(colorRes) its color, angle(angle) its angle, and show() shows it. Showing puts
 * the placeholder layout, on the given color, in the bound view's place. The shimmer animation is
 * not drawn.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

public final class ViewSkeletonScreen {

    private final View view;
    private final View placeholder;
    private boolean shown;

    ViewSkeletonScreen(View view, View placeholder) {
        this.view = view;
        this.placeholder = placeholder;
    }

    void show() {
        if (!(view.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeView(view);
        parent.addView(placeholder, index, params);
        shown = true;
    }

    public void hide() {
        if (!shown || !(placeholder.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        int index = parent.indexOfChild(placeholder);
        parent.removeView(placeholder);
        parent.addView(view, index, view.getLayoutParams());
        shown = false;
    }

    public static final class Builder {

        private final View view;
        private int layoutId;
        private int colorRes;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder duration(int durationMs) {
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            View placeholder = LayoutInflater.from(view.getContext()).inflate(layoutId, null, false);
            if (colorRes != 0) {
                placeholder.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
            }
            ViewSkeletonScreen screen = new ViewSkeletonScreen(view, placeholder);
            screen.show();
            return screen;
        }
    }
}
