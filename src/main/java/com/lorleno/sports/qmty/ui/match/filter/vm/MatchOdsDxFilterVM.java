package com.lorleno.sports.qmty.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

/** The totals page of the match filter. */
public class MatchOdsDxFilterVM extends BaseOdsFilterVM {

    public MatchOdsDxFilterVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String getOddsType() {
        return "dx";
    }

    @Override
    protected String getFilterName() {
        return "大小球";
    }
}
