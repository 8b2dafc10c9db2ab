// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.player.VideoViewConfig): the decoder factory VideoViews use.
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {
    public final PlayerFactory<?> mPlayerFactory;

    private VideoViewConfig(Builder builder) {
        // An unset factory stays null here; the library falls back to a system MediaPlayer
        // factory.
        mPlayerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private PlayerFactory<?> playerFactory;

        public Builder setPlayerFactory(PlayerFactory<?> playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
