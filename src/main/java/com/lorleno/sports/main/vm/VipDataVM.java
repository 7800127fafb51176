package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import app.live.api.LiveApi;
import callback.ResultCallback2;

/**
 * Buying a VIP level with the user's balance, for the anchor and chat the user is in.
 */
public class VipDataVM extends BaseViewModel {

    public final LiveDataWrap<String> buyResult = new LiveDataWrap<>();
    private final LiveApi api = new LiveApi();

    public VipDataVM(@NonNull Application application) {
        super(application);
    }

    public void buyVip(String anchorId, String chatId, String vipId) {
        addDisposable(api.openNobility(anchorId, chatId, vipId, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String data) {
                buyResult.setSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                buyResult.setError(code, msg);
            }
        }));
    }
}
