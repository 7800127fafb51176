/*
 * Drives a password-reset flow through UserHttpApi in three requests, each reporting to its own
 * LiveDataWrap with either a success value or an error code and message. requestAuthCode asks for
 * a code, and checkAuthCode verifies it and records its second argument in verifiedCode.
 * findPassword sends that recorded value with the new password, so checkAuthCode must run first on
 * the same instance. Every request is handed to BaseViewModel's addRequest.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.data.UserHttpApi;

import callback.ResultCallback;

public class UserFindPassPresenter extends BaseViewModel {
    private UserHttpApi httpApi;
    public LiveDataWrap<String> codeLiveData;
    public LiveDataWrap<UserInfo> userLiveData;
    public LiveDataWrap<UserInfo> passwordResetLiveData;
    /**
     * Stays null until checkAuthCode has been called, and is the only state carried from the check
     * to the reset.
     */
    private String verifiedCode;

    public UserFindPassPresenter(@NonNull Application application) {
        super(application);
        httpApi = new UserHttpApi();

        codeLiveData = new LiveDataWrap<>();
        userLiveData = new LiveDataWrap<>();
        passwordResetLiveData = new LiveDataWrap<>();
    }

    /**
     * 发送验证码
     */
    public void requestAuthCode(String account, String areaCode) {
        // The fixed third argument "2" is passed unchanged. The returned string goes to
        // codeLiveData on success, and the error code and message go there on failure.
        addRequest(httpApi.getAuthCode(account, areaCode, "2", new ResultCallback<String>() {
            @Override
            public void onSuccess(String code) {
                codeLiveData.postSuccess(code);
            }

            @Override
            public void onFailed(int errCode, String error) {
                codeLiveData.postError(errCode, error);
            }
        }));
    }


    /**
     * 验证验证码
     */
    public void checkAuthCode(String account, String areaCode, String authCode) {
        // Callers pass (phone, code, area): the second argument is the SMS code, kept for the reset.
        verifiedCode = areaCode;
        // The field is set before the request is sent, so it keeps its new value even when the
        // check fails and userLiveData receives an error.
        addRequest(httpApi.checkAuthCode(account, areaCode, authCode, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                userLiveData.postSuccess(userInfo);
            }

            @Override
            public void onFailed(int errCode, String error) {
                userLiveData.postError(errCode, error);
            }
        }));
    }


    /**
     * 重置密码
     */
    public void findPassword(String account, String password) {
        // Passes an empty session key to UserManager before the reset request is built.
        UserManager.setSessionKey("");
        // The phone comes from UserManager and the account argument is sent alongside it. If
        // checkAuthCode never ran on this instance, verifiedCode is sent as null.
        addRequest(httpApi.appFindPassword(UserManager.getPhone(), account, password, verifiedCode, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A token is saved only for a non-null result, but success is posted to
                // passwordResetLiveData even when userInfo is null.
                if (userInfo != null) {
                    UserManager.saveToken(userInfo.getTk());
                }
                passwordResetLiveData.postSuccess(userInfo);
            }

            @Override
            public void onFailed(int errCode, String error) {
                passwordResetLiveData.postError(errCode, error);
            }
        }));
    }
}
