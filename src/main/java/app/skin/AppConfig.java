/*
 * Holds server-supplied app settings in one lazily created instance. fetchConfig sends a GET whose
 * success callback keeps the response, passes its domains to NetworkManager and saves several
 * values through SpUtils and MmkvUtils. The getters read the in-memory field first, then the saved
 * value, then a built-in default, and cache what they find, so values survive a restart before any
 * fetch. A failed request changes nothing.
 */
package app.skin;

import app.network.ApiHelper;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.core.prefs.MmkvUtils;
import app.core.prefs.SpUtils;
import app.config.LocalConfig;
import constants.StringRes2;
import domainswitch.NetworkManager;
import callback.HttpCallback;
import chat.LinkInfo;

public class AppConfig {
    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * creating one.
     */
    private static AppConfig instance;

    private LinkInfo chatConfig;
    private ApiHelper apiClient;
    /**
     * Both flags are set only by a successful fetch and are not saved, so each new process starts
     * with them false.
     */
    private boolean configLoaded;
    private boolean rankingEnabled;
    private String h5Url;
    private String fourId;
    private String anchorBaseUrl;

    public AppConfig() {
        apiClient = new ApiHelper();
        h5Url = "";
        fourId = "";
        anchorBaseUrl = "";
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    private static String extractHost(String url) {
        if (TextUtils.isEmpty(url) || (!url.startsWith("https://") && !url.startsWith("http://"))) {
            return url;
        }
        try {
            Uri uri = Uri.parse(url);
            return uri.getHost();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    private void setFourId(String fourId) {
        this.fourId = fourId;
        SpUtils.put("GEE_TEST_FOURID", fourId);
    }

    private void setH5Url(String h5Url) {
        this.h5Url = h5Url;
        SpUtils.put("H5_URL", h5Url);
    }

    private void setAnchorBaseUrl(String anchorBaseUrl) {
        this.anchorBaseUrl = anchorBaseUrl;
        SpUtils.put("", anchorBaseUrl);
    }

    public String getAnchorApplyUrl() {
        if (chatConfig == null) return "";
        String url = SpUtils.getString("AnchorApplyAnchorUrl", "");
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    public String getFourId() {
        if (!TextUtils.isEmpty(fourId)) {
            return fourId;
        }

        // Order is memory, then SpUtils, then the LocalConfig default; a saved empty value also
        // falls through to the default, which is then cached.
        String defaultFourId = LocalConfig.getString("");
        String savedFourId = SpUtils.getString("GEE_TEST_FOURID", defaultFourId);
        if (savedFourId != null) {
            fourId = savedFourId;
        }
        return !TextUtils.isEmpty(fourId) ? fourId : (fourId = defaultFourId);
    }

    public String getH5Url() {
        if (!TextUtils.isEmpty(h5Url)) {
            return h5Url;
        }

        // Same lookup order as getFourId, with StringRes2.DEFAULT_H5_URL as the last resort.
        String defaultH5Url = StringRes2.DEFAULT_H5_URL;
        String savedH5Url = SpUtils.getString("H5_URL", defaultH5Url);
        if (savedH5Url != null) {
            h5Url = savedH5Url;
        }
        return !TextUtils.isEmpty(h5Url) ? h5Url : (h5Url = defaultH5Url);
    }

    public void fetchConfig(LifecycleOwner owner) {
        apiClient.getRequest(ApiHelper.USER_E_CHAT_URL, null, LinkInfo.class, new HttpCallback<LinkInfo>(owner) {
            @Override
            public void onSuccess(LinkInfo data) {
                if (data == null) return;
                // chatConfig must be set before the anchor apply URL is saved below and before
                // getAnchorApplyUrl can return anything.
                chatConfig = data;
                NetworkManager.updateDomains(data.getDomains());
                configLoaded = true;
                if (!TextUtils.isEmpty(data.getH5StaticDomain())) {
                    MmkvUtils.putString("KEY_H5_STATIC_DOMAIN", data.getH5StaticDomain());
                }
                // Only the exact string "true" enables ranking; "TRUE" or null leaves it off.
                rankingEnabled = "true".equals(data.getRankingSwitch());
                SpUtils.put("AnchorApplyAnchorUrl", chatConfig.getAnchorApplyUrl());
                // Only the host of the H5 URL is stored.
                setH5Url(extractHost(data.getH5Url()));
                setAnchorBaseUrl(data.getAnchorRankingBaseUrl());
                setFourId(data.getGeeTestFourId());
                if (!TextUtils.isEmpty(data.getEChatUrl())) {
                    MmkvUtils.putString("echat_url", data.getEChatUrl());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    public String getAnchorRankingUrl() {
        String base = anchorBaseUrl;
        if (!TextUtils.isEmpty(base)) {
            return base.endsWith("/") ? base + "anchorRanking" : base + "/anchorRanking";
        }
        base = anchorBaseUrl = SpUtils.getString("", "");
        return base.endsWith("/") ? base + "anchorRanking" : base + "/anchorRanking";
    }

    public boolean isRankingEnabled() {
        return rankingEnabled;
    }
}
