package app.news.api;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.anchor.AnchorRecordGroup;
import com.lorleno.sports.common.data.bean.ResponseListBean;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;
import com.lorleno.sports.qmty1.ui.personal.bean.info.InfoCommentBean;
import com.rxjava.rxlife.RxLife;

import callback.ApiCallback;
import callback.HttpCallback;
import callback.ResultCallback;
import callback.ResultCallback2;
import constants.Constants;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import response.ApiResponse;
import rxhttp.RxHttp;
import rxhttp.wrapper.parse.TypeParser;

import java.util.List;
import java.util.Map;

/**
 * Reports (reasons, reporting a post or an author) and a user's personal space: the profile, the
 * posts released, replied, collected and viewed, an anchor's posts and records, news comments,
 * footprints, collections, audit and publish lists. Paged lists come back as ResponseListBean.
 */
public class ReportApi extends ApiHelper {
    private static final String REPORT_REASON_URL = AppConfig.servicePrefix + "-news/app/report/reasons";
    private static final String REPORT_URL = AppConfig.servicePrefix + "-news/app/report";
    private static final String POST_RELEASED_URL = AppConfig.servicePrefix + "-news/app/post/personal/released";
    private static final String POST_COLLECTED_URL = AppConfig.servicePrefix + "-news/app/post/personal/favorites";
    private static final String POST_REPLIED_URL = AppConfig.servicePrefix + "-news/app/post/personal/reply";
    private static final String POST_HISTORY_URL = AppConfig.servicePrefix + "-news/app/post/personal/history";
    private static final String ANCHOR_POSTS_URL = AppConfig.servicePrefix + "-news/app/post/personal/anchor";
    private static final String ANCHOR_RECORD_URL = "/anonymous/v3/anchor/record";
    private static final String COMMENT_MINE_URL = AppConfig.servicePrefix + "-news/app/news/personal/comments";
    private static final String COMMENT_URL = AppConfig.servicePrefix + "-news/app/news/personal/replies";
    private static final String FOOTPRINT_URL = AppConfig.servicePrefix + "-news/app/news/footprint/list";
    private static final String FOOTPRINT_REMOVE_URL = AppConfig.servicePrefix + "-news/app/news/footprint/remove/%s";
    private static final String AUDIT_URL = AppConfig.servicePrefix + "-news/app/news/audit/list";
    private static final String COLLECT_URL = AppConfig.servicePrefix + "-news/app/news/favorites/list";
    private static final String COLLECT_REMOVE_URL = AppConfig.servicePrefix + "-news/app/news/favorites/removeConcerns/%s";
    private static final String PUBLISH_URL = AppConfig.servicePrefix + "-news/app/news/publish/list";

    // --- report reasons and reports

    /** type: null for any report, "1" for a post or news, "3" for an author. */
    private Observable<List<ReportAuthorReason>> reasons(String type) {
        RxHttp request = getApi(RxHttp.get(getBaseUrl() + REPORT_REASON_URL));
        if (type != null) {
            request.add("type", type);
        }
        return request.asResponseList(ReportAuthorReason.class);
    }

    private <T> Disposable onMain(Observable<T> observable, ResultCallback<T> callback) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    private <T> Disposable owned(Observable<T> observable, ResultCallback2<T> callback) {
        return observable.as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    private <T> Disposable owned(Observable<T> observable, HttpCallback<T> callback) {
        return observable.as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable loadReportReasons(ResultCallback<List<ReportAuthorReason>> callback) {
        return onMain(reasons("1"), callback);
    }

    public Disposable loadReportReasons(ResultCallback2<List<ReportAuthorReason>> callback) {
        return owned(reasons("1"), callback);
    }

    public Disposable loadAuthorReportReasons(ResultCallback<List<ReportAuthorReason>> callback) {
        return onMain(reasons("3"), callback);
    }

    public Disposable loadAuthorReportReasons(ResultCallback2<List<ReportAuthorReason>> callback) {
        return owned(reasons("3"), callback);
    }

    public Disposable getReportReasons(ResultCallback<List<ReportAuthorReason>> callback) {
        return onMain(reasons(null), callback);
    }

    public Disposable getReportReasons(ResultCallback2<List<ReportAuthorReason>> callback) {
        return owned(reasons(null), callback);
    }

    /** The whole answer comes back: callers check its code. */
    private Observable<ApiResponse> sendReport(String reason, String content, String reasonId, int type) {
        return getApi(RxHttp.postJson(getBaseUrl() + REPORT_URL))
                .add("reason", reason)
                .add("content", content)
                .add("reasonId", reasonId)
                .add("type", type)
                .asClass(ApiResponse.class);
    }

    public Disposable report(String reason, String postId, String reasonId, int type, HttpCallback<ApiResponse> callback) {
        return owned(sendReport(reason, postId, reasonId, type), callback);
    }

    public Disposable reportAuthor(String reason, String content, String reasonId, int type, ResultCallback<ApiResponse> callback) {
        return onMain(sendReport(reason, content, reasonId, type), callback);
    }

    // --- personal space

    private Observable<PersonalInfo> personalInfo(String userId) {
        return getApi(RxHttp.get(getBaseUrl() + Constants.get("s3I") + userId)).asResponse(PersonalInfo.class);
    }

    public Disposable getPersonalInfo(String userId, HttpCallback<PersonalInfo> callback) {
        return owned(personalInfo(userId), callback);
    }

    public Disposable getPersonalInfo(String userId, ResultCallback<PersonalInfo> callback) {
        return onMain(personalInfo(userId), callback);
    }

    public Disposable fetchPersonalInfo(String userId, HttpCallback<PersonalInfo> callback) {
        return getPersonalInfo(userId, callback);
    }

    private Observable<ResponseListBean<CommunityPost>> posts(String url, Map<String, String> params) {
        return getApi(RxHttp.get(url)).addAll(params).asResponse(new TypeParser<ResponseListBean<CommunityPost>>() {
        });
    }

    private Observable<ResponseListBean<InfoNews>> news(String url, Map<String, String> params) {
        return getApi(RxHttp.get(getBaseUrl() + url)).addAll(params).asResponse(new TypeParser<ResponseListBean<InfoNews>>() {
        });
    }

    private Disposable userPosts(String url, int userId, Map<String, String> params,
                                 ResultCallback2<ResponseListBean<CommunityPost>> callback) {
        params.put("userId", String.valueOf(userId));
        return owned(posts(getBaseUrl() + url, params), callback);
    }

    public Disposable getReleasedPosts(int userId, Map<String, String> params, ResultCallback2<ResponseListBean<CommunityPost>> callback) {
        return userPosts(POST_RELEASED_URL, userId, params, callback);
    }

    public Disposable getCollectedPosts(int userId, Map<String, String> params, ResultCallback2<ResponseListBean<CommunityPost>> callback) {
        return userPosts(POST_COLLECTED_URL, userId, params, callback);
    }

    public Disposable getReplyPosts(int userId, Map<String, String> params, ResultCallback2<ResponseListBean<CommunityPost>> callback) {
        return userPosts(POST_REPLIED_URL, userId, params, callback);
    }

    public Disposable getPostHistory(int userId, Map<String, String> params, ResultCallback2<ResponseListBean<CommunityPost>> callback) {
        return userPosts(POST_HISTORY_URL, userId, params, callback);
    }

    /** Likes one reply (a post), as the like tap on a user's replies asks. */
    public Disposable getPostReply(int postId, ResultCallback<String> callback) {
        return onMain(getApi(RxHttp.get(getBaseUrl() + String.format(NewsApi.postLikeUrl, postId))).asResponse(String.class), callback);
    }

    public Disposable getAnchorPosts(Map<String, String> params, String userId, String type, String order, String orderBy,
                                     ResultCallback2<ResponseListBean<CommunityPost>> callback) {
        params.put("userId", userId);
        params.put("type", type);
        params.put("order", order);
        params.put("orderBy", orderBy);
        return owned(posts(getBaseUrl() + ANCHOR_POSTS_URL, params), callback);
    }

    public Disposable getAnchorRecords(Map<String, String> params, String anchorId, ResultCallback2<ResponseListBean<AnchorRecordGroup>> callback) {
        params.put("anchorId", anchorId);
        return owned(getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_RECORD_URL)).addAll(params)
                .asResponse(new TypeParser<ResponseListBean<AnchorRecordGroup>>() {
                }), callback);
    }

    /** The comments that the user of userId wrote: mine (their home page) all of them, else those on news. */
    public Disposable getCommentList(Map<String, String> params, boolean mine, ResultCallback2<ResponseListBean<InfoCommentBean>> callback) {
        return owned(getApi(RxHttp.get(getBaseUrl() + (mine ? COMMENT_MINE_URL : COMMENT_URL))).addAll(params)
                .asResponse(new TypeParser<ResponseListBean<InfoCommentBean>>() {
                }), callback);
    }

    public Disposable getFootprintList(Map<String, String> params, ResultCallback2<ResponseListBean<InfoNews>> callback) {
        return owned(news(FOOTPRINT_URL, params), callback);
    }

    public Disposable getAuditList(String keyword, Map<String, String> params, ResultCallback2<ResponseListBean<InfoNews>> callback) {
        if (keyword != null) {
            params.put("keyword", keyword);
        }
        return owned(news(AUDIT_URL, params), callback);
    }

    /** collectOnly: the collected news alone, else collections and likes. */
    public Disposable getCollectList(boolean collectOnly, Map<String, String> params, ResultCallback2<ResponseListBean<InfoNews>> callback) {
        params.put("collectOnly", String.valueOf(collectOnly));
        return owned(news(COLLECT_URL, params), callback);
    }

    public Disposable getPublishList(Map<String, String> params, ResultCallback2<ResponseListBean<InfoNews>> callback) {
        return owned(news(PUBLISH_URL, params), callback);
    }

    private Disposable remove(String url, ApiCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + url)).asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable removeFootprint(String newsId, ApiCallback<String> callback) {
        return remove(String.format(FOOTPRINT_REMOVE_URL, newsId), callback);
    }

    public Disposable removeCollect(String newsId, ApiCallback<String> callback) {
        return remove(String.format(COLLECT_REMOVE_URL, newsId), callback);
    }
}
