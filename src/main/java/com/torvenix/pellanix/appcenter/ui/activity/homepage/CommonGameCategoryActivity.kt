/*
 * Shows a category listing screen as a ViewPager of fragments under a tab indicator, with an
 * action bar that opens the download manager and search. initView reads its configuration from
 * intent extras. When pageCode is empty, loadData shows one category fragment and hides the
 * indicator. Otherwise loadTagList fetches tags by pageCode through the view model, and setupPager
 * builds one tab per tag, plus a leading category tab when customCategoryId >= 0. EventBus
 * registration in initView and unregistration in onDestroy keep the action bar's download state
 * refreshed on download, exception and app-deletion events.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import callback.EmptyCallback
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.appcenter.databinding.ActivityCommonGameCategoryBinding
import com.torvenix.pellanix.appcenter.ui.fragment.ClassificationCommentFragment
import com.torvenix.pellanix.appcenter.ui.fragment.CommonGameCategoryFragment
import com.torvenix.pellanix.appcenter.ui.fragment.FreeGiftOneYuanFragment
import com.torvenix.pellanix.appcenter.ui.fragment.ZeroYuanZoneFragment
import com.torvenix.pellanix.appcenter.vm.ThreeClassificationVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ActivityLauncher
import app.common.ChannelUtils
import app.common.EventTracker
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.event.DownloadEvent
import app.info.AppDeleteEvent
import app.info.CategoryRefreshEvent
import app.info.ExceptionEvent
import app.install.DownloadStateHelper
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
import app.util3.NetworkUtils
import app.util3.parseIntOrDefault
import app.util3.parseLongOrDefault

class CommonGameCategoryActivity : BmBaseActivity<ActivityCommonGameCategoryBinding>() {

    /**
     * Tag id whose tab is selected first, read from the "id" extra with 0 as the default;
     * setupPager compares it against each entity.id.
     */
    var targetId = 0
    /**
     * Stays 0 unless some tag's id equals targetId, so the pager opens on the first tab by
     * default.
     */
    var initialTabIndex = 0
    /**
     * setupPager appends to tabTitles and fragments in the same order, so title i names page i;
     * the navigator adapter reads this list for its count and labels.
     */
    private val tabTitles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    var noRouteGameLib = false//是否不通过游戏库查询
    /**
     * filterRule and the package-size fields below are only forwarded through
     * buildCategoryFragment's arguments.
     */
    var filterRule = 0

    var packageSizeStart = 0L //大小筛选
    var packageSizeEnd = 0L //大小筛选

    var gameSizeIndex = 0 //大小筛选的index

    /**
     * Registered only when pageCode is non-empty; while it is null, every showCallback and
     * showSuccess call is skipped by the safe call.
     */
    var loadService: LoadService<*>? = null
    var classificationVM: ThreeClassificationVM? = null

    //是否安装到沙盒
    var installToSandbox = false

    /**
     * Serves as the action bar title, part of getClassName, the analytics key and the "title"
     * argument of every fragment. With no "title" extra, getClassName returns "游戏分类列表页".
     */
    var categoryTitle = "游戏分类"
    var pageCode: String? = ""


    /**
     * A value of -1 means no extra was given; a customCategoryId of 0 or more adds the leading
     * category tab in setupPager.
     */
    var customCategoryId = -1
    var tagId = -1
    var featurePropertyId = -1


    override fun getClassName() = categoryTitle + "列表页"

    override fun getLayoutId() = R.layout.activity_common_game_category

    override fun initView() {
        EventBus.getDefault().register(this)

        installToSandbox = intent.getBooleanExtra("installToSandbox", false)
        // Sets a global flag; onDestroy resets it to false whether or not it was set here.
        if (installToSandbox) AppConstants.isUpdating = true

        categoryTitle = intent.getStringExtra("title") ?: "游戏分类"
        pageCode = intent.getStringExtra("pageCode") ?: ""
        targetId = intent.getStringExtra("id").parseIntOrDefault(0)

        customCategoryId = intent.getStringExtra("customCategoryId").parseIntOrDefault(-1)
        noRouteGameLib = intent.getBooleanExtra("no_route_gamelib", false)
        tagId = intent.getStringExtra("tagId").parseIntOrDefault(-1)
        featurePropertyId = intent.getStringExtra("featurePropertyId").parseIntOrDefault(-1)
        filterRule = intent.getStringExtra("filterRule").parseIntOrDefault(0)
        packageSizeStart = intent.getStringExtra(AppConstants.packageSizeStartKey).parseLongOrDefault(0)
        packageSizeEnd = intent.getStringExtra(AppConstants.packageSizeEndKey).parseLongOrDefault(0)
        gameSizeIndex = intent.getStringExtra(AppConstants.gameSizeIndexKey).parseIntOrDefault(0)

        Log.i("Dev.Sample", "pageCode = $pageCode ##customCategoryId = $customCategoryId ##featurePropertyId = $featurePropertyId")
        initActionBar()
        initDownStatus()

        // Only a page code leads to a tag request, so only then is the ViewPager wrapped for
        // loading, empty, error and no-network states.
        if (!TextUtils.isEmpty(pageCode)) {
            initLoadService()
        }
    }

    private fun initLoadService() {
        // The lambda is LoadSir's reload listener: it shows the loading state and then requests
        // the tags again.
        loadService = LoadSir.getDefault().register(binding?.viewPager) {
            loadService?.showCallback(LoadingCallback::class.java)
            loadTagList()
        }
    }

    private fun loadTagList() {
        val requestParams = PublicParamsUtils.getObjectParams(this)
        requestParams["code"] = pageCode ?: ""
        requestParams["appVersion"] = ChannelUtils.getVersionCode(this)
        // If classificationVM is still null, the safe call skips the request and no state is
        // shown.
        classificationVM?.getTabByCode(requestParams)?.observe(this, Observer { list: List<TagListEntity>? ->
            if (list.isNullOrEmpty()) {
                // An empty list and a null list are handled differently. When connected, an empty
                // list shows EmptyCallback and a null list shows ErrorCallback2. When offline,
                // NoNetworkCallback is shown for both.
                if (NetworkUtils.isConnected) {
                    if (list?.size == 0) {
                        loadService?.showCallback(EmptyCallback::class.java)
                    } else {
                        loadService?.showCallback(ErrorCallback2::class.java)
                    }
                } else {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                }
            } else {
                //加载成功
                loadService?.showSuccess()
                // The indicator is only made visible when there are more tags than
                // AppConstants.currentMode; otherwise it keeps the visibility it already has.
                if (list.size > AppConstants.currentMode) {
                    binding?.magicIndicatorDetails?.visibility = View.VISIBLE
                }
                setupPager(list)
            }
        })
    }

    /**
     * Builds the category page from the fields initView filled. It is used both as the leading tab
     * in setupPager and as the only page in loadData.
     */
    fun buildCategoryFragment(): CommonGameCategoryFragment {
        val args = Bundle()
        args.putString("title", categoryTitle)
        args.putInt("customCategoryId", customCategoryId)
        args.putInt("featurePropertyId", featurePropertyId)
        args.putBoolean("no_route_gamelib", noRouteGameLib)
        args.putInt("tagId", tagId)
        args.putInt("filterRule", filterRule)

        args.putLong(AppConstants.packageSizeStartKey, packageSizeStart)
        args.putLong(AppConstants.packageSizeEndKey, packageSizeEnd)
        args.putInt(AppConstants.gameSizeIndexKey, gameSizeIndex)

        val fragment = CommonGameCategoryFragment.newInstance(args)
        return fragment
    }

    /**
     * 设置标签和页面
     */
    fun setupPager(mTagList: List<TagListEntity>) {
        // Clearing first lets a reload rebuild the tabs and pages from scratch instead of
        // appending duplicates.
        tabTitles.clear()
        fragments.clear()

        // Example: with title "X" and customCategoryId 5, tab 0 is "X" and the first tag becomes
        // tab 1.
        if (categoryTitle.isNotEmpty() && customCategoryId >= 0) {
            tabTitles.add(categoryTitle)
            fragments.add(buildCategoryFragment())
        }

        for (entity in mTagList) {
            // A tag with a null name is labelled ":".
            tabTitles.add(entity.name ?: ":")

            // The index is taken from tabTitles, so it also counts the leading category tab. If
            // several tags share targetId, the last match wins.
            if (targetId == entity.id) {
                initialTabIndex = tabTitles.size - 1
            }

            // specialCode chooses the page type. Both zero-one codes go to ZeroYuanZoneFragment,
            // the two gift codes go to FreeGiftOneYuanFragment with their code, and any other
            // value goes to ClassificationCommentFragment.
            if (TextUtils.equals(entity.specialCode, "zero-one-region") ||
                TextUtils.equals(entity.specialCode, "zero-one-region-vip-free")
            ) {
                fragments.add(ZeroYuanZoneFragment.newInstance(entity.specialCode, categoryTitle))
            } else if (TextUtils.equals(entity.specialCode, "free-gift-region")) {
                fragments.add(FreeGiftOneYuanFragment.newInstance(entity.dataId, "free-gift-region"))
            } else if (TextUtils.equals(entity.specialCode, "one-gift-region")) {
                fragments.add(FreeGiftOneYuanFragment.newInstance(entity.dataId, "one-gift-region"))
            } else {
                val bundle = Bundle()
                bundle.putString("title", categoryTitle)
                bundle.putString("dataId", entity.dataId.toString())
                // Tag pages get the range 0..Long.MAX_VALUE here rather than the
                // packageSizeStart/End read from the intent.
                bundle.putLong("packageSizeStart", 0)
                bundle.putLong("packageSizeEnd", Long.MAX_VALUE)
                val fragment = ClassificationCommentFragment.newInstance(bundle)
                fragments.add(fragment)
            }
        }

        val pagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        pagerAdapter.setFragments(fragments)

        // With five tabs the limit is 4, so every page stays alive. With a single tab it is 0,
        // which ViewPager raises to its minimum of 1.
        binding?.viewPager?.offscreenPageLimit = tabTitles.size - 1 // 缓存所有页面
        binding?.viewPager?.adapter = pagerAdapter

        initMagicIndicator()
    }

    /**
     * Called at the end of setupPager, after tabTitles is filled, because getCount and
     * getTitleView read that list when the navigator lays out.
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    roundRadius = 10f
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6F)
                    setColors(Color.parseColor("#0089FF"))//指示灯颜色
                }
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context).apply {
                    // The index is a position in tabTitles, so it already includes the leading
                    // category tab when there is one.
                    text = tabTitles?.get(index)
                    textSize = 14f
                    normalColor = Color.parseColor("#909090")
                    selectedColor = Color.parseColor("#000000") //选中文字颜色
                    setOnClickListener {
                        binding?.viewPager?.currentItem = index // 平滑切换
                        // Each tab click posts CategoryRefreshEvent and logs an analytics event
                        // with categoryTitle as the key and the tab's title as the value.
                        EventBus.getDefault().post(CategoryRefreshEvent())
                        //统计
                        EventTracker.helper.onEventWithValue(
                            this@CommonGameCategoryActivity,
                            categoryTitle, tabTitles?.get(index).toString())
                    }
                }
                return colorTransitionPagerTitleView
            }
        }

        // With fewer tabs than AppConstants.fiveMode2, adjust mode spreads the titles across the
        // full width; with more, the titles scroll instead.
        if (tabTitles.size < AppConstants.fiveMode2) {
            commonNavigator.isAdjustMode = true
        }

        binding?.magicIndicatorDetails?.navigator = commonNavigator

        // The binding makes ViewPager scrolling move the indicator line and title colours.
        ViewPagerHelper.bind(binding?.magicIndicatorDetails, binding?.viewPager)

        // Applied after the adapter is set, so initialTabIndex refers to pages that already exist.
        binding?.viewPager?.setCurrentItem(initialTabIndex) // 平滑切换
    }

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitleWithColor(categoryTitle, R.color.black_000000)
        binding?.actionBar?.setRightBtnImage(R.drawable.ic_download_black, true)
        binding?.actionBar?.rightBtn?.setOnClickListener {
            // The download manager is launched by its class-name string through ActivityLauncher.
            ActivityLauncher.startActivity2(
                "com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity",
                this
            )
        }
        binding?.actionBar?.setRightBtn2Resource(R.drawable.search_black)
        binding?.actionBar?.rightBtn2?.setOnClickListener {
            //统计
            EventTracker.helper.onEventWithValue(
                this, categoryTitle, getString(R.string.search_block)
            )
            ActivityLauncher.startActivity2(
                "com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity", this
            )
        }
    }

    private fun initDownStatus() {
        // Updates the download-related views inside the action bar; each of the three event
        // handlers below calls this.
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    /**
     * 不调用父类实现，不保存状态
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Resets the global flag set in initView, even if installToSandbox was false.
        AppConstants.isUpdating = false
    }

    /**
     * DownloadEvent is delivered on the main thread. The two handlers below use EventBus's default
     * mode and run on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(downloadEvent: DownloadEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(exceptionEvent: ExceptionEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(appDeleteEvent: AppDeleteEvent?) {
        initDownStatus()
    }

    override fun initViewModel() {
        // Must run before loadTagList, since the request goes through this view model.
        classificationVM = getActivityViewModel(ThreeClassificationVM::class.java)
    }

    override fun loadData() {
        // Relies on pageCode having been read in initView. This branch shows a single page, leaves
        // tabTitles empty and never calls initMagicIndicator.
        if (TextUtils.isEmpty(pageCode)) {
            fragments.clear()
            tabTitles.clear()
            binding?.magicIndicatorDetails?.visibility = View.GONE
            fragments.add(buildCategoryFragment())

            val pagerAdapter = SectionsPagerAdapter(supportFragmentManager)
            pagerAdapter.setFragments(fragments)

            binding?.viewPager?.adapter = pagerAdapter
        } else {
            // initView has already registered loadService for a non-empty pageCode, so the
            // observer can switch between its states.
            loadTagList()
        }
    }
}
