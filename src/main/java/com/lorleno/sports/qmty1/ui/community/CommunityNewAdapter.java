/*
 * Holds the media picked for a new community post, plus an optional add tile. Types 1001 and 1002
 * share the media layout, and type 1003 is the add tile that addPickerItem creates with an empty
 * path and zero values. hasTrailingAddItem and removeAddItem let callers check for that tile and
 * take it out before media is added around it.
 */
package com.lorleno.sports.qmty1.ui.community;

import android.net.Uri;
import android.widget.ImageView;

import app.skin.SkinManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.CommunityImageVideoItem;

import app.core.prefs.ImageLoader;

import java.util.ArrayList;

import files.FileUtils;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class CommunityNewAdapter extends BaseMultiItemQuickAdapter<CommunityImageVideoItem, BaseViewHolder> {

    public CommunityNewAdapter() {
        super(new ArrayList<>());
        // 1001/1002: 媒体项, 1003: 末尾添加项
        addItemType(1002, LayoutRes.itemMedia);
        addItemType(1001, LayoutRes.itemMedia);
        addItemType(1003, LayoutRes.itemAddPicker);
    }

    public void addPickerItem() {
        // addData appends at the end, so the tile ends up last only if no media is added after
        // this call.
        addData(new CommunityImageVideoItem(0L, "", 0L, 0L, 1003));
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityImageVideoItem item, int position) {
        switch (item.getItemType()) {
            case 1002:
                // The row binds only when both the item type and the type field are 1002;
                // otherwise the recycled view keeps its old contents.
                if (item.type == 1002) {
                    helper.addOnClickListener(IdRes2.removeView);
                    ImageLoader.loadImage(mContext, item.filePath, helper.getView(IdRes2.thumbView));

                }
                break;
            case 1001:
                if (item.type == 1001) {
                    helper.addOnClickListener(IdRes2.removeView);
                    // For type 1001, the loader depends on the media Uri and the path. With no
                    // Uri, the path goes to loadImage. With a Uri, a local file path goes to
                    // loadLocalImage, and any other path goes to loadImage.
                    if (item.getItem().mediaUri == null) {
                        Uri.parse("content://media" + item.filePath);
                        ImageLoader.loadImage(mContext, item.filePath, helper.getView(IdRes2.thumbView));
                    } else {
                        if (FileUtils.isLocalFile(item.filePath)) {
                            ImageLoader.loadLocalImage(mContext, item.filePath, (ImageView) helper.getView(IdRes2.thumbView));
                        } else {
                            ImageLoader.loadImage(mContext, item.filePath, helper.getView(IdRes2.thumbView));
                        }
                    }
                }
                break;
            case 1003:
                // The default skin shows the night add icon, and any other skin shows the day
                // icon.
                if (SkinManager.getInstance().isDefaultSkin()) {
                    helper.setImageResource(IdRes2.addImageView, DrawableRes.addIconNight);
                } else {
                    helper.setImageResource(IdRes2.addImageView, DrawableRes.addIconDay);
                }
                helper.addOnClickListener(IdRes2.addImageView);
                break;
        }
    }

    /**
     * @return 是否存在末尾添加项
     */
    public boolean hasTrailingAddItem() {
        // Only the last item is checked, so an add tile anywhere else in the list gives false, and
        // an empty list gives false.
        if (getItemCount() > 0) {
            final CommunityImageVideoItem item = getItem(getItemCount() - 1);
            return null != item && item.type == 1003;
        }
        return false;
    }

    /**
     * 移除末尾添加项
     */
    public void removeAddItem() {
        // Removes only the first add tile found and then stops. remove(i) shifts later items down,
        // so leaving the loop also avoids reading past the changed list.
        if (getItemCount() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                final CommunityImageVideoItem item = getItem(i);
                if (null != item && item.type == 1003) {
                    remove(i);
                    break;
                }
            }
        }
    }
}
