package com.lorleno.sports.qmty.ui.c.ui.tennis;

import com.lorleno.sports.qmty.ui.c.ui.BaseIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

/** The tennis score page: going, schedule and result lists. */
public class TennisIndexFragment extends BaseIndexFragment {

    public static TennisIndexFragment newInstance() {
        return new TennisIndexFragment();
    }

    @Override
    protected List<BaseScoreListFragment> createFragments() {
        List<BaseScoreListFragment> list = new ArrayList<>();
        list.add(GoingTennisFragment.newInstance(1));
        list.add(OtherTennisFragment.newInstance(2));
        list.add(OtherTennisFragment.newInstance(3));
        return list;
    }

    @Override
    protected List<String> getTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("进行中");
        titles.add("赛程");
        titles.add("赛果");
        return titles;
    }

    @Override
    protected int getSportType() {
        return 5;
    }

    @Override
    public String getTitle() {
        return "网球-" + super.getTitle();
    }
}
