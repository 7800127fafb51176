package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PublishVideoDataBean implements Serializable {
    public String title;
    public String content;
    public String path;
    public String uri;
    public ArrayList<IndexLableLetterBean> labels;
    public InfoPublishCategoryBean category;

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
