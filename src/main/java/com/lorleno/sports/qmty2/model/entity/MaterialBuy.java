package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class MaterialBuy {
    private String createdDate;
    private String nickName;
    private String price;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPrice() {
        return price;
    }
}
