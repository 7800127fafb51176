/*
 * Picks a list of domains for the current build environment, builds the client headers, and starts
 * the network layer with them. init is the only entry point. It chooses the dev, staging, test or
 * default list, then packs client type, version and device id into a JSON header next to plain
 * version and client-type headers. It stores the list in the CDN domain store and then passes that
 * same list, with the headers, tags, params provider, request spec and base URLs, to
 * NetworkManager.start.
 */
package app;

import android.content.Context;

import callback.Callback;

import com.lorleno.sports.baselib.utils.EnvUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty4.bean.DomainBean;
import com.lorleno.sports.qmty4.cdn.CdnManager;

import domain.DomainConfig;

import domainswitch.NetworkManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.AppConfig;
import app.network.DomainUrls;

import org.json.JSONObject;

import params.ParamsUtils;

import provider.ParamsProvider;

import request.RequestSpec;

/**
 * App-level domain setup.
 */
public class DomainSetup {

    /**
     * Builds the request spec given to the network builder: an empty path, the host from
     * DomainUrls.getOosHost() and null params.
     */
    private static RequestSpec createRequestOptions() {
        return new RequestSpec() {
            @Override
            public String getPath() {
                return "";
            }

            @Override
            public String getHost() {
                return DomainUrls.getOosHost();
            }

            @Override
            public Map<String, String> getParams() {
                return null;
            }
        };
    }

    private static List<DomainBean> getTestDomains() {
        return Arrays.asList(
            DomainConfig.getPrimaryDomain(),
            DomainConfig.getBackupDomain()
        );
    }

    private static List<DomainBean> getDevDomains() {
        return Arrays.asList(
            DomainConfig.getWebDomain()
        );
    }

    /**
     * Custom domains from NetworkManager win whenever they are non-null and non-empty; otherwise
     * the three fixed API, image and static domains are used.
     */
    private static List<DomainBean> getDomains() {
        List<DomainBean> customDomains = NetworkManager.getCustomDomains();
        if (customDomains != null && customDomains.size() > 0) {
            return customDomains;
        }
        return Arrays.asList(
            DomainConfig.getApiDomain(),
            DomainConfig.getImageDomain(),
            DomainConfig.getStaticDomain()
        );
    }

    private static List<DomainBean> getStagingDomains() {
        return Arrays.asList(
            DomainConfig.getCdnDomain(),
            DomainConfig.getLiveDomain()
        );
    }

    public static void init(Context context) {
        List<DomainBean> list;
        // Dev is checked first, so if several environment flags hold, dev beats staging and
        // staging beats test; the default list applies only when none holds.
        if (EnvUtils.isDev()) {
            list = getDevDomains();
        } else if (EnvUtils.isStaging()) {
            list = getStagingDomains();
        } else if (EnvUtils.isTest()) {
            list = getTestDomains();
        } else {
            list = getDomains();
        }
        Map<String, String> headers = new HashMap<>();
        JSONObject object = new JSONObject();
        // If a put throws, the trace is printed and the JSON keeps only the fields added before
        // the failure, so the header is still sent.
        try {
            object.put("client-type", "andorid-" + AppConfig.clientType);
            object.put("version", ResourceUtils.getVersion());
            object.put("deviceId", ResourceUtils.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON object goes out as one serialized string under a single header key.
        headers.put("http-header", object.toString());
        headers.put("version", ResourceUtils.getVersion());
        headers.put("client-type", "android");
        // The CDN domain store is filled with the same list before the network layer starts.
        CdnManager.getInstance().getDomainStore().setDomains(list);
        NetworkManager.start(new NetworkManager.Builder()
                .setContext(context)
                .setDebug(false)
                .setSecureMode(EnvUtils.isOfflineMode() || EnvUtils.isTest())
                .setDomains(list)
                .setHeaders(headers)
                .setTags(DomainConfig.getTagSet())
                .setOfflineMode(EnvUtils.isOfflineMode())
                .setParamsProvider(new ParamsProvider() {
                    @Override
                    public Map<String, String> buildParams(String url) {
                        // Query params are built per request URL by ParamsUtils.
                        return ParamsUtils.buildParams(url);
                    }
                })
                .setCallback(new Callback() {
                    @Override
                    public void onCallback() {
                    }
                })
                .setRequestSpec(createRequestOptions())
                .setBaseUrls(DomainUrls.getOosDomainUrls())
                .build());
    }
}
