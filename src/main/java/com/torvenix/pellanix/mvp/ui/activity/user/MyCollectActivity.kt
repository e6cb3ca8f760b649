/*
 * Builds a two-tab screen whose ViewPager holds a collect fragment at page 0 and a post list at
 * page 1, with a MagicIndicator tab strip bound to the pager. The action bar offers a
 * download-manager button and a batch-delete button; page selection decides whether the delete
 * button is shown and whether its taps reach the collect fragment. The activity registers with
 * EventBus in initView and unregisters in onDestroy, and download, exception and app-delete events
 * all redraw the download views in the action bar. initView fills titles and fragments before
 * initMagicIndicator, because the tab count and labels are read from titles.
 */
package com.torvenix.pellanix.mvp.ui.activity.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.constants.AppConstants
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import app.install.DownloadStateHelper
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityMyCollectBinding
import com.torvenix.pellanix.appcenter.ui.fragment.MyCollectFragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.throttleClick
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.community.ui.fragment.PostListFragment
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import com.umeng.socialize.UMShareAPI
import app.event.DownloadEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.DpConverter
import app.listener.NoDoubleClickListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as DetailPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class MyCollectActivity : BmBaseActivity<ActivityMyCollectBinding>() {
    /**
     * Updated only in onPageSelected; the batch-delete click reads it to decide whether to act.
     */
    private var currentPosition = 0
    var navigatorAdapter: DetailPagerAdapter? = null
    var fragments: MutableList<Fragment?>? = null
    private var titles: MutableList<String>? = null

    /**
     * Assigned in initView; the batch-delete click uses it, so initView must run before that click
     * can fire.
     */
    private lateinit var collectFragment: MyCollectFragment

    override fun getClassName(): String {
        return getString(R.string.my_game)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_collect
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        initActionBar()
        titles = ArrayList()
        fragments = ArrayList()
        // Title order must match fragment order, since getTitleView labels each tab by its pager
        // index.
        titles?.add(getString(R.string.topic_bottom_collect))
        titles?.add(getString(R.string.topic_bottom_post))
        val adapter = SectionsPagerAdapter(supportFragmentManager)
        collectFragment = MyCollectFragment.newInstance(true)
        fragments?.add(collectFragment)
        fragments?.add(PostListFragment.newInstance(4))
        fragments?.let { adapter.setFragments(it) }
        // With only two pages, this keeps both pages alive, so switching tabs does not recreate
        // either fragment.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.adapter = adapter
        // Must follow the adapter assignment, because initMagicIndicator binds the indicator to
        // the pager and sets its starting page.
        initMagicIndicator()
        initDownStatus()
    }

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitleWithColor(
            getString(R.string.my_collect),
            R.color.black_000000
        )
        binding?.actionBar?.backBtn?.setOnClickListener { v: View? -> this@MyCollectActivity.finish() }
        binding?.actionBar?.setRightBtnImage(R.drawable.ic_download_black, true)
        binding?.actionBar?.setRightBtn2Resource(R.drawable.icon_batch_delete)
        binding?.actionBar?.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(v: View?) {
                // Opens the download manager.
                val intent = Intent(this@MyCollectActivity, DownloadManagerActivity::class.java)
                startActivity(intent)
            }
        })

        // Batch delete only goes to the collect fragment, and only when its page (0) shows.
        binding?.actionBar?.rightBtn2?.throttleClick {
            if (currentPosition == 0) {
                collectFragment.toggleEditMode()
            }
        }


    }

    override fun loadData() {}
    private fun initDownStatus() {
        // Redraws the download state in the action bar; runs once at startup and again on each
        // subscribed event.
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, which lets it change action-bar views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        initDownStatus()
    }

    /**
     * 监听后台异常
     */
    @Subscribe
    fun onEvent(event: ExceptionEvent?) {
        initDownStatus()
    }

    /**
     * 监听应用删除
     */
    @Subscribe
    fun onEvent(event: AppDeleteEvent?) {
        initDownStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result on to UMShareAPI, whose share and login callbacks depend on
        // receiving it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    private fun initMagicIndicator() {
        navigatorAdapter = object : DetailPagerAdapter() {
            override fun getCount(): Int {
                // The tab count follows titles and falls back to zero when titles is null.
                return titles?.size ?: 0
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator: LinePagerIndicator = LinePagerIndicator(context)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(1.6f))
                indicator.setRoundRadius(10f)
                // MODE_EXACTLY fixes the line at 20dp whatever the title width. The accelerating
                // start and decelerating end make the line stretch while it moves between tabs.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineWidth(DpConverter.toPx(context, 20.0).toFloat())
                indicator.setLineHeight(DpConverter.toPx(context, 3.0).toFloat())
                indicator.setColors(ContextCompat.getColor(this@MyCollectActivity,R.color.main_color))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                // index runs from 0 to getCount() - 1, so it stays within titles.
                simplePagerTitleView.text = titles?.get(index)
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(this@MyCollectActivity,R.color.color_909090))
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(this@MyCollectActivity,R.color.black))
                simplePagerTitleView.paint.isFakeBoldText = true
                // A tap only moves the pager; the indicator follows through the binding made by
                // ViewPagerHelper.bind.
                simplePagerTitleView.setOnClickListener { view: View? -> binding?.viewPager?.currentItem = index }
                // The badge view wraps the title and is what the navigator places in the strip.
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }
        }

        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Example: with AppConstants.currentMode at 0, selecting page 1 hides rightBtn2,
                // and selecting page 0 shows it again.
                currentPosition = position
                if (position > AppConstants.currentMode) {
                    binding?.actionBar?.rightBtn2?.visibility = View.GONE
                } else {
                    binding?.actionBar?.rightBtn2?.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = navigatorAdapter
        // Adjust mode spreads the titles evenly across the full width instead of sizing each to
        // its text.
        commonNavigator.isAdjustMode = true
        binding?.magicIndicator?.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer // must after setNavigator
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = DpConverter.toPx(this, 15.0)
        // Forwards pager scrolling and selection to the indicator so the line and title colours
        // track swipes.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
        // The "index" extra picks the starting tab and defaults to 0; ViewPager clamps it, so an
        // index of 5 opens page 1. It runs after the page listener is added, so onPageSelected
        // also updates currentPosition and the delete button for the starting page.
        binding?.viewPager?.currentItem = intent.getIntExtra("index", 0)
    }

}
