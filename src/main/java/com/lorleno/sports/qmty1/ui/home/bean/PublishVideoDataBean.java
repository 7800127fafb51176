package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class PublishVideoDataBean implements Serializable {
    public String content;
    public String path;
    public String uri;

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }
}
