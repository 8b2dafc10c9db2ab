/*
 * Runs the invite/share screen. On setup it logs a "share" analytics event tagged with how the
 * screen was opened, loads the recommend code and share URL, and encodes that URL as a QR bitmap
 * on a background thread. The buttons copy the URL or code to the clipboard, copy the URL and
 * offer to open a chat app, or save the QR bitmap to a photo folder once storage permission is
 * granted. The QR code holds whatever promoteUrl contained when createARCode ran. qrBitmap stays
 * null until that background work finishes.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.ToastUtils
import com.king.zxing.util.CodeUtils
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R
import com.yanzhenjie.permission.AndPermission

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.URLDecoder

import kotlinx.android.synthetic.main.activity_promotev1.*

import org.jetbrains.anko.startActivity

/**
 * 邀请分享界面
 */
class PromoteActivity : BaseActivity() {
    companion object {
        const val KEY_ENTER_TYPE = "KEY_ENTER_TYPE"
    }

    //二维码bitmap
    var qrBitmap: Bitmap? = null

    /**
     * Read in the click handlers at click time, so they copy whatever value initView last
     * assigned.
     */
    var promoteUrl = ""
    var recommendCode = ""

    private var enterType = ""

    override fun initLayout(): Int {
        return R.layout.activity_promotev1
    }

    override fun initSetting() {
    }

    override fun initView() {
        with(iv_top_back) {
            visibility = View.VISIBLE
            setOnClickListener {
                finish()
            }
        }

        // A caller that passes no extra is recorded as "other" under the "refer" key.
        enterType = intent.getStringExtra(KEY_ENTER_TYPE) ?: "other"
        val params = HashMap<String, String>()
        params["refer"] = enterType
        AnalyticsUtils.setFlag(this, "share", params)

        //点击推广说明文案
        tvInventDetail.onClick {
            startActivity<PromoteDetailActivity>()
        }

        //点击复制链接
        btnCopyUrl.onClick {
            Utils.copyClipBoard(this, promoteUrl)
            ToastUtils.showShort("链接已复制到剪贴板")
        }

        //点击复制推广码
        btnCopyPromoteCode.onClick {
            Utils.copyClipBoard(this, recommendCode)
            ToastUtils.showShort("推广码已复制到剪贴板")
        }

        //邀请微信朋友
        btnInventWx.onClick {
            shareUrl()
        }

        //保存二维码到手机相册
        btnSaveQRCode.onClick {
            AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted {
                    // Before the background QR encoding finishes, qrBitmap is null and the tap
                    // does nothing. Inside apply, this is the bitmap, while getKeepOutput still
                    // resolves to the activity.
                    qrBitmap?.apply {
                        Utils.saveBitmapToPath(this, getKeepOutput())
                        ToastUtils.showShort("二维码已保存到相册")
                    }

                }
                .onDenied {
                    ToastUtils.showShort("获取权限失败，无法保存")
                }
                .start()
        }

        // promoteUrl has to be assigned before createARCode, because the QR code encodes the
        // field's value at that moment. In the reverse order it would encode an empty string.
        recommendCode = AppConstant.getRecommandCode()
        tvRecommandCode.text = recommendCode
        promoteUrl = JsonReaderUtils.getInstance().stringForKey("share_url")
        createARCode()
    }

    /**
     * 分享下载链接
     */
    private fun shareUrl() {
        this.let {
            // The link is copied before the dialog appears, so it stays on the clipboard even if
            // the user taps cancel.
            Utils.copyClipBoard(it, promoteUrl)

            AlertDialog.Builder(it)
                .setTitle("复制到剪贴板")
                .setMessage("链接已复制到剪贴板，是否立即进入微信界面分享？")
                .setPositiveButton("确定", { _, _ ->
                    //打开微信
                    val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    // getLaunchIntentForPackage returns null when that package is not installed.
                    // In that case the confirm button only closes the dialog.
                    if (intent != null) {
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show()
        }
    }

    override fun initData() {
    }

    //创建AR码
    private fun createARCode() {
        // CodeUtils builds the bitmap from promoteUrl with 600 as its size argument. The work runs
        // on the io scheduler, and the result is delivered on the main thread so the ImageView can
        // be updated.
        Observable.create(ObservableOnSubscribe<Bitmap> { e ->
            val arBitmap = CodeUtils.createQRCode(promoteUrl, 600)
            e.onNext(arBitmap)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Kept so the save button can write the same bitmap that is shown on screen.
                qrBitmap = it
                ivQRcode.setImageBitmap(it)
            }, {

            })
    }

    //推广活动详情
    private fun showActivityDetail() {
        val showDetail = URLDecoder.decode(Utils.getTextResoure("share_role_text"), "utf-8")
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_promote_activity_detail)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                    with(holder) {
                        getView<TextView>(R.id.tvActivityContent).apply {
                            text = showDetail
                        }
                    }
                }
            })
            .setWidth(260)
            .setOutCancel(true)
            .show(supportFragmentManager)
    }


    /**
     * 获取保存图片的路径
     */
    internal fun getKeepOutput(): String {
        // When the manufacturer string matches and a 相机 folder exists at the external storage
        // root, the file goes there. For example, at time 12345 the path is "<root>/相机/12345.png".
        if (Build.MANUFACTURER != null && Build.MANUFACTURER == "vivo") {
            val cameraFile =
                File("${Environment.getExternalStorageDirectory()}/相机")
            if (cameraFile.exists()) {
                return "${cameraFile.path}${File.separator}${System.currentTimeMillis()}.png"
            }
        }
        val cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

        // Otherwise it uses DCIM/Camera if that folder exists, for example
        // "<DCIM>/Camera/12345.png", or DCIM itself if not. The file name is the current epoch
        // milliseconds, so two saves in the same millisecond would get the same path.
        return if (File("$cameraPath/Camera").exists()) {
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath}${File.separator}Camera${File.separator}${System.currentTimeMillis()}.png"
        } else {
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath}${File.separator}${System.currentTimeMillis()}.png"
        }
    }
}
