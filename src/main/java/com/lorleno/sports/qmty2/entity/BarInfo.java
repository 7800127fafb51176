package com.lorleno.sports.qmty2.entity;

import android.graphics.Point;

/** One bar of a statistics graph: its name, its text, its length (0 to 1) and its gradient (x to y). */
public class BarInfo {
    private String name;
    private String content;
    private float percent;
    private int type;
    private Point contentBGColor;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Point getContentBGColor() {
        return contentBGColor;
    }

    public void setContentBGColor(Point contentBGColor) {
        this.contentBGColor = contentBGColor;
    }
}
