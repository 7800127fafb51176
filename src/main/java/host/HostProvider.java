package host;

import app.network.ApiHelper;

/**
 * The live service's host per environment (AppInitializer.initLiveNetwork picks one by BuildUtils'
 * env), and the one in use. Every environment is the configured server (ApiHelper.getServerUrl).
 */
public class HostProvider {
    private static HostConfig current = getProdHost();

    public static HostConfig getProdHost() {
        return new HostConfig(ApiHelper.getServerUrl());
    }

    public static HostConfig getTestHost() {
        return new HostConfig(ApiHelper.getServerUrl());
    }

    public static HostConfig getDevHost() {
        return new HostConfig(ApiHelper.getServerUrl());
    }

    public static void applyHost(HostConfig host) {
        current = host;
    }
}
