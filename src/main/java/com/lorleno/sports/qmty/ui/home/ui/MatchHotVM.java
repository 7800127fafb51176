/*
 * Supplies data to the match search screens: stored search history, popular searches and match
 * search results with their follow state. History is kept as a JSON list under one MMKV key, read
 * and written off the main thread, with the newest entry first, no duplicate names and at most 20
 * entries. searchMatches calls searchLive, stamps each match with a yyyy-MM-dd date and wraps it
 * as a HotMatchScoreBean. It then queries follow state by uid when a user is logged in and by
 * device id otherwise. applyFollowState sets the focus flags, sorts the matches by time and
 * publishes them to matchScores, which the results fragment observes.
 */
package com.lorleno.sports.qmty.ui.home.ui;

import app.network.ApiHelper;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import request.FollowRequest;

import com.google.gson.reflect.TypeToken;
import app.live.api.LiveApi;
import com.lorleno.sports.baselib.api.data.HotSearch;
import com.lorleno.sports.baselib.api.entity.HotSchedule;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearch;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.lorleno.sports.baselib.data.match.SearchScheduleListItemBean;
import com.lorleno.sports.baselib.entity.FollowedEntity;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.baserx.BackgroundTask;
import com.lorleno.sports.common.baserx.ResultCallback;
import com.lorleno.sports.common.baserx.RxTaskRunner;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty.data.HotMatchScoreBean;

import callback.ResultCallback2;

import follow.Logger;

import app.core.prefs.MmkvUtils;
import app.core.prefs.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import resource.Resource;

public class MatchHotVM extends BaseViewModel {


    /**
     * All network calls in this class go through this LiveApi instance.
     */
    private LiveApi disposables = new LiveApi();

    public LiveDataWrap<List<HotSchedule>> schedules = new LiveDataWrap<>();
    /**
     * Receives sorted search results through setData on success, or a Resource carrying the error
     * code and message on failure.
     */
    public LiveDataWrap<List<HotMatchScoreBean>> matchScores = new LiveDataWrap<>();
    public MutableLiveData<Resource<List<HotSearch>>> searchHistory = new MutableLiveData<>();
    public MutableLiveData<Resource<List<HotSearch>>> hotSearches = new MutableLiveData<>();

    public MatchHotVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns an empty list when nothing is stored or the JSON fails to parse, and never returns
     * null, so callers can modify the result directly.
     */
    private List<HotSearch> loadSearchHistory() {
        List<HotSearch> history = new ArrayList<>();
        String json = MmkvUtils.getString("KEY_SEARCH_MATCH_HISTORY__", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                List<HotSearch> list = new com.google.gson.Gson().fromJson(json, new TypeToken<List<HotSearch>>() {}.getType());
                if (list != null) {
                    history.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return history;
    }

    /**
     * Sets focus to 1 for each match whose id is a key in the followed map and to 0 otherwise, so
     * a null map from a failed query marks every match as not followed. Matches with no match
     * object are skipped for focus but still sorted.
     */
    private void applyFollowState(List<HotMatchScoreBean> matchList,
                                  HashMap<Integer, FollowedEntity> followedEntityHashMap) {
        if (matchList != null) {
            for (HotMatchScoreBean match : matchList) {
                if (match.match == null) {
                    continue;
                }
                match.match.focus = (followedEntityHashMap != null
                        && followedEntityHashMap.containsKey(match.match.matchId)) ? 1 : 0;
            }
        }

        if (matchList != null) {
            Collections.sort(matchList, new Comparator<HotMatchScoreBean>() {
                public int compare(HotMatchScoreBean b1, HotMatchScoreBean b2) {
                    // Sorts by ascending match time: b1 at 200 and b2 at 100 give 100, which is
                    // positive, so b2 comes first.
                    return (int) (b1.getMatchTime() - b2.getMatchTime());
                }
            });
        }
        matchScores.setData(matchList);
    }

    /**
     * An empty history is published as an error resource with code -1, so observers treat an empty
     * history and a failure the same way.
     */
    public void fetchSearchHistory() {
        RxTaskRunner.execute(new BackgroundTask<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                return loadSearchHistory();
            }
        }, new ResultCallback<List<HotSearch>>() {
            @Override
            public void onResult(@NonNull List<HotSearch> data) {
                Resource<List<HotSearch>> res = new Resource<>();
                if (data != null && !data.isEmpty()) {
                    res.setSuccess(data);
                } else {
                    res.setError(-1, "网络异常,请稍后再试");
                }
                searchHistory.setValue(res);
            }
        });
    }

    public void fetchHotSearches() {
        // A null response is routed to onFailed with an empty message, which is replaced by the
        // default message.
        disposables.getSearchPopular(new ResultCallback2<List<LiveSearchPopular>>(this) {
            @Override
            public void onSuccess(List<LiveSearchPopular> data) {
                Resource<List<HotSearch>> res = new Resource<>();
                if (data != null) {
                    // An empty popular list is still a success with an empty list; entries that
                    // are null or have empty content are dropped from a non-empty list.
                    if (data.isEmpty()) {
                        res.setSuccess(new ArrayList<>());
                    } else {
                        List<HotSearch> hs = new ArrayList<>();
                        for (LiveSearchPopular popular : data) {
                            String s = popular == null ? null : popular.getContent();
                            if (!TextUtils.isEmpty(s)) {
                                hs.add(new HotSearch(s));
                            }
                        }
                        res.setSuccess(hs);
                    }
                } else {
                    onFailed(-1, "");
                    return;
                }
                hotSearches.setValue(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<HotSearch>> res = new Resource<>();
                res.setError(-1, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                hotSearches.setValue(res);
            }
        });
    }

    public void searchMatches(String keyword) {
        // The request is registered through addDisposable; the keyword and the argument "4" are
        // passed to searchLive unchanged.
        addDisposable(disposables.searchLive(keyword, "4",null,new ResultCallback2<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch data) {
                // When the response is null, nothing is posted to matchScores, so an observer's
                // loading state stays until another result arrives.
                if (data != null) {
                    List<MatchInfo> matches = data.getMatchList();

                    int count = matches.size();

                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            MatchInfo info = matches.get(i);
                            // The yyyy-MM-dd date is set on each MatchInfo before it is wrapped,
                            // and the results fragment groups its sticky headers by this date.
                            info.setMatchDate(DateFormatter.format(NumberUtils.toLong(info.getMatchTime()), "yyyy-MM-dd"));
                        }
                    }

                    List<HotMatchScoreBean> matchScoreBeans = new ArrayList<>();
                    List<SearchScheduleListItemBean> scheduleListItemBeans = new ArrayList<>();

                    // Collects the id of each match, in list order, to use in the follow-state
                    // query.
                    ArrayList<Integer> matchIds = new ArrayList<>();
                    for (MatchInfo info : matches) {
                        scheduleListItemBeans.add(new SearchScheduleListItemBean(info));
                    }
                    for (SearchScheduleListItemBean item : scheduleListItemBeans) {
                        matchScoreBeans.add(new HotMatchScoreBean(item));
                        matchIds.add(item.matchId);
                    }
                    // The uid branch runs only when a user is logged in and the uid string is not
                    // empty; in every other case the device-id query runs.
                    String uid = null;
                    String imei = null;
                    if (UserManager.getUserInfo() != null)
                        uid = ApiHelper.getUidStr();
                    else
                        imei = ApiHelper.getDeviceId();

                    if (!TextUtils.isEmpty(uid)) {
                        //调后台查询赛程是否收藏接口，登录状态需要加上uid
                        Logger.queryFollowedByUid(matchIds, uid,
                                new FollowRequest.Callback<HashMap<Integer, FollowedEntity>>() {
                                    @Override
                                    public void onSuccess(HashMap<Integer, FollowedEntity> data) {
                                        applyFollowState(matchScoreBeans, data);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // A failed follow query still publishes the results, with
                                        // every match marked as not followed.
                                        applyFollowState(matchScoreBeans, null);
                                    }
                                });
                    } else {
                        //调后台查询赛程是否收藏接口，非登录状态需要加上设备id
                        Logger.queryFollowedByDevice(matchIds, imei,
                                new FollowRequest.Callback<HashMap<Integer, FollowedEntity>>() {
                                    @Override
                                    public void onSuccess(HashMap<Integer, FollowedEntity> data) {
                                        applyFollowState(matchScoreBeans, data);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        applyFollowState(matchScoreBeans, null);
                                    }
                                });
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<HotMatchScoreBean>> res = new Resource<>();
                res.setError(code, msg);
                matchScores.setValue(res);
            }
        }));
    }
    /**
     * Names that are null or empty are ignored. Otherwise any entry with the same name is removed
     * and the item is inserted at the front; for example, saving B to [A, B, C] gives [B, A, C],
     * and a list that reaches 21 entries is cut to its first 20.
     */
    public void saveSearchHistory(HotSearch item) {
        if (item == null || TextUtils.isEmpty(item.getName())) {
            return;
        }
        RxTaskRunner.execute(new BackgroundTask<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                List<HotSearch> history = loadSearchHistory();
                try {
                    Iterator<HotSearch> it = history.iterator();
                    while (it.hasNext()) {
                        HotSearch h = it.next();
                        // Null entries in the stored list are skipped here and kept in the saved
                        // history.
                        if (h == null) {
                            continue;
                        }
                        if (item.getName().equals(h.getName())) {
                            it.remove();
                        }
                    }
                    history.add(0, item);
                    if (history.size() > 20) {
                        history = history.subList(0, 20);
                    }
                    MmkvUtils.putString("KEY_SEARCH_MATCH_HISTORY__", new com.google.gson.Gson().toJson(history));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return history;
            }
        }, new ResultCallback<List<HotSearch>>() {
            @Override
            public void onResult(@NonNull List<HotSearch> data) {
                Resource<List<HotSearch>> res = new Resource<>();
                if (data != null && !data.isEmpty()) {
                    res.setSuccess(data);
                } else {
                    res.setError(-1, "网络异常,请稍后再试");
                }
                searchHistory.setValue(res);
            }
        });
    }

    /**
     * Writing an empty string makes loadSearchHistory return an empty list. The published error
     * resource matches the empty-history case in fetchSearchHistory, so observers handle a cleared
     * history the same way.
     */
    public void clearSearchHistory() {
        MmkvUtils.putString("KEY_SEARCH_MATCH_HISTORY__", "");
        Resource<List<HotSearch>> res = new Resource<>();
        res.setError(-1, "网络异常,请稍后再试");
        searchHistory.setValue(res);
    }
}
