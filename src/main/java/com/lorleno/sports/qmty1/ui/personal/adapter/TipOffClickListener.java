/*
 * Handles a tap on a report-reason row. It tints the text with the theme color at once, then posts
 * TipOffClickRunnable on the text view with a 200 ms delay. That runnable restores the color and
 * calls the item click listener.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import resources.ColorRes2;

/**
 *  点击监听器
 */
class  TipOffClickListener implements View.OnClickListener {

    final TipOffAdapter adapter;
    final TextView textView;
    final int position;

    TipOffClickListener(TipOffAdapter adapter, TextView textView, int position){
        this.adapter = adapter;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BaseQuickAdapter.OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
        // Without an item click listener the tap does nothing, not even the color change.
        if(itemClickListener == null) {
            return;
        }
        //先设置LIST的点击状态
        textView.setTextColor(textView.getResources().getColor(ColorRes2.color_theme_color));
        //绑定点击事件与布局渲染
        textView.postDelayed(new TipOffClickRunnable(this, itemClickListener, view), 200);
    }
}
