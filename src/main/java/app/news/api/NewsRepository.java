/*
 * Wraps the news, score and support HTTP endpoints as callback-style methods. Each public call
 * builds an RxHttp request through the inherited getApi or getUpApi wrapper and subscribes to it,
 * passing the decoded body to onSuccess or the ErrorInfo code and message to onFailed. The hot,
 * plain-news and video feed loaders and the tab loader first read a JSON snapshot from MmkvUtils
 * under fixed keys and call back at once, on the calling thread, when it is usable; otherwise they
 * go to the network, and a fetched page whose pageNum is "1" is written back under the same key
 * off the main thread. refreshTabs fetches the tabs with no caller, prefetches every tab's first
 * page into those snapshots, then stores the tab list for loadTabs. loadLaunchImages downloads
 * launch images into the app files directory and stores the sorted list under SP_LAUNCH_IMG_LIST.
 * The one Gson field is the only instance state.
 */
package app.news.api;

import app.network.AppConfig;
import app.network.ApiHelper;
import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorleno.sports.base.user.bean.ActRule;
import com.lorleno.sports.common.baserx.RxTaskRunner;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.ui.home.bean.CommentBean;
import com.lorleno.sports.user.data.FileDataBean;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.LaunchImg;
import com.lorleno.sports.qmty1.ui.home.bean.OutSideIndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishArticleOrVideoReqBody;
import com.lorleno.sports.qmty1.ui.home.bean.PublishCommentResBean;
import com.lorleno.sports.qmty1.ui.home.bean.TabEntity;
import com.lorleno.sports.qmty1.ui.home.bean.hot.InfoHotList;
import com.lorleno.sports.qmty1.ui.personal.bean.community.PostReleaseList;
import com.lorleno.sports.qmty1.ui.personal.bean.info.InfoNewsList;

import callback.ApiCallback;
import callback.HttpCallback;
import callback.ResultCallback;
import callback.ResultCallback2;

import app.core.prefs.MmkvUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;

import response.ApiResponse;

/**
 * CheckResult is suppressed because several methods below subscribe and drop the returned
 * Disposable, so those requests are not bound to any lifecycle and can only end on their own.
 */
@SuppressLint("CheckResult")
public class NewsRepository extends ApiHelper {

    /** 新闻第一页（无热点）（分页） */
    private static final String newsPageUrl = AppConfig.apiPrefix + "-news/app/news/page";
    /**
     * 获取新闻条数
     */
    private static final String newsPageNumUrl = AppConfig.apiPrefix + "-news/app/news/page/num";
    /** 获取新消息标签列表 */
    private static final String customLablesUrl = AppConfig.apiPrefix + "-news/app/custom/lables";
    /** 获取新闻第一页（有热点）（分页） */
    private static final String indexUrl = AppConfig.apiPrefix + "-news/app/index";

    /** 点赞 */
    private static final String newsLikeUrl = AppConfig.apiPrefix + "-news/app/news/like/%s";
    /**
     * 保存评论
     */
    private static final String saveCommentUrl = AppConfig.apiPrefix + "-news/app/news/savecomment";
    /**
     * 获取收藏文章列表
     */
    private static final String favoritesUrl = AppConfig.apiPrefix + "-news/app/post/index/favorites";

    /**
     * Letter-grouped label list from the score service, queried by fetchLableLetters with type and
     * searchKey.
     */
    private static final String lableLetterListUrl = AppConfig.apiPrefix + "-score/lable/list/letter";

    /**
     * Grouped label list from the news service; fetchLableGroups returns its body as a raw String.
     */
    private static final String lableGroupListUrl = AppConfig.apiPrefix + "-news/lable/list/group";

    /**
     * Flat label list from the score service, decoded by fetchLableList as a list of
     * IndexLableLetterBean.
     */
    private static final String lableListUrl = AppConfig.apiPrefix + "-score/lable/list";
    /**
     * 发布文章或视频
     */
    private static final String releaseUrl = AppConfig.apiPrefix + "-news/app/news/release";
    /**
     * 查询分类
     */
    private static final String categoryUrl = AppConfig.apiPrefix + "-news/app/news/category";

    /**
     * Paged comments for one news item, read by fetchComments.
     */
    private static final String commentsUrl = AppConfig.apiPrefix + "-news/app/news/comments";


    /**
     * Launch banner list, read by loadLaunchImages and turned into local files.
     */
    private static final String bannerOpenUrl = AppConfig.apiPrefix + "-support/cms/banner/app/open";

    /**
     * Shared by every cache read and write below to turn InfoHotList, InfoNewsList, TabEntity and
     * launch-image lists into the JSON strings held in MmkvUtils, and back.
     */
    private Gson gson = new Gson();


    /**
     * Builds the request through a new NewsApi instance instead of this repository's own getApi,
     * with the path from ActRule.GET_ACTIVITY_RULE. RxLife.asOnMain delivers on the main thread
     * and disposes the request when the callback's lifecycle owner ends, so a closed screen gets
     * no callback.
     */
    public void fetchActRule(final ResultCallback2<ActRule> callback) {
        new NewsApi()
                .getApi(RxHttp.get(getBaseUrl() + ActRule.GET_ACTIVITY_RULE))
                .asResponse(ActRule.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<ActRule>() {
                    @Override
                    public void accept(ActRule actRule) throws Exception {
                        callback.onSuccess(actRule);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        // Every error consumer in this class forwards only the code and message
                        // from ErrorInfo, so callers never see the underlying Throwable.
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });

    }

///////////////////////////////////////////////////////////////////////////
// 点赞接口
///////////////////////////////////////////////////////////////////////////

    @SuppressLint("CheckResult")
    public void likeNews(String newId, ApiCallback<ApiResponse> apiCallBack) {
        // Posts an empty form to the like path with the id substituted. asClass decodes the whole
        // body as ApiResponse rather than one inner data field. This method sets no scheduler or
        // lifecycle binding and returns nothing, so the caller cannot cancel the request.
        getApi(RxHttp.postForm(getBaseUrl() + String.format(newsLikeUrl, newId)))
                .asClass(ApiResponse.class)
                .subscribe(new io.reactivex.functions.Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse data) throws Exception {
                        apiCallBack.onSuccess(data);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        apiCallBack.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());

                    }
                });
    }

    /**
     * 查询分类
     */
    public Disposable fetchCategories(final ResultCallback2<String> c) {
        // The body is delivered as an unparsed String, which leaves parsing to the caller. The
        // returned Disposable lets the caller cancel earlier than the lifecycle owner would.
        return getApi(RxHttp.get(getBaseUrl() + categoryUrl))
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(c.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        c.onSuccess(data);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        c.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    /** 发布文章或视频 */
    public Disposable publishArticleOrVideo(PublishArticleOrVideoReqBody body, ResultCallback2<ApiResponse> c) {
        // The release body is built by hand with org.json, so each key below is exactly what goes
        // over the wire.
        JSONObject jsonObject = new JSONObject();

        ArrayList<IndexLableLetterBean> labels = body.getLabels();
        JSONArray labelsArray = null;
        try {


            labelsArray = new JSONArray();
            // Each label is copied field by field into its own object, and newsId is always sent
            // as an empty string.
            for (IndexLableLetterBean label : labels) {
                JSONObject labelJsonObj = new JSONObject();
                labelJsonObj.put("lable", label.getLable());
                labelJsonObj.put("newsId", "");
                labelJsonObj.put("picUrl", label.getPicUrl());
                labelJsonObj.put("referId", label.getReferId());
                labelJsonObj.put("type", label.getType());

                labelsArray.put(labelJsonObj);

            }
            jsonObject.put("categoryId", body.getCategoryId());
            jsonObject.put("content", body.getContent());
            jsonObject.put("coverPicture", body.getCoverPicture());
            jsonObject.put("coverPictureHd", body.getCoverPictureHd());
            jsonObject.put("imgUrl", body.getImgUrl());
            jsonObject.put("keywords", body.getKeywords());
            jsonObject.put("labels", labelsArray);
            jsonObject.put("mediaType", body.getMediaType());
            jsonObject.put("pageViews", body.getPageViews());
            jsonObject.put("playUrl", body.getPlayUrl());
            jsonObject.put("preview", body.getPreview());
            jsonObject.put("releaseSource", body.getReleaseSource());
            jsonObject.put("sportType", body.getSportType());
            jsonObject.put("title", body.getTitle());
            // userId is taken from UserManager, not from the request body, and String.valueOf
            // turns whatever getUserId returns into its string form.
            jsonObject.put("userId", String.valueOf(UserManager.getUserId()));

        } catch (JSONException e) {
            // A JSONException only prints its trace. The request is still sent with whatever
            // fields were put before the failure, or as an empty object if the first put failed.
            e.printStackTrace();
        }

        // The JSON text replaces any form body. The reply is decoded whole as ApiResponse and
        // delivered on the main thread under the callback's lifecycle owner.
        return getApi(RxHttp.postJson(getBaseUrl() + releaseUrl))
                .setJsonBody(jsonObject.toString())
                .asClass(ApiResponse.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(c.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse data) throws Exception {
                        c.onSuccess(data);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        c.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * 获取收藏文章列表
     */
    public Disposable fetchFavorites(Map<String, String> params, final ResultCallback2<PostReleaseList> callback) {
        // Every entry of params becomes a query parameter, such as paging fields, before the reply
        // is decoded as a PostReleaseList.
        return getApi(RxHttp.get(getBaseUrl() + favoritesUrl))
                .addAll(params).asResponse(PostReleaseList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<PostReleaseList>() {
                    @Override
                    public void accept(PostReleaseList addressList) throws Exception {
                        callback.onSuccess(addressList);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * 保存新闻评论
     *
     * @param mediaType 评论类型
     * @param content   评论内容
     * @param newsId    评论的新闻ID
     * @param replyId   回复的评论ID，为空时不提交
     */
    public Disposable publishComment(final String mediaType,
                              final String content,
                              final String newsId,
                              final String replyId,
                              final ResultCallback<PublishCommentResBean> callback) {

        // Unlike saveComment, type is fixed at 2 here and only four fields are sent.
        JSONObject json = new JSONObject();

        try {
            json.put("commentType", mediaType);
            json.put("content", content);
            json.put("newsId", newsId);
            json.put("type", 2);
            // TextUtils.isEmpty treats null and "" alike, so a comment with no reply carries no
            // replyId key at all rather than an empty one.
            if (!TextUtils.isEmpty(replyId)) {
                json.put("replyId", replyId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This method sets the io and main-thread schedulers itself and has no RxLife binding. The
        // callback is therefore not tied to any lifecycle, and the returned Disposable is the only
        // way to cancel it.
        return getApi(RxHttp.postJson(getBaseUrl() + saveCommentUrl))
                .setJsonBody(json.toString())
                .asResponse(PublishCommentResBean.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<PublishCommentResBean>() {
                    @Override
                    public void accept(PublishCommentResBean data) throws Exception {
                        callback.onSuccess(data);

                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }


    /**
     * 保存新闻评论
     *
     * @param id            评论ID
     * @param mediaType     评论类型
     * @param createdBy     创建者
     * @param createdDate   创建时间
     * @param lastModifiedBy    更新者
     * @param lastModifiedDate  更新时间
     * @param likeCount     评论点赞数
     * @param mainCommentId 主评论id
     * @param newsName      用户昵称
     * @param newsUserId    用户id
     * @param newsId        评论的新闻ID
     * @param content       评论内容
     * @param imgUrl1       第一张图片
     * @param imgUrl2       第二张图片
     * @param imgUrl3       第三张图片
     * @param replyId       回复的评论ID
     * @param videoUrl      视频链接
     */
    public Disposable saveComment(String id,
                           String mediaType,
                           String createdBy,
                           String createdDate,
                           String lastModifiedBy,
                           String lastModifiedDate,
                           String likeCount,
                           String mainCommentId,
                           String newsName,
                           String newsUserId,
                           final String newsId,
                           final String content,
                           String imgUrl1,
                           String imgUrl2,
                           String imgUrl3,
                           final String replyId,
                           String videoUrl,
                           String videoFirstImage,
                           final String type,
                           final ResultCallback2<PublishCommentResBean> c) {

        // Every argument is put under its key. With Android's org.json, put with a null value
        // removes the key, so null arguments are left out while empty strings are sent. newsName
        // is sent as nickName, newsUserId as userId and videoFirstImage as videoCoverUrl.
        JSONObject json = new JSONObject();

        try {
            json.put("type", type);
            json.put("commentType", mediaType);
            json.put("content", content);
            json.put("createdBy", createdBy);
            json.put("createdDate", createdDate);
            json.put("id", id);
            json.put("imgUrl1", imgUrl1);
            json.put("imgUrl2", imgUrl2);
            json.put("imgUrl3", imgUrl3);
            json.put("lastModifiedBy", lastModifiedBy);
            json.put("lastModifiedDate", lastModifiedDate);
            json.put("likeCount", likeCount);
            json.put("mainCommentId", mainCommentId);
            json.put("newsId", newsId);
            json.put("nickName", newsName);
            json.put("replyId", replyId);
            json.put("userId", newsUserId);
            json.put("videoUrl", videoUrl);
            json.put("videoCoverUrl", videoFirstImage);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the same endpoint as publishComment, but binds delivery to the callback's lifecycle
        // owner instead of setting schedulers by hand.
        return getApi(RxHttp.postJson(getBaseUrl() + saveCommentUrl))
                .setJsonBody(json.toString())
                .asResponse(PublishCommentResBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(c.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<PublishCommentResBean>() {
                    @Override
                    public void accept(PublishCommentResBean data) throws Exception {
                        c.onSuccess(data);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        c.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * With useCache, a usable snapshot is delivered synchronously on the calling thread and no
     * request is made, so a cache hit is not refreshed by this call. With useCache false, or with
     * no usable snapshot, requestHotList fetches the page and may overwrite the snapshot.
     */
    public void loadHotList(boolean useCache,
                            String categoryId,
                            String mediaType,
                            String sportType,
                            String targetId,
                            Map<String, String> params,
                            ResultCallback2<InfoHotList> callback) {
        boolean hasCache = false;
        if (useCache) {
            // The whole read sits in one try. A malformed snapshot falls through to the network.
            // If callback.onSuccess throws, the exception is caught too, and because hasCache is
            // set only after onSuccess returns, the network request then runs as well.
            try {
                String jsonString = MmkvUtils.getString("info_hot_index");
                if (!TextUtils.isEmpty(jsonString)) {
                    InfoHotList infoHotList = gson.fromJson(jsonString, InfoHotList.class);
                    // The snapshot counts only if it has a news object with a non-empty list. A
                    // stored first page with zero items falls through to the network.
                    if (infoHotList != null && infoHotList.getNews() != null && infoHotList.getNews().list != null && infoHotList.getNews().list.size() > 0) {
                        callback.onSuccess(infoHotList);
                        hasCache = true;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!hasCache) {
            requestHotList(categoryId, mediaType, sportType, targetId, params, callback);
        }
    }


    /**
     * Same cache-then-network flow as loadHotList, but the snapshot key is per tab: key "7" reads
     * info_no_hot_index_7, which is the key cacheNoHotInfo writes for that tab.
     */
    public void loadNoHotNews(boolean useCache, String key,
                              String categoryId,
                              String sportType,
                              String targetId,
                              String mediaType,
                              Map<String, String> params,
                              ResultCallback2<InfoNewsList> callback) {
        boolean hasCache = false;
        if (useCache) {
            String jsonString = MmkvUtils.getString("info_no_hot_index_" + key);
            if (!TextUtils.isEmpty(jsonString)) {

                try {
                    InfoNewsList infoNewsList = gson.fromJson(jsonString, InfoNewsList.class);
                    // An empty or missing list is treated as a cache miss, so the network request
                    // runs.
                    if (infoNewsList != null && infoNewsList.list != null && !infoNewsList.list.isEmpty()) {
                        callback.onSuccess(infoNewsList);
                        hasCache = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!hasCache) {
            requestNewsPage(key, categoryId, sportType, targetId, mediaType, params, callback);

        }
    }

    /**
     * Uses the info_video_index_ prefix, which cacheVideoInfo fills, so video and plain-news
     * snapshots for the same key are kept apart.
     */
    public void loadVideoList(boolean useCache, String key, String categoryId, String sportType, String targetId, String mediaType, Map<String, String> params, ResultCallback2<InfoNewsList> callback) {
        boolean hasCache = false;
        if (useCache) {
            String jsonString = MmkvUtils.getString("info_video_index_" + key);
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    InfoNewsList infoNewsList = gson.fromJson(jsonString, InfoNewsList.class);
                    if (infoNewsList != null && infoNewsList.list != null && !infoNewsList.list.isEmpty()) {
                        callback.onSuccess(infoNewsList);
                        hasCache = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!hasCache) {
            requestVideoPage(key, categoryId, sportType, targetId, mediaType, params, callback);
        }
    }

    /**
     * Any non-empty tab snapshot is accepted without checking its content, and only an exception
     * falls back to requestTabs. requestTabs does not write the cache, so this snapshot is filled
     * only through refreshTabs.
     */
    @SuppressLint("CheckResult")
    public void loadTabs(final ResultCallback2<TabEntity> callback) {

        String jsonString = MmkvUtils.getString("main_info_home_tab_index");
        System.out.println("jsonString=" + jsonString);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                TabEntity tabEntity = gson.fromJson(jsonString, TabEntity.class);
                callback.onSuccess(tabEntity);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        requestTabs(callback);

    }

    /**
     * Runs with no caller callback and no lifecycle binding. On success onTabEntityLoaded
     * prefetches the tabs' first pages and stores the tab list that loadTabs reads; failures are
     * dropped by ignoreTabError, which leaves the old snapshot in place.
     */
    public void refreshTabs() {
        getApi(RxHttp.get(getBaseUrl() + customLablesUrl))
                .asResponse(TabEntity.class)
                .subscribe(new io.reactivex.functions.Consumer<TabEntity>() {
                    @Override
                    public void accept(TabEntity tabEntity) throws Exception {
                        onTabEntityLoaded(tabEntity);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        ignoreTabError(errorInfo);
                    }
                });
    }

    /**
     * type and searchKey go out as query parameters, and the reply is decoded as a list rather
     * than a single object.
     */
    public Disposable fetchLableList(String type, String searchKey, final ResultCallback2<List<IndexLableLetterBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + lableListUrl))
                .add("type", type)
                .add("searchKey", searchKey)
                .asResponseList(IndexLableLetterBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<List<IndexLableLetterBean>>() {
                    @Override
                    public void accept(List<IndexLableLetterBean> data) throws Exception {
                        callback.onSuccess(data);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * Same query shape as fetchLableList, but it goes to the news service's group endpoint and
     * hands back the raw String.
     */
    public Disposable fetchLableGroups(String type, String searchKey, final ResultCallback2<String> callback) {
        return getApi(RxHttp.get(getBaseUrl() + lableGroupListUrl))
                .add("type", type)
                .add("searchKey", searchKey)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        callback.onSuccess(data);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * Same query shape again, decoded as one OutSideIndexLableLetterBean that wraps the
     * letter-grouped labels.
     */
    public Disposable fetchLableLetters(String type, String searchKey, final ResultCallback2<OutSideIndexLableLetterBean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + lableLetterListUrl))
                .add("type", type)
                .add("searchKey", searchKey)
                .asResponse(OutSideIndexLableLetterBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<OutSideIndexLableLetterBean>() {
                    @Override
                    public void accept(OutSideIndexLableLetterBean letterBean) throws Exception {
                        callback.onSuccess(letterBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * 获取启动图并下载到本地
     */
    public void loadLaunchImages(final Context context) {
        // Fire-and-forget: there is no callback and no lifecycle binding. A failed request is
        // dropped and leaves any stored SP_LAUNCH_IMG_LIST as it was, while a null or empty list
        // from the server clears it in downloadLaunchImages.
        getApi(RxHttp.get(getBaseUrl() + bannerOpenUrl))
                .asResponseList(LaunchImg.class)
                .subscribe(new io.reactivex.functions.Consumer<List<LaunchImg>>() {
                    @Override
                    public void accept(List<LaunchImg> infoNewsList) throws Exception {
                        downloadLaunchImages(context, infoNewsList);

                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                    }
                });
    }

    public Disposable fetchComments(final String newId,
                             String orderField,
                             int pageNum,
                             int pageSize,
                             ResultCallback<CommentBean> c) {

        // microVideo=true is always sent alongside the paging fields. pageNum and pageSize are
        // passed through as given, and delivery uses the same hand-set schedulers as
        // publishComment.
        return getApi(RxHttp.get(getBaseUrl() + commentsUrl))
                .add("newsId", newId)
                .add("orderField", orderField)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("microVideo", true)
                .asResponse(CommentBean.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<CommentBean>() {
                    @Override
                    public void accept(CommentBean data) throws Exception {
                        c.onSuccess(data);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        c.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * No-op error sink for requestHotIndex, so a failed background prefetch leaves the hot
     * snapshot unchanged.
     */
    private static void ignoreError(ErrorInfo errorInfo) throws Exception {

    }

    /** 上传带水印文件 */
    public Disposable uploadWatermarkedFile(File file, String type, int isNeedWater, final HttpCallback<FileDataBean> callback) {
        // Goes to the separate upload host through getUpApi. The _tt query value is the current
        // time in milliseconds, so each upload URL differs from the one before. uid is read from
        // UserManager rather than taken from the caller.
        return getUpApi(RxHttp.postForm(getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", UserManager.getUserId())
                .add("type", type)
                .add("isNeedWater", 1)
                .asResponse(FileDataBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<FileDataBean>() {
                    @Override
                    public void accept(FileDataBean data) throws Exception {
                        callback.onSuccess(data);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    /** 文件上传 */
    public Disposable uploadFile(final File file,
                          final String type,
                          final int isNeedWater,
                          final ResultCallback2<FileDataBean> callback) {

        // Same multipart form and upload host as uploadWatermarkedFile, with isNeedWater sent
        // exactly as the caller passes it and no range check.
        return getUpApi(RxHttp.postForm(getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", UserManager.getUserId())
                .add("type", type)
                .add("isNeedWater", isNeedWater)
                .asResponse(FileDataBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<FileDataBean>() {
                    @Override
                    public void accept(FileDataBean data) throws Exception {
                        callback.onSuccess(data);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }


    /**
     * Adds the caller's params first and then the four filter fields. The same params map is
     * checked afterwards for pageNum to decide whether the result is cached.
     */
    private void requestHotList(String categoryId,
                                String mediaType,
                                String sportType,
                                String targetId,
                                final Map<String, String> params,
                                final ResultCallback2<InfoHotList> callback) {
        getApi(RxHttp.get(indexUrl))
                .addAll(params)
                .add("categoryId", categoryId)
                .add("mediaType", mediaType)
                .add("sportType", sportType)
                .add("targetId", targetId)
                .asResponse(InfoHotList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<InfoHotList>() {
                    @Override
                    public void accept(InfoHotList infoHotList) throws Exception {
                        onHotListLoaded(callback, params, infoHotList);


                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        handleHotListError(callback, errorInfo);
                    }
                });

    }

    /**
     * Delivers first and caches second, and caches only when params holds pageNum as exactly the
     * string "1". Page "2", "01" or a null map delivers without caching, so the hot snapshot only
     * ever holds a first page.
     */
    private void onHotListLoaded(ResultCallback2<InfoHotList> callback, Map<String, String> params, InfoHotList infoHotList) throws Exception {
        callback.onSuccess(infoHotList);
        if (params != null && "1".equals(params.get("pageNum"))) {
            cacheHotInfo(infoHotList);
        }

    }

    /**
     * Kept as a static helper so the anonymous error consumer holds no extra state.
     */
    private static void handleHotListError(ResultCallback2<InfoHotList> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Fetches the same endpoint as refreshTabs but only delivers the result. It neither stores the
     * tab list nor prefetches, so repeated cold starts keep going to the network until refreshTabs
     * has run.
     */
    private void requestTabs(final ResultCallback2<TabEntity> callback) {
        getApi(RxHttp.get(getBaseUrl() + customLablesUrl))
                .asResponse(TabEntity.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<TabEntity>() {
                    @Override
                    public void accept(TabEntity tabEntity) throws Exception {

                        callback.onSuccess(tabEntity);


                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        handleTabError(callback, errorInfo);
                    }
                });

    }

    private static void handleTabError(ResultCallback2<TabEntity> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }


    /**
     * Called through RxTaskRunner off the calling path. Serialization or write failures are
     * printed and swallowed here, so they never reach the task runner.
     */
    private Object saveHotCache(InfoHotList infoHotList) throws Exception {

        try {
            MmkvUtils.putString("info_hot_index", gson.toJson(infoHotList));
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;

    }

    /**
     * Discards the task result, because the cache write has no outcome anyone waits for.
     */
    private static void ignoreResult(Object object) {

    }

    /**
     * 将数据进行缓存
     */
    private void cacheHotInfo(InfoHotList infoHotList) {
        // A null list writes nothing, so the previous hot snapshot survives. The write itself is
        // handed to RxTaskRunner with saveHotCache as the task.
        try {
            if (infoHotList != null) {
                RxTaskRunner.run(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        return saveHotCache(infoHotList);
                    }
                }, new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        ignoreResult(result);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将数据进行缓存
     *
     * @param key 标签key
     */
    private void cacheNoHotInfo(final InfoNewsList infoNewsList, final String key) {
        // Serializes and writes on an io-scheduler thread under info_no_hot_index_ plus the tab
        // key. The Callable returns true because fromCallable must emit a non-null value, and
        // write errors are caught inside it before that.
        try {
            if (infoNewsList != null) {
                Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        try {
                            MmkvUtils.putString("info_no_hot_index_" + key, gson.toJson(infoNewsList));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将数据进行缓存
     *
     * @param key 标签key
     */
    private void cacheVideoInfo(final InfoNewsList infoNewsList, final String key) {
        // Mirrors cacheNoHotInfo but writes under info_video_index_ plus the key, which
        // loadVideoList reads.
        try {
            if (infoNewsList != null) {

                Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        try {
                            MmkvUtils.putString("info_video_index_" + key, gson.toJson(infoNewsList));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Puts the fixed filters first and then the caller's params, which carry paging. Caching is
     * decided afterwards from params and keyed by key.
     */
    private void requestNewsPage(String key, String categoryId, String sportType, String targetId, String mediaType, final Map<String, String> params, final ResultCallback2<InfoNewsList> callback) {
        getApi(RxHttp.get(newsPageUrl))
                .add("mediaType", mediaType)
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .add("targetId", targetId)
                .addAll(params)
                .asResponse(InfoNewsList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<InfoNewsList>() {
                    @Override
                    public void accept(InfoNewsList infoNewsList) throws Exception {
                        onNoHotPageLoaded(callback, params, key, infoNewsList);


                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        handleNoHotPageError(callback, errorInfo);
                    }
                });
    }

    /**
     * Caches under this tab's key only for pageNum "1", after the callback has already run, so
     * later pages never replace the stored first page.
     */
    private void onNoHotPageLoaded(ResultCallback2<InfoNewsList> callback, Map<String, String> params, String key, InfoNewsList infoNewsList) throws Exception {
        callback.onSuccess(infoNewsList);
        if (params != null && "1".equals(params.get("pageNum"))) {
            cacheNoHotInfo(infoNewsList, key);
        }

    }

    private static void handleNoHotPageError(ResultCallback2<InfoNewsList> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Background prefetch of the hot first page with pageNum 1 and pageSize 15 and no targetId.
     * The result goes straight to cacheHotInfo and replaces the snapshot loadHotList reads;
     * nothing is delivered to any caller.
     */
    @SuppressLint("CheckResult")
    private void requestHotIndex(String categoryId, String mediaType, String sportType) {
        getApi(RxHttp.get(getBaseUrl() + indexUrl))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .add("categoryId", categoryId)
                .add("mediaType", mediaType)
                .add("sportType", sportType)
                .asResponse(InfoHotList.class)
                .subscribe(new io.reactivex.functions.Consumer<InfoHotList>() {
                    @Override
                    public void accept(InfoHotList infoNewsList) throws Exception {
                        cacheHotInfo(infoNewsList);

                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        ignoreError(errorInfo);
                    }
                });
    }

    /**
     * No-op sink: a failed per-tab prefetch leaves that tab's snapshot unchanged.
     */
    private static void ignoreNewsError(ErrorInfo errorInfo) throws Exception {

    }

    /**
     * Prefetches one tab's first page with the same paging as requestHotIndex and writes it only
     * to the info_no_hot_index_ snapshot for key.
     */
    @SuppressLint("CheckResult")
    private void requestNewsFirstPage(final String key, String categoryId, String mediaType, String sportType) {
        getApi(RxHttp.get(getBaseUrl() + newsPageUrl))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .add("mediaType", mediaType)
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .asResponse(InfoNewsList.class)
                .subscribe(new io.reactivex.functions.Consumer<InfoNewsList>() {
                    @Override
                    public void accept(InfoNewsList infoNewsList) throws Exception {
                        onNoHotNewsLoaded(key, infoNewsList);

                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        ignoreNewsError(errorInfo);
                    }
                });


    }

    /**
     * Prefetch results are cached unconditionally, since the request itself is fixed to page 1.
     */
    private void onNoHotNewsLoaded(String key, InfoNewsList infoNewsList) throws Exception {
        cacheNoHotInfo(infoNewsList, key);
    }


    /**
     * mediaType is forced to "1" whatever the tab holds. The page is written under
     * info_video_index_ plus key for loadVideoList.
     */
    @SuppressLint("CheckResult")
    private void requestVideoFirstPage(final String key, String categoryId, String sportType) {
        getApi(RxHttp.get(getBaseUrl() + newsPageUrl))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .add("mediaType", "1")
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .asResponse(InfoNewsList.class)
                .subscribe(new io.reactivex.functions.Consumer<InfoNewsList>() {
                    @Override
                    public void accept(InfoNewsList infoNewsList) throws Exception {
                        onVideoListLoaded(key, infoNewsList);

                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        ignoreVideoError(errorInfo);
                    }
                });
    }

    /**
     * Like onNoHotNewsLoaded, this caches without checking pageNum because the request was fixed
     * to page 1.
     */
    private void onVideoListLoaded(String key, InfoNewsList infoNewsList) throws Exception {
        cacheVideoInfo(infoNewsList, key);
    }


    /**
     * No-op sink: a failed video prefetch leaves that tab's video snapshot unchanged.
     */
    private static void ignoreVideoError(ErrorInfo errorInfo) throws Exception {

    }

    /**
     * 预加载各标签的第一页数据并缓存
     */
    private void prefetchTabLables(TabEntity tabEntity) {
        // Trace with tabs A (lableType 2), B (lableType 1, mediaType "1") and C (lableType 3,
        // mediaType "0"). The first loop takes A's filters for a single requestHotIndex. The
        // second loop prefetches news pages for B and C, plus a video page for B, so B is stored
        // under both info_no_hot_index_B and info_video_index_B.
        if (tabEntity != null) {
            List<TabEntity.CustomLablesBean> labelList = tabEntity.getCustomLables();
            if (labelList != null && labelList.size() != 0) {
                // If no tab has lableType 2, these empty strings stay and requestHotIndex still
                // runs with blank filters.
                String categoryId = "";
                String mediaType = "";
                String sportType = "";
                for (TabEntity.CustomLablesBean bean : labelList) {
                    if (bean.getLableType() == 2) {
                        categoryId = bean.getCategoryId();
                        mediaType = bean.getMediaType();
                        sportType = bean.getSportType();
                        // Only the first lableType-2 tab supplies the hot filters; later ones are
                        // ignored.
                        break;
                    }
                }
                requestHotIndex(categoryId, mediaType, sportType);
            }
            // A null or empty tab list stops here, so neither the hot prefetch nor any per-tab
            // prefetch is sent.
            if (labelList == null || labelList.size() == 0) {
                return;
            }
            for (TabEntity.CustomLablesBean bean : labelList) {
                // lableType-2 tabs are fed by the hot index above instead of a per-tab news page.
                if (bean.getLableType() != 2) {
                    requestNewsFirstPage(bean.getId(), bean.getCategoryId(), bean.getMediaType(), bean.getSportType());
                }
                // This check ignores lableType, so a lableType-2 tab with mediaType "1" still gets
                // a video prefetch.
                if ("1".equals(bean.getMediaType())) {
                    requestVideoFirstPage(bean.getId(), bean.getCategoryId(), bean.getSportType());
                }
            }
        }
    }

    /**
     * Same pageNum "1" rule as onNoHotPageLoaded, but written to the video snapshot for key.
     */
    private void onVideoPageLoaded(ResultCallback2<InfoNewsList> callback, Map<String, String> params, String key, InfoNewsList infoNewsList) throws Exception {
        callback.onSuccess(infoNewsList);
        if (params != null && "1".equals(params.get("pageNum"))) {
            cacheVideoInfo(infoNewsList, key);
        }

    }

    private static void handleVideoPageError(ResultCallback2<InfoNewsList> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Sends the same query shape and endpoint as requestNewsPage. The only difference is which
     * snapshot a first page is written to.
     */
    private void requestVideoPage(String key, String categoryId, String sportType, String targetId, String mediaType, final Map<String, String> params, final ResultCallback2<InfoNewsList> callback) {
        getApi(RxHttp.get(newsPageUrl))
                .add("mediaType", mediaType)
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .add("targetId", targetId)
                .addAll(params)
                .asResponse(InfoNewsList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<InfoNewsList>() {
                    @Override
                    public void accept(InfoNewsList infoNewsList) throws Exception {
                        onVideoPageLoaded(callback, params, key, infoNewsList);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        handleVideoPageError(callback, errorInfo);
                    }
                });
    }

    /**
     * Prefetch requests are started before the tab list is written. A failed write is printed and
     * swallowed, so loadTabs then keeps reading the older snapshot or none.
     */
    private void onTabEntityLoaded(TabEntity tabEntity) throws Exception {
        prefetchTabLables(tabEntity);
        try {
            MmkvUtils.putString("main_info_home_tab_index", gson.toJson(tabEntity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No-op sink: a failed background tab refresh keeps the stored tab list.
     */
    private static void ignoreTabError(ErrorInfo errorInfo) throws Exception {

    }

    /**
     * Each entry without an imageUrl is collected at once. Each entry that reaches the download
     * step is collected when its download finishes or fails. The list is stored only when
     * tempImgList has grown to the server list's size.
     */
    @SuppressLint("CheckResult")
    private void downloadLaunchImages(final Context context, List<LaunchImg> infoNewsList) {

        try {
            if (infoNewsList == null || infoNewsList.isEmpty()) {
                // 没有数据时清除缓存
                MmkvUtils.remove("SP_LAUNCH_IMG_LIST");
                return;
            }

            final List<LaunchImg> tempImgList = new ArrayList<>();

            for (final LaunchImg launchImg : infoNewsList) {

                if (TextUtils.isEmpty(launchImg.getImageUrl())) {
                    tempImgList.add(launchImg);
                    continue;
                }

                String picurl = launchImg.getImageUrl();
                // The file name is the text after the last slash with any query removed: for
                // .../b/pic.jpg?x=1, fileName is first pic.jpg?x=1, and splitting on the
                // regex-escaped "?" leaves pic.jpg.
                int index = picurl.lastIndexOf("/");
                if (index < 0) continue;
                String fileName = picurl.substring(index + 1);
                String fileNames[] = fileName.split("\\?");
                // String.split drops trailing empty strings, so a name that is only "?" splits
                // into zero parts, and this guard skips that entry.
                if (fileNames.length <= 0) continue;
                fileName = fileNames[0];

                // getImageDir returns "" for a null context, which turns cachePath into the
                // relative "img/".
                String cachePath = getImageDir(context) + "img/";
                File dir = new File(cachePath);
                // The mkdirs result is not checked; a failed download is still collected through
                // the error consumer below.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                final String finalPicUrl = picurl;
                // Downloads run at the same time without lifecycle binding and can finish in any
                // order. asDownload emits the saved file path, which becomes s below.
                RxHttp.get(finalPicUrl)
                        .asDownload(cachePath + fileName)
                        .subscribe(new io.reactivex.functions.Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // The extension runs from the last dot, dot included:
                                // "/x/img/pic.PNG" gives ".PNG", which matches ".png" ignoring
                                // case, so fileType becomes 1. A path with no dot keeps ext "" and
                                // fileType is not set.
                                int index = s.lastIndexOf(".");
                                String ext = "";
                                if (index >= 0) {
                                    ext = s.substring(index);
                                }
                                if (".jpg".equalsIgnoreCase(ext) ||
                                        ".jpeg".equalsIgnoreCase(ext) ||
                                        ".png".equalsIgnoreCase(ext) ||
                                        ".bmp".equalsIgnoreCase(ext)) {
                                    launchImg.setFileType(1);
                                } else if (".mp4".equalsIgnoreCase(ext) ||
                                        ".avi".equalsIgnoreCase(ext) ||
                                        ".wav".equalsIgnoreCase(ext) ||
                                        ".mpg".equalsIgnoreCase(ext)) {
                                    // The listed video and audio extensions mark the entry as
                                    // fileType 2; any other extension leaves fileType untouched.
                                    launchImg.setFileType(2);
                                }

                                // 判断下载的资源是否合法
                                if (isValidImage(s)) {
                                    // localPath is set only when BitmapFactory can read the file's
                                    // bounds. A file it cannot read, such as a video, keeps
                                    // whatever localPath it had.
                                    launchImg.setLocalPath(s);
                                }
                                collectLaunchImg(tempImgList, infoNewsList, launchImg);
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void onError(ErrorInfo errorInfo) throws Exception {
                                // A failed download is still collected, without a localPath, so it
                                // counts toward the size check that triggers storage.
                                collectLaunchImg(tempImgList, infoNewsList, launchImg);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once for each finished entry. Only the call that brings the count up to the server
     * list's size sorts and stores; with 3 entries, the first two calls just add.
     */
    private void collectLaunchImg(List<LaunchImg> tempImgList, List<LaunchImg> infoNewsList, LaunchImg launchImg) {
        tempImgList.add(launchImg);
        if (tempImgList.size() != infoNewsList.size()) {
            return;
        }
        // Ascending by getSort, using the sign of the difference: sorts 5 and 2 give 3, which is
        // above 0, so the entry with sort 2 comes first.
        Collections.sort(tempImgList, (o1, o2) ->
        {
            if (o1.getSort() - o2.getSort() < 0) {
                return -1;
            } else if (o1.getSort() - o2.getSort() > 0) {
                return 1;
            } else {
                return 0;
            }
        });
        String launchImgJson = gson.toJson(tempImgList);
        // The old list is removed before the new JSON is written, so no stale value is left if the
        // put fails.
        MmkvUtils.remove("SP_LAUNCH_IMG_LIST");
        MmkvUtils.putString("SP_LAUNCH_IMG_LIST", launchImgJson);
    }

    /**
     * inJustDecodeBounds makes BitmapFactory read only the header without allocating pixels.
     * outWidth stays -1 when the file is missing or cannot be decoded as an image.
     */
    private boolean isValidImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the app's private files directory with a trailing separator, so "files" becomes
     * "files/" and callers can append "img/" directly. A null context gives "".
     */
    private static String getImageDir(Context context) {
        if (context == null) return "";
        String filesDir = context.getFilesDir().getAbsolutePath();
        String separator = File.separator;
        if (!filesDir.endsWith(separator)) {
            filesDir += separator;
        }
        return filesDir;
    }

}
