package com.lorleno.sports.qmty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

/** A player's statistics in league competitions. */
public class DataLeagueVM extends DataSubTotalVM {

    public DataLeagueVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String getCompetitionType() {
        return "1";
    }
}
