/*
 * Supplies a ViewPager with pages from a fragment list set through setFragments. That call
 * replaces the list and notifies the pager of the change.
 */
package com.torvenix.pellanix.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import syvimex.sdk.SdkConfig

class MainTabAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, SdkConfig.versionNumber) {
    private var fragments: List<Fragment>? = null

    fun setFragments(fragments: List<Fragment>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }

    /**
     * Stays 0 until setFragments has been called.
     */
    override fun getCount() = if (fragments != null) {
        fragments?.size ?: 0
    } else 0

    override fun getItem(position: Int): Fragment {
        // A blank Fragment is returned only while the list is null.
        return fragments?.get(position) ?: Fragment()
    }
}
