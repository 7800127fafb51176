/*
 * Wraps a string as a wheel item displayed as given.
 */
package com.lorleno.sports.baselib.entity;

import androidx.annotation.Nullable;

import cn.WheelItem;

public class TimeStringWheel implements WheelItem {

    private String text;

    public TimeStringWheel(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Delegates to Object.equals, so two instances are equal only when they are the same
        // object.
        return super.equals(obj);
    }

    @Override
    public String getShowText() {
        return text;
    }

    public String getText() {
        // Maps null to an empty string, while getShowText returns null unchanged.
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
