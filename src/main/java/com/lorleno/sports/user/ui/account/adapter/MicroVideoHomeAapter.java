/*
 * Lays out a grid of micro-video covers and fills in each title, like count and view count. Each
 * cover's height follows the video's aspect ratio. The constructor computes one target cover width
 * from the screen, and convert scales each cover's height from that width. The same width and
 * height go to the image loader, so the loaded bitmap matches the view, and a random placeholder
 * shows while each cover loads.
 */
package com.lorleno.sports.user.ui.account.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.user.entity.MicroVideoList;

import app.res.DimenRes;
import app.res.IdRes2;

import app.core.prefs.DisplayUtils;
import app.core.prefs.NumberFormatUtils;
import app.core.prefs.ImageLoader;

import java.util.Random;

import drawables.DrawableRes2;

/**
 * 微视频列表 adapter
 *
 */

public class MicroVideoHomeAapter extends BaseQuickAdapter<MicroVideoList, BaseViewHolder> {
    /**
     * Target cover width in pixels: half the screen width minus dp_6, set once in the constructor.
     */
    private int imageRatio;

    /**
     * 随机的 placeholder
     */
    private int[] placeholderIds;

    /**
     * Picks a random entry of placeholderIds. If the array is null or empty, the resulting
     * exception is caught and the default placeholder is returned.
     */
    private int randomPlaceholder() {
        int id;
        try {
            Random random = new Random();
            int index = random.nextInt(placeholderIds.length);
            id = placeholderIds[index];
        } catch (Exception e) {
            id = DrawableRes2.placeholderDefault;
            e.printStackTrace();
        }
        return id;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroVideoList item, int i) {
        ImageView topIv = helper.getView(IdRes2.ivCover);
        ViewGroup.LayoutParams layoutParams1 = topIv.getLayoutParams();

        //根据高宽比确定高度
        int itemHeight;

        // The height is the target width times high/width. For example, a 522 px target width and
        // a 720x1280 video give a ratio of about 1.778 and a height of 928 px. A zero or negative
        // dimension falls back to the fixed dp_217 height.
        if (item.getWidth() > 0 && item.getHigh() > 0) {
            float ratio = item.getHigh() * 1.0f / item.getWidth();
            itemHeight = (int) (ratio * imageRatio);
        } else {
            itemHeight = (int) helper.itemView.getResources().getDimension(DimenRes.dp_217);
        }

        layoutParams1.height = itemHeight;
        //设置控件宽高
        topIv.setLayoutParams(layoutParams1);


        helper.setText(IdRes2.tvVideoTitle, item.getTitle());
        // Like and view counts arrive as strings; they are parsed to numbers and then formatted
        // for display.
        helper.setText(IdRes2.tvLikeCount, NumberFormatUtils.formatCount(com.lorleno.sports.baselib.utils.NumberUtils.parseNumber(item.getLikeCount())));
        helper.setText(IdRes2.tvViewCount, NumberFormatUtils.formatCount(NumberUtils.parseNumber(item.getPageViews())));
        //将宽高传入图片加载
        String imgUrl = item.getCoverPicture();
        ImageLoader.loadResizedWithPlaceholder(mContext, imgUrl, topIv, randomPlaceholder(), imageRatio, layoutParams1.height);

    }

    protected MicroVideoHomeAapter(Context context) {
        super(0);
        // Each cover is half the screen width less dp_6.
        imageRatio = (int) (DisplayUtils.getScreenWidth(context) * 1.f / 2 - context.getResources().getDimension(res.DimenRes.dp_6));
    }
}
