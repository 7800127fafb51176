/*
 * Keeps the list of anchors a user follows and the outcome of follow and unfollow calls, each in
 * its own LiveDataWrap reached through a getter. loadAnchorList is registered with addDisposable.
 * follow and unfollow send only the anchor id and both write the same message wrapper, so its
 * observer sees whichever answer arrives last.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.entity.AttentionEntity;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import callback.ResultCallback2;

import java.util.List;

public class MyAnchorListVM extends BaseViewModel {
    private LiveApi api = new LiveApi();
    private LiveDataWrap<List<AttentionEntity>> anchorList = new LiveDataWrap<>();

    private LiveDataWrap<String> message = new LiveDataWrap<>();

    public MyAnchorListVM(@NonNull Application application) {
        super(application);


    }

    public LiveDataWrap<String> getMessage() {
        return message;
    }

    public void unfollow(long userId, String anchorId) {

        api.unfollowAnchor(anchorId, new ResultCallback2(MyAnchorListVM.this) {
            @Override
            public void onSuccess(Object o) {
                // Success publishes a fixed confirmation text; failure keeps the server message
                // when it has one and otherwise uses a fixed failure text.
                message.setData("取消关注成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                message.setError(code, TextUtils.isEmpty(msg) ? "取消关注失败" : msg);
            }
        });
    }

    public LiveDataWrap<List<AttentionEntity>> getAnchorList() {
        return anchorList;
    }

    public void loadAnchorList(long userId) {
        addDisposable(api.getAttentions(userId, new ResultCallback2<List<AttentionEntity>>(this) {
            @Override
            public void onSuccess(List<AttentionEntity> attentionEntities) {
                // The list is published as returned, null included, and failures pass the code and
                // description through.
                anchorList.setData(attentionEntities);
            }
            @Override
            public void onFailed(int errorTxt, String desc) {
                anchorList.setError(errorTxt, desc);
            }

        }));
    }

    public void follow(long userId, String anchorId) {
        api.followAnchor(anchorId, new ResultCallback2(this) {
            @Override
            public void onSuccess(Object o) {
                message.setData("关注成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                message.setError(code, TextUtils.isEmpty(msg) ? "关注失败" : msg);
            }
        });
    }
}
