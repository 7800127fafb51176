package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.R;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty1.ui.home.bean.FileVideoUriPathBean;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.InfoPublishCategoryBean;
import com.lorleno.sports.qmty1.ui.home.bean.InfoUpVideoFileBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishArticleOrVideoReqBody;
import com.lorleno.sports.qmty1.ui.home.bean.PublishVideoDataBean;
import com.lorleno.sports.qmty1.ui.home.bean.VideoUpBean;
import com.lorleno.sports.user.data.FileDataBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.news.api.NewsRepository;
import callback.ResultCallback2;
import response.ApiResponse;

/**
 * Publishing a video (IDetActivity): startPublish() hands out what is to be uploaded
 * (videoUpData); once the screen has picked a category, uploadVideo() uploads the video
 * (uploadFileState: 0 done, else failed with the reason as data) and sends it (publishResult).
 * It also turns a picked video into its path and uri (pickedVideo) and keeps the screen's draft.
 */
public class PublishVideoVM extends BaseViewModel {

    private static final String DRAFTS = "publish_video_drafts";
    private static final String DRAFT = "draft";

    private final NewsRepository repository = new NewsRepository();
    public MutableLiveData<Boolean> clearResult = new MutableLiveData<>();
    private final MutableLiveData<FileVideoUriPathBean> pickedVideo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> uploading = new MutableLiveData<>();
    private final MutableLiveData<VideoUpBean> videoUpData = new MutableLiveData<>();
    private final MutableLiveData<InfoUpVideoFileBean> uploadFileState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> publishResult = new MutableLiveData<>();
    private String categoryId;
    private boolean published;

    public PublishVideoVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<FileVideoUriPathBean> getPickedVideo() {
        return pickedVideo;
    }

    public MutableLiveData<Boolean> getUploading() {
        return uploading;
    }

    public MutableLiveData<VideoUpBean> getVideoUpData() {
        return videoUpData;
    }

    public MutableLiveData<InfoUpVideoFileBean> getUploadFileState() {
        return uploadFileState;
    }

    public MutableLiveData<Boolean> getPublishResult() {
        return publishResult;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean hasVideo(String path, String uri) {
        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(uri);
    }

    /** A picked video: a file keeps its path, anything else is copied to a local file for upload and played from its uri. */
    public void onVideoPickResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        FileVideoUriPathBean bean = new FileVideoUriPathBean();
        bean.uri = uri.toString();
        bean.path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
        pickedVideo.setValue(bean);
    }

    private String copyToCache(Uri uri) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getApplication().getContentResolver().getType(uri));
        File file = new File(getApplication().getCacheDir(), "picked_video" + (ext == null ? "" : "." + ext));
        try (InputStream in = getApplication().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    /** The form is checked on the screen; without a video nothing is uploaded and the reason is told. */
    public void startPublish(View publishView, EditText titleEdit, EditText contentEdit, Activity activity, String title,
                             String content, String path, String uri, ArrayList<IndexLableLetterBean> tags, String categoryId) {
        if (!hasVideo(path, uri)) {
            uploadFileState.setValue(state(1, getApplication().getString(R.string.leftout_pick_video)));
            return;
        }
        this.categoryId = categoryId;
        VideoUpBean bean = new VideoUpBean();
        bean.title = title;
        bean.content = content;
        bean.videoFile = new File(path);
        bean.type = "video";
        List<String> names = new ArrayList<>();
        for (IndexLableLetterBean tag : tags) {
            names.add(tag.getLable());
        }
        bean.paramTagsList = names;
        videoUpData.setValue(bean);
    }

    /** Uploads the video, then sends it with its address in the picked category. */
    public void uploadVideo(String title, String content, File videoFaceFile, File videoFile, String type,
                            List<String> tags, String preview) {
        uploading.setValue(true);
        addDisposable(repository.uploadFile(videoFile, type, 0, new ResultCallback2<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                uploadFileState.setValue(state(0, data.getImgUrl()));
                PublishArticleOrVideoReqBody body = new PublishArticleOrVideoReqBody();
                body.setCategoryId(TextUtils.isEmpty(categoryId) ? null : Integer.valueOf(categoryId));
                body.setTitle(title);
                body.setContent(content);
                body.setPreview(preview);
                body.setMediaType(1);
                body.setPlayUrl(data.getImgUrl());
                ArrayList<IndexLableLetterBean> labels = new ArrayList<>();
                for (String name : tags) {
                    IndexLableLetterBean label = new IndexLableLetterBean();
                    label.lable = name;
                    labels.add(label);
                }
                body.setLabels(labels);
                send(body);
            }

            @Override
            public void onFailed(int code, String msg) {
                uploading.setValue(false);
                uploadFileState.setValue(state(code == 0 ? 1 : code, msg));
            }
        }));
    }

    private void send(PublishArticleOrVideoReqBody body) {
        addDisposable(repository.publishArticleOrVideo(body, new ResultCallback2<ApiResponse>(this) {
            @Override
            public void onSuccess(ApiResponse data) {
                uploading.setValue(false);
                published = true;
                publishResult.setValue(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                uploading.setValue(false);
                publishResult.setValue(false);
            }
        }));
    }

    private static InfoUpVideoFileBean state(int state, Object data) {
        InfoUpVideoFileBean bean = new InfoUpVideoFileBean();
        bean.state = state;
        bean.data = data;
        return bean;
    }

    public void saveDraft(String title, String content, String path, String uri,
                          ArrayList<IndexLableLetterBean> tags, InfoPublishCategoryBean category) {
        PublishArticleVM.putDraft(getApplication(), DRAFTS, DRAFT, title, content, path, uri, tags, category);
    }

    /** Drops the draft; the screen offers a new video. */
    public void clearDraft() {
        getApplication().getSharedPreferences(DRAFTS, Context.MODE_PRIVATE).edit().remove(DRAFT).apply();
        clearResult.setValue(true);
    }

    /** The saved draft (video and text), or null. */
    public PublishVideoDataBean getDraft() {
        return PublishArticleVM.readDraft(getApplication(), DRAFTS, DRAFT);
    }
}
