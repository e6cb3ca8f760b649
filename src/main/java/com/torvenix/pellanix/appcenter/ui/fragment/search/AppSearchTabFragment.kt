/*
 * Hosts the search results as tabs: a general list, a cloud-storage resource tab that appears only
 * when the MMKV flag search_up_storage_switch is true, and a user tab. onViewCreated reads the
 * keyword and source from the arguments and builds the titles. It then builds the pages and
 * finally binds a MagicIndicator navigator to the ViewPager. Titles and fragments are built from
 * the same flag in the same order, so the title at each index names the page at that index. The
 * navigator reads titles for both its count and its labels.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentAppSearchTabBinding
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import app.common.MmkvStore
import com.torvenix.zalroren.ui.fragment.UpResourceSearchFragment as AppUpResourceSearchFragment
import com.torvenix.zalroren.ui.fragment.UpUserFragment as AppUpUserFragment

class AppSearchTabFragment  : BaseVmFragment<FragmentAppSearchTabBinding>() {
    /**
     * getInt returns 0 when the arguments have no source entry, so 0 is also the value passed on
     * for a missing source.
     */
    private var source = 0
    private var keyword: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_search_tab;
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, keyword stays null and source stays 0, and the child fragments
        // receive those values.
        arguments?.let {
            keyword = it.getString("jump_common_list_keyword")
            source = it.getInt("source")
        }
        titles.clear()
        // The titles are General, Cloud-drive resources and Users. The middle one is added only
        // when the flag is set, giving either two or three tabs.
        titles.add("综合");
        if (MmkvStore.instance.getBoolean("search_up_storage_switch")){
            titles.add("网盘资源");
        }
        titles.add("用户");
        // Pages are attached to the ViewPager before the indicator is bound to it.
        initFragments()
        setupIndicator()
    }
    //设置下划线
    private fun setupIndicator() {
        // The indicator colors below are fixed hex values, so this tab bar does not follow theme
        // colors.
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
               return titles.size
            }
            override fun getIndicator( context: Context ): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    // With MODE_EXACTLY the underline uses lineWidth instead of the title width.
                    // For example, 20 dp is about 60 px at density 3.
                    this.mode = LinePagerIndicator.MODE_EXACTLY
                    this.startInterpolator = AccelerateInterpolator()
                    this.endInterpolator = DecelerateInterpolator(1.6f)
                    this.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    this.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    this.roundRadius = 10f
                    this.setColors(Color.parseColor("#0089FF"))
                }
                return indicator
            }
            override fun getTitleView(context: Context,index : Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.setText(titles[index])
                colorTransitionPagerTitleView.setTextSize(15f)
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#909090"))
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#000000"))
                // A tap on a title jumps the pager to that index. The bind call below moves the
                // indicator as pages scroll.
                colorTransitionPagerTitleView.setOnClickListener {
                    baseBinding?.viewPager?.currentItem = index
                }
                return colorTransitionPagerTitleView
            }
        }
        // Adjust mode spreads the two or three titles across the full width instead of laying them
        // out as a scrolling strip.
        commonNavigator.setAdjustMode(true)
        baseBinding?.magicIndicator?.setNavigator(commonNavigator)
        ViewPagerHelper.bind(baseBinding?.magicIndicator, baseBinding?.viewPager)
    }
    /**
     * The list is created on first use and cleared in initFragments, so rebuilding the view does
     * not stack extra pages.
     */
    private val fragments by lazy { mutableListOf<Fragment>() }
    /**
     * The list is cleared in onViewCreated, so a second onViewCreated on the same instance does
     * not append duplicate titles.
     */
    private val titles = mutableListOf<String>()
    private fun initFragments() {
        fragments.clear()
        // The general tab receives the whole arguments bundle, while the other tabs receive only
        // the keyword, plus the source for the resource tab.
        fragments.add(AppSearchListFragment.newInstance(this.arguments))
        // This repeats the flag check from onViewCreated so the fragment list keeps the same order
        // and length as titles.
        if (MmkvStore.instance.getBoolean("search_up_storage_switch")){
            fragments.add(AppUpResourceSearchFragment.newInstance(this.keyword, source))
        }
        fragments.add(AppUpUserFragment.newInstance(this.keyword))

        baseBinding?.viewPager?.apply {
            // A limit of 3 is at least the tab count, so every page is kept alive once created
            // instead of being rebuilt on swipe.
            offscreenPageLimit = 3
            setupFragmentPager(childFragmentManager, fragments)
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?): AppSearchTabFragment {
            val fragment  = AppSearchTabFragment()
            // The bundle is stored as is, and a null bundle leaves the fragment without arguments.
            fragment.arguments = bundle
            return fragment
        }
    }
}
