/*
 * Keeps a score list in step with follow and unfollow events, and loads filtered match lists into
 * the fragment's adapter. The attention observer reacts to each event right away and updates the
 * live manager's focus. It then scans a copy of the data list for the match's rows and hands each
 * emitted index to updateItem on the main thread. Removing a match row can leave time and group
 * headers with no rows under them, so removeOrphanItems drops those headers and recounts the group
 * header text. Scan subscriptions collect in one shared CompositeDisposable, which getDisposables
 * exposes.
 */
package com.lorleno.sports.qmty.ui.c.ui;

import androidx.lifecycle.Observer;

import model.AttentionCountEvent;
import model.MatchCollectEvent;
import model.IndexSelection;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.data.MatchScoreRootBean;
import com.lorleno.sports.qmty.data.MatchTimeBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import livescore.BaseLiveManager;
import livescore.LiveScoreManager;

import matchlist.MatchListHelper;
import matchlist.ScheduleResult;

import app.schedule.ScheduleUtils;

import asynctask.TransformingAcceptor;
import executor.BackgroundTask;

import resources.StringIds;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 比分列表控制器
 * 负责关注状态变更的处理以及赛事列表的加载
 */
public class ScoreListController {
    /**
     * The fragment whose adapter, data list and settings every method here reads and changes.
     */
    private BaseScoreListFragment fragment;
    /**
     * Built on the first call of getAttentionObserver; later calls return the same instance.
     */
    private Observer<MatchCollectEvent> attentionObserver = null;
    /**
     * Holds the index-scan subscriptions started by the attention observer.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public ScoreListController(BaseScoreListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 根据赛事ID查找其在列表中的索引
     */
    private static void emitMatchIndex(List list, long matchId, ObservableEmitter emitter) throws Exception {
        // Emits the index of every match row whose id equals matchId, not just the first. It then
        // always emits -1 and completes. For rows [header, match 7, match 7] and id 7, the
        // emissions are 1, 2, -1.
        for (int i = 0; i < list.size(); i++) {
            MultiItemEntity item = (MultiItemEntity) list.get(i);
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
                if (bean.getMatch().matchId == matchId) {
                    emitter.onNext(i);
                }
            }
        }
        emitter.onNext(-1);
        emitter.onComplete();
    }

    /**
     * Index of the first match row with the given id in the adapter's current data, or -1.
     */
    private int currentIndexOf(long matchId) {
        // Reads the adapter's live data at call time, unlike findMatchIndex, which scans a copy.
        // It returns the first hit, so later rows with the same id are ignored.
        List data = fragment.getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            MultiItemEntity item = (MultiItemEntity) data.get(i);
            if (item instanceof MatchScheduleScoreBean
                    && ((MatchScheduleScoreBean) item).getMatch().getMatchId() == matchId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A copy of the list is taken when this is called; the scan itself runs only when subscribed.
     */
    private Observable<Integer> findMatchIndex(long matchId) {
        List list = new ArrayList(fragment.getDataList());
        // Observable.create defers emitMatchIndex until subscription, so the scan runs on
        // whichever scheduler subscribeOn selects.
        return Observable.create(emitter -> emitMatchIndex(list, matchId, emitter));
    }

    /**
     * 更新列表中分组头部的计数文字
     */
    private void updateScoreRootValues() {
        // Counts come from the data list, while the headers are found in the adapter's data. Group
        // type 1 shows counts[2], type 3 shows counts[3] and type 4 shows counts[4]; other types
        // keep their text.
        int[] counts = ScheduleUtils.countByType(fragment.getDataList());
        for (int i = 0; i < fragment.getAdapter().getData().size(); i++) {
            MultiItemEntity item = fragment.getAdapter().getData().get(i);
            if (item instanceof MatchScoreRootBean) {
                MatchScoreRootBean root = (MatchScoreRootBean) item;
                switch (root.type) {
                    case 1:
                        root.setValue(String.format(ResourceUtils.getString(StringIds.rootTypeOneFormat), Integer.valueOf(counts[2])));
                        break;
                    case 3:
                        root.setValue(String.format(ResourceUtils.getString(StringIds.rootTypeThreeFormat), String.valueOf(counts[3])));
                        break;
                    case 4:
                        root.setValue(String.format(ResourceUtils.getString(StringIds.rootTypeFourFormat), String.valueOf(counts[4])));
                        break;
                }
                // Every group header is redrawn, including those whose type left the text
                // unchanged.
                fragment.getAdapter().notifyItemChanged(i);
            }
        }
    }

    /**
     * 获取关注状态变更观察者
     */
    public Observer<MatchCollectEvent> getAttentionObserver() {
        if (attentionObserver != null) {
            return attentionObserver;
        }
        attentionObserver = new Observer<MatchCollectEvent>() {
            @Override
            public void onChanged(MatchCollectEvent attentionEvent) {
                // Events for another sport are ignored entirely, including the focus update and
                // the scan below.
                if (attentionEvent.sportType != fragment.getSportType()) return;
                // A row is removed from the visible list here only when the live manager is on
                // this sport, auto refresh is on and the event's status is 0.
                if (LiveScoreManager.getInstance().getCurrentSportType() == fragment.getSportType()
                        && fragment.isAutoRefreshEnabled() && attentionEvent.getStatus() == 0) {
                    if (fragment.getAdapter().getData() != null) {
                        MultiItemEntity matchItem = null;
                        // The loop does not stop at the first hit, so when a match id occurs more
                        // than once, the last row with it is the one removed.
                        for (MultiItemEntity item : fragment.getAdapter().getData()) {
                            if (item == null || !(item instanceof MatchScheduleScoreBean)) continue;
                            try {
                                MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
                                if (bean.getMatch().getMatchId() == attentionEvent.getMatchId()) {
                                    matchItem = item;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (matchItem != null) {
                            fragment.getAdapter().getData().remove(matchItem);
                            fragment.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        SoftReference<MatchScheduleListItemBean> ref =
                                BaseLiveManager.of(fragment.getSportType()).getLiveCache().get(attentionEvent.index);
                        if (ref != null) {
                            MatchScheduleListItemBean matchBean = ref.get();
                            if (matchBean != null) {
                                fragment.getAdapter().getData().add(BaseLiveManager.createItem(matchBean));
                                ScheduleUtils.sortByDataType(fragment.getAdapter().getData());
                                fragment.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                    // Posts the adapter row count after the removal, which counts header rows as
                    // well as match rows.
                    LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class)
                            .post(new AttentionCountEvent(fragment.getAdapter().getData().size(),
                                    fragment.getSportType(), fragment.getLeagueId()));
                    // An empty list switches the fragment to its empty-filter view.
                    if (fragment.getAdapter().getData().isEmpty()) {
                        fragment.onFilterVisibilityChanged(true);
                    }
                }
                // The live manager's focus is updated for every event of this sport, whether or
                // not the list changed above.
                BaseLiveManager.of(fragment.getSportType())
                        .updateFocus(attentionEvent.getMatchId(), attentionEvent.getStatus());

                // Each emitted index, including the trailing -1, reaches updateItem on the main
                // scheduler.
                disposables.add(
                        findMatchIndex(attentionEvent.getMatchId())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe((Integer idx) -> updateItem(attentionEvent, idx))
                );
            }

            private void updateItem(MatchCollectEvent attentionEvent, Integer position) throws Exception {
                // With auto refresh on, status 1 triggers a reload without the loading view. Any
                // other status removes the row instead of redrawing it.
                if (fragment.isAutoRefreshEnabled()) {
                    if (attentionEvent.getStatus() == 1 && fragment.isAutoRefreshEnabled()) {
                        fragment.refreshWithoutLoading();
                    } else {
                        // The row is looked up again in the current data, since the list may have
                        // changed since the scan.
                        int current = position >= 0 ? currentIndexOf(attentionEvent.getMatchId()) : -1;
                        // Only a row still present is removed. Headers are then cleaned up and the
                        // empty view updated, and the posted count is counts[0] from countByType
                        // rather than the adapter size used in onChanged.
                        if (current >= 0) {
                            fragment.getAdapter().remove(current);
                            removeOrphanItems();
                            fragment.onFilterVisibilityChanged(fragment.getDataList().isEmpty());
                            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class)
                                    .post(new AttentionCountEvent(
                                            ScheduleUtils.countByType(fragment.getDataList())[0],
                                            fragment.getSportType(), fragment.getLeagueId()));
                        }
                    }
                } else if (position >= 0) {
                    // With auto refresh off, the row stays and only its focus flag changes. The id
                    // is checked again because the row at this position may differ from the one
                    // scanned, and -1 never reaches this branch.
                    MultiItemEntity item = fragment.getAdapter().getItem(position);
                    if (item != null && item instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
                        if (bean.getMatch().getMatchId() == attentionEvent.getMatchId()) {
                            bean.getMatch().focus = attentionEvent.getStatus();
                            try {
                                fragment.getAdapter().notifyItemChanged(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        };
        return attentionObserver;
    }

    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        // Disposing it stops index scans that have not yet delivered their results.
        return disposables;
    }

    /**
     * 加载并过滤赛事列表数据
     */
    public void loadMatches(BaseScoreListFragment fragment, List<MatchScheduleListItemBean> sourceList) {
        // Taken from the unfiltered source list; this number, not the filtered row count, is what
        // the count event below posts.
        int totalCount = sourceList.size();
        BackgroundTask.execute(new TransformingAcceptor<List<MatchScheduleListItemBean>, ScheduleResult>(sourceList) {
            @Override
            public ScheduleResult transform(List<MatchScheduleListItemBean> data) {
                // filterAttention fills attentionIndices as it filters, and the same list object
                // is stored in the result so that accept can post it.
                ArrayList<Integer> attentionIndices = new ArrayList<>();
                ScheduleResult result = new ScheduleResult();
                result.indices = attentionIndices;
                List prefiltered = MatchListHelper.filterAttention(data, attentionIndices);
                // The fragment's own filterList runs on the prefiltered list; the fragment
                // parameter here shadows the field of the same name.
                result.items = fragment.filterList(prefiltered);
                return result;
            }

            @Override
            public void accept(ScheduleResult data) {
                // Hides the empty-filter view first. The rows are cleared even when the result has
                // no items, so a null item list leaves the adapter empty and checkEmptyState
                // decides what to show.
                fragment.onFilterVisibilityChanged(false);
                fragment.getAdapter().getData().clear();
                if (data.items != null) {
                    fragment.getAdapter().getData().addAll(data.items);
                    fragment.refreshAdapter();
                }
                fragment.checkEmptyState();
                // This sport's live data is marked as loaded only after the adapter holds the new
                // rows.
                BaseLiveManager.of(fragment.getSportType()).setDataLoaded(true);
                // Carries the sport type and the attention indices; BaseBaseballFragment listens
                // on this same key in onAttentionChanged.
                LiveEventBus.get("KEY_MatchAttDatas", IndexSelection.class)
                        .post(new IndexSelection(fragment.getSportType(), data.indices));
                LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class)
                        .post(new AttentionCountEvent(totalCount, fragment.getSportType(), fragment.getLeagueId()));
            }
        });
    }

    /**
     * 移除已无对应赛事的时间头部和分组头部
     */
    protected void removeOrphanItems() {
        // Orphans are collected first and removed afterwards, so indices stay stable while the
        // scan runs.
        List<Integer> orphanIndices = new ArrayList<>();
        for (int i = 0; i < fragment.getAdapter().getData().size(); i++) {
            MultiItemEntity entity = fragment.getAdapter().getData().get(i);
            boolean found = false;
            // A time header survives only when some match row has the same formatted time and the
            // same status.
            if (entity instanceof MatchTimeBean) {
                MatchTimeBean timeBean = (MatchTimeBean) entity;
                String timeStr = DateUtils3.formatTime(timeBean.getMatchTime());
                for (MultiItemEntity child : fragment.getAdapter().getData()) {
                    if (!(child instanceof MatchScheduleScoreBean)) continue;
                    MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) child;
                    if (timeStr.equals(DateUtils3.formatTime(scoreBean.getMatch().matchTime))
                            && scoreBean.getMatch().status == timeBean.getStatus()) {
                        found = true;
                        break;
                    }
                }
                if (found) continue;
            } else if (entity instanceof MatchScoreRootBean) {
                // A group header survives when some match row's data type equals the header's
                // type.
                for (MultiItemEntity child : fragment.getAdapter().getData()) {
                    if (!(child instanceof MatchScheduleScoreBean)) continue;
                    if (((MatchScoreRootBean) entity).type == ((MatchScheduleScoreBean) child).getDataType()) {
                        found = true;
                        break;
                    }
                }
                if (found) continue;
            } else {
                // Any other item, match rows included, is never removed here.
                continue;
            }
            orphanIndices.add(i);
        }
        // Indices are in ascending order, and each removal shifts later rows left by one, so the
        // i-th removal subtracts i. Orphans at 2 and 5 are removed as 2, then 4.
        for (int i = 0; i < orphanIndices.size(); i++) {
            int index = orphanIndices.get(i);
            fragment.getAdapter().remove(index - i);
        }
        // Header counts are recomputed after the removals, so they reflect the remaining rows.
        updateScoreRootValues();
    }
}
