/*
 * Binds a message row's title and content, and writes the title text a second time into the
 * section-time view.
 */
package com.lorleno.sports.user.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.user.data.MesTypeListBeen;

import app.res.IdRes2;

public class UserMessageAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {
    /**
     * The title text goes into both the title view and the section-time view.
     */
    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int pos) {
        //标题
        helper.setText(IdRes2.tvTitle, item.getTitle());
        //提示
        helper.setText(IdRes2.tvSectionTime, item.getTitle());
        //内容
        helper.setText(IdRes2.tvContent, item.getContent());
    }

    protected UserMessageAdapter() {
        super(0);
    }
}
