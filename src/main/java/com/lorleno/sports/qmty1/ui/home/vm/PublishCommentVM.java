package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.data.bean.InspectionType;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.home.bean.PublishCommentReqBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishCommentResBean;
import com.lorleno.sports.user.data.FileDataBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adcheck.AdChecker;
import app.news.api.NewsRepository;
import callback.ResultCallback2;

/**
 * Publishes a comment on an article (publish.PublishCommentPresenter, mode 1): the text is checked
 * for advertising, the attachments are uploaded one after another, then the comment goes out with
 * their addresses. The outcome arrives on commentResult; a failed upload gives error code 1, a
 * refused comment code 0 with the server's message.
 */
public class PublishCommentVM extends BaseViewModel {

    public LiveDataWrap<PublishCommentResBean> commentResult = new LiveDataWrap<>();
    public LiveDataWrap<CommunityPost> postResult = new LiveDataWrap<>();

    protected final NewsRepository repository = new NewsRepository();
    protected PublishCommentReqBean requestBean;

    public PublishCommentVM(@NonNull Application application) {
        super(application);
    }

    public void checkAdContent(int mode, String text, Activity activity, AdChecker.CheckCallback callback) {
        AdChecker.getInstance().check(mode, text, InspectionType.CMS_POST, activity, callback);
    }

    public void setRequestBean(PublishCommentReqBean requestBean) {
        this.requestBean = requestBean;
    }

    /** A video comment: the cover image first, then the video. */
    public void uploadFiles(File cover, File video, String type) {
        upload(Arrays.asList(cover, video), type, new ArrayList<>(), urls -> publish(requestBean, null, urls.get(1), urls.get(0)));
    }

    public void uploadImages(List<File> files, String type) {
        upload(files, type, new ArrayList<>(), urls -> publishComment(requestBean, urls));
    }

    public void publishComment(PublishCommentReqBean bean, List<String> imageUrls) {
        publish(bean, imageUrls, null, null);
    }

    protected void publish(PublishCommentReqBean bean, List<String> imageUrls, String videoUrl, String coverUrl) {
        addDisposable(repository.saveComment(bean.id, bean.commentType, bean.createdBy, bean.createdDate,
                bean.lastModifiedBy, bean.lastModifiedDate, bean.likeCount, bean.mainCommentId, bean.nickName,
                bean.userId, bean.newsId, bean.content, urlAt(imageUrls, 0), urlAt(imageUrls, 1),
                urlAt(imageUrls, 2), bean.replyId, videoUrl, coverUrl, bean.type,
                new ResultCallback2<PublishCommentResBean>(this) {
                    @Override
                    public void onSuccess(PublishCommentResBean result) {
                        commentResult.setSuccess(result);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        commentResult.setError(0, message);
                    }
                }));
    }

    /** Uploads the files in order, collecting their addresses, and hands them on when all are up. */
    private void upload(List<File> files, String type, List<String> urls, UploadDone done) {
        if (urls.size() == files.size()) {
            done.onUploaded(urls);
            return;
        }
        addDisposable(repository.uploadFile(files.get(urls.size()), type, 0, new ResultCallback2<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean result) {
                urls.add(result == null ? null : result.getImgUrl());
                upload(files, type, urls, done);
            }

            @Override
            public void onFailed(int code, String message) {
                onUploadFailed(message);
            }
        }));
    }

    protected void onUploadFailed(String message) {
        commentResult.setError(1, message);
    }

    protected static String urlAt(List<String> urls, int index) {
        return urls != null && index < urls.size() ? urls.get(index) : null;
    }

    protected static long toId(String id) {
        return NumberUtils.parseLong(id);
    }

    protected interface UploadDone {
        void onUploaded(List<String> urls);
    }
}
