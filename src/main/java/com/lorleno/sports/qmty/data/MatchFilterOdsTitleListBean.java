package com.lorleno.sports.qmty.data;

import java.util.List;

/** A group of the odds filters: one handicap or totals line with the leagues offering it. */
public class MatchFilterOdsTitleListBean extends MatchFilterDataTitleListBean {

    public MatchFilterOdsTitleListBean() {
    }

    private MatchFilterOdsTitleListBean(String title, List<Item> list) {
        super(title, list);
    }

    public static MatchFilterOdsTitleListBean of(String title, List<Item> list) {
        return new MatchFilterOdsTitleListBean(title, list);
    }
}
