/*
 * Sends one sport's changed settings to SettingApi and, on success, caches them locally and
 * publishes them through settingLiveData. The sport number picks the cache: 1 is football, 2
 * basketball, 3 baseball and 5 tennis. A failure is published as an error instead, and nothing is
 * cached.
 */
package com.lorleno.sports.qmty.ui.j.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.lorleno.sports.baselib.api.SettingApi;
import com.lorleno.sports.baselib.data.SettingData;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import callback.ResultCallback;

import cache.SettingCache;

/**
 * 设置viewModel
 */
public class SettingVm extends BaseViewModel {
    private SettingApi api = new SettingApi();//设置模块
    /**
     * Observers get the saved map on success, or an error code and message on failure.
     */
    public LiveDataWrap<SimpleArrayMap<String, SettingData>> settingLiveData = new LiveDataWrap<>();

    public SettingVm(@NonNull Application application) {
        super(application);
    }

    /**
     * padding holds the modified settings. That same map is the one cached and posted once the
     * request succeeds.
     */
    public void saveSettings(int type, SimpleArrayMap<String, SettingData> padding, boolean override) {
        final int sport = type;
        final SimpleArrayMap<String, SettingData> settingsHadModify = padding;
        addDisposable(api.updateSettings(type, padding, new ResultCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (sport == 1) {
                    SettingCache.saveFootballSettings(settingsHadModify);
                } else if (sport == 2) {
                    SettingCache.saveBasketballSettings(settingsHadModify);
                } else if (sport == 5) {
                    SettingCache.saveTennisSettings(settingsHadModify);
                } else if (sport == 3) {
                    SettingCache.saveBaseballSettings(settingsHadModify);
                }
                // A type other than 1, 2, 3 or 5 skips caching but still posts success.
                settingLiveData.postSuccess(settingsHadModify);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A null or empty server message is replaced with fixed fallback text, so
                // observers always receive a message to show.
                settingLiveData.postError(errorCode, TextUtils.isEmpty(errorMsg) ? "保存失败" : errorMsg);
            }
        }));
    }
}
