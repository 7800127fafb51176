package com.lorleno.sports.qmty.ui.detail.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.qmty.data.IndexParams;
import com.lorleno.sports.qmty.data.MatchItemBean;
import com.lorleno.sports.qmty.ui.detail.adapter.IndexPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The football match detail's odds tab (指数): a page per odds type (handicap, totals, 1X2), each
 * listing every book's odds of the match (IndexSubFragment).
 */
public class IndexFragment extends Fragment {

    public static IndexFragment newInstance(IndexParams params, MatchItemBean match) {
        if (match != null) {
            params.setHostName(match.getHostTeamName());
            params.setGuestName(match.getGuestTeamName());
        }
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IndexParams params = (IndexParams) requireArguments().getSerializable("params");
        List<Fragment> pages = new ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            pages.add(IndexSubFragment.newInstance(params, type));
        }
        ViewPager pager = new ViewPager(inflater.getContext());
        pager.setId(View.generateViewId());
        PagerTabStrip strip = new PagerTabStrip(inflater.getContext());
        ViewPager.LayoutParams stripParams = new ViewPager.LayoutParams();
        stripParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        stripParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        stripParams.gravity = Gravity.TOP;
        pager.addView(strip, stripParams);
        pager.setAdapter(new IndexPagerAdapter(getChildFragmentManager(), pages, Arrays.asList("亚盘", "大小球", "欧赔")));
        return pager;
    }
}
