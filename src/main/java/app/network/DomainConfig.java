package app.network;

/**
 * The server's domain configuration (DomainConfigApi.fetchDomainConfig), stored as JSON under
 * "DOMAIN_CONFIG". The JSON keys are the field names.
 */
public class DomainConfig {
    private String primaryDomain;
    private String secondaryDomain;
    private String defaultDomain;
    private String backupDomain;
    private String shareAnchorRoomUrl;
    private String videoLiveReferer;

    public String getPrimaryDomain() {
        return primaryDomain;
    }

    public void setPrimaryDomain(String primaryDomain) {
        this.primaryDomain = primaryDomain;
    }

    public String getSecondaryDomain() {
        return secondaryDomain;
    }

    public void setSecondaryDomain(String secondaryDomain) {
        this.secondaryDomain = secondaryDomain;
    }

    public String getDefaultDomain() {
        return defaultDomain;
    }

    public void setDefaultDomain(String defaultDomain) {
        this.defaultDomain = defaultDomain;
    }

    public String getBackupDomain() {
        return backupDomain;
    }

    public void setBackupDomain(String backupDomain) {
        this.backupDomain = backupDomain;
    }

    public String getShareAnchorRoomUrl() {
        return shareAnchorRoomUrl;
    }

    public void setShareAnchorRoomUrl(String shareAnchorRoomUrl) {
        this.shareAnchorRoomUrl = shareAnchorRoomUrl;
    }

    public String getVideoLiveReferer() {
        return videoLiveReferer;
    }

    @Override
    public String toString() {
        return "DomainConfig{primaryDomain='" + primaryDomain + "', secondaryDomain='" + secondaryDomain
                + "', defaultDomain='" + defaultDomain + "', backupDomain='" + backupDomain
                + "', shareAnchorRoomUrl='" + shareAnchorRoomUrl + "', videoLiveReferer='" + videoLiveReferer + "'}";
    }
}
