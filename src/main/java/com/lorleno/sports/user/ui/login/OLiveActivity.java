/*
 * Binds a phone number to a third-party login: it reads a ThirdLoginData from the launching
 * intent, lets the user pick a calling code and enter a phone number and a verification code, and
 * returns the bound UserInfo to the caller. Sending a code goes through CaptchaVerifier first, and
 * its success callback asks ThirdBindPhoneVM to send the code and starts the ConfigHelper
 * countdown on the send button. Submitting validates the phone and code, checks connectivity and
 * calls bindPhone. The userInfoResult observer then either finishes with RESULT_OK or shows the
 * error. The countryCode field is shared state: the area picker sets it, and the phone watcher,
 * length filter, send path and submit path all read it.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.core.prefs.NetworkUtils;
import app.core.prefs.PasswordValidator;
import app.core.prefs.StringUtils;
import app.res.ColorRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;
import app.res.StringRes;

import com.lorleno.sports.baselib.data.UserAreaNo;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.SimpleTextWatcher;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.baselib.widget.FinishImageView;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.user.data.ThirdLoginData;
import com.lorleno.sports.user.ui.presenter.ThirdBindPhoneVM;


import app.core.prefs.DoubleClickChecker;
import helper.ConfigHelper;

import country.CountryCodePicker;

import captcha.CaptchaVerifier;

import toast.ToastUtils;

import resource.Resource;

import java.io.Serializable;

/**
 * 三方登录
 */
public class OLiveActivity extends SystemBarActivity {
    @Override
    protected void initIntent() {
        super.initIntent();
        // With no intent, setup continues with thirdLoginData left null, and that null is what
        // bindPhone later receives.
        if (getIntent() == null) {
            return;
        }
        Serializable thirdLoginReturn = getIntent().getSerializableExtra("third_login_return");
        // A missing extra or one of another type shows login_data_missing and closes the screen.
        if (thirdLoginReturn == null || !(thirdLoginReturn instanceof ThirdLoginData)) {
            showMessage(ResourceUtils.getString(StringRes.login_data_missing));
            finish();
        } else {
            thirdLoginData = (ThirdLoginData) thirdLoginReturn;
        }

    }

    // 定义了菲律宾的代码：63
    private final String countryCodePh = "63";
    // 定义了柬埔寨的代码：855
    private final String countryCodeKh = "855";
    // 定义了马来西亚的代码：60
    private final String countryCodeMy = "60";
    // 定义了中国香港的代码：852
    private final String countryCodeHk = "852";

    private ThirdBindPhoneVM viewModel;
    /**
     * This holds the calling code without "+". Until a country is picked, applyPhoneLengthFilter
     * has not run, so this class sets no length limit on the phone field.
     */
    private String countryCode = "86";
    private LinearLayout areaLayout;
    private TextView areaNameView;
    private TextView areaCodeView;
    private CommonEditText phoneInput;
    private CommonEditText codeInput;
    private TextView sendCodeView;
    private TextView submitView;
    private FinishImageView closeView;
    private CaptchaVerifier captchaVerifier;
    /**
     * sendVerifyCode saves the space-free number here, so a captcha success sends the code for the
     * number as it was when Send was tapped, even if the field has changed since.
     */
    private String pendingPhone;
    private ThirdLoginData thirdLoginData;
    /**
     * initListener assigns this, and both send paths need it to start the countdown.
     */
    private ConfigHelper countdownHelper;



    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_bind_phone;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ThirdBindPhoneVM.class);
    }

    @Override
    protected void initView() {
        // A captcha failure is ignored and leaves the send button as it was. A success sends the
        // code and starts the countdown, which needs viewModel and countdownHelper to be set by
        // then.
        captchaVerifier = new CaptchaVerifier(this, new CaptchaVerifier.BindListener() {
            @Override
            public void onFailed(int errorCode, String data) {
            }

            @Override
            public void onSuccess() {
                viewModel.sendAuthCode(pendingPhone, countryCode);
                // 开始倒计时
                countdownHelper.startCountdown(sendCodeView, phoneInput, getResources());
            }
        });

        ConstraintLayout titleLayout = findViewById(IdRes2.layout_title);
        // These lookups are scoped to the title layout, so they resolve its own title and back
        // views.
        TextView titleView = titleLayout.findViewById(IdRes2.tv_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(ContextCompat.getColor(this, ColorRes2.black));
        titleView.setText(ResourceUtils.getString(StringRes.bind_phone_title));
        closeView = titleLayout.findViewById(IdRes2.iv_back);
        areaLayout = findViewById(IdRes2.ll_area);
        areaNameView = findViewById(IdRes2.tv_area_name);
        areaCodeView = findViewById(IdRes2.tv_area_code);
        phoneInput = findViewById(IdRes2.et_phone);
        codeInput = findViewById(IdRes2.et_code);
        sendCodeView = findViewById(IdRes2.tv_send_code);
        submitView = findViewById(IdRes2.tv_submit);
        // Building the picker here makes areaPicker non-null before the area row can be clicked.
        showAreaPicker();
    }

    private Handler handler = new Handler();

    @Override
    protected void loadData() {

    }

    // 声明了一个CountryCodePicker类型的成员变量areaPicker，用于选择国家和地区
    private CountryCodePicker areaPicker = null;

    @Override
    protected void initListener() {
        // This is fetched before any listener is wired, so no send path can reach a null
        // countdownHelper.
        countdownHelper = ConfigHelper.Holder.getInstance();

        areaLayout.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // The send button starts enabled even when the phone field is empty, and pressing it then
        // fails the validity check in sendVerifyCode.
        setSendButtonEnabled(true);
        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PasswordValidator.formatPhoneInput(phoneInput, s, start, before);
                // Spaces are stripped before both checks, so the spacing from formatPhoneInput
                // does not count. The number turns red with phone_format_error only when it is
                // complete but invalid. Otherwise the colour resets and the message is cleared
                // with "" on every change.
                boolean isComplete = PasswordValidator.isPhoneComplete(countryCode, phoneInput.getText().toString().replaceAll(" ", ""));
                boolean isValid = isComplete && PasswordValidator.isPhoneValid(countryCode, phoneInput.getText().toString().replaceAll(" ", ""));
                if (isComplete && !isValid) {
                    phoneInput.setTextColor(getResources().getColor(ColorRes2.color_ff5d5d));
                    showMessage(ResourceUtils.getString(StringRes.phone_format_error));
                } else {
                    phoneInput.setTextColor(getResources().getColor(ColorRes2.color_1e1e1e));
                    showMessage("");
                }
                updateSubmitState();
            }
        });

        // The code field accepts at most 6 characters.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is re-evaluated on code edits, not phone edits.
                refreshSendButton();
                updateSubmitState();
            }
        });

        viewModel.userInfoResult.observe(this, new Observer<Resource<UserInfo>>() {
            @Override
            public void onChanged(Resource<UserInfo> userInfoResource) {
                // Loading is hidden for both outcomes, which closes the dialog that
                // submitBindPhone opened.
                hideLoading();
                if (userInfoResource.isSuccess()) {
                    returnBindResult(userInfoResource.getData());
                } else {
                    showMessage(userInfoResource.getMessage());
                }
            }
        });

        viewModel.authCodeResult.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                // The countdown has already started by the time this arrives, whether the send
                // succeeded or not.
                if (booleanResource.isSuccess()) {
                    showMessage(ResourceUtils.getString(StringRes.code_sent));
                } else {
                    showMessage(booleanResource.getMessage());
                }
            }
        });
    }

    private void updateSubmitState() {
        // This only checks that both fields are non-blank; format checks happen in
        // submitBindPhone.
        if (!TextUtils.isEmpty(phoneInput.getText().toString().trim()) && !TextUtils.isEmpty(codeInput.getText().toString().trim())) {
            submitView.setEnabled(true);
        } else {
            submitView.setEnabled(false);
        }
    }


    private void clearCodeInput() {
        codeInput.setText("");
    }

    /**
     * 手机号码长度过滤器
     */
    private void applyPhoneLengthFilter(String area) {
        // setFilters replaces every filter on the phone field. Each limit counts all characters,
        // including spaces, because spaces are only stripped when the value is read. Picking 855
        // or 852 caps the field at 10 characters, and any code not listed gets 22.
        switch (area) {
            case countryCodeMy: // 马来西亚
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "86": // 中国
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case countryCodeKh: // 柬埔寨
            case countryCodeHk: // 中国香港
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case countryCodePh: // 菲律宾
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            default: // 未知
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }


    private void setSendButtonEnabled(boolean enabled) {
        if (enabled) {
            sendCodeView.setEnabled(true);
            // Enabled and disabled differ in clickability, text colour and background drawable.
            sendCodeView.setTextColor(ContextCompat.getColor(this, ColorRes2.color_49b7fe));
            sendCodeView.setBackgroundResource(ResourceIds.bg_send_code_enabled);
        } else {
            sendCodeView.setEnabled(false);
            sendCodeView.setTextColor(ContextCompat.getColor(this, ColorRes2.skin_a8a6a3_66ffffff));
            sendCodeView.setBackgroundResource(ResourceIds.bg_send_code_disabled);
        }
    }

    private void refreshSendButton() {
        // This does nothing while the phone field is blank. A tag of "1" on the send view keeps it
        // disabled, and any other tag, or none, enables it.
        if (!StringUtils.isEmpty(phoneInput.getText().toString().trim())) {
            if (sendCodeView.getTag() != null && sendCodeView.getTag() == "1") {
                setSendButtonEnabled(false);
            } else {
                setSendButtonEnabled(true);
            }
        }
    }

    public void returnBindResult(UserInfo userInfo) {
        Intent intent = new Intent();
        // The caller receives the user under "bind_data_return" in onActivityResult with
        // RESULT_OK, then this screen closes.
        intent.putExtra("bind_data_return", userInfo);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onViewClick(View view) {
        int id = view.getId();
        // Repeated clicks on the same view id within DoubleClickChecker's window are dropped
        // before any action runs.
        if (DoubleClickChecker.isFastDoubleClick(id)) return;
        // the area row opens the country and region picker
        if (id == IdRes2.ll_area) {
            // The picker opens anchored below the tapped area row.
            areaPicker.showAsDropDown(view);
        } else {
            if (id == IdRes2.tv_send_code) {
                sendVerifyCode();
            } else if (id == IdRes2.iv_back) {
                finish();
            } else if (id == IdRes2.tv_submit) {
                submitBindPhone();
            }
        }
    }


    private void showAreaPicker() {
// 创建一个CountryCodePicker.Builder对象，用于构建区域选择器
        areaPicker = new CountryCodePicker.Builder(this, new CountryCodePicker.OnCountrySelectListener() {
            @Override
            public void onCountrySelected(UserAreaNo areaData) {
                // getStateCode is turned into a String. A state code of 60 gives countryCode "60",
                // the label "+60" and a 12-character phone limit.
                countryCode = areaData.getStateCode() + "";
                applyPhoneLengthFilter(countryCode);
                areaNameView.setText(areaData.getZhName());
                areaCodeView.setText("+" + countryCode);
                // Both fields are cleared so that a number typed for the old code is never
                // validated or sent with the new one.
                phoneInput.setText("");
                clearCodeInput();
            }
        })
                .setNormalColor(ContextCompat.getColor(this, ColorRes2.grey_99))
                .setHighlightColor(ContextCompat.getColor(this, ColorRes2.color_cb9a66))
                .setPrimaryText(getString(StringRes.area_picker_primary))
                .setSecondaryText(getString(StringRes.area_picker_secondary))
                .setCancelable(false)
                .build();
    }


    private void submitBindPhone() {
        // The checks run in order (phone validity, blank code, code format, network) and each
        // failure returns before bindPhone. For example, an invalid phone is reported before the
        // code is even read.
        String phoneNumber = phoneInput.getText().toString().replace(" ", "");
        boolean isPhoneValid = PasswordValidator.isPhoneValid(countryCode, phoneNumber);

        if (!isPhoneValid) {
            phoneInput.setTextColor(Color.parseColor("#e8546d"));
            showMessage(getString(StringRes.phone_invalid));
            return;
        }

        String verifyCode = codeInput.getText().toString();
        if (TextUtils.isEmpty(verifyCode.trim())) {
            showMessage(ResourceUtils.getString(StringRes.code_empty));
            return;
        }

        if (!PasswordValidator.isCodeValid(verifyCode)) {
            showMessage(ResourceUtils.getString(StringRes.code_invalid));
            // An ill-formed code is cleared so the user re-enters it.
            codeInput.setText("");
            return;
        }

        if (!NetworkUtils.isConnected()) {
            // Without a network, this reports through a toast rather than showMessage, and no
            // loading dialog is opened.
            ToastUtils.show(getString(StringRes.network_error));
            return;
        } else {
            showLoading(getString(StringRes.loading_bind));
        }

        // The result arrives through the userInfoResult observer, which hides the loading dialog
        // opened above.
        viewModel.bindPhone(phoneNumber, verifyCode, countryCode, thirdLoginData);

    }

    private void sendVerifyCode() {
        // 检查网络连接状态
        if (!NetworkUtils.isConnected()) {
            // Connectivity is checked before the number is read, so pendingPhone stays unchanged
            // when offline.
            showTip(ResourceUtils.getString(StringRes.network_unavailable));
            return;
        }
        pendingPhone = phoneInput.getText().toString().replace(" ", "");
        boolean isValid = PasswordValidator.isPhoneValid(countryCode, pendingPhone);
        if (isValid) {
            // initView always creates the verifier before any click can arrive, so the direct send
            // below only runs if it is null.
            if (captchaVerifier != null) {
                captchaVerifier.verify();
            } else {
                viewModel.sendAuthCode(pendingPhone, countryCode);
                // 开始倒计时
                countdownHelper.startCountdown(sendCodeView, phoneInput, getResources());
            }

        } else {
            phoneInput.setTextColor(getResources().getColor(ColorRes2.color_ff5d5d));
            showMessage(getString(StringRes.phone_invalid));
        }
    }


    /**
     * 启动三方登录界面
     */
    public static void launch(Activity activity, ThirdLoginData data) {
        // The caller sees request code 1122 in onActivityResult, with "bind_data_return" set on
        // success.
        Intent intent = new Intent(activity, OLiveActivity.class);

        intent.putExtra("third_login_return", data);
        activity.startActivityForResult(intent, 1122);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (captchaVerifier != null) {
            // The verifier is told of configuration changes so it can adjust its own UI.
            captchaVerifier.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (captchaVerifier != null) {
            // The verifier is released after the activity is destroyed.
            captchaVerifier.release();
        }
    }
}
