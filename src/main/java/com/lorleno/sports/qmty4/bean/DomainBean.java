package com.lorleno.sports.qmty4.bean;

/**
 * One server domain of the fail-over list (domain.DomainConfig, DomainManager, DomainSwitchInterceptor):
 * the domain, with or without scheme, and its tag. Stored as JSON under "NEW_DOMAIN".
 */
public class DomainBean {
    private String domain;
    private String backup;
    private String tag;
    private String name;

    public DomainBean(String domain, String backup, String tag) {
        this(domain, backup, tag, "");
    }

    public DomainBean(String domain, String backup, String tag, String name) {
        this.domain = domain;
        this.backup = backup;
        this.tag = tag;
        this.name = name;
    }

    public String getDomain() {
        return domain;
    }

    public String getBackup() {
        return backup;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    /** The domain without "http://" or "https://" and without a trailing "/". */
    public String getDomainNoProtocol() {
        if (domain == null) {
            return "";
        }
        String host = domain;
        int scheme = host.indexOf("://");
        if (scheme >= 0) {
            host = host.substring(scheme + 3);
        }
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    @Override
    public String toString() {
        return "DomainBean{domain='" + domain + "', tag='" + tag + "'}";
    }
}
