/*
 * Circle summary mapped from JSON by Gson, whose adapter item type comes from itemViewType. That
 * field stays 0 when the JSON lacks it, unless setItemViewType changes it after parsing.
 */
package com.lorleno.sports.circle.model.entity;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CircleHotItemBean implements Serializable, MultiItemEntity {
    @SerializedName("id")
    public long id;
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("circleBriefIntroduction")
    public String circleBriefIntroduction;
    @SerializedName("backgroundMap")
    public String backgroundMap;
    @SerializedName("icon")
    public String icon;

    /**
     * Lets one parsed list be shown with different layouts per entry without changing the
     * response.
     */
    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    @SerializedName("itemViewType")
    private int itemViewType;

    @Override
    public int getItemType() {
        return itemViewType;
    }
}
