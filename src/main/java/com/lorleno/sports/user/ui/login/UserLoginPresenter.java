/*
 * Drives the login screen's network calls. Each request method passes its inputs to a UserHttpApi
 * call with a ResultCallback, hands the returned handle to addDisposable, and reports the outcome
 * on one observable field per flow. When account-password or auth-code login fails, the attempted
 * inputs go back to observers under the key constants. Third-party login first maps the platform
 * code to a type name. It then merges the provider's avatar and nickname into the server response
 * and publishes a Resource through setValue.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.data.LoginParams;
import com.lorleno.sports.user.data.ThirdLoginData;
import com.lorleno.sports.user.data.UserHttpApi;

import thirdlogin.ThirdAuthInfo;

import callback.ResultCallback;

import app.core.prefs.SpUtils;

import java.util.HashMap;
import java.util.Map;

import resource.Resource;
import logging.Logger;

public class UserLoginPresenter extends BaseViewModel {
    /**
     * One API client per presenter, and every request below goes through it. The handles it
     * returns are passed to the base class through addDisposable.
     */
    private UserHttpApi httpApi = new UserHttpApi();

    /**
     * This is the only result held in a plain MutableLiveData updated with setValue. LiveData
     * allows setValue only on the main thread, so thirdPartyLogin relies on its callback being
     * delivered there.
     */
    public MutableLiveData<Resource<ThirdLoginData>> thirdLoginResult = new MutableLiveData<>();

    public LiveDataWrap<String> authCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> codeLoginResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> appLoginResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> userInfoResult = new LiveDataWrap<>();

    public LiveDataWrap<UserInfo> bindResult = new LiveDataWrap<>();

    /**
     * Map keys for the extra data attached to failed login results. Observers read the attempted
     * values back under these names.
     */
    public final String phoneNumKey = "KEY_PHONE_NUM";
    public final String passwordKey = "KEY_PASSWORD";
    public final String areaNoKey = "KEY_AREA_NO";
    public final String loginParamsKey = "KEY_LOGIN_PARAMS";
    public final String usernameKey = "KEY_USERNAME";


    public UserLoginPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * Maps a platform code to the type name sent to the server: 9 gives HUAWEI, 8 QQ, 7 WX and 10
     * WB. Any other code leaves the name empty, and it is still sent.
     */
    private String platformName(int platForm) {
        String name = "";
        if(platForm == 9){
            name = "HUAWEI";
        } else if(platForm == 8){
            name = "QQ";
        } else if(platForm == 7){
            name = "WX";
        } else if(platForm == 10){
            name = "WB";
        }
        return name;
    }

    public void uploadChannelNum(String channelNum, String channelName){
        // The device ID comes from shared preferences and falls back to an empty string when none
        // was stored.
        String deviceId = SpUtils.getString("SP_DEVICE_ID", "");
        addDisposable(httpApi.postChannelNum(channelNum, channelName, deviceId));
    }

    public void requestAuthCode(String account, String areaNo) {
        addDisposable(httpApi.getAuthCode(account, areaNo, "1", new ResultCallback<String>() {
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

    protected void loginWithAuthCode(String account, String code, String areaNo, LoginParams params, String authCode) {
        // Same as the params variant, with isNeedGuide fixed to false.
        loginWithAuthCodeParams(account, code, areaNo, params, false, authCode);
    }

    protected void loginWithAuthCodeParams(String account, String code, String areaNo, LoginParams params, boolean isNeedGuide, String authCode) {
        addDisposable(httpApi.appAuthCodeLogin(account, code, areaNo, params, isNeedGuide, authCode, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo model) {
                codeLoginResult.postSuccess(model);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // On failure the inputs return with the error code and message so an observer can
                // read them. The verification code goes under passwordKey, the same key the
                // password login uses for its password.
                Map<String, Object> exData = new HashMap<>();
                exData.put(phoneNumKey, account);
                exData.put(passwordKey, code);
                exData.put(areaNoKey, areaNo);
                exData.put(loginParamsKey, params);
                codeLoginResult.postErrorWithData(errCode, errMsg, exData);
            }

        }));
    }

    public void loginByAccount(String account, String pwd, String areaNo){
        // Convenience form that passes isNeedGuide as false.
        loginByAccountFlag(account, pwd, areaNo, false);
    }


    public void loginByAccountFlag(String account, String pwd, String areaNo, boolean isNeedGuide){
        addDisposable(httpApi.appLogin(account, pwd,areaNo, isNeedGuide, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo model) {
                appLoginResult.postSuccess(model);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Unlike the code login, the account goes under usernameKey and no LoginParams
                // entry is added.
                Map<String, Object> exData = new HashMap<>();
                exData.put(usernameKey, account);
                exData.put(passwordKey, pwd);
                exData.put(areaNoKey, areaNo);
                appLoginResult.postErrorWithData(errCode, errMsg, exData);
            }
        }));
    }

    public void reportAgentCode() {
        httpApi.upAgentCode();
    }

    public void thirdPartyLogin(ThirdAuthInfo authInfo, int platForm) {
        // A null auth info ends the call with nothing posted, so observers of thirdLoginResult
        // receive no result at all.
        if(authInfo == null){
            return;
        }
        String thirdType = platformName(platForm);

        addDisposable(httpApi.checkThirdCode(authInfo.getCode(), authInfo.getOpenId(), thirdType, new ResultCallback<ThirdLoginData>() {
            @Override
            public void onSuccess(ThirdLoginData data) {
                Logger.log("0xAuth/hw", "验证授权成功");
                // The provider's avatar and nickname overwrite the server's values only when they
                // are non-empty. The platform code and type name are then stamped on, so the
                // published data carries them.
                if(data != null){
                    if(!TextUtils.isEmpty(authInfo.getHeadImg())){
                        data.setHeadImg(authInfo.getHeadImg());
                    }
                    if(!TextUtils.isEmpty(authInfo.getNickName())){
                        data.setNickName(authInfo.getNickName());
                    }
                    data.setPlatform(platForm);
                    data.setThirdType(thirdType);

                    Resource<ThirdLoginData> resource = new Resource<>();
                    resource.setSuccess(data);
                    thirdLoginResult.setValue(resource);
                }else {
                    // A null body is treated as failure with code -1 and an empty message, which
                    // onFailed turns into the default login-failed text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Logger.log("0xAuth/hw", "验证授权失败");
                Resource<ThirdLoginData> resource = new Resource<>();
                // An empty or null server message is replaced by a fixed login-failed text, so the
                // error always has a message.
                resource.setError(errCode, TextUtils.isEmpty(errMsg) ? "登录失败" : errMsg);
                thirdLoginResult.setValue(resource);
            }
        }));
    }


    public void bindThirdAccount(ThirdLoginData data){
        addDisposable(httpApi.bindThirdAccount("", "", "", data, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo model) {
                bindResult.postSuccess(model);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                bindResult.postError(errCode, errMsg);
            }
        }));
    }

    /**
     * The result goes to userInfoResult, separate from the login results, so observers can tell a
     * profile fetch from a login.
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
}
