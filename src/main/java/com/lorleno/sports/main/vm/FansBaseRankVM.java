/*
 * Holds a LiveApi client and a public rankList LiveDataWrap of AnchorRankBean entries for
 * observers; the constructor only passes the Application to BaseViewModel.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import java.util.List;

public class FansBaseRankVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();

    public FansBaseRankVM(@NonNull Application application) {
        super(application);
    }

}
