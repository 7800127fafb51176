/*
 * Typed list response of CircleItemBeam entries; each entry reports item type 0 to a multi-type
 * adapter.
 */
package com.lorleno.sports.circle.model.entity;

import com.lorleno.sports.common.data.bean.ResponseListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleDetailListBean
        extends ResponseListBean<CircleDetailListBean.CircleItemBeam> {

    public static class CircleItemBeam implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
