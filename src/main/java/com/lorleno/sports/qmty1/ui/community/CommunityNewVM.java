/*
 * Backs the new-post screen: the user adds up to nine photos (gallery or camera) or one video,
 * then publishes them with the text and an optional vote. The selection is held in three lists
 * kept index-aligned (local paths, picker items, display items), and refreshAdapter turns it into
 * the adapter's tiles and resets the media flags. Publishing runs publish, an optional ad check,
 * then submitPost, which uploads images one after another or a cover then the video before
 * postCommunity sends the post. Drafts are split: showExitDialog stores text, paths, vote and
 * flags in MmkvUtils and the media list in a serialized file, which restoreDraft reads back.
 * bindActivity must run first, since nearly every method uses the activity, adapter or chooser
 * dialog it creates.
 */
package com.lorleno.sports.qmty1.ui.community;

import adcheck.AdChecker;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.UriHelper;
import com.lorleno.sports.baselib.utils.Utils;
import com.lorleno.sports.common.data.bean.InspectionType;
import com.lorleno.sports.common.data.bean.Vote;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.lorleno.sports.qmty1.ui.community.data.CommunityNew;
import com.lorleno.sports.qmty1.ui.community.view.LMulGuestActivity;
import com.lorleno.sports.user.data.FileDataBean;
import com.lorleno.sports.qmty1.widget.CommunityImageVideoChoseDialog;
import com.zhihu.matisse.internal.entity.Item;

import files.FileProviderUtils;

import callback.HttpCallback;

import app.util.VideoThumbnailUtils;

import app.core.prefs.MmkvUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import resources.Strings;
import res.IdRes2;

import app.news.api.NewsRepository;
import app.news.api.ReportApi;

import toast.ToastUtils;

import resource.Resource;

import app.drawable.MimeType;

import app.community.CommunityApi;

import picker.ImagePickCallback;
import picker.ImagePicker;

/**
 * Composes a community post with images or a video and uploads it.
 */
public class CommunityNewVM extends UpFileVM implements BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Created in bindActivity, so it is null until that runs.
     */
    private CommunityNewAdapter adapter;
    private NewsRepository fileApi = new NewsRepository();
    private CommunityApi communityApi = new CommunityApi();
    /**
     * Used only by checkEditor to fetch the user's profile.
     */
    ReportApi userApi = new ReportApi();
    /**
     * Path of the video to upload. It is set from a draft item or a new cover, and refreshAdapter
     * clears it once no media tile remains.
     */
    private String videoPath;
    /**
     * Always given the same value as videoPath in onVideoCoverReady. uploadVideoThenPost measures
     * this file when fromRecorderFile is true.
     */
    private String recordPath;  // 录制的视频路径
    private String compressedPath;  // 压缩后的视频路径
    /**
     * Temporary file the camera app writes into. openCamera creates it and onCameraPhotoTaken
     * reads its media id and length.
     */
    private File cameraFile;
    /**
     * Video thumbnail, uploaded before the video. When it is null, uploadFile reports failure at
     * once and publishing stops with the cover-failed toast.
     */
    private File coverFile;
    private List<String> pendingPaths=new ArrayList<>();
    private CommunityImageVideoChoseDialog choseDialog;
    /**
     * Chooses the video or image branch in submitPost and decides which add actions are refused.
     */
    private boolean isVideo;

    @SuppressLint("StaticFieldLeak")
    private LMulGuestActivity activity;
    /**
     * Local files to upload, at the same indexes as selectedItems and imageVideoItems (a removal
     * deletes index i from all three). For a video it holds the video path. Its JSON is what a
     * draft stores.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * URLs of the images already uploaded in this submission. Its size is the index of the next
     * image to send, so it must be empty when an upload run starts.
     */
    private List<String> uploadedUrls = new LinkedList<>();
    private List<Item> selectedItems = new ArrayList<>();
    /**
     * True while a photo or video is attached. The click handlers read it to refuse a second kind
     * of media.
     */
    private boolean hasMedia = false;
    private View.OnClickListener addImageClickListener = null;
    /**
     * Receives the uploaded file's URL, or null on any failure: no file, an HTTP error, or a
     * response without data.
     */
    interface ImageUrlCallback {
        void onUploaded(String imageUrl);
    }
    /**
     * Stops a second submission while one is running. Every failure path resets it; after success
     * it stays set because the screen finishes.
     */
    private boolean submitting;

    public CommunityNewVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The two codes only pick a branch inside openPicker.
     */
    int imageRequestCode = 0;
    int videoRequestCode = 1;

    /**
     * Items shown by the adapter. saveDrafts serializes this list.
     */
    private List<CommunityImageVideoItem> imageVideoItems = new ArrayList<>();


    /**
     * Images go to ImagePicker with a fixed limit of nine and come back through onMediaSelected as
     * images. A video goes to the system content picker, with request code 18 and the result sent
     * to the activity.
     */
    public void openPicker(Set<MimeType> mimeTypes, int numberLimit, int requestCode) {
        if (requestCode == imageRequestCode) {
            ImagePicker.pick(activity, 9, new ImagePickCallback() {
                @Override
                public void onPicked(ArrayList<String> imgPaths, ArrayList<Uri> imgUris, List<Item> selectedImages) {
                    onMediaSelected(selectedImages, imgPaths, false);
                }

                @Override
                public void cancel() {

                }
            });
        } else if (requestCode == videoRequestCode) {
            // The picked video comes back like a recorded one (request 18, onVideoSelected).
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 18);
        }
    }


    /**
     * The capture result returns to the activity with request code 291. The photo is written to
     * cameraFile, which getCameraFile exposes.
     */
    public void openCamera() {
        cameraFile = createImageFile();
        Uri photoURI = UriHelper.INSTANCE.getUriForFile(activity, cameraFile);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can take the photo, nothing is launched, but cameraFile still points at the
        // new empty temp file.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activity.startActivityForResult(takePictureIntent, 291);
        }
    }

    /**
     * Limits the recording to 50 * 1024 * 1024 = 52,428,800 bytes and 15 seconds. It uses request
     * code 18, the same code as the gallery video pick.
     */
    public void openVideoCapture() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024);
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        activity.startActivityForResult(takeVideoIntent, 18);  // 启动视频录制
    }

    public void pickImages() {
        openPicker(MimeType.ofImage(), 9, imageRequestCode);
    }

    public void pickVideos() {
        openPicker(MimeType.ofVideo(), 1, videoRequestCode);
    }

    /**
     * When isAd is true the text is submitted without the ad check; otherwise AdChecker must pass
     * it first. Both paths use the CMS_POST inspection type.
     */
    public void publish(long circleId, boolean isAd, String content, EditText input, AppCompatActivity hostActivity) {
        if (isAd) {
            submitPost(circleId, content, InspectionType.CMS_POST.name());
        } else {
            checkAdThenPost(circleId, content, InspectionType.CMS_POST.name(), input, hostActivity);
        }
    }


    /**
     * One fixed draft file under an app-named folder in external storage. It is evaluated once,
     * when the class loads.
     */
    public static final String CACHE_FILE_PATH = Environment.getExternalStorageDirectory() +
            "/" + ResourceUtils.getAppName() + "/community_imageVideo";

    /**
     * Returns the saved media list, or a new empty list when the file is missing, unreadable or
     * holds a rejected class. It never returns null.
     */
    public List<CommunityImageVideoItem> loadDrafts() {
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            File file = new File(CACHE_FILE_PATH);
            fis = new FileInputStream(file);
            // The file is on shared storage, where any app may write: only a draft's own classes are read from it.
            ois = new ObjectInputStream(fis) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Any class outside these three raises InvalidClassException, which the catch
                    // below turns into an empty list.
                    if (!Arrays.asList(ArrayList.class.getName(), CommunityImageVideoItem.class.getName(), File.class.getName()).contains(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "not a draft class");
                    }
                    return super.resolveClass(desc);
                }
            };
            List<CommunityImageVideoItem> loadedItems = (List<CommunityImageVideoItem>) ois.readObject();
            return loadedItems != null ? loadedItems : new ArrayList<>();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return new ArrayList<>();
        } finally {
            // Closing the object stream also closes the file stream. The file stream is closed on
            // its own only when the object stream was never built.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Overwrites the draft file with the current imageVideoItems. Write errors are only printed,
     * and the caller gets no signal.
     */
    public void saveDrafts() {
        ObjectOutputStream oos = null;
        try {
            File file = new File(CACHE_FILE_PATH);
            // Creates the app folder on the first save. The path always has a parent, because the
            // constant contains separators.
            file.getParentFile().mkdirs();
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(imageVideoItems);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The path list from the JSON draft replaces imagePaths, and the media items come from the
     * serialized file. An image draft refreshes the adapter here; a video draft refreshes it
     * later, from onVideoCoverReady.
     */
    public void restoreDraft(List<String> pathsFromJson, boolean isVideo) {
        this.imagePaths = pathsFromJson != null ? pathsFromJson : new ArrayList<>();
        this.isVideo = isVideo;
        adapter.getData().clear();
        imageVideoItems = loadDrafts();
        selectedItems = toItems(imageVideoItems);
        // Only the first item is loaded, because the loop returns after one pass, and its
        // thumbnail is extracted again.
        if (isVideo && !imageVideoItems.isEmpty()) {
            for (CommunityImageVideoItem item : imageVideoItems) {
                hasMedia = true;
                loadMediaItem(item);
                return;
            }
        }
        refreshAdapter();
    }

    /**
     * Replaces the whole selection. Each video path is appended through onVideoSelected. For
     * images, the paths replace imagePaths and the display items are rebuilt from the picker
     * items. A null item list is treated as empty.
     */
    public void onMediaSelected(List<Item> selectedImages, List<String> paths, boolean isVideoLocal) {
        this.isVideo = isVideoLocal;
        hasMedia = true;
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }
        // 清空之前的数据
        selectedItems.clear();
        imageVideoItems.clear();
        selectedItems.addAll(selectedImages);
        if (isVideoLocal) {
            for (String path : paths) {
                onVideoSelected(path);
            }
        } else {
            imagePaths.clear();
            if (paths != null) {
                imagePaths.addAll(paths);
            }
            imageVideoItems = toImageVideoItems(selectedImages);
            refreshAdapter();
        }
    }

    // 提交发布
    private void submitPost(long circleId, String content, String inspectionType) {
        // Ignores a publish request while an earlier one is still uploading.
        if (submitting) {
            return;
        }
        submitting = true;
        if (isVideo) {
            // 视频
            activity.showLoading(ResourceUtils.getString(Strings.videoUploading));
            File file = new File(videoPath);
            // 150 * 1024 * 1024 = 157,286,400 bytes. A file that exists and is smaller passes
            // false, so its own size is measured; a missing or larger file passes true, and
            // recordPath is measured instead.
            if (file.exists() && file.length() < 150 * 1024 * 1024) {
                // 直接上传视频
                uploadVideoThenPost(circleId, content, false);
            } else {
                // 录制视频
                uploadVideoThenPost(circleId, content, true);
            }
        } else {
            // 图片
            activity.showLoading(ResourceUtils.getString(Strings.imageUploading));
            uploadImagesThenPost(circleId, content, inspectionType);
        }
    }

    /**
     * AdChecker may mark the suspect text, which is written back into the input. A result of 200
     * submits the post. Any other result shows a toast and leaves submitting unset, so the user
     * can edit and retry.
     */
    private void checkAdThenPost(long circleId, String content, String inspectionType, EditText input, AppCompatActivity activity) {
        AdChecker.getInstance().check(2, content, InspectionType.valueOf(inspectionType), activity, new AdChecker.CheckCallback() {
            @Override
            public void onHighlight(SpannableString ssContent) {
                // A failure while applying the marked text is only printed, so the check result
                // still arrives.
                try {
                    setSpannableText(input, ssContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResult(int result) {
                if (result == 200) {
                    submitPost(circleId, content, inspectionType);
                } else {
                    ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                }
            }
        });
    }

    private void setSpannableText(EditText input, SpannableString ssContent) {
        input.setText(ssContent);
    }

    /**
     * Uploads images one at a time, each callback calling this method again. With three paths, two
     * finished uploads make the size 2, so imagePaths.get(2) is sent; after the third the size is
     * 3 and the post is built. With no paths, the post goes out at once with an empty image list.
     */
    private void uploadImagesThenPost(long circleId, String content, String inspectionType) {
        if (imagePaths != null && uploadedUrls.size() < imagePaths.size()) {
            String path = imagePaths.get(uploadedUrls.size());
            uploadFile(new File(path), "image", 1, imgUrl -> onImageUploaded(circleId, content, inspectionType, imgUrl));
        } else {
            CommunityNew post = new CommunityNew();
            post.content = content;
            // The post keeps a reference to uploadedUrls itself, not a copy.
            post.postImgLists = uploadedUrls;
            post.circleId = circleId;
            postCommunity(post);
        }
    }

    private void onImageUploaded(long circleId, String content, String inspectionType, String imgUrl) {
        // One failed image aborts the batch. Clearing the URLs makes the next attempt start again
        // from the first image.
        if (imgUrl == null) {
            activity.showToast(ResourceUtils.getString(Strings.imageUploadFailed));
            activity.hideLoading();
            uploadedUrls.clear();
            submitting = false;
            return;
        }
        uploadedUrls.add(imgUrl);
        uploadImagesThenPost(circleId, content, inspectionType);
    }

    /**
     * The cover is uploaded first, and the video only after a post with a cover URL comes back.
     * Small files go straight to uploadFile as type "video" with source 0; larger ones go through
     * the inherited upload call, which takes the recorder flag and the activity.
     */
    private void uploadVideoThenPost(long circleId, String content, boolean fromRecorderFile) {
        // 获取视频文件大小
        long fileSize = VideoThumbnailUtils.getFileSize(new File(fromRecorderFile ? recordPath : videoPath));
        uploadCoverAndBuild(circleId, content, fromRecorderFile, new Utils.Callback<CommunityNew>() {
            @Override
            public void onCall(CommunityNew post) {
                if (post != null) {
                    // 视频小于3M: 直接上传 > 3M：压缩上传
                    if (VideoThumbnailUtils.isSizeWithinLimit(fileSize, 3.0, "M")) {
                        // For example "/a/v.mp4" becomes "/a/v_compress.mp4".
                        compressedPath = videoPath.replace(".mp4", "_compress.mp4");
                        uploadFile(new File(videoPath), "video", 0, videoUrl -> handleVideoUrl(post, videoUrl));
                    } else {
                        // 压缩视频后上传
                        upload(videoPath, fromRecorderFile, activity, new LiveDataObserver<String>() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                activity.showToast(ResourceUtils.getString(Strings.videoUploadFailed));
                                activity.hideLoading();
                                submitting = false;
                            }

                            @Override
                            public void onSuccess(String s) {
                                // An empty result counts as failure, so the post is not sent
                                // without a video URL.
                                if (TextUtils.isEmpty(s)) {
                                    activity.showToast(ResourceUtils.getString(Strings.videoUploadFailed));
                                    activity.hideLoading();
                                    submitting = false;
                                    return;
                                }
                                post.videoUrl = s;
                                postCommunity(post);
                            }
                        });
                    }
                }
            }
        });
    }

    private void handleVideoUrl(CommunityNew post, String videoUrl) {
        // A null or empty URL fails the same way the observer's error does.
        if (TextUtils.isEmpty(videoUrl)) {
            activity.showToast(ResourceUtils.getString(Strings.videoUploadFailed));
            activity.hideLoading();
            submitting = false;
            return;
        }
        post.videoUrl = videoUrl;
        postCommunity(post);
    }

    /**
     * Builds the post with text and circle, then uploads coverFile as type "video" with source 1
     * and stores the URL as the post image. The callback runs only on success; a failure,
     * including a null cover, ends the submission here.
     */
    private void uploadCoverAndBuild(long circleId, String content, boolean fromRecorderFile, Utils.Callback<CommunityNew> callback) {
        CommunityNew post = new CommunityNew();
        post.content = content;
        post.circleId = circleId;
        uploadFile(coverFile, "video", 1, coverUrl -> {
            if (coverUrl != null) {
                post.imgUrl = coverUrl;
                callback.onCall(post);
            } else {
                activity.showToast(ResourceUtils.getString(Strings.coverUploadFailed));
                activity.hideLoading();
                submitting = false;
            }
        });
    }

    /**
     * Swaps the upload message for the publishing message and fills userId with the logged-in uid
     * as text, if there is a user. It sends the post with the activity's vote. Success clears the
     * draft keys and closes the screen; failure shows the server message.
     */
    private void postCommunity(CommunityNew post) {
        activity.hideLoading();
        activity.showLoading(ResourceUtils.getString(Strings.publishing));
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null){
            long uid = userInfo.getUid();
            post.userId = ""+uid;
        }
        addDisposable(communityApi.publishPost(post, activity.getVote(), new HttpCallback<CommunityPost>(activity) {
            @Override
            public void onSuccess(CommunityPost data) {
                clearDraft();
                activity.finish();
                activity.hideLoading();
                activity.showToast(ResourceUtils.getString(Strings.publishSuccess));
            }

            @Override
            public void onFailed(int code, String msg) {
                submitting = false;
                activity.hideLoading();
                activity.showToast(msg);
            }
        }));
    }

    /**
     * A null file reports null at once, without a request. Success passes the response's image
     * URL, which may be null; an HTTP failure passes null.
     */
    private void uploadFile(File file, String type, int sourceType, ImageUrlCallback callback) {
        if (file == null) {
            callback.onUploaded(null);
            return;
        }
        addDisposable(fileApi.uploadWatermarkedFile(file, type, sourceType, new HttpCallback<FileDataBean>(activity) {
            @Override
            public void onSuccess(FileDataBean data) {
                callback.onUploaded(data != null ? data.getImgUrl() : null);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onUploaded(null);
            }
        }));
    }

    /**
     * Removes exactly the keys that showExitDialog writes and forgets the picker items.
     */
    private void clearDraft() {
        MmkvUtils.putBoolean("draftBoxHasData", false);
        MmkvUtils.remove("communityInputTextContent");
        MmkvUtils.remove("communityImageVideoItemsJson");
        MmkvUtils.remove("communityVoteJson");
        MmkvUtils.remove("isVideo");
        selectedItems.clear();
    }

    /**
     * 打开相机
     */
    private void onCaptureImageClick(View v) {
        //如果已经拍摄过视频则不能选择了
        if (hasMedia && isVideo) {
            activity.showToast(ResourceUtils.getString(Strings.mediaAlreadySelected));
            return;
        }
        // Photos can still be added to photos; only a video blocks them. 4369 makes dispatchPick
        // open the camera.
        dispatchPick(4369);
    }

    /**
     * 选择视频
     */
    private void onCaptureVideoClick(View v) {
        //如果已经选择过图片或视频则不能选择了
        if (hasMedia) {
            activity.showToast(ResourceUtils.getString(Strings.mediaAlreadySelected));
            return;
        }
        // Any attached media blocks this. 273 makes dispatchPick call pickVideos.
        dispatchPick(273);
    }

    /**
     * 选择照片
     */
    private void onPickImageClick(View v) {
        //如果已经拍摄过视频则不能选择了
        if (hasMedia && isVideo) {
            activity.showToast(ResourceUtils.getString(Strings.mediaAlreadySelected));
            return;
        }
        // 8738 makes dispatchPick call pickImages.
        dispatchPick(8738);
    }

    public CommunityNewAdapter getAdapter() {
        return adapter;
    }

    public File getCameraFile() {
        return cameraFile;
    }

    /**
     * 用户拍完图片后处理相关事宜
     */
    public void onCameraPhotoTaken(String path) {
        // Appends the photo to the existing photos. The add tile is removed first, and
        // refreshAdapter puts it back while fewer than nine tiles remain.
        hasMedia = true;
        isVideo = false;
        imagePaths.add(path);
        adapter.removeAddItem();
        //选择完之后刷新ui
        Item item = new Item(FileProviderUtils.getMediaId(activity,
                cameraFile), MimeType.JPEG.toString(), cameraFile.length(), 0L);
        selectedItems.add(item);
        // Rebuilding from every selected item keeps picked and captured photos in one aligned
        // list.
        imageVideoItems = toImageVideoItems(selectedItems);
        refreshAdapter();
    }

    /**
     * Extracts the picker item stored in each draft item. The instanceof test skips null entries.
     */
    public List<Item> toItems(List<CommunityImageVideoItem> models) {
        List<Item> res = new ArrayList<>();
        for (Object cIVItem : models) {
            if (cIVItem instanceof CommunityImageVideoItem) {
                res.add(((CommunityImageVideoItem) cIVItem).getItem());
            }
        }
        return res;
    }

    /**
     * A null path shows a toast and clears the cover, and nothing else changes. Otherwise the path
     * and a new item (type 1002, size and duration 0) are appended, and the thumbnail is
     * extracted.
     */
    public void onVideoSelected(String path) {
        if (path == null) {
            coverFile = null;
            activity.showToast(ResourceUtils.getString(Strings.videoUnavailable));
            return;
        }
        isVideo = true;
        hasMedia = true;
        imagePaths.add(path);
        CommunityImageVideoItem item = new CommunityImageVideoItem(0L, MimeType.MP4.toString(), 0L, 0L, 1002);
        item.filePath = path;
        imageVideoItems.add(item);
        loadMediaItem(item);
    }

    /**
     * A draft item that already has a cover restores the cover and path at once. Extraction still
     * runs in every case, with a loading message shown until onVideoCoverReady replaces both.
     */
    private void loadMediaItem(CommunityImageVideoItem item) {
        if (item == null) {
            coverFile = null;
            return;
        }
        if (item.filePath != null && item.faceFile != null) {
            coverFile = item.faceFile;
            videoPath = item.filePath;
        }
        activity.showLoading(ResourceUtils.getString(Strings.videoCoverLoading));
        VideoThumbnailUtils.extractThumbnail(item.filePath, cf -> onVideoCoverReady(item, cf));
    }

    private void onVideoCoverReady(CommunityImageVideoItem item, File cf) {
        activity.hideLoading();
        hasMedia = true;
        isVideo = true;
        // Both paths get the same file, so either branch of uploadVideoThenPost measures this
        // video.
        videoPath = recordPath = item.filePath;
        coverFile = cf;
        // Stored on the item so saveDrafts also serializes the cover, since File is one of the
        // classes the loader accepts.
        item.faceFile = cf;
        refreshAdapter();
    }

    /**
     * Dismisses the chooser and runs the action for the code. Codes other than the three below do
     * nothing.
     */
    public void dispatchPick(int op) {
        choseDialog.dismiss();
        pendingPaths.clear();
        if (pendingPaths.size() > 0) {
            return;
        }
        if (op == 273) {
            pickVideos();
        } else if (op == 4369) {
            openCamera();
        } else if (op == 8738) {
            pickImages();
        }
    }

    /**
     * 创建临时图片文件
     */
    private File createImageFile() {
        // Names the file "JPEG_" plus a second-precision timestamp, and createTempFile adds a
        // unique suffix and ".jpg". It returns null if the file cannot be created.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            return File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Child clicks on the adapter come back to onItemChildClick, and the chooser's three buttons
     * go to the click handlers above.
     */
    public void bindActivity(LMulGuestActivity activity) {
        this.activity = activity;
        adapter = new CommunityNewAdapter();
        adapter.setOnItemChildClickListener(this);
        choseDialog = new CommunityImageVideoChoseDialog(this.activity);
        choseDialog.setCaptureVideoClickListener(v -> onCaptureVideoClick(v));
        choseDialog.setCaptureImageClickListener(v -> onCaptureImageClick(v));
        choseDialog.setImageClickListener(v -> onPickImageClick(v));
    }



    public void showExitDialog() {
        // Confirming saves a draft and closes the screen; the cancel button, renamed below,
        // discards the draft and closes.
        CommonDialog exitDialog = new CommonDialog(activity, "", ResourceUtils.getString(Strings.saveDraftMessage));
        exitDialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (exitDialog != null) {
                    exitDialog.dismiss();
                    MmkvUtils.putBoolean("draftBoxHasData", true);
                    MmkvUtils.putString("communityInputTextContent", activity.getInputText());
                    MmkvUtils.putString("communityImageVideoItemsJson", new Gson().toJson(imagePaths));
                    // Stays empty when there is no vote or serialization throws, so the stored key
                    // always holds a string.
                    String voteJson = "";
                    Vote v = activity.getVote();
                    if (v != null) {
                        try {
                            Gson gson = new Gson();
                            voteJson = gson.toJson(v);
                            if (voteJson == null){
                                voteJson = "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    MmkvUtils.putString("communityVoteJson", voteJson);
                    // The media list goes to the file and not to MmkvUtils; restoreDraft reads it
                    // back by the same path.
                    saveDrafts();
                    MmkvUtils.putBoolean("isVideo", isVideo);
                    activity.finish();
                }
            }

            @Override
            public void cancel() {
                if (exitDialog != null) {
                    exitDialog.dismiss();
                    clearDraft();
                    activity.finish();
                }
            }
        });
        exitDialog.show();
        // Called after show(), where the dialog's cancel button is relabelled with the discard
        // text.
        exitDialog.setCancelText(ResourceUtils.getString(Strings.discardDraft));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int id = view.getId();
        if (IdRes2.addImageView == id) {
            if (addImageClickListener != null) {
                addImageClickListener.onClick(view);
            }
            dispatchPick(8738);
        } else if (IdRes2.removeView == id) {
            if (imagePaths.size() > i) {
                imagePaths.remove(i);
            }
            if (selectedItems.size() > i) {
                selectedItems.remove(i);
            }
            if (imageVideoItems.size() > i) {
                imageVideoItems.remove(i);
            }
            refreshAdapter();
        }
    }

    /**
     * Shows only the add tile. The selection lists and flags are not changed.
     */
    public void resetAdapter() {
        adapter.getData().clear();
        adapter.addPickerItem();
    }

    /**
     * After showing imageVideoItems, three cases are checked. No tiles resets every media field
     * and adds the add tile. A single tile that is the add tile resets the fields. Fewer than nine
     * photo tiles without a trailing add tile gets one. For example three photos become four
     * tiles, nine photos get no add tile, and a video never gets one.
     */
    private void refreshAdapter() {
        adapter.replaceData(imageVideoItems);
        if (adapter.getItemCount() == 0) {
            isVideo = false;
            coverFile = null;
            videoPath = null;
            cameraFile = null;
            hasMedia = false;
            adapter.addPickerItem();
        } else if (adapter.getItemCount() == 1
                && adapter.hasTrailingAddItem()) {
            isVideo = false;
            coverFile = null;
            videoPath = null;
            cameraFile = null;
            hasMedia = false;
        } else if (adapter.getItemCount() < 9
                && !isVideo
                && !adapter.hasTrailingAddItem()) {
            hasMedia = true;
            isVideo = false;
            adapter.addPickerItem();
        }
        // The activity re-reads the state that was just reset or set.
        activity.updateSendButton();
        activity.updateAddButtons();
    }

    /**
     * Runs before the image picker opens from the add tile.
     */
    public void setAddImageListener(View.OnClickListener listener) {
        this.addImageClickListener = listener;
    }

    /**
     * Copies id, mime type, size and duration into image items of type 1001 and resolves each
     * content Uri to a file path. A null list gives an empty result.
     */
    public List<CommunityImageVideoItem> toImageVideoItems(List<Item> items) {
        List<CommunityImageVideoItem> res = new ArrayList<>();
        if (items != null) {
            for (Item item : items) {
                CommunityImageVideoItem civItem = new CommunityImageVideoItem(item.id, item.mimeType, item.size, item.duration, 1001);
                civItem.filePath = com.lorleno.sports.baselib.utils.ImagePicker.INSTANCE.getPath(activity, item.getContentUri());
                res.add(civItem);
            }
        }
        return res;
    }

    @Override
    public void clearAll() {
        selectedItems.clear();
        imageVideoItems.clear();
        imagePaths.clear();
        uploadedUrls.clear();
    }

    /** 校验用户是否是编辑 */
    public void checkEditor(Resource<Boolean> editorResource) {
        if (!UserManager.isLogin()) {
            return;
        }
        long userId= UserManager.getUid();
        if (userId==0){
            return;
        }
        addDisposable(userApi.getPersonalInfo(String.valueOf(userId), new HttpCallback<PersonalInfo>(activity) {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                boolean isEditor = false;
                if (personalInfo != null && personalInfo.getIsEditor() == 1) {
                    isEditor = true;
                }
                if (editorResource != null) {
                    editorResource.onResult(isEditor);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (editorResource != null) {
                    editorResource.onResult(false);
                }
            }
        }));
    }

    /**
     * 检查是否有草稿内容，这里仅检查是否为空
     */
    public boolean hasDraftContent() {
        // Starts at true, so an exception while reading the input counts as having content.
        boolean hasContent = true;
        try {
            hasContent = hasMedia || activity.getInputText().trim().length() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasContent;
    }
}
