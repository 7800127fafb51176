package com.lorleno.sports.qmty.ui.detail.fragment;

import com.lorleno.sports.qmty.data.IndexParams;
import com.lorleno.sports.qmty.data.MatchItemBean;

/**
 * The football match detail's odds tab (指数), in its plainest form (see MatchTeamsFragment).
 */
public class IndexFragment extends MatchTeamsFragment {

    public static IndexFragment newInstance(IndexParams params, MatchItemBean match) {
        return withMatch(new IndexFragment(), match);
    }
}
