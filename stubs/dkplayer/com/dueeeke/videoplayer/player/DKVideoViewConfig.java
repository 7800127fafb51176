package com.dueeeke.videoplayer.player;

/**
 * Stand-in for DKPlayer's VideoViewConfig (DKPlayer is not served): app-wide player settings.
 */
public class DKVideoViewConfig {

    public final boolean logEnabled;
    public final boolean playOnMobileNetwork;
    public final PlayerFactory<?> playerFactory;

    private DKVideoViewConfig(Builder builder) {
        logEnabled = builder.logEnabled;
        playOnMobileNetwork = builder.playOnMobileNetwork;
        playerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean logEnabled;
        private boolean playOnMobileNetwork;
        private PlayerFactory<?> playerFactory;

        public Builder setLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public Builder setPlayOnMobileNetwork(boolean play) {
            playOnMobileNetwork = play;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory<?> factory) {
            playerFactory = factory;
            return this;
        }

        public DKVideoViewConfig build() {
            return new DKVideoViewConfig(this);
        }
    }
}
