/*
 * Builds the account-trading screen: a two-page pager (transaction list and a web page) with a tab
 * indicator, a horizontal official-selection list, an anniversary banner area and a
 * transaction-record badge. lazyInit sets the status bar spacer, then initView creates the pages
 * and indicator, applies the cached activity config and starts requests through refresh and
 * loadData. The observe LiveData callbacks and the EventBus subscribers update the views when
 * results and events arrive. The companion keeps the current app bar and refresh layout so static
 * helpers can toggle them, and the showReturnPopup flag orders the price-drop dialog before the
 * return popup.
 */
package com.torvenix.accounttransaction.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.torvenix.accounttransaction.bean.TradingRedDotBean
import com.torvenix.accounttransaction.ui.rvadapter.OfficialSelectionAdapter
import com.torvenix.accounttransaction.viewModel.BmTransactionViewModel
import com.torvenix.accounttransaction.viewModel.TradingRedDotViewModel
import com.torvenix.accounttransaction.viewModel.TransactionMessageViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.FragmentTransactionBinding
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.JokeClickListener
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import app.common2.GsonUtils
import com.torvenix.pellanix.basecommons.utils.doubleToPx
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setBadgeCount
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.common.ActivityLauncher
import app.common.DimenUtils
import app.common.EventTracker
import app.common.ImageLoader
import app.common.ImageLoader2
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.common2.StatusBarUtils
import app.dialog2.DialogFactory
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.accounttransaction.dialog.PriceDropReminderDialog
import app.util3.NetworkUtils
import app.util3.PreferenceEditor
import app.util3.TextFormatter
import app.util3.SystemUserCache
import event.TreasureBus
import com.torvenix.pellanix.sandbox.BR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * Views are built lazily in lazyInit rather than when the view is created, so baseBinding-based
 * work in other methods assumes lazyInit has run.
 */
class BmTransactionFragment : LazyVmFragment<FragmentTransactionBinding>() {

    /**
     * Static references to the attached fragment's app bar and refresh layout. They are set in
     * initView and nulled in onDestroyView, so the static helpers do nothing while no view exists.
     */
    companion object {
        private var appBarLayout: AppBarLayout? = null
        var refreshLayout: SmartRefreshLayout? = null
        /**
         * Page indexes into fragments: 0 is the transaction list and 1 is the web page.
         */
        const val TAB_INDEX_TRANSACTION = 0
        const val TAB_INDEX_ACTIVITY = 2
        const val TAB_INDEX_TREASURE = 1
        /**
         * Preference key holding a JSON map. initView parses it and applies it before any network
         * config arrives.
         */
        const val BM_ACTIVITY_CONFIG_KEY = "bm_activity_config"
        const val BM_ANNIVERSARY_CONFIG_KEY = "bm_anniversary_config"

        @JvmStatic
        fun setRefreshEnabled(enabled: Boolean) {
            // Forwards the flag to the shared refresh layout, and does nothing when no view is
            // attached.
            refreshLayout?.Q(enabled)
        }

        @JvmStatic
        fun setAppBarScrollEnabled(isScrollEnable: Boolean) {
            // Edits the scroll flags of the app bar's first child. NO_SCROLL pins the header.
            // SCROLL with EXIT_UNTIL_COLLAPSED lets it scroll away down to its minimum height.
            appBarLayout?.let {
                val child = it.getChildAt(0)
                val lp = child.layoutParams as AppBarLayout.LayoutParams
                if (!isScrollEnable) {
                    lp.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                } else {
                    lp.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                }
                // Reassigning the params is needed for the changed flags to be applied.
                child.layoutParams = lp
            }
        }
    }



    private var commonNavigator: CommonNavigator? = null
    private var adapter: OfficialSelectionAdapter? = null
    /**
     * Set when applyConfig hands a new URL to the web page.
     */
    private var pendingReload = false
    /**
     * The first successful loadData does the full setup and registers the price-drop observer.
     * Later calls only re-request, which keeps the observer from being added twice.
     */
    private var networkDataLoaded = false
    /**
     * Latest sticky red-dot event, kept so loadData's observer can clear its price flag after the
     * price-drop dialog.
     */
    private var redDotBean: TradingRedDotBean? = null
    /**
     * Cleared while a price-drop dialog is pending and after the return popup has shown. The
     * dialog's second callback sets it back to true.
     */
    private var showReturnPopup = true //是否可以显示回流的弹窗

    /**
     * Filled in initView with the list fragment at index 0 and a WebViewFragment at index 1.
     * applyConfig reads index 1 directly.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity.
     * messageViewModel below is per fragment.
     */
    val bmViewModel: BmTransactionViewModel by activityViewModels()
    private val redDotViewModel: TradingRedDotViewModel by activityViewModels()
    private val messageViewModel: TransactionMessageViewModel by viewModels()


    /**
     * Tab titles in the same order as fragments. Its size is the indicator's tab count.
     */
    val titleResIds = intArrayOf(R.string.small_account_transaction, R.string.small_account_treasure_str)

    /**
     * titleResIds对应项存放tab对象
     */
    val titleViews = ArrayList<SimplePagerTitleView>(2)

    /**
     * Binds the activity-scoped view model to the layout's viewModel variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_transaction, bmViewModel).apply {
            addBindingParam(BR.viewModel, bmViewModel)
        }
    }

    override fun getLayoutId(): Int? = R.layout.fragment_transaction

    override fun lazyInit() {
        // initView runs before register, so sticky events delivered during registration find the
        // badge views and pager already set up.
        setStatusBar()
        initView()
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun menuShow(treasureBus: TreasureBus?) {
        baseBinding?.transactionIndexContent?.let {
            if (fragments.size > 1) {
                it.currentItem = 1
            }
        }
    }


    override fun observe() {
        // A null list is ignored. An empty list hides the section. Otherwise the adapter gets a
        // mutable copy and the section is shown.
        bmViewModel.officialSelectionLiveData.observe(this, Observer { official ->
            official?.let {
                if (it.isNotEmpty()) {
                    baseBinding?.llOfficialSelection?.visibility = View.VISIBLE
                    adapter?.setNewInstance(it.toMutableList())
                } else {
                    baseBinding?.llOfficialSelection?.visibility = View.GONE
                }
            }
        })
        bmViewModel.initParametersLiveData.observe(this, Observer {
            // Hidden only when parameters arrived and accountRecycle is 0. A null result or any
            // other value shows the layout.
            baseBinding?.recoveryLayout?.visibility = if (it != null && it.switchVo?.accountRecycle == 0) View.GONE else View.VISIBLE
        })
        bmViewModel.treasureConfigLiveData.observe(this, Observer {
            applyConfig(it)
            baseBinding?.transactionIndexContent?.let { pager ->
                if (pager.currentItem == 1) {
                    // Only on page 1: the refresh layout is enabled when a config exists and
                    // disabled when it is null.
                    setRefreshEnabled(it != null)
                }
            }
        })
        bmViewModel.anniversaryConfigLiveData.observe(this, Observer {
            it?.let {
                // An empty banner URL hides the block. Otherwise the height string is parsed with
                // a fallback of 0f and converted from dp, so "120" sizes the banner row to 120 dp.
                if (TextUtils.isEmpty(it["activity_banner_url"])) {
                    baseBinding?.rlAnniversaryActivity?.visibility = View.GONE
                } else {
                    val bannerHeight = TextFormatter.parseFloatOrDefault(it["activity_banner_height"], 0f)
                    baseBinding?.rlAnniversaryActivity?.visibility = View.VISIBLE
                    context?.let { context ->
                        baseBinding?.linearAdv?.layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            DimenUtils.dpToPx(context, bannerHeight)
                        )
                    }
                    ImageLoader2.loadImageRounded(context, it["activity_banner_url"], baseBinding?.ivActionOne, 20)
                }
                // The second banner is independent of the first and is hidden when its URL is
                // empty.
                if (!TextUtils.isEmpty(it["activity_banner_url_2"])) {
                    ImageLoader2.loadImageRounded(context, it["activity_banner_url_2"], baseBinding?.ivActionTwo, 20)
                    baseBinding?.ivActionTwo?.visibility = View.VISIBLE
                } else {
                    baseBinding?.ivActionTwo?.visibility = View.GONE
                }

                // Text is set and shown only when non-empty. This block never hides it.
                if (!TextUtils.isEmpty(it["activity_buy_page_content"])) {
                    baseBinding?.tvAnniversaryTransBean?.text = it["activity_buy_page_content"]
                    baseBinding?.tvAnniversaryTransBean?.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in lazyInit and drops the stored "game_name" preference.
        EventBus.getDefault().unregister(this)
        PreferenceEditor.getInstance(BaseApplication.getInstance()).remove("game_name")
    }

    override fun onDestroyView() {
        // Clears the static view references before the views go away.
        appBarLayout = null
        refreshLayout = null
        super.onDestroyView()
    }

    /**
     * 刷新，重新加载数据
     */
    private fun refresh() {
        // Red-dot and price-drop requests run only while page 0 is showing. The treasure check and
        // official list are requested on either page.
        baseBinding?.transactionIndexContent?.let {
            if (it.currentItem == 0) {
                redDotViewModel.getTradingRedDot()
                messageViewModel.getPriceDropInfo()
            }
        }

        bmViewModel.isShowTreasure()
        bmViewModel.getOfficialSelectionList(PublicParamsUtils.getPublicParams(BaseApplication.getInstance()))
    }

    /**
     * Load network data on demand.
     * Later calls only reload the red dot and price drop data.
     */
    fun loadData() {
        // Skips the call when the fragment is detached, because getString and observe below need a
        // context and lifecycle.
        if (context == null || !isAdded) {
            return
        }

        // Parameters are re-requested on every call, including repeat calls.
        bmViewModel.initParameters()

        if (networkDataLoaded) {
            redDotViewModel.getTradingRedDot()
            messageViewModel.getPriceDropInfo()
            return
        }

        // Passes -1 when there is no binding yet.
        bmViewModel.setCurrentPage(baseBinding?.transactionIndexContent?.currentItem ?: -1)

        // Without a network a toast is shown, but the requests still proceed.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(BaseApplication.getInstance(), getString(R.string.network_err))
        }

        // Marked before the observer is added, so any later call takes the short path above.
        networkDataLoaded = true

        // A non-null result with totalCheaper above 0 and a goods list opens the price-drop
        // dialog, marks those goods read by id and clears the saved price red dot. Otherwise it
        // goes straight to the return popup. Setting showReturnPopup false after the dialog makes
        // the popup wait until the dialog's second callback re-enables and retries it.
        messageViewModel.priceDropInfo.observe(this, Observer { res ->
            context?.let {
                val goods = res?.listCheaperVos
                if (res != null && res.totalCheaper > 0 && goods != null) {
                    PriceDropReminderDialog(it, {}, {
                        showReturnPopup = true
                        showReturnPopup()
                    }).setGoods(goods, res.totalCheaper)
                    showReturnPopup = false
                    messageViewModel.buyerReadExpectMsg(goods.map { good -> good.id })
                    redDotBean?.cancelPriceRed()
                } else {
                    showReturnPopup()
                }
            }
        })
    }

    /**
     * The activity tab is enabled only when "switch" equals "on" and "title" is non-empty. Any
     * other map, or null, falls through to lock the pager on page 0 and hide the indicator.
     * Expects initView to have filled fragments.
     */
    private fun applyConfig(it: Map<String, String>?) {
        if (it != null && it["switch"] != null && it["switch"] == "on") {
            if (!TextUtils.isEmpty(it["title"])) {
                // The last URL applied, kept across launches so an unchanged URL is not reloaded.
                val url = SharedPrefsHelper.getString("bm_transaction_h5_new_activity_url", "") //get stored web url
                val newUrl = it["url"] ?: "" //get new remote url
                (fragments[1] as? WebViewFragment)?.apply {
                    currentUrl = newUrl
                }
                baseBinding?.transactionIndexIndicator?.visibility = View.VISIBLE
                baseBinding?.transactionIndexContent?.setCanScrollHorizontal(true)
                // Example: stored "a" and remote "b" loads "b" and clears the tab views so the
                // navigator rebuilds them. A second call with "b" only updates the title.
                if (newUrl != url) {
                    (fragments[1] as? WebViewFragment)?.loadNewUrl(newUrl)
                    pendingReload = true
                    titleViews.clear()
                    commonNavigator?.adapter?.notifyDataSetChanged()
                }
                // Guarded because titleViews may be empty right after it is cleared above.
                if (titleViews.size > 1) {
                    titleViews[1].text = it["title"] ?: ""
                }
                // Saved on every enabled call, so the next comparison uses this URL.
                SharedPrefsHelper.putCommonString("bm_transaction_h5_new_activity_url", newUrl)
                return
            }
        }

        baseBinding?.transactionIndexContent?.currentItem = 0
        baseBinding?.transactionIndexIndicator?.visibility = View.GONE
        baseBinding?.transactionIndexContent?.setCanScrollHorizontal(false)
    }


    /* Shows the return popup configured under account_transaction_return_bmd */
    fun showReturnPopup() {
        // Each check returns early: the flag is off, the cached user already has a dialog pending,
        // the stored config is empty, it lacks popup_content, or the activity is destroyed.
        if (!showReturnPopup) {
            return
        }
        if (SystemUserCache.getCache()?.showDialog == true) {
            return
        }
        if (TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("account_transaction_return_bmd"))) {
            return
        }
        val configStr = SharedPrefsHelper.getStringOrEmpty("account_transaction_return_bmd")
        val configMap = GsonUtils.fromJson<Map<String, String>>(configStr)
        if (configMap == null || TextUtils.isEmpty(configMap["popup_content"]) || ImageLoader.isDestroyed(activity)) {
            return
        }
        activity?.let {
            DialogFactory.createConfirmDialog(it, getString(R.string.warm_prompt), configMap["popup_content"], "我已知晓，前往购买", object : JokeClickListener() {
                override fun handleOnClick(v: View?) {
                }
            }).show()
            // After showing once, the popup stays off until the price-drop dialog's second
            // callback sets the flag again.
            showReturnPopup = false
        }
    }

    /**
     * Sticky, so a login that finished before registration is still delivered. It re-checks the
     * treasure tab and the red dot.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete?) {
        val v = bmViewModel.showTreasureLiveData
        bmViewModel.refreshShowTreasure()
        redDotViewModel.getTradingRedDot()
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onTransactionRedPoint(event: TradingRedDotBean) {
        // Example: showTranTab true with all = 3 shows a badge of 3 and hides the dot. With all =
        // 0 the dot shows and the count hides. When showTranTab is false the dot hides and the
        // badge shows all.
        redDotBean = event

        if (!event.showTranTab) {
            baseBinding?.tranRecordRedPoint?.visibility = View.GONE
            baseBinding?.tvTranRecordUnreadCount?.let { it.setBadgeCount(redDotBean?.all ?: 0) }
            return
        }

        if (event.all > 0) {
            baseBinding?.tvTranRecordUnreadCount?.let { it.setBadgeCount(redDotBean?.all ?: 0) }
            baseBinding?.tranRecordRedPoint?.visibility = View.GONE
        } else {
            baseBinding?.tranRecordRedPoint?.visibility = View.VISIBLE
            baseBinding?.tvTranRecordUnreadCount?.visibility = View.GONE
        }
    }

    private fun initView() {
        // Published for the companion helpers before any config can toggle them.
        appBarLayout = baseBinding?.appBarLayout
        refreshLayout = baseBinding?.refreshLayout
        baseBinding?.apply {
            fragments.add(SmallAccountTransactionListFragment())
            fragments.add(WebViewFragment())

            appBarLayout.setEnabled(false)

            refreshLayout.v(false)
            refreshLayout.J(false)
            // The lambda stores the current page on the view model before reloading, so the view
            // model knows which page asked.
            refreshLayout.i {
                viewModel?.setCurrentPage(transactionIndexContent.currentItem)
                refresh()
            }

            // accountRecycle 0 in the cached user hides recovery. No cache, or any other value,
            // shows it.
            SystemUserCache.getCache()?.run {
                recoveryLayout.visibility = if (this.accountRecycle == 0) View.GONE else View.VISIBLE
            } ?: kotlin.run {
                recoveryLayout.visibility = View.VISIBLE
            }

            transactionIndexIndicator.visibility = View.VISIBLE
        }

        /*
              精选
       */
        baseBinding?.officialSelectionRv?.apply {
            // The adapter starts empty and is filled by the officialSelectionLiveData observer.
            val data = ArrayList<AtHomeBean>()
            this@BmTransactionFragment.adapter = OfficialSelectionAdapter(data)
            layoutManager = LinearLayoutManager(baseActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            setHasFixedSize(true)
            this@apply.adapter = this@BmTransactionFragment.adapter
        }

        baseBinding?.tvMore?.setOnClickListener {
            EventTracker.trackEvent(context, "官方精选_查看更多")
            ActivityLauncher.startActivityWithBundle(Bundle(), "com.torvenix.accounttransaction.ui.activity.OfficialSelectionActivity", context)
        }

        baseBinding?.let { binding ->
            binding.ibBack?.setThrottledClickListener { activity?.finish() }
            // The pager gets its pages before setupIndicator binds the indicator to it.
            binding.transactionIndexContent.setupFragmentPager(childFragmentManager, fragments)
        }

        setupIndicator()
        // A cached config is applied first, so the tabs reflect the last known state before the
        // network answers.
        val oldConfigStr = SharedPrefsHelper.getStringOrEmpty(BM_ACTIVITY_CONFIG_KEY)
        if (oldConfigStr.isNotEmpty()) {
            val oldConfigMap = GsonUtils.fromJson<Map<String, String>>(oldConfigStr)
            applyConfig(oldConfigMap)
        }

        // refresh starts the list and config requests, and loadData the parameters and price-drop
        // flow.
        refresh()
        loadData()
    }

    private fun setupIndicator() {
        // Cleared because getTitleView appends each tab as the navigator builds it, and index 1
        // must refer to the second tab.
        titleViews.clear()
        commonNavigator = CommonNavigator(activity)
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleResIds.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(1.6f))
                indicator.roundRadius = 10f
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = intToPx(20).toFloat()
                indicator.lineHeight = intToPx(3).toFloat()
                indicator.setColors(context?.let { ContextCompat.getColor(it, R.color.main_color) })

                return indicator
            }

            // Each tab wraps a color-transition title in a badge container. A click selects the
            // matching page.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val titleView = ColorTransitionPagerTitleView(context)
                badgePagerTitleView.innerPagerTitleView = titleView
                titleView.setText(titleResIds[index])
                titleViews.add(titleView)

                context?.apply {
                    titleView.normalColor = ContextCompat.getColor(this, R.color.color_909090)
                    titleView.selectedColor = ContextCompat.getColor(this, R.color.black_000000)
                }
                titleView.setOnClickListener {
                    baseBinding?.transactionIndexContent?.currentItem = index
                }
                // Only the second tab gets a 38x20 "new" badge, offset 1 right and 5 up from its
                // text corner. The badge is removed automatically once the tab is selected.
                if (index == 1) {
                    val badgeView = View(context)
                    badgeView.setBackgroundResource(R.drawable.ic_transaction_new)
                    badgePagerTitleView.badgeView = badgeView
                    badgeView.layoutParams = FrameLayout.LayoutParams(intToPx(38), intToPx(20))
                    badgePagerTitleView.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_RIGHT, doubleToPx(-1.0)))
                    badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, doubleToPx(-5.0)))
                    badgePagerTitleView.isAutoCancelBadge = true
                }

                return badgePagerTitleView
            }
        }

        // Adjust mode spreads the two tabs across the indicator's width.
        commonNavigator?.isAdjustMode = true
        baseBinding?.transactionIndexIndicator?.navigator = commonNavigator
        baseBinding?.transactionIndexContent?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only selecting page 0 is tracked.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    context?.let { EventTracker.trackPageEvent(it, "交易页", "小号交易") }
                }
            }
        })
        // Links indicator and pager so swipes move the indicator and the indicator follows the
        // page.
        ViewPagerHelper.bind(baseBinding?.transactionIndexIndicator, baseBinding?.transactionIndexContent)
    }

    fun createStatusBarLayoutParams(): LinearLayout.LayoutParams {
        // Full-width params whose height is the status bar height, used for the spacer view.
        return LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(activity))
    }

    fun setStatusBar() {
        // Gives the spacer a white background and the status bar height, so content starts below
        // the system bar.
        context?.apply {
            baseBinding?.statusBarFix?.let {
                it.setBackgroundColor(ContextCompat.getColor(this@apply, R.color.color_FFFFFF))
                it.layoutParams = createStatusBarLayoutParams()
            }
        }
    }
}
