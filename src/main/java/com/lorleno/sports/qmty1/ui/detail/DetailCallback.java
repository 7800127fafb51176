/*
 * Receives the string result of the signed lookNews request that NewsTextDetailVM sends, and keeps
 * that view model in vm.
 */
package com.lorleno.sports.qmty1.ui.detail;

import callback.ResultCallback;

class DetailCallback extends ResultCallback<String> {

    final NewsTextDetailVM vm;
    DetailCallback(NewsTextDetailVM vm) {
        this.vm = vm;
    }

    @Override
    public void onSuccess(String value) {

    }

    @Override
    public void onFailed(int code, String errMsg) {

    }
}
