/*
 * Shows member level cards as an endless list with a plain RecyclerView adapter. getItemCount
 * always reports Integer.MAX_VALUE, and each bind maps its position into the item list by modulo.
 * View holders look up the card's six views once, when created. onBindViewHolder then fills the
 * text, status, tip, progress and level colours from the GallyBean at the wrapped index. The
 * adapter keeps the caller's list by reference, so later changes to that list appear on the next
 * bind.
 */
package com.lorleno.sports.user.ui.member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.user.ui.member.bean.GallyBean;

import app.res.ColorRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;

import compat.ColorCompat;

import java.util.List;

/**
 * Unlike the BaseQuickAdapter variant, this adapter reports the huge count even when the list is
 * empty. It relies on the early return in onBindViewHolder to handle that case.
 */
public class MemberGllayLoopAdapter extends RecyclerView.Adapter<MemberGllayLoopAdapter.LoopViewHolder> {
    /**
     * The caller's list, stored as given. It is read on every bind and never modified here.
     */
    private List<GallyBean> items;
    private Context context;

    /**
     * items must be non-null, since onBindViewHolder calls size on it.
     */
    public MemberGllayLoopAdapter(Context context, List<GallyBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public LoopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the view itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_member_level, parent, false);
        return new LoopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoopViewHolder holder, int position) {
        // With an empty list, the modulo below would divide by zero, so the row is left unbound.
        // Because getItemCount never reports 0, such rows can still be created.
        if (items.size() == 0) return;
        // Example: with 9 levels, position 13 wraps to 13 % 9 = 4, the fifth entry.
        GallyBean currentData = items.get(position % items.size());
        ImageView iv_level = holder.levelIcon;
        ImageView iv_bg = holder.badgeIcon;
        TextView jingyanzhiTv = holder.titleText;
        TextView levelTv = holder.needText;
        levelTv.setText("需到达" + currentData.getNeedValue() + "经验值");
        TextView scoreTv = holder.tipText;
        // INVISIBLE keeps the tip's space in the card when there is no next value.
        if (currentData.getToNextVlue() == 0) {
            scoreTv.setVisibility(View.INVISIBLE);
        } else {
            scoreTv.setVisibility(View.VISIBLE);

        }
        // Only a non-empty down string replaces the tip text; otherwise the tip keeps whatever
        // text it already held.
        if (!TextUtils.isEmpty(currentData.getDwonString())) {
            scoreTv.setText(currentData.getDwonString());
        }
        // 2 shows the reached label, 0 the current-level label, and any other value the
        // not-reached label.
        jingyanzhiTv.setText(currentData.isGetThisLevel() == 2 ? "已达到" : currentData.isGetThisLevel() == 0 ? "当前等级" : "未达到");
        SeekBar seekBar = holder.seekBar;
        // Disabling the bar makes it display-only, so it ignores touches.
        seekBar.setProgress(currentData.getCurrentProgress());
        seekBar.setEnabled(false);

        // Unlike the other adapter, no baseline styling comes before this switch. Each branch,
        // default included, sets the icon, background, three text colours and progress drawable,
        // so every bind fully restyles the card. getLevel must not return null, or the switch
        // throws NullPointerException.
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
            // V1 to V3 use the blue family; only the background differs.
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
            // V4 to V6 use the dark blue family; only the background differs.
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
            // Any other level string falls back to pink with bg_level_other.
            default:
                iv_level.setImageResource(ResourceIds.ic_level_pink);
                iv_bg.setImageResource(ResourceIds.bg_level_other);
                jingyanzhiTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_pink_title));
                levelTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_pink_jingyanzhi));
                scoreTv.setTextColor(ColorCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.mem_lev_pink_sroce));
                seekBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(ResourceIds.progress_level_pink));
                break;

        }
        // No thumb is shown at 0 or 100; any value in between, such as 40, shows
        // thumb_level_progress. Setting it on every bind replaces the drawable left by a previous
        // item.
        seekBar.setThumb(currentData.getCurrentProgress() == 100 || currentData.getCurrentProgress() == 0 ? null : ResourceUtils.getAppContext().getDrawable(ResourceIds.thumb_level_progress));

    }

    // endless looping over the level list
    @Override
    public int getItemCount() {
        // Always Integer.MAX_VALUE, even for an empty list; onBindViewHolder guards that case.
        return Integer.MAX_VALUE;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. It caches the
     * six views so that binding avoids repeated findViewById lookups.
     */
    class LoopViewHolder extends RecyclerView.ViewHolder {
        public final ImageView levelIcon;
        public final ImageView badgeIcon;
        public final TextView titleText;
        public final TextView needText;
        public final TextView tipText;
        /**
         * Typed as a plain SeekBar, where the other adapter casts to AppCompatSeekBar; only
         * SeekBar methods are called on it.
         */
        public final SeekBar seekBar;

        /**
         * Each id must exist in item_member_level. A missing one leaves its field null, and
         * binding then fails with NullPointerException.
         */
        public LoopViewHolder(View itemView) {
            super(itemView);
            seekBar = itemView.findViewById(IdRes2.sb_level_progress);
            levelIcon = itemView.findViewById(IdRes2.iv_level);
            badgeIcon = itemView.findViewById(IdRes2.iv_level_bg);
            titleText = itemView.findViewById(IdRes2.tv_level_status);
            needText = itemView.findViewById(IdRes2.tv_need_value);
            tipText = itemView.findViewById(IdRes2.tv_level_tip);
        }
    }
}
