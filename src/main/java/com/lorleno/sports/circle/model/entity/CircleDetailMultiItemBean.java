/*
 * Multi-type adapter entry with no data that always reports item type 0.
 */
package com.lorleno.sports.circle.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleDetailMultiItemBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
