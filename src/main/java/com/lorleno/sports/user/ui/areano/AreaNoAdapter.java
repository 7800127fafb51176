/*
 * Renders a mixed list in which type 0 items are index-letter headers and type 1 items are area
 * numbers, each type with its own layout.
 */
package com.lorleno.sports.user.ui.areano;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.List;

import model.AreaNoItem;

public class AreaNoAdapter extends BaseMultiItemQuickAdapter<AreaNoItem, BaseViewHolder> {
    public AreaNoAdapter(@Nullable List<AreaNoItem> list) {
        super(list);

        addItemType(0, LayoutRes2.ray);
        addItemType(1, LayoutRes2.rad);
    }

    /**
     * Picks the text view by item type and fills it with the item's text. Any other type leaves
     * the row unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, AreaNoItem item, int position) {
        int viewId;
        switch (item.getType()) {
            case 0://索引字母
                viewId = IdRes2.bmz;
                break;
            case 1://国家或地区号码
                viewId = IdRes2.ex;
                break;
            default:
                return;
        }
        helper.setText(viewId, item.getText());
    }
}
