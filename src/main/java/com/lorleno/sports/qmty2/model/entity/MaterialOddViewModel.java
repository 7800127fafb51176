package com.lorleno.sports.qmty2.model.entity;

/** One pick of a match's play (title such as "胜" and its odds value), as the publish screen shows it. */
public class MaterialOddViewModel {
    private String title;
    private String value;
    private boolean canSelect;
    private boolean selected;
    private boolean show;

    public MaterialOddViewModel() {
    }

    /** A pick with its odds value; one without a value is shown disabled. */
    public MaterialOddViewModel(String title, String value) {
        this.title = title;
        this.value = value;
        this.show = true;
        this.canSelect = value != null && !value.isEmpty();
    }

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

    /** The pick's result text sent with a publish: the pick's title, whatever the sport. */
    public String getPtsResult(int sportType) {
        return title;
    }
}
