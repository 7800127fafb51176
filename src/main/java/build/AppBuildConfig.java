package build;

/**
 * Build-time switches of the app: flavour id, verbose logging and optional features.
 */
public final class AppBuildConfig {
    public static final int FLAVOR_ID = 0;
    public static final boolean DEBUG_LOG_ENABLED = false;
    public static final boolean FEATURE_ENABLED = true;

    private AppBuildConfig() {
    }
}
