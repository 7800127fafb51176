package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class MaterialPublishRule {
    private String qpLimit;
    private String qzLimit;

    public String getQpLimit() {
        return qpLimit;
    }

    public String getQzLimit() {
        return qzLimit;
    }
}
