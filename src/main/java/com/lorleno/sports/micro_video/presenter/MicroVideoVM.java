package com.lorleno.sports.micro_video.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.micro_video.bean.MicroVideo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.network.ApiHelper;
import app.network.ErrorConsumer;
import app.news.api.NewsApi;
import cache.VideoListCache;
import callback.HttpCallback;
import callback.ResultCallback;
import download.ProgressInfo;
import http.ProgressCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import network.ServerConfig;
import resource.Resource;
import rxhttp.RxHttp;

/**
 * The full-screen short-video player's data: it pages on through the list it was opened from
 * (params as VideoListCache.buildParams writes them: the list type under "isEnableLoadMore", its
 * query id under "isReset"), and likes, favourites, counts plays of, follows the author of,
 * downloads and deletes videos.
 */
public class MicroVideoVM extends MicroVideoReleasePresenter {
    private static final String LIKE_URL = ServerConfig.serviceHost + "-news/app/shortVideo/like";
    private static final String FAVORITE_URL = ServerConfig.serviceHost + "-news/app/shortVideo/favorite";
    private static final String PLAY_URL = ServerConfig.serviceHost + "-news/app/shortVideo/play";

    public MutableLiveData<Resource<List<MicroVideo>>> videoListData = refreshData;
    public MutableLiveData<Resource<List<MicroVideo>>> moreVideoListData = loadMoreData;
    private final ApiHelper api = new ApiHelper();
    private final NewsApi newsApi = new NewsApi();

    public MicroVideoVM(@NonNull Application application) {
        super(application);
    }

    public void setParams(Map<String, String> params) {
        setPageNum(Math.max(1, VideoListCache.getPageNum(params)));
        if (VideoListCache.getPageSize(params) > 0) {
            setPageSize(VideoListCache.getPageSize(params));
        }
        setType(NumberUtils.toInt(params.get("isEnableLoadMore")));
        String queryId = params.get("isReset");
        setUserId(queryId == null ? "" : queryId);
    }

    public void loadVideos() {
        refresh();
    }

    /** liked tells whether the video is liked now: a like is then taken back. */
    public void likeVideo(String videoId, boolean liked, HttpCallback<String> callback) {
        post(LIKE_URL, videoId, liked ? 0 : 1, callback);
    }

    /** favorite tells whether the video is a favourite now: it is then taken out. */
    public void favoriteVideo(boolean favorite, String videoId, HttpCallback<String> callback) {
        post(FAVORITE_URL, videoId, favorite ? 0 : 1, callback);
    }

    public void reportPlay(String videoId, HttpCallback<String> callback) {
        post(PLAY_URL, videoId, 1, callback);
    }

    /** followed tells whether the author is followed now: the follow is then ended. */
    public void followUser(boolean followed, String userId, HttpCallback<String> callback) {
        ResultCallback<AttentionResult> answer = new ResultCallback<AttentionResult>(callback.getOwner()) {
            @Override
            public void onSuccess(AttentionResult result) {
                callback.onSuccess("");
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        };
        int id = NumberUtils.toInt(userId);
        addDisposable(followed ? newsApi.cancelAttendPost(id, answer) : newsApi.attendPost(id, answer));
    }

    /** Saves the video under the device's Movies folder and answers its path. */
    public void downloadVideo(Context context, String url, ProgressCallback<String> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            File file = new File(dir != null ? dir : context.getFilesDir(), "video_" + Integer.toHexString(url.hashCode()) + ".mp4");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                long length = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int shown = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = length > 0 ? (int) (done * 100 / length) : 0;
                        if (percent != shown) {
                            shown = percent;
                            main.post(() -> callback.onProgress(new ProgressInfo(percent)));
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                main.post(() -> callback.onSuccess(file.getAbsolutePath()));
            } catch (Exception e) {
                file.delete();
                main.post(() -> callback.onFailed(-1, String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private void post(String url, String videoId, int status, HttpCallback<String> callback) {
        addDisposable(api.getApi(RxHttp.postForm(ApiHelper.getBaseUrl() + url))
                .add("id", videoId)
                .add("status", status)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }
}
