/*
 * Hosts a player's statistics as three swipeable tabs, total, league and cup, each a
 * DataSubTotalFragment built with a different view-model class and the same player id. newInstance
 * stores the id in the arguments, and initView reads it back, builds the title and page lists and
 * wires them into the ViewPager and SlidingTabLayout.
 */
package com.lorleno.sports.qmty1.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.qmty1.ui.profile.presenter.DataCupVM;
import com.lorleno.sports.qmty1.ui.profile.presenter.DataLeagueVM;
import com.lorleno.sports.qmty1.ui.profile.presenter.DataTotalVM;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

/**
 * 数据
 * */
public class DataFragment extends BaseFragment {

    private String playerId;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Index i here labels page i in fragments, so both lists must be appended in the same order
     * and to the same length.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public static DataFragment newInstance(String playerId) {
        DataFragment fragment = new DataFragment();
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_data;
    }

    @Override
    protected void onRootViewCreated(View rootView) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        Bundle arguments = getArguments();
        if (arguments == null)
            arguments = new Bundle();
        // A missing arguments bundle or playerId key leaves playerId as "", which is then passed
        // to all three tabs.
        playerId = arguments.getString("playerId", "");

        tabLayout = findView(IdRes2.tab_layout);
        viewPager = findView(IdRes2.view_pager);

        titles.add(ResourceUtils.getString(StringRes.data_tab_total));
        titles.add(ResourceUtils.getString(StringRes.data_tab_league));
        titles.add(ResourceUtils.getString(StringRes.data_tab_cup));

        fragments.add(DataSubTotalFragment.newInstance(DataTotalVM.class, playerId));
        fragments.add(DataSubTotalFragment.newInstance(DataLeagueVM.class, playerId));
        fragments.add(DataSubTotalFragment.newInstance(DataCupVM.class, playerId));

        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count, here 3, keeps all tabs alive once created, so switching
        // between them does not rebuild their pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);
    }
}
