/*
 * Gson model for the IM active-type switch. Gson keeps the field defaults, "1" for activeType and
 * "0" for grayActiveType, when the JSON omits them, and the getters turn an explicit null into "".
 */
package com.lorleno.sports.common.im;

import com.google.gson.annotations.SerializedName;

public class ImActiveType {

    @SerializedName("activeType")
    private String activeType = "1";
    @SerializedName("grayActiveType")
    private String grayActiveType = "0";

    public String getActiveType() {
        return activeType == null ? "" : activeType;
    }

    public String getGrayActiveType() {
        return grayActiveType == null ? "" : grayActiveType;
    }

    @Override
    public String toString() {
        return "ImActiveType{" +
                "activeType='" + activeType + '\'' +
                ", grayActiveType='" + grayActiveType + '\'' +
                '}';
    }
}
