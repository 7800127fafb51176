package com.lorleno.sports.qmty1.ui.home.bean.hot;

import com.lorleno.sports.common.data.bean.ResponseListBean;
import com.lorleno.sports.qmty1.data.InfoNews;
import java.io.Serializable;
import java.util.List;

public class InfoHotList implements Serializable {
    public List<BulletBlocks> bulletBlocks;
    public ResponseListBean<InfoNews> news;
    public List<NewsTopBlocks> newsTopBlocks;
    public SpecialBlocks specialBlocks;

    public List<BulletBlocks> getBulletBlocks() {
        return bulletBlocks;
    }

    public ResponseListBean<InfoNews> getNews() {
        return news;
    }

    public List<NewsTopBlocks> getNewsTopBlocks() {
        return newsTopBlocks;
    }

    public SpecialBlocks getSpecialBlocks() {
        return specialBlocks;
    }
}
