/*
 * Loads pages of followed items for LoadMoreVM and also sends follow requests. loadData sends a
 * GET to ApiRepo.fociList with the paging parameters from buildParams and parses the reply as
 * FocusListBean on a background scheduler. It then delivers the result on the main scheduler to
 * onLoadSuccess or onLoadFailed, which forward it to a callback from createCallback.
 */
package com.lorleno.sports.qmty2.model.vm;

import app.network.ErrorInfo;
import app.network.ErrorConsumer;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty2.model.entity.FocusListBean;

import repo.ApiRepo;

import callback.ResultCallback;

import mainthread.MainScheduler;

import threads.ThreadSchedulers;

import app.news.api.NewsApi;

import rxhttp.RxHttp;

/**
 * 我的关注
 */
public class MySubscribeVM extends LoadMoreVM<FocusListBean.FocusBean> {


    private NewsApi listRepo;
    private ApiRepo apiRepo;

    public MySubscribeVM(@NonNull Application application) {
        super(application);
        listRepo = new NewsApi();
        apiRepo=new ApiRepo();
    }

    @Override
    protected void loadData() {
        addDisposable(apiRepo.getApi(RxHttp.get(ApiRepo.fociList)).addAll(buildParams()).asResponse(FocusListBean.class)
                .subscribeOn(ThreadSchedulers.background())
                .observeOn(MainScheduler.get())
                .subscribe(this::onLoadSuccess, (ErrorConsumer) this::onLoadFailed));
    }

    private void onLoadSuccess(FocusListBean loginInfoBean) throws Exception {
        createCallback().onSuccess(loginInfoBean);
    }

    private void onLoadFailed(ErrorInfo errorInfo) throws Exception {
        createCallback().onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }


    public void requestPage(int type, boolean isRefresh, ResultCallback resultCallback) {
        // A true isRefresh calls cancelAttendPost and a false one calls attendPost, and only the
        // passed callback sees the result.
        if (isRefresh){
            addDisposable(listRepo.cancelAttendPost(type, resultCallback));
        }else {
            addDisposable(listRepo.attendPost(type, resultCallback));
        }
    }

}
