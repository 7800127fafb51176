package com.lorleno.sports1.app.ui.main;

import androidx.lifecycle.LifecycleOwner;

import com.lorleno.sports.R;

import app.pipeline.UserLoginHelper;

import callback.HttpCallback;

/**
 * HTTP callback for the appLogout call. On success, is handled as failure
 * code 9527; on failure, passes the failed code to handleLoginFailure.
 */
final class LoginResultCallback extends HttpCallback<String> {
    final LoginRetryTask retryTask;
    final UserLoginHelper loginHelper;

    LoginResultCallback(LoginRetryTask retryTask, LifecycleOwner lifecycleOwner, UserLoginHelper loginHelper) {
        super(lifecycleOwner);
        this.retryTask = retryTask;
        this.loginHelper = loginHelper;
    }

    @Override
    public void onSuccess(String response) {
        // A successful logout takes the 9527 path: clear login, post the task event, post the tab
        // switch.
        this.onFailed(9527, this.retryTask.failureCallback.activity.getString(R.string.d));
    }

    @Override
    public void onFailed(int code, String message) {
        // Reset retry flag and run the failure handling flow
        this.retryTask.failureCallback.retrying = false;
        // handleLoginFailure gets the message saved by the retry task, so the toast shows the
        // original error text. The code alone picks the branch.
        this.retryTask.failureCallback.activity.handleLoginFailure(
            code, this.retryTask.message, this.loginHelper
        );
    }
}
