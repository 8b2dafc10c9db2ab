/*
 * Robolectric tests that drive three extra jobs of the video app through its real activities,
 * against a local ApiServer whose base URL setUp writes into all three AppConstant addresses and
 * which tearDown closes after each test. The cast test links three screens by hand: the detail
 * screen's cast button starts SearchTvActivity for a result, the test builds that activity from
 * the started intent and taps the first TV, then hands the search screen's result back to the
 * detail screen with receiveResult. The filter test starts FilterVideoActivity with a ComponentX
 * parsed from JSON and checks that the list reloads after a condition is tapped. The two
 * warm-start tests only check that SplashV2Activity has finished by the end of setup, the second
 * after rewriting the cached app_config.json.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.wy.ftfx_xatrjych.R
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
import standin.ApiServer
import java.io.File

/** The player's extra jobs: casting the video to a TV, the filter screen, and the warm-start ad screen. */
@RunWith(RobolectricTestRunner::class)
class PlayerExtrasJobsTest {

    /**
     * Created fresh in setUp for every test and closed in tearDown, so no test talks to another
     * test's server.
     */
    private lateinit var server: ApiServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ApiServer().start()
        // Set before any activity is built, so every request the screens make during setup goes to
        // this server.
        AppConstant.configAddress = server.baseUrl
        AppConstant.cmssdkAdress = server.baseUrl
        AppConstant.serverAdress = server.baseUrl
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Reads the adapter's data rather than the views, so items scrolled off screen count too; each
     * item must be a VideoBean or the cast throws.
     */
    private fun titles(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as VideoBean).title }

    @Test
    fun castButtonFindsTheTvAndPlaysTheVideoOnIt() {
        // Added before the detail screen opens, so when SearchTvActivity is built later its device
        // list holds this TV as row 0.
        LelinkSourceSDK.getInstance().addDevice(LelinkServiceInfo("客厅电视")) // a TV on the network

        // the detail screen as the home lists start it, playing
        val intent = Intent(app, VideoDisplayActivity::class.java)
            .putExtra(VideoDisplayActivity.VIDEO_TYPE, VideoDisplayActivity.VALUE_LONG_MOVIE).putExtra(VideoDisplayActivity.VIDEO_ID, 4L)
        val detail = Robolectric.buildActivity(VideoDisplayActivity::class.java, intent).setup().get()
        val player = detail.findViewById<VideoView>(R.id.mVideoView)
        // true.takeIf gives null while the player is not playing and true once it is; waitFor
        // hands back that non-null value, used here only as a signal.
        waitFor("the player to play") { true.takeIf { player.isPlaying } }

        detail.findViewById<View>(R.id.iv_lecast).performClick()
        // The intent the cast button started with startActivityForResult; the same intent later
        // builds SearchTvActivity, so the URL checked below is what that screen receives.
        val request = shadowOf(detail).nextStartedActivityForResult
        assertEquals(200, request.requestCode)
        val url = "${server.baseUrl}/media/demo/index.m3u8"
        assertEquals(url, request.intent.getStringExtra(SearchTvActivity.KEY_ENTER_TYPE))

        val search = Robolectric.buildActivity(SearchTvActivity::class.java, request.intent).setup().get()
        val devices = search.findViewById<ListView>(R.id.listview_tv)
        val row = waitFor("the TV in the list") { devices.getChildAt(0) }
        assertEquals("客厅电视", row.findViewById<TextView>(R.id.textview).text.toString())
        // Fires the list's item click listener for position 0 with id 0, as a tap on the row
        // would.
        devices.performItemClick(row, 0, 0)
        waitFor("the chosen TV to be returned") { true.takeIf { search.isFinishing } }
        // 100 is the result code the search screen set before finishing; it is read again below to
        // hand the result back.
        assertEquals(100, shadowOf(search).resultCode)

        // Robolectric does not route the result by itself: receiveResult matches the original
        // request intent and calls the detail screen's onActivityResult with the search screen's
        // code and result intent, so without it the cast never starts.
        shadowOf(detail).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        val cast = detail.projectionScreenTvView!!
        // Both conditions must hold at once: the cast view is visible and its relative_01 child is
        // hidden.
        waitFor("the cast to start") { true.takeIf { cast.visibility == View.VISIBLE && cast.findViewById<View>(R.id.relative_01).visibility == View.INVISIBLE } }
        assertEquals("客厅电视", cast.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(!player.isPlaying)
        // Reads the private playing field of the LelinkSourceSDK class by reflection;
        // getDeclaredField throws NoSuchFieldException if that field is absent.
        val onTv = LelinkSourceSDK::class.java.getDeclaredField("playing").apply { isAccessible = true }
        assertEquals(url, (onTv.get(LelinkSourceSDK.getInstance()) as LelinkPlayerInfo).url)
    }

    @Test
    fun filterScreenShowsTheConditionsAndReloadsWithTheChosenOne() {
        // the search component of a page with its types and filter conditions, started as LongMovieFragment starts it
        val component = Gson().fromJson(
            """{"id":30,"type":"search","title":"筛选","styles":{"btnGroup":[{"type":"FILTER"}]},"datas":{
              "valuesItems":[{"text":"电影","value":1},{"text":"电视剧","value":2}],"conditions":[
              {"enabled":true,"filterType":"type","defaultText":"全部类型","valuesItems":[{"text":"电影","value":1},{"text":"电视剧","value":2}]},
              {"enabled":true,"filterType":"area","defaultText":"全部地区","valuesItems":[{"text":"大陆","value":1},{"text":"香港","value":2}]}]}}""",
            ComponentX::class.java
        )
        // The parsed component goes back to JSON for the FILTER_JSON extra, the type is the string
        // c, and the title comes from the component, here 筛选.
        val intent = Intent(app, FilterVideoActivity::class.java).putExtra(FilterVideoActivity.VIDEO_TYPE, "c")
            .putExtra(FilterVideoActivity.FILTER_JSON, Gson().toJson(component)).putExtra(FilterVideoActivity.TITLE_NAME, component.title)
        val a = Robolectric.buildActivity(FilterVideoActivity::class.java, intent).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("all videos") { true.takeIf { titles(list).size == 6 } } // 全部 (0), the type chosen first

        val rows = a.findViewById<ListView>(R.id.listview_filter)
        // Waiting for row 1 means both condition rows are laid out before row 0 is read directly.
        val areaRow = waitFor("the filter rows") { rows.getChildAt(1) }
        assertEquals("全部类型", rows.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("全部地区", areaRow.findViewById<TextView>(R.id.tv_title).text.toString())
        val values = areaRow.findViewById<LinearLayout>(R.id.linear_horizontal)
        // single throws unless exactly one value view in the area row reads 香港.
        val hongKong = (0 until values.childCount).map { values.getChildAt(it).findViewById<TextView>(R.id.tv_select) }
            .single { it.text.toString() == "香港" }

        hongKong.performClick()
        // The list comparison also checks order, so 山海 must come before 远方.
        waitFor("the Hong Kong videos") { true.takeIf { titles(list) == listOf("山海", "远方") } }
    }

    @Test
    fun warmStartAdScreenClosesAtOnceWithoutAdChannels() {
        // as MainActivity starts it on return from the background; the config's channels are []
        val a = Robolectric.buildActivity(SplashV2Activity::class.java, Intent(app, SplashV2Activity::class.java)).setup().get()
        // Checked straight after setup with no waiting, so finish must have been called during
        // create, start or resume.
        assertTrue(a.isFinishing)
    }

    @Test
    fun warmStartAdScreenClosesWhenOnlyAnotherSdkHasAWelcomeAd() {
        // the config names SDK5's welcome ad, for which SearchActivity and VideoDisplayActivity start this screen too
        val file = File(FileUtils2.getCacheDirectory(app, null) + "app_config.json")
        // readText throws if app_config.json is not already in the cache directory when the test
        // runs.
        val config = JsonParser.parseString(file.readText()).asJsonObject
        // JsonObject.add replaces any existing channels member and leaves the rest of the config
        // as it was.
        config.add("channels", JsonParser.parseString("[{\"name\":\"SDK5\",\"advers\":[{\"adkey\":\"WELCOME\",\"adid\":\"SDK5-WELCOME\"}]}]"))
        // Written before SplashV2Activity is built, so its setup reads the changed channels.
        file.writeText(config.toString())
        val a = Robolectric.buildActivity(SplashV2Activity::class.java, Intent(app, SplashV2Activity::class.java)).setup().get()
        assertTrue(a.isFinishing)
    }
}
