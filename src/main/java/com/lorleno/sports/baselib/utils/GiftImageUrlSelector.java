package com.lorleno.sports.baselib.utils;

import android.text.TextUtils;

/**
 * Picks the image of a gift: the animation when it has one, else the still image.
 */
public class GiftImageUrlSelector {

    public static String select(String animationUrl, String imageUrl) {
        return TextUtils.isEmpty(animationUrl) ? imageUrl : animationUrl;
    }
}
