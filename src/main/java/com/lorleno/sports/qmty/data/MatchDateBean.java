package com.lorleno.sports.qmty.data;

import java.util.Date;

/** A day of the date strip above the schedule and result lists. */
public class MatchDateBean {
    private Date date;
    private boolean selected;

    public Date getDate() {
        return date;
    }

    public boolean getSelected() {
        return selected;
    }
}
