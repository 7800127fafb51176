/*
 * Carries the result of a special authentication submit. state is SUCCESS (0) or FAILURE (-1), and
 * errMsg is supplied with it at construction, while errCode stays 0 until set. Each field maps to
 * the same-named JSON key through Gson.
 */
package com.lorleno.sports.qmty1.ui.auth.data;

import com.google.gson.annotations.SerializedName;

public class SpecialAuthSubmitBean {
    public static final int SUCCESS = 0;
    public static final int FAILURE = -1;

    @SerializedName("errCode")
    private int errCode;
    @SerializedName("errMsg")
    private String errMsg;
    @SerializedName("state")
    private int state;

    public SpecialAuthSubmitBean(int state, String errMsg) {
        this.state = state;
        this.errMsg = errMsg;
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
