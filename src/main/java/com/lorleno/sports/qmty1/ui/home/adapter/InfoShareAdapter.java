/*
 * Binds share-option rows. Each InfoShareBean's numeric id picks an icon and a label, and taps on
 * a row are reported through the adapter's item child click listener. The last row also gets extra
 * bottom spacing so it does not sit against the list's edge.
 */
package com.lorleno.sports.qmty1.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty1.ui.home.bean.InfoShareBean;

import java.util.List;

import display.DensityUtils;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class InfoShareAdapter extends BaseQuickAdapter<InfoShareBean, BaseViewHolder> {

    public InfoShareAdapter(@Nullable List<InfoShareBean> data) {
        super(LayoutRes.item_info_share, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, InfoShareBean item, int position) {
        // Null entries are skipped, so the recycled row keeps whatever it last showed.
        if (item == null) {
            return;
        }

        int id = item.getId();
        String shareDesc = "";
        ImageView ivState = helper.getView(IdRes2.iv_share_type);
        TextView tvShareDesc = helper.getView(IdRes2.tv_share_desc);
        // Registers the whole row, so a tap reaches the adapter's OnItemChildClickListener with
        // this row's position.
        helper.addOnClickListener(IdRes2.layout_share_item);
        // Ids 1 to 4 each have their own icon and string. For example, id 3 shows ic_share_type_3
        // with the share_type_3 text.
        switch (id) {
            case 1:
                ivState.setBackgroundResource(DrawableRes.ic_share_type_1);
                shareDesc = ResourceUtils.getString(StringRes.share_type_1);
                break;
            case 2:
                ivState.setBackgroundResource(DrawableRes.ic_share_type_2);
                shareDesc = ResourceUtils.getString(StringRes.share_type_2);

                break;

            case 3:
                ivState.setBackgroundResource(DrawableRes.ic_share_type_3);
                shareDesc = ResourceUtils.getString(StringRes.share_type_3);

                break;

            case 4:
                ivState.setBackgroundResource(DrawableRes.ic_share_type_4);
                shareDesc =  ResourceUtils.getString(StringRes.share_type_4);
                break;

            // Any other id, including 0 or a negative value, falls back to the generic icon and
            // label.
            default: {
                ivState.setBackgroundResource(DrawableRes.ic_share_type_other);
                shareDesc = ResourceUtils.getString(StringRes.share_type_other);

                break;
            }

        }

        tvShareDesc.setText(shareDesc);

        // The cast holds only while layout_share_item is the row's root view, laid out directly by
        // the RecyclerView.
        RecyclerView.LayoutParams lpHead = (RecyclerView.LayoutParams) helper.getView(IdRes2.layout_share_item).getLayoutParams();
        // 最后一项留出底部间距
        if (position == getItemCount() - 1) {
            // With 5 items, only position 4 gets the 20dp margin.
            lpHead.bottomMargin = DensityUtils.dp2px(20);
        } else {
            // The margin is reset explicitly because a recycled holder last bound as the final row
            // would otherwise keep its 20dp.
            lpHead.bottomMargin =0;
        }
    }
}
