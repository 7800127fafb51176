/*
 * Wraps the community post endpoints in RxHttp requests and hands the results to callbacks,
 * keeping the first page of the hot list and the recommend feed as Gson JSON in MMKV. Each URL is
 * the service host plus a path, and getBaseUrl() is prefixed again when a request is built. Most
 * calls go through RxLife.asOnMain with the callback's owner, so results arrive on the main thread
 * and stop with the owner. uploadTags, fetchSupportId and judgeUserFreeze instead set io and main
 * schedulers and return the Disposable for the caller to manage. The prefetch methods fill the
 * cache, and the cached loaders read it before any network call.
 */
package app.community;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.network.ApiHelper;
import network.ServerConfig;
import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.data.bean.Vote;
import com.lorleno.sports.common.data.bean.VoteItem;
import com.lorleno.sports.common.data.bean.VoteResult;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.bean.UpPartBean;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockBean;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockData;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockPop;
import com.lorleno.sports.qmty1.ui.community.data.CommunityNew;
import com.lorleno.sports.qmty1.ui.community.data.CommunityPostBean;
import com.lorleno.sports.qmty1.ui.community.data.CommunityRecommendBean;
import com.rxjava.rxlife.RxLife;

import callback.HttpCallback;
import callback.ResultCallback;
import callback.ResultCallback2;

import app.core.prefs.MmkvUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * 社区帖子相关Api
 */
public class CommunityApi extends ApiHelper {
    /**
     * Each path is joined to ServerConfig.serviceHost here and to getBaseUrl() at request time.
     */
    private static final String RECOMMEND_URL = ServerConfig.serviceHost + "-news/app/post/index";
    private static final String HOT_LIST_URL = ServerConfig.serviceHost + "-news/app/post/index/list/v2";
    private static final String FOLLOW_URL = ServerConfig.serviceHost + "-news/app/post/getFollowContent";
    /**
     * Ends with a slash because likePost appends the post id as the last path segment.
     */
    private static final String LIKE_URL = ServerConfig.serviceHost + "-news/app/post/like/";
    private static final String POST_URL = ServerConfig.serviceHost + "-news/app/post/posting";
    private static final String POST_V2_URL = ServerConfig.serviceHost + "-news/app/post/posting/v2";
    private static final String FREEZE_STATUS_URL = ServerConfig.serviceHost + "-news/app/post/freezeStatus";
    private static final String VOTE_URL = ServerConfig.serviceHost + "-news/app/post/vote";
    private static final String BANNED_LIST_URL = ServerConfig.serviceHost + "-news/v1/app/banned/list";
    private static final String BANNED_POPUP_URL = ServerConfig.serviceHost + "-news/v1/app/banned/popup";
    private static final String BANNED_URL = ServerConfig.serviceHost + "-news/v1/app/banned";
    /**
     * deletePost adds "/" and the post id itself, so this constant has no trailing slash.
     */
    private static final String DELETE_URL = ServerConfig.serviceHost + "-news/app/v1/post/delete";

    /**
     * Built from ServerConfig.supportType when the object is created; used by fetchSupportId,
     * uploadFilePart and uploadTags.
     */
    private String idUrl = ServerConfig.serviceHost + "-support/Get" + ServerConfig.supportType + "Id";
    private String partUrl = ServerConfig.serviceHost + "-support/" + ServerConfig.supportType + "Part";
    private String partEndUrl = ServerConfig.serviceHost + "-support/" + ServerConfig.supportType + "PartEnd";

    /**
     * Shared for writing and reading both cache entries.
     */
    private Gson gson = new Gson();


    /**
     * Null data is skipped so the stored page is never overwritten with "null"; serialization or
     * storage errors are printed and not passed on.
     */
    private void cacheHotList(CommunityPostBean data) {
        if (data != null) {
            try {
                MmkvUtils.putString("community_hot_list", gson.toJson(data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same rules as cacheHotList, under the community_recommend key.
     */
    private void cacheRecommend(CommunityRecommendBean data) {
        if (data != null) {
            try {
                MmkvUtils.putString("community_recommend", gson.toJson(data));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Posts the tag list and the file id, keyed by ServerConfig.paramKey, to partEndUrl; nothing
     * here ties the subscription to a lifecycle, so the caller must dispose it.
     */
    public Disposable uploadTags(List<String> tags, String fileId, ResultCallback<String> callback) {

        return getApi(RxHttp.postForm(getBaseUrl() + partEndUrl))
                .add("tags", tags)
                .add(ServerConfig.paramKey, fileId)
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> onTagsError(callback, e));
    }

    /**
     * The named error handlers in this class share this shape: unwrap ErrorInfo and pass its code
     * and message to the callback.
     */
    private static void onTagsError(ResultCallback callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Fire-and-forget: the Disposable is dropped, hence the lint suppression, and failures are
     * ignored.
     */
    @SuppressLint("CheckResult")
    public void prefetchHotList() {
        // Fixed to page 1 with 15 items, matching the first page that loadHotList caches.
        getApi(RxHttp.get(getBaseUrl() + HOT_LIST_URL))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .asResponse(CommunityPostBean.class)
                .subscribe(data -> {
                    cacheHotList(data);
                }, (ErrorConsumer) e -> {

                });
    }

    /**
     * params may be null; when present they are added as query parameters as given.
     */
    public void loadHotList(Map<String, String> params, ResultCallback2<CommunityPostBean> callback) {
        getApi(RxHttp.get(getBaseUrl() + HOT_LIST_URL))
                .addAll(params)
                .asResponse(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<CommunityPostBean>() {
                    @Override
                    public void accept(CommunityPostBean data) throws Exception {
                        // The callback runs before caching, so the caller sees the data first.
                        callback.onSuccess(data);
                        if (params != null) {
                            String pageNum = params.get("pageNum");
                            // Only the first page is cached: pageNum "1" replaces the stored list,
                            // while "2" or a missing pageNum leaves it untouched.
                            if (pageNum != null && "1".equals(pageNum)) {
                                cacheHotList(data);
                            }
                        }
                    }
                }, (ErrorConsumer) e -> onHotListError(callback, e));
    }

    private static void onHotListError(ResultCallback2<CommunityPostBean> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * With cache true and a stored entry, the callback gets the cached feed and no request is
     * made; an empty entry or a parse failure falls through to the network, and cache false goes
     * straight to it.
     */
    public void loadRecommend(boolean cache, ResultCallback2<CommunityRecommendBean> callback) {
        if (cache) {
            String list = MmkvUtils.getString("community_recommend");
            if (!TextUtils.isEmpty(list)) {
                try {
                    callback.onSuccess(gson.fromJson(list,CommunityRecommendBean.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        loadRecommendFromNet(callback);
    }

    /**
     * Same pattern as prefetchHotList, filling the community_recommend entry.
     */
    @SuppressLint("CheckResult")
    public void prefetchRecommend() {
        getApi(RxHttp.get(getBaseUrl() + RECOMMEND_URL))
                .asResponse(CommunityRecommendBean.class)
                .subscribe(data -> {
                    cacheRecommend(data);
                }, (ErrorConsumer) e -> {
                });
    }

    private void loadRecommendFromNet(ResultCallback2<CommunityRecommendBean> callback) {
        getApi(RxHttp.get(getBaseUrl() + RECOMMEND_URL))
                .asResponse(CommunityRecommendBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> onRecommendSuccess(callback, data), (ErrorConsumer) e -> onRecommendError(callback, e));
    }

    private static void onRecommendError(ResultCallback2<CommunityRecommendBean> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Each successful network load replaces the cached recommend feed after the callback has run.
     */
    private void onRecommendSuccess(ResultCallback2<CommunityRecommendBean> callback, CommunityRecommendBean data) throws Exception {
        callback.onSuccess(data);
        cacheRecommend(data);
    }

    /**
     * This feed is not cached; the params map is sent as query parameters.
     */
    public void loadFollowContent(Map<String, String> params,
                                  ResultCallback2<CommunityPostBean> callback) {
        getApi(RxHttp.get(getBaseUrl() + FOLLOW_URL))
                .addAll(params)
                .asResponse(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) e -> onFollowError(callback, e));
    }

    private static void onFollowError(ResultCallback2<CommunityPostBean> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Mirrors loadRecommend for the hot list; a cache hit serves whatever page was stored, which
     * only a first-page load or prefetchHotList writes.
     */
    public void loadHotListCached(boolean cache, Map<String, String> params, ResultCallback2<CommunityPostBean> callback) {
        if (cache) {
            String list = MmkvUtils.getString("community_hot_list");
            if (!TextUtils.isEmpty(list)) {
                try {
                    callback.onSuccess(gson.fromJson(list,CommunityPostBean.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        loadHotList(params, callback);
    }

    /**
     * Sends the argument as the "suffix" form field to idUrl and delivers the returned string.
     */
    public Disposable fetchSupportId(String obstruct, ResultCallback<String> callback) {
        return getApi(RxHttp.postForm(getBaseUrl() + idUrl))
                .add("suffix", obstruct)
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> onGetIdError(callback, e));
    }

    private static void onGetIdError(ResultCallback callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Form post with no fields; the Boolean carried in the response goes to the callback.
     */
    public Disposable judgeUserFreeze(ResultCallback<Boolean> callback) {
        return getApi(RxHttp.postForm(getBaseUrl() + FREEZE_STATUS_URL))
                .asResponse(Boolean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> onFreezeError(callback, e));
    }

    private static void onFreezeError(ResultCallback callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * The body is read as a raw string rather than unwrapped as a response envelope, so the
     * callback gets the whole reply text.
     */
    public Disposable likePost(String postId, HttpCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + LIKE_URL + postId))
                .asString()
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) e -> onLikeError(callback, e));
    }

    private static void onLikeError(HttpCallback<String> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    public Disposable publishPost(CommunityNew data, Vote vote, HttpCallback<CommunityPost> callback) {
        // Posts to the v2 endpoint, while replyPost uses the older one.
        RxHttp rxHttp = getApi(RxHttp.postJson(getBaseUrl() + POST_V2_URL))
                .add("content", data.content)
                .add("imgUrl", data.imgUrl)
                .add("postImgLists", data.postImgLists)
                .add("userId", data.userId)
                .add("videoUrl", data.videoUrl);
        // Zero or negative ids are left out of the body; for example replyId 0 sends a top-level
        // post.
        if (data.replyId > 0) {
            rxHttp.add("replyId", data.replyId);
        }
        if (data.circleId > 0) {
            rxHttp.add("circleId", data.circleId);
        }

        // A vote adds its end date through NumberUtils.safeValue, its title and a JSON array of
        // option texts in list order; getOptionList must not be null for the loop.
        if (vote != null) {
            rxHttp.add("endDate", NumberUtils.safeValue(vote.getEndDate()));
            rxHttp.add("voteTitle", vote.getVoteTitle());
            JSONArray array = new JSONArray();
            for (VoteItem item : vote.getOptionList()) {
                array.put(item.getVoteOption());
            }
            rxHttp.add("voteOptionList", array);
        }

        return rxHttp.asResponse(CommunityPost.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> onPostSuccess(callback, data, result), (ErrorConsumer) e -> onPostError(callback, e));
    }

    /**
     * The event is posted only when replyId <= 0, and only after the callback has run.
     */
    private static void onPostSuccess(HttpCallback<CommunityPost> callback, CommunityNew newPost, CommunityPost result) throws Exception {
        callback.onSuccess(result);
        if (newPost.replyId <= 0) {
            LiveEventBus.get("key_author_replay_tie")
                    .post(result);
        }
    }

    private static void onPostError(HttpCallback<CommunityPost> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Unlike publishPost, replyId and type "1" are always sent, and no vote or circle fields are
     * added.
     */
    public Disposable replyPost(CommunityNew post, ResultCallback2<CommunityPost> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + POST_URL))
                .add("content", post.content)
                .add("imgUrl", post.imgUrl)
                .add("postImgLists", post.postImgLists)
                .add("userId", post.userId)
                .add("videoUrl", post.videoUrl)
                .add("replyId", post.replyId)
                .add("type", "1")
                .asResponse(CommunityPost.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> onReplySuccess(callback, data), (ErrorConsumer) e -> onReplyError(callback, e));

    }


    private static void onReplySuccess(ResultCallback2<CommunityPost> callback, CommunityPost data) throws Exception {
        callback.onSuccess(data);
    }

    private static void onReplyError(ResultCallback2<CommunityPost> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    public Disposable votePost(String userId, String voteId, String voteOptionId, HttpCallback<VoteResult> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + VOTE_URL))
                .add("userId", NumberUtils.safeValue(userId))
                .add("voteId", NumberUtils.safeValue(voteId))
                .add("voteOptionId", NumberUtils.safeValue(voteOptionId))
                .asClass(String.class)
                .map(json-> {
                    // The reply is parsed by hand instead of as a response envelope, so a server
                    // error code reaches onSuccess inside the result and callers must check the
                    // code themselves.
                    VoteResult result = new VoteResult();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.optInt("code");
                        String msg = jsonObject.optString("msg");

                        // A missing "data" key gives an empty string, which leaves the vote unset.
                        String date = jsonObject.optString("data");
                        result.setCode(code);
                        result.setMsg(msg);
                        if (!TextUtils.isEmpty(date)) {
                            result.setDate(new Gson().fromJson(date,Vote.class));
                        }
                    } catch (Exception e) {
                        // Malformed JSON is printed, and the result is still delivered with
                        // whatever fields were set before the failure.
                        e.printStackTrace();
                    }
                    return result;
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (ErrorConsumer) e -> onVoteError(callback, e));
    }

    private static void onVoteError(HttpCallback<VoteResult> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Paging values are sent as strings exactly as passed.
     */
    public Disposable loadBlockList(String userId, String pageNum, String pageSize, ResultCallback2<CommunityBlockData> callback) {
        return getApi(RxHttp.get(getBaseUrl() + BANNED_LIST_URL))
                .add("userId", userId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(CommunityBlockData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (ErrorConsumer) e -> onBlockListError(callback, e));
    }

    private static void onBlockListError(ResultCallback2<CommunityBlockData> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }


    public Disposable banUser(CommunityBlockBean bean, HttpCallback<String> callback) {
        // The text "永久" is sent as 2147483647 (Integer.MAX_VALUE) and any other value passes
        // through; getDayNum must be non-null because equals is called on it.
        String dayNum = bean.getDayNum().equals("永久") ? "2147483647" : bean.getDayNum();
        return getApi(RxHttp.postJson(getBaseUrl() + BANNED_URL))
                .add("bannedType", bean.getBannedType())
                .add("dayNum", dayNum)
                .add("userId", bean.getUserId())
                .asClass(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (ErrorConsumer) e -> onBannedError(callback, e));
    }

    private static void onBannedError(HttpCallback<String> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    public Disposable deletePost(String postId, String deletedReason, String deletedType, HttpCallback<String> callback) {
        // A null postId becomes an empty segment, so the request goes to the delete path ending in
        // "/".
        return getApi(RxHttp.postJson(getBaseUrl() + DELETE_URL + "/" + (postId == null ? "" : postId)))
                .add("deletedReason", deletedReason)
                .add("deletedType", deletedType)
                .asClass(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> onDeleteSuccess(callback,result), (ErrorConsumer) e -> onDeleteError(callback, e));
    }

    private static void onDeleteSuccess(HttpCallback<String> callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void onDeleteError(HttpCallback<String> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    public Disposable loadBlockPop(String userId, HttpCallback<CommunityBlockPop> callback) {
        return getApi(RxHttp.get(getBaseUrl() + BANNED_POPUP_URL))
                .add("userId", userId)
                .asResponse(CommunityBlockPop.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (ErrorConsumer) e -> onBlockPopError(callback, e));
    }

    private static void onBlockPopError(HttpCallback<CommunityBlockPop> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Returns an unsubscribed Observable with io and main schedulers set, so nothing is sent until
     * the caller subscribes; it uses getUpApi rather than getApi.
     */
    public Observable<UpPartBean> uploadFilePart(File file, long len, String md5, int partNumber, String fileId) {
        // Appends the current time in milliseconds as the _tt query value, e.g. "?_tt=1234567".
        return getUpApi(RxHttp.postForm(getBaseUrl() + partUrl + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("len", len)
                .add("md5", "")
                .add("partNumber", partNumber)
                .add(ServerConfig.paramKey, fileId)
                .asResponse(UpPartBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
