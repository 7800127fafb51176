package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class PieInfo {
    private int[] color;
    private String leftValue;
    private String rightValue;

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
