/*
 * Activity with a transparent background that hosts the major-version upgrade tip dialog. Confirm
 * closes the dialog, shows a long toast, and starts the upgrade through the UpgradeManager
 * singleton. Cancel closes the dialog, finishes the activity, and cancels the upgrade. onDestroy
 * dismisses the dialog if it is still showing.
 */
package com.lorleno.sports.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.config.ui.MajorVersionTipDialog;

import upgrade.UpgradeManager;

import toast.ToastUtils;

import commonres.ColorRes2;
import commonres.LayoutRes2;
import commonres.StringRes2;

public class FullApkDialogActivity extends BaseRefreshActivity {
    private MajorVersionTipDialog tipDialog;

    public static void start(Activity activity) {
        // A null activity means nothing is started.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FullApkDialogActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getBackgroundColor() {
        // Hands the base class a transparent colour resource as the background colour.
        return ColorRes2.transparent;
    }

    @Override
    protected void setPortrait() {
        super.setPortrait();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_full_apk_dialog;    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void loadData() {
        tipDialog = new MajorVersionTipDialog(this);
        tipDialog.setOnTipActionListener(new MajorVersionTipDialog.OnTipActionListener() {
            @Override
            public void onConfirm() {
                // Confirm does not finish the activity; it stays open beneath while the upgrade
                // runs.
                tipDialog.dismiss();
                ToastUtils.showLong(mContext.getString(StringRes2.full_apk_upgrade_toast));
                UpgradeManager.getInstance().startUpgrade();
            }

            @Override
            public void cancel() {
                tipDialog.dismiss();
                // The activity is finished before the upgrade is cancelled.
                finish();
                UpgradeManager.getInstance().cancelUpgrade();
            }
        });
        tipDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-visible dialog on destroy so its window does not outlive the activity.
        if (null != tipDialog) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        }
    }
}
