/*
 * Gson model of an area entry with English and Chinese names, a price and a state code; every
 * field has a plain getter and setter.
 */
package com.lorleno.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

public class UserAreaNo {

    /**
     * 英文名
     */
    @SerializedName("enName")
    private String enName;

    /**
     * 价格
     */
    @SerializedName("price")
    private double price;

    /**
     * A missing stateCode key leaves the value at 0, as does a missing price; both are primitives
     * and never null.
     */
    @SerializedName("stateCode")
    private int stateCode;

    /**
     * 中文名
     */
    @SerializedName("zhName")
    private String zhName;

    public String getEnName() {
        return enName;
    }

    public double getPrice() {
        return price;
    }

    public int getStateCode() {
        return stateCode;
    }

    public String getZhName() {
        return zhName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }
}
