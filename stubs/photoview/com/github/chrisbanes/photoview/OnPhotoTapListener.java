/*
 * Stand-in for PhotoView's tap listener (com.github.chrisbanes:PhotoView is not served): told of a
 * tap on the photo, with the tap's place as a fraction of the view's width and height.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
