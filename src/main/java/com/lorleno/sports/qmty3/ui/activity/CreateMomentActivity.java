/*
 * Lets the user choose which match filters to keep for one match type and date, then stores that
 * choice. loadData asks MatchListVM for the filters, and the observer copies the result into the
 * filters list that the two-column grid adapter wraps. Each tap, select-all or invert flips the
 * selected flags on those same objects, then refreshes the grid and the counters. Confirm saves
 * the selected subset to LeagueLocalStore under matchType and selectDate, posts true on an event
 * keyed by matchType, and closes the page.
 */
package com.lorleno.sports.qmty3.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.SkinManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.qmty3.base.BaseESportsActivity;
import com.lorleno.sports.qmty3.model.MatchFilter;
import com.lorleno.sports.qmty3.ui.adapter.MatchFilterRcvAdapter;
import com.lorleno.sports.qmty3.vm.MatchListVM;

import app.core.prefs.DateFormatter;
import app.core.prefs.DebouncedClickListener;
import app.core.prefs.ErrorMessageFormatter;
import app.core.prefs.TextColorUtils;

import java.util.ArrayList;
import java.util.List;

import mh.ColorIds;
import mh.DrawableRes2;
import mh.IdRes2;
import mh.LayoutIds;

import league.LeagueLocalStore;

import skin.ResourceUtils;

public class CreateMomentActivity extends BaseESportsActivity {

    private CommonTitleBar titleBar;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private TextView selectAllButton, invertButton, selectedCountText, confirmButton;

    /**
     * Used when the launching intent has no matchType extra, because parseIntent passes the
     * current value as the fallback.
     */
    private int matchType = MatchEnum.DOTA.code;
    /**
     * May be null when the page is started without a date; loadData then fills it with today's
     * date, so the request and the later save use the same key.
     */
    private String selectDate;

    //数据
    private MatchListVM matchVm;
    /**
     * A single list instance shared with the adapter; it is cleared and refilled in place rather
     * than replaced, so the adapter always sees the current items.
     */
    private List<MatchFilter> filters = new ArrayList<>();
    private MatchFilterRcvAdapter filterAdapter;

    /**
     * @param activity    启动页面
     * @param matchType   比赛类型
     * @param selectDate  选择日期 yyyy-MM-dd
     */
    public static void start(Activity activity, int matchType, String selectDate) {
        // A null activity makes this a no-op instead of building an intent.
        if (activity == null) return;
        Intent intent = new Intent(activity, CreateMomentActivity.class);
        intent.putExtra("matchType", matchType);
        intent.putExtra("selectDate", selectDate);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.z2;
    }

    @Override
    protected void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        matchType = intent.getIntExtra("matchType", matchType);
        selectDate = intent.getStringExtra("selectDate");
    }

    @Override
    protected void initView() {
        titleBar = (CommonTitleBar) bindView(IdRes2.rwb);
        recyclerView = (RecyclerView) bindView(IdRes2.rwc);
        placeholder = (PlaceholderView) bindView(IdRes2.rwi);
        selectAllButton = (TextView) bindView(IdRes2.rw9);
        invertButton = (TextView) bindView(IdRes2.rw1);
        selectedCountText = (TextView) bindView(IdRes2.rev);
        confirmButton = (TextView) bindView(IdRes2.rw2);

        titleBar.setStatusBarMode(SkinManager.getInstance().isDefaultSkin() ? 1 : 0);
        confirmButton.setBackground(ResourceUtils.getDrawable(this, DrawableRes2.a6));

        setupRecycler();
    }

    private void setupRecycler() {
        filterAdapter = new MatchFilterRcvAdapter(filters);
        recyclerView.setAdapter(filterAdapter);
        // Filters are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 2));
        filterAdapter.setOnItemClickListener((baseQuickAdapter, view, position)
                -> onFilterItemClick(baseQuickAdapter, view, position));
    }

    private void onFilterItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a position the adapter reports outside the current list, for example after the
        // list has been cleared.
        if (position < 0 || position >= filters.size()) return;
        MatchFilter filter = filters.get(position);
        // Flips the flag on the shared object, so the adapter and refreshSelectionState both see
        // the change without copying data.
        filter.setSelected(!filter.isSelected());
        notifyFilterChanged();
        refreshSelectionState();
    }

    @Override
    protected void initViewModel() {
        matchVm = getViewModel(MatchListVM.class);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initListener() {
        titleBar.setListener((view, action, title) -> onTitleBarAction(view, action, title));
        selectAllButton.setOnClickListener(v -> selectAll(v));
        invertButton.setOnClickListener(v -> invertSelection(v));
        confirmButton.setOnClickListener(v -> submitSelection(v));
        placeholder.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Retrying from the error placeholder runs loadData again, which shows loading and
                // requests the same type and date.
                loadData();
            }
        });
    }

    private void onTitleBarAction(View view, int action, String title) {
        if (action == 2) {
            // Only action code 2 is handled; other title bar actions do nothing.
            finish(); // 返回
        }
    }

    @Override
    protected void initObserver() {
        // A null list shows the empty state and keeps the previous filters, while an empty list
        // clears them, and notifyFilterChanged then shows the empty state.
        matchVm.filters.observe(this, new LiveDataObserver<List<MatchFilter>>() {
            @Override
            public void onError(int code, String error) {
                showError(ErrorMessageFormatter.format(error));
            }

            @Override
            public void onSuccess(List<MatchFilter> list) {
                hideLoading();
                if (list == null) {
                    showEmpty("暂无比赛数据");
                    return;
                }
                filters.clear();
                filters.addAll(list);
                notifyFilterChanged();
                refreshSelectionState();
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void loadData() {
        showLoading();
        // The date is assigned here on the first load, so retries and the final save reuse that
        // same value.
        if (TextUtils.isEmpty(selectDate)){
            selectDate = DateFormatter.formatNow("yyyy-MM-dd");
        }
        matchVm.loadFilters(matchType, selectDate);
    }

    /**
     * 全选：将所有筛选项标记为已选中
     *
     * @param v 点击的View
     */
    private void selectAll(View v) {
        for (MatchFilter filter : filters) {
            filter.setSelected(true);
        }
        notifyFilterChanged();
        refreshSelectionState();
    }

    /**
     * 反选：将所有筛选项的选中状态取反
     *
     * @param v 点击的View（未使用）
     */
    private void invertSelection(View v) {
        for (MatchFilter filter : filters) {
            filter.setSelected(!filter.isSelected());
        }
        notifyFilterChanged();
        refreshSelectionState();
    }

    /**
     * 确认提交：
     * 1. 过滤筛选出被选中的项
     * 2. 将选中结果保存到LeagueLocalStore
     * 3. 发送筛选变更事件
     * 4. 关闭当前页面
     *
     * @param v 点击的View（未使用）
     */
    private void submitSelection(View v) {
        List<MatchFilter> selected = new ArrayList<>();
        for (MatchFilter filter : filters) {
            if (filter.isSelected()) {
                selected.add(filter);
            }
        }
        // Only the selected filters are stored; confirm is disabled after any refresh that counts
        // zero selected, so this normally saves at least one.
        LeagueLocalStore.getInstance().saveFilters(matchType, selectDate, selected);
        // The key includes matchType, so only observers of that type's key are told, e.g. type 3
        // posts to "MATCH_FILTER_CHANGE3".
        LiveEventBus.get("MATCH_FILTER_CHANGE" + matchType).post(true);
        finish();
    }

    /**
     * 更新统计数、按钮等 UI 状态：
     * 1. 统计已选中的比赛数量，更新计数文本
     * 2. 如果全部选中，禁用"全选"按钮；否则启用
     * 3. "反选"按钮始终启用
     * 4. 如果一个都没选，禁用确认按钮
     */
    private void refreshSelectionState() {
        // === 统计选中状态 ===
        int selectedCount = 0;      // 已选筛选项数量
        int selectedMatchTotal = 0; // 已选所有筛选项的比赛总数
        int matchTotal = 0;         // 所有筛选项的比赛总数

        // Every filter's number adds to matchTotal, but only selected ones add to
        // selectedMatchTotal and raise selectedCount.
        for (MatchFilter filter : filters) {
            if (filter.isSelected()) {
                selectedCount++;
                selectedMatchTotal += filter.getNumber();
            }
            matchTotal += filter.getNumber();
        }

        // 更新selectedCountText
        String text = "已选" + selectedMatchTotal + "/" + matchTotal + "场";
        // With 12 of 30 matches selected the text is "已选12/30场", and the colour range is 2 to 2 +
        // length("12") = 4, which covers the selected number right after the two-character prefix.
        selectedCountText.setText(TextColorUtils.setForegroundColor(this, text, ColorIds.color_skin_main_secondary, 2, String.valueOf(selectedMatchTotal).length() + 2));

        // === 更新按钮状态 ===
        // 全选按钮状态
        if (selectedCount == filters.size()) { // 所有筛选项都已选中
            // With an empty list both selectedCount and size are 0, so select-all is also disabled
            // in that case.
            selectAllButton.setEnabled(false);
            selectAllButton.setTextColor(ResourceUtils.getColor(getContext(), ColorIds.skin_9BA7BD_66FFFFFF));
        } else {
            selectAllButton.setEnabled(true);
            selectAllButton.setTextColor(ResourceUtils.getColor(getContext(), ColorIds.skin_67B6FF_A4D3FF));
        }

        // 反选按钮始终启用
        invertButton.setEnabled(true);

        // 确认按钮状态
        if (selectedCount == 0) { // 没有选中任何项
            // Zero selected disables confirm, which keeps submitSelection from saving an empty
            // choice once a refresh has run.
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    /**
     * The whole grid is redrawn because select-all and invert can change every item. The empty
     * state is shown whenever the list is empty after a change.
     */
    private void notifyFilterChanged() {
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
        if (filters.isEmpty()) {
            showEmpty("暂无比赛数据");
        }
    }
}
