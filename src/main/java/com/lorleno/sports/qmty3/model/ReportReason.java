package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class ReportReason {
    private String reason;
    private boolean selected;

    public String getReason() {
        return reason;
    }

    public boolean isSelected() {
        return selected;
    }
}
