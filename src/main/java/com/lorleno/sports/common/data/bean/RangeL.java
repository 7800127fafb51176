package com.lorleno.sports.common.data.bean;

/** A range of longs: x the lower end, y the upper end. */
public class RangeL {
    public final long x;
    public final long y;

    public RangeL(long x, long y) {
        this.x = x;
        this.y = y;
    }
}
