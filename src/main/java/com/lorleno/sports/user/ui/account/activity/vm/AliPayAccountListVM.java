/*
 * Loads a user's WdAccount list and unbinds accounts, reporting each outcome as a Resource posted
 * to its own MutableLiveData. Each callback builds a fresh Resource holding either the data or an
 * error code and message, so observers read success or failure from one object. Both requests are
 * registered with addDisposable, and because results are posted with setValue, which LiveData only
 * allows on the main thread, the callbacks must be delivered there.
 */
package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.WdAccount;
import com.lorleno.sports.user.data.WdAccountReqBody;

import app.res.StringRes;

import callback.ResultCallback;

import java.util.List;

import resource.Resource;

/**
 * 支付宝账户列表
 */
public class AliPayAccountListVM extends BaseViewModel {
    private final UserHttpApi userApi = new UserHttpApi();

    public MutableLiveData<Resource<List<WdAccount>>> accountListResult = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> unbindResult = new MutableLiveData<>();

    public AliPayAccountListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载提现账号列表
     */

    public void loadAccountList(int wdType) {
        // wdType is passed through unchanged, and the returned list is posted as-is, including
        // null or empty, since no check is made here.
        addDisposable(userApi.getWdAccountList(wdType, new ResultCallback<List<WdAccount>>() {
            @Override
            public void onSuccess(List<WdAccount> bean) {
                Resource<List<WdAccount>> resource = new Resource<>();
                resource.setData(bean);
                accountListResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<WdAccount>> resource = new Resource<>();
                // A null or empty server message is replaced with the shared requestFailed text,
                // so the error always carries something to show.
                resource.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes.requestFailed) : message);
                accountListResult.setValue(resource);
            }
        }));
    }

    /**
     * Sends the request body unchanged; on success the server's string reply becomes the Resource
     * data.
     */
    public void unbindAccount(WdAccountReqBody wdAccountReqBody) {
        addDisposable(userApi.postWdAccountUnbind(wdAccountReqBody, new ResultCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                Resource<String> resource = new Resource<>();
                resource.setData(bean);
                unbindResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<String> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes.requestFailed) : message);
                unbindResult.setValue(resource);
            }
        }));
    }
}
