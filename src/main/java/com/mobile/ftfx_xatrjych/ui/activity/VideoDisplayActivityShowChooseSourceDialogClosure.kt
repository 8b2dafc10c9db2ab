/*
 * Builds a quality picker over activity.mSourceData and applies the chosen source to the player.
 * Tapping a row only records it in activity.mCurrentSourceData. A non-VIP user who taps the "超清"
 * entry instead has the dialog closed and is sent to VipCenterActivity. Pressing btnChoose then
 * does the actual switch: it updates the header label and stores the URL in mCurrentUrl. It saves
 * the playback position in mCurrDuration, releases the player and loads the new URL. Finally it
 * starts playback, seeks back to the saved position and closes the dialog.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dueeeke.videoplayer.player.VideoView
import com.mobile.base.ext.onClick
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.ui.adapter.SelectAdapter
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R
import org.jetbrains.anko.startActivity

class VideoDisplayActivityShowChooseSourceDialogClosure(val activity: VideoDisplayActivity) : ViewConvertListener() {
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        val btnChoose = holder.getView<TextView>(R.id.btnChoose)
        val recyclerView = holder.getView<RecyclerView>(com.wy.jglh_izvvlist.R.id.recyclerView)
        val selectAdapter = SelectAdapter(R.layout.item_select_layout)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = selectAdapter

        // The dialog lists the activity's own source list, so rows match whatever the activity
        // currently holds.
        selectAdapter.setNewData(activity.mSourceData)
        selectAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            try {
                val item = selectAdapter.data[position] as VideoData
                // The highest quality is reserved for VIP users
                if (!AppConstant.isVip() && item.text == "超清") {
                    dialog.dismiss()
                    activity.startActivity<VipCenterActivity>("KEY_ENTER_TYPE" to "videoPause")
                    return@OnItemClickListener
                }
                // Only the pending choice is stored here; playback keeps the old source until
                // btnChoose is pressed.
                activity.mCurrentSourceData = selectAdapter.data[position] as VideoData
                selectAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }
        btnChoose.onClick {
            activity.recyclerViewHeader.findViewById<TextView>(R.id.tvSourceName).text = "清晰度 ${activity.mCurrentSourceData.text}"
            val isPlayFinish = activity.isVipLine
            val playUrl = activity.mCurrentSourceData.play_url
            activity.mCurrentUrl = playUrl
            // Restart playback with the new source from the current position
            activity.mCurrDuration = activity.findViewById<VideoView>(R.id.mVideoView).currentPosition
            // The position is read before release() so it survives tearing the player down.
            activity.findViewById<VideoView>(R.id.mVideoView).release()
            try {
                // Trimming drops surrounding whitespace from the stored URL before it reaches the
                // player.
                activity.findViewById<VideoView>(R.id.mVideoView).setUrl(activity.mCurrentUrl.trim())
            } catch (e: Exception) {
                activity.findViewById<VideoView>(R.id.mVideoView).setUrl(activity.mCurrentUrl.trim())
            }

            activity.findViewById<VideoView>(R.id.mVideoView).start()
            // A saved position of 0 means playback starts from the beginning, so no seek is
            // needed; a saved 42000 gives seekTo(42000) right after start().
            if (activity.mCurrDuration != 0L) {
                activity.findViewById<VideoView>(R.id.mVideoView).seekTo(activity.mCurrDuration)
            }
            // The dialog closes only after the new source has been set and started.
            dialog.dismiss()
        }
    }

}
