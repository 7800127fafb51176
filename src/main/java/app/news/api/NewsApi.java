/*
 * Wraps the server's news and community endpoints. Each public method builds an RxHttp request
 * from a URL template relative to AppConfig.servicePrefix, adds an x-user-header JSON header,
 * subscribes, and passes the result or ErrorInfo to a callback. The header comes from one of two
 * places: withUserHeader always sends uid and deviceId, while the getApi/getUpApi overrides send
 * only uid, and only when the user id is positive. Methods taking ResultCallback2 or HttpCallback
 * bind the subscription to callback.getOwner() through RxLife.asOnMain; methods taking
 * ResultCallback switch to the io and main schedulers and leave disposal to the caller. Most
 * static fail helpers pass the error code and message to onFailed, but failComments reports an
 * empty CommentList as a success.
 */
package app.news.api;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.ArticleDetailBean;
import com.lorleno.sports.qmty1.data.CommentList;
import com.lorleno.sports.qmty1.data.SonCommentList;
import com.lorleno.sports.qmty1.ui.community.bean.TopicCommentList;
import com.lorleno.sports.user.data.FileDataBean;
import com.lorleno.sports.qmty1.ui.home.bean.SonCommentBeanList;

import com.rxjava.rxlife.RxLife;

import callback.HttpCallback;
import callback.ResultCallback;
import callback.ResultCallback2;

import html.HtmlParser;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Function;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;

import response.ApiResponse;

/**
 * Overrides ApiHelper's getApi and getUpApi. Each request picks either those overrides or
 * withUserHeader, and that choice decides whether deviceId is sent and whether the header is
 * skipped for a user id of 0 or less.
 */
public class NewsApi extends ApiHelper {
    /**
     * Templates with %s take their id through String.format, so an int argument such as 5 becomes
     * the path segment "5".
     */
    private static final String newsDetailUrl = AppConfig.servicePrefix + "-news/app/news/%s";
    private static final String newsLikeUrl = AppConfig.servicePrefix + "-news/app/news/like/%s";
    private static final String newsCommentsUrl = AppConfig.servicePrefix + "-news/app/news/comments";
    /**
     * %d accepts only integral arguments; likeComment and likeCommentAsync pass an int, and any
     * other type would make String.format throw IllegalFormatConversionException.
     */
    private static final String commentLikeUrl = AppConfig.servicePrefix + "-news/app/news/commentlike/%d";
    private static final String sonCommentsUrl = AppConfig.servicePrefix + "-news/app/news/soncomments";
    private static final String newsFavoritesUrl = AppConfig.servicePrefix + "-news/app/news/favorites/%s";
    private static final String newsFavoritesRemoveConcernsUrl = AppConfig.servicePrefix + "-news/app/news/favorites/removeConcerns/%s";
    private static final String postFavoritesRemoveConcernsUrl = AppConfig.servicePrefix + "-news/app/post/favorites/removeConcerns/%s";
    private static final String postFavoritesUrl = AppConfig.servicePrefix + "-news/app/post/favorites/%s";
    /**
     * Has no placeholder: deletePost appends "/" plus the encoded id and prefixes
     * ApiHelper.getBaseUrl(), unlike the templates sent through withUserHeader.
     */
    private static final String postDeleteUrl = AppConfig.servicePrefix + "-news/app/post/delete";

    /**
     * Public so other classes can reach these URLs; within this class postReplyUrl serves as a GET
     * for the topic comment list.
     */
    public static final String postReplyV2Url = AppConfig.servicePrefix + "-news/app/post/reply/v2";
    public static final String postReplyUrl = AppConfig.servicePrefix + "-news/app/post/reply";

    public static final String postLikeUrl = AppConfig.servicePrefix + "-news/app/post/like/%s";
    private static final String postAttentionUrl = AppConfig.servicePrefix + "-news/app/post/attention/%s";
    private static final String postAttentionCancelUrl = AppConfig.servicePrefix + "-news/app/post/attention/%s/cancel";
    private static final String authorSpaceBackgroundUrl = AppConfig.servicePrefix + "-news/app/post/author/space/background";//上传背景 文件id
    /**
     * 附加用户头
     */
    public RxHttp withUserHeader(RxHttp rxHttp) {
        // Calls the parent's getUpApi directly, so this class's getUpApi override and its userId >
        // 0 check are skipped; the header is set even when the user id is 0.
        RxHttp request = super.getUpApi(rxHttp);
        long userId = UserManager.getUserId();
        String deviceId = ResourceUtils.getDeviceId();

        // A failing put is only logged, and the header is still added with whatever fields were
        // stored.
        JSONObject userObj = new JSONObject();
        try {
            userObj.put("uid", userId);
            userObj.put("deviceId", deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rxHttp.addHeader("x-user-header", userObj.toString());
        return request;
    }

    @SuppressLint("DefaultLocale")
    public Disposable likePost(int id, ResultCallback2<String> callback) {
        // RxLife.asOnMain delivers results on the main thread and disposes the subscription when
        // the owner's lifecycle ends, so no callback runs after that.
        return withUserHeader(RxHttp.postForm(String.format(postLikeUrl, id)))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> {
                    callback.onSuccess(s);
                }, (ErrorConsumer) th -> {
                    failLikePost(callback, th);
                });
    }

    private static void failLikePost(ResultCallback2<String> callback, ErrorInfo th) throws Exception {
        callback.onFailed(th.getErrorCode(), th.getErrorMsg());
    }

    public Disposable deletePost(String id, ResultCallback<String> callback) {
        // The encoded id is used twice, as the last path segment and as the JSON body field id, so
        // both always carry the same value.
        String enid = StringUtils.encodeId(id);
        // Goes through this class's getApi, so the header holds only uid and is left out for a
        // user id of 0 or less; asClass(String) hands over the response body as text.
        return getApi(RxHttp.postJson(ApiHelper.getBaseUrl() + postDeleteUrl + "/" + enid))
                .add("id", enid)
                .asClass(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    succeedDeletePost(callback, s);
                }, (ErrorConsumer) error -> {
                    failDeletePost(callback, error);
                });
    }

    private static void succeedDeletePost(ResultCallback<String> callback, String s) throws Exception {
        callback.onSuccess(s);
    }

    private static void failDeletePost(ResultCallback<String> callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public Disposable likeComment(int id, ResultCallback2<String> callback) {
        // Hits the same endpoint as likeCommentAsync, but this variant is tied to the callback
        // owner's lifecycle instead of explicit schedulers.
        return withUserHeader(RxHttp.postForm(String.format(commentLikeUrl, id)))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> callback.onSuccess(s), (ErrorConsumer) th -> {
                    failLikeComment(callback, th);
                });
    }

    @SuppressLint("DefaultLocale")
    public Disposable likeCommentAsync(int id, ResultCallback<String> callback) {
        // With schedulers instead of RxLife, the callback still fires after the owning screen is
        // gone unless the caller disposes the returned Disposable.
        return withUserHeader(RxHttp.postForm(String.format(commentLikeUrl, id)))
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> callback.onSuccess(s), (ErrorConsumer) error -> {
                    failLikeCommentAsync(callback, error);
                });
    }

    private static void failLikeCommentAsync(ResultCallback<String> callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failLikeComment(ResultCallback2<String> callback, ErrorInfo th) throws Exception {
        callback.onFailed(th.getErrorCode(), th.getErrorMsg());
    }

    public Disposable loadSonComments(int commentId, int pageNum, int pageSize, boolean isOrder, String targetId, ResultCallback2<SonCommentList> callback) {
        // orderField is heat when isOrder is true and time otherwise; targetId is passed
        // unchanged.
        return withUserHeader(RxHttp.get(sonCommentsUrl))
                .add("commentId", commentId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("targetId", targetId)
                .add("orderField", isOrder ? "heat" : "time")
                .asResponse(SonCommentList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(r -> callback.onSuccess(r), (ErrorConsumer) th -> {
                    failSonComments(callback, th);
                });
    }

    /**
     * 帖子详情页 评论列表
     */
    public Disposable loadTopicComments(int postId, int pageNum, int pageSize, boolean isOrder, String targetId, ResultCallback2<TopicCommentList> callback) {
        // Unlike the son comment queries, isOrder picks the direction here (true gives desc, false
        // gives asc), and the sort field is always created_date.
        return withUserHeader(RxHttp.get(postReplyUrl))
                .add("postId", postId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("targetId", targetId)
                .add("order", isOrder ? "desc" : "asc")
                .add("orderField", "created_date")
                .asResponse(TopicCommentList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(r -> callback.onSuccess(r), (ErrorConsumer) th -> {
                    failTopicComments(callback, th);
                });
    }

    private static void failTopicComments(ResultCallback2<TopicCommentList> callback, ErrorInfo th) throws Exception {
        callback.onFailed(th.getErrorCode(), th.getErrorMsg());
    }

    private static void failSonComments(ResultCallback2<SonCommentList> callback, ErrorInfo th) throws Exception {
        callback.onFailed(th.getErrorCode(), th.getErrorMsg());
    }

    public Observable<ArticleDetailBean> getArticleDetail(String id) {
        // Uses getApi, so no deviceId is sent, and uid is sent only for a positive user id.
        return getApi(RxHttp.get(String.format(newsDetailUrl, id)))
                .asResponse(String.class)
                .map(new Function<String, ArticleDetailBean>() {
                    @Override
                    public ArticleDetailBean apply(String json) throws Exception {
                        // An empty or null body skips Gson and leaves the bean null; it is
                        // replaced by an empty ArticleDetailBean below.
                        ArticleDetailBean newsDetailBean = null;
                        if (!TextUtils.isEmpty(json)) {
                            newsDetailBean = new Gson().fromJson(json, ArticleDetailBean.class);
                        }
                        if (newsDetailBean != null) {
                            // HTML is parsed only when the news item exists and its content is
                            // non-empty; otherwise setHtmlParseData is never called and the parse
                            // data stays unset.
                            if (newsDetailBean.getNews() != null && !TextUtils.isEmpty(newsDetailBean.getNews().getContent())) {
                                newsDetailBean.setHtmlParseData(HtmlParser.parse(newsDetailBean.getNews()));
                            }
                        }
                        // Ensures a non-null emission, because an RxJava 2 map that returns null
                        // fails the stream with a NullPointerException.
                        if (newsDetailBean == null) newsDetailBean = new ArticleDetailBean();
                        return newsDetailBean;
                    }
                });
    }

    /**
     * paramsMap is added after newsId and orderField. Failures never reach onFailed: failComments
     * reports an empty CommentList as success, so the caller cannot tell an error from an empty
     * list.
     */
    public Disposable loadComments(String newsId, boolean isOrder, Map<String, String> paramsMap, ResultCallback2<CommentList> callback) {
        return withUserHeader(RxHttp.get(newsCommentsUrl))
                .add("newsId", newsId)
                .add("orderField", isOrder ? "heat" : "time")
                .addAll(paramsMap)
                .asResponse(CommentList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(comments -> callback.onSuccess(comments), (ErrorConsumer) th -> failComments(callback, th));
    }

    /**
     * Sends the same query as loadSonComments, but commentId is a String, the result is a
     * SonCommentBeanList, and delivery uses explicit schedulers with no lifecycle binding.
     */
    public Disposable loadSonCommentsPage(String commentId, int pageNum, int pageSize, boolean isOrder, String targetId, ResultCallback<SonCommentBeanList> callback) {
        return withUserHeader(RxHttp.get(sonCommentsUrl))
                .add("commentId", commentId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("targetId", targetId)
                .add("orderField", isOrder ? "heat" : "time")
                .asResponse(SonCommentBeanList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comments -> callback.onSuccess(comments), (ErrorConsumer) error -> {
                    failSonCommentBeans(callback, error);
                });
    }

    @SuppressLint("DefaultLocale")
    public Disposable getArticleDetail(String id, ResultCallback2<ArticleDetailBean> callback) {
        // Errors from getArticleDetail(id) reach failArticleDetail. A successful response always
        // delivers a non-null bean.
        return getArticleDetail(id)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(newsDetailBean -> callback.onSuccess(newsDetailBean), (ErrorConsumer) th -> failArticleDetail(callback, th));

    }

    /**
     * newsId is put into the path through %s; the resulting String goes straight to onSuccess.
     */
    public Disposable likeNews(String newsId, ResultCallback2<String> callback) {
        return withUserHeader(RxHttp.postForm(String.format(newsLikeUrl, newsId)))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (ErrorConsumer) th -> failLikeNews(callback, th));
    }

    /**
     * Used only by setAuthorBackground, alongside failBackground.
     */
    private static void succeedBackground(HttpCallback<String> callback, String s) throws Exception {
        callback.onSuccess(s);
    }

    private static void failBackground(HttpCallback<String> callback, ErrorInfo th) throws Exception {
        callback.onFailed(th.getErrorCode(), th.getErrorMsg());
    }

    private static void failLikeNews(ResultCallback2<String> callback, ErrorInfo th) throws Exception {
        callback.onFailed(th.getErrorCode(), th.getErrorMsg());
    }

    /**
     * Ignores th and reports success with a new, empty CommentList, so onFailed is never called
     * for loadComments.
     */
    private static void failComments(ResultCallback2<CommentList> callback, ErrorInfo th) throws Exception {
        callback.onSuccess(new CommentList());
    }

    private static void failSonCommentBeans(ResultCallback<SonCommentBeanList> callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failArticleDetail(ResultCallback2<ArticleDetailBean> callback, ErrorInfo th) throws Exception {
        callback.onFailed(th.getErrorCode(), th.getErrorMsg());
    }

    @Override
    public RxHttp getApi(RxHttp rxHttp) {
        // Unlike withUserHeader, the header holds only uid and is added only for a positive user
        // id; for 0 or less no x-user-header is sent at all.
        RxHttp request = super.getApi(rxHttp);

        long userId = UserManager.getUserId();

        if (userId > 0) {
            JSONObject userObj = new JSONObject();
            try {
                userObj.put("uid", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rxHttp.addHeader("x-user-header", userObj.toString());
        }
        return request;
    }

    @Override
    public RxHttp getUpApi(RxHttp rxHttp) {
        // Applies the same rule as getApi and is reached by uploadFile; withUserHeader does not
        // use it because it calls super.getUpApi.
        RxHttp request = super.getUpApi(rxHttp);

        long userId = UserManager.getUserId();

        if (userId > 0) {
            JSONObject userObj = new JSONObject();
            try {
                userObj.put("uid", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rxHttp.addHeader("x-user-header", userObj.toString());
        }

        return request;
    }

    public Disposable favoriteNews(String id, ResultCallback<ApiResponse> callback) {
        // asClass(ApiResponse) hands the whole response object to onSuccess; no status check
        // happens in this method.
        return withUserHeader(RxHttp.postForm(String.format(newsFavoritesUrl, id)))
                .asClass(ApiResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onSuccess(response), (ErrorConsumer) error -> failFavoriteNews(callback, error));
    }

    private static void failFavoriteNews(ResultCallback<ApiResponse> callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The subscription is bound to the callback's owner through RxLife.asOnMain, as in the
     * ResultCallback2 methods.
     */
    public Disposable favoritePost(String id, HttpCallback<String> callback) {
        return withUserHeader(RxHttp.postForm(String.format(postFavoritesUrl, id)))
                .asClass(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            // The body is checked here. optString turns a numeric code into text,
                            // so {"code":200} succeeds, while a missing code yields an empty
                            // string and counts as a failure.
                            JSONObject json = new JSONObject(s);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            if ("200".equals(code)) {
                                callback.onSuccess(s);
                            } else {
                                // A rejected request reports error code 0 with the server's msg,
                                // or the fixed fallback text when msg is empty. For example,
                                // {"code":500,"msg":""} gives onFailed(0, fallback).
                                callback.onFailed(0, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A body that is not a JSON object lands here with code 0 and the
                            // fallback text; an exception thrown by callback.onSuccess inside the
                            // try is also caught here and turned into onFailed.
                            callback.onFailed(0, "网络异常");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // Transport and parsing errors keep their own code and message rather than
                        // the 0 used above.
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    public Disposable attendPost(int postId, ResultCallback<AttentionResult> callback) {
        // %s formats the int postId as decimal text; the result is parsed to AttentionResult and
        // the caller disposes through the returned Disposable.
        return withUserHeader(RxHttp.postForm(String.format(postAttentionUrl, postId)))
                .asResponse(AttentionResult.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), (ErrorConsumer) error -> failAttention(callback, error));
    }

    private static void failAttention(ResultCallback<AttentionResult> callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public Disposable cancelAttendPost(int postId, ResultCallback<AttentionResult> callback) {
        // Mirrors attendPost on the cancel URL, where the id sits before the /cancel segment.
        return withUserHeader(RxHttp.postForm(String.format(postAttentionCancelUrl, postId)))
                .asResponse(AttentionResult.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), (ErrorConsumer) error -> failCancelAttention(callback, error));
    }

    private static void failCancelAttention(ResultCallback<AttentionResult> callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public Disposable removeNewsConcerns(String id, ResultCallback<ApiResponse> callback) {
        // Like favoriteNews, this delivers the whole ApiResponse without checking its status.
        return withUserHeader(RxHttp.postForm(String.format(newsFavoritesRemoveConcernsUrl, id)))
                .asClass(ApiResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onSuccess(response), (ErrorConsumer) error -> failRemoveNewsConcerns(callback, error));
    }

    public Disposable removePostConcerns(String id, HttpCallback<String> callback) {
        return withUserHeader(RxHttp.postForm(String.format(postFavoritesRemoveConcernsUrl, id)))
                .asClass(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Applies the same code and msg check as favoritePost: only the code "200"
                        // reaches onSuccess, which receives the raw body; anything else gives
                        // onFailed with code 0.
                        try {
                            JSONObject json = new JSONObject(s);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            if ("200".equals(code)) {
                                callback.onSuccess(s);
                            } else {
                                callback.onFailed(0, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailed(0, "网络异常");
                        }
                    }
                }, (ErrorConsumer) error -> failRemovePostConcerns(callback, error));
    }

    private static void failRemoveNewsConcerns(ResultCallback<ApiResponse> callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failRemovePostConcerns(HttpCallback<String> callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 背景
     */
    public void setAuthorBackground(String fileId, HttpCallback<String> callback) {
        // Returns void, so the caller cannot dispose this request, and only the RxLife binding to
        // the owner ends it early. fileId goes out as the background parameter of a GET prefixed
        // with getBaseUrl().
        getApi(RxHttp.get(ApiHelper.getBaseUrl() + authorSpaceBackgroundUrl))
                .add("background", fileId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> {
                    succeedBackground(callback, s);
                }, (ErrorConsumer) th -> {
                    failBackground(callback, th);
                });
    }

    public void uploadFile(File file, HttpCallback<FileDataBean> callback) {//上传文件
        // Multipart POST to the upload base URL rather than a servicePrefix path. uid is sent as a
        // form field even when it is 0, while the header still follows getUpApi's positive-id
        // rule; type is fixed at 2.
        getUpApi(RxHttp.postForm(ApiHelper.getUpBaseUrl()))
                .addFile("file", file)
                .add("uid", UserManager.getUserId())
                .add("type", 2)
                .asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> {
                    succeedUpload(callback, result);
                }, (ErrorConsumer) th -> {
                    failUpload(callback, th);
                });
    }

    /**
     * Used only by uploadFile, which returns void, so these helpers run only while the owner's
     * lifecycle keeps the subscription alive.
     */
    private static void succeedUpload(HttpCallback<FileDataBean> callback, FileDataBean result) throws Exception {
        callback.onSuccess(result);
    }

    private static void failUpload(HttpCallback<FileDataBean> callback, ErrorInfo th) throws Exception {
        callback.onFailed(th.getErrorCode(), th.getErrorMsg());
    }
}
