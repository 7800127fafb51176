/*
 * Hosts the wallet screen, with a pay tab and an exchange tab shown through a two-page ViewPager2
 * and two panels above it. Tapping a tab label and swiping the pager both lead to showPayMode or
 * showExchangeMode, which set the button label, the tab colors and which panel is visible. The
 * action button either calls WalletVM.pay or sends the exchange fragment's input amount,
 * multiplied by 100, to WalletVM.exchange. The view model's balance and exchange results come back
 * through LiveData observers. Those observers update the balance text and close the loading
 * dialog.
 */
package com.lorleno.sports.user.ui.account.activity;

import app.network.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.skin.SkinManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.CollectionUtils;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.base.ViewPager2FragmentStateAdapter;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.Amount;
import com.lorleno.sports.user.ui.account.activity.vm.WalletVM;
import com.lorleno.sports.user.ui.account.fragment.WalletTabExchangeFragment;
import com.lorleno.sports.user.ui.account.fragment.WalletTabFragment;

import app.res.ColorRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;

import app.core.prefs.StringUtils;

import java.util.ArrayList;
import java.util.List;

import skin.ResourceUtils;

import resource.Resource;

import app.common.HapticFeedback;

@Route(path = "/USER/WalletActivity")
public class WalletActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView tabPayText;
    private View payPanel;
    private TextView tabExchangeText;
    private View exchangePanel;
    private ViewPager2 viewPager;
    private Button actionButton;

    private long uid;
    /**
     * The balance as passed by start, read from the "mount" extra. initView divides it by 100 for
     * display, so 12345 shows as 123.45.
     */
    private double amount;

    private List<Fragment> fragments;
    private WalletVM viewModel;
    private TextView balanceText;
    /**
     * This flag holds the result of isDefaultSkin, read once when the activity is created.
     * updateTabColors uses it to pick the inactive tab's color.
     */
    private boolean isDarkTheme = SkinManager.getInstance().isDefaultSkin();

    @Override
    public int getLayoutId() {
        return LayoutRes2.rs8;
    }

    public static void start(Context context, long uid, double amount) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("mount", amount);
        context.startActivity(intent);
    }

    public String getBalanceText() {
        // Returns an empty string when called before initView has bound the view.
        if (balanceText == null) return "";
        return balanceText.getText().toString();
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initView() {
        // Missing extras default to 0, so a plain start without them shows a zero balance.
        uid = getIntent().getLongExtra("uid", 0);
        amount = getIntent().getDoubleExtra("mount", 0);
        titleBar = findViewById(IdRes2.mw);
        viewPager = findViewById(IdRes2.bxz);
        tabPayText = findViewById(IdRes2.bf2);
        tabExchangeText = findViewById(IdRes2.bxu);
        tabExchangeText.setText(AppConfig.EXCHANGE_TEXT);
        payPanel = findViewById(IdRes2.bxv);
        exchangePanel = findViewById(IdRes2.bxq);
        actionButton = findViewById(IdRes2.bx3);

        balanceText = findViewById(IdRes2.bf9);
        balanceText.setText(StringUtils.formatAmount(String.valueOf(amount / 100)));

        fragments = new ArrayList<>();
        // The list order must match the page positions. Index 0 is the pay tab and index 1 is the
        // exchange tab that the action button reads from.
        fragments.add(WalletTabFragment.newInstance(uid, amount));
        fragments.add(new WalletTabExchangeFragment());
        ViewPager2FragmentStateAdapter adapter = new ViewPager2FragmentStateAdapter(this, fragments);
        viewPager.setAdapter(adapter);
        // With the limit set to the page count, 2, both pages are kept around instead of being
        // recreated each time the user swipes between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 0 is the pay page. Any other position counts as the exchange page.
                if (position == 0) {
                    showPayMode();
                } else {
                    showExchangeMode();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        tabPayText.setOnClickListener(view -> selectPayTab(view));
        tabExchangeText.setOnClickListener(view -> selectExchangeTab(view));
        // Simulating a tap on the pay tab selects page 0 and pay mode, so the screen always opens
        // on paying.
        tabPayText.performClick();
        updateTabColors(true);
    }

    private void selectPayTab(View view) {
        viewPager.setCurrentItem(0, false);
        showPayMode();

    }

    private void selectExchangeTab(View view) {
        viewPager.setCurrentItem(1, false);
        showExchangeMode();
    }

    private void updateTabColors(boolean isPayTab) {
        if (isPayTab) {
            tabPayText.setTextColor(ResourceUtils.getColor(this, ColorRes2.color_theme_text_color));
            // The inactive tab takes one of two colors depending on the skin flag. The active tab
            // always uses the theme text color.
            tabExchangeText.setTextColor(ResourceUtils.getColor(this, !isDarkTheme ? ColorRes2.color_505B71 : ColorRes2.color_ccffffff));
        } else {
            tabExchangeText.setTextColor(ResourceUtils.getColor(this, ColorRes2.color_theme_text_color));
            tabPayText.setTextColor(ResourceUtils.getColor(this, !isDarkTheme ? ColorRes2.color_505B71 : ColorRes2.color_ccffffff));
        }
    }

    private void showPayMode() {
        actionButton.setText("立即支付");
        updateTabColors(true);
        payPanel.setVisibility(View.VISIBLE);
        exchangePanel.setVisibility(View.GONE);
    }

    private void showExchangeMode() {
        actionButton.setText("立即" + AppConfig.EXCHANGE_TEXT);
        updateTabColors(false);
        payPanel.setVisibility(View.GONE);
        exchangePanel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int type, String data) {
                if (type == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                } else if (type == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    ScheduleLiveActivity.start(WalletActivity.this, true, 0);
                }
            }
        });

        // The view model reports later balances here, and they are formatted as given, without the
        // division by 100 that initView applies to the intent amount.
        viewModel.balanceResult.observe(this, new Observer<Resource<Amount>>() {
            @Override
            public void onChanged(Resource<Amount> balanceResource) {
                try {
                    if (balanceResource.isSuccess()) {
                        balanceText.setText(StringUtils.formatAmount(String.valueOf(balanceResource.getData().getBalance())));
                    }
                } catch (Exception e) {
                    Log.e("WalletActivity", "balance update failed", e);
                }
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The vibration runs before the debounce check, so taps that are ignored still
                // vibrate.
                HapticFeedback.INSTANCE.vibrate();
                // Taps less than 1500 ms after the last accepted one are ignored. lastClickTime
                // starts at 0, so the first tap always passes. With an accepted tap at t, a tap at
                // t+1000 is dropped and one at t+1600 is accepted.
                if (System.currentTimeMillis() - lastClickTime < 1500) return;
                lastClickTime = System.currentTimeMillis();
                // The current page, not the last tab tapped, decides which action runs. A swipe
                // and a tab tap therefore lead to the same outcome.
                if (viewPager.getCurrentItem() == 0) {
                    viewModel.pay();
                } else {
                    Fragment exchangeFragment = CollectionUtils.getSafely(fragments, 1);
                    if (exchangeFragment != null && exchangeFragment instanceof WalletTabExchangeFragment) {
                        showLoading();
                        String inputAmount = ((WalletTabExchangeFragment) exchangeFragment).getInputAmount();
                        // The typed amount is scaled by 100 before it is sent, so an input of 12.5
                        // becomes 1250, in whatever form NumberUtils.multiply returns.
                        viewModel.exchange(NumberUtils.multiply(inputAmount, "100"));
                    }
                }
            }
        });
        viewModel.exchangeResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                // Any exchange result, success or failure, closes the loading dialog that was
                // opened before the request.
                dismissLoading();
            }
        });
    }

    @Override
    protected void onViewClick(View view) {

    }

    private long lastClickTime;

    @Override
    public void initViewModel() {
        viewModel = getViewModel(WalletVM.class);
    }
}
