/*
 * Collects an account, a holder name and an SMS code and submits them through AliPayBindVM as a
 * binding request with bank type "1". Sending a code first checks the network and the signed-in
 * user's phone and area code, then runs a captcha whose success asks the view model for an SMS
 * code; the authCodeResult observer starts a resend countdown when that request succeeds. The
 * bindResult observer handles the outcome: on success it posts an event on LiveEventBus, opens
 * CommentListActivity when the page was started with fromWallet, and closes the page. The submit
 * button is enabled only while all three fields hold text, and submitBind applies stricter checks
 * before calling the view model.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.SimpleTextWatcher;
import com.lorleno.sports.baselib.widget.AnimationEditText;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.WdAccountReqBody;
import com.lorleno.sports.user.ui.account.activity.vm.AliPayBindVM;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import app.AppContextHolder;

import app.core.prefs.NetworkUtils;
import app.core.prefs.PasswordValidator;
import app.core.prefs.StringUtils;

import captcha.CaptchaVerifier;

import toast.ToastUtils;

import resource.Resource;

import helper.ConfigHelper;

/**
 * 支付宝绑定页面
 */
public class QrCActivity extends SystemBarActivity {
    /**
     * Shared instance from ConfigHelper.Holder, used here only to run the code-resend countdown.
     */
    private ConfigHelper smsHelper;
    /**
     * Created in bindViews, given configuration changes, and destroyed in onDestroy.
     */
    private CaptchaVerifier verifyHelper;
    private CommonTitleBar titleBar;

    private AnimationEditText accountEdit;
    private AnimationEditText nameEdit;
    private CommonEditText codeEdit;
    private TextView sendCodeText;
    private Button submitButton;
    private TextView phoneText;

    private AliPayBindVM viewModel;
    /**
     * Read from the launching Intent in loadData; decides whether a successful bind also opens
     * CommentListActivity.
     */
    private boolean fromWallet;

    private void closeActivity() {
        finish();
    }

    /**
     * Validation stops at the first failure and shows a toast, checking in this order: account
     * empty, account format, name empty, name length, code empty, code format; only a request that
     * passes every check reaches bindAccount.
     */
    private void submitBind() {
        String account = accountEdit.getText().toString();
        String name = nameEdit.getText().toString();
        String code = codeEdit.getText().toString();

        WdAccountReqBody accountInfo = new WdAccountReqBody();
        // Bank type is fixed to "1" for every request built here.
        accountInfo.setBankType("1");

        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.rgw));
            return;
        }

        if (!PasswordValidator.isValidAccount(account)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.rge));
            return;
        }

        accountInfo.setAccount(account);

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.rgm));
            return;
        }
        // Names of up to 15 characters pass; a 16-character name is rejected.
        if (name.length() > 15) {
            ToastUtils.show(ResourceUtils.getString(StringRes.rg8));
            return;
        }

        accountInfo.setName(name);

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.rgf));
            return;
        }
        if (!PasswordValidator.isValidCode(code)) {
            showErrorToast(ResourceUtils.getString(StringRes.rgx));
            return;
        }
        accountInfo.setCode(code);

        viewModel.bindAccount(accountInfo);
    }

    /**
     * Only checks that the fields are non-empty; format and length rules are left to submitBind,
     * so a click on an enabled button can still be refused.
     */
    private void updateSubmitState() {
        String account = accountEdit.getText().toString();
        String name = nameEdit.getText().toString();
        String code = codeEdit.getText().toString();

        boolean isEnabled = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(code);

        submitButton.setEnabled(isEnabled);
    }

    /**
     * The first failing precondition sets errorMsg, which the toast at the end shows; when all of
     * them pass, the method returns before that toast.
     */
    private void onSendCodeClick() {


        String errorMsg = null;

        if (!NetworkUtils.isConnected(AppContextHolder.getContext())) {
            errorMsg = ResourceUtils.getString(StringRes.rg4);
        } else if (TextUtils.isEmpty(UserManager.getPhone())) {
            errorMsg = ResourceUtils.getString(StringRes.rgt);
        } else if (TextUtils.isEmpty(UserManager.getAreaCode())) {
            errorMsg = ResourceUtils.getString(StringRes.rg0);
        } else {
            // verify first when a verifier exists, then request the code on success
            if (null != verifyHelper) {
                // The verifier's onSuccess, set up in bindViews, calls bindAliPay, so the code is
                // requested only after the captcha passes.
                verifyHelper.show();
            } else {
                bindAliPay();
            }
            return;
        }

        showErrorToast(errorMsg);
    }

    private void bindAliPay() {
        // Phone and area code are read again from UserManager when the request is made.
        viewModel.requestAuthCode(UserManager.getPhone(), UserManager.getAreaCode());
    }

    @Override
    protected void setupData() {
        // Each change to any of the three fields re-evaluates the submit button through
        // updateSubmitState.
        titleBar.setListener(this::onTitleBarClick);

        accountEdit.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });
        nameEdit.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });
        codeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });
        sendCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendCodeClick();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBind();
            }
        });

        // LiveData observers are tied to this activity's lifecycle, so results are not delivered
        // after it is destroyed.
        viewModel.bindResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> res) {
                // Loading is dismissed for every result, whether it succeeded or not.
                dismissLoading();

                String errorMsg = null;

                if (res != null) {
                    if (res.isSuccess()) {
                        ToastUtils.show(ResourceUtils.getString(StringRes.rgr));
                        // Subscribers to this key are told the bind succeeded; an empty Intent is
                        // the payload.
                        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).post(new Intent());
                        if (fromWallet) {
                            // CommentListActivity opens only when fromWallet is true; finish runs
                            // in both cases.
                            CommentListActivity.start(QrCActivity.this,1);
                        }
                        finish();
                        return;
                    } else {
                        errorMsg = res.getMessage();
                    }
                } else {
                    // A null Resource falls back to a generic resource message.
                    errorMsg = ResourceUtils.getString(StringRes.rzm);
                }
                ToastUtils.show(errorMsg);
            }
        });


        viewModel.authCodeResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> res) {
                String errorMsg = null;
                if (res != null) {
                    if (res.isSuccess()) {
                        ToastUtils.show(ResourceUtils.getString(StringRes.rgy));
                        // The countdown on the send-code text and code field starts only after the
                        // code request succeeded.
                        smsHelper.startCountdown(sendCodeText, codeEdit, getResources(), false);
                        return;

                    } else {
                        errorMsg = res.getMessage();
                    }
                } else {
                    errorMsg = ResourceUtils.getString(StringRes.rzm);
                }
                ToastUtils.show(errorMsg);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Status bar font darkness follows isStatusBarDarkFont.
        ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .init();
    }

    private void onTitleBarClick(View itemView, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            closeActivity();
        }
    }


    public static void start(Context context) {
        // Starting without a flag means fromWallet is false.
        start(context, false);
    }

    /**
     * The context must be an Activity; the cast throws ClassCastException for any other Context.
     */
    public static void start(Context context, boolean fromWallet) {
        Intent intent = new Intent(context, QrCActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.rsv;

    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        // fromWallet stays false when there is no Intent or no extra.
        if (intent != null) {
            fromWallet = intent.getBooleanExtra("fromWallet", false);
        }
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AliPayBindVM.class);
    }

    @Override
    protected void bindViews() {
        // The null check keeps a single verifier even if bindViews runs again.
        if (null == verifyHelper) {
            verifyHelper = new CaptchaVerifier(this, new CaptchaVerifier.BindListener() {
                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onSuccess() {
                    bindAliPay();
                }
            });
        }
        smsHelper = ConfigHelper.Holder.getInstance();

        titleBar = findViewByIdSafe(IdRes2.bef);
        accountEdit = findViewByIdSafe(IdRes2.beb);
        nameEdit = findViewByIdSafe(IdRes2.bei);
        codeEdit = findViewByIdSafe(IdRes2.be1);

        sendCodeText = findViewByIdSafe(IdRes2.bmv);
        submitButton = findViewByIdSafe(IdRes2.bmu);

        phoneText = findViewByIdSafe(IdRes2.be2);

        String phone = UserManager.getPhone();
        // The phone line is filled only when a phone number is known; otherwise phoneText keeps
        // its layout text.
        if (!TextUtils.isEmpty(phone)) {
            // show the phone number partly masked
            String format = ResourceUtils.getString(StringRes.rgo) + StringUtils.mask(phone, "*", 3, 2);
            phoneText.setText(format);
        }
    }

    @Override
    protected void onEmptyClick(View view) {
    }

    @Override
    public void onBackPressed() {
        closeActivity();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (verifyHelper != null) {
            verifyHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the verifier together with the activity.
        if (verifyHelper != null) {
            verifyHelper.destroy();
        }
    }
}
