/*
 * Supplies the invite page's data in two ways: fetchAccount overrides the item template's hook
 * with the getAccount request used through loadData, and loadAccount separately turns the earned
 * amount into text for earnedAmountResult. Both paths hit the same getAccount endpoint but deliver
 * results through different channels.
 */
package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.template.ItemTemplateVM;
import com.lorleno.sports.user.data.InviteBean;
import com.lorleno.sports.user.data.UserHttpApi;

import callback.ResultCallback;

import resource.Resource;

import io.reactivex.disposables.Disposable;

/**
 * 我的推广页
 */
public class InviteVM extends ItemTemplateVM<InviteBean> {
    // api
    private UserHttpApi userApi = new UserHttpApi();

    // 已赚彩金
    public MutableLiveData<Resource<String>> earnedAmountResult = new MutableLiveData<>();

    public InviteVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public Disposable fetchAccount(ResultCallback<InviteBean> callback) {
        // Returns the Disposable without calling addDisposable, leaving its tracking to whoever
        // calls this.
        return userApi.getAccount(callback);
    }

    /** Loads the invite summary; the page gets it in onLoadSuccess (or onLoadFailed). */
    public void loadInviteData() {
        loadData();
    }

    public void loadAccount() {
        addDisposable(userApi.getAccount(new ResultCallback<InviteBean>() {
            @Override
            public void onSuccess(InviteBean bean) {
                try {
                    if (bean != null) {
                        Resource<String> reource = new Resource<>();
                        // The amount is divided by 100 and joined with an empty string to make
                        // text; a null bean posts nothing.
                        reource.setData(bean.getAlreadyMoney() / 100 + "");
                        earnedAmountResult.setValue(reource);
                    }
                } catch (Exception e) {
                    // Any exception while reading the bean is only printed, and earnedAmountResult
                    // keeps its previous value.
                    e.printStackTrace();
                }
            }
            // Failures are ignored, so observers see no error and the last posted amount remains.
            @Override
            public void onFailed(int code, String message) {
            }
        }));
    }
}
