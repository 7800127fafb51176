/*
 * Handles a tap on a topic-comment reason row. It tints the text with the color_67B6FF resource
 * immediately, then posts TopicCommentClickRunnable on the text view with a 200 ms delay. The
 * runnable restores the color and delivers the click.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import resources.ColorRes2;

/**
 *  点击监听器
 */
class  TopicCommentClickListener implements View.OnClickListener {

    final TopicCommentAdapter adapter;
    final TextView textView;
    final int position;

    TopicCommentClickListener(TopicCommentAdapter adapter, TextView textView, int position){
        this.adapter = adapter;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BaseQuickAdapter.OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
        // With no item click listener there is neither a highlight nor a callback.
        if(itemClickListener == null) {
            return;
        }
        //先设置LIST的点击状态
        textView.setTextColor(textView.getResources().getColor(ColorRes2.color_67B6FF));
        //绑定点击事件与布局渲染
        textView.postDelayed(new TopicCommentClickRunnable(this, itemClickListener, view), 200);
    }
}
