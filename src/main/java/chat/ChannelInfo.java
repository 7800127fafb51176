package chat;

/**
 * The channel's switches from the channel-info answer (ApiHelper.getEchatUrl2, AppConfigManager).
 */
public class ChannelInfo {
    private boolean riskFlag;
    private boolean showLiveCover;
    // Read by app.common.AppConfigManager, which stores each one for the screens that use it.
    public String whatsapp;
    public Integer supportWhatsAppSwitch;
    public String qqService;
    public String emailService;
    public String waterMark;
    public String activeUserSwitch;
    public String forceLoginSwitch;
    public String showGiftExchangeSwitch;
    public String imDownloadUrl;
    public String imDownloadLogo;
    public String imDownloadLocation;
    public String imDownloadText;
    public Boolean showRecharge;

    public boolean isRiskFlag() {
        return riskFlag;
    }

    public boolean isShowLiveCover() {
        return showLiveCover;
    }
}
