package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class VideoUpBean implements Serializable {
    public String content;
    public List<String> paramTagsList;
    public String title;
    public String type;
    public File videoFaceFile;
    public File videoFile;

    public String getContent() {
        return content;
    }

    public List<String> getParamTagsList() {
        return paramTagsList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public File getVideoFaceFile() {
        return videoFaceFile;
    }

    public File getVideoFile() {
        return videoFile;
    }
}
