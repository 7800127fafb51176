/*
 * Shared base for football score-list tabs, sport type 1. It holds the current MatchFilterConfig,
 * loaded from FilterConfigStore in initView and replaced on filter events, on match-tab changes
 * and before every request. Applied filters are persisted per sport and sub type, and for sub
 * types 0 and 2 also shared through LiveFilterManager, before a FILTER_LOADING reload.
 * LiveEventBus supplies filter and setting events tied to the fragment lifecycle, plus three
 * forever observers for focus selections, pushed scores and refresh requests. Filter id 6 maps to
 * filter type 3, id 9 to type 2, and anything else to type 1.
 */
package com.lorleno.sports.qmty.ui.c.ui.football;

import app.network.AppConfig;
import core.ItemUpdater;

import filter.FilterConfigStore;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import app.core.prefs.MmkvUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.api.data.NotifyItemChangedEvent;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.common.widget.FilterHeaderView;
import com.lorleno.sports.qmty.data.MatchEventFilterLeagueConfig;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import focus.ScoreFocusHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import leagues.LeagueFilterParams;

import livescore.LiveFilterManager;
import livescore.LiveScoreManager;

import model.IndexSelection;
import model.SettingEvent;

import qe.LoadType;
import scoredata.ScoreQueryHelper;

import settings.ScoreNotifier;

public abstract class BaseFootballFragment extends BaseScoreListFragment {
    /**
     * Created lazily by createFilterHeader and reused afterwards.
     */
    private FilterHeaderView filterHeader;
    /**
     * Set by subclasses in onResume and onPause; dataRefreshObserver acts only while it is true.
     */
    protected boolean active = false;
    /**
     * Current filter; stays null if FilterConfigStore has nothing saved, and onMatchTabChanged
     * then does nothing.
     */
    protected MatchFilterConfig filterConfig;
    /**
     * Syncs each listed match's focus flag with an IndexSelection for this sport, then redraws the
     * whole list. It is skipped when auto refresh is enabled, as in the followed tab, or when no
     * adapter exists yet.
     */
    Observer<IndexSelection> indexSelectionObserver = new Observer<IndexSelection>() {
        @Override
        public void onChanged(IndexSelection event) {
            if(event == null || event.selectedIndex != getSportType()){
                return;
            }
            if(isAutoRefreshEnabled()){
                return;
            }

            BaseQuickAdapter adapter = getAdapter();
            if(adapter == null){
                return;
            }

            List<MultiItemEntity> list = adapter.getData();
            for(MultiItemEntity item: list){
                if(item instanceof MatchScheduleScoreBean == false){
                    continue;
                }
                MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
                // For example, selectedIndices {101, 205} gives focus 1 to match 101 and focus 0
                // to match 300.
                scoreBean.getMatch().focus = event.selectedIndices.contains(scoreBean.getMatch().matchId) ? 1 : 0;
            }

            adapter.notifyDataSetChanged();
        }
    };

    protected ScoreFocusHelper scoreFocusHelper = new ScoreFocusHelper();

    /**
     * Applies pushed score changes for this sport. The updater copies only the host and guest
     * scores from the event's match bean and does nothing when the event has no bean.
     */
    Observer<NotifyItemChangedEvent> notifyItemChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(NotifyItemChangedEvent event) {
            if(event == null || event.getSportType() != getSportType()){
                return;
            }

            // Pushed scores apply only while this sport is the one the match home shows.
            if(getSportType() != LiveScoreManager.getInstance().getCurrentSportType()){
                return;
            }

            if(getDataList() == null){
                return;
            }

            notifyItemsChanged(getDataList(), event, new ItemUpdater<MatchScheduleScoreBean, NotifyItemChangedEvent>() {
                @Override
                public void update(MatchScheduleScoreBean scoreBean, NotifyItemChangedEvent changedEvent, int rawIndex) {
                    MatchScheduleListItemBean match = event.getMatchListItemBean();
                    if(match == null){
                        return;
                    }
                    scoreBean.match.hostTeamScore = match.hostTeamScore;
                    scoreBean.match.guestTeamScore = match.guestTeamScore;
                }
            });
        }
    };

    private Observer<SettingEvent> settingEventObserver = event -> handleSettingEvent(event);

    /**
     * On a refresh request while resumed, it scrolls to the top only if the list is not already
     * there, then triggers autoRefresh. Exceptions are printed rather than thrown.
     */
    private Observer<Boolean> dataRefreshObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean event) {
            if(active && getRecyclerView() != null) {
                try {
                    if (getRecyclerView().canScrollVertically(-1)) {
                        getRecyclerView().scrollToPosition(0);
                    }
                    getRefreshLayout().autoRefresh();
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Removing these same observer instances lets initObservers run again without registering any
     * of them twice.
     */
    private void removeForeverObservers(){
        LiveEventBus.get("KEY_MatchAttDatas", IndexSelection.class).removeObserver(indexSelectionObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(notifyItemChangedObserver);
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(dataRefreshObserver);
    }

    /**
     * Settings for another sport are ignored. Display settings redraw the list, odds-company and
     * sort changes reload without a loading indicator, and index-type changes redraw.
     */
    private void handleSettingEvent(SettingEvent event){
        if(event == null || event.getSportType() != getSportType()){
            return;
        }
        switch(event.getKey()){
            case "f_matchRedYellowShow":
            case "f_language":
            case "f_matchRankShow":
                try {
                    getAdapter().notifyDataSetChanged();
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
            // Only tabs 0 and 2 react: they fall through to the f_matchSort reload, and other tabs
            // return.
            case "f_odd_company_id":
                if(getTabIndex() != 0 && 2 != getTabIndex()) {
                    return;
                }
            case "f_matchSort":
                refreshData(LoadType.NO_LOADING);
                break;
            // Only tabs 0 and 2 redraw; the fall-through into default just breaks.
            case "f_index_type":
                if(getTabIndex() != 0 && 2 != getTabIndex()) {
                    return;
                }
                try {
                    getAdapter().notifyDataSetChanged();
                }catch(Exception e){
                    e.printStackTrace();
                }
            default:
                break;
        }
    }

    @Override
    public void onFilterConfigChanged(MatchEventFilterLeagueConfig config, boolean fromMatchFilter) {
        super.onFilterConfigChanged(config, fromMatchFilter);

        // Filters for another sport are ignored after the base class has seen them.
        if(getSportType() != config.getSportType()){
            return;
        }


        // Both values are status strings from ScoreQueryHelper; when they are equal, the filter
        // targets this tab's status.
        String tabStatus = ScoreQueryHelper.tabStatus(getTabIndex());
        String filterStatus = ScoreQueryHelper.filterStatus(config.getMacthFilterConfig().getStatus());
        if(tabStatus.equals(filterStatus) && !isAutoRefreshEnabled()){
            filterConfig = config.getMacthFilterConfig();

            // Only sub types 0 and 2 share the filter, with its save time, through
            // LiveFilterManager; every sub type persists it in FilterConfigStore.
            if(getSubType() == 0 || 2 == getSubType()) {
                LiveFilterManager.getInstance().saveFilter(filterConfig, System.currentTimeMillis());
            }
            FilterConfigStore.save(getSportType(), getSubType(), filterConfig);

            // The reload starts before the filter type is updated, and the early returns below
            // skip nothing but the final type-1 call.
            loadNetData(LoadType.FILTER_LOADING);

            if(!filterConfig.isAll){
                if(filterConfig.getId() == 6){
                    onFilterTypeChanged(3);
                    return;
                }
                if(filterConfig.getId() == 9){
                    onFilterTypeChanged(2);
                    return;
                }
            }
            onFilterTypeChanged(1);
        }
        else if("going".equals(tabStatus)){
            loadNetData(LoadType.FILTER_LOADING);
        }

    }

    /**
     * Rewrites the current filter for the chosen match tab: all (id 0), hot (id 9) or search (id
     * 6). Any other code keeps its id and name but still clears the tab and league lists and sets
     * saveType 1.
     */
    @Override
    protected void onMatchTabChanged(int currentMatchType) {
        if(filterConfig == null){
            return;
        }

        if (currentMatchType == MatchEnum.ALL_FOOTBALL.code) {
            filterConfig.isAll = true;
            filterConfig.id = 0;
            filterConfig.name = "足球-全部";
        } else if (currentMatchType == MatchEnum.HOT_FOOTBALL.code) {
            filterConfig.isAll = false;
            filterConfig.id = 9;
            filterConfig.name = "足球-热门";

        } else if (currentMatchType == MatchEnum.SEARCH.code) {
            filterConfig.isAll = false;
            filterConfig.id = 6;
            filterConfig.name = "足球-" + AppConfig.SEARCH_FILTER_NAME;
        }
        filterConfig.tabIdList = null;
        filterConfig.leagueIdList = null;
        filterConfig.saveType = 1;

        LiveFilterManager.getInstance().saveFilter(filterConfig, System.currentTimeMillis());
        FilterConfigStore.save(getSportType(), getSubType(), filterConfig);
        if (filterConfig.isAll) {
            onFilterTypeChanged(1);
        } else {
            // Non-all filters map id 6 to filter type 3 and every other id, such as 9, to 2.
            onFilterTypeChanged(filterConfig.getId() == 6 ? 3 : 2);
        }

        showLoading();
        loadNetData(LoadType.FILTER_LOADING);

        // Stores the filter name under key "1" in the JSON map held in KEY_SCORE_FILTER. Other
        // keys are kept, and a new map is used if parsing gives null.
        String jsonString = MmkvUtils.getString("KEY_SCORE_FILTER");
        Map<String, String> map = (Map<String, String>) JSON.parse(jsonString);
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(String.valueOf(1), filterConfig.name);
        MmkvUtils.putString("KEY_SCORE_FILTER", JSON.toJSONString(map));
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter() {
        // The adapter gets the tab index and league id, so these must be set before the adapter is
        // created.
        return new ScoreFootballAdapter(tabIndex, getDataList(), getContext(), leagueId);
    }

    private MatchFilterConfig loadFilterConfig(){
        return FilterConfigStore.load(getSportType(), getSubType());
    }

    /**
     * Loads the saved filter and sets the filter type from it; a null or all filter gives type 1.
     */
    @Override
    protected void initView() {
        super.initView();
        filterConfig = loadFilterConfig();
        if(filterConfig != null && !filterConfig.isAll ){
            if(filterConfig.getId() == 6){
                onFilterTypeChanged(3);
                return;
            }
            if(filterConfig.getId() == 9){
                onFilterTypeChanged(2);
                return;
            }
        }
        onFilterTypeChanged(1);

    }

    public MatchFilterConfig getFilterConfig() {
        return filterConfig;
    }

    /**
     * Replaces the current filter with the stored one, dropping any unsaved changes.
     */
    public MatchFilterConfig refreshFilterConfig(){
        filterConfig = loadFilterConfig();
        return filterConfig;
    }


    @Override
    public int getDataSourceType() {
        // Returns 1 when ScoreNotifier is enabled and 2 otherwise; CollectionFootballFragment
        // passes this to its view model.
        return ScoreNotifier.INSTANCE.isEnabled() ? 1 : 2;
    }

    protected int getTabIndex() {
        return tabIndex;
    }

    @Override
    protected void initListeners(View parentView) {

    }

    @Override
    public FilterHeaderView createFilterHeader() {
        // Built once and hidden at first; later calls return the same view.
        if (filterHeader == null) {
            filterHeader = new FilterHeaderView(getContext());
            filterHeader.init();
            filterHeader.setVisibility(View.GONE);
        }
        return filterHeader;
    }

    /**
     * Subclasses overriding this must call super, or none of these registrations happen.
     */
    @CallSuper
    @Override
    protected void initObservers() {
        super.initObservers();
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).observe(this, filterConfigObserver);
        LiveEventBus.get("key_setting_event_football", SettingEvent.class)
                .observe(this, settingEventObserver);
        // These three are registered with observeForever, so unlike the two above they are not
        // bound to this fragment's lifecycle. Earlier registrations are removed first, and all
        // three are removed in onDestroy.
        removeForeverObservers();
        LiveEventBus.get("KEY_MatchAttDatas", IndexSelection.class).observeForever(indexSelectionObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observeForever(notifyItemChangedObserver);
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observeForever(dataRefreshObserver);
    }

    @Override
    public void onDestroy() {
        // The forever observers are removed before the base teardown; otherwise they would keep
        // firing after the fragment is gone.
        removeForeverObservers();
        super.onDestroy();
    }

    @Override
    protected Map<String, Object> buildRequestParams() {
        // For sub types 0 and 2 a filter saved in LiveFilterManager takes precedence. Otherwise
        // the config is reloaded from FilterConfigStore.
        filterConfig = (getSubType() == 0 || 2 == getSubType()) && LiveFilterManager.getInstance().getSavedFilter() != null ? LiveFilterManager.getInstance().getSavedFilter() : refreshFilterConfig();
        Map<String, Object> params = ScoreQueryHelper.buildParams(this, filterConfig);
        // League filter parameters are appended only when needLeagueFilter is set.
        if (needLeagueFilter) {
            LeagueFilterParams.INSTANCE.appendParams(params);
        }
        return params;
    }

    @Override
    public int getSportType() {
        // Events and filters are matched against this sport type, so every subclass receives only
        // sport type 1 events.
        return 1;
    }


    @Override
    public int getSubType() {
        // Default sub type; AllFootballFragment overrides it per tab index.
        return 0;
    }

}
