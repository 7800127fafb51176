package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;

/** A match search word: one of the hot words, or a word the user searched before (kept as JSON). */
public class HotSearch implements Serializable {
    private String name;

    public HotSearch(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
