/*
 * Shows the signed-in user's membership status and lets them pick a plan and pay, either through a
 * channel dialog or by opening a stored pay link in an outer browser. After injectComponent wires
 * the presenter and points its view back here, initData asks the presenter for two sets of pay
 * info. onGetPayType1 fills the plan list, the channel list and the spinner, and onGetPayType2
 * stores a pay URL. The activity registers with EventBus in initView and unregisters in onDestroy,
 * and any login event it receives in between repeats both requests.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.PayResultBean
import com.mobile.ftfx_xatrjych.data.bean.PayStatusBean
import com.mobile.ftfx_xatrjych.data.bean.PayType1Bean
import com.mobile.ftfx_xatrjych.data.bean.PayType2Bean
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.PayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.PayView
import com.mobile.ftfx_xatrjych.ui.adapter.PayListAdapter
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.shehuan.nicedialog.NiceDialog
import kotlinx.android.synthetic.main.activity_vip_centerv1.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import com.wy.ftfx_xatrjych.R

class VipCenterActivity : BaseMvpActivity<PayPresenter>(), PayView {

    //当前的套餐
    var mCurrentCombo: PayType1Bean.Vip? = null
    //订单支付链接
    internal var mCurrentPayUrl = ""
    //当前选择的支付渠道
    var mCurrentChannel: String = ""
    //支付渠道
    internal var channels = mutableListOf<PayType1Bean.Channel>()
    //引荐来源
    private var enterType = ""
    internal lateinit var mAdapter: PayListAdapter
    /**
     * True while the buy panel is shown and false while the online panel is shown; only the two
     * tab clicks change it.
     */
    internal var isFlag:Boolean = false
    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Falls back to "other" when the launching intent carries no enter type; the value is
        // reported as "refer" in the "wantpay" analytics event.
        enterType = intent.getStringExtra(KEY_ENTER_TYPE) ?: "other"
        val map = HashMap<String, String>()
        map.put("refer", enterType)
        AnalyticsUtils.setFlag(this, "wantpay", map)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        mAdapter = PayListAdapter(R.layout.item_combo_layout)
        rvPayList.adapter = mAdapter
        // Keeps a single selection: every plan is cleared, then the tapped one is marked and
        // stored. For example, tapping position 2 of three plans leaves only that plan selected,
        // and the whole list is redrawn.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data.forEach {
                (it as PayType1Bean.Vip).isSelect = false
            }
            (mAdapter.data[position] as PayType1Bean.Vip).isSelect = true
            mCurrentCombo = mAdapter.data[position] as PayType1Bean.Vip
            mAdapter.notifyDataSetChanged()
        }
        initUserBg()
        iv_top_back.onClick {
            finish()
        }
        tv_top_title.text = "会员中心"
        btnPayNow1.onClick {
            showPayChannelDialog()
        }
        tv_online.onClick {
            isFlag = false
            tv_online.setBackgroundResource(R.drawable.bg_vip_view_03)
            tv_buy.setBackgroundResource(R.drawable.bg_vip_view_04)
            liner_view.visibility = View.VISIBLE
            liner_buy.visibility = View.GONE
        }
        tv_buy.onClick {
            isFlag = true
            tv_online.setBackgroundResource(R.drawable.bg_vip_view_04)
            tv_buy.setBackgroundResource(R.drawable.bg_vip_view_03)
            liner_buy.visibility = View.VISIBLE
            liner_view.visibility = View.GONE
        }
        tv_jihuo.onClick {
            startActivity<ExchangeVipActivity>()
        }
        btnPayNow2.onClick {
            // Opens whatever URL onGetPayType2 or onGetPayOrderResult stored last, so a tap before
            // either callback uses the field's initial value.
            Utils.goOuterWebClient(this,mCurrentPayUrl)

        }
        // Choosing a spinner entry only shows its name in a toast; it does not change
        // mCurrentCombo.
        niceSpinner.setOnSpinnerItemSelectedListener { parent, view, position, id ->
            val dataset = parent.getItemAtPosition(position) as String
            ToastUtils.showShort("您选择的是$dataset")
        }
        var pay_one_tips = Utils.getTextResoure("pay_one_tips")
        var pay_two_tips = Utils.getTextResoure("pay_two_tips")
        tvVipDesType1.text = pay_one_tips
        tvVipDesType2.text = pay_two_tips
    }

    /**
     * Reads the stored user once; the vip flag picks the expiry texts and shows the level icon,
     * while for non-members it shows the prompts and hides the icon.
     */
    private fun initUserBg() {
        val userInfoBean = UserPrefsUtils.getUserInfo()
        GlideUtils.loadCircleImage(this,userInfoBean.cover,ivUserCover,R.mipmap.test2)
        tvUserName.text = userInfoBean.nick_name
        // Visible only for non-members, yet its text is still set in both branches below.
        tvUserVipStatus.setVisible(!userInfoBean.vip)
        tvUserVipDetail.text = if (userInfoBean.vip) {
            "会员账号${userInfoBean.vip_expired_time}到期"
        } else {
            "开通VIP 即可尊享会员专属特权"
        }
        tvVipMessage.text = if (userInfoBean.vip) {
            "会员账号${userInfoBean.vip_expired_time}到期"
        } else {
            "你还不是影视VIP"
        }

        if (userInfoBean.vip) {
            tvUserVipStatus.text = "青铜会员"
            iv_level.visibility = View.VISIBLE
            tvUserVipDetail.visibility = View.GONE
        } else {
            iv_level.visibility = View.GONE
            tvUserVipStatus.text = "尚未激活会员"
            tvUserVipDetail.visibility = View.VISIBLE
        }
    }

    private fun showPayChannelDialog() {
        // A 260-wide dialog that closes on an outside tap; its content is built by a closure that
        // receives this activity.
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_slect_source)
            .setConvertListener(VipCenterActivityShowPayChannelDialogClosure(this))
            .setWidth(260)
            .setOutCancel(true)
            .setAnimStyle(R.style.SignDialogAnim)
            .show(supportFragmentManager)
    }

    override fun initData() {
        getData()
    }

    /**
     * 获取与支付相关的必要信息
     */
    private fun getData() {
        // The two requests are independent, and their results arrive separately in onGetPayType1
        // and onGetPayType2.
        mPresenter.getPayType1()
        mPresenter.getPayType2()
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build().inject(this)
        // Runs after inject because mPresenter only exists once Dagger has filled it; presenter
        // callbacks reach this activity through mView.
        mPresenter.mView = this
    }

    override fun initLayout(): Int {

        return R.layout.activity_vip_centerv1
    }

    override fun initSetting() {
    }

    companion object {
        const val KEY_ENTER_TYPE = "KEY_ENTER_TYPE"

    }
    override fun onAnotherLogin() {
        super.onAnotherLogin()
        startActivity<LoginActivity>()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun onCheckOrderStatusResult(result: NullableResult<PayStatusBean>) {

    }

    /**
     * An absent result or an empty plan list changes nothing, so the earlier plans and channels
     * stay on screen.
     */
    override fun onGetPayType1(result: NullableResult<PayType1Bean>) {
        if (result.isPresent()) {
            val combos = result.get().vips
            if (combos.isNotEmpty()) {
                var hasDefault = false
                // The loop does not stop at the first match, so the last default plan wins: with
                // plans [A, B(default), C(default)] the selection is C, and with no default it is
                // A.
                combos.forEach {
                    if (it.defaultShow) {
                        hasDefault = true
                        mCurrentCombo = it
                    }
                }
                if (!hasDefault) {
                    mCurrentCombo = combos.first()
                }
                // The chosen plan is marked before the list reaches the adapter, so it is already
                // flagged when the rows are drawn.
                mCurrentCombo?.isSelect = true
                channels.clear()
                channels.addAll(result.get().channels)
                mAdapter.setNewData(combos)
                // Spinner entries follow the same order as the adapter rows.
                val listOf: MutableList<String> = ArrayList()
                for (i in 0 until combos!!.size) {
                    listOf.add(combos.get(i).name)
                }
                niceSpinner.attachDataSource(listOf)
            }
        }
    }

    override fun onGetPayType2(result: NullableResult<PayType2Bean>) {
        if (result.isPresent()) {
            mCurrentPayUrl = result.get().url
        }

    }

    @Subscribe
    fun onLoginEvent(event: UserLoginEvent) {
        // A login event re-runs both pay requests.
        getData()
    }

    /**
     * 获取支付链接回调
     */
    override fun onGetPayOrderResult(result: NullableResult<PayResultBean>) {
        if (result.isPresent()) {
            val bean = result.get()
            // The returned URL is appended to the server address. Both the full URL and the whole
            // bean as JSON go to PayActivity, and then this screen closes.
            mCurrentPayUrl = AppConstant.serverAddress + bean.url
            startActivity<PayActivity>(
                "PAY_URL" to mCurrentPayUrl,
                "PayResult_Json" to Gson().toJson(bean)
            )
            finish()
        }
    }
}
