/*
 * Runs the account-unregistration screen. It shows the signed-in user's area code and phone
 * number, and lets the user request a verification code. Once the user confirms in a dialog, it
 * submits the typed code to UnregisterVM. A code request goes through CaptchaVerifier first: the
 * verifier's success callback asks the view model to send the code, and the authCodeResult
 * observer then starts the resend countdown. The confirm button stays off until the code field
 * holds six characters, and a successful unregisterResult logs the user out and posts the
 * unregister task event.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.ui.account.activity.vm.UnregisterVM;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import app.core.prefs.AppRouter;
import app.core.prefs.NetworkUtils;

import captcha.CaptchaVerifier;

import app.common.HapticFeedback;

import helper.ConfigHelper;

import resource.Resource;

public class AnAWebActivity extends SystemBarActivity{

    private CommonTitleBar titleBar;
    private CommonEditText codeInput;
    private TextView phonePrefixView;
    private Button confirmButton;
    private TextView sendCodeView;
    private UnregisterVM unregisterViewModel;
    private ConfigHelper countdownHelper;
    /**
     * Read from the current UserInfo in initViewModel and passed through StringUtils.nullToEmpty;
     * used for the phone label and for every code request.
     */
    private String mobile;
    private String areaNo;

    /**
     * Created in initViews, given configuration changes in onConfigurationChanged and released in
     * onDestroy.
     */
    private CaptchaVerifier verifyHelper;

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            // Held per listener, so the confirm and send-code buttons are debounced independently
            // of each other.
            private long lastClickTime;
            @Override
            public void onClick(View v) {
                // Vibrates before the debounce check, so even a tap that gets dropped still gives
                // haptic feedback.
                HapticFeedback.INSTANCE.vibrate();
                long now = System.currentTimeMillis();
                // A tap within 1000 ms of the last accepted tap is dropped: accepted at 5000,
                // ignored at 5600, accepted at 6000. Ignored taps don't move lastClickTime, and if
                // the clock reads earlier than the stored time the tap is accepted.
                if (now > lastClickTime && now - lastClickTime < 1000) {
                    //快速连续点击，不相应响应
                    return;
                }
                lastClickTime = now;
                // Checked before the dialog so the user is not asked to confirm a request that
                // cannot be sent.
                if(!NetworkUtils.isNetworkAvailable()){
                    showErrorToast(ResourceUtils.getString(StringRes.network_error));
                    return;
                }
                CommonDialog commonDialog = new CommonDialog(AnAWebActivity.this, "", ResourceUtils.getString(StringRes.unregister_confirm_message));
                commonDialog.setOnDialogListener(new CommonDialog.CommonDialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (commonDialog != null){
                            commonDialog.dismiss();
                            // Dismisses first, then submits the code field as it stands; the
                            // button that leads here is enabled only while the field holds six or
                            // more characters.
                            unregisterViewModel.unregister(codeInput.getText().toString());
                        }
                    }

                    @Override
                    public void cancel() {
                        if (commonDialog != null){
                            commonDialog.dismiss();
                        }
                    }
                });
                commonDialog.show();
                commonDialog.setConfirmText(ResourceUtils.getString(StringRes.unregister_confirm_button));



            }
        });
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now > lastClickTime && now - lastClickTime < 1000) {
                    //快速连续点击，不相应响应
                    return;
                }
                lastClickTime = now;
                if(!NetworkUtils.isNetworkAvailable()){
                    showErrorToast(ResourceUtils.getString(StringRes.network_error));
                    return;
                }
                // The captcha has to pass before a code is requested, and its onSuccess makes the
                // same requestAuthCode call; the direct call below runs only when no verifier was
                // built.
                if (verifyHelper != null) {
                    verifyHelper.verify();
                } else {
                    unregisterViewModel.requestAuthCode(mobile, areaNo);
                }

            }
        });
        unregisterViewModel.authCodeResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (stringResource != null){
                    if (stringResource.isSuccess()){
                        showToast(ResourceUtils.getString(StringRes.code_sent));
                        // The countdown starts only after a successful request; a failure instead
                        // shows the server's message and starts no countdown.
                        countdownHelper.startCountdown(sendCodeView,new EditText(AnAWebActivity.this),getResources());
                    }else{
                        showToast(stringResource.getMessage());
                    }
                }
            }
        });
        unregisterViewModel.unregisterResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (stringResource != null) {
                    if (stringResource.isSuccess()) {
                        // Logs out first, then posts the ACCOUNT_UNREGISTER task event through
                        // AppRouter.
                        unregisterViewModel.logout();
                        //账号注销成功
                        AppRouter.postTaskIntegralEvent(AppRouter.TaskEvent.ACCOUNT_UNREGISTER);
                    } else {
                        showToast(stringResource.getMessage());
                    }
                }
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six characters is the threshold: with 5 the button is disabled and drawn at
                // alpha 0.5, with 6 it is enabled at full alpha.
                confirmButton.setEnabled(s != null && s.length() >= 6);
                confirmButton.setAlpha(s == null || s.length() < 6 ? 0.5f : 1f);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_unregister;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initViewModel() {
        // Has to run before initViews and initListeners, which read mobile, areaNo and the view
        // model.
        unregisterViewModel = getViewModel(UnregisterVM.class);
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null){
            mobile = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }
        mobile = StringUtils.nullToEmpty(mobile);
        areaNo = StringUtils.nullToEmpty(areaNo);
    }

    @Override
    protected void initViews() {
        countdownHelper = new ConfigHelper();
        titleBar = findViewById(IdRes2.title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int buttonType, String title) {
                if (buttonType == CommonTitleBar.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });

        confirmButton = findViewById(IdRes2.btn_confirm);
        // Starts disabled until the text watcher sees at least six characters.
        confirmButton.setEnabled(false);
        sendCodeView = findViewById(IdRes2.tv_send_code);
        codeInput = findViewById(IdRes2.et_code);
        phonePrefixView = findViewById(IdRes2.tv_phone);
        // Builds the label as a plus sign, the area code, a space, then the mobile number as
        // formatted by formatPhone, so area code 44 gives "+44 " followed by the number.
        phonePrefixView.setText("+" + areaNo + " " + app.core.prefs.StringUtils.formatPhone(mobile));

        // The guard keeps an existing verifier if initViews runs again instead of building a
        // second one.
        if (verifyHelper == null) {
            verifyHelper = new CaptchaVerifier(this, new CaptchaVerifier.BindListener() {
                @Override
                public void onSuccess() {
                    unregisterViewModel.requestAuthCode(mobile, areaNo);
                }

                @Override
                public void onFailed(int errorCode, String errorDesc) {

                }
            });
        }
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (verifyHelper != null) {
            // Android calls this only for changes the activity handles itself without being
            // recreated, so the verifier is told here to adjust to the new configuration.
            verifyHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (verifyHelper != null) {
            verifyHelper.release();
        }
    }

}
