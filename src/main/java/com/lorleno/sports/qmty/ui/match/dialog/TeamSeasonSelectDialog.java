package com.lorleno.sports.qmty.ui.match.dialog;

import com.lorleno.sports.baselib.api.data.MatchLibTeamSeason;

import java.util.List;

/** Picks the season year of a player's statistics (player detail). */
public class TeamSeasonSelectDialog extends ListSelectDialog<MatchLibTeamSeason> {

    public TeamSeasonSelectDialog setSeasons(List<MatchLibTeamSeason> seasons) {
        setItems(seasons);
        return this;
    }

    public TeamSeasonSelectDialog setSelectedSeason(MatchLibTeamSeason season) {
        selected = season;
        return this;
    }

    public TeamSeasonSelectDialog setOnSeasonSelectListener(OnItemSelectListener<MatchLibTeamSeason> listener) {
        setListener(listener);
        return this;
    }

    @Override
    protected String labelOf(MatchLibTeamSeason season) {
        return season.getYear();
    }
}
