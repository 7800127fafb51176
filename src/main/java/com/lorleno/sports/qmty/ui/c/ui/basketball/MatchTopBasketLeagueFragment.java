package com.lorleno.sports.qmty.ui.c.ui.basketball;

import com.lorleno.sports.qmty.ui.c.ui.BaseIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

/** The basketball tab of the match home: all, going, schedule and result lists. */
public class MatchTopBasketLeagueFragment extends BaseIndexFragment {
    private static final String[] TITLES = {"完整", "进行中", "赛程", "赛果"};

    public static MatchTopBasketLeagueFragment newInstance() {
        return new MatchTopBasketLeagueFragment();
    }

    @Override
    protected List<BaseScoreListFragment> createFragments() {
        List<BaseScoreListFragment> list = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            list.add(BasketballScoreFragment.newInstance(i));
        }
        return list;
    }

    @Override
    protected List<String> getTabTitles() {
        List<String> titles = new ArrayList<>();
        for (String title : TITLES) {
            titles.add(title);
        }
        return titles;
    }

    @Override
    protected int getSportType() {
        return 2;
    }

    @Override
    public String getTitle() {
        return "篮球-" + super.getTitle();
    }
}
