/*
 * Lets the signed-in user replace their phone number: it shows the current number masked, takes a
 * new number with an area code, gets a verification code sent to it and submits both to the
 * server. The send path runs requestVerifyCode, which validates the number and opens the captcha;
 * a passed captcha starts the countdown on the send view and calls sendAuthCode. The submit path
 * runs validateAndSubmit, then updateUserData, then fetchUserInfo, and onUpdateSuccess stores the
 * new number locally, broadcasts it on LiveEventBus and closes. areaCode is shared by validation,
 * the length filter and both server calls.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.SimpleTextWatcher;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.SuperTextView;
import com.lorleno.sports.user.data.UpdateUserInfo;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.ui.areano.PrivateChatActivity;

import app.res.AppResourceIds;
import app.res.ColorRes2;
import res.IdRes2;
import res.LayoutRes;
import app.res.StringRes;

import app.core.prefs.PasswordValidator;

import app.common.HapticFeedback;

import country.CountryCodePicker;

import captcha.CaptchaVerifier;

import toast.ToastUtils;

import compat.ColorCompat;

import callback.HttpCallback;

import helper.ConfigHelper;

/**
 * 手机号修改的UI
 */
public class MesDetailsActivity extends SystemBarActivity {
    //区号
    public static String areaCodeExtra = "AREA_CODE";
    /**
     * Intent extra keys read from the area selection result in onActivityResult.
     */
    public static String areaCountryExtra = "AREA_COUNTTRY";
    /**
     * These area codes are compile-time constants, which is what lets applyPhoneLengthFilter use
     * them as switch cases.
     */
    private final String chinaCode = "86";
    private final String philippinesCode = "63";
    private final String cambodiaCode = "855";
    private final String malaysiaCode = "60";
    private final String hongKongCode = "852";
    private Button submitButton;
    private TextView sendCodeView;
    private CommonTitleBar titleBar;
    private SuperTextView mobileText;
    //手机输入
    private CommonEditText phoneInput;
    //验证码输入
    private CommonEditText codeInput;
    //验证码 布局
    private LinearLayout bottomLayout;
    //区号
    private TextView codeText;
    private TextView areaNameView;

    /**
     * Current number from the intent's UserInfo; the new number must differ from it before a code
     * is requested.
     */
    private String originalMobile;
    // 新接收的手机号
    private String newMobile = "";
    // 新接收的验证码
    private String newCode = "";

    //弹窗控制
    private ConfigHelper tipDialog = new ConfigHelper();
    /**
     * Created once in initViews; its success callback starts the countdown and requests the code
     * for newMobile.
     */
    private CaptchaVerifier captchaHelper;
    private UserHttpApi userApi = new UserHttpApi();
    //区号选择
    private CountryCodePicker areaPicker = null;
    /**
     * Holds digits only, without a plus sign; it is changed by the area picker callback or by the
     * selection screen result.
     */
    private String areaCode = "86"; //+86
    private String areaName;

    /**
     * Passes the UserInfo under "info" as a Serializable extra, which loadData reads back.
     */
    public static void start(Activity activity, UserInfo info) {
        Intent intent = new Intent(activity, MesDetailsActivity.class);
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initListeners() {
        submitButton.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        codeText.setOnClickListener(this);
        areaNameView.setOnClickListener(this);
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneInput.setTextColor(ColorCompat.getColor(getContext(), ColorRes2.skin_303744_F2F2F2));
                } else {
                    // On losing focus, a number judged invalid with spaces removed is recoloured
                    // and a toast is shown; a valid number keeps the colour set on focus.
                    if (!PasswordValidator.isValidPhone(areaCode, phoneInput.getText().toString().replaceAll(" ", ""))) {
                        phoneInput.setTextColor(getResources().getColor(ColorRes2.colo_67B6FF));
                        ToastUtils.showInContext(MesDetailsActivity.this, ResourceUtils.getString(StringRes.phone_error_tip), 3);

                    }
                }
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_mes_details;
    }

    @Override
    protected void loadData() {
        // When the extra is missing, nothing is shown and originalMobile stays null.
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("info");
        if (userInfo != null) {
            String phone = StringUtils.emptyIfNull(userInfo.getMobile());
            String areaNo = StringUtils.emptyIfNull(userInfo.getAreaNo());
            //拼接区号与电话号码
            if (!TextUtils.isEmpty(areaNo) && !areaNo.contains("+")) {
                // Adds a plus only when the area number has none, so "86" and "+86" both display
                // as "+86"; area "86" with mobile "13812345678" gives "+86 138****5678".
                areaNo = "+" + areaNo;
            }
            phone = areaNo + " " + maskPhone(phone);
            mobileText.setContentText(phone);
            originalMobile = userInfo.getMobile();
        }
    }

    /**
     * Keeps every character except indexes 3 to 6, which become asterisks, so "13812345678"
     * becomes "138****5678" and "1234567" becomes "123****". Null, empty and strings of six or
     * fewer characters are returned unchanged.
     */
    public String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() <= 6) return phone;

        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (i >= 3 && i <= 6) c = '*';
            masked.append(c);
        }
        return masked.toString();
    }

    @Override
    protected void initViews() {
        submitButton = findViewById(IdRes2.btn_submit);
        sendCodeView = findViewById(IdRes2.tv_send_code);
        titleBar = findViewById(IdRes2.title_bar);
        mobileText = findViewById(IdRes2.tv_mobile);
        phoneInput = findViewById(IdRes2.et_phone);
        codeInput = findViewById(IdRes2.et_code);
        bottomLayout = findViewById(IdRes2.ll_code);
        codeText = findViewById(IdRes2.tv_area_code);
        areaNameView = findViewById(IdRes2.tv_area_name);
        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Formats the text first, then checks the number with spaces removed. A number is
                // only judged once the validator sees it as complete, so a partial number is never
                // flagged red while typing.
                PasswordValidator.formatPhone(phoneInput, s, start, before);
                if (PasswordValidator.isPhoneComplete(areaCode, phoneInput.getText().toString().replaceAll(" ", ""))) {
                    if (!PasswordValidator.isValidPhone(areaCode, phoneInput.getText().toString().replaceAll(" ", ""))) {

                        phoneInput.setTextColor(getResources().getColor(ColorRes2.color_ff5d5d));
                        ToastUtils.show(ResourceUtils.getString(StringRes.phone_error_tip));
                    } else {
                        phoneInput.setTextColor(ColorCompat.getColor(getContext(), ColorRes2.skin_303744_F2F2F2));
                    }
                } else {
                    phoneInput.setTextColor(ColorCompat.getColor(getContext(), ColorRes2.skin_303744_F2F2F2));
                }
                // Both text watchers end here, so the submit button follows the two fields on
                // every edit.
                updateSubmitState();
            }
        });

        // 监听验证码输入
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //区号选择
        initAreaPicker();

        // 初始化验证码
        if (captchaHelper == null) {
            // A failed captcha does nothing, so the countdown never starts and no code is
            // requested.
            captchaHelper = new CaptchaVerifier(this, new CaptchaVerifier.BindListener() {
                @Override
                public void onSuccess() {
                    //发送验证码
                    tipDialog.startCountdown(sendCodeView, phoneInput, getResources());
                    //请求服务器，下发验证码
                    sendAuthCode(newMobile);
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo() {
        // On failure the loading indicator is hidden and the screen closes without the new number
        // being saved locally.
        userApi.getUserInfo(new HttpCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                onUpdateSuccess(userInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
                hideLoading();
                finish();
            }
        });
    }

    public void sendAuthCode(String mobile) {
        // Sends the current areaCode with the number. On failure it shows the server message or a
        // default text and resets tipDialog, on which the countdown was started.
        userApi.getAuthCode(mobile, areaCode, "3", new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String notice) {
                showToast(ResourceUtils.getString(StringRes.code_sent_tip));
            }

            @Override
            public void onFailed(int code, String msg) {
                if (TextUtils.isEmpty(msg)) {
                    showToast(ResourceUtils.getString(StringRes.code_send_failed));
                } else {
                    showToast(msg);
                }
                tipDialog.reset();
            }
        });
    }

    /**
     * 向服务器提交更新的信息：手机号 验证码
     */
    public void updateUserData(String mobile, String authCode) {
        userApi.updateUserDataNew(mobile, authCode, areaCode, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String notice) {
                // The callback can arrive after the screen has begun closing; these checks stop a
                // follow-up request or dialog in that case.
                if (!isFinishing()) {
                    fetchUserInfo();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    showError(msg);
                }
            }
        });
    }

    public void showError(String error) {
        // Shows the error through the shared ConfigHelper holder rather than this screen's
        // tipDialog.
        ConfigHelper.Holder.getInstance().show(getInflater(), error, AppResourceIds.tip_icon);
    }

    public void onUpdateSuccess(UserInfo userInfo) {
        showToast(getString(StringRes.update_success));
        // Updates the cached local user rather than storing the fetched object: the mobile comes
        // from newMobile and only the area number from the server reply. This is skipped if no
        // user is cached, but the event is still posted.
        UserInfo userInfo2 = UserManager.getUserInfo();
        if (userInfo2 != null) {
            userInfo2.setMobile(newMobile);
            userInfo2.setAreaNo(userInfo.getAreaNo());
            UserManager.saveUserInfo(userInfo2);
        }
        //同步数据
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(2, newMobile, "", "", "", ""));
        finish();
    }

    /**
     * Enables submit whenever both fields have any text; the real number and code checks happen in
     * validateAndSubmit. A disabled button is drawn at half opacity.
     */
    private void updateSubmitState() {
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            submitButton.setEnabled(true);
            submitButton.setAlpha(1f);
        } else {
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.5f);                //透明度 0.5
        }
    }

    @Override
    protected void onViewClick(View v) {
        // Send and submit both vibrate first. The area name view opens the selection screen with
        // request code 1001, which onActivityResult matches.
        if (v.getId() == IdRes2.tv_send_code) {
            HapticFeedback.INSTANCE.vibrate();
            requestVerifyCode();
        } else if (v.getId() == IdRes2.btn_submit) {
            HapticFeedback.INSTANCE.vibrate();
            validateAndSubmit();
        } else if (v.getId() == IdRes2.tv_area_name) {
            startActivityForResult(new Intent(this, PrivateChatActivity.class), 1001);
        }
    }

    private void requestVerifyCode() {
        // Stored in newMobile because the captcha success callback sends the code to this value.
        newMobile = phoneInput.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(newMobile)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.phone_empty_tip));
            return;
        }

        // Requesting a code for the unchanged number is refused.
        if (newMobile.equals(originalMobile)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.phone_same_tip));
            return;
        }
        String phoneNumber = phoneInput.getText().toString().replace(" ", "");
        boolean re_ = PasswordValidator.isValidPhone(areaCode, phoneNumber);

        if (!re_) {
            ToastUtils.show(getString(StringRes.phone_invalid_tip));
        } else {
            // With a captcha helper, the code is only sent after the captcha passes; otherwise the
            // countdown and the request start at once.
            if (captchaHelper != null) {
                captchaHelper.show();
            } else {
                tipDialog.startCountdown(sendCodeView, phoneInput, getResources());
                sendAuthCode(newMobile); // 直接发送
            }
        }
    }

    private void validateAndSubmit() {
        // Checks run in order: empty number, then code format, then number validity for the
        // current area code. The first failure shows its tip and stops.
        newMobile = phoneInput.getText().toString().replace(" ", "");
        newCode = codeInput.getText().toString().replace(" ", "");

        if (TextUtils.isEmpty(newMobile)) {
            tipDialog.show(getLayoutInflater(), (ResourceUtils.getString(StringRes.phone_error_tip)), AppResourceIds.tip_icon);
            return;
        }
        if (!PasswordValidator.isValidCode(newCode)) {
            tipDialog.show(getLayoutInflater(), (ResourceUtils.getString(StringRes.code_invalid_tip)), AppResourceIds.tip_icon);
            return;
        }

        String re_ = getString(StringRes.phone_invalid_tip);
        boolean flag = PasswordValidator.isValidPhone(areaCode, newMobile);

        if (!flag) {
            tipDialog.show(getLayoutInflater(), re_, AppResourceIds.tip_icon);
            return;
        }
        updateUserData(newMobile, newCode);
    }

    private void initAreaPicker() {

        // Choosing an area updates areaCode, the length limit and both labels, and clears the
        // number so an old entry is not checked against the new area.
        areaPicker = new CountryCodePicker.Builder(this, areaNo -> {
            areaCode = areaNo.getStateCode() + "";
            applyPhoneLengthFilter(areaCode);
            areaNameView.setText(areaNo.getZhName());
            codeText.setText("+" + areaCode);
            phoneInput.setText("");
        })
                .setNormalColor(ContextCompat.getColor(this, ColorRes2.grey_99))
                .setSelectedColor(ContextCompat.getColor(this, ColorRes2.color_ff3683FF))
                .setTitle(getString(StringRes.area_picker_title))
                .setSubtitle(getString(StringRes.area_picker_submit))
                .build();
    }

    //  区号切换后更新 EditText 长度
    private void applyPhoneLengthFilter(String areaCode) {
        // Maximum characters for the phone field per area code: 13 for 86 and 63, 12 for 60, 10
        // for 855 and 852, and 22 for any other code. Switching to "60", for example, limits the
        // field to 12 characters.
        int prefix = 0;

        switch (areaCode) {
            case chinaCode://China
                prefix = 13;
                break;
            case malaysiaCode://Malaysia
                prefix = 12;
                break;
            case philippinesCode://Philippines
                prefix = 13;
                break;
            case cambodiaCode://Cambodia
                prefix = 10;
                break;
            case hongKongCode://HongKong
                prefix = 10;
                break;
            default:         //other
                prefix = 22;
                break;
        }
        // Replaces every existing filter on the field with this single length filter.
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(prefix)});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the screen returns without data, getStringExtra throws on the null intent, and the
        // catch leaves the old area unchanged.
        if (requestCode == 1001) {
            try {
                areaCode = data.getStringExtra(areaCodeExtra);
                areaName = data.getStringExtra(areaCountryExtra);
                codeText.setText("+" + areaCode);
                areaNameView.setText(areaName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes so the captcha helper can adapt to them.
        if (captchaHelper != null) {
            captchaHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha helper when the screen is destroyed.
        if (captchaHelper != null) {
            captchaHelper.release();
        }
    }
}
