package com.lorleno.sports.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A CommonFragmentStateAdapter that starts empty, with only its titles; pages are added with
 * addFragment().
 */
public class CommonFragmentLeakStateAdapter extends CommonFragmentStateAdapter {

    public CommonFragmentLeakStateAdapter(@NonNull FragmentManager fm, List<String> titles) {
        super(fm, new ArrayList<>(), titles);
    }
}
