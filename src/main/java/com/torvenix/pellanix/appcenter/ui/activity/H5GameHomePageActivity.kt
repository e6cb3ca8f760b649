/*
 * Shows a three-page screen: a view pager with three fragments, a tab indicator tied to that
 * pager, and an action bar with back and search buttons. initView registers this activity on the
 * default EventBus and then builds the action bar, the pages and the indicator, in that order.
 * Tapping a tab posts a CategoryRefreshEvent before switching pages, and onDestroy unregisters
 * from the bus. Titles and fragments are matched by position, so one index selects both a tab
 * title and its page.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import app.info.CategoryRefreshEvent
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityHomeH5Binding
import com.torvenix.pellanix.appcenter.ui.fragment.PlayOnlineClassifyFragment
import com.torvenix.pellanix.appcenter.ui.fragment.PlayOnlineListFragment
import com.torvenix.pellanix.appcenter.ui.fragment.PlayOnlineRecommendFragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class H5GameHomePageActivity :
    BmBaseActivity<ActivityHomeH5Binding>() {
    /**
     * Mutable copy of the companion's titles. Its size sets the indicator's tab count, and its
     * order must follow the fragment order in initFragments.
     */
    private val tabs = mutableListOf(*tabNames)

    override fun getClassName(): String = getString(R.string.string_online_play)

    override fun getLayoutId(): Int? = R.layout.activity_home_h5

    fun initFragments() {
        // The order of these adds sets the page indexes 0, 1 and 2, which line up with tabs[0],
        // tabs[1] and tabs[2].
        val fragments = ArrayList<Fragment>().apply {
            add(PlayOnlineRecommendFragment())
            add(PlayOnlineListFragment())
            add(PlayOnlineClassifyFragment())
        }

        val adapter = SectionsPagerAdapter(supportFragmentManager)
        adapter.setFragments(fragments)
        // With three pages, a limit of 2 keeps every fragment alive. For example, while page 0
        // shows, pages 1 and 2 are both kept, so switching tabs does not recreate them.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.adapter = adapter
    }

    override fun initView() {
        // The check prevents a second register call, which EventBus rejects for a subscriber that
        // is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        initActionBar()
        initFragments()
        initMagicIndicator()
    }

    //订阅刷新事件
    @Subscribe
    fun onEvent(event: CategoryRefreshEvent?) {

    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // This mirrors the guarded register in initView, so the bus holds no reference to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    companion object {
        private val tabNames = arrayOf("推荐", "榜单", "分类")
    }

    //初始化标题栏
    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitle(getString(R.string.string_online_play))
        binding?.actionBar?.backBtn?.setOnClickListener {
            onBackClick(it)
        }

        binding?.actionBar?.setRightBtnResource(R.drawable.ic_search_black)
        binding?.actionBar?.rightBtn?.setOnClickListener {
            onSearchClick(it)
        }
    }

    //返回被点击
    private fun onBackClick(view: View) {
        finish()
    }

    //搜索按钮被点击
    private fun onSearchClick(view: View) {
        Intent(this, BmSearchActivity::class.java).apply {
            putExtra("search_h5_game", true)
            startActivity(this)
        }

    }


    //初始化分页指示器
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Reads the list at call time, so the tab count always equals the number of titles.
            override fun getCount(): Int = tabs.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    setColors(Color.parseColor("#0089FF"))
                    // MODE_EXACTLY draws the line at lineWidth, here 20dp, rather than stretching
                    // it to the title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    roundRadius = 10f
                    lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                }
                return indicator
            }

            // index runs from 0 to getCount() - 1, so tabs[index] stays in range.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                var colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context).apply {
                    text = tabs[index]
                    textSize = 14f
                    normalColor = Color.parseColor("#909090")
                    selectedColor = Color.parseColor("#000000")
                    setOnClickListener {
                        onIndicatorClick(index, it)
                    }
                }
                return colorTransitionPagerTitleView
            }
        }

        // Adjust mode shares the indicator's width evenly among the three titles instead of
        // letting them scroll.
        commonNavigator.isAdjustMode = true
        binding?.magicIndicator?.navigator = commonNavigator
        // Ties pager scrolling to the indicator, so swiping moves the line. Taps go the other way
        // through onIndicatorClick.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    /**
     * Posts to every subscriber, including this activity's onEvent, before changing pages. The
     * event is sent even when the tapped tab is already selected.
     */
    private fun onIndicatorClick(index: Int, view: View) {
        EventBus.getDefault().post(CategoryRefreshEvent())
        binding?.viewPager?.currentItem = index
    }
}
