/*
 * Shows one football season's statistics in four sections: summary counts and win, draw and loss
 * percentages; two ring charts of handicap and over/under results; a paged bar graph; and a
 * per-team list. Loads and retries call the view model with the season id, which comes from the
 * fragment arguments or a season-select event. Three LiveData streams answer on their own. Each
 * observer clears its section, records a state (init, empty or has data) and calls onLoadFinished,
 * which picks content, error or empty only once the view model reports that everything is loaded.
 */
package com.lorleno.sports.qmty.ui.j.fragment;

import app.network.AppConfig;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.api.data.MatchLibInfo;
import com.lorleno.sports.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.lorleno.sports.baselib.api.data.MatchLibSeason;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.widget.MultTextView;
import com.lorleno.sports.qmty.ui.j.adapter.FootballTeamAnalysisAdapter;
import com.lorleno.sports.qmty.ui.j.presenter.MatchLibInfoFootballVM;
import com.lorleno.sports.qmty2.entity.BarInfo;
import com.lorleno.sports.qmty2.widget.MatchLibGraphView;
import com.lorleno.sports7.chartlib.view.piechart.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import chart.PieEntry;

import resource.Resource;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * 赛事库资料库足球信息 Fragment
 */
public class MatchLibInfoFootballFragment extends BaseRefreshFragment {

    /**
     * Per-section load states: -1 means no successful response (null or failed), 0 means success
     * with nothing to show, and 1 means success with data; onLoadFinished combines the three.
     */
    private static final int DATA_STATE_INIT = -1;
    private static final int DATA_STATE_EMPTY = 0;
    private static final int DATA_STATE_HAS_DATA = 1;

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    private ViewGroup infoContainer;
    private TextView totalNumText;
    private TextView goalNumText;
    private TextView avgGoalText;
    private MultTextView legendText;
    private TextView homeWinText;
    private TextView drawText;
    private TextView guestWinText;
    private TextView extraText;
    private ImageView helpIcon;

    private TextView overAsiaText;
    private TextView underAsiaText;
    private TextView drawAsiaText;
    private TextView overDxText;
    private TextView underDxText;
    private TextView drawDxText;

    private TextView graphTitleText;
    private ViewGroup tipContainer;
    private ViewGroup graphContainer;
    /**
     * Holds one list of bars per page, and the page index is the one updateGraphTitle maps to a
     * title.
     */
    private MatchLibGraphView<List<BarInfo>> goalGraph;
    private PieChart asiaPieChart;
    private View pieLayout;
    private PieChart dxPieChart;

    private TextView teamListTitle;
    private FootballTeamAnalysisAdapter teamAdapter;

    private MatchLibInfoFootballVM viewModel;
    private String seasonId;

    /** 当前选中的图表 Tab 索引 */
    private int selectedPage = 0;

    /**
     * These start at 0 by Java default, which equals DATA_STATE_EMPTY, until each observer first
     * sets them.
     */
    private int infoState;
    private int graphState;
    private int teamState;

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_lib_info_football_horizontal;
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
    protected void initArguments() {
        // Without arguments seasonId stays null and is passed to requestData as it is.
        if (getArguments() == null) return;
        seasonId = getArguments().getString("MATCH_SEASON_ID");
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh requests again without the loading placeholder that loadData and retry
        // show.
        viewModel.requestData(seasonId);
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.requestData(seasonId);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchLibInfoFootballVM.class);
    }

    @Override
    protected void initView() {
        TextView totalText = findView(IdRes2.tv_graph_total);
        TextView graphHomeText = findView(IdRes2.tv_graph_home);
        TextView graphAwayText = findView(IdRes2.tv_graph_away);

        // Home and away labels are set only when the layout has those views.
        if (graphHomeText != null) graphHomeText.setText(AppConfig.GRAPH_HOME_LABEL);
        if (graphAwayText != null) graphAwayText.setText(AppConfig.GRAPH_AWAY_LABEL);
        totalText.setText(AppConfig.GRAPH_TOTAL_LABEL);

        refreshLayout = findView(IdRes2.refreshLayout);
        placeholderView = findView(IdRes2.phv);

        infoContainer = findView(IdRes2.ll_info_container);
        totalNumText = findView(IdRes2.tv_num);
        goalNumText = findView(IdRes2.tv_gls);
        avgGoalText = findView(IdRes2.tv_avg);
        legendText = findView(IdRes2.mtv_analyze);
        homeWinText = findView(IdRes2.tv_home_win);
        drawText = findView(IdRes2.tv_draw);
        guestWinText = findView(IdRes2.tv_guest_win);
        extraText = findView(IdRes2.tv_sjqc);
        helpIcon = findView(IdRes2.iv_help);

        overAsiaText = findView(IdRes2.tv_left);
        underAsiaText = findView(IdRes2.tv_middle);
        drawAsiaText = findView(IdRes2.tv_right_1);
        overDxText = findView(IdRes2.tv_left_2);
        underDxText = findView(IdRes2.tv_middle_2);
        drawDxText = findView(IdRes2.tv_right_2);

        graphTitleText = findView(IdRes2.tv_graph_title);
        tipContainer = findView(IdRes2.ll_tip_container);
        graphContainer = findView(IdRes2.ll_graph_container);
        goalGraph = findView(IdRes2.sgv_bar_graph);

        asiaPieChart = findView(IdRes2.pie_asia_chart);
        pieLayout = findView(IdRes2.ll_pie_layout);
        dxPieChart = findView(IdRes2.pie_dx_chart);

        // Configures both charts once; their data and palette are set later by resetViews and
        // bindMatchInfo.
        setupPieChart(asiaPieChart);
        setupPieChart(dxPieChart);

        teamListTitle = findView(IdRes2.tv_team_list_title);
        RecyclerView teamRecyclerView = findView(IdRes2.team_recycler);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(DrawableRes.horizontal_divider_color));
        teamRecyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter starts empty; its whole list is swapped by setNewData in bindTeamStats and
        // clearTeamList.
        teamAdapter = new FootballTeamAnalysisAdapter(new ArrayList<>());
        teamRecyclerView.setAdapter(teamAdapter);

        initRefresh();
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    protected void initListener() {
        // The retry button on the error placeholder shows loading and requests the current season
        // again.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        tipContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip text joins fixed text with AppConfig parts and contains an explicit line
                // break.
                showTip("数据统计均以" + AppConfig.HELP_TIP_PART_1 + AppConfig.HELP_TIP_PART_2 + "为准，让\n球" + AppConfig.HELP_TIP_PART_3 + "参照主队。");
            }
        });
        // Tracks the page the user swipes to so the title follows it and a later reload reopens
        // the same page.
        goalGraph.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
                updateGraphTitle(selectedPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The state is set to INIT and the section cleared before the resource is inspected. A
        // null or failed response leaves the section blank with INIT, success with null data gives
        // EMPTY, and only real data shows the container and binds it.
        viewModel.matchInfoLiveData.observe(this, new Observer<Resource<MatchLibInfo>>() {
            @Override
            public void onChanged(Resource<MatchLibInfo> matchLibInfoResource) {
                infoState = DATA_STATE_INIT;
                resetViews();
                if (matchLibInfoResource != null && matchLibInfoResource.isSuccess()) {
                    infoState = DATA_STATE_EMPTY;
                    if (matchLibInfoResource.getData() != null) {
                        infoState = DATA_STATE_HAS_DATA;
                        infoContainer.setVisibility(View.VISIBLE);
                        bindMatchInfo(matchLibInfoResource.getData());
                    }
                }
                onLoadFinished();
            }
        });

        // A successful empty list counts as EMPTY. Data is applied at selectedPage so a reload
        // keeps the user's page, and the title is refreshed to match.
        viewModel.graphLiveData.observe(this, new Observer<Resource<List<List<BarInfo>>>>() {
            @Override
            public void onChanged(Resource<List<List<BarInfo>>> listResource) {
                graphState = DATA_STATE_INIT;
                clearGraph();
                if (listResource != null && listResource.isSuccess()) {
                    graphState = DATA_STATE_EMPTY;
                    if (listResource.getData() != null && !listResource.getData().isEmpty()) {
                        graphState = DATA_STATE_HAS_DATA;
                        graphContainer.setVisibility(View.VISIBLE);
                        goalGraph.setVisibility(View.VISIBLE);
                        goalGraph.setGraphData(listResource.getData(), selectedPage);
                        updateGraphTitle(selectedPage);
                    }
                }
                onLoadFinished();
            }
        });

        // An exception while clearing or binding is printed and swallowed, so the state keeps the
        // last value it reached (for example HAS_DATA if binding fails) and onLoadFinished still
        // runs to end the loading indicators.
        viewModel.teamStatLiveData.observe(this, new Observer<Resource<List<MatchLibInfoSeasonTeamStatItem>>>() {
            @Override
            public void onChanged(Resource<List<MatchLibInfoSeasonTeamStatItem>> listResource) {
                teamState = DATA_STATE_INIT;
                try {
                    clearTeamList();
                    if (listResource != null && listResource.isSuccess()) {
                        teamState = DATA_STATE_EMPTY;
                        if (listResource.getData() != null && !listResource.getData().isEmpty()) {
                            teamState = DATA_STATE_HAS_DATA;
                            teamListTitle.setVisibility(View.VISIBLE);
                            bindTeamStats(listResource.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onLoadFinished();
            }
        });

        // A season chosen elsewhere in the app arrives through this event bus key, bound to this
        // fragment's lifecycle.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, this::onSeasonSelected);
    }

    /**
     * Maps page index to title: 0 goal time, 1 goal count, 2 corner count, 3 popular scores. Any
     * other index, such as -1, sets an empty title.
     */
    private void updateGraphTitle(int selectedPage) {
        String graphTitleStr = "";
        if (selectedPage == 0) {
            graphTitleStr = "进球时间分布";
        } else if (selectedPage == 1) {
            graphTitleStr = "进球数分布";
        } else if (selectedPage == 2) {
            graphTitleStr = "角球数分布";
        } else if (selectedPage == 3) {
            graphTitleStr = "热门比分";
        }
        graphTitleText.setText(graphTitleStr);
    }

    /**
     * A null season is ignored. Otherwise the id is stored for later refresh and retry calls and
     * data is requested without showing loading.
     */
    private void onSeasonSelected(MatchLibSeason season) {
        Log.d("打印赛季选择器消息分发", "收到消息4");
        if (season != null) {
            this.seasonId = season.getSeasonId();
            viewModel.requestData(seasonId);
        }
    }

    private void onRetryClick(View view) {
        showLoading();
        viewModel.requestData(seasonId);
    }

    /**
     * Counts and percentages are shown as the strings received; each percentage gets its section's
     * colour through buildColoredText.
     */
    private void bindMatchInfo(MatchLibInfo info) {
        totalNumText.setText(info.getTotalNum());
        goalNumText.setText(info.getGoalNum());
        avgGoalText.setText(info.getAvgGoal());
        legendText.setTexts("已赛", "进球", "场均进球");
        homeWinText.setText(buildColoredText("主胜 ", info.getHomeWinPercent(), 0xFFFF0505));
        drawText.setText(buildColoredText("平局 ", info.getDrawPercent(), 0xFF009900));
        guestWinText.setText(buildColoredText("客胜 ", info.getGuestWinPercent(), 0xFF4185FF));
        overAsiaText.setText(buildColoredText(AppConfig.ASIA_OVER_LABEL, info.getOverAsiaPercent(), 0xFFFF5D5D));
        underAsiaText.setText(buildColoredText(AppConfig.ASIA_UNDER_LABEL, info.getUnderAsiaPercent(), 0xFF6DA1FF));
        drawAsiaText.setText(buildColoredText(AppConfig.HANDICAP_DRAW_LABEL, info.getDrawAsiaPercent(), 0xFF63D087));
        overDxText.setText(buildColoredText(AppConfig.DX_OVER_LABEL, info.getOverDxPercent(), 0xFFFF5D5D));
        underDxText.setText(buildColoredText(AppConfig.DX_UNDER_LABEL, info.getUnderDxPercent(), 0xFF6DA1FF));
        drawDxText.setText(buildColoredText(AppConfig.HANDICAP_DRAW_LABEL, info.getDrawDxPercent(), 0xFF63D087));

        // Slice colours alternate with white, matching the entry order below where a gap entry
        // follows each coloured part.
        int[][] pieColors = new int[][]{
                new int[]{255, 93, 93},
                new int[]{255, 255, 255},
                new int[]{109, 161, 255},
                new int[]{255, 255, 255},
                new int[]{99, 208, 135},
                new int[]{255, 255, 255}
        };
        List<PieEntry> pieEntries = new ArrayList<>();
        float asiaTotal = NumberUtils.toFloat(info.getOverAsiaNum())
                + NumberUtils.toFloat(info.getUnderAsiaNum())
                + NumberUtils.toFloat(info.getDrawAsiaNum());
        // Each gap is 2/360 of the three counts' sum, about two degrees of the ring. Example:
        // counts 10, 6 and 2 give a sum of 18 and a gap of 0.1. Three gaps raise the drawn total
        // to 18.3, so each gap covers 0.1/18.3*360, about 1.97 degrees.
        float asiaSeparator = asiaTotal * 2f / 360f;
        // Counts arrive as strings and are converted with NumberUtils.toFloat each time they are
        // used.
        pieEntries.add(new PieEntry(NumberUtils.toFloat(info.getOverAsiaNum()), ""));
        // The gap before the under part is always present but has zero size when that part is
        // zero, so the colour order holds. A gap goes before the draw part only when it is above
        // zero, and one more gap follows a non-zero draw part.
        pieEntries.add(new PieEntry(NumberUtils.toFloat(info.getUnderAsiaNum()) > 0 ? asiaSeparator : 0f, ""));
        pieEntries.add(new PieEntry(NumberUtils.toFloat(info.getUnderAsiaNum()), ""));
        if (NumberUtils.toFloat(info.getDrawAsiaNum()) > 0) pieEntries.add(new PieEntry(asiaSeparator, ""));
        pieEntries.add(new PieEntry(NumberUtils.toFloat(info.getDrawAsiaNum()), ""));
        if (NumberUtils.toFloat(info.getDrawAsiaNum()) > 0) pieEntries.add(new PieEntry(asiaSeparator, ""));
        asiaPieChart.setArrColorRgb(pieColors);
        asiaPieChart.setPieData(pieEntries, null);

        // Over/under ring built the same way as the handicap ring, with its own gap size from its
        // own totals.
        List<PieEntry> dxEntries = new ArrayList<>();
        float dxTotal = NumberUtils.toFloat(info.getOverDxNum())
                + NumberUtils.toFloat(info.getUnderDxNum())
                + NumberUtils.toFloat(info.getDrawDxNum());
        float dxSeparator = dxTotal * 2f / 360f;
        dxEntries.add(new PieEntry(NumberUtils.toFloat(info.getOverDxNum()), ""));
        dxEntries.add(new PieEntry(NumberUtils.toFloat(info.getUnderDxNum()) > 0 ? dxSeparator : 0f, ""));
        dxEntries.add(new PieEntry(NumberUtils.toFloat(info.getUnderDxNum()), ""));
        if (NumberUtils.toFloat(info.getDrawDxNum()) > 0) dxEntries.add(new PieEntry(dxSeparator, ""));
        dxEntries.add(new PieEntry(NumberUtils.toFloat(info.getDrawDxNum()), ""));
        if (NumberUtils.toFloat(info.getDrawDxNum()) > 0) dxEntries.add(new PieEntry(dxSeparator, ""));
        dxPieChart.setArrColorRgb(pieColors);
        dxPieChart.setPieData(dxEntries, null);

        // The pie row shows only if at least one over/under count is above zero. INVISIBLE rather
        // than GONE keeps its space in the layout.
        boolean showDx = NumberUtils.toFloat(info.getOverDxNum()) > 0
                || NumberUtils.toFloat(info.getUnderDxNum()) > 0
                || NumberUtils.toFloat(info.getDrawDxNum()) > 0;

        pieLayout.setVisibility(showDx ? View.VISIBLE : View.INVISIBLE);
    }

    private void bindTeamStats(List<MatchLibInfoSeasonTeamStatItem> teamStats) {
        // Replaces the whole list; an empty response is handled by clearTeamList instead.
        teamAdapter.setNewData(teamStats);
    }

    /**
     * Every response ends the refresh and loading indicators, but the page-level state is decided
     * only when the view model says all requests have returned.
     */
    private void onLoadFinished() {
        finishRefresh();
        hideLoading();
        if (!viewModel.isAllLoaded()) return;
        // Content is shown first and then replaced by error only when all three sections have
        // INIT, or by empty only when all three have EMPTY. A mix, such as info EMPTY, graph INIT
        // and team HAS_DATA, stays as content.
        showContent();
        if (infoState == DATA_STATE_INIT && graphState == DATA_STATE_INIT && teamState == DATA_STATE_INIT) {
            showError("");
        } else if (infoState == DATA_STATE_EMPTY && graphState == DATA_STATE_EMPTY && teamState == DATA_STATE_EMPTY) {
            showEmpty("");
        }
    }

    // === 工具方法 ===
    private SpannableString buildColoredText(String label, String value, int color) {
        // The colour span covers only the value after the label. Example: label "主胜 " has length 3
        // and value "45%" gives span 3 to 6. An empty value gives a zero-length span, so only the
        // label shows.
        int start = label.length();
        int end = (label + value).length();
        SpannableString spannableString = new SpannableString(label + value);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void setupPieChart(PieChart chart) {
        // Returns quietly when the layout has no such chart.
        if (chart == null) return;
        chart.setLoading(false);
        chart.setDebug(false);
        chart.setShowZeroPart(true);
        chart.setStartAngle(-90);
        // The ring width comes from a dimension resource, converted to pixels and truncated to
        // int.
        int ringWidth = (int) ResourceUtils.getDimension(DimenRes.dp_12);
        chart.setRingWidth(ringWidth);
    }

    private void clearTeamList() {
        // Gives the adapter a new empty list rather than clearing the one passed in by
        // bindTeamStats.
        teamAdapter.setNewData(new ArrayList<>());
    }

    private void clearGraph() {
        // Passes an empty list with page -1; selectedPage itself is left alone so the next data
        // can reopen that page.
        goalGraph.setGraphData(new ArrayList<>(), -1);
    }

    /**
     * 重置所有视图到初始空状态
     */
    private void resetViews() {
        // Values are cleared but labels and their colours are kept, so a failed or empty response
        // still shows the field names.
        totalNumText.setText("");
        goalNumText.setText("");
        avgGoalText.setText("");
        legendText.setTexts("已赛", "进球", "场均进球");
        homeWinText.setText(buildColoredText("主胜 ", "", 0xFFFF0505));
        drawText.setText(buildColoredText("平局 ", "", 0xFF009900));
        guestWinText.setText(buildColoredText("客胜 ", "", 0xFF4185FF));
        overAsiaText.setText(buildColoredText(AppConfig.ASIA_OVER_LABEL, "", 0xFFFF5D5D));
        underAsiaText.setText(buildColoredText(AppConfig.ASIA_UNDER_LABEL, "", 0xFF6DA1FF));
        drawAsiaText.setText(buildColoredText(AppConfig.HANDICAP_DRAW_LABEL, "", 0xFF63D087));
        overDxText.setText(buildColoredText(AppConfig.DX_OVER_LABEL, "", 0xFFFF5D5D));
        underDxText.setText(buildColoredText(AppConfig.DX_UNDER_LABEL, "", 0xFF6DA1FF));
        drawDxText.setText(buildColoredText(AppConfig.HANDICAP_DRAW_LABEL, "", 0xFF63D087));

        // With null data the charts get a plain three-colour palette; bindMatchInfo swaps in the
        // six-colour palette when it builds the gap entries.
        int[][] pieColors = new int[][]{
                new int[]{255, 93, 93},
                new int[]{109, 161, 255},
                new int[]{99, 208, 135}
        };
        List<PieEntry> emptyEntries = new ArrayList<>();
        asiaPieChart.setArrColorRgb(pieColors);
        asiaPieChart.setPieData(null, null);
        dxPieChart.setArrColorRgb(pieColors);
        dxPieChart.setPieData(null, null);

        // The pie row stays hidden until bindMatchInfo finds a positive over/under count.
        pieLayout.setVisibility(View.INVISIBLE);
    }
}
