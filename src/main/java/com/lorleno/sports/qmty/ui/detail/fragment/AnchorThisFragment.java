/*
 * Shows two anchor lists for one match, both filled from a single view-model fetch: a header grid
 * of anchors for this match and a two-column grid of anchors from other matches. initViewModel
 * reads the match id, initView builds the grid and header, and initListeners wires clicks and
 * observers. The view model's result LiveData then sets the title, visibility, padding and both
 * adapters. Refetches come from the retry button, loadData, refreshData, later resumes, a
 * refresh-rate event and status events for this match. Header items either start playback or
 * toggle an appointment, and an appointment needs a logged-in user.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.anchor.MatchAnchorGroup;
import com.lorleno.sports.anchor.MatchLiveAnchor;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.AppointmentDialog;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.im.entity.PsStatus;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.qmty.ui.detail.adapter.AnchorThisHeadAdapter;
import com.lorleno.sports.qmty.ui.detail.vm.AnchorThisVM;
import com.lorleno.sports.qmty1.data.LiveVideoParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.HapticFeedback;

import app.core.prefs.DebouncedClickListener;

import event.RefreshRateEvent;

import callback.HttpCallback;

import navigation.LiveRoomNavigator;

import router.ArouterHelper;

import java.util.List;

import resource.Resource;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

import anchor.AnchorDetailApi;

/**
 * Registered under this route path so the fragment can be created through the router as well as
 * through newInstance.
 */
@Route(path = "/SCORE/AnchorThisFragment")
public class AnchorThisFragment extends BaseRefreshFragment {
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<AnchorInfo, BaseViewHolder> adapter;
    /**
     * 本场直播
     */
    private AnchorThisVM viewModel;
    private int liveId;
    /**
     * Only the value 1 matters: it makes readArguments re-read the match id from a string
     * argument.
     */
    private int isEsport = 0;//是否为电竞
    /**
     * Set only by refreshData, so onResume refetches only after at least one refreshData call.
     */
    private boolean loaded;
    /**
     * 首次 onResume 时不刷新
     */
    private boolean firstResume = true;
    private String anchorId;
    /**
     * 嵌入的列表
     */
    private View headerView;
    private View otherMatchLayout;
    private RecyclerView headRecyclerView;
    private TextView titleView;
    private TextView expandView;
    private AnchorThisHeadAdapter headAdapter;
    /**
     * Full header list from the last successful result; updateList may show only a prefix of it.
     */
    private List<MatchLiveAnchor> matchList;
    /**
     * While true the header shows at most the first five items. It starts true, so the first
     * display is truncated.
     */
    private boolean expanded = true;

    /**
     * Shared by the four sport status channels. It reacts only to events whose match id equals
     * liveId and whose status is 3 or 4. It waits 1000 ms and refreshes only if the activity is
     * still alive, because the posted runnable can run after the screen has closed.
     */
    private Observer statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus o) {
            if (o != null && liveId == o.getMatchId()) {
                if ((o.getStatus() == 4 || o.getStatus() == 3)) {
                    if (recyclerView != null) {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    refreshData();
                                }
                            }
                        }, 1000);
                    }
                }
            }
        }
    };

    /**
     * A logged-in user gets a loading dialog and the request. Otherwise a dialog offers login,
     * started with request code 3000. No refetch follows the login here.
     */
    private void handleAppoint(View view, MatchLiveAnchor anchor) {
        if (isLoggedIn()) {
            showLoadingDialog();
            appoint(view, anchor);
        } else {
            AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setListener(new AppointmentDialog.OnActionListener() {
                @Override
                public void onLoginClick() {
                    dialog.dismiss();
                    ArouterHelper.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .navigation(getActivity(), 3000);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * LIVE_ID is read as an int first. For e-sports (flag 1) it is re-parsed from a string with
     * default "0"; if parsing fails, liveId keeps the int value. newInstance stores an int and no
     * e-sports flag, so it always takes the int path.
     */
    private void readArguments() {
        Bundle arg = getArguments();
        if (arg != null) {
            liveId = arg.getInt("LIVE_ID");
            isEsport = arg.getInt("LIVE_MATCH_IS_ESPORT", 0);
            if (isEsport == 1) {
                try {
                    liveId = Integer.parseInt(arg.getString("LIVE_ID", "0"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            anchorId = arg.getString("anchorId");
        }
    }

    /**
     * Needs adapter to exist already, because the header is attached to it at the end. initView
     * therefore creates the adapter before calling this. The recyclerView is passed only for
     * layout params and is not attached.
     */
    private void initHeader() {
        headerView = LayoutInflater.from(getActivity()).inflate(LayoutRes.header_anchor_this, recyclerView, false);
        headRecyclerView = headerView.findViewById(IdRes2.rv_head);
        titleView = headerView.findViewById(IdRes2.tv_title);
        expandView = headerView.findViewById(IdRes2.tv_expand);
        expandView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                expanded = !expanded;
                if (expanded) {
                    expandView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.ic_expand, 0);
                    expandView.setText("全部");
                } else {
                    expandView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.ic_collapse, 0);
                    expandView.setText("收起");
                }
                updateList();
            }
        });
        otherMatchLayout = headerView.findViewById(IdRes2.layout_other_match);
        headAdapter = new AnchorThisHeadAdapter();
        headRecyclerView.setAdapter(headAdapter);
        adapter.addHeaderView(headerView);
    }

    private boolean isLoggedIn() {
        return UserManager.getUserInfo() != null;
    }

    /**
     * Only the action button is handled. When the header's match status is "3" the item is played;
     * any other status toggles its appointment.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MatchLiveAnchor anchor = (MatchLiveAnchor) adapter.getData().get(position);
        if (view.getId() == IdRes2.btn_action) {
            HapticFeedback.INSTANCE.vibrate();
            String status = headAdapter.getMatchStatus();
            if ("3".equals(status)) {//播放
                playLive(headAdapter.getItem(position));
            } else {//预约
                handleAppoint(view, anchor);
            }
        }
    }

    public static AnchorThisFragment newInstance(int id, String anchorId) {
        Bundle bundle = new Bundle();
        bundle.putInt("LIVE_ID", id);
        bundle.putString("anchorId", anchorId);
        AnchorThisFragment fragment = new AnchorThisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void loadData() {
        // Uses the id and e-sports flag prepared by readArguments; results arrive through
        // resultLiveData, not through a return value.
        viewModel.fetchDetail(liveId, isEsport);
    }



    /**
     * Lookup errors are swallowed and leave item null, so a bad position does nothing. On success
     * it opens the anchor's live room and finishes the hosting activity.
     */
    private void enterLive(int position) {
        MatchLiveAnchor item = null;
        try {
            item = headAdapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item != null) {
            LiveRoomNavigator.openLive(getActivity(), new LiveParams(item.getAnchorId()));
            getActivity().finish();
        }
    }

    /**
     * If reading the play address throws, for example because it is missing, the URL falls back to
     * an empty string and navigation still happens.
     */
    private void playLive(MatchLiveAnchor anchor) {
        String playUrl;
        try {
            playUrl = anchor.getPlayAddr().getCanPlayUrl();
        } catch (Exception e) {
            e.printStackTrace();
            playUrl = "";
        }
        LiveVideoParams params = new LiveVideoParams();
        params.setAnchorId(anchor.getAnchorId());
        params.setUserId(anchor.getUserId());
        params.setPlayUrl(playUrl);
        params.setTitle(anchor.getLiveTitle());
        params.setThumbUrl(anchor.getScreenShotUrl());
        params.setRecordId(anchor.getRecordId());

        ArouterHelper.getInstance()
                .build("/LIVE/LiveVideoActivity")
                .withSerializable("params", params)
                .navigation(getActivity());
    }

    /**
     * isAppointed is captured before the request: true asks the server to cancel, false to book.
     * On success the local flag is flipped and the header is redrawn instead of refetched. Both
     * callbacks re-enable the button and close the loading dialog.
     */
    private void appoint(View view, MatchLiveAnchor anchor) {
        final boolean isAppointed = anchor.isUserIsAppointment();
        viewModel.requestAppoint(
                isAppointed, //取消当前预约
                String.valueOf(liveId),
                anchor.getAnchorId(),
                new HttpCallback<String>(this) {
                    @Override
                    public void onSuccess(String message) {
                        dismissLoadingDialog();
                        view.setEnabled(true);
                        showToast(isAppointed ? "取消成功" : "预约成功");
                        anchor.setUserIsAppointment(!isAppointed);
                        headAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        dismissLoadingDialog();
                        view.setEnabled(true);
                        // A server message wins; only an empty one falls back to the default
                        // failure text for the attempted action.
                        showToast(TextUtils.isEmpty(message) ? (isAppointed ? "取消失败" : "预约失败") : message);
                    }
                });
    }

    /**
     * Example: with 8 matches while expanded, the first 5 are shown and the toggle is visible.
     * With 3 matches all are shown and the toggle is INVISIBLE, so it still keeps its space.
     * Collapsed, the whole list is shown.
     */
    private void updateList() {
        if (matchList == null) {
            return;
        }
        if (expanded) {
            if (matchList.size() > 5) {
                headAdapter.setNewData(matchList.subList(0, 5));
            } else {
                headAdapter.setNewData(matchList);
            }
        } else {
            headAdapter.setNewData(matchList);
        }

        if (matchList != null && matchList.size() > 5) {
            expandView.setVisibility(View.VISIBLE);
        } else {
            expandView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListeners() {
        // Retry shows the loading state and fetches again with the same id and flag.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                viewModel.fetchDetail(liveId, isEsport);
            }
        });
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                enterLive(position);
            }
        });
        headAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // Opening another match's anchor also finishes the hosting activity, so this screen is
        // left.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnchorInfo item = null;
                try {
                    item = (AnchorInfo) adapter.getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (item != null) {
                    LiveRoomNavigator.openLive(getActivity(), new LiveParams(item.getAnchorId()));
                    getActivity().finish();
                }
            }
        });

        // The spinner, loading view and dialog are cleared before the success check, so they close
        // on both success and error.
        viewModel.resultLiveData.observe(this, new Observer<Resource<MatchAnchorGroup>>() {
            @Override
            public void onChanged(Resource<MatchAnchorGroup> result) {
                getRefreshLayout().finishLoadMore();
                hideLoading();
                dismissLoadingDialog();
                if (result.isSuccess()) {
                    MatchAnchorGroup data = result.getData();
                    matchList = data.getMatchList();
                    List<AnchorInfo> list = data.getOtherMatchList();
                    String status = data.getMatchStatus();

                    // Status "3" selects the live title; every other status, null included,
                    // selects the appointment title.
                    if ("3".equals(status)) {
                        titleView.setText(ResourceUtils.getString(StringIds.title_live_anchor));
                    } else {
                        titleView.setText(ResourceUtils.getString(StringIds.title_appointment_anchor));
                    }
                    if (matchList.isEmpty()) {
                        headerView.setVisibility(View.GONE);
                    } else {
                        headerView.setVisibility(View.VISIBLE);
                    }
                    if (list.isEmpty()) {
                        otherMatchLayout.setVisibility(View.GONE);
                    } else {
                        otherMatchLayout.setVisibility(View.VISIBLE);
                    }
                    // Both lists empty shows the empty placeholder; the adapters are still given
                    // the empty lists below.
                    if (matchList.isEmpty() && list.isEmpty()) {
                        showEmpty(ResourceUtils.getString(StringIds.empty_anchor));
                    }
                    // Adds 8dp of top padding only when the header is hidden but other matches are
                    // shown.
                    if (matchList.isEmpty() && !list.isEmpty()) {
                        recyclerView.setPadding(0, (int) ResourceUtils.getDimension(DimenRes.dp_8), 0, 0);
                    } else {
                        recyclerView.setPadding(0, 0, 0, 0);
                    }
                    // The status is set before updateList rebinds, so item views render with the
                    // new status.
                    headAdapter.setMatchStatus(status);
                    updateList();
                    adapter.setNewData(list);
                } else {
                    showError(result.getMessage());
                }
            }
        });
        // The same observer listens on four sport channels; its match-id check filters events for
        // other matches.
        LiveEventBus.get("status_football_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("status_tennisball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("status_baseball_single", PsStatus.class).observe(this, statusObserver);

        // Refetches on every such event, but only while this fragment is resumed.
        LiveEventBus.get("KEY_REFRESH_RATE_180S", RefreshRateEvent.class).observe(this, new Observer<RefreshRateEvent>() {
            @Override
            public void onChanged(RefreshRateEvent event) {
                if (isResumed() && viewModel != null) {
                    viewModel.fetchDetail(liveId, isEsport);
                }
            }
        });


    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void onLayoutViewCreated(View view) {
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_anchor_this;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }



    /**
     * Marks data as loaded so later resumes refetch.
     */
    @Override
    protected void refreshData() {
        showLoading();
        viewModel.fetchDetail(liveId, isEsport);
        loaded = true;
    }

    /**
     * Arguments are read here, so liveId is ready before any fetch.
     */
    @Override
    public void initViewModel() {
        viewModel = getViewModel(AnchorThisVM.class);
        readArguments();
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        // Two columns apply to the other-match grid; the header view is added to this same list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        initRefreshLayout();
        // The adapter comes from the service registered at "/LIVE/anchor_detail" and must exist
        // before initHeader runs.
        adapter = ((AnchorDetailApi) ArouterHelper.getInstance().build("/LIVE/anchor_detail").navigation()).createAdapter();
        recyclerView.setAdapter(adapter);
        initHeader();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        showLoading();
    }

    /**
     * The first resume is skipped. Later resumes refetch only if refreshData has run, so a lazily
     * loaded page that never loaded stays idle.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            return;
        }
        if (loaded) {
            viewModel.fetchDetail(liveId, isEsport);
        }
    }
}
