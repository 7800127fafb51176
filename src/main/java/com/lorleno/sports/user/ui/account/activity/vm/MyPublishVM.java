/*
 * Loads a user's personal info and exposes it through personalInfo, passing success data and the
 * raw error code and message straight to the LiveDataWrap.
 */
package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.user.data.UserHttpApi;

import callback.ResultCallback;

public class MyPublishVM extends BaseViewModel {
    private UserHttpApi userApi = new UserHttpApi();
    public LiveDataWrap<PersonalInfo> personalInfo = new LiveDataWrap<>();

    public MyPublishVM(@NonNull Application application) {
        super(application);
    }

    public void loadPersonalInfo(long userId) {
        // The numeric userId is sent as its decimal string; for example 42 becomes "42".
        addDisposable(userApi.getHomePagePersonalPersonInfo(String.valueOf(userId), new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo bean) {
                personalInfo.setData(bean);
            }

            @Override
            public void onFailed(int code, String message) {
                // No fallback text is applied, so an empty server message reaches observers empty.
                personalInfo.setError(code, message);
            }
        }));
    }
}
