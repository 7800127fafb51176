/*
 * Pages through a user's reply posts and, separately, fetches the reply content of one post on
 * demand. loadData sends the parsed user id (0 when no params are set) and the page params;
 * loadPostReply publishes into replyLive together with the post and its list position.
 */
package com.lorleno.sports.qmty1.ui.personal.vm.community;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.ZoneParams;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import app.news.api.ReportApi;

/**
 * 回复列表 Presenter
 */
public class PersonalPostReplyPresenter extends LoadMoreVM<CommunityPost> {

    private ReportApi reportApi;
    public LiveDataWrap<String> replyLive = new LiveDataWrap<>();
    private ZoneParams zoneParams;

    public PersonalPostReplyPresenter(@NonNull Application application) {
        super(application);
        reportApi = new ReportApi();
    }

    private int parseUserId() {
        return zoneParams == null ? 0 : NumberUtils.toInt(zoneParams.getUserId());
    }

    @Override
    protected void loadData() {
        addDisposable(reportApi.getReplyPosts(parseUserId(),
                buildParams(), createCallback()));
    }

    public void loadPostReply(CommunityPost post, int position) {
        addDisposable(reportApi.getPostReply(NumberUtils.toInt(post.getId()), new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The tag pairs the response with the post and its position so the observer can
                // update that row; the keys KEY_BEAN and KEY_POSITION must match what the observer
                // reads.
                Map<String, Object> tag = new HashMap<>();
                tag.put("KEY_BEAN", post);
                tag.put("KEY_POSITION", position);
                replyLive.postDataWithTag(response, tag);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Errors carry no tag, so an observer cannot tell which row a failure belongs to.
                replyLive.postError(errCode, errMsg);
            }
        }));
    }

    public void setParams(ZoneParams params) {
        this.zoneParams = params;
    }

}
