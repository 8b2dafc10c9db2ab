/*
 * Keeps player positions per URL in a map held by the companion, so all instances share it and it
 * lasts only while the process lives.
 */
package com.mobile.ftfx_xatrjych.utils

import com.dueeeke.videoplayer.player.ProgressManager

/**
 * @desc 播放进度记录（按地址，保存在内存中，应用运行期间有效）
 */
class ProgressManagerImpl : ProgressManager() {

    override fun saveProgress(url: String?, progress: Long) {
        // A null URL is not saved.
        if (url != null) PROGRESS[url] = progress
    }

    override fun getSavedProgress(url: String?): Long {
        // An unknown or null URL gives 0.
        return PROGRESS[url] ?: 0L
    }

    companion object {
        private val PROGRESS = HashMap<String, Long>()
    }
}
