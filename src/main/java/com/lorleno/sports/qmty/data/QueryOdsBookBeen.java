package com.lorleno.sports.qmty.data;

import java.io.Serializable;

/** An odds company of the score settings: its book id and name. */
public class QueryOdsBookBeen implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
