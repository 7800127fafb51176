package kuaishou;

import android.content.Context;

/**
 * Stand-in for the Kuaishou ad-attribution SDK's configuration (not served).
 */
public class KuaishouConfig {

    public final Context context;
    public final String appId;
    public final String appName;
    public final String channel;
    public final boolean debug;

    KuaishouConfig(ConfigBuilder builder) {
        context = builder.context;
        appId = builder.appId;
        appName = builder.appName;
        channel = builder.channel;
        debug = builder.debug;
    }

    @Override
    public String toString() {
        return "appId=" + appId + ", appName=" + appName + ", channel=" + channel + ", debug=" + debug;
    }

    public static class ConfigBuilder {
        private final Context context;
        private String appId;
        private String appName;
        private String channel;
        private boolean debug;

        private ConfigBuilder(Context context) {
            this.context = context;
        }

        public static ConfigBuilder create(Context context) {
            return new ConfigBuilder(context);
        }

        public ConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public ConfigBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public ConfigBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public ConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public KuaishouConfig build() {
            return new KuaishouConfig(this);
        }
    }
}
