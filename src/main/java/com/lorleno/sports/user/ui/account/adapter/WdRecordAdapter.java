package com.lorleno.sports.user.ui.account.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.user.data.QzWdStatus;
import com.lorleno.sports.user.data.RemittanceRecord;

import java.util.List;

/**
 * The commission withdraw records: account, amount (fen shown as yuan), time and status.
 */
public class WdRecordAdapter extends BaseQuickAdapter<RemittanceRecord.RecordsBean, BaseViewHolder> {

    public WdRecordAdapter(@Nullable List<RemittanceRecord.RecordsBean> data) {
        super(R.layout.user_item_wd_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemittanceRecord.RecordsBean item, int position) {
        helper.setText(R.id.user_wd_record_account, item.getAccount());
        helper.setText(R.id.user_wd_record_money, NumberUtils.divide(item.getMoney(), 100, 2));
        helper.setText(R.id.user_wd_record_time, item.getCreateTime());
        helper.setText(R.id.user_wd_record_status, QzWdStatus.getStatus(item.getStatus()).getText());
    }
}
