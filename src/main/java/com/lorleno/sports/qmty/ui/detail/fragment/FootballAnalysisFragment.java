package com.lorleno.sports.qmty.ui.detail.fragment;

import com.lorleno.sports.qmty.data.MatchItemBean;

/**
 * The football match detail's analysis tab (分析), in its plainest form (see MatchTeamsFragment).
 */
public class FootballAnalysisFragment extends MatchTeamsFragment {

    public static FootballAnalysisFragment newInstance(MatchItemBean match) {
        return withMatch(new FootballAnalysisFragment(), match);
    }
}
