/*
 * Shows one person's list of news items for one tab of a parent pager, grouped under sticky date
 * headers, with a delete action and inline video playback. onLazyLoad shows the loading
 * placeholder and asks the presenter to refresh. The presenter's refreshData and loadMoreData
 * results reach handleFirstPageResult and handleLoadMoreResult, which clear each item's gray flag,
 * pass the list through presenter.fillShowDates and fill the adapter. After every non-null
 * first-page result, the presenter's total count is posted on an event-bus key built from
 * parentHashCode, so the host can update this tab's title. A delete drops the row locally only
 * after the server answers with code 200.
 */
package com.lorleno.sports.qmty1.ui.personal.view.info;

import com.lorleno.sports.common.widget.sticky.SectionHeaderProvider;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseActivity;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.widget.sticky.StickyDecoration;
import com.lorleno.sports.micro_video.bean.Count;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.ui.community.bean.InfoPlayInfo;
import com.lorleno.sports.qmty1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.lorleno.sports.qmty1.ui.personal.adapter.info.InfoZoneFootprintAdapter;
import com.lorleno.sports.qmty1.ui.personal.vm.info.InfoZoneFootprintPresenter;
import com.lorleno.sports.qmty1.widget.LoadingDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.ApiCallback;

import app.core.prefs.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import org.json.JSONObject;

import resource.Resource;

import app.AppContextHolder;

import display.DensityUtils;

import like.LikeHelper;

import binder.RecyclerBinder;

import helper.VideoAutoPlayHelper;

public class InfoZoneFootprintFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private InfoZoneCollectionAdapter adapter;
    private CompositeDisposable requestHolder;

    /**
     * Tab position in the parent pager. It is sent back as the Count type, and the parent uses
     * that value to index its title list.
     */
    private int index;
    private String personId = "";
    /**
     * Hash of the hosting fragment. It is appended to the event key, so it must equal the value
     * the parent observes on, or count updates are never received.
     */
    private int parentHashCode;

    private InfoZoneFootprintPresenter presenter;
    private VideoAutoPlayHelper videoPlayer;
    private LoadingDialog2 loadingDialog;

    /**
     * The keys written here are read back under the same names in initParams, so a rename has to
     * change both places.
     */
    public static InfoZoneFootprintFragment newInstance(String personId, int index, int parentHashCode) {
        InfoZoneFootprintFragment fragment = new InfoZoneFootprintFragment();
        Bundle args = new Bundle();
        args.putString("personId", personId);
        args.putInt("index", index);
        args.putInt("parentHashCode", parentHashCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_info_zone_footprint;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean isLazyEnabled() {
        return true;
    }

    @Override
    protected void initParams() {
        super.initParams();
        presenter = createViewModel(InfoZoneFootprintPresenter.class);

        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString returns null when the key is absent, which replaces the "" default.
            personId = args.getString("personId");
            index = args.getInt("index");
            parentHashCode = args.getInt("parentHashCode");
        }
    }

    @Override
    protected void initViews() {
        // The dialog is configured here but only used by being handed to RecyclerBinder.bind at
        // the end of setupViews.
        loadingDialog = new LoadingDialog2(getActivity());
        loadingDialog.setText("+1");
        Drawable drawable = getResources().getDrawable(DrawableRes.ic_plus_one);
        loadingDialog.setIcon(drawable);
        placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findViewById(IdRes2.recycler_view);
        // personId is captured by the adapter at construction, so it must already have been read
        // from the arguments when initViews runs.
        adapter = new InfoZoneFootprintAdapter(getActivity(), new ArrayList<>(), personId);
        recyclerView.setAdapter(adapter);
        initRefreshLayout();

        // Pull-up paging is switched off after initRefreshLayout. As a result, pull-to-refresh is
        // the layout gesture that reaches the presenter.
        refreshLayout.setEnableLoadMore(false);
        // Date headers for the sticky section decoration
        SectionHeaderProvider headerProvider = new SectionHeaderProvider() {
            @Override
            public View getGroupView(int position) {
                View view = getLayoutInflater().inflate(LayoutRes.item_footprint_date_header, null, false);
                ((TextView)view.findViewById(IdRes2.tv_date)).setText(adapter.getData().get(position).getShowDateForm());
                return view;
            }

            @Override
            public String getGroupName(int position) {
                // The group name is the same date string shown in the header, so header text and
                // grouping key cannot disagree.
                return adapter.getData().get(position).getShowDateForm();
            }
        };
        // Header height is 30dp converted to pixels for the current screen density.
        StickyDecoration.attach(recyclerView, DensityUtils.dpToPx(getContext(), 30.0F), new LinearLayoutManager(getContext()), headerProvider);
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes.grey_f7));
    }

    @Override
    protected void onViewReady(View view) {
    }

    @Override
    protected void onLazyLoad() {
        showPlaceholderLoading();
        // The request is started before the video helper exists. Until this method runs,
        // videoPlayer stays null, which the null checks in the play listener, onDestroy and
        // updatePlayback guard against.
        presenter.refresh();
        videoPlayer = new VideoAutoPlayHelper(new InfoPlayInfo());
        videoPlayer.attach(getActivity(), recyclerView);
    }

    @Override
    protected void onLoadMoreRequest() {
        presenter.loadMore();
    }

    @Override
    protected void onRefreshRequest() {
        presenter.refresh();
    }

    @Override
    protected void setupViews() {
        // Created here and disposed in onDestroy.
        requestHolder = new CompositeDisposable();
        observeViewModel();
        setPageErrorRetryListener();

        adapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int position) {
                if (videoPlayer != null) {
                    videoPlayer.play(position);
                }
            }
        });

        adapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(InfoNews infoNews) {
                if (getActivity() instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) getActivity();
                    // The deleting text is shown only when the host is a BaseActivity. The
                    // callbacks dismiss it under the same check.
                    activity.showLoadingText(ResourceUtils.getString(StringRes.deleting));
                }
                presenter.removeFootprint(infoNews.getId(), new ApiCallback<String>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // 隐藏弹出框
                        try {
                            if (!getActivity().isFinishing()) {
                                if (getActivity() instanceof BaseActivity) {
                                    BaseActivity activity = (BaseActivity) getActivity();
                                    activity.dismissLoading();
                                    // An empty message falls back to the generic text. For
                                    // example, onFailed(-1, "") shows delete_failed.
                                    String showMsg = TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringRes.delete_failed) : errorMsg;
                                    showToast(showMsg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // The body is JSON and only "code" 200 counts as a deletion. Other
                            // codes go to onFailed with "msg". An empty body or a parse exception
                            // goes to onFailed(-1, ""), which shows the generic failure toast.
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject jsonObject = new JSONObject(data);
                                int code = jsonObject.optInt("code");
                                if (200 == code) {
                                    if (!getActivity().isFinishing()) {
                                        if (getActivity() instanceof BaseActivity) {
                                            BaseActivity activity = (BaseActivity) getActivity();
                                            activity.dismissLoading();
                                        }
                                        // List.remove(Object) drops the first element equal to
                                        // infoNews, and the whole list is then redrawn.
                                        adapter.getData().remove(infoNews);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Routes non-200 codes through this callback's own onFailed,
                                    // so there is one failure path. For example, code 500 with msg
                                    // "x" shows the toast "x".
                                    onFailed(code, jsonObject.optString("msg"));
                                }
                            } else {
                                onFailed(-1, "");
                            }
                        } catch (Exception e) {
                            // A malformed body makes the JSONObject constructor throw, and it
                            // lands here. It is reported the same way as an empty body.
                            e.printStackTrace();
                            onFailed(-1, "");
                        }
                    }
                });
            }
        });

        RecyclerBinder.bind(adapter, new LikeHelper(getContext()), loadingDialog);
    }

    private void observeViewModel() {
        // Both observers are bound to this fragment's lifecycle, so results that arrive after it
        // is destroyed are not delivered.
        presenter.refreshData.observe(this, this::handleFirstPageResult);
        presenter.loadMoreData.observe(this, this::handleLoadMoreResult);
    }

    private void setPageErrorRetryListener() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the start of onLazyLoad, but does not create another video helper.
                showPlaceholderLoading();
                presenter.refresh();
            }
        });
    }

    /**
     * Every call first ends the loading state, even when the result is null. Before fillShowDates,
     * each item's gray flag is cleared.
     */
    private void handleFirstPageResult(Resource result) {
        finishLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            final List<InfoNews> data = (List<InfoNews>)result.getData();
            if (data != null && data.size() > 0) {
                for(int index = 0, size = data.size(); index < size; index++) {
                    data.get(index).setGray(false);
                }
                List<InfoNews> tempData = presenter.fillShowDates(data);
                adapter.setNewData(tempData);
            } else {
                adapter.setNewData(new ArrayList<>());
            }
            // Emptiness is checked on the adapter's list after setNewData, not on the incoming
            // data.
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            setContentVisible(hasData);
            if (!hasData) {
                showEmpty(ResourceUtils.getString(StringRes.no_data));
            }
        } else {
            int code = result.getCode();
            // A failure with code Integer.MIN_VALUE is shown as the empty state, not as an error.
            if (code == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setContentVisible(false);
                showEmpty(ResourceUtils.getString(StringRes.no_data));
            } else {
                // Other failures show the error message only when the network is unavailable, and
                // in that case the current list is kept. With a network, they clear the list and
                // show the empty state.
                if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                    showErrorMessage(result.getMessage());
                } else {
                    adapter.setNewData(new ArrayList<>());
                    setContentVisible(false);
                    showEmpty(ResourceUtils.getString(StringRes.no_data));
                }
            }
        }
        // For example, with parentHashCode 12345 the key is "KEY_EVENT_INFO_ZONE_COUNT_12345".
        // Posting Count(total, 4) then rewrites the host's fifth title. The post runs on failures
        // too.
        String key = "KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode;
        LiveEventBus.get(key, Count.class).post(new Count(presenter.getTotalCount(), index));
    }

    /**
     * Pages are appended to the existing list, and replaceData is used only when the adapter has
     * no list. A failure with code Integer.MAX_VALUE calls refreshLayout.finishLoadMoreWithNoMoreData(). Any other failure
     * only ends the loading state.
     */
    private void handleLoadMoreResult(Resource result) {
        finishLoading();

        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            List<InfoNews> data = (List<InfoNews>)result.getData();
            if (data != null && data.size() > 0) {
                for(int index = 0, size = data.size(); index < size; index++) {
                    data.get(index).setGray(false);
                }

                List<InfoNews> tempData = presenter.fillShowDates(data);
                // replaceData is used only when the adapter has no list at all, so the first page
                // is never overwritten by a later page.
                if (adapter.getData() == null) {
                    adapter.replaceData(tempData);
                } else {
                    // Pages are appended in arrival order and the whole list is redrawn. A
                    // duplicate from the server would appear twice.
                    adapter.getData().addAll(tempData);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            int code = result.getCode();
            if (code == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void finishLoading() {
        // Both the refresh and the load-more indicators are ended, so either result handler can
        // call this whatever request finished.
        resetPlaceholder();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // requestHolder is null if setupViews never ran.
        if (requestHolder != null) {
            requestHolder.dispose();
        }
        if (videoPlayer != null) {
            // videoPlayer is null unless onLazyLoad ran.
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePlayback(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible does not resume playback. Only losing visibility has an effect.
        updatePlayback(isVisibleToUser);
    }

    private void updatePlayback(boolean isVisibleToUser) {
        // A true argument does nothing. Only a hidden or paused fragment pauses the player.
        if (videoPlayer != null && !isVisibleToUser) {
            videoPlayer.pause();
        }
    }
}
