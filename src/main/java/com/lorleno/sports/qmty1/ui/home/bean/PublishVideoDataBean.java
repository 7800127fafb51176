package com.lorleno.sports.qmty1.ui.home.bean;

import android.net.Uri;
import java.io.Serializable;

public class PublishVideoDataBean implements Serializable {
    public String content;
    public String path;
    public Uri uri;

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
