package com.lorleno.sports1.app.ui.main;

import com.lorleno.sports.common.manager.UserManager;

import app.pipeline.UserLoginHelper;

import router.ArouterHelper;

/**
 * Runnable that handles a login error on the main thread.
 * If user info exists, logs out through the login helper first.
 * Otherwise delegates to {@link SkinMActivity#handleLoginFailure}.
 */
final class LoginRetryTask implements Runnable {
    final LoginFailureCallback failureCallback;
    final String message;
    final int code;

    LoginRetryTask(LoginFailureCallback failureCallback, String message, int code) {
        this.failureCallback = failureCallback;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        // Already handling an error — skip
        if (this.failureCallback.retrying) {
            return;
        }

        // Set before logout so errors arriving in the meantime are dropped. LoginResultCallback
        // clears it when logout finishes.
        this.failureCallback.retrying = true;
        UserLoginHelper loginHelper = (UserLoginHelper) ArouterHelper.getInstance().build("/USER/LoginHelper").navigation();
        boolean isLoggedIn = UserManager.getUserInfo() != null;
        // Logged in means user info is non-null.
        if (isLoggedIn) {
            // User data exists — log out before handling the failure
            if (null != loginHelper) {
                loginHelper.appLogout(
                    new LoginResultCallback(this, this.failureCallback.activity, loginHelper)
                );
            } else {
                this.failureCallback.retrying = false;
            }
        } else {
            // No user data — handle failure immediately
            this.failureCallback.retrying = false;
            this.failureCallback.activity.handleLoginFailure(this.code, this.message, loginHelper);
        }
    }
}
