/*
 * Stand-in for NewbieGuide's Builder (not served), under the obfuscated names the app calls:
 * d(label) setLabel, b(always) alwaysShow, e(listener) setOnGuideChangedListener, a(page)
 * addGuidePage, g() show.
 */
package com.app.hubert.guide.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    final Activity activity;
    final List<p0.a_2> pages = new ArrayList<>();
    String label;
    boolean alwaysShow;
    o0.b_2 listener;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public a_2 d(String label) {
        this.label = label;
        return this;
    }

    public a_2 b(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public a_2 e(o0.b_2 listener) {
        this.listener = listener;
        return this;
    }

    public a_2 a(p0.a_2 page) {
        pages.add(page);
        return this;
    }

    public b_2 g() {
        b_2 controller = new b_2(this);
        controller.show();
        return controller;
    }
}
