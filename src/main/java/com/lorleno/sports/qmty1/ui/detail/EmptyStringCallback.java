/*
 * Callback passed to videoApi.lookNews by NewsVideoDetailVM's delayed view report; it keeps the
 * view model it is given and leaves both success and failure unhandled.
 */
package com.lorleno.sports.qmty1.ui.detail;

import callback.ResultCallback;

/**
 * 浏览上报的回调，结果不做处理
 */
class EmptyStringCallback extends ResultCallback<String> {
    final NewsVideoDetailVM viewModel;

    EmptyStringCallback(NewsVideoDetailVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onFailed(int code, String message) {

    }
}
