package com.lorleno.sports.qmty3.model;

/** The two parts of a pie (left and right value) and the RGB colour of the left part. */
public class PieInfo {
    private int[] color;
    private String leftValue;
    private String rightValue;

    public PieInfo(String leftValue, String rightValue, int[] color) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        this.color = color;
    }

    public int[] getColor() {
        return color;
    }

    public String getLeftValue() {
        return leftValue;
    }

    public String getRightValue() {
        return rightValue;
    }
}
