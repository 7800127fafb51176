package com.lorleno.sports.qmty1.ui.home.bean.hot;

import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import java.io.Serializable;
import java.util.List;

public class InfoHotHeaderData implements Serializable {
    public List<CommonBannerInfo> bannerList;
    public List<BulletBlocks> bulletBlocks;
    public SpecialBlocks specialBlocks;

    public List<CommonBannerInfo> getBannerList() {
        return bannerList;
    }

    public List<BulletBlocks> getBulletBlocks() {
        return bulletBlocks;
    }

    public SpecialBlocks getSpecialBlocks() {
        return specialBlocks;
    }
    public InfoHotHeaderData(List<CommonBannerInfo> bannerList, List<BulletBlocks> bulletBlocks, SpecialBlocks specialBlocks) {
        this.bannerList = bannerList;
        this.bulletBlocks = bulletBlocks;
        this.specialBlocks = specialBlocks;
    }
}
