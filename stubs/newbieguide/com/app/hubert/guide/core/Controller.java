/*
 * Stand-in for NewbieGuide's Controller (not served): shows a guide's
 * pages one after another as a dimmed layer over the activity; a tap goes to the next page, and
 * after the last one the layer is taken away. A guide with a label shows once, unless it is set to
 * always show; the labels shown are kept in the preferences.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private FrameLayout layer;
    private int page;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        Activity activity = builder.activity;
        if (activity == null || activity.isFinishing() || builder.pages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (builder.label != null && !builder.alwaysShow && prefs.getBoolean(builder.label, false)) {
            return;
        }
        if (builder.label != null) {
            prefs.edit().putBoolean(builder.label, true).apply();
        }
        page = 0;
        showPage();
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    private void showPage() {
        ViewGroup root = builder.activity.findViewById(android.R.id.content);
        if (layer != null) {
            root.removeView(layer);
        }
        layer = builder.pages.get(page).build(builder.activity, root);
        layer.setClickable(true);
        layer.setOnClickListener(v -> next());
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void next() {
        if (page + 1 < builder.pages.size()) {
            page++;
            showPage();
        } else {
            remove();
        }
    }

    public void remove() {
        if (layer == null) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }
}
