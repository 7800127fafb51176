/*
 * A paged list of the user's match reservations built on LoadMoreVM. loadData sends buildParams()
 * with createCallback() to the appointments endpoint. The class adds a hot-based pick of a top
 * anchor, plus subscribe and unsubscribe calls.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.presenter.LoadMoreVM;

import callback.HttpCallback;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyReservationVM extends LoadMoreVM<MatchInfo> {
    private LiveApi api = new LiveApi();
    private Comparator comparator = (Comparator<AnchorInfo2>) (o1, o2) -> compareByHot(o1, o2);

    public MyReservationVM(@NonNull Application application) {
        super(application);
    }

    private static int compareByHot(AnchorInfo2 o1, AnchorInfo2 o2) {
        int result = 0;
        // Hot values are parsed as longs and ordered high to low. Comparing 500 against 200 gives
        // a diff of 300 and a result of -1, so the 500 anchor sorts first; equal values give 0.
        long diff = NumberUtils.toLong(o1.getAnchorHot()) - NumberUtils.toLong(o2.getAnchorHot());
        if (diff > 0) {
            result = -1;
        } else if (diff < 0) {
            result = 1;
        }
        return result;
    }

    @Override
    protected void loadData() {
        api.getMatchAppointments(buildParams(), createCallback());
    }

    public String getTopAnchorId(List<AnchorInfo2> anchorInfos) {
        String anchorId = null;
        // The caller's list is sorted in place and must hold at least one entry, since get(0) is
        // read right after.
        Collections.sort(anchorInfos, comparator);
        anchorId = anchorInfos.get(0).getAnchorId();
        return anchorId;
    }

    public void updateReservation(boolean isAppintment, String matchId, HttpCallback<String> callback) {
        // true means the match is already reserved, so it is unsubscribed; false subscribes it.
        if (isAppintment) {
            api.unsubscribeMatch(matchId, callback);
        } else {
            api.subscribeMatch(matchId, callback);
        }

    }
}
