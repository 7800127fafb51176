/*
 * Performs the delayed half of the topic-comment click. It restores the skin color through
 * ResourceUtils using the adapter's context, the same color convert sets. It then passes the
 * adapter, the clicked view and the bound position to the item click listener.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import resources.ColorRes2;
import skin.ResourceUtils;

class TopicCommentClickRunnable implements Runnable {

    final TopicCommentClickListener listener;
    final BaseQuickAdapter.OnItemClickListener itemClickListener;
    final View view;

    TopicCommentClickRunnable(TopicCommentClickListener listener, BaseQuickAdapter.OnItemClickListener itemClickListener,
                              View view){
        this.listener = listener;
        this.itemClickListener = itemClickListener;
        this.view = view;
    }

    public void run() {
        //文本颜色重置
        listener.textView.setTextColor(
                ResourceUtils.getColor(listener.adapter.getAdapterContext(), ColorRes2.skin_505B71_ccffffff));
        itemClickListener.onItemClick(listener.adapter, view, listener.position);
    }
}
