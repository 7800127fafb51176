package com.lorleno.sports.qmty.ui.detail.fragment;

/**
 * The general tab (概况) of a football player's page, in its plainest form (see
 * BasketballPlayerGernalFragment).
 */
public class FootballPlayerGernalFragment extends BasketballPlayerGernalFragment {

    public static FootballPlayerGernalFragment newInstance(String playerId, String teamId) {
        return withIds(new FootballPlayerGernalFragment(), playerId, teamId);
    }
}
