package com.lorleno.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a world ranking list: the column heads (type 2) or a team (type 3) with its place,
 * logo, name, points, previous points and the change of place in its colour.
 */
public class MatchLibRankDataModel implements MultiItemEntity {
    private int itemType;
    private int index;
    private int sportId;
    private int teamId;
    private String logo;
    private String name;
    private String value1;
    private String value2;
    private String value3;
    private int value3Color;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public int getValue3Color() {
        return value3Color;
    }

    public void setValue3Color(int value3Color) {
        this.value3Color = value3Color;
    }
}
