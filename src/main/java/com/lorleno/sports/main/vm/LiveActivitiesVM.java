/*
 * Holds a LiveApi client and an activities LiveData of Resource-wrapped lists; no method in this
 * class issues a request or writes that LiveData, so its value comes from elsewhere or stays
 * unset.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.entity.LiveActivities;
import com.lorleno.sports.common.base.BaseViewModel;

import java.util.List;

import resource.Resource;

public class LiveActivitiesVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    public MutableLiveData<Resource<List<LiveActivities>>> activities = new MutableLiveData<>();

    public LiveActivitiesVM(@NonNull Application application) {
        super(application);
    }

}
