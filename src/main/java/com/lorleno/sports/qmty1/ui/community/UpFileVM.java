/*
 * Uploads a video in numbered parts and reports either the final URL or an error through
 * uploadResult. upload attaches the caller's observer and asks for an upload id. On success the
 * video is optionally re-encoded on an io thread, cut into part files, and each part becomes a
 * retrying upload Observable. Six parts start at once, and each part that succeeds starts one more
 * from the shared pending list while a synchronized tag list collects partNumber/etag pairs. When
 * the tag count reaches the part count, the tags are sent to finish the upload and the part files
 * are deleted.
 */
package com.lorleno.sports.qmty1.ui.community;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.community.CommunityApi;
import app.core.prefs.FileUtils;
import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import callback.ApiCallback;
import callback.ResultCallback;

import com.google.gson.JsonObject;
import com.hw.videoprocessor.VideoProcessor;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.ui.community.bean.DepartFile;
import com.lorleno.sports.qmty1.ui.community.bean.UpPartBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import res.StringRes;

public class UpFileVM extends BaseViewModel {
    private CommunityApi uploader = new CommunityApi();
    private LiveDataWrap<String> uploadResult = new LiveDataWrap<>();
    /**
     * Part size in bytes: 5 × 1024 × 1024 = 5,242,880. splitFile doubles it in place for large
     * files, and the doubled value stays in the field for later splits on this instance.
     */
    private long blockSize = 1024 * 1024 * 5L;

    /**
     * Used with retryWhen: each error from an upload is mapped either to a 3-second timer, whose
     * tick resubscribes the upload, or to the error itself, which ends it.
     */
    static class RetryHandler implements Function<Observable<? extends Throwable>, Observable<?>> {
        private int maxRetries;
        /**
         * Counts errors over the whole life of the handler and is never reset, so with maxRetries
         * 3 a part gets at most four attempts in total.
         */
        private int retryCount;

        public RetryHandler(int maxRetries) {
            this.maxRetries = maxRetries;
        }

        /**
         * Each error raises retryCount; the first maxRetries errors are answered with Observable.timer, and
         * any error after that is passed on through Observable.error.
         */
        private ObservableSource<?> retryOrFail(Throwable error) throws Exception {
            retryCount++;
            if (retryCount <= maxRetries) {
                return Observable.timer(3000L, TimeUnit.MILLISECONDS); // 延迟之后重试
            }
            return Observable.error(error); // 达到最大重试次数，抛出错误
        }

        @Override
        public Observable<?> apply(Observable<? extends Throwable> errors) throws Exception {
            return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Throwable throwable) throws Exception {
                    return retryOrFail(throwable);
                }
            });
        }
    }

    public UpFileVM(@NonNull Application application) {
        super(application);
    }

    // 创建上传任务
    private List<ObservableSource<UpPartBean>> createUploadTasks(String upId, List<DepartFile> files) {
        // Builds one upload Observable per non-null part, passing the part file's own length and
        // part number. Each part gets its own RetryHandler(3), so retry budgets are not shared
        // between parts.
        List<ObservableSource<UpPartBean>> list = new ArrayList<>();
        for (DepartFile file : files) {
            if (null != file) {
                list.add(uploader.uploadFilePart(file.getFile(), file.getFile().length(), null, file.getPartNumber(), upId).retryWhen(new RetryHandler(3)));
            }
        }
        return list;
    }

    /**
     * Takes up to number tasks from the front of the pending list, removes them, and subscribes to
     * them merged on an io thread. observables is the shared queue of parts not yet started, tags
     * is the shared result list, and blockCount is the total to wait for. Example with 10 parts:
     * the first call (number 6) starts parts 1–6 and leaves 4 pending. After that, each success
     * starts one more (number 1) until the queue is empty.
     */
    private void uploadBlocks(List<ObservableSource<UpPartBean>> observables, List<String> tags, int blockCount, String upId, List<DepartFile> files, int number) {
        if (null == observables || observables.size() == 0) {
            return;
        }
        int uploadCount = observables.size() > number ? number : observables.size();
        List<ObservableSource<UpPartBean>> batch = new ArrayList<>();
        for (int i = 0; i < uploadCount; i++) {
            batch.add(observables.get(i));
        }
        Logger.log("UpFileVM", "@@@up--->totalBlock=" + blockCount);
        Logger.log("UpFileVM", "@@@up--->count=" + uploadCount);
        if (batch.size() > 0) {
            // Removing the batch before subscribing keeps a part from being started a second time
            // when a success callback re-enters this method.
            observables.removeAll(batch); // 移除上传的模块
            addDisposable(Observable.merge(batch).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Consumer<UpPartBean>() {
                        @Override
                        public void accept(UpPartBean bean) throws Exception {
                            // Results from different batches arrive on io threads, so adding a
                            // tag, checking the count and taking the next task all happen under
                            // the tags lock.
                            synchronized (tags) {
                                JsonObject object = new JsonObject();
                                object.addProperty("partNumber", bean.getPartNumber());
                                object.addProperty("etag", bean.getEtag());
                                tags.add(object.toString());

                                Logger.log("UpFileVM", "@@@up--->tags.size=" + tags.size());

                                // Completion is decided by count alone. Once as many etags as
                                // parts have arrived, the tags are sent in the order they arrived.
                                if (tags.size() == blockCount) {
                                    completeUpload(tags, upId, files);
                                } else if (tags.size() > 0 && observables.size() > 0) {
                                    // Each success pulls exactly one more pending part, which
                                    // keeps the number of running uploads steady until the queue
                                    // is drained.
                                    uploadBlocks(observables, tags, blockCount, upId, files, 1);
                                }
                            }
                        }
                    }, new ErrorConsumer() {
                        // Reached when a part in this batch has used up its retries.
                        // Observable.merge ends on the first error, so the rest of this batch
                        // stops and no later part is started from this chain.
                        @Override
                        public void onError(ErrorInfo error) throws Exception {
                            uploadResult.postError(-1, ResourceUtils.getString(StringRes.zu));
                            Logger.log("UpFileVM", "@@@up--->上传败，errCode=" + error.getErrorCode() + ", errMsg=" + error.getErrorMsg());
                        }
                    }));
        }
    }

    @SuppressLint("CheckResult")
    private void startBlockUpload(List<ObservableSource<UpPartBean>> blocks, String upId, List<DepartFile> files) {
        List<String> tags = new ArrayList<>();
        // The part count is taken here, before uploadBlocks starts draining the list, because the
        // list shrinks as tasks start.
        int blockCount = blocks.size();
        uploadBlocks(blocks, tags, blockCount, upId, files, 6);
    }

    // 请求UploadId
    private void requestUploadId(String videoPath, boolean isCompress) {
        // The id returned by fetchSupportId is passed through every later step and is used for
        // each part and for the final tag report. On failure the error code from the callback is
        // posted with the generic message.
        String fileName = FileUtils.getFileName(videoPath);
        addDisposable(uploader.fetchSupportId(fileName, new ApiCallback<String>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                uploadResult.postError(errCode, ResourceUtils.getString(StringRes.zu));
            }

            @Override
            public void onSuccess(String result) {
                Logger.log("UpFileVM", "@@@up--->upId=" + result);
                uploadVideoFile(result, videoPath, isCompress);
            }
        }));
    }

    // 压缩视频
    private String compressVideo(String videoPath) {
        // Re-encodes the whole clip at 1x speed, from 0 to its duration in ms, into
        // movie/_speed_video.mp4. The fixed name means each compression overwrites the previous
        // output. If the duration can't be read, endTimeMs gets 0. Returns null when processing
        // throws.
        int duration = getVideoDuration(videoPath);
        File videoDir = getMovieDir();
        File targetFile = new File(videoDir, "_speed_video" + ".mp4");

        String tPath = targetFile.getAbsolutePath();
        try {
            VideoProcessor.processor(ResourceUtils.getContext())
                    .input(videoPath)
                    .output(tPath)
                    .startTimeMs(0)
                    .endTimeMs(duration)
                    .speed(1f)
                    .changeAudioSpeed(true)
                    .process();
        } catch (Exception e) {
            e.printStackTrace();
            tPath = null;
        }
        return tPath;
    }

    /**
     * Any exception from splitting or from scheduling the uploads posts error -1. When splitFile
     * returns an empty list, as it does for a zero-length file, nothing is uploaded and no result
     * is posted.
     */
    private void splitAndUpload(String upId, File videoFile) {
        // 文件分割
        try {
            Logger.log("UpFileVM", "@@@up--->开始文件分割");
            List<DepartFile> files = splitFile(videoFile);
            if (null != files && files.size() > 0) {
                List<ObservableSource<UpPartBean>> tasks = createUploadTasks(upId, files);
                Logger.log("UpFileVM", "@@@up--->开始文上传");
                startBlockUpload(tasks, upId, files);
            }
        } catch (Exception e) {
            e.printStackTrace();
            uploadResult.postError(-1, ResourceUtils.getString(StringRes.zu));
        }
    }

    // 切割文件
    private List<DepartFile> splitFile(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file can't be opened for reading.
        List<DepartFile> tempList = new ArrayList<>();
        // 1.计算分块数
        long blockCount = file.length() / blockSize + (file.length() % blockSize == 0 ? 0 : 1);
        // More than 60 blocks means the file is larger than 300 MB. The size then doubles once to
        // 10 MB, so a 400 MB file goes from 80 blocks to 40, while a 700 MB file still yields 70.
        if (blockCount > 60) { // 块数超过60时加大块大小
            blockSize = blockSize * 2;
            blockCount = file.length() / blockSize + (file.length() % blockSize == 0 ? 0 : 1);
        }
        boolean sizeEquals = file.length() % blockSize == 0;
        long lastBlockSize = file.length() % blockSize;
        RandomAccessFile accessFile = new RandomAccessFile(file, "r");
        try {
            // A single block is still passed through cutFile, as seperateFile0 with part number 1
            // and the full file length.
            if (blockCount == 1) { // 只有一块时，文件就不分割了
                File newFile = FileUtils.cutFile(0, file, file.length(), "seperateFile" + 0, accessFile);
                tempList.add(new DepartFile(newFile, 1));
                return tempList;
            }

            for (int i = 0; i < blockCount; i++) {
                long begin;
                long end;
                String name;
                // With an exact multiple, every part is one full block. For example, 10 MB gives
                // parts 1 and 2, starting at 0 and at 5 MB.
                if (sizeEquals) {
                    begin = i * blockSize;
                    end = blockSize;
                    name = "seperateFile" + i;
                } else {
                    if (i == blockCount - 1) {
                        continue;
                    }
                    begin = i * blockSize;
                    end = blockSize;
                    end = i == blockCount - 2 ? end + lastBlockSize : end;
                    name = "seperateFile" + i;
                }
                // 2.读取分块并写入文件
                File newFile = FileUtils.cutFile(begin, file, end, name, accessFile);
                // Part numbers start at 1 and follow file order.
                tempList.add(new DepartFile(newFile, (i + 1)));
            }
            return tempList;
        } finally {
            try {
                accessFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When compressing, compression and everything after it run on an io thread. Otherwise
     * splitting and scheduling run on the thread that called this method.
     */
    @SuppressLint("CheckResult")
    private void uploadVideoFile(String upId, String videoPath, boolean isCompress) {
        File file = new File(videoPath);
        if (isCompress) { // 压缩
            Observable.just(videoPath)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String origin) throws Exception {
                            Logger.log("UpFileVM", "@@@up--->开始视频压缩");
                            String videoPathPress = compressVideo(origin);
                            Logger.log("UpFileVM", "@@@up--->videoPathPress=" + videoPathPress);
                            // A null or empty path means compression failed, and the original file
                            // is split instead.
                            if (!TextUtils.isEmpty(videoPathPress)) {
                                File file = new File(videoPathPress);
                                splitAndUpload(upId, file);
                            } else {
                                splitAndUpload(upId, file);
                            }
                        }
                    });
        } else { // 不压缩，直接上传
            splitAndUpload(upId, file);
        }
    }

    // 上传完毕
    @SuppressLint("CheckResult")
    private void completeUpload(List<String> tags, String upId, List<DepartFile> files) {
        // Sends the collected tags to finish the upload. The callback posts the returned URL on
        // success, or error -1 on failure. The part files are deleted right after the request is
        // issued, without waiting for that callback.
        addDisposable(uploader.uploadTags(tags, upId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.log("UpFileVM", "@@@up--->上报完成成功，videoUrl=" + result);
                uploadResult.postData(result);
            }

            @Override
            public void onFailed(int code, String message) {
                uploadResult.postError(-1, ResourceUtils.getString(StringRes.zu));
                Logger.log("UpFileVM", "@@@up--->上报完成失败，errCode=" + code + ", errMsg=" + message);
            }
        }));
        // 删除文件
        if (null != files) {
            for (DepartFile df : files) {
                if (df.getFile().exists()) {
                    df.getFile().delete();
                }
            }
        }
    }

    /**
     * Returns the clip length in milliseconds read from metadata. It returns 0 when the source
     * can't be opened or the value is missing or not a number. The retriever is released on every
     * path.
     */
    public int getVideoDuration(String videoPath) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(videoPath);
            int time = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));// 长度（毫秒）
            retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Creates the movie folder under the root directory if needed, and returns it whether or not
     * it already existed.
     */
    public File getMovieDir() {
        File file = new File(FileUtils.getRootDir(), "movie");
        file.mkdirs();
        return file;
    }

    /**
     * @param videoPath  视频文件路径
     * @param isCompress 是否需要压缩，如果不需要压缩，直接上传
     */
    public void upload(String videoPath, boolean isCompress, LifecycleOwner owner, LiveDataObserver<String> live) {
        // Call order: the caller's observer is attached to uploadResult first, then the upload-id
        // request starts the chain. The observer later receives the final URL string, or an error
        // code and message.
        Logger.log("UpFileVM", "@@@up--->videoPathSource=" + videoPath);
        Logger.log("UpFileVM", "@@@up--->isPress=" + isCompress);
        uploadResult.observe(owner, live);
        requestUploadId(videoPath, isCompress);
    }
}
