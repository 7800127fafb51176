/*
 * Shows a club or team profile: a header with logo, name, rank and win/draw/loss record, above
 * four tabs of fragments. The intent gives teamId, seasonId and type, and loadData asks
 * ProfileClubVM for club info when type is 2 and for team info otherwise. When the basics LiveData
 * delivers, the alias is stored, setupTabs builds the tabs from that state, the header is filled
 * and the bean is posted on the event bus. teamId, seasonId and teamAlias are shared between the
 * observers and createFragments, so they must be set before setupTabs runs.
 */
package com.lorleno.sports.qmty1.ui.profile.view;

import app.network.AppConfig;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.prefs.ImageLoader;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.widget.MultTextView;
import com.lorleno.sports.qmty1.ui.personal.view.InfoDynamicFragment;
import com.lorleno.sports.qmty1.ui.profile.data.ClubBasicsInfoBean;
import com.lorleno.sports.qmty1.ui.profile.data.ClubTeamSeasonIdBean;
import com.lorleno.sports.qmty1.ui.profile.presenter.ProfileClubVM;
import com.lorleno.sports.qmty1.ui.profile.view.fragments.ClubDatumFragment;
import com.lorleno.sports.qmty1.ui.profile.view.fragments.PlayerFragment;
import com.lorleno.sports.qmty1.ui.profile.view.fragments.RaceFragment;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class AccSetBrActivity extends ProfileBaseActivity{

    private ImageView logoView;
    private TextView teamNameView;
    private MultTextView labelsView;
    private MultTextView statsView;

    private String teamId;
    private String seasonId;
    private String teamAlias;

    private ProfileClubVM clubViewModel;
    /**
     * Decides which view-model call loadData makes; 2 selects loadClubInfo and any other value
     * selects loadTeamInfo.
     */
    private int type;

    public AccSetBrActivity(){
        type = 2;
    }

    private void showBasicsInfo(ClubBasicsInfoBean clubBasicsInfoBean) {

        // Builds the tabs first; createFragments reads teamAlias, which the caller has just set.
        setupTabs();

        labelsView.setTexts(getString(res.StringRes.label_rank),
                getString(res.StringRes.label_record),
                getString(res.StringRes.label_recent_records));

        ClubBasicsInfoBean.TeamBean team = clubBasicsInfoBean.getTeam();
        ClubBasicsInfoBean.TeamRankBean teamRank = clubBasicsInfoBean.getTeamRank();

        if (team != null) {
            teamNameView.setText(team.getCnName());
        }
        if (teamRank != null) {
            ImageLoader.loadImage(context, teamRank.getLogo(), logoView);

            int win = teamRank.getWin();
            int draw = teamRank.getDraw();
            int lost = teamRank.getLost();

            // Rank is turned into text by joining it with an empty string. With win 10, draw 5 and
            // lost 3 the record reads "10", winLabel, "5", drawLabel, "3", lostLabel, with nothing
            // in between.
            statsView.setTexts(teamRank.getTeamRank() + "",
                    win + AppConfig.winLabel + draw + AppConfig.drawLabel + lost + AppConfig.lostLabel,
                    clubBasicsInfoBean.getRecentRecords());
        }
    }

    @Override
    protected void observeData() {
        // The base observeData has an empty body.
        super.observeData();
        clubViewModel.teamSeasonIdLiveData.observe(this, new LiveDataObserver<ClubTeamSeasonIdBean>() {
            @Override
            public void onFailed(int code, String msg) {
                showContent();
                showError("");
            }

            @Override
            public void onSuccess(ClubTeamSeasonIdBean data) {
                showContent();
                if (data != null) {
                    teamId = data.getTeamId();
                    seasonId = data.getSeasonId();
                } else {
                    showEmpty("");
                }
            }
        });

        clubViewModel.basicsInfoLiveData.observe(this, new LiveDataObserver<ClubBasicsInfoBean>() {
            @Override
            public void onFailed(int code, String msg) {
                showContent();
                showError("");
            }

            @Override
            public void onSuccess(ClubBasicsInfoBean clubBasicsInfoBean) {
                showContent();
                if (clubBasicsInfoBean != null) {
                    ClubBasicsInfoBean.TeamBean team = clubBasicsInfoBean.getTeam();
                    if (team != null) {
                        // This must come before showBasicsInfo so the info tab gets the alias; if
                        // team is null the alias stays unset and the tab gets "".
                        teamAlias = team.getCnAlias();
                    }
                    showContent();

                    showBasicsInfo(clubBasicsInfoBean);

                    // broadcast the loaded info to its subscribers
                    LiveEventBus.get("KEY_DISPATCH_CLUB_BASICS_INF0_EVENT", ClubBasicsInfoBean.class)
                            .post(clubBasicsInfoBean);
                } else {
                    showEmpty("");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // get parameters
        Intent intent = getIntent();
        if (intent != null) {
            teamId = intent.getStringExtra("teamId");
            seasonId = intent.getStringExtra("seasonId");
            // A missing extra keeps the default 2, so club info is loaded.
            type = intent.getIntExtra("type", 2);
        }
        super.initData();
    }

    @Override
    protected List<BaseFragment> createFragments() {
        List<BaseFragment> fragments = new ArrayList<>();

        // The fragment order must match the four titles in getTabTitles. teamId and seasonId may
        // be null if the intent lacked them.
        fragments.add(InfoDynamicFragment.newInstance(TextUtils.isEmpty(teamAlias) ? "" : teamAlias));
        fragments.add(PlayerFragment.newInstance(teamId, seasonId));
        fragments.add(RaceFragment.newInstance(teamId, seasonId));
        fragments.add(new ClubDatumFragment());

        return fragments;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.layout_club_header;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();

        // observeData and loadData both use clubViewModel, so it must be assigned here before they
        // run.
        clubViewModel = getViewModel(ProfileClubVM.class);
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{
                ResourceUtils.getString(StringRes.tab_club_info),
                ResourceUtils.getString(StringRes.tab_club_players),
                ResourceUtils.getString(StringRes.tab_club_races),
                ResourceUtils.getString(StringRes.tab_club_datum)
        };
    }

    @Override
    protected void initView() {
        // The base inflates the club header into its container, so the header views below only
        // exist after this call.
        super.initView();

        logoView = findViewById(IdRes2.iv_logo);
        teamNameView = findViewById(IdRes2.tv_team_name);
        labelsView = findViewById(IdRes2.mtv_labels);
        statsView = findViewById(IdRes2.mtv_stats);
    }

    @Override
    protected void loadData() {
        showLoading();
        if (2 == type) {
            clubViewModel.loadClubInfo(teamId);
        } else {
            clubViewModel.loadTeamInfo(teamId);
        }

    }
}
