package com.lorleno.sports.qmty.data;

import java.util.List;

/** The odds filter reply: the hot leagues and the groups per odds line. */
public class FilterOdsAllBean {
    public List<MatchFilterDataTitleListBean.Item> hot;
    public List<MatchFilterOdsTitleListBean> lines;
}
