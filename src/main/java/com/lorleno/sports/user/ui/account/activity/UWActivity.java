/*
 * Shows a paged list of the user's withdrawal records, with a total and an already-withdrawn
 * amount passed in by start. setupData fills both amounts from the launch intent and requests the
 * first page. Pull-to-refresh resets page to 1 and reloads with isLoMore false. Load-more
 * increments page first and reloads with isLoMore true. When a response is null or fails during
 * load-more, page is stepped back so the next attempt asks for the same page. A full reload also
 * clears the list and re-fetches the account, which updates the withdrawn figure and posts it on
 * the event bus.
 */
package com.lorleno.sports.user.ui.account.activity;

import app.network.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.InviteBean;
import com.lorleno.sports.user.data.RemittanceRecord;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.ui.account.adapter.WdRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

//用户分销记录
public class UWActivity extends BaseRefreshActivity {
    private CommonTitleBar titleBar;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView totalCommissionText, alreadyMoneyText;
    private HomePlaceholderView placeholderView;
    private UserHttpApi httpApi = new UserHttpApi();
    private WdRecordAdapter adapter;
    /**
     * Set to true once any page of records has been appended. It is never reset.
     */
    private boolean hasRecords;
    boolean isLoadingMore;
    /**
     * page is the 1-based page number sent with each request. It is changed before a request is
     * made and is rolled back only when a load-more fails.
     */
    private int page = 1, pageSize = 10;

    @Override
    public int getLayoutId() {
        return LayoutRes2.rsx;
    }

    @Override
    public void initViewModel() {
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(IdRes2.mw);
        titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        totalCommissionText = findViewById(IdRes2.bxj);
        alreadyMoneyText = findViewById(IdRes2.bxh);
        placeholderView = findViewById(IdRes2.mf);
        refreshLayout = findViewById(IdRes2.mm);
        recyclerView = findViewById(IdRes2.beq);
        adapter = new WdRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getRefreshLayout().setEnableLoadMore(true);
        titleBar.setCenterTitle(AppConfig.WITHDRAW_TEXT + "记录");
        ((TextView) findViewById(IdRes2.wu6)).setText("已" + AppConfig.WITHDRAW_TEXT);
    }

    @Override
    protected void setupData() {
        // The amounts arrive in hundredths. Integer division then drops the fraction, so an extra
        // of 12345 is shown as "123".
        int totalCommission = getIntent().getIntExtra("totalCommiss", 0);
        int alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
        totalCommissionText.setText(totalCommission / 100 + "");
        alreadyMoneyText.setText(alreadyMoney / 100 + "");
        // This first call passes true, so it keeps the empty adapter as it is and skips the
        // account re-fetch that refreshes perform.
        loadRecords(true);
    }

    @Override
    protected void initListener() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int type, String data) {
                if (type == CommonTitleBar.ACTION_LEFT_BUTTON || type == CommonTitleBar.ACTION_LEFT_TEXT) finish();
            }
        });
    }

    @Override
    protected void onViewClick(View view) {
    }

    public static void start(Activity activity, int totalCommission, int alreadyMoney) {
        Intent intent = new Intent();
        intent.setClass(activity, UWActivity.class);
        intent.putExtra("totalCommiss", totalCommission);
        intent.putExtra("alreadyMoney", alreadyMoney);
        // The activity is started for a result with request code 1100, so the caller's
        // onActivityResult can tell this screen's return apart from others.
        activity.startActivityForResult(intent, 1100);
    }

    /**
     * isLoMore tells the callbacks whether page was just incremented for this call. If it was, a
     * null or failed response undoes that step. If it wasn't, a success clears the existing rows
     * before appending the new ones.
     */
    public void loadRecords(boolean isLoMore) {
        httpApi.getRemittanceRecord(pageSize, page, new HttpCallback<RemittanceRecord>(this) {
            @Override
            public void onSuccess(RemittanceRecord data) {
                if (data == null) {
                    // Page 1 is never decremented, so a failed first load stays on page 1 rather
                    // than dropping to 0.
                    if (isLoMore && page > 1) page--;
                    getRefreshLayout().finishLoadMore();
                    getRefreshLayout().finishRefresh();
                    return;
                }
                hidePlaceholder();
                getRefreshLayout().finishLoadMore();
                List<RemittanceRecord.RecordsBean> list = data.getRecords();
                // The "no data" placeholder is shown only for an empty first page. An empty later
                // page falls into the else branch and only updates the footer state.
                if (page == 1 && (list == null || list.size() == 0)) {
                    UWActivity.this.showPlaceholderLoadingText("没有数据");
                } else {
                    UWActivity.this.getRefreshLayout().setEnableLoadMore(true);
                    // pages is the server's total page count, sent as a string. When pages is "3",
                    // a request for page 4 marks the list as having no more data. Pages 1 to 3
                    // just end the refresh animation.
                    if (page > Integer.parseInt(data.getPages()))
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    else
                        getRefreshLayout().finishRefresh();
                    if (!isLoMore) {
                        // The old rows are dropped before addData below appends the fresh page, so
                        // a refresh replaces the list instead of extending it.
                        adapter.getData().clear();
                        httpApi.getAccount(new HttpCallback<InviteBean>(UWActivity.this) {
                            @Override
                            public void onSuccess(InviteBean inviteBean) {
                                try {
                                    if (inviteBean != null) {
                                        alreadyMoneyText.setText(inviteBean.getAlreadyMoney() / 100 + "");
                                        // Other screens subscribed to this key receive the new
                                        // withdrawn amount, in hundredths, so they can stay in
                                        // step with this one.
                                        LiveEventBus.get("KEY_WD_ALREADYMONEY", Integer.class).post(inviteBean.getAlreadyMoney());
                                    }
                                } catch (Exception e) {
                                }

                            }

                            @Override
                            public void onFailed(int code, String msg) {
                            }
                        });
                    }
                    if (list != null) {
                        adapter.addData(list);
                        UWActivity.this.hasRecords = true;
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isLoMore && page > 1) page--;
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
            }
        });
    }

    private void refreshRecords() {
        // isLoadingMore is written here and in loadNextPage, but the request path reads only its
        // isLoMore argument.
        isLoadingMore = false;
        loadRecords(false);
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        loadNextPage();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        page = 1;
        refreshRecords();
    }

    public void loadNextPage() {
        // page is advanced before the request. A null or failed response lowers it again in
        // loadRecords.
        page++;
        isLoadingMore = true;
        loadRecords(true);
    }
}
