/*
 * Merges extension, odds, period-and-stats and static-info responses into the score list's adapter
 * data, then redraws the list. Each method hands its response to BackgroundTask through a
 * TransformingAcceptor. Its transform merges the response, through MatchListMerger, into the
 * adapter's own data list in place and returns that same list. accept then calls refreshAdapter.
 * Nothing is copied or swapped, so the redraw only makes changes visible that the merge has
 * already written into the displayed list.
 */
package com.lorleno.sports.qmty.ui.c.ui;

import com.lorleno.sports.qmty.ui.c.bean.MatchListExtendsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListOdsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListStaticInfoResponse;

import java.util.List;

import asynctask.TransformingAcceptor;
import matchlist.MatchListMerger;
import executor.BackgroundTask;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 比分列表数据合并工具
 * 在后台把数据合并进列表，完成后刷新列表
 */
public class ScoreListUpdater {

    /**
     * 合并扩展数据
     */
    public static void updateExtendsData(BaseScoreListFragment fragment, MatchListExtendsResponse data) {
        BackgroundTask.execute(new TransformingAcceptor<MatchListExtendsResponse, List<MultiItemEntity>>(data) {
            @Override
            public List<MultiItemEntity> transform(MatchListExtendsResponse data) {
                // The adapter's live list is modified directly, so rows hold the merged values
                // before refreshAdapter runs.
                List<MultiItemEntity> list = fragment.getAdapter().getData();
                MatchListMerger.mergeExtends(list, data);
                return list;
            }

            @Override
            public void accept(List<MultiItemEntity> list) {
                // Skips the redraw when the adapter is null or holds no rows; the merge itself has
                // already happened.
                if (null != fragment.getAdapter() && list.size() > 0) {
                    fragment.refreshAdapter();
                }
            }
        });
    }

    /**
     * 合并盘口数据
     */
    public static void updateOdsData(BaseScoreListFragment fragment, MatchListOdsResponse data) {
        BackgroundTask.execute(new TransformingAcceptor<MatchListOdsResponse, List<MultiItemEntity>>(data) {
            @Override
            public List<MultiItemEntity> transform(MatchListOdsResponse data) {
                List<MultiItemEntity> list = fragment.getAdapter().getData();
                // Same in-place merge and return of the live list as for extension data, here for
                // odds data.
                MatchListMerger.mergeOds(list, data);
                return list;
            }

            @Override
            public void accept(List<MultiItemEntity> list) {
                if (null != fragment.getAdapter() && list.size() > 0) {
                    fragment.refreshAdapter();
                }
            }
        });
    }

    /**
     * 合并阶段和统计数据
     */
    public static void updatePeriodAndStatsData(BaseScoreListFragment fragment, MatchListPeriodAndStatsResponse data) {
        BackgroundTask.execute(new TransformingAcceptor<MatchListPeriodAndStatsResponse, List<MultiItemEntity>>(data) {
            @Override
            public List<MultiItemEntity> transform(MatchListPeriodAndStatsResponse data) {
                List<MultiItemEntity> list = fragment.getAdapter().getData();
                // Period and stats values are written into the same adapter list in place.
                MatchListMerger.mergePeriodAndStats(list, data);
                return list;
            }

            @Override
            public void accept(List<MultiItemEntity> list) {
                if (null != fragment.getAdapter() && list.size() > 0) {
                    fragment.refreshAdapter();
                }
            }
        });
    }

    /**
     * 合并静态信息数据
     */
    public static void updateStaticInfoData(BaseScoreListFragment fragment, MatchListStaticInfoResponse data) {
        BackgroundTask.execute(new TransformingAcceptor<MatchListStaticInfoResponse, List<MultiItemEntity>>(data) {
            @Override
            public List<MultiItemEntity> transform(MatchListStaticInfoResponse data) {
                List<MultiItemEntity> list = fragment.getAdapter().getData();
                // Static info is merged in place like the other three responses.
                MatchListMerger.mergeStaticInfo(list, data);
                return list;
            }

            @Override
            public void accept(List<MultiItemEntity> list) {
                if (null != fragment.getAdapter() && list.size() > 0) {
                    fragment.refreshAdapter();
                }
            }
        });
    }

}
