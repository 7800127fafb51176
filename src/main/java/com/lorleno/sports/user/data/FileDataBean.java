package com.lorleno.sports.user.data;

import java.io.Serializable;

/**
 * The answer of a file upload: the URL the uploaded image is served from.
 */
public class FileDataBean implements Serializable {
    public String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
