/*
 * Shows the user's referral screen: initView loads the recommend code and share URL, wires the
 * copy, share, detail and save buttons, then builds a QR image of the share URL off the main
 * thread. The generated bitmap is kept in qrBitmap. The save button later writes it to a path from
 * keepOutput once storage permissions are granted. If generation has not finished yet, saving does
 * nothing. promoteUrl and recommendCode are set in initView and read by the copy and share
 * handlers.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.king.zxing.util.CodeUtils
import com.mobile.base.ext.onClick
import com.mobile.base.ui.fragment.BaseLazyFragment
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.ui.activity.PromoteDetailActivity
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
import org.jetbrains.anko.support.v4.startActivity

class PromoteFragment : BaseLazyFragment() {


    /**
     * Null until createARCode's subscriber receives the generated image; the save handler skips
     * silently while it is null.
     */
    var qrBitmap: Bitmap? = null

    /**
     * Empty until initView loads it; the copy, share and QR actions use whatever value it holds
     * when they run.
     */
    var promoteUrl: String = ""
    var recommendCode: String = ""
    private var enterType: String = ""

    override fun setContentView(): Int {
        return R.layout.activity_promotev1
    }

    companion object {
        const val TITLE = "title"
        const val ID = "id"

        /**
         * Creates the fragment with an empty argument bundle; TITLE and ID are not put into it
         * here.
         */
        fun onNewInstance(): PromoteFragment {
            val fragment = PromoteFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun lazyLoad() {

    }

    override fun initView() {
        onClick(tvInventDetail) {
            startActivity<PromoteDetailActivity>()
        }

        onClick(btnCopyUrl) {
            context?.let { Utils.copyClipBoard(it, promoteUrl) }
            ToastUtils.showShort("链接已复制到剪贴板")
        }

        onClick(btnCopyPromoteCode) {
            context?.let { Utils.copyClipBoard(it, recommendCode) }
            ToastUtils.showShort("推广码已复制到剪贴板")
        }


        onClick(btnInventWx) {
            shareUrl()
        }

        onClick(btnSaveQRCode) {

            // Both storage permissions are requested at runtime; onGranted writes the bitmap,
            // onDenied only shows a failure toast.
            AndPermission.with(this).runtime().permission(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"

            ).onGranted {

                qrBitmap?.let {
                    Utils.saveBitmapToPath(it, keepOutput)
                    ToastUtils.showShort("二维码已保存到相册")

                }

            }.onDenied {
                ToastUtils.showShort("获取权限失败，无法保存")
            }.start()


        }


        recommendCode = AppConstant.getRecommandCode()
        tvRecommandCode.text = recommendCode


        // Must be assigned before createARCode, since QR generation reads promoteUrl when it runs.
        promoteUrl = JsonReaderUtils.getInstance().stringForKey("share_url")

        createARCode()
    }

    /**
     * Copies the link first, then asks whether to open the messaging app whose package name is
     * hard-coded below.
     */
    private fun shareUrl() {

        context?.let { Utils.copyClipBoard(it, promoteUrl) }
        context?.let {
            AlertDialog.Builder(it).setTitle("复制到剪贴板")
                .setMessage("链接已复制到剪贴板，是否立即进入微信界面分享？")
                .setPositiveButton("确定") { dialog, which ->
                    try {
                        // Any exception while fetching the launch intent or starting it falls into
                        // the catch, which asks the user to install the app.
                        val intent = context!!.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                        startActivity(intent)

                    } catch (e: java.lang.Exception) {
                        ToastUtils.showShort("请安装微信")
                    }
                }.setNegativeButton("取消", null).create().show()

        }


    }


    private fun createARCode() {

        // Encodes promoteUrl into a 600-pixel QR bitmap on the io scheduler and delivers it on the
        // main thread, where it is stored and shown with 20-pixel rounded corners; the source
        // emits once and never calls onComplete.
        Observable.create(ObservableOnSubscribe<Bitmap> {

            val qrcodeBitmap = CodeUtils.createQRCode(promoteUrl, 600)

            it.onNext(qrcodeBitmap)

        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                qrBitmap = it
                val options = RequestOptions.bitmapTransform(RoundedCorners(20))

                Glide.with(activity!!).asBitmap().load(qrBitmap).apply(options).into(ivQRcode)

            }, {

            })

    }

    /**
     * Builds a fresh timestamped .png path under a camera folder. For example, with DCIM at
     * /storage/emulated/0/DCIM and a Camera subfolder present, the result is
     * /storage/emulated/0/DCIM/Camera/<millis>.png; without that subfolder the file goes straight
     * into DCIM. The manufacturer check runs first and wins when its folder exists.
     */
    internal val keepOutput: String
        get() {
            // vivo devices keep camera photos in a localized folder
            val manufacturer = Build.MANUFACTURER
            if (manufacturer != null && manufacturer == "vivo") {
                val vivo = File(Environment.getExternalStorageDirectory().toString() + "/相机")
                if (vivo.exists()) {
                    return vivo.path + File.separator + System.currentTimeMillis() + ".png"
                }
            }

            val exists = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + "/Camera").exists()
            return if (exists) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "Camera" + File.separator + System.currentTimeMillis() + ".png"
            } else {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + System.currentTimeMillis() + ".png"
            }
        }


    private fun showActivityDetail() {

        // Decodes the URL-encoded rule text as UTF-8 before showing it in a 260-wide dialog that
        // closes on an outside touch.
        val roleContent = URLDecoder.decode(Utils.getTextResoure("share_role_text"), "utf-8")

        NiceDialog.init()
            .setLayoutId(R.layout.dialog_promote_activity_detail)
            .setConvertListener(object : ViewConvertListener() {

                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {

                    val activityContent = holder.getView<TextView>(R.id.tvActivityContent)
                    activityContent.text = roleContent

                }
            })
            .setWidth(260)

            .setOutCancel(true)
            .show(fragmentManager)
    }


}
