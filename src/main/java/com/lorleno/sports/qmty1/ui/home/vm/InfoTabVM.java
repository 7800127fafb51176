/*
 * Fetches the news tab configuration on each loadTabs call and exposes it as tabData, which holds
 * either the TabEntity or the error code and message.
 */
package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.ui.home.bean.TabEntity;

import callback.ResultCallback2;

import app.news.api.NewsRepository;

public class InfoTabVM extends BaseViewModel {

    private NewsRepository repository = new NewsRepository();

    public InfoTabVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<TabEntity> tabData = new LiveDataWrap<>();

    public void loadTabs() {
        // Nothing is cached or paged, so every call goes to the repository again and the latest
        // answer overwrites tabData.
        repository.loadTabs(new ResultCallback2<TabEntity>(this) {
            @Override
            public void onSuccess(TabEntity res) {
                tabData.setData(res);
            }

            @Override
            public void onFailed(int errorCode, String errString) {
                tabData.setError(errorCode, errString);
            }
        });
    }
}
