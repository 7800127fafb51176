/*
 * A FragmentPagerAdapter whose pages are exactly the fragments in a list given by the caller. The
 * count and page lookups both read that list directly.
 */
package com.lorleno.sports1.app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import javax.annotation.Nonnull;

public class MainVpAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is stored by reference, not copied. Changing it afterwards changes
     * getCount, and the pager needs notifyDataSetChanged to see it.
     */
    private List<Fragment> fragments;

    /**
     * Only delegates; FragmentPagerAdapter detaches the fragment rather than destroying it.
     */
    @Override
    public void destroyItem(@Nonnull ViewGroup container, int position, @Nonnull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list; the pager only asks
        // for positions below getCount.
        return fragments.get(position);
    }

    /**
     * Protected: only this package or subclasses can build it.
     */
    protected MainVpAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
}
