package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class FileVideoUriPathBean implements Serializable {
    public String path;
    public String uri;

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }
}
