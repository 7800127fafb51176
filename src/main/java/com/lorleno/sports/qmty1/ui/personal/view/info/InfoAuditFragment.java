/*
 * Shows a user's info news items in a pull-to-refresh list fed by InfoAuditVM's refreshData and
 * loadMoreData, with inline video played through VideoAutoPlayHelper. Each result page clears
 * every item's gray flag, passes through viewModel.fillShowDates, and then replaces or extends the
 * adapter data. Failures choose between the empty page and the network error page. The play helper
 * is created in loadData, started from the adapter's play clicks, paused on onPause or when the
 * fragment is hidden, and released in onDestroy.
 */
package com.lorleno.sports.qmty1.ui.personal.view.info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.prefs.NetworkUtils;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.smartrefresh.CustomClassicsFooter;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.ui.community.bean.InfoPlayInfo;
import com.lorleno.sports.qmty1.ui.personal.adapter.info.InfoAuditAdapter;
import com.lorleno.sports.qmty1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.lorleno.sports.qmty1.ui.personal.vm.info.InfoAuditVM;
import com.lorleno.sports.qmty1.widget.LoadingDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

import helper.VideoAutoPlayHelper;

import app.AppContextHolder;

/**
 * 资讯 /审核
 */
public class InfoAuditFragment extends BaseRefreshFragment {
    /**
     * This list is handed to the adapter in initView.
     */
    private List<InfoNews> items = new ArrayList<>();
    private LoadingDialog2 tipPopup;

    /**
     * Null until loadData runs, so every use checks for null first.
     */
    private VideoAutoPlayHelper playController;

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private InfoAuditAdapter adapter;
    /**
     * Created in initListener and disposed in onDestroy.
     */
    private CompositeDisposable resourceHolder;

    private InfoAuditVM viewModel;

    private void observeLiveData() {
        viewModel.refreshData.observe(this, this::onItemsLoaded);
        viewModel.loadMoreData.observe(this, this::onMoreItemsLoaded);
    }

    private void setErrorRetryListener() {
        // A retry shows the loading state before refreshing, so the placeholder does not stay on
        // the error page while the request runs.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                viewModel.refresh();
            }
        });
    }
    /**
     * Unlike the post list, a successful empty page leaves the adapter's previous data in place.
     * For example, if 10 earlier items remain, hasData is true, load more stays on and the empty
     * page is not shown.
     */
    private void onItemsLoaded(Resource<List<InfoNews>> resource) {
        finishRefresh();

        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {

            List<InfoNews> datas = resource.getData();
            if (datas != null && datas.size() > 0) {
                for (int i = 0, size = datas.size(); i < size; i++) {
                    datas.get(i).setGray(false);
                }
                // The adapter is given the list returned by fillShowDates, not datas itself.
                List<InfoNews> newTimeDatas = viewModel.fillShowDates(datas);
                adapter.setNewData(newTimeDatas);
            }
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(hasData);

            if (hasData) {
                return;
            }
        } else {
            // Integer.MIN_VALUE and other failures while connected both clear the list and show
            // the empty page. With no connection, the network error page is shown and load more is
            // left unchanged.
            if (Integer.MIN_VALUE == resource.getCode()) {
                adapter.setNewData(new ArrayList());
            } else if (!NetworkUtils.isConnected(AppContextHolder.getContext())) { //无网展示无网页面
                showNetworkError(resource.getMessage());

                return;
            } else {
                adapter.setNewData(new ArrayList());
            }

            setLoadMoreEnabled(false);
        }
        showEmpty(ResourceUtils.getString(StringRes.yu));
    }

    /**
     * Pages are prepared the same way as on refresh, then appended in place and the whole list is
     * redrawn. A failure with code Integer.MAX_VALUE marks the footer as having no more data.
     */
    private void onMoreItemsLoaded(Resource<List<InfoNews>> resource) {
        finishRefresh();
        if (resource == null) {
            return;
        }

        if (resource.isSuccess()) {
            List<InfoNews> datas = resource.getData();
            if (datas != null && datas.size() > 0) {

                for (int i = 0, size = datas.size(); i < size; i++) {
                    datas.get(i).setGray(false);
                }
                List<InfoNews> newTimeDatas = viewModel.fillShowDates(datas);

                if (adapter.getData() == null) {
                    adapter.replaceData(newTimeDatas);
                } else {
                    adapter.getData().addAll(newTimeDatas);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (Integer.MAX_VALUE == resource.getCode()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Stores the id under "userId"; initData reads it back and passes it to setKeyword.
     */
    public static InfoAuditFragment newInstance(String index1) {
        InfoAuditFragment fragment = new InfoAuditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", index1);
        fragment.setArguments(bundle);

        return fragment;
    }

    protected void finishRefresh() {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected RefreshFooter createRefreshFooter() {
        return new CustomClassicsFooter(getActivity());
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        viewModel.refresh();
    }

    @Override
    protected void initListener() {
        resourceHolder = new CompositeDisposable();
        observeLiveData();
        setErrorRetryListener();
        adapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int position) {
                if (playController != null) {
                    playController.play(position);
                }
            }
        });
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.h4;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.refresh();
        // A new helper is created each time loadData runs, then attached to the activity and this
        // RecyclerView.
        playController = new VideoAutoPlayHelper(new InfoPlayInfo());
        playController.attach(getActivity(), recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(InfoAuditVM.class);
        Bundle bundle = getArguments();
        // Without arguments, the keyword is never set on the view model.
        if (bundle != null) {
            String userId = bundle.getString("userId");
            viewModel.setKeyword(userId);
        }
    }

    @Override
    protected void initView() {
        tipPopup = new LoadingDialog2(getActivity());
        tipPopup.setText("+1");
        tipPopup.setIcon(getResources().getDrawable(DrawableRes.r4c));
        placeholderView = (PlaceholderView) findView(IdRes2.mf);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.mm);
        recyclerView = (RecyclerView) findView(IdRes2.ps);
        initRefreshLayout();
        adapter = new InfoAuditAdapter(getActivity(), items, "");
        recyclerView.setAdapter(adapter);
        // Load more stays off until the first non-empty result turns it on through
        // setLoadMoreEnabled.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resourceHolder.dispose();
        if (playController != null) {
            playController.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePlaybackState(false);
    }

    /**
     * Becoming visible does not resume playback; only becoming hidden has an effect, through
     * updatePlaybackState.
     */
    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);

        updatePlaybackState(userVisibleHint);
    }

    /**
     * Pauses the helper only when the value is false; true does nothing.
     */
    private void updatePlaybackState(boolean userVisibleHint) {
        if (playController != null) {
            if (!userVisibleHint) {
                playController.pause();
            }
        }
    }
}
