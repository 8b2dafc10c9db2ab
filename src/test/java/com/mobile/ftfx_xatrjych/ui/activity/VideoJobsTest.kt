/*
 * Robolectric tests for the video detail screen and the watch history, run against a local
 * ApiServer whose base URL setUp stores in all three AppConstant addresses. The open helper builds
 * VideoDisplayActivity as a list would start it, waits until the header shows a name, and then
 * hands back the controller so a test can drive the lifecycle. The tests check the playing URL
 * before and after an episode is chosen, and the collect checkbox against the server's collect
 * list for a newly registered user. They also check that a played video appears in
 * WatchRecordActivity and is removed from both the list and the ObjectBox store, and that choosing
 * an episode to download starts DownloadService with that episode's URL.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.JsonParser
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV3Dialog
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.ApiServer

/** The video jobs as a user meets them: the detail screen plays, collects, downloads, and leaves a watch history entry. */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {

    private lateinit var server: ApiServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // a free port (other suites hold 8899): the three addresses are stored where App and SplashActivity store them
        server = ApiServer().start()
        AppConstant.configAddress = server.baseUrl
        AppConstant.cmssdkAdress = server.baseUrl
        AppConstant.serverAdress = server.baseUrl
    }

    @After
    fun tearDown() {
        server.close()
    }

    // as the home lists and WatchHistoryFragment start it
    private fun open(id: Long): ActivityController<VideoDisplayActivity> {
        val intent = Intent(app, VideoDisplayActivity::class.java)
            .putExtra(VideoDisplayActivity.VIDEO_TYPE, VideoDisplayActivity.VALUE_LONG_MOVIE).putExtra(VideoDisplayActivity.VIDEO_ID, id)
        // setup takes the activity through create, start and resume; the controller is kept for
        // later lifecycle calls.
        val controller = Robolectric.buildActivity(VideoDisplayActivity::class.java, intent).setup()
        val title = controller.get().recyclerViewHeader.findViewById<TextView>(R.id.tvVideoName)
        // A non-empty video name means the detail has loaded; the block gives null until then.
        waitFor("the detail") { title.text.toString().takeIf { it.isNotEmpty() } }
        return controller
    }

    private fun click(list: RecyclerView, position: Int) {
        list.scrollToPosition(position) // the user swipes the list to the item
        waitFor("item $position") { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        // Runs the click's posted work on the main thread before the caller checks what it
        // started.
        shadowOf(getMainLooper()).idle()
    }

    private fun post(path: String, body: String, token: String = ""): String {
        val request = Request.Builder().url(server.baseUrl + path).header("token", token)
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        // Blocks until the server answers; body()!! throws if the response has no body.
        return OkHttpClient().newCall(request).execute().body()!!.string()
    }

    /**
     * The collect list for videos of type c under this token, reduced to ids, so [2] means only
     * video 2 is collected.
     */
    private fun collectedIds(token: String): List<Int> =
        JsonParser.parseString(post("/api/v2/collect/videos", "{\"type\":\"c\"}", token)).asJsonObject
            .getAsJsonObject("result").getAsJsonArray("rows").map { it.asJsonObject.get("id").asInt }

    @Test
    fun detailShowsTheVideoAndPlaysTheChosenEpisode() {
        val a = open(4).get()
        assertEquals("长街", a.recyclerViewHeader.findViewById<TextView>(R.id.tvVideoName).text.toString())
        assertEquals("${server.baseUrl}/media/demo/index.m3u8", playing(a))
        val episodes = a.recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes)
        // Reads the episode adapter's data, so the check covers every episode, not only the rows
        // on screen.
        assertEquals(listOf("第1集", "第2集"), (episodes.adapter as BaseQuickAdapter<*, *>).data.map { (it as VideoData).text })

        click(episodes, 1)
        // Positions count from 0, so tapping position 1 chooses 第2集 and its ep=2 URL.
        assertEquals("${server.baseUrl}/media/demo/index.m3u8?ep=2", playing(a))
    }

    @Test
    fun collectButtonCollectsAndUncollects() {
        // a registered user, stored as LoginActivity stores the login
        val login = JsonParser.parseString(post("/api/v2/regist", "{\"username\":\"amy\",\"password\":\"pw1\",\"repassword\":\"pw1\"}"))
            .asJsonObject.get("result").toString()
        UserPrefsUtils.putLoginInfo(login)
        val token = UserPrefsUtils.getLoginInfo().token

        val a = open(2).get()
        val like = a.recyclerViewHeader.findViewById<CheckBox>(R.id.cbLike)
        like.performClick()
        // The wait ends only when the checkbox and the server agree that video 2 alone is
        // collected.
        waitFor("the collect") { true.takeIf { like.isChecked && collectedIds(token) == listOf(2) } }

        like.performClick()
        waitFor("the uncollect") { true.takeIf { !like.isChecked && collectedIds(token).isEmpty() } }
    }

    @Test
    fun watchHistoryListsThePlayedVideoAndDeletesIt() {
        val controller = open(5)
        playing(controller.get())
        // The history is read only after the detail screen has been paused, stopped and destroyed,
        // as when the user leaves it.
        controller.pause().stop().destroy()

        val record = Robolectric.buildActivity(WatchRecordActivity::class.java).setup().get()
        val list = waitFor("the history list") { record.findViewById<RecyclerView>(R.id.rvWatchHistory) }
        val item = waitFor("the history entry") { list.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("远方", item.findViewById<TextView>(R.id.tvVideoName).text.toString())

        item.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("the entry to go") { (list.adapter as BaseQuickAdapter<*, *>).data.takeIf { it.isEmpty() } }
        // Checks the stored entries as well as the adapter, so an entry that leaves the list but
        // stays in ObjectBox fails the test.
        assertEquals(0, ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java).query().build().find().size)
    }

    @Test
    fun downloadButtonStartsTheDownloadOfTheChosenEpisode() {
        // Both storage permissions are granted on the shadow application before the download
        // button is pressed.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        val a = open(6).get()
        a.recyclerViewHeader.findViewById<View>(R.id.btndownload).performClick()
        // as? gives null until the latest dialog is an EpisodesChooseV3Dialog, so an earlier
        // dialog does not end the wait.
        val dialog = waitFor("the episodes dialog") { ShadowDialog.getLatestDialog() as? EpisodesChooseV3Dialog }

        click(dialog.findViewById(R.id.episodes_list), 1)
        // The intent last passed to startService; its component and download_url extra show which
        // episode is downloaded, with position 1 giving the ep=2 URL.
        val started = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, started.component!!.className)
        assertEquals("${server.baseUrl}/media/demo/index.m3u8?ep=2", started.getStringExtra("download_url"))
    }
}
