package com.lorleno.sports.qmty.ui.match.filter.adapter;

import android.content.Context;

import com.lorleno.sports.qmty.data.MatchFilterDataTitleListBean;

/**
 * The country/region page: leagues by country letter, spanCount to a row (the page picks it from
 * the filter type); its taps carry refresh type 3.
 */
public class MatchFilterCountryAdapter extends FilterGroupAdapter<MatchFilterDataTitleListBean> {

    public MatchFilterCountryAdapter(Context context, int filterId, int spanCount, int filterType) {
        super(context, 3, filterId, spanCount);
    }
}
