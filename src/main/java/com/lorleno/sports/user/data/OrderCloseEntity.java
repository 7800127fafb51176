/*
 * Holds a response mapped by Gson that carries error, result and return codes, a message and a
 * signature, all as strings under the JSON keys named in the annotations.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class OrderCloseEntity {

    /**
     * Gson fills these private fields from the matching keys. A key missing from the JSON leaves
     * its field null, so any getter may return null.
     */
    @SerializedName("errCode")
    private String errCode;

    @SerializedName("errCodeDes")
    private String errCodeDes;

    @SerializedName("resCode")
    private String resCode;

    @SerializedName("retCode")
    private String retCode;

    @SerializedName("retMsg")
    private String retMsg;

    @SerializedName("sign")
    private String sign;

    public String getErrCode() {
        return errCode;
    }
    public String getErrCodeDes() {
        return errCodeDes;
    }
    public String getResCode() {
        return resCode;
    }
    public String getRetCode() {
        return retCode;
    }
    public String getRetMsg() {
        return retMsg;
    }
    public String getSign() {
        return sign;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }
    public void setErrCodeDes(String errCodeDes) {
        this.errCodeDes = errCodeDes;
    }
    public void setResCode(String resCode) {
        this.resCode = resCode;
    }
    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }
}
