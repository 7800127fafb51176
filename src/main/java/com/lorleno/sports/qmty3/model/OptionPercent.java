package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class OptionPercent {
    private String name;
    private String percentA;
    private String percentB;

    public String getName() {
        return name;
    }

    public String getPercentA() {
        return percentA;
    }

    public String getPercentB() {
        return percentB;
    }
}
