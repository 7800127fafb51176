package cache;

import com.lorleno.sports.qmty4.bean.DomainBean;

import app.network.DomainManager;

/**
 * The domain that the fail-over last saved (DomainManager), as text; null when none is saved.
 */
public final class DomainCache {
    private DomainCache() {
    }

    public static String getCachedDomain() {
        DomainBean bean = DomainManager.getInstance().getCachedDomain();
        return bean == null ? null : bean.getDomain();
    }
}
