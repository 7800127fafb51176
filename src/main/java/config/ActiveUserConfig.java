package config;

/**
 * The active-user switches pushed for one app version and channel; switchStatus 1 applies them.
 */
public class ActiveUserConfig {

    private String version;
    private String channel;
    private int switchStatus;
    private String activeUserSwitch;
    private String forceLoginSwitch;

    public String getVersion() {
        return version == null ? "" : version;
    }

    public String getChannel() {
        return channel == null ? "" : channel;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public String getActiveUserSwitch() {
        return activeUserSwitch;
    }

    public String getForceLoginSwitch() {
        return forceLoginSwitch;
    }
}
