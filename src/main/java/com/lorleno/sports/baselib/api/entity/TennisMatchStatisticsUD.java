package com.lorleno.sports.baselib.api.entity;

/**
 * One row of the tennis statistics table: its label, the host's and the guest's value, and the
 * suffix each value is shown with ("%" for rates).
 */
public class TennisMatchStatisticsUD {

    private final String name;
    private final String hostValue;
    private final String guestValue;
    private final String hostSuffix;
    private final String guestSuffix;

    public TennisMatchStatisticsUD(String name, String hostValue, String guestValue, String hostSuffix, String guestSuffix) {
        this.name = name;
        this.hostValue = hostValue;
        this.guestValue = guestValue;
        this.hostSuffix = hostSuffix;
        this.guestSuffix = guestSuffix;
    }

    public String getName() {
        return name;
    }

    /** The host's value with its suffix; "-" when there is none. */
    public String getHostText() {
        return text(hostValue, hostSuffix);
    }

    /** The guest's value with its suffix; "-" when there is none. */
    public String getGuestText() {
        return text(guestValue, guestSuffix);
    }

    private static String text(String value, String suffix) {
        if (value == null || value.isEmpty()) {
            return "-";
        }
        return suffix == null ? value : value + suffix;
    }
}
