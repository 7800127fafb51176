package huichuan;

import android.content.Context;

/**
 * Stand-in for the Huichuan (UC) ad-attribution SDK's configuration builder (not served).
 */
public class HuichuanConfigBuilder {

    private final Context context;
    private String appId;
    private String appName;
    private String channel;

    private HuichuanConfigBuilder(Context context) {
        this.context = context;
    }

    public static HuichuanConfigBuilder create(Context context) {
        return new HuichuanConfigBuilder(context);
    }

    public HuichuanConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public HuichuanConfigBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public HuichuanConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Config build() {
        return new Config(context, appId, appName, channel);
    }

    public static class Config {
        public final Context context;
        public final String appId;
        public final String appName;
        public final String channel;

        Config(Context context, String appId, String appName, String channel) {
            this.context = context;
            this.appId = appId;
            this.appName = appName;
            this.channel = channel;
        }

        @Override
        public String toString() {
            return "appId=" + appId + ", appName=" + appName + ", channel=" + channel;
        }
    }
}
