/*
 * Handles account deletion: requestAuthCode asks for a code, unregister submits it, and logout
 * ends the local session. requestAuthCode and unregister both pass "6", so the code is requested
 * and submitted with the same fixed value. Code and unregister outcomes are posted as Resources;
 * logout posts nothing to them and instead clears UserManager and broadcasts a LogoutEvent.
 */
package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.data.UserHttpApi;

import app.res.StringRes;

import logging.Logger;

import callback.ResultCallback;

import resource.Resource;

/**
 * 注销账号
 */
public class UnregisterVM extends BaseViewModel {
    private UserHttpApi userApi = new UserHttpApi();
    public MutableLiveData<Resource<String>> authCodeResult = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> unregisterResult = new MutableLiveData<>();

    public UnregisterVM(@NonNull Application application) {
        super(application);
    }


    /**
     * 调用接口，向用户手机发送短信
     */
    public void requestAuthCode(String phone, String deviceId) {
        addDisposable(userApi.getAuthCode(phone, deviceId, "6", new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Resource<String> resource = new Resource<>();
                resource.setData(data);
                authCodeResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes.requestFailed) : msg);
                authCodeResult.setValue(resource);
            }
        }));
    }

    public void logout() {
        // The server logout is fired without waiting: both callbacks are empty, so the local
        // logout below goes ahead whether the request succeeds or fails.
        addDisposable(userApi.appLoginOut(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo bean) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        }));
        // The id is logged only when it is non-zero, and before UserManager.clear runs.
        if (UserManager.getUserId() != 0L) {
            Logger.d("" + UserManager.getUserId());
        }

        // Clearing comes before the event is posted, so listeners of KEY_LogoutEvent see the
        // cleared UserManager.
        UserManager.clear();
        // 发送退出事件
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    }

    public void unregister(String sms) {
        // The sms code goes with the same "6" as requestAuthCode; an empty failure message falls
        // back to the unregisterFailed text rather than requestFailed.
        addDisposable(userApi.unregister(sms, "6", new ResultCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                Resource<String> resource = new Resource<>();
                resource.setData(bean);
                unregisterResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<String> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes.unregisterFailed) : message);
                unregisterResult.setValue(resource);
            }
        }));
    }
}
