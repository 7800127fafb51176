package com.lorleno.sports.baselib.data.live.data.entity;

import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.InfoNews;
import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class LiveSearch implements Serializable {
    private List<MatchInfo> matchList;
    private List<CommunityPost> postList;
    private List<InfoNews> newsList;
    private List<Teams> teamList;
    private List<LiveSearchAnchor> anchorList;
    private List<LiveSearchLive> liveList;

    public List<MatchInfo> getMatchList() {
        return matchList;
    }

    public List<CommunityPost> getPostList() {
        return postList;
    }

    public List<InfoNews> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<InfoNews> newsList) {
        this.newsList = newsList;
    }

    public List<Teams> getTeamList() {
        return teamList;
    }

    public List<LiveSearchAnchor> getAnchorList() {
        return anchorList;
    }

    public List<LiveSearchLive> getLiveList() {
        return liveList;
    }
}
