package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class MaterialOddViewModel {
    private String title;
    private String value;
    private boolean canSelect;
    private boolean selected;
    private boolean show;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShow() {
        return show;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
