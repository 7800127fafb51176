/*
 * Binds a WdAccount and requests an auth code, each reporting through its own MutableLiveData of
 * Resource<String>. The two requests are independent: nothing here orders them, so the screen
 * decides whether the code must be fetched before binding. Each callback wraps the result or error
 * in a new Resource and posts it with setValue.
 */
package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.WdAccountReqBody;

import app.res.StringRes;

import callback.ResultCallback;

import resource.Resource;

/**
 * 绑定提现账户
 */
public class AliPayBindVM extends BaseViewModel {
    private final UserHttpApi userApi = new UserHttpApi();

    // 绑定结果
    public MutableLiveData<Resource<String>> bindResult = new MutableLiveData<>();

    // 获取验证码
    public MutableLiveData<Resource<String>> authCodeResult = new MutableLiveData<>();

    public AliPayBindVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 绑定提现账号
     */

    public void bindAccount(WdAccountReqBody wd) {
        // The request body goes out unchanged; the server's string reply on success becomes the
        // bind result data.
        addDisposable(userApi.postWdAccountBind(wd, new ResultCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                Resource<String> resource = new Resource<>();
                resource.setData(bean);
                bindResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<String> resource = new Resource<>();
                // Null or empty messages fall back to requestFailed, so observers always get a
                // non-empty error text.
                resource.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes.requestFailed) : message);
                bindResult.setValue(resource);
            }
        }));
    }

    /**
     * 获取验证码
     */

    public void requestAuthCode(String phone, String deviceId) {
        // The fixed "7" argument is the same one the card-binding and password screens send; only
        // the phone and device id vary per call.
        addDisposable(userApi.getAuthCode(phone, deviceId, "7", new ResultCallback<String>() {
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
}
