/*
 * Loads a news article by newsId, either from a preloaded result or from a direct request, and
 * publishes it through articleLiveData. Once an article with news arrives, a timer waits a delay
 * derived from the preview length and then sends a signed lookNews request whose reply goes to
 * DetailCallback. The class also pages comments through the LoadMoreVM loadData hook, likes the
 * article or a comment, follows or unfollows an author, favorites articles, submits feedback,
 * reports authors and fills the two report-reason LiveData fields. newsId is the state that most
 * of these requests share, so setNewsId has to run before any loading starts.
 */
package com.lorleno.sports.qmty1.ui.detail;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.news.api.NewsApi;
import app.news.api.ReportApi;

import callback.HttpCallback;
import callback.ResultCallback;
import callback.ResultCallback2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.ArticleDetailBean;
import com.lorleno.sports.qmty1.data.CommitBean;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;
import com.lorleno.sports.qmty5.entity.PreloaderResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.DataListener;

import response.ApiResponse;

import org.json.JSONObject;

import res.StringRes;

import rx.RxTimer;

import toast.ToastUtils;

import ui.Preloader;

import app.core.prefs.Md5Utils;

public class NewsTextDetailVM extends LoadMoreVM<CommitBean> {

    /**
     * newsApi serves the article, paging, like, follow, favorite and feedback calls; commentApi is
     * a different NewsApi class and only sends the signed lookNews request.
     */
    private NewsApi newsApi = new NewsApi();

    private app.network.NewsApi commentApi = new app.network.NewsApi();

    private ReportApi reportApi=new ReportApi();

    /**
     * Holds the loaded article, or an error code and message when a direct fetch fails; a failed
     * preload is never published here and falls back to fetchArticle instead.
     */
    public LiveDataWrap<ArticleDetailBean> articleLiveData = new LiveDataWrap<>();

    /**
     * Only a successful load writes this list; a failed load leaves the previous value in place.
     */
    public LiveDataWrap<List<ReportAuthorReason>> reportReasons = new LiveDataWrap<>();

    /**
     * Filled by loadAuthorReportReasons under the same success-only rule.
     */
    public LiveDataWrap<List<ReportAuthorReason>> authorReportReasons = new LiveDataWrap<>();
    /**
     * Paging hook for LoadMoreVM; the page parameters and result callback come from the inherited
     * buildParams and createCallback, sent with newsId and the current comments flag.
     */
    @Override
    protected void loadData() {
        newsApi.loadComments(newsId, isCommentsEnabled(), buildParams(), createCallback());
    }

    /**
     * Stays null until setNewsId runs; the article, article-like, paging and lookNews requests all
     * read it.
     */
    private String newsId = null;

    public NewsTextDetailVM(@NonNull Application application) {
        super(application);
    }
    /**
     * Reads newsId rather than taking a parameter, so it likes whichever article was set last.
     */
    public void likeArticle() {
        addDisposable(newsApi.likeNews(newsId, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String value) {

            }

            @Override
            public void onFailed(int code, String errMsg) {

            }
        }));
    }

    /**
     * position is handed to the API as it is; no lookup into the loaded comment list happens here.
     */
    public void likeComment(int position) {
        addDisposable(newsApi.likeComment(position, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String value) {

            }

            @Override
            public void onFailed(int code, String errMsg) {

            }
        }));
    }

    /**
     * A true isFollow follows authorId and a false one unfollows; the caller's callback goes
     * straight to the API and receives the AttentionResult.
     */
    public void toggleFollow(int authorId, boolean isFollow, ResultCallback<AttentionResult> callback) {
        if (isFollow) {
            newsApi.attendPost(authorId, callback);
        } else {
            newsApi.cancelAttendPost(authorId, callback);
        }
    }

    /**
     * isFavorite selects favoriteNews or removeNewsConcerns for articleId, which need not equal
     * newsId; the caller's callback receives the ApiResponse.
     */
    public void toggleFavorite(String articleId, boolean isFavorite, ResultCallback<ApiResponse> callback) {
        if (isFavorite) {
            newsApi.favoriteNews(articleId, callback);
        } else {
            newsApi.removeNewsConcerns(articleId, callback);
        }
    }

    /**
     * Sends the reason id through deletePost and turns the raw JSON reply into a localized success
     * or failure message for the caller.
     */
    public void submitFeedback(String resonId, HttpCallback<String> callback) {
        newsApi.deletePost(resonId, new ResultCallback<String>() {

            @Override
            public void onSuccess(String value) {
                // Every failure path reports code 0 with the same operationFailed text, so the
                // caller cannot tell an empty body, a non-200 code and a parse error apart.
                try {
                    if (null == callback) {
                        return;
                    }
                    JSONObject jsonObject = null;
                    if (TextUtils.isEmpty(value)) {
                        callback.onFailed(0, ResourceUtils.getString(StringRes.operationFailed));
                        return;
                    }
                    jsonObject = new JSONObject(value);
                    // optString returns the code as text, so both "200" and a numeric 200 count as
                    // success; a missing code gives an empty string and fails.
                    if ("200".equals(jsonObject.optString("code"))) {
                        callback.onSuccess(ResourceUtils.getString(StringRes.operationSucceeded));
                    } else {
                        callback.onFailed(0, ResourceUtils.getString(StringRes.operationFailed));
                    }
                } catch (Exception e) {
                    callback.onFailed(0, ResourceUtils.getString(StringRes.operationFailed));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                // The server's own code and message are dropped, and the caller sees 0 with the
                // generic failure text.
                if (null != callback) {
                    callback.onFailed(0, ResourceUtils.getString(StringRes.operationFailed));
                }
            }
        });
    }

    /**
     * Only a successful response updates reportReasons.
     */
    public void loadReportReasons() {
        reportApi.loadReportReasons(new ResultCallback2<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> value) {
                reportReasons.setData(value);
            }

            @Override
            public void onFailed(int code, String errMsg) {
            }
        });
    }

    public void loadAuthorReportReasons() {
        reportApi.loadAuthorReportReasons(new ResultCallback2<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> value) {
                authorReportReasons.setData(value);
            }

            @Override
            public void onFailed(int code, String errMsg) {
            }
        });
    }



    public boolean isCommentsEnabled() {
        return isCommentsEnabled;
    }

    public void setCommentsEnabled(boolean commentsEnabled) {
        isCommentsEnabled = commentsEnabled;
    }

    /**
     * Defaults to true, so comment paging sends the enabled flag unless a caller turns it off
     * first.
     */
    private boolean isCommentsEnabled = true;
    /**
     * Success goes through onArticleLoaded and failure goes to articleLiveData as an error. The
     * grey-refresh event with newsId is posted as soon as the request is dispatched, before any
     * reply arrives.
     */
    public void fetchArticle() {
        addDisposable(newsApi.getArticleDetail(newsId, new ResultCallback2<ArticleDetailBean>(this) {
            @Override
            public void onSuccess(ArticleDetailBean bean) {
                onArticleLoaded(bean);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                articleLiveData.setError(code, errMsg);
            }
        }));
        //刷新灰色文章数据
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);
    }

    /**
     * The bean is published even when null. A comment request is scheduled only when the bean and
     * its news are both present, so a null bean or null news schedules nothing.
     */
    private void onArticleLoaded(ArticleDetailBean bean) {
        articleLiveData.setData(bean);
        int delay = 0;
        if (null != bean && null != bean.getNews()) {
            // Integer division truncates: a 250-character preview gives 750 / 100 = 7 seconds, and
            // a 33-character one gives 99 / 100 = 0, so the request goes out at once.
            delay = bean.getNews().getPreview().length() * 3 / 100;
            scheduleCommentLoad(delay);
        }
    }

    /**
     * The delay is in seconds; the timer's subscription goes to addDisposable and its tick calls
     * loadComments.
     */
    private void scheduleCommentLoad(int delay) {
        addDisposable(RxTimer.timer(delay, TimeUnit.SECONDS).subscribe(this::loadComments));
    }

    /**
     * The tick value is ignored. Each call sends a fresh millisecond timestamp together with the
     * MD5 of that timestamp joined to key, so time and sign always match for that request.
     */
    private void loadComments(Long aLong) throws Exception {
        String time = String.valueOf(System.currentTimeMillis());
        String key = "YOUR_SIGN_KEY";
        String sign = Md5Utils.md5(time + key);
        addDisposable(commentApi.lookNews(newsId, sign, time, new DetailCallback(this)));
    }

    final int initialIndex = 0;
    final int initialStep = 1;

    /**
     * Removes the preloader entry for position before using the result. A successful result is
     * applied directly and posts the refresh event itself; a null or failed result falls back to
     * fetchArticle, which posts the same event, so the event is posted once on either path.
     */
    public void loadArticle(int position) {
        Preloader.observe(position, new DataListener<PreloaderResult<ArticleDetailBean>>() {
            @Override
            public void onDataArrived(PreloaderResult<ArticleDetailBean> result) {
                Preloader.remove(position);
                if (null != result && result.isSucceed()) {
                    onArticleLoaded(result.getData());
                    LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);
                } else {
                    fetchArticle();
                }
            }
        });
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    /**
     * 举报作者
     */
    public void reportAuthor(ReportAuthorReason reason,String content,int type){
        // reason must be non-null because its text and id are both read; a response code of
        // exactly 200 shows the success toast, and any other code or a failed request shows the
        // failure toast.
        reportApi.reportAuthor(reason.getReason(), content, reason.getId(), type, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse value) {
               if(value.getCode()==200){
                   ToastUtils.show(ResourceUtils.getString(StringRes.reportSucceeded));
               }else{
                   ToastUtils.show(ResourceUtils.getString(StringRes.reportFailed));
               }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                ToastUtils.show(ResourceUtils.getString(StringRes.reportFailed));
            }
        });
    }
}
