package com.lorleno.sports.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.live.data.entity.LiveSearch;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.presenter.LoadMoreVM;

import java.util.ArrayList;
import java.util.List;

import app.live.api.LiveApi;
import callback.ResultCallback2;
import resource.Resource;

/**
 * 搜索结果-主播: the anchors found for the keyword, and following one of them.
 */
public class LiveSearchResultAnchorVM extends LoadMoreVM<LiveSearchAnchor> {

    /** The search section of anchors. */
    static final String SEARCH_TYPE_ANCHOR = "2";

    private final LiveApi searchApi = new LiveApi();
    private final LiveDataWrap<String> followResult = new LiveDataWrap<>();
    private String keyword;

    public LiveSearchResultAnchorVM(@NonNull Application application) {
        super(application);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public LiveDataWrap<String> getFollowResult() {
        return followResult;
    }

    @Override
    protected void loadData() {
        addDisposable(searchApi.searchLive(keyword, SEARCH_TYPE_ANCHOR, null, new ResultCallback2<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch result) {
                refreshData.setValue(new Resource<List<LiveSearchAnchor>>()
                        .setSuccess(result == null || result.getAnchorList() == null
                                ? new ArrayList<>() : result.getAnchorList()));
            }

            @Override
            public void onFailed(int code, String msg) {
                refreshData.setValue(new Resource<List<LiveSearchAnchor>>().setError(code, msg));
            }
        }));
    }

    /** Follows the anchor (its user id) for the logged-in user. */
    public void follow(long userId, String anchorUserId) {
        searchApi.followAnchor(anchorUserId, new ResultCallback2<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                followResult.setSuccess(anchorUserId);
            }

            @Override
            public void onFailed(int code, String msg) {
                followResult.setError(code, TextUtils.isEmpty(msg) ? "关注失败" : msg);
            }
        });
    }
}
