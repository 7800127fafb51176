package com.lorleno.sports1.app.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;

import app.core.prefs.MmkvUtils;
import callback.ResultCallback2;
import support.SupportApi;

/**
 * Main screen requests: the app-open report at start and the activation (shake) report.
 */
public class MainVM extends BaseViewModel {

    private final SupportApi supportApi = new SupportApi();

    public MainVM(@NonNull Application application) {
        super(application);
    }

    public void loadStartupData() {
        supportApi.reportAppOpen();
    }

    /**
     * Reports 1 when the device was shaken and 0 when shake detection stopped. A reported shake
     * marks the activation as logged, so later starts no longer listen for shakes.
     */
    public void setShakeState(int state) {
        supportApi.reportMoveStatus(state, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (state == 1) {
                    MmkvUtils.putBoolean("ACTIVATION_ACCESS_LOG", true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }
}
