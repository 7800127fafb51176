/*
 * Applies the same header styling as CustomClassicsHeader, but takes every state text from
 * StringRes instead of literals. Constructors call applyStyle only after the superclass has
 * created the views it edits. The method sets the texts, tints the last-update line and arrow,
 * replaces the arrow and progress drawables, and sizes both icons to 18dp square with 10dp and 8dp
 * right margins.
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

import d2.StringRes;

import display.DensityUtils;

import w8.DrawableRes;

public class CustomLoadMoreHeader extends ClassicsHeader {

    public CustomLoadMoreHeader(Context context) {
        super(context);
        applyStyle();
    }

    public CustomLoadMoreHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public CustomLoadMoreHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    protected void applyStyle() {
        mTextPulling = StringRes.PULL_DOWN_TEXT;
        // Chained assignment: the loading and refreshing states both show LOADING_TEXT, so
        // changing that one resource changes both states.
        mTextLoading = mTextRefreshing = StringRes.LOADING_TEXT;
        mTextRelease = StringRes.RELEASE_TEXT;
        mTextFinish = StringRes.REFRESH_FINISHED_TEXT;
        mTextFailed = StringRes.REFRESH_FAILED_TEXT;
        mTextUpdate = StringRes.LAST_UPDATE_FORMAT;
        mTextSecondary = StringRes.SECOND_FLOOR_TEXT;

        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setTextColor(Color.parseColor("#999999"));
        // Both colors are fully opaque because the strings carry no alpha byte: #999999 for the
        // last-update line and mid-grey #a5a5a5 for the arrow.
        mArrowDrawable.setColor(Color.parseColor("#a5a5a5"));
        this.mArrowView.setImageDrawable(getContext().getResources()
            .getDrawable(DrawableRes.header_arrow));

        View arrowView = this.mArrowView;
        View progressView = this.mProgressView;
        DensityUtils density = new DensityUtils();
        // These are the params the views already hold, so mutating them changes the layout
        // directly; the casts require a RelativeLayout parent for both views.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpText.topMargin = density.dp2px(0f);
        lpProgress.rightMargin = density.dp2px(10f);
        lpArrow.rightMargin = density.dp2px(8f);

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
