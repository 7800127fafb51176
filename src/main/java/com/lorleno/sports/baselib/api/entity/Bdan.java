package com.lorleno.sports.baselib.api.entity;

import java.io.Serializable;

/** One cell of the odd/even and big/small goals table: its label and the share (a fraction) of matches. */
public class Bdan implements Serializable {
    public String name;
    public String rate;

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }
}
