package com.lorleno.sports.qmty3.ui.adapter.cs;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.cs.CsMap;

import java.util.ArrayList;

/** The maps of a CS match: the map's name over the rounds each team won, e.g. "16 : 12". */
public class CsMapRcvAdapter extends BaseQuickAdapter<CsMap, BaseViewHolder> {

    public CsMapRcvAdapter(Context context) {
        super(android.R.layout.simple_list_item_2, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CsMap item, int position) {
        helper.setText(android.R.id.text1, item.mapName);
        helper.setText(android.R.id.text2, item.hostScore + " : " + item.awayScore);
    }
}
