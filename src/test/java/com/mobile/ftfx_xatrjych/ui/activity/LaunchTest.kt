package com.mobile.ftfx_xatrjych.ui.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.view.WindowManagerGlobal
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.http.repository.RetrofitFactory
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.widget.CustomItemView
import com.shehuan.nicedialog.BaseNiceDialog
import com.wy.ftfx_xatrjych.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import retrofit2.Retrofit
import java.io.File
import standin.ApiServer

/** The cold start as a user meets it: App from the manifest, SplashActivity, then MainActivity with its tabs. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    // app_config.json (the setting the app starts from) points every address at 127.0.0.1:8899
    private var server: ApiServer? = null

    @After
    fun tearDown() {
        server?.close()
    }

    /**
     * A cold start goes through several server calls before MainActivity, so these waits get 20 s.
     */
    private fun <T> waitFor(what: String, get: () -> T?): T = waitFor(what, 20_000, get)

    /** A WebView that finishes loading the page it is given, as the phone's does (Robolectric's only records it). */
    @Implements(WebView::class)
    class LoadingWebView : ShadowWebView() {
        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            // Fires the client's page-finished callbacks, so code that waits for the page to load
            // goes on.
            performSuccessfulPageLoadClientCallbacks()
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }

    @Test
    fun splashFetchesTheConfigAndMainShowsItsTabs() {
        // Each test starts its own server, because the error test needs a start with nothing
        // listening.
        server = ApiServer().start(8899)
        // Robolectric built the Application from the manifest, so App's start-up code has run.
        assertTrue(RuntimeEnvironment.getApplication() is App)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // the server's welcome ad: tapping it opens its target
        val ad = splash.findViewById<ImageView>(R.id.ivAds)
        // The ad gets its click listener only once it has loaded.
        waitFor("the welcome ad") { ad.takeIf { it.hasOnClickListeners() } }.performClick()
        val target = shadowOf(splash).nextStartedActivity
        assertEquals(VideoDisplayActivity::class.java.name, target.component!!.className)
        assertEquals(1L, target.getLongExtra("VIDEO_ID", 0))
        // The ad tap's intent was already taken off the queue, so the next start is MainActivity.
        val next: Intent = waitFor("MainActivity to be started") { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(UserPrefsUtils.getLoginInfo().token.isNotEmpty()) // pre-registered on the line that answered
        // started once: the splash's later delayed jumps find it finishing
        val settled = System.currentTimeMillis() + 2_000
        // Runs the looper for 2 s so that any delayed jumps still pending get to fire.
        while (System.currentTimeMillis() < settled) { shadowOf(getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(null, shadowOf(splash).nextStartedActivity)

        // the user has granted the storage permissions MainActivity asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("首页", "电视剧", "筛选", "专题", "排行", "推广", "我的"), views(main.window.decorView).filterIsInstance<CustomItemView>().map { it.title })
    }

    @Test
    fun splashShowsItsErrorWhenTheConfigCannotBeFetchedAndRetries() {
        // No server is listening yet, so the config fetch fails.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val error = splash.findViewById<View>(R.id.error_model)
        waitFor("the error view") { error.takeIf { it.visibility == View.VISIBLE } }

        server = ApiServer().start(8899)
        splash.findViewById<Button>(R.id.btnrefresh).performClick()
        // The error view goes GONE once the retry fetches the config.
        waitFor("the config on retry") { error.takeIf { it.visibility == View.GONE } }
        // and the start goes on to MainActivity (its requests are answered before the server stops)
        val next: Intent = waitFor("MainActivity to be started") { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun splashShowsTheAdOfTheChannelsTheServerHasJustGained() {
        server = ApiServer().start(8899)
        // Set before the splash starts so the config it fetches includes this channel.
        server!!.adChannels = mapOf("quyou" to listOf("WELCOME"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("MainActivity to be started") { shadowOf(splash).nextStartedActivity }
        // The map key joins channel name and adkey with no separator ("quyou" + "WELCOME"), while
        // the adid keeps the dash.
        assertEquals("quyou-WELCOME", splash.hashLoadsBannerMap["quyouWELCOME"]?.adid)
    }

    @Test
    fun splashOffersANewerReleaseAndInstallsItsDownload() {
        server = ApiServer().start(8899)
        // 3000 bytes cycling through 0 to 250, so a cut-short or reordered download fails the byte
        // comparison below.
        val apk = ByteArray(3000) { (it % 251).toByte() }
        server!!.release = ApiServer.Release(104, "1.0.4", "修复了一些问题", true, apk)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = waitFor("the update dialog") { splash.supportFragmentManager.fragments.filterIsInstance<BaseNiceDialog>().firstOrNull()?.view }
        assertEquals("1.0.4", dialog.findViewById<TextView>(R.id.tvVersionName).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnClose).visibility) // a must-update release

        dialog.findViewById<View>(R.id.tvUpdate).performClick()
        val install = waitFor("the installer") { shadowOf(splash).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file the installer was given holds exactly the bytes the server sent.
        assertTrue(apk.contentEquals(File(splash.apkPath).readBytes()))
    }

    @Test
    @Config(shadows = [LoadingWebView::class])
    fun mainShowsTheServersStartPopupAndItsButtonClosesIt() {
        server = ApiServer().start(8899)
        AppConstant.serverAdress = server!!.baseUrl // what the splash leaves behind: the server line it picked
        // the popup is asked for on the line the app's Retrofit was first built with: in a fresh app, this one
        // (in this JVM the Retrofit outlives the earlier tests, so it is pointed at this line as a fresh app's would be)
        val field = RetrofitFactory::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
        // newBuilder() keeps the existing Retrofit's settings and changes only its base URL.
        field.set(RetrofitFactory.instance, (field.get(RetrofitFactory.instance) as Retrofit).newBuilder().baseUrl(server!!.baseUrl).build())
        server!!.popup = ApiServer.Popup("CENTER", "公告", "<p>新片上线</p>", listOf(ApiServer.Button("知道了", "CLOSE_DIALOG")))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The popup is a dialog in its own window, so it is searched for across every window, not
        // under the activity's decor view.
        fun popup() = WindowManagerGlobal.getInstance().windowViews.firstOrNull { it.findViewById<TextView>(R.id.tv_dialogtitle)?.isShown == true }
        val shown = waitFor("the popup") { popup() }
        assertEquals("公告", shown.findViewById<TextView>(R.id.tv_dialogtitle).text.toString())
        // The button's id comes from the R class of another package.
        val button = shown.findViewById<TextView>(com.wy.jglh_izvvlist.R.id.tv_finish)
        assertEquals("知道了", button.text.toString())
        button.performClick()
        // Waits until no window shows the popup title; true.takeIf turns the condition into the
        // non-null answer waitFor needs.
        waitFor("the popup to close") { true.takeIf { popup() == null } }
    }
}
