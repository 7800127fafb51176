package com.lorleno.sports.qmty.ui.match.filter.adapter;

import android.content.Context;

import com.lorleno.sports.qmty.data.MatchFilterOdsTitleListBean;

/** An odds page: leagues by odds line, two to a row; taps carry the page's refresh type. */
public class MatchFilterOdsAdapter extends FilterGroupAdapter<MatchFilterOdsTitleListBean> {

    public MatchFilterOdsAdapter(Context context, int refreshType) {
        super(context, refreshType, 0, 2);
    }
}
