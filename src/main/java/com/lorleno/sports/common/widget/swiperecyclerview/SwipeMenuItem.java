package com.lorleno.sports.common.widget.swiperecyclerview;

import android.content.Context;

/**
 * One button of a row's swipe menu: its width, text, text colour and background colour.
 */
public class SwipeMenuItem {

    private int width;
    private int height;
    private int backgroundColor = 0xFFFF5D5D;
    private int textColor = 0xFFFFFFFF;
    private String text = "";

    public SwipeMenuItem(Context context) {
        this.width = (int) (76 * context.getResources().getDisplayMetrics().density);
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    int getTextColor() {
        return textColor;
    }

    String getText() {
        return text;
    }
}
