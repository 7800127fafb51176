/*
 * Supplies the withdrawal-record pages that WdListFragment observes. loadData is the hook this
 * class fills in for LoadMoreVM: it sends the parameters from buildParams, with a callback from
 * createCallback, to the withdrawal-list request on WithdrawApi.
 */
package com.lorleno.sports.user.ui.task;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.user.data.WdrawalListBean;

import java.util.HashMap;
import java.util.Map;

import api.WithdrawApi;

public class WdListPresenter extends LoadMoreVM<WdrawalListBean.WdItemBean> {

    public WithdrawApi api;
    private Map<String, String> queryParams;


    public WdListPresenter(@NonNull Application application) {
        super(application);
        api = new WithdrawApi();
        queryParams = new HashMap<>();
    }

    @Override
    protected void loadData() {
        Map<String, String> params = buildParams();
        api.getWdList(params, createCallback());
    }

}
