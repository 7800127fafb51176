package com.lorleno.sports.qmty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

/** A player's statistics in all competitions. */
public class DataTotalVM extends DataSubTotalVM {

    public DataTotalVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String getCompetitionType() {
        return "0";
    }
}
