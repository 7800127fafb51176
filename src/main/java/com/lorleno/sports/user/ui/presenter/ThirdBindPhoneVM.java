/*
 * Binds a phone number to a third-party login in two steps. sendAuthCode requests a verification
 * code and reports the outcome in authCodeResult. bindPhone sends the open id, union id, phone and
 * login data and reports the returned UserInfo or an error in userInfoResult. Both wrap results in
 * a Resource and set it on the main LiveData, and both register their request with addDisposable.
 */
package com.lorleno.sports.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.user.data.ThirdLoginData;
import com.lorleno.sports.user.data.UserHttpApi;

import callback.ResultCallback;

import resource.Resource;

public class ThirdBindPhoneVM extends BaseViewModel {
    private UserHttpApi api;
    public MutableLiveData<Resource<UserInfo>> userInfoResult = new MutableLiveData<>();
    /**
     * Holds true once a code request succeeds, or false together with an error code and message.
     */
    public MutableLiveData<Resource<Boolean>> authCodeResult = new MutableLiveData<>();

    public ThirdBindPhoneVM(@NonNull Application application) {
        super(application);
        api = new UserHttpApi();
    }

    //发验证码
    public void sendAuthCode(String phoneNum,String appId){
        // The phone number and app id come from the caller; the third argument is always "1".
        addDisposable(api.getAuthCode(phoneNum,appId,"1",new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Resource<Boolean> resource = new Resource<>();
                // The returned string is ignored; success only posts true.
                resource.setData(true);
                authCodeResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<Boolean> resource = new Resource<>();
                resource.setData(false);
                // An empty message is replaced by a fallback text, so observers always get a
                // non-empty error message.
                resource.setError(code,TextUtils.isEmpty(message)?"网络开了小差,连接失败~":message);
                authCodeResult.setValue(resource);
            }
        }));
    }

    public void bindPhone(String openId, String unionId, String phoneNum,ThirdLoginData loginData) {
        addDisposable(api.bindThirdAccount(openId, unionId, phoneNum, loginData, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // A null UserInfo counts as a failure: it calls onFailed with code -1 and an empty
                // message, which the handler replaces with its fallback text.
                if (data != null) {
                    Resource<UserInfo> resource = new Resource<>();
                    resource.setData(data);
                    userInfoResult.setValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<UserInfo> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? "绑定失败" : message);
                userInfoResult.setValue(resource);
            }
        }));
    }
}
