/*
 * Shows three swipeable pages of open-service listings under a tab strip that follows them.
 * initView sets up the action bar, then initFragments fills the pager, then initMagicIndicator
 * builds the tabs from titles and binds them to that same pager. Tab i and page i are linked only
 * by position, so titles and fragments must stay in the same order. Tapping a tab moves the pager,
 * and ViewPagerHelper.bind moves the indicator when the user swipes; loadData does nothing.
 */
package com.torvenix.pellanix.appcenter.ui.activity.openService

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityOpenServiceBinding
import com.torvenix.pellanix.appcenter.ui.fragment.openService.OpenServiceListFragment
import com.torvenix.pellanix.appcenter.ui.fragment.openService.OpenServiceTodayFragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter

import java.util.Arrays

import net.lucode.hackware.magicindicator.MagicIndicator

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class OpenServiceActivity : BmBaseActivity<ActivityOpenServiceBinding>() {
    companion object {
        val tabTitles =
            arrayOf<String?>("今日开服", "即将开服", "历史开服")
    }

    var commonNavigator: CommonNavigator? = null
    /**
     * Arrays.asList returns a fixed-size list, so calling add or remove on titles throws. Its size
     * of three sets the tab count.
     */
    val titles: MutableList<String?> = Arrays.asList(*tabTitles)

    /**
     * Filled only by initFragments, with one entry per title. Running initFragments a second time
     * would append duplicate pages.
     */
    var fragments: MutableList<Fragment?> = ArrayList()

    override fun loadData() {
    }

    override fun getClassName() = getString(R.string.bm_open_service_page)

    override fun initView() {
        getBinding()?.actionBar?.setMiddleTitleWithColor(getString(R.string.bm_open_service_page), R.color.black_000000)
        getBinding()?.actionBar?.setBackBtnResource(R.drawable.back_black)
        getBinding()?.actionBar?.getBackBtn()?.setOnClickListener {
            finish()
        }
        // The pager gets its adapter before the indicator is bound to it at the end of
        // initMagicIndicator.
        initFragments()
        initMagicIndicator()

    }

    private fun initFragments() {
        fragments.add(OpenServiceTodayFragment())
        // The second and third pages are the same fragment type and differ only in the argument: 2
        // for the second tab and 1 for the third.
        fragments.add(OpenServiceListFragment.newInstance(2))
        fragments.add(OpenServiceListFragment.newInstance(1))
        val adapter = SectionsPagerAdapter(getSupportFragmentManager())
        adapter.setFragments(fragments)
        // With three pages, a limit of 2 keeps every page alive, so switching tabs never recreates
        // a fragment.
        getBinding()?.viewPager?.setOffscreenPageLimit(2)
        getBinding()?.viewPager?.setAdapter(adapter)
    }

    private fun initMagicIndicator() {
        val magicIndicatorOpenService = findViewById<MagicIndicator>(R.id.magic_indicator_open_service)
        commonNavigator = CommonNavigator(this)
        commonNavigator?.apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.setStartInterpolator(AccelerateInterpolator())
                    indicator.setEndInterpolator(DecelerateInterpolator(1.6f))
                    indicator.setColors(Color.parseColor("#0089FF"))
                    indicator.setMode(2)
                    indicator.setRoundRadius(10f)
                    // The sizes are given in dp and converted to pixels. At density 3.0, the line
                    // is 60 px wide and 9 px high.
                    indicator.setLineWidth(UIUtil.dip2px(context, 20.0).toFloat())
                    indicator.setLineHeight(UIUtil.dip2px(context, 3.0).toFloat())
                    return indicator
                }

                override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                    val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                    simplePagerTitleView.text = titles[i]
                    simplePagerTitleView.textSize = 14F
                    simplePagerTitleView.normalColor = Color.parseColor("#909090")
                    simplePagerTitleView.selectedColor = Color.parseColor("#000000")
                    // Each title view captures its own index i, so tapping it selects the page at
                    // that same position.
                    simplePagerTitleView.setOnClickListener { v ->
                        getBinding()?.viewPager?.currentItem = i
                    }

                    return simplePagerTitleView
                }
            }
            // Adjust mode spreads the tabs evenly across the full width instead of laying them out
            // in a scrolling row.
            setAdjustMode(true)
            magicIndicatorOpenService.navigator = this
        }
        ViewPagerHelper.bind(magicIndicatorOpenService, getBinding()?.viewPager)
    }

    override fun getLayoutId() = R.layout.activity_open_service

}
