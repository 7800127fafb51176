package com.lorleno.sports.common.base.template;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import result.PageResult;

/**
 * A page that shows one bean loaded by its view model (getTemplateViewModel): a title bar over a
 * pull-to-refresh area that holds the subclass's layout (getContentLayoutId) under a placeholder.
 * A pull reloads; each result goes to onLoadSuccess or onLoadFailed.
 * BaseActivity calls initData() before it sets the layout; a subclass's initData() works with its
 * views, so the first call of initData() here sets the page up (layout, views, view model) first.
 */
public abstract class ItemTemplateActivity<T extends BaseTemplate> extends BaseRefreshActivity {

    protected CommonTitleBar titleBar;
    protected StatusHelper statusHelper;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView pageStateView;
    private Bundle savedState;
    private boolean started;

    /** Ends a load: the refresh stops and the content shows. */
    public class StatusHelper {
        public void finishLoading() {
            refreshLayout.finishRefresh();
            pageStateView.showContent();
        }
    }

    public abstract ItemTemplateVM<T> getTemplateViewModel();

    public abstract void onLoadSuccess(PageResult<T> result);

    public abstract void onLoadFailed(int requestCode, String responseException);

    protected String getTitleText() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        initActivity(savedState);
    }

    /** Runs once, whichever comes first: initData() or BaseActivity's own call. */
    @Override
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        if (!started) {
            started = true;
            super.initActivity(savedInstanceState);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createContentView() {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        titleBar = new CommonTitleBar(this);
        page.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshLayout = new SmartRefreshLayout(this);
        FrameLayout body = new FrameLayout(this);
        getLayoutInflater().inflate(getContentLayoutId(), body, true);
        pageStateView = new PlaceholderView(this);
        body.addView(pageStateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(body, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        statusHelper = new StatusHelper();
        if (!TextUtils.isEmpty(getTitleText())) {
            titleBar.getCenterTextView().setText(getTitleText());
        }
        return page;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public PlaceholderView getPageStateView() {
        return pageStateView;
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getTemplateViewModel().pageResult.observe(this, resource -> {
            if (resource.isSuccess()) {
                onLoadSuccess(resource.getData());
            } else {
                refreshLayout.finishRefresh();
                onLoadFailed(resource.getCode(), resource.getMessage());
            }
        });
    }

    @Override
    protected void onRefreshLoad() {
        getTemplateViewModel().loadData();
    }

    /** The title bar's back: the page closes. */
    protected void handleBack() {
        finish();
    }
}
