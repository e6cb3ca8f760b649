/*
 * Backs a view pager with a list of fragment and title pairs; each position returns that pair's
 * fragment and its tab title.
 */
package com.torvenix.zalroren.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class FmPagerAdapter(
    private val fragmentList: ArrayList<Pair<Fragment, String>>,
    fm: FragmentManager
) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        // An empty list gives 0, the same as its size.
        return if (fragmentList.isNotEmpty()) {
            fragmentList.size
        } else {
            0
        }
    }

    override fun getItem(position: Int): Fragment {
        // Positions index straight into the list, so a position past getCount throws.
        return fragmentList[position].first
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentList[position].second
    }
}
