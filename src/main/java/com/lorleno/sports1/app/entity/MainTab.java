/*
 * Describes one bottom tab: two image resource ids, a third resource field, and a label, with Gson
 * names matching the field names. Five shared constants are built when the class is initialized,
 * each with -1 as its third value. Each constant's label is read from string resources once, at
 * that moment, and is not refreshed later.
 */
package com.lorleno.sports1.app.entity;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.StringUtils;

public class MainTab {
    /**
     * These instances are shared and mutable, so a setter called on one of them changes it for
     * every holder.
     */
    public static final MainTab
            match = new MainTab(R.drawable.rd, R.drawable.ry, -1, ResourceUtils.getString(R.string.b7)),
            news = new MainTab(R.drawable.rz, R.drawable.rg, -1, ResourceUtils.getString(R.string.bp)),
            anchor = new MainTab(R.drawable.rj, R.drawable.rh, -1, ResourceUtils.getString(R.string.b4)),
            material = new MainTab(R.drawable.r7, R.drawable.rs, -1, ResourceUtils.getString(R.string.bl)),
            user = new MainTab(R.drawable.r6, R.drawable.ra, -1, ResourceUtils.getString(R.string.br));

    @SerializedName("normalImageRes")
    private int normalImageRes;
    @SerializedName("selectImageRes")
    private int selectImageRes;
    @SerializedName("selectGifRes")
    private int selectGifRes;
    @SerializedName("name")
    private String name;

    /**
     * Stores the values as given; no check is made on the ids or on a null name.
     */
    public MainTab(int normalImageRes, int selectImageRes, int selectGifRes, String name) {
        this.normalImageRes = normalImageRes;
        this.selectImageRes = selectImageRes;
        this.selectGifRes = selectGifRes;
        this.name = name;
    }

    public String getName() {
        // Returns the stored name after StringUtils.format, not the raw field.
        return StringUtils.format(this.name);
    }

    public int getNormalImageRes() {
        return this.normalImageRes;
    }

    /**
     * Returns -1 for all five built-in tabs unless changed by setSelectGifRes.
     */
    public int getSelectGifRes() {
        return this.selectGifRes;
    }

    public int getSelectImageRes() {
        return this.selectImageRes;
    }

    /**
     * Replaces the label read at class initialization; getName then formats the new value instead.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNormalImageRes(int normalImageRes) {
        this.normalImageRes = normalImageRes;
    }

    public void setSelectGifRes(int selectGifRes) {
        this.selectGifRes = selectGifRes;
    }

    public void setSelectImageRes(int selectImageRes) {
        this.selectImageRes = selectImageRes;
    }
}
