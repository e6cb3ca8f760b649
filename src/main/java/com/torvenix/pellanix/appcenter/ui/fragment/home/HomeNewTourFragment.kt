/*
 * Hosts two new-game tabs in a ViewPager with a MagicIndicator title strip. lazyInit fills
 * tabTitles and tabFragments in matching order and attaches the fragments through
 * SectionsPagerAdapter. initIndicator then builds the strip from the same tabTitles, so index i in
 * either list refers to the same page. Tapping a title moves the pager, swiping moves the
 * indicator through ViewPagerHelper, and each page selection logs tracking events keyed by that
 * tab's title.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.common.DimenUtils
import app.common.EventTracker
import app.speed.listener.SpeedStatusProvider
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.databinding.FragmentNewTourBinding
import com.torvenix.pellanix.appcenter.ui.fragment.newGame.NewGamePublishFragment
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import app.utils.ScreenUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class HomeNewTourFragment : LazyVmFragment<FragmentNewTourBinding>(), SpeedStatusProvider {
    /**
     * Parallel to tabFragments: the pager shows tabFragments[i], while the navigator and the
     * tracking use tabTitles[i]. Both lists must therefore be extended in the same order.
     */
    private val tabTitles = mutableListOf<String>()
    private val tabFragments = mutableListOf<Fragment>()

    /**
     * These companion fields are shared by every instance in the process rather than held per
     * fragment.
     */
    companion object {
        var onlineTemplates: List<BmHomeNewTemplates>? = null
        var offlineTemplates: List<BmHomeNewTemplates>? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_tour
    }

    override fun isSpeedEnabled(): Boolean {
        return true
    }

    override fun lazyInit() {
        tabTitles.add("BT网游新品")
        tabTitles.add("单机新品")
        tabFragments.add(NewOnlineGamesFragment())
        tabFragments.add(NewGamePublishFragment())

        SectionsPagerAdapter(childFragmentManager).apply {
            setFragments(tabFragments)
            baseBinding?.viewPager?.run {
                // With only two pages, this keeps both fragments attached, so switching tabs never
                // recreates either one.
                offscreenPageLimit = 2
                adapter = this@apply
            }
        }
        initIndicator()
    }


    private fun initIndicator() {
        val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            // Each title is a colour-transition text view wrapped in a badge container, with the
            // text in color_909090 normally and black_000000 when selected. Clicking it sets the
            // pager's current item to i.
            override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.apply {
                    textSize = 14f
                    text = tabTitles[i]
                    normalColor = ContextCompat.getColor(requireContext(), R.color.color_909090)
                    selectedColor = ContextCompat.getColor(requireContext(), R.color.black_000000)
                    setOnClickListener {
                        baseBinding?.run {
                            viewPager.currentItem = i
                        }
                    }
                }
                badgePagerTitleView.innerPagerTitleView = colorTransitionPagerTitleView
                return badgePagerTitleView
            }

            // MODE_EXACTLY makes the line use lineWidth, giving a 28dp-high bar offset by 4dp and
            // filled with color_FFFFFF. The bar is half the screen width minus 22dp. Example: on a
            // 1080px-wide screen where 22dp is 66px, the width is 540 - 66 = 474px. With a null
            // context, height, offset and width keep their defaults.
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    roundRadius = UIUtil.dip2px(context, 4.0).toFloat()
                    mode = LinePagerIndicator.MODE_EXACTLY
                    context?.let {
                        yOffset = DimenUtils.dpToPx(it, 4f).toFloat()
                    }
                    context?.let {
                        lineHeight = DimenUtils.dpToPx(it, 28f).toFloat()
                    }
                    context?.let {
                        lineWidth = (ScreenUtils.getScreenWidth(it) / 2 - AutoSizeUtils.dp2px(it, 22f)).toFloat()
                    }
                    setColors(activity?.run {
                        ContextCompat.getColor(this, R.color.color_FFFFFF)
                    })
                }
                return indicator
            }
        }
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = commonNavigatorAdapter
        // Adjust mode spreads the two titles evenly across the strip, which matches the
        // half-screen width of the bar.
        commonNavigator.isAdjustMode = true
        baseBinding?.magicIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(baseBinding?.magicIndicator, baseBinding?.viewPager)
        baseBinding?.run {
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Each selection fires two events: one named "新游页_tab切换" with the tab title as its
                // value, and one whose event name is the title itself.
                override fun onPageSelected(position: Int) {
                    EventTracker.helper.run {
                        onEventWithValue(context, "新游页_tab切换", tabTitles[position])
                        onEvent(context, tabTitles[position])
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

    }
}
