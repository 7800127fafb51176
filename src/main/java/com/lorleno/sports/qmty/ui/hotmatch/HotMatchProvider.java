/*
 * Base for hot-match row binders: it keeps the Context that subclasses use for resources and
 * navigation, and pairs view types with layouts.
 */
package com.lorleno.sports.qmty.ui.hotmatch;

import android.content.Context;

import androidx.annotation.LayoutRes;

public abstract class HotMatchProvider {
    protected Context context;

    public HotMatchProvider(Context context) {
        this.context = context;
    }

    public static class HotMatchItemType {
        public int type;
        @LayoutRes
        public int layoutRes;

        public HotMatchItemType(int type, int layoutRes) {
            this.type = type;
            this.layoutRes = layoutRes;
        }
    }
}
