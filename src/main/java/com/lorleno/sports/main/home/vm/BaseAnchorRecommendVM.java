package com.lorleno.sports.main.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorBannerBeanGroup;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorTodayHotGroup;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.live.api.LiveApi;
import callback.ResultCallback2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The recommended feed of the anchors tab: its head list (banners, hot matches with anchors and
 * today's hot anchors, posted to the recommend source) and the live anchors below it.
 */
public class BaseAnchorRecommendVM extends BaseViewModel {

    /** The banner position of the anchors tab. */
    static final String ANCHOR_BANNER_POSITION = "1";

    private final LiveApi api = new LiveApi();
    private final LiveDataWrap<List<AnchorInfo>> anchorList = new LiveDataWrap<>();
    private LiveDataWrap<List<MultiItemEntity>> recommendSource;
    private List<CommonBannerInfo> banners = Collections.emptyList();
    private List<AnchorHotMatch> hotMatches = Collections.emptyList();
    private List<AnchorInfo> todayHot = Collections.emptyList();

    public BaseAnchorRecommendVM(@NonNull Application application) {
        super(application);
    }

    public void setRecommendSource(LiveDataWrap<List<MultiItemEntity>> source) {
        recommendSource = source;
    }

    public LiveDataWrap<List<AnchorInfo>> getAnchorList() {
        return anchorList;
    }

    /** Loads the head list (hot matches and today's hot anchors, then the banners) and the anchors. */
    public void refresh() {
        addDisposable(Observable.zip(
                api.fetchHotMatches().onErrorReturnItem(Collections.emptyList()),
                api.getAnchorTypes(),
                (matches, anchor) -> {
                    hotMatches = matches;
                    todayHot = anchor.getMatchLiveList() == null ? Collections.emptyList() : anchor.getMatchLiveList();
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> refreshBanner(), error -> {
                    if (recommendSource != null) {
                        recommendSource.setError(-1, error.getMessage());
                    }
                }));
        refreshAnchors();
    }

    /** Loads the banners again and posts the head list with them. */
    public void refreshBanner() {
        addDisposable(api.getBanners(ANCHOR_BANNER_POSITION, new ResultCallback2<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                banners = list == null ? Collections.emptyList() : list;
                postHead();
            }

            @Override
            public void onFailed(int code, String msg) {
                postHead();
            }
        }));
    }

    private void postHead() {
        List<MultiItemEntity> head = new ArrayList<>();
        if (!banners.isEmpty()) {
            head.add(new AnchorBannerBeanGroup(banners));
        }
        if (!hotMatches.isEmpty()) {
            head.add(new AnchorHotMatchGroup(hotMatches));
        }
        head.add(new AnchorTodayHotGroup(new ArrayList<>(todayHot)));
        if (recommendSource != null) {
            recommendSource.setData(head);
        }
    }

    /** Loads the live anchors of every live type. */
    public void refreshAnchors() {
        addDisposable(api.getLiveAnchors("", new ResultCallback2<List<AnchorInfo>>(this) {
            @Override
            public void onSuccess(List<AnchorInfo> list) {
                anchorList.setData(list == null ? new ArrayList<>() : list);
            }

            @Override
            public void onFailed(int code, String msg) {
                anchorList.setError(code, msg);
            }
        }));
    }
}
