package com.lorleno.sports.qmty.ui.detail.activity;

import android.widget.RelativeLayout;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.CommonFragmentLeakStateAdapter;
import com.lorleno.sports.qmty.ui.detail.fragment.MatchLiveChatFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.TennisMatchStatisticsFragment;

import features.MatchFeatureFlags;

import res.IdRes2;
import res.LayoutRes2;
import res.StringIds;

/**
 * Tennis match detail (sport 5): the shared match detail with the live chat tab and the statistics tab.
 */
public class OnboardingActivity extends BaseMatchActivity {

    @Override
    public int getSportType() {
        return 5;
    }

    @Override
    protected void initTabFragments() {
        tabTitles.clear();
        pagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), tabTitles);
        if (MatchFeatureFlags.isLiveChatTabEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringIds.tab_live_chat));
            pagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()), liveRoomParams));
        }
        tabTitles.add("统计");
        pagerAdapter.addFragment(TennisMatchStatisticsFragment.newInstance(match));
    }

    @Override
    protected int getHeaderLayoutRes() {
        return LayoutRes2.header_football;
    }

    @Override
    protected int getHeaderImageRes() {
        return 0;
    }

    @Override
    protected RelativeLayout getPlayerLayout() {
        return (RelativeLayout) findViewById(IdRes2.player_layout);
    }
}
