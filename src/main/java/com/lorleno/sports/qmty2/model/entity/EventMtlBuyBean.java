package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class EventMtlBuyBean {
    private String proId;
    private String price;
    private String userId;

    public String getProId() {
        return proId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
