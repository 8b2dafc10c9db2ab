// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.player.PlayerFactory): makes a VideoView's decoder.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory<P extends AbstractPlayer> {
    public abstract P createPlayer(Context context);
}
