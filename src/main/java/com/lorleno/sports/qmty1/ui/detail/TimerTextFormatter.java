/*
 * Formats a comment's creation time for TimerTextView by delegating to CollectionUtils2.formatTime
 * with the application context, so it needs no context of its own.
 */
package com.lorleno.sports.qmty1.ui.detail;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty1.widget.TimerTextView;

import app.core.prefs.CollectionUtils2;

/**
 * 时间工具类
 */
public class TimerTextFormatter implements TimerTextView.TimerTextListener {
    public TimerTextFormatter() {
    }

    @Override
    public String format(long created) {
        return CollectionUtils2.formatTime(created, ResourceUtils.getAppContext());
    }
}
