/*
 * Hosts the community lists as pages of a ViewPager, with a sliding tab strip and an entry button.
 * The pages are built in setupViewPager, and which pages appear depends on two ReviewSwitch flags.
 * Selecting a page calls that list's initData, so every page switch shows progress and reloads it.
 * A tap on the entry layout goes to LoginHelper.open, and any exception it throws is printed.
 */
package com.lorleno.sports.qmty1.ui.community.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;

import app.util.LoginHelper;

import java.util.ArrayList;

import review.ReviewSwitch;

import res.IdRes2;
import res.LayoutRes;

import app.common.HapticFeedback;

public class CommunityHomeFragment extends BaseRefreshFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CommonFragmentStateAdapter pagerAdapter;
    private RelativeLayout entryLayout;

    /**
     * Titles and fragments are appended in pairs, so index i in one list matches index i in the
     * other.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    public static CommunityHomeFragment newInstance() {
        return new CommunityHomeFragment();
    }

    @Override
    protected void initListener() {
        setClickListeners();
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    public boolean needRefresh() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_community_home;
    }

    @Override
    public void initView() {
        // bindViews looks up the tab layout and pager, builds the pages, and then binds
        // entryLayout, which setClickListeners uses.
        bindViews();
    }

    private void setClickListeners() {
        entryLayout.setOnClickListener(view -> onEntryClick(view));
    }

    private void bindViews() {
        tabLayout = findViewByIdSafe(IdRes2.tab_layout);

        viewPager = findViewByIdSafe(IdRes2.view_pager);
        setupViewPager();

        entryLayout = findViewByIdSafe(IdRes2.entry_layout);
    }

    private void setupViewPager() {
        // Each tab is added only when its switch is on; with both on, the hot list is page 0 and
        // the follow list page 1.
        if (ReviewSwitch.isHotEnabled()) {
            titles.add("热门");
            fragments.add(CommunityHotFragmentNew.newInstance());
        }

        if (ReviewSwitch.isFollowEnabled()) {
            titles.add("关注");
            fragments.add(CommunityFollowFragment.newInstance());
        }
        pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so with two tabs both lists stay alive while
        // the other is shown.
        viewPager.setOffscreenPageLimit(fragments.size());

        // The tab strip needs the pager's adapter already set and one title per page, which the
        // paired lists above provide.
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Guards against a position outside the built page list.
                if (position >= fragments.size()) {
                    return;
                }
                Fragment fragment = fragments.get(position);
                CommunityBaseFragment subFragmnet = null;
                if (fragment instanceof CommunityHotFragmentNew) {
                    subFragmnet = (CommunityHotFragmentNew) fragment;
                } else if (fragment instanceof CommunityFollowFragment) {
                    subFragmnet = (CommunityFollowFragment) fragment;
                } else {
                    return;
                }
                // Runs the list's full first-load path (progress, reload, admin footer check) on
                // every selection, not only the first one.
                subFragmnet.initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        HapticFeedback.INSTANCE.register(tabLayout);
    }

    @Override
    protected void initData() {
    }

    private void onEntryClick(View v) {
        try {
            LoginHelper.open(getContext(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
