/*
 * Renders member level cards from GallyBean entries in a list that appears endless. While data
 * exists, the reported item count is Integer.MAX_VALUE, and each row maps its position back into
 * the data by modulo. Each bind fills the required-experience text, a status label, an optional
 * tip and a read-only progress bar. It then colours the icon, background, texts and bar by the
 * level string. The progress bar thumb is shown only for partial progress.
 */
package com.lorleno.sports.user.ui.member.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.user.ui.member.bean.GallyBean;

import app.res.ColorRes2;
import app.res.IdRes2;
import app.res.ResourceIds;

import compat.ColorCompat;

/**
 * Reads mData from the base adapter directly, so the indexing in convert must agree with the count
 * reported by getItemCount.
 */
public class MemberGllayAdapter extends BaseQuickAdapter<GallyBean, BaseViewHolder> {


    /**
     * The lint NewApi check is silenced for setProgress(int, boolean), added in API level 24, and
     * Context.getDrawable(int), added in API level 21, which this method calls.
     */
    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder holder, GallyBean item, int position) {
        
        // The entry comes from mData by wrapping position rather than from item, because positions
        // run far past the list size. Example: with 9 levels, position 20 gives 20 % 9 = 2, the
        // third level. An empty mData would divide by zero here, but getItemCount reports 0 in
        // that case, so no row is bound.
        GallyBean currentData = mData.get(position % mData.size());
        ImageView iv_level = (ImageView) holder.getView(IdRes2.iv_level);
        ImageView iv_bg = (ImageView) holder.getView(IdRes2.iv_level_bg);
        TextView jingyanzhiTv = (TextView) holder.getView(IdRes2.tv_level_status);
        TextView levelTv = (TextView) holder.getView(IdRes2.tv_need_value);
        // The need value sits between fixed text, and string concatenation turns any value into
        // text, a null one included.
        levelTv.setText("需到达" + currentData.getNeedValue() + "经验值");
        TextView scoreTv = (TextView) holder.getView(IdRes2.tv_level_tip);
        // INVISIBLE rather than GONE keeps the tip's space, so the card layout does not shift when
        // there is no next value.
        if (currentData.getToNextVlue() == 0) {
            scoreTv.setVisibility(View.INVISIBLE);
        } else {
            scoreTv.setVisibility(View.VISIBLE);

        }
        // A null or empty down string leaves the tip's existing text in place; only a non-empty
        // string replaces it.
        if (!TextUtils.isEmpty(currentData.getDwonString())) {
            scoreTv.setText(currentData.getDwonString());
        }
        // Status codes: 2 shows the reached label, 0 the current-level label, and any other value,
        // such as 1, the not-reached label.
        jingyanzhiTv.setText(currentData.isGetThisLevel() == 2 ? "已达到" : currentData.isGetThisLevel() == 0 ? "当前等级" : "未达到");
        AppCompatSeekBar seekBar = (AppCompatSeekBar) holder.getView(IdRes2.sb_level_progress);
        // The false argument sets progress without animation. Disabling the bar stops the user
        // from dragging it, so it only displays progress.
        seekBar.setProgress(currentData.getCurrentProgress(), false);
        seekBar.setEnabled(false);
        // Gray V0 styling is applied first as a baseline. The switch below then sets the same five
        // views for the actual level.
        iv_level.setImageResource(ResourceIds.ic_level_gray);
        iv_bg.setImageResource(ResourceIds.bg_level_v0);
        jingyanzhiTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_gray_title));
        levelTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_gray_jingyanzhi));
        scoreTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_gray_sroce));
        seekBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(ResourceIds.progress_level_gray));

        // getLevel must not return null, since a switch on a null String throws
        // NullPointerException. Levels map to colour families: V0 is gray, V1 to V3 blue, V4 to V6
        // dark blue, and V7, V8 and any other string pink. Each named level has its own background
        // image.
        switch (currentData.getLevel()) {
            //VIP0~VIP8
            case "V0":
                iv_level.setImageResource(ResourceIds.ic_level_gray);
                iv_bg.setImageResource(ResourceIds.bg_level_v0);
                jingyanzhiTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_gray_title));
                levelTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_gray_jingyanzhi));
                scoreTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_gray_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(ResourceIds.progress_level_gray));

                break;
            // V1 to V3 share the blue icon, text colours and progress drawable, and differ only in
            // background image.
            case "V1":
                iv_level.setImageResource(ResourceIds.ic_level_blue);
                iv_bg.setImageResource(ResourceIds.bg_level_v1);
                jingyanzhiTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_blue_title));
                levelTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_blue_jingyanzhi));
                scoreTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_blue_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(ResourceIds.progress_level_blue));

                break;
            case "V2":
                iv_level.setImageResource(ResourceIds.ic_level_blue);
                iv_bg.setImageResource(ResourceIds.bg_level_v2);
                jingyanzhiTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_blue_title));
                levelTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_blue_jingyanzhi));
                scoreTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_blue_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(ResourceIds.progress_level_blue));

                break;
            case "V3":
                iv_level.setImageResource(ResourceIds.ic_level_blue);
                iv_bg.setImageResource(ResourceIds.bg_level_v3);
                jingyanzhiTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_blue_title));
                levelTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_blue_jingyanzhi));
                scoreTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_blue_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(ResourceIds.progress_level_blue));

                break;
            // V4 to V6 share the dark blue family and again differ only in background.
            case "V4":
                iv_level.setImageResource(ResourceIds.ic_level_dark_blue);
                iv_bg.setImageResource(ResourceIds.bg_level_v4);
                jingyanzhiTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_dark_blue_title));
                levelTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_dark_blue_jingyanzhi));
                scoreTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_dark_blue_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(ResourceIds.progress_level_dark_blue));

                break;
            case "V5":
                iv_level.setImageResource(ResourceIds.ic_level_dark_blue);
                iv_bg.setImageResource(ResourceIds.bg_level_v5);
                jingyanzhiTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_dark_blue_title));
                levelTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_dark_blue_jingyanzhi));
                scoreTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_dark_blue_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(ResourceIds.progress_level_dark_blue));

                break;

            case "V6":
                iv_level.setImageResource(ResourceIds.ic_level_dark_blue);
                iv_bg.setImageResource(ResourceIds.bg_level_v6);
                jingyanzhiTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_dark_blue_title));
                levelTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_dark_blue_jingyanzhi));
                scoreTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_dark_blue_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(ResourceIds.progress_level_dark_blue));

                break;
            // V7 and V8 use the pink family, each with its own background.
            case "V7":
                iv_level.setImageResource(ResourceIds.ic_level_pink);
                iv_bg.setImageResource(ResourceIds.bg_level_v7);
                jingyanzhiTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_pink_title));
                levelTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_pink_jingyanzhi));
                scoreTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_pink_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(ResourceIds.progress_level_pink));

                break;
            case "V8":
                iv_level.setImageResource(ResourceIds.ic_level_pink);
                iv_bg.setImageResource(ResourceIds.bg_level_v8);
                jingyanzhiTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_pink_title));
                levelTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_pink_jingyanzhi));
                scoreTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_pink_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(ResourceIds.progress_level_pink));
                break;
            // An unrecognised level, for example V9, reuses the pink family with the
            // bg_level_other background.
            default:
                iv_level.setImageResource(ResourceIds.ic_level_pink);
                iv_bg.setImageResource(ResourceIds.bg_level_other);
                jingyanzhiTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_pink_title));
                levelTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_pink_jingyanzhi));
                scoreTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_pink_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(ResourceIds.progress_level_pink));
                break;

        }
        // The thumb is removed at 0 and 100 and shown in between. A bar at 50 gets
        // thumb_level_progress, while an empty or full bar shows none. Setting it on every bind
        // replaces whatever thumb a previous item left.
        seekBar.setThumb(currentData.getCurrentProgress() == 100 || currentData.getCurrentProgress() == 0 ? null : ResourceUtils.getAppContext().getDrawable(ResourceIds.thumb_level_progress));

    }

    // endless looping over the level list
    @Override
    public int getItemCount() {
        // While data is present, the reported count ignores the list size, so convert relies on the
        // modulo above to stay in range.
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Passes 0 as the layout id and no data list. The constructor is protected, so only this
     * package or subclasses can create an instance.
     */
    protected MemberGllayAdapter() {
        super(0);
    }
}
