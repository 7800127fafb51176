package com.lorleno.sports.baselib.data.live.data.response;

import com.lorleno.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.lorleno.sports.baselib.data.live.data.entity.MatchLiveEntity;
import com.lorleno.sports.baselib.data.live.data.entity.RecommendInfo;
import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class HotMatchResponse implements Serializable {
    public List<RecommendInfo> recommendInfoList;
    public List<MatchLiveEntity> matchLiveList;
    public List<HotMatchEntity> footballMatch;
    public List<HotMatchEntity> basketballMatch;
    public List<HotMatchEntity> tennisMatch;
    public List<HotMatchEntity> baseballMatch;
}
