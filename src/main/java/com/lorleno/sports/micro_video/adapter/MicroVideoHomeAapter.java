/*
 * Binds MicroVideo items to cover tiles of item_micro_video_home, sizing each cover to keep the
 * video's aspect ratio at a fixed column width. The width is computed once in the constructor.
 * convert derives each tile's height from it and loads a scaled cover with a randomly chosen
 * placeholder, alongside the title, like count and view count.
 */
package com.lorleno.sports.micro_video.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.micro_video.bean.MicroVideo;
import com.lorleno.sports.baselib.utils.NumberUtils;

import app.core.prefs.DisplayUtils;
import app.core.prefs.ImageLoader;
import app.core.prefs.NumberFormatUtils;

import java.util.List;
import java.util.Random;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

import shared.SharedDrawable;

public class MicroVideoHomeAapter extends BaseQuickAdapter<MicroVideo, BaseViewHolder> {

    private int imageWidth;

    public MicroVideoHomeAapter(@Nullable List<MicroVideo> data, Context context) {
        super(LayoutRes.item_micro_video_home, data);
        // Half the screen width minus dp_6; for example, a 1080 px screen with dp_6 resolving to
        // 18 px gives 540 − 18 = 522 px.
        this.imageWidth = (int) (DisplayUtils.getScreenWidth(context) * 1.f / 2 - context.getResources().getDimension(DimenRes.dp_6));
    }

    private final int[] placeholderIds = new int[]{
            DrawableRes.placeholder_1,
            DrawableRes.placeholder_2,
            DrawableRes.placeholder_3,
            DrawableRes.placeholder_4,
            DrawableRes.placeholder_5,
    };

    /**
     * nextInt over the array length gives an index from 0 to 4; if selection throws, the shared
     * default placeholder is returned.
     */
    private int getRandomPlaceholder() {
        try {
            Random random = new Random();
            int index = random.nextInt(placeholderIds.length);
            return placeholderIds[index];
        } catch (Exception e) {
            e.printStackTrace();
            return SharedDrawable.default_placeholder;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroVideo item, int position) {
        ImageView imageView = helper.getView(IdRes2.iv_cover);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int width = item.getWidth();
        int high = item.getHigh();
        int imageHeight;
        // Height follows the source aspect ratio: 720 wide and 1280 high at imageWidth 522 gives
        // 1.777… × 522 ≈ 928 px. A zero or missing size falls back to dp_217.
        if (width > 0 && high > 0) {
            float scale = (high * 1.f) / width;
            imageHeight = (int) (scale * imageWidth);
        } else {
            imageHeight = (int) helper.itemView.getResources().getDimension(DimenRes.dp_217);
        }
        layoutParams.height = imageHeight;
        imageView.setLayoutParams(layoutParams);
        helper.setText(IdRes2.tv_title, item.getTitle());
        helper.setText(IdRes2.tv_video_like_count, NumberFormatUtils.formatCount(NumberUtils.parseCount(item.getLikeCount())));
        helper.setText(IdRes2.tv_page_views, NumberFormatUtils.formatCount(NumberUtils.parseCount(item.getPageViews())));
        ImageLoader.loadScaledCover(mContext, item.getCoverPicture(), imageView, getRandomPlaceholder(), imageWidth, imageHeight);
    }
}
