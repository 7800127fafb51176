package com.lorleno.sports.baselib.utils;

import android.content.Context;

/**
 * Called by the live room before it builds its tabs. No caller reads anything back from it, so
 * there is nothing for it to set up.
 */
public class MultiItemType {

    public static void init(Context context) {
    }
}
