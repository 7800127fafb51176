/*
 * Renders each WdAccount as a card row. The list starts empty, so rows appear only after data is
 * given to the adapter. A bank type of "1" shows an account number and name pair with a fixed card
 * background and icon. Any other type shows bank name, holder name and a formatted card number,
 * with background and icon chosen by bank name. Taps on btn_action go to the base adapter's
 * child-click listener with the row position.
 */
package com.lorleno.sports.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.user.data.WdAccount;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;
import app.res.StringRes;
import app.core.prefs.StringUtils;

import font.FontUtils;

import java.util.ArrayList;

import bank.BankIconUtils;

public class WdAccountListAdapter extends BaseQuickAdapter<WdAccount, BaseViewHolder> {
    public WdAccountListAdapter() {
        super(LayoutRes2.item_wd_account, new ArrayList<WdAccount>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WdAccount item, final int position) {
        ViewGroup card = helper.getView(IdRes2.card_layout);
        ImageView bankIc = helper.getView(IdRes2.iv_bank_icon);

        // bank
        ViewGroup bankC = helper.getView(IdRes2.bank_layout);
        TextView bankName = helper.getView(IdRes2.tv_bank_name);
        TextView bankUserName = helper.getView(IdRes2.tv_bank_user_name);
        TextView bankCardNum = helper.getView(IdRes2.tv_bank_card_num);
        // The card number typeface comes from FontUtils and is reapplied on each bind.
        bankCardNum.setTypeface(FontUtils.getTypeface());

        TextView aliNum = helper.getView(IdRes2.tv_account);
        TextView aliName = helper.getView(IdRes2.tv_account_name);

        // Registers btn_action so that its clicks reach the item-child-click callback, not the row
        // click.
        helper.addOnClickListener(IdRes2.btn_action);

        // Every type-specific view is hidden first, and then only the chosen branch shows its own.
        // This stops a recycled row, last bound as the other type, from keeping stray views.
        bankC.setVisibility(View.GONE);
        bankCardNum.setVisibility(View.GONE);
        aliNum.setVisibility(View.GONE);
        aliName.setVisibility(View.GONE);

        String type = item.getBankType();
        // The name is formatted once through StringUtils.formatName, and both branches use it.
        String name = StringUtils.formatName(item.getName());

        // The constant is on the left of equals, so a null bank type falls into the bank branch
        // instead of throwing.
        if ("1".equals(type)) {
            aliNum.setVisibility(View.VISIBLE);
            aliName.setVisibility(View.VISIBLE);
            String account = item.getAccount();
            // The label text is read from string resources and prefixed to the account formatted
            // by StringUtils.formatAccount.
            aliNum.setText(ResourceUtils.getString(StringRes.account_label) + StringUtils.formatAccount(account));
            aliName.setText(ResourceUtils.getString(StringRes.name_label) + name);
            card.setBackgroundResource(ResourceIds.bg_account_card);
            bankIc.setImageResource(ResourceIds.ic_account);
        } else {
            // Reached for every type other than "1", including null and unknown codes.
            bankC.setVisibility(View.VISIBLE);
            bankCardNum.setVisibility(View.VISIBLE);
            bankName.setText(item.getBankName());
            bankUserName.setText(name);
            // The card number text comes from StringUtils.formatCardNumber applied to the account,
            // not the raw account string.
            bankCardNum.setText(StringUtils.formatCardNumber(item.getAccount(), true, 4, 4, 4));
            // Both the card background and the bank icon are resolved from the bank name by
            // BankIconUtils.
            card.setBackgroundResource(BankIconUtils.getCardBackground(item.getBankName()));
            bankIc.setImageResource(BankIconUtils.getBankIcon(item.getBankName()));
        }
    }
}
