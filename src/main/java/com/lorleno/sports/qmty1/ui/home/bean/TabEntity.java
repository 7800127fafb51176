package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class TabEntity implements Serializable {
    public List<CustomLablesBean> customLables;

    public List<CustomLablesBean> getCustomLables() {
        return customLables;
    }
    public static class CustomLablesBean implements Serializable {
        public String id;
        public String name;
        public int lableType;
        public String categoryId;
        public String mediaType;
        public String sportType;
        public String jumpUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLableType() {
            return lableType;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getSportType() {
            return sportType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
