package com.lorleno.sports.qmty.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.api.entity.CusDataBean;

import java.util.List;

/**
 * Odds companies, one row each: the name and a select button that shows whether it is chosen
 * (a click on the button goes to the item-child listener).
 */
public class CompanyAdapter extends BaseQuickAdapter<CusDataBean, BaseViewHolder> {

    public CompanyAdapter(List<CusDataBean> data) {
        super(R.layout.detail_item_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CusDataBean item, int position) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.btn_select, item.isSelected() ? "\u2713" : "+");
        helper.getView(R.id.btn_select).setSelected(item.isSelected());
        helper.addOnClickListener(R.id.btn_select);
    }
}
