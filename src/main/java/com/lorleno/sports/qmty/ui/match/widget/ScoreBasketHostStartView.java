/*
 * Abstract score area for one basketball schedule row. Each constructor inflates the subclass's
 * getLayoutRes layout into this frame. bindItem then fills the shared parts in a fixed order: the
 * jc round text, the focus button, the team ranks and names, and the live or anchor icons. It ends
 * by passing the same arguments to the subclass's bindExtra. Views are found either with
 * findViewById on this view or through the adapter's BaseViewHolder, so the inflated layout is
 * expected to hold every id used here. scheduleType 3 hides the focus button and moves the public
 * block, and the rank setting is read from storage on each bind.
 */
package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import dialog.DialogHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.skin.supportappcompat.widget.SkinCompatFrameLayout;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.common.widget.ScoreAnchorView;
import com.lorleno.sports.common.widget.shinebutton.ShineButton;

import app.core.prefs.MmkvUtils;

import odds.ColorPushHelper;

import features.MatchFeatureFlags;

import settings.AppHolder;

import display.DensityUtils;

import formatter.TeamNameFormatter;

import res.DrawableRes;
import res.IdRes2;

/**
 * 篮球赛程比分区域基类：负责关注按钮、队伍名/排名、直播图标等公共渲染
 */
public abstract class ScoreBasketHostStartView extends SkinCompatFrameLayout {

    public ScoreBasketHostStartView(Context context) {
        super(context);
        initView();
    }

    public ScoreBasketHostStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreBasketHostStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the superclass constructors, before any subclass field initializers, so
     * getLayoutRes must return a constant that does not depend on subclass instance state.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this);
    }

    /**
     * 直播图标与动画图标 + 主播头像自定义 View
     */
    private void bindLiveAndAnchor(final MatchScheduleListItemBean bean, BaseViewHolder helper) {
        ImageView imvAnimStatus = findViewById(IdRes2.imv_anim_status);
        // The video-live icon wins over the animation icon and is used only while status is below
        // 3. The animation icon also needs the animation-live switch, and the default icon covers
        // every other case.
        boolean isLive = bean.isHasVideoLive() && bean.getStatus() < 3;
        boolean isAnim = bean.isHasAnimLive() && MatchFeatureFlags.isAnimLiveEnabled();
        imvAnimStatus.setImageResource(
                isLive ? DrawableRes.ic_live_video : ( isAnim ? DrawableRes.ic_live_anim : DrawableRes.ic_live_default)
        );
        // With the anchor feature on, the anchor avatar takes the place of the status icon. It is
        // shown only when getHasAnchor is above 0 and anchorImg is non-empty, and otherwise it is
        // set INVISIBLE so it keeps its space.
        if (MatchFeatureFlags.isAnchorEnabled()) {
            boolean show = false;
            ScoreAnchorView customView = findViewById(IdRes2.score_anchor_view);
            String anchorImg = bean.getAnchorImg();
            if (bean.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg)) {
                show = true;
            }
            customView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            if (show)
                customView.setAnchor(anchorImg);

            // The living state is set even when the anchor view is hidden, and only status 2 turns
            // it on.
            customView.setLiving(2 == bean.getStatus());

            // The same status icon is fetched through the holder and made visible or not, opposite
            // to the anchor view, so exactly one of the two shows.
            View imvAnimStatus2 = helper.getView(IdRes2.imv_anim_status);
            if (show)
                imvAnimStatus2.setVisibility(View.INVISIBLE);
            else
                imvAnimStatus2.setVisibility(View.VISIBLE);

            // A new listener is set on each bind and captures this bean, so a tap opens the detail
            // for this row's matchId with the fixed arguments 2 and "直播".
            customView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper.openMatchDetail(getContext(), bean.matchId, 2, "直播");
                }
            });
        }
    }

    /**
     * 关注按钮
     */
    private void bindFocusButton(MatchScheduleListItemBean bean, BaseViewHolder helper, int scheduleType) {
        ShineButton mShineButton = findViewById(IdRes2.shine_button_focus);
        // The checked state is set for every scheduleType, including when the button is hidden:
        // focus 1 means checked and any other value means unchecked.
        mShineButton.setChecked(bean.focus == 1);
        // For any type but 3, the button's taps go to the adapter's child-click callback. For type
        // 3 the button is hidden and its listener is cleared.
        if (scheduleType != 3) {
            helper.setVisible(IdRes2.shine_button_focus, true);
            helper.addOnClickListener(IdRes2.shine_button_focus);
        } else {
            helper.setVisible(IdRes2.shine_button_focus, false);
            helper.setOnClickListener(IdRes2.shine_button_focus, null);
        }
    }

    /**
     * 队伍名/排名
     */
    private void bindTeams(MatchScheduleListItemBean bean, BaseViewHolder helper, int scheduleType) {
        // Only for type 3: when layout_public has RelativeLayout params, its left margin is set to
        // 12dp converted to pixels, and otherwise nothing changes.
        if (scheduleType == 3) {
            RelativeLayout.LayoutParams publicLLP = null;
            View publicView = (LinearLayout) findViewById(IdRes2.layout_public);
            if (publicView != null && publicView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                publicLLP = (RelativeLayout.LayoutParams) publicView.getLayoutParams();
                publicLLP.leftMargin = DensityUtils.dp2px(12.0F);
            }
        }
        TextView tvTeam3 = findViewById(IdRes2.tv_host_rank);
        TextView tvTeam2 = findViewById(IdRes2.tv_guest_rank);
        //括号包起来
        boolean _matchRankShow_b = MmkvUtils.getBoolean("b_matchRankShow_basket", false);
        if (_matchRankShow_b) {//显示排名
            ViewUtils.INSTANCE.setVisible(tvTeam2, true);
            ViewUtils.INSTANCE.setVisible(tvTeam3, true);

            // tvTeam2 holds the guest rank and tvTeam3 the host rank. For example, a rank of "5"
            // shows as "[5]", and a null or empty rank gives blank text while the view stays
            // visible.
            if (!TextUtils.isEmpty(bean.guestTeamRank)) {
                tvTeam2.setText("[" + bean.guestTeamRank + "]");
            } else {
                tvTeam2.setText("");
            }
            if (!TextUtils.isEmpty(bean.hostTeamRank)) {
                tvTeam3.setText("[" + bean.hostTeamRank + "]");
            } else {
                tvTeam3.setText("");
            }
        } else {//不显示排名
            ViewUtils.INSTANCE.setVisible(tvTeam2, false);
            ViewUtils.INSTANCE.setVisible(tvTeam3, false);
        }

        TextView tvHostName = findViewById(IdRes2.tv_host_name);
        // The full name is used first and the short name when the full name is null or empty. The
        // formatter then picks between this name and the tc and en variants by app language, using
        // type 1 for teams.
        String hostTeamName = bean.hostTeamFullName;
        if (TextUtils.isEmpty(hostTeamName)) hostTeamName = bean.hostTeamName;
        bindTeamName(TeamNameFormatter.format(AppHolder.Companion.language, hostTeamName,
                bean.tcHostTeamName, bean.enHostTeamName, 1, scheduleType), tvHostName, (ImageView) helper.getView(IdRes2.iv_host_more));
        String guestTeamName = bean.guestTeamFullName;
        if (TextUtils.isEmpty(guestTeamName)) guestTeamName = bean.guestTeamName;
        bindTeamName(TeamNameFormatter.format(AppHolder.Companion.language, guestTeamName,
                bean.tcGuestTeamName, bean.enGuestTeamName, 1, scheduleType), helper.getView(IdRes2.tv_guest_name), (ImageView) helper.getView(IdRes2.iv_guest_more));
    }

    /**
     * The arrow appears only for names longer than 6 characters. A 7-character name sets it
     * VISIBLE, while 6 characters or an empty name sets it INVISIBLE, so the layout does not
     * shift. If anything throws, the text is set again and the exception is dropped.
     */
    private void bindTeamName(String teamName, TextView tvTeam, ImageView ivArrow) {
        try {
            tvTeam.setText(teamName);
            if (!TextUtils.isEmpty(teamName) && teamName.length() > 6) {
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                ivArrow.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ignored) {
            tvTeam.setText(teamName);
        }
    }

    /**
     * jcRound 文本，为空时隐藏
     */
    private void setJcView(MatchScheduleListItemBean bean) {
        String jcRound = bean.getJcRound();
        TextView tvJc = findViewById(IdRes2.tv_jc_round);
        // Returns when the layout has no tv_jc_round view, so a subclass layout can leave it out.
        if (tvJc == null) return;
        if (!TextUtils.isEmpty(jcRound)) {
            tvJc.setText(jcRound);
            tvJc.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared and the view set to GONE, so a reused row does not keep the
            // round text from its last item.
            tvJc.setText("");
            tvJc.setVisibility(View.GONE);
        }
    }

    /**
     * Called once per row bind. The shared parts are bound first and bindExtra runs last, so
     * subclass rendering sees the shared views already set for this item.
     */
    public void bindItem(final MatchScheduleListItemBean scheduleItem, BaseViewHolder helper, final int scheduleType, final int style, ColorPushHelper mColorPushHelper) {
        setJcView(scheduleItem);
        bindFocusButton(scheduleItem, helper, scheduleType);
        bindTeams(scheduleItem, helper, scheduleType);

        bindLiveAndAnchor(scheduleItem, helper);

        bindExtra(scheduleItem, helper, scheduleType, style, mColorPushHelper);
    }

    /**
     * Package-private, so every subclass must live in this package.
     */
    abstract int getLayoutRes();

    /**
     * 子 View 特有的渲染
     */
    protected abstract void bindExtra(final MatchScheduleListItemBean scheduleItem, BaseViewHolder helper, final int scheduleType, final int style, ColorPushHelper mColorPushHelper);
}
