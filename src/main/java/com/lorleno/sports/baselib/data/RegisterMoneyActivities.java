/*
 * Gson model for an activity entry whose money amounts arrive as strings; only the cash, minimum
 * amount and show flag have accessors.
 */
package com.lorleno.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

public class RegisterMoneyActivities {
    @SerializedName("activityId")
    private String activityId;
    /**
     * Defaults to true. Gson builds the object through the implicit no-argument constructor, so
     * the initializer runs and a response without isShow keeps the value true.
     */
    @SerializedName("isShow")
    private boolean isShow=true;
    @SerializedName("cashAdds")
    private String cashAdds;
    @SerializedName("totalActivityMoney")
    private String totalActivityMoney;
    @SerializedName("leastMoney")
    private String leastMoney;

    public String getCashAdds() {
        return cashAdds;
    }


    public String getLeastMoney() {
        return leastMoney;
    }


    public boolean isShow() {
        return isShow;
    }

    public void setCashAdds(String cashAdds) {
        this.cashAdds = cashAdds;
    }


    public void setLeastMoney(String leastMoney) {
        this.leastMoney = leastMoney;
    }


    public void setShow(boolean show) {
        isShow = show;
    }
}
