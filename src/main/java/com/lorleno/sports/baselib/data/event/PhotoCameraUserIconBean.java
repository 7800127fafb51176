package com.lorleno.sports.baselib.data.event;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class PhotoCameraUserIconBean implements Serializable {
    public int photo_or_camera;
    public String pathStr;
}
