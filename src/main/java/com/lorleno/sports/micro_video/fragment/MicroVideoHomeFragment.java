/*
 * Shows a two-column staggered grid of micro videos supplied by MicroVideoHomeVM. Pull-to-refresh
 * and load-more gestures call the view model, and its refreshResult and loadMoreResult LiveData
 * either replace the adapter's list or append to it. Tapping an item stores the current list and
 * paging state in VideoListCache, then opens AccSetPhActivityNew. Tab-reselect events from
 * LiveEventBus scroll the grid to the top and auto-refresh it, but only while isVisibleToUser is
 * set by the lifecycle callbacks. initViewModel must run before initView, which binds the
 * RecyclerView to the view model, and initView must run before addListeners, which uses the
 * adapter and views it creates.
 */
package com.lorleno.sports.micro_video.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.widget.StaggeredDividerItemDecoration;
import com.lorleno.sports.micro_video.activity.AccSetPhActivityNew;
import com.lorleno.sports.micro_video.adapter.MicroVideoHomeAapter;
import com.lorleno.sports.micro_video.bean.MicroVideo;
import com.lorleno.sports.micro_video.presenter.MicroVideoHomeVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

import cache.VideoListCache;

public class MicroVideoHomeFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;

    private PlaceholderView placeholderView;

    private RecyclerView recyclerView;
    /**
     * Holds the paging state (page, page size, list type, query id) that is copied into the launch
     * parameters when an item is opened.
     */
    private MicroVideoHomeVM viewModel;
    private MicroVideoHomeAapter adapter;

    public static MicroVideoHomeFragment newInstance() {
        return new MicroVideoHomeFragment();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Set true by onResume and by setUserVisibleHint(true), and false by onPause. It lets only the
     * fragment currently on screen react to tab-reselect events.
     */
    private boolean isVisibleToUser;

    @Override
    protected void onLoadMore() {
        // The appended page arrives asynchronously through loadMoreResult, not as a return value.
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        loadData();
    }

    @Override
    protected void addListeners() {
        // The retry button on the error placeholder shows the loading state, then runs a full
        // refresh.
        placeholderView.setPageErrorRetryListener(this::retryLoad);
        // Image loading is paused while the list scrolls and resumed when it stops
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                FragmentActivity activity = getActivity();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The destroyed check is needed because Glide refuses to start or resume
                        // requests for an activity that has been destroyed.
                        if (activity != null && !getActivity().isDestroyed()){
                            Glide.with(MicroVideoHomeFragment.this.getActivity()).resumeRequests();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (activity != null && !getActivity().isDestroyed()){
                            Glide.with(MicroVideoHomeFragment.this.getActivity()).pauseRequests();
                        }
                        break;
                }

            }
        });

        viewModel.refreshResult.observe(this, new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> listResource) {
                // Either gesture can produce this result, so both spinners are stopped.
                // resetNoMoreData clears any earlier no-more-data footer so a fresh list can page
                // again.
                hideLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().resetNoMoreData();
                // A null result only stops the spinners and leaves the current items in place.
                if (listResource == null){
                    return;
                }
                if (listResource.isSuccess()){
                    List<MicroVideo> videoList = adapter.getData();
                    if (videoList != null ){
                        // Scrolls to the top before clearing, so the new first page does not open
                        // at the old list's offset.
                        recyclerView.scrollToPosition(0);
                        // The adapter's own list is cleared in place, and the new page is added to
                        // that same list object further down, so the second notifyDataSetChanged
                        // shows it.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        videoList = new ArrayList<>();
                    }
                    videoList.addAll(listResource.getData());
                    // An empty first page shows the empty placeholder instead of the grid.
                    if (!videoList.isEmpty()){
                        adapter.notifyDataSetChanged();
                    } else {
                        showEmpty(ResourceUtils.getString(StringRes.micro_video_empty));
                    }
                    // Load-more stays enabled only while the list has items. For example, a
                    // refresh that returns 0 videos turns it off until a later refresh succeeds
                    // with data.
                    getRefreshLayout().setEnableLoadMore(!videoList.isEmpty());
                } else {
                    // On failure the grid is emptied, paging is turned off, and the error
                    // placeholder is shown, whose retry button calls retryLoad.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showError(ResourceUtils.getString(StringRes.load_failed));
                }
            }
        });

        viewModel.loadMoreResult.observe(this, new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> listResource) {
                hideLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (listResource == null){
                    return;
                }
                if (listResource.isSuccess()){
                    if (null == adapter.getData()) {
                        adapter.setNewData(listResource.getData());
                    } else {
                        // Only the appended range is announced. For example, with 20 items shown
                        // and 10 more received, notifyItemRangeInserted(20, 10) redraws positions
                        // 20 to 29.
                        int len = adapter.getData().size();
                        int lenCurrent = listResource.getData().size();
                        adapter.getData().addAll(listResource.getData());
                        adapter.notifyItemRangeInserted(len,lenCurrent);
                    }
                } else {
                    int errorCode = listResource.getCode();
                    // A failure carrying code Integer.MAX_VALUE shows the no-more-data footer. Any
                    // other failure just stops the spinner and keeps the loaded items.
                    if (errorCode == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The whole list is cached so the player screen can start at the tapped index.
                    // The position argument is that index, and the paging values let the player
                    // load further pages. Any exception is printed and nothing is launched.
                    VideoListCache.cacheVideos(adapter.getData());
                    Map<String, String> params =  VideoListCache.buildParams(
                            "",
                            "",
                            "",
                            ""+viewModel.getPage(),
                            ""+viewModel.getPageSize(),
                            ""+viewModel.getListType(),
                            ""+viewModel.getQueryId(),
                            ""+position
                    );
                    // Launched for a result with request code 10000.
                    AccSetPhActivityNew.launch(MicroVideoHomeFragment.this,params,10000);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo s) {
            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent s) {
            }
        });
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ok) {
                // Events that arrive while this fragment is hidden or paused are ignored.
                if (!isVisibleToUser){
                    return;
                }
                try{
                    if (null != recyclerView){
                        // canScrollVertically(-1) returns false only when the grid is already at
                        // its top. The scroll happens only otherwise, while autoRefresh runs in
                        // both cases.
                        boolean scrolledToTop = !recyclerView.canScrollVertically(-1);
                        if (!scrolledToTop){
                            recyclerView.scrollToPosition(0);
                        }
                        getRefreshLayout().autoRefresh();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // This handler does the same as the home-tab handler, reacting to the info tab bar event.
        // The Integer payload is not read.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (isVisibleToUser){
                    if (recyclerView !=null){
                        try{
                            boolean scrolledToTop = !recyclerView.canScrollVertically(-1);
                            if (!scrolledToTop){
                                recyclerView.scrollToPosition(0);
                            }
                            refreshLayout.autoRefresh();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_micro_video_home;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        // Paging restarts inside the view model, and the result is delivered through
        // refreshResult.
        viewModel.refresh();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // This must run before initView, which calls viewModel.bindRecyclerView.
        viewModel = getViewModel(MicroVideoHomeVM.class);
    }

    @Override
    protected void initView() {
        recyclerView = findView(IdRes2.recycler_view);
        viewModel.bindRecyclerView(recyclerView);
        refreshLayout = findView(IdRes2.refresh_layout);
        placeholderView = findView(IdRes2.placeholder_view);

        // Two vertical columns with staggered item heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,  StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The item gap comes from the dp_6 dimension, converted to pixels by getDimension and
        // truncated to int.
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(),(int)getResources().getDimension(DimenRes.dp_6)));
        // The adapter starts with an empty ArrayList, so getData() is non-null when the first
        // result arrives.
        adapter = new MicroVideoHomeAapter(new ArrayList<>(),getActivity());
        recyclerView.setAdapter(adapter);

        initRefreshLayout();
        setRefreshEnabled(true);
        // Load-more starts off and is switched on only by a successful, non-empty refresh.
        setLoadMoreEnabled(false);
        setNoMoreDataText(ResourceUtils.getString(StringRes.no_more_data));
    }

    @Override
    protected void onViewReady(View view) {

    }

    private void retryLoad(View view) {
        // showLoading here is balanced by hideLoading in both result observers.
        showLoading();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

}
