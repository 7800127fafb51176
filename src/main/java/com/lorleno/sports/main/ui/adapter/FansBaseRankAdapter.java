/*
 * Binds supporter-rank rows: nickname, avatar, a rank number starting at 4, a formatted 壕气 total,
 * and an attention control. The total and the control are hidden for a row whose anchor id is
 * "-100". The attention control's mode comes from the bean's isShow and fansType strings, and its
 * clicks are reported through the adapter's child-click listener.
 */
package com.lorleno.sports.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.lorleno.sports.common.widget.AnchorRankAttentionView;

import display.DensityUtils;
import app.core.prefs.StringUtils;
import app.core.prefs.ImageLoader;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

/**
 * 主播列表适配器
 */
public class FansBaseRankAdapter extends BaseQuickAdapter<AnchorRankBean,BaseViewHolder> {
    public FansBaseRankAdapter(@Nullable List<AnchorRankBean> data) {
        super(LayoutIds.item_fans_base_rank,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnchorRankBean bean, int position) {
        // equals is called on the bean's value, so the anchor id must not be null.
        boolean isShow = !bean.getAnchorId().equals("-100");
        baseViewHolder.setVisibleGone(IdRes2.tv_total_votes,isShow); //给总票数添加显示隐藏标识
        baseViewHolder.<TextView>getView(IdRes2.tv_nickname).setText(bean.getNickname() );//主播昵称
        // The price is formatted once here, and that string is passed through formatAmount again
        // below.
        String price = StringUtils.formatPrice(bean.getPrice());

        // Evaluated left to right, position + 4 is added as numbers before the string
        // concatenation, so position 0 shows "4" and position 2 shows "6".
        baseViewHolder
                .setText(IdRes2.tv_rank,position +4 + "")
                .setText(IdRes2.tv_total_votes, "壕气"+ " " +StringUtils.formatAmount(price));//总票数
        ImageView playgroundImg = baseViewHolder.getView(IdRes2.iv_anchor_head);
        // The avatar is requested at 40dp square, with ic_default_head as the fallback drawable.
        ImageLoader.loadImage(mContext, bean.getHeadImageUrl(), playgroundImg,DrawableRes.ic_default_head,DensityUtils.dip2px(40.0f),DensityUtils.dip2px(40.0f));
        AnchorRankAttentionView anchorAttentionView = baseViewHolder.getView(IdRes2.anchor_attention_view);
        anchorAttentionView.setVisibility(isShow? View.VISIBLE : View.GONE);
        baseViewHolder.addOnClickListener(IdRes2.anchor_attention_view);
        // isShow "1" selects mode 0. Otherwise fansType "1" selects 1 and any other fansType
        // selects 2.
        if (bean.getIsShow().equals("1")){
            anchorAttentionView.setAttentionIsBottom(0);
        }else {
            anchorAttentionView.setAttentionIsBottom(bean.getFansType().equals("1")?1:2);
        }
    }
}
