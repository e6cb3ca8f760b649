/*
 * Shows player archive categories as swipeable pages under a tab strip, with an action bar whose
 * right button opens the download manager. initView registers with EventBus and wraps the content
 * in a LoadSir loading state. A coroutine then waits, builds the pager's fragments, binds the tab
 * indicator to that pager and switches LoadSir to success. Download, exception and app-delete
 * events refresh the action bar's download views. onDestroy cancels the pending coroutine and
 * unregisters from EventBus.
 */
package com.torvenix.pellanix.sandbox.ui.activity.cloud

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment

import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.databinding.PlayerArchiveActivityBinding
import com.torvenix.pellanix.sandbox.ui.fragment.PlayerArchiveClassifyFragment
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import app.callback.LoadingCallback

import app.info.AppDeleteEvent
import app.info.ExceptionEvent

import app.install.DownloadStateHelper

import app.event.DownloadEvent

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.listener.NoDoubleClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewPlayerArchiveActivity : BmBaseActivity<PlayerArchiveActivityBinding>() {
    private var loadSir: LoadService<*>? = null
    private var initJob: Job? = null
    /**
     * Tab titles come from CHANNELS in order, so six titles here, one per fragment built in
     * initFragments.
     */
    private val mTitleList = listOf(*CHANNELS)
    override fun getLayoutId(): Int = R.layout.player_archive_activity
    override fun getClassName(): String =
        getString(R.string.bm_player_archive_page)

    override fun initView() {
        EventBus.getDefault().register(this)
        // The lambda is LoadSir's reload callback, which shows the loading state again; the
        // fragments are not rebuilt by it.
        loadSir = LoadSir.getDefault().register(binding?.content) {
            loadSir?.showCallback(LoadingCallback::class.java)
        }
        initActionBar()
        // The launch is kept in initJob and cancelled in onDestroy, so it does not run after the
        // activity is destroyed.
        initJob = GlobalScope.launch(Dispatchers.Main) {
            // Pages are set up only after a fixed 5 second wait
            withContext(Dispatchers.IO) {
                delay(5000)
            }
            // initFragments must run before initMagicIndicator, because ViewPagerHelper.bind
            // attaches to the pager that now has its adapter.
            initFragments()
            initMagicIndicator()
            loadSir?.showSuccess()
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitle(getString(R.string.bm_player_archive_page))
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setRightBtnImage(R.drawable.ic_download_black, true)
        binding?.actionBar?.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                startActivity(
                    Intent(
                        this@NewPlayerArchiveActivity,
                        DownloadManagerActivity::class.java
                    )
                )
            }
        })
    }

    /**
     * Called from every EventBus handler below, so any download, exception or delete event redraws
     * the action bar's download state.
     */
    private fun initDownStatus() {
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    override fun loadData() {

    }

    /**
     * The list order must match mTitleList: the first page gets newInstance(1, true), the second
     * newInstance(2), and the last four newInstance(3).
     */
    private fun initFragments() {
        val fragments = arrayListOf<Fragment>().apply {
            add(PlayerArchiveClassifyFragment.newInstance(1, true))
            add(PlayerArchiveClassifyFragment.newInstance(2))
            add(PlayerArchiveClassifyFragment.newInstance(3))
            add(PlayerArchiveClassifyFragment.newInstance(3))
            add(PlayerArchiveClassifyFragment.newInstance(3))
            add(PlayerArchiveClassifyFragment.newInstance(3))
        }
        val pageAdapter = SectionsPagerAdapter(supportFragmentManager).apply {
            setFragments(fragments)
        }
        // Keeps two pages on each side of the current one alive, so swiping between neighbours
        // does not recreate their fragments.
        binding?.vpPlayer?.offscreenPageLimit = 2
        binding?.vpPlayer?.adapter = pageAdapter
    }

    private fun initMagicIndicator() {
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The number of tabs follows the title list, not the fragment list, so the two lists
            // must keep the same length.
            override fun getCount(): Int {
                return mTitleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = mTitleList[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = Color.parseColor("#909090")
                simplePagerTitleView.selectedColor = Color.parseColor("#000000")
                // Tapping a tab moves the pager to the same index; ViewPagerHelper.bind handles
                // the opposite direction.
                simplePagerTitleView.setOnClickListener {
                    binding?.vpPlayer?.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.setColors(Color.parseColor("#0089FF"))
                // MODE_EXACTLY draws the underline at the fixed lineWidth of 20dp instead of the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = 10f
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }
        }
        // With six channels this is false, so the tabs stay scrollable; only fewer than five
        // titles would share the width evenly.
        if (CHANNELS.size < 5) {
            commonNavigator.isAdjustMode = true
        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, binding?.vpPlayer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the delayed set-up if the activity closes during the 5 second
        // wait, so it never touches destroyed views.
        initJob?.cancel()
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private val CHANNELS = arrayOf("全部", "角色扮演", "动作", "经营养成", "策略", "休闲")
    }

    /**
     * Only this handler asks for the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        initDownStatus()
    }

    /**
     * This handler and the next declare no threadMode, so EventBus uses POSTING and runs them on
     * the thread that posted the event.
     */
    @Subscribe
    fun onEvent(exceptionEvent: ExceptionEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(appDeleteEvent: AppDeleteEvent?) {
        initDownStatus()
    }
}
