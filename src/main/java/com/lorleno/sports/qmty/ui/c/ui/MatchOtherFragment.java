/*
 * Hosts tennis and baseball index pages in a pager whose pages are chosen by feature flags, with a
 * tab strip, a toggle icon and a hot icon for moving between them. Each switch sets
 * currentSportType (5 tennis, 3 baseball), moves the pager, swaps the hot icon image and posts 1
 * or 2 on "KEY_MATCH_BASE_TENNIS". autoSwitchRunnable runs on the lifecycle handler 5 seconds
 * after each tab selection or reset; it fades the tab strip out and slides the hot icon in, and
 * resetAutoSwitch reverses that and restarts the timer. initView must run before initData and
 * initListener, because they use the views and the handler it sets up.
 */
package com.lorleno.sports.qmty.ui.c.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.utils.CollectionUtils;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.common.widget.viewpager.NoScrollViewPager;
import com.lorleno.sports.qmty.ui.c.ui.baseball.BaseballIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.tennis.TennisIndexFragment;
import com.lorleno.sports.qmty.ui.j.activity.EventListActivity;
import com.lorleno.sports.qmty.ui.match.widget.MatchTennisBaseBallTab;

import app.core.prefs.DebouncedClickListener;
import app.core.prefs.FadeUtils;
import app.core.prefs.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

import features.BasketFeatureFlags;
import app.common.HapticFeedback;
import filter.FilterConfigStore;

import resources.DrawableRes2;
import resources.IdRes2;
import resources.LayoutRes2;

public class MatchOtherFragment extends BaseFragment {

    /**
     * Pages are only changed from code, with setCurrentItem(index, false), so the change happens
     * without a smooth-scroll animation.
     */
    private NoScrollViewPager viewPager;

    /**
     * Shows the tennis or baseball drawable. It is visible while the tab strip is faded out, and
     * it is hidden when no page is enabled.
     */
    private ImageView hotIcon;

    /**
     * Faded out by autoSwitchRunnable and faded back in by resetAutoSwitch, each over 400 ms.
     */
    protected MatchTennisBaseBallTab matchTab;

    private ImageView toggleIcon;

    // 自动切换时间
    private int autoSwitchDelay = 5 * 1000;

    // 页面列表
    private List<Fragment> fragments = new ArrayList<>();

    // 当前体育类型 1足球 2篮球 3棒球 5网球 等
    private int currentSportType = 5;

    /**
     * Schedules autoSwitchRunnable. Its pending callbacks are cleared in onDestroy.
     */
    protected LifecycleHandler handler;

    // 延时收起标签栏并显示图标
    private final Runnable autoSwitchRunnable = new Runnable() {
        // Collapses the tab strip and shows the hot icon. setIconVisible returns early if the icon
        // is already visible, so a repeated run does not restart its animation.
        @Override
        public void run() {
            FadeUtils.fadeOut(matchTab, 400L, currentSportType);
            setIconVisible(true);
        }
    };

    public static MatchOtherFragment newInstance() {
        return new MatchOtherFragment();
    }

    @Override
    protected void initData() {
        // Tennis is added before baseball, so tennis is at index 0 whenever it is enabled.
        // Baseball is at index 1 with tennis enabled and at index 0 without it; for example,
        // baseball alone gives [baseball].
        if (BasketFeatureFlags.isTennisEnabled()) {
            fragments.add(TennisIndexFragment.newInstance());
        }

        if (BasketFeatureFlags.isBaseballEnabled()) {
            fragments.add(BaseballIndexFragment.newInstance());
        }

        // 1. 网球与棒球全开，网球优先
        if (BasketFeatureFlags.isTennisEnabled() && BasketFeatureFlags.isBaseballEnabled()) {
            // 1 means tennis, which matches the default currentSportType of 5, so that field is
            // left unchanged here.
            LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);

            showTennisIcon();
            // 2. 只有网球
        } else if (BasketFeatureFlags.isTennisEnabled()) {
            LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);

            showTennisIcon();
            // 3. 只有棒球
        } else if (BasketFeatureFlags.isBaseballEnabled()) {
            // With baseball alone, the sport type becomes 3 so that the toggle and fade calls act
            // as baseball.
            LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(2);
            currentSportType = 3;

            showBaseballIcon();
        }

        // With both flags off the pager is empty, and the hot icon is hidden without an image
        // being set.
        if (fragments.size() == 0) {
            hotIcon.setVisibility(View.GONE);
        }

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        CommonFragmentStateAdapter fragmentStateAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentStateAdapter);
    }

    @Override
    protected void initListener() {
        matchTab.setOnMatchTabSelectedListener((title, code) -> onMatchTabSelected(title, code));

        hotIcon.setOnClickListener((view) -> onHotIconClick(view));

        // true restarts the auto-hide cycle. false cancels it and restores the hot icon and tab
        // views through ViewUtils.resetView.
        LiveEventBus.get("SCORE_HOT_TENNIS_FLAG", Boolean.class).observe(this, (aBoolean -> onHotTennisFlag(aBoolean)));

        // Every event restarts the auto-hide cycle, whatever Boolean it carries.
        LiveEventBus.get("KEY_BAR_ANIMATION_START", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                resetAutoSwitch();
            }
        });

        // 切换icon点击事件
        toggleIcon.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onMultiClick(View v) {
                // Flips between 3 (baseball) and 5 (tennis) when both pages exist; otherwise it
                // does nothing. Page 0 is tennis and page 1 baseball.
                if (currentSportType == 3 && fragments.size() > 1) {
                    currentSportType = 5;
                    LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);

                    if (fragments.get(0) != null) {
                        viewPager.setCurrentItem(0, false);
                        showTennisIcon();
                    }

                } else if (currentSportType == 5 && fragments.size() > 1) {
                    currentSportType = 3;
                    LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(2);

                    if (fragments.get(1) != null) {
                        viewPager.setCurrentItem(1, false);
                        showBaseballIcon();
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The pager and hot icon are found with findView, while the tab strip and toggle icon are
        // found with findChildView.
        viewPager = (NoScrollViewPager) findView(IdRes2.bs5);
        hotIcon = (ImageView) findView(IdRes2.bs7);

        matchTab = (MatchTennisBaseBallTab) findChildView(IdRes2.bss);

        toggleIcon = (ImageView) findChildView(IdRes2.bsp);

        // Must exist before any timer call; onMatchTabSelected and resetAutoSwitch use it
        // directly.
        handler = new LifecycleHandler(this);
        // 进入就是网球
        MmkvUtils.putInt("KEY_MAIN_TBA_SELECTED_WB", 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending autoSwitchRunnable so it cannot fade views after the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers the three views again on every resume.
        HapticFeedback.INSTANCE.register(toggleIcon, matchTab, hotIcon);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.ryj;
    }

    /**
     * 获取当前视图信息
     */
    public String getCurrentPageTitle() {
        // Returns "" in three cases: the views are not set up yet, the current index has no page
        // (getOrNull gives null), or the page is not a BaseIndexFragment.
        if (viewPager == null) {
            return "";
        }

        int index = viewPager.getCurrentItem();
        Fragment fragment = CollectionUtils.getOrNull(fragments, index);
        if (fragment == null) {
            return "";
        }
        if (fragment instanceof BaseIndexFragment) {
            return ((BaseIndexFragment) fragment).getPageTitle();
        }
        return "";
    }

    /**
     * SEARCH opens EventListActivity and leaves the timer alone. Every other code restarts the
     * timer, saves an all-matches filter and posts the page title. Only the TENNIS_BALL and
     * BASE_BALL codes also move the pager, swap the icon and store 1 or 2 under
     * "KEY_MAIN_TBA_SELECTED_WB".
     */
    private void onMatchTabSelected(String title, int code) {
        if (code == MatchEnum.SEARCH.code) {
            startActivity(new Intent(getActivity(), EventListActivity.class));
        } else {
            // Removing before posting keeps at most one pending runnable, so the 5 s count starts
            // again from this tap.
            handler.removeCallbacks(autoSwitchRunnable);
            handler.postDelayed(autoSwitchRunnable, autoSwitchDelay);
            // Codes other than tennis and baseball keep 5, so the filter is saved under the tennis
            // type.
            int sportType = 5;
            if (code == MatchEnum.TENNIS_BALL.code) {
                currentSportType = 5;
                sportType = 5;
                LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);

                // The tennis page sits at index 0 because it is added first in initData.
                if (fragments.get(0) != null) {
                    viewPager.setCurrentItem(0, false);
                    showTennisIcon();
                }

                MmkvUtils.putInt("KEY_MAIN_TBA_SELECTED_WB", 1);
            } else if (code == MatchEnum.BASE_BALL.code) {
                currentSportType = 3;
                sportType = 3;
                LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(2);

                // For example, both flags on gives index 1, and baseball alone gives index 0.
                int baseballIndex = BasketFeatureFlags.isTennisEnabled() ? 1 : 0;
                // getOrNull returns null for an index with no page, and in that case the pager and
                // icon stay unchanged.
                if (CollectionUtils.getOrNull(fragments, baseballIndex) != null) {
                    viewPager.setCurrentItem(baseballIndex, false);
                    showBaseballIcon();
                }
                MmkvUtils.putInt("KEY_MAIN_TBA_SELECTED_WB", 2);
            }

            // isAll = true replaces the stored filter for sportType with one that shows all
            // matches.
            MatchFilterConfig matchFilterConfig = new MatchFilterConfig();
            matchFilterConfig.isAll = true;
            FilterConfigStore.save(sportType, 1, matchFilterConfig);

            // Posts the title of the page now showing, or "" when getCurrentPageTitle finds none.
            LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(getCurrentPageTitle());
        }
    }

    private void showBaseballIcon() {
        hotIcon.setImageResource(DrawableRes2.rgg);
        hotIcon.setSelected(true);
    }

    /**
     * The visibility checks avoid restarting an animation on a view already in the target state.
     * The icon slides in from the right and slides out toward the right.
     */
    private void setIconVisible(boolean flag) {
        if (flag) {
            if (hotIcon.getVisibility() == View.VISIBLE) {
                return;
            }
            hotIcon.setAnimation(AnimationUtils.makeInAnimation(context, false));
            hotIcon.setVisibility(View.VISIBLE);
        } else {
            if (hotIcon.getVisibility() == View.GONE) {
                return;
            }
            hotIcon.setAnimation(AnimationUtils.makeOutAnimation(context, true));
            hotIcon.setVisibility(View.GONE);
        }
    }

    private void showTennisIcon() {
        hotIcon.setImageResource(DrawableRes2.rgd);
        hotIcon.setSelected(true);
    }

    private void onHotIconClick(View v) {
        resetAutoSwitch();
    }


    /**
     * Shows the tab strip and hides the icon at once, then schedules autoSwitchRunnable to reverse
     * both after autoSwitchDelay.
     */
    private void resetAutoSwitch() {
        setIconVisible(false);
        FadeUtils.fadeIn(matchTab, 400L);
        handler.removeCallbacks(autoSwitchRunnable);
        handler.postDelayed(autoSwitchRunnable, autoSwitchDelay);
    }

    private void onHotTennisFlag(Boolean flag) {
        if (flag) {
            resetAutoSwitch();
        } else {
            handler.removeCallbacks(autoSwitchRunnable);

            ViewUtils viewUtils = ViewUtils.INSTANCE;
            viewUtils.resetView(hotIcon);
            viewUtils.resetView(matchTab);
        }
    }

}
