/*
 * Holds the three filters for a circle list query: circle ID, recommend status and sort order.
 * Gson maps each field to the JSON key of the same name. CircleVM.applySort copies all three into
 * its query parameters, turning the ID into a decimal string, so changes here take effect on the
 * next load.
 */
package com.lorleno.sports.circle.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 圈子的排序条件
 */
public class CircleSortBean implements Serializable {
    @SerializedName("circleId")
    private long circleId;
    @SerializedName("recommendStatus")
    private String recommendStatus;
    @SerializedName("sort")
    private String sort;

    /**
     * recommendStatus and sort are kept as strings matching the code strings in Constants.
     */
    public CircleSortBean(long circleId, String recommendStatus, String sort) {
        this.circleId = circleId;
        this.recommendStatus = recommendStatus;
        this.sort = sort;
    }


    public long getCircleId() {
        return circleId;
    }

    public String getRecommendStatus() {
        return recommendStatus;
    }

    public String getSort() {
        return sort;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public void setRecommendStatus(String recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
