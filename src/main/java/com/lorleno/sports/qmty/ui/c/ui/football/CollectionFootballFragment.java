/*
 * Followed-matches tab. It skips the shared schedule load and asks followedVM for followed matches
 * by sport, data source, league and load type, then handles the result in the observer set up in
 * initObservers. Results are narrowed to the pinned league if one is set. An empty result clears
 * the list, shows the attention button and posts a count event; otherwise, extension data from
 * ExtendsCache is merged in before onMatchListReceived. Auto refresh is always on, so the base
 * class skips focus syncing and the matching-status filter branch for this tab.
 */
package com.lorleno.sports.qmty.ui.c.ui.football;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.entity.MatchExtendsEntity;
import com.lorleno.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.widget.FilterHeaderView;

import cache.ExtendsCache;

import app.core.prefs.MmkvUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.AttentionCountEvent;
import model.IntValue;

import qe.LoadType;
import scoredata.MatchExtendsHelper;

import app.IdRes2;
import app.LayoutRes2;

public class CollectionFootballFragment extends BaseFootballFragment {
    protected FrameLayout attentionContainer;
    private TextView attentionButton;
    private RelativeLayout attentionLayout;

    /**
     * Only the arguments carry the index here; the league variant also sets tabIndex and leagueId
     * directly.
     */
    public static CollectionFootballFragment newInstance(int index){
        CollectionFootballFragment fragment = new CollectionFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CollectionFootballFragment newInstanceWithLeague(int index, int leagueId){
        CollectionFootballFragment fragment = new CollectionFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.tabIndex = index;
        fragment.leagueId = leagueId;
        return fragment;
    }


    @Override
    protected boolean isAutoRefreshEnabled() {
        return true;
    }

    @Override
    protected void loadNetData(LoadType loadType) {
        // The loading view is shown only for filter loads; every load type is passed on to the
        // view model.
        if(loadType == LoadType.FILTER_LOADING) {
            showLoading();
        }
        followedVM.loadFollowedMatches(getSportType(), getDataSourceType(), getLeagueId(), loadType);
    }

    @Override
    public void onFilterVisibilityChanged(boolean visible){
        // Only a HomePlaceholderView toggles the button: visible shows it, and hidden hides it and
        // stops the refresh.
        if(getPlaceholderView() instanceof HomePlaceholderView) { //a empty view
            if (visible) {
                showAttentionButton();
            } else {
                hideAttentionButton();
                stopRefresh();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        attentionLayout = (RelativeLayout) findView(IdRes2.attention_layout);
        // The attention views exist only when the layout contains attention_layout; otherwise
        // attentionContainer and attentionButton stay null.
        if(attentionLayout != null) {
            LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_attention_button, attentionLayout);
            attentionContainer = (FrameLayout) findView(IdRes2.attention_container);
            attentionButton = (TextView) findView(IdRes2.attention_button);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap posts the sport type on KEY_MATCH_ATTENTION_EVENT for whoever handles
                    // the follow action.
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IntValue.class).post(new IntValue(getSportType()));
                }
            });
        }
    }


    @Override
    protected boolean shouldRefreshOnResume(){
        // A refresh happens only when the stored main tab is 0, and then on the first resume
        // (lastRefreshTime 0) or after more than 59,000 ms. For example, 60,000 ms since the last
        // refresh gives true and 30,000 ms gives false; a missing value reads as -1 and gives
        // false.
        int tabValue = MmkvUtils.getInt("KEY_MAIN_TBA_SELECTED", -1);
        boolean indexPageVisible = tabValue == 0;
        if(!indexPageVisible){
            return false;
        }
        else if(lastRefreshTime == 0){
            return true;
        }
        else{
            return System.currentTimeMillis() - lastRefreshTime > 59000;
        }
    }

    @Override
    public FilterHeaderView createFilterHeader() {
        return null;
    }


    @Override
    protected void initObservers() {
        super.initObservers();

        // Both branches finish the refresh layout, stop refreshing and mark the tab initialized
        // before handling the outcome. A failure also hides the attention button and shows the
        // message.
        followedVM.followedMatches.observe(this,  new LiveDataObserver<List<MatchScheduleListItemBean>>(){
            @Override
            public void onFailure(int code, @Nullable String message) {
                if(getRefreshLayout() != null) {
                    getRefreshLayout().finishRefresh();
                }
                stopRefresh();
                markInitialized();
                CollectionFootballFragment.this.onFilterVisibilityChanged(false);
                showError(message);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> t) {
                if(getRefreshLayout() != null) {
                    getRefreshLayout().finishRefresh();
                }
                stopRefresh();
                markInitialized();
                handleMatchList(t);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;
    }

    protected void handleMatchList(List<MatchScheduleListItemBean> matchList) {
        // With a pinned league, the list is filtered in place to that league. For example, league
        // 36 keeps only items whose getLeagueId() is 36.
        if(matchList != null && getLeagueId() != -1){
            List<MatchScheduleListItemBean> list = new ArrayList<>();
            for(MatchScheduleListItemBean item : matchList){
                if(item.getLeagueId() == getLeagueId()){
                    list.add(item);
                }
            }
            matchList.clear();
            matchList.addAll(list);
        }

        // An empty or null result clears the adapter, shows the attention button and posts a count
        // of 0 for this sport and league.
        if(matchList == null || matchList.size() == 0){
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            onFilterVisibilityChanged(true);
            int listSize = matchList != null ? matchList.size() : 0;
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(listSize, getSportType(), getLeagueId()));
            return;
        }

        // The ids follow the match order and are used to ask ExtendsCache for extension data.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < matchList.size(); i++) {
            ids.add(i, matchList.get(i).matchId);
        }
        // Both success and error end in onMatchListReceived, so matches are shown even without
        // extension data. Matches missing from the map stay unchanged.
        ExtendsCache.load(ids, new ExtendsCache.Callback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> populationHashMap) {

                if (populationHashMap != null && populationHashMap.size() > 0) {
                    for (int i = 0; i < matchList.size(); i++) {
                        MatchExtendsEntity populationBean = populationHashMap.get(matchList.get(i).matchId);
                        if (populationBean != null) {
                            MatchExtendsHelper.merge(populationBean, matchList.get(i));
                        }
                    }
                }
                onMatchListReceived(matchList);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                onMatchListReceived(matchList);
            }
        });
    }


    /**
     * Requires initView to have found attention_button.
     */
    public void setAttentionListener(View.OnClickListener listener) {
        attentionButton.setOnClickListener(listener);
    }

    public void hideAttentionButton() {
        attentionContainer.setVisibility(View.GONE);
    }
    public void showAttentionButton() {
        attentionContainer.setVisibility(View.VISIBLE);
    }

}
