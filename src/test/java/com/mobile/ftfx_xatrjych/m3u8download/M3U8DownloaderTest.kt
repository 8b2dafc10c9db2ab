/*
 * Runs the process-wide M3U8Downloader against a local ApiServer under Robolectric. setUp starts
 * the server, configures the downloader to save under the app cache directory with three threads,
 * and sets a listener that records each callback as a string in events and opens the finished
 * latch on success or error. Each test starts one download, waits up to 20 seconds on the latch
 * and compares the whole event list. The first test also reads the saved playlist and segments and
 * serves them back through EncryptM3U8Server, and the second checks that a missing playlist ends
 * in an error.
 */
package com.mobile.ftfx_xatrjych.m3u8download

import android.app.Application
import com.mobile.ftfx_xatrjych.utils.StorageUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ApiServer
import java.io.File
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class M3U8DownloaderTest {

    private lateinit var server: ApiServer
    /**
     * Synchronized because callbacks can come from threads other than the test's; tests read the
     * list only after the latch opens.
     */
    private val events = Collections.synchronizedList(ArrayList<String>())
    private val finished = CountDownLatch(1)
    private var error: Throwable? = null

    private val listener = object : OnM3U8DownloadListener {
        override fun onDownloadPending(task: M3U8Task) { events.add("pending") }
        // With two segments the expected steps are 0.5 after the first and 1.0 after the second.
        override fun onDownloadProgress(task: M3U8Task) { events.add("progress ${task.progress}") }
        override fun onDownloadPause(task: M3U8Task) { events.add("pause") }
        override fun onDownloadSuccess(task: M3U8Task) {
            // The state number is kept in the string so the expected list pins it: 3 after
            // success, 4 after the 404.
            events.add("success ${task.state}")
            finished.countDown()
        }
        override fun onDownloadError(task: M3U8Task, errorMsg: Throwable) {
            events.add("error ${task.state}")
            error = errorMsg
            finished.countDown()
        }
    }

    @Before
    fun setUp() {
        server = ApiServer().start()
        // as MainActivityInitViewPermissionGrantedClosure configures it
        val context = RuntimeEnvironment.getApplication()
        val saveDir = "${StorageUtils.getCacheDirectory(context).path}/m3u8Downloader"
        M3U8DownloaderConfig.build(context)
            .setSaveDir(saveDir)
            .setThreadCount(3)
            .setDebugMode(true)
        M3U8Downloader.getInstance().setOnM3U8DownloadListener(listener)
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun downloadsPlaylistAndSegments() {
        val url = "${server.baseUrl}/media/demo/index.m3u8"
        val downloader = M3U8Downloader.getInstance()
        assertFalse(downloader.checkM3U8IsExist(url))

        downloader.download(url)

        // False here means neither success nor error arrived within the bound.
        assertTrue(finished.await(20, TimeUnit.SECONDS))
        assertEquals(listOf("pending", "progress 0.5", "progress 1.0", "success 3"), events)
        assertTrue(downloader.checkM3U8IsExist(url))
        val local = File(downloader.getM3U8Path(url))
        val lines = local.readLines()
        assertTrue(lines.contains("0.ts") && lines.contains("1.ts") && lines.contains("#EXT-X-ENDLIST"))
        assertEquals(376L, File(local.parentFile, "0.ts").length())
        assertEquals(376L, File(local.parentFile, "1.ts").length())

        // the player gets the downloaded playlist and its segments from the local server
        val m3u8Server = EncryptM3U8Server()
        m3u8Server.execute()
        val client = OkHttpClient()
        val playUrl = m3u8Server.createLocalHttpUrl(local.path)
        assertEquals(local.readText(), client.newCall(Request.Builder().url(playUrl).build()).execute().body()!!.string())
        // Swapping the playlist name for 1.ts in the play URL fetches a segment from the same
        // served directory.
        val segment = client.newCall(Request.Builder().url(playUrl.replace("local.m3u8", "1.ts")).build()).execute()
        assertEquals(376, segment.body()!!.bytes().size)
        m3u8Server.finish()
    }

    @Test
    fun missingPlaylistReportsError() {
        val url = "${server.baseUrl}/media/none/index.m3u8"

        M3U8Downloader.getInstance().download(url)

        assertTrue(finished.await(20, TimeUnit.SECONDS))
        assertEquals(listOf("pending", "error 4"), events)
        assertTrue(error!!.message!!.contains("404"))
        // A failed download leaves nothing that counts as an existing playlist.
        assertFalse(M3U8Downloader.getInstance().checkM3U8IsExist(url))
    }
}
