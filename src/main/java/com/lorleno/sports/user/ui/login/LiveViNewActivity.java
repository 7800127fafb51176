/*
 * Runs a two-step phone sign-up screen. On the first panel the user picks an area code, enters a
 * phone number and requests an SMS code; submitPhoneRegister then trades phone and code for a
 * registration token through the presenter. When tkResult delivers that token, onTokenReceived
 * stores it with the phone number, sets inNicknameStep and switchPanel swaps in the profile panel.
 * There completeProfile submits nickname, password, phone and token. A successful registration
 * saves the user and fetches user info, and onUserInfoReceived saves it again, broadcasts login
 * events on LiveEventBus and closes the screen.
 */
package com.lorleno.sports.user.ui.login;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserAreaNo;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.data.UserTk;
import com.lorleno.sports.user.ui.account.activity.HostProfileActivity;

import app.res.AppResourceIds;
import app.res.ColorRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;
import app.res.StringRes;

import app.core.prefs.NetworkUtils;
import app.core.prefs.PasswordValidator;
import app.core.prefs.StringUtils;

import filter.NicknameInputFilter;

import country.CountryCodePicker;

import skin.SkinResourceUtils;

import toast.ToastUtils;

import uj.ClickUtils;
import helper.ConfigHelper;

import com.lorleno.sports.baselib.utils.SimpleTextWatcher;

public class LiveViNewActivity extends SystemBarActivity {

    /**
     * Created in initPresenter. Its four LiveData results are observed in
     * setupListenersAndObservers, so the presenter must exist before that method runs.
     */
    private UserRegisterPresenter presenter;

    private ImageView backImage;
    private LinearLayout phoneLayout;
    private LinearLayout profileLayout;
    private LinearLayout codeLayout;
    private TextView titleText;
    private TextView areaCodeText;
    private TextView areaNameText;
    private TextView skipText;
    private CommonEditText phoneInput;
    private CommonEditText nicknameInput;
    private CommonEditText codeInput;
    private CommonEditText passwordInput;
    private TextView sendCodeButton;
    private TextView hintText;
    private Button registerButton;
    private Button completeButton;
    private TextView hostProfileText;
    private CheckBox agreeCheckBox;

    /**
     * Shared instance from ConfigHelper.Holder. It drives the countdown on sendCodeButton once a
     * valid code request goes out.
     */
    private ConfigHelper captchaHelper;


    /**
     * Phone number with spaces removed, captured when the token arrives. It is the number later
     * passed to submitRegistration.
     */
    private String phoneNumber;
    private String password;
    /**
     * False while the phone/code panel shows and true on the profile panel. switchPanel reads it,
     * and the back button uses it to step back instead of closing.
     */
    private boolean inNicknameStep;

    /**
     * These final String fields are set from literals, so they are compile-time constants. That is
     * what allows applyLengthFilter to use them as switch case labels.
     */
    private final String codeChina = "86";
    private final String codePhilippines = "63";
    private final String codeCambodia = "855";
    private final String codeMalaysia = "60";
    private final String codeHongKong = "852";
    /**
     * Token from UserTk.getRegistTk, set in onTokenReceived. It stays null until a token arrives.
     */
    private String registToken;

    private PopupWindow areaPopup = null;
    /**
     * Built once by showAreaPicker in bindViews and shown as a drop-down when the area code or
     * area name is tapped.
     */
    private CountryCodePicker areaPicker = null;

    private TextView errorText;
    private TextView nicknameErrorText;
    private TextView agreeErrorText;
    /**
     * Starts as codeChina and is replaced by the picked area's state code. Every phone check, the
     * length filter and the saved UserInfo use it.
     */
    private String areaCode = codeChina;
    /**
     * Mirrors the agreement checkbox through its listener and is also cleared by
     * submitPhoneRegister. The token request is not sent while it is false.
     */
    private boolean agreeChecked = true;
    private LayoutInflater inflater;

    /**
     * Resets both panels' inputs and error texts when backing out of the profile step. Checking
     * the box fires its listener, which hides agreeErrorText and sets agreeChecked back to true.
     */
    private void clearInputs() {
        phoneInput.setText("");
        codeInput.setText("");
        nicknameInput.setText("");
        passwordInput.setText("");
        agreeCheckBox.setChecked(true);
        errorText.setText("");
        nicknameErrorText.setText("");
        agreeCheckBox.setChecked(true);
    }

    /**
     * Caps the phone field's length by area code, replacing any filters already on the field. For
     * example, "855" gives 10 characters, "60" gives 12, and an unlisted code such as "1" falls to
     * the default of 22.
     */
    private void applyLengthFilter(String areaCode, EditText editText) {
        switch (areaCode) {
            case codeChina:
            case codePhilippines:
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case codeHongKong:
            case codeCambodia:
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case codeMalaysia:
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            default:
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    /**
     * Enables the register button once both trimmed fields are non-empty. Format checks happen
     * only later, in submitPhoneRegister.
     */
    private void updateSubmitState() {
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        boolean enabled = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code);
        registerButton.setEnabled(enabled);
    }

    /**
     * Only builds the picker; it is shown from handleClick. On selection it resets the phone field
     * and errors, so a number typed for one area is not judged by the new area's rules.
     */
    private void showAreaPicker() {
        areaPicker = new CountryCodePicker.Builder(this, new CountryCodePicker.OnCountrySelectListener() {
            @Override
            public void onCountrySelected(UserAreaNo area) {
                // Appending "" turns the state code into a String, so it can match the string
                // constants in applyLengthFilter and the validators.
                areaCode = area.getStateCode() + "";
                applyLengthFilter(areaCode, phoneInput);
                areaNameText.setText(area.getZhName());
                areaCodeText.setText("+" + areaCode);
                phoneInput.setText("");
                errorText.setText("");
                nicknameErrorText.setText("");
                agreeCheckBox.setChecked(true);
            }
        })
                .setNormalColor(ContextCompat.getColor(this, ColorRes2.grey_99))
                .setSelectedColor(ContextCompat.getColor(this, ColorRes2.color_ff3683FF))
                .setTitle(getString(StringRes.area_picker_title))
                .setSubtitle(getString(StringRes.area_picker_cancel))
                .setCancelable(false)
                .build();
    }

    private void openHostProfile() {
        HostProfileActivity.start(this, 0);
    }

    /**
     * Clears the old error and requires a connection. It then strips spaces and validates the
     * number for the current area. A valid number starts the countdown before requesting the code;
     * if the request fails, onCodeSendFailed re-enables the button. An invalid number is coloured
     * red and given a format error.
     */
    private void sendVerificationCode() {
        errorText.setText("");
        if (!NetworkUtils.isConnected()) {
            showMessage("暂无网络");
            return;
        }
        String phone = phoneInput.getText().toString().replace(" ", "");
        if (PasswordValidator.isValidPhone(areaCode, phone)) {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(getString(StringRes.network_unavailable));
                return;
            }
            captchaHelper.startCountdown(sendCodeButton, phoneInput, getResources());
            presenter.requestAuthCode(phone, areaCode);
        } else {
            phoneInput.setTextColor(getResources().getColor(ColorRes2.color_ff5d5d));
            errorText.setText(getString(StringRes.phone_format_error));
        }
    }

    /**
     * Checks run in this order: agreement flag, phone format, empty code, code format (which also
     * clears the code), phone format again, agreement, network. Only then does it show loading and
     * request a token, whose answer comes back on tkResult.
     */
    private void submitPhoneRegister() {
        errorText.setText("");
        // An unchecked box shows the notice and clears agreeChecked without returning here. Phone
        // and code errors are therefore still reported before the agreeChecked check further down
        // stops the request.
        if (!agreeCheckBox.isChecked()) {
            agreeErrorText.setVisibility(View.VISIBLE);
            agreeChecked = false;
        }
        String phone = phoneInput.getText().toString().replace(" ", "");
        String code = codeInput.getText().toString();
        if (!PasswordValidator.isValidPhone(areaCode, phone)) {
            phoneInput.setTextColor(getResources().getColor(ColorRes2.color_ff5d5d));
            errorText.setText(getString(StringRes.phone_format_error));
            return;
        }

        if (TextUtils.isEmpty(code.trim())) {
            errorText.setText("请输入验证码");
            return;
        }
        if (!PasswordValidator.isValidCode(code)) {
            errorText.setText(getString(StringRes.code_format_error));
            codeInput.setText("");
            return;
        }
        if (!PasswordValidator.isValidPhone(areaCode, phone)) {
            phoneInput.setTextColor(getResources().getColor(ColorRes2.color_ff5d5d));
            errorText.setText(getString(StringRes.phone_format_error));
            return;
        }

        if (!agreeChecked) {
            return;
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(getString(StringRes.network_unavailable));
            return;
        }
        showLoading(getString(StringRes.loading));
        presenter.requestRegisterTk(phone, code, areaCode);
    }

    /**
     * Removes every space from the nickname, so "a b" becomes "ab", but only trims the password.
     * It submits using phoneNumber and registToken stored by onTokenReceived.
     */
    private void completeProfile() {
        nicknameErrorText.setText("");
        String nickname = nicknameInput.getText().toString().replace(" ", "");
        String password = passwordInput.getText().toString().trim();

        if (TextUtils.isEmpty(nickname)) {
            nicknameErrorText.setText("昵称为空，请重新输入");
            nicknameInput.setText("");
            return;
        }


        // At least 6 characters plus isValidPassword. With the 12-character input filter, accepted
        // passwords are 6 to 12 characters long.
        if (TextUtils.isEmpty(password) || password.length() < 6 || !PasswordValidator.isValidPassword(password)) {
            nicknameErrorText.setText(getString(StringRes.password_format_error));
        } else {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(getString(StringRes.network_unavailable));
                return;
            }
            showLoading(getString(StringRes.loading));
            presenter.submitRegistration(phoneNumber, password, registToken, nickname);
        }
        // Runs after the submit branch, so here the agreement state only controls whether the
        // notice is visible.
        if (!agreeCheckBox.isChecked()) {
            agreeErrorText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The enabled look uses a fixed colour and drawable. The disabled look takes its colour and
     * drawable from SkinResourceUtils so they follow the current skin.
     */
    private void setCodeButtonState(boolean enabled) {
        if (enabled) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(ContextCompat.getColor(this, ColorRes2.colo_67B6FF));
            sendCodeButton.setBackgroundResource(ResourceIds.bg_send_code_enabled);
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(SkinResourceUtils.getColor(this, ColorRes2.skin_a8a6a3_66ffffff));
            sendCodeButton.setBackground(SkinResourceUtils.getDrawable(context, ResourceIds.bg_send_code_disabled));
        }
    }

    /**
     * Called on every change to the code field. It enables the send-code button when the trimmed
     * phone is non-empty and the tag check passes; otherwise it disables the button.
     */
    private void refreshCodeButton() {
        String phone = phoneInput.getText().toString().trim();
        if (!StringUtils.isEmpty(phone) && (sendCodeButton.getTag() == null || sendCodeButton.getTag() != "1")) {
            setCodeButtonState(true);
        } else {
            setCodeButtonState(false);
        }
    }

    /**
     * The profile step hides the phone and code layouts and the skip link, shows the back icon
     * instead of the close icon and switches the title. Both directions re-enable the send-code
     * button.
     */
    private void switchPanel() {
        phoneLayout.setVisibility(inNicknameStep ? View.GONE : View.VISIBLE);
        profileLayout.setVisibility(inNicknameStep ? View.VISIBLE : View.GONE);
        codeLayout.setVisibility(inNicknameStep ? View.GONE : View.VISIBLE);
        titleText.setText(getString(inNicknameStep ? StringRes.title_complete_profile : StringRes.title_phone_register));
        backImage.setImageDrawable(ContextCompat.getDrawable(this, inNicknameStep ? AppResourceIds.ic_nav_back : AppResourceIds.ic_nav_close));
        skipText.setVisibility(inNicknameStep ? View.GONE : View.VISIBLE);
        setCodeButtonState(true);
    }

    private void onNicknameOrPasswordChanged() {
        String nickname = nicknameInput.getText().toString().trim();
        String pwd = passwordInput.getText().toString().trim();
    }


    /**
     * Routes every click to this activity and sets input limits: 6 characters for the code, 12 for
     * the password and NicknameInputFilter for the nickname. It then observes the presenter's
     * results in the order the sign-up uses them: code sent, token, registration, user info.
     */
    @Override
    protected void setupListenersAndObservers() {
        ViewUtils.INSTANCE.applyStatusBarInset(backImage);
        backImage.setOnClickListener(this);
        if (skipText != null) {
            skipText.setOnClickListener(this);
        }
        areaCodeText.setOnClickListener(this);
        areaNameText.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        hostProfileText.setOnClickListener(this);
        inflater = getInflater();
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agreeErrorText.setVisibility(View.GONE);
                    agreeChecked = true;
                } else {
                    agreeChecked = false;
                }
            }
        });
        setCodeButtonState(true);
        // Reformats the number as the user types. The number is marked red with an error only when
        // it is complete for the area yet invalid. Any other edit restores the normal colour and
        // clears errorText, including errors set by the submit checks.
        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PasswordValidator.formatPhone(phoneInput, s, start, before);
                if (PasswordValidator.isPhoneComplete(areaCode, phoneInput.getText().toString().replaceAll(" ", ""))
                        && !PasswordValidator.isValidPhone(areaCode, phoneInput.getText().toString().replaceAll(" ", ""))) {
                    phoneInput.setTextColor(getResources().getColor(ColorRes2.color_ff5d5d));
                    errorText.setText(ResourceUtils.getString(StringRes.phone_number_invalid));
                } else {
                    phoneInput.setTextColor(getResources().getColor(ColorRes2.color_1e1e1e));
                    errorText.setText("");
                }
                updateSubmitState();
            }
        });

        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshCodeButton();
                updateSubmitState();
            }
        });
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        nicknameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onNicknameOrPasswordChanged();
            }
        });
        nicknameInput.setFilters(new InputFilter[]{new NicknameInputFilter()});

        passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onNicknameOrPasswordChanged();
            }
        });
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

        // On failure it clears the code, re-enables sending when a phone is present, and shows the
        // server message or a fallback text.
        presenter.authCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                onCodeSendFailed();
                ToastUtils.show(TextUtils.isEmpty(errMsg) ? ResourceUtils.getString(StringRes.code_send_failed) : errMsg);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.show(ResourceUtils.getString(StringRes.code_send_success));
            }
        });

        presenter.tkResult.observe(this, new LiveDataObserver<UserTk>() {
            @Override
            public void onError(int errCode, String errMsg) {
                onRegisterFailed(errMsg);
            }

            @Override
            public void onSuccess(UserTk data) {
                onTokenReceived(data);
            }
        });

        // On success it stores the returned user with the chosen areaCode, switches the loading
        // text and fetches the full profile, which arrives on userInfoResult.
        presenter.registerResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int errCode, String errMsg) {
                showError(errMsg);
            }

            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    data.setAreaNo(areaCode);
                    UserManager.saveUserInfo(data);
                }
                showLoading(ResourceUtils.getString(StringRes.logging_in));
                presenter.fetchUserInfo();
            }
        });

        presenter.userInfoResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int errCode, String errMsg) {
                showError(errMsg);
            }

            @Override
            public void onSuccess(UserInfo data) {
                onUserInfoReceived(data);
            }
        });

    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Dark status-bar text, where 0.2f is ImmersionBar's darkening alpha for devices that
        // cannot show dark status-bar text.
        ImmersionBar.with(this).statusBarColor(getStatusBarColor()).statusBarDarkFont(true, 0.2f).navigationBarColor(getNavigationBarColor()).init();

    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.layout_phone_register;
    }


    @Override
    protected void afterInit() {

    }

    @Override
    public void initPresenter() {
        presenter = createPresenter(UserRegisterPresenter.class);
    }

    /**
     * Looks up every view, then builds the area picker so it exists before any area click reaches
     * handleClick.
     */
    @Override
    protected void bindViews() {
        backImage = findViewById(IdRes2.iv_back);
        phoneLayout = findViewById(IdRes2.ll_phone);
        profileLayout = findViewById(IdRes2.ll_profile);
        titleText = findViewById(IdRes2.tv_title);
        areaCodeText = findViewById(IdRes2.tv_area_code);
        areaNameText = findViewById(IdRes2.tv_area_name);
        skipText = findViewById(IdRes2.tv_skip);
        phoneInput = findViewById(IdRes2.et_phone);
        nicknameInput = findViewById(IdRes2.et_nickname);
        codeInput = findViewById(IdRes2.et_code);
        passwordInput = findViewById(IdRes2.et_password);
        sendCodeButton = findViewById(IdRes2.tv_send_code);
        hintText = findViewById(IdRes2.tv_hint);
        registerButton = findViewById(IdRes2.btn_register);
        completeButton = findViewById(IdRes2.btn_complete);
        hostProfileText = findViewById(IdRes2.tv_host_profile);
        agreeCheckBox = findViewById(IdRes2.cb_agree);
        codeLayout = findViewById(IdRes2.ll_code);
        captchaHelper = ConfigHelper.Holder.getInstance();
        errorText = findViewById(IdRes2.tv_error);
        nicknameErrorText = findViewById(IdRes2.tv_profile_error);
        agreeErrorText = findViewById(IdRes2.tv_agree_error);
        showAreaPicker();
    }


    /**
     * Clears the rejected code. The send button is re-enabled only if a phone number is still
     * entered.
     */
    public void onCodeSendFailed() {
        codeInput.setText("");
        if (!StringUtils.isEmpty(phoneInput.getText().toString().trim())) {
            setCodeButtonState(true);
        }
    }

    /**
     * Ends loading and shows the server message when one is given. It clears only the code, so the
     * phone stays for a retry.
     */
    public void onRegisterFailed(String msg) {
        dismissLoading();
        if (!StringUtils.isEmpty(msg)) {
            errorText.setText(msg);
        }
        codeInput.setText("");
    }

    /**
     * Reads the phone again from the input with spaces stripped, so the value stored matches what
     * the token was requested for. It then moves to the profile step.
     */
    public void onTokenReceived(UserTk data) {
        registToken = data.getRegistTk();
        dismissLoading();
        phoneNumber = phoneInput.getText().toString().replace(" ", "");
        inNicknameStep = true;
        switchPanel();
    }

    public void showError(String msg) {
        dismissLoading();
        ToastUtils.show(msg);
    }

    /**
     * Saves the user with areaCode and posts the avatar update only when data is non-null. The
     * login-success event is posted even for null data, and the screen is then closed.
     */
    public void onUserInfoReceived(UserInfo data) {
        password = passwordInput.getText().toString().trim();
        dismissLoading();
        if (data != null) {
            data.setAreaNo(areaCode);
            UserManager.saveUserInfo(data);
            LiveEventBus.get("KEY_UserUpdateAvatar").post(data.getImg());
        }
        LiveEventBus.get("KEY_UserLoginSuccess").post(data);
        onBackPressed();
    }

    /**
     * A fast-click guard keyed by view id drops rapid repeats. Back on the profile step returns to
     * the phone step with cleared inputs; on the phone step it closes the screen. Skip opens
     * InGalActivity and closes this screen.
     */
    @Override
    protected void handleClick(View v) {
        int id = v.getId();
        if (ClickUtils.isFastClick(id)) {
            return;
        }

        if (id == IdRes2.iv_back) {
            if (inNicknameStep) {
                clearInputs();
                inNicknameStep = false;
                switchPanel();
            } else {
                onBackPressed();
            }
        } else if (id == IdRes2.tv_skip) {
            Intent intent = new Intent(this, InGalActivity.class);
            startActivity(intent);
            titleText.setText(getString(StringRes.title_phone_register));
            onBackPressed();
            inNicknameStep = false;
        } else if (id == IdRes2.tv_area_code || id == IdRes2.tv_area_name) {
            areaPicker.showAsDropDown(v);
        } else if (id == IdRes2.tv_send_code) {
            sendVerificationCode();
        } else if (id == IdRes2.btn_register) {
            submitPhoneRegister();
        } else if (id == IdRes2.btn_complete) {
            completeProfile();
        } else if (id == IdRes2.tv_host_profile) {
            openHostProfile();
        }

    }

    /**
     * Finishes after the default handling. Skip and a completed login both close the screen
     * through this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
