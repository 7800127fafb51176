/*
 * Binds one author row: nickname, three labelled counts (popularity, followers, posts), the
 * avatar, and a follow view whose selected state shows whether the author is already followed. The
 * follow view, avatar and nickname are registered as child click targets, so taps reach the
 * adapter's item-child listener along with the row position.
 */
package com.lorleno.sports.qmty1.ui.community.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.prefs.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty1.ui.community.bean.AuthorBeanList;

import res.IdRes2;
import res.StringRes;

public class AllAuthorAdapter extends BaseQuickAdapter<AuthorBeanList.ListBean, BaseViewHolder> {

    private Context context;

    protected AllAuthorAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorBeanList.ListBean item, int position) {
        ImageView headImgUrl=helper.getView(IdRes2.mzo);
        helper.setText(IdRes2.ex, item.getNickname());
        helper.setText(IdRes2.mde, ResourceUtils.getString(StringRes.on) + item.getPopularity());
        helper.setText(IdRes2.md8, ResourceUtils.getString(StringRes.oq) + item.getFollowerCount());
        helper.setText(IdRes2.mdx, ResourceUtils.getString(StringRes.o3) + item.getPostCount());

        TextView tvFocus = helper.getView(IdRes2.fi);

        helper.addOnClickListener(IdRes2.fi);
        helper.addOnClickListener(IdRes2.mzo);
        helper.addOnClickListener(IdRes2.ex);
        ImageLoader.loadAvatar(headImgUrl.getContext(),item.getHeadImgUrl(),headImgUrl);
        // Set on every bind, because rows are recycled and would otherwise keep another author's
        // follow state.
        tvFocus.setSelected(item.isIsAttention());
    }
}
