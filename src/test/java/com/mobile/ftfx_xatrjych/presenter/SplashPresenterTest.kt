/*
 * Builds a SplashPresenter by hand from its factories and members injectors over a Robolectric
 * RxActivity, with every AppConstant host pointed at a local ApiServer, and drives the splash
 * sequence. getAppConfig tries a list of lines in turn; SplashScreen then chains the later steps,
 * sending preregister when getAppSeeting is called and getAppVersion once the preregister result
 * arrives. Each result lands in a SplashScreen field, and waitFor pumps the main looper until the
 * awaited field is set or 20 seconds pass. One test puts a dead line before the working one and
 * expects the full sequence; the other gives only dead lines and expects an error.
 */
package com.mobile.ftfx_xatrjych.presenter

import android.app.Application
import android.content.Context
import android.os.Looper.getMainLooper
import com.blankj.utilcode.util.Utils
import com.mobile.base.common.BaseApplication
import com.mobile.base.data.net.NullableResult
import com.mobile.base.injection.component.AppComponent
import com.mobile.base.injection.component.DaggerActivityComponent
import com.mobile.base.injection.module.ActivityModule
import com.mobile.base.injection.module.LifecycleProviderModule
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import com.mobile.ftfx_xatrjych.http.repository.Repository_Factory
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl_Factory
import com.mobile.ftfx_xatrjych.service.impl.AdsServiceImpl_MembersInjector
import com.mobile.ftfx_xatrjych.service.impl.SplashServiceImpl_Factory
import com.mobile.ftfx_xatrjych.service.impl.SplashServiceImpl_MembersInjector
import com.orhanobut.hawk.Hawk
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.components.RxActivity
import javax.inject.Provider
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashPresenterTest {

    /**
     * A plain RxActivity, so ActivityModule and LifecycleProviderModule get a real activity for
     * context and lifecycle.
     */
    class HostActivity : RxActivity()

    /** Does what SplashActivity does with the callbacks: config -> pre-register -> version check. */
    class SplashScreen : SplashView {
        /**
         * Set by splashScreen before any request; a callback arriving earlier would throw because
         * the property is still uninitialized.
         */
        lateinit var presenter: SplashPresenter
        /**
         * Each result field stays null until its callback runs; the tests wait on these.
         */
        var config: NullableResult<Any>? = null
        var login: NullableResult<LoginInfoBean>? = null
        var version: NullableResult<AppVersionBean>? = null
        var error: String? = null

        override fun getAppConfigResult(t: NullableResult<Any>) {
            config = t
        }

        override fun getAppSeeting(all: String) {
            // The settings text is ignored; preregistration is sent with an empty JSON object as
            // its body.
            presenter.preregister(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), "{}"))
        }

        override fun onPreregiterResult(result: NullableResult<LoginInfoBean>) {
            login = result
            // Version is requested only after login is stored, so a non-null version implies login
            // is already set.
            presenter.getAppVersion("android")
        }

        override fun onGetAppVersionResult(result: NullableResult<AppVersionBean>) {
            version = result
        }

        override fun showError(info: String) {
            error = info
        }

        /**
         * The remaining callbacks do nothing, so only the fields above record what the presenter
         * reports.
         */
        override fun showRight() {}
        override fun getAppConfigResult(t: String) {}
        override fun onGetWebSiteUrlResult(result: NullableResult<WebSiteUrlBean>) {}
        override fun onDownloadProgress(progress: Int) {}
        override fun onDownloadFinish(path: String) {}
        override fun onDownloadErr() {}
        override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {}
        override fun getWebSiteUrlResult(t: String) {}
        override fun onError(text: String) {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun noNetwork() {}
        override fun onAnotherLogin() {}
    }

    private lateinit var app: Application
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        BaseApplication.context = app
        Utils.init(app) // what utilcode's own start-up provider does (DeviceUtils in the request headers)
        Hawk.init(app).build()
        server = ApiServer().start()
        // All three hosts start at the server, so any request built from them reaches it.
        AppConstant.configAddress = server.baseUrl
        AppConstant.serverAdress = server.baseUrl
        AppConstant.cmssdkAdress = server.baseUrl
    }

    @After
    fun tearDown() {
        server.close()
    }

    /** The presenter as DaggerCloudMovieComponent builds it, over the activity's ActivityComponent. */
    private fun splashScreen(): SplashScreen {
        // setup() takes the activity through create, start and resume before its components are
        // used.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val activityComponent = DaggerActivityComponent.builder()
            .appComponent(object : AppComponent {
                override fun context(): Context = app
            })
            .activityModule(ActivityModule(activity))
            .lifecycleProviderModule(LifecycleProviderModule(activity))
            .build()
        // These providers ask the activity component on each get rather than holding a value.
        val lifecycleProvider = Provider<LifecycleProvider<*>> { activityComponent.lifecycleProvider() }
        val contextProvider = Provider { activityComponent.context() }
        val splashServiceImplProvider =
            SplashServiceImpl_Factory.create(SplashServiceImpl_MembersInjector.create(Repository_Factory.create()))
        val adsServiceImplProvider =
            AdsServiceImpl_Factory.create(AdsServiceImpl_MembersInjector.create(Repository_Factory.create()))
        val screen = SplashScreen()
        screen.presenter = SplashPresenter_Factory.create(
            SplashPresenter_MembersInjector.create(
                lifecycleProvider, contextProvider, splashServiceImplProvider, adsServiceImplProvider
            )
        ).get()
        // mView is set by hand so the presenter reports to this SplashScreen.
        screen.presenter.mView = screen
        return screen
    }

    private fun waitFor(done: () -> Boolean) {
        // Each pass runs whatever the main looper has queued, so results posted there get
        // delivered, then sleeps 10 ms to let background work move; after 20 seconds the assertion
        // fails with timed out.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun configFromTheFirstWorkingLineThenPreRegisterAndVersion() {
        val screen = splashScreen()
        // Port 1 on loopback has nothing listening in the test, so requests to this line fail and
        // only the second line can give a config.
        val deadLine = "http://127.0.0.1:1"

        screen.presenter.getAppConfig(0, listOf(deadLine, server.baseUrl))
        // Waiting for version covers login as well, because SplashScreen asks for the version only
        // after storing login.
        waitFor { screen.version != null }

        // The working line ends up as the config address.
        assertEquals(server.baseUrl, AppConstant.configAddress)
        val config = screen.config!!.get() as Map<*, *>
        assertEquals(server.baseUrl, config["websiteurl"])
        assertTrue(screen.login!!.get().token.isNotEmpty())
        assertEquals(103, screen.version!!.get().no)
        assertNull(screen.error)
    }

    @Test
    fun noWorkingLineReachesTheErrorPath() {
        val screen = splashScreen()

        screen.presenter.getAppConfig(0, listOf("http://127.0.0.1:1", "http://127.0.0.1:2"))
        waitFor { screen.error != null }

        assertNull(screen.config)
        assertNull(screen.login)
        assertFalse(screen.error!!.isEmpty())
    }
}
