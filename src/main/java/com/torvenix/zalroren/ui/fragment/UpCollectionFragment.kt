package com.torvenix.zalroren.ui.fragment

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.UpCollectionEntity
import com.torvenix.zalroren.databinding.FragmentUpCollectionBinding
import com.torvenix.zalroren.viewModel.UpCollectionVM
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * UP 资源页的合集：每个合集一页，页内是它的子合集
 */
class UpCollectionFragment : LazyVmFragment<FragmentUpCollectionBinding>() {

    private var viewModel: UpCollectionVM? = null
    private var collections: List<UpCollectionEntity> = emptyList()

    override fun getLayoutId(): Int = R.layout.fragment_up_collection

    override fun initViewModel() {
        viewModel = getFragmentViewModel(UpCollectionVM::class.java)
    }

    override fun lazyInit() {
        baseBinding?.refreshLayout?.setOnRefreshListener { viewModel?.getCollectionList() }
        viewModel?.getCollectionList()
    }

    override fun observe() {
        viewModel?.getCollectionLiveData()?.observe(this) { list ->
            baseBinding?.refreshLayout?.finishRefresh()
            collections = list.orEmpty()
            showCollections()
        }
    }

    private fun showCollections() {
        val fragments: List<Fragment> = collections.map { CollectionCommonFragment.newInstance(it) }
        baseBinding?.viewPager?.apply {
            offscreenPageLimit = fragments.size.coerceAtLeast(1)
            setupFragmentPager(childFragmentManager, fragments)
        }
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = collections.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context).apply {
                    text = collections[index].name
                    textSize = 15f
                    normalColor = Color.parseColor("#909090")
                    selectedColor = Color.parseColor("#000000")
                    setOnClickListener { baseBinding?.viewPager?.currentItem = index }
                }

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    roundRadius = 3f
                    setColors(Color.parseColor("#0089FF"))
                }
        }
        baseBinding?.magicIndicator?.navigator = navigator
        ViewPagerHelper.bind(baseBinding?.magicIndicator, baseBinding?.viewPager)
    }
}
