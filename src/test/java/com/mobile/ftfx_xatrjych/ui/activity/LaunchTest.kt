package com.mobile.ftfx_xatrjych.ui.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.widget.CustomItemView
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

    private fun <T> waitFor(what: String, get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(getMainLooper()).idle()
            get()?.let { return it }
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    private fun tabs(view: View): List<CustomItemView> = when (view) {
        is CustomItemView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { tabs(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun splashFetchesTheConfigAndMainShowsItsTabs() {
        server = ApiServer().start(8899)
        assertTrue(RuntimeEnvironment.getApplication() is App)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next: Intent = waitFor("MainActivity to be started") { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(UserPrefsUtils.getLoginInfo().token.isNotEmpty()) // pre-registered on the line that answered

        // the user has granted the storage permissions MainActivity asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("首页", "电视剧", "我的"), tabs(main.window.decorView).map { it.title })
    }

    @Test
    fun splashShowsItsErrorWhenTheConfigCannotBeFetchedAndRetries() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val error = splash.findViewById<View>(R.id.error_model)
        waitFor("the error view") { error.takeIf { it.visibility == View.VISIBLE } }

        server = ApiServer().start(8899)
        splash.findViewById<Button>(R.id.btnrefresh).performClick()
        waitFor("the config on retry") { error.takeIf { it.visibility == View.GONE } }
    }
}
