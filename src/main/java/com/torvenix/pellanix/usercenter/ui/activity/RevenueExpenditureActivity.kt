/*
 * Builds a screen with three tabs, each an EightGateCoinsDetailsFragment created with its tab
 * index, shown in a ViewPager and driven by a MagicIndicator tab strip. initView runs in a fixed
 * order: it sets up the action bar, fills the fragment list, hands that list to the pager, and
 * then builds the navigator and binds it to the pager. The fragments must exist before
 * setupFragmentPager is called, because that is when the list is passed in. Tapping a title sets
 * the pager's current page, and ViewPagerHelper.bind passes pager scrolling back to the indicator,
 * so the titles and the underline follow swipes. loadData does nothing here.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityRevenueExpenditureBinding
import com.torvenix.pellanix.usercenter.ui.fragment.EightGateCoinsDetailsFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 收支明细页面
 */
class RevenueExpenditureActivity : BmBaseActivity<ActivityRevenueExpenditureBinding>() {

    /**
     * The order of this list sets both the tab labels and the index each fragment gets: 0 is all,
     * 1 is income, 2 is expenditure.
     */
    private var titles = listOf("全部", "收入", "支出")

    /**
     * initFragments fills this list once, and position i here matches titles[i].
     */
    private val fragments = mutableListOf<Fragment>()

    override fun getClassName() = getString(R.string.expenditure_details_title)

    override fun getLayoutId(): Int = R.layout.activity_revenue_expenditure

    override fun initView() {
        initActionBar()
        initFragments()
        // With three pages, a limit of 2 keeps every page alive from any position. For example,
        // from page 0 both pages 1 and 2 stay loaded, so switching tabs does not rebuild their
        // views.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.setupFragmentPager(supportFragmentManager, fragments)
        initMagicIndicator()
    }

    override fun loadData() {

    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.expenditure_details_title,"#000000");
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }
    /**
     * Appends to the list without clearing it first, so a second call would double the number of
     * pages.
     */
    private fun initFragments() {
        for (i in titles.indices) {
            fragments.add(EightGateCoinsDetailsFragment.newInstance(i))
        }
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.normalColor =
                    ContextCompat.getColor(this@RevenueExpenditureActivity, R.color.color_909090)
                colorTransitionPagerTitleView.selectedColor =
                    ContextCompat.getColor(this@RevenueExpenditureActivity, R.color.black)
                // A tap only moves the pager. The indicator then follows through the binding made
                // in initMagicIndicator.
                colorTransitionPagerTitleView.setOnClickListener { binding?.viewPager?.currentItem = index }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Accelerating at the start and decelerating at the end makes the line stretch
                // toward the new tab, then catch up.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.roundRadius = 10f
                // MODE_EXACTLY draws the line at the fixed lineWidth below, 20dp by 3dp, rather
                // than at the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(ContextCompat.getColor(this@RevenueExpenditureActivity, R.color.main_color))
                return indicator
            }
        }
        binding?.magicIndicator?.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        // Dividers appear only between titles, not before the first or after the last.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // After this binding, page scrolls and selections drive the navigator's title colors and
        // indicator position.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }
}
