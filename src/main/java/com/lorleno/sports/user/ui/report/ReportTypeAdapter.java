/*
 * Shows report categories as a list in which each row's background follows that item's own status
 * flag: the selected drawable when true, the normal one otherwise. clearSelection resets every
 * flag and redraws, so selection state lives in the data items rather than in the adapter.
 */
package com.lorleno.sports.user.ui.report;

import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.user.data.CatalogListBean;

import app.res.ColorRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;

import java.util.List;

public class ReportTypeAdapter extends BaseQuickAdapter<CatalogListBean.CatalogListItemBean, BaseViewHolder> {

    public ReportTypeAdapter() {
        super(LayoutRes2.item_report_type);
    }

    /**
     * Works on the adapter's backing list in place, so the item objects themselves lose their
     * flag; notifyDataSetChanged is needed because changing the items alone does not rebind rows
     * already on screen.
     */
    public void clearSelection() {
        List<CatalogListBean.CatalogListItemBean> lists = getData();

        for (int i = 0; i < lists.size(); i++) {
            lists.get(i).setStatus(false);
        }

        notifyDataSetChanged();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void convert(BaseViewHolder holder, CatalogListBean.CatalogListItemBean item, int position) {
        LinearLayout tv_item = holder.getView(IdRes2.ll_item);
        TextView txtName = holder.getView(IdRes2.tv_name);
        tv_item.setBackgroundResource(item.isStatus() ? ResourceIds.bg_report_type_selected : ResourceIds.bg_report_type_normal);
        // The text colour is the same for every row; only the background marks the selection.
        txtName.setTextColor(ResourceUtils.getColor(ColorRes2.skin_B6BFCE_66FFFFFF));
        txtName.setText(item.getCatalogName());
    }
}
