/*
 * Declares an adapter of string items whose bind step leaves each row exactly as its layout was
 * inflated.
 */
package com.lorleno.sports.user.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserMessageDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item, int pos) {
    }

    protected UserMessageDetailAdapter() {
        super(0);
    }
}
