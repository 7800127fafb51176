/*
 * Binds MicroVideo items to item_micro_video_release cells that show a cover, a like count and a
 * deleted marker. A landscape video gets a short, fixed-height cover over a blurred copy of the
 * same image. Any other video's cover fills the cell height. Every cover loads with a randomly
 * chosen placeholder.
 */
package com.lorleno.sports.micro_video.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.micro_video.bean.MicroVideo;
import com.lorleno.sports.baselib.utils.NumberUtils;

import app.core.prefs.ImageLoader;
import app.core.prefs.NumberFormatUtils;

import java.util.List;
import java.util.Random;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

import shared.SharedDrawable;

public class MicroVideoReleaseAdapter extends BaseQuickAdapter<MicroVideo, BaseViewHolder> {

    public MicroVideoReleaseAdapter(@Nullable List<MicroVideo> data) {
        super(LayoutRes.item_micro_video_release, data);
    }

    private final int[] placeholderIds = new int[]{
            DrawableRes.placeholder_1,
            DrawableRes.placeholder_2,
            DrawableRes.placeholder_3,
            DrawableRes.placeholder_4,
            DrawableRes.placeholder_5,
    };

    /**
     * Picks one of the five placeholders; on any exception the shared default placeholder is
     * returned instead.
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
        helper.setText(IdRes2.tv_video_like_count, NumberFormatUtils.formatCount(NumberUtils.parseCount(item.getLikeCount())));
        ImageView imageView = helper.getView(IdRes2.iv_cover);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Only a width strictly greater than the height counts as horizontal, so a square or
        // zero-sized video uses the full-height layout.
        boolean horizontalMode = item.getWidth() > item.getHigh();
        layoutParams.height = horizontalMode ? (int) helper.itemView.getResources().getDimension(DimenRes.dp_82) : ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(layoutParams);
        String coverUrl = item.getCoverPicture();
        ImageLoader.loadCover(mContext, coverUrl, imageView, getRandomPlaceholder());
        // setGone takes a visibility flag, so the mark is shown for deleted videos and gone
        // otherwise.
        helper.setGone(IdRes2.deleted_mark, item.isDeleted());
        if (horizontalMode) {
            ImageView ivBg = helper.getView(IdRes2.iv_cover_blur);
            ImageLoader.loadBlurredCover(mContext, coverUrl, ivBg, 20);
        }
    }
}
