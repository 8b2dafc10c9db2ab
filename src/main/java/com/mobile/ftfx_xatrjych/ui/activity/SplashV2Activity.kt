/*
 * Splash screen that reads the stored channels JSON and looks for the quyou channel and its
 * WELCOME ad slot. If both are found, it requests a splash ad into splash_container; otherwise it
 * closes at once. initData fills hashLoadsMap and hashLoadsBannerMap, then passes the slot's adid
 * to SplashAds. The ad listener finishes the activity on click, on dismiss or on error, and the
 * error path goes through DdSdkSplashAdV1.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import com.google.gson.Gson
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import com.velderio.ssp.ad.bean.SSPAd
import com.velderio.ssp.ad.core.AdClient
import com.velderio.ssp.ad.listener.AdLoadAdapter

/**
 *splash 页面 v2
 */
class SplashV2Activity :BaseActivity(){
    var flag = false
    var flagError = false
    /**
     * Keyed by channel name; initData stores only the quyou channel here.
     */
    val hashLoadsMap = HashMap<String, channelBean>()
    var flagSKD5 = true
    var flagSKD4 = true
    /**
     * Keyed by channel name plus ad key; initData fills only quyouWELCOME.
     */
    val hashLoadsBannerMap = HashMap<String, adversModule>()





    override fun initData() {
        val gson = Gson()
        val channel = JsonReaderUtils.getInstance().stringForKey("channels")
        // A missing value or an empty JSON array means there are no channels, so the splash ends
        // without any ad request.
        if (TextUtils.isEmpty(channel) || channel == "[]") {
            finish()
            return
        } else {
            val channelBeans =
                gson.fromJson<List<channelBean>>(channel, SplashV2ChannelListTypeToken().type)
            if (channelBeans != null && channelBeans.size > 0) {
                //查找 quyou 渠道及其 WELCOME 广告位
                for (i in channelBeans.indices) {
                    // When several quyou channels or WELCOME slots appear, each match overwrites
                    // the map entry, so the last one in the list wins.
                    if (channelBeans[i].name == "quyou") {
                        hashLoadsMap["quyou"] = channelBeans[i]
                        if (!(channelBeans[i].advers == null || channelBeans[i].advers.size <= 0)) {
                            val indexBannerBean = channelBeans[i].advers
                            for (j in indexBannerBean.indices) {
                                if (indexBannerBean[j].adkey == "WELCOME") {
                                    hashLoadsBannerMap["quyouWELCOME"] = indexBannerBean[j]
                                }
                            }
                        }
                    }
                }
                // Both entries must be present; the return keeps the finish below from closing the
                // screen while the ad loads.
                if (hashLoadsMap["quyou"]!=null && hashLoadsBannerMap["quyouWELCOME"]!=null) {
                    SplashAds( hashLoadsBannerMap["quyouWELCOME"]!!.adid)
                    return
                }
            }
            // Reached when parsing gives null or an empty list, or when no quyou channel with a
            // WELCOME slot was found.
            finish()
        }
    }
    fun DdSdkSplashAdV1() {
        finish()
    }




    fun SplashAds( id: String) {
        // The AdClient is tied to this activity and draws the ad into the splash_container view of
        // the current layout.
        val addClient= AdClient(this)
        addClient.requestSplashAd(findViewById<FrameLayout>(R.id.splash_container), id, object :
            AdLoadAdapter() {
            // Showing the ad does not finish the activity, so the splash stays up until the ad is
            // clicked, dismissed or fails.
            override fun onAdShow(sspAd: SSPAd) {
                super.onAdShow(sspAd)

            }

            override fun onAdClick(ad: SSPAd?) {
                super.onAdClick(ad)
                finish()
            }

            override fun onError(code: Int, msg: String) {
                super.onError(code, msg)
                Log.e("AdClientonError","${code}:${msg}" )
                DdSdkSplashAdV1()
            }

            override fun onAdDismiss(ad: SSPAd) {
                super.onAdDismiss(ad)
                finish()
            }

        })

    }

    override fun initView() {
    }

    override fun initLayout(): Int {
        return R.layout.activity_splachv2
    }

    override fun initSetting() {
    }
}
