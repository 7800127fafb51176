/*
 * Shows a sortable table of hero statistics for one league in an ExcelPanel. requestData resets
 * the lists and asks RankingVM for hero rankings, and the observer passes a non-empty result to
 * showData. showData copies the result, fills the column titles and draws it sorted by match
 * count, highest first. A tap on a column sort reaches refreshPanel through the adapter's sort
 * listener, which re-sorts beans and rebuilds the left column and the rows in the same order. The
 * KOG flag picks the column set for both titles and rows, so the two stay aligned.
 */
package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.data.HeroRankingBean;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.widget.excelpanel.ExcelPanel;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty3.base.BaseESportsFragment;
import com.lorleno.sports.qmty3.vm.RankingVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mh.IdRes2;
import mh.LayoutIds;

import com.lorleno.sports.qmty3.ui.adapter.ExcelPanelAdapter;

/**
 * 英雄榜
 */
public class HeroRankingFragment extends BaseESportsFragment {
    private RankingVM rankingVM;
    private ExcelPanel excelPanel;
    private PlaceholderView placeholderView;

    private long leagueId;
    private int sportId;

    /**
     * Hero entries in their current sort order; refreshPanel sorts this list in place.
     */
    private List<HeroRankingBean> beans;
    private List<HeroRankingBean.DataItem> leftItems;
    private List<HeroRankingBean.DataItem> titleList;
    /**
     * One cell list per bean, aligned by index with leftItems.
     */
    private List<List<HeroRankingBean.DataItem>> rowLists;
    private ExcelPanelAdapter panelAdapter;

    private void initAdapter() {
        panelAdapter = new ExcelPanelAdapter(getContext());
        excelPanel.setAdapter(panelAdapter);
    }

    private void sortBy(int type, int order) {
        refreshPanel(type, order);
    }

    public static HeroRankingFragment newInstance(long leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        HeroRankingFragment fragment = new HeroRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void observeData() {
        rankingVM.heroRankings.observe(this, new LiveDataObserver<List<HeroRankingBean>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                // An error only shows a message; the table keeps whatever it last displayed.
                showMessage("暂无数据");
            }

            @Override
            public void onSuccess(List<HeroRankingBean> dataBeans) {
                if (dataBeans == null || dataBeans.size() == 0) {
                    showEmpty();
                } else {
                    showData(dataBeans);
                }
            }
        });
    }

    @Override
    protected void bindListeners() {
        // panelAdapter is created in initViews, so this must run after initViews.
        panelAdapter.setSortListener((type, order) -> sortBy(type, order));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.heroRanking;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void requestData() {
        // The lists are created here, before the request, because showData and refreshPanel write
        // into them.
        beans = new ArrayList<>();
        titleList = new ArrayList<>();
        leftItems = new ArrayList<>();
        rowLists = new ArrayList<>();
        rankingVM.loadHeroRankings(leagueId, sportId);
    }

    @Override
    protected void initViewModel() {
        rankingVM = getViewModel(RankingVM.class);
    }

    @Override
    protected void initViews() {
        excelPanel = (ExcelPanel) findView(IdRes2.excelPanel);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholderView);
        initAdapter();
    }

    @Override
    protected void onLazyLoad() {
    }

    private void showData(List<HeroRankingBean> dataBeans) {
        beans.clear();
        beans.addAll(dataBeans);

        // Uses the same KOG flag and true as getRowList in refreshPanel, so the titles match the
        // cells.
        titleList.addAll(HeroRankingBean.getTitleList(sportId == MatchEnum.KOG.code, true));
        // Type 0 with order 0 gives the default view: match count, highest first.
        refreshPanel(0, 0);
    }

    private void refreshPanel(int type, int order) {
        // type picks the field: 0 match count, 1 adWR, 2 useRate, 3 banCount, 4 banRate, 5 kda, 6
        // first blood, 7 first tower, 8 five kill, 9 ten kill. Order 1 sorts ascending and any
        // other order sorts descending. For example, match counts 12 and 30 with order 0 give 30 -
        // 12 = 18 > 0, so 30 comes first.
        Collections.sort(beans, (d1, d2) -> {
            if (type == 0) {
                if (order == 1) {
                    return d1.matchCount - d2.matchCount;
                } else {
                    return d2.matchCount - d1.matchCount;
                }
            } else if (type == 1) {
                if (order == 1) {
                    // Rates are compared by value, so even gaps under 0.01 decide the order.
                    return Double.compare(d1.adWR, d2.adWR);
                } else {
                    return Double.compare(d2.adWR, d1.adWR);
                }
            } else if (type == 2) {
                if (order == 1) {
                    return Double.compare(d1.useRate, d2.useRate);
                } else {
                    return Double.compare(d2.useRate, d1.useRate);
                }
            } else if (type == 3) {
                if (order == 1) {
                    return d1.banCount * 100 - d2.banCount * 100;
                } else {
                    return d2.banCount * 100 - d1.banCount * 100;
                }
            } else if (type == 4) {
                if (order == 1) {
                    return Double.compare(d1.banRate, d2.banRate);
                } else {
                    return Double.compare(d2.banRate, d1.banRate);
                }
            } else if (type == 5) {
                if (order == 1) {
                    return Double.compare(d1.kda, d2.kda);
                } else {
                    return Double.compare(d2.kda, d1.kda);
                }
            } else if (type == 6) {
                if (order == 1) {
                    return Double.compare(d1.firstBloodRate, d2.firstBloodRate);
                } else {
                    return Double.compare(d2.firstBloodRate, d1.firstBloodRate);
                }
            } else if (type == 7) {
                if (order == 1) {
                    return Double.compare(d1.firstTowerRate, d2.firstTowerRate);
                } else {
                    return Double.compare(d2.firstTowerRate, d1.firstTowerRate);
                }
            } else if (type == 8) {
                if (order == 1) {
                    return Double.compare(d1.fiveKillRate, d2.fiveKillRate);
                } else {
                    return Double.compare(d2.fiveKillRate, d1.fiveKillRate);
                }
            } else if(type == 9) {
                if (order == 1) {
                    return Double.compare(d1.tenKillRate, d2.tenKillRate);
                } else {
                    return Double.compare(d2.tenKillRate, d1.tenKillRate);
                }
            }
            // An unknown type compares every pair as equal, and Collections.sort is stable, so the
            // current order is kept.
            return 0;
        });

        leftItems.clear();
        rowLists.clear();
        // Rows and left items are rebuilt after sorting so that each row stays next to its own
        // hero.
        for (int i = 0; i < beans.size(); i++) {
            HeroRankingBean bean = beans.get(i);
            rowLists.add(bean.getRowList(sportId == MatchEnum.KOG.code, true));
            leftItems.add(bean.getLeftItem());
        }
        // An empty result clears the panel with nulls instead of passing empty lists.
        if (rowLists.size() == 0) {
            panelAdapter.setData(null, null, null);
        } else {
            panelAdapter.setData(leftItems, titleList, rowLists);
        }
        // The header, left column and content are all notified, because sorting can move every
        // row.
        panelAdapter.notifyHeaderChanged();
        panelAdapter.notifyLeftChanged();
        panelAdapter.notifyContentChanged();
    }
}
