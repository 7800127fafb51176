package com.lorleno.sports.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;

import java.io.Serializable;
import java.util.List;

/** A row of the anchors tab's head list (item type 1): the banners. */
public class AnchorBannerBeanGroup implements MultiItemEntity, Serializable {
    private List<CommonBannerInfo> bannerBeans;

    public AnchorBannerBeanGroup(List<CommonBannerInfo> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    public List<CommonBannerInfo> getBannerBeans() {
        return bannerBeans;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
