package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class PlatformLabel {
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
