package com.mobile.ftfx_xatrjych.ui.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.ui.fragment.TVplayFragment
import com.mobile.ftfx_xatrjych.view.SearchEditText
import com.mobile.ftfx_xatrjych.widget.CustomItemView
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

/** Browsing as a user does it: the home columns, search, the "more" list and the second tab. */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {

    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer().start(8899)
        // what the splash leaves behind: the server address of the line it picked
        AppConstant.serverAdress = server.baseUrl
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        server.close()
    }

    // bounded: the home banner pages itself for as long as it is shown
    private fun <T> waitFor(what: String, get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(getMainLooper()).idle()
            get()?.let { return it }
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Titles of the videos shown under [root]. */
    private fun videoTitles(root: View): List<String> =
        views(root).filter { it.id == R.id.tvVideoName && it.isShown }.map { (it as TextView).text.toString() }

    /** Titles of all the videos in [list], scrolling it through as the user does. */
    private fun listedTitles(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).mapNotNull { i ->
        list.scrollToPosition(i)
        shadowOf(getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.tvVideoName)?.text?.toString()
    }

    private fun textView(root: View, text: String): TextView? =
        views(root).firstOrNull { it is TextView && it.text.toString() == text && it.isShown } as TextView?

    /** Taps the card of the video titled [title] under [root]. */
    private fun tap(root: View, title: String) {
        var card: View = views(root).first { it.id == R.id.tvVideoName && (it as TextView).text == title && it.isShown }
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
    }

    /** The VIDEO_ID of the VideoDisplayActivity [from] just started. */
    private fun videoOpened(from: Activity): Long {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(VideoDisplayActivity::class.java.name, next.component!!.className)
        return next.getLongExtra("VIDEO_ID", 0)
    }

    private fun main(): Activity = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()

    @Test
    fun homeTabShowsTheColumnsAndATapOpensTheVideo() {
        val main = main()
        val root = main.window.decorView
        // the "热门电影" column: the films by hits
        val column = waitFor("the 热门电影 column") { textView(root, "热门电影")?.parent?.parent as View? }
        assertEquals(listOf("星河", "山海", "晨光"), waitFor("its films") { videoTitles(column).takeIf { it.size == 3 } })
        tap(column, "星河")
        assertEquals(1L, videoOpened(main))

        // below it the "全部" list, reached by scrolling down
        val home = views(root).first { it.id == R.id.relative_view } as RecyclerView
        home.scrollToPosition(home.adapter!!.itemCount - 1)
        waitFor("the 全部 list") { videoTitles(home).takeIf { it.containsAll(listOf("长街", "远方", "归途")) } }
        tap(home, "长街")
        assertEquals(4L, videoOpened(main))
    }

    @Test
    fun moreOfAHomeColumnListsItsVideos() {
        val main = main()
        val root = main.window.decorView
        val title = waitFor("the 热门电影 column") { textView(root, "热门电影") }
        val row = title.parent as View
        row.findViewById<View>(R.id.video_list_column_more_tv).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MoreVideoActivity::class.java.name, next.component!!.className)

        val more = Robolectric.buildActivity(MoreVideoActivity::class.java, next).setup().get()
        assertEquals("热门电影", more.findViewById<TextView>(R.id.tv_top_title).text.toString())
        val list = more.findViewById<View>(R.id.recyclerView)
        assertEquals(listOf("星河", "山海", "晨光"), waitFor("the films") { videoTitles(list).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun searchListsOnlyTheMatchingVideosOrTheEmptyState() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val box = search.findViewById<SearchEditText>(R.id.etSearch)
        val content = search.findViewById<View>(R.id.llContent)

        shadowOf(getMainLooper()).idle() // the screen is shown before the user types
        box.setText("王芳")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(View.VISIBLE, content.visibility)
        val results = content.findViewById<RecyclerView>(R.id.rvContent)
        waitFor("the results") { videoTitles(content).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("星河", "晨光", "远方"), listedTitles(results))

        val retype = search.findViewById<SearchEditText>(R.id.tv_home_search)
        retype.setText("不存在的片")
        retype.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the empty state") { textView(content, "暂无数据") }
        assertEquals(emptyList<String>(), videoTitles(content))
    }

    @Test
    fun secondTabShowsItsComponents() {
        val main = main() as FragmentActivity
        val tab = views(main.window.decorView).filterIsInstance<CustomItemView>().first { it.title == "电视剧" }
        tab.performClick()
        val page = main.supportFragmentManager.fragments.filterIsInstance<TVplayFragment>().single().requireView()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // its one component, the "电视剧" list (type 2)
        waitFor("the TV series") { videoTitles(list).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("长街", "远方", "归途"), listedTitles(list))
    }
}
