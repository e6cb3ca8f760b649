/*
 * Shows a tabbed category screen whose tabs come from a server request keyed by a page code.
 * initView reads the title, code, id and tagCode extras from the intent, wires the action bar,
 * registers with EventBus and puts the ViewPager behind a LoadSir status layer. loadTags requests
 * the tab list through ThreeClassificationVM. On a non-empty result, buildTabs picks one fragment
 * type per entry, fills the pager and calls initMagicIndicator, which draws the tab strip and
 * jumps to the tab whose id matched. Download, delete and exception events only refresh the
 * download views on the action bar.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment

import callback.EmptyCallback
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.appcenter.databinding.ActivityThreeLevelClassificationBinding
import com.torvenix.pellanix.appcenter.ui.fragment.ClassificationCommentFragment
import com.torvenix.pellanix.appcenter.ui.fragment.FreeGiftOneYuanFragment
import com.torvenix.pellanix.appcenter.ui.fragment.ThreeLevelClassificationFragment
import com.torvenix.pellanix.appcenter.ui.fragment.ZeroYuanZoneFragment
import com.torvenix.pellanix.appcenter.vm.ThreeClassificationVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import app.common.ActivityLauncher
import app.common.ChannelUtils
import app.common.EventTracker
import app.common.PublicParamsUtils

import app.constants.AppConstants

import app.util.DpConverter

import app.event.DownloadEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.info.AppDeleteEvent
import app.info.CategoryRefreshEvent
import app.info.ExceptionEvent

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import app.install.DownloadStateHelper

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.ThreadMode

import net.lucode.hackware.magicindicator.ViewPagerHelper

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import app.util3.NetworkUtils
import app.util3.TextFormatter

/**
 * 三级分类页面
 * 根据code请求需要展示的tabs，并按id选中对应的tab
 */
class ThreeLevelClassificationActivity : BmBaseActivity<ActivityThreeLevelClassificationBinding>() {
    @JvmField
    var viewModel: ThreeClassificationVM? = null
    @JvmField
    var title: String? = null
    /**
     * Read from the intent and passed only to ThreeLevelClassificationFragment pages.
     */
    private var tagCode: String? = null
    /**
     * Id of the tab to preselect, parsed from the "id" extra with 0 as the fallback argument.
     */
    private var entityId = 0
    private var loadService: LoadService<*>? = null
    /**
     * Written by buildTabs and read at the end of initMagicIndicator; it keeps its previous value
     * (0 at first) when no entity id matches.
     */
    private var selectedIndex = 0
    /**
     * Page code sent as the "code" request parameter.
     */
    private var code: String = "multi-tab-mod"

    /**
     * Shared by buildTabs and the navigator adapter, which reads it lazily, so it must be filled
     * before initMagicIndicator runs.
     */
    @JvmField
    val titles = ArrayList<String>()

    /**
     * Name reported to the base class: the intent title followed by the list-page suffix.
     */
    override fun getClassName(): String {
        return title + "列表页"
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_three_level_classification
    }

    override fun initView() {
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewModel = getActivityViewModel(ThreeClassificationVM::class.java)
        title = this.intent.getStringExtra("title")
        // A missing extra falls back to the same default as the field, so the default tab set is
        // still requested.
        code = this.intent?.getStringExtra("code") ?: "multi-tab-mod"
        entityId = TextFormatter.parseIntOrDefault(this.intent.getStringExtra("id"), 0)
        tagCode = this.intent.getStringExtra("tagCode")
        binding?.apply {
            actionBar?.apply {
                setBackBtnResource(R.drawable.back_black)
                getBackBtn()?.setOnClickListener { view: View? -> finish() }
                setMiddleTitleWithColor(title, R.color.black_000000)
                setRightBtnImage(R.drawable.ic_download_black, true)
                // The download manager is started by class name through ActivityLauncher.
                rightBtn?.setOnClickListener { view: View? -> ActivityLauncher.startActivity2("com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity", this@ThreeLevelClassificationActivity) }
                setRightBtn2Resource(R.drawable.search_black)
                // The search click is tracked before the search screen opens.
                rightBtn2?.setOnClickListener { view: View? ->
                    EventTracker.sendEventWithValue(this@ThreeLevelClassificationActivity,
                            getString(R.string.mod_search),
                            getString(R.string.search_block))
                    ActivityLauncher.startActivity2("com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity", this@ThreeLevelClassificationActivity)
                }
            }
        }

        // Fills the download views at once instead of waiting for the first download event.
        initDownStatus()

        initLoadSir()
        // The loading view stays up until loadTags' observer swaps it for success, empty, error or
        // no-network.
        if (loadService != null) {
            loadService!!.showCallback(LoadingCallback::class.java)
        }
    }

    override fun loadData() {
        loadTags()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, since it updates action bar views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: AppDeleteEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: ExceptionEvent?) {
        initDownStatus()
    }

    /**
     * Runs on every emission of the tab list and rebuilds titles and fragments from scratch.
     * titles and the fragment list grow in step, so index i of both refers to the same entity.
     */
    private fun buildTabs(entities: List<TagListEntity>) {
        val list: MutableList<Fragment?> = ArrayList<Fragment?>()
        titles.clear()
        for (entity in entities) {
            titles.add(entity.name ?: "")
            // The last matching entity wins. For example, ids [3, 7, 9] with entityId 7 give
            // selectedIndex 1.
            if (entityId == entity.id) selectedIndex = entities.indexOf(entity)
            // Checks run in this order: special codes first, then a positive dataId, then the
            // fallback. An entry with a special code therefore never reaches the dataId branch.
            if (TextUtils.equals(
                    entity.specialCode,
                    "zero-one-region"
                ) || TextUtils.equals(entity.specialCode, "zero-one-region-vip-free")
            ) {
                list.add(ZeroYuanZoneFragment.newInstance(entity.specialCode, title))
            } else if (TextUtils.equals(entity.specialCode,
                    "free-gift-region")
            ) {
                list.add(FreeGiftOneYuanFragment.newInstance(entity.dataId,
                    "free-gift-region"))
            } else if (TextUtils.equals(entity.specialCode,
                    "one-gift-region")
            ) {
                list.add(FreeGiftOneYuanFragment.newInstance(entity.dataId,
                    "one-gift-region"))
            } else if (entity.dataId > 0) {
                // A positive dataId opens the comment list over the full package-size range, from
                // 0 to Long.MAX_VALUE.
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("dataId", entity.dataId.toString())
                bundle.putLong("packageSizeStart", 0)
                bundle.putLong("packageSizeEnd", Long.Companion.MAX_VALUE)
                list.add(ClassificationCommentFragment.newInstance(bundle))
            } else {
                // Fallback for entries with no special code and dataId of 0 or less: the page is
                // keyed by the entity id and tagCode.
                list.add(ThreeLevelClassificationFragment.newInstance(title,
                    entity.id,
                    tagCode))
            }
        }
        val adapter = SectionsPagerAdapter(supportFragmentManager)
        adapter.setFragments(list)
        // Keeps every other page alive once created. For example, 4 tabs give a limit of 3.
        binding?.viewPager?.offscreenPageLimit = titles.size - 1
        binding?.viewPager?.setAdapter(adapter)
        initMagicIndicator()
    }

    private fun initLoadSir() {
        // Status views replace the pager area. A reload shows loading again and repeats the
        // request.
        loadService =
            LoadSir.getDefault().register(binding?.viewPager, Callback.OnReloadListener {
                loadService?.showCallback(LoadingCallback::class.java)
                loadTags()
            })
    }

    private fun initDownStatus() {
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            // Read each time the navigator asks, so it reflects titles as buildTabs left it.
            public override fun getCount(): Int {
                return titles.size
            }

            public override fun getTitleView(
                context: Context,
                i: Int
            ): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.setText(titles.get(i))
                colorTransitionPagerTitleView.setTextSize(14f)
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#909090"))
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#000000"))
                // A tap switches the page, posts CategoryRefreshEvent to subscribers and tracks
                // the screen title with the tab name.
                colorTransitionPagerTitleView.setOnClickListener(View.OnClickListener { v: View? ->
                    binding?.viewPager?.setCurrentItem(i)
                    EventBus.getDefault().post(CategoryRefreshEvent())
                    EventTracker.sendEventWithValue(this@ThreeLevelClassificationActivity,
                        title ?: "",
                        titles.get(i))
                })
                return colorTransitionPagerTitleView
            }

            public override fun getIndicator(context: Context): IPagerIndicator {
                val indicator: LinePagerIndicator = LinePagerIndicator(context)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(1.6f))
                indicator.setColors(Color.parseColor("#0089FF"))
                // MODE_EXACTLY draws the line at the fixed width set below, not the width of the
                // title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)

                indicator.setRoundRadius(10f)

                indicator.setLineWidth(DpConverter.dpToPx(context, 20.0).toFloat())
                indicator.setLineHeight(DpConverter.dpToPx(context, 3.0).toFloat())
                return indicator
            }
        })
        // With fewer than five tabs, the titles split the strip width evenly; for example, 3 tabs
        // take a third each. Five or more keep their own widths and scroll.
        if (titles.size < 5) {
            commonNavigator.setAdjustMode(true)
        }
        binding?.magicIndicator?.setNavigator(commonNavigator)
        // The indicator is bound before the page is set, so it moves to the preselected tab.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
        binding?.viewPager?.setCurrentItem(selectedIndex)
    }

    /**
     * Sends the public request parameters plus code and the app version code, then observes the
     * returned data with this activity as owner. It relies on initLoadSir having run; otherwise
     * loadService is null and no status view changes.
     */
    fun loadTags() {
        val map = PublicParamsUtils.getRequestParams(this)
        map["code"] = code
        map["appVersion"] = ChannelUtils.getVersionCode(this).toString()
        viewModel?.apply {
            this.getTabByCode(map)?.observe(this@ThreeLevelClassificationActivity) {
                // A null or empty list takes the else branch below.
                if (it != null && it.size != 0) {
                    if (loadService != null) {
                        loadService!!.showSuccess()
                    }
                    // The tab strip and divider are made visible only when the tab count exceeds
                    // AppConstants.currentMode.
                    if (it.size > AppConstants.currentMode) {
                        binding?.magicIndicator?.visibility = View.VISIBLE
                        binding?.viewSplit?.visibility = View.VISIBLE
                    }
                    buildTabs(it)
                } else {
                    // When connected, an empty list shows the empty view and null shows the error
                    // view. When offline, both show the no-network view.
                    if (NetworkUtils.isNetworkConnected()) {
                        if (it != null && it.size == 0) {
                            if (loadService != null) {
                                loadService!!.showCallback(EmptyCallback::class.java)
                            }
                        } else {
                            if (loadService != null) {
                                loadService!!.showCallback(ErrorCallback2::class.java)
                            }
                        }
                    } else {
                        if (loadService != null) {
                            loadService!!.showCallback(NoNetworkCallback::class.java)
                        }
                    }
                }

            }
        }
    }

}
