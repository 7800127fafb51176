/*
 * Runs a name search over followed items and publishes the result on resultLiveData as a Resource,
 * so observers get either the data list or an error message. requestPage sends a follow request
 * through NewsApi and reports only to the caller's callback. Both register their subscriptions
 * with addDisposable.
 */
package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty2.model.entity.FocusListBean;

import repo.ApiRepo;

import callback.ResultCallback;

import java.util.List;

import app.news.api.NewsApi;

import resource.Resource;

public class MaterialSpecialSearchResultVM extends BaseViewModel {

    private NewsApi listRepo;
    private ApiRepo apiRepo;
    /**
     * Receives one Resource per search, with data set on success or an error set on failure or
     * null data.
     */
    public MutableLiveData<Resource<List<FocusListBean.FocusBean>>> resultLiveData;

    public MaterialSpecialSearchResultVM(@NonNull Application application) {
        super(application);
        listRepo = new NewsApi();
        apiRepo = new ApiRepo();
        resultLiveData = new MutableLiveData<>();
    }

    public void requestPage(int dataType, boolean isRefresh, ResultCallback resultCallback) {
        // A true isRefresh calls cancelAttendPost and a false one calls attendPost.
        if (isRefresh){
            addDisposable(listRepo.cancelAttendPost(dataType, resultCallback));
        }else {
            addDisposable(listRepo.attendPost(dataType, resultCallback));
        }
    }

    public void search(String name) {
        addDisposable(apiRepo.search(name, new ResultCallback<List<FocusListBean.FocusBean>>() {
            @Override
            public void onSuccess(List<FocusListBean.FocusBean> data) {
                // A null list is not published as empty data; it goes to onFailed with the fixed
                // fallback message.
                if (data != null) {
                    Resource<List<FocusListBean.FocusBean>> resource = new Resource<>();
                    resource.setData(data);
                    resultLiveData.setValue(resource);
                } else {
                    onFailed(-1, "\u7f51\u7edc\u51fa\u4e86\u5c0f\u5dee\uff0c\u8fde\u63a5\u5931\u8d25~");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Resource<List<FocusListBean.FocusBean>> resource = new Resource<>();
                // The code is recorded as -1 whatever code arrives, and an empty or null message
                // is replaced by the same fallback text.
                resource.setError(-1, TextUtils.isEmpty(errorMessage) ? "\u7f51\u7edc\u51fa\u4e86\u5c0f\u5dee\uff0c\u8fde\u63a5\u5931\u8d25~" : errorMessage);
                resultLiveData.setValue(resource);
            }
        }));
    }

}
