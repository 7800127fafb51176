package com.lorleno.sports.baselib.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class Gift implements Serializable {
    private String id;
    private int type;
    private String integral;
    private String giftMark;
    private String price;
    private String name;
    private boolean packageGIft;
    private int currentCbCount;
    private int cbCount;
    private boolean cbStatus;
    private String animationUrl;
    private String imgUrl;
    private boolean selectState;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getIntegral() {
        return integral;
    }

    public String getGiftMark() {
        return giftMark;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public boolean isPackageGIft() {
        return packageGIft;
    }

    public int getCurrentCbCount() {
        return currentCbCount;
    }

    public int getCbCount() {
        return cbCount;
    }

    public boolean isCbStatus() {
        return cbStatus;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isSelectState() {
        return selectState;
    }
}
