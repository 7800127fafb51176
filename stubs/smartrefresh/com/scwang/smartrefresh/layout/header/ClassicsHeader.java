// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader), which
// no registry serves: a header with a state text and the time of the last refresh (mLastUpdateText).
// mTextUpdate is the last-time pattern; setEnableLastTime shows the last-time line or not,
// setTimeFormat gives its date format.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public String mTextPulling = "Pull down to refresh";
    public String mTextRefreshing = "Refreshing...";
    public String mTextLoading = "Loading...";
    public String mTextRelease = "Release to refresh";
    public String mTextFinish = "Refresh finished";
    public String mTextFailed = "Refresh failed";
    public String mTextUpdate = "'Last update' M-d HH:mm";
    public String mTextSecondary = "Release to second floor";

    protected TextView mLastUpdateText;
    private DateFormat lastTimeFormat;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(0xff7c7c7c);
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setVisibility(GONE);
        centerLayout.addView(mLastUpdateText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTitleText.setText(mTextPulling);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mLastUpdateText.setVisibility(enable && lastTime != null ? VISIBLE : GONE);
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        lastTimeFormat = format;
        showLastTime();
        return this;
    }

    private void showLastTime() {
        if (lastTime == null) {
            return;
        }
        DateFormat format = lastTimeFormat;
        if (format == null) {
            format = new SimpleDateFormat(mTextUpdate, Locale.getDefault());
        }
        mLastUpdateText.setText(format.format(lastTime));
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            mTitleText.setText(percent >= 1f ? mTextRelease : mTextPulling);
            mArrowView.setRotation(percent >= 1f ? 180f : 0f);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        mTitleText.setText(mTextRefreshing);
        showProgress(true);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        showProgress(false);
        mArrowView.setRotation(0f);
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        if (success) {
            lastTime = new Date();
            showLastTime();
        }
        return mFinishDuration;
    }
}
