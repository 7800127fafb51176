package com.lorleno.sports.qmty1.ui.home.bean;

import android.graphics.Bitmap;
import java.io.Serializable;

public class LaunchImg implements Serializable {
    public Bitmap bitmap;
    public int fileType;
    public String imageUrl;
    public int jumpType;
    public String jumpUrl;
    public String localPath;
    public int sort;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getFileType() {
        return fileType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getSort() {
        return sort;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
