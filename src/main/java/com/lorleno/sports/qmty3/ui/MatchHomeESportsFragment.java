package com.lorleno.sports.qmty3.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.qmty3.ui.activity.CreateMomentActivity;
import com.lorleno.sports.qmty3.ui.fragment.MatchListESportsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-sports page of the matches tab: a game strip (DOTA, LOL, CS, KOG) over the selected
 * game's match lists by status (going, schedule, results, followed), each a
 * MatchListESportsFragment. The matches tab's filter button (MATCH_MATCH_FILTER) opens the
 * selected game's league filter for today.
 */
public class MatchHomeESportsFragment extends BaseFragment {

    private static final MatchEnum[] GAMES = {MatchEnum.DOTA, MatchEnum.LOL, MatchEnum.CS, MatchEnum.KOG};
    private static final String[] STATUS_TITLES = {"进行中", "赛程", "赛果", "关注"};
    /** MatchListESportsFragment's list types: 2 going, 1 schedule, 3 results, 4 followed. */
    private static final int[] STATUS_TYPES = {2, 1, 3, 4};

    private SegmentTabLayout gameTabs;
    private SlidingTabLayout statusTabs;
    private ViewPager viewPager;
    private int gameIndex;

    @Override
    protected View createView() {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        gameTabs = (SegmentTabLayout) android.view.LayoutInflater.from(requireContext()).inflate(com.lorleno.sports.R.layout.qmty3_esports_game_tabs, root, false);
        statusTabs = (SlidingTabLayout) android.view.LayoutInflater.from(requireContext()).inflate(com.lorleno.sports.R.layout.qmty3_esports_status_tabs, root, false);
        viewPager = new ViewPager(requireContext());
        viewPager.setId(View.generateViewId());
        int tabHeight = (int) (40 * getResources().getDisplayMetrics().density);
        root.addView(gameTabs, new LinearLayout.LayoutParams(-1, tabHeight));
        root.addView(statusTabs, new LinearLayout.LayoutParams(-1, tabHeight));
        root.addView(viewPager, new LinearLayout.LayoutParams(-1, 0, 1f));
        return root;
    }

    @Override
    protected void initView() {
        String[] names = new String[GAMES.length];
        for (int i = 0; i < GAMES.length; i++) {
            names[i] = GAMES[i].desc;
        }
        gameTabs.setTabData(names);
        gameTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showGame(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        showGame(0);
        LiveEventBus.get("MATCH_MATCH_FILTER", String.class).observe(getViewLifecycleOwner(),
                ignored -> CreateMomentActivity.start(getActivity(), GAMES[gameIndex].code, null));
    }

    /** Puts the status lists of one game in the pager. */
    private void showGame(int index) {
        gameIndex = index;
        List<Fragment> fragments = new ArrayList<>();
        for (int type : STATUS_TYPES) {
            fragments.add(MatchListESportsFragment.newInstance(GAMES[index].code, type, -1));
        }
        viewPager.setAdapter(new CommonFragmentStateAdapter(getChildFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(1);
        statusTabs.setViewPager(viewPager, STATUS_TITLES);
    }

    /** The game and the list on screen, e.g. "DOTA2-赛程". */
    public String getCurrentLeagueName() {
        if (viewPager == null) {
            return "";
        }
        return GAMES[gameIndex].desc + "-" + STATUS_TITLES[viewPager.getCurrentItem()];
    }
}
