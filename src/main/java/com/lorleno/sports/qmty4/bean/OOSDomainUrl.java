package com.lorleno.sports.qmty4.bean;

import java.util.Objects;

/**
 * An object-storage host with its priority (1 = the environment's own, 2 = a fallback prefix).
 */
public class OOSDomainUrl {
    private final String url;
    private final int priority;

    public OOSDomainUrl(String url, int priority) {
        this.url = url;
        this.priority = priority;
    }

    public String getUrl() {
        return url;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OOSDomainUrl)) {
            return false;
        }
        OOSDomainUrl other = (OOSDomainUrl) o;
        return priority == other.priority && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, priority);
    }
}
