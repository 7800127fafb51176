/*
 * Holds fixed defaults as public static constants. Several copy an earlier constant: ENABLED
 * copies AUTO_UPDATE_ONLY_WIFI, DEFAULT_COUNT copies LOG_FILE_COUNT and is 2, and ALLOWED, ACTIVE,
 * AVAILABLE and ACCEPTED chain back to KUAISHOU_MALICIOUS, so all four are true.
 */
package app.constants;

/**
 * 默认值
 */
public final class Defaults {
    public static final Boolean SWITCH = true;
    public static final Integer UPDATE_PERIOD = 1;
    public static final Boolean AUTO_UPDATE_ONLY_WIFI = true;
    public static final Boolean ENABLED = AUTO_UPDATE_ONLY_WIFI;
    public static final Integer LOG_FILE_COUNT = 2;
    public static final Boolean REAL_NAME_VALIDATED = true;
    public static final Boolean ADVERTISE_MALICIOUS = false;
    public static final Boolean KUAISHOU_MALICIOUS = true;
    public static final Boolean ALLOWED = KUAISHOU_MALICIOUS;
    public static final Integer DEFAULT_COUNT = LOG_FILE_COUNT;
    public static final Boolean ACTIVE = ALLOWED;
    public static final Boolean AVAILABLE = ACTIVE;
    public static final Boolean ACCEPTED = AVAILABLE;
}
