package com.lorleno.sports.common.livedata;

import androidx.lifecycle.Observer;

import resource.Resource;

/**
 * Observes a LiveDataWrap: a success goes to onSuccess(data), a failure to onError(code, msg).
 * Each passes on to its other spelling (onDataChanged; onFailure, onFailed, onFail) unless
 * overridden. getData(), getExtra() and getTag() give the extra value posted with the result.
 */
public class LiveDataObserver<T> implements Observer<Resource<T>> {

    private Object extra;

    @Override
    public void onChanged(Resource<T> resource) {
        if (resource == null) {
            return;
        }
        extra = resource.getTag();
        if (resource.isSuccess()) {
            onSuccess(resource.getData());
        } else {
            onError(resource.getCode(), resource.getMessage());
        }
    }

    public void onSuccess(T data) {
        onDataChanged(data);
    }

    public void onDataChanged(T data) {
    }

    public void onError(int code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(int code, String msg) {
        onFailed(code, msg);
    }

    public void onFailed(int code, String msg) {
        onFail(code, msg);
    }

    public void onFail(int code, String msg) {
    }

    public Object getData() {
        return extra;
    }

    public Object getExtra() {
        return extra;
    }

    public Object getTag() {
        return extra;
    }
}
