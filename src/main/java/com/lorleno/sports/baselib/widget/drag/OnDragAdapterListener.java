package com.lorleno.sports.baselib.widget.drag;

import com.chad.library.adapter.base.BaseViewHolder;

/** Told by MatchDragAdapter when a cell is long-pressed (outside edit mode) or pressed (in edit mode). */
public interface OnDragAdapterListener {
    void onLongPress(BaseViewHolder holder, int position);

    void onPress(BaseViewHolder holder, int position);
}
