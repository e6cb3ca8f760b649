/*
 * Serves ViewPager pages from a fragment list supplied through setFragments, and keeps pages alive
 * by showing and hiding them. instantiateItem passes a fragment that is not yet added to the base
 * class, which adds it through getItem, and then shows it. destroyItem only hides its fragment.
 * restoreState and setPrimaryItem swallow failures from the base class.
 */
package com.torvenix.downframework.ui.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import syvimex.sdk.SdkConfig

/**
 *  @desc 可设置 Fragment 列表的 ViewPager 适配器，切换时显示/隐藏 Fragment
 */
class SectionsPagerAdapter : FragmentStatePagerAdapter {

    private var fragmentManager: FragmentManager? = null
    /**
     * Stays null until setFragments runs, so getCount is 0 before then; a null entry is replaced
     * by a blank Fragment.
     */
    private var fragments: MutableList<out Fragment?>? = null
    constructor(fm: FragmentManager) : super(fm, SdkConfig.pagerBehavior()) {
        fragmentManager = fm
    }
    constructor(fm: FragmentManager, i: Int)  : super(fm, i) {
        fragmentManager = fm
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Fragment {
        var fragment = fragments?.get(position)
        // Only an unattached fragment goes through the base class, which fetches it again via
        // getItem and adds it; the base result is discarded.
        if (null == fragment || !fragment.isAdded){
            super.instantiateItem(container, position)
        }
        if (fragment != null) {
            try {
                fragmentManager?.beginTransaction()?.show(fragment)?.commitAllowingStateLoss()
            } catch (e: Exception) {
            }
        }
        fragment = fragment ?: Fragment()
        return fragment
    }

    fun setFragments(fragments: MutableList<out Fragment?>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }

    /**
     * Super is not called, so the fragment stays in the manager, only hidden; an out-of-range
     * position throws inside the try and is ignored.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        try {
            val fragment = fragments?.get(position)
            if (null != fragment){
                fragmentManager?.beginTransaction()?.hide(fragment)?.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        // With 3 fragments, position 3 returns a blank Fragment instead of an index error.
        if (position >= fragments?.size ?: 0) {
            return Fragment()
        }
        return fragments?.get(position) ?: Fragment()
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        try {
            // Skips the base call for a fragment detached from any manager; a non-Fragment object
            // fails the cast and is caught.
            if ((`object` as Fragment).fragmentManager != null) {
                super.setPrimaryItem(container, position, `object`)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
