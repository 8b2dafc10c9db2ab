/*
 * Drives the account screens under Robolectric against a new ApiServer for each test, so every
 * test starts with no users on the server. setUp points the three AppConstant hosts at that server
 * before any activity is built, and tearDown shuts it down. Users the test needs up front are
 * created by calling the HTTP API directly through post and registered, not through the screens.
 * Each test then types into an activity's fields, taps its button and polls with waitFor until the
 * activity finishes or a view shows up. Only after that does it check AppConstant, UserPrefsUtils
 * or the server's own state.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.widget.CustomItemView
import com.shehuan.nicedialog.BaseNiceDialog
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ApiServer

/** Account jobs through their screens: register (with an invite code), log in (and a wrong password), the user centre tab, bind e-mail and a duty account, find password. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Each test gets a new server with an empty user list, so names such as lihua can be
     * registered again in several tests without clashing.
     */
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        // start() without a port binds any free port, so baseUrl is only known after this call
        // returns.
        server = ApiServer().start()
        // what SplashActivity leaves behind: every host of AppConstant points at the server
        AppConstant.serverAdress = server.baseUrl
        AppConstant.configAddress = server.baseUrl
        AppConstant.cmssdkAdress = server.baseUrl
    }

    @After
    fun tearDown() {
        // Shuts down the MockWebServer so the next test's server starts on a clean one.
        server.close()
    }

    /**
     * Passes get on with 20_000 as the limit argument. Callers turn a condition that does not hold
     * yet into null through takeIf or ?., so get gives a value only once the condition is met.
     */
    private fun <T> waitFor(what: String, get: () -> T?): T = waitFor(what, 20_000, get)

    /**
     * Replaces the whole text of the EditText with that id. The view must be in the activity's
     * layout, because the lookup result is used without a null check.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Sends the request on the calling thread and parses the reply envelope; a reply without a
     * body throws at !!. The server looks the token header up among its users, and with the
     * default empty token no user matches.
     */
    private fun post(path: String, json: String, token: String = ""): JsonObject {
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)
        val request = Request.Builder().url(server.baseUrl + path).header("token", token).post(body).build()
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body()!!.string()).asJsonObject
    }

    // a user the server already knows (registered elsewhere), as the server answers it
    private fun registered(username: String, password: String, nick: String): JsonObject = post("/api/v2/regist",
        """{"nick_name":"$nick","username":"$username","password":"$password","repassword":"$password"}""")

    @Test
    fun registerWithAnInviteCodeStoresTheUserSignsInAndIsInTheInvitersRecords() {
        // The result is the server's login info for the inviter: id, token, name and
        // recommand_code. The code is "R" followed by 1000 plus the user id, so the first user, id
        // 1, gets R1001.
        val inviter = registered("inviter", "pass123", "邀请人").getAsJsonObject("result")
        // setup() runs create, start and resume, so the form's fields exist before anything is
        // typed.
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.type(R.id.etNickName, "小明")
        register.type(R.id.etUserName, "xiaoming")
        register.type(R.id.etPassword, "secret1")
        register.type(R.id.etPasswordConfirm, "secret1")
        // The server refuses an invite code that belongs to no user. This one is the inviter's, so
        // the server adds a record with the new user's nick to the inviter's invites.
        register.type(R.id.etPromoteCode, inviter["recommand_code"].asString)
        register.findViewById<View>(R.id.tvRegister).performClick()

        // takeIf turns a false isFinishing into null, so the poll goes on until the screen calls
        // finish.
        waitFor("the screen to finish") { register.isFinishing.takeIf { it } }
        assertTrue(AppConstant.isUserLogin())
        assertEquals("小明", UserPrefsUtils.getLoginInfo().name)
        // The stored login info and AppConstant must hold the same token, since later requests
        // send it in the token header.
        assertEquals(UserPrefsUtils.getLoginInfo().token, AppConstant.userToken)
        // the server now knows the user: registering the same name again is refused
        assertEquals(400, registered("xiaoming", "other", "x").get("status").asInt)

        // the inviter, signed in on their phone, finds the new user in the 推广记录
        UserPrefsUtils.putLoginInfo(inviter.toString())
        // The inviter's login info was just stored, so the records screen asks the server with the
        // inviter's token. The inviter has exactly one invite, so it is the first row.
        val records = Robolectric.buildActivity(PromoteDetailActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.rvInventDetail)
        // getChildAt(0) is null until the adapter has bound a row, which keeps waitFor polling.
        assertEquals("小明", waitFor("the invite record") { records.getChildAt(0)?.findViewById<TextView>(R.id.tvInventorName) }.text.toString())
    }

    @Test
    fun loginStoresTheTokenAndTellsTheApp() {
        // The server finds a user by username and answers with that user's fixed token, so the
        // login below must store this same token.
        val token = registered("lihua", "pass123", "李华").getAsJsonObject("result").get("token").asString
        val events = mutableListOf<UserLoginEvent>()
        // EventBus finds the @Subscribe method of this anonymous object by reflection. Every
        // UserLoginEvent posted while the object is registered lands in events.
        val listener = object {
            @Subscribe
            fun onLogin(event: UserLoginEvent) {
                events.add(event)
            }
        }
        EventBus.getDefault().register(listener)
        // The finally block unregisters the listener even when an assertion fails, so the default
        // EventBus does not keep it into later tests.
        try {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.type(R.id.username, "lihua")
            login.type(R.id.password, "pass123")
            login.findViewById<View>(R.id.login).performClick()

            waitFor("the screen to finish") { login.isFinishing.takeIf { it } }
            assertEquals(token, AppConstant.userToken)
            assertEquals("李华", UserPrefsUtils.getLoginInfo().name)
            // Exactly one event: a screen that posts twice, or not at all, fails here.
            assertEquals(1, events.size)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }

    @Test
    fun wrongPasswordKeepsTheUserLoggedOut() {
        // The user exists, so the refusal comes from the password check. The server answers 400
        // whether the name is unknown or the password is wrong.
        registered("lihua", "pass123", "李华")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.username, "lihua")
        login.type(R.id.password, "wrong")
        login.findViewById<View>(R.id.login).performClick()

        // Taken right after the click, while the request is still pending, and checked to be
        // showing before the reply is awaited.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // Polls until the reply closes the dialog; after that the login screen must still be open
        // and no login stored.
        waitFor("the answer to close the loading dialog") { loading.takeIf { !it.isShowing } }
        assertFalse(login.isFinishing)
        assertFalse(AppConstant.isUserLogin())
        assertEquals("", AppConstant.userToken)
    }

    @Test
    fun userCentreShowsTheLoggedInUser() {
        // Registers on the server and stores the reply as the login info, as though the user had
        // logged in before.
        UserPrefsUtils.putLoginInfo(registered("wangwu", "pass123", "王五").getAsJsonObject("result").toString())
        // Grants both storage permissions on the shadow application before MainActivity is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main looper's queued tasks so the tab items exist before the 我的 tab is searched
        // for.
        shadowOf(getMainLooper()).idle()
        // first() throws if no tab item is titled 我的, which fails the test at once.
        views(main.window.decorView).filterIsInstance<CustomItemView>().first { it.title == "我的" }.performClick()

        // The name view may exist while still hidden, so it counts only once it is VISIBLE.
        val name = waitFor("the user name") { main.findViewById<TextView>(R.id.tvUserName)?.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("账号 王五", name.text.toString())
        // the details the server holds for the user have been fetched and kept
        waitFor("the user details") { UserPrefsUtils.getUserInfo().nick_name.takeIf { it.isNotEmpty() } }
        assertEquals("王五", UserPrefsUtils.getUserInfo().nick_name)
    }

    @Test
    fun settingsOffersAMustUpdateReleaseWithNoWayToCloseIt() {
        // Release 104 with must_update true. It is newer than the default 103 the server starts
        // with.
        server.release = ApiServer.Release(104, "1.0.4", "修复了一些问题", true)
        val setting = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.llVersion).performClick()
        // The update dialog is a BaseNiceDialog fragment; its view is null until it is created,
        // which keeps the poll going.
        val dialog = waitFor("the update dialog") { setting.supportFragmentManager.fragments.filterIsInstance<BaseNiceDialog>().firstOrNull()?.view }
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_ad_close).visibility)
    }

    @Test
    fun bindEmailAndADutyAccountThenResetThePasswordWithThePicturesCode() {
        // The server's bind/email sets the user's e-mail when the request has no type, and
        // otherwise stores the value under that type in the user's accounts.
        UserPrefsUtils.putLoginInfo(registered("zhaoliu", "pass123", "赵六").getAsJsonObject("result").toString())
        val bind = Robolectric.buildActivity(BindEmailActivity::class.java).setup().get()
        bind.type(R.id.etEmail, "zhaoliu@example.com")
        bind.findViewById<View>(R.id.btnBindEmail).performClick()

        waitFor("the screen to finish") { bind.isFinishing.takeIf { it } }

        // account management: binding a duty account (KEY_ENTER_TYPE 1) leaves the bound e-mail as it is
        val setting = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.llBindduty).performClick()
        // Builds the intent the tap started into a real activity, so the extras set by the
        // settings screen reach it.
        val duty = Robolectric.buildActivity(BinddutyActivity::class.java, shadowOf(setting).nextStartedActivity).setup().get()
        duty.type(R.id.etEmail, "zhaoliu-duty")
        // Same button id as the e-mail screen. The request now carries a type, so the server
        // leaves the user's e-mail as it was, and the reset below still finds that address bound.
        duty.findViewById<View>(R.id.btnBindEmail).performClick()
        waitFor("the duty binding to finish") { duty.isFinishing.takeIf { it } }

        // later, logged out, the user resets the password for that address with the code of the picture
        UserPrefsUtils.putLoginInfo("{}")
        // Login info "{}" holds no token, so this screen runs as a logged-out user. The server
        // handles the code and reset paths before its login check.
        val find = Robolectric.buildActivity(FindPasswordActivity::class.java).setup().get()
        find.type(R.id.etEmail, "zhaoliu@example.com")
        find.findViewById<View>(R.id.btnGetCode).performClick()
        // Fetching the picture makes the server draw a random code from 1000 to 9999 and keep it
        // per address; resetCode reads it back as a user would read the picture.
        val code = waitFor("the code picture") { server.resetCode("zhaoliu@example.com") }
        find.type(R.id.etCode, code)
        // The server accepts only the latest code for that address, and only if some user has the
        // address bound. It then removes the code, so the same code cannot be used twice.
        find.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor("the reset to be accepted") { find.isFinishing.takeIf { it } }
    }
}
