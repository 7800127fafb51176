/*
 * Supplies a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with
 * optional per-page titles; only the fragment on the current page is moved to the resumed state.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * description: viewPager的父类适配器（带Tilte）
 **/
public class CommonVpStateAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    /**
     * Optional; null when the two-argument constructor is used, which makes every page title
     * empty.
     */
    private String[] titles;

    public CommonVpStateAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // Pages off screen are held at most at STARTED, so their onResume runs only when they
        // become the current page.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public CommonVpStateAdapter(FragmentManager manager, List<Fragment> fragments, String[] titles) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing, so the pager can be built before data
        // exists.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 设置每个item的标题
     *
     * @param position 下标
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is non-empty, it must have at least as many entries as fragments, or
        // titles[position] throws.
        return titles == null || titles.length == 0 ? "" : titles[position];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // Any exception from restoring saved page state is printed and swallowed, so the pager
            // starts without that state instead of crashing.
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
