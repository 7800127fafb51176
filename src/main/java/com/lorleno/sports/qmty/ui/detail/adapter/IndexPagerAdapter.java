/*
 * Supplies a fixed list of sub-fragments and their tab titles to a ViewPager, copying each page's
 * title into that fragment's arguments when the page is requested.
 */
package com.lorleno.sports.qmty.ui.detail.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorleno.sports.qmty.ui.detail.fragment.IndexSubFragment;

import java.util.List;

public class IndexPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Both lists are kept by reference; titles must be at least as long as fragments, since
     * getCount uses only the fragment list.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public IndexPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Every fragment must be an IndexSubFragment whose arguments bundle already exists, or the
        // cast or putString fails.
        IndexSubFragment fragment = (IndexSubFragment) fragments.get(position);
        fragment.getArguments().putString("title", titles.get(position));
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
