/*
 * Holds one selectable icon image string together with a clicked flag that starts as false on
 * every new instance.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class UserIconData {
    @SerializedName("isClick")
    private boolean isClick = false;
    @SerializedName("strImage")
    private String strImage;

    public UserIconData() {

    }

    public String getStrImage() {
        return strImage;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }
}
