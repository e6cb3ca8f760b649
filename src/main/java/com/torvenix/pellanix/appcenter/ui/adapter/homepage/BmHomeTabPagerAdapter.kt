/*
 * Pages through a fixed list of fragments, titled from a matching list, using
 * FragmentStatePagerAdapter so only the current fragment is resumed.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.homepage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class BmHomeTabPagerAdapter(
    private val fragmentManager:FragmentManager,
    private val fragments: List<Fragment>,
    private val mTitleList: List<String>,
) : FragmentStatePagerAdapter(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? {
        // The page count comes from fragments, so mTitleList must have at least as many entries,
        // or this lookup throws.
        return mTitleList[position]
    }
}
