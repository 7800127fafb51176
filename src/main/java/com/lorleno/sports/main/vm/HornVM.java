/*
 * Pages horn items through LoadMoreVM: each loadData sends the inherited buildParams() to the horn
 * request with createCallback() as its callback, and needs no other state.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.itemdata.TheHornItem;
import com.lorleno.sports.common.presenter.LoadMoreVM;

public class HornVM extends LoadMoreVM<TheHornItem> {
    private LiveApi api = new LiveApi();

    public HornVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        api.getHornInfo(buildParams(), createCallback());
    }
}
