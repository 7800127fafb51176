package network;

import app.network.ApiHelper;
import app.network.AppConfig;

/**
 * The request helper that the player profile uses: ApiHelper's requests with the player path. The
 * path is relative, so it goes to the configured server (rxhttp's base URL).
 */
public class ApiRequester extends ApiHelper {
    public static final String PLAYER_URL = AppConfig.servicePrefix + "-score/player/info";
}
