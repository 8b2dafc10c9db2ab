// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.util.L): the player's debug log.
package com.dueeeke.videoplayer.util;

import android.util.Log;

public class L {
    public static void d(String msg) {
        Log.d("DKPlayer", String.valueOf(msg));
    }
}
