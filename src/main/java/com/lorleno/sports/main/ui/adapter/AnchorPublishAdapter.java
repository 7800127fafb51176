/*
 * Shows the media picked for a post as a grid of image and video tiles, plus an optional add
 * button stored as a type-1003 item. Types 1001 and 1002 share one tile layout, and the add button
 * has its own layout. addAddButton appends without checking for an existing button, so calling it
 * twice gives two buttons. hasAddButton looks only at the last item.
 */
package com.lorleno.sports.main.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.CommunityImageVideoItem;

import app.core.prefs.ImageLoader;

import java.util.ArrayList;

import files.FileUtils;

import res.IdRes2;
import res.LayoutIds;

public class AnchorPublishAdapter extends BaseMultiItemQuickAdapter<CommunityImageVideoItem, BaseViewHolder> {
    public AnchorPublishAdapter() {
        super(new ArrayList<>());
        addItemType(1002, LayoutIds.yd);
        addItemType(1001, LayoutIds.yd);
        addItemType(1003, LayoutIds.te);
    }

    public boolean hasAddButton() {
        if (getItemCount() > 0) {
            CommunityImageVideoItem item = getItem(getItemCount() - 1);
            return item != null && item.type == 1003;
        }
        return false;
    }

    public void addAddButton() {
        addData(new CommunityImageVideoItem(0, "", 0, 0, 1003));
    }

    /**
     * Removes only the first type-1003 item it finds and then stops, leaving any later ones in
     * place.
     */
    public void removeAddButton() {
        if (getItemCount() > 0) {
            for (int i = 0; i < getItemCount(); ++i) {
                CommunityImageVideoItem item = getItem(i);
                if (item != null && item.type == 1003) {
                    remove(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityImageVideoItem item, int index) {
        int itemType = item.getItemType();
        // For the media types, the registered item type and the item's own type field must agree;
        // a mismatch binds nothing.
        if (itemType == 1002 && item.type == 1002) {
            helper.addOnClickListener(IdRes2.rk7);
        } else if (itemType == 1001 && item.type == 1001) {
            helper.addOnClickListener(IdRes2.rk7);
            // Images with a media URI load straight from the local file. Any other type-1001 item
            // falls through to the file preview below.
            if (item.getItem().mediaUri != null && FileUtils.isImageFile(item.filePath)) {
                ImageLoader.loadLocalImage(mContext, item.filePath, (ImageView) helper.getView(IdRes2.rk5));
                return;
            }
        } else if (itemType == 1003) {
            helper.addOnClickListener(IdRes2.r32);
            // The add button has no image, so binding it only wires its click target.
            return;
        } else {
            return;
        }
        ImageLoader.loadFilePreview(mContext, item.filePath, (ImageView) helper.getView(IdRes2.rk5));
    }
}
