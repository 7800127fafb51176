/*
 * Contract for the index list adapters: callers replace the rows through update, read them back
 * with getData and stop the rows' timers with cancelAllTimers.
 */
package com.lorleno.sports.qmty.ui.j.adapter;

import com.lorleno.sports.qmty.data.MatchIndex;

import java.util.List;

import base.BaseListAdapter;

public abstract class IndexSubAdapter extends BaseListAdapter {

  public abstract void update(List<MatchIndex> argData, boolean toScrollTop,
                              boolean wantClear);

  public abstract List<MatchIndex> getData();

  public abstract void cancelAllTimers();
}
