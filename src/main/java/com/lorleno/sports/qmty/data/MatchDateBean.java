package com.lorleno.sports.qmty.data;

import java.util.Date;

/** A day of the date strip above the schedule and result lists. */
public class MatchDateBean {
    private Date date;
    private boolean selected;

    public MatchDateBean(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
