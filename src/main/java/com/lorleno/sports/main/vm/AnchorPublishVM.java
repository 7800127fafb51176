package com.lorleno.sports.main.vm;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorPublish;
import com.lorleno.sports.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.main.ui.activity.LivePlaybackActivity;
import com.lorleno.sports.main.ui.adapter.AnchorPublishAdapter;
import com.lorleno.sports.user.data.FileDataBean;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.prefs.MmkvUtils;
import app.live.api.LiveApi;
import callback.ResultCallback2;
import toast.ToastUtils;

/**
 * The anchor's post publisher: the media grid (up to 9 images, or one video) with its add cell,
 * the camera and album, the draft kept in MMKV, and publishing (media uploaded first, then the
 * post).
 */
public class AnchorPublishVM extends BaseViewModel {

    static final int TYPE_IMAGE = 1001;
    static final int TYPE_VIDEO = 1002;
    static final int MAX_IMAGES = 9;
    static final int REQUEST_CAMERA = 8738;
    static final int REQUEST_ALBUM_PERMISSION = 4369;
    static final int REQUEST_ALBUM = 4660;
    static final int REQUEST_VIDEO = 291;
    static final String KEY_HAS_DRAFT = "anchordraftBoxHasData";
    static final String KEY_DRAFT_TEXT = "anchorInputTextContent";
    static final String KEY_DRAFT_IS_VIDEO = "AnchorisVideo";
    static final String KEY_DRAFT_MEDIA = "anchorImageVideoItemsJson";

    public final MutableLiveData<Boolean> hasMedia = new MutableLiveData<>(false);

    private final LiveApi api = new LiveApi();
    private final AnchorPublishAdapter adapter = new AnchorPublishAdapter();
    private Activity activity;
    private View.OnClickListener addImageListener;
    private File videoFile;
    private boolean publishing;

    public AnchorPublishVM(@NonNull Application application) {
        super(application);
        adapter.addAddButton();
        adapter.setOnItemChildClickListener((a, view, position) -> {
            CommunityImageVideoItem item = adapter.getItem(position);
            if (item != null && item.type == 1003) {
                if (addImageListener != null) {
                    addImageListener.onClick(view);
                }
                openMediaPicker(0);
            } else if (item != null) {
                adapter.remove(position);
                afterMediaChanged();
            }
        });
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public AnchorPublishAdapter getAdapter() {
        return adapter;
    }

    public void setAddImageListener(View.OnClickListener listener) {
        addImageListener = listener;
    }

    /** A new page: nothing is being published and the media state is posted. */
    public void loadPublishState() {
        publishing = false;
        afterMediaChanged();
    }

    public boolean canPublish() {
        return !publishing && UserManager.isLogin();
    }

    private List<CommunityImageVideoItem> media() {
        List<CommunityImageVideoItem> list = new ArrayList<>();
        for (CommunityImageVideoItem item : adapter.getData()) {
            if (item.type == TYPE_IMAGE || item.type == TYPE_VIDEO) {
                list.add(item);
            }
        }
        return list;
    }

    private boolean isVideo() {
        List<CommunityImageVideoItem> media = media();
        return !media.isEmpty() && media.get(0).type == TYPE_VIDEO;
    }

    /** The add cell stays last while there is room: 9 images, or none once a video is in. */
    private void afterMediaChanged() {
        adapter.removeAddButton();
        if (!isVideo() && media().size() < MAX_IMAGES) {
            adapter.addAddButton();
        }
        hasMedia.setValue(!media().isEmpty());
    }

    private void addMedia(String path, int type) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        CommunityImageVideoItem item = new CommunityImageVideoItem(0, type == TYPE_VIDEO ? "video/mp4" : "image/*", 0, 0, type);
        item.filePath = path;
        adapter.removeAddButton();
        adapter.addData(item);
        afterMediaChanged();
    }

    public void addImage(String path) {
        if (!isVideo() && media().size() < MAX_IMAGES) {
            addMedia(path, TYPE_IMAGE);
        }
    }

    /** A video replaces the media picked so far. */
    public void addVideo(String path, Activity host) {
        adapter.setNewData(new ArrayList<>());
        addMedia(path, TYPE_VIDEO);
    }

    public void addSelectedMedia(List<Item> items, List<String> paths, boolean hasVideo) {
        if (hasVideo) {
            for (int i = 0; i < items.size() && i < paths.size(); i++) {
                if (items.get(i).isVideo()) {
                    addVideo(paths.get(i), activity);
                    return;
                }
            }
        }
        for (String path : paths) {
            addImage(path);
        }
    }

    public void restoreDraft(List<String> paths, boolean isVideo, Activity host) {
        if (isVideo && !paths.isEmpty()) {
            addVideo(paths.get(0), host);
        } else {
            for (String path : paths) {
                addImage(path);
            }
        }
    }

    public File getVideoFile() {
        if (videoFile == null) {
            videoFile = new File(getApplication().getCacheDir(), "anchor_publish_video.mp4");
        }
        return videoFile;
    }

    /** The camera (REQUEST_CAMERA) or the album, each once its permission is granted. */
    public void openMediaPicker(int requestCode) {
        if (activity == null) {
            return;
        }
        boolean camera = requestCode == REQUEST_CAMERA;
        String permission = camera ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            if (camera) {
                openCamera();
            } else {
                openAlbum();
            }
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission},
                    camera ? REQUEST_CAMERA : REQUEST_ALBUM_PERMISSION);
        }
    }

    public void openCamera() {
        startCaptureVideo();
    }

    /** Records a video into getVideoFile(). */
    public void startCaptureVideo() {
        if (activity != null) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", getVideoFile());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_VIDEO);
        }
    }

    /** Picks images or a video from the device's media. */
    public void openAlbum() {
        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        }
    }

    public boolean hasContent(LivePlaybackActivity page) {
        return !media().isEmpty() || !TextUtils.isEmpty(page.getInputText().trim());
    }

    /** Keeps or drops the draft, then leaves the page. */
    public void showExitDialog(LivePlaybackActivity page) {
        new AlertDialog.Builder(page)
                .setMessage("是否保存草稿？")
                .setPositiveButton("保存", (d, w) -> {
                    saveDraft(page.getInputText());
                    page.finish();
                })
                .setNegativeButton("不保存", (d, w) -> {
                    clearDraft();
                    page.finish();
                })
                .show();
    }

    void saveDraft(String text) {
        List<String> paths = new ArrayList<>();
        for (CommunityImageVideoItem item : media()) {
            paths.add(item.filePath);
        }
        MmkvUtils.putBoolean(KEY_HAS_DRAFT, true);
        MmkvUtils.putString(KEY_DRAFT_TEXT, text);
        MmkvUtils.putBoolean(KEY_DRAFT_IS_VIDEO, isVideo());
        MmkvUtils.putString(KEY_DRAFT_MEDIA, new Gson().toJson(paths));
    }

    void clearDraft() {
        MmkvUtils.putBoolean(KEY_HAS_DRAFT, false);
        MmkvUtils.remove(KEY_DRAFT_TEXT);
        MmkvUtils.remove(KEY_DRAFT_MEDIA);
        MmkvUtils.remove(KEY_DRAFT_IS_VIDEO);
    }

    /** Whether the soft keyboard covers the lower part of the root view. */
    public boolean isKeyboardShowing(View rootView) {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getRootView().getHeight();
        return height - visible.bottom > height / 4;
    }

    /** Uploads the media one by one, then publishes the post with their URLs. */
    public void publish(long circleId, boolean isAnonymous, String text, EditText contentInput) {
        if (!canPublish()) {
            return;
        }
        publishing = true;
        AnchorPublish post = new AnchorPublish();
        post.userId = String.valueOf(UserManager.getUserId());
        post.content = text;
        post.circleId = (int) circleId;
        upload(media(), 0, new ArrayList<>(), post);
    }

    private void upload(List<CommunityImageVideoItem> media, int index, List<String> urls, AnchorPublish post) {
        if (index >= media.size()) {
            if (isVideo()) {
                post.videoUrl = urls.isEmpty() ? null : urls.get(0);
            } else {
                post.imgUrl = urls.isEmpty() ? null : urls.get(0);
                post.postImgLists = TextUtils.join(",", urls);
            }
            send(post);
            return;
        }
        CommunityImageVideoItem item = media.get(index);
        addDisposable(api.uploadFile(new File(item.filePath), item.type == TYPE_VIDEO ? "video" : "image", 0,
                new ResultCallback2<FileDataBean>(this) {
                    @Override
                    public void onSuccess(FileDataBean bean) {
                        urls.add(bean == null ? "" : bean.getImgUrl());
                        upload(media, index + 1, urls, post);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        publishing = false;
                        ToastUtils.showToast(TextUtils.isEmpty(msg) ? "上传失败" : msg);
                    }
                }));
    }

    private void send(AnchorPublish post) {
        addDisposable(api.publishPost(post, new ResultCallback2<CommunityPost>(this) {
            @Override
            public void onSuccess(CommunityPost result) {
                publishing = false;
                clearDraft();
                ToastUtils.showToast("发布成功");
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                publishing = false;
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "发布失败" : msg);
            }
        }));
    }

    public void release() {
        activity = null;
        addImageListener = null;
    }
}
