/*
 * Handles the order, payment and contract requests of a purchase screen. Each public method sends
 * one request through addRequest and reports its success or error into its own LiveDataWrap field,
 * which the screen observes. When the server sends no message, close and pay failures get a
 * default network-error text, while order lookups pass the message on unchanged.
 */
package com.lorleno.sports.user.ui.tk;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.ConfigData;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.user.data.OrderCloseEntity;
import com.lorleno.sports.user.data.OrderEntity;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.WalletRecordDetail;

import callback.ResultCallback;

import java.util.List;

public class BallTkBuyVM extends BaseViewModel {

    public LiveDataWrap<WalletRecordDetail> walletRecord = new LiveDataWrap<>();
    public LiveDataWrap<OrderEntity> order = new LiveDataWrap<>();
    public LiveDataWrap<OrderCloseEntity> orderCloseResult = new LiveDataWrap<>();
    public LiveDataWrap<OrderCloseEntity> payResult = new LiveDataWrap<>();
    public LiveDataWrap<List<ConfigData>> contractConfigs = new LiveDataWrap<>();
    private UserHttpApi api;

    public BallTkBuyVM(@NonNull Application application) {
        super(application);
        api = new UserHttpApi();
    }

    /**
     * Errors are passed on with the server's code and message, even when the message is empty.
     */
    public void loadOrder(String orderNo) {
        addRequest(
                api.queryOrder(orderNo, new ResultCallback<OrderEntity>() {
                    @Override
                    public void onSuccess(OrderEntity bean) {
                        order.setSuccess(bean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        order.setError(code, msg);
                    }
                })
        );
    }

    public void closeOrder(String orderNo) {
        addRequest(
                api.closeOrder(orderNo, new ResultCallback<OrderCloseEntity>() {
                    @Override
                    public void onSuccess(OrderCloseEntity bean) {
                        orderCloseResult.setSuccess(bean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A null or empty message is replaced with a fixed network-error text, so
                        // the observer always has something to show.
                        orderCloseResult.setError(code, TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg);
                    }
                })
        );
    }

    /**
     * contractConfigs changes only on a non-empty success; a null list, an empty list or a failure
     * leaves its last value untouched, so observers see no update in those cases.
     */
    public void loadContract() {
        addRequest(
                api.getContractQq(3, new ResultCallback<List<ConfigData>>() {
                    @Override
                    public void onSuccess(List<ConfigData> list) {
                        if(list == null || list.size() == 0){
                            return;
                        }
                        contractConfigs.setSuccess(list);
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                })
        );
    }

    /**
     * Reports into payResult using the same entity type and the same default error text as
     * closeOrder, so the screen can handle both results alike.
     */
    public void payOrder(String orderNo) {
        addRequest(
                api.payingOrder(orderNo, new ResultCallback<OrderCloseEntity>() {
                    @Override
                    public void onSuccess(OrderCloseEntity bean) {
                        payResult.setSuccess(bean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        payResult.setError(code, TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg);
                    }
                })
        );
    }

}
