/*
 * Defines the string keys that name in-app events, grouped under banner comments by area: user
 * account, matches, client dispatch, the points mall, the home page, the message center, IM and
 * updates. The class has no behaviour, and nothing here reads these keys; they are only named
 * constants. Some values are plain and equal the field name. Others are built as APP_FLAG followed
 * by a suffix with no separator, so KEY_REFRESH_USERINFO holds "ESPORTKEY_REFRESH_USERINFO". A key
 * is nothing but its string value, so two fields holding the same string could not be told apart
 * by value, and any new key should get a value no other field uses.
 */
package com.lorleno.sports.baselib.data;

/**
 * There is no declared constructor, so Java supplies a public no-argument one, although every
 * member is static and nothing needs an instance. A static final field whose initializer is a
 * string literal, or APP_FLAG joined to a literal, is a compile-time constant, and Java copies its
 * value into each class that reads it. After changing such a value, every class that uses it must
 * be recompiled or it keeps the old string. Changing APP_FLAG alters only the prefixed keys. The
 * plain keys, such as USER_LOGIN_SUCCESS, keep their values.
 */
public class EventConstant {

    /*消息推送 应用唯一标记*/
    public static final String APP_FLAG = "ESPORT";

    /****************************************用户相关********************************************8*/

    /*用户登录成功*/
    public static final String USER_LOGIN_SUCCESS = "USER_LOGIN_SUCCESS";
    /*用户修改昵称*/
    public static final String USER_MODIFY_NICKNAME = "USER_MODIFY_NICKNAME";
    /*用户修改签名*/
    public static final String USER_MODIFY_SIGN = "USER_MODIFY_SIGN";
    /*用户注册成功*/
    public static final String USER_REGISTER_SUCCESS = "USER_REGISTER_SUCCESS";
    /*用户退出*/
    public static final String USER_LOGOUT = "USER_LOGOUT";
    /*完成积分任务*/
    public static final String USER_FINISH_INTEGRAL_TASK = "USER_FINISH_INTEGRAL_TASK";
    /*用户token失效*/
    public static final String USER_TOKEN_INVALID = "USER_TOKEN_INVALID";

    /****************************************比赛相关********************************************8*/

    /*比赛列表选中日期*/
    public static final String MATCH_LIST_SELECT_DATE = "MATCH_LIST_SELECT_DATE";
    /*比赛主列表修改了*/
    public static final String MATCH_LIST_CHANGE = "MATCH_LIST_CHANGE";
    /*比赛主列表滚动位置改变*/
    public static final String MATCH_LIST_SCROLL = "MATCH_LIST_SCROLL";
    /*比赛主列表倒计时刷新*/
    public static final String MATCH_TIME_REFRESH = "MATCH_TIME_REFRESH";

    /*收藏或者取消收藏*/
    public static final String MATCH_COLLECTION_ADD_CHANGE = "MATCH_COLLECTION_ADD_CHANGE";
    /*所有收藏的数量改变了*/
    public static final String MATCH_COLLECTION_NUM_CHANGE = "MATCH_COLLECTION_NUM_CHANGE";

    /*收藏tab切换*/
    public static final String MATCH_TAB_COLLECTION = "MATCH_TAB_COLLECTION";
    /*筛选tab切换*/
    public static final String MATCH_FILTER_CHANGE = "MATCH_FILTER_CHANGE";

    //比赛详情选中的page 子fragment接收
    public static final String MATCH_DETAIL_PAGE_SELECT = "MATCH_DETAIL_PAGE_SELECT";

    //选中的筛选条件变化
    public static final String MATCH_MATCH_FILTER = "MATCH_MATCH_FILTER";

    //最新比分推送
    public static final String MATCH_PUSH_SCORE = "MATCH_PUSH_SCORE";
    //比赛通知配置
    public static final String MATCH_NOTICE_CONFIG = "MATCH_NOTICE_CONFIG";

    /*比赛详情打开*/
    public static final String MATCH_DETAIL_ACTIVITY_LAUNCH = "MATCH_DETAIL_ACTIVITY_LAUNCH";

    /**********************************************************************************/
    /*活动相关*/

    /*接收到被踢通知*/
    public static final String COMPETE_KICK_OUT = "COMPETE_KICK_OUT";

    /****************************************客户端分发********************************************8*/

    /*客户端分发用户在其它设备登录推送*/
    public static final String COMMON_PUSH_KICK_OUT = "COMMON_PUSH_KICK_OUT";

    /*客户端分发删除消息通知推送*/
    public static final String COMMON_PUSH_DELETE_MSG = "COMMON_PUSH_DELETE_MSG";


    /*cs 进入比赛详情页面*/
    public static final String COMMON_JUMP_CS = "COMMON_JUMP_CS";

    /*王者进入比赛详情页面*/
    public static final String COMMON_JUMP_KOG = "COMMON_JUMP_KOG";

    /*dota进入比赛详情页面*/
    public static final String COMMON_JUMP_DOTA = "COMMON_JUMP_DOTA";

    /*lol进入比赛详情页面*/
    public static final String COMMON_JUMP_LOL = "COMMON_JUMP_LOL";

    /*广告跳转*/
    public static final String COMMON_JUMP_ADV = "COMMON_JUMP_ADV";


    /*首页直播tpl 回机*/
    public static final String COMMON_JUMP_LIVE_HOME = "COMMON_JUMP_LIVE_HOME";

    /*首页积分tpl 回机*/
    public static final String COMMON_JUMP_INTEGRAL_HOME = "COMMON_JUMP_INTEGRAL_HOME";

    /*首页战绩tpl 回机*/
    public static final String COMMON_JUMP_SCORE_HOME = "COMMON_JUMP_SCORE_HOME";

    /*首页对战tpl 回机*/
    public static final String COMMON_JUMP_BATTLE_HOME = "COMMON_JUMP_BATTLE_HOME";

    /*进入首页直播tab*/
    public static final String COMMON_MAIN_TAB_LIVE = "COMMON_MAIN_TAB_LIVE";

    /*进入首页积分tab*/
    public static final String COMMON_MAIN_TAB_INTEGRAL = "COMMON_MAIN_TAB_INTEGRAL";

    /*进入首页对战tab*/
    public static final String COMMON_MAIN_TAB_BATTLE = "COMMON_MAIN_TAB_BATTLE";


    /*20s主动推送*/
    public static final String COMMON_TIMER_POST_20 = "COMMON_TIMER_POST_20";

    /*30s主动推送*/
    public static final String COMMON_TIMER_POST_30 = "COMMON_TIMER_POST_30";



    /**本频道 切换tab*/
    public static final String CHANGE_MAIN_TAB = APP_FLAG+"CHANGE_MAIN_TAB";


    /**主页toast提示*/
    public static final String MAIN_TOAST_TIP = "MAIN_TOAST_TIP";

    /**
     * This key has no APP_FLAG prefix, unlike CHANGE_MAIN_TAB a few lines above. Its value is
     * therefore exactly "COMPETE_JPUSH_EVENT_KOG", and a later change to APP_FLAG leaves it as it
     * is. Code that compares against the prefixed form "ESPORTCOMPETE_JPUSH_EVENT_KOG" would not
     * match it. Both ends of an event must use this field, rather than build the string
     * themselves, to stay consistent.
     */
    public static final String COMPETE_JPUSH_EVENT_KOG = "COMPETE_JPUSH_EVENT_KOG";



    /**积分商城*/

    /*刷新当前页面*/
    public static final String INTEGRAL_COMMODITY_PAGE = "INTEGRAL_COMMODITY_PAGE";
    /*兑换商品成功*/
    public static final String INTEGRAL_EXCHANGE_SUCCESS = "INTEGRAL_EXCHANGE_SUCCESS";
    /*刷新积分详情*/
    public static final String INTEGRAL_COMMODITY_DETAIL_REFRESH = "INTEGRAL_COMMODITY_DETAIL_REFRESH";



    /*首页直播tab 上推荐赛事点击监听*/
    public static final String KEY_HOMEPAGE_TOP = APP_FLAG+"KEY_HOMEPAGE_TOP";
    /*页面刷新监听*/
    public static final String KEY_HOMEPAGE_TOP_REFRESH = APP_FLAG+"KEY_HOMEPAGE_TOP_REFRESH";
    /*首页动态tab标题刷新*/
    public static final String KEY_HOMEPAGE_DYNAMIC_TITLE_REFRESH = APP_FLAG+"KEY_HOMEPAGE_DYNAMIC_TITLE_REFRESH";
    /*首页分类下的刷新*/
    public static final String KEY_HOMEPAGE_DYNAMIC_REFRESH = APP_FLAG+"KEY_HOMEPAGE_DYNAMIC_REFRESH";
    /*首页动态切换内容*/
    public static final String KEY_SWITCH_SELECT_DYNAMIC_TYPE = APP_FLAG+"KEY_SWITCH_SELECT_DYNAMIC_TYPE";

    /*首页视频tab标题刷新*/
    public static final String KEY_HOMEPAGE_AV_TITLE_REFRESH = APP_FLAG+"KEY_HOMEPAGE_AV_TITLE_REFRESH";
    /*首页视频下的刷新*/
    public static final String KEY_HOMEPAGE_AV_REFRESH = APP_FLAG+"KEY_HOMEPAGE_AV_REFRESH";
    /*首页视频切换内容*/
    public static final String KEY_SWITCH_SELECT_AV_TYPE = APP_FLAG+"KEY_SWITCH_SELECT_AV_TYPE";

    /*广场data刷新*/
    public static final String KEY_PLAZA_MINE_TAB_REFRESH = APP_FLAG+"KEY_PLAZA_MINE_FOLLOWING_REFRESH";

    /*广场tab内容选择*/
    public static final String KEY_SWITCH_SELECT_PLAZA_TYPE = APP_FLAG+"KEY_SWITCH_SELECT_PLAZA_TYPE";
    /*广场tab体育分类的内容选择*/
    public static final String KEY_SWITCH_SELECT_PLAZA_SPORTS_TYPE = APP_FLAG+"KEY_SWITCH_SELECT_PLAZA_SPORTS_TYPE";

    /*刷新用户信息*/
    public static final String KEY_REFRESH_USERINFO = APP_FLAG+"KEY_REFRESH_USERINFO";
    /*手机验证或邮箱验证 返回值*/
    public static final String KEY_BIND_PHONE_EMAIL_RESULT = APP_FLAG+"KEY_BIND_PHONE_EMAIL_RESULT";
    /*关注和取消關注的返回值*/
    public static final String KEY_FOLLOW_RESULT = APP_FLAG+"KEY_FOLLOW_RESULT";
    /*手机验证或邮箱验证 绑定成功*/
    public static final String KEY_BIND_PHONE_Success= APP_FLAG+"KEY_BIND_PHONE_Success";


    /*我的关注修改了*/
    public static final String KEY_Update_Attention = APP_FLAG+"KEY_Update_Attention";
    /*个人信息修改了*/
    public static final String KEY_Update_PersanalInfo = APP_FLAG+"KEY_Update_PersanalInfo";
    /*竞猜平台key_详情里选择竞猜记录等点击事件*/
    public static final String KEY_SWITCH_SELECT_BT_PLAN_TYPE = APP_FLAG+"KEY_SWITCH_SELECT_BT_PLAN_TYPE";

    /*首页轮播下的内容刷新监听*/
    public static final String KEY_HOMEPAGE_FINISH_REFRESH = APP_FLAG+"KEY_HOMEPAGE_FINISH_REFRESH";

    /*刷新游戏余额*/
    public static final String KEY_REFRESH_GAME_BALANCE = APP_FLAG+"KEY_REFRESH_GAME_BALANCE";

    //显示首页视频
    public static final String KEY_SHOW_HOME_AVOD = APP_FLAG+"KEY_SHOW_HOME_AVOD";


    /**********************消息中心***********************************************/
    //消息中心显示红点
    public static final String KEY_MESSAGE_CENTER_SHOW_DOT = APP_FLAG+"KEY_MESSAGE_CENTER_SHOW_DOT";
    //消息中心隐藏红点
    public static final String KEY_MESSAGE_CENTER_HIDE_DOT = APP_FLAG+"KEY_MESSAGE_CENTER_HIDE_DOT";

    /**
     * The value is built from APP_FLAG, so it is "ESPORTKEY_REQUEST_WN_INFO". It follows the two
     * message-center dot keys but has no group comment of its own. Like the other prefixed keys,
     * it is a compile-time constant, so its value is copied into each class that reads it.
     */
    public static final String KEY_REQUEST_WN_INFO = APP_FLAG +"KEY_REQUEST_WN_INFO";



    /**********************SmartRefreshLayout***********************************************/
    //下拉刷新
    public static String KEY_SmartRefreshLayout_Refresh = APP_FLAG +"KEY_SmartRefreshLayout_Refresh";
    //finishRefrsh
    public static String KEY_SMARTREFRESHLAYOUT_FINISHREFRSH = APP_FLAG +"KEY_SMARTREFRESHLAYOUT_finishRefrsh";


    /******************************GS分类*********************************************************************/
    //电竞展示大富翁
    public static final String KEY_GS_LIVE_BT_QUIZ_START= APP_FLAG + "KEY_GS_LIVE_BT_QUIZ_START";
    //电竞展示大富翁结束
    public static final String KEY_GS_LIVE_BT_QUIZ_END = APP_FLAG + "KEY_GS_LIVE_BT_QUIZ_END";
    //电竞大富翁开始竞猜/结束竞猜
    public static final String KEY_GS_LIVE_BT_QUIZ_STATUS = APP_FLAG + "KEY_GS_LIVE_BT_QUIZ_STATUS";
    //点赞点击回调
    public static final String KEY_POST_EVENT_LIKE = APP_FLAG+"KEY_POST_EVENT_LIKE";
    //评论详情点赞
    public static final String KEY_COMMENT_DETAIL_EVENT_LIKE = APP_FLAG + "KEY_COMMENT_DETAIL_EVENT_LIKE";
    //聊天输入框状态变化
    public static final String KEY_GS_LIVE_CHAT_INPUT_STATUS_CHANGED = APP_FLAG + "KEY_GS_LIVE_CHAT_INPUT_STATUS_CHANGED";
    //收藏
    public static final String KEY_POST_EVENT_FAVORITE = APP_FLAG+"KEY_POST_EVENT_FAVORITE";
    //评论数量
    public static final String KEY_POST_EVENT_COMMENT_COUNT = APP_FLAG+"KEY_POST_EVENT_COMMENT_COUNT";

    //发布的Post数据
    public static final String KEY_PUBLISH_POST_DATA = APP_FLAG+"KEY_PUBLISH_POST_DATA";

    //申诉提交成功
    public static final String KEY_COMPETE_APPEAL_POST_SUCCESS = APP_FLAG+"KEY_COMPETE_APPEAL_POST_SUCCESS";

    //刷新对战信息
    public static final String KEY_COMPETE_INFO_REFRESH = APP_FLAG + "KEY_COMPETE_INFO_REFRESH";

    //结束对战房间
    public static final String KEY_COMPETE_FIGHT_ROOM_FINISH = APP_FLAG + "KEY_COMPETE_FIGHT_ROOM_FINISH";

    //比赛item状态变化
    public static final String KEY_COMPETE_MATCH_SET_CHANGE = APP_FLAG + "KEY_COMPETE_MATCH_SET_CHANGE";

    //重置用户密码成功
    public static final String KEY_SUCCESS_RESET_PWD = APP_FLAG + "KEY_SUCCESS_RESET_PWD";


    /**********************消息通知***********************************************/

    //修改聊天类型
    public static final String KEY_NIM_PUSH_MSG_IM_CHAT_TYPE_CHANGED = "KEY_NIM_PUSH_MSG_IM_CHAT_TYPE_CHANGED";
    //申诉通知
    public static final String KEY_NIM_PUSH_MSG_COMPETE_APPEAL = "KEY_NIM_PUSH_MSG_COMPETE_APPEAL";


    /**********************用户绑定银行卡成功刷新数据***********************************************/
    public static final String KEY_USER_BANK_BIND_SUCCESS = APP_FLAG + "KEY_USER_BANK_BIND_SUCCESS";


    /**************************IM***************************************************************************/
    //更新飘窗状态
    public static final String KEY_IMStatusChangeObserver = "KEY_IMStatusChangeObserver";
    //更新是否重新加入了直播间
    public static final String KEY_IMRejoinChatRoomObserver = "KEY_IMRejoinChatRoomObserver";
    //删除消息通知监听
    public static final String KEY_IMDeleteMqttMessageObserver = "KEY_IMDeleteMqttMessageObserver";
    //登陆成功通知监听
    public static final String KEY_IMLoginCompleteObserver = "KEY_IMLoginCompleteObserver";
    //接收的消息通知监听
    public static final String KEY_IMReceiveChatMessageObserver = "KEY_IMReceiveChatMessageObserver";


    //发送主播的信息
    public static final String KEY_SEND_ANCHOR_MSG = "KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent";



    /********************************更新*************************************************************/
    public static final String KEY_UPDATE_LOG = "KEY_UPDATE_LOG";


}
