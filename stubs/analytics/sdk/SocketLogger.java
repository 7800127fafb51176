package sdk;

import android.app.Application;

/**
 * Stand-in for the outside remote-log SDK (not served): initialised with channel and version at
 * start (AppInitializer.initSocketLog) and sends nothing.
 */
public class SocketLogger {
    private static final SocketLogger INSTANCE = new SocketLogger();
    private String channel;
    private String version;

    public static SocketLogger getInstance() {
        return INSTANCE;
    }

    public void init(String channel, String version, Application app) {
        this.channel = channel;
        this.version = version;
    }
}
