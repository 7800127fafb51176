/*
 * Keeps a LiveApi client and a private LiveDataWrap of anchor contributions; the class declares no
 * accessor or loading method, so nothing outside it can observe or fill that wrapper.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.AnchorContribution;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import java.util.List;

public class LiveAnchorContributionVM extends BaseViewModel {
    private LiveApi api = new LiveApi();

    private LiveDataWrap<List<AnchorContribution>> contributions =  new LiveDataWrap<>();
    public LiveAnchorContributionVM(@NonNull Application application) {
        super(application);


    }
}
