/*
 * Holds one selectable preset amount: a money string and a selection flag, set by the constructor
 * (for example from WalletTabList.replayMoneyList), with both fields also bound to JSON keys.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class WalletMoneyList {

    @SerializedName("money")
    private String money;

    @SerializedName("isSelect")
    private boolean isSelect;

    public WalletMoneyList(String money, boolean isSelect) {
        this.money = money;
        this.isSelect = isSelect;
    }

    public String getMoney() {
        return money;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String money) {
        this.money = money;
    }
}
