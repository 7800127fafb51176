package com.lorleno.sports.qmty.data;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.OnError;

import callback.HttpCallback;

import com.lorleno.sports.anchor.RandomAnchorInfo;
import com.lorleno.sports.common.data.bean.MissionAuthorBean;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import missiondata.AddFriendResult;
import missiondata.MissionListResult;
import rxhttp.RxHttp;

/**
 * Requests of the mission centre: the mission lists, the author missions, the add-friend reward
 * and a random live anchor (the service link is ApiHelper.getEchatUrl). Each answer ends with its
 * callback's owner.
 */
public class FollowedHttpApi extends ApiHelper {
    static final String MISSION_LIST_URL = AppConfig.servicePrefix + "-support/app/mission/list";
    static final String AUTHOR_MISSION_URL = AppConfig.servicePrefix + "-support/app/mission/author/list";
    static final String ADD_FRIEND_URL = AppConfig.servicePrefix + "-support/app/mission/add/friend";
    static final String RANDOM_ANCHOR_URL = AppConfig.servicePrefix + "-live/app/anchor/random";

    /** type 1 the newbie missions, 2 the daily ones. */
    public Disposable getMissionList(int type, HttpCallback<MissionListResult> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("userId", loadUserId());
        return getRequest(getBaseUrl() + MISSION_LIST_URL, params, MissionListResult.class, callback);
    }

    public Disposable getMissionAddFriend(int missionId, String uid, HttpCallback<AddFriendResult> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("missionId", String.valueOf(missionId));
        params.put("userId", uid);
        return getRequest(getBaseUrl() + ADD_FRIEND_URL, params, AddFriendResult.class, callback);
    }

    public Disposable getAnchorHomeGuidInfo(HttpCallback<RandomAnchorInfo> callback) {
        return getRequest(getBaseUrl() + RANDOM_ANCHOR_URL, null, RandomAnchorInfo.class, callback);
    }

    public Disposable getAuthorMissionList(String uid, HttpCallback<List<MissionAuthorBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", uid);
        return getApi(RxHttp.get(getBaseUrl() + AUTHOR_MISSION_URL)).addAll(params).asResponseList(MissionAuthorBean.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    static final String MATCH_ATTENTION_URL = AppConfig.servicePrefix + "-score/app/match/attention/push";

    /** Sends the followed matches' push switch (status 1 on, 2 off) of a sport; the answer is not used. */
    public Disposable matchAttention(int sportType, int type, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportType", sportType);
        params.put("type", type);
        params.put("status", status);
        return getApi(RxHttp.postForm(getBaseUrl() + MATCH_ATTENTION_URL)).addAll(params).asString()
                .subscribe(body -> { }, (OnError) error -> { });
    }
}
