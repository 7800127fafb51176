// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader), which
// no registry serves: a header with a state text and the time of the last refresh (s).
// Texts: w pull, x refreshing, y loading, z release, A finished, B failed, C last-time pattern,
// D second floor. u = show the last-time line or not, w(DateFormat) = its date format.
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

    public String w = "Pull down to refresh";
    public String x = "Refreshing...";
    public String y = "Loading...";
    public String z = "Release to refresh";
    public String A = "Refresh finished";
    public String B = "Refresh failed";
    public String C = "'Last update' M-d HH:mm";
    public String D = "Release to second floor";

    protected TextView s;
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
        s = new TextView(context);
        s.setTextColor(0xff7c7c7c);
        s.setTextSize(12);
        s.setVisibility(GONE);
        centerLayout.addView(s, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        d.setText(w);
    }

    public ClassicsHeader u(boolean enable) {
        s.setVisibility(enable && lastTime != null ? VISIBLE : GONE);
        return this;
    }

    public ClassicsHeader w(DateFormat format) {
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
            format = new SimpleDateFormat(C, Locale.getDefault());
        }
        s.setText(format.format(lastTime));
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            d.setText(percent >= 1f ? z : w);
            e.setRotation(percent >= 1f ? 180f : 0f);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        d.setText(x);
        showProgress(true);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        showProgress(false);
        e.setRotation(0f);
        d.setText(success ? A : B);
        if (success) {
            lastTime = new Date();
            showLastTime();
        }
        return n;
    }
}
