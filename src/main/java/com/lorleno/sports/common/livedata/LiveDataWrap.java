package com.lorleno.sports.common.livedata;

import androidx.lifecycle.MutableLiveData;

import resource.Resource;

/**
 * A LiveData of results: each value is a Resource holding the data or an error code and message,
 * plus an optional extra (a load type, a flag, the request's data) that observers read through
 * LiveDataObserver.getExtra(). The set* methods run on the main thread, the post* ones on any.
 */
public class LiveDataWrap<T> extends MutableLiveData<Resource<T>> {

    private static <T> Resource<T> success(T data, Object extra) {
        Resource<T> resource = new Resource<>();
        resource.setSuccess(true);
        resource.setData(data);
        resource.setTag(extra);
        return resource;
    }

    private static <T> Resource<T> error(int code, String msg, Object extra) {
        Resource<T> resource = new Resource<>();
        resource.setSuccess(false);
        resource.setError(code, msg);
        resource.setTag(extra);
        return resource;
    }

    /** The data of the last success, or null. */
    public T getData() {
        Resource<T> resource = getValue();
        return resource != null && resource.isSuccess() ? resource.getData() : null;
    }

    public void setData(T data) {
        setValue(success(data, null));
    }

    public void setSuccess(T data) {
        setData(data);
    }

    public void setSuccess(T data, Object extra) {
        setValue(success(data, extra));
    }

    public void postData(T data) {
        postValue(success(data, null));
    }

    public void postSuccess(T data) {
        postData(data);
    }

    public void emit(T data) {
        postData(data);
    }

    public void postDataWithFlag(T data, Object flag) {
        postValue(success(data, flag));
    }

    public void postDataWithTag(T data, Object tag) {
        postValue(success(data, tag));
    }

    public void setError(int code, String msg) {
        setValue(error(code, msg, null));
    }

    public void setError(int code, String msg, Object extra) {
        setValue(error(code, msg, extra));
    }

    public void setFailed(int code, String msg) {
        setError(code, msg);
    }

    public void postError(int code, String msg) {
        postValue(error(code, msg, null));
    }

    public void postErrorWithData(int code, String msg, Object data) {
        postValue(error(code, msg, data));
    }

    public void postErrorWithFlag(int code, String msg, Object flag) {
        postValue(error(code, msg, flag));
    }

    public void postPagedError(int code, String msg, boolean refresh) {
        postValue(error(code, msg, refresh));
    }
}
