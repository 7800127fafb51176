/*
 * Strategy for one kind of match index view: it decides how rows are filtered, which sub-adapter
 * renders them, how the list is delivered and what title is shown.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import android.content.Context;

import com.lorleno.sports.common.baserx.ResultCallback;
import com.lorleno.sports.qmty.data.MatchIndex;
import com.lorleno.sports.qmty.ui.j.adapter.IndexSubAdapter;

import java.util.List;

public interface MatchIndexProvider {
    List<MatchIndex> filterMatchIndexes(List<MatchIndex> matchIndexList);

    IndexSubAdapter createSubAdapter(Context context, int i);

    void loadMatchIndexes(List<MatchIndex> matchIndexList, ResultCallback<List<MatchIndex>> resultCallback);

    String getTitle();
}
