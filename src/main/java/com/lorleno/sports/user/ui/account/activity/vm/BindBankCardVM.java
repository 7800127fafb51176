/*
 * Backs a card-binding screen: it loads the user's card list, binds a WdAccount, and requests an
 * auth code, publishing each through its own observable. The bind result uses a MutableLiveData of
 * Resource while the card list and code use LiveDataWrap, so observers read errors through two
 * different wrapper types. Each call is registered with addDisposable, and the three requests do
 * not depend on each other here.
 */
package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.WdAccountReqBody;

import app.res.StringRes;

import callback.ResultCallback;

import java.util.List;

import resource.Resource;

/**
 * 绑定银行卡
 */
public class BindBankCardVM extends BaseViewModel {
    // api
    private UserHttpApi userApi = new UserHttpApi();

    // 用户银行卡列表
    public LiveDataWrap<List<String>> bankCardList = new LiveDataWrap<>();

    // 绑定结果
    public MutableLiveData<Resource<String>> bindResult = new MutableLiveData<>();

    /**
     * Receives the auth code reply, or the raw error code and message without any fallback text.
     */
    public LiveDataWrap<String> authCode = new LiveDataWrap<>();

    public BindBankCardVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 绑定提现账号
     */
    public void bindAccount(WdAccountReqBody wd) {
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
                // Null or empty server messages become the requestFailed text before posting.
                resource.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes.requestFailed) : message);
                bindResult.setValue(resource);
            }
        }));
    }

    /**
     * 加载用户银行卡列表
     */
    public void loadBankCardList(int pageSize) {
        // pageSize is the only argument besides the callback; no page index is passed.
        addDisposable(userApi.getRankCardList(pageSize, new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> bean) {
                // An empty list is treated as a failure: onFailed is called with -1 and the
                // bankCardListEmpty text, which is non-empty, so it reaches setError unchanged.
                if (bean.size() > 0) {
                    bankCardList.setData(bean);
                } else {
                    onFailed(-1, ResourceUtils.getString(StringRes.bankCardListEmpty));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                bankCardList.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes.requestFailed) : message);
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
                        // Unlike the other error paths here, msg is forwarded as-is, so an empty
                        // message stays empty.
                        authCode.setError(code, msg);
                    }
                }));
    }
}
