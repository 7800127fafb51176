/*
 * Index provider for the YPan view. It hands the given list straight back through the callback,
 * takes its title from AppConfig, and drops null entries and rows flagged as max, min or average
 * book ids. The column count passed to YPanAdapter comes from getColumnCount, which subclasses
 * override to change the column count without touching filtering or loading.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import android.content.Context;

import app.network.AppConfig;

import com.lorleno.sports.common.baserx.ResultCallback;
import com.lorleno.sports.qmty.data.MatchIndex;
import com.lorleno.sports.qmty.ui.j.adapter.IndexSubAdapter;
import com.lorleno.sports.qmty.ui.j.adapter.YPanAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YPanIndexProvider implements MatchIndexProvider {

    @Override
    public IndexSubAdapter createSubAdapter(Context context, int indexType) {
        return new YPanAdapter(context, indexType, getColumnCount());
    }


    @Override
    public void loadMatchIndexes(List<MatchIndex> matchIndexList, ResultCallback<List<MatchIndex>> resultCallback) {
        if (resultCallback == null) {
            return;
        }
        resultCallback.onResult(matchIndexList);
    }


    /**
     * Defaults to one column; the nine- and three-column subclasses override only this value.
     */
    public int getColumnCount() {
        return 1;
    }


    @Override
    public String getTitle() {
        return AppConfig.YPAN_TITLE;
    }


    @Override
    public List<MatchIndex> filterMatchIndexes(List<MatchIndex> matchIndexList) {
        // Filters a copy and leaves the caller's list intact; a null input gives an empty list.
        List<MatchIndex> filtered = new ArrayList<>();
        if (matchIndexList != null) {
            filtered.addAll(matchIndexList);
            if (filtered.size() > 0) {
                Iterator<MatchIndex> iterator = filtered.iterator();
                while (iterator.hasNext()) {
                    MatchIndex index = iterator.next();
                    if (index == null || index.isMaxBookId() || index.isMinBookId() || index.isAvgBookId()) {
                        iterator.remove();
                    }
                }
            }
        }
        return filtered;
    }

}
