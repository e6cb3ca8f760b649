package com.torvenix.zalroren.ui.activity

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.PublicParamsUtils
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.ChildDataCollectionsEntity
import com.torvenix.zalroren.databinding.ActivityGameCollectionBinding
import com.torvenix.zalroren.ui.fragment.GameCollectionFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import zalroren.storage.ZalroRenStorageRepo

/**
 * 一个合集（"name"、"parentId"）的各子合集分页，打开时停在点选的子合集（"id"）上
 */
class GameCollectionActivity : BmBaseActivity<ActivityGameCollectionBinding>() {

    private val repo by lazy { ZalroRenStorageRepo() }
    private var children: List<ChildDataCollectionsEntity> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_game_collection

    override fun getClassName(): String = getString(R.string.mod_up_collection)

    override fun initView() {
        val title = intent.getStringExtra("name").takeUnless { it.isNullOrEmpty() } ?: getString(R.string.mod_up_collection)
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(title, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
    }

    override fun loadData() {
        val params = PublicParamsUtils.buildBaseParams(this)
        params["parentId"] = intent.getIntExtra("parentId", 0)
        lifecycleScope.launch {
            repo.getTabIndicatorList(params)
                .catch { ToastUtils.show(this@GameCollectionActivity, it.message ?: "") }
                .collect { list ->
                    children = list.orEmpty()
                    showChildren(intent.getIntExtra("id", 0))
                }
        }
    }

    private fun showChildren(selectedId: Int) {
        val fragments: List<Fragment> = children.map { GameCollectionFragment.newInstance(it.id) }
        binding?.viewPager?.apply {
            offscreenPageLimit = fragments.size.coerceAtLeast(1)
            setupFragmentPager(supportFragmentManager, fragments)
        }
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = children.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context).apply {
                    text = children[index].name
                    textSize = 15f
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
        binding?.magicIndicator?.navigator = navigator
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
        val index = children.indexOfFirst { it.id == selectedId }
        if (index >= 0) binding?.viewPager?.currentItem = index
    }
}
