package com.lorleno.sports.main.anchor.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import app.live.api.LiveApi;
import callback.ResultCallback2;

/**
 * The state of the user's anchor application (applyResult: the status the server gives).
 */
public class AnchorApplyResultVM extends BaseViewModel {

    public final LiveDataWrap<String> applyResult = new LiveDataWrap<>();
    private final LiveApi api = new LiveApi();

    public AnchorApplyResultVM(@NonNull Application application) {
        super(application);
    }

    public void loadApplyResult() {
        addDisposable(api.fetchApplyResult(new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String status) {
                applyResult.setSuccess(status);
            }

            @Override
            public void onFailed(int code, String msg) {
                applyResult.setError(code, msg);
            }
        }));
    }
}
