/*
 * Wraps the app's live-room, gift, chat, match, notification and activity endpoints behind one API
 * object built on rxhttp and RxJava. Most methods build a request through the inherited getApi or
 * getUpApi, or through addCommonHeaders, add query, form or JSON parameters, parse the body into
 * an entity and then either return the Observable or subscribe and route the result to the
 * listener's onSuccess or onFailed. Several methods share static state: sportType is written from
 * room basic info and read by the gift requests, LeagueUtils.userResources is filled by
 * fetchUserResources and read by markAppointedMatches, and the gift list is cached in MMKV.
 */
package app.live.api;

import app.network.AppConfig;
import app.network.ApiHelper;
import app.network.ErrorConsumer;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.anchor.AnchorHotInfo;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.baselib.data.Gift;
import com.lorleno.sports.baselib.data.RegisterMoneyActivities;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.UserWealth;
import com.lorleno.sports.baselib.data.live.ChatUserInfo;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.data.live.GiftPointLive;
import com.lorleno.sports.baselib.data.live.GiftPointMatch;
import com.lorleno.sports.baselib.data.live.HornBean;
import com.lorleno.sports.baselib.data.live.NoticeBean;
import com.lorleno.sports.baselib.data.live.data.AnchorContribution;
import com.lorleno.sports.baselib.data.live.data.LiveAboutVideo;
import com.lorleno.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.lorleno.sports.baselib.data.live.data.anchor.data.AnchorVipSeatList;
import com.lorleno.sports.baselib.data.live.data.anchor.data.MatchAppointment;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import com.lorleno.sports.baselib.data.live.data.entity.Anchor;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorDetailEntity;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorGroup;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotNum;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorPublish;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorResponse;
import com.lorleno.sports.baselib.data.live.data.entity.AttentionEntity;
import com.lorleno.sports.baselib.data.live.data.entity.Audience;
import com.lorleno.sports.baselib.data.live.data.entity.BtingInfo;
import com.lorleno.sports.baselib.data.live.data.entity.BtingRequest;
import com.lorleno.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.lorleno.sports.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.lorleno.sports.baselib.data.live.data.entity.LiveAd;
import com.lorleno.sports.baselib.data.live.data.entity.LiveDetailBasicEntity;
import com.lorleno.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.lorleno.sports.baselib.data.live.data.entity.LiveDetailRecommendEntity;
import com.lorleno.sports.baselib.data.live.data.entity.LiveDetailRoomEntity;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearch;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.lorleno.sports.baselib.data.live.data.entity.LuckyBox;
import com.lorleno.sports.baselib.data.live.data.entity.LuckyBoxGroup;
import com.lorleno.sports.baselib.data.live.data.entity.LuckyPkg;
import com.lorleno.sports.baselib.data.live.data.entity.NextNoticeMatch;
import com.lorleno.sports.baselib.data.live.data.entity.NotificationCount;
import com.lorleno.sports.baselib.data.live.data.entity.NotificationEntity;
import com.lorleno.sports.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.lorleno.sports.baselib.data.live.data.entity.UserResources;
import com.lorleno.sports.baselib.data.live.data.entity.VipConfig;
import com.lorleno.sports.baselib.data.live.data.itemdata.HornData;
import com.lorleno.sports.baselib.data.live.data.itemdata.LoginGift;
import com.lorleno.sports.baselib.data.live.data.response.HotMatchResponse;
import com.lorleno.sports.baselib.data.match.BarrageList;
import com.lorleno.sports.baselib.data.match.ChatTxtColor;
import com.lorleno.sports.baselib.utils.EmulatorUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty.data.ExchangeLimit;
import com.lorleno.sports.user.data.FileDataBean;
import com.lorleno.sports.qmty.data.MatchIndex;
import com.lorleno.sports.qmty.data.MatchItemBean;
import com.lorleno.sports.qmty1.data.ChatRoomIdentity;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.rxjava.rxlife.RxLife;

import callback.HttpCallback;
import callback.ResultCallback;
import callback.ResultCallback2;

import router.ArouterHelper;

import app.core.prefs.JsonUtils2;
import app.core.prefs.Logger;
import app.core.prefs.MmkvUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import match.LeagueUtils;
import match.MatchFocusUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import search.SearchNewsFilter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import livelist.LiveListHelper;

import info.MultiItemType;

import paging.PageList;

/**
 * The class-level suppression covers the calls whose returned Disposable is dropped, for example
 * in getInteractiveAd, getLuckyPackets, recallChatMessage and the notification methods.
 */
@SuppressLint("CheckResult")
public class LiveApi extends ApiHelper {
    /**
     * These two constants come before the static block and do not use apiPrefix. MATCH_DETAIL_URL
     * is passed to RxHttp.get as it stands, with no base URL put in front.
     */
    private final static String BANNER_POSITION_URL = AppConfig.SERVICE_PREFIX + "-news/banner/find/position";
    public static final String MATCH_DETAIL_URL = AppConfig.SERVICE_PREFIX + "-score/score/match/detail/lite";
    /**
     * Declared without an initializer and assigned in the static block below. Java runs static
     * initializers in textual order, so that block must stay above every constant that
     * concatenates apiPrefix. A constant read before the block runs would hold the text "null" at
     * its start, because string concatenation turns a null reference into "null".
     */
    private static String apiPrefix;

    /**
     * Mutable and shared by every instance. It is overwritten by storeLiveType each time a room
     * basic-info response parses. loadGiftsForMatch and fetchGifts read it as sportId and reset
     * values above 100 to 7 before sending. The gift list therefore depends on which room detail
     * loaded last.
     */
    public static int sportType = 1;

    static {
        apiPrefix = "";
    }

    /**
     * Relative paths such as this one are joined at call time to getLiveBaseUrl() or getBaseUrl().
     * The ones that start with AppConfig.SERVICE_PREFIX are used with getBaseUrl().
     */
    private static final String LIVE_RECOMMEND_URL = apiPrefix + "/v2.0/live/recommend/list";
    private final static String ATTENTIONS_URL = apiPrefix + "/attentions/v2.0/list";
    private final static String ANCHOR_DETAIL_URL = apiPrefix + "/v1/anchors/anchorDetail";
    private final static String ANCHOR_DETAIL_BY_ID_URL = apiPrefix + "/v1/anchors/anchorDetailById";
    private final static String ANCHOR_LIST_URL = apiPrefix + "/v1/anchors/anchorList";
    private final static String HORN_PAGE_URL = apiPrefix + "/horn/my/page";
    private final static String REGISTER_RECEIVE_URL = AppConfig.SERVICE_PREFIX + "-usercenter/activity/reg/receive";
    private final static String REGISTER_RULE_URL = AppConfig.SERVICE_PREFIX + "-usercenter/activity/reg/rule";
    public final static String ANCHOR_TYPE_LIST_URL = apiPrefix + "/anonymous/v1/anchor/all/type/list";
    public final static String LIVE_MULTI_GROUP_URL = apiPrefix + "/v2.0/live/multi/group";
    public final static String INDEX_BANNER_URL = apiPrefix + "/anonymous/v1/index/banner";
    public final static String RANDOM_ANCHOR_URL = apiPrefix + "/v1/find/random/anchor";
    public final static String APP_LIVE_LIST_URL = apiPrefix + "/anonymous/v6/app/live/list";
    public final static String ROOKIE_LIVE_LIST_URL = apiPrefix + "/anonymous/v5/app/live/list/rookie";
    public final static String CHAT_BY_CHANNEL_URL = apiPrefix + "/anonymous/getAnchorChatByChannel";
    public final static String HOT_ANCHOR_LIST_URL = apiPrefix + "/anonymous/v1/anchor/hot/list";
    public final static String ADD_BROWN_URL = apiPrefix + "/v1/rooms/addBrown";
    public final static String ANCHOR_MATCH_LIST_URL = apiPrefix + "/anonymous/v3/Anchor/match/List";
    public final static String LIVE_LIST_URL = apiPrefix + "/anonymous/v3/live/list";
    public final static String MATCH_POOL_URL = apiPrefix + "/anonymous/v1/find/match/pool";
    public final static String NEW_APP_LIVE_LIST_URL = apiPrefix + "/anonymous/new/app/live/list";
    public final static String MATCH_DATA_URL = apiPrefix + "/anonymous/v1/match/data";
    private static final String ANCHOR_RECORD_URL = apiPrefix + "/anonymous/v3/anchor/record";
    public final static String BARRAGE_CREATE_URL = apiPrefix + "/v2.0/barrage/create";
    public final static String GIFT_LIST_URL = apiPrefix + "/v1/gift/getGiftList";
    public final static String PACKAGE_LIST_URL = apiPrefix + "/v1/package/list";
    public final static String GET_BLOCK_URL = apiPrefix + "/v2.0/chat/getBlock";
    public static final String USER_INFO_URL = AppConfig.SERVICE_PREFIX + "-usercenter/v1/user/info/{userId}";
    private static final String DAY_RANK_URL = apiPrefix + "/anonymous/day/rank";
    private static final String WEEK_RANK_URL = apiPrefix + "/anonymous/week/rank";

    private static final String ONLINE_AMOUNT_URL = apiPrefix + "/v1/room/online/amount";
    private static final String WATCH_URL = apiPrefix + "/v1/user/watch";

    //帖子发布
    private static final String POST_PUBLISH_URL = AppConfig.SERVICE_PREFIX + "-news/app/post/posting";
    //评论接口
    private static final String COMMENT_URL = AppConfig.SERVICE_PREFIX + "-news/app/prophecy/inspection/comment";

    /*关注*/
    private static final String POST_ATTENTION_URL = AppConfig.SERVICE_PREFIX + "-news/app/post/attention/%s";
    private static final String POST_CANCEL_ATTENTION_URL = AppConfig.SERVICE_PREFIX + "-news/app/post/attention/%s/cancel";
    /**
     * These product paths are built from AppConfig segments rather than from apiPrefix.
     */
    private final static String ROOM_MATCH_URL = "/live-product/get/room/match/" + AppConfig.PRODUCT_PATH;
    private final static String RECENTLY_ENDED_URL = "/live-product/get/recently/ended/" + AppConfig.PRODUCT_PATH;
    private final static String USER_QZ_URL = "/live-product/get/" + AppConfig.PRODUCT_PATH + "/" + AppConfig.BTING_PATH + "/" + "user/qz";
    private static final String LIVE_PRODUCT_URL = "/live-product/" + AppConfig.PRODUCT_PATH + "/" + AppConfig.BTING_PATH;
    private static final String ROOM_MATCH_LIST_URL = apiPrefix + "/v1/rooms/getRoomMatchList";

    // 用户资源信息
    private final static String USER_RESOURCES_URL = AppConfig.SERVICE_PREFIX + "-usercenter/user/resources";

    // 我的等级
    private final static String WEALTH_LEVEL_URL = apiPrefix + AppConfig.SERVICE_PREFIX + "-usercenter/v1/wealth/level";
    // 主播贡献值
    private static final String ANCHOR_CONTRIBUTION_URL = apiPrefix + "/2.0/gift/queryAnchorContribution";

    public final static String ADD_BLOCK_URL = apiPrefix + "/v3.0/chat/addBlock";

    //个人资料卡
    public final static String CHAT_POPUP_URL = apiPrefix + "/v3.0/chat/chatPopup";
    public final static String BOX_LIST_URL = apiPrefix + "/v1/box/list";
    public final static String BOX_OPEN_URL = apiPrefix + "/v1/box/open";
    public final static String BOX_ONLINE_URL = apiPrefix + "/v1/box/live/online";
    public final static String APPLY_RESULT_URL = apiPrefix + "/v1/apply/result";
    public final static String NOTICE_URL = apiPrefix + AppConfig.SERVICE_PREFIX + "-support/cms/config/system/notice";
    public final static String SYSTEM_COLOR_URL = apiPrefix + AppConfig.SERVICE_PREFIX + "-support/cms/config/page/system/color";
    public final static String APPOINTMENT_ADD_URL = AppConfig.SERVICE_PREFIX + "-score/anonymous/v1/app/appointment/add";
    public final static String APPOINTMENT_CANCEL_URL = AppConfig.SERVICE_PREFIX + "-score/anonymous/v1/app/appointment/cancel";
    public final static String ACTIVITY_TOP_URL = AppConfig.SERVICE_PREFIX + "-usercenter/activity/top";
    public final static String ACTIVITY_SHARE_LIST_URL = AppConfig.SERVICE_PREFIX + "-usercenter/activity/share/list";
    public final static String ACTIVITY_SHARE_RECEIVE_URL = AppConfig.SERVICE_PREFIX + "-usercenter/activity/share/receive";
    public final static String CASH_ACTIVITY_URL = AppConfig.SERVICE_PREFIX + "-usercenter/v1/query/cash/activity";
    private static final String BELLS_LIST_URL = AppConfig.SERVICE_PREFIX + "-sms/api/notice/bells/v1/list";
    private static final String BELLS_UNREAD_COUNT_URL = AppConfig.SERVICE_PREFIX + "-sms/api/notice/bells/v1/unread/count";
    private static final String BELLS_READ_URL = AppConfig.SERVICE_PREFIX + "-sms/api/notice/bells/v1/read";
    private static final String EMULATOR_REPORT_URL = AppConfig.SERVICE_PREFIX + "-support/android/emulator/live/data/report";

    /**
     * Filled lazily by getInfoApi, never assigned anywhere else in this class.
     */
    private MultiItemType infoApi;

    /**
     * Turns each JSONArray element into a string at the same index. If reading an element throws,
     * that slot stays null and the loop goes on, so the result always has the same length as the
     * input.
     */
    private String[] parseStringArray(JSONArray data) {
        String[] ids = new String[data.length()];
        for (int index = 0; index < data.length(); index++) {
            try {
                ids[index] = data.getString(index);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return ids;
    }

    /**
     * Runs inside the map step of getRoomBasicInfo. It stores the room's live type in the static
     * sportType as a side effect and passes the entity through unchanged. When the request fails,
     * the fallback entity is emitted after this map, so sportType keeps its earlier value.
     */
    private static LiveDetailBasicEntity storeLiveType(LiveDetailBasicEntity basicEntity) throws Exception {
        int type = basicEntity.getLiveType();
        sportType = type;
        return basicEntity;
    }

    /**
     * Resolves the provider through the ARouter path on first use and caches it. If navigation
     * yields null, nothing is cached, so the next call tries the lookup again. followAnchor and
     * unfollowAnchor report failure in that case.
     */
    private MultiItemType getInfoApi() {
        if (infoApi == null) {
            infoApi = (MultiItemType) ArouterHelper.getInstance().build("/INFORMATION/info_http_api_provider").navigation();
        }
        return infoApi;
    }

    /**
     * LeagueUtils.processMatches works on the list in place, and the same list reference is
     * returned to the stream.
     */
    private static List<AnchorHotMatch> sortMatchList(List<AnchorHotMatch> mathces) throws Exception {
        LeagueUtils.processMatches(mathces);
        return mathces;
    }

    /**
     * Sets the user-is-appointed flag on each match whose id appears in the booked ids of
     * LeagueUtils.userResources. Those resources come from applyUserResources, so
     * fetchUserResources must have finished first, or the group is returned without flags. Flags
     * are only ever set here, never cleared.
     */
    private static MatchAppointment markAppointedMatches(MatchAppointment appointmentGroup) throws Exception {
        UserResources resources = LeagueUtils.userResources;
        if (resources == null || resources.getBookMatchIds() == null) {
            return appointmentGroup;
        }


        // Each booked int id is turned into a string before comparing. For example, with booked
        // ids [12, 34], a match whose getMatchId() is "34" is flagged and one with "56" is left as
        // is. Cost is matches times booked ids.
        for (MatchInfo info : appointmentGroup.list) {
            int[] matchIds = LeagueUtils.userResources.getBookMatchIds();
            for (int index = 0, max = matchIds.length; index < max; index++) {
                String matchId = "" + matchIds[index];

                if (matchId.equals(info.getMatchId())) {
                    info.setUserIsAppointment(true);
                }
            }
        }
        return appointmentGroup;
    }

    /**
     * Used instead of getApi by the day and week rank, post publish and comment requests. It adds
     * the authorization, channel, version, client-type, device id and user headers to the given
     * request and returns the same request object.
     */
    private rxhttp.RxHttp addCommonHeaders(rxhttp.RxHttp request) {
        String token = UserManager.getToken();
        long uid = UserManager.getUid();
        String userHeader = "";

        // The user header is a JSON object only for a positive uid. For uid 42 it becomes
        // {"uid":42}. A guest with uid 0 sends an empty x-user-header.
        if (uid > 0) {
            JSONObject user = new JSONObject();
            try {
                user.put("uid", uid);
                userHeader = user.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The token is looked up first from UserManager.getToken(), then from the cached UserInfo.
        if (TextUtils.isEmpty(token)) {
            UserInfo info = UserManager.getUserInfo();
            if (info != null) {
                token = info.getToken();
            }
        }

        // With no token from either place, a fixed Basic credential is sent. Otherwise the token
        // gets the "Bearer " scheme, so "abc" becomes "Bearer abc".
        if (token == null || token.isEmpty()) {
            token = "Basic CLIENT_CREDENTIALS_PLACEHOLDER";
        } else {
            token = "Bearer " + token;
        }

        request.addHeader("Authorization", token);
        request.addHeader("channel", getAppChannelValue());
        String channelApp = ApiHelper.getAppChannelValue();
        if (TextUtils.isEmpty(channelApp)) {
            channelApp = ApiHelper.getAppChannelValue();
        }
        request.addHeader("channelApp", channelApp);
        request.addHeader("version", ResourceUtils.getVersionName());
        request.addHeader("client-type", "android");
        request.addHeader("deviceId", ApiHelper.getDeviceId());
        request.addHeader("x-user-header", userHeader);
        return request;
    }

    /**
     * 获取当前的用户id，包括游客
     *
     * @return 用户id
     */
    private String getUserIdString() {
        // Gives the login uid for a logged-in user and the device id for a guest. It falls back to
        // an empty string when the lookup throws or returns null. fetchHotMatches and
        // receiveShareReward send this value, while the reward and login-gift calls call it only
        // after checking the login state.
        String uuid = "";
        try {
            //普通登录id
            if (UserManager.isLogin()) {
                uuid = Long.toString(UserManager.getUid());
            } else {

                //游客id
                uuid = ResourceUtils.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uuid == null) {
            uuid = "";
        }

        return uuid;
    }

    /**
     * Does nothing unless EmulatorUtils.isEmulator is set. It posts the anchor id, a fixed
     * liveType of "0", the device id, the nickname (empty without user info) and the uid. The
     * parsed response is only logged. The request is not tied to any lifecycle and its Disposable
     * is not returned. getLiveDetail calls it just before delivering a successful detail.
     */
    private void reportEmulatorDevice(String anchorId) {
        if (EmulatorUtils.isEmulator) {
            Map<String, String> params = new HashMap<>();
            params.put("anchorId", anchorId);
            params.put("liveType", "0");
            params.put("deviceId", ResourceUtils.getDeviceId());
            params.put("nickname", UserManager.getUserInfo() != null ? UserManager.getUserInfo().getNickName() : "");
            params.put("userId", String.valueOf(UserManager.getUid()));
            Log.d("EmulatorReport", "开始上报模拟器设备");
            // Uses subscribeOn io and observeOn main explicitly, because there is no listener
            // owner to bind to.
            getApi(rxhttp.RxHttp.postJson(getBaseUrl() + EMULATOR_REPORT_URL))
                    .addAll(params)
                    .asResponseList(CommonBannerInfo.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    bannerInfos ->  Log.d("EmulatorReport", "进入直播间时开始上报模拟器设备"),
                    (ErrorConsumer) error -> {
                        Log.d("EmulatorReport", "进入直播间上报模拟器信息失败" +error.getErrorMsg());
                    }
            );
        }
    }

    // 解析用户资源信息：ip、设备/ip 封禁状态，以及封禁联赛、预约比赛、关注主播、感兴趣比赛、管理房间、用户角色等列表
    private void applyUserResources(String json) throws Exception {
        // A null body leaves LeagueUtils.userResources unchanged.
        if (json == null) {
            return;
        }

        // Every exception in parsing is caught below and LeagueUtils.userResources is assigned
        // only at the end. A missing "data" object, a missing ip or blocking flag, or a missing
        // list key makes getJSONObject or get throw, so the previous resources stay in place.
        try {
            JSONObject results = new JSONObject(json);
            // getJSONObject throws rather than returning null when "data" is absent, so the null
            // check below only guards the type.
            JSONObject data = results.getJSONObject("data");
            UserResources resources = new UserResources();
            if (data != null) {
                resources.setIp(data.getString("ip"));
                resources.setBlockingByDeviceId(data.getBoolean("blockingByDeviceId"));
                resources.setBlockingByIp(data.getBoolean("blockingByIp"));

                // A key present with JSON null reads back as a value whose text is "null". That
                // case is skipped and the matching list stays unset, while a real array is parsed.
                // Each of the six lists follows the same rule.
                if (data.get("blockingLeagueIds") != null && !"null".equalsIgnoreCase(data.get("blockingLeagueIds").toString()))
                    resources.setBlockingLeagueIds(parseIntArray(data.getJSONArray("blockingLeagueIds")));

                if (data.get("bookMatchIds") != null && !"null".equalsIgnoreCase(data.get("bookMatchIds").toString()))
                    resources.setBookMatchIds(parseIntArray(data.getJSONArray("bookMatchIds")));

                if (data.get("followingAnchors") != null && !"null".equalsIgnoreCase(data.get("followingAnchors").toString()))
                    resources.setFollowingAnchors(parseIntArray(data.getJSONArray("followingAnchors")));

                if (data.get("interestedMatchIds") != null && !"null".equalsIgnoreCase(data.get("interestedMatchIds").toString()))
                    resources.setInterestedMatchIds(parseIntArray(data.getJSONArray("interestedMatchIds")));

                if (data.get("managerOfRooms") != null && !"null".equalsIgnoreCase(data.get("managerOfRooms").toString()))
                    resources.setManagerOfRooms(parseIntArray(data.getJSONArray("managerOfRooms")));

                if (data.get("userRoles") != null && !"null".equalsIgnoreCase(data.get("userRoles").toString()))
                    resources.setUserRoles(parseStringArray(data.getJSONArray("userRoles")));

            }
            // Replaces the shared resources as a whole. markAppointedMatches reads this field, so
            // appointment flags only reflect data loaded by a completed fetchUserResources.
            LeagueUtils.userResources = resources;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Reads each element as an int. An element that cannot be read as a number leaves 0 in its
     * slot, so ["7","x",9] gives [7, 0, 9].
     */
    private int[] parseIntArray(JSONArray data) {
        int[] ids = new int[data.length()];
        for (int index = 0; index < data.length(); index++) {
            try {
                ids[index] = data.getInt(index);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return ids;
    }

    /**
     * Shows the pattern most callback methods below follow. RxLife.asOnMain binds the request to
     * the listener's owner lifecycle and delivers on the main thread. The lambda cast to
     * ErrorConsumer unpacks the failure into a code and message for onFailed.
     */
    public Disposable getNobilityColor(final ResultCallback2<BarrageList> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/nobility/user/color"))
                .asResponse(BarrageList.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(colors -> {
                    listener.onSuccess(colors);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Sent through the upload API with a multipart form. The current time in milliseconds is added
     * as the _tt query value, so each upload URL differs. The water argument is sent as
     * isNeedWater, and uid comes from UserManager at call time.
     */
    public Disposable uploadFile(File file, String type, int water, final ResultCallback2<FileDataBean> listener) {
        return getUpApi(rxhttp.RxHttp.postForm(getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", UserManager.getUid())
                .add("type", type)
                .add("isNeedWater", water)
                .asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(bean -> {
                    listener.onSuccess(bean);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Fetches the exchange-privilege detail from the integral service and passes it to the
     * listener.
     */
    public Disposable getExchangeLimit(HttpCallback<ExchangeLimit> listener) {
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + AppConfig.SERVICE_PREFIX + "-integral/integral/exchange/privilege/detail/get"))
                .asResponse(ExchangeLimit.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(bean -> {
                    listener.onSuccess(bean);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Posts the given map as a JSON body to any full URL and parses the response into the
     * requested class. A null map becomes an empty one, so the request still goes out with an
     * empty object.
     */
    public <T> Disposable postForType(String url, Map<String, String> params, Class<T> type, final ResultCallback2<T> listener) {
        if (params == null) {
            params = new HashMap<>();
        }
        return getApi(rxhttp.RxHttp.postJson(url))
                .addAll(params)
                .asResponse(type)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(bean -> {
                    listener.onSuccess(bean);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    /**
     * The nickname goes out under the key linkNickname, with a lowercase n. useHorn sends
     * linkNickName, so the two keys must not be merged.
     */
    public Disposable useBarrage(String content, String articleId, String anchorId, String chatId, String linkUserId, String linkNickName, final HttpCallback<String> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/v1/use/barrage"))
                .add("content", content)
                .add("anchorId", anchorId)
                .add("articleId", articleId)
                .add("chatId", chatId)
                .add("linkUserId", linkUserId)
                .add("linkNickname", linkNickName)
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> {
                    listener.onSuccess(s);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });

    }

    /**
     * Guests send an empty userId. Logged-in users send their uid as a string. rankType is passed
     * through as given.
     */
    public Disposable getAnchorRankByPrice(int type, final ResultCallback2<List<AnchorRankBean>> listener) {
        String uid = UserManager.isLogin() ? UserManager.getUid() + "" : "";
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + "/live-product/anonymous/v1/price/rank/anchor/list"))
                .add("rankType", type)
                .add("userId", uid)
                .asResponseList(AnchorRankBean.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(bean -> {
                    listener.onSuccess(bean);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //使用背包礼物
    public Disposable usePackage(String articleId, String anchorId, String chatId, final HttpCallback<String> listener) {
        // Uses a backpack item by article id for the given anchor and chat. cancelPackage hits the
        // sibling cancel path with the same three parameters.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/v1/package/use"))
                .add("anchorId", anchorId)
                .add("articleId", articleId)
                .add("chatId", chatId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> {
                    listener.onSuccess(s);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //获取喇叭页面的数据
    public Disposable getHornInfo(Map<String, String> params, final ResultCallback2<HornData> listener) {
        // The caller's map becomes query parameters as given. No defaults are added here.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + HORN_PAGE_URL))
                .addAll(params)
                .asResponse(HornData.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(hornData -> {
                    listener.onSuccess(hornData);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    //获取喇叭列表
    public Disposable getHornList(final ResultCallback2<List<HornBean>> listener) {
        // Lists the horn items. The caller uses the result to pick one for useHorn.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/horn/info"))
                .asResponseList(HornBean.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(bean -> {
                    listener.onSuccess(bean);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    //使用喇叭
    public Disposable useHorn(String anchorId, String articleId, String chatId, String hornContent, String linkUserId, String linkNickName, final HttpCallback<List<HornBean>> listener) {
        // The response is parsed as a list of horns, so the listener receives the updated horn
        // list rather than a status string.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/horn/use"))
                .add("anchorId", anchorId)
                .add("articleId", articleId)
                .add("chatId", chatId)
                .add("content", hornContent)
                .add("linkUserId", linkUserId)
                .add("linkNickName", linkNickName)
                .asResponseList(HornBean.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(bean -> {
                    listener.onSuccess(bean);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    /**
     * Builds the request through getAnchorList and subscribes. With an owner, it binds to the
     * owner's lifecycle. Without one, it only switches to the main thread, so the subscription
     * runs until the request ends or the returned Disposable is disposed.
     */
    public Disposable getAnchorResponse(Map<String, String> params, final ResultCallback2<AnchorResponse> listener) {
        Object owner = listener.getOwner();
        Observable<AnchorResponse> observable = getAnchorList(params);
        if (owner != null) {
            return observable
                    .as(RxLife.asOnMain(listener.getOwner()))
                    .subscribe(targetObject -> {

                        listener.onSuccess(targetObject);
                    }, (ErrorConsumer) error -> {
                        listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                    });
        } else {
            return observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(targetObject -> {
                        listener.onSuccess(targetObject);
                    }, (ErrorConsumer) error -> {
                        listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                    });
        }
    }

    /**
     * Returns a cold Observable, so nothing is sent until it is subscribed. listType from
     * LiveListHelper is added after the caller's map.
     */
    public Observable<AnchorResponse> getAnchorList(Map<String, String> params) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + NEW_APP_LIVE_LIST_URL))
                .addAll(params)
                .add("listType", LiveListHelper.Companion.getListType())
                .asResponse(AnchorResponse.class);
    }

    /**
     * Fetches recommended videos for an anchor, with the same listType that the live list uses.
     */
    public Disposable getAboutVideos(String anchorId, final ResultCallback2<List<LiveAboutVideo>> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + LIVE_RECOMMEND_URL))
                .add("anchorId", anchorId)
                .add("listType", LiveListHelper.Companion.getListType())
                .asResponseList(LiveAboutVideo.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(bean -> {
                    listener.onSuccess(bean);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    /**
     * The body is read as a raw string instead of through asResponse, so the code field is checked
     * by hand here. On success the listener gets a LiveAd and never null. The Disposable is not
     * returned.
     */
    public void getInteractiveAd(String anchorId, final ResultCallback2<LiveAd> listener) {
        getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/anonymous/rooms/selectInteractive"))
                .add("anchorId", anchorId)
                .asClass(String.class)
                .map(new Function<String, LiveAd>() {
                    @Override
                    public LiveAd apply(String body) throws Exception {
                        // Quick rejection: a body that does not contain "200" anywhere returns
                        // a hidden ad before any JSON parsing.
                        if (TextUtils.isEmpty(body) || !body.contains("200")) {
                            LiveAd hiddenAd = new LiveAd();
                            hiddenAd.setHidden(true);
                            return hiddenAd;
                        }
                        // A body that contains "200" but is not valid JSON makes this constructor
                        // throw, and the failure reaches onFailed instead of producing a hidden
                        // ad.
                        JSONObject root = new JSONObject(body);
                        String code = root.optString("code");
                        LiveAd liveAd = null;
                        // With code "200", a missing or unparseable data field still produces an
                        // ad, marked hidden. Any other code also returns a hidden ad.
                        if ("200".equals(code)) {
                            try {
                                String data = root.optString("data");
                                Gson gson = new Gson();
                                liveAd = gson.fromJson(data, LiveAd.class);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (liveAd == null) {
                            liveAd = new LiveAd();
                            liveAd.setHidden(true);
                        }
                        return liveAd;
                    }
                })
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(info -> {
                    listener.onSuccess(info);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Uses addCommonHeaders instead of getApi. currentUserId is the uid turned into a string,
     * which guests send as their uid value.
     */
    public Disposable getDayRank(String anchorId, final ResultCallback2<List<AnchorContribution>> listener) {
        return addCommonHeaders(rxhttp.RxHttp.get(getLiveBaseUrl() + DAY_RANK_URL))
                .add("anchorId", anchorId)
                .add("currentUserId", String.valueOf(UserManager.getUid()))
                .asResponseList(AnchorContribution.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(contris -> {
                    listener.onSuccess(contris);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Same as getDayRank except for the week path.
     */
    public Disposable getWeekRank(String anchorId, final ResultCallback2<List<AnchorContribution>> listener) {
        return addCommonHeaders(rxhttp.RxHttp.get(getLiveBaseUrl() + WEEK_RANK_URL))
                .add("anchorId", anchorId)
                .add("currentUserId", String.valueOf(UserManager.getUid()))
                .asResponseList(AnchorContribution.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(contris -> {
                    listener.onSuccess(contris);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * SYSTEM_COLOR_URL already has apiPrefix and the service prefix in it, and is joined to
     * getBaseUrl().
     */
    public Disposable getChatTextColor(final ResultCallback2<ChatTxtColor> listener) {
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + SYSTEM_COLOR_URL))
                .asResponse(ChatTxtColor.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(color -> {
                    listener.onSuccess(color);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Errors are turned into an empty LiveDetailBasicEntity, so this stream emits exactly one item
     * and never fails. getLiveDetail relies on that to count three arrivals.
     */
    public Observable<LiveDetailBasicEntity> getRoomBasicInfo(Map<String, String> params) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/anonymous/v1/room/basic/info"))
                .addAll(params)
                .asResponse(LiveDetailBasicEntity.class)
                .map(basicEntity -> storeLiveType(basicEntity))
                .onErrorResumeNext(Observable.just(new LiveDetailBasicEntity()));
    }

    /**
     * Collects anchorId, an optional currentUserId, the logged-in uid as userId, and recordId.
     * recordId is added only when it is not empty. For example, ("a1", 5L, "") gives anchorId=a1
     * and currentUserId=5, plus userId when user info holds a uid.
     */
    public Map<String, String> buildRoomParams(String anchorId, Long userId, String recordId) {
        Map<String, String> params = new HashMap<>();
        params.put("anchorId", anchorId);
        if (userId != null) {
            params.put("currentUserId", userId+"");
        }
        UserInfo info = UserManager.getUserInfo();
        if (info != null) {
            Long uid = info.getUid();
            if (uid != null) {
                params.put("userId", uid + "");
            }
        }

        if (!TextUtils.isEmpty(recordId))
            params.put("recordId", recordId);

        return params;
    }

    /**
     * The fallback list is created up front and emitted empty on any error, so a failed recommend
     * call shows up as an empty list rather than an error.
     */
    public Observable<List<LiveDetailRecommendEntity>> getRoomRecommend(Map<String, String> params) {
        List<LiveDetailRecommendEntity> recommendEntities = new ArrayList<>();
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/anonymous/v2/room/recommend/info"))
                .addAll(params)
                .add("listType", LiveListHelper.Companion.getListType())
                .asResponseList(LiveDetailRecommendEntity.class)
                .onErrorResumeNext(Observable.just(recommendEntities));
    }

    /**
     * An error emits a fresh empty LiveDetailRoomEntity.
     */
    public Observable<LiveDetailRoomEntity> getRoomPullInfo(Map<String, String> params) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/anonymous/v1/room/pull/info"))
                .addAll(params)
                .asResponse(LiveDetailRoomEntity.class)
                .onErrorResumeNext(Observable.just(new LiveDetailRoomEntity()));
    }

    /**
     * All three room requests share one parameter map built by buildRoomParams.
     */
    public Disposable getLiveDetail(String anchorId, Long userId, String recordId, final ResultCallback2<LiveDetailEntityV4> listener) {
        Map<String, String> params = buildRoomParams(anchorId, userId, recordId);
        // merge emits in arrival order, not source order, so the consumer below works out which
        // source each item came from by its type.
        return Observable.merge(
                getRoomBasicInfo(params),
                getRoomPullInfo(params),
                getRoomRecommend(params)).observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(new Consumer<Object>() {
                    // These fields live in one anonymous Consumer per call, so concurrent
                    // getLiveDetail calls do not share the partial results.
                    LiveDetailBasicEntity basicEntity = null;
                    LiveDetailRoomEntity roomEntity = null;
                    List<LiveDetailRecommendEntity> recommendEntities = null;
                    int total = 3;
                    int received = 0;

                    // 三个请求都返回后再合并结果
                    @Override
                    public void accept(Object data) throws Exception {
                        // Every emission counts, including fallback values from failed requests.
                        // The detail is built once the third item arrives.
                        received++;
                        if (data instanceof LiveDetailBasicEntity) {
                            basicEntity = (LiveDetailBasicEntity) data;
                        } else if (data instanceof LiveDetailRoomEntity) {
                            roomEntity = (LiveDetailRoomEntity) data;
                        } else if (data instanceof List) {
                            recommendEntities = (List<LiveDetailRecommendEntity>) data;
                            recommendEntities = LiveListHelper.Companion.filterList(
                                    recommendEntities
                            );
                        }
                        // Failure is reported with code -1 only if none of the three pieces was
                        // stored when the count reaches three.
                        if (received == total && basicEntity == null && roomEntity == null
                                && recommendEntities == null) {
                            listener.onFailed(-1, "网络开了小差~");
                        } else if (received == total) {
                            // Any piece that never arrived is passed as null to
                            // LiveDetailEntityV4.build.
                            LiveDetailEntityV4 entityV4 = LiveDetailEntityV4.build(
                                    basicEntity,
                                    roomEntity,
                                    recommendEntities
                            );
                            // The emulator report is sent before onSuccess. It is fire-and-forget
                            // and does not delay the callback.
                            reportEmulatorDevice(anchorId);
                            listener.onSuccess(entityV4);
                        }
                    }
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Loads the gift list only to refresh the MMKV cache. It runs on io, is not bound to any
     * lifecycle, and drops errors without a callback.
     */
    public Disposable loadGiftsForMatch() {
        // For example, sportType 101 is sent as 7, while 5 or 100 is sent unchanged. The reset
        // also stays in the shared field.
        if (sportType > 100) {
            sportType = 7;
        }
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + GIFT_LIST_URL))
                .add("sportId", sportType)
                .asResponseList(Gift.class)
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> {
                    cacheGifts(bean);
                }, (ErrorConsumer) error -> {
                });
    }

    /**
     * 获取礼物信息
     */
    public Disposable fetchGifts(final ResultCallback2<List<Gift>> listener) {
        // Same request and sportType rule as loadGiftsForMatch, but the caller is notified.
        if (sportType > 100) {
            sportType = 7;
        }
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + GIFT_LIST_URL))
                .add("sportId", sportType)
                .asResponseList(Gift.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(bean -> {
                    // The listener gets the list first, and then cacheGifts writes it, skipping
                    // null or empty lists.
                    listener.onSuccess(bean);
                    cacheGifts(bean);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //热门比赛
    public Disposable getHotRooms(final HttpCallback<HotMatchResponse> listener) {
        // Loads the hot-room index with no parameters.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/v1/rooms/index"))
                .asResponse(HotMatchResponse.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(matchResponse -> {
                    listener.onSuccess(matchResponse);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Loads the system notice config.
     */
    public Disposable getNotice(final ResultCallback2<NoticeBean> listener) {
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + NOTICE_URL))
                .asResponse(NoticeBean.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(bean -> {
                    listener.onSuccess(bean);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //获取某直播间在线人数
    public Disposable getOnlineAmount(String roomId, ResultCallback2<String> listener) {
        // The count arrives as a string.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + ONLINE_AMOUNT_URL))
                .add("roomId", roomId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(amount -> {
                    listener.onSuccess(amount);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //观看直播统计
    public Disposable reportWatch(String userId, String anchorId, long userWatchSeconds, ResultCallback2<String> listener) {
        // userWatchSeconds is sent as a decimal string under the key second. The body is read with
        // asClass, so the listener gets it as returned.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + WATCH_URL))
                .add("anchorId", anchorId)
                .add("second", "" + userWatchSeconds)
                .add("userId", userId)
                .asClass(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> {
                    listener.onSuccess(s);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });


    }

    /**
     * Posts to POST_PUBLISH_URL with addCommonHeaders and no base URL in front. type is fixed at
     * 2.
     */
    public Disposable publishPost(AnchorPublish publish, final ResultCallback2<CommunityPost> listener) {
        rxhttp.RxHttp request = addCommonHeaders(
                rxhttp.RxHttp.postJson(POST_PUBLISH_URL))
                .add("content", publish.content)
                .add("imgUrl", publish.imgUrl)
                .add("postImgLists", publish.postImgLists)
                .add("userId", publish.userId)
                .add("videoUrl", publish.videoUrl)
                .add("type", 2);
        // replyId and circleId are sent only when they are positive, so 0 or negative values leave
        // them out.
        if (publish.replyId > 0) {
            request.add("replyId", publish.replyId);
        }

        if (publish.circleId > 0) {
            request.add("circleId", publish.circleId);
        }

        return request.asResponse(CommunityPost.class).as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(post -> {
                    listener.onSuccess(post);
                    // Runs after the listener, so anything watching this LiveEventBus key sees the
                    // post after the caller's own success handling.
                    LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class).post(post);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //搜索页面各版块数据
    public Disposable getSearchPopular(final ResultCallback2<List<LiveSearchPopular>> listener) {
        // Loads the blocks shown on the search page.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/popular/search/list"))
                .asResponseList(LiveSearchPopular.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(popuplars -> {
                    listener.onSuccess(popuplars);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //提交投注
    public Disposable submitBting(BtingRequest request, final HttpCallback<Object> listener) {
        // The request object is turned into JSON with Gson and sent as the body. No scheduler or
        // lifecycle operator is applied, so the callbacks are not cancelled with any owner.
        Gson gson = new Gson();
        String json = gson.toJson(request);
        return getApi(rxhttp.RxHttp.postJson(getBaseUrl() + AppConfig.SERVICE_PREFIX + "-score/v1/" + AppConfig.BTING_PATH))
                .setJsonBody(json)
                .asResponse(Object.class)
                .subscribe(stringR -> {
                    listener.onSuccess(stringR);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //领取奖励的接口
    public Disposable receiveActivityReward(String activityId, String rewardId, final ResultCallback2<String> listener) {
        // Guests send an empty userId. Only logged-in users get getUserIdString(), which is then
        // their uid.
        String uuid = "";

        //普通登录id
        if (UserManager.isLogin()) {
            uuid = getUserIdString();
        }
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + REGISTER_RECEIVE_URL))
                .add("activityId", activityId)
                .add("rewardType", rewardId)
                .add("userId", uuid)
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> listener.onSuccess(s), (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //获取投注信息
    public Disposable getBtingInfo(Map<String, String> params, final HttpCallback<PageList<BtingInfo>> listener) {
        // Parsed as a paged list. The caller's map supplies the paging and filter parameters.
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + AppConfig.SERVICE_PREFIX + "-score/v1/" + AppConfig.BTING_INFO_PATH)
        ).addAll(params)
                .asResponsePageList(BtingInfo.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(btingInfo -> {
                    listener.onSuccess(btingInfo);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });

    }

    public Disposable getLoginGifts(String activityId, final ResultCallback2<List<LoginGift>> listener) {
        // Same guest rule as receiveActivityReward: userId is empty unless logged in.
        String uuid = "";

        //普通登录id
        if (UserManager.isLogin()) {
            uuid = getUserIdString();
        }
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + REGISTER_RULE_URL))
                .add("activityId", activityId)
                .add("userId", uuid)
                .asResponseList(LoginGift.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> {
                    listener.onSuccess(s);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Reads the list cacheGifts wrote under LIVEGIFTLIST_KEY. If reading or parsing throws, the
     * empty list created first is returned.
     */
    public List<Gift> loadCachedGifts() {
        List<Gift> gifts = new ArrayList<>();
        try {
            String giftsJson = MmkvUtils.getString("LIVEGIFTLIST_KEY");
            gifts = JsonUtils2.fromJsonList(
                    giftsJson,
                    Gift.class
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gifts;
    }

    public Disposable getLuckyBoxes(String userId, final ResultCallback2<LuckyBoxGroup> listener) {
        // Turns the raw box list into a LuckyBoxGroup. Each box's index, last flag and next flag
        // are set here. The group gets the opened count (status "1"), the enabled count (status
        // "2"), the next box and the current box.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + BOX_LIST_URL))
                .add("userId", userId)
                .asResponseList(LuckyBox.class)
                .map(new Function<List<LuckyBox>, LuckyBoxGroup>() {
                    @Override
                    public LuckyBoxGroup apply(List<LuckyBox> boxes) {
                        LuckyBoxGroup group = new LuckyBoxGroup();
                        LuckyBox current = null;
                        LuckyBox pre = null;
                        LuckyBox next = null;
                        int enableCount = 0;
                        int opentCount = 0;
                        // A null or empty list gives a group with an empty box list. Its counts,
                        // next and current are left unset.
                        if (boxes == null || boxes.isEmpty()) {
                            group.setBoxes(new ArrayList<LuckyBox>());
                        } else {
                            for (int i = 0; i < boxes.size(); i++) {
                                LuckyBox box = boxes.get(i);
                                if (box != null) {
                                    box.setIndex(i);
                                    // Each box's status is checked against the three known codes.
                                    // Other statuses are only indexed and take part in the last
                                    // flag.
                                    if (box.getOpenStatus().equals("1")) {
                                        opentCount++;
                                    } else if (box.getOpenStatus().equals("2")) {
                                        enableCount++;
                                    } else if (box.getOpenStatus().equals("3")) {
                                        // 第一个状态为 3 的盒子作为下一个，当前盒子取它前一个
                                        if (next == null) {
                                            next = box;
                                            current = pre;
                                            // When the first status-3 box is the very first box in
                                            // the list, it serves as both current and next. For
                                            // example, with statuses 1, 1, 3, 3, box 2 is next and
                                            // box 1 is current, and opened count is 2. With 3, 1,
                                            // box 0 is both.
                                            if (pre == null) {
                                                current = box;
                                                next = box;
                                            }
                                            next.setNext(true);
                                        }
                                    }
                                    // Only the final list position gets the last flag, even when
                                    // that entry is the only box.
                                    if (i == boxes.size() - 1) {
                                        box.setLast(true);
                                    }
                                    pre = box;
                                }
                            }
                            // Boxes are kept in server order, with null entries left in place. If
                            // no box has status 3, next and current stay null.
                            group.setBoxes(boxes);
                            group.setNext(next);
                            group.setEnableCount(enableCount);
                            group.setOpentCount(opentCount);
                            group.setCurrent(current);
                        }

                        return group;
                    }
                })
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(group -> {
                    listener.onSuccess(group);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Null or empty lists are not written, so a failed or empty fetch never clears an earlier
     * cache.
     */
    public void cacheGifts(List<Gift> gifts) {
        if (gifts != null && !gifts.isEmpty()) {
            String giftsJson = JsonUtils2.toJson(gifts);
            MmkvUtils.putString("LIVEGIFTLIST_KEY", giftsJson);
        }
    }

    /**
     * Lists the red envelopes in a room. The Disposable is not returned, so only the owner's
     * lifecycle ends the request.
     */
    public void getLuckyPackets(String roomId, final ResultCallback2<List<LuckyPkg>> listener) {
        getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/anonymous/v1/envelope/list"))
                .add("roomId", roomId)
                .asResponseList(LuckyPkg.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(pkgs -> {
                    listener.onSuccess(pkgs);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //获取该场次的投注信息
    public Disposable getBtingDetail(String btingId, final HttpCallback<Object> listener) {
        // btingId is appended straight to the detail path, with no separator added here.
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + AppConfig.SERVICE_PREFIX + "-score/v1/" + AppConfig.BTING_DETAIL_PATH + btingId)
        )
                .asResponse(Object.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(bting -> {
                    listener.onSuccess(bting);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });

    }

    /**
     * Expects a body whose "keys" array names date groups. Each group holds finished, going and
     * uncoming objects with a "matches" array. These are flattened into one list in key order, and
     * each match gets its key as its date.
     */
    public Disposable getMatchSchedule(String url, Map<String, String> params, final ResultCallback2<MatchInfoGroup> listener) {
        if (params == null) {
            params = new HashMap<>();
        }
        return getApi(rxhttp.RxHttp.get(url))
                .addAll(params)
                .asResponse(String.class)
                .map(new Function<String, MatchInfoGroup>() {


                    // optString gives an empty string for a missing "matches" key. That case and a
                    // literal empty array are both skipped before Gson parses.
                    private void collectMatches(List<MatchInfo> retVal, JSONObject json, String date) {
                        if (json == null)
                            return;
                        Gson gson = new Gson();
                        String array = json.optString("matches");
                        if (TextUtils.isEmpty(array) || array.equals("[]")) {
                            return;
                        }
                        List<MatchInfo> subMatches = gson.fromJson(array, new TypeToken<ArrayList<MatchInfo>>() {
                        }.getType());
                        if (subMatches == null || subMatches.isEmpty())
                            return;
                        setDate(subMatches, date);
                        retVal.addAll(subMatches);
                    }

                    private void setDate(List<MatchInfo> matches, String date) {
                        if (matches == null)
                            return;
                        for (MatchInfo m : matches) {
                            m.setMatchDate(date);
                        }
                    }

                    @Override
                    public MatchInfoGroup apply(String s) throws Exception {
                        // An empty body gives a group whose match list was never set.
                        MatchInfoGroup rst = new MatchInfoGroup();
                        List<MatchInfo> items = new ArrayList<>();
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject j = new JSONObject(s);
                            // Keys are read in array order, and a key with no matching object is
                            // skipped.
                            JSONArray array = j.optJSONArray("keys");
                            if (array != null && array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    String key = array.optString(i);
                                    JSONObject scheduleGroup = j.optJSONObject(key);
                                    if (scheduleGroup != null) {
                                        try {
                                            // The three sections are added in the order finished,
                                            // going, uncoming. Each one is wrapped in its own try,
                                            // so a bad section does not drop the others.
                                            collectMatches(items, scheduleGroup.optJSONObject("finished"), key);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        try {
                                            collectMatches(items, scheduleGroup.optJSONObject("going"), key);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        try {
                                            collectMatches(items, scheduleGroup.optJSONObject("uncoming"), key);
                                        } catch (Exception ex) {
                                        }
                                        try {
                                            // After each key, the last item collected so far gets
                                            // the last flag. For example, with keys d1 (2
                                            // finished, 1 going) and d2 (1 uncoming), items 2 and
                                            // 3 are flagged. If d2 added nothing, item 2 would
                                            // simply be flagged again.
                                            if (!items.isEmpty()) {
                                                MatchInfo m = items.get(items.size() - 1);
                                                if (m != null) {
                                                    m.setLast(true);
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                }
                            }
                            // startTime from the top-level object is copied only when no match was
                            // collected at all.
                            if (items.isEmpty()) {
                                try {
                                    rst.setStartTime(j.optString("startTime"));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            rst.setMatchInfos(items);

                        }
                        return rst;
                    }
                })
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(group -> {
                    listener.onSuccess(group);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });

    }

    /**
     * Sends the same parameters as usePackage to the cancel path.
     */
    public Disposable cancelPackage(String articleId, String anchorId, String chatId, HttpCallback<String> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/v1/package/cancel"))
                .add("anchorId", anchorId)
                .add("articleId", articleId)
                .add("chatId", chatId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> {
                    listener.onSuccess(s);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Returns a cold Observable of match details for the given id. The full MATCH_DETAIL_URL is
     * used with no base URL in front.
     */
    public Observable<MatchItemBean> getMatchItem(String matchId) {
        return getApi(rxhttp.RxHttp.get(MATCH_DETAIL_URL))
                .add("id", matchId)
                .add("userId", ApiHelper.loadUserId())
                .asResponse(MatchItemBean.class);
    }

    /**
     * The Disposable is not returned, so the request ends only with the owner's lifecycle.
     */
    public void recallChatMessage(String adminId, String userId, String chatRoomId, String msgId, int recallType, String sentTime, final ResultCallback2<String> listener) {
        // An empty sentTime becomes the current time in milliseconds as a string.
        if (TextUtils.isEmpty(sentTime)) {
            sentTime = System.currentTimeMillis() + "";
        }
        // recallType 1 uses the room recall path with the key msgId. Any other value uses the user
        // path with the key msgIds. For example, recallType 2 with msgId "m1" sends msgIds=m1.
        if (recallType == 1) {
            getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/v2.0/chat/recallChatRoom"))
                    .add("adminId", adminId)
                    .add("userId", userId)
                    .add("chatRoomId", chatRoomId)
                    .add("msgId", msgId)
                    .add("sentTime", sentTime)
                    .asResponse(String.class)
                    .as(RxLife.asOnMain(listener.getOwner()))
                    .subscribe(s -> {
                        listener.onSuccess(s);
                    }, (ErrorConsumer) error -> {
                        listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                    });
        } else {
            getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/v2.0/chat/recallChatRoom/user"))
                    .add("adminId", adminId)
                    .add("userId", userId)
                    .add("chatRoomId", chatRoomId)
                    .add("msgIds", msgId)
                    .add("sentTime", sentTime)
                    .asResponse(String.class)
                    .as(RxLife.asOnMain(listener.getOwner()))
                    .subscribe(s -> {
                        listener.onSuccess(s);
                    }, (ErrorConsumer) error -> {
                        listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                    });
        }
    }

    public Disposable getMatchItemWithFocus(String matchId, final ResultCallback2<MatchItemBean> listener) {

        // Taken once at call time, so both log lines below share the same stamp.
        String now = System.currentTimeMillis() + "";

        return getApi(rxhttp.RxHttp.get(MATCH_DETAIL_URL))
                .add("id", matchId)
                .add("userId", ApiHelper.loadUserId())
                .asResponse(MatchItemBean.class)
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // Focus is worked out locally by MatchFocusUtils from the match id, sport
                        // id, user id and device id. It is stored as 1 or 0.
                        boolean isFocus = MatchFocusUtils.isFocused(
                                matchItemBean.getMatchId(),
                                matchItemBean.sportId,
                                ApiHelper.loadUserId(),
                                ApiHelper.getDeviceId()
                        );
                        matchItemBean.setFocus(isFocus ? 1 : 0);
                        return matchItemBean;
                    }
                })
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // Logs the full item as JSON only when Logger.debugEnabled is set.
                        // Otherwise this step passes the item through untouched.
                        if (Logger.debugEnabled) {
                            String content = null;
                            if (matchItemBean == null) {
                                content = now + ", end matchItemBean: is null\n";
                            } else {
                                content = now + ", end matchItemBean:" + new Gson().toJson(matchItemBean) + "\n";
                            }
                            Logger.logInfo(content);
                        }
                        return matchItemBean;
                    }
                })
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(item -> {
                    listener.onSuccess(item);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });

    }

    /**
     * Same request as getWealth, but for an HttpCallback listener.
     */
    public Disposable getUserWealth(final HttpCallback<UserWealth> listener) {
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + WEALTH_LEVEL_URL))
                .asResponse(UserWealth.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(wealth -> {
                    listener.onSuccess(wealth);
                }, (ErrorConsumer) error -> listener.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Both values are sent as given in the JSON body. Parsing them is left to the server.
     */
    public Disposable exchangeMoney(String fromValue, String targetValue, HttpCallback<Object> listener) {
        return getApi(rxhttp.RxHttp.postJson(getBaseUrl() + AppConfig.SERVICE_PREFIX + "-integral/integral/exchange"))
                .add("exchangeAmount", fromValue)
                .add("exchangeRate", targetValue)
                .asResponse(Object.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(r -> listener.onSuccess(r), (ErrorConsumer) error -> listener.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The Disposable is not returned. The owner's lifecycle is the only thing that ends the
     * request.
     */
    public void getRegisterActivities(final ResultCallback2<RegisterMoneyActivities> listener) {
        getApi(rxhttp.RxHttp.get(getBaseUrl() + CASH_ACTIVITY_URL))
                .asResponse(RegisterMoneyActivities.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(activities -> listener.onSuccess(activities), (ErrorConsumer) error -> listener.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * anchorId is parsed with NumberUtils.parse before being handed to the provider. Without a
     * provider, the listener fails with code 0, and a null listener gets nothing.
     */
    public void followAnchor(String anchorId, ResultCallback2 listener) {
        if (getInfoApi() != null) {
            getInfoApi().follow(NumberUtils.parse(anchorId), listener);
        } else if (listener != null) {
            listener.onFailed(0, "关注失败");
        }
    }

    /***
     * 获取下一场预告的比赛
     * @param anchorId 主播id
     */
    public Disposable getNextNoticeMatch(String anchorId, final ResultCallback<NextNoticeMatch> listener) {
        // Uses explicit io and main schedulers with no lifecycle binding, because ResultCallback
        // gives no owner here.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/anonymous/next/notice/match"))
                .add("anchorId", anchorId)
                .asResponse(NextNoticeMatch.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(match -> {
                    listener.onSuccess(match);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * groupId is sent under the key activityId.
     */
    public Disposable getInviteActivities(String groupId, final ResultCallback2<List<LiveActivitiesInvite>> listener) {
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + ACTIVITY_SHARE_LIST_URL))
                .add("activityId", groupId)
                .asResponseList(LiveActivitiesInvite.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(activities -> listener.onSuccess(activities), (ErrorConsumer) error -> listener.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }


    /**
     * Loads the nobility (VIP) configuration.
     */
    public Disposable getVipConfig(final ResultCallback2<VipConfig> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/nobility/info"))
                .asResponse(VipConfig.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(config -> {
                    listener.onSuccess(config);
                }, (ErrorConsumer) error -> listener.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Unlike receiveActivityReward, guests are not blanked out here. They send their device id
     * from getUserIdString().
     */
    public Disposable receiveShareReward(String activityId, String ruleId, final HttpCallback<String> listener) {

        String uuid = getUserIdString();
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + ACTIVITY_SHARE_RECEIVE_URL))
                .add("activityId", activityId)
                .add("ruleId", ruleId)
                .add("userId", uuid)
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> listener.onSuccess(s), (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    //开通贵族VIP
    public Disposable openNobility(String anchorId, String chatId, String nobilityId, ResultCallback2<String> listener) {
        // Opens a nobility level for the user in the given anchor's chat. The listener gets the
        // response body as a string.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/nobility/open"))
                .add("anchorId", anchorId)
                .add("chatId", chatId)
                .add("nobilityId", nobilityId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> {
                    listener.onSuccess(s);

                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //开启一个幸运盒子
    public Disposable openLuckyBox(String uuid, String boxId, ResultCallback2<String> listener) {
        // Read with asClass rather than asResponse, so the listener gets the body as returned.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + BOX_OPEN_URL))
                .add("userId", uuid)
                .add("boxId", boxId)
                .asClass(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> {
                    listener.onSuccess(s);

                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });

    }

    /**
     * client is fixed at "APP/H5". positionFlag picks the banner slot.
     */
    public Disposable getBanners(String positionFlag, final ResultCallback2<List<CommonBannerInfo>> listener) {
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + BANNER_POSITION_URL))
                .add("client", "APP/H5")
                .add("position", positionFlag)
                .asResponseList(CommonBannerInfo.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(info -> {
                    listener.onSuccess(info);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Asks for page 1 with 100 entries, so at most the first hundred notifications arrive.
     */
    public void getNotifications(ResultCallback2<NotificationEntity> listener) {
        getApi(rxhttp.RxHttp.get(getBaseUrl() + BELLS_LIST_URL))
                .add("pageSize", 100)
                .add("pageno", 1)
                .asResponse(NotificationEntity.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(info -> {
                    listener.onSuccess(info);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //操作房间用户
    public Disposable operateRoomUser(String chatId, String roomId, String operatorType, String operatorUserId, String setUserId, String time, ResultCallback2<String> listener) {
        // An empty time becomes "0" before sending.
        if (TextUtils.isEmpty(time)) {
            time = "0";
        }
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/anonymous/v2/room/online/user/operator"))
                .add("chatId", chatId)
                .add("roomId", roomId)
                .add("operatorType", operatorType)
                .add("operatorUserId", operatorUserId)
                .add("setUserId", setUserId)
                .add("time", time)
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> {
                    listener.onSuccess(s);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });

    }


    /**
     * Same endpoint as fetchApplyResult, for an HttpCallback listener.
     */
    public Disposable getApplyResult(final HttpCallback<String> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + APPLY_RESULT_URL))
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(result -> {
                    listener.onSuccess(result);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //获取私聊开放状态
    public Disposable getPrivateChatSwitch(final ResultCallback<PrivateChateSwitchEntity> listener) {
        // No scheduler or lifecycle operator is applied, so callbacks run on the thread the
        // request emits on.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + CHAT_BY_CHANNEL_URL))
                .asResponse(PrivateChateSwitchEntity.class)
                .subscribe(result -> {
                    listener.onSuccess(result);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * The ids are sent as a JSON array body. If Gson throws, the body stays an empty string.
     */
    public void markNotificationsRead(List<String> ids, ResultCallback2<String> listener) {
        String idsStr = "";
        try {
            Gson gson = new Gson();
            idsStr = gson.toJson(ids);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getApi(rxhttp.RxHttp.postJson(getBaseUrl() + BELLS_READ_URL))
                .setJsonBody(idsStr)
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> {
                    listener.onSuccess(s);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });

    }

    /**
     * Same endpoint as getApplyResult, for a ResultCallback2 listener.
     */
    public Disposable fetchApplyResult(final ResultCallback2<String> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + APPLY_RESULT_URL))
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(result -> {
                    listener.onSuccess(result);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    public Disposable getLiveAnchors(String category, final ResultCallback2<List<AnchorInfo>> listener) {
        // category is sent as liveType, together with the shared listType.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + APP_LIVE_LIST_URL))
                .add("liveType", category)
                .add("listType", LiveListHelper.Companion.getListType())
                .asResponseList(AnchorInfo.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(anchorInfos -> {
                    listener.onSuccess(anchorInfos);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });

    }

    /**
     * userId comes from the inherited getUid().
     */
    public Disposable subscribeMatch(String matchId, final HttpCallback<String> listener) {
        return getApi(rxhttp.RxHttp.postJson(getBaseUrl() + APPOINTMENT_ADD_URL))
                .add("userId", getUid())
                .add("matchId", matchId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(back -> listener.onSuccess(back), (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Uses explicit io and main schedulers with no lifecycle binding.
     */
    public Disposable getAnchorOrders(String anchorId, final ResultCallback<List<AnchorAppointment>> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/v1/anchor/order/list"))
                .add("anchorId", anchorId)
                .asResponseList(AnchorAppointment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back -> listener.onSuccess(back), (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    /**
     * type is sent as matchType.
     */
    public Disposable getHotMatches(int type, final HttpCallback<List<HotMatchEntity>> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + ROOM_MATCH_LIST_URL))
                .add("matchType", type)
                .asResponseList(HotMatchEntity.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(entities -> listener.onSuccess(entities), (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Same endpoint as subscribeMatch, but with anchorId added and no lifecycle binding.
     */
    public Disposable subscribeAnchorMatch(String matchId, String anchorId, final ResultCallback<String> listener) {
        return getApi(rxhttp.RxHttp.postJson(getBaseUrl() + APPOINTMENT_ADD_URL))
                .add("userId", getUid())
                .add("matchId", matchId)
                .add("anchorId", anchorId)
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back -> listener.onSuccess(back), (ErrorConsumer) error -> {
                    // An error that carries code 200 is not passed on, so in that case the
                    // listener gets neither callback. unsubscribeMatch follows the same rule.
                    if (error.getErrorCode() != 200) {
                        listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    /**
     * Goes to ANCHOR_DETAIL_BY_ID_URL, with the userId argument sent as userId.
     */
    public Disposable getAnchorDetail(String userId, final HttpCallback<AnchorDetailEntity> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + ANCHOR_DETAIL_BY_ID_URL))
                .add("userId", userId)
                .asResponse(AnchorDetailEntity.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(anchor -> {
                    listener.onSuccess(anchor);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //获取录制期间的热度
    public void getAnchorRecordHot(String recordId, final ResultCallback2<AnchorHotNum> listener) {
        // recordId picks the recording whose heat figure is loaded. The Disposable is not
        // returned.
        getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/app/getAnchorRecordQz"))
                .add("recordId", recordId)
                .asResponse(AnchorHotNum.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(num -> {
                    listener.onSuccess(num);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Same as subscribeMatch, on the cancel path, with explicit schedulers.
     */
    public Disposable unsubscribeMatch(String matchId, final ResultCallback<String> listener) {
        return getApi(rxhttp.RxHttp.postJson(getBaseUrl() + APPOINTMENT_CANCEL_URL))
                .add("userId", getUid())
                .add("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back -> listener.onSuccess(back), (ErrorConsumer) error -> {
                    if (error.getErrorCode() != 200) {
                        listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    //删除投注记录
    public Disposable deleteRecord(String bttingNo, final HttpCallback<Object> listener) {
        // The record number goes out under the key bttingNo.
        return getApi(rxhttp.RxHttp.postJson(getBaseUrl() + AppConfig.SERVICE_PREFIX + "-score/v1/" + AppConfig.BTING_PATH + "/delete"))
                .add("bttingNo", bttingNo)
                .asResponse(Object.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(back -> listener.onSuccess(back), (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Returns a cold Observable of anchor types for callers to subscribe to.
     */
    public Observable<Anchor> getAnchorTypes() {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + ANCHOR_TYPE_LIST_URL))
                .asResponse(Anchor.class);
    }


    /**
     * The Disposable is not returned, so only the owner's lifecycle ends the request.
     */
    public void getUnreadCount(ResultCallback2<NotificationCount> listener) {
        getApi(rxhttp.RxHttp.get(getBaseUrl() + BELLS_UNREAD_COUNT_URL))
                .asResponse(NotificationCount.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(count -> {
                    listener.onSuccess(count);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });

    }

    //主播搜索
    public Disposable searchLive(String keyword, String isRookie, SearchNewsFilter filter, final ResultCallback2<LiveSearch> listener) {
        // isRookie is sent as searchType. The request is a JSON post to the anonymous search path.
        return getApi(rxhttp.RxHttp.postJson(getLiveBaseUrl() + "/anonymous/v1/search"))
                .add("keyword", keyword)
                .add("searchType", isRookie)
                .add("listType", LiveListHelper.Companion.getListType())
                .asResponse(LiveSearch.class)
                .map(new Function<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(LiveSearch liveSearch) throws Exception {
                        // With a filter, the news list is replaced by
                        // filter.filterNews(liveSearch). Without one, the response is passed
                        // through.
                        if (liveSearch != null) {
                            if (filter != null)
                                liveSearch.setNewsList(filter.filterNews(liveSearch));
                        }
                        return liveSearch;
                    }
                })
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(data -> {
                    listener.onSuccess(data);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //获取多视角群里的数据
    public Disposable getAnchorGroups(final ResultCallback2<List<AnchorGroup>> listener) {
        // Loads the multi-view anchor groups.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + LIVE_MULTI_GROUP_URL))
                .asResponseList(AnchorGroup.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(groups -> {
                    listener.onSuccess(groups);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * bookId is fixed at "31". Only matchId varies between calls.
     */
    public Observable<List<MatchIndex>> getMatchOdds(String matchId) {
        Map<String, String> params = new HashMap<>();
        params.put("bookId", "31");
        params.put("matchId", matchId);
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + AppConfig.SERVICE_PREFIX + "-score/v8/queryOdd"))
                .addAll(params)
                .asResponseList(MatchIndex.class);
    }

    /**
     * With an owner, the request is bound to the owner's lifecycle. Without one, it only moves to
     * the main thread and runs until it ends or is disposed.
     */
    public Disposable getHotMatchList(final ResultCallback2<List<AnchorHotMatch>> listener) {
        if (listener.getOwner() != null) {
            return fetchHotMatches()
                    .as(RxLife.asOnMain(listener.getOwner()))
                    .subscribe(hotMatches -> {
                        listener.onSuccess(hotMatches);
                    }, (ErrorConsumer) error -> {
                        listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                    });
        } else {
            return fetchHotMatches()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(hotMatches -> {
                        listener.onSuccess(hotMatches);
                    }, (ErrorConsumer) error -> {
                        listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                    });
        }
    }

    //直播间用户拉黑
    public Disposable addBlockUser(String anchorId, String chatId, final ResultCallback2<String> listener) {
        // The anchorId argument is sent as adminId and chatId as userId. The body is read with
        // asClass.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + ADD_BLOCK_URL))
                .add("adminId", anchorId)
                .add("userId", chatId)
                .asClass(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(result -> {
                    listener.onSuccess(result);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Asks the match pool for at most 30 entries, keyed by the login uid or the guest device id.
     * It then reorders the result in place through sortMatchList.
     */
    public Observable<List<AnchorHotMatch>> fetchHotMatches() {

        Map<String, String> params = new HashMap<>();
        params.put("uuId", getUserIdString());
        params.put("limit", "30");
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + MATCH_POOL_URL))
                .addAll(params)
                .asResponseList(AnchorHotMatch.class)
                .map(mathces -> sortMatchList(mathces));
    }

    /**
     * Loads the rights of a user in a chat room.
     */
    public Disposable getChatRights(String userId, String roomId, final ResultCallback2<ChatRoomIdentity> listener) {
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + "/live-product/anonymous/v1/room/online/user/rights"))
                .add("roomId", roomId)
                .add("userId", userId)
                .asResponse(ChatRoomIdentity.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(data -> {
                    listener.onSuccess(data);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //锦标赛热门主播
    public Disposable getTournamentLives(String groupId, final ResultCallback2<AnchorHotInfo> listener) {
        // groupId is sent as tournamentId.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/anonymous/match/lives"))
                .add("tournamentId", groupId)
                .asResponse(AnchorHotInfo.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(result -> {
                    listener.onSuccess(result);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Fetches the raw body and hands it to applyUserResources, which replaces
     * LeagueUtils.userResources. Errors are dropped without a callback. Call this before
     * getMatchAppointments if appointment flags matter.
     */
    public Disposable fetchUserResources() {
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + USER_RESOURCES_URL))
                .asString()
                .subscribe(result -> {
                    applyUserResources(result);
                }, (ErrorConsumer) error -> {
                });
    }

    /**
     * Sent as a form post. quantity becomes count, category becomes type and status becomes
     * continuityStatus.
     */
    public Disposable giveGift(String id, String anchorId, String chatId, String quantity, String category, String status, final ResultCallback2<GiftPointLive> listener) {
        return getApi(rxhttp.RxHttp.postForm(getBaseUrl() + "/live-product/v1/gift/giveGift"))
                .add("giftId", id)
                .add("anchorId", anchorId)
                .add("chatId", chatId)
                .add("count", quantity)
                .add("type", category)
                .add("continuityStatus", status)
                .asResponse(GiftPointLive.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(live -> {
                    listener.onSuccess(live);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Same guest rule as getAnchorRankByPrice, on the general rank path.
     */
    public Disposable getAnchorRank(int category, final ResultCallback2<List<AnchorRankBean>> listener) {
        String uid = UserManager.isLogin() ? UserManager.getUid() + "" : "";
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + "/live-product/anonymous/v1/rank/anchor/list"))
                .add("rankType", category)
                .add("userId", uid)
                .asResponseList(AnchorRankBean.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(ranks -> {
                    listener.onSuccess(ranks);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Loads the chat popup card for a user in a room.
     */
    public Disposable getChatUserInfo(String userId, String roomId, final ResultCallback2<ChatUserInfo> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + CHAT_POPUP_URL))
                .add("userId", userId)
                .add("roomId", roomId)
                .asResponse(ChatUserInfo.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(info -> {
                    listener.onSuccess(info);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Sent as a JSON post. The id argument becomes chatId and articleId becomes giftId.
     */
    public Disposable sendMatchGift(String id, String status, String quantity, String articleId, String matchId, final ResultCallback2<GiftPointMatch> listener) {
        return getApi(rxhttp.RxHttp.postJson(getBaseUrl() + "/live-product/v1/scoreLive/sendGift"))
                .add("chatId", id)
                .add("continuityStatus", status)
                .add("count", quantity)
                .add("giftId", articleId)
                .add("matchId", matchId)
                .asResponse(GiftPointMatch.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(match -> {
                    listener.onSuccess(match);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * anchorId is added before the caller's map.
     */
    public Disposable getVipSeats(String anchorId, Map<String, String> params, final ResultCallback2<AnchorVipSeatList> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/nobility/vip/seats"))
                .add("anchorId", anchorId)
                .addAll(params)
                .asResponse(AnchorVipSeatList.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(list -> {
                    listener.onSuccess(list);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Same request as getUserWealth, for a ResultCallback2 listener.
     */
    public Disposable getWealth(final ResultCallback2<UserWealth> listener) {
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + WEALTH_LEVEL_URL))
                .asResponse(UserWealth.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(wealth -> {
                    listener.onSuccess(wealth);
                }, (ErrorConsumer) error -> listener.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * All numbers go out as JSON numbers. The Disposable from subscribe is dropped, so only the
     * owner's lifecycle ends the request.
     */
    public void giveEnvelope(String roomId, String chatId, String anchorId, int amount, int num, int isLucky, int type, final ResultCallback2<String> listener) {
        getApi(rxhttp.RxHttp.postJson(getLiveBaseUrl() + "/v1/envelope/give"))
                .add("amount", amount)
                .add("anchorId", anchorId)
                .add("chatId", chatId)
                .add("isLucky", isLucky)
                .add("num", num)
                .add("roomId", roomId)
                .add("type", type)
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(result -> {
                    listener.onSuccess(result);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });

    }

    /**
     * userId from getUid() is added before the caller's map.
     */
    public Disposable getMatchAppointments(Map<String, String> params, final ResultCallback2<MatchAppointment> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/anonymous/v2/app/appointment/page"))
                .add("userId", getUid())
                .addAll(params)
                .asResponse(MatchAppointment.class)
                .map(matches -> markAppointedMatches(matches))
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(data -> {
                    listener.onSuccess(data);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    /**
     * The JSON body is built by hand. text is the review, code is the match id, and nickname is
     * empty without user info.
     */
    public Disposable postComment(String reviewContent, String reviewMatchId, HttpCallback<String> listener) {

        JSONObject json = new JSONObject();
        try {
            json.put("text", reviewContent);
            json.put("code", reviewMatchId);
            json.put("nickname", UserManager.getUserInfo() != null ? UserManager.getUserInfo().getNickName() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read with asString, so the listener gets the raw body and not an unwrapped response.
        return addCommonHeaders(rxhttp.RxHttp.postJson(COMMENT_URL))
                .setJsonBody(json.toString())
                .asString()
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> listener.onSuccess(s), (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * minutes is sent as duration.
     */
    public Disposable reportOnlineDuration(String uuid, int minutes, HttpCallback<String> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + BOX_ONLINE_URL))
                .add("userId", uuid)
                .add("duration", minutes)
                .asClass(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(s -> {
                    listener.onSuccess(s);

                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });

    }

    /**
     * userId is sent as a number.
     */
    public Disposable getAttentions(long userId, ResultCallback2<List<AttentionEntity>> listener) {
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + ATTENTIONS_URL))
                .add("userId", userId)
                .asResponseList(AttentionEntity.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(data -> listener.onSuccess(data), (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    //领取红包
    public void getEnvelope(String roomId, String envelopeId, final ResultCallback2<String> listener) {
        // Claims one envelope by id in the given room. The Disposable is not returned.
        getApi(rxhttp.RxHttp.postJson(getLiveBaseUrl() + "/v1/envelope/get"))
                .add("roomId", roomId)
                .add("id", envelopeId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(result -> {
                    listener.onSuccess(result);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Mirrors followAnchor. The provider gets the parsed id, and without a provider the listener
     * fails with code 0.
     */
    public void unfollowAnchor(String articleId, ResultCallback2 listener) {
        if (getInfoApi() != null) {
            getInfoApi().unfollow(NumberUtils.parse(articleId), listener);
        } else if (listener != null) {
            listener.onFailed(0, "取消关注失败");

        }
    }

    /**
     * Lists online audience members of a room, with userId passed as given.
     */
    public Disposable getRoomAudience(String roomId, String userId, ResultCallback2<List<Audience>> listener) {
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + "/live-product/anonymous/v1/room/online/list"))
                .add("roomId", roomId)
                .add("userId", userId)
                .asResponseList(Audience.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(roomAudiences -> {
                    listener.onSuccess(roomAudiences);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Same multipart upload as uploadFile, for an HttpCallback listener. output is sent as
     * isNeedWater.
     */
    public Disposable uploadFileWithCallback(File file, String type, int output, final HttpCallback<FileDataBean> listener) {
        return getUpApi(rxhttp.RxHttp.postForm(getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", UserManager.getUid())
                .add("type", type)
                .add("isNeedWater", output)
                .asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(listener.getOwner()))
                .subscribe(fileDataBean -> {
                    listener.onSuccess(fileDataBean);
                }, (ErrorConsumer) error -> {
                    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }
}
