/*
 * Sets up the application process: executors, skin loading, routing, video, image loading,
 * refresh-layout defaults, background services and the RxHttp client. onCreate first runs the
 * main-process steps (a flag, the executors, the skin loader and switches). It then sets up hosts
 * and socket logging, starts the background services on the IO executor, sets up routing in the
 * main process only, applies skin, privacy and HTTP cache settings, and queues a load of saved
 * suspension state. Routing is set up synchronously once an earlier launch has written
 * SP_APP_INSTALLED, and on the background executor otherwise. initNetwork configures request
 * signing, server time, the logout-code listener, tracking, the base URL and the unsigned paths
 * and hosts.
 */
package com.lorleno.sports1.app;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import app.ActivityClassNames;
import app.CrashHandler;
import app.DomainSwitchInterceptor;

import build.AppBuildConfig;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoViewConfig;
import com.dueeeke.videoplayer.player.DKVideoViewManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports.common.baseapp.BaseApplication;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.manager.levitation.suspension.SuspensionManager;
import com.lorleno.sports.common.smartrefresh.CustomClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import config.ActivityConfig;

import executor.BackgroundExecutor;
import executor.IoExecutor;
import executor.TaskExecutor;

import imagehttp.HttpStreamLoader;
import imageurl.ImageUrl;

import logging.Logger;

import app.network.ApiHelper;
import app.network.AppConfig;

import app.core.prefs.MmkvUtils;
import prefs.RefreshDateFormat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import response.ResponseListener;

import router.ArouterHelper;

import rxerror.WrappedRxException;
import rxhooks.RxErrorHooks;

import sensor.SensorTracker;

import service.ServiceController;

import app.skin.SkinPathResolver;
import skinlog.SkinLogger;
import skinmanager.SkinLoader;

import app.startup.AppInitializer;

import strings.StringRes2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.Map;

import switches.SwitchManager;

import org.json.JSONObject;

import toast.ToastUtils;

public class Application extends com.lorleno.sports.common.baseapp.BaseApplication {

    /**
     * Created by createConfig on first use and reused after that.
     */
    private ActivityClassNames appConfig = null;

    /**
     * When SP_APP_INSTALLED is not yet set, routing is set up on the background executor;
     * otherwise it is set up synchronously here. The flag is written after either branch, so only
     * a launch before it exists defers the setup.
     */
    private void initRouterOrDefer() {
        if (!isMainProcess) {
            return;
        }
        if (MmkvUtils.getBoolean("SP_APP_INSTALLED")) {
            if (com.lorleno.sports.baselib.utils.EnvUtils.isDebug()) {
                ArouterHelper.openDebug();
            }
            try {
                ArouterHelper.init(this);
                MmkvUtils.putBoolean("SP_APP_AROUTER_INIT", true);
            } catch (Exception e) {
                // On failure the router state is reset and init runs a second time; an exception
                // from this second call is not caught here.
                e.printStackTrace();
                ArouterHelper.reset();
                ArouterHelper.init(this);
                MmkvUtils.putBoolean("SP_APP_AROUTER_INIT", true);
            }
        } else {
            Application application = this;
            BackgroundExecutor.getInstance().execute(() -> application.initRouter());
        }
        MmkvUtils.putBoolean("SP_APP_INSTALLED", true);
    }

    private void initHttpCache() {
        try {
            // Installs the cache in a directory under the app cache dir with a limit of 128 * 1024
            // * 1024 bytes (128 MiB). A failure is only printed.
            HttpResponseCache.install(new File(com.lorleno.sports.common.baseapp.BaseApplication.getInstance().getCacheDir(), StringRes2.HTTP_CACHE_DIR), 128 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initInBackground() {
        Application application = this;
        // Runs initBackgroundServices on the IO executor rather than the calling thread.
        IoExecutor.getInstance().execute(() -> application.initBackgroundServices());
    }

    private void initVideoPlayer() {
        DKVideoViewManager.setConfig(DKVideoViewConfig.newBuilder()
                .setLogEnabled(!com.lorleno.sports.baselib.utils.EnvUtils.isRelease())
                .setPlayerFactory(IjkPlayerFactory.create())
                .setPlayOnMobileNetwork(true)
                .build());
    }

    private void initHttpClient() {
        // Configures the skin loader with a path resolver and five view inflaters, then enables
        // vector drawables from resources.
        SkinLogger.debug = false;
        SkinLoader.with(this)
                .addResolver(new SkinPathResolver())
                .addInflater(new appcompatskin.AppCompatSkinInflater())
                .addInflater(new materialskin.MaterialSkinInflater())
                .addInflater(new constraintskin.ConstraintSkinInflater())
                .addInflater(new cardviewskin.CardViewSkinInflater())
                .addInflater(new customskin.CustomSkinInflater())
                .load();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void initRefreshLayout() {
        Application application = this;
        // These are process-wide defaults, so each SmartRefreshLayout created afterwards gets this
        // header and footer unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> application.buildRefreshHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> buildRefreshFooter(context, layout));
    }

    private void initRouter() {
        if (com.lorleno.sports.baselib.utils.EnvUtils.isDebug()) {
            ArouterHelper.openDebug();
        }
        try {
            // Uses the same retry path as initRouterOrDefer: reset, init again, then record
            // SP_APP_AROUTER_INIT.
            ArouterHelper.init(BaseApplication.getInstance());
            MmkvUtils.putBoolean("SP_APP_AROUTER_INIT", true);
        } catch (Exception e) {
            e.printStackTrace();
            ArouterHelper.reset();
            ArouterHelper.init(this);
            MmkvUtils.putBoolean("SP_APP_AROUTER_INIT", true);
        }
    }

    private void initBackgroundServices() {
        // Logging is enabled in every build except release.
        Logger.init(!com.lorleno.sports.baselib.utils.EnvUtils.isRelease(), 0, new String[]{"t0", "alpha", "bravo", "charlie", "delta", "echo"});
        AppInitializer.initTracking(this);
        AppInitializer.syncFavorites(com.lorleno.sports.common.baseapp.BaseApplication.getInstance());
        AppInitializer.initAnalytics(com.lorleno.sports.common.baseapp.BaseApplication.getInstance());
        AppInitializer.initLiveNetwork(com.lorleno.sports.common.baseapp.BaseApplication.getInstance());
        ToastUtils.init(com.lorleno.sports.common.baseapp.BaseApplication.getInstance());
        // The crash handler is installed only in release builds.
        if (com.lorleno.sports.baselib.utils.EnvUtils.isRelease()) {
            CrashHandler.getInstance().init(com.lorleno.sports.common.baseapp.BaseApplication.getInstance());
        }
        initVideoPlayer();
        initHttpCache();
        initRefreshLayout();
        try {
            // Puts HttpStreamLoader ahead of Glide's default loaders, so ImageUrl models are
            // fetched as input streams through it. A registry failure is printed and ignored.
            Glide.get(this).getRegistry().prepend(ImageUrl.class, InputStream.class, new HttpStreamLoader.Factory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RefreshHeader buildRefreshHeader(Context context, RefreshLayout refreshLayout) {
        return new CustomClassicsHeader(context).setEnableLastTime(false).setTextSizeTitle(13.0F)
                .setDrawableArrowSize(13.0F).setDrawableProgressSize(13.0F).setDrawableMarginRight(16.0F)
                .setTimeFormat(new RefreshDateFormat(this.getResources().getString(R.string.c)));
    }

    private static RefreshFooter buildRefreshFooter(Context context, RefreshLayout refreshLayout) {
        return new ClassicsFooter(context).setTextSizeTitle(13.0F).setDrawableArrowSize(13.0F)
                .setDrawableProgressSize(13.0F).setDrawableMarginRight(16.0F);
    }

    /**
     * Unwraps one level of WrappedRxException, then sorts by type. I/O, socket and interrupt
     * errors are dropped silently. NullPointerException, IllegalArgumentException and
     * IllegalStateException go to the current thread's uncaught-exception handler. Any other
     * non-null error is only logged, and a null cause is ignored.
     */
    private static void handleRxException(Throwable e) throws Exception {
        if (e instanceof WrappedRxException) {
            e = e.getCause();
        }
        if (e instanceof IOException || e instanceof SocketException) {
        } else if (e instanceof InterruptedException) {
        } else if (e instanceof NullPointerException || e instanceof IllegalArgumentException) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        } else if (e instanceof IllegalStateException) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        } else if (e != null) {
            Log.e("RXJAVA暴露异常检查", String.valueOf(e.getMessage()));
        }
    }

    private void initRxErrorHandler() {
        RxErrorHooks.setErrorHandler(e -> handleRxException(e));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public int getFlavor() {
        return AppBuildConfig.FLAVOR_ID;
    }

    @Override
    public ActivityConfig createConfig() {
        if (appConfig == null) {
            appConfig = new ActivityClassNames();
        }
        return appConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The executors are initialised here, before initInBackground and initRouterOrDefer queue
        // work on them.
        if (isMainProcess) {
            MmkvUtils.putBoolean("SP_APP_APPLICATION", true);
            IoExecutor.getInstance().init();
            BackgroundExecutor.getInstance().init();
            TaskExecutor.getInstance().init();
            initHttpClient();
            SwitchManager.getInstance().load();
        }
        AppInitializer.initNetworkHosts(this);
        AppInitializer.initSocketLog(this);
        initInBackground();
        initRouterOrDefer();
        AppInitializer.initSkin(this);
        AppInitializer.ensurePrivacyFlag(this);
        AppInitializer.initHttpCache(this);
        // Loads saved suspension state on the background executor so the storage read stays off
        // this thread.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SuspensionManager.getInstance().loadFromStorage();
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ServiceController.getInstance().destroy();
    }

    @Override
    protected void initNetwork() {
        AppInitializer.initImageLoader(this);
        initRxErrorHandler();
        rxhttp.RxHttp.setDebug(!com.lorleno.sports.baselib.utils.EnvUtils.isRelease());
        rxhttp.RxHttpConfig.setDebug(!com.lorleno.sports.baselib.utils.EnvUtils.isRelease());
        rxhttp.RxHttpConfig.addInterceptor(new DomainSwitchInterceptor());
        // Each signature comes from CdnSigner for the URL, parameters and timestamp, and the start
        // and end of signing are logged.
        rxhttp.RxHttpConfig.setRequestSigner(new rxhttp.wrapper.utils.RequestSigner() {
            @Override
            public String sign(String url, Map<String, String> params, String timestamp) {
                rxhttp.wrapper.utils.LogUtil.log("--------->signature start:" + url);
                String signature = com.lorleno.sports.qmty4.cdn.CdnSigner.getInstance().sign(url, params, timestamp);
                rxhttp.wrapper.utils.LogUtil.log("--------->signature end:" + signature);
                return signature;
            }
        });
        // Request timestamps come from getServerTime rather than the device clock.
        rxhttp.RxHttpConfig.setServerTimeSource(new rxhttp.RxHttpConfig.ServerTimeSource() {
            @Override
            public long currentTimeMillis() {
                return Application.this.getServerTime();
            }
        });
        rxhttp.RxHttpConfig.setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String body) {
                // Response bodies are ignored when no user info exists or the user is a visitor.
                if (UserManager.getUserInfo() == null || UserManager.isVisitor()) {
                    return;
                }
                // Code 9530 from the server triggers a logout event
                try {
                    // A body that is not JSON, or has code 9530 but no msg, throws inside the try
                    // and is only printed. Other codes are ignored.
                    JSONObject obj = new JSONObject(body);
                    if (obj.has("code") && obj.getInt("code") == 9530) {
                        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).post(obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Request tracking is added only in the main process, after initSensor has run.
        if (isMainProcess) {
            AppInitializer.initSensor(this);
            rxhttp.RxHttpConfig.addTracker(SensorTracker.getInstance());
        }
        // The provider returns ApiHelper.getBaseUrl() each time it is asked, instead of a value
        // fixed at setup.
        rxhttp.RxHttp.setBaseUrlProvider(new rxhttp.RxHttpConfig.BaseUrlProvider() {
            @Override
            public String getBaseUrl() {
                return ApiHelper.getBaseUrl();
            }
        });
        // Registers two support paths under SERVICE_PREFIX + "-support/" and the upload and
        // log-upload hosts as unsigned.
        rxhttp.RxHttp.addUnsignedSupportPaths(AppConfig.SERVICE_PREFIX + "-support/" + AppConfig.SUPPORT_PATH_PRIMARY, AppConfig.SERVICE_PREFIX + "-support/" + AppConfig.SUPPORT_PATH_SECONDARY);
        rxhttp.RxHttp.addUnsignedHosts(ApiHelper.getUpBaseUrl(), ApiHelper.getLogUpUrl());
    }

    @Override
    public boolean isDebugLogEnabled() {
        return AppBuildConfig.DEBUG_LOG_ENABLED;
    }

    @Override
    public boolean isFeatureEnabled() {
        return AppBuildConfig.FEATURE_ENABLED;
    }

    @Override
    protected void stopServices() {
        super.stopServices();
        ServiceController.getInstance().stop();
    }

    /**
     * Left empty; nothing extra runs at launch readiness.
     */
    @Override
    public void onLaunchReady() {

    }
}
