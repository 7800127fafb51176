package com.lorleno.sports.main.search.fragment;

import android.os.Bundle;

/**
 * The live search's overall (综合) tab: the matches found, each opening its live room or detail.
 */
public class LiveSearchResultComplexFragment extends LiveSearchResultMatchFragment {

    public static LiveSearchResultComplexFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("search", keyword);
        LiveSearchResultComplexFragment fragment = new LiveSearchResultComplexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void searchAll(String keyword) {
        searchMatches(keyword);
    }
}
