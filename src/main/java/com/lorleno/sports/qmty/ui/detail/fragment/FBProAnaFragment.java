/*
 * Shows a match analysis page with four sections, each fed by its own LiveData in FBProAnaVM:
 * distribution, trend, a section with two tables, and goal timing with a host and a guest pie
 * chart. Every section header has a two-tab Selector and a SelectorView switch. Tab index 0 maps
 * to the string "10" and any other index to "20", and that value and the switch state go into the
 * section's load call. initViewModel reads the MatchTeamInfo argument, initView binds views and
 * adapters, initObserver routes each LiveData's success and error to a handler, and initListener
 * wires tabs, switches, retry and pull-to-refresh. Every handler dismisses both loading
 * indicators; a failure shows the page error only when the network is unavailable, and otherwise
 * the section's table is emptied or keeps its data.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorleno.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.lorleno.sports.baselib.api.data.HotScoreBottomData;
import com.lorleno.sports.baselib.api.entity.BaseGoalInfo;
import com.lorleno.sports.baselib.api.entity.Bdan;
import com.lorleno.sports.baselib.api.entity.Distribution;
import com.lorleno.sports.baselib.api.entity.MatchTeamInfo;
import com.lorleno.sports.baselib.api.entity.Trend;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.common.widget.SelectorView;
import com.lorleno.sports.common.widget.TableList;
import com.lorleno.sports.qmty.ui.detail.vm.FBProAnaVM;
import com.lorleno.sports7.chartlib.view.piechart.PieChart;

import app.core.prefs.NetworkUtils;
import screen.ScreenUtils;

import app.common.HapticFeedback;

import analysis.adapter.BdanAdapter;
import analysis.adapter.DistributionAdapter;
import analysis.adapter.GoalTimeAdapter;
import analysis.adapter.HotScoreAdapter;
import analysis.adapter.TrendChartAdapter;

import java.util.ArrayList;
import java.util.List;

import livescore.FootballScoreManager;

import chart.PieEntry;

import display.DensityUtils;

import launcher.MatchDetailLauncher;

import span.SpanUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

import app.network.AppConfig;

/**
 *
 * 赛事详情
 */
public class FBProAnaFragment extends BaseAnaSubFragment {
    /**
     * Filled from the fragment arguments in initViewModel and never left null; its team names
     * label the adapters and team rows.
     */
    private MatchTeamInfo matchTeamInfo;
    private TextView title1;
    private Selector selector1;
    private TableList table1;
    private DistributionAdapter distributionAdapter;
    private SelectorView switch1;

    private TextView title2;
    private Selector selector2;
    private TableList table2;
    private TrendChartAdapter trendAdapter;
    private SelectorView switch2;

    private TextView title3;
    private Selector selector3;
    private TableList table3, table4;
    private SelectorView switch3;
    private BdanAdapter bdanAdapter;
    private HotScoreAdapter hotScoreAdapter;

    private TextView title4;
    private Selector selector4;
    private TableList table5;
    private SelectorView switch4;
    private GoalTimeAdapter goalTimeAdapter;

    /**
     * The charts, totals and legends numbered 1 belong to the host team and those numbered 2 to
     * the guest team.
     */
    private PieChart pieChart1, pieChart2;
    private TextView pieTotalText1, pieTotalText2;
    private TextView pieLegendText1, pieLegendText2;
    private FBProAnaVM viewModel;

    /**
     * Draws one team's goal split from the two numeric strings att and fen. The entries are listed
     * fen first, then att, the same order as the two colour rows; the blue row matches the colour
     * of the fen legend text and the red row the att text.
     */
    private void setPieData(TextView pieLegendText, TextView pieTotalText, PieChart pieChart, String att, String fen) {
        List<PieEntry> pies = new ArrayList<>();
        PieEntry pe1 = new PieEntry(NumberUtils.toFloat(att), "");
        PieEntry pe2 = new PieEntry(NumberUtils.toFloat(fen), "");
        pies.add(pe2);
        pies.add(pe1);
        pieChart.setArrColorRgb(new int[][]{
            {0x41, 0x85, 0xff},
            {255, 96, 96}
        });
        pieChart.setData(pies, null);
        SpannableStringBuilder ssb1 = new SpannableStringBuilder();
        ssb1.append(SpanUtils.colorText("进" + att, 0xffff_4343)).append("    ").append(SpanUtils.colorText("失" + fen, 0xff41_85ff));
        pieLegendText.setText(ssb1);

        // The centre total adds the two values: att "3" and fen "2" give 5, shown above an 8dp
        // label. The failure path passes "0" and "0", so the total reads 0.
        int count = NumberUtils.toInt(att) + NumberUtils.toInt(fen);
        SpannableStringBuilder ssb2 = new SpannableStringBuilder();
        ssb2.append(SpanUtils.colorText("" + count, 0xfff2_6161)).append("\n").append(SpanUtils.sizeText("" + ResourceUtils.getString(StringIds.goal_total_label), ScreenUtils.dp2px(8f)));
        pieTotalText.setText(ssb2);
    }

    /**
     * Requests all four sections using each tab's count; for example, tab 1 on selector1 sends
     * "20". Both flags are passed as false whatever the switches show, which is why retry and
     * refresh turn the switches off first. No hot-score request is made here.
     */
    private void loadSelectedData() {
        viewModel.loadDistribution(selector1.getCurrentSelected() == 0 ? "10" : "20", false, false);
        viewModel.loadGoalInfo(selector4.getCurrentSelected() == 0 ? "10" : "20", false, false);
        viewModel.loadTrend(selector2.getCurrentSelected() == 0 ? "10" : "20", false, false);
        viewModel.loadBdanData(selector3.getCurrentSelected() == 0 ? "10" : "20", false, false);
    }

    /**
     * Stores the match info under the key "data", which initViewModel reads back; getArguments()
     * is read there without a null check, so the fragment should be built through this method.
     */
    public static FBProAnaFragment newInstance(MatchTeamInfo matchTeamInfo) {
        FBProAnaFragment fragment = new FBProAnaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", matchTeamInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.fragment_fb_pro_ana;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The placeholder's background is set to transparent each time it is fetched, so the page
        // behind it shows through.
        pagePlaceholder.setBackgroundResource(ColorRes.transparent);
        return pagePlaceholder;
    }

    /**
     * Shared setup for both charts, called once for each chart in initView right after it is
     * found; the ring width is converted from 10dp to pixels.
     */
    private void setupPieChart(PieChart pieChart) {
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setBackColor(skin.ResourceUtils.getColor(getContext(), ColorRes.skin_bg_FFFFFF_181920));
        pieChart.setRingWidth(DensityUtils.dip2px(context, 10f));
    }

    /**
     * The first load shows the page loading view, and each of the four response handlers hides it,
     * so whichever response arrives first clears it.
     */
    @Override
    protected void loadData() {
        showPageLoading();
        loadSelectedData();
    }

    @Override
    public void initViewModel() {
        // A missing argument falls back to an empty MatchTeamInfo, so later name and id lookups
        // always have an object to call.
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
        viewModel = getViewModel(FBProAnaVM.class);
        viewModel.setMatchTeamInfo(matchTeamInfo);
    }

    @Override
    protected void initView() {
        super.initView();
        leagueEntryView.setVisibility(View.VISIBLE);

        // The section headers use one layout with the same child ids, so the header container is
        // found first and its title, switch and selector are looked up inside it.
        title1 = findView(IdRes2.layout_distribution_header).findViewById(IdRes2.tv_section_title);
        table1 = (TableList) findView(IdRes2.table_distribution);
        switch1 = findView(IdRes2.layout_distribution_header).findViewById(IdRes2.section_switch);
        selector1 = findView(IdRes2.layout_distribution_header).findViewById(IdRes2.section_selector);
        // Tab 0 is selected to match the "10" that loadSelectedData sends for index 0.
        selector1.setItems(LayoutRes.item_selector_tab, "10场", "20场");
        selector1.setSelectItem(0);
        title1.setText(ResourceUtils.getString(StringIds.distribution_title));
        distributionAdapter = new DistributionAdapter();
        table1.setAdapter(distributionAdapter);

        title2 = findView(IdRes2.layout_trend_header).findViewById(IdRes2.tv_section_title);
        selector2 = findView(IdRes2.layout_trend_header).findViewById(IdRes2.section_selector);
        switch2 = findView(IdRes2.layout_trend_header).findViewById(IdRes2.section_switch);
        table2 = (TableList) findView(IdRes2.table_trend);
        title2.setText(AppConfig.TREND_TITLE);
        selector2.setItems(LayoutRes.item_selector_tab, "10场", "20场");
        selector2.setSelectItem(0);
        trendAdapter = new TrendChartAdapter(matchTeamInfo.getHostTeamName(), matchTeamInfo.getGuestTeamName());
        table2.setAdapter(trendAdapter);

        // This section has two tables, table3 for bdan rows and table4 for hot scores, with the
        // team names written into a row above them.
        title3 = findView(IdRes2.layout_bdan_header).findViewById(IdRes2.tv_section_title);
        selector3 = findView(IdRes2.layout_bdan_header).findViewById(IdRes2.section_selector);
        switch3 = findView(IdRes2.layout_bdan_header).findViewById(IdRes2.section_switch);
        ((TextView) ((RelativeLayout) findView(IdRes2.layout_bdan_teams)).findViewById(IdRes2.tv_host_name)).setText(matchTeamInfo.getHostTeamName());
        ((TextView) ((RelativeLayout) findView(IdRes2.layout_bdan_teams)).findViewById(IdRes2.tv_guest_name)).setText(matchTeamInfo.getGuestTeamName());
        table3 = (TableList) findView(IdRes2.table_bdan);
        table4 = (TableList) findView(IdRes2.table_hot_score);
        title3.setText(ResourceUtils.getString(StringIds.bdan_title));
        selector3.setItems(LayoutRes.item_selector_tab, "10场", "20场");
        selector3.setSelectItem(0);
        bdanAdapter = new BdanAdapter();
        table3.setAdapter(bdanAdapter);
        hotScoreAdapter = new HotScoreAdapter(matchTeamInfo.getHostTeamName(), matchTeamInfo.getGuestTeamName());
        table4.setAdapter(hotScoreAdapter);

        // The assignment inside the call stores the chart field and configures it in one step; the
        // host and guest pie layouts share child ids, so each lookup is scoped to its container.
        setupPieChart(pieChart1 = ((PieChart) findView(IdRes2.layout_host_pie).findViewById(IdRes2.pie_chart)));
        pieTotalText1 = ((TextView) findView(IdRes2.layout_host_pie).findViewById(IdRes2.tv_pie_total));
        pieLegendText1 = ((TextView) findView(IdRes2.layout_host_pie).findViewById(IdRes2.tv_pie_legend));
        setupPieChart(pieChart2 = ((PieChart) findView(IdRes2.layout_guest_pie).findViewById(IdRes2.pie_chart)));
        pieTotalText2 = ((TextView) findView(IdRes2.layout_guest_pie).findViewById(IdRes2.tv_pie_total));
        pieLegendText2 = ((TextView) findView(IdRes2.layout_guest_pie).findViewById(IdRes2.tv_pie_legend));
        ((TextView) ((RelativeLayout) findView(IdRes2.layout_goal_teams)).findViewById(IdRes2.tv_host_name)).setText(matchTeamInfo.getHostTeamName());
        ((TextView) ((RelativeLayout) findView(IdRes2.layout_goal_teams)).findViewById(IdRes2.tv_guest_name)).setText(matchTeamInfo.getGuestTeamName());

        title4 = findView(IdRes2.layout_goal_header).findViewById(IdRes2.tv_section_title);
        selector4 = findView(IdRes2.layout_goal_header).findViewById(IdRes2.section_selector);
        switch4 = findView(IdRes2.layout_goal_header).findViewById(IdRes2.section_switch);
        table5 = (TableList) findView(IdRes2.table_goal);
        title4.setText(ResourceUtils.getString(StringIds.goal_time_title));
        // The goal-time tab labels have different text from the other sections but use the same
        // index mapping to "10" and "20".
        selector4.setItems(LayoutRes.item_selector_tab, "近10场", "近20场");
        selector4.setSelectItem(0);
        goalTimeAdapter = new GoalTimeAdapter(matchTeamInfo.getHostTeamName(), matchTeamInfo.getGuestTeamName());
        table5.setAdapter(goalTimeAdapter);
    }

    @Override
    protected void initObserver() {
        // Each observer only forwards to a named handler below, where the UI logic lives.
        viewModel.distributionData.observe(this, new LiveDataObserver<List<Distribution>>() {
            @Override
            public void onError(int code, String msg) {
                onDistributionFailed(code, msg);
            }

            @Override
            public void onSuccess(List<Distribution> result) {
                onDistributionSuccess(result);
            }
        });
        viewModel.goalData.observe(this, new LiveDataObserver<BaseGoalInfo>() {
            @Override
            public void onError(int code, String msg) {
                onGoalFailed(code, msg);
            }

            @Override
            public void onSuccess(BaseGoalInfo result) {
                onGoalSuccess(result);
            }
        });
        viewModel.trendData.observe(this, new LiveDataObserver<List<Trend>>() {
            @Override
            public void onError(int code, String msg) {
                onTrendFailed(code, msg);
            }

            @Override
            public void onSuccess(List<Trend> result) {
                onTrendSuccess(result);
            }
        });
        viewModel.bdanData.observe(this, new LiveDataObserver<List<List<Bdan>>>() {
            @Override
            public void onError(int code, String msg) {
                // keep showing the last loaded list when there is one
                Object bdan = getLastData();
                // getLastData comes from LiveDataObserver. A held ArrayList is passed on with an
                // unchecked cast to List<List<Bdan>>, while anything else, null included, takes
                // the plain failure path.
                if (bdan != null && bdan instanceof ArrayList) {
                    onBdanFailedKeepData(code, msg, (ArrayList) bdan);
                } else {
                    onBdanFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(List<List<Bdan>> result) {
                onBdanSuccess(result);
            }
        });
        // This fragment makes no request for hot scores; table4 changes only when the view model
        // posts to hotScoreData.
        viewModel.hotScoreData.observe(this, new LiveDataObserver<List<HotScoreBottomData>>() {
            @Override
            public void onError(int code, String msg) {
                onHotScoreFailed(code, msg);
            }

            @Override
            public void onSuccess(List<HotScoreBottomData> result) {
                onHotScoreSuccess(result);
            }
        });
    }

    @Override
    protected void initListener() {
        leagueEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the league page with a fixed first argument of 1 and the match's league
                // and season ids, then sets FootballScoreManager's update time to 0.
                MatchDetailLauncher.launch(getActivity(), new MatchLibDetailParams(1, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId()));
                FootballScoreManager.getInstance().setUpdateTime(0);
            }
        });
        pagePlaceholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setSelectItemNoAction moves each tab back to index 0 without firing its click
                // listener, so no per-section request or loading dialog starts; loadData then
                // reloads all four sections under the page loading view.
                selector1.setSelectItemNoAction(0);
                switch1.setSelected(false);
                selector4.setSelectItemNoAction(0);
                switch4.setSelected(false);
                selector3.setSelectItemNoAction(0);
                switch3.setSelected(false);
                selector2.setSelectItemNoAction(0);
                switch2.setSelected(false);
                loadData();
            }
        });
        pageRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Same reset as retry, but it calls loadSelectedData directly, so no page loading
                // view covers the list during a pull refresh.
                selector1.setSelectItemNoAction(0);
                switch1.setSelected(false);
                selector4.setSelectItemNoAction(0);
                switch4.setSelected(false);
                selector3.setSelectItemNoAction(0);
                switch3.setSelected(false);
                selector2.setSelectItemNoAction(0);
                switch2.setSelected(false);
                loadSelectedData();
            }
        });
        // A tab change reloads only this section, using the new count and the switch's current
        // state; the section's success or failure handler clears the dialog.
        selector1.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int selectedPos) {
                HapticFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // Distribution passes the switch state as the third flag with the second fixed to
                // false, while the other sections pass it as the second flag.
                viewModel.loadDistribution(selectedPos == 0 ? "10" : "20", false, switch1.isSelected());
            }
        });
        // A switch toggle reloads with the selector's current tab, so each request combines the
        // state of both controls.
        switch1.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                HapticFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                viewModel.loadDistribution(selector1.getCurrentSelected() == 0 ? "10" : "20", false, selected);
            }
        });

        // Goal timing, trend and bdan below follow the same pattern: a tab or switch change
        // reloads only that section with both current values.
        selector4.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int selectedPos) {
                HapticFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                viewModel.loadGoalInfo(selectedPos == 0 ? "10" : "20", switch4.isSelected(), false);
            }
        });
        switch4.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                HapticFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                viewModel.loadGoalInfo(selector4.getCurrentSelected() == 0 ? "10" : "20", selected, false);
            }
        });

        selector2.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int selectedPos) {
                HapticFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                viewModel.loadTrend(selectedPos == 0 ? "10" : "20", switch2.isSelected(), false);
            }
        });
        switch2.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                HapticFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                viewModel.loadTrend(selector2.getCurrentSelected() == 0 ? "10" : "20", selected, false);
            }
        });

        selector3.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int selectedPos) {
                HapticFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                viewModel.loadBdanData(selectedPos == 0 ? "10" : "20", switch3.isSelected(), false);
            }
        });
        switch3.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                HapticFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                viewModel.loadBdanData(selector3.getCurrentSelected() == 0 ? "10" : "20", selected, false);
            }
        });
    }

    @Override
    protected void onViewClick(View view) {

    }

    /**
     * Without network the whole page shows the error; with network the failure is treated as no
     * data and the hot-score table is emptied.
     */
    public void onHotScoreFailed(int code, String msg) {
        dismissLoadingDialog();
        hidePageLoading();
        if (!NetworkUtils.isAvailable()) {
            showError(msg);
        } else {
            hotScoreAdapter.update(new ArrayList<>());
        }
    }

    /**
     * With the network available nothing changes, so the bdan table keeps what it showed before.
     */
    public void onBdanFailed(int code, String msg) {
        dismissLoadingDialog();
        hidePageLoading();
        if (!NetworkUtils.isAvailable()) {
            showError(msg);
        }
    }

    /**
     * Re-applies the list held from the last emission, so the table is redrawn with it rather than
     * cleared.
     */
    public void onBdanFailedKeepData(int code, String msg, List<List<Bdan>> data) {
        dismissLoadingDialog();
        hidePageLoading();
        if (!NetworkUtils.isAvailable()) {
            showError(msg);
        } else {
            bdanAdapter.update(data);
        }
    }

    /**
     * With the network up, both pies are set to zero (their totals read 0) and the goal-time table
     * is emptied.
     */
    public void onGoalFailed(int code, String msg) {
        dismissLoadingDialog();
        hidePageLoading();
        if (!NetworkUtils.isAvailable()) {
            showError(msg);
        } else {
            setPieData(pieLegendText1, pieTotalText1, pieChart1, "0", "0");
            setPieData(pieLegendText2, pieTotalText2, pieChart2, "0", "0");
            goalTimeAdapter.update(new ArrayList<>());
        }
    }

    /**
     * Both distribution handlers also end any load-more state on the page refresh layout.
     */
    public void onDistributionFailed(int code, String msg) {
        dismissLoadingDialog();
        hidePageLoading();
        pageRefreshLayout.finishLoadMore();
        if (!NetworkUtils.isAvailable()) {
            showError(msg);
        } else {
            distributionAdapter.update(new ArrayList<Distribution>());
        }
    }

    public void onTrendFailed(int code, String msg) {
        dismissLoadingDialog();
        hidePageLoading();
        if (!NetworkUtils.isAvailable()) {
            showError(msg);
        } else {
            trendAdapter.update(new ArrayList<Trend>());
        }
    }

    /**
     * Each success handler passes its result straight to the adapter, replacing what the table
     * showed.
     */
    public void onHotScoreSuccess(List<HotScoreBottomData> data) {
        dismissLoadingDialog();
        hidePageLoading();
        hotScoreAdapter.update(data);
    }

    public void onBdanSuccess(List<List<Bdan>> data) {
        dismissLoadingDialog();
        hidePageLoading();
        bdanAdapter.update(data);
    }

    /**
     * Host totals go to the first pie and guest totals to the second, and the rate list fills the
     * goal-time table.
     */
    public void onGoalSuccess(BaseGoalInfo baseGoalInfo) {
        dismissLoadingDialog();
        hidePageLoading();
        setPieData(pieLegendText1, pieTotalText1, pieChart1, baseGoalInfo.getHostScoreTotal(), baseGoalInfo.getHostLostScoreTotal());
        setPieData(pieLegendText2, pieTotalText2, pieChart2, baseGoalInfo.getGuestScoreTotal(), baseGoalInfo.getGuestLostScoreTotal());
        goalTimeAdapter.update(baseGoalInfo.getGoalStatRateVOS());
    }

    public void onDistributionSuccess(List<Distribution> data) {
        dismissLoadingDialog();
        hidePageLoading();
        pageRefreshLayout.finishLoadMore();
        distributionAdapter.update(data);
    }

    public void onTrendSuccess(List<Trend> data) {
        dismissLoadingDialog();
        hidePageLoading();
        trendAdapter.update(data);
    }
}
