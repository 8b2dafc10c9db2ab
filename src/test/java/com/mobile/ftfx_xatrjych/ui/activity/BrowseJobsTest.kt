/*
 * Drives the browsing screens under Robolectric against an ApiServer on port 8899. The server's
 * fixed catalogue of six videos, two topics and pages for each tab supplies every expected title
 * and order. setUp points the server host at it and grants the storage permissions. Each test
 * builds MainActivity or another screen, taps what a user would tap, and polls with waitFor until
 * the replies are bound. Helpers collect visible titles, scroll a list through so every row is
 * bound, climb from a view to the one that takes taps, and read the intent a tap started.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.ui.adapter.BannerV2ViewPager
import com.mobile.ftfx_xatrjych.ui.adapter.BannerViewPager
import com.mobile.ftfx_xatrjych.ui.fragment.FilterFragment
import com.mobile.ftfx_xatrjych.ui.fragment.PromoteFragment
import com.mobile.ftfx_xatrjych.ui.fragment.TVplayFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopInFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopiclistFragment
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.view.SearchEditText
import com.mobile.ftfx_xatrjych.widget.CustomItemView
import com.wy.ftfx_xatrjych.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ApiServer

/** Browsing as a user does it: the home columns, search, the "more" list and the other tabs (series, filter, topics, rankings, share). */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {

    /**
     * The server's data is fixed, so every test sees the same catalogue and orders.
     */
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        // A fixed port, matching the port in the bundled config's addresses, which the server
        // rewrites to its own baseUrl when it answers.
        server = ApiServer().start(8899)
        // what the splash leaves behind: the server address of the line it picked
        AppConstant.serverAdress = server.baseUrl
        // Both storage permissions are granted once here, before any test builds an activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        server.close()
    }

    /** Titles of the videos shown under [root]. */
    private fun videoTitles(root: View): List<String> =
        views(root).filter { it.id == R.id.tvVideoName && it.isShown }.map { (it as TextView).text.toString() }

    /** Titles of all the rows in [list] (their view [id]), scrolling it through as the user does. */
    private fun listedTitles(list: RecyclerView, id: Int = R.id.tvVideoName): List<String> = (0 until list.adapter!!.itemCount).mapNotNull { i ->
        list.scrollToPosition(i)
        // After each scroll the main looper is run, so the RecyclerView lays out and binds the row
        // at i before it is looked up.
        shadowOf(getMainLooper()).idle()
        // Rows with no holder or no view of that id are dropped by mapNotNull, so the list can be
        // shorter than itemCount.
        list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(id)?.text?.toString()
    }

    /**
     * Only a shown TextView whose whole text equals text counts, so a hidden copy on another page
     * is skipped.
     */
    private fun textView(root: View, text: String): TextView? =
        views(root).firstOrNull { it is TextView && it.text.toString() == text && it.isShown } as TextView?

    /** Lets the answers still on their way arrive, as the user waits a moment. */
    private fun settle() = repeat(50) { Thread.sleep(20); shadowOf(getMainLooper()).idle() }

    /** Taps [view] as the user does: the nearest of it and its parents that takes taps. */
    private fun tap(view: View) {
        var target = view
        // Climbs the parents until one has a click listener. If none has one up to the root, the
        // cast of the root's parent fails.
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    /** Taps the card of the video titled [title] under [root]. */
    private fun tap(root: View, title: String) =
        tap(views(root).first { it.id == R.id.tvVideoName && (it as TextView).text == title && it.isShown })

    /** The VIDEO_ID of the VideoDisplayActivity [from] just started. */
    private fun videoOpened(from: Activity): Long {
        // Reading nextStartedActivity takes the intent off the shadow's queue, so each started
        // screen has to be checked once, in the order it started.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(VideoDisplayActivity::class.java.name, next.component!!.className)
        // Gives 0 when the intent has no VIDEO_ID extra; no video in the catalogue has id 0.
        return next.getLongExtra("VIDEO_ID", 0)
    }

    private fun main(): Activity = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()

    /** The page of MainActivity's tab titled [title], after the user taps the tab. */
    private inline fun <reified F : Fragment> tab(main: FragmentActivity, title: String): View {
        // Tapping the tab item makes MainActivity attach the page. single() fails if zero or
        // several fragments of type F are attached.
        views(main.window.decorView).filterIsInstance<CustomItemView>().first { it.title == title }.performClick()
        // requireView() throws if the fragment has no view yet.
        return main.supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    }

    @Test
    fun homeTabShowsTheColumnsAndATapOpensTheVideo() {
        val main = main()
        val root = main.window.decorView
        // the banner's first page is a video
        val banner = waitFor("the banner") { views(root).filterIsInstance<BannerViewPager>().firstOrNull { it.viewPager.childCount > 0 } }
        banner.viewPager.getChildAt(0).performClick()
        assertEquals(1L, videoOpened(main))

        // the "热门电影" column: the films by hits
        val column = waitFor("the 热门电影 column") { textView(root, "热门电影")?.parent?.parent as View? }
        // The column asks for type 1 by hits, descending, 3 rows: 星河 has 900 hits, 山海 700 and 晨光
        // 300.
        assertEquals(listOf("星河", "山海", "晨光"), waitFor("its films") { videoTitles(column).takeIf { it.size == 3 } })
        tap(column, "星河")
        assertEquals(1L, videoOpened(main))

        // below it the topics: a tap opens the topic's content
        val home = views(root).first { it.id == R.id.relative_view } as RecyclerView
        // Scrolls the home list one position at a time until the 港片精选 card is bound. The position
        // found, even 0, is non-null and ends the poll.
        waitFor("the topics") { (0 until home.adapter!!.itemCount).firstOrNull { home.scrollToPosition(it); shadowOf(getMainLooper()).idle(); textView(home, "港片精选") != null } }
        tap(home, "港片精选")
        val topic = shadowOf(main).nextStartedActivity
        assertEquals(VideoTopicContentActivity::class.java.name, topic.component!!.className)
        // 港片精选 is topic 2, and its id arrives as a String extra.
        assertEquals("2", topic.getStringExtra("id"))

        // below them the "全部" list, reached by scrolling down
        home.scrollToPosition(home.adapter!!.itemCount - 1)
        // The 全部 component sends no type and asks for 9 rows, so all six videos come back; the
        // check needs only the three series.
        waitFor("the 全部 list") { videoTitles(home).takeIf { it.containsAll(listOf("长街", "远方", "归途")) } }
        tap(home, "长街")
        // 长街 is video 4.
        assertEquals(4L, videoOpened(main))
    }

    @Test
    fun moreOfAHomeColumnListsItsVideos() {
        val main = main()
        val root = main.window.decorView
        val title = waitFor("the 热门电影 column") { textView(root, "热门电影") }
        // The title's parent row holds the more button of this column.
        val row = title.parent as View
        row.findViewById<View>(R.id.video_list_column_more_tv).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MoreVideoActivity::class.java.name, next.component!!.className)

        // Builds MoreVideoActivity from the started intent, so the screen gets the column's extras
        // and title.
        val more = Robolectric.buildActivity(MoreVideoActivity::class.java, next).setup().get()
        assertEquals("热门电影", more.findViewById<TextView>(R.id.tv_top_title).text.toString())
        val list = more.findViewById<View>(R.id.recyclerView)
        assertEquals(listOf("星河", "山海", "晨光"), waitFor("the films") { videoTitles(list).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun searchListsOnlyTheMatchingVideosOrTheEmptyState() {
        // the config as the splash keeps it from the server
        val setting = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "/api/v2/setting").build()).execute().body()!!.string()
        ACache.get(RuntimeEnvironment.getApplication()).put("AppConfig", JsonParser.parseString(setting).asJsonObject.get("result").toString())
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val box = search.findViewById<SearchEditText>(R.id.etSearch)
        val content = search.findViewById<View>(R.id.llContent)

        shadowOf(getMainLooper()).idle() // the screen is shown before the user types
        box.setText("王芳")
        // Calling onEditorAction with IME_ACTION_SEARCH runs the same search as the keyboard's
        // search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The results area is shown as soon as the search starts, before the reply arrives.
        assertEquals(View.VISIBLE, content.visibility)
        val results = content.findViewById<RecyclerView>(R.id.rvContent)
        waitFor("the results") { videoTitles(content).takeIf { it.isNotEmpty() } }
        // The server matches the key against titles and actors. 王芳 appears in no title and is an
        // actor in exactly these three videos.
        assertEquals(listOf("星河", "晨光", "远方"), listedTitles(results))

        // Once results are shown, further searches go through the second box, tv_home_search.
        val retype = search.findViewById<SearchEditText>(R.id.tv_home_search)
        retype.setText("不存在的片")
        retype.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // No title or actor contains this key, so the reply has no rows and the 暂无数据 view is
        // shown.
        waitFor("the empty state") { textView(content, "暂无数据") }
        assertEquals(emptyList<String>(), videoTitles(content))

        // 取消 goes back to the search page with the box cleared
        search.findViewById<View>(R.id.tvCancel).performClick()
        assertEquals(View.GONE, content.visibility)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.llSearch).visibility)
        assertEquals("", box.text.toString())

        // a hot key opens its video
        val hots = search.findViewById<RecyclerView>(R.id.rvHotSearch)
        // The server tags each hot key with the id of the video of the same title, and the second
        // key leads to video 4.
        waitFor("the hot keys") { hots.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        assertEquals(4L, videoOpened(search))
    }

    @Test
    fun secondTabShowsItsComponents() {
        // tab needs a FragmentActivity to reach supportFragmentManager.
        val page = tab<TVplayFragment>(main() as FragmentActivity, "电视剧")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // its one component, the "电视剧" list (type 2)
        waitFor("the TV series") { videoTitles(list).takeIf { it.isNotEmpty() } }
        // The page's one list asks for type 2 with 9 rows. The three series come back in catalogue
        // order because no sort is given.
        assertEquals(listOf("长街", "远方", "归途"), listedTitles(list))

        // pulling up asks for the page after them: there is none, so the list stays as it is
        val layout = page.findViewById<View>(R.id.smart_refresh_layout)
        // All four events share one timestamp, used both as downTime and as eventTime.
        val t = SystemClock.uptimeMillis()
        // Down at y 400, moves to 300 and then to 0, up at 0: an upward drag of 400 pixels at x
        // 100.
        listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f)
            .forEach { (action, y) -> layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
        // Gives the load-more reply time to come back. With 9 rows a page, the three series fill a
        // single page, so there is nothing after it.
        settle()
        assertEquals(listOf("长街", "远方", "归途"), listedTitles(list))
    }

    @Test
    fun homeRankingRowShowsTheTopThreeInItsBanner() {
        // the 电影 tab's ranking row: the five most watched, the first three in its banner and the rest listed below it
        val root = main().window.decorView
        // The 电影 text sits in the home tab strip; tap climbs from it to the view that takes the
        // click.
        tap(waitFor("the 电影 tab") { textView(root, "电影") })
        // Searched again on each call, so a pager rebuilt when the row is bound again is still
        // found.
        fun banner() = views(root).filterIsInstance<BannerV2ViewPager>().firstOrNull { (it.viewPager.adapter?.count ?: 0) > 0 }
        waitFor("the ranking banner") { banner() }
        settle() // the row is bound again as the tab's other answers arrive
        // The ranking datas carry no type, so all six videos qualify and the style keeps five
        // rows. The banner must hold three of them.
        assertEquals(3, banner()!!.viewPager.adapter!!.count)
    }

    @Test
    fun filterTabListsTheVideosOfTheChosenConditions() {
        val page = tab<FilterFragment>(main() as FragmentActivity, "筛选")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        val conditions = page.findViewById<View>(R.id.listview_filter)
        // Waits until the condition's text is shown in the condition list, then clicks it.
        fun choose(text: String) = waitFor(text) { textView(conditions, text) }.performClick()
        // With no condition chosen, no filter is sent and all six videos come in catalogue order.
        assertEquals(listOf("星河", "山海", "晨光", "长街", "远方", "归途"), waitFor("all the videos") { listedTitles(list).takeIf { it.size == 6 } })
        choose("电影")
        // 电影 is type 1, which leaves the three films.
        assertEquals(listOf("星河", "山海", "晨光"), waitFor("the films") { listedTitles(list).takeIf { it.size == 3 } })
        choose("2020")
        // Adding year 2020 drops 星河, which is from 2021.
        assertEquals(listOf("山海", "晨光"), waitFor("the films of 2020") { listedTitles(list).takeIf { it.size == 2 } })
        choose("全部类型")
        // 全部类型 clears only the type. The year stays 2020, so the series 归途 (2020) joins.
        assertEquals(listOf("山海", "晨光", "归途"), waitFor("all of 2020") { listedTitles(list).takeIf { it.size == 3 } })
    }

    @Test
    fun topicTabListsTheTopicsAndATapOpensOne() {
        val main = main() as FragmentActivity
        val list = tab<VideotopiclistFragment>(main, "专题").findViewById<RecyclerView>(R.id.recyclerView)
        // The server lists its topics in catalogue order: 年度佳片 is id 1, 港片精选 is id 2.
        assertEquals(listOf("年度佳片", "港片精选"), waitFor("the topics") { listedTitles(list, R.id.tv_title).takeIf { it.isNotEmpty() } })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val topic = shadowOf(main).nextStartedActivity
        assertEquals(VideoTopicContentActivity::class.java.name, topic.component!!.className)
        assertEquals("2", topic.getStringExtra("id"))
    }

    @Test
    fun rankingsTabListsEachChartByHits() {
        val main = main() as FragmentActivity
        val page = tab<VideotopInFragment>(main, "排行")
        val charts = page.findViewById<RecyclerView>(R.id.recyclerViewtitle)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // The video_top datas name three charts; 电影榜 carries type 1 and 电视剧榜 type 2.
        assertEquals(listOf("总榜", "电影榜", "电视剧榜"), waitFor("the charts") { listedTitles(charts, R.id.tv_title).takeIf { it.isNotEmpty() } })
        // 总榜 has no type, so all six are listed by hits: 900, 800, 700, 500, 300 and 200.
        assertEquals(listOf("星河", "长街", "山海", "远方", "晨光", "归途"), waitFor("the chart of all") { listedTitles(list, R.id.tv_title).takeIf { it.isNotEmpty() } })
        // Position 2 is 电视剧榜, type 2.
        charts.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The series by hits: 长街 has 800, 远方 500 and 归途 200.
        assertEquals(listOf("长街", "远方", "归途"), waitFor("the TV chart") { listedTitles(list, R.id.tv_title).takeIf { it.size == 3 } })
        // Scrolls back to the top so row 0 has a view holder before it is clicked.
        list.scrollToPosition(0)
        shadowOf(getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Row 0 of the TV chart is 长街, video 4.
        assertEquals(4L, videoOpened(main))
    }

    @Test
    fun shareTabShowsTheUsersInviteCodeAndItsQRCode() {
        // the device pre-registered at start, as the splash stores it
        val guest = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "/api/v2/preregist")
            .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().body()!!.string()
        // preregist creates a guest with an empty username. Its login info still carries a
        // recommand_code, the value this page must show.
        val login = JsonParser.parseString(guest).asJsonObject.getAsJsonObject("result")
        UserPrefsUtils.putLoginInfo(login.toString())
        val page = tab<PromoteFragment>(main() as FragmentActivity, "推广")
        assertEquals(login["recommand_code"].asString, page.findViewById<TextView>(R.id.tvRecommandCode).text.toString())
        // drawable is null until the QR picture is set, which keeps the poll going.
        waitFor("the QR code") { page.findViewById<ImageView>(R.id.ivQRcode).drawable }
    }
}
