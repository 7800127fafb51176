/*
 * Binds anchor contribution ranking rows with rank badges, avatar frames, nickname, contribution
 * amount, noble and wealth images and a rank-type background. Rows whose user id equals a fixed
 * placeholder string show a placeholder view instead of details and have no tap handler. Taps on
 * real rows reach an optional listener through a debounced click listener.
 */
package com.lorleno.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.AnchorContribution;

import app.core.prefs.DebouncedClickListener;
import app.core.prefs.ImageLoader;
import app.core.prefs.StringUtils;

import java.util.List;

import res.ColorIds;
import res.DrawableRes;
import res.IdRes2;
import res.ImageIds;
import res.LayoutIds;

public class AnchorRankAdapter extends BaseQuickAdapter<AnchorContribution, BaseViewHolder> {
    /**
     * Holds the same list reference that was passed to the constructor.
     */
    private List<AnchorContribution> contributions;

    private AnchorContributionClickListener clickListener;

    public AnchorRankAdapter(@Nullable List<AnchorContribution> data) {
        super(LayoutIds.ou, data);
        contributions = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorContribution anchorContribution, int position) {
        if(anchorContribution==null){
            return;
        }
        ImageView circleImageView = helper.getView(IdRes2.rue);
        ImageLoader.loadCircleImage(mContext, anchorContribution.getHeadImgUrl(), circleImageView, ImageIds.c8);
        TextView tvRank = (TextView) helper.getView(IdRes2.rp7);
        // The rank text is cleared first, so a number left by a recycled row does not show behind
        // a top-three badge.
        tvRank.setText("");
        if (position == 0) {
            tvRank.setBackgroundResource(DrawableRes.ro9);
            circleImageView.setBackgroundResource(DrawableRes.re0);
        } else if (position == 1) {
            tvRank.setBackgroundResource(DrawableRes.rw6);
            circleImageView.setBackgroundResource(DrawableRes.rew);
        } else if (position == 2) {
            tvRank.setBackgroundResource(DrawableRes.r0w);
            circleImageView.setBackgroundResource(DrawableRes.ree);
        } else {
            // Fourth place and below get a transparent background, the formatted one-based rank
            // and no avatar frame. This reset is needed because holders from top-three rows are
            // reused.
            tvRank.setBackgroundResource(ColorIds.transparent);
            tvRank.setText(StringUtils.formatRank(String.valueOf(position + 1)));
            circleImageView.setBackground(null);
        }
        // Placeholder rows stop here, after the rank and avatar are bound, with the tap listener
        // removed.
        if (anchorContribution.getUserId().equals("没有用户,占位置用的")) {
            helper.getView(IdRes2.rpl).setVisibility(View.VISIBLE);
            helper.getView(IdRes2.rjk).setOnClickListener(null);
            return;
        }else {
            helper.getView(IdRes2.rpl).setVisibility(View.GONE);
            helper.setText(IdRes2.rjb, StringUtils.formatContribution(anchorContribution.getAnchorContribution()))
                    .setText(IdRes2.rpp,anchorContribution.getNickname());
        }
        ImageView ivLevel = helper.getView(IdRes2.rp6);
        // The noble and wealth images are each shown only when their URL is non-empty. Otherwise
        // they are hidden, so recycled rows do not keep old images.
        if (!TextUtils.isEmpty(anchorContribution.getNobleImg())) {
            ivLevel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, anchorContribution.getNobleImg(), ivLevel);
        } else {
            ivLevel.setVisibility(View.GONE);
        }
        ImageView levelImg = helper.getView(IdRes2.rpa);
        if (!TextUtils.isEmpty(anchorContribution.getWealthImg())) {
            levelImg.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, anchorContribution.getWealthImg(), levelImg);
        } else {
            levelImg.setVisibility(View.GONE);
        }
        // Rank types 1 and 2 each pick their own background; any other value uses a third.
        if (anchorContribution.getRankType() == 1) {
            helper.getView(IdRes2.rps).setBackgroundResource(DrawableRes.rwj);
        } else if (anchorContribution.getRankType() == 2) {
            helper.getView(IdRes2.rps).setBackgroundResource(DrawableRes.rwh);
        } else {
            helper.getView(IdRes2.rps).setBackgroundResource(DrawableRes.rlh);
        }

        helper.getView(IdRes2.rjk).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The placeholder check is repeated at tap time as well as at bind time.
                if (clickListener != null && !anchorContribution.getUserId().equals("没有用户,占位置用的")) {
                    clickListener.onClick(anchorContribution);
                }
            }
        });

    }

    public void setOnClickListener(AnchorContributionClickListener listener) {
        clickListener = listener;
    }

    /**
     * Callback for a tap on a row; it receives that row's contribution.
     */
    public interface AnchorContributionClickListener {
        void onClick(AnchorContribution contribution);
    }
}
