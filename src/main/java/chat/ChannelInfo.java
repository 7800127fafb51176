package chat;

/**
 * The channel's switches from the channel-info answer (ApiHelper.getEchatUrl2).
 */
public class ChannelInfo {
    private boolean riskFlag;
    private boolean showLiveCover;

    public boolean isRiskFlag() {
        return riskFlag;
    }

    public boolean isShowLiveCover() {
        return showLiveCover;
    }
}
