// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.player.VideoViewManager): holds the global VideoViewConfig.
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;

public class VideoViewManager {
    private static VideoViewConfig sConfig;

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }

    public static VideoViewConfig getConfig() {
        // Defaults to the Ijk factory here; the library's default config plays through the system
        // MediaPlayer.
        if (sConfig == null) sConfig = VideoViewConfig.newBuilder().setPlayerFactory(IjkPlayerFactory.create()).build();
        return sConfig;
    }
}
