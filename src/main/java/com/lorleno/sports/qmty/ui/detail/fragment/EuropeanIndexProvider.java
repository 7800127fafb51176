/*
 * Index provider that builds a EuropeanIndexAdpater for the requested index type and hands the
 * given list straight back through the callback without loading anything. Its tab title is a fixed
 * literal. Filtering drops null entries and any row flagged as a max, average or min book id.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import android.content.Context;

import com.lorleno.sports.common.baserx.ResultCallback;
import com.lorleno.sports.qmty.data.MatchIndex;
import com.lorleno.sports.qmty.ui.j.adapter.EuropeanIndexAdpater;
import com.lorleno.sports.qmty.ui.j.adapter.IndexSubAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EuropeanIndexProvider implements MatchIndexProvider {
    @Override
    public IndexSubAdapter createSubAdapter(Context context, int indexType) {
        return new EuropeanIndexAdpater(context, indexType);
    }


    @Override
    public void loadMatchIndexes(List<MatchIndex> matchIndexList, ResultCallback<List<MatchIndex>> resultCallback) {
        // Without a callback nobody can receive the result, so nothing happens; otherwise the
        // input list, null included, is returned unchanged.
        if (resultCallback == null) {
            return;
        }
        resultCallback.onResult(matchIndexList);
    }

    @Override
    public String getTitle() {
        return "历史同赔";
    }


    @Override
    public List<MatchIndex> filterMatchIndexes(List<MatchIndex> matchIndexList) {
        // Works on a copy, so the caller's list is never modified, and a null input yields an
        // empty list. Example: [A, null, maxRow, B] becomes [A, B].
        List<MatchIndex> filtered = new ArrayList<>();
        if (matchIndexList != null) {
            filtered.addAll(matchIndexList);
            if (filtered.size() > 0) {
                Iterator<MatchIndex> iterator = filtered.iterator();
                while (iterator.hasNext()) {
                    MatchIndex index = iterator.next();
                    if (index == null || index.isMaxBookId() || index.isAvgBookId() || index.isMinBookId()) {
                        iterator.remove();
                    }
                }
            }
        }
        return filtered;
    }
}
