/*
 * Backs the registration screen. Each method forwards its inputs to a UserHttpApi request, hands
 * the returned handle to addDisposable, and posts either the result or the error code and message
 * to its own field. requestRegisterTk reports a UserTk on tkResult. submitRegistration takes a tk
 * string from its caller along with the account, password and auth code. The auth-code and
 * user-info requests report on separate fields, so observers can tell each flow apart.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.UserTk;

import callback.ResultCallback;

public class UserRegisterPresenter extends BaseViewModel {
    private UserHttpApi httpApi = new UserHttpApi();

    public LiveDataWrap<String> authCodeResult = new LiveDataWrap<>();

    /**
     * Holds the token result from requestRegisterTk. Its value is not used inside this class; the
     * caller must supply tk to submitRegistration itself.
     */
    public LiveDataWrap<UserTk> tkResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> registerResult = new LiveDataWrap<>();

    public LiveDataWrap<UserInfo> userInfoResult = new LiveDataWrap<>();

    public UserRegisterPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * Needs the tk argument in addition to the account, password and auth code. This class checks
     * none of them before sending.
     */
    public void submitRegistration(String account, String pwd, String authCode, String tk) {
        addDisposable(httpApi.appRegistDone(account, pwd, authCode, tk, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo model) {
                registerResult.postSuccess(model);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // The server's error code and message are posted unchanged.
                registerResult.postError(errCode, errMsg);
            }
        }));
    }

    /**
     * Posts to its own field, so a profile fetch is never mistaken for the registration result.
     */
    public void fetchUserInfo() {
        addDisposable(httpApi.getUserInfo(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo model) {
                userInfoResult.postSuccess(model);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                userInfoResult.postError(errCode, errMsg);
            }
        }));
    }

    public void requestRegisterTk(String account, String pwd, String authCode) {
        addDisposable(httpApi.appRegisterTk(account, pwd, authCode, new ResultCallback<UserTk>() {
            @Override
            public void onSuccess(UserTk userTk) {
                tkResult.postSuccess(userTk);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                tkResult.postError(errCode, errMsg);
            }
        }));
    }

    public void requestAuthCode(String areaNo, String phoneNum) {
        // The result string goes to authCodeResult, and a failure posts the server's code and
        // message unchanged.
        addDisposable(httpApi.getAuthCode(areaNo, phoneNum, "1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String str) {
                authCodeResult.postSuccess(str);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                authCodeResult.postError(errCode, errMsg);
            }
        }));
    }
}
