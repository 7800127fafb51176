package com.lorleno.sports1.app.ui.main;

import rxhttp.RxHttpConfig;

/**
 * Handles the global request error codes 9527, 9528 and 9529.
 * On the main thread, delegates to {@link LoginRetryTask}.
 */
final class LoginFailureCallback implements RxHttpConfig.ErrorCodeCallback {
    final SkinMActivity activity;
    /**
     * True while a logout started by an error is in progress. It is read and written only on the
     * UI thread.
     */
    boolean retrying = false;

    LoginFailureCallback(SkinMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorCode(int errorCode, String errorMsg) {
        // Only these three codes are handled.
        if (errorCode != 9527 && errorCode != 9528 && errorCode != 9529) {
            return;
        }
        // Post to main thread, then call handleLoginFailure
        this.activity.runOnUiThread(new LoginRetryTask(this, errorMsg, errorCode));
    }
}
