/*
 * Robolectric tests for the topic list, the rankings screen and a star's page, each built from the
 * intent extras the app's own callers pass and fed by a local ApiServer whose base URL setUp
 * writes into all three AppConstant addresses. The shown helper reads what is really on screen by
 * scrolling a RecyclerView row by row and idling the main looper, and click does the same before
 * tapping a row; both rely on waitFor with blocks that give null until their condition holds. Each
 * next screen is built by hand from the intent the tapped row started. The star test registers a
 * user over HTTP, stores the login in UserPrefsUtils, and checks collecting against the server
 * through collectedStars with that token.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.ComponentXData
import com.mobile.ftfx_xatrjych.data.bean.itemsClass
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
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
import standin.ApiServer

/** Topics, rankings and a star's page as a user meets them: lists from the server, a tap or a title switch, collecting the star. */
@RunWith(RobolectricTestRunner::class)
class TopicsJobsTest {

    private lateinit var server: ApiServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ApiServer().start()
        // what App and SplashActivity leave behind: every host of AppConstant points at the server
        AppConstant.configAddress = server.baseUrl
        AppConstant.cmssdkAdress = server.baseUrl
        AppConstant.serverAdress = server.baseUrl
    }

    @After
    fun tearDown() {
        server.close()
    }

    /** The texts of the [id] views in the rows of [list], scrolling it through as the user does. */
    private fun shown(list: RecyclerView, id: Int): List<String> = (0 until (list.adapter?.itemCount ?: 0)).flatMap { i ->
        list.scrollToPosition(i)
        // Idling runs the layout pass the scroll posted; without it the holder for i may not exist
        // yet and that row's texts would be dropped. With two items the list is scrolled to 0,
        // then to 1.
        shadowOf(getMainLooper()).idle()
        // A row with no holder adds nothing, and only views with the given id that are shown
        // count, so a hidden title inside a row is left out.
        list.findViewHolderForAdapterPosition(i)?.itemView?.let { row ->
            views(row).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }
        } ?: emptyList()
    }

    private fun click(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        // waitFor gives back the holder once it exists, and the click goes to the whole row view.
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        // Idling afterwards runs any work the click posted to the main thread before the caller
        // checks the result.
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Blocks the test thread until the server answers; the token header defaults to an empty
     * string for calls made before login, and body()!! throws if the response has no body.
     */
    private fun post(path: String, body: String, token: String = ""): String {
        val request = Request.Builder().url(server.baseUrl + path).header("token", token)
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        return OkHttpClient().newCall(request).execute().body()!!.string()
    }

    /**
     * Asks the server for this token's collected stars and keeps only each row's id, so [2] means
     * star 2 alone is collected.
     */
    private fun collectedStars(token: String): List<Int> =
        JsonParser.parseString(post("/api/v2/collect/actors", "{}", token)).asJsonObject
            .getAsJsonObject("result").getAsJsonArray("rows").map { it.asJsonObject.get("id").asInt }

    @Test
    fun topicListOpensTheTappedTopicWithItsVideos() {
        // a home "video_topic_in" component, as LongMovieItemAdapter4's topic closure hands it on
        val component = ComponentX(type = "video_topic_in", title = "专题", styles = DefaultStyle(type = 1, pic_prop = "pic"))
        val topics = Robolectric.buildActivity(VideoTopicListActivity::class.java,
            Intent(app, VideoTopicListActivity::class.java).putExtra("FILTER_JSON", Gson().toJson(component))).setup().get()
        val list = topics.findViewById<RecyclerView>(R.id.recyclerView)
        // takeIf yields null until the shown titles equal both topics in this order.
        waitFor("the topics") { shown(list, R.id.tv_title).takeIf { it == listOf("年度佳片", "港片精选") } }

        click(list, 1)
        // The intent the tapped row passed to startActivity; it builds VideoTopicContentActivity,
        // so that screen gets the second topic's extras.
        val next = shadowOf(topics).nextStartedActivity
        assertEquals(VideoTopicContentActivity::class.java.name, next.component!!.className)
        val content = Robolectric.buildActivity(VideoTopicContentActivity::class.java, next).setup().get()
        val grid = content.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the topic's header and videos") {
            // Header and videos share one RecyclerView: tv_title picks out the header row and
            // tvVideoName the video rows.
            true.takeIf { shown(grid, R.id.tv_title) == listOf("港片精选") && shown(grid, R.id.tvVideoName) == listOf("山海", "远方") }
        }
    }

    @Test
    fun rankingsShowTheChosenTitleAndReloadOnAnother() {
        // a "video_top_in" component, as VideoTopinChangeListAdapter's "more" starts the screen for its first title
        val component = ComponentX(type = "video_top_in", title = "排行榜",
            datas = ComponentXData(items = listOf(itemsClass(name = "电影榜", type = "1"), itemsClass(name = "电视剧榜", type = "2"))))
        val intent = Intent(app, VideotopInActivity::class.java).putExtra("FILTER_JSON", Gson().toJson(component))
            .putExtra("titleName", "电影榜").putExtra("selectPostion", 0)
        val a = Robolectric.buildActivity(VideotopInActivity::class.java, intent).setup().get()
        val titles = a.findViewById<RecyclerView>(R.id.recyclerViewtitle)
        val ranked = a.findViewById<RecyclerView>(R.id.recyclerView)
        // The header title is checked without waiting, so it is set during setup; the ranked list
        // comes from the server and is waited for.
        assertEquals("电影榜", a.findViewById<TextView>(R.id.tv_top_title).text.toString())
        assertEquals(listOf("电影榜", "电视剧榜"), shown(titles, R.id.tv_title))
        waitFor("the films by hits") { shown(ranked, R.id.tv_title).takeIf { it == listOf("星河", "山海", "晨光") } }

        // Tapping the second title, type 2, must replace the films with the series.
        click(titles, 1)
        waitFor("the series by hits") { shown(ranked, R.id.tv_title).takeIf { it == listOf("长街", "远方", "归途") } }
    }

    @Test
    fun starPageShowsTheWorksAndCollectsTheStar() {
        // a registered user, stored as LoginActivity stores the login
        val login = JsonParser.parseString(post("/api/v2/regist", "{\"username\":\"amy\",\"password\":\"pw1\",\"repassword\":\"pw1\"}"))
            .asJsonObject.get("result").toString()
        UserPrefsUtils.putLoginInfo(login)
        val token = UserPrefsUtils.getLoginInfo().token

        // as StarClassifyAdapter starts it: the star's name and id
        val intent = Intent(app, StarDetailActivity::class.java)
            .putExtra(StarDetailActivity.STAR_NAME, "王芳").putExtra(StarDetailActivity.STAR_ID, 2)
        val a = Robolectric.buildActivity(StarDetailActivity::class.java, intent).setup().get()
        assertEquals("王芳", a.findViewById<TextView>(R.id.tvStarName).text.toString())
        val works = a.findViewById<RecyclerView>(R.id.rvWork)
        waitFor("the works") { shown(works, R.id.tvVideoName).takeIf { it == listOf("星河", "晨光", "远方") } }

        val collect = a.findViewById<CheckBox>(R.id.btnCollectStar)
        // isShown is true only if the button and all of its parents are visible.
        assertTrue(collect.isShown)
        collect.performClick()
        // The button text and the server's list must both agree before the wait ends, so a text
        // change alone does not pass.
        waitFor("the collect") { true.takeIf { collect.text == "取消收藏" && collectedStars(token) == listOf(2) } }

        collect.performClick()
        // The second click reverses the first: the text goes back and the server lists no stars.
        waitFor("the uncollect") { true.takeIf { collect.text == "收藏" && collectedStars(token).isEmpty() } }
    }
}
