package com.lorleno.sports.qmty1.ui.auth.data;

import android.net.Uri;
import java.io.Serializable;

public class AuthImgBean implements Serializable {
    public String path;
    public Uri uri;

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setPath(String path) {
        this.path = path;
    }
    public void setUri(Uri uri) {
        this.uri = uri;
    }
    public AuthImgBean(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }
}
