/*
 * Screen for converting the user's integral balance, shown in the ticket row, into the coin row's
 * unit. It shows the balance, the exchange limits and the rate, previews the converted amount
 * while the user types, and submits the exchange through GsExchangeVM. initView shows page
 * loading, loadData asks the view model for the limits, and bindLimit replaces the loading state
 * with content or an error page. The rate arrives separately and is kept in a field that both the
 * preview watcher and submitExchange read. After a successful exchange the fragment posts an
 * "exchange" fragment result and pops itself off the back stack.
 */
package com.lorleno.sports.main.ui.fragment;

import app.network.AppConfig;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.dialog.LoadingDialog;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.main.databinding.OpBinding;
import com.lorleno.sports.main.databinding.S2Binding;
import com.lorleno.sports.main.vm.GsExchangeVM;
import com.lorleno.sports.qmty.data.ExchangeLimit;

import app.liveroom.admin.PlayTypes;

import app.core.prefs.DebouncedClickListener;

import java.lang.ref.WeakReference;

import resource.Resource;

import res.DrawableRes;
import res.StringIds;

import font.FontUtils;

public class ExchangeFragment extends BaseFragment {
    private S2Binding binding;
    private GsExchangeVM viewModel;
    private OpBinding coinBinding;
    private OpBinding ticketBinding;
    private AmountTextWatcher amountWatcher;
    private UserInfo userInfo;
    /**
     * Balance units per converted unit, parsed from the view model's exchangeRate. It stays 0
     * until that value arrives.
     */
    private int exchangeRate = 0;

    public static ExchangeFragment newInstance() {
        return new ExchangeFragment();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(GsExchangeVM.class);
        viewModel.attach(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        // No layout id is given here; the view is inflated from S2Binding in createContentView.
        return 0;
    }

    @Override
    protected void initView() {
        showPageLoading();
        binding.powerText.setText("快速" + AppConfig.EXCHANGE_LABEL);
        binding.powerText.setOnClickListener(this::onBackClick);

        ticketBinding = binding.amountView.getBinding();
        ticketBinding.firstText.setTypeface(FontUtils.getTypeface());
        ticketBinding.fourthText.setText("球票");
        ticketBinding.thirdText.setText("余票");
        ticketBinding.secondText.setText("张");

        coinBinding = binding.secondAmountView.getBinding();
        coinBinding.firstText.setTypeface(FontUtils.getTypeface());
        coinBinding.fourthText.setText("球钻");
        coinBinding.thirdText.setText("可换");
        coinBinding.secondText.setText("个");

        // With no user, the balance row keeps its layout text and userInfo stays null, so the rate
        // observer skips the converted count.
        if (UserManager.getUserInfo() != null) {
            userInfo = UserManager.getUserInfo();
            ticketBinding.firstText.setText(String.valueOf(userInfo.getIntegralAmount()));
        }
        binding.inputEdit.setTypeface(FontUtils.getTypeface());
        binding.statusText.setTypeface(FontUtils.getTypeface());
        binding.rateText.setTypeface(FontUtils.getTypeface());
        binding.nameText.setTypeface(FontUtils.getTypeface());
        binding.priceText.setTypeface(FontUtils.getTypeface());
        binding.footerText.setTypeface(FontUtils.getTypeface());


        // The watcher holds the fragment weakly and is detached in close and onDestroy.
        amountWatcher = new AmountTextWatcher(this);
        binding.inputEdit.addTextChangedListener(amountWatcher);


        binding.noteText.setOnClickListener(this::fillMaxAmount);
        binding.endPowerText.setOnClickListener(this::submitExchange);


        // Retry shows the loading page again and repeats the limit request, and bindLimit ends the
        // loading state.
        binding.placeholder.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPageLoading();
                loadData();
            }

        });


    }

    /**
     * Copies the displayed balance into the input; this runs the watcher, which updates the
     * preview.
     */
    private void fillMaxAmount(View v) {
        binding.inputEdit.setText(ticketBinding.firstText.getText().toString());
    }

    private void onBackClick(View v) {
        close();
    }


    private void submitExchange(View v) {
        Editable text = binding.inputEdit.getText();
        String s = text.toString();
        float amount = NumberUtils.toFloat(s);
        // Only multiples of ten pass. For example, "30" leaves remainder 0 and is submitted, while
        // "25" or "12.5" leave 5 or 2.5 and stop with a toast.
        if (amount % 10 != 0f) {
            showToast("请输入10的倍数");
            return;
        }

        // handleExchangeResult later turns the loading dialog opened here into a success or
        // failure state.
        showLoading(getString(StringIds.exchanging));
        // The raw input string is sent together with the current rate, not the parsed float.
        viewModel.exchange(s, String.valueOf(exchangeRate));
    }

    @Override
    public View createContentView() {
        binding = S2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void bindEvent() {
        viewModel.exchangeLimit.observe(this, res -> bindLimit(res));
        viewModel.exchangeRate.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Example: a balance of 1000 and a rate of 10 show 100 in the coin row and "10:1"
                // in the status text.
                exchangeRate = NumberUtils.toInt(s);
                if (userInfo != null) {
                    float count = (float) userInfo.getIntegralAmount() / (float) exchangeRate;
                    String format = PlayTypes.getDecimalFormat().format(count);
                    coinBinding.firstText.setText(format);
                }
                binding.statusText.setText(String.format("%s:1", exchangeRate));
            }
        });

        viewModel.exchangeResult.observe(this, res -> {
            handleExchangeResult(res);
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadExchangeLimit();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholder;
    }

    /**
     * Does nothing if the loading dialog is gone. On success it shows the success icon and closes
     * the screen after one second. On failure it shows the result message and only dismisses the
     * dialog after one second, so the user stays on the form.
     */
    private void handleExchangeResult(Resource res) {
        try {
            if (getLoadingDialogRef() != null && getLoadingDialogRef().get() != null) {
                ((LoadingDialog) getLoadingDialogRef().get()).showResultState();
                if (res.isSuccess()) {
                    ((LoadingDialog) getLoadingDialogRef().get()).getIconView().setImageResource(DrawableRes.ic_success);
                    ((LoadingDialog) getLoadingDialogRef().get()).getMessageView().setText("成功");
                    ((LoadingDialog) getLoadingDialogRef().get()).getMessageView().postDelayed(
                            this::close, 1000);
                } else {
                    ((LoadingDialog) getLoadingDialogRef().get()).getIconView().setImageResource(DrawableRes.ic_failure);
                    ((LoadingDialog) getLoadingDialogRef().get()).getMessageView().setText(res.getMessage());
                    ((LoadingDialog) getLoadingDialogRef().get()).getMessageView().postDelayed(
                            () -> dismissLoading(), 1000L);
                }
            }
        } catch (Exception e) {
            Log.e("GsBt", "bindEvent: ", e);
        }
    }

    /**
     * The result is set before popping, so a listener for the "exchange" key on this fragment
     * manager receives it as the fragment leaves. The bundle is empty, so the result only signals
     * completion.
     */
    public void close() {
        if (amountWatcher != null) {
            binding.inputEdit.removeTextChangedListener(amountWatcher);
            amountWatcher = null;
        }
        FragmentManager fragmentManagerV = requireActivity().getSupportFragmentManager();
        fragmentManagerV.setFragmentResult("exchange", new Bundle());
        fragmentManagerV.popBackStack();
    }

    /**
     * Loading is cleared first in every case. Each text shows a pair from ExchangeLimit, such as
     * allowed and remaining times. A failed result or missing data switches to the error page with
     * the result message.
     */
    private void bindLimit(Resource res) {
        dismissLoading();
        showContent();
        ExchangeLimit data = (ExchangeLimit) res.getData();
        if (res.isSuccess() && data != null) {
            binding.nameText.setText(String.format("%s/%s", data.getAllowedTimes(), data.getRemainTimes()));
            binding.priceText.setText(String.format("%s/%s球钻", data.getAllowedAmount(), data.getRemainAmount()));
            binding.rateText.setText(String.format("%s/%s", data.getLimitFlow(), data.getEffectFlow()));
        } else {
            showPageError(res.getMessage());
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (amountWatcher != null) {
            binding.inputEdit.removeTextChangedListener(amountWatcher);
            // Once the reference is cleared, a late callback sees null and skips its view updates.
            amountWatcher.clearRef();
            amountWatcher = null;
        }
    }

    private static class AmountTextWatcher implements TextWatcher {
        private final WeakReference<ExchangeFragment> fragmentRef;

        public AmountTextWatcher(ExchangeFragment fragment) {
            // 持有一个弱引用，这样Fragment就可以被正常回收
            this.fragmentRef = new WeakReference<>(fragment);
        }

        public void clearRef() {
            fragmentRef.clear();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 不需要实现
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 不需要实现
        }

        /**
         * Limits the input to two decimals and updates the converted preview in the footer.
         * Calling setText here runs this method again with the new text; that nested call finishes
         * before the outer one continues with its local copy.
         */
        @Override
        public void afterTextChanged(Editable s) {
            try {
                String text = s.toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                int dotIndex = text.indexOf(".");
                // Counts the characters from the dot to the end; above 3 means more than two
                // decimals. Example: "1.234" has its dot at 1, giving 4, and is cut to "1.23".
                // Without a dot, dotIndex is -1 and the dotIndex check skips the cut.
                int numberCount = text.length() - dotIndex;

                if (dotIndex >= 0 && numberCount > 3) {
                    text = text.substring(0, dotIndex + 3);
                    if (fragmentRef.get() != null)
                        fragmentRef.get().binding.inputEdit.setText(text);
                    if (fragmentRef.get() != null)
                        fragmentRef.get().binding.inputEdit.setSelection(text.length());
                }
                // A decimal value ending in two zeros loses one of them, so "1.00" becomes "1.0".
                if (dotIndex >= 0 && text.endsWith("00")) {
                    text = text.substring(0, text.length() - 1);
                    if (fragmentRef.get() != null)
                        fragmentRef.get().binding.inputEdit.setText(text);
                    if (fragmentRef.get() != null)
                        fragmentRef.get().binding.inputEdit.setSelection(text.length());
                }
                if (fragmentRef.get() != null) {
                    // Input such as "." throws NumberFormatException, which is caught below and
                    // only logged. Example: "100" with rate 10 shows 10 in the footer.
                    float value = Float.parseFloat(text.trim());
                    float count = value / (float) fragmentRef.get().exchangeRate;
                    String format = PlayTypes.getDecimalFormat().format(count);
                    fragmentRef.get().binding.footerText.setText(format);
                }

            } catch (
                    Exception e) {
                Log.e("GsExchange", "afterTextChanged: ", e);
            }
        }
    }
}
