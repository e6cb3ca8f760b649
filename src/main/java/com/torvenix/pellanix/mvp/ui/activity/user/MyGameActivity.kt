/*
 * Hosts five tabbed list pages in a ViewPager under a MagicIndicator tab strip, with an action bar
 * that opens the download manager and toggles batch-delete mode on the first two pages. initView
 * builds the titles and fragments first, because initMagicIndicator's adapter reads titles lazily
 * and the pager must already have its adapter before the starting tab is chosen. The page-change
 * listener writes currentPosition, which the batch-delete click then reads to pick a fragment.
 * EventBus delivers download, error and app-delete events, and each one refreshes the download
 * state shown in the action bar.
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
import app.event.DownloadEvent
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import app.install.DownloadStateHelper
import app.listener.NoDoubleClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityMyGameBinding
import com.torvenix.pellanix.appcenter.ui.fragment.MyAppointmentFragment
import com.torvenix.pellanix.appcenter.ui.fragment.MyCollectFragment
import com.torvenix.pellanix.appcenter.ui.fragment.MyCommentsFragment
import com.torvenix.pellanix.appcenter.ui.fragment.MyShareFragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.throttledClick
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyGameActivity : BmBaseActivity<ActivityMyGameBinding>() {


    /**
     * Created in initMagicIndicator. It reads titles on each call rather than copying it, so the
     * tab count follows the list.
     */
    private var navigatorAdapter: CommonNavigatorAdapter? = null
    /**
     * The five titles drive both the fragment-building loop and the indicator's tab count.
     */
    private var titles: MutableList<String>? = null
    /**
     * Kept in the same order as titles, so tab index i shows fragments[i].
     */
    private var fragments: MutableList<Fragment?>? = null
    /**
     * Assigned only in initView at index 0, so the batch-delete click relies on initView having
     * run first. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var playFragment: MyCollectFragment
    private lateinit var collectFragment: MyCollectFragment
    /**
     * Changed only by onPageSelected and starts at 0. If the pager opens on tab 0, no selection
     * callback fires, so the value stays 0, which matches that page.
     */
    private var currentPosition = 0


    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitleWithColor(getString(R.string.my_game), R.color.black_000000)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setRightBtnImage(R.drawable.ic_download_black, true)
        binding?.actionBar?.setRightBtn2Resource(R.drawable.icon_batch_delete)
        // NoDoubleClickListener drops rapid repeat taps, so only one DownloadManagerActivity is
        // started per burst of taps.
        binding?.actionBar?.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                startActivity(
                    Intent(
                        this@MyGameActivity,
                        DownloadManagerActivity::class.java
                    )
                )
            }
        })
        // Batch delete acts on the currently selected list tab
        binding?.actionBar?.rightBtn2?.throttledClick {
            // Selects the fragment by the tab index at which playFragment (0) and collectFragment
            // (1) are added. Any other tab makes this click do nothing.
            when (currentPosition) {
                0 -> {
                    playFragment.toggleEditMode()
                }
                // This branch compares against the runtime value of AppConstants.currentMode, not
                // a literal. Kotlin's when takes the first matching branch, so the 0 branch is
                // always checked first.
                AppConstants.currentMode -> {
                    collectFragment.toggleEditMode()
                }
            }
        }
    }


    /**
     * Called at the end of initView and again by each of the three EventBus handlers to redraw the
     * download state in the action bar.
     */
    private fun initDownStatus() {
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    private fun initMagicIndicator() {
        navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Gives 0 tabs while titles is null. After initView it gives 5.
                return if (titles == null) 0 else titles?.size!!
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.roundRadius = 10.0f
                // MODE_EXACTLY draws the line at the fixed 20dp lineWidth instead of the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(ContextCompat.getColor(this@MyGameActivity, R.color.main_color))
                return indicator
            }

            // Wraps a color-fading title inside a badge container, so each tab can carry a badge.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val colorTransitionPagerTitleView =
                    ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = titles?.get(index)
                colorTransitionPagerTitleView.normalColor =
                    ContextCompat.getColor(this@MyGameActivity, R.color.color_909090)
                colorTransitionPagerTitleView.selectedColor =
                    ContextCompat.getColor(this@MyGameActivity, R.color.black)
                val textPaint = colorTransitionPagerTitleView.paint
                textPaint.isFakeBoldText = true
                // Tapping a title only moves the pager. The selection then reaches onPageSelected,
                // which keeps currentPosition in sync.
                colorTransitionPagerTitleView.setOnClickListener { binding?.viewPager?.currentItem = index }
                badgePagerTitleView.innerPagerTitleView = colorTransitionPagerTitleView
                return badgePagerTitleView
            }
        }
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // The batch delete button is only shown on the tabs that support it
                if (position > AppConstants.currentMode) {
                    binding?.actionBar?.rightBtn2?.visibility = View.GONE
                } else {
                    binding?.actionBar?.rightBtn2?.visibility = View.VISIBLE
                }
            }


            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = navigatorAdapter
        // Adjust mode spreads the five titles evenly across the strip instead of letting it
        // scroll.
        commonNavigator.isAdjustMode = true
        binding?.magicIndicator?.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIUtil.dip2px(this, 15.0)
        // Links the indicator to the pager's scroll and selection events, so the line follows
        // swipes.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
        // Opens the tab given by the "index" extra, or 0 if none. This runs after the adapter and
        // binding are set, so the indicator follows the jump.
        binding?.viewPager?.setCurrentItem(intent.getIntExtra("index", 0))
    }

    override fun getClassName(): String {
        return getString(R.string.my_game)
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_my_game
    }

    /**
     * Runs the steps in a fixed order: register for events, set up the action bar, fill titles and
     * fragments, attach the pager adapter, then build the indicator that reads them.
     */
    override fun initView() {
        // Matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        initActionBar()
        titles = ArrayList()
        fragments = ArrayList()
        titles?.add(getString(R.string.played))
        titles?.add(getString(R.string.topic_bottom_collect))
        titles?.add(getString(R.string.make_an_appointment))
        titles?.add(getString(R.string.biu_share))
        titles?.add(getString(R.string.comment))
        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        // The when covers indices 0 to 4, one for each of the five titles. A title added without a
        // branch would leave fragments shorter than titles.
        titles?.indices?.let { range ->
            for (i in range) {
                when (i) {
                    0 -> {
                        playFragment = MyCollectFragment.newInstance(false)
                        fragments?.add(playFragment)
                    }
                    1 -> {
                        collectFragment = MyCollectFragment.newInstance(true)
                        fragments?.add(collectFragment)
                    }
                    2 -> fragments?.add(MyAppointmentFragment())
                    3 -> fragments?.add(MyShareFragment())
                    4 -> fragments?.add(MyCommentsFragment())
                }
            }
        }
        fragments?.let { sectionsPagerAdapter.setFragments(it) }
        // With five pages, a limit of 4 keeps every page alive, so the fragments held in
        // playFragment and collectFragment are not torn down by swiping.
        binding?.viewPager?.offscreenPageLimit = 4
        binding?.viewPager?.adapter = sectionsPagerAdapter
        // Must come after titles is filled and the pager adapter is set, since the adapter's
        // getCount and the initial setCurrentItem depend on both.
        initMagicIndicator()
        initDownStatus()
    }

    override fun loadData() {
    }

    /**
     * Unregistering stops EventBus from delivering events to this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery makes the action-bar views update on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        initDownStatus()
    }

    /**
     * With no thread mode given, EventBus uses POSTING, so this handler runs on whichever thread
     * posted the event.
     */
    @Subscribe
    fun onEvent(event: ExceptionEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: AppDeleteEvent?) {
        initDownStatus()
    }
}
