/*
 * Loads the video list for one tab. loadData passes the first-load flag, the current InfoListParam
 * fields, and the paging params and callback from LoadMoreVM to NewsRepository.loadVideoList, in
 * the same argument order as the news list.
 */
package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

public class InfoVideoListVM extends BaseInfoListVM {

    public InfoVideoListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        repository.loadVideoList(isFirstLoad(), getParam().getTabId()
                , getParam().getCategoryId(), getParam().getSportType(), getParam().getTargetId(), getParam().getMediaType(),
                buildParams(), createCallback());
    }


}
