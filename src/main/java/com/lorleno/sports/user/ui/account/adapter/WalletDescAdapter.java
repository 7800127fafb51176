package com.lorleno.sports.user.ui.account.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.user.data.UserWealthItem;

import java.util.List;

/**
 * The ways to gain wealth experience: an icon, a title and a hint a row.
 */
public class WalletDescAdapter extends BaseQuickAdapter<UserWealthItem, BaseViewHolder> {

    public WalletDescAdapter(@Nullable List<UserWealthItem> data) {
        super(R.layout.user_item_wallet_desc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWealthItem item, int position) {
        helper.setImageResource(R.id.user_wealth_icon, item.getResId());
        helper.setText(R.id.user_wealth_title, item.getTitle());
        helper.setText(R.id.user_wealth_hint, item.getHintTxt());
    }
}
