/*
 * Runs a home-screen page of recommended anchors: a header RecyclerView fed from the recommend
 * list (banners, specials, hot matches) sits above a list of anchors. AnchorRecommendVM supplies
 * recommendList, anchorData and randomAnchor. BaseAnchorRecommendVM is given that recommend list
 * as its source, and its anchor list also refills the anchors. The anchors list backs
 * anchorsAdapter, so every update clears and refills it in place and then notifies the adapter.
 * LiveEventBus messages trigger reloads, a batched merge of pushed anchors and appointment-state
 * sync. Booking a match while logged out is parked in pendingMatch/pendingView until the login
 * event arrives.
 */
package com.lorleno.sports.main.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.anchor.RandomAnchorInfo;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.data.live.data.entity.Anchor;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorSpecial;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorTodayHotGroup;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.baselib.widget.AppointmentDialog;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.main.anchor.adapter.AnchorsAdapter;
import com.lorleno.sports.main.home.vm.AnchorRecommendVM;
import com.lorleno.sports.main.home.vm.BaseAnchorRecommendVM;
import com.lorleno.sports.main.ui.activity.ChannelFeedActivity;
import com.lorleno.sports.main.ui.adapter.AnchorHeadAdapter;
import com.lorleno.sports.main.ui.fragment.BaseAnchorFragment;
import com.lorleno.sports.main.widget.AnchorRegisterDialog;
import com.lorleno.sports.qmty1.data.LiveVideoParams;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import match.LeagueUtils;

import router.ArouterHelper;

import g9.IconUtils;

import gd.LoadingState;

import app.core.prefs.BannerRouter;
import app.core.prefs.CollectionUtils2;
import app.core.prefs.MmkvUtils;
import app.core.prefs.StringUtils;

import adapter.ItemClickListener;

import app.common.HapticFeedback;

import callback.HttpCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import skin.ResourceUtils;

import event.RefreshRateEvent;

import resource.Resource;

import navigation.LiveRoomNavigator;

import uc.ColorIds;
import uc.DimenRes;
import uc.DrawableRes2;
import uc.IdRes2;
import uc.LayoutIds;

/**
 * recyclerView, refreshLayout, placeholderView, handler and needRefresh are not declared here, so
 * they come from BaseAnchorFragment's class chain, along with the loading, empty and error
 * helpers.
 */
public class AnchorRecommendFragment extends BaseAnchorFragment {

    private BaseAnchorRecommendVM baseRecommendVM;
    private AnchorRecommendVM recommendVM;

    private AnchorHeadAdapter headAdapter;
    private AnchorsAdapter anchorsAdapter;
    /**
     * This is the same list instance handed to anchorsAdapter, so code changes it with
     * clear/addAll and never reassigns it; a new list would no longer reach the adapter.
     */
    private List<AnchorInfo> anchors;

    private RecyclerView headRecycler;
    private RecyclerView rookieRecycler;
    private ViewGroup hotMatchContainer;

    private View rookieSection;
    private AnchorsAdapter rookieAdapter;
    /**
     * Holds the id of the first anchor in the latest today-hot group, which is also posted on
     * KEY_MATCH_HOTS_ANCHOR; it stays empty until such a group arrives.
     */
    private String hotAnchorId = "";

    @Override
    public void initViewModels() {
        // recommendVM must be obtained first because the base model is handed its recommendList as
        // the source right after.
        recommendVM = getViewModel(AnchorRecommendVM.class);
        baseRecommendVM = getViewModel(BaseAnchorRecommendVM.class);
        baseRecommendVM.attach(this);
        baseRecommendVM.setRecommendSource(recommendVM.recommendList);
    }

    @Override
    protected void initViews() {
        super.initViews();

        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreText("暂无更多内容");

        // Top padding is 16dp converted to pixels; bottom padding comes from the dp_12 dimension
        // resource.
        recyclerView.setPadding(0, CollectionUtils2.dp2px(16), 0, (int)getResources().getDimension(DimenRes.dp_12));

        anchors = new ArrayList<>();
        anchorsAdapter = new AnchorsAdapter(anchors);
        anchorsAdapter.setHasStableIds(true);

        // Inflated against recyclerView with attachToRoot false so layout params resolve; the view
        // is attached later as the adapter header.
        View headerView = LayoutInflater.from(getActivity()).inflate(LayoutIds.layout_new_header, recyclerView, false);
        headRecycler = headerView.findViewById(IdRes2.rv_head);
        rookieRecycler = headerView.findViewById(IdRes2.rv_rookie);
        hotMatchContainer = headerView.findViewById(IdRes2.hot_match_container);
        ((TextView) headerView.findViewById(IdRes2.tv_title)).getPaint().setFakeBoldText(true);

        headRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        headAdapter = new AnchorHeadAdapter();
        headRecycler.setAdapter(headAdapter);

        rookieSection = headerView.findViewById(IdRes2.layout_rookie_title);
        TextView rookieTitle = rookieSection.findViewById(IdRes2.tv_title);
        View rookieMore = rookieSection.findViewById(IdRes2.tv_more);
        ImageView rookieIcon = rookieSection.findViewById(IdRes2.iv_icon);
        // Rookie anchors use a two-column grid, unlike the vertical list used for the head
        // section.
        rookieRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rookieAdapter = new AnchorsAdapter(new ArrayList<>());
        rookieRecycler.setAdapter(rookieAdapter);
        rookieTitle.setText("新秀主播");
        rookieMore.setVisibility(View.VISIBLE);
        rookieIcon.setImageResource(IconUtils.getIconRes("14"));
        // Passing 0 removes any background so only the icon drawable shows.
        rookieIcon.setBackgroundResource(0);
        rookieMore.setOnClickListener(v -> onRookieMoreClick(v));
        rookieAdapter.setOnItemClickListener((adapter, v, position) -> onRookieItemClick(adapter, v, position));

        // The header is set before the adapter is attached so the first layout already includes
        // it.
        anchorsAdapter.setHeaderView(headerView);
        recyclerView.setAdapter(anchorsAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads without the loading overlay, because the refresh header
                // already shows progress.
                loadData(false);
            }
        });
        refreshLayout.setEnableLoadMore(false);
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error page's retry does show the overlay, since the list area is not visible
                // then.
                loadData(true);
            }
        });
        // The first load starts here; initData then separately asks for anchor data.
        loadData(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // The periodicRefresh runnable repeats this same call later, once the anchorData observer
        // schedules it.
        recommendVM.refreshAnchor();
    }

    @Override
    protected void onVisible() {
        // Clearing paused here lets the next anchorData result schedule the five-minute refresh
        // again, which onPause had cancelled.
        paused = false;
        recommendVM.refreshAnchor();
        if (needRefresh) {
            loadData(false);
        }
        // needRefresh is consumed once, so a later onVisible does not reload again unless
        // something sets it anew.
        needRefresh = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping a parked booking keeps the fragment from holding a button view after destroy.
        pendingView = null;
        pendingMatch = null;
    }

    private void loadData(boolean isShowLoading) {
        // The shared LoadingState check stops a second loading indicator from being shown over one
        // already up.
        if(isShowLoading && !LoadingState.getInstance().isShowing()) {
            showLoading();
        }
        baseRecommendVM.refresh();
    }

    public static AnchorRecommendFragment newInstance() {
        return new AnchorRecommendFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The paused flag stops the anchorData observer from rescheduling, and removing the
        // callback stops a pending tick.
        paused = true;
        handler.removeCallbacks(periodicRefresh);
    }

    private boolean paused =  false;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Collects anchors pushed over the IM bus between merges; delayedRefresh empties it after each
     * merge.
     */
    List<AnchorInfo> pendingAnchors = new ArrayList<>();
    /**
     * Allows only one delayed merge to be queued at a time; pushes that arrive while it is set are
     * only appended.
     */
    private boolean refreshScheduled;
    // Merges anchors received in the meantime into the list in one batch
    Runnable delayedRefresh = new Runnable() {
        @Override
        public void run() {
            // The adapter data is copied before anchors is cleared because
            // BaseQuickAdapter.getData returns that same backing list; without the copy the merge
            // would see an empty current list.
            if (recommendVM != null && anchorsAdapter != null) {
                List<AnchorInfo> currentData = new ArrayList<>(anchorsAdapter.getData());
                anchors.clear();
                List<AnchorInfo> mergedList = recommendVM.mergeAnchors(currentData, pendingAnchors);
                anchors.addAll(mergedList);
                pendingAnchors.clear();
                anchorsAdapter.notifyDataSetChanged();
                updateEmptyState();
            }
            // Reset outside the null check so later pushes can schedule a merge even if this run
            // did nothing.
            refreshScheduled = false;
        }
    };

    /**
     * Shows hotMatchContainer only when the anchor adapter holds at least one item, and hides the
     * loading overlay in that case; an empty list leaves the overlay as it was.
     */
    private void updateEmptyState() {
        // Returns early when called before initViews has built the adapter and header.
        if (anchorsAdapter == null || hotMatchContainer == null) {
            return;
        }
        boolean hasMatchData = anchorsAdapter.getData() != null && !anchorsAdapter.getData().isEmpty();
        hotMatchContainer.setVisibility(hasMatchData ? View.VISIBLE : View.GONE);
        if (hasMatchData) {
            hideLoading();
        }
    }

    /**
     * Set when a logged-out user confirms booking; used by onAppointmentLoginSuccess and cleared
     * by requestAppointment or onDestroy.
     */
    private AnchorHotMatch pendingMatch = null;
    private View pendingView = null;

    /**
     * A logged-in user books straight away; otherwise a dialog is shown, and only confirming parks
     * the match and view before opening login.
     */
    private void handleAppointmentClick(AnchorHotMatch match, View view) {
        if(isLoggedIn()) {
            requestAppointment(view, match);
        } else {
            AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setListener(new AppointmentDialog.AppointmentListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    pendingMatch = match;
                    pendingView = view;
                    navigateToLogin();
                }
                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void navigateToLogin() {
        // Opens login with the appointment flag; the parked booking resumes when
        // KEY_APPOINTMENT_LOGIN_SUCCESS is observed, not through this navigation call.
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                .withBoolean("appointment", true)
                .navigation(getActivity(), 3000);
    }

    private boolean isLoggedIn() {
        // Login state is judged only by whether UserManager holds user info.
        return UserManager.getUserInfo() != null;
    }

    private void openMatchDetail(AnchorHotMatch match) {
        if (match != null) {
            // Match id and sport type are strings here and are parsed to ints before the detail
            // dialog opens; a null match does nothing.
            DialogHelper.showMatchDetail(getActivity(), NumberUtils.parseInt(match.getMatchId()), NumberUtils.parseInt(match.getSportType()), "直播");
        }
    }


    /**
     * Reposted by the anchorData observer, so each anchor refresh schedules the next one while the
     * page is not paused.
     */
    private final Runnable periodicRefresh = new Runnable() {
        @Override
        public void run() {
            recommendVM.refreshAnchor();
        }
    };

    @Override
    protected void bindListeners() {
        super.bindListeners();

        anchorsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The instanceof check skips positions whose item is null or not an AnchorInfo.
                Object data = adapter.getItem(position);
                if (data instanceof AnchorInfo) {
                    AnchorInfo anchor = (AnchorInfo) data;
                    openLiveRoom(anchor);
                }
            }
        });

        headAdapter.setOnBannerClickListener(new ItemClickListener<CommonBannerInfo>() {
            @Override
            public void bind(CommonBannerInfo t, int position) {
                BannerRouter.handleBannerClick(getActivity(), t);
            }
        });

        headAdapter.setSpecailListener(new ItemClickListener<AnchorSpecial>() {
            @Override
            public void bind(AnchorSpecial t, int position) {
                // Type "1" opens an anchor's live room, "2" follows a match and "3" opens news;
                // any other type is ignored.
                String type = t.getType();
                switch (type) {
                    case "1":
                        // The risk flag defaults to true when unset; the code passes 1 only when
                        // the stored flag is false, so an unset flag gives 0.
                        openAnchorLive(t.getAnchorId(), !MmkvUtils.getBoolean("riskFlag", true) ? 1 : 0);
                        break;
                    case "2":
                        submitFollow(t.getMatchId(), String.valueOf(t.getMatchType()));
                        break;
                    case "3":
                        // newsType "1" and "2" route to two ARouter pages by news id, "3" opens
                        // the special's URL in WebActivity, and other values do nothing;
                        // exceptions are logged and swallowed.
                        try {
                            String newsType = t.getNewsType();
                            if("1".equals(newsType)) {
                                openNews("/INFORMATION/InformationDetailActivity", t.getNewsId());
                            }else if("2".equals(newsType)) {
                                openNews("/INFORMATION/UMyPubActivity", t.getNewsId());
                            }else if("3".equals(newsType)) {
                                WebActivity.startWebActivity(getContext(), t.getUrl(), "详情", true, 1);
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        headAdapter.setHotMatchListener(new ItemClickListener<AnchorHotMatch>() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the subscribe text view are handled here; other child views fall
                // through and nothing happens.
                if (IdRes2.subscribe_text == view.getId()) {
                    Object data = adapter.getData().get(position);
                    if (data instanceof AnchorHotMatch) {
                        AnchorHotMatch match = (AnchorHotMatch) data;
                        boolean isAppointed = match.isUserIsAppointment();
                        // Status "1" with no existing appointment and the button still showing the
                        // unbooked label starts a booking and stops. Every other case is forwarded
                        // to the adapter's own item click listener.
                        if ("1".equals(match.getStatus())) {
                            if (!isAppointed) {
                                if ("预约".equals(((TextView) view).getText().toString())) {
                                    HapticFeedback.INSTANCE.vibrate();
                                    handleAppointmentClick(match, view);
                                    return;
                                }
                            }
                            if (adapter.getOnItemClickListener() != null) {
                                adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                            }
                        } else {
                            if (adapter.getOnItemClickListener() != null) {
                                adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                            }
                        }
                    }
                }
            }

            @Override
            public void bind(AnchorHotMatch t, int position) {
                // A plain row tap opens the match detail dialog.
                openMatchDetail(t);
            }
        });

        recommendVM.anchorData.observe(this, new Observer<Resource<Anchor>>() {
            @Override
            public void onChanged(Resource<Anchor> resource) {
                // The timer is rescheduled on every emission, null included, unless paused.
                // Removing first keeps at most one pending; 5 * 60 * 1000 = 300000 ms, five
                // minutes.
                if (!paused) {
                    handler.removeCallbacks(periodicRefresh);
                    handler.postDelayed(periodicRefresh, 5 * 60 * 1000);
                }
                if (resource == null) {
                    return;
                }
                if (resource.isSuccess()) {
                    List<AnchorInfo> rookieList = resource.getData().getRookieMatch();
                    if (rookieList != null) {
                        rookieList.isEmpty();
                    }
                    // The rookie section stays hidden
                    rookieSection.setVisibility(View.GONE);
                    // On success the rookie grid is hidden together with its title, whatever the
                    // rookie list holds.
                    rookieRecycler.setVisibility(View.GONE);
                }
            }
        });

        recommendVM.recommendList.observe(this, new Observer<Resource<List<MultiItemEntity>>>() {
            @Override
            public void onChanged(Resource<List<MultiItemEntity>> listResource) {
                // Refresh, load-more and loading indicators are stopped before the null check so
                // they end on every emission.
                hideLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishLoading();
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    List<MultiItemEntity> data = listResource.getData();
                    AnchorTodayHotGroup todayHotGroup = null;
                    // Today-hot groups are taken out of the header data through the iterator,
                    // which avoids ConcurrentModificationException. If there are several, all are
                    // removed and the last one found is used.
                    Iterator<MultiItemEntity> iterator = data.iterator();
                    while (iterator.hasNext()) {
                        MultiItemEntity d = iterator.next();
                        if (d instanceof AnchorTodayHotGroup) {
                            todayHotGroup = (AnchorTodayHotGroup) d;
                            iterator.remove();
                        }
                    }
                    // The header receives the list with the today-hot items already removed, so
                    // the same list object is changed in place.
                    headAdapter.setNewData(data);
                    if (todayHotGroup != null) {
                        anchors.clear();
                        anchors.addAll(todayHotGroup.getHotAnchors());
                        anchorsAdapter.notifyDataSetChanged();
                        try {
                            // get(0) on an empty anchor list throws; the catch logs it and leaves
                            // hotAnchorId as it was.
                            AnchorInfo anchorInfo = todayHotGroup.getHotAnchors().get(0);
                            hotAnchorId = anchorInfo.getAnchorId();
                            LiveEventBus.get("KEY_MATCH_HOTS_ANCHOR", String.class).post(hotAnchorId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // && binds tighter than ||, so there is data when header items remain or the
                    // group has a non-empty anchor list. With no header items and a group of zero
                    // anchors the result is false and the empty page is shown.
                    boolean hasSpecialData = !data.isEmpty()
                            || todayHotGroup != null && todayHotGroup.getHotAnchors() != null
                            && !todayHotGroup.getHotAnchors().isEmpty();
                    if (!hasSpecialData) {
                        showEmpty("暂无数据");
                    }
                    updateEmptyState();
                } else {
                    // A failed load clears the anchor list as well as showing the error page.
                    anchors.clear();
                    anchorsAdapter.notifyDataSetChanged();
                    showError("网络出小差，连接失败～");
                }
            }
        });

        baseRecommendVM.getAnchorList().observe(this, new Observer<Resource<List<AnchorInfo>>>() {
            @Override
            public void onChanged(Resource<List<AnchorInfo>> anchorInfoList) {
                hideLoading();
                if (anchorInfoList == null) {
                    return;
                }
                // A successful base-model result replaces the whole anchor list; a failure keeps
                // whatever is shown.
                if (anchorInfoList.isSuccess()) {
                    anchors.clear();
                    anchors.addAll(anchorInfoList.getData());
                    anchorsAdapter.notifyDataSetChanged();
                    updateEmptyState();
                }
            }
        });

        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                try {
                    intent.getBooleanExtra("key_appointment_match_state", false);
                    // This fragment posts this same event after its own booking, so it also syncs
                    // the header after local changes.
                    String matchId = intent.getStringExtra("key_appointment_match_id");
                    if (!TextUtils.isEmpty(matchId)) {
                        List<MultiItemEntity> data = headAdapter.getData();
                        if (data != null && !data.isEmpty()) {
                            for (MultiItemEntity item : data) {
                                // Items of type 13 are cast to AnchorHotMatchGroup, and their
                                // matches are synced with LeagueUtils' appointment store before
                                // the header is redrawn.
                                if (item != null && item.getItemType() == 13) {
                                    LeagueUtils.syncAppointments(((AnchorHotMatchGroup) item).getHotMatchs());
                                    headAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).observe(this, new Observer<AnchorInfo>() {
            @Override
            public void onChanged(AnchorInfo anchorInfo) {
                if (anchorInfo != null) {
                    // Batching example: pushes at 0 s, 0.5 s and 1.5 s. The first schedules a
                    // merge for 2 s and the other two are only appended, so all three land in one
                    // notify. With no handler nothing is scheduled and the anchors wait for a
                    // later push.
                    pendingAnchors.add(anchorInfo);
                    if (recommendVM != null && handler != null && !refreshScheduled) {
                        handler.removeCallbacks(delayedRefresh);
                        handler.postDelayed(delayedRefresh, 2000);
                        refreshScheduled = true;
                    }
                }
            }
        });

        LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshRateEvent.class).observe(this, new Observer<RefreshRateEvent>() {
            @Override
            public void onChanged(RefreshRateEvent refreshRateEvent) {
                // The 30-second refresh event is ignored unless the fragment is resumed.
                if (isResumed()) {
                    baseRecommendVM.refreshAnchors();
                }
            }
        });

        LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (refresh) {
                    baseRecommendVM.refreshAnchors();
                }
            }
        });

        recommendVM.randomAnchor.observe(this, new Observer<Resource<RandomAnchorInfo>>() {
            @Override
            public void onChanged(Resource<RandomAnchorInfo> randomAnchorInfoResource) {
                if (randomAnchorInfoResource != null) {
                    if (randomAnchorInfoResource.isSuccess()) {
                        RandomAnchorInfo randomAnchorInfo = randomAnchorInfoResource.getData();
                        if (randomAnchorInfo != null) {
                            // A finishing or detached activity gets no dialog.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            AnchorRegisterDialog dialog = new AnchorRegisterDialog(getActivity());
                            dialog.show();
                            dialog.setListener(new AnchorRegisterDialog.AnchorRegisterListener() {
                                @Override
                                public void onConfirm() {
                                    // Dismiss failures are caught and logged so the navigation
                                    // below still runs.
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // isLive "1" opens the live room. Otherwise a LiveVideoParams
                                    // is filled from the record fields and opened in
                                    // ChannelFeedActivity, with the play URL set only when
                                    // present.
                                    if ("1".equals(randomAnchorInfo.getIsLive())) {
                                        LiveRoomNavigator.open(getActivity(), new LiveParams(randomAnchorInfo.getAnchorId()));
                                    } else {
                                        LiveVideoParams params = new LiveVideoParams();
                                        params.setAnchorId(randomAnchorInfo.getAnchorId());
                                        params.setUserId(randomAnchorInfo.getUserId());
                                        params.setTitle(randomAnchorInfo.getTitle());
                                        params.setThumbUrl(randomAnchorInfo.getThumbUrl());
                                        params.setRecordId(randomAnchorInfo.getRecordId());
                                        params.setLeagueId(randomAnchorInfo.getLeagueId());
                                        if (randomAnchorInfo.getPlayUrl() != null) {
                                            params.setPlayUrl(randomAnchorInfo.getPlayUrl().getCanPlayUrl());
                                        }
                                        ChannelFeedActivity.start(getActivity(), params);
                                    }
                                }
                                @Override
                                public void cancel() {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
        AnchorRecommendFragment fragment = this;
        // The remaining bus keys hand off to the private handlers below through the captured
        // fragment reference.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).observe(this, event -> fragment.onRefreshScore(event));
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> fragment.onUserLoginSuccess(userInfo));
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEvent -> fragment.onUserLogout(logoutEvent));
        LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).observe(this, intent -> fragment.onAppointmentLoginSuccess(intent));
        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).observe(this, dynamicId -> fragment.onAppointmentChanged(dynamicId));
        LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (refresh) {
                    baseRecommendVM.refreshAnchors();
                }
            }
        });
        LiveEventBus.get("KEY_HOME_BANNER", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Banner refresh requests are ignored unless the fragment is resumed.
                if (isResumed()) {
                    baseRecommendVM.refreshBanner();
                }
            }
        });
    }

    private void onRefreshScore(RefreshRateEvent event) {
        // Each score tick rebinds the header rows; it is skipped while the header is empty.
        if (headAdapter != null && !headAdapter.getData().isEmpty()) {
            headAdapter.notifyDataSetChanged();
        }
    }

    private void onUserLoginSuccess(UserInfo userInfo) {
        // Login and logout both reload the content quietly, without the overlay.
        loadData(false);
    }

    private void onUserLogout(LogoutEvent event) {
        loadData(false);
    }

    private void onAppointmentLoginSuccess(Intent intent) {
        // Resumes the booking parked by handleAppointmentClick; with nothing parked this does
        // nothing.
        if (pendingView != null && pendingMatch != null) {
            requestAppointment(pendingView, pendingMatch);
        }
    }

    private void onAppointmentChanged(Integer dynamicId) {
        // The id is not used; any appointment change reloads everything.
        loadData(false);
    }

    private static void onRookieMoreClick(View view) {
        // Posts an empty string on the rookie tab-switch key; the view argument is not used.
        LiveEventBus.get("switch_tab_event_rookie", String.class).post("");
    }

    private void onRookieItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes rookieAdapter holds only AnchorInfo items; a null item is skipped.
        AnchorInfo anchor = (AnchorInfo) adapter.getItem(position);
        if (anchor != null) {
            openLiveRoom(anchor);
        }
    }

    private void requestAppointment(View view, AnchorHotMatch match) {
        // The button stays disabled until the callback returns, which blocks repeat taps during
        // the request.
        view.setEnabled(false);
        // Captured before the request, it decides between cancelling and booking and how success
        // and failure are shown.
        boolean isAppointed = match.isUserIsAppointment();
        recommendVM.appointMatch(isAppointed, match.getMatchId(), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                if (isAppointed) {
                    // Match ids are strings, parsed to long for the local appointment store. For
                    // example, booking (isAppointed false) calls addAppointment, sets the flag to
                    // true and switches the button to the booked label, theme-colored text and the
                    // appointed background.
                    LeagueUtils.removeAppointment(StringUtils.parseLong(match.getMatchId()));
                } else {
                    LeagueUtils.addAppointment(StringUtils.parseLong(match.getMatchId()));
                }
                view.setEnabled(true);
                pendingMatch = null;
                pendingView = null;
                showToast(isAppointed ? "取消成功" : "预约成功");
                match.setUserIsAppointment(!isAppointed);
                ((TextView) view).setText(!isAppointed ? "已预约" : "预约");
                ((TextView) view).setTextColor(!isAppointed ? ResourceUtils.getColor(getContext(), ColorIds.color_theme_color) : Color.WHITE);
                ((TextView) view).setBackgroundResource(!isAppointed ? DrawableRes2.bg_appointed : DrawableRes2.bg_appoint);

                // Broadcasts the new state so other screens, and this fragment's own listener
                // above, can sync their match lists.
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", match.getMatchId());
                intent.putExtra("key_appointment_match_state", match.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", match.getSportType());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int code, String error) {
                view.setEnabled(true);
                // Only a booking resumed after login clears the parked pair here. For that case,
                // code 9046 with that exact message produces no toast.
                if (pendingMatch != null && pendingView != null) {
                    pendingMatch = null;
                    pendingView = null;
                    if (9046 == code && "预约失败:比赛不可重复预约!".equals(error)) {
                        return;
                    }
                }
                // With no server message a default failure text is shown, chosen by direction: a
                // failed cancel with an empty error shows the cancel-failure text.
                showToast(TextUtils.isEmpty(error) ? (isAppointed ? "取消失败" : "预约失败") : error);
            }
        });
    }

}
