/*
 * Runs after the listener's 200 ms delay. It resets the row text to its normal color, then reports
 * the click to the item click listener fetched when the tap happened.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import resources.ColorRes2;

class TipOffClickRunnable implements Runnable {

    final TipOffClickListener listener;
    final BaseQuickAdapter.OnItemClickListener itemClickListener;
    final View view;

    TipOffClickRunnable(TipOffClickListener listener, BaseQuickAdapter.OnItemClickListener itemClickListener,
                        View view){
        this.listener = listener;
        this.itemClickListener = itemClickListener;
        this.view = view;
    }

    public void run() {
        //文本颜色重置
        listener.textView.setTextColor(
                listener.textView.getResources().getColor(ColorRes2.color_ff333333));
        // The position passed on is the one captured when the row was bound, not looked up again.
        itemClickListener.onItemClick(listener.adapter, view, listener.position);
    }
}
