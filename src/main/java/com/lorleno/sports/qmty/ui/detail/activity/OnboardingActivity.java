package com.lorleno.sports.qmty.ui.detail.activity;

import com.lorleno.sports.qmty.ui.detail.fragment.TennisMatchStatisticsFragment;

/**
 * Tennis match detail (sport 5): the shared match detail with the live chat tab and the statistics tab.
 */
public class OnboardingActivity extends PhoLiActivity {

    @Override
    public int getSportType() {
        return 5;
    }

    @Override
    protected void initTabFragments() {
        super.initTabFragments();
        tabTitles.add("统计");
        pagerAdapter.addFragment(TennisMatchStatisticsFragment.newInstance(match));
    }
}
