// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.controller.IControlComponent): a view a controller tells about
// its visibility, the play state, the player (normal/full screen) state, the progress and the lock.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {
    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
