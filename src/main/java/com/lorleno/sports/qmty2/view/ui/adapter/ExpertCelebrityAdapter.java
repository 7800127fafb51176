/*
 * Binds expert ranking entries to list rows showing avatar, nickname, award tally, a rate figure,
 * a new-content marker, a rank badge and one material label. convert fetches the row views, fills
 * the tally and rate, resets and then sets the rank visuals from the adapter position, and
 * finishes with the label, follow state and avatar. The rateType field, set through setRateType,
 * decides in bindRate which figure the rate view shows; it is read at bind time, so a change
 * affects only rows bound after it.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.widget.FollowLayout1;
import com.lorleno.sports.qmty2.entity.MaterialLabel;
import com.lorleno.sports.qmty2.entity.MaterialLabelCreator;
import com.lorleno.sports.qmty2.model.entity.ProphecyListBean;
import com.lorleno.sports.qmty2.widget.MaterialLabelView;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class ExpertCelebrityAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    /**
     * Selects the rate shown by bindRate: 1 is win rate, 2 is response rate, 3 is the
     * continuous-red text together with the running view, and any other value hides the rate view.
     */
    private int rateType = 1;

    public ExpertCelebrityAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(LayoutRes.item_expert_celebrity, data);
    }

    /**
     * The platform label takes priority over the level label. Concatenating with "" turns a null
     * value into the text "null" instead of passing null to the creator.
     */
    private void bindPlatformLabel(BaseViewHolder helper, ProphecyListBean.RankingBean item) {
        MaterialLabel platformLabel = MaterialLabelCreator.platform("" + item.getPlatformLabel());
        MaterialLabel levelLabel = MaterialLabelCreator.level("" + item.getLevelLabel());
        MaterialLabelView platformLabelView = helper.getView(IdRes2.material_label);
        // When neither creator returns a label the view is hidden, so a label from a previously
        // bound item does not stay visible.
        if (platformLabel != null) {
            platformLabelView.setVisibility(View.VISIBLE);
            platformLabelView.setLabel(platformLabel);
        } else if (levelLabel != null) {
            platformLabelView.setVisibility(View.VISIBLE);
            platformLabelView.setLabel(levelLabel);
        } else {
            platformLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * Both views are reset before branching because holders are recycled; the running view only
     * reappears for type 3.
     */
    private void bindRate(TextView runningTextView, TextView rateTextView, ProphecyListBean.RankingBean item) {
        rateTextView.setVisibility(View.VISIBLE);
        runningTextView.setVisibility(View.GONE);
        if (rateType == 1) {
            // TextUtils.isEmpty is true for null as well as "", so a missing rate shows "0%",
            // while "65" shows "65%".
            rateTextView.setText((TextUtils.isEmpty(item.getWRate()) ? 0 : item.getWRate()) + "%");
        } else if (rateType == 2) {
            rateTextView.setText((TextUtils.isEmpty(item.getResponseRate()) ? 0 : item.getResponseRate()) + "%");
        } else if (rateType == 3) {
            rateTextView.setText(item.getContinuousRedStr());
            runningTextView.setVisibility(View.VISIBLE);
        } else {
            rateTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        FollowLayout1 followLayout1 = helper.getView(IdRes2.follow_layout);
        ImageView ivHead = helper.getView(IdRes2.iv_head);
        TextView tvRanking = helper.getView(IdRes2.tv_ranking);
        TextView tvSign = helper.getView(IdRes2.tv_sign);
        TextView awardTextView = helper.getView(IdRes2.tv_award);
        TextView rateTextView = helper.getView(IdRes2.tv_rate);
        TextView runningTextView = helper.getView(IdRes2.tv_running);

        //开奖
        awardTextView.setText(NumberUtils.parseInt(item.sumCount) + "中"
                + NumberUtils.parseInt(item.winCount + ""));

        bindRate(runningTextView, rateTextView, item);//胜率
        // Registers the avatar and follow views for child clicks, so the host receives them
        // through the adapter's item child click listener rather than the row click.
        helper.addOnClickListener(ivHead.getId(), followLayout1.getId());
        helper.setText(IdRes2.tv_name, item.getNickname());//名称
        // Hidden first and shown only when newCount is positive, so a recycled row never keeps the
        // marker.
        tvSign.setVisibility(View.GONE);
        if (item.getNewCount() > 0) {
            tvSign.setVisibility(View.VISIBLE);
        }
        // Text and background are cleared before the rank logic because a recycled holder may
        // still carry a medal drawable or a number.
        tvRanking.setText("");//显示名次
        tvRanking.setBackground(null);
        ivHead.setBackground(mContext.getResources().getDrawable(DrawableRes.bg_head));
        // The first three positions get medal drawables with no text; from position 3 on the
        // one-based number is shown, e.g. position 3 shows "4".
        if (position == 0) {
            tvRanking.setBackground(ContextCompat.getDrawable(mContext, DrawableRes.ic_rank_first));
        } else if (position == 1) {
            tvRanking.setBackground(ContextCompat.getDrawable(mContext, DrawableRes.ic_rank_second));
        } else if (position == 2) {
            tvRanking.setBackground(ContextCompat.getDrawable(mContext, DrawableRes.ic_rank_third));
        } else {
            tvRanking.setText(String.valueOf(position + 1));
        }
        bindPlatformLabel(helper, item);//平台标签显示
        followLayout1.setSelected(item.isAttention);//关注是否
        ImageLoader.load(mContext, item.headImgUrl, ivHead);

    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }
}
