/*
 * Builds a three-tab pager of collected items: initView fills the tab titles from text resources,
 * then initTabData puts one star fragment and two video fragments into a view pager and binds the
 * tab strip to it. The titles have to be filled before the tab strip is bound, because that call
 * receives the array.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.mobile.base.ui.fragment.BaseLazyFragment
import com.mobile.ftfx_xatrjych.ui.adapter.FragmentAdapter
import com.mobile.ftfx_xatrjych.utils.Utils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_collect.*

class CollectFragment(collectId: String = "") : BaseLazyFragment() {

    // Index 0 to 2 matches the page order in initTabData; entries stay null until initView runs.
    var titles: Array<String?> = arrayOfNulls(3)
    var collectId = ""

    init {
        this.collectId = collectId
    }

    override fun setContentView(): Int = R.layout.fragment_collect

    override fun initView() {
        titles[0] = Utils.getTextResoure("my_sc_one")
        titles[1] = Utils.getTextResoure("my_sc_two")
        titles[2] = Utils.getTextResoure("my_sc_three")
        initTabData()
    }


    //1.初始化tab数据
    private fun initTabData() {
        // The child manager ties the pages to this fragment's lifecycle.
        val fragmentManager: FragmentManager = childFragmentManager
        var fragments = ArrayList<Fragment>()
        var fragment1 = CollectStarFragment()
        var fragment2 = CollectVideoFragment.onNewInstance("c")
        var fragment3 = CollectVideoFragment.onNewInstance("d")
        fragments.add(fragment1)
        fragments.add(fragment2)
        fragments.add(fragment3)
        var adapter = FragmentAdapter(fragmentManager, fragments)
        viewpager.adapter = adapter
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate them.
        viewpager.offscreenPageLimit = 3
        tl_tabs.setViewPager(viewpager, titles)
    }

    override fun lazyLoad() {
    }

}
