/*
 * Shows league statistics as a two-part table, with one horizontal tab per stat category and an
 * all/host/away scope. loadData asks the view model for the category list, and that result builds
 * the tabs. refreshData then requests the rows of the current tab. bindTableData lays out each row
 * result as one header row plus data rows, and both recyclers share that list. Tab taps, scope
 * buttons and season messages each change view-model state and then call refreshData, which resets
 * sorting to the first column. Header taps in the right table only re-sort the rows already held,
 * with no new request.
 */
package com.lorleno.sports.qmty.ui.j.fragment;

import app.network.AppConfig;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.api.data.MatchLibData;
import com.lorleno.sports.baselib.api.data.MatchLibDataTab;
import com.lorleno.sports.baselib.api.data.MatchLibDataTab2;
import com.lorleno.sports.baselib.api.data.MatchLibSeason;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshIntervalFragment;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.qmty.ui.j.activity.SmallWindowPlayActivity;
import com.lorleno.sports.qmty.ui.j.adapter.DataTabIndicatorAdapter;
import com.lorleno.sports.qmty.ui.j.adapter.MatchDataLeftAdapter;
import com.lorleno.sports.qmty.ui.j.adapter.MatchDataRightAdapter;
import com.lorleno.sports.qmty.ui.j.presenter.MatchLibDataVM;

import app.core.prefs.DebouncedClickListener;
import app.core.prefs.MmkvUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import resource.Resource;

import app.common.HapticFeedback;

import res.IdRes2;
import res.LayoutRes;

/**
 * 数据页签
 */
public class MatchLibDataFragment extends BaseRefreshIntervalFragment {

    /**
     * Holds statTabs, statData and updateInfo. Both the tab result and the row result must be set
     * before bindTableData reads them.
     */
    private MatchLibDataVM viewModel;
    private PlaceholderView placeholderView;

    private LinearLayout headerLayout;
    private Button btnAll, btnHost, btnAway;

    /**
     * Both recyclers get the same list, and the scroll listeners set up in initViews keep them in
     * vertical step.
     */
    RecyclerView leftRecycler, rightRecycler;
    MatchDataLeftAdapter leftAdapter;
    MatchDataRightAdapter rightAdapter;

    private RecyclerView tabRecycler;
    private List<String> tabNames = new ArrayList<>();

    /**
     * Index of the selected category, used both in the tab strip and in the statTabs data list.
     * refreshData also derives the request type from it.
     */
    int tabIndex = 0;
    /**
     * Index into each row's getTotal() list and into the header list. refreshData puts it back to
     * 0.
     */
    int sortColumn = 0; // 排序的列

    /**
     * Comes from SmallWindowPlayActivity in loadData or from a season bus message. It is passed
     * with every setSeasonScope call.
     */
    private String seasonId;

    private LinearLayout scrollHintLayout;
    private ImageView arrowImage;

    LifecycleHandler handler = new LifecycleHandler(this);

    /**
     * The sport type goes into the arguments under "MATCH_LIB_SPORT_TYPE".
     */
    public static Fragment newInstance(int sportType) {
        Fragment fragment = new MatchLibDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the tab adapter each time; the highlight stays on the current tab, or falls back to
     * the first tab when the new list no longer has it.
     */
    private void initTabs(List<String> tabName) {

        // 构建数据
        List<DataTabIndicatorAdapter.IndicatorBean> list = new ArrayList<>();
        for (int i = 0; i < tabName.size(); i++) {
            DataTabIndicatorAdapter.IndicatorBean indicatorBean = new DataTabIndicatorAdapter.IndicatorBean(tabName.get(i), false);
            list.add(indicatorBean);
        }
        // 选择当前标签，越界时回到第一个标签
        if (tabIndex >= list.size()) {
            tabIndex = 0;
        }
        if (!list.isEmpty()) {
            list.get(tabIndex).isSelect = true;
        }

        // A fresh adapter and layout manager are installed on each call, so the click listener of
        // an earlier adapter goes away with it.
        DataTabIndicatorAdapter adapter = new DataTabIndicatorAdapter();
        tabRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tabRecycler.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HapticFeedback.INSTANCE.vibrate();
                ((DataTabIndicatorAdapter) adapter).select(position);
                // tabIndex must change before refreshData, because refreshData reads it for both
                // the request and the title.
                tabIndex = position;
                refreshData();
            }
        });
    }

    /**
     * Each button matches either the football code or the basketball code of its scope, so passing
     * a football code selects the same button. The selected button gets white text and the others
     * grey.
     */
    private void updateSportButtons(int s) {
        btnAll.setSelected(s == MatchEnum.MATCH_FOOTBALL_ALL.code || s == MatchEnum.MATCH_BASKETBALL_ALL.code);
        btnAll.setTextColor((s == MatchEnum.MATCH_FOOTBALL_ALL.code || s == MatchEnum.MATCH_BASKETBALL_ALL.code) ? Color.parseColor("#ffffff") : Color.parseColor("#959db0"));

        btnHost.setSelected(s == MatchEnum.MATCH_FOOTBALL_HOST.code || s == MatchEnum.MATCH_BASKETBALL_HOST.code);
        btnHost.setTextColor((s == MatchEnum.MATCH_FOOTBALL_HOST.code || s == MatchEnum.MATCH_BASKETBALL_HOST.code) ? Color.parseColor("#ffffff") : Color.parseColor("#959db0"));

        btnAway.setSelected(s == MatchEnum.MATCH_FOOTBALL_AWAY.code || s == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        btnAway.setTextColor((s == MatchEnum.MATCH_FOOTBALL_AWAY.code || s == MatchEnum.MATCH_BASKETBALL_AWAY.code) ? Color.parseColor("#ffffff") : Color.parseColor("#959db0"));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListeners() {
        leftRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the scroll hint while a finger moves and shows it again on release.
                // Returning false leaves the actual scrolling to the recycler.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        scrollHintLayout.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        scrollHintLayout.setVisibility(View.VISIBLE);
                        break;
                }
                return false; // 返回false，让事件继续传递
            }
        });

        rightRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        scrollHintLayout.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        scrollHintLayout.setVisibility(View.VISIBLE);
                        break;
                }
                return false; // 返回false，让事件继续传递
            }
        });

        // Retry restarts from the category list, not just the rows of the current tab.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadData();
            }
        });

        btnAll.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                HapticFeedback.INSTANCE.vibrate();
                // Scope 1 means all, 2 host and 3 away, always paired with the current seasonId.
                // The football code passed next only picks the highlighted button.
                viewModel.setSeasonScope(seasonId, 1);
                updateSportButtons(MatchEnum.MATCH_FOOTBALL_ALL.code);
                refreshData();
            }
        });
        btnHost.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                HapticFeedback.INSTANCE.vibrate();
                viewModel.setSeasonScope(seasonId, 2);
                updateSportButtons(MatchEnum.MATCH_FOOTBALL_HOST.code);
                refreshData();
            }
        });
        btnAway.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                HapticFeedback.INSTANCE.vibrate();
                viewModel.setSeasonScope(seasonId, 3);
                updateSportButtons(MatchEnum.MATCH_FOOTBALL_AWAY.code);
                refreshData();
            }
        });

        // 注册消息接收
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason season) {
                Log.d("打印赛季选择器消息分发", "收到消息12");
                if (season != null && !TextUtils.isEmpty(season.getSeasonId())) {
                    seasonId = season.getSeasonId();
                    viewModel.setSeason(seasonId);
                    refreshData();
                }
            }
        });

    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_lib_data;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * 刷新数据
     */
    protected void refreshData() {

        // A new row load always starts sorted by the first column.
        sortColumn = 0;
        showLoading();
        // The request type is the tab index plus 3: tab 0 asks for type 3, and tab 2 asks for type
        // 5.
        viewModel.loadStatData(tabIndex + 2 + 1);

        // The label is built right after the request is made, from whatever updateInfo holds at
        // this moment.
        String updateTime = buildUpdateTitle(tabIndex);
        TextView textView = findView(IdRes2.tv_update_time);
        textView.setText(updateTime);

    }

    @Override
    protected void loadData() {

        // Inside SmallWindowPlayActivity, the fragment adopts that activity's season and resets
        // the scope to all.
        if (null != getActivity() && getActivity() instanceof SmallWindowPlayActivity) {
            seasonId = ((SmallWindowPlayActivity) getActivity()).getSeasonId();
            viewModel.setSeasonScope(seasonId, 1);
            updateSportButtons(MatchEnum.MATCH_FOOTBALL_ALL.code);
        }

        showLoading();
        // The type is set before loadStatTabs is called.
        viewModel.setType(1);
        viewModel.loadStatTabs();

    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchLibDataVM.class);

        // A category result leads to the tab strip and then to a row request.
        viewModel.statTabs.observe(this, r -> this.onStatListLoaded(r));
        // Every row result is drawn sorted descending (state 2) by sortColumn, which refreshData
        // has just reset to 0.
        viewModel.statData.observe(this, r -> this.onStatListFailed(r));

    }

    private void onStatListLoaded(Resource<List<MatchLibDataTab>> res) {
        hideLoading();
        tabNames.clear();
        // Names keep the server order, so a tab position is also the index into statTabs data that
        // bindTableData uses.
        for (int i = 0; i < res.getData().size(); i++) {
            MatchLibDataTab tab = res.getData().get(i);
            tabNames.add(res.getData().get(i).getStatName());
        }
        // initTabs runs before the empty check, so an empty result still replaces the old tab
        // strip.
        initTabs(tabNames);
        if (tabNames.isEmpty()) {
            showEmpty("暂无数据");
            return;
        }
        refreshData();
    }

    private void onStatListFailed(Resource<List<MatchLibData>> res) {
        hideLoading();
        bindTableData(2);
    }


    @Override
    protected void initViews() {
        tabRecycler = bindView(IdRes2.rv_tab);
        placeholderView = bindView(IdRes2.placeholder);

        headerLayout = bindView(IdRes2.ll_header);
        btnAll = (Button) bindView(IdRes2.btn_all);
        // All starts selected, matching the scope 1 that loadData sets.
        btnAll.setSelected(true);
        btnAll.setTextColor(Color.parseColor("#ffffff"));
        btnHost = (Button) bindView(IdRes2.btn_host);
        btnAway = (Button) bindView(IdRes2.btn_away);

        leftRecycler = findView(IdRes2.rv_left);
        rightRecycler = findView(IdRes2.rv_right);
        leftAdapter = new MatchDataLeftAdapter();
        leftRecycler.setAdapter(leftAdapter);

        arrowImage = findView(IdRes2.iv_arrow);

        // The header callback supplies a sort state and a column index. sortColumn is set first
        // because bindTableData reads it. Only the held rows are re-sorted, and nothing is
        // requested.
        rightAdapter = new MatchDataRightAdapter((s, v) -> {
            sortColumn = v;
            bindTableData(s);
            return null;
        });
        rightRecycler.setAdapter(rightAdapter);

        leftRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A list forwards its movement only while it is being dragged or settling. The
                // other list, moved by scrollBy, stays idle, so it does not echo the movement
                // back.
                if (leftRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rightRecycler.scrollBy(dx, dy);
                }
            }
        });
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rightRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftRecycler.scrollBy(dx, dy);
                }
            }
        });

        scrollHintLayout = findView(IdRes2.ll_scroll_hint);
    }

    @Override
    protected void initExtras(View convertView) {
    }

    /**
     * Builds the update label for a tab as a title constant followed by a "yyyy-MM-dd HH:mm:ss"
     * time. The current time is used unless updateInfo holds a data update time.
     */
    String buildUpdateTitle(int op) {
        String result = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String time = format.format(date);
        if (viewModel.updateInfo.getValue() != null && viewModel.updateInfo.getValue().getData() != null) {
            // getDataUpdateTime is read as milliseconds since the epoch, since it goes straight
            // into new Date(long).
            date = new Date(viewModel.updateInfo.getValue().getData().getDataUpdateTime());
            time = format.format(date);
        }

        // With riskFlag unset or true, tabs 0–4 map to TAB_TITLE_THIRD through SEVENTH. For
        // example, op 1 gives TAB_TITLE_FOURTH plus the time.
        if (MmkvUtils.getBoolean("riskFlag", true)) {
            switch (op) {
                case 0:
                    result = AppConfig.TAB_TITLE_THIRD + time;
                    break;
                case 1:
                    result = AppConfig.TAB_TITLE_FOURTH + time;
                    break;
                case 2:
                    result = AppConfig.TAB_TITLE_FIFTH + time;
                    break;
                case 3:
                    result = AppConfig.TAB_TITLE_SIXTH + time;
                    break;
                case 4:
                    result = AppConfig.TAB_TITLE_SEVENTH + time;
                    break;
            }

        } else {
            // With riskFlag false, tabs 0–6 map to TAB_TITLE_FIRST through SEVENTH, shifted two
            // places from the other branch.
            switch (op) {
                case 0:
                    result = AppConfig.TAB_TITLE_FIRST + time;
                    break;
                case 1:
                    result = AppConfig.TAB_TITLE_SECOND + time;
                    break;
                case 2:
                    result = AppConfig.TAB_TITLE_THIRD + time;
                    break;
                case 3:
                    result = AppConfig.TAB_TITLE_FOURTH + time;
                    break;
                case 4:
                    result = AppConfig.TAB_TITLE_FIFTH + time;
                    break;
                case 5:
                    result = AppConfig.TAB_TITLE_SIXTH + time;
                    break;
                case 6:
                    result = AppConfig.TAB_TITLE_SEVENTH + time;
                    break;
            }
        }

        // A tab index outside the matched cases yields an empty label.
        return result;
    }

    void bindTableData(int s) {
        // Both results must already be set. This runs from the row observer, and the row observer
        // fires only after refreshData, which follows a loaded tab list. It also runs from a
        // header tap on an already drawn table.
        List<MatchLibData> data = viewModel.statData.getValue().getData();
        List<MatchLibDataTab> tab = viewModel.statTabs.getValue().getData();
        if (data.size() != 0 && tab.size() != 0) {
            findView(IdRes2.tv_update_time).setVisibility(View.VISIBLE);
        } else {
            findView(IdRes2.tv_update_time).setVisibility(View.GONE);
        }
        // The scroll arrow appears only when the current category has more than five columns.
        if (tab.get(tabIndex).getColumnName().size() > 5) {
            arrowImage.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.INVISIBLE);
        }

        // Index 0 holds the header row with item type 1. The data rows with type 2 follow, and
        // both adapters receive this same list.
        List<MatchLibData> dataList = new LinkedList<>();
        MatchLibData title = new MatchLibData();
        title.setItemType(1); // title
        List<MatchLibDataTab2> titleList = new LinkedList<>();
        for (int i = 0; i < tab.get(tabIndex).getColumnName().size(); i++) {
            MatchLibDataTab2 indicator = new MatchLibDataTab2();
            indicator.setStatName(tab.get(tabIndex).getColumnName().get(i));
            // The sorted column's header carries the requested state, and every other header is
            // reset to state 1.
            if (sortColumn == i) {
                indicator.setState(s);
            } else {
                indicator.setState(1);
            }
            titleList.add(indicator);
        }
        title.setList(titleList);

        for (int i = 0; i < data.size(); i++) {
            try {
                data.get(i).setItemType(2); // body
                // The cell is turned into a float sort key. "3:1" sorts as 3 + 1 = 4.0, and "12.5"
                // sorts as 12.5. A row whose cell fails to parse sorts like an empty cell.
                String cur = data.get(i).getTotal().get(sortColumn); // 待排序列的数据
                if (TextUtils.isEmpty(cur) || cur.equals("-")) {
                    // 空值按 -0.0 排序，并显示为 "-"
                    data.get(i).setOrder(-0.0f);
                    data.get(i).getTotal().set(sortColumn, "-");
                } else {
                    if (cur.contains(":")) {
                        // Only the first two parts are summed, so "2:1:1" sorts as 3.0.
                        data.get(i).setOrder(Float.parseFloat(cur.split(":")[0]) + Float.parseFloat(cur.split(":")[1]));
                    } else {
                        data.get(i).setOrder(Float.parseFloat(cur));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // This also catches a row whose total list has no entry at sortColumn, as well as
                // a number that fails to parse. Either way the row sorts as -0.0.
                data.get(i).setOrder(-0.0f);
            }
        }
        // States other than 2 and 3, such as 1, leave the rows in the order they came. -0.0 and
        // 0.0 compare as equal here, and Collections.sort is stable, so equal rows keep their
        // relative order.
        if (s == 2) { // 降序
            Collections.sort(data, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return -1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return 1;
                }
                return 0;
            });
        } else if (s == 3) { // 升序
            Collections.sort(data, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return 1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                }
                return 0;
            });
        }

        dataList.add(title);
        dataList.addAll(data);

        leftAdapter.setNewData(dataList);
        rightAdapter.setNewData(dataList);
        // A size below 2 means only the header row is present.
        if (dataList.size() < 2) {
            showEmpty("暂无数据");
        } else {
            showContent();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tag marks the hint animation as played, so later resumes skip it. After a 1000 ms
        // delay, the arrow slides 300 px over 2000 ms. A repeat count of 2 makes three passes in
        // total.
        if (null != arrowImage && arrowImage.getTag() == null) {
            arrowImage.postDelayed(new Runnable() {
                public void run() {
                    arrowImage.setTag("1");
                    ObjectAnimator animator = ObjectAnimator.ofFloat(arrowImage, "translationX", 0f, 300);
                    animator.setDuration(2000);
                    animator.setRepeatCount(2); // 重复 2 次动画
                    animator.start();
                }
            }, 1000);

        }
    }

}
