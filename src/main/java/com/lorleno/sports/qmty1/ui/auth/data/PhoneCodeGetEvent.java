/*
 * Carries the outcome of a phone verification code request. state holds SUCCESS (0) or FAILURE
 * (-1), and errCode and errMsg carry error details under same-named Gson keys. The constructor
 * sets only state, so errCode starts at 0 and errMsg at null.
 */
package com.lorleno.sports.qmty1.ui.auth.data;

import com.google.gson.annotations.SerializedName;

public class PhoneCodeGetEvent {
    public static final int SUCCESS = 0;
    public static final int FAILURE = -1;

    @SerializedName("errCode")
    private int errCode;
    @SerializedName("errMsg")
    private String errMsg;
    @SerializedName("state")
    private int state;

    public PhoneCodeGetEvent(int state) {
        this.state = state;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
