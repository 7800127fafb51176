package com.lorleno.sports.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.launcher.entity.LiveRoomParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The live room's rank tab: the anchor's contribution ranks of the day (type 0) and of the week
 * (type 1), one AnchorRankDayWeekFragment each.
 */
public class AnchorRankFragment extends BaseFragment {

    private static final String KEY_ANCHOR_ID = "anchorId";

    public static AnchorRankFragment newInstance(LiveRoomParams roomParams) {
        Bundle args = new Bundle();
        args.putString(KEY_ANCHOR_ID, roomParams == null ? null : roomParams.getAnchorId());
        AnchorRankFragment fragment = new AnchorRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView() {
        String anchorId = getArguments() == null ? null : getArguments().getString(KEY_ANCHOR_ID);
        List<Fragment> pages = new ArrayList<>();
        pages.add(AnchorRankDayWeekFragment.newInstance(anchorId, 0));
        pages.add(AnchorRankDayWeekFragment.newInstance(anchorId, 1));

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(requireContext());
        ViewPager pager = new ViewPager(requireContext());
        pager.setId(View.generateViewId());
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        pager.setAdapter(new CommonFragmentStateAdapter(getChildFragmentManager(), pages,
                Arrays.asList("日榜", "周榜")));
        tabs.setupWithViewPager(pager);
        return root;
    }
}
