package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;

/**
 * The view model that a replay page hands to its activities helper, for the activity banners it
 * shows.
 */
public class AdvertisingVM extends BaseViewModel {

    public AdvertisingVM(@NonNull Application application) {
        super(application);
    }
}
