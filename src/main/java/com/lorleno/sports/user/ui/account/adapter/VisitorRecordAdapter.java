package com.lorleno.sports.user.ui.account.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.user.data.VisitorRecord;

import java.util.List;

/**
 * The users who came through the invite link: nickname, mobile and sign-up time.
 */
public class VisitorRecordAdapter extends BaseQuickAdapter<VisitorRecord.RecordsBean, BaseViewHolder> {

    public VisitorRecordAdapter(@Nullable List<VisitorRecord.RecordsBean> data) {
        super(R.layout.user_item_visitor_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorRecord.RecordsBean item, int position) {
        helper.setText(R.id.user_visitor_name, item.getNickname());
        helper.setText(R.id.user_visitor_mobile, item.getMobile());
        helper.setText(R.id.user_visitor_time, item.getCreateTsStr());
    }
}
