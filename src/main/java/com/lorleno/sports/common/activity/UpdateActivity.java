/*
 * Shows an app-update prompt for an ApiResult package and, if the user accepts, downloads and
 * installs it through the UpdateManager singleton. launch puts the package, a force flag and a
 * source code into intent extras. initData reads them back, falls back to the manager's latest
 * package, and resets the stored state once the retry count passes the limit. initContent opens
 * the update dialog, which either installs a file that is already downloaded or switches to the
 * progress dialog, whose download reports through progressCallback in the callbacks list. In
 * forced mode, back and cancel leave the screen open; otherwise finishing dismisses both dialogs.
 */
package com.lorleno.sports.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.dialog.UpdateDialog;
import com.lorleno.sports.common.widget.dialog.UpdateProgressDialog;

import callback.ApiCallback;

import update.ApiResult;
import update.UpdateManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.download.DownloadProgress;

import res.LayoutRes;
import res.StringRes2;

import toast.ToastUtils;

public class UpdateActivity extends BaseRefreshActivity {

    /**
     * Once the manager's retry count for the package is above this, initData clears its cache and
     * sets its state to 0.
     */
    private static final int STATE_RETRY_COUNT = 5;

    private UpdateDialog updateDialog;
    private UpdateProgressDialog progressDialog;
    /**
     * When true, the screen stays open on back presses, on cancel and on a finished or failed
     * download; both dialogs are also built with this flag.
     */
    private boolean forceUpdate;
    /**
     * List passed to UpdateManager.download; adding or removing progressCallback and
     * silentCallback here decides which of them hears download events.
     */
    private List<ApiCallback<String>> callbacks;
    /**
     * Source code from the launch intent, 0 when absent; only the value 1 makes a non-forced
     * cancel count as an ignore.
     */
    private int fromSource;

    private ApiResult pkgInfo;

    /**
     * Does nothing when the context or the package is null. FLAG_ACTIVITY_NEW_TASK lets callers
     * start the screen from a context that is not an activity.
     */
    public static void launch(Context context, ApiResult apiResult, boolean forceUpdate, int fromSource) {
        if (context == null || apiResult == null) {
            return;
        }
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("isForceUpdate", forceUpdate);
        intent.putExtra("pkgInfo", apiResult);
        intent.putExtra("from", fromSource);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
    }


    @Override
    protected void initHelper() {
        super.initHelper();
        try {
            // Locks the screen to portrait; an exception here is only printed, so setup continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        // The extra keys match the ones written in launch.
        Serializable serializable = intent.getSerializableExtra("pkgInfo");
        forceUpdate = intent.getBooleanExtra("isForceUpdate", false);
        fromSource = intent.getIntExtra("from", 0);
        if (serializable == null) {
            // With no package in the intent, the manager's latest package is used.
            serializable = UpdateManager.getInstance().getLatestPkgInfo();
        }
        if (serializable == null || !(serializable instanceof ApiResult)) {
            finish();
        }
        pkgInfo = (ApiResult) serializable;

        // Example: a retry count of 6 triggers the cache clear and state reset, while a count of 5
        // leaves both as they are.
        if (UpdateManager.getInstance().getRetryCount(pkgInfo) > STATE_RETRY_COUNT) {
            UpdateManager.getInstance().clearCache(pkgInfo);
            UpdateManager.getInstance().setState(pkgInfo, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_update;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initContent() {
        // Created here, after initData, so the dialogs and startDownload begin with an empty list.
        callbacks = new ArrayList<>();
        showUpdateDialog();
    }

    /**
     * Adds progressCallback once. It then either starts a new download with the whole list or, if
     * one is already running, attaches progressCallback to the manager's own callback list so this
     * screen also gets that download's events.
     */
    private void startDownload() {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }

        // The contains checks stop repeated calls, such as a retry from the progress dialog, from
        // registering the callback twice.
        if (!callbacks.contains(progressCallback)) {
            callbacks.add(progressCallback);
        }
        if (!UpdateManager.getInstance().isDownloading()) {
            UpdateManager.getInstance().download(pkgInfo, callbacks);
        } else if (!UpdateManager.getInstance().getCallbackList().contains(progressCallback)) {
            UpdateManager.getInstance().getCallbackList().add(progressCallback);
        }
    }

    // Used when a non-forced download keeps running after this screen has closed
    private ApiCallback<String> silentCallback = new ApiCallback<String>(null) {
        @Override
        public void onProgress(DownloadProgress downloadProgress) {
        }

        // Same toast-and-install path as progressCallback, but it touches no dialog and never
        // finishes the activity.
        @Override
        public void onSuccess(String filePath) {
            try {
                ToastUtils.showError(context.getString(StringRes2.download_complete));
                if (!TextUtils.isEmpty(filePath)) {
                    UpdateManager.getInstance().installApk(filePath);
                } else {
                    // An empty file path counts as a failure with code -100.
                    onFailed(-100, context.getString(StringRes2.download_failed));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int code, String message) {
            try {
                ToastUtils.showError(context.getString(StringRes2.download_failed));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Drives the progress dialog while it is shown
    private ApiCallback<String> progressCallback = new ApiCallback<String>(null) {

        @Override
        public void onProgress(DownloadProgress downloadProgress) {
            // Passes the percent to the progress dialog; any exception here, such as when the
            // dialog is still null, is only printed.
            if (downloadProgress != null) {
                try {
                    progressDialog.setProgress(downloadProgress.getPercent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSuccess(String filePath) {
            try {
                ToastUtils.showError(context.getString(StringRes2.download_complete));
                if (!TextUtils.isEmpty(filePath)) {
                    UpdateManager.getInstance().installApk(filePath);
                    // Non-forced: close the screen once the install has been handed off. Forced:
                    // keep the dialog at 100%, enable its cancel button and show the downloaded
                    // message.
                    if (!forceUpdate) {
                        finish();
                    } else if (progressDialog != null) {
                        progressDialog.setProgress(100);
                        progressDialog.setCancelEnabled(true);
                        progressDialog.setMessage(context.getString(StringRes2.update_downloaded));
                    }
                } else {
                    onFailed(-100, context.getString(StringRes2.download_failed));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int code, String message) {
            try {
                ToastUtils.showError(context.getString(StringRes2.download_failed));
                // Forced mode keeps the screen and shows a retry message; confirming again then
                // restarts the download through the progress dialog's onConfirm.
                if (!forceUpdate) {
                    finish();
                } else if (progressDialog != null) {
                    progressDialog.setCancelEnabled(true);
                    progressDialog.setMessage(context.getString(StringRes2.download_retry));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Removes progressCallback from callbacks, then dismisses any dialog that is showing. It runs
     * from both finish and onDestroy, and the null and isShowing checks make the second call do
     * nothing.
     */
    private void dismissDialogs() {
        try {
            if (callbacks != null && callbacks.contains(progressCallback)) {
                callbacks.remove(progressCallback);
            }
            if (updateDialog != null && updateDialog.isShowing()) {
                updateDialog.dismiss();
            }

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns early while the dialog is showing, so the listener is set and the download started
     * once per showing. The bar starts at 0, and cancel is allowed only when the update is not
     * forced.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new UpdateProgressDialog(this, pkgInfo, forceUpdate);
        }
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
        progressDialog.setProgress(0);
        progressDialog.setCancelEnabled(!forceUpdate);
        progressDialog.setListener(new UpdateProgressDialog.ProgressListener() {
            @Override
            public void onConfirm() {
                // An existing file is installed and marked installed. In forced mode a missing
                // file resets the bar and restarts the download. In non-forced mode the download
                // is handed to silentCallback and the screen closes.
                boolean downloaded = UpdateManager.getInstance().isDownloaded(pkgInfo);
                if (forceUpdate) {
                    if (downloaded) {
                        UpdateManager.getInstance().installApk(UpdateManager.getInstance().getFilePath(pkgInfo));
                        UpdateManager.getInstance().markInstalled(pkgInfo);
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.setProgress(0);
                            progressDialog.setCancelEnabled(!forceUpdate);
                        }
                        startDownload();
                    }
                } else { // keep downloading in the background
                    if (downloaded) {
                        UpdateManager.getInstance().installApk(UpdateManager.getInstance().getFilePath(pkgInfo));
                        UpdateManager.getInstance().markInstalled(pkgInfo);
                    } else {
                        // progressCallback is swapped for silentCallback in callbacks, so the
                        // completion toast and install no longer depend on the dialog.
                        if (callbacks != null) {
                            if (!callbacks.contains(silentCallback)) {
                                callbacks.add(silentCallback);
                            }
                            callbacks.remove(progressCallback);
                        }
                    }
                    finish();
                }
            }

            @Override
            public void cancel() {
                // Every callback is cleared. Only in non-forced mode are all downloads also
                // cancelled and the screen closed, so a forced cancel just detaches the listeners.
                if (callbacks != null) {
                    callbacks.clear();
                }
                if (!forceUpdate) {
                    UpdateManager.getInstance().cancelAll();
                    finish();
                }
            }
        });

        // Starts a download, or joins the running one, right after the dialog is shown.
        startDownload();
    }

    /**
     * Builds the prompt only once. Confirm installs an already downloaded file or moves to the
     * progress dialog; a non-forced cancel records an ignore when the screen was launched from
     * source 1.
     */
    private void showUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, pkgInfo, forceUpdate);
        }
        if (updateDialog.isShowing()) {
            return;
        }
        updateDialog.setCallback(new UpdateDialog.UpdateCallback() {
            @Override
            public void onConfirm() {
                if (UpdateManager.getInstance().isDownloaded(pkgInfo)) {
                    UpdateManager.getInstance().installApk(UpdateManager.getInstance().getFilePath(pkgInfo));
                    UpdateManager.getInstance().markInstalled(pkgInfo);
                    if (!forceUpdate) {
                        finish();
                    }
                } else {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    showProgressDialog();
                }
            }

            @Override
            public void cancel() {
                if (!forceUpdate) {
                    if (fromSource == 1) {
                        UpdateManager.getInstance().recordIgnored(pkgInfo);
                        // Example: on the second ignore the count is 2, so the current time is
                        // saved; the first and third ignores save no time.
                        if (UpdateManager.getInstance().getIgnoreCount(pkgInfo) == 2) {
                            UpdateManager.getInstance().setIgnoreTime(pkgInfo, System.currentTimeMillis());
                        }
                    }
                    finish();
                }
            }
        });

        updateDialog.show();

        // After showing the prompt, either note that the file is ready or, if a download is
        // already running, replace the prompt with the progress dialog at once.
        if (UpdateManager.getInstance().isDownloaded(pkgInfo)) {
            updateDialog.setTip(context.getString(StringRes2.update_downloaded));
        } else if (UpdateManager.getInstance().isDownloading()) {
            // a download is already running, show its progress
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
            showProgressDialog();
        }
    }

    @Override
    public void finish() {
        // Dialogs are dismissed before the activity finishes, and the 0, 0 transition turns off
        // the exit animation.
        dismissDialogs();
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        // Returning false lets BaseActivity.onCreate continue with setup and skips the base
        // version's layout-factory step.
        return false;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the update is forced.
        if (!forceUpdate) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialogs();
    }

}
