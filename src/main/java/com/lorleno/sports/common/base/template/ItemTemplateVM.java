package com.lorleno.sports.common.base.template;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.BaseViewModel;

import callback.ResultCallback;
import io.reactivex.disposables.Disposable;
import resource.Resource;
import result.PageResult;

/**
 * The view model of an item-template page: loadData() runs the subclass's request
 * (fetchAccount) and posts its bean, or the failure, to pageResult, which ItemTemplateActivity
 * hands to onLoadSuccess/onLoadFailed.
 */
public abstract class ItemTemplateVM<T extends BaseTemplate> extends BaseViewModel {

    public final MutableLiveData<Resource<PageResult<T>>> pageResult = new MutableLiveData<>();

    public ItemTemplateVM(@NonNull Application application) {
        super(application);
    }

    /** The page's request. */
    public abstract Disposable fetchAccount(ResultCallback<T> callback);

    public void loadData() {
        addDisposable(fetchAccount(new ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                pageResult.setValue(new Resource<PageResult<T>>().setSuccess(new PageResult<>(data)));
            }

            @Override
            public void onFailed(int code, String msg) {
                pageResult.setValue(new Resource<PageResult<T>>().setError(code, msg));
            }
        }));
    }
}
