/*
 * Holds the news detail screen's requests and results, all keyed by newsId, which should be set
 * through setNewsId before loading comments, liking or refreshing detail. Comment pages load
 * through LoadMoreVM's loadData hook. Detail data first comes from Preloader for a given id and
 * falls back to a direct request; both paths publish into detailLiveData and schedule a delayed
 * view report whose delay grows with the preview length. Likes and detail loads are announced on
 * LiveEventBus keys, report reasons go into reasonsLiveData, and report submission ends in a
 * toast.
 */
package com.lorleno.sports.qmty1.ui.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.ArticleDetailBean;
import com.lorleno.sports.qmty1.data.CommitBean;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;
import com.lorleno.sports.qmty5.entity.PreloaderResult;

import app.core.prefs.Md5Utils;
import app.news.api.NewsApi;
import app.news.api.ReportApi;

import callback.ResultCallback;
import callback.ResultCallback2;

import rx.RxTimer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import res.StringRes;

import toast.ToastUtils;

import response.ApiResponse;

import ui.Preloader;

import listener.DataListener;

/**
 * 新闻详情VM
 */
public class NewsVideoDetailVM extends LoadMoreVM<CommitBean> {
    /**
     * null until setNewsId; passed unchanged to every request and event that uses it.
     */
    private String newsId = null;
    private NewsApi newsApi = new NewsApi();
    public LiveDataWrap<ArticleDetailBean> detailLiveData = new LiveDataWrap<ArticleDetailBean>();
    private app.network.NewsApi videoApi = new app.network.NewsApi();
    final int statusIdle = 0;
    final int statusActive = 1;
    /**
     * Passed to each comment page request in loadData.
     */
    private boolean autoRefresh = true;
    private ReportApi reportApi = new ReportApi();
    public LiveDataWrap<List<ReportAuthorReason>> reasonsLiveData = new LiveDataWrap();

    public NewsVideoDetailVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        newsApi.loadComments(this.newsId, isAutoRefresh(), buildParams(), createCallback());
    }

    /**
     * On success posts newsId on KEY_INFO_LIKE; failures are ignored.
     */
    public void toggleLike() {
        addDisposable(newsApi.likeNews(this.newsId, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String data) {
                LiveEventBus.get("KEY_INFO_LIKE", String.class).post(newsId);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        }));
    }

    /**
     * Neither outcome is passed on to callers or observers.
     */
    public void likeComment(int commentId) {
        addDisposable(newsApi.likeComment(commentId, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String message) {

            }
        }));

    }

    /**
     * true calls the follow endpoint, false the unfollow one; the caller's callback receives the
     * result directly.
     */
    public void setAttention(int authorId, boolean isAttention, ResultCallback<AttentionResult> callback) {
        if (isAttention) {
            newsApi.attendPost(authorId, callback);
        } else {
            newsApi.cancelAttendPost(authorId, callback);
        }
    }

    /**
     * true adds the news as a favourite, false removes it.
     */
    public void setLikeState(String newsId, boolean isLike, ResultCallback<ApiResponse> callback) {
        if (isLike) {
            newsApi.favoriteNews(newsId, callback);
        } else {
            newsApi.removeNewsConcerns(newsId, callback);
        }

    }

    public String getNewsId() {
        return newsId;
    }

    /**
     * A failure leaves reasonsLiveData unchanged.
     */
    public void loadReportReasons() {
        reportApi.getReportReasons(new ResultCallback2<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                reasonsLiveData.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * Waits for the preloaded result for id and removes its entry once it arrives. Success
     * publishes the data and posts the grey refresh event with newsId, not id; a null or failed
     * result falls back to refreshDetail, which posts the same event.
     */
    public void loadDetail(final int id) {
        Preloader.listen(id, new DataListener<PreloaderResult<ArticleDetailBean>>() {
            @Override
            public void onDataArrived(PreloaderResult<ArticleDetailBean> detailResult) {
                Preloader.remove(id);
                if (detailResult != null && detailResult.isSucceed()) {
                    onDetailLoaded(detailResult.getData());
                    LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);
                } else {
                    refreshDetail();
                }
            }
        });

    }

    /**
     * Publishes even null data. The delay in seconds is preview length × 3 / 100 with integer
     * division. Example: 250 characters give 750 / 100 = 7 seconds, and fewer than 34 characters
     * give 0, so the report fires at once.
     */
    private void onDetailLoaded(ArticleDetailBean data) {
        detailLiveData.setData(data);
        if (data != null && data.getNews() != null) {
            int length = data.getNews().getPreview().length() * 3 / 100;
            scheduleDelayedRefresh(length);
        }
    }

    /**
     * 按预览长度延时后上报浏览记录
     */
    private void scheduleDelayedRefresh(int length) {
        // When the timer fires, the current millisecond time is sent along with an MD5 token of
        // that time followed by a fixed salt; newsId is read at firing time, not at scheduling.
        addDisposable(RxTimer.timer(length, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    String ts = String.valueOf(System.currentTimeMillis());
                    String token = Md5Utils.md5(ts + "YOUR_API_SALT");
                    addDisposable(videoApi.lookNews(newsId, token, ts, new EmptyStringCallback(NewsVideoDetailVM.this)));
                }));
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    /**
     * The grey refresh event is posted as soon as the request is issued, before any result; a
     * failure goes to detailLiveData as an error.
     */
    public void refreshDetail() {
        addDisposable(newsApi.getArticleDetail(newsId, new ResultCallback2<ArticleDetailBean>(this) {
            @Override
            public void onSuccess(ArticleDetailBean data) {
                onDetailLoaded(data);
            }

            @Override
            public void onFailed(int code, String message) {
                detailLiveData.setError(code, message);
            }
        }));
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);
    }

    /**
     * Only a response code of 200 shows the success toast; any other code shows nothing, and a
     * request failure shows the failure toast.
     */
    public void submitReport(ReportAuthorReason data, String viewpointsId, int type) {
        reportApi.reportAuthor(data.getReason(), viewpointsId, data.getId(), type, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                int code = data.getCode();
                if (code == 200) {
                    ToastUtils.show(ResourceUtils.getString(StringRes.report_success));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.show(ResourceUtils.getString(StringRes.report_failed));
            }
        });
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }
}
