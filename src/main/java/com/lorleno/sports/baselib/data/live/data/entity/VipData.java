package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class VipData implements Serializable {
    private String sorted;
    private String renewalPrice;
    private String firstPrice;
    private String name;
    private String id;
    private int picResId;
    private String animationUrl;
    private String mount;
    private String discount;
    private String noble;
    private String talk;
    private List<String> colorList;
    private String seat;
    private String broadCast;
    private boolean horn;
    private int trumpetNum;

    public String getSorted() {
        return sorted;
    }

    public String getRenewalPrice() {
        return renewalPrice;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getPicResId() {
        return picResId;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getMount() {
        return mount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getNoble() {
        return noble;
    }

    public String getTalk() {
        return talk;
    }

    public List<String> getColorList() {
        return colorList;
    }

    public String getSeat() {
        return seat;
    }

    public String getBroadCast() {
        return broadCast;
    }

    public boolean isHorn() {
        return horn;
    }

    public int getTrumpetNum() {
        return trumpetNum;
    }
}
