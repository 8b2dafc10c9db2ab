/*
 * Shows the summary of a payment order, opens its payment page, and then asks the presenter for
 * the order's status. initView parses the JSON extra into PayResultBean, fills the summary views
 * and opens the pay URL, either outside the app or in WebActivity. Each onResume then calls
 * checkPayStatus with orderNo. The PayView callbacks showLoading, hideLoading,
 * onCheckOrderStatusResult and onError choose between a progress dialog and a success,
 * pending-confirm or failure dialog. orderNo and checkingDialog are shared by the buttons, the
 * lifecycle methods and the dialogs.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.PayResultBean
import com.mobile.ftfx_xatrjych.data.bean.PayStatusBean
import com.mobile.ftfx_xatrjych.data.bean.PayType1Bean
import com.mobile.ftfx_xatrjych.data.bean.PayType2Bean
import com.mobile.ftfx_xatrjych.data.events.PaySuccessEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.PayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.PayView
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_pay.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 支付页面
 */
class PayActivity : BaseMvpActivity<PayPresenter>(), PayView {
    private var payUrl = ""
    /**
     * Set from the parsed order in initView; every status check, including the one on each resume,
     * sends this value.
     */
    var orderNo = ""
    private var payResultJson = ""
    /**
     * Keeps the latest progress dialog so that the loading callbacks, the lifecycle methods and
     * the confirm dialog can all dismiss it.
     */
    var checkingDialog: BaseNiceDialog? = null
    /**
     * Holds the subscription made in onResume so that onPause can dispose of it.
     */
    private var disposable: Disposable? = null

    override fun hideLoading() {
        checkingDialog?.dismiss()
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
                .activityComponent(mActivityComponent)
                .videoModule(VideoModule())
                .build().inject(this)
        // Gives the injected presenter this activity as its view; it has to run after
        // inject(this), because mPresenter only exists once injection is done.
        mPresenter.mView = this
    }

    /**
     * The error text is ignored; the user is offered the pending dialog, which lets them check
     * again or leave.
     */
    override fun onError(text: String) {
        showPayConfirmDialog()
    }

    /**
     * Status 1 means paid, 2 means still pending and -1 means failed; any other status shows
     * nothing. An empty result is treated like a pending order.
     */
    override fun onCheckOrderStatusResult(result: NullableResult<PayStatusBean>) {
        if (result.isPresent) {
            val resultBean = result.get()
            when (resultBean.status) {
                1 -> {
                    showPaySuccessDialog()
                    // Stores the new VIP expiry time and posts PaySuccessEvent to EventBus
                    // subscribers before logging the purchase.
                    UserPrefsUtils.updateVipEndTime(resultBean.vip_expired_time)
                    EventBus.getDefault().post(PaySuccessEvent())
                    val map = hashMapOf("type" to "active")
                    AnalyticsUtils.setFlag(this, "BuySuccess", map)
                }
                2 -> showPayConfirmDialog()
                -1 -> showPayFailDialog()
            }
        } else {
            showPayConfirmDialog()
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // If an extra is missing, the Elvis fallback gives an empty string.
        payUrl = this.intent.extras?.getString(PAY_URL) ?: ""
        payResultJson = this.intent.extras?.getString(PayResult_Json) ?: ""
        // This is the local time when the screen opened, not a time that comes from the order.
        val nowString = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val result = Gson().fromJson(payResultJson, PayResultBean::class.java)
        orderNo = result.orderNo
        tvPayAccount.text = "￥${result.price}"
        tvCreateOrderTime.text = nowString
        tvPayCombo.text = result.details
        // If either flag is set, the URL opens outside the app through Utils.goOuterWebClient.
        // Otherwise it opens in WebActivity. Either way, returning here runs onResume, which
        // checks the status.
        if (result.wasnative || result.out_h5) {
            Utils.goOuterWebClient(this, payUrl)
        } else {
            startActivity<WebActivity>("title" to "支付", "url" to payUrl)
        }
        tv_top_title.text = "支付"
        iv_top_back.onClick { finish() }
        // Lets the user ask for a status check by hand after paying.
        btnPaid.onClick {
            orderNo.let { mPresenter.checkPayStatus(it) }
        }
        btnCancelPay.onClick {
            finish()
        }
    }

    /**
     * Observable.just("") emits once, so each resume makes exactly one checkPayStatus call. This
     * includes the first resume, right after initView has opened the payment page. Errors are
     * dropped by the empty handler.
     */
    override fun onResume() {
        super.onResume()
        checkingDialog?.dismiss()
        disposable = Observable.just("")
                .subscribe({
                    mPresenter.checkPayStatus(orderNo)
                }, {
                })
    }

    /**
     * Disposes of the resume subscription and closes any progress dialog when the screen leaves
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        disposable?.dispose()
        checkingDialog?.dismiss()
    }

    /**
     * Dismisses the old dialog first, so repeated checks replace the progress dialog instead of
     * stacking a new one on top.
     */
    override fun showLoading() {
        checkingDialog?.dismiss()
        showCheckPayStatusDialog()
    }

    /**
     * Sets outCancel to true, so tapping outside closes the progress dialog.
     */
    private fun showCheckPayStatusDialog() {
        checkingDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_check_pay_status)
                .setWidth(100)
                .setHeight(100)
                .setOutCancel(true)
                .setAnimStyle(R.style.SignDialogAnim)
                .show(supportFragmentManager)
    }

    /**
     * Pending dialog: btnContinue logs "playVideo" and closes the activity, btnCheckPay logs
     * "wait" and checks the status again, and btnClose only closes the dialogs. Tapping outside
     * does not close it.
     */
    private fun showPayConfirmDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_pay_confirm)
                .setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                        holder.getView<TextView>(R.id.btnContinue).onClick {
                            val map = hashMapOf("willTo" to "playVideo")
                            AnalyticsUtils.setFlag(this@PayActivity, "afterBuy", map)
                            checkingDialog?.dismiss()
                            finish()
                            dialog.dismiss()
                        }
                        holder.getView<TextView>(R.id.btnCheckPay).onClick {
                            val map = hashMapOf("willTo" to "wait")
                            AnalyticsUtils.setFlag(this@PayActivity, "afterBuy", map)
                            checkingDialog?.dismiss()
                            orderNo.let { mPresenter.checkPayStatus(it) }
                            dialog.dismiss()
                        }
                        holder.getView<ImageView>(R.id.btnClose).onClick {
                            dialog.dismiss()
                            checkingDialog?.dismiss()
                        }
                    }
                })
                .setWidth(260)
                .setOutCancel(false)
                .setAnimStyle(R.style.SignDialogAnim)
                .show(supportFragmentManager)
    }

    /**
     * Shown when the status is 1; its only button closes the dialog and the activity.
     */
    private fun showPaySuccessDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_pay_success)
                .setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                        holder.getView<TextView>(R.id.btnContinue).onClick {
                            finish()
                            dialog.dismiss()
                        }
                    }
                })
                .setWidth(260)
                .setOutCancel(false)
                .setAnimStyle(R.style.SignDialogAnim)
                .show(supportFragmentManager)
    }

    /**
     * Reuses the success layout but replaces the tvContent text with a payment-failed message; its
     * button also closes the activity.
     */
    private fun showPayFailDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_pay_success)
                .setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                        holder.getView<TextView>(R.id.btnContinue).onClick {
                            finish()
                            dialog.dismiss()
                        }
                        holder.getView<TextView>(R.id.tvContent).text = "槽糕，支付失败！"
                    }
                })
                .setWidth(260)
                .setOutCancel(false)
                .setAnimStyle(R.style.SignDialogAnim)
                .show(supportFragmentManager)
    }


    override fun onGetPayOrderResult(result: NullableResult<PayResultBean>) {
    }

    override fun onGetPayType1(result: NullableResult<PayType1Bean>) {
    }

    override fun onGetPayType2(result: NullableResult<PayType2Bean>) {
    }

    override fun initSetting() {
    }

    override fun initLayout(): Int {
        return R.layout.activity_pay
    }

    /**
     * Intent extra keys; initView reads PAY_URL and PayResult_Json.
     */
    companion object {
        const val ORDER_NO = "ORDER_NO"
        const val PAY_URL = "PAY_URL"
        const val PayResult_Json = "PayResult_Json"
    }
}
