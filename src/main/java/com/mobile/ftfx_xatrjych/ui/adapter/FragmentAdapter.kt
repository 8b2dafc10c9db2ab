/*
 * Gives a pager fragments taken by position from the fragments list, and the list's size is the
 * page count, so a position must be below it.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentAdapter(fragmentManager: FragmentManager,var fragments:List<Fragment>): FragmentStatePagerAdapter(fragmentManager){

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return  fragments.size
    }
}
