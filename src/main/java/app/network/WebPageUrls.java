/*
 * Builds the URLs of fixed web pages. Most are a path on the H5 static domain from DomainUrls,
 * looked up on each call, while the privacy policy and user agreement point at HTML files bundled
 * in the app's assets.
 */
package app.network;

/**
 * Definitions of web page URLs.
 */
public class WebPageUrls {

    /**
     * Reads the domain from MMKV on every call, and every path here starts with "/".
     */
    public static String getLiveBroadcastProtocolUrl() {
        return DomainUrls.getH5StaticDomain() + "/html/qtx-live-broadcast-protocol.html";
    }

    public static String getLiveContentManagementUrl() {
        return DomainUrls.getH5StaticDomain() + "/html/qtx-live-content-management.html";
    }

    public static String getPersonalCollectUrl() {
        return DomainUrls.getH5StaticDomain() + "/collection/personal-collect.html";
    }

    public static String getThirdPartyUrl() {
        return DomainUrls.getH5StaticDomain() + "/collection/third-party.html";
    }

    public static String getPrivacyPolicyUrl() {
        return "file:///android_asset/html/privacy-policy.html";
    }

    public static String getRechargeAgreementUrl() {
        return DomainUrls.getH5StaticDomain() + "/html/recharge-service-agreement.html";
    }

    public static String getShareActivityUrl() {
        return DomainUrls.getH5StaticDomain() + "/html/shareActivityDetail.html";
    }

    public static String getUserAgreementUrl() {
        return "file:///android_asset/html/user-agreement.html";
    }

    public static String getLiveBroadcastDocUrl() {
        return DomainUrls.getH5StaticDomain() + "/html/zhibowenan.html";
    }
}
