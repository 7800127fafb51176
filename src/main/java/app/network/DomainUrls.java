/*
 * Builds host strings and full URLs for each runtime environment that EnvUtils reports. Hosts come
 * from DomainConfig, StringRes2, AppConfig or values stored in MMKV. The scheme depends on the
 * environment, mostly https for prod and beta and http otherwise. DomainManager passes a host to
 * the build methods, which only add a scheme and a path; the other methods look up their own host
 * from the environment.
 */
package app.network;

import android.text.TextUtils;

import domain.DomainConfig;

import app.skin.AppConfig;
import app.core.prefs.MmkvUtils;

import com.lorleno.sports.baselib.utils.EnvUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.qmty4.bean.OOSDomainUrl;

import constants.StringRes2;

import codec.StringCodec;

import logging.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class DomainUrls {
    public static final String devDomain = DomainConfig.devHost;
    public static final String betaDomain = DomainConfig.betaHost;
    public static final String prodDomain = DomainConfig.prodHost;
    public static final String testDomain = DomainConfig.testHost;

    /**
     * getBackupDomains fills this once and returns it directly. Being a copy-on-write list, any
     * reader iterating it sees a fixed snapshot.
     */
    private static final List<String> backupHosts = new CopyOnWriteArrayList<>();
    public static final String fallbackDomain = DomainConfig.fallbackHost;
    public static String withScheme(String host) {
        StringBuilder builder = (EnvUtils.isProd() || EnvUtils.isBeta())
                ? new StringBuilder("https://")
                : new StringBuilder("http://");
        return builder.append(host).toString();
    }
    /**
     * Fills the list only while it is empty, in a fixed order: the StringCodec entry, the default
     * H5 domain, the API host, then four fixed hosts. If a step throws, the entries added before
     * it stay. Since the list is then no longer empty, later calls return it as it is.
     */
    public static List<String> getBackupDomains() {
        try {
            if (backupHosts.size() == 0) {
                backupHosts.add(StringCodec.decode("s1c"));
                List<String> hosts = backupHosts;
                hosts.add(getDefaultDomain());
                hosts.add(getApiHost());
                hosts.add("pic-mirror-a.example");
                hosts.add("pic-mirror-b.example");
                hosts.add("static-prod.example");
                hosts.add("static-beta.example");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return backupHosts;
    }


    /**
     * Dev shares the "test" name, and an environment that matches none of the checks counts as
     * "prod". getOosDomainUrls appends this name to the OSS prefixes.
     */
    private static String getEnvName() {
        if (EnvUtils.isProd()) {
            return "prod";
        } else if (EnvUtils.isBeta()) {
            return "beta";
        } else if (EnvUtils.isTest()) {
            return "test";
        } else if (EnvUtils.isDev()) {
            return "test";
        } else {
            return "prod";
        }
    }
    /**
     * A non-empty H5 URL from AppConfig takes precedence over the StringRes2 host for the
     * environment.
     */
    private static String getDefaultDomain() {
        if (!TextUtils.isEmpty(AppConfig.getInstance().getH5Url())) {
            return AppConfig.getInstance().getH5Url();
        } else if (EnvUtils.isDev()) {
            return StringRes2.devH5Host;
        } else if (EnvUtils.isTest()) {
            return StringRes2.testH5Host;
        } else return EnvUtils.isBeta()
                ? StringRes2.betaH5Host
                : StringRes2.prodH5Host;

    }
    /**
     * When the key is missing, the value is StringRes2.defaultH5StaticDomain; it is logged and
     * then returned through StringUtils.orEmpty.
     */
    public static String getH5StaticDomain() {
        String domain = MmkvUtils.getString("KEY_H5_STATIC_DOMAIN", StringRes2.defaultH5StaticDomain);
        Logger.d("0xH5Domain", "get/domain=" + StringUtils.orEmpty(domain));
        return StringUtils.orEmpty(domain);
    }
    /**
     * Unlike withScheme, beta uses http here; https applies only when none of dev, test or beta
     * matches.
     */
    public static String getDomainWithScheme() {
        String url = EnvUtils.isDev()
                ? "http://" + getDefaultDomain()
                : (EnvUtils.isTest()
                ? "http://" + getDefaultDomain()
                : (EnvUtils.isBeta()
                ? "http://" + getDefaultDomain()
                : "https://" + getDefaultDomain()));
        return url;
    }
    public static String buildLiveProductUrl(String host)
    {
        StringBuilder builder;
        if (EnvUtils.isProd() || EnvUtils.isBeta()) {
            builder = new StringBuilder("https://");
        } else {
            builder = new StringBuilder("http://");
        }

        return builder.append(host)
                .append("/live-product")
                .toString();
    }
    /**
     * Dev gets an empty host here, while getOosDomainUrls uses DomainConfig.devOssHost for dev.
     * Unknown environments fall back to the prod host.
     */
    public static String getOosHost() {
        if (EnvUtils.isProd()) {
            return DomainConfig.prodOssHost;
        } else if (EnvUtils.isBeta()) {
            return DomainConfig.betaOssHost;
        } else if (EnvUtils.isTest()) {
            return DomainConfig.testOssHost;
        } else {
            return EnvUtils.isDev()
                    ? ""
                    : DomainConfig.prodOssHost;
        }
    }
    /**
     * Adds the environment's own OSS host with 1, then five prefix hosts with the environment name
     * appended, each with 2. An unknown environment adds only the five. A HashSet keeps no
     * insertion order, so iteration order cannot be relied on.
     */
    public static Set<OOSDomainUrl> getOosDomainUrls() {
        Set<OOSDomainUrl> urls = new HashSet<>();
        if (EnvUtils.isProd()) {
            urls.add(new OOSDomainUrl(DomainConfig.prodOssHost, 1));
        } else if (EnvUtils.isBeta()) {
            urls.add(new OOSDomainUrl(DomainConfig.betaOssHost, 1));
        } else if (EnvUtils.isTest()) {
            urls.add(new OOSDomainUrl(DomainConfig.testOssHost, 1));
        } else if (EnvUtils.isDev()) {
            urls.add(new OOSDomainUrl(DomainConfig.devOssHost, 1));
        }
        urls.add(new OOSDomainUrl(DomainConfig.primaryOssPrefix + getEnvName(), 2));
        urls.add(new OOSDomainUrl(DomainConfig.secondaryOssPrefix + getEnvName(), 2));
        urls.add(new OOSDomainUrl(DomainConfig.tertiaryOssPrefix + getEnvName(), 2));
        urls.add(new OOSDomainUrl(DomainConfig.quaternaryOssPrefix + getEnvName(), 2));
        urls.add(new OOSDomainUrl(DomainConfig.quinaryOssPrefix + getEnvName(), 2));
        return urls;
    }
    /**
     * Dev, test and beta each have their own host, and any other environment gets the prod host.
     */
    public static String getApiHost() {
        if (EnvUtils.isDev()) {
            return StringRes2.devApiHost;
        } else if (EnvUtils.isTest()) {
            return StringRes2.testApiHost;
        } else {
            return EnvUtils.isBeta()
                    ? StringRes2.betaApiHost
                    : StringRes2.prodApiHost;
        }
    }
    /**
     * Applies the same scheme rule as withScheme, then the host, then StringRes2.upPathSuffix.
     */
    public static String buildSuffixUrl(String host) {
        StringBuilder builder;
        if (EnvUtils.isProd() || EnvUtils.isBeta())
            builder = new StringBuilder("https://");
        else
            builder = new StringBuilder("http://");

        return builder.append(host)
                .append(StringRes2.upPathSuffix)
                .toString();
    }
    /**
     * Always uses http, whatever the environment, unlike the build methods above.
     */
    public static String getHttpHost() {
        return "http://" + getApiHost();
    }
    /**
     * Uses the stored value unless it is empty or the literal text "null"; otherwise the
     * environment default is computed again.
     */
    public static String getVideoReferer() {
        String stored = MmkvUtils.getString("KEY_VIDEO_LIVE_REFERER_",
                getDefaultReferer());
        String referer;
        if (!TextUtils.isEmpty(stored) && !"null".equals(stored)) {
            referer = stored;
        } else {
            referer = getDefaultReferer();
        }
        Logger.d("0xVideoReferer", "referer=" + StringUtils.orEmpty(referer));
        return StringUtils.orEmpty(referer);
    }
    /**
     * Every branch uses the same StringCodec host; only the scheme changes, http for dev and test
     * and https for all others.
     */
    private static String getDefaultReferer() {
        return (EnvUtils.isDev()
                ? "http://" + StringCodec.decode("s1c")
                : (EnvUtils.isTest()
                ? "http://" + StringCodec.decode("s1c")
                : EnvUtils.isBeta()
                ? "https://" + StringCodec.decode("s1c")
                : "https://" + StringCodec.decode("s1c")));
    }

    public static String buildMobileUrl(String host) {
        StringBuilder builder;
        if (EnvUtils.isProd() || EnvUtils.isBeta()) {
            builder = new StringBuilder("https://");
        } else {
            builder = new StringBuilder("http://");
        }

        return builder.append(host).append("/m/").toString();
    }
}
