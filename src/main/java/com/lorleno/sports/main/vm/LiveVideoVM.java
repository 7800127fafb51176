/*
 * A view model that only holds a package-visible LiveApi client; it has no requests or LiveData of
 * its own.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.common.base.BaseViewModel;

public class LiveVideoVM extends BaseViewModel {
    LiveApi api = new LiveApi();

    public LiveVideoVM(@NonNull Application application) {
        super(application);
    }
}
