/*
 * A view model that only constructs a LiveApi client; it declares no requests or observable state.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.common.base.BaseViewModel;

public class LiveLuckyPkgVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    public LiveLuckyPkgVM(@NonNull Application application) {
        super(application);


    }

}
