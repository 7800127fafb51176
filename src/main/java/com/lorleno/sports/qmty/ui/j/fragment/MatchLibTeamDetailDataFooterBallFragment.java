/*
 * Shows one team's football statistics for a season chosen from a row of season tabs, using a view
 * model shared with the host activity. loadData asks for the season tabs, and renderSeasonTabs
 * draws them. Drawing the tabs selects the first one and requests its team data, and so does
 * clicking a tab. renderStats then fills the average-stats block by reflection and rebuilds the
 * table container, calling addStatTable once for each category. The seasonId field is shared by
 * these steps, so refreshData reloads whichever season was requested last.
 */
package com.lorleno.sports.qmty.ui.j.fragment;

import app.network.AppConfig;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorleno.sports.baselib.api.data.MatchLibTeamTabSelect;
import com.lorleno.sports.baselib.api.data.TeamData;
import com.lorleno.sports.baselib.api.data.TeamDataAvgStat;
import com.lorleno.sports.baselib.api.data.TeamDataBase;
import com.lorleno.sports.baselib.api.data.TeamDataCorner;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshIntervalFragment;
import com.lorleno.sports.qmty.ui.j.activity.MatchLibTeamDetailActivity;
import com.lorleno.sports.qmty.ui.j.presenter.MatchLibTeamDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.prefs.MmkvUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import skin.ResourceUtils;

import resource.Resource;

import display.DensityUtils;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class MatchLibTeamDetailDataFooterBallFragment extends BaseRefreshIntervalFragment {
    /**
     * Taken from the host activity in initViewModel, so this fragment and its sibling views
     * observe and load through the same instance.
     */
    private MatchLibTeamDetailVM viewModel;
    private int teamId;
    /**
     * Starts empty and is replaced by the activity's season in loadData, then by the tag of the
     * selected tab.
     */
    private String seasonId = "";
    private int matchType;

    private PlaceholderView placeholder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to 0 for the ints and to an empty string for seasonId.
            teamId = args.getInt("teamId");
            seasonId = args.getString("seasonId", "");
            matchType = args.getInt("matchType");
        }
    }

    //不处理
    @Override
    protected void initEvents(View root) {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Used by the base class to drive pull-to-refresh, which ends up in refreshData.
        return (SmartRefreshLayout) findView(IdRes2.refresh_layout);
    }

    @Override
    public void refreshData() {
        // Reloads only the team data for the current seasonId and leaves the tabs alone;
        // renderStats stops the refresh indicator.
        viewModel.loadTeamData(teamId, seasonId, matchType);
    }

    @Override
    protected void loadData() {
        setupRefresh();
        // The activity's season replaces any argument value before the tabs are requested, and the
        // tab load then starts the chain that loads team data.
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        viewModel.loadSeasonTabs(teamId, seasonId, matchType);
    }

    @Override
    protected void initView() {
        setupRefresh();
        placeholder = (PlaceholderView) findView(IdRes2.data_placeholder);
        // The placeholder stays in its loading state until renderSeasonTabs receives a non-empty
        // tab list.
        showLoading("");
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public boolean hasPlaceholder() {
        // Returning true makes the base class use the placeholder from getPlaceholderView, which
        // is only set once initView has run.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_lib_team_detail_data_football;
    }

    @Override
    public void initViewModel() {
        // Casts the host without checking, so this fragment only works inside
        // MatchLibTeamDetailActivity.
        viewModel = ((MatchLibTeamDetailActivity) getActivity()).getViewModel();
    }

    @Override
    protected void observeData() {
        // Both observers use this fragment as the lifecycle owner, so updates stop when it is
        // destroyed.
        viewModel.seasonTabs.observe(this, res -> {
            renderSeasonTabs(res);
        });

        viewModel.teamData.observe(this, res -> {
            renderStats(res);
        });
    }

    //填充球队概况
    void fillAvgStats(LinearLayout ll, TeamDataAvgStat stats) {
        // Walks the layout tree recursively. Each tagged TextView gets the result of
        // TeamDataAvgStat's "get" + tag getter, e.g. tag "BallPossession" calls
        // getBallPossession(). A missing getter or a null value is swallowed by the catch, and
        // that view is cleared.
        for (int i = 0; i < ll.getChildCount(); i++) {
            if (ll.getChildAt(i) instanceof LinearLayout) {
                fillAvgStats((LinearLayout) ll.getChildAt(i), stats);
            } else if (ll.getChildAt(i) instanceof TextView) {
                TextView tv = (TextView) ll.getChildAt(i);
                if (tv.getTag() != null) {
                    try {
                        String methodName = tv.getTag().toString();
                        Method method = TeamDataAvgStat.class.getMethod("get" + methodName);
                        Object value = method.invoke(stats);
                        // A null value throws here, which the catch turns into an empty text.
                        String text = value.toString();

                        // Only the possession figure gets a percent sign, e.g. a value of 55 shows
                        // as "55%".
                        if (tv.getTag().toString().equals("BallPossession")) {
                            text += "%";
                        }
                        tv.setText(text);
                    } catch (Exception e) {
                        tv.setText("");
                    }
                }
            }
        }
    }

    //填充表格
    void addStatTable(String name, String[] localData, String[] keyData, TeamDataBase[] data) {
        //如果数据集合不符合长度 不填充
        if (data.length != 3) {
            // Each table needs exactly three rows of data; with any other count nothing is added
            // for that category.
            return;
        }

        // Moves the first entry to the end, so data [A, B, C] fills rows 1 to 3 as B, C, A.
        TeamDataBase[] rotated = new TeamDataBase[3];
        rotated[0] = data[1];
        rotated[1] = data[2];
        rotated[2] = data[0];

        View childView = null;
        // The two odds titles get the odds layout whatever their column count. Other tables pick a
        // layout by header size: 8 labels (goal time, conceded time, corners) take the short
        // layout, and 10 labels (goal count, half/full time) take the long one.
        if (name.equals(AppConfig.ASIA_ODD_TITLE) || name.equals(AppConfig.DX_ODD_TITLE)) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            childView = inflater.inflate(LayoutRes.item_team_data_odd_table, null);

            TextView nameText = childView.findViewById(IdRes2.table_title);
            if (nameText != null) {
                nameText.setText(name);
            }
        } else if (localData.length == 8) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            childView = inflater.inflate(LayoutRes.item_team_data_table_short, null);
        } else {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            childView = inflater.inflate(LayoutRes.item_team_data_table_long, null);
        }

        TextView nameText = childView.findViewById(IdRes2.table_title);
        if (nameText != null) {
            nameText.setText(AppConfig.ASIA_ODD_TITLE);
        }
        nameText.setText(name);

        // The odds table layout holds only its title, so it has no rows to fill.
        LinearLayout list = childView.findViewById(IdRes2.table_rows);
        // The null check on list skips the loop for layouts that have no rows container.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            //head
            if (i == 0) {
                //设置表头
                LinearLayout line = (LinearLayout) list.getChildAt(i);
                // Header cells beyond the labels supplied keep their layout text.
                for (int j = 0; j < line.getChildCount(); j++) {
                    if (j < localData.length) {
                        TextView lineText = (TextView) line.getChildAt(j);
                        lineText.setText(localData[j]);
                    }
                }
            } else {
                //line
                if (3 <= i - 1) {
                    // Row 0 is the header and rows 1–3 take rotated[0..2]. Any further layout rows
                    // are left untouched.
                    continue;
                }

                // The row index is shifted by one for the header, so layout row i shows rotated[i
                // - 1].
                TeamDataBase rowData = rotated[i - 1];

                LinearLayout line = (LinearLayout) list.getChildAt(i);
                for (int j = 0; j < line.getChildCount(); j++) {
                    // Each cell has its own try, so a bad key or a null value leaves only that
                    // cell as it was, and the rest of the row still fills.
                    try {
                        //得到key 拼凑 method
                        String key = keyData[j];
                        // Builds the getter name from the key, e.g. "goal0" becomes "Goal0" and
                        // calls getGoal0().
                        key = key.substring(0, 1).toUpperCase(Locale.ROOT) + key.substring(1);

                        // getDeclaredMethod looks only at the runtime class itself, so a getter
                        // that is only inherited from a superclass is not found and the cell is
                        // skipped.
                        Method method = rowData.getClass().getDeclaredMethod("get" + key);
                        Object value = method.invoke(rowData);

                        // Turns the numeric row type into a label: 1 and 2 get their own labels,
                        // and any other value gets the third.
                        if (keyData[j].equals("hostGuestType")) {
                            if (value.toString().equals("1")) {
                                value = "总";
                            } else if (value.toString().equals("2")) {
                                value = "主";
                            } else {
                                value = "客";
                            }
                        }

                        //特殊处理
                        if (keyData[j].equals("recentList")) {
                            // The recent-form column holds a nested layout of cells rather than
                            // one TextView.
                            int[] recentList = (int[]) value;
                            LinearLayout recentLine = (LinearLayout) line.getChildAt(j);

                            for (int p = 0; p < recentLine.getChildCount(); p++) {
                                TextView recentText = (TextView) recentLine.getChildAt(p);
                                // Cells beyond the recent results are hidden but keep their space,
                                // e.g. 4 results in 6 cells leaves the last 2 invisible.
                                if (p >= recentList.length) {
                                    recentText.setVisibility(View.INVISIBLE);
                                    continue;
                                }

                                int result = recentList[p];

                                // Codes 1 to 4 map to win, loss, half win and half loss, and any
                                // other code is shown as a draw.
                                if (result == 1) {
                                    recentText.setBackgroundResource(DrawableRes.bg_result_win);
                                    recentText.setText(AppConfig.WIN_LABEL);
                                } else if (result == 2) {
                                    recentText.setBackgroundResource(DrawableRes.bg_result_lose);
                                    recentText.setText(AppConfig.LOSE_LABEL);
                                } else if (result == 3) {
                                    recentText.setBackgroundResource(DrawableRes.bg_result_win);
                                    recentText.setText(AppConfig.WIN_HALF_LABEL);
                                } else if (result == 4) {
                                    recentText.setBackgroundResource(DrawableRes.bg_result_lose);
                                    recentText.setText(AppConfig.LOSE_HALF_LABEL);
                                } else {
                                    recentText.setBackgroundResource(DrawableRes.bg_result_draw);
                                    recentText.setText(AppConfig.DRAW_LABEL);
                                }
                            }

                        } else {
                            TextView lineText = (TextView) line.getChildAt(j);
                            lineText.setText(value.toString());
                        }

                    } catch (Exception e) {
                    }
                }
            }
        }

        // The container is cleared in renderStats, so tables are added in call order after each
        // data load.
        LinearLayout contentLayout = (LinearLayout) findContentView(IdRes2.table_container);
        contentLayout.addView(childView);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The values are stored in fragment arguments so they survive recreation.
     */
    public static Fragment newInstance(int teamId, String seasonId, int matchType) {
        // The values go into the arguments, which onCreate reads back, and are also set directly
        // on the fields.
        MatchLibTeamDetailDataFooterBallFragment fragment = new MatchLibTeamDetailDataFooterBallFragment();
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("seasonId", seasonId);
        args.putInt("matchType", matchType);
        fragment.setArguments(args);
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.matchType = matchType;
        return fragment;
    }

    private void renderSeasonTabs(Resource<List<MatchLibTeamTabSelect>> res) {


        // Content is shown only when at least one tab exists, so an empty or null list keeps the
        // placeholder's loading state.
        if (res.getData() != null && res.getData().size() > 0) {
            showContent();
        }

        LinearLayout tabLayout = (LinearLayout) findView(IdRes2.season_tab_layout);
        // The row is rebuilt on each emission, so old tabs and their click listeners are dropped.
        tabLayout.removeAllViews();

        //多个season时 显示赛季
        if (res.getData() != null && res.getData().size() > 1) {
            // The tab row is visible only with two or more seasons; with a single season it is
            // hidden, but that tab is still built and still requests its data.
            findView(IdRes2.season_tab_container).setVisibility(View.VISIBLE);
        } else {
            findView(IdRes2.season_tab_container).setVisibility(View.GONE);
        }

        if (res.getData() == null) {
            return;
        }

        //遍历添加view
        for (int i = 0; i < res.getData().size(); i++) {
            MatchLibTeamTabSelect tabSelect = res.getData().get(i);

            TextView tab = new TextView(context);
            tab.setText(tabSelect.getSelectName());
            // The tag holds the season id string that the click handler reads back into seasonId.
            tab.setTag(tabSelect.getSeasonIdArray());
            tab.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
            tab.setTextSize(12);

            // The first tab is drawn as selected and immediately loads its season, which sets the
            // initial data without any click.
            if (i == 0) {
                tab.setTextColor(Color.parseColor("#ffffff"));
                tab.setBackground(ResourceUtils.getDrawable(context, DrawableRes.bg_tab_selected));

                seasonId = tabSelect.getSeasonIdArray();
                viewModel.loadTeamData(teamId, seasonId, matchType);
            } else {
                tab.setTextColor(Color.parseColor("#959db0"));
                tab.setBackground(ResourceUtils.getDrawable(context, DrawableRes.bg_tab_normal));
            }

            //添加点击事件
            tab.setOnClickListener(v -> {
                // Resets every tab to the unselected style first, so only the clicked tab stays
                // highlighted.
                for (int j = 0; j < tabLayout.getChildCount(); j++) {
                    ((TextView) tabLayout.getChildAt(j)).setTextColor(Color.parseColor("#959db0"));
                    tabLayout.getChildAt(j).setBackground(ResourceUtils.getDrawable(context, DrawableRes.bg_tab_normal));
                }

                TextView selectTab = (TextView) v;
                selectTab.setTextColor(Color.parseColor("#ffffff"));
                selectTab.setBackground(ResourceUtils.getDrawable(context, DrawableRes.bg_tab_selected));

                seasonId = selectTab.getTag().toString();
                viewModel.loadTeamData(teamId, seasonId, matchType);
            });

            // Each tab has a fixed 80×32 dp size with a 5 dp margin on every side, converted to
            // pixels.
            LinearLayout.LayoutParams tabParam = new LinearLayout.LayoutParams(DensityUtils.dp2px(80), DensityUtils.dp2px(32));
            tabParam.setMargins(DensityUtils.dp2px(5), DensityUtils.dp2px(5), DensityUtils.dp2px(5), DensityUtils.dp2px(5));
            tabParam.gravity = Gravity.CENTER;

            tabLayout.addView(tab, tabParam);
        }
    }

    private void renderStats(Resource<TeamData> res) {
        // Called before the null check so a failed or empty load still stops the refresh
        // indicator.
        finishRefresh();

        TeamData teamData = res.getData();
        if (teamData == null) {
            return;
        }

        LinearLayout statsLayout = (LinearLayout) findView(IdRes2.avg_stat_layout);
        // The stats block is hidden while it is filled and then shown again, which also reveals it
        // after the first successful load.
        statsLayout.setVisibility(View.GONE);
        fillAvgStats(statsLayout, teamData.getAvgStat());
        statsLayout.setVisibility(View.VISIBLE);

        //表格数据
        LinearLayout listLayout = (LinearLayout) findContentView(IdRes2.table_container);
        listLayout.removeAllViews();

        //亚赔
        if (!MmkvUtils.getBoolean("riskFlag", true)) {
            String[] localData = new String[]{"", "已赛", AppConfig.OVER_ASIA_LABEL, AppConfig.UNDER_ASIA_LABEL, AppConfig.WIN_LABEL, AppConfig.LOSE_LABEL, "近6场走势"};
            String[] keyData = new String[]{"hostGuestType", "matchSize", "overAsia", "underAsia", "overAsiaNum", "underAsiaNum", "recentList"};
            // Each table's header labels and getter keys are matched by index, so keyData[j] fills
            // the column under localData[j].
            addStatTable(AppConfig.ASIA_ODD_TITLE, localData, keyData, teamData.getAsiaOdd().toArray(new TeamDataBase[0]));

            //大小
            localData = new String[]{"", "已赛", "≤2", "≥3", "大", "小", "近6场走势"};
            keyData = new String[]{"hostGuestType", "matchSize", "underDx2", "overDx3", "overDxNum", "underDxNum", "recentList"};
            addStatTable(AppConfig.DX_ODD_TITLE, localData, keyData, teamData.getDxOdd().toArray(new TeamDataBase[0]));
        }

        //进球
        String[] localData = new String[]{"", "已赛", "0球", "1球", "2球", "3球", "4球", "5球", "6球", "7+"};
        String[] keyData = new String[]{"hostGuestType", "matchSize", "goal0", "goal1", "goal2", "goal3", "goal4", "goal5", "goal6", "goalMoreOrEqual7"};
        addStatTable("进球总数", localData, keyData, teamData.getGoal().toArray(new TeamDataBase[0]));

        //进球时间
        localData = new String[]{"", "进球", "00~15", "16~30", "31~45", "46~60", "61~75", "76~90"};
        keyData = new String[]{"hostGuestType", "goal", "range15", "range30", "range45", "range60", "range75", "range90"};
        addStatTable("进球时间", localData, keyData, teamData.getGoalTime().toArray(new TeamDataBase[0]));

        //失球时间
        localData = new String[]{"", "失球", "00~15", "16~30", "31~45", "46~60", "61~75", "76~90"};
        keyData = new String[]{"hostGuestType", "goal", "range15", "range30", "range45", "range60", "range75", "range90"};
        addStatTable("失球时间", localData, keyData, teamData.getLoseTime().toArray(new TeamDataBase[0]));

        //角球分布
        localData = new String[]{"", "已赛", "≤7个", "8个", "9个", "10个", "11个", "≥12个"};
        keyData = new String[]{"hostGuestType", "matchSize", "cornerLessOrEqual7", "corner8", "corner9", "corner10", "corner11", "cornerMoreOrEqual12"};
        // Passing a TeamDataCorner array as TeamDataBase[] relies on array covariance. Getters are
        // looked up on the runtime class, so corner fields resolve against TeamDataCorner.
        addStatTable("角球分布", localData, keyData, teamData.getCorner().toArray(new TeamDataCorner[0]));

        //半全场分布
        localData = new String[]{"", "胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"};
        keyData = new String[]{"hostGuestType", "winAndWin", "winAndDraw", "winAndLose", "drawAndWin", "drawAndDraw", "drawAndLose", "loseAndWin", "loseAndDraw", "loseAndLose"};
        addStatTable("半全场分布", localData, keyData, teamData.getHalfFull().toArray(new TeamDataBase[0]));
    }
}
