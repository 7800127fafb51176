/*
 * Service-stop notice shown as a dialog that back presses cannot close. loadData shows the dialog
 * and asks AlertPresenter for a jump URL. A successful reply stores the URL and, when it is
 * non-empty, puts it into the dialog message. Pressing the dialog button opens a stored URL, then
 * finishes and exits the app; with no URL, or when the launch fails, it shows a retry toast and
 * requests again.
 */
package com.lorleno.sports.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.dialog.DepretedAlertDialog;

import callback.HttpCallback;

import service.AlertPresenter;
import update.ApiResult;

import toast.ToastUtils;

import commonres.LayoutRes2;
import commonres.StringRes2;

public class DepretedAlertActivity extends BaseRefreshActivity {
    // 弹窗
    private DepretedAlertDialog alertDialog;
    /**
     *  停运公告
     */
    private AlertPresenter alertPresenter = new AlertPresenter();
    /**
     * Stays empty until a request succeeds with non-empty data; while it is empty, the dialog
     * button only retries.
     */
    private String jumpUrl = "";
    private void loadAlertContent() {
        alertPresenter.requestJumpUrl(new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // Stored even when empty, which keeps the button in retry mode; the message
                // changes only for non-empty data.
                jumpUrl = data;
                if (null != alertDialog) {
                    if (!TextUtils.isEmpty(data)){
                        // Message is the prefix string, then the URL, then the suffix string.
                        alertDialog.setMessage(DepretedAlertActivity.this.mContext.getString(StringRes2.depreted_alert_prefix)+data+DepretedAlertActivity.this.mContext.getString(StringRes2.depreted_alert_suffix));
                    }
                }
            }

            @Override
            public void onFailed(int state, String message) {

            }
        });
    }

    /**
     * Returns without starting anything when either argument is null.
     */
    public static void start(Context context, ApiResult apiResult) {
        if (context == null || apiResult == null) {
            return;
        }

        Intent intent = new Intent(context, DepretedAlertActivity.class);
        intent.putExtra(constants.StringRes2.EXTRA_DEPRETED_INFO, apiResult);
        // NEW_TASK is required by Android when the given context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void checkIntent() {
    }

    @Override
    protected void loadData() {
        // The dialog is created before the first request is sent, so a success callback has a
        // dialog to update.
        alertDialog = new DepretedAlertDialog(this);
        alertDialog.show();
        alertDialog.setSureOrCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(jumpUrl)) {
                    ToastUtils.show(mContext.getString(StringRes2.depreted_alert_retry));
                    loadAlertContent();
                } else{
                    try {
                        Intent intent = new Intent();
                        intent.setAction(constants.StringRes2.ACTION_OPEN_URL);
                        intent.setData(Uri.parse(jumpUrl));
                        startActivity(intent);
                        // The activity is finished before the process exit, so its dialog is
                        // dismissed through the overridden finish first.
                        finish();
                        ResourceUtils.exitApp();
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtils.show(mContext.getString(StringRes2.depreted_alert_retry));
                        //重新加载
                        loadAlertContent();
                    }

                }

            }
        });

        loadAlertContent();
    }

    @Override
    public void finish() {
        // Dismissing before super.finish closes the dialog window while the activity still exists.
        dismissAlertDialog();
        super.finish();
        // Zero resource ids turn off the closing transition animation.
        overridePendingTransition(0, 0);
    }

    /**
     * 消息弹窗消除
     */
    private void dismissAlertDialog() {
        // Guarded by isShowing, so calling it from both finish and onDestroy is harmless.
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // don't call super
    }

    @Override
    protected void onDestroy() {
        // Covers a destroy that did not go through finish.
        super.onDestroy();
        // dismiss alert dialog
        dismissAlertDialog();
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
    protected void onViewClick(View view) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_depreted_alert;    }
}
