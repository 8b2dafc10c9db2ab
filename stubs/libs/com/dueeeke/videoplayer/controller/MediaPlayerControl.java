// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.controller.MediaPlayerControl): what a controller may ask of
// the player view.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void replay(boolean resetPosition);

    void setSpeed(float speed);
}
