package domainswitch;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorleno.sports.qmty4.bean.DomainBean;
import com.lorleno.sports.qmty4.bean.OOSDomainUrl;
import com.lorleno.sports.qmty4.bean.PingResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import callback.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import provider.ParamsProvider;
import request.RequestSpec;

/**
 * The domain switcher behind the fail-over: it keeps the list of server domains (set at start by
 * DomainSetup, replaced by updateDomains), counts each domain's failures as DomainSwitchInterceptor
 * reports them, and points at the healthiest one (getCurrentDomain, getPingResult). ping asks every
 * domain in turn and reports the first that answers.
 */
public final class NetworkManager {
    private static final List<DomainBean> domains = new ArrayList<>();
    private static final List<DomainBean> customDomains = new ArrayList<>();
    private static final Map<String, Integer> failures = new HashMap<>();
    private static Builder config = new Builder();
    private static DomainBean currentDomain;
    private static PingResultBean pingResult;

    private NetworkManager() {
    }

    /** The switcher's settings, as DomainSetup gives them. */
    public static final class Builder {
        Context context;
        boolean debug;
        boolean secureMode;
        boolean offlineMode;
        List<DomainBean> domains = new ArrayList<>();
        Map<String, String> headers = new HashMap<>();
        Set<String> tags;
        ParamsProvider paramsProvider;
        Callback callback;
        RequestSpec requestSpec;
        Set<OOSDomainUrl> baseUrls;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** Bare hosts are reached over https. */
        public Builder setSecureMode(boolean secureMode) {
            this.secureMode = secureMode;
            return this;
        }

        public Builder setDomains(List<DomainBean> domains) {
            this.domains = domains == null ? new ArrayList<>() : new ArrayList<>(domains);
            return this;
        }

        /** Headers sent with each ping. */
        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers == null ? new HashMap<>() : headers;
            return this;
        }

        public Builder setTags(Set<String> tags) {
            this.tags = tags;
            return this;
        }

        /** Offline: no pings go out. */
        public Builder setOfflineMode(boolean offlineMode) {
            this.offlineMode = offlineMode;
            return this;
        }

        /** Query parameters for each ping. */
        public Builder setParamsProvider(ParamsProvider paramsProvider) {
            this.paramsProvider = paramsProvider;
            return this;
        }

        /** Told once the switcher has started. */
        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setRequestSpec(RequestSpec requestSpec) {
            this.requestSpec = requestSpec;
            return this;
        }

        public Builder setBaseUrls(Set<OOSDomainUrl> baseUrls) {
            this.baseUrls = baseUrls;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static void start(Builder builder) {
        synchronized (NetworkManager.class) {
            config = builder;
            domains.clear();
            domains.addAll(builder.domains);
            failures.clear();
            pingResult = null;
            currentDomain = domains.isEmpty() ? null : domains.get(0);
        }
        if (builder.callback != null) {
            builder.callback.onCallback();
        }
    }

    /** The domains that updateDomains set, empty before. */
    public static synchronized List<DomainBean> getCustomDomains() {
        return new ArrayList<>(customDomains);
    }

    /**
     * Replaces the domain list: a JSON array of domains, or domains separated by commas, semicolons
     * or blanks (e.g. "http://a.example,http://b.example").
     */
    public static void updateDomains(String list) {
        if (TextUtils.isEmpty(list)) {
            return;
        }
        List<String> names = new ArrayList<>();
        String text = list.trim();
        if (text.startsWith("[")) {
            String[] parsed = new Gson().fromJson(text, String[].class);
            if (parsed != null) {
                for (String name : parsed) {
                    names.add(name);
                }
            }
        } else {
            for (String name : text.split("[,;\\s]+")) {
                names.add(name);
            }
        }
        synchronized (NetworkManager.class) {
            customDomains.clear();
            for (String name : names) {
                if (!TextUtils.isEmpty(name)) {
                    customDomains.add(new DomainBean(name.trim(), "", ""));
                }
            }
            domains.clear();
            domains.addAll(customDomains);
            if (currentDomain == null || find(currentDomain) == null) {
                currentDomain = best(null);
            }
        }
    }

    public static synchronized DomainBean getCurrentDomain() {
        return currentDomain;
    }

    /** The last ping's outcome, or the switch made after a failure; null before either. */
    public static synchronized PingResultBean getPingResult() {
        return pingResult;
    }

    /** A request to the domain answered: its failures are forgiven and it becomes current. */
    public static synchronized void recordDomainSuccess(DomainBean bean) {
        DomainBean known = find(bean);
        if (known != null) {
            failures.remove(key(known));
            currentDomain = known;
        }
    }

    /** A request to the domain failed: the switcher moves to the domain with the fewest failures. */
    public static synchronized void recordDomainFailure(DomainBean bean) {
        String failedKey = key(bean);
        Integer count = failures.get(failedKey);
        failures.put(failedKey, count == null ? 1 : count + 1);
        DomainBean next = best(failedKey);
        if (next != null) {
            currentDomain = next;
            pingResult = new PingResultBean(true, true, next);
        }
    }

    /** Forgets the failures and the last ping. */
    public static synchronized void clearHttpCache() {
        failures.clear();
        pingResult = null;
    }

    /** Pings the domains, then tells done. */
    public static void checkConnectivity(listener.Callback<Void> done) {
        ping(null, done);
    }

    /**
     * Asks each domain, fewest failures first, on a background thread; result gets the first that
     * answers (any HTTP status), or a result with no domain when none does; then done is told.
     */
    public static void ping(listener.Callback<PingResultBean> result, listener.Callback<Void> done) {
        final List<DomainBean> order;
        final Builder settings;
        synchronized (NetworkManager.class) {
            order = new ArrayList<>(domains);
            order.sort((a, b) -> failureCount(a) - failureCount(b));
            settings = config;
        }
        new Thread(() -> {
            PingResultBean outcome = new PingResultBean(false, false, null);
            if (!settings.offlineMode) {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(3, TimeUnit.SECONDS)
                        .readTimeout(3, TimeUnit.SECONDS)
                        .build();
                for (DomainBean domain : order) {
                    if (answers(client, settings, domain)) {
                        outcome = new PingResultBean(true, true, domain);
                        break;
                    }
                }
            }
            synchronized (NetworkManager.class) {
                pingResult = outcome;
                if (outcome.isState()) {
                    currentDomain = outcome.getDomainBean();
                }
            }
            if (result != null) {
                result.onResult(outcome);
            }
            if (done != null) {
                done.onResult(null);
            }
        }, "domain-ping").start();
    }

    private static boolean answers(OkHttpClient client, Builder settings, DomainBean domain) {
        String url = domain.getDomain();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.contains("://")) {
            url = (settings.secureMode ? "https://" : "http://") + url;
        }
        try {
            okhttp3.HttpUrl.Builder urlBuilder = okhttp3.HttpUrl.get(url).newBuilder();
            if (settings.paramsProvider != null) {
                Map<String, String> params = settings.paramsProvider.buildParams(url);
                if (params != null) {
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                    }
                }
            }
            Request.Builder request = new Request.Builder().url(urlBuilder.build());
            for (Map.Entry<String, String> header : settings.headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            try (Response ignored = client.newCall(request.build()).execute()) {
                return true;
            }
        } catch (Exception unreachable) {
            return false;
        }
    }

    private static String key(DomainBean bean) {
        return bean == null ? "" : bean.getDomainNoProtocol();
    }

    private static int failureCount(DomainBean bean) {
        Integer count = failures.get(key(bean));
        return count == null ? 0 : count;
    }

    private static DomainBean find(DomainBean bean) {
        String wanted = key(bean);
        for (DomainBean domain : domains) {
            if (key(domain).equals(wanted)) {
                return domain;
            }
        }
        return null;
    }

    /** The known domain with the fewest failures, other than the excluded one. */
    private static DomainBean best(String excludedKey) {
        DomainBean best = null;
        for (DomainBean domain : domains) {
            if (key(domain).equals(excludedKey) || TextUtils.isEmpty(domain.getDomain())) {
                continue;
            }
            if (best == null || failureCount(domain) < failureCount(best)) {
                best = domain;
            }
        }
        return best;
    }
}
