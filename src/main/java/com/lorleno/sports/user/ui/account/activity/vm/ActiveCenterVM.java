/*
 * Fetches the activity banner list and publishes it through bannerList, which a screen observes;
 * each loadActiveBanners call sends one request, and its result or error replaces the wrapper's
 * current value.
 */
package com.lorleno.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.user.data.UserHttpApi;

import callback.ResultCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动中心
 */
public class ActiveCenterVM extends BaseViewModel {
    // api
    private UserHttpApi userApi = new UserHttpApi();

    // 活动列表
    public LiveDataWrap<List<CommonBannerInfo>> bannerList = new LiveDataWrap<>();

    public ActiveCenterVM(@NonNull Application application) {
        super(application);
    }

    public void loadActiveBanners() {
        // The query carries the same fixed client and position values on every call, so each call
        // asks for the same banner set.
        Map<String, String> map = new HashMap<>();
        map.put("client", "APP/H5");
        map.put("position", "16");
        addDisposable(userApi.getUserActiveList(map, new ResultCallback2<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                // A null list becomes an empty list, so observers of a successful load never
                // receive null data.
                if (list != null) {
                    bannerList.setData(list);
                } else {
                    bannerList.setData(new ArrayList<>());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                bannerList.setError(code, msg);
            }
        }));
    }
}
