package com.lorleno.sports.qmty.ui.match.dialog;

import com.lorleno.sports.baselib.api.data.MatchLibSeason;

import java.util.List;

/** Picks a season of a league (league detail of the match library). */
public class SeasonSelectDialog extends ListSelectDialog<MatchLibSeason> {

    public SeasonSelectDialog setSeasons(List<MatchLibSeason> seasons) {
        setItems(seasons);
        return this;
    }

    public SeasonSelectDialog setSelectedSeason(MatchLibSeason season) {
        selected = season;
        return this;
    }

    public SeasonSelectDialog setOnSelectListener(OnItemSelectListener<MatchLibSeason> listener) {
        setListener(listener);
        return this;
    }

    @Override
    protected String labelOf(MatchLibSeason season) {
        return season.getSeasonName();
    }
}
