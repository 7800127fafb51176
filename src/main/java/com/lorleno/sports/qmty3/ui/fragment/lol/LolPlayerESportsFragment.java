package com.lorleno.sports.qmty3.ui.fragment.lol;

import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.qmty3.ui.fragment.dota.DotaPlayerESportsFragment;

/** The players tab of a LOL match: the same player lines as DOTA's, for the LOL match. */
public class LolPlayerESportsFragment extends DotaPlayerESportsFragment {

    public static LolPlayerESportsFragment newInstance(MatchInfo matchInfo) {
        return withMatch(new LolPlayerESportsFragment(), matchInfo);
    }
}
