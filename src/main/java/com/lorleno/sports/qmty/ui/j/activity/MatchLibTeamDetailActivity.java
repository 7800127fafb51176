package com.lorleno.sports.qmty.ui.j.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.api.data.MatchLibTeamInfo;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty.ui.j.fragment.MatchLibTeamDetailDataFooterBallFragment;
import com.lorleno.sports.qmty.ui.j.fragment.MatchLibTeamDetailLineupBasketBallFragment;
import com.lorleno.sports.qmty.ui.j.presenter.MatchLibTeamDetailVM;
import com.lorleno.sports.qmty.ui.match.dialog.MatchLibTeamDetailInfoHistoryDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.prefs.ImageLoader;

/**
 * A team's page in the match library (extras sportId 1 football or 2 basketball, teamId as a
 * number or text, optional seasonId): the team's head with its titles, then a football team's data
 * tab or a basketball team's lineup tab, which share this page's view model.
 */
@Route(path = "/SCORE/MatchLibDetailTeamActivity")
public class MatchLibTeamDetailActivity extends SystemBarActivity {

    private MatchLibTeamDetailVM viewModel;
    private int sportId = 1;
    private int teamId;
    private String seasonId = "";
    private ImageView logoView;
    private TextView nameView;

    @Override
    public int getLayoutId() {
        return R.layout.matchlib_activity_team_detail;
    }

    @Override
    protected void readIntent() {
        super.readIntent();
        Intent intent = getIntent();
        if (intent == null) return;
        sportId = number(intent.getSerializableExtra("sportId"), 1);
        teamId = number(intent.getSerializableExtra("teamId"), 0);
        if (intent.getStringExtra("seasonId") != null) {
            seasonId = intent.getStringExtra("seasonId");
        }
    }

    /** An extra given as a number or as text (callers pass both). */
    private static int number(Serializable value, int fallback) {
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value == null ? fallback : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = createViewModel(MatchLibTeamDetailVM.class);
    }

    @Override
    protected void bindViews() {
        findViewRequired(R.id.team_back).setOnClickListener(v -> finish());
        logoView = findViewRequired(R.id.team_logo);
        nameView = findViewRequired(R.id.team_name);
        findViewRequired(R.id.team_honors).setOnClickListener(v -> {
            MatchLibTeamInfo info = viewModel.teamInfo.getData();
            if (info != null) {
                new MatchLibTeamDetailInfoHistoryDialog(info.honors).show(getSupportFragmentManager());
            }
        });
        viewModel.teamInfo.observe(this, new LiveDataObserver<MatchLibTeamInfo>() {
            @Override
            public void onDataChanged(MatchLibTeamInfo info) {
                nameView.setText(info.cnName);
                ImageLoader.load(MatchLibTeamDetailActivity.this, info.logoUrl, logoView);
                if (TextUtils.isEmpty(seasonId) && info.seasonId != null) {
                    seasonId = info.seasonId;
                }
                setupTabs();
            }
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadTeamInfo(teamId, sportId);
    }

    /** The tabs, once the team (and so its current season) is known. */
    private void setupTabs() {
        ViewPager pager = findViewRequired(R.id.team_pager);
        if (pager.getAdapter() != null) return;
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(sportId == 2 ? MatchLibTeamDetailLineupBasketBallFragment.newInstance(teamId, seasonId, sportId)
                : MatchLibTeamDetailDataFooterBallFragment.newInstance(teamId, seasonId, sportId));
        pager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments));
        SlidingTabLayout tabs = findViewRequired(R.id.team_tabs);
        tabs.setViewPager(pager, new String[]{sportId == 2 ? "阵容" : "数据"});
    }

    public String getSeasonId() {
        return seasonId;
    }

    public MatchLibTeamDetailVM getViewModel() {
        return viewModel;
    }

    public MatchLibTeamDetailVM getTeamDetailVm() {
        return viewModel;
    }
}
