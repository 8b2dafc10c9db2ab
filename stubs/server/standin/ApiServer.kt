// Stand-in for the app's API server: the config, server and cms hosts of AppConstant (picked per
// request by the `url_type` header; here all three are this one server on 127.0.0.1). It serves the
// paths of http/api/Api.kt in the envelope {"status":200,"msg":"ok","result":...} from the small data
// set below (videos with play sources, pages for the tabs of app_config.json, stars, topics, users),
// answers Countly's /i, and serves a two-segment HLS playlist under /media/demo/, PNG pictures under /upload/,
// the latest release's APK and the find-password code pictures. Payments stay unpaid (an order answers status 2,
// not yet paid). The server's state that a run may choose (the latest release, the start popup, the ad channels)
// is data below; its defaults keep the plain start.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.concurrent.CountDownLatch

class ApiServer : Closeable {

    private class Video(
        val id: Int, val title: String, val typeId: Int, val area: String, val year: String, val lang: String,
        val actors: List<String>, val hits: Int, val score: Double, val remarks: String, val episodes: Int, val blurb: String
    )

    private class Star(val id: Int, val name: String, val firstCode: String, val hotscore: Double)

    private class Topic(val id: Int, val name: String, val blurb: String, val videoIds: List<Int>)

    private class User(val id: Int, val username: String, val password: String, val nick: String, val token: String) {
        var email = ""
        val accounts = mutableMapOf<String, String>() // the accounts bound per type (BinddutyActivity's 1 to 4), apart from the e-mail
        val invites = mutableListOf<Map<String, Any>>() // records of the users who bound this user's code
        val collects = mutableListOf<Pair<String, Int>>() // (type, id): "c" videos, "mx" stars
    }

    private class Order(val no: String, val userId: Int, val vip: Map<String, Any>, val created: String)

    private val videos = listOf(
        Video(1, "星河", 1, "大陆", "2021", "国语", listOf("李明", "王芳"), 900, 8.6, "HD", 1, "一艘飞船穿越星河的故事。"),
        Video(2, "山海", 1, "香港", "2020", "粤语", listOf("张伟"), 700, 7.9, "HD", 1, "山与海之间的旅程。"),
        Video(3, "晨光", 1, "大陆", "2020", "国语", listOf("王芳"), 300, 7.2, "HD", 1, "清晨小镇里的一天。"),
        Video(4, "长街", 2, "大陆", "2021", "国语", listOf("李明"), 800, 8.1, "全2集", 2, "老街坊们的家常事。"),
        Video(5, "远方", 2, "香港", "2021", "粤语", listOf("张伟", "王芳"), 500, 7.5, "全2集", 2, "两个朋友去远方。"),
        Video(6, "归途", 2, "大陆", "2020", "国语", listOf("赵磊"), 200, 6.8, "全2集", 2, "回家的路。")
    )
    private val stars = listOf(Star(1, "李明", "L", 9.1), Star(2, "王芳", "W", 8.7), Star(3, "张伟", "Z", 8.2), Star(4, "赵磊", "Z", 6.5))
    private val topics = listOf(Topic(1, "年度佳片", "今年值得一看的影片", listOf(1, 2, 4)), Topic(2, "港片精选", "粤语好片", listOf(2, 5)))
    private val users = mutableListOf<User>()
    private val orders = mutableListOf<Order>()
    /** Contents of the playback reports received (POST /api/v2/video/playreport). */
    val playReports = mutableListOf<String>()
    private val vips = listOf(
        mapOf("id" to 1, "name" to "月卡", "price" to "30", "details" to "VIP 30天", "badge" to "", "defaultShow" to true),
        mapOf("id" to 2, "name" to "年卡", "price" to "198", "details" to "VIP 365天", "badge" to "推荐", "defaultShow" to false)
    )

    /** The latest release of the app (GET /api/v2/v/c/t/{type}); its APK is served at /apk/{no}.apk. */
    class Release(val no: Int, val name: String, val notes: String, val mustUpdate: Boolean, val apk: ByteArray = ByteArray(0))

    var release = Release(103, "1.0.3", "", false)

    /** The start popup (GET /api/v2/global/dialog): type CENTER or FULL, buttons with their actions; none by default. */
    class Popup(val type: String, val title: String, val content: String, val buttons: List<Button>, val published: Boolean = true)

    class Button(val text: String, val action: String, val url: String = "")

    var popup: Popup? = null

    /** The ad channels the config names, none by default: channel name to the ad slots (adkeys) it fills. */
    var adChannels: Map<String, List<String>> = emptyMap()

    // find-password codes, per e-mail address, as their pictures showed them
    private val resetCodes = mutableMapOf<String, String>()
    private val random = java.util.Random()

    /** The code the find-password picture for [email] shows (what the user reads off it). */
    fun resetCode(email: String): String? = synchronized(this) { resetCodes[email] }

    private val server = MockWebServer()
    private val gson = Gson()

    val baseUrl: String get() = "http://127.0.0.1:${server.port}"

    fun start(port: Int = 0): ApiServer {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        })
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    override fun close() {
        server.shutdown()
    }

    @Synchronized
    private fun handle(req: RecordedRequest): MockResponse {
        val url = req.requestUrl
        val path = url.encodedPath()
        val text = req.body.readUtf8()
        val b = if (text.trim().startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
        val user = users.find { it.token == req.getHeader("token") }
        val id = path.substringAfterLast('/')
        return when {
            // config host
            path == "/api/v2/setting" -> ok(setting())
            path.startsWith("/api/v2/v/c/t/") -> ok(mapOf("no" to release.no, "version_name" to release.name, "content" to release.notes,
                "must_update" to release.mustUpdate, "url" to "", "filepath" to "$baseUrl/apk/${release.no}.apk", "type" to id, "trueurl" to ""))
            path.startsWith("/api/v2/page/") -> page(id)?.let { ok(it) } ?: fail(404, "页面不存在")
            path.startsWith("/api/v2/prop/component/tabitem/") -> ok(if (id == "11") mapOf("111" to mapOf("items" to bannerItems())) else emptyMap<String, Any>())
            path == "/api/v2/hots" -> ok(setting().get("hots"))
            // server host
            path == "/api/v2/preregist" -> ok(loginInfo(user ?: addUser("", "", "游客${users.size + 1}")))
            path == "/api/v2/regist" -> register(b)
            path == "/api/v2/login" -> {
                val u = users.find { it.username.isNotEmpty() && it.username == str(b, "username") }
                if (u == null || u.password != str(b, "password")) fail(400, "用户名或密码错误") else ok(loginInfo(u))
            }
            path == "/api/v2/websiteurl" -> ok(mapOf("url" to Base64.getEncoder().encodeToString(baseUrl.toByteArray())))
            path == "/api/v2/global/dialog" -> ok(popup?.let { d -> mapOf("published" to d.published, "adkey" to "", "dialog_type" to d.type,
                "dialog_title" to d.title, "content" to d.content, "btns" to d.buttons.map { mapOf("text" to it.text, "action" to it.action, "url" to it.url) }) })
            path == "/api/v2/advers" -> ok(if (url.queryParameter("t") != "wel") emptyList<Any>() else listOf(mapOf("adkey" to "WELCOME",
                "photo" to "$baseUrl/upload/ad/wel.png", "action" to "TO_IN_VIDEO", "targetid" to "1", "url" to "", "sort_order" to 1)))
            path == "/api/v1/getcode" -> {
                val code = (1000 + random.nextInt(9000)).toString()
                resetCodes[url.queryParameter("email") ?: ""] = code
                MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(picture(code)))
            }
            path == "/api/v2/reset/password" -> {
                val email = str(b, "email")
                when {
                    email.isEmpty() || resetCodes[email] != str(b, "code") -> fail(400, "验证码错误")
                    users.none { it.email == email } -> fail(400, "邮箱未绑定")
                    else -> {
                        resetCodes.remove(email)
                        ok("新密码已发送至邮箱")
                    }
                }
            }
            path == "/api/v2/gjs" -> ok(emptyList<Any>())
            path == "/api/v2/payments" -> ok(mapOf("vips" to vips, "channels" to listOf(
                mapOf("id" to 1, "alias" to "支付宝", "paymentType" to "alipay", "imgUrl" to "", "outH5" to false, "wasnative" to false))))
            path == "/api/v2/payments/proxy" -> ok(mapOf("url" to ""))
            path == "/api/v2/video/playreport" -> {
                playReports.add(str(b, "content"))
                ok("ok")
            }
            user == null && path.startsWith("/api/v2/") -> fail(401, "请先登录")
            path == "/api/v2/user/details" -> ok(mapOf("cover" to "", "level" to 0, "level_text" to "普通用户", "mobile" to "",
                "nick_name" to user!!.nick, "vip" to false, "vip_expired_time" to EXPIRED))
            path == "/api/v2/bind/tel" -> fail(400, "暂不支持手机绑定")
            path == "/api/v2/bind/email" -> {
                if (str(b, "type").isEmpty()) user!!.email = str(b, "email") else user!!.accounts[str(b, "type")] = str(b, "email")
                ok(bindResult("邮箱绑定成功"))
            }
            path == "/api/v2/bind/code" -> users.find { it !== user && code(it) == str(b, "code") }?.let {
                invite(it, user!!)
                ok(bindResult("推广码绑定成功"))
            } ?: fail(400, "推广码无效")
            path == "/api/v2/find/cates" -> ok(page(videos.map { videoBean(it) }, b))
            path == "/api/v2/collect/videos" -> {
                val type = str(b, "type").ifEmpty { "c" }
                ok(page(user!!.collects.filter { it.first == type }.mapNotNull { c -> videos.find { it.id == c.second } }.map { videoBean(it) }, b))
            }
            path == "/api/v2/collect/actors" ->
                ok(page(user!!.collects.filter { it.first == "mx" }.mapNotNull { c -> stars.find { it.id == c.second } }.map { starRow(it, user) }, b))
            path.startsWith("/api/v2/collect/video/") -> {
                val c = Pair(str(b, "type").ifEmpty { "c" }, id.toIntOrNull() ?: 0)
                if (c !in user!!.collects) user.collects.add(c)
                ok("收藏成功")
            }
            path.startsWith("/api/v2/discollect/video/") -> {
                user!!.collects.remove(Pair(str(b, "type").ifEmpty { "c" }, id.toIntOrNull() ?: 0))
                ok("取消收藏成功")
            }
            path == "/api/v2/user/recommend/records" -> ok(page(user!!.invites, b))
            path == "/api/v2/vip/active" -> ok(mapOf("code" to 0, "expired_date" to "", "msg" to "兑换码无效"))
            path == "/api/v2/order" -> {
                val vip = vips.find { it["id"] == int(b, "levelid", 0) } ?: return fail(400, "套餐不存在")
                val order = Order("SO" + (100000 + orders.size + 1), user!!.id, vip, now())
                orders.add(order)
                ok(mapOf("orderNo" to order.no, "url" to "/pay/${order.no}", "price" to vip["price"], "details" to vip["details"],
                    "expired_time" to "", "out_h5" to false, "qrcode" to "", "wasnative" to false))
            }
            path == "/api/v2/orders" -> ok(page(orders.filter { it.userId == user!!.id }.reversed().map {
                mapOf("orderNo" to it.no, "status" to "未支付", "hasExpired" to false, "occurred_on" to it.created,
                    "expired_time" to "", "info" to it.vip + ("vipday" to 30))
            }, b))
            path == "/api/v2/order/report" -> ok("ok")
            path.startsWith("/api/v2/order/") -> orders.find { it.no == id && it.userId == user!!.id }?.let {
                ok(mapOf("status" to 2, "vip" to false, "money" to it.vip["price"], "level_text" to it.vip["name"], "vip_expired_time" to EXPIRED))
            } ?: fail(404, "订单不存在")
            // cms host
            path == "/api.php/v2/videos" -> ok(page(findVideos(b).map { videoBean(it) }, b))
            path == "/api.php/v2/video" -> videos.find { it.id.toString() == str(b, "video_id") }?.let { ok(videoDetail(it)) } ?: fail(404, "视频不存在")
            path == "/api.php/v2/guess" -> ok(page(videos.filter { it.id != int(b, "id", 0) && (int(b, "type_id", 0) == 0 || it.typeId == int(b, "type_id", 0)) }.map { videoBean(it) }, b))
            path == "/api.php/v2/tops" -> ok(page(findVideos(b).sortedByDescending { it.hits }.map { videoBean(it) }, b))
            path == "/api.php/v2/mx/videos" -> ok(page(videos.filter { it.actors.contains(str(b, "name")) }.map { videoBean(it) }, b))
            path == "/api.php/v2/find/mingxing" -> ok(page(stars.filter { str(b, "fc").isEmpty() || it.firstCode == str(b, "fc") }.map { starRow(it, user) }, b))
            path == "/api.php/v2/mx/details" -> stars.find { it.id == int(b, "id", 0) || it.name == str(b, "name") }?.let { s ->
                ok(starRow(s, user) + mapOf("sccc" to "", "videos" to page(videos.filter { it.actors.contains(s.name) }.map { videoBean(it) }, b)))
            } ?: fail(404, "明星不存在")
            path == "/api.php/v2/topic_list" -> ok(page(topics.map { topicRow(it) }, b))
            path == "/api.php/v2/topic_content" -> topics.find { it.id.toString() == str(b, "id") }?.let { t ->
                val rows = page(t.videoIds.mapNotNull { v -> videos.find { it.id == v } }.map { videoBean(it) }, b)
                ok(topicRow(t) + mapOf("page" to rows["page"]!!, "vods" to rows["rows"]!!))
            } ?: fail(404, "专题不存在")
            path == "/api.php/v2/banners" -> ok(mapOf("banners" to emptyList<Any>()))
            path == "/api.php/v2/feedback" || path == "/api.php/v2/plus_top" -> ok("ok")
            // media, pictures, APK, pay page, Countly
            path.startsWith("/upload/") -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(picture("")))
            path == "/apk/${release.no}.apk" -> MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(Buffer().write(release.apk))
            path == "/media/demo/index.m3u8" -> MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(PLAYLIST)
            path == "/media/demo/seg0.ts" || path == "/media/demo/seg1.ts" ->
                MockResponse().setHeader("Content-Type", "video/mp2t").setBody(Buffer().write(segment(if (path.endsWith("0.ts")) 0 else 1)))
            path.startsWith("/h5/") -> MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body>公告</body></html>")
            path.startsWith("/pay/") -> MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body>订单 $id 未支付</body></html>")
            path == "/i" || path.startsWith("/o/sdk") -> MockResponse().setBody("{\"result\":\"Success\"}")
            else -> fail(404, "not found").setResponseCode(404)
        }
    }

    private fun config(): String =
        File(System.getProperty("user.dir"), "src/main/assets/app_config.json").readText().replace("http://127.0.0.1:8899", baseUrl)

    // the config as the server answers it: its ad channels, and each hot key carries the id of its video
    private fun setting(): JsonObject {
        val setting = JsonParser.parseString(config()).asJsonObject
        setting.add("channels", gson.toJsonTree(adChannels.map { (name, keys) ->
            mapOf("name" to name, "advers" to keys.map { mapOf("adkey" to it, "adid" to "$name-$it") }) }))
        setting.getAsJsonArray("hots")?.forEach { hot ->
            videos.find { it.title == str(hot.asJsonObject, "title") }?.let { hot.asJsonObject.addProperty("vid", it.id) }
        }
        return setting
    }

    // A 120x40 PNG: the digits of [code] in seven-segment strokes, or a plain grey picture for an empty code.
    private fun picture(code: String): ByteArray {
        val image = java.awt.image.BufferedImage(120, 40, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = java.awt.Color.LIGHT_GRAY
        g.fillRect(0, 0, 120, 40)
        g.color = java.awt.Color.BLACK
        val segments = listOf(0b1110111, 0b0100100, 0b1011101, 0b1101101, 0b0101110, 0b1101011, 0b1111011, 0b0100101, 0b1111111, 0b1101111)
        code.forEachIndexed { i, c ->
            val on = segments[c - '0']
            val x = 10 + i * 28
            // bits: 0 top, 1 upper left, 2 upper right, 3 middle, 4 lower left, 5 lower right, 6 bottom
            val rects = listOf(intArrayOf(x, 5, 16, 3), intArrayOf(x, 5, 3, 15), intArrayOf(x + 13, 5, 3, 15), intArrayOf(x, 18, 16, 3),
                intArrayOf(x, 18, 3, 15), intArrayOf(x + 13, 18, 3, 15), intArrayOf(x, 31, 16, 3))
            rects.forEachIndexed { bit, r -> if (on shr bit and 1 == 1) g.fillRect(r[0], r[1], r[2], r[3]) }
        }
        g.dispose()
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "png", out)
        return out.toByteArray()
    }

    private fun ok(result: Any?): MockResponse = json(mapOf("status" to 200, "msg" to "ok", "result" to result))

    private fun fail(status: Int, msg: String): MockResponse = json(mapOf("status" to status, "msg" to msg))

    private fun json(o: Any): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(gson.toJson(o))

    private fun str(b: JsonObject, key: String): String =
        b.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun int(b: JsonObject, key: String, def: Int): Int = str(b, key).toDoubleOrNull()?.toInt() ?: def

    private fun page(all: List<Any>, b: JsonObject): Map<String, Any> {
        val start = int(b, "start", int(b, "skip", 0))
        val num = int(b, "num", int(b, "rows", 10)).let { if (it <= 0) 10 else it }
        return mapOf("page" to start / num + 1, "pageSize" to num, "pages" to (all.size + num - 1) / num,
            "rows" to all.drop(start).take(num), "total" to all.size)
    }

    private fun field(v: Video, name: String): String = when (name) {
        "type", "type_id" -> v.typeId.toString()
        "area" -> v.area
        "year" -> v.year
        "lang" -> v.lang
        else -> ""
    }

    // Filters of the video list bodies: key, type, ids, area, year, lang, by/order, and GetVideoDTO's filters.
    private fun findVideos(b: JsonObject): List<Video> {
        var list = videos
        val key = str(b, "key")
        if (key.isNotEmpty()) list = list.filter { it.title.contains(key, true) || it.actors.any { a -> a.contains(key) } }
        val ids = str(b, "ids").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (ids.isNotEmpty()) list = list.filter { it.id.toString() in ids }
        for (f in listOf("type", "area", "year", "lang")) {
            val value = str(b, f)
            if (value.isNotEmpty() && value != "0") list = list.filter { field(it, f) == value } // 0: 全部, no filter
        }
        var by = str(b, "by")
        (b.get("filters") as? JsonArray)?.forEach { e ->
            val f = e.asJsonObject
            val type = str(f, "type")
            val values = (listOf(str(f, "pvalue")) + ((f.get("pvalues") as? JsonArray)?.map { it.asString } ?: emptyList()))
                .filter { it.isNotEmpty() && it != "0" }
            when {
                type == "hits" || type == "score" -> by = type
                values.isNotEmpty() && field(videos[0], type).isNotEmpty() -> list = list.filter { field(it, type) in values }
            }
        }
        list = when (by) {
            "hits" -> list.sortedByDescending { it.hits }
            "score" -> list.sortedByDescending { it.score }
            "time" -> list.sortedByDescending { it.year }
            else -> list
        }
        return if (str(b, "order") == "asc" && by.isNotEmpty()) list.reversed() else list
    }

    private fun typeName(typeId: Int) = if (typeId == 1) "电影" else "电视剧"

    private fun videoBean(v: Video): Map<String, Any> = mapOf(
        "id" to v.id, "title" to v.title, "subtitle" to "", "alias" to "", "blurb" to v.blurb, "remarks" to v.remarks,
        "pic" to "/upload/vod/${v.id}.jpg", "pic_thumb" to "/upload/vod/${v.id}.jpg", "pic_slide" to "/upload/vod/${v.id}.jpg",
        "actors" to v.actors, "director" to listOf("导演"), "writer" to "", "area" to listOf(v.area), "lang" to listOf(v.lang),
        "year" to v.year, "pubdat" to v.year, "type_id" to v.typeId, "type_name" to typeName(v.typeId),
        "type_parent_id" to 0, "type_parent_name" to "", "tag" to "", "tags" to emptyList<String>(), "ext_types" to emptyList<String>(),
        "hits" to v.hits, "hits_day" to v.hits / 30, "hits_week" to v.hits / 4, "hits_month" to v.hits, "score" to v.score,
        "score_all" to (v.score * 10).toInt(), "score_num" to 10, "up" to 0, "down" to 0, "level" to 0, "not_try" to 0,
        "total" to v.episodes, "serial" to v.episodes.toString(), "isend" to 1, "state" to "", "version" to "", "weekday" to "",
        "duration" to "", "time" to "2021-01-01 00:00:00", "timeadd" to "2021-01-01 00:00:00",
        "points" to false, "points_down" to false, "points_play" to false
    )

    private fun videoDetail(v: Video): Map<String, Any> = videoBean(v) + mapOf(
        "copyright" to 0,
        "actor_infos" to stars.filter { v.actors.contains(it.name) }.map { mapOf("id" to it.id.toString(), "name" to it.name, "pic" to "/upload/actor/${it.id}.jpg") },
        "players" to listOf(mapOf("key" to "standin", "name" to "线路一", "datas" to (1..v.episodes).map {
            mapOf("text" to if (v.episodes == 1) "正片" else "第${it}集", "play_url" to "$baseUrl/media/demo/index.m3u8" + if (it > 1) "?ep=$it" else "")
        }))
    )

    private fun starRow(s: Star, user: User?): Map<String, Any> = mapOf("id" to s.id, "name" to s.name, "firstCode" to s.firstCode,
        "hotscore" to s.hotscore, "pic" to "/upload/actor/${s.id}.jpg", "collect" to (user?.collects?.contains(Pair("mx", s.id)) ?: false))

    private fun topicRow(t: Topic): Map<String, Any> = mapOf("id" to t.id.toString(), "name" to t.name, "sub_title" to "", "blurb" to t.blurb,
        "pic" to "/upload/topic/${t.id}.jpg", "pic_thumb" to "/upload/topic/${t.id}.jpg", "pic_slide" to "/upload/topic/${t.id}.jpg",
        "hits" to 0, "rel_vod" to t.videoIds.map { it.toString() })

    private fun addUser(username: String, password: String, nick: String): User {
        val u = User(users.size + 1, username, password, nick, "tk" + System.nanoTime().toString(36) + (users.size + 1))
        users.add(u)
        return u
    }

    private fun register(b: JsonObject): MockResponse {
        val username = str(b, "username")
        val promoter = users.find { code(it) == str(b, "promoter_code") } // the owner of the invite code given, if any
        return when {
            username.isEmpty() || str(b, "password").isEmpty() -> fail(400, "用户名和密码不能为空")
            str(b, "password") != str(b, "repassword") -> fail(400, "两次密码不一致")
            users.any { it.username == username } -> fail(400, "用户名已存在")
            str(b, "promoter_code").isNotEmpty() && promoter == null -> fail(400, "推广码无效")
            else -> {
                val u = addUser(username, str(b, "password"), str(b, "nick_name").ifEmpty { username })
                promoter?.let { invite(it, u) }
                ok(loginInfo(u))
            }
        }
    }

    // binds [user] to the owner of the invite code: a record in the owner's 推广记录
    private fun invite(owner: User, user: User) {
        owner.invites.add(mapOf("id" to user.id, "pname" to user.nick, "details" to "邀请好友注册", "vipday" to "1", "createDate" to now(), "cover" to ""))
    }

    private fun code(u: User) = "R" + (1000 + u.id)

    private fun loginInfo(u: User): Map<String, Any> = mapOf("id" to u.id, "token" to u.token, "name" to u.nick, "mobile" to "",
        "enable_user" to u.username.isNotEmpty(), "lock" to false, "recommand_code" to code(u), "role" to "user",
        "userType" to if (u.username.isEmpty()) "guest" else "user", "vip_expired_time" to EXPIRED, "websiteid" to 1)

    private fun bindResult(details: String): Map<String, Any> =
        mapOf("id" to 1, "pname" to "", "details" to details, "vipday" to 0, "createDate" to now(), "cover" to "")

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun style(cells: Int, rows: Int): Map<String, Any> = mapOf("cells" to cells, "rows" to rows, "w" to 3, "h" to 4,
        "ratio" to 0.75, "pic_prop" to "pic", "more" to true, "type" to 1,
        "badge" to listOf(mapOf("bind_prop" to "remarks", "format_text" to "$$", "offset" to "rb")))

    // The home banner: a video as target, then a web page.
    private fun bannerItems(): List<Map<String, Any>> = videos.take(1).map {
        mapOf("id" to it.id, "title" to it.title, "type" to "banner_item", "photoType" to "VIDEO", "action" to "TO_IN_VIDEO", "url" to "",
            "photo" to "/upload/vod/${it.id}.jpg",
            "cmsImg" to mapOf("id" to it.id.toString(), "title" to it.title, "picprop" to "pic", "picUrl" to "/upload/vod/${it.id}.jpg", "useTitle" to true))
    } + mapOf("id" to 100, "title" to "公告", "type" to "banner_item", "photoType" to "IMG", "action" to "H5_IN",
        "url" to "$baseUrl/h5/notice.html", "photo" to "/upload/banner/notice.png")

    // A condition of the filter page: its values are those the videos have, each value as getData sends it back.
    private fun condition(type: String, all: String, values: List<Pair<String, Int>>): Map<String, Any> = mapOf("enabled" to true,
        "filterType" to type, "defaultText" to all, "defaultTextSelect" to "", "type" to "",
        "valuesItems" to values.distinct().mapIndexed { i, (text, value) -> mapOf("text" to text, "value" to value, "sortorder" to i + 1) })

    // Pages of the navs in app_config.json: 1 video_tab_page, 2 video_page, 3 ucenter_page, 4 filter_page,
    // 5 video_topic_page, 6 video_top_page, 7 share_page.
    private fun page(id: String): Map<String, Any>? = when (id) {
        "1" -> mapOf("id" to 1, "type" to "video_tab_page", "datas" to emptyMap<String, Any>(), "styles" to emptyMap<String, Any>(),
            "components" to listOf(mapOf("id" to 10, "type" to "tab", "title" to "tab", "has_child" to true, "child_components" to listOf(
                mapOf("id" to 11, "type" to "tab_item", "title" to "推荐", "components" to listOf(
                    mapOf("id" to 111, "type" to "banner", "title" to "轮播", "datas" to emptyMap<String, Any>(), "items" to bannerItems(),
                        "styles" to mapOf("swiper" to true, "autoFit" to false, "ratio" to 2.0, "cells" to 1, "rows" to 1)),
                    mapOf("id" to 112, "type" to "video_list", "title" to "热门电影", "styles" to style(3, 1),
                        "datas" to mapOf("type" to "1", "num" to 3, "start" to 0, "by" to "hits", "order" to "desc")),
                    mapOf("id" to 114, "type" to "video_topic_in", "title" to "专题", "styles" to style(2, 1), "datas" to mapOf("num" to 2, "start" to 0)),
                    mapOf("id" to 113, "type" to "video_drag_list", "title" to "全部", "styles" to style(3, 3),
                        "datas" to mapOf("num" to 9, "start" to 0)))),
                mapOf("id" to 12, "type" to "tab_item", "title" to "电影", "components" to listOf(
                    mapOf("id" to 122, "type" to "video_top_in", "title" to "排行", "styles" to style(1, 5),
                        "datas" to mapOf("items" to listOf(mapOf("name" to "总榜")))),
                    mapOf("id" to 121, "type" to "video_drag_list", "title" to "电影", "styles" to style(3, 3),
                        "datas" to mapOf("type" to "1", "num" to 9, "start" to 0))))))))
        "2" -> mapOf("id" to 2, "type" to "video_page", "datas" to emptyMap<String, Any>(), "styles" to mapOf("type" to "", "cells" to 3),
            "components" to listOf(mapOf("id" to 21, "type" to "video_drag_list", "title" to "电视剧", "styles" to style(3, 3),
                "datas" to mapOf("type" to "2", "num" to 9, "start" to 0))))
        "3" -> mapOf("id" to 3, "type" to "ucenter_page", "datas" to emptyMap<String, Any>(), "styles" to emptyMap<String, Any>(),
            "components" to emptyList<Any>())
        "4" -> mapOf("id" to 4, "type" to "filter_page", "datas" to emptyMap<String, Any>(), "styles" to emptyMap<String, Any>(),
            "components" to listOf(mapOf("id" to 41, "type" to "filter", "title" to "筛选", "styles" to style(3, 3),
                "datas" to mapOf("conditions" to listOf(
                    condition("type", "全部类型", videos.sortedBy { it.typeId }.map { typeName(it.typeId) to it.typeId }),
                    condition("area", "全部地区", videos.map { it.area to 0 }),
                    condition("year", "全部年份", videos.sortedByDescending { it.year }.map { it.year to it.year.toInt() }))))))
        "5" -> mapOf("id" to 5, "type" to "video_topic_page", "datas" to emptyMap<String, Any>(), "styles" to emptyMap<String, Any>(),
            "components" to listOf(mapOf("id" to 51, "type" to "video_topic_list", "title" to "专题", "styles" to style(1, 10),
                "datas" to mapOf("num" to 10, "start" to 0))))
        "6" -> mapOf("id" to 6, "type" to "video_top_page", "datas" to emptyMap<String, Any>(), "styles" to emptyMap<String, Any>(),
            "components" to listOf(mapOf("id" to 61, "type" to "video_top", "title" to "排行榜", "styles" to style(1, 10),
                "datas" to mapOf("items" to listOf(mapOf("name" to "总榜"), mapOf("name" to "电影榜", "type" to "1"), mapOf("name" to "电视剧榜", "type" to "2"))))))
        "7" -> mapOf("id" to 7, "type" to "share_page", "datas" to emptyMap<String, Any>(), "styles" to emptyMap<String, Any>(),
            "components" to emptyList<Any>())
        else -> null
    }

    companion object {
        private const val EXPIRED = "2020-01-01 00:00:00"

        private val PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n" +
            "#EXTINF:2.0,\nseg0.ts\n#EXTINF:2.0,\nseg1.ts\n#EXT-X-ENDLIST\n"

        // Two 188-byte MPEG-TS null packets (sync byte 0x47, PID 0x1FFF), the second with the segment number as payload.
        private fun segment(n: Int): ByteArray {
            val bytes = ByteArray(376) { 0xFF.toByte() }
            for (p in 0 until 2) {
                bytes[p * 188] = 0x47
                bytes[p * 188 + 1] = 0x1F
                bytes[p * 188 + 2] = 0xFF.toByte()
                bytes[p * 188 + 3] = (0x10 + p).toByte()
            }
            bytes[188 + 4] = n.toByte()
            return bytes
        }
    }
}

// Runs the stand-in on 127.0.0.1:8899 (or the port in args[0]) until killed.
fun main(args: Array<String>) {
    val server = ApiServer().start(args.getOrNull(0)?.toInt() ?: 8899)
    println("ApiServer listening on ${server.baseUrl}")
    CountDownLatch(1).await()
}
