package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.ui.personal.bean.info.InfoNewsList;

import java.util.Map;

import app.network.ApiHelper;
import app.network.AppConfig;

/** The news pages about one team or player: the news whose keywords hold its name. */
public class InfoDynamicVM extends LoadMoreVM<InfoNews> {

    private String keywords = "";

    public InfoDynamicVM(@NonNull Application application) {
        super(application);
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    protected void loadData() {
        Map<String, String> params = buildParams();
        params.put("keywords", keywords);
        new ApiHelper().getRequest(AppConfig.apiPrefix + "-news/app/news/page", params, InfoNewsList.class, createCallback());
    }
}
