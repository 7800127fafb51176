/*
 * Receives the string result of the signed lookNews request that NewsTextDetailVMLollipop sends
 * once its timer fires, and keeps that view model in lollipop.
 */
package com.lorleno.sports.qmty1.ui.detail;

import callback.ResultCallback;

class LollipopDetailCallback extends ResultCallback<String> {

    final NewsTextDetailVMLollipop lollipop;
    LollipopDetailCallback(NewsTextDetailVMLollipop lollipop) {
        this.lollipop = lollipop;
    }

    @Override
    public void onSuccess(String value) {

    }

    @Override
    public void onFailed(int code, String errMsg) {

    }
}
