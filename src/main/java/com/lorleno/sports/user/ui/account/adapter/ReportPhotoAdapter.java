/*
 * Shows the photo grid of a report form: a row without a URI shows the placeholder icon, and a row
 * with a URI loads the picked photo. Every row except the last gets a delete button. Delete
 * removes the photo from this adapter and, by the same index, from the selection list passed to
 * setDataAndSelection, so the two lists are expected to line up index by index.
 */
package com.lorleno.sports.user.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.user.data.ReportPhotoBean;
import com.zhihu.matisse.internal.entity.Item;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.AppResourceIds;

import app.core.prefs.ImageLoader;

import java.util.List;

public class ReportPhotoAdapter extends BaseQuickAdapter<ReportPhotoBean, BaseViewHolder> {
    /**
     * Picker selections kept index-aligned with the adapter data; may be null.
     */
    List<Item> selectedItems;

    public ReportPhotoAdapter() {
        super(LayoutRes2.itemReportPhoto);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportPhotoBean item, int i) {
        ImageView ivPhoto = helper.getView(IdRes2.ivPhoto);
        if (item.getReportPhotoUri() == null) {
            ivPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
            ivPhoto.setImageResource(AppResourceIds.icPhotoPlaceholder);
        } else {
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadWithPlaceholder(mContext, item.getReportPhotoUri(), ivPhoto, AppResourceIds.icPhotoPlaceholder);
        }
        // The last row never gets a delete button.
        if (i < getItemCount() - 1) {
            helper.setVisible(IdRes2.ivDelete, true);
            helper.getView(IdRes2.ivDelete).setEnabled(true);
            //删除图片
            helper.getView(IdRes2.ivDelete).setOnClickListener(v -> {
                // Removes from the selection list by the same index, only when that index exists;
                // the index is the position captured at bind time.
                if (selectedItems != null && selectedItems.size() > i) selectedItems.remove(i);
                remove(i);
                //通知最后一条数据刷新状态
                notifyItemChanged(mData.size() - 1);
            });
        } else {
            helper.setVisible(IdRes2.ivDelete, false);
            helper.getView(IdRes2.ivDelete).setEnabled(false);
        }
        //第六个及以后的条目隐藏
        View itemView = helper.itemView;
        // Only positions 0 to 4 are shown. For example, with five photos and a trailing
        // placeholder row, the placeholder sits at index 5 and is hidden.
        if (i < 5) {
            ViewUtils.setVisibility(itemView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(itemView, View.GONE);
        }
    }

    /**
     * Replaces the adapter data and stores the matching selection list in one call, so both lists
     * stay paired.
     */
    public void setDataAndSelection(@Nullable List<ReportPhotoBean> data, List<Item> selectedItems) {
        super.setNewData(data);
        this.selectedItems = selectedItems;
    }
}
