package com.lorleno.sports.main.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lorleno.sports.anchor.AnchorHotInfo;
import com.lorleno.sports.anchor.AnchorHotInfoItem;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorResponse;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.prefs.AppRouter;
import app.live.api.LiveApi;
import callback.ResultCallback2;

/**
 * A tournament's live anchors on the anchors tab, a page at a time (refreshData for the first,
 * loadMoreData for the list up to the next; code Integer.MAX_VALUE when there is no more), and
 * the tournament's hot matches with their anchors (getHotInfoData).
 */
public class AnchorLiveVM extends BaseViewModel {

    static final int PAGE_SIZE = 20;

    private final LiveApi api = new LiveApi();
    public final LiveDataWrap<List<AnchorInfo>> refreshData = new LiveDataWrap<>();
    public final LiveDataWrap<List<AnchorInfo>> loadMoreData = new LiveDataWrap<>();
    private final LiveDataWrap<List<AnchorHotInfoItem>> hotInfoData = new LiveDataWrap<>();
    private final List<AnchorInfo> loaded = new ArrayList<>();
    private String tournamentId = "";
    private int page = 1;

    public AnchorLiveVM(@NonNull Application application) {
        super(application);
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId == null || "null".equals(tournamentId) ? "" : tournamentId;
    }

    public LiveDataWrap<List<AnchorHotInfoItem>> getHotInfoData() {
        return hotInfoData;
    }

    public void refresh() {
        loadPage(1);
    }

    public void loadMore() {
        loadPage(page + 1);
    }

    private void loadPage(int pageNum) {
        Map<String, String> params = new HashMap<>();
        params.put("tournamentId", tournamentId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        addDisposable(api.getAnchorResponse(params, new ResultCallback2<AnchorResponse>(this) {
            @Override
            public void onSuccess(AnchorResponse response) {
                List<AnchorInfo> list = response == null || response.getList() == null
                        ? new ArrayList<>() : response.getList();
                if (pageNum == 1 || !list.isEmpty()) {
                    page = pageNum;
                }
                if (pageNum == 1) {
                    loaded.clear();
                    loaded.addAll(list);
                    refreshData.setData(new ArrayList<>(list));
                } else if (list.isEmpty()) {
                    loadMoreData.setError(Integer.MAX_VALUE, "没有更多了");
                } else {
                    loaded.addAll(list);
                    loadMoreData.setData(new ArrayList<>(loaded));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                (pageNum == 1 ? refreshData : loadMoreData).setError(code, msg);
            }
        }));
    }

    public void loadHotInfo() {
        addDisposable(api.getTournamentLives(tournamentId, new ResultCallback2<AnchorHotInfo>(this) {
            @Override
            public void onSuccess(AnchorHotInfo info) {
                hotInfoData.setData(info == null || info.getList() == null ? new ArrayList<>() : info.getList());
            }

            @Override
            public void onFailed(int code, String msg) {
                hotInfoData.setError(code, msg);
            }
        }));
    }

    public void refreshHotInfo() {
        loadHotInfo();
    }

    /** Drops empty entries and repeated anchors (same anchorId) from the list, then runs done. */
    public void prepareAnchors(List<AnchorInfo> anchors, Runnable done) {
        Map<String, AnchorInfo> unique = new LinkedHashMap<>();
        for (AnchorInfo anchor : anchors) {
            if (anchor != null && anchor.getAnchorId() != null) {
                unique.putIfAbsent(anchor.getAnchorId(), anchor);
            }
        }
        anchors.clear();
        anchors.addAll(unique.values());
        done.run();
    }

    public boolean isLogin() {
        return UserManager.isLogin();
    }

    public void toLogin(Context context) {
        if (context instanceof Activity) {
            AppRouter.navigateToLogin((Activity) context);
        }
    }
}
