/*
 * Searches matches for the keyword set by setKeyword and publishes them through the inherited
 * refreshData. The base class's loadData hook calls searchMatches, and the keyword field is read
 * when each request is built, so setKeyword has to run before loading. On success, each match's
 * numeric time becomes a "yyyy-MM-dd" date string before the list is published. A failure
 * publishes a Resource holding the error code and message. getTopAnchorId is a separate helper
 * that ranks a list of anchors by hotness.
 */
package com.lorleno.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearch;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.presenter.LoadMoreVM;

import callback.ResultCallback2;

import app.core.prefs.DateFormatter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import resource.Resource;

/**
 * 搜索结果-比赛
 */
public class LiveSearchResultMatchVM extends LoadMoreVM<MatchInfo> {

    private String keyword;
    private LiveApi searchApi = new LiveApi();

    public LiveSearchResultMatchVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        searchMatches();
    }

    /**
     * 获取热度最高的id
     */
    public String getTopAnchorId(List<AnchorInfo2> list) {
        // Sorts the caller's list in place, so the caller sees the reordered list afterwards. An
        // empty list makes get(0) throw IndexOutOfBoundsException.
        Collections.sort(list, hotComparator);
        return list.get(0).getAnchorId();
    }

    private Comparator hotComparator = (Comparator<AnchorInfo2>) (o1, o2) -> compareByHot(o1, o2);

    /**
     * Orders anchors by hotness, highest first. With hot1 = 500 and hot2 = 200, diff is 300 and
     * the method returns -1, so o1 sorts ahead. Taking the sign of the long difference avoids
     * narrowing it to an int.
     */
    private static int compareByHot(AnchorInfo2 o1, AnchorInfo2 o2) {
        long hot1 = NumberUtils.toLong(o1.getAnchorHot());
        long hot2 = NumberUtils.toLong(o2.getAnchorHot());
        long diff = hot1 - hot2;
        return diff > 0 ? -1 : diff < 0 ? 1 : 0;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void searchMatches() {
        // "4" is the category argument used by this view model; the sibling search view models
        // pass "5", "6" and "8".
        addDisposable(searchApi.searchLive(keyword, "4", null, new ResultCallback2<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch t) {
                // A null body publishes nothing, so observers keep whatever they last received.
                if (t != null) {
                    List<MatchInfo> realMatchList = t.getMatchList();
                    int count = realMatchList.size();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            MatchInfo matchInfo = realMatchList.get(i);
                            // Mutates the returned MatchInfo objects in place, filling matchDate
                            // from matchTime parsed as a long.
                            matchInfo.setMatchDate(DateFormatter.format(NumberUtils.toLong(matchInfo.getMatchTime()), "yyyy-MM-dd"));
                        }
                    }
                    Resource<List<MatchInfo>> resource = new Resource<>();
                    resource.setData(realMatchList);
                    refreshData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int c, String e) {
                Resource<List<MatchInfo>> resource = new Resource<>();
                resource.setError(c, e);
                refreshData.setValue(resource);
            }
        }));
    }
}
