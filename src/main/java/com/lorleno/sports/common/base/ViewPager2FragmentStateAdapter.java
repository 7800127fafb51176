package com.lorleno.sports.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * A ViewPager2 adapter over a list of fragments.
 */
public class ViewPager2FragmentStateAdapter extends FragmentStateAdapter {

    private final List<? extends Fragment> fragments;

    public ViewPager2FragmentStateAdapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
