package com.lorleno.sports.config.ui;

import android.app.Activity;

import com.lorleno.sports.common.dialog.CommonDialog;

/**
 * Tells the user that a new major version needs the full APK (FullApkDialogActivity): confirm
 * upgrades, cancel declines; the listener decides what follows. Only the buttons close it.
 */
public class MajorVersionTipDialog extends CommonDialog {

    public interface OnTipActionListener extends CommonDialogCallback {
    }

    public MajorVersionTipDialog(Activity activity) {
        super(activity, "版本升级", "新版本需要安装完整安装包，是否现在升级？");
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnTipActionListener(OnTipActionListener listener) {
        setCallback(listener);
    }
}
