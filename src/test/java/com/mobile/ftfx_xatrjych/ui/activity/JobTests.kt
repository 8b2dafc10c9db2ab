package com.mobile.ftfx_xatrjych.ui.activity

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import com.dueeeke.videoplayer.player.VideoView
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// What the job tests share: waiting on the main looper as the phone runs it, the views of a screen, the player's url.

/** Runs the main looper until [get] answers, for at most [timeoutMs]. */
fun <T> waitFor(what: String, timeoutMs: Long = 15_000, get: () -> T?): T {
    // The deadline is wall-clock time, measured from the call.
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Idling before each check runs the callbacks that network threads posted since the last
        // pass.
        shadowOf(getMainLooper()).idle()
        get()?.let { return it }
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
        // The short sleep gives background threads time to answer.
        Thread.sleep(20)
    }
}

/** [view] and all the views under it. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The url the detail screen's player plays, once it is playing. */
fun playing(a: VideoDisplayActivity): String {
    val player = a.findViewById<VideoView>(R.id.mVideoView)
    // mUrl is private in VideoView, so it is read by reflection.
    val url = VideoView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }
    return waitFor("the player to play") { (url.get(player) as String?)?.takeIf { player.isPlaying } }
}
