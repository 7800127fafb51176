/*
 * Runs a recharge screen: a WalletVM obtained with the host activity loads the payment channels
 * and a description text. The fragment shows the channels as tabs, the selected channel's preset
 * amounts below them, and a typed-amount input for channels that allow one. The chosen channel,
 * its index, the amount string and whether that amount was typed live in fields that the tab
 * clicks, preset clicks, input listeners and submitRecharge all read and write. A true checkResult
 * calls submitRecharge, which sends the recharge. Its result either starts an in-app payment
 * through PayManager or opens UMyMActivity with a payment page URL, and the in-app payment outcome
 * opens UMesActivity.
 */
package com.lorleno.sports.user.ui.account.fragment;

import app.network.AppConfig;
import app.network.WebPageUrls;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import pay.AlipayPayInfo;
import pay.PayCallback;
import pay.PayInfo;
import pay.PayManager;
import pay.WxPayInfo;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.user.adapter.WalletMoneyTabAdapter;
import com.lorleno.sports.user.adapter.WalletTabAdapter;
import com.lorleno.sports.user.data.Amount;
import com.lorleno.sports.user.data.RechargeEntity;
import com.lorleno.sports.user.data.WalletMoneyList;
import com.lorleno.sports.user.data.WalletTabList;
import com.lorleno.sports.user.ui.account.activity.UMyMActivity;
import com.lorleno.sports.user.ui.account.activity.vm.WalletVM;
import com.lorleno.sports.user.ui.tk.UMesActivity;

import resource.Resource;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WalletTabFragment extends BaseFragment {
    private long userId;
    private double amount;

    private WalletVM walletVM;
    private RecyclerView tabRecyclerView;
    private TextView descriptionView;
    private EditText amountInput;
    private TextView agreementView;

    /**
     * The adapter wraps this same list instance, so clearing and refilling tabs and then notifying
     * is enough to refresh the tab row.
     */
    private List<WalletTabList> tabs = new ArrayList<>();
    private WalletTabAdapter tabAdapter = new WalletTabAdapter(tabs);

    /**
     * The preset adapter also shares this list; updateMoneyList refills it in place for each
     * channel.
     */
    private List<WalletMoneyList> moneyList = new ArrayList<>();
    private WalletMoneyTabAdapter moneyTabAdapter = new WalletMoneyTabAdapter(moneyList);

    /**
     * Stays null until the first non-empty channel list arrives; submitRecharge and the recharge
     * result handler return early while it is null.
     */
    private WalletTabList selectedWalletTabList;
    /**
     * Holds the amount as text, taken either from a preset's money or from the input; an empty
     * string means no amount.
     */
    private String selectedMoney = "";
    /**
     * Index into tabs of the highlighted channel; the tab click handler clears the flag at this
     * index before moving it, so it must stay within tabs.
     */
    private int selectPos = 0;
    /**
     * Stays 0 until startPay sets it to 1 or 3; onDestroyView uses it to look up the handler to
     * release.
     */
    private int payType;
    // 是否为手动输入的金额
    private boolean isInterFaceMoney = false;

    /**
     * The keys "uid" and "mount" must match the ones read in parseArguments.
     */
    public static WalletTabFragment newInstance(long userId, double amount) {
        WalletTabFragment fragment = new WalletTabFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", userId);
        bundle.putDouble("mount", amount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void parseArguments() {
        super.parseArguments();
        // Without arguments, userId and amount keep their default of 0.
        if (getArguments() != null) {
            userId = getArguments().getLong("uid");
            amount = getArguments().getDouble("mount");
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragmentWalletTab;
    }

    @Override
    protected void loadData() {
        walletVM.loadWallet();
        walletVM.loadAmountInfo();
    }

    @Override
    protected void initViewModel() {
        walletVM = getViewModel(WalletVM.class, getActivity());
    }

    @Override
    protected void initViews() {
        agreementView = findView(IdRes2.walletAgreement);
        tabRecyclerView = bindView(IdRes2.walletTabs);
        tabRecyclerView.setAdapter(tabAdapter);

        descriptionView = findView(IdRes2.walletDescription);

        RecyclerView moneyRecyclerView = findView(IdRes2.walletAmounts);
        moneyRecyclerView.setAdapter(moneyTabAdapter);

        amountInput = findView(IdRes2.amountInput);

        TextView tv_tips = findView(IdRes2.walletTips);

        amountInput.setHint(AppConfig.AMOUNT_HINT);

        tv_tips.setText("充值所增加的账号内虚拟货币可由用户自由使用，但不会提供退还或逆向"+AppConfig.APP_NAME+"服务");
    }

    @Override
    protected void observeData() {

        // Any post on this key reloads the channel list, and the channelResult observer then
        // resets the selection to the first tab.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                walletVM.loadWallet();
            }
        });


        walletVM.channelResult.observe(this, new Observer<Resource<List<WalletTabList>>>() {
            @Override
            public void onChanged(Resource<List<WalletTabList>> listApiRes) {
                // A failed or empty result leaves the current tabs, selection and presets as they
                // are.
                boolean success = listApiRes.isSuccess()
                        && listApiRes.getData() != null
                        && listApiRes.getData().size() > 0;

                if (success) {
                    // Each successful load selects the first channel, for example tabs [A, B, C]
                    // select A, whatever was chosen before.
                    selectPos = 0;
                    tabs.clear();
                    tabs.addAll(listApiRes.getData());
                    selectedWalletTabList = tabs.get(selectPos);
                    tabs.get(selectPos).setSelect(true);
                    tabAdapter.setNewData(tabs);
                    // updateMoneyList reads selectedWalletTabList, so it must be set, as it is
                    // just above, before this call.
                    updateMoneyList();
                }

            }
        });
        walletVM.amountResult.observe(this, new Observer<Resource<Amount>>() {
            @Override
            public void onChanged(Resource<Amount> amountApiRes) {
                // A null description gives GONE from isEmpty and then throws in formatDescription;
                // the catch swallows it and the old text stays.
                try {
                    if (amountApiRes.isSuccess()) {
                        descriptionView.setVisibility(TextUtils.isEmpty(amountApiRes.getData().getDescription()) ?
                                View.GONE : View.VISIBLE);

                        String description = formatDescription(amountApiRes.getData().getDescription());
                        descriptionView.setText(description);
                    }
                }catch (Exception e){

                }
            }
        });
        walletVM.rechargeResult.observe(this, new Observer<Resource<RechargeEntity>>() {
            @Override
            public void onChanged(Resource<RechargeEntity> rechargeEntityApiRes) {
                // Hides the loader that submitRecharge showed, on success and on failure alike.
                hideLoading();
                if (rechargeEntityApiRes.isSuccess()) {
                    RechargeEntity entity = rechargeEntityApiRes.getData();
                    if (selectedWalletTabList == null) {
                        return;
                    }

                    // These two channel IDs pay through an in-app handler; every other channel
                    // opens a payment page instead.
                    if (selectedWalletTabList.getChannelId().equals("WX_APP") ||
                            selectedWalletTabList.getChannelId().equals("ALIPAY_MOBILE")) {

                        startPay(entity);

                    } else {

                        if(rechargeEntityApiRes.getData()==null||rechargeEntityApiRes.getData().getData()==null){
                            return;
                        }

                        String kj_pay_url = rechargeEntityApiRes.getData().getData().getPay_url();
                        String url = rechargeEntityApiRes.getData().getData().getPayUrl();

                        // Four channel IDs read pay_url and all others read payUrl; for example,
                        // KJ_H5 opens pay_url and any other page channel opens payUrl.
                        String payPageUrl = selectedWalletTabList.getChannelId().equals("KJ_H5") ||
                                selectedWalletTabList.getChannelId().equals("KJ_ALIPAY_WAPH5") ||
                                selectedWalletTabList.getChannelId().equals("KJ_WX_MINI") ||
                                selectedWalletTabList.getChannelId().equals("KJ_KJZFXD") ? kj_pay_url : url;

                        // Passes selectedMoney as it is when the response arrives, together with
                        // the order ID from the result.
                        UMyMActivity.start(getActivity(), payPageUrl, selectedMoney, entity.getPayOrderId());

                    }
                } else {
                    String error = rechargeEntityApiRes.getMessage();
                    // Falls back to the generic request-failed text when the server message is
                    // empty or null.
                    ToastUtils.show(TextUtils.isEmpty(error) ? ResourceUtils.getString(StringRes.requestFailed) : error);
                }
            }
        });

        moneyTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the preset that is already selected changes nothing, so the input and
                // the amount stay as they were.
                if (moneyList.get(position).isSelect())
                    return;

                for (WalletMoneyList item : moneyList) {
                    item.setSelect(false);
                }

                if (moneyList.size() > position) {
                    moneyList.get(position).setSelect(true);
                    isInterFaceMoney = false;
                    selectedMoney = moneyList.get(position).getMoney();
                }
                // This fires onTextChanged with "", which keeps the preset chosen above as the
                // amount.
                amountInput.setText("");
                amountInput.clearFocus();
                adapter.notifyDataSetChanged();
            }
        });

        amountInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input switches to typed mode: every preset is deselected and the
                // amount is cleared until text is entered. Returning false lets the EditText still
                // handle the touch, so it still takes focus and places the cursor.
                if (moneyTabAdapter.getData().size() > 0) {
                    for (WalletMoneyList item : moneyTabAdapter.getData()) {
                        item.setSelect(false);
                    }
                    moneyTabAdapter.notifyDataSetChanged();
                }
                selectedMoney = "";
                // Turns on the min/max range check in submitRecharge for typed amounts.
                isInterFaceMoney = true;
                return false;
            }
        });

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves the selected preset as the amount, or none. Non-numeric or
                // int-overflowing text throws and leaves selectedMoney unchanged. A null channel
                // also throws here and is caught.
                String num = s.toString();
                if (num.isEmpty()) {
                    selectedMoney = "";
                    for (WalletMoneyList item : moneyList) {
                        if (item.isSelect())
                            selectedMoney = item.getMoney();
                    }
                }
                try {
                    // 判断单笔限额
                    if (Integer.parseInt(s.toString()) > selectedWalletTabList.getMaxAmount()) {
                        // Trims only when the text has more digits than the maximum. With max
                        // 5000, typing 50001 trims to 5000, which re-enters this method and
                        // passes. Typing 6000 has the same length, so it is kept and only the
                        // toast shows.
                        if (num.length() > String.valueOf(selectedWalletTabList.getMaxAmount()).length()) {
                            String deleteLast = num.subSequence(0, s.length() - 1).toString();
                            // This setText re-enters onTextChanged with the trimmed text before
                            // the lines below run.
                            amountInput.setText(deleteLast);
                            int len = s.length() - 1;
                            // Moves the cursor to the end of the trimmed text.
                            amountInput.setSelection(len);
                        }

                        ToastUtils.show(ResourceUtils.getString(StringRes.overMaxAmount) + selectedWalletTabList.getMaxAmount());
                    }

                    // Reached even above the maximum; submitRecharge rejects such typed amounts
                    // with its range check. Read from the input, which holds the trimmed text
                    // after the setText above, while s still holds the untrimmed one.
                    selectedMoney = amountInput.getText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        walletVM.checkResult.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanApiRes) {
                // Unboxes the Boolean data; a true result is the only path in this class that
                // submits a recharge.
                if (booleanApiRes.getData())
                    submitRecharge();
                else
                    ToastUtils.showRes(StringRes.rechargeUnavailable);
            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the old flag before moving the index, so only one tab is ever flagged.
                tabs.get(selectPos).setSelect(false);
                selectPos = position;
                tabs.get(selectPos).setSelect(true);
                selectedWalletTabList = tabs.get(selectPos);
                adapter.notifyDataSetChanged();

                // Switching channels rebuilds the presets, input visibility and hint for the new
                // channel.
                updateMoneyList();
            }
        });

        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startWebActivity(hostActivity, WebPageUrls.getRechargeAgreementUrl(),
                        "星河赛事充值服务协议", true, 0);
            }
        });
    }

    /**
     * Rebuilds the preset list from the selected channel and defaults the amount to its first
     * preset's money, or to empty when it has none. Then it sets input visibility and a hint
     * showing the channel's range, for example 10-5000.
     */
    private void updateMoneyList() {
        moneyList.clear();
        if (selectedWalletTabList.replayMoneyList() != null && selectedWalletTabList.replayMoneyList().size() > 0) {
            moneyList.addAll(selectedWalletTabList.replayMoneyList());
            selectedMoney = moneyList.get(0).getMoney();
        } else {
            selectedMoney = "";
        }

        moneyTabAdapter.notifyDataSetChanged();

        // 仅支持自定义金额的渠道显示输入框
        amountInput.setVisibility(selectedWalletTabList.getIsCustomize() == 1 ?
                View.VISIBLE : View.GONE);

        int miniAmount = selectedWalletTabList.getMinAmount();
        int maxAmount = selectedWalletTabList.getMaxAmount();

        amountInput.setHint("请输入购"+
                AppConfig.DIAMOND_UNIT+"钻数量" + "（" + miniAmount + "-" + maxAmount + "）");

        // Clearing fires onTextChanged with "", which keeps the default preset set above.
        amountInput.setText("");
    }

    // 格式化服务说明
    private String formatDescription(String description){
        // Breaks lines after each full stop, then collapses doubled breaks. For example, "A。B。"
        // becomes "A。\nB。\n", and "A。\nB" first becomes "A。\n\nB" and then returns to "A。\nB".
        return description.replace("。", "。\n").replace("\n\n", "\n");
    }

    /**
     * Validates in order: a channel must be set, the amount must be non-empty, not zero and, when
     * typed on a customizable channel, within range; the channel ID must be non-empty. Only then
     * does it show the loader and send the recharge.
     */
    private void submitRecharge() {

        String money = selectedMoney;

        if (selectedWalletTabList == null)
            return;

        // Customizable channels show AMOUNT_ERROR for an empty amount, while other channels fall
        // through to the emptyAmount message below.
        if (selectedWalletTabList.getIsCustomize() == 1 && TextUtils.isEmpty(money)) {
            ToastUtils.show(AppConfig.AMOUNT_ERROR);
            return;
        }

        if (TextUtils.isEmpty(money)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.emptyAmount));
            return;
        }

        if (Double.parseDouble(money) == 0) {
            ToastUtils.show(AppConfig.ZERO_AMOUNT_ERROR);
            return;
        }

        // Only typed amounts on customizable channels are range-checked, and presets are not. For
        // example, with min 10 and max 5000, a typed 6000 or 5 is rejected.
        if (isInterFaceMoney && (selectedWalletTabList.getIsCustomize() == 1) &&
                (Double.parseDouble(money) > selectedWalletTabList.getMaxAmount() ||
                Double.parseDouble(money) < selectedWalletTabList.getMinAmount())) {

            ToastUtils.show(AppConfig.AMOUNT_ERROR);
            return;
        }

        if (selectedWalletTabList == null || TextUtils.isEmpty(selectedWalletTabList.getChannelId())) {
            ToastUtils.show(ResourceUtils.getString(StringRes.emptyChannel));
            return;
        }

        showLoading(ResourceUtils.getString(StringRes.submitting));
        // Sends the amount as an int and passes AppConfig.TRADE_TYPE for both of the last two
        // arguments.
        walletVM.recharge(selectedWalletTabList.getChannelId(), NumberUtils.toInt(money),
                AppConfig.TRADE_TYPE, AppConfig.TRADE_TYPE);
    }

    /**
     * Builds the payment request from the recharge result and hands it to the PayManager handler
     * for the channel. Both outcomes open UMesActivity with the order ID, except one failure case
     * that only shows a toast.
     */
    private void startPay(RechargeEntity entity) {
        PayInfo payInfo;
        if (selectedWalletTabList.getChannelId().equals("WX_APP")) {
            WxPayInfo info = new WxPayInfo();
            payInfo = info;

            RechargeEntity.PayParamsBean payParamsBean = null;
            try {
                // A JSON parse failure, or a null result for null params, falls back to an empty
                // bean below, so every field is set to null rather than the code throwing.
                payParamsBean = new Gson().fromJson(entity.getPayParams(),
                        new TypeToken<RechargeEntity.PayParamsBean>() {
                        }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (payParamsBean == null) {
                payParamsBean = new RechargeEntity.PayParamsBean();
            }
            info.setSign(payParamsBean.getSign());
            info.setAppId(payParamsBean.getAppId());
            info.setTimeStamp(payParamsBean.getTimeStamp());
            info.setPartnerId(payParamsBean.getPartnerId());
            // This value is a fixed constant and is not taken from the server parameters.
            info.setPackageValue("Sign=WXPay");
            info.setNonceStr(payParamsBean.getNonceStr());
            info.setPrepayId(payParamsBean.getPrepayId());
        } else {
            AlipayPayInfo alipayPayInfo = new AlipayPayInfo();
            payInfo = alipayPayInfo;
            // The other channel passes the server's payParams string through unparsed.
            alipayPayInfo.setPayParams(entity.getPayParams());
        }

        // 1 为微信支付，3 为支付宝
        payType = selectedWalletTabList.getChannelId().equals(
                "WX_APP") ? 1 : 3;
        PayManager.getPay(payType).pay(getActivity(), payInfo,
                new PayCallback() {
                    @Override
                    public void onFailed(int payType, int errorCode, String msg) {
                        // Error code -110 on payType 1 only shows a toast; every other failure
                        // opens the result page with false.
                        if (errorCode == -110 && payType == 1) {
                            showToast("未安装微信");
                        } else {
                            UMesActivity.start(getActivity(), entity.getPayOrderId(), false);
                        }
                    }

                    @Override
                    public void onSuccess(int payType) {
                        UMesActivity.start(getActivity(), entity.getPayOrderId(), true);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If startPay never ran, payType is 0 and the lookup is checked for null before onDestroy
        // is called.
        if (PayManager.getPay(payType) != null)
            PayManager.getPay(payType).onDestroy();
    }
}
