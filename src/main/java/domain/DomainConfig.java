/*
 * Static store of domain tags, host strings, storage prefixes and keys, plus factories that wrap a
 * host in a DomainBean. The hosts are public mutable statics, so each factory reads the value
 * current at call time and builds a new bean on every call. If webHost is assigned later,
 * getWebDomain returns the new value from then on. The tags are final and fixed when the class
 * loads.
 */
package domain;

import app.constants.StringHelper;

import com.lorleno.sports.qmty4.bean.DomainBean;

import java.util.HashSet;
import java.util.Set;

public class DomainConfig {
    public static final String primaryTag = StringHelper.combine("", "");
    public static final String secondaryTag = StringHelper.combine("", "");
    public static final String tertiaryTag = StringHelper.combine("", "");
    public static final String fallbackTag = StringHelper.combine("", "");
    public static final String backupTag = StringHelper.combine("", "");
    public static final String reserveTag = StringHelper.combine("", "");
    public static final String defaultTag = StringHelper.combine("", "");

    /**
     * Hosts keep their initial values until some caller assigns them, and any factory called
     * before that uses those initial values.
     */
    public static String webHost = "";
    public static String reserveHost = "";
    public static String cdnHost = "";
    public static String liveHost = "";
    public static String primaryHost = "";
    public static String backupHost = "";
    public static String apiHost = StringHelper.combine("", "");
    public static String imageHost = StringHelper.combine("", "");
    public static String staticHost = StringHelper.combine("", "");
    public static String spareHostA = "";
    public static String spareHostB = "";
    public static String spareHostC = "";
    public static String devHost = "";
    public static String testHost = "";
    public static String betaHost = "";
    public static String prodHost = "";
    public static String fallbackHost = "";
    public static String devOssHost = "";
    public static String testOssHost = "";
    public static String betaOssHost = "";
    public static String prodOssHost = "";
    public static String primaryOssPrefix = "";
    public static String secondaryOssPrefix = "";
    public static String tertiaryOssPrefix = "";
    public static String quaternaryOssPrefix = "";
    public static String quinaryOssPrefix = "";

    /**
     * Keys and paths are mutable as well, unlike the tags.
     */
    public static String sdkKey = StringHelper.combine("", "");
    public static String appKey = StringHelper.combine("", "");
    public static String channelKey = StringHelper.combine("", "");
    public static String logPath = StringHelper.combine("", "");
    public static String cachePath = StringHelper.combine("", "");
    public static String tokenKey = StringHelper.combine("", "");

    /**
     * The primary, backup, CDN and live beans use defaultTag with an empty second argument.
     */
    public static DomainBean getPrimaryDomain() {
        return new DomainBean(primaryHost, "", defaultTag, StringHelper.combine("", ""));
    }

    public static DomainBean getBackupDomain() {
        return new DomainBean(backupHost, "", defaultTag, StringHelper.combine("", ""));
    }

    /**
     * Collects all seven tags into a new HashSet. Equal tag values collapse into one entry, and
     * the iteration order need not match the order of the add calls.
     */
    public static Set<String> getTagSet() {
        Set<String> tagSet = new HashSet<>();
        tagSet.add(primaryTag);
        tagSet.add(secondaryTag);
        tagSet.add(tertiaryTag);
        tagSet.add(backupTag);
        tagSet.add(reserveTag);
        tagSet.add(defaultTag);
        tagSet.add(fallbackTag);
        return tagSet;
    }

    /**
     * The web bean is the only one that uses backupTag.
     */
    public static DomainBean getWebDomain() {
        return new DomainBean(webHost, "", backupTag, StringHelper.combine("", ""));
    }

    /**
     * The API, image and static beans share primaryTag and fill the second argument, unlike the
     * others.
     */
    public static DomainBean getApiDomain() {
        return new DomainBean(apiHost, StringHelper.combine("", ""), primaryTag, StringHelper.combine("", ""));
    }

    public static DomainBean getImageDomain() {
        return new DomainBean(imageHost, StringHelper.combine("", ""), primaryTag, StringHelper.combine("", ""));
    }

    public static DomainBean getStaticDomain() {
        return new DomainBean(staticHost, StringHelper.combine("", ""), primaryTag, StringHelper.combine("", ""));
    }

    public static DomainBean getCdnDomain() {
        return new DomainBean(cdnHost, "", defaultTag, StringHelper.combine("", ""));
    }

    public static DomainBean getLiveDomain() {
        return new DomainBean(liveHost, "", defaultTag, StringHelper.combine("", ""));
    }
}
