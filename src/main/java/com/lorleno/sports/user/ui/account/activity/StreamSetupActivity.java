/*
 * Screen for first setting or changing a stream password: it asks the server whether one already
 * exists, switches its title and hints between setup and change mode, sends a verification code to
 * the stored phone (through a captcha step when a verifier exists), and submits the encoded
 * password with the code. SendPwVM does the requests, and the observers registered in
 * initListeners react to its LiveData results. viewModel is assigned in initViewModel and is used
 * by setupData, initListeners and the captcha callback, so it has to be set before any of them
 * runs. The confirm button is enabled only while both password fields hold at least six characters
 * and the code exactly six. validateForm then checks the code and that the passwords match before
 * anything is sent.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.baselib.widget.AnimationEditText;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.ui.account.activity.vm.SendPwVM;

import app.res.DimenRes;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import app.core.prefs.DebouncedClickListener;
import app.core.prefs.NetworkUtils;
import app.core.prefs.StringUtils;

import captcha.CaptchaVerifier;

import helper.ConfigHelper;

import resource.Resource;

import chat.LinkInfo;

import toast.ToastUtils;

public class StreamSetupActivity extends SystemBarActivity {

    private static final int MODE_SETUP   = 1;  // 首次设置
    private static final int MODE_CHANGE  = 2;  // 已设置，修改流密码

    private CommonTitleBar titleBar;
    private AnimationEditText newPasswordEdit;
    private AnimationEditText confirmPasswordEdit;
    private CommonEditText verifyCodeEdit;
    private TextView sendCodeButton;
    private TextView confirmButton;
    private TextView phoneHintView;
    private PlaceholderView placeholderView;

    /**
     * Starts as setup. Only a successful hasPayPassword result changes it, and a failed one keeps
     * the last value.
     */
    private int mode = MODE_SETUP;
    private SendPwVM viewModel;
    /**
     * Created once in initView. Its success callback sends the code request, so when it exists the
     * captcha always comes before requestAuthCode. It also receives configuration changes and is
     * destroyed in onDestroy.
     */
    private CaptchaVerifier verifyHelper;
    /**
     * Shared instance fetched in initListeners. Only applyTheme uses it, to run the resend
     * countdown on the send button.
     */
    private ConfigHelper themeHelper;

    /**
     * 更新提交按钮状态
     */
    private void updateConfirmButton() {
        // Uses lengths only, not matching. For example, passwords of 6 and 8 characters with a
        // 5-digit code keep the button disabled. A 6-digit code enables it even if the passwords
        // differ.
        boolean enable = newPasswordEdit.getText().length() >= 6
                && confirmPasswordEdit.getText().length() >= 6
                && verifyCodeEdit.getText().length() == 6;
        confirmButton.setEnabled(enable);
    }

    /**
     * Plain launch with no extras. The mode comes from the server, not from the caller.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, StreamSetupActivity.class));
    }

    @Override
    protected void initView() {
        // The null check keeps a second verifier from being created if initView runs again.
        if (verifyHelper == null) {
            verifyHelper = new CaptchaVerifier(this, new CaptchaVerifier.BindListener() {
                @Override
                public void onSuccess() {
                    // Captcha passed: show the sending text and request a code for the stored
                    // phone and area code. The authCode observer dismisses this loading text.
                    showLoadingText(ResourceUtils.getString(StringRes.sending_code));
                    viewModel.requestAuthCode(UserManager.getPhone(), UserManager.getAreaCode());
                }

                @Override
                public void onFailed(int i, String s) {

                }

            });
        }

        placeholderView = findViewById(IdRes2.placeholder_view);
        titleBar = (CommonTitleBar) findViewById(IdRes2.title_bar);
        newPasswordEdit = findViewByIdSafe(IdRes2.new_password_edit);
        confirmPasswordEdit = findViewByIdSafe(IdRes2.confirm_password_edit);
        verifyCodeEdit = findViewByIdSafe(IdRes2.verify_code_edit);
        sendCodeButton = findViewByIdSafe(IdRes2.send_code_button);
        confirmButton = findViewByIdSafe(IdRes2.confirm_button);
        phoneHintView = findViewById(IdRes2.phone_hint);
    }

    @Override
    protected void setupData() {
        // Resets the placeholder, then asks whether a password already exists. The hasPayPassword
        // observer hides the placeholder when the answer arrives.
        resetPlaceholder();
        viewModel.loadPurseData();
        // The hint is the prefix followed by the stored phone as formatted by
        // StringUtils.formatPhone. Codes are requested for the same stored phone.
        String text = ResourceUtils.getString(StringRes.phone_hint_prefix) + StringUtils.formatPhone(UserManager.getPhone());
        phoneHintView.setText(text);
    }

    @Override
    protected void initListeners() {
        // applyTheme relies on this assignment. It is only called from the authCode observer
        // registered below, so the field is set by then.
        themeHelper = ConfigHelper.Holder.getInstance();
        findViewById(IdRes2.change_pw_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tips view is visible only in change mode (see refreshHints). The echatUrl
                // observer opens the link that comes back.
                viewModel.loadEchatUrl();
            }
        });
        findViewByIdSafe(IdRes2.confirm_button).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // validateForm shows its own error toast on failure, so nothing else happens here.
                if (validateForm()) {
                    showLoading();
                    // The password goes through NumberUtils.encode before sending, while the code
                    // is sent as typed. The loading shown above is dismissed by the
                    // passwordSetResult observer.
                    String pw = NumberUtils.encode(newPasswordEdit.getText());
                    viewModel.setPayPassword(pw, verifyCodeEdit.getText().toString());
                }
            }
        });
        // Retry repeats the state load from setupData.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPlaceholder();
                // Same two steps as setupData, but without rebuilding the phone hint.
                viewModel.loadPurseData();
            }
        });


        // Receives the answer to loadPurseData from setupData or from retry, and decides the mode.
        viewModel.hasPayPassword.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> result) {
                hidePlaceholder();
                if (result.isSuccess()) {
                    // true means a password exists, so the screen switches to change mode; false
                    // keeps setup mode.
                    mode = result.getData() ? MODE_CHANGE : MODE_SETUP;
                } else {
                    // On failure the message goes to the placeholder, and mode keeps its previous
                    // value.
                    setPlaceholderText(result.getMessage());
                }
                // Runs on success and failure alike, so the title, hints and tips visibility
                // always follow the current mode.
                refreshHints();
            }
        });

        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View titleBar, int pos, String msg) {
                if (pos == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        viewModel.passwordSetResult.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> result) {
                dismissLoading();
                if (result.isSuccess()) {
                    // The success text depends on the mode; for example, MODE_SETUP picks
                    // set_password_success. The screen then closes.
                    showErrorToast(ResourceUtils.getString(mode == MODE_SETUP ? StringRes.set_password_success : StringRes.change_password_success));
                    finish();
                } else {
                    // On failure the screen stays open so the user can correct the input and
                    // submit again.
                    showErrorToast(result.getMessage());
                }
            }
        });
        // Each of the three watchers recomputes the button state on every text change. The two
        // password fields use AnimationEditText.addTextWatcher, and the code field uses the
        // standard addTextChangedListener.
        confirmPasswordEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        newPasswordEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        viewModel.echatUrl.observe(this, new Observer<Resource<LinkInfo>>() {
            @Override
            public void onChanged(Resource<LinkInfo> result) {
                if (result.isSuccess()) {
                    LinkInfo linkInfo = result.getData();
                    // A type of "1" hands the URL to ResourceUtils.openLink. Any other type opens
                    // it in WebActivity under the link_title text.
                    if (linkInfo.getType().equals("1")) {
                        ResourceUtils.openLink(linkInfo.getUrl());
                    } else {
                        WebActivity.launchWebActivity(getActivityContext(),
                                linkInfo.getUrl(),
                                ResourceUtils.getString(StringRes.link_title),
                                true,
                                false,
                                1);
                    }
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }
        });
        // Receives the result of requestAuthCode from either the captcha path or the direct path.
        // Both outcomes dismiss the sending text.
        viewModel.authCode.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // Once the code is sent, applyTheme starts the resend countdown on the send
                // button.
                showErrorToast(ResourceUtils.getString(StringRes.code_sent));
                applyTheme();

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoading();
                // Falls back to the generic request_failed text when the server message is null or
                // empty.
                showErrorToast(TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringRes.request_failed) : errorMsg);
            }
        });

    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_stream_setup;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    public void applyTheme() {
        // Runs ConfigHelper's countdown on sendCodeButton. themeHelper is assigned in
        // initListeners, so this must not be called before that.
        themeHelper.startCountdown(sendCodeButton, null, getResources());
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(SendPwVM.class);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passed on to the verifier. The null check covers calls before initView has created it.
        if (verifyHelper != null) {
            verifyHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (verifyHelper != null) {
            // Releases the verifier together with the activity.
            verifyHelper.destroy();
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // The checks run in order: network, phone, area code. The first one that fails shows its
        // message, and no request is sent.
        if (!NetworkUtils.isAvailable()) {
            showErrorToast(ResourceUtils.getString(StringRes.network_unavailable));
        } else if (TextUtils.isEmpty(UserManager.getPhone())) {
            showErrorToast(ResourceUtils.getString(StringRes.phone_empty));
        } else if (TextUtils.isEmpty(UserManager.getAreaCode())) {
            showErrorToast(ResourceUtils.getString(StringRes.area_code_empty));
        } else {
            // With a verifier, the request waits for its onSuccess. Without one, the code is
            // requested directly with the same loading text.
            if (verifyHelper != null) {
                verifyHelper.start();
            } else {
                showLoadingText(ResourceUtils.getString(StringRes.sending_code));
                viewModel.requestAuthCode(UserManager.getPhone(), UserManager.getAreaCode());
            }
        }
    }

    private boolean validateForm() {
        boolean success = false;
        // Starts with the code error, so an empty or short code reports verify_code_invalid.
        // Otherwise the password checks choose the message.
        int msgResId = StringRes.verify_code_invalid;
        // Here the code needs six or more characters, while the button requires exactly six.
        if (!TextUtils.isEmpty(verifyCodeEdit.getText()) && verifyCodeEdit.getText().length() >= 6) {
            // Mismatch is checked before emptiness. For example, "abc123" against "abc124" gives
            // password_mismatch, while two empty fields pass this check and report password_empty.
            if (!newPasswordEdit.getText().equals(confirmPasswordEdit.getText())) {
                msgResId = StringRes.password_mismatch;
            } else if (TextUtils.isEmpty(newPasswordEdit.getText())) {
                msgResId = StringRes.password_empty;
            } else {
                success = true;
            }
        }
        if (!success) {
            showErrorToast(ResourceUtils.getString(msgResId));
        }
        return success;
    }

    /**
     * 根据模式刷新标题和提示文字
     */
    private void refreshHints() {
        // 根据模式生成文本
        String hint = ResourceUtils.getString(mode == MODE_CHANGE ? StringRes.new_password_hint : StringRes.password_hint);
        String confirmHint = ResourceUtils.getString(mode == MODE_CHANGE ? StringRes.confirm_new_password_hint : StringRes.confirm_password_hint);
        // The sp_12 dimension is converted to pixels, which is the unit AbsoluteSizeSpan(int)
        // expects.
        int textSize = (int) context.getResources().getDimension(DimenRes.sp_12);
        SpannableString spannableHint = new SpannableString(hint);
        // 提示文字后半部分使用较小字号
        spannableHint.setSpan(new AbsoluteSizeSpan(textSize), mode == MODE_CHANGE ? 6 : 5, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        newPasswordEdit.setHint(spannableHint);
        confirmPasswordEdit.setHint(confirmHint);
        titleBar.setCenterTitle(ResourceUtils.getString(mode == MODE_CHANGE ? StringRes.change_password_title : StringRes.set_password_title));
        // The tips view is shown only in change mode, matching the listener attached to it in
        // initListeners.
        findViewById(IdRes2.change_pw_tips).setVisibility(mode == MODE_CHANGE ? View.VISIBLE : View.GONE);
    }
}
