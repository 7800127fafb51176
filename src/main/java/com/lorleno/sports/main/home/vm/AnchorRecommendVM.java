package com.lorleno.sports.main.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.anchor.RandomAnchorInfo;
import com.lorleno.sports.baselib.data.live.data.entity.Anchor;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.live.api.LiveApi;
import callback.HttpCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The anchors tab's recommended feed: the anchor groups (anchorData, with the rookies), the head
 * list (recommendList, filled by BaseAnchorRecommendVM), match appointments and the merge of
 * pushed anchor updates into the shown list.
 */
public class AnchorRecommendVM extends BaseViewModel {

    public final LiveDataWrap<Anchor> anchorData = new LiveDataWrap<>();
    public final LiveDataWrap<List<MultiItemEntity>> recommendList = new LiveDataWrap<>();
    public final LiveDataWrap<RandomAnchorInfo> randomAnchor = new LiveDataWrap<>();

    private final LiveApi api = new LiveApi();

    public AnchorRecommendVM(@NonNull Application application) {
        super(application);
    }

    public void refreshAnchor() {
        addDisposable(api.getAnchorTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(anchorData::setData, error -> anchorData.setError(-1, error.getMessage())));
    }

    /**
     * The shown anchors with the pushed ones merged in: a pushed anchor replaces the shown one with
     * its anchorId in place, a new one is added at the end.
     */
    public List<AnchorInfo> mergeAnchors(List<AnchorInfo> current, List<AnchorInfo> pushed) {
        Map<String, AnchorInfo> merged = new LinkedHashMap<>();
        List<AnchorInfo> noId = new ArrayList<>();
        for (List<AnchorInfo> list : java.util.Arrays.asList(current, pushed)) {
            if (list == null) {
                continue;
            }
            for (AnchorInfo anchor : list) {
                if (anchor == null) {
                    continue;
                }
                if (anchor.getAnchorId() == null) {
                    noId.add(anchor);
                } else {
                    merged.put(anchor.getAnchorId(), anchor);
                }
            }
        }
        List<AnchorInfo> result = new ArrayList<>(merged.values());
        result.addAll(noId);
        return result;
    }

    /** Books the match, or cancels the booking when it is booked. */
    public void appointMatch(boolean isAppointed, String matchId, HttpCallback<String> callback) {
        if (isAppointed) {
            addDisposable(api.unsubscribeMatch(matchId, callback));
        } else {
            addDisposable(api.subscribeMatch(matchId, callback));
        }
    }
}
