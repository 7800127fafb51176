/*
 * Shows a team's data tab as a multi-type list of statistics, graph, hero table and map rows,
 * binding each by handing the item's data to a custom layout view. The hero table is an ExcelPanel
 * backed by one ExcelPanelAdapter, which is created on the first hero-row bind and then reused.
 * The hero list is copied into heroRankings, sorted, and split into left-column items and row
 * cells, then pushed to the panel with three refresh calls. A tap on a column header runs the same
 * sort-and-refresh path on the stored list.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.lorleno.sports.baselib.data.CompetetionDataBean;
import com.lorleno.sports.baselib.data.HeroRankingBean;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.widget.CompetetionTeamDataStatisticsHeadLayout;
import com.lorleno.sports.baselib.widget.excelpanel.ExcelPanel;
import com.lorleno.sports.qmty3.widget.CompetetionTeamDataGraphHeadLayout;
import com.lorleno.sports.qmty3.widget.CompetetionTeamDataMapHeadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import res.IdRes2;
import res.LayoutIds;

/**
 * 战队数据输出统计_数据统计tab
 */
public class CompetetionTeamDataFrgAdapter extends BaseMultiItemQuickAdapter<CompetetionDataBean.DataType, BaseViewHolder> {
    /**
     * Null until the first type-3 row is bound. sortAndRefresh dereferences it, so sorting can
     * only start after that bind.
     */
    private ExcelPanelAdapter excelAdapter;  //英雄数据
    /**
     * The adapter's own copy of the hero list. Sorting reorders this list, not the item's
     * heroList.
     */
    private List<HeroRankingBean> heroRankings = new ArrayList<>();
    /**
     * The column headers, built once on first use. gameType is fixed per adapter, so they never
     * need rebuilding.
     */
    private List<HeroRankingBean.DataItem> titleItems = new ArrayList<>();
    /**
     * leftItems and rowItems are rebuilt on every sort and stay index-aligned with heroRankings.
     */
    private List<HeroRankingBean.DataItem> leftItems = new ArrayList<>();
    private List<List<HeroRankingBean.DataItem>> rowItems = new ArrayList<>();
    private int sortColumn = 0;
    private List<String> headerTitles = new ArrayList<>();
    private List<String> footerTitles = new ArrayList<>();
    private int gameType;  //赛事类型

    public CompetetionTeamDataFrgAdapter(int gameType) {
        // The list starts with no items. Data is supplied to the base adapter later.
        super(null);
        this.gameType = gameType;
        // These keys must match the values DataType.getItemType returns, or rows fall back to the
        // base adapter's default handling.
        addItemType(1, LayoutIds.item_team_data_statistics); //统计
        addItemType(2, LayoutIds.item_team_data_graph);  //图形
        addItemType(3, LayoutIds.item_team_data_hero);  //英雄数据
        addItemType(4, LayoutIds.item_team_data_map); //地图
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetetionDataBean.DataType item) {
        if (item.getItemType() == 1) {
            CompetetionTeamDataStatisticsHeadLayout head = (CompetetionTeamDataStatisticsHeadLayout) helper.getView(IdRes2.layout_statistics);
            head.setData(item.list, gameType);
        } else if (item.getItemType() == 2) {
            CompetetionTeamDataGraphHeadLayout head = (CompetetionTeamDataGraphHeadLayout) helper.getView(IdRes2.layout_graph);
            head.setData(item.teamName, item.list);
        } else if (item.getItemType() == 3) {
            if (excelAdapter == null) {
                excelAdapter = new ExcelPanelAdapter(getContext());
                // Header sort taps re-sort and refresh the rows already held, without rebinding
                // the list row.
                excelAdapter.setOnSortListener((column, order) -> onSortChanged(column, order));
            }
            ExcelPanel excelPanelView = helper.getView(IdRes2.excel_panel);
            excelPanelView.setAdapter(excelAdapter);
            // Every bind of the hero row resets the sort to column 0 with order 0, which sorts
            // descending by match count.
            setHeroData(item.heroList);
        } else if (item.getItemType() == 4) {
            CompetetionTeamDataMapHeadLayout head = (CompetetionTeamDataMapHeadLayout) helper.getView(IdRes2.layout_map);
            head.setDataList(item.mapList);
        }
    }

    /*
     * 设置英雄统计数据
     * */
    private void setHeroData(List<HeroRankingBean> data) {
        heroRankings.clear();
        // A null or empty hero list leaves heroRankings empty, which shows an empty table.
        if (data != null && data.size() > 0) {
            heroRankings.addAll(data);
        }

        if (titleItems.size() == 0) {
            titleItems.addAll(HeroRankingBean.getTitleList(
                    gameType == MatchEnum.KOG.code, false));
        }

        // (0, 0) means column 0 (match count) with any order other than 1, so the first view is
        // descending.
        sortAndRefresh(0, 0);
    }

    private void onSortChanged(int sortColumn, int sortOrder) {
        sortAndRefresh(sortColumn, sortOrder);
    }

    private void sortAndRefresh(int sortColumn, int sortOrder) {
        // The comparator captures the requested column and order. Collections.sort is stable, so
        // equal heroes keep their relative order.
        Collections.sort(heroRankings, (o1, o2) -> compareByColumn(sortColumn, sortOrder, o1, o2));
        leftItems.clear();
        rowItems.clear();
        for (int i = 0, length = heroRankings.size(); i < length; i++) {
            HeroRankingBean hero = heroRankings.get(i);
            List<HeroRankingBean.DataItem> row = hero.getRowList(gameType == MatchEnum.KOG.code, false);
            rowItems.add(row);
            leftItems.add(hero.getLeftItem());
        }
        if (rowItems.size() == 0) {
            // An empty table receives nulls rather than empty lists.
            excelAdapter.setData(null, null, null);
        } else {
            excelAdapter.setData(leftItems, titleItems, rowItems);
        }
        // All three regions are refreshed, because the left column and body both change when rows
        // are reordered.
        excelAdapter.refreshLeft();
        excelAdapter.refreshTop();
        excelAdapter.refreshBody();
    }

    /**
     * A sortOrder of 1 sorts ascending; any other value sorts descending. Decimal columns are
     * compared by their exact values with Double.compare, so 0.526 sorts after 0.521 when
     * ascending. An unknown column returns 0, and since Collections.sort is stable, the current order
     * is kept.
     */
    private static int compareByColumn(int sortColumn, int sortOrder, HeroRankingBean o1, HeroRankingBean o2) {
        if (sortColumn == 0) {
            if (sortOrder == 1) {
                return o1.matchCount - o2.matchCount;
            }
            return o2.matchCount - o1.matchCount;
        } else if (sortColumn == 1) {
            if (sortOrder == 1) {
                return Double.compare(o1.adWR, o2.adWR);
            }
            return Double.compare(o2.adWR, o1.adWR);
        } else if (sortColumn == 2) {
            if (sortOrder == 1) {
                return Double.compare(o1.useRate, o2.useRate);
            }
            return Double.compare(o2.useRate, o1.useRate);
        } else if (sortColumn == 3) {
            if (sortOrder == 1) {
                // Multiplying both counts by 100 keeps the sign of the difference, so the order
                // matches comparing banCount directly.
                return o1.banCount * 100 - o2.banCount * 100;
            }
            return o2.banCount * 100 - o1.banCount * 100;
        } else if (sortColumn == 4) {
            if (sortOrder == 1) {
                return Double.compare(o1.banRate, o2.banRate);
            }
            return Double.compare(o2.banRate, o1.banRate);
        } else if (sortColumn == 5) {
            if (sortOrder == 1) {
                return Double.compare(o1.kda, o2.kda);
            }
            return Double.compare(o2.kda, o1.kda);
        } else if (sortColumn == 6) {
            if (sortOrder == 1) {
                return Double.compare(o1.firstBloodRate, o2.firstBloodRate);
            }
            return Double.compare(o2.firstBloodRate, o1.firstBloodRate);
        } else if (sortColumn == 7) {
            if (sortOrder == 1) {
                return Double.compare(o1.firstTowerRate, o2.firstTowerRate);
            }
            return Double.compare(o2.firstTowerRate, o1.firstTowerRate);
        } else if (sortColumn == 8) {
            if (sortOrder == 1) {
                return Double.compare(o1.fiveKillRate, o2.fiveKillRate);
            }
            return Double.compare(o2.fiveKillRate, o1.fiveKillRate);
        } else if (sortColumn == 9) {
            if (sortOrder == 1) {
                return Double.compare(o1.tenKillRate, o2.tenKillRate);
            }
            return Double.compare(o2.tenKillRate, o1.tenKillRate);
        } else if (sortColumn == 10) {
            if (sortOrder == 1) {
                return Double.compare(o1.ptime, o2.ptime);
            }
            return Double.compare(o2.ptime, o1.ptime);
        } else if (sortColumn == 11) {
            if (sortOrder == 1) {
                return Double.compare(o1.kpr, o2.kpr);
            }
            return Double.compare(o2.kpr, o1.kpr);
        } else if (sortColumn == 12) {
            if (sortOrder == 1) {
                return Double.compare(o1.apr, o2.apr);
            }
            return Double.compare(o2.apr, o1.apr);
        } else if (sortColumn == 13) {
            if (sortOrder == 1) {
                return Double.compare(o1.dpr, o2.dpr);
            }
            return Double.compare(o2.dpr, o1.dpr);
        }
        return 0;
    }
}
