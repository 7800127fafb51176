/*
 * Shared base for paged lists of MaterialData items. A subclass supplies the LoadMoreVM, the
 * MaterialAdapter and the refresh layout, and this class turns the view model's refresh and
 * load-more results into adapter updates and placeholder states. bindListeners subscribes to the
 * view model's refreshData and loadMoreData and routes adapter item and child clicks. It also
 * listens on LiveEventBus for purchase and publish events, and both of these go into
 * onDataChanged, a hook that does nothing here and that subclasses override. Tapping an item opens
 * its detail page by id, and tapping the avatar opens a message page for the author's user id.
 */
package com.lorleno.sports.qmty2.view.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty2.model.entity.EventMtlBuyBean;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishSuccessEvent;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialAdapter;

import app.util.LoginHelper;

import app.core.prefs.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import res.Ids;
import res.Strings;

import resource.Resource;

/**
 * 内容列表。包含下拉刷新，加载更多。
 */
public abstract class BaseMaterialListFragment extends BaseRefreshFragment {

    /**
     * Created by each subclass in findViews. bindListeners skips wiring the click listeners if it
     * is still null.
     */
    protected MaterialAdapter adapter;
    protected MaterialParams params;
    /**
     * Stays empty unless the arguments carry a non-empty anchor user id, which readArguments
     * copies here.
     */
    protected String anchorId = "";

    @Override
    protected void loadMore() {
        // The view model comes from the subclass and may be null, and in that case paging does
        // nothing. The results come back later through the LiveData observers.
        if (getViewModel() != null) {
            getViewModel().loadMore();
        }
    }

    @Override
    protected void refresh() {
        if (getViewModel() != null) {
            getViewModel().refresh();
        }
    }

    @Override
    protected void bindListeners() {
        if (getViewModel() != null) {
            // LiveData delivers results only while this fragment's lifecycle is active, so the
            // results of refresh() and loadMore() are handled later in onRefreshResult and
            // onLoadMoreResult.
            getViewModel().refreshData.observe(this, this::onRefreshResult);
            getViewModel().loadMoreData.observe(this, this::onLoadMoreResult);
        }
        if (null != adapter) {
            // The lambda ignores the adapter argument it receives and passes this.adapter, so
            // overrides always get the field.
            adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(this.adapter, view, position));
            adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(this.adapter, view, position));
        }
        LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class).observe(this, new Observer<EventMtlBuyBean>() {
            @Override
            public void onChanged(EventMtlBuyBean materialBean) {
                // A null event still calls onDataChanged, with an empty product id. Type 1 is
                // passed for purchases and type 0 for publishes.
                String proId = "";
                if (materialBean != null) {
                    proId = materialBean.getProId();
                }
                onDataChanged(proId, 1);
            }
        });
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent event) {
                onDataChanged("", 0);
            }
        });
    }

    protected String getEmptyMessage() {
        return getString(Strings.materialEmpty);
    }

    public abstract LoadMoreVM<MaterialData> getViewModel();


    /**
     * Both indicators are finished, so whichever spinner is running stops. On failure, only the
     * error code Integer.MAX_VALUE is acted on: it switches the footer to the no-more-data state.
     * Any other error just stops the spinner.
     */
    protected void onLoadMoreResult(Resource<List<MaterialData>> result) {
        // 统一隐藏占位符
        hideLoading();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();
        if (null != result && null != adapter) {
            if (result.isSuccess()) {
                // When the adapter has no list yet, the page becomes the whole list instead of
                // being appended.
                if (null == adapter.getData()) {
                    adapter.setNewData(result.getData());
                } else {
                    adapter.getData().addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (result.getErrorCode() == Integer.MAX_VALUE) {
                    // 没有更多数据
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * The no-more-data flag is reset so paging can resume after a refresh. Example: a successful
     * page with 0 items shows the empty message and disables load-more, while a page with 20 items
     * enables it. A failure with Integer.MIN_VALUE is shown as empty, and any other code is shown
     * as a load error.
     */
    protected void onRefreshResult(Resource<List<MaterialData>> result) {
        // 统一隐藏占位符
        hideLoading();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().resetNoMoreData();
        if (null != result && null != adapter) {
            if (result.isSuccess()) {
                List<MaterialData> data = adapter.getData();
                if (null != data) {
                    adapter.getData().clear();
                    // Old items are cleared in place, and the RecyclerView is notified before the
                    // new items are added to that same list object.
                    adapter.notifyDataSetChanged();
                } else {
                    data = new ArrayList<>();
                    // A fresh list is handed to the adapter so that the addAll below fills the
                    // adapter's own list.
                    adapter.setNewData(data);
                }
                data.addAll(result.getData());
                // 为空显示空视图
                if (!data.isEmpty()) {
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getEmptyMessage());
                }
                // 设置是否允许加载更多
                getRefreshLayout().setEnableLoadMore(!data.isEmpty());
            } else {
                adapter.setNewData(new ArrayList<>());
                getRefreshLayout().setEnableLoadMore(false);
                if (result.getErrorCode() == Integer.MIN_VALUE) {
                    showEmpty(getEmptyMessage());
                } else {
                    showError(getString(Strings.loadFailed));
                }
            }
        }
    }

    /**
     * An invalid position or a wrong item type is caught and leaves data null, so the click is
     * ignored.
     */
    protected void onItemChildClick(MaterialAdapter adapter, View view, int position) {
        MaterialData data = null;
        try {
            Object o = adapter.getData().get(position);
            data = (MaterialData) o;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == data) {
            return;
        }
        // Only the avatar view has its own action. Any other child click behaves like a tap on the
        // whole item.
        if (view.getId() == res.IdRes2.iv_avatar) {
            PuSuActivity.startMessageActivity(getContext(), "" + data.getUserId(), 3);
        } else {
            onItemClick(adapter, view, position);
        }
    }

    protected void onItemClick(MaterialAdapter adapter, View view, int position) {
        MaterialData data = null;
        try {
            Object o = adapter.getData().get(position);
            data = (MaterialData) o;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == data) {
            return;
        }
        // context is cast to Activity, so the host must be an Activity. The numeric id is passed
        // as a string.
        LoginHelper.openMaterialDetail((Activity) context, String.valueOf(data.getId()));
    }

    /**
     * Called by both LiveEventBus handlers. Subclasses decide how to reload.
     */
    protected void onDataChanged(String proId, int type) {
    }

    /** The base's first load; reloadData (or reload) is this page's spelling of it. */
    @Override
    protected void loadData() {
        reloadData();
    }

    /** The base's argument stage; readArguments is this page's spelling of it. */
    @Override
    protected void initParams() {
        readArguments();
    }

    /**
     * Public so that subclasses can override it and build their view model once params is set. The
     * overrides call super first.
     */
    public void readArguments() {
        Bundle arguments = this.getArguments();
        if (null != arguments) {
            Serializable infoData = arguments.getSerializable("params");
            // The instanceof check also rejects null, so a missing or foreign "params" value falls
            // back to a default MaterialParams below.
            if (infoData != null && infoData instanceof MaterialParams) {
                params = (MaterialParams) infoData;
            }
        }
        if (null == params) {
            params = new MaterialParams();
        }
        // anchorId keeps its empty default when params has no anchor user id.
        if (!StringUtils.isEmpty(params.getAnchorUserId())) {
            anchorId = params.getAnchorUserId();
        }
    }

    @Override
    protected void initViews(View rootView) {

    }
}
