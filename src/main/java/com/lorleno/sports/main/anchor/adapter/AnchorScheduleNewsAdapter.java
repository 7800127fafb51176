/*
 * Binds news rows: title, cover image, a media marker, a comment counter and a divider that is
 * hidden on the last data row.
 */
package com.lorleno.sports.main.anchor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.anchor.data.AnchorScheduleNews;

import app.core.prefs.ImageLoader;

import res.ColorIds;
import res.DrawableRes;
import res.IdRes2;

public class AnchorScheduleNewsAdapter extends BaseQuickAdapter<AnchorScheduleNews, BaseViewHolder> {

    protected AnchorScheduleNewsAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorScheduleNews item,int position) {
        helper.setText(IdRes2.c2,item.getTitle());

        ImageLoader.loadCover(mContext,item.getImgUrl(), (ImageView) helper.getView(IdRes2.rp3));

        View v = helper.getView(IdRes2.rpj);
        // Only media type 1 shows this view; every other type hides it, so a recycled row never
        // keeps it.
        if(item.getMediaType() == 1){
            v.setVisibility(View.VISIBLE);
        }else{
            v.setVisibility(View.GONE);
        }

        ImageView mCommentIcon = (ImageView) helper.getView(IdRes2.lf);
        TextView mCommentCountTv = (TextView) helper.getView(IdRes2.rph);
        int mCount = item.getCommentCount();
        // Counts of 99 and above switch both the icon and the text colour to color_ef4d4d's pair;
        // 98 keeps the other icon and color_999999.
        if (mCount >= 99) {
            mCommentIcon.setImageResource(DrawableRes.rp8);
        }else{
            mCommentIcon.setImageResource(DrawableRes.rpm);
        }
        if (mCount >= 99) {
            mCommentCountTv.setTextColor(mContext.getResources().getColor(ColorIds.color_ef4d4d));
        } else {
            mCommentCountTv.setTextColor(mContext.getResources().getColor(ColorIds.color_999999));
        }
        // Zero or a negative count shows the "评论" label instead of a number.
        mCommentCountTv.setText(mCount > 0 ? "" + mCount : "评论");
        View mLine = helper.getView(IdRes2.s);
        // getItemCount() includes header rows, so subtracting getHeaderLayoutCount() finds the
        // last data position; with ten items, one header and no footer it is 11 - 1 - 1 = 9.
        if(position == getItemCount() - 1 - getHeaderLayoutCount()){
            mLine.setVisibility(View.GONE);
        }else{
            mLine.setVisibility(View.VISIBLE);
        }

    }
}
