/*
 * Shared base for baseball score lists: it fixes sport type 3, owns the filter config and connects
 * the fragment to event-bus keys. Lifecycle-bound observers handle filter changes, setting changes
 * and push-score popups. Forever observers handle attention selections, per-item updates and
 * data-refresh requests; they are removed before re-registration and in onDestroy. The filter
 * config comes from FilterConfigStore through loadFilterConfig, which falls back to a default
 * dated today for all-league lists. initData sets filterConfig and creates the ItemStatusHelper
 * that the item-update observer uses.
 */
package com.lorleno.sports.qmty.ui.c.ui.baseball;

import filter.FilterConfigStore;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import model.IndexSelection;
import model.SettingEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.api.data.NotifyItemChangedEvent;
import com.lorleno.sports.baselib.data.MatchItem;
import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.common.im.entity.PsScoreTennis;
import com.lorleno.sports.qmty.data.MatchEventFilterLeagueConfig;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;

import popup.PopupHelper;

import app.core.prefs.DebouncedClickListener;

import dialog.DialogHelper;

import itemstatus.ItemStatusHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import matchlist.MatchListHelper;
import scoredata.ScoreQueryHelper;
import qe.LoadType;

import attention.MatchAttentionCache;

import setting.ApiTypeSetting;

import resources.DrawableRes2;
import resources.IdRes2;
import resources.LayoutRes2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class BaseBaseballFragment extends BaseScoreListFragment {
    /**
     * Created in initData from the adapter; the item-update observer uses it to update a row's
     * status.
     */
    private ItemStatusHelper itemStatusHelper;
    Observer<NotifyItemChangedEvent> notifyItemChangedObserver;
    /**
     * Set in initData and replaced by buildRequestParams and onFilterConfigChanged.
     * buildRequestParams can leave it null when nothing is saved and the list is not all-league.
     */
    protected MatchFilterConfig filterConfig;
    /**
     * Set by subclasses in onResume and onPause; the data-refresh observer acts only while it is
     * true.
     */
    protected boolean resumed2 = false;
    /**
     * Created with the fragment, so the same instance is registered and later removed.
     */
    private Observer<SettingEvent> settingObserver = settingEvent -> onSettingChanged(settingEvent);
    private Observer<IndexSelection> attentionObserver = indexSelection -> onAttentionChanged(indexSelection);
    /**
     * Stays null until initObservers assigns it, hence the null check before removal.
     */
    private Observer<Boolean> dataRefreshObserver;
    /**
     * Created on the first popup and reused for later ones.
     */
    PopupHelper popupHelper = null;


    public BaseBaseballFragment() {
        this.notifyItemChangedObserver = new Observer<NotifyItemChangedEvent>() {
            @Override
            public void onChanged(NotifyItemChangedEvent notifyItemChangedEvent) {
                // Each row whose match id equals the event's id gets the event's match bean and is
                // redrawn. An exception is printed, and the scan continues with the next row.
                if (notifyItemChangedEvent != null && notifyItemChangedEvent.getSportType() == BaseBaseballFragment.this.getSportType() && BaseBaseballFragment.this.getDataList() != null) {
                    for (int i = 0; i < BaseBaseballFragment.this.getDataList().size(); i++) {
                        MultiItemEntity multiItemEntity = BaseBaseballFragment.this.getDataList().get(i);
                        if ((multiItemEntity instanceof MatchScheduleScoreBean)) {
                            MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) multiItemEntity;
                            if (!(matchScheduleScoreBean == null || matchScheduleScoreBean.match == null || notifyItemChangedEvent.getMatchId() != matchScheduleScoreBean.match.matchId)) {
                                try {
                                    MatchScheduleListItemBean matchListItemBean = notifyItemChangedEvent.getMatchListItemBean();
                                    matchScheduleScoreBean.match = matchListItemBean;
                                    BaseBaseballFragment.this.getAdapter().notifyItemChanged(i);
                                    // The status helper is told only when the event flags a status
                                    // change.
                                    if (notifyItemChangedEvent.isStatus()) {
                                        BaseBaseballFragment.this.itemStatusHelper.updateStatus(i, matchListItemBean.getStatus());
                                    }
                                    matchScheduleScoreBean.match.getStatus();
                                    matchListItemBean.getStatus();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter() {
        return new ScoreBaseballAdapter(this.tabIndex, getDataList());
    }

    @Override
    protected void initView(View view) {
    }

    protected boolean isAllLeague() {
        return getSubType() == 0;
    }

    @Override
    public int getExtraOffset() {
        // 1 when ApiTypeSetting is enabled, otherwise 2.
        return ApiTypeSetting.INSTANCE.isEnabled() ? 1 : 2;
    }

    @Override
    public int getSportType() {
        // Incoming events are compared against this value, and it selects this sport's live
        // manager and filter store entries.
        return 3;
    }

    protected int getSportTypeIndex() {
        return this.tabIndex;
    }

    private void onSettingChanged(SettingEvent settingEvent) {
        if (settingEvent != null && settingEvent.getSportType() == getSportType()) {
            String key = settingEvent.getKey();
            // A sort change reloads data without the loading view, and a language change only
            // redraws rows; other keys are ignored.
            if (key.equals("base_t_matchSort_Base")) {
                refreshData(LoadType.NO_LOADING);
            } else if (key.equals("base_t_language_Base")) {
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void onAttentionChanged(IndexSelection indexSelection) {
        // Applies only when auto refresh is off. Each row's focus becomes 1 if its match id is in
        // selectedIndices and 0 otherwise, and then the whole list is redrawn.
        if (indexSelection != null && indexSelection.selectedIndex == getSportType() && !isAutoRefreshEnabled()) {
            for (MultiItemEntity multiItemEntity : getAdapter().getData()) {
                if (multiItemEntity instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) multiItemEntity;
                    matchScheduleScoreBean.getMatch().focus = indexSelection.selectedIndices.contains(matchScheduleScoreBean.getMatch().matchId) ? 1 : 0;
                }
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // super.initData runs first; subclass initData reads filterConfig right after this method
        // returns.
        super.initData();
        MatchFilterConfig matchFilterConfig = loadFilterConfig();
        this.filterConfig = matchFilterConfig;
        if (matchFilterConfig == null) {
            // loadFilterConfig returns null for a non-all-league list with nothing saved, so a
            // default config is used then.
            this.filterConfig = createDefaultFilterConfig();
        }
        // The name is forced to the fixed label, as in loadFilterConfig.
        this.filterConfig.setName("棒球-全部");
        this.itemStatusHelper = new ItemStatusHelper(getAdapter());
    }

    private void showPopup(final PsScoreTennis pushScore,final int sportType) {
        if (this.popupHelper == null) {
            this.popupHelper = new PopupHelper(getActivity());
        }
        View popupView = getActivity().getLayoutInflater().inflate(LayoutRes2.pushScorePopup, null);
        popupView.findViewById(IdRes2.pushPopupContainer).setBackground(androidx.core.content.ContextCompat.getDrawable(this.context, DrawableRes2.pushPopupBackground));
        ((TextView) popupView.findViewById(IdRes2.pushPopupChapter)).setText(pushScore.chapterDes + "");
        this.popupHelper.bind(pushScore.pushScore, popupView);
        // The popup is detached after 5000 ms, whether or not it was tapped.
        ResourceUtils.postDelayed(() ->  dismissPopup(popupView, pushScore), 5000L);
        this.popupHelper.show(popupView);
        popupView.findViewById(IdRes2.pushPopupDetail).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                DialogHelper.openMatchDetail(BaseBaseballFragment.this.getContext(), pushScore.matchId, sportType);
            }
        });
    }

    private void dismissPopup(View view,  PsScoreTennis pushScore) {
        this.popupHelper.detach(view);
        // Removes by Integer object, not by position, so the entry equal to the match id leaves
        // shownMatches.
        this.popupHelper.shownMatches.remove(Integer.valueOf(pushScore.pushScore.getMatchId()));
    }

    private MatchFilterConfig createDefaultFilterConfig() {
        // The default is dated with the current date, so loadFilterConfig treats it as current on
        // the same day.
        return new MatchFilterConfig(true, "", DateUtils3.getCurrentDate(), 0, "棒球-全部", new ArrayList<String>());
    }

    @Override
    public int getSubType() {
        return 0;
    }

    private void removeForeverObservers() {
        // Forever observers are not tied to the lifecycle and must be removed by hand; those
        // registered with observe(this) are not touched here.
        LiveEventBus.get("KEY_MatchAttDatas", IndexSelection.class).removeObserver(this.attentionObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(this.notifyItemChangedObserver);
        if (this.dataRefreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(this.dataRefreshObserver);
        }
    }

    @Override
    public void onDestroy() {
        removeForeverObservers();
        super.onDestroy();
    }

    @Override
    @CallSuper
    protected void initObservers() {
        super.initObservers();
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).observe(this, this.filterConfigObserver);
        LiveEventBus.get("key_setting_event_baseball", SettingEvent.class).observe(this, this.settingObserver);
        // Earlier forever registrations are cleared first, so a second initObservers call does not
        // register the same observers twice.
        removeForeverObservers();
        LiveEventBus.get("KEY_MatchAttDatas", IndexSelection.class).observeForever(this.attentionObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observeForever(this.notifyItemChangedObserver);
        // A new data-refresh observer is created on each call; the field keeps it so that
        // removeForeverObservers can remove it.
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observeForever(this.dataRefreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // Only a resumed fragment reacts; it jumps to the top only if it can scroll up,
                // then calls autoRefresh() on the refresh layout.
                if (BaseBaseballFragment.this.resumed2 && BaseBaseballFragment.this.getRecyclerView() != null) {
                    try {
                        if (BaseBaseballFragment.this.getRecyclerView().canScrollVertically(-1)) {
                            BaseBaseballFragment.this.getRecyclerView().scrollToPosition(0);
                        }
                        BaseBaseballFragment.this.getRefreshLayout().autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASE", PsScoreTennis.class).observe(this, new Observer<PsScoreTennis>() {
            @Override
            public void onChanged(PsScoreTennis pushScore) {
                // The static key map records a match the first time its push arrives, before
                // deciding whether to show it, so each match is considered at most once even when
                // no popup appears.
                if (PopupHelper.shownMatchKeys.containsKey(pushScore.getMatchId() + "")) {
                    return;
                }
                PopupHelper.shownMatchKeys.put(pushScore.getMatchId() + "", "");
                List<MatchItem> attentionList = MatchAttentionCache.getInstance().getAttentionList(3);
                boolean followed = false;
                // followed becomes true when the match appears in the attention list for sport 3;
                // the loop checks every entry.
                for (MatchItem next : attentionList) {
                    if (next.getMatchId().equals(pushScore.getMatchId() + "")) {
                        followed = true;
                    }
                }
                if (PopupHelper.shouldShow(pushScore.getMatchId(), 3, followed, BaseBaseballFragment.this.getActivity())) {
                    BaseBaseballFragment.this.showPopup(pushScore, 3);
                }
            }
        });
    }

    @Override
    protected Map<String, Object> buildRequestParams() {
        // Reloads the config on every request and stores it, so an all-league config whose date no
        // longer matches getDateString is replaced by a fresh default.
        return ScoreQueryHelper.buildParams(this, this.filterConfig = loadFilterConfig());
    }

    @Override
    public void onFilterConfigChanged(MatchEventFilterLeagueConfig matchEventFilterLeagueConfig, boolean isReset) {
        super.onFilterConfigChanged(matchEventFilterLeagueConfig, isReset);
        // After the superclass call, filter changes for other sports are ignored.
        if (getSportType() == matchEventFilterLeagueConfig.getSportType()) {
            MatchListHelper.setLeagueFilter(getSportTypeIndex());
            MatchListHelper.setStatusFilter(matchEventFilterLeagueConfig.getMacthFilterConfig().getStatus());
            // With auto refresh on, only the helper filters are set; the config is not adopted,
            // saved or reloaded.
            if (!isAutoRefreshEnabled()) {
                this.filterConfig = matchEventFilterLeagueConfig.getMacthFilterConfig();
                FilterConfigStore.save(getSportType(), getSubType(), this.filterConfig);
                loadNetData(LoadType.FILTER_LOADING);
            }
        }
    }

    private MatchFilterConfig loadFilterConfig() {
        MatchFilterConfig matchFilterConfig = FilterConfigStore.loadConfig(getSportType(), getSubType());
        // Only all-league lists get a default when nothing is saved; the others return null.
        if (matchFilterConfig == null && isAllLeague()) {
            matchFilterConfig = createDefaultFilterConfig();
        }
        if (matchFilterConfig == null) {
            return matchFilterConfig;
        }
        matchFilterConfig.setName("棒球-全部");
        // An all-league config whose date differs from getDateString is replaced by a new default,
        // while non-all-league configs are kept whatever their date. For example, a saved
        // all-league config from a previous day comes back as a fresh default.
        return (matchFilterConfig.getDate().equals(getDateString()) || !isAllLeague()) ? matchFilterConfig : createDefaultFilterConfig();
    }
}
