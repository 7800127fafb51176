/*
 * Paged wallet spending list for one year and month. setYearMonth stores the period, and loadData
 * merges it with LoadMoreVM's paging parameters before calling getWalletFlow with the shared
 * paging callback.
 */
package com.lorleno.sports.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.WallSpendData;

import java.util.HashMap;
import java.util.Map;

public class SpendVM extends LoadMoreVM<WallSpendData.WallSpendListData> {
    private UserHttpApi api;
    private Map<String,String> params = new HashMap<>();

    public SpendVM(@NonNull Application application) {
        super(application);
        api = new UserHttpApi();
    }

    /**
     * Values persist across loads until set again; without a call the request has no year or
     * month.
     */
    public void setYearMonth(int year,int month){
        params.put("year",""+year);
        params.put("month",""+month);
    }

    @Override
    protected void loadData() {
        Map<String, String> newParams = buildParams();
        // Added after buildParams, so year and month override any keys with the same names.
        newParams.putAll(params);
        addDisposable(api.getWalletFlow(newParams,createCallback()));
    }


}
