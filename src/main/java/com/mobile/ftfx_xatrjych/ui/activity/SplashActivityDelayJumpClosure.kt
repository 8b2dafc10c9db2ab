/*
 * Sleeping on this worker thread rather than the main thread keeps the splash screen responsive
 * during the wait.
 */
package com.mobile.ftfx_xatrjych.ui.activity

// 等待 5 秒后允许跳转，并在主线程继续下一步
class SplashActivityDelayJumpClosure internal constructor(private val activity: SplashActivity) : Thread() {
    override fun run() {
        sleep(5000)
        activity.runOnUiThread {
            activity.canJump = true
            activity.next()
        }
    }
}
