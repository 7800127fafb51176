/*
 * Runs app startup work. Static init methods, most gated on the boolean that setPrivacyAccepted
 * writes, set up the skin screen, channel params, domain setup, sensors, tracking, socket logging,
 * the live host and an HTTP response cache. onAppStart spreads work across the calling thread, a
 * shared background executor and a delayed Handler. It preloads live and match data, loads tabs,
 * launch images, chat config, community lists, user info, config, World Cup stages and labels,
 * storing results in MMKV or singleton managers. initMatchSettings copies stored per-sport
 * preferences into the settings editors before match data loads.
 */
package app.startup;

import app.network.ApiHelper;
import app.network.DomainConfigApi;
import app.network.LabelRepository;

import android.app.Application;
import android.net.http.HttpResponseCache;
import android.os.Handler;
import android.text.TextUtils;

import navigation.ActivityLauncher;

import app.DomainSetup;

import support.ChannelAuthority;

import channel.ChannelInfo;

import com.lorleno.sports.baselib.api.CommonApi;
import com.lorleno.sports.baselib.api.data.WorldCupBean;
import com.lorleno.sports.baselib.utils.BuildUtils;
import com.lorleno.sports.common.api.bean.NewLableBean;
import com.lorleno.sports.common.baseapp.BaseApplication;
import com.lorleno.sports.qmty.data.FollowedHttpApi;
import com.lorleno.sports.qmty5.entity.PreloaderResult;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import config.DomainConstants;

import router.LiveService;
import router.MatchService;
import router.MatchSettingService;
import router.RouterHelper;

import app.AppContextHolder;
import core.AppFlags;


import callback.ResultCallback;

import executor.BackgroundExecutor;

import live.LivePreloadManager;

import app.core.prefs.MmkvUtils;
import app.core.prefs.SpUtils;

import java.io.File;
import java.util.List;

import livescore.LiveFilterManager;

import util.AppInfo;
import info.InitHelper;

import sdk.AnalyticsSdk;
import sdk.SocketLogger;
import sdk.TrackingSdk;

import params.ParamsHolder;

import app.news.api.NewsRepository;

import sensor.SensorHelper;

import session.UserSessionHelper;

import settings.AppHolder;
import settings.BaseSettings;
import settings.ScoreNotifier;
import settings.TennisSettings;

import task.PreloadTask;

import ui.Preloader;

import worldcup.WorldCupManager;

import host.HostConfig;
import host.HostProvider;

import app.community.CommunityApi;

public class AppInitializer {


    private NewsRepository homeApi = new NewsRepository();
    private CommunityApi localDataStore = new CommunityApi();
    private FollowedHttpApi followApi = new FollowedHttpApi();
    private DomainConfigApi cacheStore = new DomainConfigApi();
    private ChannelAuthority messageApi = new ChannelAuthority();
    /**
     * A Handler created this way binds to the Looper of the thread that constructs the
     * initializer. That thread must have a Looper, and the delayed tasks in onAppStart run on it.
     */
    private Handler handler = new Handler();

    /**
     * Prefetches the recommend and hot lists through the community API; onAppStart calls it on its
     * own calling thread.
     */
    private void loadLocalData() {
        localDataStore.prefetchRecommend();
        localDataStore.prefetchHotList();
    }


    /**
     * Returns a primary and a backup domain for the current environment. It checks prod, then
     * test, then dev, and falls back to the default pair.
     */
    private static String[] getSportKeys() {
        if (BuildUtils.isProdEnv()) {
            return new String[]{DomainConstants.prodDomain, DomainConstants.prodDomainBackup};
        } else if (BuildUtils.isTestEnv()) {
            return new String[]{DomainConstants.testDomain, DomainConstants.testDomainBackup};
        } else if (BuildUtils.isDevEnv()) {
            return new String[]{DomainConstants.devDomain, DomainConstants.devDomainBackup};
        } else {
            return new String[]{DomainConstants.defaultDomain, DomainConstants.defaultDomainBackup};
        }
    }

    /**
     * Like the other gated initializers, this does nothing unless the boolean stored under the key
     * that setPrivacyAccepted writes is true.
     */
    public static void initSkin(Application app) {
        if (SpUtils.getBoolean("", Boolean.FALSE)) {
            ActivityLauncher.openActivity(app, SkinMActivity.class, "", !BuildUtils.isDevEnv());
        }
    }

    public static void initAnalytics(Application app) {
        if (SpUtils.getBoolean("", Boolean.FALSE)) {
            // The channel value is added to the shared params map before ChannelInfo.init reads
            // that map.
            ParamsHolder.getParams().put("channel", ApiHelper.getAppChannelValue());
            ChannelInfo.init(app, ParamsHolder.getParams());
        }
    }


    public static void initImageLoader(Application app) {
        if (SpUtils.getBoolean("", Boolean.FALSE)) {
            DomainSetup.init(app);
        }
    }

    /**
     * Only the first call ever does any work. It sets the flag, then starts and immediately stops
     * a user session once; later calls find the flag true and return.
     */
    public static void initFirstInstall() {
        boolean init = SpUtils.getBoolean("init_first_install", Boolean.FALSE);
        if (!init) {
            SpUtils.put("init_first_install", Boolean.TRUE);
            UserSessionHelper.startSession();
            UserSessionHelper.stopSession();
        }
    }

    public static void ensurePrivacyFlag(Application app) {
        SpUtils.getBoolean("", Boolean.FALSE).booleanValue();
    }

    public static void initSensor(Application app) {
        if (SpUtils.getBoolean("", Boolean.FALSE)) {
            SensorHelper.init(app);
        }
    }

    /**
     * Tracking and analytics share one try block, so an exception from the TrackingSdk init skips
     * the AnalyticsSdk init. The exception is printed and startup continues.
     */
    public static void initTracking(BaseApplication app) {
        if (SpUtils.getBoolean("", Boolean.FALSE)) {
            try {
                TrackingSdk.getInstance().init(AppInfo.getAppKey(), app);
                AnalyticsSdk.getInstance().init(AppInfo.getVersionCode(app), app);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initSocketLog(BaseApplication app) {
        if (SpUtils.getBoolean("", Boolean.FALSE)) {
            try {
                // Any failure is printed and swallowed, so socket logging setup cannot stop
                // startup.
                SocketLogger.getInstance().init(AppInfo.getChannel(), String.valueOf(AppInfo.getVersionCode(app)), app);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initLiveNetwork(Application app) {
        if (SpUtils.getBoolean("", Boolean.FALSE)) {
            // Test and dev environments get their own hosts. Prod and any unrecognized environment
            // both end up on the prod host.
            HostConfig primary;
            if (!BuildUtils.isProdEnv()) {
                if (BuildUtils.isTestEnv()) {
                    primary = HostProvider.getTestHost();
                } else if (BuildUtils.isDevEnv()) {
                    primary = HostProvider.getDevHost();
                } else {
                    primary = HostProvider.getProdHost();
                }
            } else {
                primary = HostProvider.getProdHost();
            }
            HostProvider.applyHost(primary);
        }
    }

    public static void initHttpCache(Application app) {
        if (SpUtils.getBoolean("", Boolean.FALSE)) {
            try {
                File cacheDir = new File(app.getCacheDir(), DomainConstants.cacheDirName);
                // 128 * 1024 * 1024 = 134,217,728 bytes (128 MiB) of response cache, kept in a
                // subdirectory of the app's cache dir. An install failure is printed and ignored.
                HttpResponseCache.install(cacheDir, 128 * 1024 * 1024);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initNetworkHosts(Application app) {
        if (SpUtils.getBoolean("", Boolean.FALSE)) {
            getSportKeys();
            if (!BuildUtils.isDebugBuild()) {
                BuildUtils.isProdEnv();
            }
        }
    }

    /**
     * Does nothing without a non-empty session id. With one, the stored flag chooses between
     * stopping the session (true) and starting it (false).
     */
    public static void syncFavorites(Application app) {
        String sessionId = UserSessionHelper.getSessionId();
        if (!TextUtils.isEmpty(sessionId)) {
            if (SpUtils.getBoolean("", Boolean.FALSE)) {
                UserSessionHelper.stopSession();
            } else {
                UserSessionHelper.startSession();
            }
        }
    }

    /**
     * Registers five preload tasks (home, rank, match, schedule, cover) with Preloader and hands
     * each returned id to LivePreloadManager. start is called only after all five ids are set.
     * onAppStart runs this on the background executor.
     */
    private void preloadLiveServices() {
        // The service is fetched once and captured by all five tasks below, so every load goes
        // through the same instance.
        LiveService liveService = RouterHelper.getService(LiveService.class, "/LIVE/live_service");

        int homeTaskId = Preloader.preload(new PreloadTask<PreloaderResult>() {
            @Override
            public PreloaderResult call() {
                return liveService.loadLiveHome();
            }
        });
        LivePreloadManager.getInstance().setHomeTaskId(homeTaskId);

        int rankTaskId = Preloader.preload(new PreloadTask<PreloaderResult>() {
            @Override
            public PreloaderResult call() {
                return liveService.loadLiveRank();
            }
        });
        LivePreloadManager.getInstance().setRankTaskId(rankTaskId);

        int matchTaskId = Preloader.preload(new PreloadTask<PreloaderResult>() {
            @Override
            public PreloaderResult call() {
                return liveService.loadLiveMatch();
            }
        });
        LivePreloadManager.getInstance().setMatchTaskId(matchTaskId);

        int scheduleTaskId = Preloader.preload(new PreloadTask<PreloaderResult>() {
            @Override
            public PreloaderResult call() {
                return liveService.loadLiveSchedule();
            }
        });
        LivePreloadManager.getInstance().setScheduleTaskId(scheduleTaskId);

        int coverTaskId = Preloader.preload(new PreloadTask<PreloaderResult>() {
            @Override
            public PreloaderResult call() {
                return liveService.loadLiveCover();
            }
        });
        LivePreloadManager.getInstance().setCoverTaskId(coverTaskId);

        LivePreloadManager.getInstance().start();
    }

    private void preloadMatchServices() {
        // Settings are loaded into the sport editors before any match data is requested.
        initMatchSettings();
        MatchService matchService = RouterHelper.getService(MatchService.class, "/MATCH/match_service");
        // These three loads run directly on the calling background thread, one after another. Only
        // the home load goes through Preloader, and its id is handed to LiveFilterManager.
        matchService.loadMatchList();
        matchService.loadMatchScore();
        matchService.loadMatchOdds();

        int matchHomeId = Preloader.preload(new PreloadTask<PreloaderResult>() {
            @Override
            public PreloaderResult call() {
                return matchService.loadMatchHome();
            }
        });
        LiveFilterManager.getInstance().setPreloadId(matchHomeId);
    }

    /**
     * Writes the key that the gated init methods read, so false makes them skip their work on
     * their next call.
     */
    public static void setPrivacyAccepted(boolean val) {
        SpUtils.put("", val);
    }

    public void onAppStart() {
        // The live preloads are the first job submitted to the background executor; the requests
        // below continue on the calling thread.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                preloadLiveServices();
            }
        });

        homeApi.refreshTabs();
        homeApi.loadLaunchImages(AppContextHolder.getContext());
        // Only a non-null config is stored, with riskFlag and showLiveCover going to MMKV. A
        // failure leaves any earlier values in place.
        homeApi.getEchatUrl2(new ResultCallback<chat.ChannelInfo>() {
            @Override
            public void onSuccess(chat.ChannelInfo config) {
                if (config != null) {
                    MmkvUtils.putBoolean("riskFlag", config.isRiskFlag());
                    MmkvUtils.putBoolean("showLiveCover", config.isShowLiveCover());
                }
            }

            @Override
            public void onFailed(int code, String msg) {}
        });

        loadLocalData();
        new UserHttpApi().updateUserInfo();

        final CommonApi commonApi = new CommonApi();
        // commonApi is final so that the background job below can reuse it for the World Cup and
        // label requests.
        commonApi.fetchConfig(null);

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                preloadMatchServices();
            }
        });

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // One second after start, reads the football score-notify setting and sends status
                // 1 when it is enabled, 2 when it is not.
                int status = ScoreNotifier.footballSettings.isScoreNotifyEnabled() ? 1 : 2;
                followApi.matchAttention(1, 1, status);
            }
        }, 1000L);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 3000L);

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // InitHelper receives the package name and the held context cast to Application,
                // so that context must be the Application instance.
                InitHelper.init(AppContextHolder.getContext().getPackageName(), (Application) AppContextHolder.getContext());

                commonApi.fetchWorldCup(1, new ResultCallback<List<WorldCupBean>>() {
                    @Override
                    public void onSuccess(List<WorldCupBean> list) {
                        // A null or an empty list both store null, so an empty stage is cleared
                        // rather than saved. A failure leaves the stored stage untouched.
                        if (list != null && list.size() > 0) {
                            WorldCupManager.getInstance().saveStageOne(list);
                        } else {
                            WorldCupManager.getInstance().saveStageOne(null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {}
                });

                commonApi.fetchWorldCup(2, new ResultCallback<List<WorldCupBean>>() {
                    @Override
                    public void onSuccess(List<WorldCupBean> list) {
                        // Stage two follows the same rule as stage one.
                        if (list != null && list.size() > 0) {
                            WorldCupManager.getInstance().saveStageTwo(list);
                        } else {
                            WorldCupManager.getInstance().saveStageTwo(null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {}
                });

                commonApi.getNewLableList(new ResultCallback<List<NewLableBean>>() {
                    @Override
                    public void onSuccess(List<NewLableBean> list) {
                        // Labels follow the same rule: an empty or null list clears them, and a
                        // failure changes nothing.
                        if (list != null && list.size() > 0) {
                            LabelRepository.getInstance().saveLabels(list);
                        } else {
                            LabelRepository.getInstance().saveLabels(null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {}
                });
            }
        });
    }

    /**
     * Selects four tabs in the order 1, 2, 5, 3. It then copies stored preferences from MMKV into
     * the base, tennis, basketball and football editors. Basketball and football default match
     * sort to true, while base and tennis default to false.
     */
    void initMatchSettings() {
        MatchSettingService settingService = RouterHelper.getService(MatchSettingService.class, "/MATCH/setting");
        settingService.selectTab(1);
        settingService.selectTab(2);
        settingService.selectTab(5);
        settingService.selectTab(3);

        BaseSettings.BaseEditor baseEditor = BaseSettings.baseSettings;
        baseEditor.setMatchSort(MmkvUtils.getBoolean("base_t_matchSort_Base", false));
        baseEditor.setLanguage(MmkvUtils.getInt("base_t_language_Base", 1));

        TennisSettings.TennisEditor tennisEditor = TennisSettings.tennisSettings;
        tennisEditor.setMatchSort(MmkvUtils.getBoolean("t_matchSort_tenis", false));
        tennisEditor.setLanguage(MmkvUtils.getInt("t_language_tenis", 1));

        AppHolder.BasketballEditor basketEditor = AppHolder.basketSettings;
        basketEditor.setBasketMatchSort(MmkvUtils.getBoolean("b_matchSort_basket", true));
        basketEditor.setBasketLanguage(MmkvUtils.getInt("b_language_basket", 1));
        basketEditor.setBasketRankShow(MmkvUtils.getBoolean("b_matchRankShow_basket", false));

        ScoreNotifier.MatchEditor footballEditor = ScoreNotifier.footballSettings;
        footballEditor.setScoreModel(MmkvUtils.getInt("f_score_model", 0));
        footballEditor.setMatchSort(MmkvUtils.getBoolean("f_matchSort", true));
        footballEditor.setRankShow(MmkvUtils.getBoolean("f_matchRankShow", false));
        footballEditor.setRedYellowShow(MmkvUtils.getBoolean("f_matchRedYellowShow", true));
        footballEditor.setLanguage(MmkvUtils.getInt("f_language", 1));
        footballEditor.setRedCardPopups(MmkvUtils.getBoolean("f_redcardPopups", true));
        footballEditor.setScoreVoice(MmkvUtils.getBoolean("f_scoreVoice", true));
        footballEditor.setScorePromptRange(MmkvUtils.getBoolean("f_scorePromptRange", true));
        footballEditor.setCornerKickWarn(MmkvUtils.getBoolean("f_cornerkick_warn", true));
        footballEditor.setFootballMatchRemind(MmkvUtils.getInt("f_football_match_remind", 0));
        footballEditor.setIndexType(MmkvUtils.getString("f_index_type", "1"));
        // Each get supplies the fallback used when that key has never been written.
        footballEditor.setOddCompanyId(MmkvUtils.getInt("f_odd_company_id", 31));

        // The global flag is refreshed from MMKV here, so it holds the stored value only after
        // this method has run.
        AppFlags.flagValue = MmkvUtils.getBoolean(AppFlags.flagKey, false);
    }

    /**
     * Sends four requests in sequence. Server time, domain config and sign key go through the
     * domain config API; permission goes through the channel authority API.
     */
    public void pauseServices() {
        cacheStore.fetchServerTime();
        messageApi.fetchPermission();
        cacheStore.fetchDomainConfig();
        cacheStore.fetchSignKey();
    }
}
