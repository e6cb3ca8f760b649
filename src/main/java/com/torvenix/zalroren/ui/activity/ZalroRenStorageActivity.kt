package com.torvenix.zalroren.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.zalroren.R
import com.torvenix.zalroren.databinding.ActivityZalroRenStorageBinding
import com.torvenix.zalroren.ui.fragment.UpCollectionFragment
import com.torvenix.zalroren.ui.fragment.UpRecommendFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * UP 资源专区：推荐与合集两页；右上的“我的网盘”进入自己的网盘，右侧搜索进入资源搜索。
 * 合集页滚动时收起或放出返回按钮（updateBackButton）。
 */
class ZalroRenStorageActivity : BmBaseActivity<ActivityZalroRenStorageBinding>() {

    private val fragments: MutableList<Fragment> = ArrayList()
    private var titles: List<String> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_up_cloud_storage

    override fun getClassName(): String = getString(R.string.mod_up_storage)

    override fun initView() {
        titles = listOf(getString(R.string.mod_up_recommend), getString(R.string.mod_up_collection))
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(getString(R.string.mod_up_storage), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
            setRightBtnResource(R.drawable.ic_search_black)
            rightBtn?.setOnClickListener {
                startActivity(Intent(this@ZalroRenStorageActivity, UpResourceZoneActivity::class.java))
            }
        }
        val openDisk = { _: android.view.View -> startActivity(Intent(this, MyWebDiskActivity::class.java)) }
        binding?.ivCloud?.setOnClickListener(openDisk)
        binding?.tvCloud?.setOnClickListener(openDisk)
        fragments.add(UpRecommendFragment())
        fragments.add(UpCollectionFragment())
        binding?.viewPager?.apply {
            offscreenPageLimit = fragments.size
            setupFragmentPager(supportFragmentManager, fragments)
        }
        initIndicator()
    }

    override fun loadData() = Unit

    /** 向上滚动（dy > 0）收起返回按钮，向下滚动放出 */
    fun updateBackButton(dy: Int) {
        val back = binding?.actionBar?.backBtn ?: return
        if (dy > 0 && back.alpha > 0f) {
            back.animate().alpha(0f).setDuration(150).start()
        } else if (dy < 0 && back.alpha < 1f) {
            back.animate().alpha(1f).setDuration(150).start()
        }
    }

    private fun initIndicator() {
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    textSize = 16f
                    normalColor = Color.parseColor("#909090")
                    selectedColor = Color.parseColor("#000000")
                    setOnClickListener { binding?.viewPager?.currentItem = index }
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
        navigator.isAdjustMode = true
        binding?.magicIndicator?.navigator = navigator
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }
}
