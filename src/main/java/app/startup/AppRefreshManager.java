/*
 * Drives a refresh loop for a process-wide singleton, ticking every 10 seconds on the main looper
 * once scheduleNext is first called. Each tick stamps lastActivityTime and runs housekeeping and
 * counter-based jobs in runPeriodicTasks. It then posts LiveEventBus events whose own timestamps
 * show their interval has passed, and schedules the next tick. Timestamps and the counter start at
 * zero, so the first tick fires every event and every job. The tick also pings domains at most
 * every 8 minutes and saves a domain only from a successful ping.
 */
package app.startup;

import app.network.DomainManager;
import app.network.NewsApi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import common.CommonManager;

import support.SupportApi;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports.common.service.BaseService;
import com.lorleno.sports.qmty4.bean.PingResultBean;
import com.lorleno.sports1.app.service.HashtagService;
import com.lorleno.sports1.app.service.LiveAnchorService;

import app.AppContextHolder;

import callback.ResultCallback;

import domainswitch.NetworkManager;

import listener.Callback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import cache.CacheMonitor;

import io.reactivex.disposables.Disposable;

import event.RefreshRateEvent;

import response.ApiResponse;

import scheduler.TaskScheduler;

public class AppRefreshManager {

    private static AppRefreshManager instance;
    private final Handler mainHandler;
    private final NewsApi dataApi;
    private final SupportApi cacheApi;

    private boolean paused = false;
    private long lastActivityTime = 0;
    private long lastRate10sTime = 0;
    private long lastScoreDetailTime = 0;
    private long lastRate30sTime = 0;
    private long lastRate60sTime = 0;
    /**
     * Milliseconds when the stop-sensor check began. 0 means not started, and -1 means the stop
     * event has already been sent.
     */
    private long sensorStopTime = 0;
    private long lastRate300sTime = 0;
    private long lastRate180sTime = 0;
    private long lastRate5sTime = 0;
    private long lastScoreTime = 0;
    private long lastPingTime = 0;
    /**
     * Counts ticks handled by runPeriodicTasks. Its remainders select the jobs that run every 3rd,
     * 6th and 30th tick, and refreshNow adds its mod 3 value.
     */
    private int callCount = 0;

    private Context appContext;

    private AppRefreshManager(Context context) {
        dataApi = new NewsApi();
        cacheApi = new SupportApi();
        mainHandler = new Handler(Looper.getMainLooper());
        // Only the application context is kept, so the singleton holds no reference to the Context
        // passed in.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance.
     */
    public static AppRefreshManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppRefreshManager.class) {
                if (instance == null) {
                    instance = new AppRefreshManager(context);
                }
            }
        }
        return instance;
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Returning here also skips scheduleNext, so a paused loop stays stopped until
            // scheduleNext is called again.
            if (paused) return;
            lastActivityTime = System.currentTimeMillis();
            runPeriodicTasks();
            dispatchRefreshEvents();
            scheduleNext();
        }
    };

    /**
     * Removing pending callbacks first keeps at most one tick queued. Each call clears paused and
     * pushes the next tick 10 s out.
     */
    public void scheduleNext() {
        paused = false;
        lastActivityTime = System.currentTimeMillis();
        mainHandler.removeCallbacks(refreshTask);
        mainHandler.postDelayed(refreshTask, 10000);
    }

    public boolean isRecentlyActive() {
        // With a 10 s tick that restamps the time, this stays true while the loop runs. It turns
        // false 15 s after the last tick or scheduleNext call.
        return System.currentTimeMillis() - lastActivityTime <= 15000;
    }

    public void refreshNow() {
        // Whole seconds since the last tick, plus callCount mod 3. Example: 7.4 s since the tick
        // and callCount 5 give 7 + 2 = 9, so fetchScoreData(9) is called. A result of 0 sends
        // nothing.
        int elapsed = (int) ((System.currentTimeMillis() - lastActivityTime) / 1000 + (callCount % 3));
        if (elapsed > 0) {
            fetchScoreData(elapsed);
        }
    }

    private void dispatchRefreshEvents() {
        if (AppContextHolder.isAvailable()) {
            // Runs on an io thread, and each event is posted when its own interval has passed
            // since its last post. With the 10 s tick, the 5 s event goes out every tick. Longer
            // intervals fire on the first tick that reaches them, so the 15 s event goes out about
            // every other tick.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
                    try {
                        if (System.currentTimeMillis() - lastRate10sTime >= 10000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_10S", RefreshRateEvent.class)
                                    .post(new RefreshRateEvent());
                            lastRate10sTime = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - lastRate30sTime >= 30000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshRateEvent.class)
                                    .post(new RefreshRateEvent());
                            lastRate30sTime = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - lastScoreDetailTime >= 15000) {
                            LiveEventBus.get("KEY_TimeToRefreshScoreDataDetial", RefreshRateEvent.class)
                                    .post(new RefreshRateEvent());
                            lastScoreDetailTime = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - lastRate60sTime >= 60000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshRateEvent.class)
                                    .post(new RefreshRateEvent());
                            lastRate60sTime = System.currentTimeMillis();
                        }
                        // A one-shot check. The first pass, with the value 0, only records the
                        // start time. Once more than 1,800,000 ms (30 minutes) have passed, it
                        // sets -1 and posts KEY_STOP_SENSOR, and -1 disables the check for good.
                        if (System.currentTimeMillis() - sensorStopTime > 1800000 && sensorStopTime != -1) {
                            if (sensorStopTime == 0) {
                                sensorStopTime = System.currentTimeMillis();
                            } else {
                                sensorStopTime = -1L;
                                LiveEventBus.get("KEY_STOP_SENSOR", String.class).post("");
                            }
                        }
                        if (System.currentTimeMillis() - lastRate300sTime >= 300000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_300S", RefreshRateEvent.class)
                                    .post(new RefreshRateEvent());
                            lastRate300sTime = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - lastRate180sTime >= 180000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_180S", RefreshRateEvent.class)
                                    .post(new RefreshRateEvent());
                            lastRate180sTime = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - lastRate5sTime >= 5000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_5S", RefreshRateEvent.class)
                                    .post(new RefreshRateEvent());
                            lastRate5sTime = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - lastScoreTime >= 20000) {
                            LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class)
                                    .post(new RefreshRateEvent());
                            lastScoreTime = System.currentTimeMillis();
                        }
                    } catch (Exception e) {
                        // An exception skips the remaining checks in that pass, but the signal
                        // string below is still emitted.
                        e.printStackTrace();
                    }
                    observableEmitter.onNext(appContext.getString(R.string.refresh_signal));
                }
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {}

                        @Override
                        public void onNext(String s) {}

                        @Override
                        public void onError(Throwable throwable) {}

                        @Override
                        public void onComplete() {}
                    });
        }

        long now = System.currentTimeMillis();
        // lastPingTime 0 forces a ping on the first dispatch; after that, pings are at least
        // 480,000 ms (8 minutes) apart. This runs on the tick's thread, outside the io chain.
        if (now - lastPingTime >= 480000 || lastPingTime == 0) {
            lastPingTime = System.currentTimeMillis();
            pingDomains();
        }
    }

    /**
     * Starts the service only when the context holder is available and the service reports it is
     * not running. Exceptions are printed and swallowed.
     */
    public static void startHashtagService(Context context) {
        try {
            if (AppContextHolder.isAvailable() && !HashtagService.isRunning()) {
                BaseService.startService(context, HashtagService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same guards and error handling as startHashtagService.
     */
    public static void startLiveAnchorService(Context context) {
        try {
            if (AppContextHolder.isAvailable() && !LiveAnchorService.isRunning()) {
                BaseService.startService(context, LiveAnchorService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runPeriodicTasks() {
        try {
            // These three housekeeping calls run on every tick. An exception in any of them also
            // skips the counter-based jobs below.
            CacheMonitor.instance.trimCache();
            TaskScheduler.instance.runPending();
            CommonManager.getInstance().release();

            // callCount starts at 0, so all three jobs run on the first tick. After that, the
            // report goes every 6th tick (about 60 s), the services every 3rd (about 30 s) and
            // fetchScoreData(300) every 30th (about 300 s).
            if (callCount % 6 == 0) {
                cacheApi.reportActiveUser(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String val) {}
                    @Override
                    public void onFailed(int code, String msg) {}
                });
            }

            if (callCount % 3 == 0) {
                startLiveAnchorService(appContext);
                startHashtagService(appContext);
            }

            if (callCount % 30 == 0) {
                fetchScoreData(300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Incremented outside the try, so a failing tick still advances the counter.
        callCount++;
    }

    private void fetchScoreData(int elapsed) {
        // Requests are sent only while user info is present; the response is ignored.
        boolean loggedIn = com.lorleno.sports.common.manager.UserManager.getUserInfo() != null;
        if (loggedIn) {
            dataApi.fetchAppTime(elapsed, new ResultCallback<ApiResponse<String>>() {
                @Override
                public void onSuccess(ApiResponse<String> rsp) {}
                @Override
                public void onFailed(int code, String msg) {}
            });
        }
    }

    public static void pingDomains() {
        if (AppContextHolder.isAvailable()) {
            NetworkManager.ping(new Callback<PingResultBean>() {
                @Override
                public void onResult(PingResultBean data) {
                    // A domain is saved only when the result is non-null and both its
                    // network-state and state flags are true. The second callback does nothing.
                    if (data != null && data.isNetState() && data.isState()) {
                        DomainManager.getInstance().saveDomain(data.getDomainBean());
                    }
                }
            }, new Callback<Void>() {
                @Override
                public void onResult(Void v) {}
            });
        }
    }
}
