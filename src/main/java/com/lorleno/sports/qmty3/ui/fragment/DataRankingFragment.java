/*
 * Hosts three ranking pages for one league behind a tab bar: team and player pages, plus a map
 * page for CS or a hero page for every other sport. leagueId and sportId are read in readArguments
 * and passed into each page when requestData builds them. The tab layout is then bound to the
 * pager and given its indicator drawables and a select listener.
 */
package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.widget.ScoreInfoTabLayout;
import com.lorleno.sports.common.widget.viewpager.NoScrollViewPager;
import com.lorleno.sports.qmty3.base.BaseESportsFragment;
import com.lorleno.sports.qmty3.ui.adapter.CommonVpStateAdapter;

import java.util.ArrayList;
import java.util.List;

import mh.DrawableRes2;
import mh.IdRes2;
import mh.LayoutIds;

import skin.SkinResources;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.common.HapticFeedback;

/**
 * 数据榜
 */
public class DataRankingFragment extends BaseESportsFragment {

    private NoScrollViewPager viewPager;
    private ScoreInfoTabLayout tabLayout;

    private long leagueId;
    private int sportId;

    public static DataRankingFragment newInstance(long leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        DataRankingFragment fragment = new DataRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle args = getArguments();
        // With no arguments, leagueId and sportId keep their zero defaults, and the pages are
        // built with those values.
        if (args == null) {
            return;
        }
        leagueId = args.getLong("leagueId");
        sportId = args.getInt("sportId");
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.dataRanking;
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void requestData() {
        // Nothing is fetched here; this only builds the pages, and each page loads its own data.
        setupPages();
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initViews() {
        viewPager = (NoScrollViewPager) findView(IdRes2.viewPager);
        tabLayout = (ScoreInfoTabLayout) findView(IdRes2.tabLayout);
    }

    @Override
    protected void onLazyLoad() {

    }

    private void setupPages() {
        List<Fragment> fragments = new ArrayList<>();
        String[] pageTitles;
        // Titles and fragments are matched by index, so both must keep the same order and count.
        // CS swaps the hero page for MapRankingFragment, which takes only leagueId.
        if (sportId == MatchEnum.CS.code) {
            pageTitles = new String[]{"战队榜", "选手榜", "地图榜"};
            fragments.add(CompetitionTeamRankingFragment.newInstance(leagueId, sportId));
            fragments.add(PlayerRankingFragment.newInstance(leagueId, sportId));
            fragments.add(MapRankingFragment.newInstance(leagueId));
        } else {
            pageTitles = new String[]{"战队榜", "选手榜", "英雄榜"};
            fragments.add(CompetitionTeamRankingFragment.newInstance(leagueId, sportId));
            fragments.add(PlayerRankingFragment.newInstance(leagueId, sportId));
            fragments.add(HeroRankingFragment.newInstance(leagueId, sportId));
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        CommonVpStateAdapter pageAdapter = new CommonVpStateAdapter(getChildFragmentManager(),fragments, pageTitles);
        viewPager.setAdapter(pageAdapter);
        // The limit equals the page count (3), so once created, every page stays loaded and keeps
        // its state when tabs change.
        viewPager.setOffscreenPageLimit(fragments.size());

        tabLayout.setViewPager(viewPager);
        tabLayout.setGradientIndicatorDrawable(SkinResources.getDrawable(getContext(), DrawableRes2.tabIndicatorGradient));
        tabLayout.setUnSelectIndicatorDrawable(SkinResources.getDrawable(getContext(), DrawableRes2.tabIndicatorUnselected));
        tabLayout.setSnapOnTabClick(true);
        // Only onTabSelect vibrates. onTabReselect does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                HapticFeedback.INSTANCE.vibrate();
            }
        });
        viewPager.setScroll(false);
    }

}
