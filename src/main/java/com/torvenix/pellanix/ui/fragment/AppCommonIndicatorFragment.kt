/*
 * Shows a title bar over a horizontal tab strip linked to a ViewPager, and fills both from the tab
 * tree the view model returns for a page code. lazyInit runs initView first, which reads the
 * arguments and wires the navigator, the pager adapter and the LoadSir wrapper; loadIndicatorData
 * then observes the request once, and every emission goes to applyEntity. applyEntity builds one
 * child fragment per tab into the shared fragments list, gives that list to the pager adapter and
 * the same tabs to the navigator adapter, then jumps to selectedindex. EventBus registration in
 * initView pairs with unregister in onDestroy, and download, delete and exception events refresh
 * the title bar's download views.
 */
package com.torvenix.pellanix.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torvenix.pellanix.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonInsicatorTwoFragment
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonListFragment
import com.torvenix.pellanix.appcenter.vm.AppCommonIndicatorVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.databinding.FragmentHomeCommonIndicatorBinding
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.DimenUtils
import app.common.EventTracker
import app.util3.NetworkUtils
import app.install.DownloadStateHelper
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import callback.EmptyCallback
import app.callback.ErrorCallback
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import app.event.DownloadEvent
import net.lucode.hackware.magicindicator.ViewPagerHelper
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
import java.util.Random

/**
 * 描述: 横向滑动指示器 + ViewPager
 */
class  AppCommonIndicatorFragment : LazyVmFragment<FragmentHomeCommonIndicatorBinding>() {

    /**
     * Created in initView; setTabsAndRefresh switches its adjust mode based on the tab count.
     */
    private var navigator: CommonNavigator? = null

    private var navigatorAdapter: SyvimexNavigatorAdapter? = null

    /**
     * Wraps the pager and is null until registerLoadSir runs; applyEntity does nothing while it is
     * null.
     */
    private var loadService: LoadService<*>? = null

    private var pagerAdapter: SectionsPagerAdapter? = null

    /**
     * Filled by buildFragments and handed whole to the pager adapter, so page i lines up with tab
     * i of the list given to the navigator adapter.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * Defaults that initView overwrites whenever arguments exist; a missing key then yields null,
     * and a null pageCode skips the request entirely.
     */
    private var pageCode: String? = "multi-tab-mod"

    private var title: String? = "MOD"

    /**
     * Tab name to open first; buildFragments compares it with each plain tab's name to set
     * selectedindex.
     */
    private var selectSelling: String? = null

    /**
     * Copied from title when data arrives and used as the tracking prefix written into every child
     * bundle.
     */
    private var statTitle:String?= null

    /**
     * 与selectSelling同名的tab角标，默认是0
     */
    private var selectedindex = 0

    /**
     * Ensures loadIndicatorData attaches its observer only once, even if called repeatedly.
     */
    private var dataRequested = false

    private val viewModelLazy = viewModels<AppCommonIndicatorVM>()

    private val hintStrings = arrayOf("僵尸", "奥特曼", "火柴人", "三国", "西游", "神奇宝贝")


    override fun getLayoutId(): Int = R.layout.fragment_home_common_indicator

    /**
     * Order matters: loadIndicatorData checks pagerAdapter, which initView creates, so swapping
     * these calls would make the load a no-op.
     */
    override fun lazyInit() {
        initView()
        loadIndicatorData()
    }

    private fun initView() {
        EventBus.getDefault().register(this)
        if (arguments != null) {
            // Each key replaces its default even when absent, e.g. a bundle holding only pageCode
            // leaves title null and the title bar setup stops early.
            pageCode = arguments?.getString("pageCode")
            title = arguments?.getString("title")
            selectSelling = arguments?.getString("selectSelling")
        }
        // 初始化指示器
        navigator = CommonNavigator(activity)
        navigatorAdapter = SyvimexNavigatorAdapter()
        navigator?.adapter = navigatorAdapter
        baseBinding?.magicIndicator?.navigator = navigator
        // 显示中间分隔线
        navigator?.titleContainer?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // 分隔线内边距
        activity?.let {
            // Converts 15dp to pixels using the hosting activity.
            navigator?.titleContainer?.dividerPadding = DimenUtils.dpToPx(it, 15f)
        }
        // 初始化数据
        pagerAdapter = SectionsPagerAdapter(childFragmentManager)
        baseBinding?.fragmentPager?.adapter = pagerAdapter
        // 最多支持3个并行展示
        baseBinding?.fragmentPager?.offscreenPageLimit = 3

        // Links the pager and the indicator so a swipe moves the indicator and a tab change moves
        // the pager.
        ViewPagerHelper.bind(baseBinding?.magicIndicator, baseBinding?.fragmentPager)

        registerLoadSir()
        loadService?.showSuccess() // 此时没有网络请求，默认显示成功

        baseBinding?.titleBar?.backBtn?.visibility = View.GONE

        baseBinding?.titleBar?.setMiddleTitleWithColor(title, R.color.black_000000)

        // An empty title returns here, so neither the search button, the download button nor the
        // download-view refresh is set up.
        if (TextUtils.isEmpty(title)) {
            return
        } else if (title?.contains("MOD") == true) {
            baseBinding?.titleBar?.setRightBtn2Resource(R.drawable.search_black)
            baseBinding?.titleBar?.rightBtn2?.setOnClickListener { view ->
                context?.let { EventTracker.helper.onEventWithValue(it,"MOD管理器_搜索", "搜索框搜索") }
                startActivity(Intent(context, BmSearchActivity::class.java).putExtra("hintString", randomHint()))
            }
        }
        baseBinding?.titleBar?.setRightBtnImage(R.drawable.ic_download_black, true)
        // NoDoubleClickListener filters rapid repeat taps before opening the download manager.
        baseBinding?.titleBar?.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                startActivity(Intent(context, DownloadManagerActivity::class.java))
            }
        })
        showAdBanner()
    }

    /**
     * Refreshes the download state shown in the title bar; also called from each event handler
     * below.
     */
    private fun showAdBanner() = DownloadStateHelper.refreshDownloadViews(baseBinding?.titleBar)

    /**
     * Delivered on the main thread; the two handlers below have no thread mode, so EventBus calls
     * them on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        showAdBanner()
    }

    @Subscribe
    fun onEvent(event: AppDeleteEvent?) {
        showAdBanner()
    }

    @Subscribe
    fun onEvent(event: ExceptionEvent?) {
        showAdBanner()
    }

    /**
     * 注册LoadSir，重试时显示加载态并重新请求数据
     */
    private fun registerLoadSir() {
        val loadSir = LoadSir.getDefault()
        // This lambda runs when a LoadSir callback view is tapped to retry: it shows loading and
        // observes a new request, adding another observer on each retry.
        loadService = loadSir.register(baseBinding?.fragmentPager) {
            loadService?.showCallback(LoadingCallback::class.java)
            pageCode?.let {
                viewModel.getTabIndicatorList(it).observe(this) { entity: BmIndicatorEntity? ->
                    loadService?.showCallback(LoadingCallback::class.java)
                    applyEntity(entity)
                }
            }
        }
    }


    /**
     * navigator的适配器实现
     */

    inner class SyvimexNavigatorAdapter : CommonNavigatorAdapter() {
        /**
         * While null, getCount reports 0 and no titles are drawn.
         */
        var tabs: List<BmIndicatorChildEntity>? = null

        override fun getCount(): Int = if (tabs != null) tabs!!.size else 0

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                roundRadius = 10f
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(1.6f)
                setColors(activity?.let { ContextCompat.getColor(it, R.color.main_color) })
                // With MODE_EXACTLY, the line under the selected title is fixed at 20dp wide.
                lineWidth = DimenUtils.dpToPx(context, 20f).toFloat()
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ColorTransitionPagerTitleView(context).apply {
                // If tabs or the activity is null, an empty title view with no text or click
                // handler is returned.
                if (tabs != null && activity != null) {
                    text = tabs!![index].name
                    textSize = 14f
                    activity?.let { act ->
                        normalColor = ContextCompat.getColor(act, R.color.color_909090)
                        selectedColor = ContextCompat.getColor(act, R.color.black)
                    }
                    setOnClickListener { view: View? ->
                        onTabClick(index,this@SyvimexNavigatorAdapter,view)
                    }
                }
            }
        }

        /**
         * Setting the pager item also moves the indicator through ViewPagerHelper, then logs the
         * tab as title plus "_" plus tab name.
         */
        private fun onTabClick(index: Int, syvimexNavigatorAdapter: SyvimexNavigatorAdapter, view: View?) {
            // 对应SectionPagerAdapter 二级联动效果
            baseBinding?.fragmentPager?.currentItem = index
            activity?.let {
                EventTracker.helper.onEventWithValue(it,"Tab栏目点击",   this@AppCommonIndicatorFragment.title + "_" + syvimexNavigatorAdapter.tabs?.get(index)?.name)
            }
        }

        fun setTabsAndRefresh(tabs: List<BmIndicatorChildEntity>?) {
            this.tabs = tabs
            // 标签数不超过4个时使用均分模式
            navigator?.isAdjustMode = getCount() <= 4
            // Makes the navigator rebuild its titles and indicator from the new tabs.
            notifyDataSetChanged()
        }

    }

    /**
     * A tab with a non-empty subTab becomes a two-level fragment carrying that subTab list; any
     * other tab becomes a list fragment whose bundle depends on pageCode: "kaifu" passes targetId,
     * "share" passes dataId, filter and "shareapp", and any other code passes dataId and filter.
     */
    private fun buildFragments(list: List<BmIndicatorChildEntity>?, entity: BmIndicatorEntity?) {
        if (list == null) {
            return
        }
        val len = list.size
        for (i in 0 until len) {
            val bundle = Bundle()
            // 有二级tab时使用嵌套的二级指示器页面
            if (ObjectUtils.isNotEmpty(list[i].subTab)) {
                bundle.putString("tdCodeName", statTitle)
                bundle.putString("tab_name", statTitle+"_"+list[i].name)
                bundle.putString("code",list[i].code)
                // The subTab list is cast to ArrayList so it can be stored with
                // putParcelableArrayList.
                bundle.putParcelableArrayList("jump_tab_commoninsicator", list[i].subTab as java.util.ArrayList<BmIndicatorChildEntity>)
                this.fragments.add(AppCommonInsicatorTwoFragment.newInstance(bundle))
            } else {
                // The bottom line becomes visible as soon as any tab without sub-tabs is built.
                baseBinding?.bottomLine?.visibility = View.VISIBLE
                if (pageCode == "kaifu"){
                    bundle.putString("jump_common_list_keyword", list[i].targetId)
                    bundle.putString("jump_common_ohter_list_http", "kaifu")
                }else if (pageCode == "share"){
                    bundle.putInt("manage_dataid", list[i].dataId)
                    bundle.putString("jump_common_list_filter", list[i].filter)
                    bundle.putString("jump_common_ohter_list_http", "shareapp")
                } else {
                    bundle.putInt("manage_dataid", list[i].dataId)
                    bundle.putString("jump_common_list_filter", list[i].filter)
                }
                bundle.putString("tdCodeName", statTitle)
                bundle.putString("tab_name", statTitle+"_"+list[i].name)
                // The code always comes from the first template, whatever the tab.
                entity?.let { bundle.putString("code", it.templates?.get(0)?.code) }
                // Only plain tabs can match; e.g. selectSelling "B" with tabs [A, B, C] gives
                // selectedindex 1, and without a match it stays 0.
                if (!TextUtils.isEmpty(selectSelling) && selectSelling.equals(list[i].name)) {
                    selectedindex = i
                }
                this.fragments.add(AppCommonListFragment.newInstance(bundle))
            }
        }
    }

    /**
     * Non-empty templates build the pages; otherwise it picks a state view: empty when the network
     * is up and templates is an empty list, error when the network is up and the entity or its
     * templates is null, and no-network when the network is down.
     */
    private fun applyEntity(entity: BmIndicatorEntity?) {
        if (loadService == null) {
            return
        }
        if (entity != null && !ObjectUtils.isEmpty(entity.templates)) {
            loadService?.showSuccess()
            statTitle = title
            baseBinding?.magicIndicator?.visibility = View.VISIBLE
            //只有一个大的一级tab的子集tab
            if (entity.templates?.get(0)?.data != null &&
                    entity.templates?.get(0)?.data?.size == 1) {
                val tabList = entity.templates?.get(0)?.data?.get(0)?.subTab
                buildFragments(tabList, entity)
                pagerAdapter?.setFragments(fragments)
                // 适配器将会更新
                navigatorAdapter?.setTabsAndRefresh(tabList)
                baseBinding?.fragmentPager?.currentItem = selectedindex
            } else {
                // 有多个大的一级tab的子集tab
                val itemTabs = entity.templates?.get(0)?.data
                if (ObjectUtils.isNotEmpty(itemTabs)) {
                    buildFragments(itemTabs, entity)
                    pagerAdapter?.setFragments(fragments)
                    // 适配器将会更新
                    navigatorAdapter?.setTabsAndRefresh(itemTabs)
                    baseBinding?.fragmentPager?.currentItem = selectedindex
                }
            }
        } else if (NetworkUtils.isNetworkAvailable()) {
            //有网
            if (entity?.templates != null && entity.templates?.size == 0) {
                loadService?.showCallback(EmptyCallback::class.java)
            } else {
                loadService?.showCallback(ErrorCallback::class.java)
            }
        } else {
            //无网
            loadService?.showCallback(NoNetworkCallback::class.java)
        }
    }

    /**
     * Fragment-scoped view model, created on first access through the viewModels delegate.
     */
    val viewModel: AppCommonIndicatorVM
        get() = viewModelLazy.value


    /**
     * lazy 加载上面的数据
     */
    fun loadIndicatorData() {
        // Does nothing until initView has created pagerAdapter.
        if (pagerAdapter != null) {
            if (!dataRequested) {
                dataRequested = true
                pageCode?.let {
                    viewModel.getTabIndicatorList(it).observe(this) { entity: BmIndicatorEntity? ->
                        loadService?.showCallback(LoadingCallback::class.java)
                        applyEntity(entity)
                    }
                }
            }
        }
    }

    /**
     * Picks one of the six hints; the bound 6 matches the size of hintStrings.
     */
    private fun randomHint(): String = hintStrings[Random().nextInt(6)]

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {

        /**
         * Stores the bundle as arguments; initView reads pageCode, title and selectSelling from
         * it.
         */
        fun newInstance(intentArgs: Bundle?): AppCommonIndicatorFragment =
            AppCommonIndicatorFragment().apply { arguments = intentArgs }
    }
}
