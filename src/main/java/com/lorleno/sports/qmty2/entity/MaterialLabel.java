package com.lorleno.sports.qmty2.entity;

/** A badge beside an author's name: its text and icon. */
public class MaterialLabel {
    private final String name;
    private final int icon;

    public MaterialLabel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
