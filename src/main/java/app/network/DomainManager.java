/*
 * Picks the host behind the app's base, live, share, upload and update URLs. A domain passed to
 * saveDomain is kept in the domainBean field and stored as JSON through SpUtils under
 * "NEW_DOMAIN". getCachedDomain reads the field first and then that storage. Four URL getters look
 * up the cached domain, write it back into the field, and fall back to defaultHost when there is
 * no usable domain; getUpdateUrl reads only the field. DomainUrls then adds the scheme and the
 * path.
 */
package app.network;

import android.text.TextUtils;

import domain.DomainConfig;

import com.lorleno.sports.baselib.utils.EnvUtils;
import com.lorleno.sports.qmty4.bean.DomainBean;

import app.core.prefs.JsonUtils2;
import app.core.prefs.SpUtils;

public class DomainManager
{
    /**
     * Created on the first getInstance call, using double-checked locking on the class.
     */
    private static DomainManager instance;
    /**
     * Holds the chosen domain in memory; it stays null until saveDomain or a URL getter finds one.
     */
    private DomainBean domainBean = null;
    public static DomainManager getInstance()
    {
        if (instance == null) {
            synchronized (DomainManager.class) {
                if (instance == null)
                    instance = new DomainManager();
            }
        }
        return instance;
    }

    public String getBaseUrl()
    {
        DomainBean bean = getCachedDomain();
        // Writing the lookup back means later calls skip the SpUtils read once a domain has been
        // found.
        domainBean = bean;
        String host = (bean == null || TextUtils.isEmpty(bean.getDomain()))
                ? defaultHost()
                : domainBean.getDomainNoProtocol();
        return DomainUrls.withScheme(host);
    }

    public String getH5Url()
    {
        return DomainUrls.getDomainWithScheme();
    }

    public DomainBean getDomainBean(){
        DomainBean bean = getEnvDomainBean();
        // The environment hosts are hidden (empty here): the configured server stands in.
        return TextUtils.isEmpty(bean.getDomain()) ? new DomainBean(ApiHelper.getServerUrl(), "", "") : bean;
    }

    /**
     * Dev, test and beta each map to one fixed DomainConfig bean, checked in that order. Any other
     * environment chooses between two beans by whether a random 0–99 value is even, so repeated
     * calls can return different beans.
     */
    private DomainBean getEnvDomainBean(){
        if(EnvUtils.isDev())
        {
            return DomainConfig.getWebDomain();
        }
        if(EnvUtils.isTest())
        {
            return DomainConfig.getCdnDomain();
        }
        if(EnvUtils.isBeta())
        {
            return DomainConfig.getPrimaryDomain();
        }
        int random=(int)(Math.random()*100);

        // 这里是生产环境匹配
        return random % 2 == 0 ? DomainConfig.getApiDomain() : DomainConfig.getImageDomain();
    }

    public String getLiveBaseUrl()
    {
        DomainBean bean = getCachedDomain();
        domainBean = bean;
        String host = (bean == null || TextUtils.isEmpty(bean.getDomain()))
                ? defaultHost()
                : domainBean.getDomainNoProtocol();
        return DomainUrls.buildLiveProductUrl(host);
    }

    public String getLogUpUrl()
    {
        // 日志地址写死
        return DomainUrls.getHttpHost();
    }

    /**
     * Reads the field first, then the JSON saved under "NEW_DOMAIN". A parsed bean is returned
     * even if its domain is empty, which is why callers check getDomain() again.
     */
    public DomainBean getCachedDomain()
    {
        if ((domainBean != null) && (!TextUtils.isEmpty(domainBean.getDomain())))
            return domainBean;
        String domain = SpUtils.getString("NEW_DOMAIN", "");
        if (!TextUtils.isEmpty(domain))
            return JsonUtils2.fromJson(domain, DomainBean.class);
        return null;
    }

    public String getShareAnchorRoomUrl()
    {
        DomainBean bean = getCachedDomain();
        domainBean = bean;
        String host = (bean == null || TextUtils.isEmpty(bean.getDomain()))
                ? defaultHost()
                : domainBean.getDomainNoProtocol();
        return DomainUrls.buildMobileUrl(host);
    }

    public String getUpBaseUrl()
    {
        DomainBean bean = getCachedDomain();
        domainBean = bean;
        String host = (bean == null || TextUtils.isEmpty(bean.getDomain()))
                ? defaultHost()
                : domainBean.getDomainNoProtocol();
        return DomainUrls.buildSuffixUrl(host);
    }

    public String getUpdateUrl()
    {
        // Reads the field without calling getCachedDomain. A domain stored only in SpUtils
        // therefore counts here only after saveDomain or another getter has loaded it into the
        // field.
        String host = (domainBean == null || TextUtils.isEmpty(domainBean.getDomain()))
                ? defaultHost()
                : domainBean.getDomainNoProtocol();
        return DomainUrls.withScheme(host);
    }

    public String getVideoReferer()
    {
        return DomainUrls.getVideoReferer();
    }

    /**
     * Ignores null beans and beans with an empty domain, so a saved domain cannot be cleared
     * through this method.
     */
    public void saveDomain(DomainBean paramDomainBean)
    {
        if ((paramDomainBean == null) || (TextUtils.isEmpty(paramDomainBean.getDomain())))
            return;
        this.domainBean = paramDomainBean;
        SpUtils.put("NEW_DOMAIN", JsonUtils2.toJson(paramDomainBean));
    }

    /**
     * Checks the environments in the order dev, test, beta, and treats anything else as prod.
     */
    private String defaultHost() {
        String host = EnvUtils.isDev() ? DomainUrls.devDomain
                : (EnvUtils.isTest() ? DomainUrls.testDomain
                : (EnvUtils.isBeta() ? DomainUrls.betaDomain : DomainUrls.prodDomain));
        // The environment hosts are hidden (empty here): the configured server stands in.
        return TextUtils.isEmpty(host) ? ApiHelper.getServerHost() : host;
    }
}
