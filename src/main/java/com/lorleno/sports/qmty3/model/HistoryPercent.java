package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class HistoryPercent {
    private String center;
    private String centerSelectNum;
    private String centerSelectStr;
    private String left;
    private int leftEndColor;
    private String leftPercent;
    private int leftStartColor;
    private String right;
    private int rightEndColor;
    private String rightPercent;
    private int rightStartColor;
    private boolean hideArrow;
    private boolean showCenterSelect;
    private boolean showValue;

    public String getCenter() {
        return center;
    }

    public String getCenterSelectNum() {
        return centerSelectNum;
    }

    public String getCenterSelectStr() {
        return centerSelectStr;
    }

    public String getLeft() {
        return left;
    }

    public int getLeftEndColor() {
        return leftEndColor;
    }

    public String getLeftPercent() {
        return leftPercent;
    }

    public int getLeftStartColor() {
        return leftStartColor;
    }

    public String getRight() {
        return right;
    }

    public int getRightEndColor() {
        return rightEndColor;
    }

    public String getRightPercent() {
        return rightPercent;
    }

    public int getRightStartColor() {
        return rightStartColor;
    }

    public boolean isHideArrow() {
        return hideArrow;
    }

    public boolean isShowCenterSelect() {
        return showCenterSelect;
    }

    public boolean isShowValue() {
        return showValue;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setLeftEndColor(int leftEndColor) {
        this.leftEndColor = leftEndColor;
    }

    public void setLeftPercent(String leftPercent) {
        this.leftPercent = leftPercent;
    }

    public void setLeftStartColor(int leftStartColor) {
        this.leftStartColor = leftStartColor;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setRightEndColor(int rightEndColor) {
        this.rightEndColor = rightEndColor;
    }

    public void setRightPercent(String rightPercent) {
        this.rightPercent = rightPercent;
    }

    public void setRightStartColor(int rightStartColor) {
        this.rightStartColor = rightStartColor;
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
    }
}
