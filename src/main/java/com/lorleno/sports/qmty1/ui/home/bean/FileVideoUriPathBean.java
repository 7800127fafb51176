package com.lorleno.sports.qmty1.ui.home.bean;

import android.net.Uri;
import java.io.Serializable;

public class FileVideoUriPathBean implements Serializable {
    public String path;
    public Uri uri;

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
