/*
 * Builds a three-tab new-game screen whose action bar has a download button that opens
 * DownloadManagerActivity. initView reads the intent extras first, because two of them are passed
 * into the fragments and another picks the starting tab. It then refreshes the download views,
 * creates the fragments and ViewPager, and binds a MagicIndicator tab strip to that pager. The
 * tabNames order must match the fragment order in initFragments, since both are addressed by the
 * same index. DownloadEvent, ExceptionEvent and AppDeleteEvent each re-run initDownStatus, so the
 * action bar's download state is refreshed whenever one of them is posted. This lasts while the
 * activity is registered, from initView until onDestroy.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityNewGameBinding
import com.torvenix.pellanix.appcenter.ui.fragment.newGame.NewGameAppointmentFragment
import com.torvenix.pellanix.appcenter.ui.fragment.newGame.NewGameStartFragment
import com.torvenix.pellanix.appcenter.ui.fragment.newGame.NewGameTopFragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.event.DownloadEvent

import net.lucode.hackware.magicindicator.MagicIndicator

import net.lucode.hackware.magicindicator.ViewPagerHelper

import org.greenrobot.eventbus.ThreadMode

import net.lucode.hackware.magicindicator.buildins.UIUtil

import app.listener.NoDoubleClickListener

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import app.info.AppDeleteEvent
import app.info.ExceptionEvent

import app.install.DownloadStateHelper

class NewGameActivity : BmBaseActivity<ActivityNewGameBinding>() {
    /**
     * A copy of tabNames taken with the spread operator; its size, 3, sets the number of tabs.
     */
    private val titles = listOf(*tabNames)
    private var fragments: MutableList<Fragment>? = null
    private var navigator: CommonNavigator? = null
    /**
     * Read from the intent in initView and handed to NewGameTopFragment.newInstance; it stays null
     * when the extra is absent.
     */
    private var rankDateId: String? = null
    /**
     * Handed to NewGameAppointmentFragment.newInstance, and null when the intent has no such
     * extra.
     */
    private var subscriptionDataId: String? = null

    companion object {
        val tabNames = arrayOf("新游首发", "新游top榜",  "新游预约")
    }

    override fun getClassName(): String {
        return getString(R.string.new_game)
    }

    override fun getLayoutId()  = R.layout.activity_new_game

    override fun initView() {
        // The three onEvent handlers receive events from here until onDestroy unregisters.
        EventBus.getDefault().register(this)
        binding?.actionBar?.setMiddleTitleWithColor(getString(R.string.new_game), R.color.black_000000)
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        binding?.actionBar?.setRightBtnImage(R.drawable.ic_download_black, true)
        binding?.actionBar?.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                startActivity(Intent(this@NewGameActivity, DownloadManagerActivity::class.java))
            }
        })
        // These extras must be read before initFragments, because the fragments are created with
        // these values.
        intent?.let {
            rankDateId = it.getStringExtra("rankDateId")
            subscriptionDataId = it.getStringExtra("subscriptionDataId")
        }
        // Shows the current download state on the action bar right away, before any download event
        // arrives.
        initDownStatus()
        initFragments()
        initMagicIndicator()

        intent?.run {
            val tab = getStringExtra("tab")
            // Maps the "tab" extra to a page: "1" gives 0, "2" gives 1 and "3" gives 2. A missing
            // or other value leaves the pager on the page it already shows. This must run after
            // initFragments, because the adapter has to be set before currentItem can select a
            // page.
            if (("1" == tab) ) {
                binding?.viewPager?.currentItem = 0
            } else if ("2" == tab) {
                binding?.viewPager?.currentItem = 1
            }else if("3" == tab){
                binding?.viewPager?.currentItem = 2
            }
        }
    }

    override fun loadData() {

    }

    /**
     * 初始化下载状态
     */
    private fun initDownStatus() {
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    private fun initFragments() {
        fragments = mutableListOf()
        fragments?.add(NewGameStartFragment())
        fragments?.add(NewGameTopFragment.newInstance(rankDateId))
        fragments?.add(NewGameAppointmentFragment.newInstance(subscriptionDataId))

        val adapter = SectionsPagerAdapter(supportFragmentManager)
        fragments?.let { adapter.setFragments(it) }
        // With three pages, a limit of 2 keeps the other two pages within range from any tab. For
        // example, from page 0 both page 1 and page 2 stay loaded.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.adapter = adapter
    }

    /**
     * 初始化顶部切换
     */
    private fun initMagicIndicator() {
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator_new_game)
        navigator = CommonNavigator(this)
        navigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count comes from titles alone, so titles and fragments must keep the
                // same length.
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.setColors(Color.parseColor("#0089FF"))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = 10f
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                // 取对应位置的title
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = Color.parseColor("#909090")
                // Unselected titles use grey, and the selected title turns black as the pager
                // moves.
                simplePagerTitleView.selectedColor = Color.parseColor("#000000")
                simplePagerTitleView.setOnClickListener {
                    selectPage(index)
                }
                return simplePagerTitleView
            }

            private fun selectPage(index: Int) {
                binding?.viewPager?.currentItem = index
            }
        }
        // Adjust mode spreads the three titles across the full width of the strip instead of
        // letting them scroll.
        navigator?.isAdjustMode = true
        magicIndicator.navigator = navigator
        // Lets swipes on the pager move the indicator line and the title colours.
        ViewPagerHelper.bind(magicIndicator, binding?.viewPager)
    }

    /**
     * 设置下载状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        // Delivered on the main thread, which allows the action bar views to be refreshed
        // directly.
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: ExceptionEvent?) {
        // No thread mode is given, so this runs on the thread that posted the ExceptionEvent.
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: AppDeleteEvent?) {
        // This also runs on the posting thread, and refreshes the action bar when an
        // AppDeleteEvent arrives.
        initDownStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so none of the three handlers is delivered to
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this@NewGameActivity)
    }
}
