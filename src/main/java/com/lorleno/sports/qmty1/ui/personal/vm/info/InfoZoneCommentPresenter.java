/*
 * Loads a paged list of comments for one user through ReportApi, switching between the user's own
 * comments and another user's with the mine flag.
 */
package com.lorleno.sports.qmty1.ui.personal.vm.info;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.ui.personal.bean.info.InfoCommentBean;

import java.util.Map;

import app.news.api.ReportApi;

public class InfoZoneCommentPresenter extends LoadMoreVM<InfoCommentBean> {

    private ReportApi repo = new ReportApi();
    private boolean mine;

    private String userId;

    public InfoZoneCommentPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        // userId is added on every load and is null if setUserId was never called. Both setters
        // should run before the first load, because mine also chooses the branch below and is
        // passed to getCommentList.
        Map<String, String> params = buildParams();
        params.put("userId", userId);
        if(!mine) {
            //查用户评论的时候，只传news类型
            params.put("type", "news");
        }
        request(
                repo.getCommentList(params, mine, createCallback())
        );
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMine(boolean isMine) {
        this.mine = isMine;
    }
}
