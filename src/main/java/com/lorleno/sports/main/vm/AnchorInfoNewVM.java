package com.lorleno.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.live.data.entity.LiveDetailEntity;
import com.lorleno.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;

import app.live.api.LiveApi;
import callback.ResultCallback2;

/**
 * The anchor profile tab: the anchor's room detail (with the anchor's info), and following or
 * unfollowing the anchor.
 */
public class AnchorInfoNewVM extends BaseViewModel {

    private final LiveApi api = new LiveApi();
    private final LiveDataWrap<LiveDetailEntityV4> anchorDetailData = new LiveDataWrap<>();
    private final LiveDataWrap<LiveDetailEntity> followData = new LiveDataWrap<>();
    private final LiveDataWrap<String> unfollowData = new LiveDataWrap<>();
    private String anchorId;
    private String userId;

    public AnchorInfoNewVM(@NonNull Application application) {
        super(application);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public LiveDataWrap<LiveDetailEntityV4> getAnchorDetailData() {
        return anchorDetailData;
    }

    public LiveDataWrap<LiveDetailEntity> getFollowData() {
        return followData;
    }

    public LiveDataWrap<String> getUnfollowData() {
        return unfollowData;
    }

    public void loadAnchorDetail() {
        Long viewer = UserManager.isLogin() ? UserManager.getUserId() : null;
        addDisposable(api.getLiveDetail(anchorId, viewer, null, new ResultCallback2<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 detail) {
                anchorDetailData.setSuccess(detail);
            }

            @Override
            public void onFailed(int code, String msg) {
                anchorDetailData.setError(code, msg);
            }
        }));
    }

    /** Follows the anchor (its user id) for the account. */
    public void follow(String accountId, String anchorUserId) {
        api.followAnchor(anchorUserId, new ResultCallback2<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                followData.setSuccess(data instanceof LiveDetailEntity ? (LiveDetailEntity) data : null);
            }

            @Override
            public void onFailed(int code, String msg) {
                followData.setError(code, TextUtils.isEmpty(msg) ? "关注失败" : msg);
            }
        });
    }

    public void unfollow(String accountId, String anchorUserId) {
        api.unfollowAnchor(anchorUserId, new ResultCallback2<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                unfollowData.setSuccess(anchorUserId);
            }

            @Override
            public void onFailed(int code, String msg) {
                unfollowData.setError(code, TextUtils.isEmpty(msg) ? "取消关注失败" : msg);
            }
        });
    }
}
