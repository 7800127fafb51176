/*
 * Shows a bottom-anchored, full-width window listing matches that are read as JSON from
 * CacheStore, and lets the user open a match or toggle its follow state. A match tap closes this
 * screen and starts a detail activity chosen by match type. A follow tap calls CommonMatchVM,
 * whose leftResult and rightResult observers update the row and post a collection change over
 * LiveEventBus. initView uses the adapter built in initContent and the view model set in
 * onAfterInit, so both must run before it.
 */
package com.lorleno.sports.qmty3.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.prefs.ImageLoader;
import app.core.prefs.JsonUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.data.MatchItem;
import com.lorleno.sports.common.base.BaseActivity;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.vm.CommonMatchVM;
import com.lorleno.sports.qmty3.ui.activity.DWPromptActivity;
import com.lorleno.sports.qmty3.ui.activity.FansListActivity;
import com.lorleno.sports.qmty3.ui.activity.LiveRoomActivity;
import com.lorleno.sports.qmty3.ui.activity.UColActivity;
import com.lorleno.sports.qmty3.ui.adapter.MatchListRcvAdapter;
import com.lorleno.sports.qmty3.vm.MatchListVM;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutIds;

import helper.CacheStore;
import uj.ClickUtils;

import toast.ToastUtils;

public class AccInRecActivity extends BaseActivity {
    private MatchInfo matchInfo;
    private MatchListRcvAdapter matchAdapter;
    private TextView leagueNameView;
    // 联赛 logo 图标
    private ImageView logoView;
    // 赛事 logo
    private String tournamentLogo;
    private MatchListVM matchListVM;
    private CommonMatchVM commonMatchVM;
    /**
     * Holds the match list decoded from the cache. It replaces this empty list in initContent, and
     * onDestroy serialises it and then sets it to null.
     */
    private List<MatchItem> byteData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return LayoutIds.wa;
    }

    @Override
    public void initListener() {
        // Does nothing until matchInfo has been read from the intent. Appending an empty string
        // turns a null league name into the text "null".
        if (matchInfo == null) return;
        if (leagueNameView != null) {
            leagueNameView.setText(matchInfo.getLeagueName() + "");
        }
    }

    @Override
    protected void onAfterInit() {
        this.matchListVM = getViewModel(MatchListVM.class);
        this.commonMatchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    public void initContent() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;// 底部显示
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 窗口宽度
        window.setAttributes(layoutParams);

        matchInfo = getIntent().getParcelableExtra("matchInfo");

        String ss = CacheStore.get();
        // The cached JSON string is decoded into MatchItem objects, which become the adapter's
        // rows.
        byteData = JsonUtils2.fromJsonList(ss, MatchItem.class);
        RecyclerView recyclerView = findViewById(IdRes2.ps);
        findViewById(IdRes2.pm).setVisibility(View.GONE);
        findViewById(IdRes2.p8).setVisibility(View.GONE);

        leagueNameView = (TextView) findViewById(IdRes2.pe);
        logoView = (ImageView) findViewById(IdRes2.pw);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        matchAdapter = new MatchListRcvAdapter(this);

        matchAdapter.setDateMode(true);

        matchAdapter.addData(byteData);
        recyclerView.setAdapter(matchAdapter);

        // The first cached match supplies the tournament logo. An empty list or a blank logo falls
        // back to the logo in matchInfo.
        if (byteData != null && byteData.size() > 0) {
            MatchItem mInfo = byteData.get(0);
            tournamentLogo = mInfo.getTournamentLogo();
        }

        if (TextUtils.isEmpty(tournamentLogo)) {
            tournamentLogo = matchInfo.getTournamentLogo();
        }

        ImageLoader.load(this, tournamentLogo, logoView);
    }

    @Override
    protected void initView() {
        matchAdapter.setOnItemClickListener(AccInRecActivity.this::onItemClick);

        matchAdapter.setOnItemChildClickListener(AccInRecActivity.this::onItemChildClick);

        // leftResult reports the outcome of fetchLeft, which onItemChildClick calls for unfollowed
        // items. On success the returned string is used as the match id to mark as followed.
        commonMatchVM.leftResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailure(int code, @Nullable String msg) {
                ToastUtils.show("收藏失败");
            }

            @Override
            public void onSuccess(String s) {
                ToastUtils.show("收藏成功");
                updateFollowState(s, true);
            }
        });

        // rightResult mirrors leftResult for fetchRight, clearing the follow flag of the matching
        // row on success.
        commonMatchVM.rightResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailure(int code, @Nullable String msg) {
                ToastUtils.show("取消失败");
            }

            @Override
            public void onSuccess(String s) {
                ToastUtils.show("取消成功");
                updateFollowState(s, false);
            }
        });
    }

    /**
     * Finds the first row whose match id equals id, sets its hasFollow to 1 or 0, and redraws that
     * row. An empty id or no match leaves position at -1. The collection change event is posted
     * whether or not a row was found. For example, a follow success for a row sets its hasFollow
     * to 1, so the next tap on its follow button calls fetchRight.
     */
    private void updateFollowState(String id, boolean follow) {
        //不存在对象
        if (matchAdapter == null) return;

        int position = -1;
        List<MatchItem> list = matchAdapter.getData();
        for (int i = 0, size = list.size(); i < size; i++) {
            MatchItem item = list.get(i);
            if (!TextUtils.isEmpty(id) && id.equals(item.getMatchId())) {
                position = i;
                item.setHasFollow(follow ? 1 : 0);
                break;
            }
        }

        matchAdapter.notifyItemChanged(position);

        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MatchItem item = (MatchItem) adapter.getData().get(position);
        int itemType = item.getItemType();

        // Rows of item type 2 do not open anything.
        if (itemType == 2) return;

        // This screen finishes before the detail screen starts, so backing out of the detail does
        // not return here.
        finish();
        openMatch(item.getMatchId(), item.getMatchType());
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MatchItem item = (MatchItem) adapter.getItem(position);
        // Only the follow button is handled. A hasFollow of 0 requests a follow through fetchLeft,
        // and any other value requests an unfollow through fetchRight.
        if (view.getId() == IdRes2.btn_follow) {
            if (item.getHasFollow() == 0) {
                commonMatchVM.fetchLeft(item.getMatchType(), item.getMatchId());
            } else {
                commonMatchVM.fetchRight(item.getMatchType(), item.getMatchId());
            }
        }
    }

    private void openMatch(String matchId, int type) {
        // Repeated rapid taps are dropped before any navigation. A match type equal to none of the
        // four enum codes opens nothing.
        if (ClickUtils.isFastClick()) return;

        if (type == MatchEnum.CS.code) {
            DWPromptActivity.start(this, matchId);
        } else if (type == MatchEnum.DOTA.code) {
            FansListActivity.start(this, matchId);
        } else if (type == MatchEnum.KOG.code) {
            UColActivity.start(this, matchId);
        } else if (type == MatchEnum.LOL.code) {
            LiveRoomActivity.start(this, matchId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The list is serialised and posted on the dismiss key before it is cleared, because
        // clearing first would send an empty list to listeners.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).post(JsonUtils2.toJson(byteData));
        byteData.clear();
        byteData = null;
    }
}
