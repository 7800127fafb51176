/*
 * Shows the baseball matches the user follows and keeps the count of followed matches in step on
 * the event bus. requestData asks followedVM for followed matches, and observeData receives the
 * result. loadMatchList then narrows the result to one league when a league id is set. An empty
 * result clears the list, shows the placeholder and posts a zero count. Otherwise extended match
 * data is fetched from ExtendsCache, merged into each item, and the list is passed to
 * onMatchListReceived. initViews inflates the attention layout into the content layout; its
 * loading view serves as the placeholder.
 */
package com.lorleno.sports.qmty.ui.c.ui.baseball;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import model.AttentionCountEvent;
import model.IntValue;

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

import scoredata.MatchExtendsHelper;
import qe.LoadType;

import zd.IdRes2;
import zd.LayoutRes2;

public class CollectionBaseballFragment extends BaseBaseballFragment {
    /**
     * Container into which the attention layout is inflated; every other view field is looked up
     * only after that inflation.
     */
    private RelativeLayout contentLayout;
    /**
     * Shown while the placeholder is visible and hidden once data or an error arrives.
     */
    protected FrameLayout loadingView;
    private TextView attentionButton;

    public static CollectionBaseballFragment newInstance(int index) {
        CollectionBaseballFragment fragment = new CollectionBaseballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets tabIndex and leagueId directly as well as in the arguments, so both values are present
     * even before the arguments are read.
     */
    public static CollectionBaseballFragment newInstanceWithLeague(int index, int leagueId) {
        CollectionBaseballFragment fragment = new CollectionBaseballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        fragment.setArguments(args);
        fragment.tabIndex = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    protected void loadMatchList(List<MatchScheduleListItemBean> matchList) {
        // A league id of -1 means no league filter. Otherwise the caller's list is cleared and
        // refilled in place with matching items only, so the same list object carries on below.
        if (matchList != null && getLeagueId() != -1) {
            List<MatchScheduleListItemBean> filtered2 = new ArrayList<>();
            for (MatchScheduleListItemBean bean : matchList) {
                if (bean.getLeagueId() == getLeagueId()) {
                    filtered2.add(bean);
                }
            }
            matchList.clear();
            matchList.addAll(filtered2);
        }
        if (matchList == null || matchList.size() == 0) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            setPlaceholderVisible(true);
            // Count is 0 for both null and empty input; only this empty path posts the attention
            // count, tagged with sport type and league.
            int count = matchList != null ? matchList.size() : 0;
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(count, getSportType(), getLeagueId()));
            return;
        }
        List<Integer> matchIds = new ArrayList<>();
        for (int i = 0; i < matchList.size(); i++) {
            // add(i, ...) appends here, because i always equals the current size of the list.
            matchIds.add(i, matchList.get(i).matchId);
        }
        // Success and error both end in onMatchListReceived with the same list, so matches are
        // shown whether or not extended data loads. Items with no entry in the response keep their
        // fields unchanged.
        ExtendsCache.load(matchIds, new ExtendsCache.Callback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> response) {
                if (response != null && response.size() > 0) {
                    for (int i = 0; i < matchList.size(); i++) {
                        MatchExtendsEntity matchExtendsEntity = response.get(matchList.get(i).matchId);
                        if (matchExtendsEntity != null) {
                            MatchExtendsHelper.merge(matchExtendsEntity, matchList.get(i));
                        }
                    }
                }
                onMatchListReceived(matchList);
            }

            @Override
            public void onError(Exception e) {
                onMatchListReceived(matchList);
            }
        });
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void requestData(LoadType loadType) {
        followedVM.loadFollowedMatches(getSportType(), getExtraOffset(), getLeagueId(), loadType);
    }

    @Override
    public void setPlaceholderVisible(boolean isVisible) {
        // Acts only when the placeholder is a HomePlaceholderView. Showing means showing the
        // loading view; hiding also stops the pull-to-refresh animation.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (isVisible) {
                showLoading();
            } else {
                hideLoading();
                stopRefresh();
            }
        }
    }

    @Override
    public int getSportType() {
        return 3;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Everything below depends on this layout being present, because the loading view and
        // attention button exist only after the inflation.
        this.contentLayout = (RelativeLayout) findView(IdRes2.CONTENT_LAYOUT);
        if (this.contentLayout != null) {
            LayoutInflater.from(getContext()).inflate(LayoutRes2.ATTENTION_LAYOUT, this.contentLayout);
            this.loadingView = (FrameLayout) findView(IdRes2.LOADING_VIEW);
            this.attentionButton = (TextView) findView(IdRes2.ATTENTION_BUTTON);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts this fragment's sport type, 3, on the match-attention event so a
                    // listener elsewhere can act on the click.
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IntValue.class).post(new IntValue(getSportType()));
                }
            });
        }
    }

    @Override
    public FilterHeaderView getFilterHeader() {
        // Returns null, so this tab never gets a filter header.
        return null;
    }

    @Override
    protected void observeData() {
        super.observeData();
        // Both branches finish the refresh, stop refreshing and mark the fragment initialized
        // before handling the outcome. The error branch hides the placeholder so the loading view
        // does not stay up beside the message.
        this.followedVM.followedMatches.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> response) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishRefresh();
                }
                stopRefresh();
                markInitialized();
                loadMatchList(response);
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishRefresh();
                }
                stopRefresh();
                markInitialized();
                setPlaceholderVisible(false);
                showErrorMessage(msg);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed2 records whether this page is in the foreground; onResume sets it back to true.
        this.resumed2 = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed2 = true;
    }

    public void setAttentionListener(View.OnClickListener listener) {
        this.attentionButton.setOnClickListener(listener);
    }

    @Override
    protected boolean shouldRefresh() {
        // Refreshes only while the stored main tab selection is 0. The first call always
        // refreshes, because lastRefreshTime is still 0. After that, more than 59000 ms must have
        // passed: a refresh 60 s ago returns true, one 30 s ago returns false.
        if (MmkvUtils.getInt("KEY_MAIN_TBA_SELECTED", -1) != 0) {
            return false;
        }
        if (lastRefreshTime == 0) {
            return true;
        }
        return System.currentTimeMillis() - lastRefreshTime > 59000;
    }

}
