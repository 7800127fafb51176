/*
 * Shows the user's wealth page: avatar, current and next level icons, a hint of the experience
 * still needed, a percentage bar, and a fixed three-column grid of six ways to earn experience.
 * initView binds the views and draws a minimal 8% bar with "0%" text. initData then fills the page
 * from UserManager's user info and wealth. The bar animation starts as soon as it is built when
 * the "showAni" argument is true. Otherwise the animator waits in progressAnimator until the
 * fragment first becomes visible, and is then cleared so later visibility changes don't restart
 * it.
 */
package com.lorleno.sports.user.ui.account.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.UserWealth;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.data.UserWealthItem;
import com.lorleno.sports.user.ui.account.activity.MeActivity;
import com.lorleno.sports.user.ui.account.adapter.WalletDescAdapter;

import font.FontUtils;

import app.res.DimenRes;
import app.res.ResourceIds;
import app.res.IdRes2;
import app.res.LayoutRes2;

import app.core.prefs.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 账户我的-财富值
 */
public class WalletFragment extends BaseFragment {

    /**
     * Read from the "showAni" argument in initParams. True starts the bar animation as soon as it
     * is built; false defers it to setUserVisibleHint.
     */
    private boolean showAnimation = false;

    private View overlay;
    private TextView detailText;
    private ImageView levelIcon;
    private ImageView nextLevelIcon;
    private TextView levelText;
    private TextView tipText;
    private RelativeLayout progressLayout;
    private ImageView progressMark;
    private RelativeLayout progressBar;
    private ImageView statusIcon;
    private RecyclerView recyclerView;
    private WalletDescAdapter descAdapter;
    private ImageView toggleButton;
    private TextView percentText;
    private ImageView avatarImage;
    /**
     * Holds an animator that was built but not yet started. It is non-null only while waiting for
     * the fragment to become visible.
     */
    private ValueAnimator progressAnimator;

    /**
     * The status icon is reset to the start drawable first. It switches to the end drawable when
     * there is no wealth data, when the percentage is 10 or below, or when the bar animation ends.
     */
    private void updateUserInfo() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            ImageLoader.loadAvatar(activity, userInfo.getImg(), avatarImage);
        }
        UserWealth userWealth = UserManager.getUserWealth();
        ImageLoader.loadDrawable(activity, ResourceIds.ic_wealth_status_start, statusIcon);
        if (userWealth != null) {
            ImageLoader.loadImage(activity, userWealth.getWealthLevelImg(), levelIcon);
            ImageLoader.loadImage(activity, userWealth.getNextWealthLevelImg(), nextLevelIcon);
            // Experience is divided by 100 and truncated to one decimal, e.g. 12345 becomes 123.45
            // and then "123.4". If the BigDecimal conversion throws, the untruncated quotient is
            // shown instead.
            float differ = userWealth.getNextWealthLevelDifferExperience() / 100f;
            float diff;
            String differWan;
            try {
                diff = new BigDecimal(differ).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
                differWan = diff + "";
            } catch (Exception e) {
                differWan = userWealth.getNextWealthLevelDifferExperience() / 100f + "";
            }

            String desc = "还需要" + differWan + "财富经验值达到" + (userWealth.getWealthLevel() + 1) + "级";
            // Level 0 gets its own hint and hides the bar; any other level shows the bar.
            if (userWealth.getWealthLevel() == 0) {
                desc = "您目前财富经验值为0.0，再有" + differWan + "财富经验值就能获得直播间特有的财富等级及标识，等你哦！";
                progressLayout.setVisibility(View.GONE);
            } else {
                progressLayout.setVisibility(View.VISIBLE);
                // Above 10% the bar animates from 0 to the percentage. At 10% or below only the
                // whole-number text is set, and the bar keeps the 8% minimum drawn in initView.
                if (userWealth.getExperiencePercentage() > 10) {
                    progressBar.setBackgroundResource(ResourceIds.bg_wealth_progress);
                    startProgressAnimation(userWealth.getExperiencePercentage());
                } else {
                    percentText.setText((int) userWealth.getExperiencePercentage() + "%");
                    ImageLoader.loadDrawable(activity, ResourceIds.ic_wealth_status_end, statusIcon);
                }
            }
            levelText.setText("V" + userWealth.getWealthLevel());
            tipText.setText(desc);
        } else {
            progressLayout.setVisibility(View.GONE);
            ImageLoader.loadDrawable(activity, ResourceIds.ic_wealth_status_end, statusIcon);
        }
    }

    /**
     * Six fixed entries (title, slogan, icon) replace the adapter's data; initData calls this
     * after updateUserInfo.
     */
    private void loadWealthItems() {
        List<UserWealthItem> data = new ArrayList<>();
        data.add(new UserWealthItem("赠送礼物", "狂刷礼物 飙升经验", ResourceIds.ic_wealth_send_gift));
        data.add(new UserWealthItem("充值球钻", "充值不停 快感不止", ResourceIds.ic_wealth_recharge));
        data.add(new UserWealthItem("购买贵族", "贵族尊享 经验加倍", ResourceIds.ic_wealth_buy_noble));
        data.add(new UserWealthItem("贵族礼物", "球钻礼物 增值经验", ResourceIds.ic_wealth_noble_gift));
        data.add(new UserWealthItem("购买定制礼物", "贵族专属 无与伦比", ResourceIds.ic_wealth_buy_custom_gift));
        data.add(new UserWealthItem("赠送定制礼物", "拉风炫酷 闪亮登场", ResourceIds.ic_wealth_send_custom_gift));
        descAdapter.setNewData(data);
    }

    /**
     * The flag is stored under "showAni", the key that initParams reads back.
     */
    public static Fragment newInstance(boolean showAnim) {
        Fragment fragment = new WalletFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showAni", showAnim);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void startProgressAnimation(float target) {
        // Duration scales with the target: 2500 ms for 100%, so 40% runs for 1000 ms.
        progressAnimator = ValueAnimator.ofFloat(0, target).setDuration((int) (target / 100f * 2500));
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Frames touch views only while hosted by a MeActivity that is neither finishing
                // nor destroyed; otherwise the frame is skipped.
                if (!(activity instanceof MeActivity)) {
                    return;
                }

                if (((MeActivity) activity).isFinishing() || ((MeActivity) activity).isDestroyed()) {
                    return;
                }
                // The animated float is truncated to an int for both the label and the bar width.
                float percent = (float) valueAnimator.getAnimatedValue();
                percentText.setText((int) percent + "%");
                updateProgressWidth((int) percent);
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // The same host check guards the switch to the end status icon once the animation
                // reaches its target.
                if (!(activity instanceof MeActivity)) {
                    return;
                }
                if (((MeActivity) activity).isFinishing() || ((MeActivity) activity).isDestroyed()) {
                    return;
                }
                ImageLoader.loadDrawable(activity, ResourceIds.ic_wealth_status_end, statusIcon);
            }

        });

        // When showAnimation is false, the animator stays in progressAnimator for
        // setUserVisibleHint to start. Nulling it after start keeps that method from starting it a
        // second time.
        if (showAnimation) {
            progressAnimator.start();
            progressAnimator = null;
        }
    }

    private void updateProgressWidth(int percent) {
        // Values below 10 are drawn as 8% with the mark hidden and the minimum background. For
        // example, 5 gives 8% of the dp_194 dimension, and 50 gives half of it.
        if (percent < 10) {
            percent = 8;
            progressMark.setVisibility(View.INVISIBLE);
            progressBar.setBackgroundResource(ResourceIds.bg_wealth_progress_min);
        } else {
            progressMark.setVisibility(View.VISIBLE);
            progressBar.setBackgroundResource(ResourceIds.bg_wealth_progress);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        params.width = (int) (getResources().getDimension(DimenRes.dp_194) * (percent / 100f));
        progressBar.setLayoutParams(params);
    }

    @Override
    protected void initListener() {
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay reads detailText's visibility before detailText is flipped, so both
                // end in the same state. Swapping these two lines would leave them opposite.
                overlay.setVisibility(detailText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                detailText.setVisibility(detailText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay only closes an open detail; it never opens one.
                if (detailText.getVisibility() == View.VISIBLE) {
                    detailText.setVisibility(View.GONE);
                    overlay.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            // A missing flag defaults to false, which selects the deferred start.
            showAnimation = getArguments().getBoolean("showAni", false);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_wallet;
    }

    @Override
    protected void initData() {
        // Any exception while filling the page is printed. The views then keep the defaults set in
        // initView.
        try {
            updateUserInfo();
            loadWealthItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViewModel() {
    }

    @Override
    protected void initView() {
        toggleButton = (ImageView) findView(IdRes2.iv_wealth_toggle);
        percentText = (TextView) findView(IdRes2.tv_wealth_percent);
        percentText.setTypeface(FontUtils.getTypeface());
        avatarImage = (ImageView) findView(IdRes2.iv_wealth_avatar);
        levelIcon = (ImageView) findView(IdRes2.iv_wealth_level);
        statusIcon = (ImageView) findView(IdRes2.iv_wealth_status);
        levelText = (TextView) findView(IdRes2.tv_wealth_level);//经验等级
        nextLevelIcon = (ImageView) findView(IdRes2.iv_wealth_next_level);//下一个经验等级图标
        tipText = (TextView) findView(IdRes2.tv_wealth_tip);//还需多少经验等级
        progressLayout = (RelativeLayout) findView(IdRes2.rl_wealth_progress);
        progressMark = (ImageView) findView(IdRes2.iv_wealth_progress_mark);//进度标
        progressBar = (RelativeLayout) findView(IdRes2.rl_wealth_progress_bar);//进度条
        detailText = (TextView) findView(IdRes2.tv_wealth_detail);
        overlay = findView(IdRes2.v_wealth_overlay);
        recyclerView = (RecyclerView) findView(IdRes2.rv_wealth_items);//功能列表
        // Three columns, with vertical scrolling turned off in the layout manager.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        descAdapter = new WalletDescAdapter(new ArrayList<>());
        recyclerView.setAdapter(descAdapter);

        // Start state before data arrives: end status icon, an 8% bar with the minimum background,
        // and "0%" text.
        ImageLoader.loadDrawable(activity, ResourceIds.ic_wealth_status_end, statusIcon);
        updateProgressWidth(8);
        progressBar.setBackgroundResource(ResourceIds.bg_wealth_progress_min);
        percentText.setText("0%");
    }

    @Override
    protected void initRootView(View parentView) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Applies only in deferred mode: the first visible call starts the pending animator and
        // clears it.
        if (!showAnimation) {
            if (isVisibleToUser && progressAnimator != null) {
                progressAnimator.start();
                progressAnimator = null;
            }
        }
    }
}
