/*
 * Runs a phone-number login screen with an SMS-code tab, a password tab and four third-party login
 * icons. Input checks lead to calls on UserLoginPresenter, and its LiveData results are handled
 * here. setupListenersAndObservers dereferences the presenter and the views without null checks,
 * so initPresenter and bindViews must already have run. Code, password, bind and third-party
 * results all meet in handleUserInfo, which either fetches the full profile and then calls
 * handleLoginSuccess, or opens MainActivity after a delay. Other screens are signalled through
 * LiveEventBus keys. The shared mainHandler carries the delayed finish and navigation steps until
 * onDestroy clears it.
 */
package com.lorleno.sports.user.ui.login;

import app.network.ApiHelper;
import app.network.DomainManager;
import app.network.WebPageUrls;
import app.core.prefs.MmkvUtils;
import app.core.prefs.NetworkUtils;
import app.core.prefs.PasswordValidator;
import app.core.prefs.StringUtils;
import res.ColorRes;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;
import app.res.StringRes;
import app.skin.SkinManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SegmentTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.SimpleTextWatcher;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.baselib.widget.LoginPasswordEditTextWithoutLightLine;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.LoginParams;
import com.lorleno.sports.user.data.ThirdLoginData;
import com.lorleno.sports.user.ui.account.activity.MainActivity;

import thirdlogin.MultiItemType;
import thirdlogin.ThirdAuthInfo;
import thirdlogin.ThirdLoginCallback;

import stats.StatHelper;

import com.flyco.tablayout.listener.OnTabSelectListener;

import country.CountryCodePicker;

import captcha.CaptchaVerifier;

import toast.ToastUtils;

import compat.ColorCompat;


import resource.Resource;

import app.common.HapticFeedback;

import app.core.prefs.DoubleClickChecker;
import helper.ConfigHelper;

import logging.Logger;


import baseres.BaseColorRes;

import channel.ChannelInfo;

import java.io.Serializable;
import java.util.Map;

/**
 * Fills in the SystemBarActivity hooks. Every click listener is set to this activity, so all taps
 * on those views arrive in handleClick.
 */
@Route(path = "/USER/LoginRegisterActivity")
public class InGalActivity extends SystemBarActivity {

    private TextView userAgreementText;
    private TextView privacyPolicyText;
    private SegmentTabLayout loginTabLayout;
    /**
     * True only while a password login waits for captcha verification. The verifier's onSuccess
     * reads it to choose between logging in and sending an SMS code, then clears it.
     */
    private boolean pendingLoginAfterVerify;
    private LinearLayout codeLoginLayout;
    private RelativeLayout passwordLoginLayout;
    /**
     * Dialing code used for phone validation, for every login and code request, and stamped onto
     * the saved user.
     */
    private String areaNo;
    private CommonEditText verificationCodeInput;
    private CommonEditText inviteCodeInput;
    private CommonEditText phoneInput;
    /**
     * Taken from the launching Intent's "params" extra. It stays null when that extra is absent
     * and is passed unchanged to the SMS-code login.
     */
    private LoginParams loginParams;
    private TextView mauLink;
    /**
     * Set once a third-party sign-in returns success. While it is true, the login-success observer
     * skips the KEY_INTENT_H5_ACTIVITIES post even for channel 1.
     */
    private boolean thirdPartyLoggingIn;
    private UserLoginPresenter presenter;
    private CountryCodePicker areaPicker;
    /**
     * Fixed dialing-code strings assigned in the constructor.
     */
    private final String areaCode63;
    private final String areaCode855;
    private final String areaCode60;
    private final String areaCode852;
    /**
     * Launch channel from the GO_USER_LOGIN_CHANNEL extra, read in initData. The value 1 triggers
     * the H5-activities post after a login that is not third-party.
     */
    private int loginChannel;
    /**
     * Helper for the third-party flow in progress, replaced on each icon tap. onActivityResult and
     * the auth-data observer forward result Intents to it.
     */
    private MultiItemType thirdPartyLoginHelper;
    private Button loginButton;
    /**
     * Created in bindViews. When present, both password login and SMS-code requests go through its
     * verification first.
     */
    private CaptchaVerifier captchaVerifier;
    /**
     * Kept equal to the agreement checkbox: the click area toggles both, and submitLogin resets it
     * from the checkbox on every attempt.
     */
    private boolean agreedToTerms;
    private CheckBox agreementCheckBox;
    private ImageView backButton;
    /**
     * Read from the "appointment" extra. When true, a successful login also posts
     * KEY_APPOINTMENT_LOGIN_SUCCESS.
     */
    private boolean appointmentMode;
    private ImageView thirdPartyIconTwo;
    /**
     * Phone number with spaces removed, cached by submitLogin and requestSmsCode so the captcha
     * callback can reuse it.
     */
    private String phoneNumber;
    private ImageView wechatLoginIcon;
    /**
     * Cached by submitLogin for loginWithPassword, which may run later from the captcha callback.
     */
    private String password;
    private LoginPasswordEditTextWithoutLightLine passwordInput;
    private TextView helpText;
    private TextView errorText;
    private ImageView thirdPartyIconOne;
    /**
     * Countdown helper for the send-code button, obtained from ConfigHelper.Holder in
     * setupListenersAndObservers.
     */
    private ConfigHelper smsCountdown;
    private TextView sendCodeButton;
    private boolean passwordMode;  // true=密码登录，false=验证码登录
    private ImageView thirdPartyIconThree;
    private TextView titleText;
    /**
     * Carries the delayed finish and navigation runnables. onDestroy drops the pending ones and
     * nulls the field.
     */
    private Handler mainHandler = new Handler();

    /**
     * Sets defaults before any lifecycle hook runs: terms counted as agreed, no appointment mode,
     * channel 0, and no third-party login or pending captcha login.
     */
    public InGalActivity() {
        this.areaCode63 = "63";
        this.areaCode855 = "855";
        this.areaCode60 = "60";
        this.areaCode852 = "852";
        this.areaPicker = null;
        this.areaNo = "86";  // 默认国家码86
        this.agreedToTerms = true;
        this.appointmentMode = false;
        this.loginChannel = 0;
        this.thirdPartyLoggingIn = false;
        this.pendingLoginAfterVerify = false;
    }

    /**
     * Finds every view, builds the tabs, then posts KEY_LOGIN_ACTIVITY_LAUNCH and reads
     * appointment mode. It runs from bindViews after the captcha verifier exists. Later code uses
     * these views without null checks, so each id must exist in the login layout.
     */
    private void initLoginViews() {

        // 启动页面埋点
        StatHelper.trackPageStart(this.context, "", -1, "login");
        this.backButton = findViewById(IdRes2.backButton);
        this.helpText = findViewById(IdRes2.helpText);
        this.loginTabLayout = findViewById(IdRes2.loginTabLayout);
        this.codeLoginLayout = findViewById(IdRes2.codeLoginLayout);
        this.passwordLoginLayout = findViewById(IdRes2.passwordLoginLayout);
        this.phoneInput = findViewById(IdRes2.phoneInput);
        this.verificationCodeInput = findViewById(IdRes2.verificationCodeInput);
        this.inviteCodeInput = findViewById(IdRes2.inviteCodeInput);
        this.titleText = findViewById(IdRes2.titleText);
        this.sendCodeButton = findViewById(IdRes2.sendCodeButton);
        this.passwordInput = findViewById(IdRes2.passwordInput);
        this.mauLink = findViewById(IdRes2.mauLink);
        this.loginButton = findViewById(IdRes2.loginButton);
        this.userAgreementText = findViewById(IdRes2.userAgreementLink);
        this.privacyPolicyText = findViewById(IdRes2.privacyPolicyLink);
        this.agreementCheckBox = findViewById(IdRes2.agreementCheckBox);
        this.errorText = findViewById(IdRes2.errorText);
        // setupTabs uses loginTabLayout, which is found above.
        setupTabs();
        // The third-party icons are looked up inside their container rather than across the whole
        // layout.
        LinearLayout thirdPartyContainer = findViewById(IdRes2.thirdPartyContainer);
        this.thirdPartyIconOne = thirdPartyContainer.findViewById(IdRes2.thirdPartyIconOne);
        this.wechatLoginIcon = thirdPartyContainer.findViewById(IdRes2.wechatLoginIcon);  // wechat
        this.thirdPartyIconThree = thirdPartyContainer.findViewById(IdRes2.thirdPartyIconThree);
        this.thirdPartyIconTwo = thirdPartyContainer.findViewById(IdRes2.thirdPartyIconTwo);
        // F1渠道才显示该第三方登录按钮
        if (ResourceUtils.getAppFlavor().equals("F1")) {
            this.thirdPartyIconTwo.setVisibility(View.VISIBLE);
        }
        // Posted once the views exist. The matching KEY_LOGIN_ACTIVITY_FINISH is posted from
        // onPause when the screen is finishing.
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).post(true);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra counts as false.
            this.appointmentMode = intent.getBooleanExtra("appointment", false);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.loginLayout;
    }

    @Override
    protected void afterInit() {

    }

    /**
     * Fetches the countdown helper, routes clicks to this activity, adds the input watchers and
     * subscribes to the presenter's results and the LiveEventBus keys.
     */
    @Override
    protected void setupListenersAndObservers() {
        // This must be set before any send-code click, because both requestSmsCode and the captcha
        // callback start the countdown.
        this.smsCountdown = ConfigHelper.Holder.get();
        ViewUtils.INSTANCE.applyPressEffect(this.backButton);
        this.titleText.setTextColor(ColorCompat.getColor(this.context, ColorRes.skin_new_text_2c2a29_e6ffffff));
        this.backButton.setOnClickListener(this);
        this.helpText.setOnClickListener(this);
        this.titleText.setOnClickListener(this);
        this.sendCodeButton.setOnClickListener(this);
        this.mauLink.setOnClickListener(this);
        this.loginButton.setOnClickListener(this);
        this.userAgreementText.setOnClickListener(this);
        this.privacyPolicyText.setOnClickListener(this);
        this.thirdPartyIconTwo.setOnClickListener(this);
        this.thirdPartyIconOne.setOnClickListener(this);
        this.wechatLoginIcon.setOnClickListener(this);
        this.thirdPartyIconThree.setOnClickListener(this);

        // The send button starts enabled whatever the input holds.
        setSendButtonEnabled(true);
        // 协议区域点击
        findViewByIdSafe(IdRes2.agreementClickArea).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreedToTerms = !agreementCheckBox.isChecked();
                agreementCheckBox.setChecked(agreedToTerms);
            }
        });
        this.phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Formatting runs first so the checks below see the formatted text. Spaces are
                // stripped before validation, e.g. "123 4567 8901" is checked as "12345678901".
                PasswordValidator.formatPhoneInput(phoneInput, charSequence, start, before);
                // The red color and hint appear only when the number passes the partial check but
                // fails the full check for areaNo. Every other case restores the normal color and
                // clears the message.
                if (PasswordValidator.isPhonePartiallyValid(areaNo, phoneInput.getText().toString().replaceAll(" ", ""))) {
                    if (!PasswordValidator.isPhoneValidForArea(areaNo, phoneInput.getText().toString().replaceAll(" ", ""))) {
                        phoneInput.setTextColor(ColorCompat.getColor(context, ColorRes.color_ff5d5d));
                        errorText.setText(ResourceUtils.getResString(StringRes.phoneInvalidHintText));
                    } else {
                        phoneInput.setTextColor(ColorCompat.getColor(context, ColorRes.skin_2c2a29_e6ffffff));
                        errorText.setText("");
                    }
                } else {
                    phoneInput.setTextColor(ColorCompat.getColor(context, ColorRes.skin_2c2a29_e6ffffff));
                    errorText.setText("");
                }
                // Runs on every edit, so the login button follows the fields the current tab
                // requires.
                updateLoginButton();
            }
        });
        this.verificationCodeInput.setTextColor(ColorCompat.getColor(this.context, ColorRes.skin_2c2a29_e6ffffff));
        // Caps the code at 6 characters.
        this.verificationCodeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        this.verificationCodeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit to the code re-evaluates both the send button and the login button.
                refreshSendButton();
                updateLoginButton();
            }
        });
        this.passwordInput.setTextColor(ColorCompat.getColor(this.context, ColorRes.skin_2c2a29_e6ffffff));
        this.passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                refreshSendButton();
                updateLoginButton();
            }
        });
        // Caps passwords at 12 characters. submitLogin separately rejects fewer than 6, so
        // accepted lengths are 6 to 12.
        this.passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        // Another screen can close this one by posting true. A posted false is ignored.
        LiveEventBus.get("LOGIN_FINISH", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                finishIfSignaled(value);
            }
        });
        // Also fires for logins from this screen, because handleLoginSuccess and the finishing
        // branch of appLoginResult post this key. The observer closes the screen, first posting
        // KEY_INTENT_H5_ACTIVITIES for channel 1 when the login was not third-party.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (loginChannel == 1 && !thirdPartyLoggingIn) {
                    LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).post(true);
                }
                finish();
            }
        });
        LiveEventBus.get("KEY_WECHAT_AUTH_LOGIN_RECEIVE_DATA_", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                // Only a type-7 helper takes Intents from this event. Helpers also get results
                // through onActivityResult request 10087.
                if (thirdPartyLoginHelper != null && thirdPartyLoginHelper.getLoginType() == 7) {
                    thirdPartyLoginHelper.handleIntent(intent);
                }
            }
        });
        // Answer to presenter.thirdPartyLogin, which the helper's onAuthInfo triggers. Loading is
        // dismissed first in both outcomes.
        this.presenter.thirdLoginResult.observe(this, new Observer<Resource<ThirdLoginData>>() {
            @Override
            public void onChanged(Resource<ThirdLoginData> resource) {
                dismissLoading();
                if (resource.isSuccess()) {
                    ThirdLoginData data = resource.getData();
                    // Set before branching, so the later login-success event skips the channel-1
                    // post.
                    thirdPartyLoggingIn = true;
                    StatHelper.trackEvent(context, "AJ_login", ResourceUtils.getResString(StringRes.loginActionLabel), ResourceUtils.getResString(StringRes.loginSuccessLabel), 200);
                    // Bound accounts continue through bindThirdAccount and the bindResult
                    // observer. Unbound ones go to OLiveActivity with the returned data.
                    if (data.isIsBind()) {
                        presenter.bindThirdAccount(data);
                    } else {
                        OLiveActivity.launch(InGalActivity.this, data);
                    }
                } else {
                    showErrorToast(ResourceUtils.getResString(StringRes.loginFailedLabel));
                    StatHelper.trackEvent(context, "AJ_login", ResourceUtils.getResString(StringRes.loginActionLabel), ResourceUtils.getResString(StringRes.loginFailedLabel), -100);
                }
            }
        });
        // On failure, the code field and countdown are reset so the user can request a code again.
        // An empty message falls back to a fixed text.
        this.presenter.authCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                resetAfterFailure();
                if (TextUtils.isEmpty(msg)) {
                    msg =  "网络开了小差,连接失败~";
                }
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.showToast( "验证码发送成功！");
            }
        });
        // Result of an SMS-code login. When getData() holds a Map, the phone, the value under
        // passwordKey, the dialing code and the LoginParams are read back from it.
        // handleLoginError then has them for a possible retry of the same request.
        this.presenter.codeLoginResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int code, String msg) {
                // Returns without stats tracking when the screen is already finishing.
                if (isFinishing()) {
                    return;
                }
                if (getData() instanceof Map) {
                    try {
                        Map<String, Object> map = (Map<String, Object>) getData();
                        String phone = (String) map.get(presenter.phoneNumKey);
                        String password = (String) map.get(presenter.passwordKey);
                        String area = (String) map.get(presenter.areaNoKey);
                        LoginParams params = (LoginParams) map.get(presenter.loginParamsKey);
                        if (TextUtils.isEmpty(msg)) {
                            msg = ResourceUtils.getResString(StringRes.defaultLoginErrorText);
                        }
                        handleLoginError(1, phone, password, area, params, code, msg);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // msg holds the default text here only if the map branch replaced an empty
                // message.
                StatHelper.trackEvent(getActivityContext(), "AJ_login", ResourceUtils.getResString(StringRes.loginFailureLabel), msg, code);
            }

            @Override
            public void onSuccess(UserInfo data) {
                // A null result is ignored. A non-empty token is stored before handleUserInfo
                // runs.
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getToken())) {
                        UserManager.saveToken(data.getToken());
                    }
                    handleUserInfo(data);
                }
            }
        });
        // Result of a password login. Errors go to handleLoginError as type 0 with no LoginParams;
        // the map holds the account under usernameKey.
        this.presenter.appLoginResult.observe(this, new LiveDataObserver<UserInfo>() {

            @Override
            public void onError(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                if (getData() instanceof Map) {
                    try {
                        Map<String, Object> map = (Map<String, Object>) getData();
                        String accountNumber = (String) map.get(presenter.usernameKey);
                        String password = (String) map.get(presenter.passwordKey);
                        String area = (String) map.get(presenter.areaNoKey);
                        if (TextUtils.isEmpty(msg)) {
                            msg = ResourceUtils.getResString(StringRes.defaultLoginErrorText);
                        }
                        handleLoginError(0, accountNumber, password, area, null, code, msg);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                StatHelper.trackEvent(getActivityContext(), "AJ_login", ResourceUtils.getResString(StringRes.passwordLoginTabText), msg, code);
            }

            @Override
            public void onSuccess(UserInfo data) {
                // If the screen is already finishing, the user is still saved and success is still
                // posted, but handleUserInfo and its follow-up steps are skipped.
                if (data == null) {
                    return;
                }
                if (!isFinishing()) {
                    handleUserInfo(data);
                    StatHelper.trackEvent(getActivityContext(), "AJ_login", ResourceUtils.getResString(StringRes.passwordLoginTabText), ResourceUtils.getResString(StringRes.loginSuccessLabel), 200);
                    return;
                }
                UserManager.saveUserInfo(data);
                LiveEventBus.get("KEY_UserLoginSuccess").post(data);
            }
        });
        // Answer to the fetchUserInfo call made by handleUserInfo. A failure shows the message and
        // closes the screen; a success completes login through handleLoginSuccess.
        this.presenter.userInfoResult.observe(this, new LiveDataObserver<UserInfo>() {

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(msg);
                dismissLoading();
                finish();
            }

            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    handleLoginSuccess(data);
                }
            }
        });
        // Answer to bindThirdAccount. Success saves a non-empty token and continues through
        // handleUserInfo; failure shows a toast and logs the event.
        this.presenter.bindResult.observe(this, new LiveDataObserver<UserInfo>() {

            @Override
            public void onError(int code, String msg) {
                showErrorToast(msg);
                Logger.logEvent("0xAuth/hw", ResourceUtils.getResString(StringRes.loginFailedLabel));
            }

            @Override
            public void onSuccess(UserInfo data) {
                if (!TextUtils.isEmpty(data.getToken())) {
                    UserManager.saveToken(data.getToken());
                }
                Logger.logEvent("0xAuth/hw", ResourceUtils.getResString(StringRes.loginSuccessLabel));
                handleUserInfo(data);
            }


        });

        HapticFeedback.INSTANCE.register(this.sendCodeButton);
        HapticFeedback.INSTANCE.register(this.loginButton);
    }

    /**
     * Unboxes the event value; true finishes the screen.
     */
    private void finishIfSignaled(Boolean bool) {
        if (bool) {
            finish();
        }
    }

    /**
     * Final step after a profile fetch: stamps the current areaNo, saves the user, clears the
     * logging-out flag, and broadcasts success and the avatar. finishSafely is scheduled 2000 ms
     * later on mainHandler. The success post also reaches this activity's own observer, which
     * calls finish.
     */
    public void handleLoginSuccess(UserInfo data) {
        data.setAreaNo(this.areaNo);
        UserManager.saveUserInfo(data);
        UserManager.setLoggingOut(false);
        LiveEventBus.get("KEY_UserLoginSuccess").post(data);
        LiveEventBus.get("KEY_UserUpdateAvatar").post(data.getImg());
        if (this.appointmentMode) {
            LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).post(new Intent());
        }
        this.mainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                finishSafely();
            }

        }, 2000);
    }

    /**
     * The isFinishing guard stops a second dismiss and finish when the success observer has
     * already closed the screen.
     */
    private void finishSafely() {
        if (!isFinishing()) {
            dismissLoading();
            finish();
        }
    }

    /**
     * Shared landing point for code, password, bind and onActivityResult 1122 results. It saves
     * the user and reports the agent code, then branches on getIsRes. Any value other than "1",
     * including null, fetches the full profile and waits for userInfoResult. "1" reports the
     * channel, clears the code field, opens MainActivity after 1000 ms and uploads a stored
     * channel number.
     */
    public void handleUserInfo(final UserInfo data) {
        UserManager.saveUserInfo(data);
        this.presenter.reportAgentCode();
        // E.g. a null or "0" isRes takes this fetch branch and returns; only the exact string "1"
        // continues below.
        if (data.getIsRes() == null || !data.getIsRes().equals("1")) {
            StatHelper.trackEvent(this.context, "AJ_login", ResourceUtils.getResString(StringRes.loginFailureLabel), ResourceUtils.getResString(StringRes.loginSuccessLabel), 200);
            showLoadingText(ResourceUtils.getResString(StringRes.fetchingUserInfoText));
            this.presenter.fetchUserInfo();
            return;
        }
        ChannelInfo.report(this, DomainManager.getInstance().getBaseUrl(), ApiHelper.getHeadMap(), ApiHelper.getAppChannelValue());
        this.verificationCodeInput.setText("");
        this.mainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                openMainAfterLogin(data);
            }

        }, 1000);
        // Runs immediately, not after the delay. It uploads only when SP_CHANNEL_NUM is stored,
        // paired with the user's uid as text.
        String channelNum = MmkvUtils.getString("SP_CHANNEL_NUM");
        if (!TextUtils.isEmpty(channelNum)) {
            this.presenter.uploadChannelNum(channelNum, String.valueOf(data.getUid()));
        }
    }

    /**
     * Runs on mainHandler 1000 ms after handleUserInfo. It flushes pending stats, records a
     * register event with code 200, and starts MainActivity with the user and areaNo. This screen
     * itself is not finished here.
     */
    private void openMainAfterLogin(UserInfo data) {
        if (!isFinishing()) {
            dismissLoading();
        }
        StatHelper.flushEvents(this.context);
        StatHelper.trackEvent(this.context, "AJ_register", ResourceUtils.getResString(StringRes.registerCategory), ResourceUtils.getResString(StringRes.registerLabel), 200);
        MainActivity.start(this, data, this.areaNo);
    }

    /**
     * Every registered view routes here. DoubleClickChecker drops a fast repeat tap per view id
     * before dispatch; helpText and titleText fall into an empty branch.
     */
    @Override
    protected void handleClick(View view) {
        int id = view.getId();
        if (DoubleClickChecker.isFastDoubleClick(id)) {
            return;
        }
        if (id == IdRes2.backButton) {
            onBackPressed();
        } else if (id == IdRes2.helpText || id == IdRes2.titleText) {
        } else {
            if (id == IdRes2.sendCodeButton) {
                requestSmsCode();
            } else if (id == IdRes2.userAgreementLink) {
                // The user-agreement link calls openPrivacyPolicy, which loads
                // getUserAgreementUrl. The privacy link calls openUserAgreement, which loads
                // getPrivacyPolicyUrl. So each link opens its own page.
                openPrivacyPolicy();
            } else if (id == IdRes2.privacyPolicyLink) {
                openUserAgreement();
            } else if (id == IdRes2.loginButton) {
                HapticFeedback.INSTANCE.vibrate();
                submitLogin();
            } else if (id == IdRes2.mauLink) {
                startActivity(new Intent(this, MAuActivity.class));
            } else if (id == IdRes2.thirdPartyIconOne) {
                // Icons map to login types 8, 9 and 10, and wechatLoginIcon maps to 7. The type
                // decides whether the helper's result Intent comes back through the LiveEventBus
                // observer.
                startThirdPartyLogin(8);
            } else if (id == IdRes2.thirdPartyIconTwo) {
                startThirdPartyLogin(9);
            } else if (id == IdRes2.thirdPartyIconThree) {
                startThirdPartyLogin(10);
            } else if (id == IdRes2.wechatLoginIcon) {
                startThirdPartyLogin(7);
            }
        }
    }

    /**
     * Shows loading, replaces thirdPartyLoginHelper with a new helper for loginType, then starts
     * it. Auth info goes to presenter.thirdPartyLogin, whose answer arrives on thirdLoginResult.
     * Error and cancel only dismiss loading; the error toast falls back to a fixed text when msg
     * is empty.
     */
    private void startThirdPartyLogin(int loginType) {
        showLoadingText(getString(StringRes.loadingText));
        thirdPartyLoginHelper = new MultiItemType(this, loginType, new ThirdLoginCallback() {

            @Override
            public void onAuthInfo(int type, ThirdAuthInfo authInfo) {
                presenter.thirdPartyLogin(authInfo, type);
            }

            @Override
            public void onError(int type, int code, String msg) {
                dismissLoading();
                showErrorToast(TextUtils.isEmpty(msg) ? ResourceUtils.getResString(StringRes.loginFailedText) : msg);
            }

            @Override
            public void onCancel(int type) {
                dismissLoading();
            }

        });
        thirdPartyLoginHelper.start();
    }

    /**
     * Opens the privacy-policy page in WebActivity with its title.
     */
    private void openUserAgreement() {
        WebActivity.startWebActivity(this.context, WebPageUrls.getPrivacyPolicyUrl(), ResourceUtils.getResString(StringRes.privacyPolicyTitle), true, 0);
    }

    /**
     * Opens the user-agreement page in WebActivity with its title.
     */
    private void openPrivacyPolicy() {
        WebActivity.startWebActivity(this.context, WebPageUrls.getUserAgreementUrl(), ResourceUtils.getResString(StringRes.userAgreementTitle), true, 0);
    }

    /**
     * Enables login only when the trimmed phone and the current tab's secret are both non-empty.
     * For example, a filled phone with a password of "   " leaves the button disabled. Format
     * checks wait until submitLogin.
     */
    private void updateLoginButton() {
        if (this.passwordMode) {
            if (!TextUtils.isEmpty(this.phoneInput.getText().toString().trim()) && !TextUtils.isEmpty(this.passwordInput.getText().toString().trim())) {
                this.loginButton.setEnabled(true);
                return;
            }
            this.loginButton.setEnabled(false);
        } else if (!TextUtils.isEmpty(this.phoneInput.getText().toString().trim()) && !TextUtils.isEmpty(this.verificationCodeInput.getText().toString().trim())) {
            this.loginButton.setEnabled(true);
        } else {
            this.loginButton.setEnabled(false);
        }
    }

    /**
     * Tab 0 is code login and tab 1 is password login. Selecting a tab clears the inputs,
     * including unticking the agreement, and swaps the visible form. passwordMode starts false,
     * which matches tab 0 before any selection.
     */
    private void setupTabs() {
        String[] titles = {ResourceUtils.getResString(StringRes.codeLoginTabText), ResourceUtils.getResString(StringRes.passwordLoginTabText)};
        this.loginTabLayout.setTabData(titles);
        this.loginTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                clearInputs();
                if (position == 0) {
                    passwordMode = false;
                    codeLoginLayout.setVisibility(View.VISIBLE);
                    passwordLoginLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    passwordMode = true;
                    codeLoginLayout.setVisibility(View.GONE);
                    passwordLoginLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting repeats the select handling with a vibration, so tapping the current
                // tab also wipes the inputs.
                HapticFeedback.INSTANCE.vibrate();
                clearInputs();
                if (position == 0) {
                    passwordMode = false;
                    codeLoginLayout.setVisibility(View.VISIBLE);
                    passwordLoginLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    passwordMode = true;
                    codeLoginLayout.setVisibility(View.GONE);
                    passwordLoginLayout.setVisibility(View.VISIBLE);
                }
            }

        });
        HapticFeedback.INSTANCE.register(this.loginTabLayout);
    }

    /**
     * Phone and invite code are kept. Unticking the checkbox means the user must agree again
     * before submitting.
     */
    private void clearInputs() {
        this.errorText.setText("");
        this.verificationCodeInput.setText("");
        this.passwordInput.setText("");
        this.agreementCheckBox.setChecked(false);
    }

    /**
     * Validates in order: agreement, phone for areaNo, then the current tab's fields. The first
     * failure writes errorText or shows a toast and stops. Password logins go through captcha when
     * a verifier exists; code logins call loginWithAuthCode directly.
     */
    private void submitLogin() {
        this.errorText.setText("");
        if (!this.agreementCheckBox.isChecked()) {
            ToastUtils.showToast( ResourceUtils.getResString(StringRes.termsNotAgreedText));
            this.agreedToTerms = false;
            return;
        }
        this.agreedToTerms = true;
        // Spaces are removed, e.g. "123 4567 8901" becomes "12345678901", and the result is cached
        // for the captcha callback.
        String phone = this.phoneInput.getText().toString().replace(" ", "");
        this.phoneNumber = phone;
        if (!PasswordValidator.isPhoneValidForArea(this.areaNo, phone)) {
            this.phoneInput.setTextColor(getResources().getColor(ColorRes.color_ff5d5d));
            this.errorText.setText(getString(StringRes.phoneInvalidText));
        } else if (this.passwordMode) {
            String inputPassword = this.passwordInput.getText().toString();
            this.password = inputPassword;
            // 空、短、不合规都报错
            if (TextUtils.isEmpty(inputPassword) || this.password.length() < 6 || !PasswordValidator.isPasswordValid(this.password)) {
                this.errorText.setText(getString(StringRes.passwordInvalidText));
            } else if (this.agreedToTerms) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast( getString(StringRes.noNetworkText));
                } else if (this.captchaVerifier != null) {
                    // pendingLoginAfterVerify makes the verifier's onSuccess run loginWithPassword
                    // instead of sending an SMS code.
                    this.captchaVerifier.startVerify();
                    this.pendingLoginAfterVerify = true;
                } else {
                    loginWithPassword();
                }
            }
        } else {
            String code = this.verificationCodeInput.getText().toString();
            if (TextUtils.isEmpty(code.trim())) {
                this.errorText.setText(ResourceUtils.getResString(StringRes.phoneEmptyText));
            } else if (!PasswordValidator.isValidCode(code)) {
                this.errorText.setText(ResourceUtils.getResString(StringRes.phoneFormatErrorText));
                this.verificationCodeInput.setText("");
            } else if (!TextUtils.isEmpty(this.inviteCodeInput.getText()) && (this.inviteCodeInput.getText().length() < 4 || this.inviteCodeInput.getText().length() > 10)) {
                this.errorText.setText(ResourceUtils.getResString(StringRes.inviteCodeLengthErrorText));
            } else if (this.agreedToTerms) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast( getString(StringRes.noNetworkText));
                    return;
                }
                showLoadingText(getString(StringRes.loadingText));
                // The code text is sent as typed, while the phone is the cached value without
                // spaces. loginParams may be null.
                this.presenter.loginWithAuthCode(this.phoneNumber, code, this.areaNo, this.loginParams, this.inviteCodeInput.getText().toString());
            }
        }
    }

    /**
     * Uses the cached phoneNumber and password, so it works both directly and from the captcha
     * callback. The result arrives on appLoginResult.
     */
    private void loginWithPassword() {
        showLoadingText(getString(StringRes.loadingText));
        this.presenter.loginByAccount(this.phoneNumber, this.password, this.areaNo);
    }

    /**
     * Network and phone checks come first. With a verifier, the request waits for its onSuccess,
     * and clearing pendingLoginAfterVerify makes that callback send a code. Without one, the code
     * is requested and the countdown starts at once.
     */
    private void requestSmsCode() {
        HapticFeedback.INSTANCE.vibrate();
        if (!NetworkUtils.isNetworkAvailable()) {
            showToast(ResourceUtils.getResString(StringRes.networkErrorText));
            return;
        }
        this.errorText.setText("");
        String phone = this.phoneInput.getText().toString().replace(" ", "");
        this.phoneNumber = phone;
        if (!PasswordValidator.isPhoneValidForArea(this.areaNo, phone)) {
            this.phoneInput.setTextColor(getResources().getColor(ColorRes.color_ff5d5d));
            this.errorText.setText(getString(StringRes.phoneInvalidText));
            return;
        }
        CaptchaVerifier verifier = this.captchaVerifier;
        if (verifier != null) {
            this.pendingLoginAfterVerify = false;
            verifier.startVerify();
            return;
        }
        this.presenter.requestAuthCode(this.phoneNumber, this.areaNo);
        this.smsCountdown.startCountdown(this.sendCodeButton, this.phoneInput, getResources());
    }

    /**
     * Skipped when the phone is empty or the password tab is active. The button is disabled only
     * when its tag is "1"; a null or any other tag enables it.
     */
    private void refreshSendButton() {
        if (StringUtils.isEmpty(this.phoneInput.getText().toString().trim()) || this.passwordMode) {
            return;
        }
        if (this.sendCodeButton.getTag() == null || this.sendCodeButton.getTag() != "1") {
            setSendButtonEnabled(true);
        } else {
            setSendButtonEnabled(false);
        }
    }

    /**
     * Sets the enabled state, text color and background together, so the three always match.
     */
    private void setSendButtonEnabled(boolean enabled) {
        View view;
        Context context;
        int background;
        if (enabled) {
            this.sendCodeButton.setEnabled(true);
            this.sendCodeButton.setTextColor(ColorCompat.getColor(this, ColorRes.colo_67B6FF));
            view = this.sendCodeButton;
            context = this.context;
            background = ResourceIds.enabledButtonBackground;
        } else {
            this.sendCodeButton.setEnabled(false);
            this.sendCodeButton.setTextColor(ColorCompat.getColor(this, ColorRes.skin_a8a6a3_66ffffff));
            view = this.sendCodeButton;
            context = this.context;
            background = ResourceIds.disabledButtonBackground;
        }
        view.setBackground(ColorCompat.getDrawable(context, background));
    }

    /**
     * Called after a failed code request. It clears the code, re-enables send when a phone is
     * present, restores the label and resets the countdown so a new request can start.
     */
    public void resetAfterFailure() {
        this.verificationCodeInput.setText("");
        if (!StringUtils.isEmpty(this.phoneInput.getText().toString().trim())) {
            setSendButtonEnabled(true);
        }
        this.sendCodeButton.setText(getString(StringRes.sendCodeButtonText));
        this.smsCountdown.reset();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10087 forwards the result Intent, which may be null, to the current third-party
        // helper.
        if (requestCode == 10087) {
            MultiItemType helper = this.thirdPartyLoginHelper;
            if (helper != null) {
                helper.handleIntent(data);
            }
        } else if (requestCode == 1122 && resultCode == Activity.RESULT_OK) {
            // Request 1122 with RESULT_OK carries a UserInfo under bind_data_return, which
            // continues like any other login through handleUserInfo.
            if (data == null) {
                return;
            }
            Object obj = data.getParcelableExtra("bind_data_return");
            if (obj instanceof UserInfo) {
                handleUserInfo((UserInfo) obj);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1100) {
            // Request 1100 with RESULT_OK closes this screen.
            finish();
        }
    }

    /**
     * loginType 0 is password login and 1 is code login. Any code other than 132007 clears the
     * code and password fields and shows the message inline. For 132007, a confirm dialog offers
     * to resend the same request with its flag set to true; cancel only dismisses.
     */
    protected void handleLoginError(final int loginType, final String account, final String password, final String areaNo, final LoginParams params, final int code, String message) {
        if (TextUtils.isEmpty(message)) {
            message = ResourceUtils.getResString(StringRes.defaultErrorText);
        }
        dismissLoading();
        if (code != 132007) {
            this.verificationCodeInput.setText("");
            this.passwordInput.setText("");
            this.errorText.setText(message);
            return;
        }
        final CommonDialog commonDialog = new CommonDialog(this, "", ResourceUtils.getResString(StringRes.confirmDialogMessage));
        commonDialog.setCallback(new CommonDialog.CommonDialogCallback() {

            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                if (loginType == 0) {
                    showLoadingText(getString(StringRes.loadingText));
                    presenter.loginByAccountFlag(account, password, areaNo, true);
                } else if (loginType == 1) {
                    showLoadingText(getString(StringRes.loadingText));
                    // The invite code is read from the field at confirm time, not from the failed
                    // request.
                    presenter.loginWithAuthCodeParams(account, password, areaNo, params, true, inviteCodeInput.getText().toString());
                }
            }

            @Override
            public void cancel() {
                Dialog dialog = commonDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

        });
        // The title and confirm text are set after show().
        commonDialog.show();
        commonDialog.setTitle(ResourceUtils.getResString(StringRes.confirmDialogTitle));
        commonDialog.setConfirmText(ResourceUtils.getResString(StringRes.confirmDialogButtonText));
    }

    /**
     * Removes the tab listener before super.onDestroy. Pending mainHandler runnables are dropped,
     * so the delayed finishSafely and openMainAfterLogin cannot run after destruction, and the
     * verifier is released.
     */
    @Override
    protected void onDestroy() {
        this.loginTabLayout.setOnTabSelectListener(null);
        super.onDestroy();
        this.presenter = null;
        Handler handler = this.mainHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.mainHandler = null;
        }
        CaptchaVerifier verifier = this.captchaVerifier;
        if (verifier != null) {
            verifier.destroy();
        }
    }

    /**
     * Reads the launch channel, defaulting to 0 when the extra is missing.
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            this.loginChannel = intent.getIntExtra("GO_USER_LOGIN_CHANNEL", 0);
        }
    }

    /**
     * Obtains UserLoginPresenter through getViewModel. A "params" extra is kept only when it is a
     * LoginParams.
     */
    @Override
    public void initPresenter() {
        this.presenter = getViewModel(UserLoginPresenter.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("params");
            if (serializableExtra instanceof LoginParams) {
                this.loginParams = (LoginParams) serializableExtra;
            }
        }
    }

    /**
     * The verifier's onSuccess completes whichever action asked for verification: a pending
     * password login, or otherwise an SMS code request plus the countdown.
     */
    @Override
    protected void bindViews() {
        // The verifier is created only once, before initLoginViews.
        if (this.captchaVerifier == null) {
            this.captchaVerifier = new CaptchaVerifier(this, new CaptchaVerifier.BindListener() {
                @Override
                public void onSuccess() {
                    if (pendingLoginAfterVerify) {
                        pendingLoginAfterVerify = false;
                        loginWithPassword();
                    } else {
                        presenter.requestAuthCode(phoneNumber, areaNo);
                        smsCountdown.startCountdown(sendCodeButton, phoneInput, getResources());
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
        initLoginViews();
    }

    /**
     * Passes configuration changes on to the verifier.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        CaptchaVerifier verifier = this.captchaVerifier;
        if (verifier != null) {
            verifier.onConfigChanged(configuration);
        }
    }

    /**
     * The default skin gets light status-bar text over color_181920; other skins get dark text
     * over getStatusBarColor.
     */
    @Override
    protected void setupStatusBar() {
        ImmersionBar dartFont;
        int i;
        if (SkinManager.getInstance().isDefaultSkin()) {
            dartFont = ImmersionBar.with(this).statusBarDarkFont(false, 0.5f);
            i = BaseColorRes.color_181920;
        } else {
            dartFont = ImmersionBar.with(this).statusBarDarkFont(true);
            i = getStatusBarColor();
        }
        dartFont.statusBarColor(i).init();
    }

    /**
     * Posts KEY_LOGIN_ACTIVITY_FINISH only when the screen is finishing, pairing with the launch
     * event from initLoginViews. Ordinary pauses post nothing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).post(true);
        }
    }

}
