package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.data.CommunityNew;
import com.lorleno.sports.qmty1.ui.home.bean.PublishCommentReqBean;

import java.util.List;

import app.community.CommunityApi;
import callback.ResultCallback2;

/**
 * Publishes a reply to a community post (publish.PublishCommentPresenter in any mode but 1): as
 * PublishCommentVM, but the reply goes to the post (newsId) as a community post and the outcome
 * arrives on postResult.
 */
public class TopicPublishCommentVM extends PublishCommentVM {

    private final CommunityApi communityApi = new CommunityApi();

    public TopicPublishCommentVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void publish(PublishCommentReqBean bean, List<String> imageUrls, String videoUrl, String coverUrl) {
        CommunityNew post = new CommunityNew();
        post.content = bean.content;
        post.postImgLists = imageUrls;
        post.imgUrl = coverUrl;
        post.videoUrl = videoUrl;
        post.userId = bean.userId;
        post.replyId = toId(bean.newsId);
        addDisposable(communityApi.replyPost(post, new ResultCallback2<CommunityPost>(this) {
            @Override
            public void onSuccess(CommunityPost result) {
                postResult.setSuccess(result);
            }

            @Override
            public void onFailed(int code, String message) {
                postResult.setError(0, message);
            }
        }));
    }

    @Override
    protected void onUploadFailed(String message) {
        postResult.setError(1, message);
    }
}
