package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorBannerBeanGroup implements Serializable {
    private String bannerBeans;

    public String getBannerBeans() {
        return bannerBeans;
    }
}
