package update;

/**
 * A new version of the app that UpdateActivity offers: the dialog's title and notes (see
 * {@link UpdateConfig}), its version and the address of its APK. It travels in the Intent, so it
 * is Serializable.
 */
public class ApiResult extends UpdateConfig {

    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
