/*
 * Shows one player's detail page with a collapsing header, optional tournament filtering and a
 * follow toggle. start rejects ids that convert to 0. loadData requests the player info and the
 * team's tournaments from CompetitionTeamVM. The info observer stores playerInfo and binds the
 * header and three content layouts, while the tournament observer fills the names offered by the
 * filter header. Picking an entry in the header reloads the info with the chosen tournamentId and
 * page, and follow requests go through CommonMatchVM and are replayed after a login if the user
 * was logged out.
 */
package com.lorleno.sports.qmty3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import dialog.DialogHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.vm.CommonMatchVM;
import com.lorleno.sports.qmty3.base.BaseESportsActivity;
import com.lorleno.sports.qmty3.model.PlayerDetailInfoData;
import com.lorleno.sports.qmty3.model.TeamtournamentBean;
import com.lorleno.sports.qmty3.vm.CompetitionTeamVM;
import com.lorleno.sports.qmty3.widget.PlayerBasicsDataLayout;
import com.lorleno.sports.qmty3.widget.PlayerCommonHeroLayout;
import com.lorleno.sports.qmty3.widget.PlayerExtHeaderLayout;
import com.lorleno.sports.qmty3.widget.PlayerMatchHistoryLayout;
import com.lorleno.sports7.customimageviewlib.CustomImageView;

import app.core.prefs.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import mh.ColorIds;
import mh.IdRes2;
import mh.LayoutIds;

import oh.TypeNameUtils;

import toast.ToastUtils;

import screen.ScreenUtils;

@Route(path = "/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY")
public class CreateShortVideoActivity extends BaseESportsActivity {

    private AppBarLayout appBar;
    // 顶部信息区
    private Toolbar toolbar;
    private LinearLayout headerContainer;
    private ImageView followButton;
    private TextView nameText, subtitleText;
    private ImageView teamLogo, countryLogo;
    private TextView positionText, teamNameText;
    private CustomImageView playerPic, playerPicBlur;
    private View overlay;
    private ImageView backButton;

    private PlaceholderView placeholder;
    // 筛选区
    private PlayerExtHeaderLayout headerLayout;
    // 内容
    private PlayerBasicsDataLayout basicsLayout;
    private PlayerCommonHeroLayout heroLayout;
    private PlayerMatchHistoryLayout historyLayout;

    /**
     * Built from tournaments in the same order, so one header position indexes both lists.
     */
    private List<String> tournamentNames = new ArrayList<>();
    /**
     * Stays null until the tournaments observer first runs.
     */
    private List<TeamtournamentBean> tournaments;

    //我的关注 登录后 操作
    private boolean pendingFollow = false;


    private int matchType;
    private String playerId, teamId;
    private CompetitionTeamVM teamVm;
    private CommonMatchVM matchVm;
    /**
     * Null on the first load, empty when all tournaments are chosen, otherwise the chosen
     * tournament's id as text.
     */
    private String tournamentId;
    private PlayerDetailInfoData playerInfo;
    /**
     * 1-based page sent with every player info request; only the all-tournaments branch changes
     * it, so a later single-tournament pick keeps the last page.
     */
    private int page = 1;


    public static void start(Context context, int matchType, String playerId, String teamId) {
        if (context == null) return;
        // If either id converts to 0, a toast is shown and the page is not opened.
        if (NumberUtils.toInt(playerId) == 0 || NumberUtils.toInt(teamId) == 0) {
            ToastUtils.show("暂无数据");
            return;
        }
        Intent intent = new Intent(context, CreateShortVideoActivity.class);
        intent.putExtra("matchType", matchType);
        intent.putExtra("playerId", playerId);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.ln;
    }

    @Override
    protected void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        // Falls back to DOTA when the extra is missing.
        matchType = intent.getIntExtra("matchType", MatchEnum.DOTA.code);
        playerId = intent.getStringExtra("playerId");
        teamId = intent.getStringExtra("teamId");
    }

    @Override
    protected void initView() {
        // 绑定控件
        backButton = (ImageView) bindView(IdRes2.rac);
        overlay = bindView(IdRes2.rwl);
        followButton = (ImageView) bindView(IdRes2.rwp);
        teamLogo = (ImageView) bindView(IdRes2.rcw);
        countryLogo = (ImageView) bindView(IdRes2.rc0);
        nameText = (TextView) bindView(IdRes2.q);
        subtitleText = (TextView) bindView(IdRes2.rwa);
        playerPicBlur = (CustomImageView) bindView(IdRes2.rw6);
        headerContainer = (LinearLayout) bindView(IdRes2.rcr);
        positionText = (TextView) bindView(IdRes2.rct);
        teamNameText = (TextView) bindView(IdRes2.rqu);
        playerPic = (CustomImageView) bindView(IdRes2.rc4);
        appBar = (AppBarLayout) bindView(IdRes2.rag);
        toolbar = (Toolbar) bindView(IdRes2.y1);

        //筛选
        placeholder = (PlaceholderView) bindView(IdRes2.rlp);
        headerLayout = (PlayerExtHeaderLayout) bindView(IdRes2.rmj);

        //内容数据
        basicsLayout = (PlayerBasicsDataLayout) bindView(IdRes2.rmk);
        heroLayout = (PlayerCommonHeroLayout) bindView(IdRes2.rmd);
        historyLayout = (PlayerMatchHistoryLayout) bindView(IdRes2.rmy);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(ColorIds.white)
                .navigationBarDarkIcon(true).init();

        // 2. 设置 toolbar 及 headerContainer 布局
        int statusHeight = ImmersionBar.getStatusBarHeight(this);
        int screenWidth = ScreenUtils.getScreenWidth(getActivityContext());
        // Gives the header an 8:15 height to width ratio, with the division done first: 1080 px
        // gives 1080 / 15 = 72, times 8 = 576, while 1079 gives 71 * 8 = 568.
        int headerHeight = screenWidth / 15 * 8;

        //设置 toolbar 的margin
        CollapsingToolbarLayout.LayoutParams toolParams = (CollapsingToolbarLayout.LayoutParams)
                toolbar.getLayoutParams();
        // The status bar is transparent and fitsSystemWindows is false, so the toolbar is pushed
        // down by the bar's height to stay below it.
        toolParams.setMargins(0, statusHeight, 0, 0);
        toolbar.setLayoutParams(toolParams);

        //设置 headerContainer 布局大小
        CollapsingToolbarLayout.LayoutParams headerParams = (CollapsingToolbarLayout.LayoutParams)
                headerContainer.getLayoutParams();
        headerParams.width = screenWidth;
        // Adds the status bar height to the computed header height so the image area keeps its
        // ratio below the bar.
        headerParams.height = headerHeight + statusHeight;
        headerContainer.setLayoutParams(headerParams);
    }

    @Override
    protected void initViewModel() {
        teamVm = getViewModel(CompetitionTeamVM.class);
        matchVm = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void initEvent() {
        // Any login success event triggers the replay; the posted user info is ignored.
        LiveEventBus.get("KEY_UserLoginSuccess")
                .observe(this, userInfo -> onUserLoggedIn(true));
    }

    private void onUserLoggedIn(Boolean isLogin) {
        // The pending follow is replayed 800 ms later on the header view's handler instead of
        // immediately.
        headerContainer.postDelayed(() -> runPendingFollow(), 800L);
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener((o) -> onBackClick(o));
        followButton.setOnClickListener(view -> onFollowClick(view));
        //折叠布局
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset)
                -> onAppBarOffset(appBarLayout, verticalOffset));

        headerLayout.setOnSelectListener((allSelect, position, title) -> onTournamentSelected(allSelect, position, title));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onFollowClick(View v) {
        // A logged-out tap opens the login dialog and sets pendingFollow, so the follow can be
        // sent after the login event.
        if (!UserManager.isLogin()) {
            DialogHelper.showLogin(getActivity());
            pendingFollow = true;
            return;
        }
        // Before player info arrives there is no follow state to base the request on, so the tap
        // is ignored.
        if (playerInfo == null) return;
        // The last argument is true only when isFollow is 0, so the request depends on the current
        // follow state.
        matchVm.fetchStatusById(playerId, matchType, playerInfo.isFollow == 0);
    }

    private void runPendingFollow() {
        // If playerInfo is still null, the flag stays set and the next login event tries again.
        if (pendingFollow && playerInfo != null) {
            matchVm.fetchStatusById(playerId, matchType, playerInfo.isFollow == 0);
            pendingFollow = false;
        }
    }

    private void onAppBarOffset(AppBarLayout appBarLayout, int verticalOffset) {
        // 计算滚动进度
        float percent = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
        // percent runs from 0 when expanded to 1 when fully collapsed. For example, an offset of
        // -300 with a range of 600 gives 0.5, so the name gets alpha 0.5 and the subtitle, blur
        // and overlay get 0.25. Only when fully collapsed do those three jump to full opacity.
        float invertPercent = 1 - percent;
        nameText.setAlpha(invertPercent);
        if (percent != 1) {
            subtitleText.setAlpha(percent / 2);
            playerPicBlur.setAlpha(percent / 2);
            overlay.setAlpha(percent / 2);
        } else {
            subtitleText.setAlpha(percent);
            playerPicBlur.setAlpha(percent);
            overlay.setAlpha(percent);
        }
    }


    /**
     * 处理锦标赛选择回调
     *
     * @param isAllSelected 是否全选
     * @param position      选中的位置
     * @param selectedItems 选中项标题
     * @return 是否选择成功
     */
    private boolean onTournamentSelected(boolean isAllSelected, int position, String selectedItems) {
        if (!isAllSelected) {//单独选择
            if (tournamentNames == null || tournamentNames.isEmpty()) {
                showErrorMessage("暂无数据");
                return false;
            }
            // The header list is refreshed with the current names before the position is checked.
            headerLayout.setDataList(tournamentNames);

            // A position of -1 passes this size check, because the size is at least 1 here, and is
            // then mapped to the first tournament.
            if (tournaments == null || tournaments.isEmpty() || tournaments.size() <= position) {
                showErrorMessage("暂无数据");
                return false;
            }

            if (position == -1) {
                position = 0;
            }
            TeamtournamentBean bean = tournaments.get(position);
            if (bean == null) {
                return false;
            }
            int id = bean.tournamentId;
            // A tournament id of 0 is rejected, so nothing is reloaded and false is returned.
            if (id == 0) {
                return false;
            }
            tournamentId = String.valueOf(id);
        } else {
            // In the all-tournaments case, position is used as a zero-based page index: 2 loads
            // page 3 and -1 loads page 1.
            tournamentId = "";
            page = position == -1 ? 1 : position + 1;
        }
        // true is returned only on paths that start a reload.
        showLoadingDialog();
        teamVm.loadPlayerInfo(matchType, playerId, teamId, tournamentId, page);
        return true;
    }

    @Override
    protected void initObserver() {
        // 选手详情
        teamVm.playerInfo.observe(this, new LiveDataObserver<PlayerDetailInfoData>() {
            @Override
            public void onError(int i, @Nullable String error) {
                // Both the first load, which uses the placeholder, and later reloads, which use
                // the dialog, end here, so both indicators are cleared.
                dismissLoadingDialog();
                placeholder.hide();
                showErrorMessage("" + error);
            }

            @Override
            public void onSuccess(PlayerDetailInfoData playerData1) {
                dismissLoadingDialog();
                placeholder.hide();
                // A null payload becomes an empty object, so the bindings and later follow toggles
                // always have a playerInfo.
                if (playerData1 == null) {
                    playerData1 = new PlayerDetailInfoData();
                }
                playerInfo = playerData1;
                bindPlayerInfo(); //顶部信息
                basicsLayout.bindData(playerInfo, matchType); //基本信息
                heroLayout.bindData(playerInfo, matchType); //英雄数据
                historyLayout.setData(playerInfo);//比赛记录
            }
        });

        teamVm.tournaments.observe(this, new LiveDataObserver<List<TeamtournamentBean>>() {
            @Override
            public void onSuccess(List<TeamtournamentBean> tournaments2) {
                tournaments = tournaments2;
                // tournaments is reassigned even when the result is null or empty; only the name
                // list is left untouched then.
                if (tournaments == null || tournaments.size() <= 0) {
                    return;
                }

                for (TeamtournamentBean bean : tournaments) {
                    // Names are appended to the existing list without clearing it first.
                    tournamentNames.add(bean.tournamentName);
                }
            }
        });

        //关注选手
        matchVm.resultText.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, @Nullable String error) {
                ToastUtils.showGlobal(error);
            }

            @Override
            public void onSuccess(String data) {
                // Swaps isFollow between 1 and 0, since |1 - 1| = 0 and |1 - 0| = 1; any other
                // value v becomes |1 - v|, e.g. 2 becomes 1.
                playerInfo.isFollow = Math.abs(1 - playerInfo.isFollow);
                ToastUtils.showGlobal(playerInfo.isFollow == 1 ? "关注成功" : "取消关注成功");
                followButton.setSelected(playerInfo.isFollow == 1);
            }
        });
    }

    @Override
    protected void loadData() {
        placeholder.showLoading();
        // The first request sends a null tournamentId and page 1, and the tournament list is
        // requested right after.
        teamVm.loadPlayerInfo(matchType, playerId, teamId, tournamentId, page);
        teamVm.loadTournaments(matchType, teamId);
    }

    private void bindPlayerInfo() {
        nameText.setText(playerInfo.playerName);
        //头像
        ImageLoader.loadImage(this, playerInfo.playerPicUrl, playerPic);
        ImageLoader.loadImage(this, playerInfo.playerPicUrl, playerPicBlur);
        ImageLoader.loadLogo(this, playerInfo.teamLogo, teamLogo);
        ImageLoader.loadImage(this, playerInfo.countryLogo, countryLogo);
        // Uses the alias team name, falling back to the full name when the alias is null or empty.
        teamNameText.setText(TextUtils.isEmpty(playerInfo.aliasTeam) ? playerInfo.fullNameTeam : playerInfo.aliasTeam);

        // For CS the position label is hidden and the subtitle is only the name. Other types show
        // "name/position", with the position text taken from TypeNameUtils using a flag that is
        // true for LOL.
        if (matchType == MatchEnum.CS.code) {
            positionText.setVisibility(View.GONE);
            subtitleText.setText(playerInfo.playerName);
        } else {
            subtitleText.setText(playerInfo.playerName + "/" + TypeNameUtils.typeOfValue(NumberUtils.toInt(playerInfo.position), matchType == MatchEnum.LOL.code));
            positionText.setText(TypeNameUtils.typeOfValue(NumberUtils.toInt(playerInfo.position), matchType == MatchEnum.LOL.code));
        }
        followButton.setSelected(playerInfo.isFollow == 1);
    }

}
