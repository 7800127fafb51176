package router;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorleno.sports.common.baseapp.BaseApplication;

import java.util.HashMap;

/**
 * The app's entry to ARouter. ARouter finds its generated route tables by scanning the APK's dex
 * files, which this host does not have, so the routes of every @Route class are registered here
 * from ROUTES before ARouter starts. A class that is not in the build is skipped, and its path then
 * navigates to nothing.
 */
public class ArouterHelper {

    private static final String TAG = "ArouterHelper";

    /**
     * Path and class of each @Route class in src/main/java, plus ARouter's own interceptor and
     * autowired services. Keep it in step with the @Route annotations.
     */
    static final String[][] ROUTES = {
            {"/arouter/service/autowired", "com.alibaba.android.arouter.core.AutowiredServiceImpl"},
            {"/arouter/service/interceptor", "com.alibaba.android.arouter.core.InterceptorServiceImpl"},
            {"/LIVE/NewLiveMainFragment", "com.lorleno.sports.main.home.fragment.AnchorHomeFragment"},
            {"/BASE/AudioLiveRoomActivity", "com.lorleno.sports.mission.AudioLiveRoomActivity"},
            {"/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT", "com.lorleno.sports.qmty.ui.detail.fragment.MatchLiveChatFragment"},
            {"/E_MATCH/CS_DETAIL_ACTIVITY", "com.lorleno.sports.qmty3.ui.activity.DWPromptActivity"},
            {"/E_MATCH/CS_LOG_FRAGMENT", "com.lorleno.sports.qmty3.ui.fragment.cs.CsLogESportsFragment"},
            {"/E_MATCH/CS_MAP_FRAGMENT", "com.lorleno.sports.qmty3.ui.fragment.cs.CsMapESportsFragment"},
            {"/E_MATCH/DOTA_DETAIL_ACTIVITY", "com.lorleno.sports.qmty3.ui.activity.FansListActivity"},
            {"/E_MATCH/KOG_DETAIL_ACTIVITY", "com.lorleno.sports.qmty3.ui.activity.UColActivity"},
            {"/E_MATCH/LOL_DETAIL_ACTIVITY", "com.lorleno.sports.qmty3.ui.activity.LiveRoomActivity"},
            {"/E_MATCH/ROUTER_GAME_DETAIL", "com.lorleno.sports.qmty3.ui.activity.FeedbackActivity"},
            {"/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY", "com.lorleno.sports.qmty3.ui.activity.WaActivity"},
            {"/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY", "com.lorleno.sports.qmty3.ui.activity.CreateShortVideoActivity"},
            {"/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY", "com.lorleno.sports.qmty3.ui.activity.TagListActivity"},
            {"/INFORMATION/BeautyFilterActivity", "com.lorleno.sports.qmty1.ui.detail.BeautyFilterActivity"},
            {"/INFORMATION/CirSelActivity", "com.lorleno.sports.qmty1.ui.home.view.CirSelActivity"},
            {"/INFORMATION/CommunityHotFragmentNew", "com.lorleno.sports.qmty1.ui.community.view.CommunityHotFragmentNew"},
            {"/INFORMATION/DiscoverActivity", "com.lorleno.sports.qmty2.view.ui.activity.DiscoverActivity"},
            {"/INFORMATION/HomeInformationFragment", "com.lorleno.sports.qmty1.HomeInformationFragment"},
            {"/INFORMATION/IDetActivity", "com.lorleno.sports.qmty1.ui.home.view.IDetActivity"},
            {"/INFORMATION/VersionInfoActivity", "com.lorleno.sports.qmty1.ui.community.view.VersionInfoActivity"},
            {"/INFORMATION/InfoZoneCommentFragment", "com.lorleno.sports.qmty1.ui.personal.view.info.InfoZoneCommentFragment"},
            {"/INFORMATION/InfoZonePublishFragment", "com.lorleno.sports.qmty1.ui.personal.view.info.InfoZonePublishFragment"},
            {"/INFORMATION/InformationDetailActivity", "com.lorleno.sports.qmty1.ui.detail.FriendRequestActivity"},
            {"/INFORMATION/info_http_api_provider", "info.InfoHttpApiProvider"},
            {"/INFORMATION/ireport_provider", "report.ReportServiceProvider"},
            {"/INFORMATION/LMulGuestActivity", "com.lorleno.sports.qmty1.ui.community.view.LMulGuestActivity"},
            {"/INFORMATION/MSpeSeActivity", "com.lorleno.sports.qmty1.ui.personal.view.info.MSpeSeActivity"},
            {"/INFORMATION/MainInformationFragment", "com.lorleno.sports.qmty1.MainInformationFragment"},
            {"/INFORMATION/MaterialConsumeFragment", "com.lorleno.sports.qmty2.view.ui.home.MaterialConsumeFragment"},
            {"/INFORMATION/MaterialPublishFragment", "com.lorleno.sports.qmty2.view.ui.fragemnt.MaterialPublishFragment"},
            {"/INFORMATION/MaterialSubscribeFragment", "com.lorleno.sports.qmty2.view.ui.home.MaterialSubscribeFragment"},
            {"/INFORMATION/PersonalPostReleaseFragment", "com.lorleno.sports.qmty1.ui.personal.view.community.PersonalPostReleaseFragment"},
            {"/INFORMATION/ShortVideoFeedActivity", "com.lorleno.sports.qmty2.view.ui.activity.ShortVideoFeedActivity"},
            {"/INFORMATION/TenBMatchActivity", "com.lorleno.sports.qmty1.ui.detail.TenBMatchActivity"},
            {"/INFORMATION/UMyPubActivity", "com.lorleno.sports.qmty1.ui.detail.UMyPubActivity"},
            {"/INFORMATION/UserVedioDetail", "com.lorleno.sports.micro_video.activity.AccSetPhActivityNew"},
            {"/LIVE/AnchorApplyProvider", "app.anchor.AnchorApplyProvider"},
            {"/LIVE/AnchorReservationRcvFragment", "com.lorleno.sports.main.ui.fragment.AnchorReservationRcvFragment"},
            {"/LIVE/GroupChatActivity", "com.lorleno.sports.main.ui.activity.GroupChatActivity"},
            {"/LIVE/LivePlaybackActivity", "com.lorleno.sports.main.ui.activity.LivePlaybackActivity"},
            {"/LIVE/LiveVideoActivity", "com.lorleno.sports.main.ui.activity.ChannelFeedActivity"},
            {"/LIVE/MonthlyRankActivity", "com.lorleno.sports.main.anchor.activity.MonthlyRankActivity"},
            {"/LIVE/StreamQualityActivity", "com.lorleno.sports.main.anchor.activity.StreamQualityActivity"},
            {"/LIVE/UFeedActivity", "com.lorleno.sports.main.ui.activity.UFeedActivity"},
            {"/LIVE/anchor_detail", "anchor.AnchorDetailProvider"},
            {"/LIVE/live_service", "router.LiveServiceProvider"},
            {"/LIVEzone/AnchorDynamicFragment", "com.lorleno.sports.qmty1.ui.personal.view.anchor.AnchorDynamicLIveFragment"},
            {"/LIVEzone/AnchorRecordFragment", "com.lorleno.sports.qmty1.ui.personal.view.anchor.AnchorRecordLiveFragment"},
            {"/MATCH/match_service", "router.MatchServiceProvider"},
            {"/MATCH/setting", "router.MatchSettingProvider"},
            {"/MATERIAL/MaterialFragment", "com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment"},
            {"/MATERIAL/MaterialMatchFragment", "com.lorleno.sports.qmty2.view.ui.home.MaterialMatchNewFragment"},
            {"/SCORE/AnchorThisFragment", "com.lorleno.sports.qmty.ui.detail.fragment.AnchorThisFragment"},
            {"/SCORE/EventListActivity", "com.lorleno.sports.qmty.ui.j.activity.EventListActivity"},
            {"/SCORE/MatNoConEActivity", "com.lorleno.sports.qmty.ui.j.activity.MatNoConEActivity"},
            {"/SCORE/MatchLibDetailTeamActivity", "com.lorleno.sports.qmty.ui.j.activity.MatchLibTeamDetailActivity"},
            {"/SCORE/MatchHomeFragment", "com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment"},
            {"/SCORE/SmallWindowPlayActivity", "com.lorleno.sports.qmty.ui.j.activity.SmallWindowPlayActivity"},
            {"/USER$USER/AccountFragment", "com.lorleno.sports.user.ui.account.AccountFragment"},
            {"/LIVE/AnchorApplyJsInterface", "jsmodule.AnchorApplyJsInterface"},
            {"/USER/WalletJsInterface", "jsmodule.WalletJsInterface"},
            {"/LIVE/RegisterActivitiesJsInterface", "jsmodule.RegisterActivitiesJsInterface"},
            {"/USER/BaseBMatchActivity", "com.lorleno.sports.user.ui.member.activity.BaseBMatchActivity"},
            {"/USER/FollowingListActivity", "com.lorleno.sports.user.ui.account.activity.FollowingListActivity"},
            {"/USER/FootRActivity", "com.lorleno.sports.user.ui.account.activity.FootRActivity"},
            {"/USER/LiveReplayActivity", "com.lorleno.sports.user.ui.member.activity.LiveReplayActivity"},
            {"/USER/LoginHelper", "app.pipeline.UserLoginHelper"},
            {"/USER/info_http_api_provider", "user.UserInfoHttpProvider"},
            {"/USER/LoginRegisterActivity", "com.lorleno.sports.user.ui.login.InGalActivity"},
            {"/USER/MatLibDetailRActivity", "com.lorleno.sports.user.ui.member.activity.MatLibDetailRActivity"},
            {"/USER/MyMemberActivity", "com.lorleno.sports.user.ui.member.activity.ProCActivity"},
            {"/USER/PerPsActivity", "com.lorleno.sports.user.ui.account.activity.PerPsActivity"},
            {"/USER/ScheduleLiveActivity", "com.lorleno.sports.user.ui.account.activity.ScheduleLiveActivity"},
            {"/USER/ThemeSelectActivity", "com.lorleno.sports.user.ui.member.activity.ThemeSelectActivity"},
            {"/USER/UMyMesActivity", "com.lorleno.sports.user.ui.account.activity.UMyMesActivity"},
            {"/USER/UserCollectionList", "com.lorleno.sports.user.ui.account.activity.ColActivity"},
            {"/USER/UserMomentsActivity", "com.lorleno.sports.user.ui.member.activity.UserMomentsActivity"},
            {"/USER/WalletActivity", "com.lorleno.sports.user.ui.account.activity.WalletActivity"},
    };

    private static final ArouterHelper INSTANCE = new ArouterHelper();
    private static boolean initialized = false;

    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        try {
            LogisticsCenter.addRouteGroupDynamic("app", atlas -> loadRoutes(atlas));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(application);
        initialized = true;
    }

    /**
     * Starts the router on the application if no init has run yet; a lookup made while init runs
     * on another thread waits for it.
     */
    public static synchronized void ensureInit() {
        if (!initialized) {
            init(BaseApplication.getInstance());
        }
    }

    /**
     * Forgets a failed start so that the next init registers the routes and starts ARouter again.
     */
    public static synchronized void reset() {
        initialized = false;
    }

    public static void openDebug() {
        ARouter.openLog();
        ARouter.openDebug();
    }

    public static ArouterHelper getInstance() {
        ensureInit();
        return INSTANCE;
    }

    public static ArouterHelper getRouter() {
        return getInstance();
    }

    public static ArouterHelper get() {
        return getInstance();
    }

    public static Builder builder() {
        return new Builder();
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /**
     * The provider registered for the service type: ARouter's own index first, else the first
     * route whose class implements the type.
     */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        T provider = ARouter.getInstance().navigation(service);
        if (provider != null) {
            return provider;
        }
        for (String[] route : ROUTES) {
            Class<?> cls = findClass(route[1]);
            if (cls != null && service.isAssignableFrom(cls)) {
                return (T) build(route[0]).navigation();
            }
        }
        return null;
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    private static void loadRoutes(java.util.Map<String, RouteMeta> atlas) {
        for (String[] route : ROUTES) {
            Class<?> cls = findClass(route[1]);
            RouteType type = cls == null ? null : typeOf(cls);
            if (type == null) {
                Log.w(TAG, "route " + route[0] + " skipped: " + route[1] + " is not in the build");
                continue;
            }
            String path = route[0];
            String group = path.substring(1, path.indexOf('/', 1));
            atlas.put(path, RouteMeta.build(type, cls, path, group, new HashMap<>(), -1, Integer.MIN_VALUE));
        }
    }

    private static RouteType typeOf(Class<?> cls) {
        if (Activity.class.isAssignableFrom(cls)) {
            return RouteType.ACTIVITY;
        }
        if (androidx.fragment.app.Fragment.class.isAssignableFrom(cls) || android.app.Fragment.class.isAssignableFrom(cls)) {
            return RouteType.FRAGMENT;
        }
        if (IProvider.class.isAssignableFrom(cls)) {
            return RouteType.PROVIDER;
        }
        return null;
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name, false, ArouterHelper.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /**
     * Builds a postcard from a path given later in the chain.
     */
    public static class Builder {
        public Postcard path(String path) {
            return getInstance().build(path);
        }
    }
}
