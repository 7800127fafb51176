package com.lorleno.sports.circle.model.entity;

import adapter.MultiItemEntity;

/**
 * Always reports item type 0, whatever the instance holds.
 */
public class CircleDetailMultiItemBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
