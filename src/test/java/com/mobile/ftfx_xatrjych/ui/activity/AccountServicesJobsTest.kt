/*
 * Robolectric tests that drive the account screens against a local ApiServer, which is started
 * before each test and closed after it. Each test first sets up server state directly: post sends
 * JSON over OkHttp, and signedIn registers a user and stores the login the way the screens read
 * it. The test then builds an activity, clicks through it, and reads the result from views,
 * toasts, dialogs or the clipboard. Anything the screen loads asynchronously is awaited with
 * waitFor, which keeps idling the main looper. A started activity is followed by taking its intent
 * from nextStartedActivity and building the next activity from that intent.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.m3u8download.M3U8DownloaderConfig
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.StorageUtils
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.shehuan.nicedialog.BaseNiceDialog
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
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
import org.robolectric.shadows.ShadowToast
import standin.ApiServer

/** Account services through their screens: VIP purchase (stays unpaid), redeem code, orders, invite, playback report, downloads. */
@RunWith(RobolectricTestRunner::class)
class AccountServicesJobsTest {

    /**
     * Assigned afresh in every setUp, so no test sees another test's server state; touching it
     * before setUp throws.
     */
    private lateinit var server: ApiServer
    /**
     * A getter rather than a stored value, so the application is looked up again on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // No port is passed here, so every address in these tests is built from server.baseUrl
        // rather than a fixed number.
        server = ApiServer().start()
        // what SplashActivity leaves behind: every host of AppConstant points at the server
        AppConstant.serverAdress = server.baseUrl
        // All three hosts are redirected, so config, API and CMS calls made by any screen reach
        // the same server.
        AppConstant.configAddress = server.baseUrl
        AppConstant.cmssdkAdress = server.baseUrl
    }

    @After
    fun tearDown() {
        // JUnit runs this even when the test failed, so the next test can start its own server.
        server.close()
    }

    /**
     * The token header defaults to an empty string for calls that need no user. The HTTP status is
     * not checked: the body is parsed as a JSON object, so a missing body or a non-object reply
     * throws here.
     */
    private fun post(path: String, json: String, token: String = ""): JsonObject {
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)
        val request = Request.Builder().url(server.baseUrl + path).header("token", token).post(body).build()
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body()!!.string()).asJsonObject
    }

    // a user the server knows, signed in on this phone as LoginActivity stores a successful login
    private fun signedIn(username: String): LoginInfoBean {
        // The result object of a registration is the login payload, including token and
        // recommand_code.
        val result = post("/api/v2/regist",
            """{"nick_name":"$username","username":"$username","password":"pw1234","repassword":"pw1234"}""").getAsJsonObject("result")
        // The payload is parsed into LoginInfoBean and serialised again, so the stored JSON has
        // the bean's shape. The value returned is read back from UserPrefsUtils, so tests compare
        // against exactly what the screens see.
        UserPrefsUtils.putLoginInfo(Gson().toJson(Gson().fromJson(result, LoginInfoBean::class.java)))
        return UserPrefsUtils.getLoginInfo()
    }

    /**
     * TextView is matched before ViewGroup, so EditTexts count too. A layout holding one TextView
     * "提交成功" yields ["提交成功"], and leaves that are not text yield nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Null when no toast has been shown or it has no view; several texts are joined with ", ".
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() }

    /**
     * Reads only the rows currently attached to the RecyclerView, not the whole adapter; rows
     * without a TextView of that id are dropped.
     */
    private fun rows(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /**
     * Throws when nothing has been copied; only the first clip item is read.
     */
    private fun clipboard(): String =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * Lists only dialogs currently attached to the activity's fragment manager, so a dismissed
     * dialog drops out.
     */
    private fun niceDialogs(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<BaseNiceDialog>()

    @Test
    fun vipPurchaseCreatesAnOrderThatStaysUnpaid() {
        val user = signedIn("buyer")
        val vip = Robolectric.buildActivity(VipCenterActivity::class.java,
            Intent(app, VipCenterActivity::class.java).putExtra("KEY_ENTER_TYPE", "videoPause")).setup().get()
        val combos = vip.findViewById<RecyclerView>(R.id.rvPayList)
        // Waits until exactly two package rows are laid out, so a half-loaded list is never
        // compared.
        assertEquals(listOf("月卡", "年卡"), waitFor("the packages") { rows(combos, R.id.tvComboName).takeIf { it.size == 2 } })

        // pay now -> choose the (only) channel -> the order is created and the pay page opens
        vip.findViewById<View>(R.id.btnPayNow1).performClick()
        // Lets the dialog fragment's transaction run, so the channel dialog exists before it is
        // looked up.
        shadowOf(getMainLooper()).idle()
        // single() also asserts that exactly one dialog is showing.
        niceDialogs(vip).single().view!!.findViewById<View>(R.id.btnChoose).performClick()
        // Creating the order is a network call, so the started PayActivity is waited for rather
        // than read at once.
        val next = waitFor("PayActivity") { shadowOf(vip).nextStartedActivity }
        assertEquals(PayActivity::class.java.name, next.component!!.className)
        val order = JsonParser.parseString(next.getStringExtra(PayActivity.PayResult_Json)).asJsonObject
        // The pay URL must be the server base plus /pay/ plus the orderNo carried in the order
        // JSON extra.
        assertEquals("${server.baseUrl}/pay/${order["orderNo"].asString}", next.getStringExtra(PayActivity.PAY_URL))

        // Building PayActivity from the intent already opens the WebActivity pay page, without any
        // tap.
        val pay = Robolectric.buildActivity(PayActivity::class.java, next).setup().get()
        assertEquals(WebActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
        assertEquals("￥30", pay.findViewById<TextView>(R.id.tvPayAccount).text.toString())
        // back on the screen the order is checked: not yet paid, so the dialog to go on paying or check again
        fun notYetPaid() = niceDialogs(pay).singleOrNull()?.view?.takeIf { it.findViewById<View>(R.id.btnCheckPay) != null }
        waitFor("the first status check") { notYetPaid() }.findViewById<View>(R.id.btnClose).performClick()
        // Waiting for the dialog to be gone ensures the dialog found next comes from the new
        // check, not the old one.
        waitFor("the dialog to close") { niceDialogs(pay).takeIf { it.isEmpty() } }
        // "I have paid": the server says the order is still unpaid, so the same dialog, no success and no VIP
        pay.findViewById<View>(R.id.btnPaid).performClick()
        // Captured right after the click; !! asserts that the click showed a checking dialog.
        val checking = pay.checkingDialog!!
        // Done only when the unpaid dialog is back and the checking dialog is no longer added.
        waitFor("the status check") { notYetPaid()?.takeIf { !checking.isAdded } }
        assertFalse(pay.isFinishing)
        assertFalse(AppConstant.isVip())
        // The stored expiry must equal the one from registration, so nothing was granted locally.
        assertEquals(user.vip_expired_time, UserPrefsUtils.getLoginInfo().vip_expired_time)
    }

    @Test
    fun unknownRedeemCodeIsRefused() {
        signedIn("redeemer")
        val exchange = Robolectric.buildActivity(ExchangeVipActivity::class.java).setup().get()
        exchange.findViewById<EditText>(R.id.etActiveCode).setText("NOSUCHCODE")
        exchange.findViewById<View>(R.id.tvActive).performClick()

        // The toast text must match exactly; other toasts keep the wait going.
        waitFor("the server's refusal") { toast()?.takeIf { it == "兑换码无效" } }
        assertFalse(exchange.isFinishing)
        // No VIP state was set after a refused code.
        assertFalse(AppConstant.isVip())
    }

    @Test
    fun myOrdersListsTheOrderJustCreated() {
        val user = signedIn("orderer")
        // The order is made through the API with the user's token; levelid 2 is the package listed
        // as 年卡 below.
        val orderNo = post("/api/v2/order", """{"channel":"1","levelid":2}""", user.token)
            .getAsJsonObject("result")["orderNo"].asString

        val orders = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
        val list = orders.findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly one row is expected: the order just created.
        assertEquals(listOf(orderNo), waitFor("the order") { rows(list, R.id.tvOrderNo).takeIf { it.isNotEmpty() } })
        val row = list.getChildAt(0)
        assertEquals("年卡", row.findViewById<TextView>(R.id.tvOrderName).text.toString())
        assertEquals("未支付", row.findViewById<TextView>(R.id.tvOrderStatus).text.toString())

        row.findViewById<View>(R.id.btnCopyOrderNo).performClick()
        // The copy button puts the bare order number on the clipboard.
        assertEquals(orderNo, clipboard())
    }

    @Test
    fun promoteShowsTheInviteCodeAndTheInvitedFriends() {
        val inviter = signedIn("inviter")
        // a friend binds the inviter's code on their own phone
        val friendToken = post("/api/v2/regist",
            """{"nick_name":"小红","username":"friend","password":"pw1234","repassword":"pw1234"}""").getAsJsonObject("result")["token"].asString
        // A 200 status means the server accepted the binding, so the inviter now has one invited
        // friend.
        assertEquals(200, post("/api/v2/bind/code", """{"code":"${inviter.recommand_code}"}""", friendToken)["status"].asInt)

        val promote = Robolectric.buildActivity(PromoteActivity::class.java,
            Intent(app, PromoteActivity::class.java).putExtra("KEY_ENTER_TYPE", "ucenter")).setup().get()
        assertEquals(inviter.recommand_code, promote.findViewById<TextView>(R.id.tvRecommandCode).text.toString())
        promote.findViewById<View>(R.id.btnCopyUrl).performClick()
        // The copied link comes from the app's JSON config key share_url, not from the screen
        // text.
        assertEquals(JsonReaderUtils.getInstance().stringForKey("share_url"), clipboard())
        assertTrue(clipboard().endsWith("/share"))
        // The QR image is made asynchronously; waitFor returns once the ImageView has a drawable.
        waitFor("the QR code") { promote.findViewById<ImageView>(R.id.ivQRcode).drawable }

        promote.findViewById<View>(R.id.tvInventDetail).performClick()
        // The detail tap starts its activity synchronously, so no wait is needed.
        val next = shadowOf(promote).nextStartedActivity
        assertEquals(PromoteDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(PromoteDetailActivity::class.java, next).setup().get()
        val records = detail.findViewById<RecyclerView>(R.id.rvInventDetail)
        // The record shows the friend's nick_name 小红, not the username friend.
        assertEquals(listOf("小红"), waitFor("the invite records") { rows(records, R.id.tvInventorName).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun feedbackSendsAPlaybackReport() {
        // No sign-in here: feedback is sent without a stored login.
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.findViewById<EditText>(R.id.etSuggest).setText("第2集没有声音")
        feedback.findViewById<View>(R.id.btnSubmit).performClick()

        // takeIf turns false into null, so waitFor keeps looping until the activity is finishing.
        waitFor("the report to be accepted") { feedback.isFinishing.takeIf { it } }
        assertEquals("提交成功", toast())
        // The server must have recorded exactly this one report text.
        assertEquals(listOf("第2集没有声音"), server.playReports)
    }

    @Test
    fun searchBarDownloadsScreenListsTheRecordedDownloads() {
        // an episode recorded for download, as VideoDisplayActivity records it
        DownLoadingUtil.saveSearchHistory(app, DownModule(name = "正片", videoTitle = "星河", videoId = 1L, img = "/upload/vod/1.jpg", play_url = "${server.baseUrl}/media/demo/index.m3u8"))
        // as the search bar's download button starts it
        val a = Robolectric.buildActivity(DownLoadingActivity::class.java).setup().get()
        // Lets the screen load the recorded downloads before its views are checked.
        shadowOf(getMainLooper()).idle()
        assertEquals(View.GONE, a.findViewById<View>(R.id.item_empty).visibility)
        // One recorded episode gives one adapter item.
        assertEquals(1, a.findViewById<RecyclerView>(R.id.recycle_downloading).adapter!!.itemCount)
    }

    @Test
    fun finishedDownloadIsListedPlayedFromThisMachineAndDeleted() {
        // Granted before the service starts, since the downloader writes to storage.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        // the downloader as MainActivityInitViewPermissionGrantedClosure sets it up
        M3U8DownloaderConfig.build(app).setSaveDir("${StorageUtils.getCacheDirectory(app).path}/m3u8Downloader").setThreadCount(3)
        // an episode chosen for download in the video page, as VideoDisplayActivity records and starts it
        val url = "${server.baseUrl}/media/demo/index.m3u8"
        DownLoadingUtil.saveSearchHistory(app, DownModule(name = "正片", videoTitle = "星河", videoId = 1L, img = "/upload/vod/1.jpg", play_url = url))
        // create() then startCommand(0, 1) runs the service's start with flags 0 and start id 1,
        // as if startService had been called.
        Robolectric.buildService(DownloadService::class.java,
            Intent(app, DownloadService::class.java).putExtra("download_url", url).putExtra("flag", "flag")).create().startCommand(0, 1)
        // Waits until getSearchHistory returns a non-empty list, taken here as the download having
        // finished.
        waitFor("the download to finish") { DownLoadingUtil.getSearchHistory(app).takeIf { it.isNotEmpty() } }

        val manage = Robolectric.buildActivity(DownLoadingManageActivity::class.java).setup().get()
        // Lets the manage screen bind its rows before they are read.
        shadowOf(getMainLooper()).idle()
        val list = manage.findViewById<RecyclerView>(R.id.recycle_downloading)
        assertEquals(listOf("星河"), rows(list, R.id.tv_title))
        assertEquals("总共1个视频", list.getChildAt(0).findViewById<TextView>(R.id.tv_number).text.toString())
        assertEquals(View.GONE, manage.findViewById<View>(R.id.linear_down).visibility) // nothing still downloading

        // the video's downloads: its episode plays from the copy on this machine
        list.getChildAt(0).performClick()
        // Builds the finished-downloads screen from the intent the row tap started.
        val finished = Robolectric.buildActivity(DownLoadingFinishActivity::class.java, shadowOf(manage).nextStartedActivity).setup().get()
        val episodes = finished.findViewById<RecyclerView>(R.id.recycle_downloading)
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("星河-正片"), rows(episodes, R.id.tv_title))
        episodes.getChildAt(0).performClick()
        // playing waits until the player reports playing and returns the url it was given.
        val local = playing(Robolectric.buildActivity(VideoDisplayActivity::class.java, shadowOf(finished).nextStartedActivity).setup().get())
        assertTrue(local, local.startsWith("http://127.0.0.1:") && !local.startsWith(server.baseUrl))
        // Fetching the local url must return an HLS playlist, whose text starts with #EXTM3U.
        val served = OkHttpClient().newCall(Request.Builder().url(local).build()).execute().body()!!.string()
        assertTrue(served, served.startsWith("#EXTM3U"))

        // 编辑, tick it, 删除: the row goes and the empty view shows
        finished.findViewById<View>(R.id.tv_top_submit).performClick()
        // Lets edit mode show the select boxes before one is ticked.
        shadowOf(getMainLooper()).idle()
        episodes.getChildAt(0).findViewById<View>(R.id.ivselect).performClick()
        finished.findViewById<View>(R.id.tv_delect).performClick()
        // true.takeIf turns the condition into the non-null value waitFor needs.
        waitFor("the row to go") { true.takeIf { episodes.adapter!!.itemCount == 0 } }
        assertEquals(View.VISIBLE, finished.findViewById<View>(R.id.item_empty).visibility)
        // Deleting must also clear the stored records for video id 1, not only the row.
        assertTrue(DownLoadingUtil.getDoadingAllHistory(app, 1L).isEmpty())
    }
}
