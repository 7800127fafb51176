/*
 * Screen for binding a bank card as a payout account: the user picks a bank from a server-loaded
 * list, then types a card number, name, ID number and an SMS code, and submits. The bank list is
 * fetched once in loadData. It is fetched again on demand when the picker is opened while the list
 * is empty, and bankListPending holds the dialog back until the list arrives. Sending the code
 * goes through submitBind, which checks the network and the stored phone and area code, then
 * either runs the captcha verifier, whose success callback requests the code, or requests the code
 * directly. A successful bind posts a bus event that the account list listens to, opens the
 * bank-card list when the screen was launched from the wallet, and closes this screen.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.IdCardValidator;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.AnimationEditText;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.WdAccountReqBody;
import com.lorleno.sports.user.ui.account.activity.vm.BindBankCardVM;
import com.lorleno.sports.user.widget.WdBindBankCardDialog;

import font.FontUtils;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import util.BankCardUtils;
import app.core.prefs.NetworkUtils;
import app.core.prefs.StringUtils;

import app.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import captcha.CaptchaVerifier;

import toast.ToastUtils;

import resource.Resource;

import helper.ConfigHelper;

public class CirDetailActivity extends SystemBarActivity
        {

    private CommonTitleBar titleBar; //标题栏
    private WdBindBankCardDialog bankCardDialog; //银行卡选择弹窗
    /**
     * bindButton is the send-code button and shows the resend countdown after a code is sent;
     * submitButton is enabled only while the four text inputs are all filled.
     */
    private TextView bankNameView, phoneLabel, submitButton, bindButton;

    private AnimationEditText accountEdit, nameEdit, idCardEdit;
    private CommonEditText codeEdit;

    private ConfigHelper shareHelper;

    private BindBankCardVM viewModel;

    /**
     * Bank names offered by the picker; they are replaced only by a successful, non-empty list
     * result, so a failed or empty reload keeps the earlier names.
     */
    private List<String> bankNames = new ArrayList<>();
    /**
     * Set when the picker is tapped before any names are loaded, so that the next bankCardList
     * result opens the dialog; cleared once the dialog has been shown.
     */
    private boolean bankListPending = false;

    /**
     * Read from the launch intent in loadData; when true, a successful bind also opens the
     * bank-card list (type 2) before this screen finishes.
     */
    private boolean fromWallet = false;

    private void closeActivity() {
        finish();
    }

    /**
     * Runs on every text change of the four inputs and checks only for emptiness. Bank selection,
     * card format, name, ID format and the six-digit code length are checked on the submit click,
     * so an enabled button can still end in a toast.
     */
    private void updateSubmitState() {
        boolean enable = !TextUtils.isEmpty(codeEdit.getText())
                && !TextUtils.isEmpty(idCardEdit.getText())
                && !TextUtils.isEmpty(nameEdit.getText())
                && !TextUtils.isEmpty(accountEdit.getText());
        submitButton.setEnabled(enable);
    }

    /**
     * Handler for the send-code button. The checks run in the order network, stored phone, stored
     * area code, and the first failure picks the toast; for example, offline with no phone shows
     * only network_unavailable. When all checks pass, the method returns before reaching the toast
     * line.
     */
    private void submitBind() {
        int tipsStrId;
        if (!NetworkUtils.isConnected(AppContextHolder.getContext()))
            tipsStrId = StringRes.network_unavailable;
        else if (TextUtils.isEmpty(UserManager.getPhone()))
            tipsStrId = StringRes.phone_empty;
        else if (TextUtils.isEmpty(UserManager.getAreaCode()))
            tipsStrId = StringRes.area_code_empty;
        else {
            // The captcha verifier gates the SMS request; its onSuccess callback in bindViews
            // makes the same requestAuthCode call as the fallback branch below.
            if (popupHelper != null)
                popupHelper.start();
            else {
                showLoading(ResourceUtils.getString(StringRes.sending_code));
                viewModel.requestAuthCode(UserManager.getPhone(), UserManager.getAreaCode());
            }
            return;
        }
        showToast(ResourceUtils.getString(tipsStrId));
    }

    /**
     * Launch helper; loadData reads the fromWallet extra back.
     */
    public static void start(Activity activity, boolean fromWallet) {
        Intent intent = new Intent(activity, CirDetailActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        activity.startActivity(intent);
    }

    /**
     * ============================================================================================================
     * 点击事件
     * ============================================================================================================
     */

    private void onTitleBarClick(View view, int type, String title) {
        if (type == CommonTitleBar.ACTION_LEFT_BUTTON) closeActivity();
    }

    /**
     * Opens the picker with the names held now; if bankNames is still empty at this point, the
     * dialog gets an empty list.
     */
    private void showBankDialog() {
        bankCardDialog.show();
        bankCardDialog.setData(bankNames);
    }

    /**
     * ============================================================================================================
     *                                                  生命周期
     * ============================================================================================================
     */

    @Override
    public void initViewModel() {
        viewModel = createViewModel(BindBankCardVM.class);
    }

    @Override
    protected void bindViews() {
        // The verifier is created only once. Its success path shows the sending-code loading and
        // requests the SMS code for the stored phone and area code, and the outcome arrives
        // through viewModel.authCode. A failed check does nothing here, so no loading is shown and
        // no code is sent.
        if (popupHelper == null)
            popupHelper = new CaptchaVerifier(this, new CaptchaVerifier.BindListener() {
                @Override
                public void onSuccess() {
                    showLoading(ResourceUtils.getString(StringRes.sending_code));
                    viewModel.requestAuthCode(UserManager.getPhone(), UserManager.getAreaCode());
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {}
            });

        titleBar = findViewById(IdRes2.title_bar);
        bankNameView = findViewById(IdRes2.tv_bank_name);
        accountEdit = findViewById(IdRes2.et_bank_account);
        accountEdit.setInputTypeFace(FontUtils.getTypeface());
        nameEdit = findViewById(IdRes2.et_name);
        idCardEdit = findViewById(IdRes2.et_id_card);
        codeEdit = findViewById(IdRes2.et_code);
        bindButton = findViewById(IdRes2.tv_send_code);
        phoneLabel = findViewById(IdRes2.tv_phone);
        submitButton = findViewById(IdRes2.tv_submit);
        // The dialog reports the chosen bank through the listener set in initListeners, which
        // writes it into bankNameView; the submit click reads the bank name back from that view.
        bankCardDialog = new WdBindBankCardDialog(context);
    }

    @Override
    protected void initListeners() {
        shareHelper = ConfigHelper.Holder.getInstance();
        titleBar.setListener(this::onTitleBarClick);

        // On success, the bus key posted here is observed by CommentListActivity, which reloads
        // its account list; on failure, the server message is shown and the screen stays open.
        viewModel.bindResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                if (result.isSuccess()) {
                    ToastUtils.show(ResourceUtils.getString(StringRes.bind_success));
                    LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).post(new Intent());
                    if (fromWallet)
                        CommentListActivity.start(context, 2);
                    finish();
                } else {
                    showToast(result.getMessage());
                }
            }
        });

        viewModel.bankCardList.observe(this, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> result) {
                // The success and non-empty guard keeps earlier names when a load fails. The
                // pending check runs whether or not the load succeeded, so a tap that triggered a
                // failed load still opens the dialog with whatever names are held.
                if (result.isSuccess() && !result.getData().isEmpty()) {
                    bankNames.clear();
                    bankNames.addAll(result.getData());
                }
                if (bankListPending) {
                    showBankDialog();
                    bankListPending = false;
                }
            }
        });

        findViewById(IdRes2.layout_select_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while no names are loaded requests banks of type 2 and leaves the dialog
                // to the list observer.
                if (bankNames.isEmpty()) {
                    bankListPending = true;
                    viewModel.loadBankCardList(2);
                } else {
                    showBankDialog();
                }
            }
        });
        bankCardDialog.setOnBankSelectListener(new WdBindBankCardDialog.OnBankSelectListener() {
            @Override
            public void onSelected(String name) {
                bankNameView.setText(name);
            }

            @Override
            public void onCancel() {}
        });
        accountEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        nameEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        idCardEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Validation runs in the order bank chosen, card number, name, ID card, code length of
        // exactly 6; the first failure shows its toast and stops. Only when every check passes is
        // the request built with bank type "2" and sent through bindAccount, whose result comes
        // back in bindResult.
        findViewById(IdRes2.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bankNameView.getText())) {
                    showToast(ResourceUtils.getString(StringRes.select_bank_hint));
                    return;
                }
                if (!BankCardUtils.isValidCardNumber(accountEdit.getText())) {
                    showToast(ResourceUtils.getString(StringRes.invalid_card_number));
                    return;
                }
                if (!IdCardValidator.isValidName(nameEdit.getText())) {
                    showToast(ResourceUtils.getString(StringRes.invalid_name));
                    return;
                }
                if (!IdCardValidator.isValidIdCard(idCardEdit.getText())) {
                    ToastUtils.show(ResourceUtils.getString(StringRes.invalid_id_card));
                    return;
                }
                if (codeEdit.getText().length() != 6) {
                    showToast(ResourceUtils.getString(StringRes.invalid_code));
                    return;
                }
                WdAccountReqBody params = new WdAccountReqBody();
                params.setBankType("2");
                params.setAccount(accountEdit.getText());
                params.setBankName(bankNameView.getText().toString());
                params.setName(nameEdit.getText());
                params.setIdCard(idCardEdit.getText());
                params.setCode(codeEdit.getText().toString());
                viewModel.bindAccount(params);
            }
        });
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBind();
            }
        });
        // Both paths clear the loading shown before requestAuthCode. An empty error message falls
        // back to the generic send-failed text, and success starts the resend countdown on the
        // send-code button.
        viewModel.authCode.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                showToast(TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringRes.send_code_failed) : errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                showToast(ResourceUtils.getString(StringRes.code_sent));
                updateTipView();
            }
        });
    }

    @Override
    public void onBackPressed() {
        closeActivity();
        super.onBackPressed();
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            fromWallet = intent.getBooleanExtra("fromWallet", false);
        }
        // The label shows the stored phone in formatted form; submitBind sends the SMS code to
        // this same stored number.
        String contactTips = ResourceUtils.getString(StringRes.bound_phone_prefix) + StringUtils.formatPhone(UserManager.getPhone());
        phoneLabel.setText(contactTips);
        // Preloads banks of type 2 so that the first picker tap usually opens at once;
        // bankListPending is still false, so this result does not open the dialog.
        viewModel.loadBankCardList(2);
    }

    /**
     * Hands the resend countdown on bindButton to the shared ConfigHelper that initListeners
     * obtains, so initListeners must have run before a code-sent result arrives.
     */
    public void updateTipView() {
        shareHelper.startCountdown(bindButton, null, getResources(), false);
    }

    @Override
    protected void onEmptyRetryClick(View view) {}

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_bind_bank_card;
    }

    /**
     * Captcha verifier built in bindViews; configuration changes are forwarded to it, and it is
     * destroyed together with the activity.
     */
    private CaptchaVerifier popupHelper;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (popupHelper != null)
            popupHelper.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupHelper != null)
            popupHelper.destroy();
    }
}
