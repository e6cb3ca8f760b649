/*
 * Shows search results for one keyword in two swipeable tabs, a post list and a user list, under a
 * tab strip with a line indicator. newInstance packs the keyword and source into the arguments,
 * and onViewCreated reads them back. It then builds the page fragments before it wires the
 * indicator to the ViewPager. The titles list and the fragments list are matched by index, so
 * their order and length must agree.
 */
package com.torvenix.community.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.community.R
import com.torvenix.community.databinding.FragmentCommunitySearchTabBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CommunitySearchTabFragment : BaseVmFragment<FragmentCommunitySearchTabBinding>() {
    companion object {
        /**
         * onViewCreated reads the arguments back under these same keys, so renaming a key here
         * means renaming it there too.
         */
        fun newInstance(keyWord: String, source: Int): CommunitySearchTabFragment {
            return CommunitySearchTabFragment().withArgs {
                putString("keyWord", keyWord)
                putInt("source", source)
            }
        }
    }

    /**
     * Index i here titles page i of fragments, and getCount uses this size, so a new page needs a
     * matching entry.
     */
    private val titles = listOf("帖子", "用户")
    private val fragments: ArrayList<Fragment> by lazy {
        arrayListOf<Fragment>()
    }

    private var keyWord: String? = null
    /**
     * This stays 0 when there are no arguments, and getInt also returns 0 for a missing key.
     */
    private var source: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_community_search_tab
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            this.keyWord = it.getString("keyWord")
            this.source = it.getInt("source")
        }
        // The fragments are built first so the pager has its adapter before ViewPagerHelper.bind
        // links the indicator to it.
        initFragments()
        initIndicator()
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titles.size
            }


            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simpePagerTitleView: ColorTransitionPagerTitleView =
                    ColorTransitionPagerTitleView(context)
                simpePagerTitleView.text = titles[index]
                simpePagerTitleView.textSize = 15f
                simpePagerTitleView.normalColor = Color.parseColor("#909090")
                simpePagerTitleView.selectedColor = Color.parseColor("#000000")
                // Clicking a title moves the pager to that index, and the bound indicator then
                // follows the page change.
                simpePagerTitleView.setOnClickListener {
                    baseBinding?.viewPager?.currentItem = index
                }
                return simpePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.apply {
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    setColors(Color.parseColor("#0089FF"))
                    // MODE_EXACTLY draws the line at the fixed lineWidth of 20dp instead of the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    roundRadius = 10f
                    lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                }
                return linePagerIndicator
            }
        }
        // Adjust mode spreads the titles evenly across the width of the strip.
        commonNavigator.isAdjustMode = true
        baseBinding?.magicIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(baseBinding?.magicIndicator, baseBinding?.viewPager)
    }

    private fun initFragments() {
        // Clearing first keeps the list at two pages if the view is created again while this
        // instance and its lazy list survive.
        fragments.clear()
        fragments += PostListFragment.newInstance(0, keyWord = keyWord, source = source)
        fragments += CommunityUserFragment.newInstance(keyWord)
        baseBinding?.viewPager?.apply {
            // A limit of 2 covers both pages, so neither tab is destroyed while the other is
            // shown.
            offscreenPageLimit = 2
            setupFragmentPager(childFragmentManager, fragments)
        }
    }


}
