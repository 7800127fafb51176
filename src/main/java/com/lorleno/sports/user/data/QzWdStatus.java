/*
 * Maps an integer withdrawal status code to a display text and a colour resource id, with
 * serialized names on the fields.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

import app.res.ColorRes2;

public enum QzWdStatus {

    PROCESS(1,"处理中", ColorRes2.color_43d06b),
    SUCCESS(2,"已成功",ColorRes2.color_e82d2d),
    FAILURE(3,"拒绝",ColorRes2.skin_9ba7bd_66ffffff);

    @SerializedName("status")
    private int status;
    @SerializedName("text")
    private  String text;
    @SerializedName("color")
    private int colorId;
    QzWdStatus(int status, String text, int colorId) {
        this.status =status;
        this.text = text;
        this.colorId = colorId;
    }

    /**
     * Scans the three constants in order. Any other code, such as 0 or 4, falls back to PROCESS
     * instead of null.
     */
    public static QzWdStatus getStatus(int status){
        for (QzWdStatus qzWdStatus:QzWdStatus.values()){
            if (qzWdStatus.getStatus()==status){
                return qzWdStatus;
            }
        }
        return PROCESS;
    }

    public int getColor() {
        return colorId;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
