package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.InfoPublishCategoryBean;
import com.lorleno.sports.qmty1.ui.home.bean.InsertImageBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishArticleOrVideoReqBody;
import com.lorleno.sports.qmty1.ui.home.bean.PublishArticleUpFilePostBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishVideoDataBean;
import com.lorleno.sports.qmty1.ui.home.widget.bfrich.RichTextEditor;
import com.lorleno.sports.user.data.FileDataBean;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.news.api.NewsRepository;
import app.util.RichTextConverter;
import callback.ResultCallback2;
import resource.Resource;
import response.ApiResponse;

/**
 * Publishing an article (CirSelActivity): publish() checks the form and hands out the pictures of
 * the body (categoryData); once the screen has picked a category, uploadFiles() uploads them
 * (uploadResult: local path to address), and submitArticle() sends the article (publishResult).
 * An article without pictures is sent at once, in the category picked on the form. It also keeps
 * the screen's draft and inserts picked pictures into the editor (insertImageData states 1
 * measure, 2 insert the path, 3 done).
 */
public class PublishArticleVM extends BaseViewModel {

    private static final String DRAFTS = "publish_article_drafts";

    private final NewsRepository repository = new NewsRepository();
    public MutableLiveData<Boolean> refreshData = new MutableLiveData<>();
    private final MutableLiveData<List<File>> categoryData = new MutableLiveData<>();
    private final MutableLiveData<InsertImageBean> insertImageData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    private final MutableLiveData<Resource> publishResult = new MutableLiveData<>();
    private final LiveDataWrap<PublishArticleUpFilePostBean> uploadResult = new LiveDataWrap<>();
    private RichTextEditor editor;
    private String categoryId;
    private String draftId;
    private boolean published;

    public PublishArticleVM(@NonNull Application application) {
        super(application);
    }

    public void setEditor(RichTextEditor editor) {
        this.editor = editor;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public MutableLiveData<List<File>> getCategoryData() {
        return categoryData;
    }

    public MutableLiveData<InsertImageBean> getInsertImageData() {
        return insertImageData;
    }

    public MutableLiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public MutableLiveData<Resource> getPublishResult() {
        return publishResult;
    }

    public LiveDataWrap<PublishArticleUpFilePostBean> getUploadResult() {
        return uploadResult;
    }

    public boolean isPublished() {
        return published;
    }

    /** The form is checked on the screen (publish is pressable only when it holds); options is the picked category. */
    public void publish(int mediaType, EditText titleEdit, RichTextEditor editor, Activity activity, String title,
                        List<String> imagePaths, ArrayList<IndexLableLetterBean> labels, String options) {
        loadingData.setValue(true);
        if (imagePaths == null || imagePaths.isEmpty()) {
            submitArticle(title, RichTextConverter.toHtml(editor, new LinkedHashMap<>()), labels, options,
                    new LinkedHashMap<>(), new LinkedHashMap<>());
            return;
        }
        List<File> files = new ArrayList<>();
        for (String path : imagePaths) {
            files.add(new File(path));
        }
        categoryData.setValue(files);
    }

    /** Uploads the pictures one after the other; the answer maps each local path to its address. */
    public void uploadFiles(List<File> files, String type) {
        Map<String, String> urls = new LinkedHashMap<>();
        uploadNext(files, 0, type, urls);
    }

    private void uploadNext(List<File> files, int index, String type, Map<String, String> urls) {
        if (index == files.size()) {
            PublishArticleUpFilePostBean bean = new PublishArticleUpFilePostBean();
            bean.upSuccess = true;
            bean.imgUrlMap = urls;
            bean.preImgUrlMap = urls;
            uploadResult.setData(bean);
            return;
        }
        File file = files.get(index);
        addDisposable(repository.uploadFile(file, type, 0, new ResultCallback2<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                urls.put(file.getPath(), data.getImgUrl());
                uploadNext(files, index + 1, type, urls);
            }

            @Override
            public void onFailed(int code, String msg) {
                uploadResult.setError(code, msg);
            }
        }));
    }

    /** Sends the article: the picked category (or the form's), its body as HTML, the first picture as its image. */
    public void submitArticle(String title, String html, ArrayList<IndexLableLetterBean> labels, String options,
                              Map<String, String> preImgUrlMap, Map<String, String> imgUrlMap) {
        PublishArticleOrVideoReqBody body = new PublishArticleOrVideoReqBody();
        String category = categoryId != null ? categoryId : options;
        body.setCategoryId(TextUtils.isEmpty(category) ? null : Integer.valueOf(category));
        body.setTitle(title);
        body.setContent(html);
        body.setLabels(labels == null ? new ArrayList<>() : labels);
        body.setMediaType(0);
        body.setPreview(editor == null ? "" : RichTextConverter.toPlainText(editor));
        body.setImgUrl(imgUrlMap.isEmpty() ? null : imgUrlMap.values().iterator().next());
        addDisposable(repository.publishArticleOrVideo(body, new ResultCallback2<ApiResponse>(this) {
            @Override
            public void onSuccess(ApiResponse data) {
                published = true;
                publishResult.setValue(new Resource<>().setSuccess(data));
            }

            @Override
            public void onFailed(int code, String msg) {
                publishResult.setValue(new Resource<>().setError(code, msg));
            }
        }));
    }

    /** A picked picture goes into the editor at the cursor. */
    public void handleImageResult(Intent data) {
        if (data.getData() == null) {
            return;
        }
        insertImageData.setValue(image(1, null));
        insertImageData.setValue(image(2, data.getData().toString()));
        insertImageData.setValue(image(3, null));
    }

    private static InsertImageBean image(int state, Object data) {
        InsertImageBean bean = new InsertImageBean();
        bean.state = state;
        bean.data = data;
        return bean;
    }

    /** Keeps a draft (title, text, video path and uri, tags and category) under key in the preferences file named. */
    static void putDraft(Application app, String file, String key, String title, String content, String path, String uri,
                         ArrayList<IndexLableLetterBean> labels, InfoPublishCategoryBean category) {
        PublishVideoDataBean draft = new PublishVideoDataBean();
        draft.title = title;
        draft.content = content;
        draft.path = path;
        draft.uri = uri;
        draft.labels = labels;
        draft.category = category;
        app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, new Gson().toJson(draft)).apply();
    }

    /** The draft kept under key, or null. */
    static PublishVideoDataBean readDraft(Application app, String file, String key) {
        String json = key == null ? null : app.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, PublishVideoDataBean.class);
    }

    /** Keeps the form under the screen's draft id (the body as the editor's JSON). */
    public void saveDraft(String title, String content, String path, String uri,
                          ArrayList<IndexLableLetterBean> labels, String draftId) {
        this.draftId = draftId;
        putDraft(getApplication(), DRAFTS, draftId, title, content, path, uri, labels, null);
    }

    public void clearDraft() {
        getApplication().getSharedPreferences(DRAFTS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /** The draft saved last by this screen, or null. */
    public PublishVideoDataBean getVideoData() {
        return readDraft(getApplication(), DRAFTS, draftId);
    }
}
