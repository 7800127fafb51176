/*
 * Lists the materials tied to one match, using MatchMaterialVM initialised from params, and
 * manages a publish button for that match. reload sets the match id, fetches again whether the
 * logged-in user is an author, and refreshes. Login and logout events fetch the author flag again,
 * and publish events refresh the list. A true anchor status carries a match time in its tag, and
 * scheduleScoreRefresh uses it to hide the button close to or after that time, checking again on
 * every score-refresh event. After a refresh, when an anchor id is known, it posts whether the
 * first item's author is that anchor.
 */
package com.lorleno.sports.qmty2.view.ui.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.CollectionUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishMatch;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishParams;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishSuccessEvent;
import com.lorleno.sports.qmty2.model.vm.MatchMaterialVM;
import com.lorleno.sports.qmty2.view.ui.activity.ConversationListActivity;
import com.lorleno.sports.qmty2.view.ui.activity.DiscoverActivity;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialMatchAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.HttpCallback;

import app.util.LoginHelper;

import app.core.prefs.AppRouter;
import com.lorleno.sports1.app.entity.MainTab;
import app.core.prefs.StringUtils;

import java.util.List;

import res.Ids;
import res.Layouts;
import res.Strings;

import app.news.api.ReportApi;

import event.RefreshRateEvent;

import resource.Resource;

/**
 * 比赛相关的爆料列表页面
 */
@Route(path = "/MATERIAL/MaterialMatchFragment")
public class MaterialMatchNewFragment extends BaseMaterialListFragment {
    private MatchMaterialVM viewModel;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private ImageView publishButton;
    private ImageView helpView;
    // 是否是作者
    private boolean isProphecyAuthor = false;
    /**
     * Kept so that the next schedule can remove the previous score-refresh observer before adding
     * a new one.
     */
    private Observer<RefreshRateEvent> scoreRefreshObserver;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        placeholderView.setPageErrorRetryListener(this::onRetry);
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (null != activity) {
                    onPublishClick(activity);
                }
            }
        });
        helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.postTaskIntegralEvent(MainTab.material.getName());
            }
        });
        // Only a successful true status acts. A tag that is not a String passes an empty time
        // string on.
        viewModel.anchorStatus.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                if (booleanResource.isSuccess() && booleanResource.getData()) {
                    Object tag = booleanResource.getTag();
                    String curTime = "";
                    if (null != tag && tag instanceof String) {
                        curTime = (String) tag;
                    }
                    scheduleScoreRefresh(curTime);
                }
            }
        });
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent event) {
                viewModel.refresh();
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // Login and logout both fetch again. fetchAuthorStatus clears the flag first, so
                // the flag stays false when no user info is available.
                fetchAuthorStatus();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                fetchAuthorStatus();
            }
        });
    }

    /**
     * Returns false even though findViews calls setLoadMoreEnabled(true).
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected String getEmptyMessage() {
        return getString(Strings.matchMaterialEmpty);
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return viewModel;
    }

    @Override
    protected void onRefreshResult(Resource<List<MaterialData>> result) {
        super.onRefreshResult(result);
        // Anchor handling runs only when an anchor id comes from anchorId or params. By then the
        // base class has already rebuilt the list.
        if (StringUtils.isEmpty(getAnchorId())) {
            return;
        }
        List<MaterialData> data = adapter.getData();
        boolean isAnchor = false;
        // The status is posted only when the list has a first item. Example: with anchor "42" and
        // a first author id of "42", true is posted. A different or missing author id posts false.
        if (null != CollectionUtils.getItem(data, 0)) {
            MaterialData item0 = CollectionUtils.getItem(data, 0);
            isAnchor = null != item0 && null != item0.getAuthorVo() && !StringUtils.isEmpty(item0.getAuthorVo().getUserId()) && item0.getAuthorVo().getUserId().equals(getAnchorId());
            adapter.setCurrentUserId(getAnchorId());
            LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).post(isAnchor);
        }
    }

    /**
     * Prefers the copied field and then params, and returns null rather than an empty string when
     * neither has a value.
     */
    private String getAnchorId() {
        if (!StringUtils.isEmpty(anchorId)) {
            return anchorId;
        }
        if (params != null && !StringUtils.isEmpty(params.getAnchorUserId())) {
            return params.getAnchorUserId();
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return Layouts.fragmentMaterialMatch;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onDataChanged(String proId, int type) {
        viewModel.refresh();
    }

    @Override
    protected void reload() {
        showLoading();
        // The match id is applied again on each reload before refreshing, in addition to the
        // init(params) call in readArguments.
        viewModel.setMatchId(params.getMatchId());
        fetchAuthorStatus();
        viewModel.refresh();
    }

    private void onRetry(View v) {
        reload();
    }

    private void onPublishClick(Activity activity) {
        // 先登录，再判断是否是作者：是则发布，否则打开发现页
        if (LoginHelper.isLoggedIn()) {
            if (isProphecyAuthor) {
                MaterialPublishParams publishParams = new MaterialPublishParams();
                // The publish screen receives the match id and sport type from this page's params.
                publishParams.setMatch(new MaterialPublishMatch(params.getMatchId(), params.getSportType()));
                ConversationListActivity.start(this, publishParams);
            } else {
                DiscoverActivity.launch(activity);
            }
        } else {
            LoginHelper.login(activity);
        }
    }

    /**
     * The flag is cleared at once and set later by the callback, so a publish tap made before the
     * response treats the user as a non-author. Failures and exceptions leave the flag false.
     */
    private void fetchAuthorStatus() {
        isProphecyAuthor = false;
        try {
            UserInfo userInfo = UserManager.getUserInfo();
            if (null != userInfo) {
                new ReportApi().fetchPersonalInfo("" + userInfo.getUid(), new HttpCallback<PersonalInfo>(this) {
                    @Override
                    public void onSuccess(PersonalInfo entity) {
                        if (null != entity) {
                            // Only a value of exactly 1 marks the user as an author.
                            isProphecyAuthor = entity.getIsProphecyAuthor() == 1;
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Minutes come from integer division, truncated toward zero. Example: a time 7 min 30 s ahead
     * gives 450000 ms, or 7 minutes, so the button shows. A time 5 min 59 s ahead gives 5, and a
     * past time gives 0 or less, so the button is hidden and no observer is registered.
     */
    private void scheduleScoreRefresh(String curTime) {
        long target = NumberUtils.parseTime(curTime);
        long now = System.currentTimeMillis();
        long delta = target - now;
        long mins = delta / 60000;
        // 5分钟内不用显示
        if (mins <= 5) {
            publishButton.setVisibility(View.GONE);
            return;
        } else {
            publishButton.setVisibility(View.VISIBLE);
        }
        // This only ever hides the button. Each true anchor status replaces the previous observer.
        if (null != scoreRefreshObserver) {
            LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).removeObserver(scoreRefreshObserver);
        }
        // The lambda captures target, so each score-refresh event recomputes the remaining minutes
        // against the same match time.
        scoreRefreshObserver = event -> {
            long curTs = System.currentTimeMillis();
            long curDelta = target - curTs;
            long curMins = curDelta / 60000;
            // 5分钟内不用显示
            if (curMins <= 5) {
                publishButton.setVisibility(View.GONE);
            }
        };
        // Tied to this fragment's lifecycle, so the observer is also removed when the fragment is
        // destroyed.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).observe(this, scoreRefreshObserver);
    }

    @Override
    public void readArguments() {
        super.readArguments();
        // init receives params after super.readArguments, which has already replaced a missing
        // params with a default.
        viewModel = this.obtainViewModel(MatchMaterialVM.class);
        viewModel.init(params);
    }

    @Override
    protected void findViews() {
        refreshLayout = this.findRefreshLayout(Ids.refreshLayout);
        helpView = (ImageView) findView(Ids.helpIcon);
        publishButton = (ImageView) findView(Ids.publishIcon);
        placeholderView = (PlaceholderView) findView(Ids.placeholderView);
        recyclerView = (RecyclerView) findView(Ids.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 设置adapter
        adapter = new MaterialMatchAdapter();
        recyclerView.setAdapter(adapter);
        setupAdapter();
        // 设置是否可以加载更多
        setLoadMoreEnabled(true);
        // Pull-to-refresh is off. Loads start from reload and from the event handlers.
        setRefreshEnabled(false);
        setPlaceholderText(getString(Strings.placeholderText));
    }
}
