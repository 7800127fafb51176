/*
 * Hosts two recent-match pages for a league behind two TextView tabs. initView finds the views and
 * sets the first tab's background as selected. loadData builds the pager with two
 * CompetetionTeamRecentMatchFragment instances, flag true first and false second, and then marks
 * tab one selected with matching text colors. Tab listeners are attached only in setupViewPager,
 * so the tabs cannot react before the pager has an adapter. Each tab click vibrates, switches the
 * page and restyles both tabs.
 */
package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorleno.sports.common.widget.viewpager.NoScrollViewPager;
import com.lorleno.sports.qmty3.base.BaseESportsFragment;
import com.lorleno.sports.qmty3.ui.adapter.CommonVpStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.common.HapticFeedback;

import res.ColorIds;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

import skin.ResourceUtils;

public class CompetetionTeamMatchFragment extends BaseESportsFragment {

    private int leagueId;//赛事ID
    private int sportId;

    private TextView tab1View;
    private TextView tab2View;

    private NoScrollViewPager viewPager;


    public static CompetetionTeamMatchFragment newInstance(int leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        CompetetionTeamMatchFragment fragment = new CompetetionTeamMatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initObservers() {

    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_team_match;
    }

    @Override
    protected void loadData() {
        // The pager is set up before the tab state. It needs the views found in initView.
        setupViewPager();
        tab1View.setSelected(true);
        tab2View.setSelected(false);
        tab1View.setTextColor(getResources().getColor(ColorIds.white));
        tab2View.setTextColor(getResources().getColor(ColorIds.color_959db0));
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initView() {
        tab1View = findView(IdRes2.tv_tab_first);
        tab2View = findView(IdRes2.tv_tab_second);
        viewPager = findView(IdRes2.view_pager);
        // Only the backgrounds are set here. Text colors and the selected state come later in
        // loadData.
        tab1View.setBackground(ResourceUtils.getDrawable(context,DrawableRes.bg_tab_selected));
        tab2View.setBackground(ResourceUtils.getDrawable(context,DrawableRes.bg_tab_normal));
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Page 0 uses flag true and page 1 uses flag false, matching tab one and tab two.
        fragments.add(CompetetionTeamRecentMatchFragment.newInstance(leagueId,sportId,true));
        fragments.add(CompetetionTeamRecentMatchFragment.newInstance(leagueId,sportId,false));

        // The child fragment manager is used because these pages are nested inside this fragment.
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(),
                fragments));
        // The offscreen limit equals the page count, here 2, so both pages stay alive while
        // switching.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Scrolling is set off on the NoScrollViewPager, so the tab handlers below are what change
        // pages.
        viewPager.setScroll(false);
        tab1View.setOnClickListener(this::onTab1Click);
        tab2View.setOnClickListener(this::onTab2Click);
    }

    /**
     * The two tab handlers mirror each other. Selected state, background and text color must
     * change together for both tabs, and the colors must also match those set in loadData.
     */
    private void onTab1Click(View view){
        HapticFeedback.INSTANCE.vibrate();
        viewPager.setCurrentItem(0);
        tab1View.setSelected(true);
        tab2View.setSelected(false);
        tab1View.setBackground(ResourceUtils.getDrawable(context,DrawableRes.bg_tab_selected));
        tab2View.setBackground(ResourceUtils.getDrawable(context,DrawableRes.bg_tab_normal));

        tab1View.setTextColor(getResources().getColor(ColorIds.white));
        tab2View.setTextColor(getResources().getColor(ColorIds.color_959db0));
    }
    private void onTab2Click(View view){
        HapticFeedback.INSTANCE.vibrate();
        tab1View.setBackground(ResourceUtils.getDrawable(context,DrawableRes.bg_tab_normal));
        tab2View.setBackground(ResourceUtils.getDrawable(context,DrawableRes.bg_tab_selected));
        viewPager.setCurrentItem(1);
        tab1View.setSelected(false);
        tab2View.setSelected(true);

        tab1View.setTextColor(getResources().getColor(ColorIds.color_959db0));
        tab2View.setTextColor(getResources().getColor(ColorIds.white));

    }
}
