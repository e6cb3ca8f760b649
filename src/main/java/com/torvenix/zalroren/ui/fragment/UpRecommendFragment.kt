package com.torvenix.zalroren.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.PageJumpUtil
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.UpCollectionTabEntity
import com.torvenix.zalroren.databinding.FragmentUpRecommendBinding
import com.torvenix.zalroren.ui.adapter.BannerUpAdapter
import com.torvenix.zalroren.viewModel.UpRecommendVM
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * UP 资源页的推荐：顶部轮播图（配置 up_banner_config），下方按配置 up_collection_config 给出的
 * 分类分页，每页是该分类的资源列表。
 */
class UpRecommendFragment : LazyVmFragment<FragmentUpRecommendBinding>() {

    companion object {
        const val BANNER_CONFIG_KEY = "up_banner_config"
        const val TAB_CONFIG_KEY = "up_collection_config"
    }

    private var viewModel: UpRecommendVM? = null
    private var tabs: List<UpCollectionTabEntity> = emptyList()

    override fun getLayoutId(): Int = R.layout.fragment_up_recommend

    override fun initViewModel() {
        viewModel = getFragmentViewModel(UpRecommendVM::class.java)
    }

    override fun lazyInit() {
        viewModel?.getBannerConfig(BANNER_CONFIG_KEY)
        viewModel?.getCommonSingleConfig(TAB_CONFIG_KEY)
    }

    override fun observe() {
        viewModel?.banners?.observe(this) { list ->
            val banners = list.orEmpty()
            baseBinding?.banner?.setAdapter(BannerUpAdapter(banners))
            baseBinding?.banner?.setOnBannerListener { data, _ ->
                val item = data as? com.torvenix.zalroren.bean.UpBannerEntity ?: return@setOnBannerListener
                val jumpUrl = item.jumpUrl ?: return@setOnBannerListener
                val bundle = Bundle().apply { putInt("jumpType", item.jumpType) }
                PageJumpUtil.openPage(requireContext(), jumpUrl, bundle)
            }
        }
        viewModel?.collectionTabs?.observe(this) { list ->
            tabs = list.orEmpty()
            showTabs()
        }
    }

    private fun showTabs() {
        val fragments: List<Fragment> = tabs.map { RecommendCommonFragment.newInstance(it.dataId) }
        baseBinding?.viewPager?.apply {
            offscreenPageLimit = fragments.size.coerceAtLeast(1)
            setupFragmentPager(childFragmentManager, fragments)
        }
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context).apply {
                    text = tabs[index].name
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
