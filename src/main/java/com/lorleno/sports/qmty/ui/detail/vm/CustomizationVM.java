package com.lorleno.sports.qmty.ui.detail.vm;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lorleno.sports.common.base.BaseViewModel;

/**
 * The company customisation screen's view model: it knows the screen's content view and host.
 */
public class CustomizationVM extends BaseViewModel {
    private View container;

    public CustomizationVM(@NonNull Application application) {
        super(application);
    }

    public void attachView(View container, Activity host) {
        this.container = container;
        if (host instanceof LifecycleOwner) {
            attach((LifecycleOwner) host);
        }
    }
}
