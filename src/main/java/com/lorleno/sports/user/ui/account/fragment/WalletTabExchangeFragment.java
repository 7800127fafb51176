/*
 * Exchange tab of the wallet screen: a three-column grid of preset amounts, an amount field, a max
 * button, a submit button and a monthly limit line fed by an activity-scoped WalletVM. Picking a
 * preset copies its amount into the field. The max button copies the host WalletActivity's balance
 * as a whole number. Submit asks AppConfigManager for channel info and hands the answer to
 * ExchangeCallback. A successful exchangeResult notifies KEY_WALLET_COUNT listeners, clears the
 * field and reloads the limits.
 */
package com.lorleno.sports.user.ui.account.fragment;

import app.network.AppConfig;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.user.adapter.WalletMoneyExchangeTabAdapter;
import com.lorleno.sports.user.data.WalletMoneyList;
import com.lorleno.sports.user.data.WdInfoBean;
import com.lorleno.sports.user.ui.account.activity.WalletActivity;
import com.lorleno.sports.user.ui.account.activity.vm.WalletVM;

import app.res.LayoutRes2;
import app.res.StringRes;
import app.res.IdRes2;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import resource.Resource;

import app.common.AppConfigManager;

public class WalletTabExchangeFragment extends BaseFragment {
    private EditText amountInput;
    private RecyclerView moneyList;
    private WalletMoneyExchangeTabAdapter exchangeAdapter;
    private WalletVM viewModel;
    private TextView limitText;

    /**
     * Six preset amounts from 100 to 600 in steps of 100; only the first starts selected.
     */
    private List<WalletMoneyList> createExchangeList() {
        List<WalletMoneyList> data = new ArrayList<>();
        data.add(new WalletMoneyList("100", true));
        data.add(new WalletMoneyList("200", false));
        data.add(new WalletMoneyList("300", false));
        data.add(new WalletMoneyList("400", false));
        data.add(new WalletMoneyList("500", false));
        data.add(new WalletMoneyList("600", false));
        return data;
    }

    /**
     * Acts only when hosted by WalletActivity. The balance text is parsed and truncated to an int,
     * e.g. "123.9" becomes "123", and the cursor moves to the end of the new text.
     */
    private void fillMaxAmount(View view) {
        if (getActivity() instanceof WalletActivity) {
            WalletActivity walletActivity = (WalletActivity) getActivity();
            String maxCount = (int) NumberUtils.toDouble(walletActivity.getBalanceText()) + "";
            amountInput.setText(maxCount);
            amountInput.setSelection(amountInput.getText().toString().length());
        }
    }

    /**
     * Marks only the tapped item selected and copies its amount into the field. It then redraws
     * the whole grid, since the previously selected item also changes.
     */
    private void onExchangeItemSelected(BaseQuickAdapter adapter, View view, int position) {
        List<WalletMoneyList> temp = adapter.getData();
        for (int i = 0; i < temp.size(); i++) {
            WalletMoneyList list = temp.get(i);
            if (i == position) {
                list.setSelect(true);
                amountInput.setText(temp.get(i).getMoney());
            } else {
                list.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * ExchangeCallback keeps this fragment to show toasts and to supply the context for the web
     * page.
     */
    private void submitExchange(View view) {
        AppConfigManager.INSTANCE.loadChannelInfo(new ExchangeCallback(this));
    }

    /**
     * Returns "0" before initView has bound the field; otherwise returns the raw text, which may
     * be empty.
     */
    public String getInputAmount() {
        return amountInput == null ? "0" : amountInput.getText().toString();
    }

    @Override
    protected void initListener() {
        viewModel.wdInfoResult.observe(this, new Observer<Resource<WdInfoBean>>() {
            @Override
            public void onChanged(Resource<WdInfoBean> resource) {
                // The left part pairs drawTimesMonth with NumberUtils.add of it and adWNum. The
                // right part shows drawQuotaMonth and adWAmount divided by 100 at scale 0. A
                // formatting exception leaves the previous text in place.
                if (resource.isSuccess()) {
                    try {
                        String left = resource.getData().drawTimesMonth + "/" + NumberUtils.add(resource.getData().drawTimesMonth, resource.getData().adWNum + "");
                        String right = NumberUtils.divide(resource.getData().drawQuotaMonth, "100", 0) + "/" + NumberUtils.divide(resource.getData().adWAmount, "100", 0);
                        limitText.setText(Html.fromHtml(String.format(getResources().getString(StringRes.wallet_exchange_limit), left, right)));
                    } catch (Exception e) {

                    }
                } else {
                    ToastUtils.show(resource.getMessage());
                }
            }
        });

        viewModel.exchangeResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isSuccess()) {
                    // Posts an empty string on KEY_WALLET_COUNT to notify its listeners, then
                    // shows the returned message.
                    LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
                    ToastUtils.show(resource.getData());
                    amountInput.setText("");
                    viewModel.loadWdInfo();
                } else {
                    // Without a server message, the toast is the currency name followed by "失败".
                    ToastUtils.show(TextUtils.isEmpty(resource.getMessage()) ? AppConfig.currencyName + "失败" : resource.getMessage());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_wallet_tab_exchange;
    }

    @Override
    protected void initData() {
        // Requests the limits; the result arrives through the wdInfoResult observer registered in
        // initListener.
        viewModel.loadWdInfo();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Passing the host activity scopes WalletVM to it. viewModel must be set before
        // initListener and initData use it.
        viewModel = getViewModel(WalletVM.class, getActivity());
    }

    @Override
    protected void initView() {
        TextView amountLabel = (TextView) findView(IdRes2.tv_exchange_amount_label);
        TextView typeLabel = (TextView) findView(IdRes2.tv_exchange_type_label);
        amountLabel.setText(AppConfig.currencyName + "数量");
        typeLabel.setText(AppConfig.currencyName + "类型");

        moneyList = (RecyclerView) findView(IdRes2.rv_exchange_money);
        amountInput = (EditText) findView(IdRes2.et_exchange_amount);
        View subBtn = (ImageView) findView(IdRes2.iv_exchange_submit);
        limitText = (TextView) findView(IdRes2.tv_exchange_limit);
        findView(IdRes2.btn_exchange_max).setOnClickListener((view -> fillMaxAmount(view)));

        exchangeAdapter = new WalletMoneyExchangeTabAdapter(createExchangeList());
        moneyList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        moneyList.setAdapter(exchangeAdapter);
        exchangeAdapter.setOnItemClickListener((adapter, view, position) -> onExchangeItemSelected(adapter, view, position));

        // Prefills the field from a fresh preset list, matching the first item the adapter shows
        // as selected.
        amountInput.setText(((WalletMoneyList) createExchangeList().get(0)).getMoney());

        subBtn.setOnClickListener(v -> submitExchange(v));
    }
}
