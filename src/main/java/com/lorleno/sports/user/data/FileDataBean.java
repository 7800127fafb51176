package com.lorleno.sports.user.data;

/**
 * The answer of a file upload: the URL the uploaded image is served from.
 */
public class FileDataBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
