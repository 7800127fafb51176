package host;

/**
 * The live service's base URL for one environment.
 */
public class HostConfig {
    public final String baseUrl;

    public HostConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
