/*
 * Fetches three values from the support service: the domain config, the sign-key data and the
 * server time. Each value is kept in memory and in MMKV storage. Each fetch method subscribes to
 * an RxHttp GET built on the base URL and routes success and failure to private handlers. A failed
 * domain-config or sign-key fetch posts a retry task on the main-thread handler, and that task
 * calls the same fetch again, so failures repeat until a fetch succeeds. Server time is kept as a
 * pair, the synced server time and the elapsed-realtime reading taken at that moment, and
 * getServerTime extrapolates from that pair.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;

import app.AppContextHolder;

import app.core.prefs.MmkvUtils;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

import logging.Logger;

import res.StringRes2;

public class DomainConfigApi extends ApiHelper {
    private static final String currentTimePath = AppConfig.SERVICE_PREFIX + "-support/current/time";
    /**
     * Memory copy of the config, filled by saveDomainConfig or by the first getDomainConfig call;
     * once it is set, storage is no longer read.
     */
    private static DomainConfig cachedDomainConfig = null;
    private static final String domainConfigPath = AppConfig.SERVICE_PREFIX + "-support/domain/config";
    /**
     * SystemClock.elapsedRealtime reading taken when serverTimeMillis was set; saveServerTime
     * stores the two together.
     */
    private static long localElapsedBase = 0;
    /**
     * Synced server time in milliseconds; zero means nothing has been synced in this process yet,
     * which makes getServerTime load from storage.
     */
    private static long serverTimeMillis = 0;
    private static final String signKeyPath = AppConfig.SERVICE_PREFIX + "-support/get/sign/public/key";
    /**
     * Posts retry tasks on the main thread; each posted task holds a reference to this instance.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private static void onDomainConfigLoaded(DomainConfig domainConfig) throws Exception {
        Logger.d("ResourceConfigApi", "resourceConfig:" + domainConfig);
        saveDomainConfig(domainConfig);
    }

    private void onDomainConfigError(ErrorInfo errorInfo) throws Exception {
        Logger.d("ResourceConfigApi", "ErrorCode:" + errorInfo.getErrorCode() + ", ErrorMsg:" + errorInfo.getErrorMsg());
        // Retries after 600000 ms (10 minutes); the retry's Disposable is discarded, and each
        // further failure schedules another retry.
        this.handler.postDelayed(new ConfigRetryTask(this), 600000);
    }

    private static void onServerTimeLoaded(String t) throws Exception {
        saveServerTime(t);
    }

    private static void onServerTimeError(ErrorInfo errorInfo) throws Exception {
    }

    private static void onSignKeyLoaded(SignKeyData s) throws Exception {
        Logger.d("getSignKey", "getSignKey:" + s);
        // A null payload leaves the stored key data and app id untouched.
        if (s != null) {
            SignKeyManager.getInstance().setSignKeyData(s);
            SignKeyManager.getInstance().setAppId(s.getAppId());
        }
    }

    private void onSignKeyError(ErrorInfo errorInfo) throws Exception {
        Logger.d("getSignKey", "ErrorCode:" + errorInfo.getErrorCode() + ", ErrorMsg:" + errorInfo.getErrorMsg());
        // Retries after 120000 ms (2 minutes), and again on each further failure.
        this.handler.postDelayed(new SignKeyRetryTask(this), 120000);
    }

    private static synchronized void saveDomainConfig(DomainConfig domainConfig) {
        synchronized (DomainConfigApi.class) {
            if (domainConfig != null) {
                try {
                    // The referer is stored under its own key in addition to the full JSON below.
                    MmkvUtils.putString("KEY_VIDEO_LIVE_REFERER_", domainConfig.getVideoLiveReferer());
                    MmkvUtils.putString("DOMAIN_CONFIG", new Gson().toJson(domainConfig));
                    // The cache is updated only after both writes succeed; if a write throws, the
                    // previously cached config stays.
                    cachedDomainConfig = domainConfig;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void saveServerTime(String time) {
        try {
            serverTimeMillis = Long.parseLong(time);
            // Server time is never kept behind the device clock: if the server reports 1,000 while
            // the wall clock reads 5,000, then 5,000 is stored.
            if (serverTimeMillis < System.currentTimeMillis()) {
                serverTimeMillis = System.currentTimeMillis();
            }
            // The base is taken right after the time is set, so getServerTime adds only the time
            // elapsed since this moment.
            localElapsedBase = SystemClock.elapsedRealtime();
            MmkvUtils.putLong("SERVER_TIME", serverTimeMillis);
            MmkvUtils.putLong("LOCAL_CURRENT_TIME", localElapsedBase);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Last synced server time advanced by the elapsed time since that sync.
    public static long getServerTime() {
        long base = serverTimeMillis;
        // With nothing synced in this process, the last saved pair is loaded; when nothing was
        // saved either, the defaults are the current wall clock and elapsed time, which yields the
        // device clock.
        if (base <= 0) {
            serverTimeMillis = MmkvUtils.getLong("SERVER_TIME", System.currentTimeMillis());
            localElapsedBase = MmkvUtils.getLong("LOCAL_CURRENT_TIME", SystemClock.elapsedRealtime());
            long nowElapsed = SystemClock.elapsedRealtime();
            // A base from an earlier boot cannot be offset against this boot's elapsed time.
            if (localElapsedBase > nowElapsed
                    || (nowElapsed - localElapsedBase) + serverTimeMillis < System.currentTimeMillis()) {
                // Also re-based when the extrapolated time lags the device clock; for example,
                // saved time 1,000 at base 0, now elapsed 500 and wall clock 9,000 gives 1,500 <
                // 9,000, so the pair becomes 9,000 at elapsed 500.
                serverTimeMillis = Math.max(serverTimeMillis, System.currentTimeMillis());
                localElapsedBase = nowElapsed;
            }
            // The re-based pair is kept only in memory; storage still holds the saved values.
            base = serverTimeMillis;
        }
        // For example, server time 1,000,000 synced at elapsed 5,000 and read at elapsed 8,000
        // returns 1,003,000.
        return (SystemClock.elapsedRealtime() - localElapsedBase) + base;
    }

    public static synchronized DomainConfig getDomainConfig() {
        DomainConfig domainConfig;
        synchronized (DomainConfigApi.class) {
            // A cached config, including the default built below, is returned without rereading
            // storage.
            if (cachedDomainConfig != null) {
                domainConfig = cachedDomainConfig;
            } else {
                domainConfig = null;
                String resourceConfigJson = MmkvUtils.getString("DOMAIN_CONFIG", "");
                if (!TextUtils.isEmpty(resourceConfigJson)) {
                    try {
                        domainConfig = new Gson().fromJson(resourceConfigJson, DomainConfig.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Missing or unparsable JSON falls back to empty primary and secondary domains
                // plus default and backup domains from string resources; this default is cached,
                // so it stays until saveDomainConfig replaces it.
                if (domainConfig == null) {
                    domainConfig = new DomainConfig();
                    domainConfig.setPrimaryDomain("");
                    domainConfig.setSecondaryDomain("");
                    domainConfig.setShareAnchorRoomUrl(ApiHelper.getShareAnchorRoomUrl());
                    domainConfig.setDefaultDomain(AppContextHolder.getContext().getString(StringRes2.default_domain));
                    domainConfig.setBackupDomain(AppContextHolder.getContext().getString(StringRes2.backup_domain));
                }
                cachedDomainConfig = domainConfig;
            }
        }
        return domainConfig;
    }

    /**
     * The caller can dispose only this subscription; any retry started on failure creates its own
     * subscription, which the caller never receives.
     */
    public Disposable fetchSignKey() {
        return getApi(RxHttp.get(ApiHelper.getBaseUrl() + signKeyPath)).asResponse(SignKeyData.class).subscribe(signKeyData -> onSignKeyLoaded(signKeyData), (ErrorConsumer) errorInfo -> onSignKeyError(errorInfo));
    }

    public Disposable fetchDomainConfig() {
        return getApi(RxHttp.get(ApiHelper.getBaseUrl() + domainConfigPath)).asResponse(DomainConfig.class).subscribe(domainConfig -> onDomainConfigLoaded(domainConfig), (ErrorConsumer) errorInfo -> onDomainConfigError(errorInfo));
    }

    public Disposable fetchServerTime() {
        // A failed time fetch is not retried; getServerTime then relies on stored values or the
        // device clock.
        return getApi(RxHttp.get(ApiHelper.getBaseUrl() + currentTimePath)).asResponse(String.class).subscribe(time -> onServerTimeLoaded(time), (ErrorConsumer) errorInfo -> onServerTimeError(errorInfo));
    }
}
