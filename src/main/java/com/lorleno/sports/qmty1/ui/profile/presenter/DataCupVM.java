package com.lorleno.sports.qmty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

/** A player's statistics in cup competitions. */
public class DataCupVM extends DataSubTotalVM {

    public DataCupVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String getCompetitionType() {
        return "2";
    }
}
