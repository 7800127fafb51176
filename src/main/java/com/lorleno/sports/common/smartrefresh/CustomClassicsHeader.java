/*
 * Restyles the library's classic pull-to-refresh header, marked deprecated, using fixed literal
 * Chinese status texts rather than resource strings. Each constructor runs applyStyle after the
 * superclass, so the inherited text views, arrow and progress views already exist. applyStyle sets
 * the state texts, recolors the arrow and last-update line, swaps in new arrow and progress
 * drawables, and resizes both icons by editing their existing RelativeLayout params in place.
 */
package com.lorleno.sports.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import display.DensityUtils;

import w8.DrawableRes;

@Deprecated
public class CustomClassicsHeader extends ClassicsHeader {

    public CustomClassicsHeader(Context context) {
        super(context);
        applyStyle();
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    protected void applyStyle() {
        mTextPulling = "下拉刷新";
        mTextRefreshing = "加载中";
        mTextLoading = "正在加载...";
        mTextRelease = "释放更新";
        mTextFinish = "刷新完成";
        mTextFailed = "刷新失败";
        // This literal embeds the date pattern M-d HH:mm inside the update text.
        mTextUpdate = "上次更新 M-d HH:mm";
        mTextSecondary = "释放进入二楼";

        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setTextColor(Color.parseColor("#999999"));
        mArrowDrawable.setColor(Color.parseColor("#a5a5a5"));
        this.mArrowView.setImageDrawable(getContext().getResources()
            .getDrawable(DrawableRes.header_arrow));

        View arrowView = this.mArrowView;
        View progressView = this.mProgressView;
        DensityUtils density = new DensityUtils();
        // The casts require both views to have a RelativeLayout parent; because these are the
        // params the views already hold, the margin and size edits below take effect without a
        // setLayoutParams call.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpText.topMargin = density.dp2px(0f);
        lpProgress.rightMargin = density.dp2px(10f);
        lpArrow.rightMargin = density.dp2px(8f);

        // The arrow and the progress icon are both made 18dp square with the right margins above,
        // so switching between them during a refresh keeps the same footprint.
        lpProgress.width = density.dp2px(18f);
        lpProgress.height = density.dp2px(18f);
        lpArrow.width = density.dp2px(18f);
        lpArrow.height = density.dp2px(18f);

        this.mProgressView.setImageDrawable(getContext().getResources()
            .getDrawable(DrawableRes.header_progress));

        mTitleText.setTextSize(12);
        mLastUpdateText.setTextSize(12);
    }
}
