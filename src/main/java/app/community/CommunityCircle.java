/*
 * Gson model for one community circle entry in a multi-type adapter list; getItemType returns
 * itemViewType, which stays 1 unless the JSON carries an itemViewType value.
 */
package app.community;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommunityCircle implements MultiItemEntity {
    @SerializedName("circleId")
    public String circleId;

    @SerializedName("circleName")
    public String circleName;

    @SerializedName("content")
    public String content;

    @SerializedName("id")
    public int id;

    @SerializedName("sorted")
    public int sorted;

    @SerializedName("itemViewType")
    private int itemViewType = 1;

    @Override
    public int getItemType() {
        return itemViewType;
    }
}
