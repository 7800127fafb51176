package com.lorleno.sports.qmty3.base;

import android.app.Activity;
import android.content.Context;

import com.lorleno.sports.common.base.BaseRefreshFragment;

/**
 * Base of the e-sports fragments. The common base runs the page hooks; this class adds the
 * spellings that the e-sports fragments use, each at its stage: readArguments with the argument
 * readers, and observeLiveData, registerObservers and initBusObserver with the observers (the CS
 * log and map tabs override different ones, and both run). A page without a refresh layout
 * simply has none.
 */
public abstract class BaseESportsFragment extends BaseRefreshFragment {

    @Override
    protected void initParams() {
        readArguments();
    }

    protected void readArguments() {
    }

    @Override
    protected void initEventObserver() {
        observeLiveData();
        registerObservers();
        initBusObserver();
    }

    protected void observeLiveData() {
    }

    protected void registerObservers() {
    }

    protected void initBusObserver() {
    }

    /** The placeholder's retry runs onRetry() before the page loads again. */
    @Override
    protected void onRetryLoad() {
        onRetry();
        super.onRetryLoad();
    }

    protected void onRetry() {
    }

    protected void fetchData() {
    }

    public Context getHostContext() {
        return getContext();
    }

    public Context getAttachedContext() {
        return getContext();
    }

    public Activity getHostActivity() {
        return getActivity();
    }
}
