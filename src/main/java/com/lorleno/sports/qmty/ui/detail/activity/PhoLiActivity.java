package com.lorleno.sports.qmty.ui.detail.activity;

import android.widget.RelativeLayout;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.CommonFragmentLeakStateAdapter;
import com.lorleno.sports.qmty.data.MatchItemBean;
import com.lorleno.sports.qmty.ui.detail.fragment.MatchLiveChatFragment;

import features.MatchFeatureFlags;

import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

/**
 * Basketball match detail (sport 2): the shared match detail with the live chat tab.
 */
public class PhoLiActivity extends BaseMatchActivity {

    @Override
    public int getSportType() {
        return 2;
    }

    @Override
    protected void initTabFragments() {
        tabTitles.clear();
        pagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), tabTitles);
        if (MatchFeatureFlags.isLiveChatTabEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringIds.tab_live_chat));
            pagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()), liveRoomParams));
        }
    }

    @Override
    public void onMatchLoaded(MatchItemBean item) {
        super.onMatchLoaded(item);
        initMatchUi();
    }

    /** The header's team names (read as its "score" texts, as the football detail's are). */
    @Override
    protected String getHomeScore() {
        return match != null ? match.getHostTeamFullName() : super.getHomeScore();
    }

    @Override
    protected String getAwayScore() {
        return match != null ? match.getGuestTeamFullName() : super.getAwayScore();
    }

    /** The header's scores, once the match has started. */
    @Override
    protected String getHomeInfo() {
        return match != null && (match.isMatchLiving() || match.isMatchFinished()) ? String.valueOf(match.getHostTeamScore()) : super.getHomeInfo();
    }

    @Override
    protected String getAwayInfo() {
        return match != null && (match.isMatchLiving() || match.isMatchFinished()) ? String.valueOf(match.getGuestTeamScore()) : super.getAwayInfo();
    }

    @Override
    protected int getHeaderLayoutRes() {
        return LayoutRes.header_football;
    }

    @Override
    protected int getHeaderImageRes() {
        return 0;
    }

    @Override
    protected RelativeLayout getPlayerLayout() {
        return (RelativeLayout) findViewById(IdRes2.player_layout);
    }
}
