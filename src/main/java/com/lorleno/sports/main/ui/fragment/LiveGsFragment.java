/*
 * Hosts two pages in a ViewPager: a GsFragment for the match id taken from the arguments, and a
 * GsRecordFragment, with a tab selector above them. The selector and the pager are kept in step in
 * both directions: a tab click moves the pager, and a page change updates the selector. matchId is
 * read in initViewModel, so that method must run before initView builds the pages.
 */
package com.lorleno.sports.main.ui.fragment;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.HapticFeedback;

import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.main.databinding.TqBinding;

import java.util.ArrayList;
import java.util.List;

import app.labels.TabRes;

public class LiveGsFragment extends BaseFragment {

    private TqBinding binding;
    private String matchId;

    /**
     * The id is stored under match_id in the arguments bundle, and initViewModel reads it back
     * from there.
     */
    public static LiveGsFragment newInstance(String matchId) {
        LiveGsFragment fragment = new LiveGsFragment();
        Bundle arg = new Bundle();
        arg.putString("match_id", matchId);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View createView() {
        binding = TqBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void observeData() {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        Bundle arg = getArguments();
        if (arg != null) {
            // Without arguments matchId stays null, and GsFragment is then created with null.
            matchId = arg.getString("match_id");
        }
    }

    // 点击选项切换页面
    private void onTabSelected(int index) {
        binding.pager.setCurrentItem(index);
    }

    @Override
    protected void initView() {
        binding.selector.setItems(TabRes.GS_TAB_TITLE, "记录");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GsFragment.newInstance(matchId));
        fragments.add(GsRecordFragment.newInstance());
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
        binding.pager.setAdapter(adapter);
        // The limit equals the page count of 2, so neither page is destroyed while the other is
        // shown.
        binding.pager.setOffscreenPageLimit(fragments.size());
        binding.pager.setCurrentItem(0);
        binding.selector.setSelectItemNoAction(0);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selector in step with swipes. Only a page that is an
                // AnchorRankDayWeekFragment is reloaded, with type 0 on page 0 and type 1 on any
                // other page. Exceptions from the cast or the calls are printed and ignored.
                binding.selector.setSelectItemNoAction(position);
                try {
                    Fragment fragment = fragments.get(position);
                    if (fragment != null) {
                        if (fragment instanceof AnchorRankDayWeekFragment) {
                            if (position == 0) {
                                ((AnchorRankDayWeekFragment) fragment).setType(0);
                                ((AnchorRankDayWeekFragment) fragment).loadData(true);
                            } else {
                                ((AnchorRankDayWeekFragment) fragment).setType(1);
                                ((AnchorRankDayWeekFragment) fragment).loadData(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // 设置选项的点击事件
        binding.selector.setOnItemClickListener(this::onTabSelected);

        HapticFeedback.INSTANCE.register(binding.selector);
    }

    /**
     * Serves the prebuilt fragments from the list built in initView. The list reference is stored,
     * not copied, so its order and size define the pages.
     */
    private static class FragmentTabAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments;

        public FragmentTabAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when a page's fragment is not already in the
            // manager, so each instance in the list is added the first time its page is needed.
            return fragments.get(position);
        }
    }
}
