/*
 * Binds live-stream cards in a grid: screenshot with a placeholder, anchor avatar, nickname,
 * formatted view count, title and a fixed live icon, then sets horizontal margins by the card's
 * column.
 */
package com.lorleno.sports.main.anchor.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.anchor.data.AnchorScheduleLive;

import app.core.prefs.ImageLoader;

import app.core.prefs.NumberFormatUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.ImageIds;

public class AnchorScheduleLiveAdapter extends BaseQuickAdapter<AnchorScheduleLive, BaseViewHolder> {
    protected AnchorScheduleLiveAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorScheduleLive item,int position) {
        ImageView mLiveScreenshotIv = (ImageView) helper.getView(IdRes2.rpz);
        ImageView mHeadIconIv = (ImageView) helper.getView(IdRes2.rjo);
        TextView mNameTv = (TextView) helper.getView(IdRes2.z6);
        TextView mLiveBrowseCountTv = (TextView) helper.getView(IdRes2.rpg);
        TextView mLiveTitleDescTv = (TextView) helper.getView(IdRes2.c2);
        ImageLoader.loadWithPlaceholder(mContext, item.getScreenShotUrl(), mLiveScreenshotIv, ImageIds.c2);
        ImageLoader.loadAvatar(mContext, item.getHeadImageUrl(), mHeadIconIv);
        mNameTv.setText(item.getNickName());
        // View count falls back from browseNum to scanCount to "0", so NumberFormatUtils never
        // receives an empty value.
        String browseNum = item.getBrowseNum();
        if(TextUtils.isEmpty(browseNum)){
            if(TextUtils.isEmpty(item.getScanCount())){
                browseNum = "0";
            }else{
                browseNum = item.getScanCount();
            }
        }
        mLiveBrowseCountTv.setText(NumberFormatUtils.formatCount(NumberUtils.parseLong(browseNum)));
        mLiveTitleDescTv.setText(item.getTitle());
        ImageView mLiveIconIv = (ImageView) helper.getView(IdRes2.rqz);
        ImageLoader.loadDrawable(mContext, DrawableRes.rrs, mLiveIconIv);

        // getDimension returns pixels for the current density, truncated here to int.
        Resources mRes = helper.itemView.getContext().getResources();
        // The cast needs the list to use GridLayoutManager; another layout manager would throw
        // ClassCastException here.
        GridLayoutManager.LayoutParams mMargin =  (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Position parity picks the column of a two-span grid: even positions are the left column
        // with 12dp outside and 5dp inside, odd ones the mirror, so the gap between columns is
        // 10dp and both outer edges are 12dp. Position 3, for example, is odd and gets 5dp left
        // and 12dp right.
        if(position % 2 == 0 ){
            mMargin.rightMargin = (int)mRes.getDimension(DimenRes.dp_5);
            mMargin.leftMargin = (int)mRes.getDimension(DimenRes.dp_12);
        }else{
            mMargin.rightMargin = (int)mRes.getDimension(DimenRes.dp_12);
            mMargin.leftMargin = (int)mRes.getDimension(DimenRes.dp_5);
        }
        helper.itemView.setLayoutParams(mMargin);

    }
}
