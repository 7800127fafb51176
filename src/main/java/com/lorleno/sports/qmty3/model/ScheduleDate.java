package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class ScheduleDate {
    private String dateStr;
    private boolean selected;
    private boolean showDateIv;

    public String getDateStr() {
        return dateStr;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowDateIv() {
        return showDateIv;
    }
}
