package com.lorleno.sports.qmty1.ui.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.data.InfoNews;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;

/**
 * Rows of a news tab: title, date, cover, comment and like counts. Rows the user has read are
 * greyed. tabType is the tab's label type.
 */
public class InfoNewsListAdapter extends BaseQuickAdapter<InfoNews, BaseViewHolder> {

    private final int tabType;

    public InfoNewsListAdapter(List<InfoNews> data, int tabType) {
        super(LayoutRes.item_info_single, data);
        this.tabType = tabType;
    }

    public int getTabType() {
        return tabType;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoNews item, int position) {
        helper.setText(IdRes2.simple_title, item.getTitle() == null ? "" : item.getTitle());
        helper.setText(IdRes2.simple_date, item.getShowDate() == null ? "" : item.getShowDate());
        helper.setText(IdRes2.simple_comment_count, String.valueOf(item.getCommentCount()));
        helper.setText(IdRes2.like_count, String.valueOf(item.getLikeCount()));
        helper.getView(IdRes2.simple_title).setAlpha(item.isGray() ? 0.5f : 1f);
        ImageView cover = helper.getView(IdRes2.simple_image);
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Glide.with(cover).load(item.getImgUrl()).into(cover);
        } else {
            cover.setImageDrawable(null);
        }
    }
}
