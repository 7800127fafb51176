/*
 * Shows a withdraw wallet page: the balance, a label that depends on the withdraw mode, and
 * bank-card and Alipay rows. setupData shows loading, sets pendingLoads to 3 and starts four WdVM
 * loads. The purse, Alipay and bank observers each call onLoadStepDone, which on the third call
 * hides loading and shows the balance, an error or an empty state. The withdraw-mode result only
 * changes the label text and is not counted. Bus events refresh the binding flags or set the
 * balance directly.
 */
package com.lorleno.sports.user.ui.account.activity;

import app.network.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.PurseData;
import com.lorleno.sports.user.data.WdData;
import com.lorleno.sports.user.ui.account.activity.vm.WdVM;

import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;

import resource.Resource;

/**
 * The ARouter path lets other modules open this screen by route string.
 */
@Route(path = "/USER/FootRActivity")
public class FootRActivity extends SystemBarActivity {
    private WdVM wdVM;
    private TextView coinView, balanceView;
    private CommonTitleBar titleBar;
    private PlaceholderView placeholderView;
    /**
     * Counts the purse and the two binding loads still outstanding; setupData sets it to 3.
     */
    private int pendingLoads = 0;
    /**
     * A fresh Resource, replaced by each purse result, including failed ones.
     */
    private Resource<PurseData> purseResult = new Resource<>();
    /**
     * Both flags stay false until a successful non-null result arrives; a failed load keeps the
     * previous value.
     */
    private boolean alipayBound = false;
    private boolean bankBound = false;

    private void showBalance(PurseData data) {
        balanceView.setText(data.getBalance());
    }

    /**
     * Caller-supplied flags are added to the intent; any exception while starting is printed and
     * swallowed.
     */
    public static void start(Activity activity, int flags) {
        try {
            Intent intent = new Intent(activity, FootRActivity.class);
            intent.addFlags(flags);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Counts down async loads; when all three finish, updates the UI once.
    private void onLoadStepDone() {
        // Pre-decrement: with 3 pending the calls go 2, 1, 0, and only the call that reaches 0
        // updates the UI. A count already below zero never triggers it again.
        if (--pendingLoads != 0) return;
        hideLoading();
        // Success with data shows the balance, failure shows the message, and success without data
        // shows the empty text.
        if (purseResult.isSuccess() && purseResult.getData() != null) {
            showBalance(purseResult.getData());
        } else if (!purseResult.isSuccess()) {
            showPageError(purseResult.getMessage());
        } else {
            showPageEmpty(ResourceUtils.getString(Strings.purse_empty));
        }
    }

    @Override
    protected void initListener() {
        LiveEventBus.get("KEY_REFRESH_WD_ACTIVITY", WdData.class).observe(this, new Observer<WdData>() {
            @Override
            public void onChanged(WdData data) {
                // Sets the balance straight from the bus payload without going through the load
                // counter.
                balanceView.setText(data.getLeftAmount());
            }
        });
        findViewById(Ids.ll_consumer_purse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WdConsumerPurseActivity.start(FootRActivity.this, 0, "");
            }
        });
        findViewById(Ids.ll_bank_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bound cards open the list with argument 2 and Alipay with 1; an unbound account
                // opens its binding screen instead.
                if (bankBound) {
                    CommentListActivity.start(FootRActivity.this, 2);
                } else {
                    CirDetailActivity.start(FootRActivity.this, true);
                }
            }
        });
        findViewById(Ids.ll_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alipayBound) {
                    CommentListActivity.start(FootRActivity.this, 1);
                } else {
                    QrCActivity.start(FootRActivity.this, true);
                }
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int action, String extra) {
                // Only the left button is handled; ACTION_LEFT_TEXT is ignored here.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    FootRActivity.this.finish();
                }
            }
        });

        wdVM.diamondModeData.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                if (booleanResource.isSuccess() && booleanResource.getData() != null) {
                    // true selects the 球钻 wording and false the 现金 wording; a failed or null
                    // result keeps the current label.
                    coinView.setText(booleanResource.getData() ? "可" + AppConfig.WITHDRAW_TEXT + "球钻数量" : "可" + AppConfig.WITHDRAW_TEXT + "现金数量");
                }
            }
        });

        wdVM.purseData.observe(this, new Observer<Resource<PurseData>>() {
            @Override
            public void onChanged(Resource<PurseData> purseDataResource) {
                // The whole Resource is stored so onLoadStepDone can tell failure apart from empty
                // data.
                purseResult = purseDataResource;
                onLoadStepDone();
            }
        });

        wdVM.alipayBoundData.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> alipayResource) {
                if (alipayResource.isSuccess()) {
                    if (alipayResource.getData() != null) {
                        alipayBound = alipayResource.getData();
                    }
                }
                // Counts down whether the load succeeded or not, so a failed binding check cannot
                // block the page.
                onLoadStepDone();
            }
        });
        wdVM.bankBoundData.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> bankResource) {
                if (bankResource.isSuccess() && bankResource.getData() != null) {
                    bankBound = bankResource.getData();
                }
                onLoadStepDone();
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns setupData, which resets the counter to 3.
                setupData();
            }
        });

        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                // Reloads only the Alipay flag after a bind; its observer also calls
                // onLoadStepDone.
                wdVM.loadAlipayBound();
            }
        });

        LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                wdVM.loadBankBound();
            }
        });
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_foot_r;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void setupData() {
        showLoading();
        // Set before any load starts, so a result delivered right away is counted against the new
        // total.
        pendingLoads = 3;
        wdVM.loadAlipayBound();
        wdVM.loadBankBound();
        wdVM.loadPurseData();
        // The withdraw-mode load has no counting observer, which is why the total is 3 rather than
        // 4.
        wdVM.loadWithdrawMode();
    }

    @Override
    public void initViewModel() {
        wdVM = getViewModel(WdVM.class);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(Ids.title_bar);
        coinView = findViewById(Ids.tv_withdrawable_label);
        balanceView = findViewById(Ids.tv_balance);
        // Both rows reuse one item layout, so the name and icon views are looked up inside each
        // row.
        LinearLayout bankView = findViewById(Ids.ll_bank_card);
        ((TextView) bankView.findViewById(Ids.tv_item_name)).setText(ResourceUtils.getString(Strings.bank_card));
        ((ImageView) bankView.findViewById(Ids.iv_item_icon)).setBackgroundResource(Drawables.ic_bank_card);
        LinearLayout aliPayView = findViewById(Ids.ll_alipay);
        ((TextView) aliPayView.findViewById(Ids.tv_item_name)).setText(ResourceUtils.getString(Strings.alipay));
        ((ImageView) aliPayView.findViewById(Ids.iv_item_icon)).setBackgroundResource(Drawables.ic_alipay);
        placeholderView = findViewById(Ids.placeholder_view);
        ((TextView) findViewById(Ids.tv_withdraw_method)).setText(AppConfig.WITHDRAW_TEXT + "方式");
        // Default label shown until diamondModeData reports the mode.
        coinView.setText("可" + AppConfig.WITHDRAW_TEXT + "球钻数量");
    }
}
