package com.lorleno.sports.qmty3.ui.adapter.cs;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.cs.CsLogData;

import java.util.ArrayList;

/** The CS live log: one row a line, its text over its time. */
public class CsLogAdapter extends BaseQuickAdapter<CsLogData, BaseViewHolder> {

    public CsLogAdapter(Context context) {
        super(android.R.layout.simple_list_item_2, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CsLogData item, int position) {
        helper.setText(android.R.id.text1, item.content);
        helper.setText(android.R.id.text2, item.time);
    }
}
