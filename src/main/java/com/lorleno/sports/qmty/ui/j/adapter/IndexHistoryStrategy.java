package com.lorleno.sports.qmty.ui.j.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty.data.IndexHistoryData;
import com.lorleno.sports.qmty.data.IndexHistoryItem;

/**
 * One kind of odds history (e.g. corners) on a match's odds page: its tab name, the rows' adapter
 * for a type, the section title, the win/draw/lose summary texts and the column heads.
 */
public interface IndexHistoryStrategy {

    String getName();

    BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int type);

    String getTitle();

    String[] getWinDrawLoseTexts(IndexHistoryData data);

    View getTitleView(Context context, ViewGroup parent, int type);
}
