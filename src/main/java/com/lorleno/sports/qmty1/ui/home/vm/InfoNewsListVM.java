/*
 * Loads the non-hot news list for one tab. loadData overrides the base hook and passes the
 * first-load flag, the current InfoListParam fields, and the paging params and callback from
 * LoadMoreVM to NewsRepository.loadNoHotNews.
 */
package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

public class InfoNewsListVM extends BaseInfoListVM {


    public InfoNewsListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        repository.loadNoHotNews(isFirstLoad(), getParam().getTabId()
                , getParam().getCategoryId(), getParam().getSportType(), getParam().getTargetId(), getParam().getMediaType(),
                buildParams(), createCallback());
    }

}
