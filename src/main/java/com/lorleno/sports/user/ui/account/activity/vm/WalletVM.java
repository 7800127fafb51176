package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.data.Amount;
import com.lorleno.sports.user.data.RechargeEntity;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.WalletTabList;
import com.lorleno.sports.user.data.WdInfoBean;

import java.util.List;

import app.common.AppConfigManager;
import callback.ResultCallback;

/**
 * The wallet screen's data, shared by WalletActivity and its recharge and exchange tabs: the pay
 * channels, the balance, the recharge order, and the exchange (withdraw) of balance with its
 * monthly limits.
 */
public class WalletVM extends BaseViewModel {
    private final UserHttpApi api = new UserHttpApi();

    public LiveDataWrap<Amount> balanceResult = new LiveDataWrap<>();
    public LiveDataWrap<Amount> amountResult = new LiveDataWrap<>();
    public LiveDataWrap<List<WalletTabList>> channelResult = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> checkResult = new LiveDataWrap<>();
    public LiveDataWrap<RechargeEntity> rechargeResult = new LiveDataWrap<>();
    public LiveDataWrap<String> exchangeResult = new LiveDataWrap<>();
    public LiveDataWrap<WdInfoBean> wdInfoResult = new LiveDataWrap<>();

    public WalletVM(@NonNull Application application) {
        super(application);
    }

    /** A callback that posts the answer, or the error, to the LiveData. */
    static <T> ResultCallback<T> into(LiveDataWrap<T> target) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                target.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                target.setError(code, msg);
            }
        };
    }

    /** The pay channels and the current balance. */
    public void loadWallet() {
        addDisposable(api.getWalletList(into(channelResult)));
        addDisposable(api.getCurAmount(into(balanceResult)));
    }

    /** The balance with its description text. */
    public void loadAmountInfo() {
        addDisposable(api.getCurAmount(into(amountResult)));
    }

    /** The pay button: the recharge tab goes on to recharge only while recharge is switched on. */
    public void pay() {
        checkResult.setData(AppConfigManager.INSTANCE.isShowRecharge());
    }

    public void recharge(String channelId, int amount, String subject, String body) {
        addDisposable(api.recharge(channelId, amount, subject, body, into(rechargeResult)));
    }

    /** Exchanges the amount (in fen) of the balance for the current user. */
    public void exchange(String amount) {
        UserInfo user = UserManager.getUserInfo();
        addDisposable(api.getWd(into(exchangeResult), amount, user == null ? "" : user.getNickName()));
    }

    /** This month's exchange count and quota. */
    public void loadWdInfo() {
        addDisposable(api.queryWdInfo(into(wdInfoResult)));
    }
}
