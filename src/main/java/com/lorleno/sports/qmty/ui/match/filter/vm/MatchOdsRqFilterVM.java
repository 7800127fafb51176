package com.lorleno.sports.qmty.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

/** The handicap page of the match filter. */
public class MatchOdsRqFilterVM extends BaseOdsFilterVM {

    public MatchOdsRqFilterVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String getOddsType() {
        return "rq";
    }

    @Override
    protected String getFilterName() {
        return "让球";
    }
}
