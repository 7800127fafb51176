/*
 * Bottom-anchored activity that lists one league's matches for one sport, lets the user follow or
 * unfollow a match and can open the league detail. initContent reads the league and sport extras,
 * loads the matches from the JSON held in AppStorage and builds an adapter for sport type 1, 2, 3
 * or 5. onAfterInit creates the view models, and initView wires clicks and observers. initView
 * therefore relies on initContent and onAfterInit having run first. Every follow result goes
 * through onFollowChanged, which posts a bus event, updates the sport's live manager and refreshes
 * the matching rows on the main thread. On destroy the list is posted back as JSON.
 */
package com.lorleno.sports.qmty.ui.match.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.lorleno.sports.baselib.data.match.FollowedResultBean;
import com.lorleno.sports.baselib.utils.AppManager;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseActivity;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.bean.MatchEventListResponse;
import com.lorleno.sports.qmty.ui.c.ui.baseball.ScoreBaseballAdapter;
import com.lorleno.sports.qmty.ui.c.ui.basketball.ScoreBasketballAdapter;
import com.lorleno.sports.qmty.ui.c.ui.football.ScoreFootballAdapter;
import com.lorleno.sports.qmty.ui.c.ui.tennis.ScoreTennisballAdapter;
import com.lorleno.sports.qmty.ui.c.vm.FollowedVM;
import com.lorleno.sports.qmty.ui.detail.vm.MatchDetailVM;
import com.lorleno.sports.widget.DividerItemDecoration;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import display.DensityUtils;
import app.core.prefs.ImageLoader;
import app.core.prefs.JsonUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import livescore.BaseLiveManager;
import livescore.BaseballScoreManager;
import livescore.BasketballScoreManager;
import livescore.FootballScoreManager;
import livescore.TennisScoreManager;

import io.reactivex.disposables.CompositeDisposable;

import model.MatchCollectEvent;

import listener.CustomDialogListener;

import toast.ToastUtils;

import storage.AppStorage;

import launcher.MatchDetailLauncher;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * 锚点弹出窗口Activity
 */

public class MAnchorActivity extends BaseActivity {

    /**
     * Filled from storage in initContent, handed to the adapter, scanned by findMatchPositions and
     * set to null in onDestroy.
     */
    private List<MultiItemEntity> matches = new ArrayList<>();

    private BaseMultiItemQuickAdapter adapter;
    private ImageView                 logoView;
    private TextView                  nameView;
    private String                    leagueId;
    private String                    leagueLogo;
    /**
     * Sport code from the "sportType" extra, 0 when absent; 1, 2, 3 and 5 pick the football,
     * basketball, baseball and tennis adapters.
     */
    private int                       sportType;
    /**
     * From the "seasonId" extra, 0 when absent; passed as a string to the league detail screen.
     */
    private int                       seasonId;
    private String                    leagueName;
    private MatchDetailVM detailVm;
    protected FollowedVM  followedVm;
    private TextView      detailButton;

    private LinearLayoutManager layoutManager;

    private CompositeDisposable disposables = new CompositeDisposable();
    protected LifecycleHandler handler = new LifecycleHandler(this);

    /**
     * Static, so it outlives this activity; it holds the row tapped last, and the follow failure
     * handler reads it to know which match to reset.
     */
    static MatchScheduleScoreBean currentMatch;

    @Override
    protected void initView()
    {

        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Sport types above 2 hide the league detail entry and its arrow; only types 1 and 2 get a
        // click handler that opens it.
        if(sportType > 2) {
            detailButton.setVisibility(View.INVISIBLE);
            findViewByIdSafe(IdRes2.iv_league_detail_arrow).setVisibility(View.INVISIBLE);
        } else {
            detailButton.setOnClickListener(this::openDetail);
        }
        followedVm.followResult.observe(this, new LiveDataObserver<FollowedResultBean>()
        {

            @Override
            public void onFailure(int code, @Nullable String msg)
            {
                showErrorToast("收藏失败");
                // On failure the tapped match is reported with focus 0, so it goes back to the
                // not-followed state everywhere the event reaches.
                onFollowChanged(new MatchCollectEvent(currentMatch.getMatch().matchId, 0, sportType));
            }

            @Override
            public void onSuccess(FollowedResultBean result)
            {
                showErrorToast("收藏成功");
                // A successful follow reports focus 1 for the match id the server returned.
                onFollowChanged(new MatchCollectEvent(result.matchId, 1, sportType));
            }
        });

        followedVm.unfollowResult.observe(this, new LiveDataObserver<Integer>()
        {

            @Override
            public void onFailure(int code, @Nullable String msg)
            {
                dismissLoading();
                showErrorToast("取消失败");
            }

            @Override
            public void onSuccess(Integer result)
            {
                dismissLoading();
                showErrorToast("取消成功");
                // The unfollow result carries the match id itself, which is reported with focus 0.
                onFollowChanged(new MatchCollectEvent(result, 0, sportType));
            }
        });

        detailVm.eventListData.observe(this, new LiveDataObserver<MatchEventListResponse>()
        {
            @Override
            public void onFailure(int code, @Nullable String msg)
            {
                ToastUtils.showMessage(msg);
            }

            @Override
            public void onSuccess(MatchEventListResponse response)
            {
                // Rows are rebound only when the list has data; an empty list needs no refresh.
                if (adapter != null && adapter.getData().size() > 0)
                {
                    refreshVisibleItems();
                }
            }
        });

    }

    /**
     * Without a layout manager both positions become 0, which forces the full refresh path below.
     */
    private void refreshVisibleItems()
    {
        int first = this.layoutManager != null ? this.layoutManager.findFirstVisibleItemPosition() : 0;
        int last = this.layoutManager != null ? this.layoutManager.findLastVisibleItemPosition() : 0;
        // A single visible row, or a last position of 0, falls back to a full refresh. Otherwise
        // last - first + 1 rows starting at first are rebound with the "preload" payload. For
        // example, first 2 and last 6 rebinds rows 2 to 6.
        if (first == last || last == 0)
        {
            this.adapter.notifyDataSetChanged();
        }
        else
        {
            this.adapter.notifyItemRangeChanged(first, last - first + 1, "preload");
        }
    }

    /**
     * Transparent 4 dp dividers before the first row, between rows and after the last row, so they
     * only add spacing.
     */
    private RecyclerView.ItemDecoration createItemDecoration()
    {
        return new DividerItemDecoration(ResourceUtils.getColor(ColorRes.transparent), DensityUtils.dp2px(4f), 0, 0, 0).setShowFirstDivider(true)
                .setShowLastDivider(true)
                .setShowInnerDivider(true);
    }

    /**
     * 关注改变事件更新UI界面
     */
    private void onFollowChanged(MatchCollectEvent event)
    {
        // The event reaches other screens through the bus first; the sport's live manager then
        // stores the new focus so later score updates keep it.
        LiveEventBus.get("KEY_MatchCollectEvent").post(event);
        BaseLiveManager.of(sportType).updateFocus(event.getMatchId(), event.getFocus());
        // The row scan runs on the io scheduler and row updates run on the main thread; the
        // subscription is kept in disposables so onDestroy can cancel it.
        disposables.add(observeMatchPositions(event.getMatchId()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> updateItemFocus(event, integer)));
    }

    /**
     * Re-reads the row at the emitted position and changes it only when it is non-null and still
     * has the event's match id, so a position with no such row is left untouched.
     */
    private void updateItemFocus(MatchCollectEvent event, Integer i) throws Exception
    {
        MatchScheduleScoreBean match = (MatchScheduleScoreBean) adapter.getItem(i);
        if (match != null && match.getMatch().getMatchId() == event.getMatchId())
        {
            match.getMatch().focus = event.getFocus();
            adapter.notifyItemChanged(i);
        }

    }

    private Observable<Integer> observeMatchPositions(int matchId)
    {
        return Observable.create(emitter -> findMatchPositions(matchId, emitter));
    }

    /**
     * Emits each index whose match id equals matchId, for example 0 and 3 when the match appears
     * twice, then emits -1 when the scan ends; it never calls onComplete.
     */
    private void findMatchPositions(int matchId, ObservableEmitter<Integer> e) throws Exception
    {
        for(int i = 0; i < matches.size(); i++)
        {
            // Each stored item must be a MatchScheduleScoreBean, or this cast throws.
            MatchScheduleScoreBean match = (MatchScheduleScoreBean) matches.get(i);
            if (match.getMatch().matchId == matchId)
            {
                e.onNext(i);
            }
        }
        e.onNext(-1);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // The tapped row is saved before the view id is checked, so it is updated for a tap on any
        // child view.
        currentMatch = (MatchScheduleScoreBean) adapter.getItem(position);
        if (view.getId() == IdRes2.follow_button)
        {
            // Logged-out users are sent to the login route instead, with request code 3003 when
            // the match is not followed and 3004 when it is.
            if (UserManager.getUser() == null)
            {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/USER/LoginRegisterActivity")
                        .navigation(this,
                                currentMatch.getMatch().focus == 0 ? 3003 : 3004);
                return;
            }
            if (currentMatch.getMatch().focus == 0)
            {
                // Focus 0 means not followed, so this tap follows, sending the league id as a
                // string; any other focus value unfollows.
                followedVm.follow(currentMatch.getMatch().matchId, sportType, String.valueOf(currentMatch.getMatch().leagueId));
            }
            else
            {
                followedVm.unfollow(currentMatch.getMatch().matchId, sportType);
            }

        }
    }

    private void openDetail(View view)
    {
        // The league detail opens on tab index 1 for this league and season.
        MatchLibDetailParams params = new MatchLibDetailParams(sportType, leagueId, String.valueOf(seasonId));
        params.setTabIndex(1);
        MatchDetailLauncher.launch(this, params);
        // Only the manager for the current sport has its update time reset to 0 before this
        // activity finishes; any other sport type resets none.
        if (sportType == 1)
        {
            FootballScoreManager.getInstance().setUpdateTime(0L);
        }
        else if (sportType == 2)
        {
            BasketballScoreManager.getInstance().setUpdateTime(0L);
        }
        else if (sportType == 5)
        {
            TennisScoreManager.getInstance().setUpdateTime(0L);
        }
        else if (sportType == 3)
        {
            BaseballScoreManager.getInstance().setUpdateTime(0L);
        }
        finish();
    }

    @Override
    protected void initListener()
    {

    }

    @Override
    protected void onAfterInit()
    {
        // The observers registered in initView use these view models, so they must exist before
        // initView runs.
        detailVm = getViewModel(MatchDetailVM.class);
        followedVm = getViewModel(FollowedVM.class);
        followedVm.attach(this);

    }

    @Override
    public void initContent()
    {
        // Bottom gravity and full width make the window sit like a sheet at the bottom of the
        // screen.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        Intent intent = getIntent();
        leagueId = intent.getStringExtra("leagueId");
        leagueLogo = intent.getStringExtra("leagueLogo");
        leagueName = intent.getStringExtra("leagueName");
        seasonId = intent.getIntExtra("seasonId", 0);
        sportType = intent.getIntExtra("sportType", 0);
        // The stored JSON is parsed into MatchScheduleScoreBean items; the cast in
        // findMatchPositions depends on every element having this type.
        List list = JsonUtils2.parseList(AppStorage.getMatchJson(), MatchScheduleScoreBean.class);
        matches.addAll(list);
        nameView = (TextView) findViewById(IdRes2.tv_league_name);
        logoView = (ImageView) findViewById(IdRes2.iv_league_logo);
        nameView.setText(leagueName);
        ImageLoader.loadLogo(this, leagueLogo, logoView);
        RecyclerView lv = (RecyclerView) findViewById(IdRes2.rv_matches);
        detailButton = (TextView) findViewById(IdRes2.tv_league_detail);
        layoutManager = new LinearLayoutManager(getActivityContext());
        lv.setVerticalScrollBarEnabled(true);
        lv.setHasFixedSize(true);
        lv.addItemDecoration(createItemDecoration());
        lv.setLayoutManager(layoutManager);
        // 根据运动种类来创建相应的适配器
        if (sportType == 1)
        {
            ScoreFootballAdapter fa = new ScoreFootballAdapter(0, matches, getActivityContext());
            fa.setFromDialog(true);
            adapter = fa;
        }
        else if (sportType == 2)
        {
            ScoreBasketballAdapter ba = new ScoreBasketballAdapter(0, matches);
            ba.setFromDialog(true);
            adapter = ba;
        }
        else if (sportType == 5)
        {
            ScoreTennisballAdapter ta = new ScoreTennisballAdapter(0, matches);
            ta.setFromDialog(true);
            adapter = ta;
        }
        else if (sportType == 3)
        {
            ScoreBaseballAdapter ba = new ScoreBaseballAdapter(0, matches);
            ba.setFromDialog(true);
            adapter = ba;
        }
        // Requires that an adapter was built above, which happens only for sport types 1, 2, 3 and
        // 5.
        adapter.setCustomDialogInterface(new CustomDialogListener()
        {
            @Override
            public void onDialogAction(Object data, int type)
            {
                // Any dialog action raised from a row closes this activity after 500 ms through
                // the lifecycle handler, then notifies AppManager.
                handler.postDelayed(this::finishActivity, 500);
            }

            private void finishActivity()
            {
                finish();
                AppManager.afterDialogFinish();
            }
        });
        lv.setAdapter(adapter);
    }

    @Override
    public int getLayoutId()
    {
        return LayoutRes.activity_match_anchor;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The list is serialised and posted before it is cleared and dropped, so listeners receive
        // the rows with any focus changes made here.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).post(JsonUtils2.toJson(matches));
        matches.clear();
        matches = null;

        // Pending delayed finishes are removed before the handler reference is released.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (disposables != null)
        {
            disposables.dispose();

        }
    }


}
