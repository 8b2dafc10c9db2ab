/*
 * Ticks on a daemon Timer thread, so onExpire also runs on that background thread, not the UI
 * thread. Only a WeakReference is held, so the watched object is never kept alive by this task.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * 持有弱引用的倒计时任务：start() 后每 interval 毫秒计一次，满 delay 毫秒且引用仍在时回调 onExpire()
 */
abstract class WeakReferenceTimerTask<T>(reference: T, private val delay: Long, private val interval: Long) {
    private val reference = WeakReference(reference)
    private var timer: Timer? = null

    abstract fun onExpire()

    fun start() {
        var elapsed = 0L
        timer = Timer(true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Example: delay 3000 and interval 1000 tick at 1000, 2000 and 3000 ms; the
                    // third tick reaches 3000 >= 3000 and fires onExpire.
                    elapsed += interval
                    if (reference.get() == null) {
                        // If the object was collected, the timer stops without ever calling
                        // onExpire.
                        timer?.cancel()
                    } else if (elapsed >= delay) {
                        timer?.cancel()
                        onExpire()
                    }
                }
            }, interval, interval)
        }
    }
}
