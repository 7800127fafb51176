package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;
import java.util.Map;

public class PublishArticleUpFilePostBean implements Serializable {
    public Map<String, String> imgUrlMap;
    public Map<String, String> preImgUrlMap;
    public boolean upSuccess;

    public Map<String, String> getImgUrlMap() {
        return imgUrlMap;
    }

    public Map<String, String> getPreImgUrlMap() {
        return preImgUrlMap;
    }

    public boolean isUpSuccess() {
        return upSuccess;
    }
}
