/*
 * Pages a fixed list of fragments in a ViewPager and looks up page titles in TabInfo entries by
 * their position field rather than by list index. As a FragmentStatePagerAdapter, it may destroy
 * pages that are off screen and keep only their saved state.
 */
package com.lorleno.sports.common.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import tab.TabInfo;

public class AnchorHomeStateAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<TabInfo> tabInfos;

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public @NonNull Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // Any exception while restoring saved page state is printed and ignored instead of
            // crashing.
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public @Nullable CharSequence getPageTitle(int position) {
        if (tabInfos == null || tabInfos.size() == 0) {
            return "";
        }
        // The first entry with a matching position wins; no match or no tabs gives an empty title.
        // Example: tabs at positions 0 and 2 leave page 1 without a title.
        for (TabInfo tabInfo : tabInfos) {
            if (tabInfo.position == position) {
                return tabInfo.title;
            }
        }
        return "";
    }

    /**
     * The two lists are stored as passed, so later changes to them show through in the adapter.
     */
    protected AnchorHomeStateAdapter(FragmentManager fm, List<Fragment> fragments, List<TabInfo> tabInfos) {
        super(fm);
        this.fragments = fragments;
        this.tabInfos = tabInfos;
    }
}
