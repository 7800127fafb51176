package com.lorleno.sports.qmty4.cdn;

import com.lorleno.sports.qmty4.bean.DomainBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the CDN's domain store: the domain list that DomainSetup picks for the environment.
 */
public final class CdnManager {
    private static final CdnManager INSTANCE = new CdnManager();
    private final DomainStore domainStore = new DomainStore();

    private CdnManager() {
    }

    public static CdnManager getInstance() {
        return INSTANCE;
    }

    public DomainStore getDomainStore() {
        return domainStore;
    }

    /** The domain list. */
    public static final class DomainStore {
        private final List<DomainBean> domains = new ArrayList<>();

        public synchronized void setDomains(List<DomainBean> list) {
            domains.clear();
            if (list != null) {
                domains.addAll(list);
            }
        }

        public synchronized List<DomainBean> getDomains() {
            return new ArrayList<>(domains);
        }
    }
}
