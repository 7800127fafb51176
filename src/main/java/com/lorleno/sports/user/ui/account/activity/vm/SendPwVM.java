/*
 * Sets the pay password, checks whether one exists, loads a LinkInfo into echatUrl and requests an
 * auth code, each publishing to its own LiveDataWrap. loadPurseData reports only a Boolean derived
 * from the purse's password field, so observers never see the PurseData itself. Each request is
 * registered with addDisposable; nothing here orders them, so the screen decides whether a code is
 * fetched before setPayPassword.
 */
package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.user.data.PurseData;
import com.lorleno.sports.user.data.UserHttpApi;

import app.res.StringRes;

import callback.ResultCallback;

import chat.LinkInfo;

/**
 * 设置和修改密码
 */
public class SendPwVM extends BaseViewModel {
    // api
    private UserHttpApi userApi = new UserHttpApi();

    public LiveDataWrap<Boolean> passwordSetResult = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> hasPayPassword = new LiveDataWrap<>();
    public LiveDataWrap<LinkInfo> echatUrl = new LiveDataWrap<>();
    public LiveDataWrap<String> authCode = new LiveDataWrap<>();

    public SendPwVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 设置新支付密码
     */
    public void setPayPassword(String newPwd, String sms) {
        addDisposable(userApi.setPayPassword(newPwd, sms, new ResultCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                // Success is reported as true regardless of the server's string reply, which is
                // discarded.
                passwordSetResult.setData(true);
            }

            @Override
            public void onFailed(int code, String message) {
                // The error message is forwarded as-is, with no fallback text.
                passwordSetResult.setError(code, message);
            }
        }));
    }

    /**
     * 加载钱包信息
     */
    public void loadPurseData() {
        addDisposable(userApi.getConsumerPurseData(new ResultCallback<PurseData>() {
            @Override
            public void onSuccess(PurseData bean) {
                if (bean != null) {
                    // A null or empty password yields false; any other value yields true.
                    hasPayPassword.setData(!TextUtils.isEmpty(bean.getPassword()));
                } else {
                    // A null purse is reported as a failure with -1 and the requestFailed text.
                    onFailed(-1, ResourceUtils.getString(StringRes.requestFailed));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                hasPayPassword.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes.requestFailed) : message);
            }
        }));
    }

    public void loadEchatUrl() {
        addDisposable(userApi.getEchatUrl(new ResultCallback<LinkInfo>() {
            @Override
            public void onSuccess(LinkInfo bean) {
                if (bean != null) {
                    echatUrl.setData(bean);
                } else {
                    // Passing an empty message makes onFailed substitute requestFailed, so a null
                    // link ends up as error -1 with that text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                echatUrl.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes.requestFailed) : message);
            }
        }));
    }

    /**
     * 获取验证码
     */

    public void requestAuthCode(String phone, String deviceId) {
        addDisposable(userApi.getAuthCode(phone, deviceId, "7", new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                authCode.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Like setPayPassword, this forwards msg unchanged, so an empty message stays
                // empty.
                authCode.setError(code, msg);
            }
        }));
    }
}
