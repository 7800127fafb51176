/*
 * Pairs a title and hint text with an int resId to describe one wealth entry. Its fields also
 * carry @SerializedName keys for Gson.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class UserWealthItem {
    @SerializedName("hintTxt")
    private String hintTxt;
    @SerializedName("title")
    private String title;
    @SerializedName("resId")
    private int resId;

    /**
     * The argument order is title, hintTxt, resId. Swapping the first two strings compiles without
     * error but shows them in the wrong places.
     */
    public UserWealthItem(String title, String hintTxt, int resId) {
        this.hintTxt = hintTxt;
        this.title = title;
        this.resId = resId;
    }

    public String getHintTxt() {
        return hintTxt;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public void setHintTxt(String hintTxt) {
        this.hintTxt = hintTxt;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
