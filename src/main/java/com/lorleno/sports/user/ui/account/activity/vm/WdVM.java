package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.user.data.PurseData;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.WdAccount;

import java.util.List;

import callback.ResultCallback;

/**
 * The withdraw-accounts page: the purse, and whether an Alipay account (type 1) and a bank card
 * (type 2) are bound.
 */
public class WdVM extends BaseViewModel {
    private final UserHttpApi api = new UserHttpApi();

    public LiveDataWrap<Boolean> diamondModeData = new LiveDataWrap<>();
    public LiveDataWrap<PurseData> purseData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> alipayBoundData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> bankBoundData = new LiveDataWrap<>();

    public WdVM(@NonNull Application application) {
        super(application);
    }

    private void loadBound(int type, LiveDataWrap<Boolean> target) {
        addDisposable(api.getWdAccountList(type, new ResultCallback<List<WdAccount>>() {
            @Override
            public void onSuccess(List<WdAccount> data) {
                target.setData(data != null && !data.isEmpty());
            }

            @Override
            public void onFailed(int code, String msg) {
                target.setError(code, msg);
            }
        }));
    }

    public void loadAlipayBound() {
        loadBound(1, alipayBoundData);
    }

    public void loadBankBound() {
        loadBound(2, bankBoundData);
    }

    public void loadPurseData() {
        addDisposable(api.getConsumerPurseData(WalletVM.into(purseData)));
    }

    /** Withdrawals are paid out of the diamond balance: the server offers no other mode. */
    public void loadWithdrawMode() {
        diamondModeData.setData(true);
    }
}
