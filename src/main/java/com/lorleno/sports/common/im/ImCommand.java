/*
 * Gson model with one int, cmdType, which stays 0 when the field is missing.
 */
package com.lorleno.sports.common.im;

import com.google.gson.annotations.SerializedName;

public class ImCommand {
    @SerializedName("cmdType")
    public int cmdType;
}
