/*
 * Sets or changes the account password using a verification code sent to the user's phone. Tapping
 * the code button opens the captcha. A captcha success checks the mobile number and requests a
 * code, and once a code is sent a countdown starts and a set-password token is fetched into the
 * token field. The submit button is enabled only while validateForm(false) passes, and a tap
 * validates again with warnings before setPassword sends mobile, password, token and code. The
 * modifyPwd extra only switches the button and title between set and modify wording.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.UpdateUserInfo;
import com.lorleno.sports.user.data.UserHttpApi;

import app.res.AppDrawables;
import app.res.AppIds;
import app.res.AppLayouts;
import app.res.AppStrings;

import callback.HttpCallback;

import captcha.CaptchaVerifier;

import app.common.HapticFeedback;

import helper.ConfigHelper;

public class EditProfileActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView getCodeButton;
    private CommonEditText verifyCodeInput, newPasswordInput;
    private TextView phoneText;
    private Button submitButton;

    /**
     * Drives the code button countdown. Each successful send passes it the code button, the code
     * input and the resources.
     */
    private ConfigHelper countdownHelper = new ConfigHelper();

    private UserHttpApi userApi = new UserHttpApi();

    /**
     * Filled from the intent in readIntentExtras or by network callbacks. token stays empty until
     * fetchSetPasswordToken succeeds, and setPassword sends whatever value token holds at submit
     * time.
     */
    private String mobile = "", // 手机号码
            token = "",
            areaNo = "86", // 手机号码区号
            modifyFlag,
            encryPhone,
            modifyPwdFlag;
    private UserInfo userInfo;

    /**
     * Created once in findViews, so by the time the code button is tapped the captcha path is
     * taken rather than the direct send.
     */
    private CaptchaVerifier captchaHelper;

    /**
     * Both callbacks set modifyFlag and post event type 6 on KEY_UpdateUserInfo, so the event goes
     * out whatever the outcome of the request.
     */
    private void setPassword(String mobile, String password, String token, String codeVerify) {

        userApi.appSetPassword(mobile, password, token, codeVerify, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                modifyFlag = "1";
                if (!isFinishing()) {
                    hideLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo")
                        .post(new UpdateUserInfo(6, "", "", "", "", ""));
                showToast(ResourceUtils.getString(AppStrings.password_set_success));
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                modifyFlag = "1";
                if (!isFinishing()) {
                    hideLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo")
                        .post(new UpdateUserInfo(6, "", "", "", "", ""));
                // A failure callback carrying code 200 is handled like success: a success toast,
                // then the screen closes. Any other code keeps the screen open and shows the
                // server message, or the default failure text when msg is empty.
                if (code == 200) {
                    showToast(ResourceUtils.getString(AppStrings.password_set_success));
                    finish();

                } else {
                    final String text = TextUtils.isEmpty(msg) ? ResourceUtils.getString(AppStrings.password_set_failed) : msg;

                    showToast(text);
                }
            }
        });
    }

    /**
     * Requested only after a code has been sent. The result replaces token only when its value is
     * non-empty and the activity is not finishing; otherwise the previous value, initially empty,
     * remains.
     */
    private void fetchSetPasswordToken() {
        userApi.getSetPasswordTkV2(new HttpCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo result) {
                if (!isFinishing()) {
                    if (result != null && !TextUtils.isEmpty(result.getTk())) {
                        token = result.getTk();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Returns true only when the code is exactly 6 characters that parse as an int and the
     * password is at least 6 characters. The checks stop at the first failure, so at most one
     * warning is shown. The text watchers call it with showToast false to gate the submit button
     * silently. Example: code 12a456 has length 6 but fails parseInt, so the result is false.
     */
    private boolean validateForm(boolean showToast) {
        String codeVerify = verifyCodeInput.getText().toString();
        String password = newPasswordInput.getText().toString();

        if (codeVerify.length() != 6) {
            if (showToast) {
                ConfigHelper.Companion.getInstance().showMessage(getCurrentContext(),
                        getString(AppStrings.verify_code_invalid),
                        AppDrawables.ic_toast_warning);
            }
            return false;
        }

        try {
            Integer.parseInt(codeVerify);
        } catch (NumberFormatException e) {
            if (showToast) {
                ConfigHelper.Companion.getInstance().showMessage(getCurrentContext(),
                        getString(AppStrings.verify_code_invalid),
                        AppDrawables.ic_toast_warning);
            }
            return false;
        }

        // Only a lower bound is enforced; the over-12 warning in the password watcher does not
        // make the form invalid.
        if (password.length() < 6) {
            if (showToast) {
                ConfigHelper.Companion.getInstance().showMessage(getCurrentContext(),
                        getString(AppStrings.password_too_short),
                        AppDrawables.ic_toast_warning);
            }
            return false;
        }

        return true;
    }

    /**
     * An empty mobile, as when the intent carried no UserInfo, stops here with a toast, and no
     * request is made.
     */
    private void checkMobileAndSendCode() {
        if (TextUtils.isEmpty(mobile)) {
            showToast(ResourceUtils.getString(AppStrings.mobile_empty));
            return;
        }
        sendAuthCode(mobile);
    }

    /**
     * The extras are read back under the same keys: info in readIntentExtras, encryPhone for the
     * shown phone, and modifyPwd in findViews. A modifyPw of 1 selects the modify wording.
     */
    public static void launch(Activity act, UserInfo userInfo, String encryPhone, String modifyPw) {
        Intent it = new Intent(act, EditProfileActivity.class);
        it.putExtra("info", userInfo);
        it.putExtra("encryPhone", encryPhone);
        it.putExtra("modifyPwd", modifyPw);
        act.startActivity(it);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void setupListeners() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String titleMessage) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Like the password watcher, this one also dims the button to half alpha when
                // the form is invalid.
                if (validateForm(false)) {
                    submitButton.setEnabled(true);
                    submitButton.setAlpha(1f);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setAlpha(0.5f);
                }
            }
        });

        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space as it is typed by splitting on spaces and rejoining, so ab c
                // becomes abc. setText fires this watcher again, but the rebuilt text has no
                // space, so the second pass changes nothing. setSelection(start) puts the cursor
                // where the edit began.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    newPasswordInput.setText(sb.toString());
                    newPasswordInput.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validateForm(false)) {
                    submitButton.setEnabled(true);
                    submitButton.setAlpha(1f);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setAlpha(0.5f);
                }

                // Warns on each edit while the text is longer than 12 characters, but it neither
                // trims the text nor disables submit.
                if (s.length() > 12) {
                    ConfigHelper.Companion.getInstance()
                            .showMessage(getCurrentContext(), getString(AppStrings.password_too_long), AppDrawables.ic_toast_warning);
                }
            }
        });

        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return AppLayouts.activity_set_password;
    }

    @Override
    protected void readIntentExtras() {
        // If the extra is missing or is not a UserInfo, mobile stays empty and areaNo stays 86, so
        // a later code request is stopped in checkMobileAndSendCode.
        Object o = getIntent().getSerializableExtra("info");

        if (o instanceof UserInfo) {
            userInfo = (UserInfo) o;
            mobile = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }

        // Needs phoneText to be assigned by findViews first. String concatenation shows a missing
        // encryPhone as the text null.
        encryPhone = getIntent().getStringExtra("encryPhone");
        phoneText.setText("" + encryPhone);
        modifyFlag = "1";
    }


    /**
     * The request type is fixed to 3 and uses the current areaNo. On success the order is: the
     * countdown starts, loading is hidden, then the token is fetched, so a token is requested only
     * after a code went out. On failure an empty msg is replaced by the network error text.
     */
    public void sendAuthCode(String mobile) {
        showLoading(ResourceUtils.getString(AppStrings.sending_code));

        userApi.getAuthCode(mobile,
                areaNo,
                "3",
                new HttpCallback<String>(this) {
                    @Override
                    public void onSuccess(String result) {
                        showToast(ResourceUtils.getString(AppStrings.code_sent));
                        countdownHelper.startCountdown(getCodeButton,
                                verifyCodeInput,
                                getResources());
                        hideLoading();
                        fetchSetPasswordToken();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        msg = TextUtils.isEmpty(msg) ? ResourceUtils.getString(AppStrings.network_error)
                                : msg;
                        showToast(msg);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(AppIds.title_bar);
        // Read here because the button and title text below depend on it.
        modifyPwdFlag = getIntent().getStringExtra("modifyPwd");

        getCodeButton = findViewById(AppIds.get_code_button);
        verifyCodeInput = findViewById(AppIds.verify_code_input);
        verifyCodeInput.setRightIcon(AppDrawables.ic_input_right);
        newPasswordInput = findViewById(AppIds.password_input);
        newPasswordInput.setRightIcon(AppDrawables.ic_input_right);
        phoneText = findViewById(AppIds.phone_text);
        submitButton = findViewById(AppIds.confirm_button);
        submitButton.setText(ResourceUtils.getString("1".equals(modifyPwdFlag) ? AppStrings.confirm_modify_password : AppStrings.confirm_set_password));
        titleBar.getCenterTextView().setText(ResourceUtils.getString("1".equals(modifyPwdFlag) ? AppStrings.title_modify_password : AppStrings.title_set_password));
        // The null guard keeps a single verifier. Captcha failures are ignored, so no code is
        // requested unless the captcha succeeds.
        if (captchaHelper == null) {
            captchaHelper = new CaptchaVerifier(this, new CaptchaVerifier.BindListener() {
                @Override
                public void onSuccess() {
                    checkMobileAndSendCode();
                }

                @Override
                public void onFailed(int resultCode, String message) {
                }
            });
        }
    }

    /**
     * The code button goes through the captcha when one exists and straight to
     * checkMobileAndSendCode otherwise. The confirm button validates again with warnings before it
     * submits the current field texts and token.
     */
    @Override
    protected void handleClick(View button) {
        if (button.getId() == AppIds.get_code_button) {
            HapticFeedback.INSTANCE.vibrate();

            if (captchaHelper != null) {
                captchaHelper.show();
            } else {
                checkMobileAndSendCode();
            }
        } else if (button.getId() == AppIds.confirm_button) {
            HapticFeedback.INSTANCE.vibrate();
            if (validateForm(true)) {
                setPassword(mobile,
                        newPasswordInput.getText().toString(),
                        token,
                        verifyCodeInput.getText().toString());
            }
        }
    }

    /**
     * The verifier is told of configuration changes and is released on destroy. Both calls are
     * skipped if it was never created.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (captchaHelper != null) {
            captchaHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (captchaHelper != null) {
            captchaHelper.release();
        }
    }

}
