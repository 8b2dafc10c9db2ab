package standin

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import com.mobile.ftfx_xatrjych.ui.activity.MainActivity
import com.mobile.ftfx_xatrjych.ui.activity.SplashActivity
import com.mobile.ftfx_xatrjych.widget.CustomItemView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host part of the start (README: `mvn -B test -Dtest=AppStart`): starts the server stand-in on the port
 * app_config.json names, launches the launcher activity under Robolectric (the phone), runs the main looper
 * until MainActivity shows, and prints the screens it passed and MainActivity's tabs.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    private fun tabs(view: View): List<CustomItemView> = when (view) {
        is CustomItemView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { tabs(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        ApiServer().start(8899).use { server ->
            println("server stand-in: ${server.baseUrl}")
            println("application: ${RuntimeEnvironment.getApplication().javaClass.name}")
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            println("screen: ${activity.javaClass.simpleName}")
            val deadline = System.currentTimeMillis() + 30_000
            while (activity !is MainActivity && System.currentTimeMillis() < deadline) {
                shadowOf(getMainLooper()).idle()
                val next = shadowOf(activity).nextStartedActivity
                if (next?.component?.className == MainActivity::class.java.name) {
                    // as a user would, grant the storage permissions MainActivity asks for
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                    activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
                    shadowOf(getMainLooper()).idle()
                    println("screen: ${activity.javaClass.simpleName}")
                }
                Thread.sleep(20)
            }
            if (activity is MainActivity) {
                println("tabs: " + tabs(activity.window.decorView).joinToString(" | ") { it.title })
            } else {
                error("MainActivity did not show within 30 s")
            }
        }
    }
}
