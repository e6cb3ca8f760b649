/*
 * Shows a purchase-history screen with two PurchasedTrumpetFragment pages, indexes 0 and 1, under
 * a tab strip built with the MagicIndicator library. lazyInit loads the tab titles first, because
 * the navigator adapter reads them for its count and labels. It then builds the indicator and only
 * after that gives the ViewPager its pages. A tab click logs an analytics event with the title and
 * moves the pager to the same index, and ViewPagerHelper.bind keeps the strip in step with swipes.
 */
package com.torvenix.accounttransaction.ui.fragment

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.FragmentAlreadyPurchasedBinding
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import app.common.EventTracker
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class AlreadyPurchasedFragment : LazyVmFragment<FragmentAlreadyPurchasedBinding>() {

    /**
     * Filled in lazyInit; until then the tab adapter reports zero tabs and empty labels.
     */
    var titles: Array<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_already_purchased
    }

    override fun lazyInit() {
        // Must run before initMagicIndicator, since getCount and the title views read this array.
        titles = resources.getStringArray(R.array.purchase_fragment_titles)
        initMagicIndicator()
        // Uses the child fragment manager so the page fragments follow this fragment's lifecycle.
        val adapter = SectionsPagerAdapter(childFragmentManager)
        adapter.setFragments(ArrayList<Fragment?>().apply {
            add(PurchasedTrumpetFragment.newInstance(0))
            add(PurchasedTrumpetFragment.newInstance(1))
        })
        // Every binding access is null-safe, so with no binding these steps silently do nothing.
        baseBinding?.viewPager?.apply {
            // A limit of 2 keeps both pages alive, so switching tabs does not recreate either of
            // them.
            offscreenPageLimit = 2
            setAdapter(adapter)
        }
    }

    private fun initMagicIndicator() {
        val indicatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titles?.size ?: 0
            }

            // Draws a filled rounded shape with a 15dp radius behind the selected title, and it
            // slides as the pager scrolls.
            override fun getIndicator(context: Context?): IPagerIndicator {
                return WrapPagerIndicator(context).apply {
                    roundRadius = UIUtil.dip2px(context, 15.0).toFloat()
                    fillColor =
                        ContextCompat.getColor(requireContext(), R.color.color_EAF5FF)
                }
            }

            override fun getTitleView(
                context: Context?,
                index: Int,
            ): IPagerTitleView {
                // The title view is wrapped in a BadgePagerTitleView so a badge can sit on the
                // tab; none is attached here.
                val badgePagerTitleView = BadgePagerTitleView(context)
                // The text blends from normalColor to selectedColor as the pager scrolls toward
                // this index.
                ColorTransitionPagerTitleView(context).apply {
                    setTextSize(14.0f)
                    setText(titles?.get(index) ?: "")
                    normalColor = ContextCompat.getColor(requireContext(), R.color.color_909090)
                    selectedColor = ContextCompat.getColor(requireContext(), R.color.main_color)
                    // The index is captured per title, so each click selects the matching page.
                    setOnClickListener {
                        onTitleClick(this@AlreadyPurchasedFragment, index, it)
                    }
                    badgePagerTitleView.setInnerPagerTitleView(this)
                }
                return badgePagerTitleView
            }
        }
        val commonNavigator = CommonNavigator(requireContext()).also { it.setAdapter(indicatorAdapter) }
        baseBinding?.magicIndicator?.setNavigator(commonNavigator)
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = 2
        // Dividers between the titles are inset by 15dp.
        titleContainer.dividerPadding = UIUtil.dip2px(requireContext(), 15.0)
        // Links the pager's scroll and selection callbacks to the indicator; this runs before
        // lazyInit sets the pager's adapter.
        ViewPagerHelper.bind(baseBinding?.magicIndicator, baseBinding?.viewPager)
    }

    /**
     * The title falls back to an empty string only when titles is null; the event is sent before
     * the page switches.
     */
    private fun onTitleClick(fragment: AlreadyPurchasedFragment, index: Int, view: View?) {
        val title = fragment.titles?.get(index) ?: ""
        EventTracker.sendEventWithValue(fragment.requireContext(), "交易记录", title)
        fragment.baseBinding?.viewPager?.currentItem = index
    }
}
