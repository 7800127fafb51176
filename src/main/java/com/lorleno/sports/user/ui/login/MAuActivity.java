/*
 * Runs a two-step password recovery by phone. In the first step the user picks an area code,
 * enters a phone number and a six-character code, and asks for the code to be checked. In the
 * second step the user sets and confirms a new password. Clicks go through onViewClick, where
 * input is checked locally before each UserFindPassPresenter call. Results return through three
 * LiveData streams observed in initListener. The loggedIn flag picks which step's layout is
 * visible, and the areaCode field sets the phone length limit and is sent with every request.
 */
package com.lorleno.sports.user.ui.login;

import android.content.res.Configuration;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserAreaNo;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.SimpleTextWatcher;
import com.lorleno.sports.baselib.utils.StringResUtils;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;

import app.res.Colors;
import app.res.Drawables;
import app.res.Ids;
import app.res.Images;
import app.res.Layouts;
import app.res.Strings;

import app.core.prefs.NetworkUtils;
import app.core.prefs.PasswordValidator;
import app.core.prefs.StringUtils;

import country.CountryCodePicker;

import captcha.CaptchaVerifier;

import toast.ToastUtils;

import skin.ResourceUtils;

import app.common.HapticFeedback;

import helper.ConfigHelper;


public class MAuActivity extends SystemBarActivity {
    private ImageView backButton;
    private TextView titleText;
    private TextView areaCodeText, areaNameText, closeText;;
    private CommonEditText phoneInput, passwordInput, newPasswordInput, confirmPasswordInput;
    private TextView sendCodeButton,hintText;
    private Button registerButton, resetPasswordButton;
    private LayoutInflater layoutInflater;
    private TextView errorText, confirmErrorText;
    /**
     * Runs the resend countdown on sendCodeButton. It is reset each time the screen returns to a
     * state where a new code may be requested, so a running countdown does not keep the button
     * locked.
     */
    private ConfigHelper verifyCodeTimer;
    /**
     * Holds the number without spaces, as captured in sendVerifyCode. The captcha success callback
     * reads it later, so it must be set before the dialog is shown.
     */
    private String phoneNumber;
    private UserFindPassPresenter presenter;
    /**
     * These are final fields with literal initializers, which makes them constant expressions.
     * That is what allows them to be used as case labels in the String switch of
     * applyPhoneLengthFilter.
     */
    private final String chinaCode = "86",philippinesCode = "63",cambodiaCode = "855",malaysiaCode="60",hongKongCode = "852";
    /**
     * Becomes true once the code check succeeds and false when the back button returns to the
     * first step. showLoggedInState reads it to choose the visible layout and the back icon.
     */
    private boolean loggedIn = false;

    /**
     * Created in initView, so sendVerifyCode sends its code request through this captcha's success
     * callback.
     */
    private CaptchaVerifier verifyDialog;

    private LinearLayout phoneLayout, accountLayout;


    private void updatePasswordState() {
        boolean hasPassword = newPasswordInput.getText().length() > 0;
        boolean hasConfirm = confirmPasswordInput.getText().length() > 0;
    }

    /**
     * Clears the code field and both new-password fields but keeps the phone number. Going back to
     * the first step therefore starts without a stale code or password.
     */
    private void clearInputs() {
        passwordInput.setText("");
        newPasswordInput.setText("");
        confirmPasswordInput.setText("");
    }
    /**
     * Each call replaces the whole filter array on phoneInput, so only the latest limit applies.
     * The limit is the digit count plus 2, and spaces are removed before the number is used. For
     * example, Malaysia allows 10 + 2 = 12 characters, Hong Kong and Cambodia allow 10, and an
     * unlisted code allows 22.
     */
    private void applyPhoneLengthFilter(String areaCode, EditText phoneEditText) {
        InputFilter[] filters;
        switch (areaCode) {
            case chinaCode:  // 中国
                // 添加手机输入限制
                filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(11 + 2);
                phoneInput.setFilters(filters);
                break;
            case hongKongCode:  // 香港
            case cambodiaCode:  // 柬埔寨
                // 添加手机输入限制
                filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(8 + 2);
                phoneInput.setFilters(filters);
                break;
            case philippinesCode:  // 菲律宾
                filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(11 + 2);
                phoneInput.setFilters(filters);
                break;
            case malaysiaCode:  // 马来西亚
                filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(10 + 2);
                phoneInput.setFilters(filters);
                break;
            default:
                filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(20 + 2);
                phoneInput.setFilters(filters);
        }
    }
    /**
     * Built once in initView and reused for every tap on the area code or area name views.
     */
    private CountryCodePicker areaPicker = null;
    private void  initAreaPicker(){
         areaPicker = new CountryCodePicker.Builder(this, new CountryCodePicker.OnCountrySelectListener() {
            @Override
            public void onCountrySelected(UserAreaNo areaNo) {
                 // The numeric state code becomes its decimal string, such as 852 to "852". It can
                 // then match the string constants in applyPhoneLengthFilter's switch.
                 areaCode = areaNo.getStateCode()+"";
                areaNameText.setText(areaNo.getZhName());
                areaCodeText.setText("+" + areaCode);
                // The old number was entered under the previous area's length and validity rules,
                // so the number and its error are cleared before the new filter is applied.
                phoneInput.setText("");
                errorText.setText("");
                applyPhoneLengthFilter(areaCode, phoneInput);
            }
        })
                .setNormalColor(ContextCompat.getColor(this,Colors.grey_99))
                .setSelectedColor(ContextCompat.getColor(this,Colors.color_ff3683FF))
                .setTitle(getString(Strings.wo))
                .setSubtitle(getString(Strings.wl))
                .setOutsideDismiss(false)
                .build();
        areaPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Defaults to the China code. This declaration comes after the constants, and instance
     * initializers run in source order, so chinaCode is already set when this line runs.
     */
    private String areaCode = chinaCode;

    @Override
    public int getLayoutId() {
        return Layouts.roq;
    }

    @Override
    protected void initData() {

    }
    /**
     * Checks run in order: new password empty, new password too short or invalid, confirmation
     * empty, confirmation too short or invalid, the two not matching, then the network. Only the
     * first failure is shown, because confirmErrorText is cleared first and every failing branch
     * returns. If both fields pass on their own but differ, the mismatch message rqf is shown.
     */
    private void resetPassword(){
        String newPassword = newPasswordInput.getText().toString();
        confirmErrorText.setText("");
        String confirmPassword = confirmPasswordInput.getText().toString();
        if(TextUtils.isEmpty(newPassword)){
            confirmErrorText.setText(StringResUtils.getString(Strings.rjf));
            return;
        }else if(newPassword.length() < 6||!PasswordValidator.isValidPassword(newPassword)){
            confirmErrorText.setText(getString(Strings.rqx));
            return;
        }
        if(TextUtils.isEmpty(confirmPassword)){
            confirmErrorText.setText(StringResUtils.getString(Strings.rjx));
            return;
        }else if(confirmPassword.length() < 6||!PasswordValidator.isValidPassword(confirmPassword)){
            confirmErrorText.setText(getString(Strings.rqx));
            return;
        }
        if(confirmPassword.equals(newPassword)){
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(getString(Strings.bi));
                return;
            }
            // The loading view stays up until passwordResetLiveData reports back: showError hides
            // it on failure and finishLogin hides it on success.
            showLoading(getString(Strings.rql));
            presenter.findPassword(newPassword,areaCode);

        }else{
            confirmErrorText.setText(getString(Strings.rqf));
        }
    }
    /**
     * Called for a tap on the send-code button. An invalid number only sets errorText, and a
     * missing network only shows a toast. Neither starts the countdown.
     */
    private void sendVerifyCode() {
        HapticFeedback.INSTANCE.vibrate();
        errorText.setText("");
        // The phone field may contain spaces, so they are removed before validation and before the
        // number is stored for the request.
        phoneNumber = phoneInput.getText().toString().replace(" ", "");

        if (PasswordValidator.isValidPhone(areaCode, phoneNumber)) {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(getString(Strings.bi));
                return;
            }
            // While the captcha exists, this branch shows it and returns. The request and
            // countdown then start from its onSuccess callback instead of here.
            if(verifyDialog != null){
                verifyDialog.show();
                return;
            }
            presenter.requestAuthCode(phoneNumber, areaCode);
            verifyCodeTimer.startCountdown(sendCodeButton, phoneInput, getResources());
        } else {
            errorText.setText(getString(Strings.rq8));
        }
    }
    private void setSendButtonEnabled(boolean enabled) {
        if(enabled){
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(ResourceUtils.getColor(this, Colors.colo_67B6FF));
            sendCodeButton.setBackground(ResourceUtils.getDrawable(context, Drawables.m3z));
        }else{
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(ResourceUtils.getColor(this, Colors.skin_a8a6a3_66ffffff));
            sendCodeButton.setBackground(ResourceUtils.getDrawable(context, Drawables.m3g));
        }
    }
    /**
     * Enables the send button only when the phone field is not blank and the button's tag is not
     * "1". A tag of "1" is treated as a countdown in progress. This runs on each change to the
     * code field.
     */
    private void updateSendButton() {
        boolean phoneEmpty = StringUtils.isEmpty(phoneInput.getText().toString().trim());
        boolean isTiming = sendCodeButton.getTag() != null && sendCodeButton.getTag() == "1";
        boolean shouldEnable = !phoneEmpty && !isTiming;
        setSendButtonEnabled(shouldEnable);

    }
    /**
     * Besides swapping the layouts, this re-enables the send button, resets the countdown and
     * restores the button label. Entering or leaving the second step therefore never leaves a
     * stale timer.
     */
    private void showLoggedInState() {
        backButton.setImageDrawable(ContextCompat.getDrawable(this, loggedIn ? Images.ru : Images.rv));
        phoneLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        accountLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        setSendButtonEnabled(true);
        verifyCodeTimer.reset();
        sendCodeButton.setText(Strings.rqq);
    }

    @Override
    public void initPresenter() {
        presenter = getPresenter(UserFindPassPresenter.class);
    }

    @Override
    protected void initView() {
        // A passed captcha sends the code request with the stored phoneNumber and areaCode and
        // starts the countdown. A failed captcha leaves the screen unchanged.
        verifyDialog = new CaptchaVerifier(this, new CaptchaVerifier.BindListener() {
            @Override
            public void onSuccess() {
                presenter.requestAuthCode(phoneNumber, areaCode);
                verifyCodeTimer.startCountdown(sendCodeButton, phoneInput, getResources());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
        backButton = (ImageView)findViewById(Ids.be6);
        phoneLayout = findViewById(Ids.bi4);
        accountLayout = findViewById(Ids.bea);
        titleText = findViewById(Ids.c2);
        areaCodeText = findViewById(Ids.mn8);
        areaNameText = findViewById(Ids.rla);
        closeText = findViewById(Ids.bir);
        phoneInput = findViewById(Ids.mnf);
        passwordInput = findViewById(Ids.mnb);
        newPasswordInput = findViewById(Ids.bi0);
        confirmPasswordInput = findViewById(Ids.biw);
        sendCodeButton = findViewById(Ids.beg);
        hintText = findViewById(Ids.bib);
        registerButton = findViewById(Ids.bit);
        resetPasswordButton = findViewById(Ids.bie);
        verifyCodeTimer = ConfigHelper.Holder.getInstance();
        errorText = findViewById(Ids.bfs);
        confirmErrorText = findViewById(Ids.be4);
        initAreaPicker();
        phoneInput.setTextColor(ResourceUtils.getColor(context,Colors.skin_new_text_2c2a29_e6ffffff));
        passwordInput.setTextColor(ResourceUtils.getColor(context,Colors.skin_new_text_2c2a29_e6ffffff));
        newPasswordInput.setTextColor(ResourceUtils.getColor(context,Colors.skin_new_text_2c2a29_e6ffffff));
        confirmPasswordInput.setTextColor(ResourceUtils.getColor(context,Colors.skin_new_text_2c2a29_e6ffffff));
    }

    @Override
    protected void initListener() {
        ViewUtils.INSTANCE.adjustView(backButton);
        backButton.setOnClickListener(this);
        closeText.setOnClickListener(this);
        areaCodeText.setOnClickListener(this);
        areaNameText.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        resetPasswordButton.setOnClickListener(this);
        layoutInflater = getInflater();


        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the edit details to PasswordValidator so it can reformat the number in
                // place while the user types.
                PasswordValidator.formatPhoneInput(phoneInput, s, start, before);
                phoneInput.setTextColor(ResourceUtils.getColor(context,Colors.skin_2c2a29_e6ffffff));
            }
        });
        // The send button starts enabled. updateSendButton narrows this once the code field
        // changes.
        setSendButtonEnabled(true);
        passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton();
                passwordInput.setTextColor(ResourceUtils.getColor(context,Colors.skin_2c2a29_e6ffffff));
            }
        });
        // The code field holds at most 6 characters. Together with the length < 6 check on
        // register, the code must be exactly six characters.
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        newPasswordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePasswordState();
                newPasswordInput.setTextColor(ResourceUtils.getColor(context,Colors.skin_2c2a29_e6ffffff));
            }
        });

        confirmPasswordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePasswordState();
                confirmPasswordInput.setTextColor(ResourceUtils.getColor(context,Colors.skin_2c2a29_e6ffffff));
            }
        });

        // New passwords are capped at 32 characters. With the minimum of 6 in resetPassword,
        // accepted lengths run from 6 to 32.
        newPasswordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        confirmPasswordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        // Reports the result of requestAuthCode. A failure with an empty message falls back to a
        // default string, shown both as a toast and through showError, which also frees the send
        // button.
        presenter.codeLiveData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                if (TextUtils.isEmpty(msg)) {
                    msg = StringResUtils.getString(Strings.rzm);
                }
                ToastUtils.show(msg);
                showError(msg);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.show(StringResUtils.getString(Strings.rgy));
            }
        });
        // Reports the result of checkAuthCode. Success moves the screen to the password step.
        presenter.userLiveData.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }

            @Override
            public void onSuccess(UserInfo info) {
                onLoginSuccess(info);

            }
        });
        // Reports the result of findPassword. Success saves the user and closes the screen through
        // finishLogin.
        presenter.passwordResetLiveData.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }

            @Override
            public void onSuccess(UserInfo info) {
                onFindPassSuccess(info);
            }
        });
    }

    /**
     * Saves the returned token and the phone number without spaces, as read from the field again.
     * It then marks the code as verified and switches to the password layout.
     */
    public void onLoginSuccess(UserInfo info) {
        UserManager.saveToken(info.getTk());
        UserManager.savePhone(phoneInput.getText().toString().replace(" ", ""));
        loggedIn = true;
        hideLoading();
        showLoggedInState();
    }

    /**
     * Runs for any failure from the three streams. It clears the entered code and hides loading,
     * and it re-enables sending only when a phone number is present. It always resets the
     * countdown and relabels the send button, so the user can request a new code at once.
     */
    public void showError(String msg) {
        passwordInput.setText("");
        hideLoading();
        boolean phoneEmpty = StringUtils.isEmpty(phoneInput.getText().toString().trim());
        if(!phoneEmpty){
            setSendButtonEnabled(true);
        }
        if (!StringUtils.isEmpty(msg)) {
            errorText.setText(msg);
            if (msg.contains(StringResUtils.getString(Strings.rgx))) {
                passwordInput.setText("");
            }
        }
        sendCodeButton.setText(getString(Strings.rqn));
        verifyCodeTimer.reset();
    }

    /**
     * With a null info nothing is saved or posted, but loading is still hidden and the activity
     * still closes.
     */
    public void finishLogin(UserInfo info) {
        if (info != null) {
            com.lorleno.sports.common.manager.UserManager.saveUserInfo(info);
            LiveEventBus.get("KEY_UserLoginSuccess").post(info);
        }
        hideLoading();
        finish();
    }

    public void onFindPassSuccess(UserInfo info) {
        finishLogin(info);
    }



    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
            // A repeated fast tap on the same view id is dropped before any branch runs.
            if (app.core.prefs.DoubleClickChecker.isFastDoubleClick(id)) return;
        if (id == Ids.be6) {
            // 未验证状态：点击关闭页面；已验证状态：点击返回输入手机号步骤
            if (loggedIn) {
                loggedIn = false;
                showLoggedInState();
                clearInputs();
            } else {
                // Other screens are told that this flow is ending before the normal back handling
                // closes the activity.
                LiveEventBus.get("LOGIN_FINISH").post(true);
                onBackPressed();
            }
        } else if (id == Ids.bir) {
            finish();
        } else if (id == Ids.mn8 || id == Ids.rla) {
            // The area picker drops down below whichever of the two area views was tapped.
            areaPicker.showAsDropDown(v);
        } else if (id == Ids.beg) {
            sendVerifyCode();
        } else if (id == Ids.bit) {
            HapticFeedback.INSTANCE.vibrate();
            errorText.setText("");
            String phone = phoneInput.getText().toString().replace(" ", "");
            String password = passwordInput.getText().toString();
            if (!PasswordValidator.isValidPhone(areaCode, phone)) {
                errorText.setText(getString(Strings.rq8));
                return;
            }
            if (TextUtils.isEmpty(password.trim())) {
                errorText.setText(StringResUtils.getString(Strings.rj8));
                return;
            }else if(password.length() < 6||!PasswordValidator.isValidCode(password)){
                errorText.setText(StringResUtils.getString(Strings.rqz));
                passwordInput.setText("");
                return;
            }
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(getString(Strings.bi));
                return;
            }
            showLoading(getString(Strings.rql));
            // showError hides loading if the check fails. onLoginSuccess hides it and moves to the
            // password step if it passes.
            presenter.checkAuthCode(phone, password, areaCode);
        } else if (id == Ids.bie) {
            HapticFeedback.INSTANCE.vibrate();
            resetPassword();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The captcha dialog receives configuration changes such as rotation itself, because this
        // activity handles them without being recreated.
        if (verifyDialog != null) verifyDialog.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The captcha is released when the activity is destroyed.
        if (verifyDialog != null) verifyDialog.destroy();
    }
}
