/*
 * Holds a single registTk string that Gson reads from JSON.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class UserTk {
    @SerializedName("registTk")
    private String registTk;

    public String getRegistTk() {
        return registTk;
    }

    public void setRegistTk(String registTk) {
        this.registTk = registTk;
    }
}
