package com.lorleno.sports.qmty.ui.c.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import model.AttentionCountEvent;

/**
 * A sport's score page: a tab strip over the sport's score lists (all, going, schedule, results,
 * followed...). Subclasses give the lists and their titles in the same order.
 */
public abstract class BaseIndexFragment extends BaseFragment {
    protected SlidingTabLayout tabLayout;
    protected ViewPager viewPager;
    protected final List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    protected abstract List<BaseScoreListFragment> createFragments();

    protected abstract List<String> getTabTitles();

    /** False hides the whole page. */
    protected boolean isFeatureEnabled() {
        return true;
    }

    protected int getSportType() {
        return 1;
    }

    /** The tab shown first; its position is clamped to the lists that exist. */
    protected int getDefaultTab() {
        return 0;
    }

    protected int getTabCount() {
        return titles.size();
    }

    protected int getPageLimit() {
        return 1;
    }

    protected boolean hasFilter() {
        return true;
    }

    protected boolean isWithoutHotTab() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score_index;
    }

    @Override
    protected void initView() {
        tabLayout = findView(R.id.tab_layout);
        viewPager = findView(R.id.view_pager);
        if (!isFeatureEnabled()) {
            getView().setVisibility(View.GONE);
            return;
        }
        fragments.clear();
        fragments.addAll(createFragments());
        titles = getTabTitles();
        viewPager.setAdapter(new CommonFragmentStateAdapter(getChildFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(Math.max(1, getPageLimit()));
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        if (!fragments.isEmpty()) {
            tabLayout.setCurrentTab(Math.min(Math.max(getDefaultTab(), 0), fragments.size() - 1));
        }
        LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).observe(this, this::showFollowCount);
    }

    /** The 关注 tab's badge: how many matches its followed list (of this sport and league) holds. */
    private void showFollowCount(AttentionCountEvent event) {
        int i = titles.indexOf("关注");
        BaseScoreListFragment followed = i < 0 ? null : (BaseScoreListFragment) fragments.get(i);
        if (followed == null || followed.getSportType() != event.getSportType() || followed.getLeagueId() != event.getLeagueId()) {
            return;
        }
        if (event.getCount() > 0) {
            tabLayout.showMsg(i, event.getCount());
        } else {
            tabLayout.hideMsg(i);
        }
    }

    /** The sport and the selected tab, e.g. "完整". */
    public String getTitle() {
        return getTabName();
    }

    public String getTabName() {
        if (viewPager == null || titles.isEmpty()) {
            return "";
        }
        int current = viewPager.getCurrentItem();
        return current < titles.size() ? titles.get(current) : "";
    }

    public String getCurrentLeagueName() {
        return getTitle();
    }

    /** The score list on screen, or null before the pages exist. */
    public Fragment getListFragment() {
        if (viewPager == null || fragments.isEmpty()) {
            return null;
        }
        return fragments.get(Math.min(viewPager.getCurrentItem(), fragments.size() - 1));
    }

    /** True when the score list on screen has no rows. */
    public boolean isListEmpty() {
        Fragment fragment = getListFragment();
        return !(fragment instanceof BaseScoreListFragment) || ((BaseScoreListFragment) fragment).isListEmpty();
    }

    /** Reloads the list on screen without the loading view. */
    public void refreshContent() {
        Fragment fragment = getListFragment();
        if (fragment instanceof BaseScoreListFragment) {
            ((BaseScoreListFragment) fragment).refreshWithoutLoading();
        }
    }

    /** The view a first-run guide points at: the tab strip. */
    public View getGuideView() {
        return tabLayout;
    }
}
