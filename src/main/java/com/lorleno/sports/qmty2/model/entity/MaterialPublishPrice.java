package com.lorleno.sports.qmty2.model.entity;

/** A price an author may pick: its amount, currency type (QP tickets, QZ diamonds) and whether it is allowed. */
public class MaterialPublishPrice {
    private String price;
    private String type;
    private boolean enable;
    private boolean selected;
    private MaterialPublishRule.QzEntity entity;

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MaterialPublishRule.QzEntity getEntity() {
        return entity;
    }

    public void setEntity(MaterialPublishRule.QzEntity entity) {
        this.entity = entity;
    }
}
