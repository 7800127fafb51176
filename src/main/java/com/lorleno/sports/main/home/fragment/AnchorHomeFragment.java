package com.lorleno.sports.main.home.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchors tab of the main screen: one pager tab per feed. Recommended anchors with the
 * banners, all live anchors, hot matches and the hot matches of each sport (jump types 2-5 of
 * HotMatchFragment's section headers, 1 being the live rooms), then the rookie anchors. A feed
 * whose class is not in the build is left out.
 * The main screen's tab-selected event is passed on to the feed on show, under the key that feed
 * observes (the event key followed by its hashCode), with the tab name on "tab_select".
 */
@Route(path = "/LIVE/NewLiveMainFragment")
public class AnchorHomeFragment extends BaseFragment {

    static final String KEY_TAB_SELECTED = "KEY_MAIN_ANCHOR_TAB_SELECTED____";
    static final String TAB_ALL = "全部";
    static final String TAB_ROOKIE = "新秀";
    /** Tab names in order, indexed by HotMatchFragment's jump type (1 = live rooms). */
    static final String[] JUMP_TABS = {null, TAB_ALL, "足球", "篮球", "网球", "棒球"};

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ViewPager pager;

    @Override
    protected int getLayoutId() {
        return R.layout.start2_fragment_anchor_home;
    }

    @Override
    protected void initView() {
        pager = findView(R.id.start2_anchor_pager);
        TabLayout tabs = findView(R.id.start2_anchor_tabs);
        if (fragments.isEmpty()) {
            addTab("推荐", "com.lorleno.sports.main.home.fragment.AnchorRecommendFragment", null);
            Bundle all = new Bundle();
            all.putString("tournamentId", "");
            all.putString("tabName", TAB_ALL);
            all.putBoolean("isShowBottom", true);
            addTab(TAB_ALL, "com.lorleno.sports.main.home.fragment.AnchorLiveFragment", all);
            addTab("热门", "com.lorleno.sports.main.home.fragment.HotMatchFragment", null);
            addTab("足球", "com.lorleno.sports.main.home.fragment.FootballListFragment", null);
            addTab("篮球", "com.lorleno.sports.main.home.fragment.BasketballListFragment", null);
            addTab("网球", "com.lorleno.sports.main.home.fragment.TennisListFragment", null);
            addTab("棒球", "com.lorleno.sports.main.home.fragment.BaseballListFragment", null);
            Bundle rookie = new Bundle();
            rookie.putString("matchType", "14");
            rookie.putString("groupName", TAB_ROOKIE);
            addTab(TAB_ROOKIE, "com.lorleno.sports.main.ui.fragment.AnchorMatchFrament", rookie);
        }
        pager.setAdapter(new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles));
        // every feed keeps its view: AnchorLiveFragment looks its views up once, so a page's view is not made again
        pager.setOffscreenPageLimit(fragments.size());
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                refreshData();
            }
        });
    }

    private void addTab(String title, String className, Bundle args) {
        try {
            Fragment fragment = getChildFragmentManager().getFragmentFactory()
                    .instantiate(requireContext().getClassLoader(), className);
            if (args != null) {
                fragment.setArguments(args);
            }
            fragments.add(fragment);
            titles.add(title);
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        LiveEventBus.get(KEY_TAB_SELECTED, Boolean.class).observe(this, selected -> refreshData());
        LiveEventBus.get("KEY_LiveMainEvent", Integer.class).observe(this, jumpType -> {
            if (jumpType != null && jumpType > 0 && jumpType < JUMP_TABS.length) {
                selectTab(JUMP_TABS[jumpType]);
            }
        });
        LiveEventBus.get("switch_tab_event", String.class).observe(this, this::selectTab);
        LiveEventBus.get("switch_tab_event_rookie", String.class).observe(this, s -> selectTab(TAB_ROOKIE));
    }

    /**
     * Selects the tab of that name; an unknown name leaves the selection as it is.
     */
    void selectTab(String title) {
        int index = titles.indexOf(title);
        if (pager != null && index >= 0) {
            pager.setCurrentItem(index);
        }
    }

    /**
     * Asks the shown feed to go back to its top and load again.
     */
    public void refreshData() {
        if (pager == null || fragments.isEmpty()) {
            return;
        }
        int index = pager.getCurrentItem();
        LiveEventBus.get(KEY_TAB_SELECTED + fragments.get(index).hashCode(), Boolean.class).post(true);
        LiveEventBus.get("tab_select", String.class).post(titles.get(index));
    }
}
