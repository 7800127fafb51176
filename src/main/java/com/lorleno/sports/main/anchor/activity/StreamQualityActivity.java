/*
 * Shows the current user's anchor application review state: approved, rejected with a reason and
 * remark, or under review. When launched with isAnchor true it shows approval directly; otherwise
 * it loads the state through AnchorApplyResultVM and renders the JSON result in showApplyResult.
 * With no result it opens the web application page in MonthlyRankActivity and closes itself. Pull
 * to refresh stays off until the first response arrives, and an event bus signal that the
 * application state changed reloads it.
 */
package com.lorleno.sports.main.anchor.activity;

import app.network.ApiHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.live.data.anchor.data.AnchorApplyResult;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.main.anchor.vm.AnchorApplyResultVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import router.ArouterHelper;

import sign.SignUtils;

import rxhttp.wrapper.utils.GsonUtil;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

@Route(path = "/LIVE/StreamQualityActivity")
public class StreamQualityActivity extends BaseRefreshActivity {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private CommonTitleBar titleBar;
    private RelativeLayout resultLayout;
    private ImageView statusIcon;
    private TextView statusTitle;
    private TextView statusDesc;
    private TextView remarkText;
    private Button retryButton;
    private AnchorApplyResultVM viewModel;

  
    /**
     * The URL is the H5 base address with the signed suffix appended; these extras become the web
     * fragment's arguments in MonthlyRankActivity.
     */
    private void openWebAuthPage() {
        String url = ApiHelper.getH5url() + SignUtils.sign();
        ArouterHelper.getInstance().build("/LIVE/MonthlyRankActivity").withString("KEY_WEB_URL", url).withString("KEY_WEB_TITLE", "\u8ba4\u8bc1\u4fe1\u606f").withInt("KEY_WEB_JS_TYPE", 204).navigation(this);
    }

    private void onRetryClick(View view) {
        // Wired to the placeholder's error page, so the full-page loading state is shown again
        // before reloading.
        showPageLoading();
        loadApplyState();
    }

    private void onTitleBarAction(View view, int action, String extra) {
        // Only action 2 is handled, by closing the screen; every other title bar action is
        // ignored.
        if (action == 2) {
            finish();
        }
    }

    private void onRetryButtonClick(View view) {
        openWebAuthPage();
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        titleBar.setListener(this::onTitleBarAction);
        retryButton.setOnClickListener(this::onRetryButtonClick);
        viewModel.applyResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                // Both callbacks end page loading and the refresh animation and then re-enable
                // refresh, which initViews turned off.
                hidePageLoading();
                finishRefresh();
                showErrorToast(TextUtils.isEmpty(msg) ? "\u7f51\u7edc\u51fa\u4e86\u5c0f\u5dee\uff0c\u8fde\u63a5\u5931\u8d25~" : msg);
                setRefreshEnabled(true);
            }

            @Override
            public void onSuccess(String json) {
                hidePageLoading();
                finishRefresh();
                AnchorApplyResult result = null;
                if (!TextUtils.isEmpty(json)) {
                    result = GsonUtil.fromJson(json, AnchorApplyResult.class);
                }
                // An empty body, or a null from GsonUtil.fromJson, leaves result null, which sends
                // the user to the web application page and closes this screen.
                if (result == null) {
                    openWebAuthPage();
                    finish();
                } else {
                    String reason = result.getReason();
                    // The type arrives as a string and goes through NumberUtils.toInt; the string
                    // "2" gives 2, which selects the rejected layout in showApplyResult.
                    int type = NumberUtils.toInt(result.getType());
                    String reasonText;
                    // An empty reason is replaced by a fixed default text; otherwise the server's
                    // reason follows the same prefix.
                    if (TextUtils.isEmpty(reason)) {
                        reasonText = "\u5931\u8d25\u539f\u56e0\uff1a\u8eab\u4efd\u8bc1\u6a21\u7cca\u4e0d\u6e05\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20";
                    } else {
                        reasonText = "\u5931\u8d25\u539f\u56e0\uff1a" + reason;
                    }
                    showApplyResult(type, reasonText, result.getRemark());
                }
                setRefreshEnabled(true);
            }
        });
        // Any posted value, true or false, triggers a reload.
        LiveEventBus.get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                loadApplyState();
            }
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.activity_stream_quality;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRefresh() {
        loadApplyState();
    }

    @Override
    protected void setupData() {
        Intent intent = getIntent();

        boolean success;
        if (intent != null) {
            // Without an intent or without the extra, success stays false and the state is loaded
            // from the server.
            success = intent.getBooleanExtra("isAnchor", false);
        } else {
            success = false;
        }

        if (success) {
            // Status 1 renders the approved layout with no network call; the empty reason and
            // remark are not shown for it.
            showApplyResult(1, "", "");
        } else {
            showPageLoading();
            loadApplyState();
        }
    }

    private void loadApplyState() {
        viewModel.loadApplyResult();
    }

    private void showApplyResult(int status, String failureReason, String remark) {
        resultLayout.setVisibility(View.VISIBLE);
        // The remark is cleared first so that only the rejected layout shows one.
        remarkText.setText("");
        switch (status) {
            case 1:
                statusIcon.setImageResource(DrawableRes.ic_audit_success);
                statusTitle.setText("\u5ba1\u6838\u6210\u529f");
                statusDesc.setVisibility(View.INVISIBLE);
                break;
            case 2:
                statusIcon.setImageResource(DrawableRes.ic_audit_failed);
                statusTitle.setText("\u5ba1\u6838\u5931\u8d25");
                statusDesc.setText(failureReason);
                statusDesc.setVisibility(View.VISIBLE);
                remarkText.setText("\u5907\u6ce8:" + remark);
                retryButton.setVisibility(View.VISIBLE);
                // Returns early so the retry button stays visible; only statuses 1 and 3 reach the
                // line that hides it.
                return;
            case 3:
                statusIcon.setImageResource(DrawableRes.ic_auditing);
                statusTitle.setText("\u5ba1\u6838\u4e2d");
                statusDesc.setText("\u8d44\u6599\u5df2\u63d0\u4ea4\uff0c\u6b63\u5728\u5ba1\u6838\u4e2d\uff0c\u8bf7\u7559\u610f\u6d88\u606f\u901a\u77e5");
                statusDesc.setVisibility(View.VISIBLE);
                break;
            // For an unknown status the result layout is already visible and the remark cleared,
            // but the icon, texts and retry button keep their previous state.
            default:
                return;
        }
        retryButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AnchorApplyResultVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = findViewById(IdRes2.placeholder_view);
        refreshLayout = findViewById(IdRes2.refresh_layout);
        initRefreshLayout();
        // Refresh stays off until the first response re-enables it, and load-more is never turned
        // on for this screen.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        titleBar = findViewById(IdRes2.title_bar);
        resultLayout = (RelativeLayout) findView(IdRes2.result_layout);
        statusIcon = (ImageView) findView(IdRes2.status_icon);
        statusTitle = (TextView) findView(IdRes2.status_title);
        statusDesc = (TextView) findView(IdRes2.status_desc);
        remarkText = (TextView) findView(IdRes2.remark_text);
        retryButton = (Button) findView(IdRes2.retry_button);
    }

    @Override
    protected void onViewClick(View view) {
    }
}
