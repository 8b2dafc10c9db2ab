/*
 * A lazily loaded MVP fragment that inflates fragment_geek, gets its TVplayPresenter through
 * Dagger and listens on the default EventBus for login events. injectComponent builds the
 * presenter and points it back at this fragment, so presenter results arrive through
 * getPageByIdResult and onError. initView registers with EventBus and onDestroy unregisters it,
 * which bounds the subscription to the fragment's life. The child fragment manager is captured
 * once the activity is created.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.wy.ftfx_xatrjych.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GeekVideoFragment : BaseLazyMvpFragment<TVplayPresenter>(), TVplayView {

    var id:String =""
    private var components: MutableList<ComponentTv>? = null


    var fragment: Fragment? = null

    companion object {

        const val ID="id"
        const val TITLE="title"

        /**
         * Puts id and title in the arguments Bundle under ID and TITLE, which the framework
         * restores when the fragment is recreated.
         */
        fun onNewInstance(id: String, title: String): GeekVideoFragment {
            val fragment = GeekVideoFragment()
            val bundle = Bundle()
            bundle.putString(ID, id)
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Until this runs, manager is null, so child fragment work must wait for
        // onActivityCreated.
        manager =childFragmentManager
    }

    override fun setContentView(): Int {
        return R.layout.fragment_geek
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // initView calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        Log.e("onPause", "onResume")
        super.onResume()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // statusBarDarkFont(false) gives light status bar icons, set after the base class has done
        // its own setup.
        ImmersionBar.with(this).statusBarDarkFont(false).init()

    }

    override fun lazyLoad()
    {

    }

    private fun showDouYinDefault() {

    }

    private fun showKSDefault()
    {

    }


    private fun showChannelDefault() {

    }

    override fun injectComponent() {
        // Uses the hosting activity's component and a new VideoModule; mPresenter is only usable
        // after this inject call.
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        // Without this back-reference the presenter has no view to deliver page results or errors
        // to.
        mPresenter.mView = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initView, so the bus stops referencing this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }


    protected var manager: FragmentManager? = null

    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {

    }




    /**
     * With the default thread mode, the event is handled on whichever thread posted the
     * UserLoginEvent.
     */
    @Subscribe
    fun onLoginEvent(event: UserLoginEvent) {
        initUserUI()
    }

    private fun initUserUI() {

    }

    override fun onError(text: String) {
        super.onError(text)
    }


    override fun onPause() {
        Log.e("onPause", "onPause1111")
        super.onPause()
    }

    override fun onStop() {
        Log.e("onPause", "onStop1111")
        super.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }




}
