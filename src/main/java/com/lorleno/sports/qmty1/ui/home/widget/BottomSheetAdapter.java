/*
 * Binds each bottom-sheet entry to a row by setting its label text and registering the row root
 * for child clicks, which BottomSheetDialog handles.
 */
package com.lorleno.sports.qmty1.ui.home.widget;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;

public class BottomSheetAdapter extends BaseQuickAdapter<BottomSheetDialog.Item2, BaseViewHolder> {

    public BottomSheetAdapter(@Nullable List<BottomSheetDialog.Item2> data) {
        super(LayoutRes.item_bottom_sheet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomSheetDialog.Item2 item,int position) {
        // A null entry leaves the row showing whatever it held before being recycled.
        if (item == null) {
            return;
        }

        ImageView iconView = helper.getView(IdRes2.iv_sheet_icon);
        TextView labelView = helper.getView(IdRes2.tv_sheet_label);
        // Taps reach the adapter's child-click listener, not an item-click listener.
        helper.addOnClickListener(IdRes2.sheet_item_root);
        labelView.setText(item.label);
    }
}
