/*
 * Hosts a two-tab search result screen for one keyword, pairing a MagicIndicator tab strip with a
 * fragment ViewPager. The keyword and a source code arrive as arguments and are read in
 * onViewCreated before the child fragments are built. Only the resource tab gets the source value;
 * the user tab gets the keyword alone. The fragments list and the titles list are matched by
 * index, so tab 0 is resources and tab 1 is users. Any tab added or reordered must be changed in
 * both lists.
 */
package com.torvenix.zalroren.ui.fragment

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
import com.torvenix.zalroren.R
import com.torvenix.zalroren.databinding.FragmentSearchTabBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SearchTabFragment : BaseVmFragment<FragmentSearchTabBinding>() {
    companion object {
        fun newInstance(keyWord: String,source:Int): SearchTabFragment {
            return SearchTabFragment().withArgs {
                putString("keyWord",keyWord)
                putInt("source",source)
            }
        }
    }
    /**
     * Stays null when the argument is missing, and null is then passed on to both child fragments.
     */
    var keyWord: String? = null
    var source = 0
    /**
     * Its order must match titles, because the navigator takes its count and labels from titles
     * while the pager shows these fragments.
     */
    private val fragments by lazy { mutableListOf<Fragment>() }
    private val titles: List<String> = listOf("资源", "用户")


    override fun getLayoutId(): Int = R.layout.fragment_search_tab

    /**
     * initFragments runs before initIndicator, so the pager already has its pages when
     * ViewPagerHelper.bind links the indicator to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            keyWord = it.getString("keyWord")
            source = it.getInt("source")
        }
        initFragments()
        initIndicator()
    }

    private fun initIndicator() {

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size
            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setStartInterpolator(AccelerateInterpolator())
                    setEndInterpolator(DecelerateInterpolator(1.6f))
                    setColors(Color.parseColor("#0089FF"))
                    // With MODE_EXACTLY the underline keeps the fixed 20dp lineWidth below,
                    // whatever the width of the title.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    roundRadius = 10f
                    lineWidth = UIUtil.dip2px(context,20.0).toFloat()
                    lineHeight = UIUtil.dip2px(context,3.0).toFloat()
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    textSize = 15f
                    normalColor = Color.parseColor("#909090")
                    selectedColor = Color.parseColor("#000000")
                    // Tapping a title only moves the pager; the bind call below moves the
                    // indicator along when the pager scrolls.
                    setOnClickListener { baseBinding?.viewPager?.currentItem = index }
                }
            }
        }
        // Adjust mode spreads the two titles across the full width of the indicator.
        commonNavigator.isAdjustMode = true
        baseBinding?.magicIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(baseBinding?.magicIndicator, baseBinding?.viewPager)
    }


    

    private fun initFragments() {
        // Clearing first keeps the list at two entries if the view is created again for the same
        // fragment instance.
        fragments.clear()
        fragments.add(UpResourceSearchFragment.newInstance(keyWord,source))
        fragments.add(UpUserFragment.newInstance(keyWord))
        baseBinding?.viewPager?.apply {
            // A limit of 2 keeps both search pages alive, so switching tabs does not rebuild them
            // or rerun their searches.
            offscreenPageLimit = 2
            setupFragmentPager(childFragmentManager, fragments)
        }
    }
}
