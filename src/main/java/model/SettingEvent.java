package model;

/**
 * A score setting that changed, posted on the sport's settings channel: the setting's key and
 * the sport it belongs to.
 */
public class SettingEvent {

    private final String key;
    private final int sportType;

    public SettingEvent(String key, int sportType) {
        this.key = key;
        this.sportType = sportType;
    }

    public String getKey() {
        return key;
    }

    public int getSportType() {
        return sportType;
    }
}
