/*
 * Stand-in for the image view of the image-view library that the app keeps under this package
 * (not served, not in the first commit). Its callers use it as a plain ImageView: the player
 * screen loads pictures into it and fades it.
 */
package com.lorleno.sports7.customimageviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
