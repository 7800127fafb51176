/*
 * Wraps a minute count as a wheel item whose display text is formatted in the largest fitting
 * unit.
 */
package com.lorleno.sports.baselib.entity;

import cn.WheelItem;

public class StringWheel implements WheelItem {

    private int text;

    public StringWheel(int text) {
        this.text = text;
    }

    // Formats a duration given in minutes as minutes, hours, days or permanent
    private String format() {
        if (text < 60) {
            return text + "分钟";
        } else if (text < 60 * 24) {
            // The cast truncates, so 150 gives 2 hours and 2880 gives 2 days; negative values take
            // the minutes branch.
            return (int) (text * 1.0f / 60) + "小时";
        } else if (text == Integer.MAX_VALUE) {
            return "永久";
        }
        return (int) (text * 1.0f / (60 * 24)) + "天";
    }

    @Override
    public String getShowText() {
        return format();
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }
}
