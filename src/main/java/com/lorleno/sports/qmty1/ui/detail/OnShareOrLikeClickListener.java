/*
 * Click listener that also receives an integer action type with the clicked view.
 */
package com.lorleno.sports.qmty1.ui.detail;

import android.view.View;

/**
 * 新闻页面的分享或喜欢点击监听
 */
public interface OnShareOrLikeClickListener extends View.OnClickListener {
    public void onItemAction(int actionType, View view);
}
