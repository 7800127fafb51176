/*
 * Gson response wrapper holding the tab menu list and a status code. beModule stays null when the
 * key is missing, and toString then prints null for it.
 */
package com.lorleno.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Tab菜单响应
 */
public class TabConfigRes {

    /**
     * Tab菜单列表信息
     */
    @SerializedName("beModule")
    private List<TabConfig> beModule;

    /**
     * 状态码
     */
    @SerializedName("status")
    private int status;

    public List<TabConfig> getBeModule() {
        return beModule;
    }

    public int getStatus() {
        return status;
    }

    public void setBeModule(List<TabConfig> beModule) {
        this.beModule = beModule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "TabConfigRes{" +
                "beModule=" + beModule +
                ", status=" + status +
                '}';
    }
}
