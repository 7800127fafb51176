package com.lorleno.sports.qmty.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of the match filter: its title (a country letter, an odds line, "热门") and its
 * leagues, each with its match count and whether the user keeps it.
 */
public class MatchFilterDataTitleListBean implements Serializable {
    private String title;
    private List<Item> list = new ArrayList<>();

    public static class Item implements Serializable {
        public String eventId;
        public String name;
        public int size;
        public boolean selected = true;
    }

    public MatchFilterDataTitleListBean() {
    }

    protected MatchFilterDataTitleListBean(String title, List<Item> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public List<Item> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}
