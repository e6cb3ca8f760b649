/*
 * Shows a row of sub-category tabs over one container, where each tab has its own list fragment,
 * plus a popup that filters those lists by package size. onCreate reads the tab entities from the
 * arguments. lazyInit then builds one child list per entity, wires the indicator titles, creates
 * the popup and shows the first tab. A tab click stores the tab index in selectedIndex and swaps
 * fragments with hide/show in switchFragment. A size choice stores minSize/maxSize and pushes them
 * to the current tab's list, and tab clicks reuse the same range, so the filter carries over
 * between tabs.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentCommonIndicatorBinding
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import app.common.DimenUtils
import app.common.Statistics
import app.dialog3.SizeFilterPopup
import app.info.CategoryRefreshEvent
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 子分类标签页，支持按安装包大小筛选
 */
class AppCommonInsicatorTwoFragment : LazyVmFragment<FragmentCommonIndicatorBinding>() {

    /**
     * Order matters here: initTabs must fill fragments before the first tab is shown, and the
     * popup must exist before the size button can open it. Showing fragment 0 matches the initial
     * selectedIndex of 0.
     */
    override fun lazyInit() {
        initTabs()
        initFilterPopup()
        getBaseBinding()?.apkSizeText?.setOnClickListener { onFilterButtonClick() }
        // After initTabs, fragments is an empty list when no entities were passed, so this check
        // keeps it[0] from going out of bounds.
        if (ObjectUtils.isNotEmpty(tabEntities)) {
            fragments?.let {
                switchFragment(it[0])
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The tab list is read here, before lazyInit, because initTabs sizes both the child
            // fragments and the indicator from it.
            tabEntities = arguments?.getParcelableArrayList(
                "jump_tab_commoninsicator"
            )
        }
        // The isRegistered check keeps a second register call from throwing, since EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in onCreate, so the bus stops delivering
        // CategoryRefreshEvent to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: CategoryRefreshEvent?) {
        // Any category refresh closes an open size popup; the event's contents are not read.
        filterPopup?.dismiss()
    }

    fun initFilterPopup() {
        // The callback receives the chosen option index and its label, and passes both to
        // onFilterSelected.
        filterPopup = SizeFilterPopup(context) { selectedIndex: Int, text: String? ->
            this.onFilterSelected(selectedIndex, text)
        }
        val dw = ColorDrawable(-0x69000000)
        filterPopup?.setBackgroundDrawable(dw)
        filterPopup?.setAnimationStyle(R.style.pop_animation)
    }

    private var navigatorAdapter: CommonNavigatorAdapter? = null
    private var pagerAdapter: SectionsPagerAdapter? = null
    /**
     * The count of these sub-category entries sets both the number of child fragments and the
     * number of indicator titles.
     */
    private var tabEntities: ArrayList<BmIndicatorChildEntity>? = null
    private var tabName: String? = null
    /**
     * Kept in the same order as tabEntities, so an indicator index is also an index into this
     * list.
     */
    private var fragments: MutableList<Fragment>? = null
    /**
     * switchFragment hides this fragment before showing another one.
     */
    private var currentFragment: Fragment? = null
    /**
     * Selection on the indicator is driven by hand, because tab changes come from title clicks
     * rather than from a pager.
     */
    private var pageHelper: FragmentContainerHelper? = null
    private var filterPopup: SizeFilterPopup? = null
    /**
     * This is the index of the selected tab, not of the size option.
     */
    private var selectedIndex: Int = 0
    /**
     * These size bounds are shared by every tab. They start at the full range of 0 to
     * Long.MAX_VALUE, which matches option 0.
     */
    private var minSize: Long = 0
    private var maxSize = java.lang.Long.MAX_VALUE


    override fun getLayoutId(): Int {
        return R.layout.fragment_common_indicator
    }


    private fun onFilterSelected(selectedIndex: Int, text: String?) {
        // The chosen label is shown on the button whatever type the current tab has.
        getBaseBinding()?.apkSizeText?.text = text
        // 选中分类刷新数据
        if (fragments != null && fragments!!.size > 0) {
            // this.selectedIndex is the tab index, while the parameter selectedIndex is the size
            // option. The range goes only to the visible tab; other tabs get it when their title
            // is clicked.
            val currentFragment = fragments!![this.selectedIndex]
            if (currentFragment is AppCommonListFragment) {
                // Each option maps to a pair of bounds. For example, option 2 gives 20 * 1024 *
                // 1024 = 20,971,520 up to 50 * 1024 * 1024 = 52,428,800. The products are computed
                // as Int, and the largest, 524,288,000, stays below Int.MAX_VALUE. An index
                // outside 0 to 5 keeps the previous range.
                when (selectedIndex) {
                    0 -> {
                        minSize = 0
                        maxSize = java.lang.Long.MAX_VALUE
                    }
                    1 -> {
                        minSize = 0
                        maxSize = 20 * 1024 * 1024
                    }
                    2 -> {
                        minSize = (20 * 1024 * 1024).toLong()
                        maxSize = (50 * 1024 * 1024).toLong()
                    }
                    3 -> {
                        minSize = (50 * 1024 * 1024).toLong()
                        maxSize = (100 * 1024 * 1024).toLong()
                    }
                    4 -> {
                        minSize = (100 * 1024 * 1024).toLong()
                        maxSize = (500 * 1024 * 1024).toLong()
                    }
                    5 -> {
                        minSize = (500 * 1024 * 1024).toLong()
                        maxSize = java.lang.Long.MAX_VALUE
                    }
                }
                currentFragment.updateSizeRange(minSize, maxSize)
            }
        }
    }

    private fun onFilterButtonClick(){
        // This acts as a toggle, so a second click closes the open popup.
        if (filterPopup != null && filterPopup!!.isShowing) {
            filterPopup?.dismiss()
        } else {
            // The container height sizes the popup below the split view; when there is no binding,
            // nothing is shown.
            val height =  getBaseBinding()?.frameLayout?.height
            if (height != null) {
                filterPopup?.showAtHeight(getBaseBinding()?.typeSplitView, height)
            }
        }
    }
    private fun initTabs() {
        // The list is rebuilt on each call, so fragments always mirrors the current tabEntities.
        fragments = ArrayList()
        val tabSize = tabEntities?.size
        tabSize?.let {
            for (i in 0 until it) {
                val bundle = Bundle()
                // Each child bundle copies the parent's shared arguments and adds its own entity
                // data. tab_name joins the parent name and the entry name, so "Games" and "Puzzle"
                // give "Games_Puzzle".
                tabName = arguments?.getString("tab_name")
                bundle.putString("tdCodeName", arguments?.getString("tdCodeName"))
                bundle.putString("tab_name", arguments?.getString("tab_name") + "_" + tabEntities?.get(i)?.name)
                bundle.putString("code", arguments?.getString("code"))
                // The entity's data id and filter string are the values that differ between the
                // children.
                tabEntities?.get(i)?.let { entity ->
                    bundle.putInt("manage_dataid", entity.dataId)
                }
                val filter = tabEntities?.get(i)?.filter
                bundle.putString("jump_common_list_filter", filter)
                arguments?.let {
                    bundle.putBoolean("jump_ismode_page", it.getBoolean("jump_ismode_page"))
                }
                fragments?.add(AppCommonListFragment.newInstance(bundle))
            }
            // The indicator is shown whenever a tab list was passed, even an empty one.
            getBaseBinding()?.magicIndicator?.visibility = View.VISIBLE
        }
        pagerAdapter = SectionsPagerAdapter(childFragmentManager).apply {
            fragments?.let {
                setFragments(it)
            }
        }
        navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // With no entities this returns 0, and the indicator has no titles.
                return if (tabEntities != null && tabEntities != null) {
                    tabEntities!!.size
                } else {
                    0
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.roundRadius = 10f
                linePagerIndicator.mode = 2
                linePagerIndicator.lineWidth = DimenUtils.dpToPxFloat(context, 0f)
                linePagerIndicator.setColors(activity?.let { ContextCompat.getColor(it, R.color.color_dfdfdf) })
                return linePagerIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = tabEntities?.get(index)?.name
                colorTransitionPagerTitleView.textSize = 14f
                activity?.let {
                    colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(it, R.color.color_909090)
                    colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(it, R.color.main_color)
                }
                // A click makes this title the selected tab, swaps the container to its fragment
                // and reapplies the current size range, so a filter chosen on another tab still
                // holds.
                colorTransitionPagerTitleView.setOnClickListener {
                    selectedIndex = index
                    val fragment = fragments?.get(index)
                    fragment?.let {
                        // The cast relies on each entry having been created by
                        // AppCommonListFragment.newInstance in initTabs.
                        switchFragment(it)
                        (it as AppCommonListFragment).updateSizeRange(
                            minSize,
                            maxSize
                        )
                    }
                    // This updates the indicator highlight, since no pager reports the selection.
                    pageHelper?.handlePageSelected(index)
                    Statistics.StatisticsReporter.onEvent(context, "新版Tab栏目点击", tabName + "-" + tabEntities?.get(index)?.name)
                    // Closes the size popup so it does not stay open over the new tab.
                    if (filterPopup != null && filterPopup!!.isShowing){
                        filterPopup!!.dismiss()
                    }
                }
                return colorTransitionPagerTitleView
            }
        }
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = navigatorAdapter
        // pageHelper exists only when the binding is present; without it, title clicks skip the
        // highlight update.
        getBaseBinding()?.magicIndicator?.let {
            it.navigator = commonNavigator
            this.pageHelper = FragmentContainerHelper(it)
        }


    }

    /**
     * Each child is added once and after that only hidden or shown, so its view state survives
     * switching away. Reselecting the shown fragment does nothing. commitAllowingStateLoss lets
     * the switch go through even after state has been saved.
     */
    private fun switchFragment(fragment: Fragment) {
        if (fragment == currentFragment) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            if (currentFragment == null) {
                transaction.add(
                    R.id.framelayout,
                    fragment
                ).commitAllowingStateLoss()
            } else {
                transaction.hide(currentFragment!!).add(
                    R.id.framelayout,
                    fragment
                ).commitAllowingStateLoss()
            }
        } else {
            currentFragment?.let { transaction.hide(it).show(fragment).commitAllowingStateLoss() }
        }
        currentFragment = fragment
    }

    companion object {

        /**
         * The bundle holds the tab list under jump_tab_commoninsicator, along with the tab_name,
         * tdCodeName, code and jump_ismode_page values that initTabs copies to the children.
         */
        fun newInstance(bundle: Bundle?): AppCommonInsicatorTwoFragment {
            val fragment = AppCommonInsicatorTwoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When this page is reported as hidden from the user, an open popup is closed so it does
        // not float over other content.
        if (!isVisibleToUser && filterPopup != null && filterPopup!!.isShowing) {
            filterPopup!!.dismiss()
        }
    }
}
