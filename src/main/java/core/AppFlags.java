package core;

/**
 * A flag stored in MMKV under flagKey and mirrored in flagValue at start
 * (AppInitializer.initMatchSettings).
 */
public class AppFlags {
    public static final String flagKey = "KEY_APP_FLAG";
    public static volatile boolean flagValue;
}
