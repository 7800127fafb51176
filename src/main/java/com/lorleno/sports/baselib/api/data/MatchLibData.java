package com.lorleno.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a league season's data table: the title row (type 1, its column heads in list) or a
 * team row (type 2: the team, its cells in total, and order, the sort key of the sorted cell).
 */
public class MatchLibData implements MultiItemEntity {
    public String teamId;
    public String name;
    public List<String> total = new ArrayList<>();
    private transient int itemType = 2;
    private transient float order;
    private transient List<MatchLibDataTab2> list = new ArrayList<>();

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getName() {
        return name;
    }

    public List<String> getTotal() {
        return total;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public List<MatchLibDataTab2> getList() {
        return list;
    }

    public void setList(List<MatchLibDataTab2> list) {
        this.list = list;
    }
}
