package com.lorleno.sports.qmty2.entity;

import android.graphics.Point;

/** Gson bean; holds only the members its callers use. */
public class MaterialPlayBar {
    private String responseName;
    private String responseRate;
    private String wRate;
    private String winName;
    private Point contentBGColor;
    private int contentColor;
    private String responseCount;
    private float responsePercent;
    private String winCount;
    private float winPercent;

    public String getResponseName() {
        return responseName;
    }

    public String getResponseRate() {
        return responseRate;
    }

    public String getWRate() {
        return wRate;
    }

    public String getWinName() {
        return winName;
    }

    public void setContentBGColor(Point contentBGColor) {
        this.contentBGColor = contentBGColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public void setResponseCount(String responseCount) {
        this.responseCount = responseCount;
    }

    public void setResponseName(String responseName) {
        this.responseName = responseName;
    }

    public void setResponsePercent(float responsePercent) {
        this.responsePercent = responsePercent;
    }

    public void setResponseRate(String responseRate) {
        this.responseRate = responseRate;
    }

    public void setWRate(String wRate) {
        this.wRate = wRate;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public void setWinName(String winName) {
        this.winName = winName;
    }

    public void setWinPercent(float winPercent) {
        this.winPercent = winPercent;
    }

    public Point getContentBGColor() {
        return contentBGColor;
    }

    public int getContentColor() {
        return contentColor;
    }

    public String getResponseCount() {
        return responseCount;
    }

    public float getResponsePercent() {
        return responsePercent;
    }

    public String getWinCount() {
        return winCount;
    }

    public float getWinPercent() {
        return winPercent;
    }
}
