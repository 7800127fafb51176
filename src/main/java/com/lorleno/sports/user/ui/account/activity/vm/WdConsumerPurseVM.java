package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.data.PurseData;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.WdData;


/**
 * Withdraw to an account from the purse: the purse, the SMS code to the bound mobile, and the
 * withdraw request.
 */
public class WdConsumerPurseVM extends BaseViewModel {
    private final UserHttpApi api = new UserHttpApi();

    public LiveDataWrap<PurseData> purseResult = new LiveDataWrap<>();
    public LiveDataWrap<WdData> withdrawResult = new LiveDataWrap<>();
    public LiveDataWrap<String> bindResult = new LiveDataWrap<>();

    public WdConsumerPurseVM(@NonNull Application application) {
        super(application);
    }

    public void loadPurse() {
        addDisposable(api.getConsumerPurseData(WalletVM.into(purseResult)));
    }

    /** Sends the withdraw SMS code (type 7) to the bound mobile; the login token is not sent. */
    public void bindMobile(String phone, String token) {
        addDisposable(api.getAuthCode(phone, UserManager.getAreaCode(), "7", WalletVM.into(bindResult)));
    }

    /** bindType 1 Alipay, 2 bank card; pwdMd5 the pay password's MD5; amount in fen. */
    public void withdraw(int bindType, String pwdMd5, String amount, String account, String smsCode) {
        addDisposable(api.wdData(bindType, pwdMd5, amount, account, smsCode, WalletVM.into(withdrawResult)));
    }
}
