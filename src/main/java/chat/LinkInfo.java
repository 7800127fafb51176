package chat;

/**
 * The answer of the e-chat/config request (ApiHelper.USER_E_CHAT_URL): the customer-service link
 * (url and its type, "1" = open outside the app) and the app settings that come with it.
 */
public class LinkInfo {
    private String url;
    private String type;
    private String domains;
    private String h5StaticDomain;
    private String h5Url;
    private String rankingSwitch;
    private String anchorApplyUrl;
    private String anchorRankingBaseUrl;
    private String geeTestFourId;
    private String eChatUrl;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getDomains() {
        return domains;
    }

    public String getH5StaticDomain() {
        return h5StaticDomain;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getRankingSwitch() {
        return rankingSwitch;
    }

    public String getAnchorApplyUrl() {
        return anchorApplyUrl;
    }

    public String getAnchorRankingBaseUrl() {
        return anchorRankingBaseUrl;
    }

    public String getGeeTestFourId() {
        return geeTestFourId;
    }

    public String getEChatUrl() {
        return eChatUrl;
    }
}
