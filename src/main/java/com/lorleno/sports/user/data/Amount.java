/*
 * Holds an account balance with its user id, description and integral, filled by Gson from the
 * annotated keys. The class is Serializable, so it can be passed whole. The balance is stored
 * exactly as received or set, and only getBalance scales it.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.common.base.template.BaseTemplate;

import java.io.Serializable;

/**
 * 账户余额
 *
 */

public class Amount extends BaseTemplate implements Serializable{


    @SerializedName("userId")
    private int userId;
    /**
     * The field is public as well as settable, so reading it directly gives the unscaled stored
     * value, not what getBalance returns.
     */
    @SerializedName("balance")
    public double balance;
    @SerializedName("description")
    private String description;
    @SerializedName("integral")
    private int integral;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * 分 转 元
     */
    public double getBalance() {
        // Divides the stored value by 100 in double arithmetic, so 1999 reads as 19.99 and 0 stays
        // 0.0. setBalance stores its argument without scaling, so a value set there reads back
        // divided by 100.
        return balance/100;
    }

    public String getDescription() {
        return description;
    }

    public int getIntegral() {
        return integral;
    }

}
