package com.lorleno.sports.baselib.data.event;

import android.net.Uri;

import java.io.Serializable;

/** A picked or taken photo: photo_or_camera 1 = picked (uri, pathStr), 2 = taken, 3 = cropped. */
public class PhotoCameraUserAuthenticationBean implements Serializable {
    public int photo_or_camera;
    public transient Uri uri;
    public String pathStr;

    public PhotoCameraUserAuthenticationBean(int photo_or_camera, Uri uri, String pathStr) {
        this.photo_or_camera = photo_or_camera;
        this.uri = uri;
        this.pathStr = pathStr;
    }
}
