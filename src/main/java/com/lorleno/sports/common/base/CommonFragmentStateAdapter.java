package com.lorleno.sports.common.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager adapter over a list of fragments, with optional tab titles. It keeps the caller's
 * lists, so fragments or titles added to them show after notifyDataSetChanged().
 */
public class CommonFragmentStateAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private List<String> titles;

    public CommonFragmentStateAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        this(fm, fragments, null);
    }

    @SuppressWarnings("unchecked")
    public CommonFragmentStateAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments,
            List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments == null ? new ArrayList<>() : (List<Fragment>) fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }
}
