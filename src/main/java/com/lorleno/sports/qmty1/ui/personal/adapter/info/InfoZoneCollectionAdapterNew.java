/*
 * Keeps the parent's binding unchanged but swaps every item type's layout for its _new variant.
 * Because these registrations run after the parent constructor, the same type keys end up mapped
 * to the new layouts.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter.info;

import android.content.Context;

import com.lorleno.sports.qmty1.data.InfoNews;

import java.util.List;

import res.LayoutRes;

public class InfoZoneCollectionAdapterNew extends InfoZoneCollectionAdapter {
    public InfoZoneCollectionAdapterNew(Context context, List<InfoNews> data, String currentUserId) {
        super(context, data, currentUserId);
        addItemType(0, LayoutRes.item_info_date_new);
        addItemType(1, LayoutRes.item_info_single_new);
        addItemType(2, LayoutRes.item_info_grid_new);
        addItemType(3, LayoutRes.item_info_grid_new);
        addItemType(4, LayoutRes.item_info_grid_new);
        addItemType(6, LayoutRes.item_info_video_new);
        addItemType(5, LayoutRes.item_info_video_new);
    }
}
