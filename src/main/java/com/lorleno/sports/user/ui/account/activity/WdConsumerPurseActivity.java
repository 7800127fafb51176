/*
 * Shows the user's purse balance and lets them request a withdrawal of a typed amount to a target
 * set by bindType and account from the launching intent. Loading asks the view model for purse
 * data, and the observed result fills in the balance and limit tip or the placeholder. Edits to
 * the amount and SMS fields decide whether confirm is enabled. Confirm checks the amount, stores
 * it in hundredths, then opens a password dialog whose matching input calls viewModel.withdraw. A
 * separate bind button runs a CaptchaVerifier before the view model binds the phone, and a
 * successful withdrawal is broadcast over LiveEventBus before moving to FootRActivity.
 */
package com.lorleno.sports.user.ui.account.activity;

import app.network.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.AnimationEditText;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.PurseData;
import com.lorleno.sports.user.data.WdData;
import com.lorleno.sports.user.ui.account.activity.vm.WdConsumerPurseVM;
import com.lorleno.sports.user.widget.WdPasswordDialog;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import app.core.prefs.NetworkUtils;
import app.core.prefs.StringUtils;

import font.FontUtils;

import captcha.CaptchaVerifier;

import resource.Resource;

import helper.ConfigHelper;

import span.SpanUtils;

import java.util.Objects;

/**
 * 提现的对象
 */
public class WdConsumerPurseActivity extends SystemBarActivity {
    private TextView purseTv, maxTips, alipayTipTv, bankTipTv;
    private TextView amountLine;
    private TextView confirmBtn;
    private AnimationEditText amountEdit;
    private RelativeLayout alipayTipLayout;
    private LinearLayout bankLayout;
    private CommonEditText smsEdit;
    private TextView tvPhone, bindBtn;

    private WdPasswordDialog passwordDialog;
    private CommonDialog noPasswordDialog;

    private PlaceholderView placeholderView;
    private WdConsumerPurseVM viewModel;
    private ConfigHelper tipManager;
    private CommonTitleBar titleBar;

    /**
     * Set only by showPurseData; the all-amount button, the confirm checks and the password check
     * read it, so they assume the purse has loaded.
     */
    private PurseData purseData;
    /**
     * Captured when confirm passes validation and sent later from the password callback, so the
     * value used is the one at confirm time.
     */
    private String smsCode;
    /**
     * Amount in hundredths as a decimal string, for example input "12.34" gives Math.round(1234.0)
     * and so "1234".
     */
    private String amountFen;

    /**
     * 0 hides the account and SMS layouts and needs only an amount; 1 shows the Alipay texts; 2
     * shows the bank texts and a masked card number.
     */
    private int bindType = 0;
    private String account;
    /**
     * Upper bound per withdrawal, checked on confirm and shown in the limit tip.
     */
    private int maxValue = 10000;
    private CaptchaVerifier bindHelper;

    private void showPurseData(final PurseData purse0) {
        purseData = purse0;
        String banlance = purseData.getBalance();
        purseTv.setText(banlance);
        SpannableStringBuilder mSsb = new SpannableStringBuilder();
        // The limit value is appended as a separately coloured span after the plain prefix text.
        mSsb.append("单笔最大" + AppConfig.WD_TEXT + "球钻为").append(SpanUtils.colorText(String.valueOf(maxValue), 0xFFE3AC72));
        maxTips.setText(mSsb);
    }

    /**
     * 提现成功
     */
    private void showWithdrawResult(WdData data) {
        // The amount field is cleared even when no data came back.
        amountEdit.setText("");
        if (data == null) return;
        purseTv.setText(data.getLeftAmount());
        // The SMS field is cleared only when it holds text, so an empty field is not reset and its
        // watcher does not fire needlessly.
        if (!TextUtils.isEmpty(smsEdit.getText())) {
            smsEdit.setText("");
        }
    }

    private void updateSubmitState() {
        String text = amountEdit.getText().toString();
        boolean enable0 = NumberUtils.toDouble(text) > 0;
        // The SMS code counts only at exactly six characters, and only together with a positive
        // amount.
        boolean enable1 = smsEdit.getText().length() == 6 && enable0;
        // Mode 0 needs only a positive amount, while other modes also need the SMS code, for
        // example amount "5" with an empty code enables confirm only when bindType is 0.
        confirmBtn.setEnabled(bindType == 0 ? enable0 : enable1);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.rt_activity_wd_purse;
    }

    @Override
    protected void loadData() {
        showPlaceholderLoading();
        // The result arrives through purseResult, whose observer clears or updates the placeholder
        // shown here.
        viewModel.loadPurse();
    }

    public static void start(Activity activity, int bindType, String account) {
        Intent intent = new Intent(activity, WdConsumerPurseActivity.class);
        intent.putExtra("bindType", bindType);
        intent.putExtra("account", account);
        activity.startActivity(intent);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(WdConsumerPurseVM.class);
    }

    private void submitWithdraw() {
        int stringId = 0;
        // The first failing check picks the toast, and the order is network, then phone, then
        // token; a non-zero id stops the bind request.
        if (!NetworkUtils.isConnected()) {
            stringId = StringRes.rt_no_network;
        } else if (TextUtils.isEmpty(UserManager.getPhone())) {
            stringId = StringRes.rt_pls_login_again;
        } else if (TextUtils.isEmpty(UserManager.getToken())) {
            stringId = StringRes.rt_not_bind_mb;
        }
        if (stringId != 0) {
            showErrorToast(ResourceUtils.getString(stringId));
            return;
        }
        // With a verifier present, the bind request is sent only from its onSuccess callback,
        // after verification passes.
        if (bindHelper != null) {
            bindHelper.verify();
        } else {
            showLoadingText(ResourceUtils.getString(StringRes.rt_loading_submit));
            viewModel.bindMobile(UserManager.getPhone(), UserManager.getToken());
        }
    }

    @Override
    protected void initListener() {
        tipManager = ConfigHelper.Holder.getInstance();
        viewModel.bindResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int status, String desc) {
                dismissLoading();
                showErrorToast(TextUtils.isEmpty(desc) ?
                        ResourceUtils.getString(StringRes.rt_mob_bind_failed) : desc);
            }

            @Override
            public void onSuccess(String desc) {
                dismissLoading();
                showErrorToast(ResourceUtils.getString(StringRes.rt_mob_bind_success));
                // After a successful bind, the countdown starts on the bind button.
                showPopupTip();
            }
        });
        viewModel.withdrawResult.observe(this, new Observer<Resource<WdData>>() {
            @Override
            public void onChanged(Resource<WdData> it) {
                dismissLoading();
                try {
                    if (it.isSuccess()) {
                        // On success the fields are cleared, the result is posted under
                        // "KEY_REFRESH_WD_ACTIVITY" for listeners elsewhere, and FootRActivity is
                        // started with CLEAR_TOP.
                        showErrorToast(AppConfig.WD_TEXT + "申请已提交");
                        showWithdrawResult(it.getData());
                        //发送通知，刷新提现页面；
                        LiveEventBus.get("KEY_REFRESH_WD_ACTIVITY", WdData.class).post(it.getData());
                        FootRActivity.start(WdConsumerPurseActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else {
                        // A server message takes priority over the default failure text.
                        showErrorToast(TextUtils.isEmpty(it.getMessage()) ? AppConfig.WD_TEXT + "申请失败" : it.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        viewModel.purseResult.observe(this, new Observer<Resource<PurseData>>() {
            @Override
            public void onChanged(Resource<PurseData> it) {
                resetPlaceholder();
                // There are three cases: success with data fills the page; failure shows the
                // message in the placeholder; success with null data keeps the placeholder in its
                // loading state.
                if (it.isSuccess() && it.getData() != null) {
                    showPurseData(it.getData());
                } else {
                    if (!it.isSuccess()) {
                        setPlaceholderText(it.getMessage());
                    } else {
                        showPlaceholderLoadingText(ResourceUtils.getString(StringRes.rt_loading_hint));
                    }
                }
            }
        });
        //全部提币；
        findViewById(IdRes2.tv_all).setOnClickListener(v -> {
            // Fills in the whole balance and moves the cursor to its end, so any further typing
            // appends to it.
            amountEdit.setText(purseData.getBalance());
            amountEdit.setSelection(purseData.getBalance().length());
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        amountEdit.setOnEditTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline stays highlighted while focused or while it holds text, and turns
                // grey only when it loses focus while empty.
                if (hasFocus) {
                    amountLine.setBackgroundColor(0xFFE3AC72);
                } else if (TextUtils.isEmpty(amountEdit.getText())) {
                    amountLine.setBackgroundColor(0xFFE5E5EA);
                } else {
                    amountLine.setBackgroundColor(0xFFE3AC72);
                }
            }
        });
        amountEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                //最多保留两位小数
                String editable = s.toString().trim();
                // The position of the first dot marks where decimals begin, and input without a
                // dot is left unchanged.
                int index = editable.indexOf(".");
                if (index < 0) return;
                int length = editable.length() - index - 1;
                if (length > 2) {
                    // Removes the third decimal, for example "12.345" has its dot at 2 and three
                    // decimals, so delete(5, 6) leaves "12.34"; the edit fires the watcher again,
                    // so any extra decimals are trimmed one per pass.
                    s.delete(index + 3, index + 4);
                }
            }
        });
        smsEdit.addTextChangedListener(new TextWatcher() {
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
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String amountText = amountEdit.getText();
                Objects.requireNonNull(amountText);
                double amount = NumberUtils.toDouble(amountText);
                // Checks run in order: zero, below the purse threshold, then above maxValue or the
                // balance, for example with threshold 10 and balance 500, input 5 is below minimum
                // and 600 is over the maximum.
                if (amount == 0) {
                    showErrorToast("无效" + AppConfig.WD_TEXT + "球钻");
                } else if (amount < NumberUtils.toDouble(purseData.getWdThreshold())) {
                    showErrorToast("最低" + AppConfig.WD_TEXT + "球钻:" + purseData.getWdThreshold());
                } else if (NumberUtils.toDouble(amountText) > maxValue || NumberUtils.toDouble(amountText) > NumberUtils.toDouble(purseData.getBalance())) {
                    showErrorToast("超过最大" + AppConfig.WD_TEXT + "金额");
                } else {
                    smsCode = smsEdit.getText().toString();
                    amountFen = "" + Math.round(NumberUtils.toDouble(amountText) * 100.0);
                    // A stored password that is neither empty nor the literal text "null" leads to
                    // the password prompt, and otherwise the dialog offering to set one appears.
                    if (!"null".equals(purseData.getPassword()) && !TextUtils.isEmpty(purseData.getPassword())) {
                        passwordDialog.show();
                    } else {
                        noPasswordDialog.show();
                        noPasswordDialog.setContent(ResourceUtils.getString(StringRes.rt_sure_set_pwd));
                    }
                }
            }
        });
        passwordDialog.setPasswordListener(new WdPasswordDialog.PasswordListener() {
            @Override
            public void onInput(String pwText) {
                if (purseData == null) return;
                // The hash of the typed text is compared with the stored password value and, on a
                // match, sent as the password argument of the withdraw call.
                String md5 = NumberUtils.md5(pwText);
                // Input is cleared before any branch, so each attempt starts from an empty field.
                passwordDialog.clearInput();
                if (TextUtils.isEmpty(pwText)) {
                    showErrorToast(ResourceUtils.getString(StringRes.rt_pwd_not_empty));
                } else if (!purseData.getPassword().equals(md5)) {
                    showErrorToast(ResourceUtils.getString(StringRes.rt_valid_pwd_fail));
                    passwordDialog.dismiss();
                } else {
                    passwordDialog.dismiss();
                    showLoading();
                    viewModel.withdraw(bindType, md5, amountFen, account, smsCode);
                }
            }

            @Override
            public void onCancel() {
                // Cancelling the prompt opens StreamSetupActivity, the same screen the no-password
                // dialog opens on confirm.
                StreamSetupActivity.start(WdConsumerPurseActivity.this);
                passwordDialog.dismiss();
            }
        });
        noPasswordDialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void cancel() {
            }

            @Override
            public void onConfirm() {
                StreamSetupActivity.start(WdConsumerPurseActivity.this);
                noPasswordDialog.dismiss();
            }
        });
        bindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite its name, this call runs the phone-binding flow rather than a
                // withdrawal.
                submitWithdraw();
            }
        });
    }

    private void updateBindView() {
        // The title comes from bindType: 0 and 2 have their own strings and any other value uses
        // the Alipay string.
        titleBar.setCenterTitle(ResourceUtils.getString(bindType == 0 ? StringRes.rt_wd_wx :
                (bindType == 2 ? StringRes.rt_wd_bank : StringRes.rt_wd_ali)));
        alipayTipLayout.setVisibility(bindType == 0 ? View.GONE : View.VISIBLE);
        bankLayout.setVisibility(bindType == 0 ? View.GONE : View.VISIBLE);
        if (alipayTipLayout.getVisibility() == View.VISIBLE) {
            String ceilTip = AppConfig.WD_TEXT + "到支付宝，平台代缴20%个税";
            // Mode 1 uses the Alipay tax tip and other visible modes use the bank-card tip.
            alipayTipTv.setText(bindType == 1 ? "" + ceilTip : AppConfig.WD_TEXT + "到银行卡，平台代缴20%个税");
            bankTipTv.setText(bindType == 1 ?
                    AppConfig.WD_TEXT + "到支付宝，平台代缴20%个税" : AppConfig.WD_TEXT + "到银行卡，平台代缴20%个税");
            StringBuilder accountBuilder = new StringBuilder();
            if (bindType == 2) {
                accountBuilder.append(ResourceUtils.getString(StringRes.rt_bank_account));
                // Mode 2 shows a masked card number while other modes show a masked account, and
                // this text replaces the tax tip just set on bankTipTv.
                accountBuilder.append(StringUtils.maskBankCard(account, true, 4, 4, 4));
            } else
                accountBuilder.append(ResourceUtils.getString(StringRes.rt_ali)).append(StringUtils.maskAccount(account));
            bankTipTv.setText(accountBuilder.toString());
            tvPhone.setText(ResourceUtils.getString(StringRes.rt_change) + StringUtils.maskPhone(UserManager.getPhone()));
        }
    }

    public void showPopupTip() {
        // Starts the countdown on bindBtn through the shared ConfigHelper instance, which
        // initListener must have fetched first.
        tipManager.startCountdown(bindBtn, null, getResources(), false);
    }

    @Override
    protected void initViews() {
        if (bindHelper == null) {
            // Created once; on success it sends the bind request with the stored phone and token,
            // and failures are ignored here.
            bindHelper = new CaptchaVerifier(this, new CaptchaVerifier.BindListener() {
                @Override
                public void onFailed(int code, String message) {

                }

                @Override
                public void onSuccess() {
                    showLoadingText(ResourceUtils.getString(StringRes.rt_loading_submit));
                    viewModel.bindMobile(UserManager.getPhone(), UserManager.getToken());
                }
            });
        }
        titleBar = findViewById(IdRes2.title_bar);
        placeholderView = findViewById(IdRes2.placeholder_view);
        purseTv = findViewById(IdRes2.tv_purse);
        maxTips = findViewById(IdRes2.tv_max_tips);
        amountLine = findViewById(IdRes2.view_amount_line);
        confirmBtn = findViewById(IdRes2.btn_confirm);
        amountEdit = findViewById(IdRes2.et_amount);
        amountEdit.setInputTypeFace(FontUtils.getTypeface());
        alipayTipTv = findViewById(IdRes2.tv_alipay_tip);
        alipayTipLayout = findViewById(IdRes2.layout_alipay_tip);
        bankTipTv = findViewById(IdRes2.tv_bank_tip);
        // Uses bindType to pick the typeface, so it relies on initData having already read the
        // intent extras.
        bankTipTv.setTypeface(bindType == 2 ? FontUtils.getTypeface() : null);
        bankLayout = findViewById(IdRes2.layout_bank);
        smsEdit = findViewById(IdRes2.et_sms);
        tvPhone = findViewById(IdRes2.tv_phone);// 隐藏部分手机号
        bindBtn = findViewById(IdRes2.btn_bind);
        noPasswordDialog = new CommonDialog(context, "", ResourceUtils.getString(StringRes.rt_wd_no_pay_pwd), true);
        passwordDialog = new WdPasswordDialog(context);
        // Must run after the views above are found, because it writes into them.
        updateBindView();
        ((TextView) findViewById(IdRes2.tv_available_label)).setText("可"+AppConfig.WD_TEXT+"球钻数量");
        ((TextView) findViewById(IdRes2.tv_unit)).setText(AppConfig.WD_TEXT+"球钻");
        ((TextView) findViewById(IdRes2.tv_all)).setText("全部"+AppConfig.WD_TEXT);
        // Mode 0 replaces the hidden Alipay tip with the tax-free consumer-wallet text.
        if (bindType == 0) alipayTipTv.setText(AppConfig.WD_TEXT+"到消费钱包无个税");
        amountEdit.setHint("请输入"+AppConfig.WD_TEXT+"球钻数量");
    }

    @Override
    protected void onEmptyRetryClick(View view) {
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            // A missing extra gives mode 0 and a null account.
            bindType = getIntent().getIntExtra("bindType", 0);
            account = getIntent().getStringExtra("account");
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on to the verifier, which also receives release when the
        // activity is destroyed.
        if (bindHelper != null) bindHelper.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bindHelper != null) bindHelper.release();
    }
}
