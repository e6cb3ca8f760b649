/*
 * Runs the app center's home tab page: a header with search, download, sign-in and message buttons
 * above a MagicIndicator tab strip bound to a ViewPager of child pages. onCreate picks the tab
 * titles from two AppConstants switches, lazyInit builds child pages in the same order, and
 * initView then wires the indicator, the buttons, the download icons and the search-hint request.
 * Page selection sends analytics, posts a HomeScollEvent and switches the header between a white
 * theme and the activity theme color. EventBus subscribers refresh the download icons and the sign
 * button. onResume rebuilds the pending-install label and the update banner from AppInfoCache, and
 * shares pendingUpdateIcons with the banner's click handler.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.igexin.sdk.PushManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.appcenter.databinding.FragmentBmHomeTabBinding
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.BmHomeTabPagerAdapter
import com.torvenix.pellanix.appcenter.ui.fragment.GameRankFragment
import com.torvenix.pellanix.appcenter.vm.search.BmSearchVM
import com.torvenix.pellanix.basecommons.eventbus.app.SignSuccessEvent
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.weight.custommagicIndicator.BmSimplePagerTitleView
import tabview.ScaleTabTextView
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.pellanix.mvp.ui.fragment.BmWebViewFragment
import com.torvenix.downframework.callback.JudgePageInTop
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.ImageLoader
import app.common.ImageLoader2
import app.common.MmkvStore
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.event.DownloadEvent
import app.info.AppDeleteEvent
import app.install.DownloadFileUtils
import app.install.DownloadStateHelper
import app.model.StateHolder
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util3.SettingsPrefs
import app.util3.SystemUserCache
import app.common2.StatusBarUtils
import app.cache.AppInfoCache
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Random

/**
 * Lifecycle order: onCreate fills mTitleList, lazyInit fills fragments and then calls initView,
 * and observe registers the hot-word observer.
 */
class BmHomeTabFragment : BaseObserverLazyFragment<FragmentBmHomeTabBinding>() {
    interface OnTabSelectedListener {
        fun onTabSelected(index: Int)

    }

    /**
     * Assigned in onCreate and read by the navigator adapter, the pager adapter and
     * onPageSelected, so reading it earlier throws UninitializedPropertyAccessException. Title i
     * belongs to fragments[i]. With both switches on there are five titles and five pages, and the
     * last title is the empty string that onPageSelected reports with its fallback labels.
     */
    private lateinit var mTitleList: List<String>
    /**
     * Kept after initMagicIndicator so updateIndicatorColors can reach the created title views and
     * indicator later.
     */
    private var navigator: CommonNavigator? = null
    /**
     * Filled only by initFragments. Callers check for an empty list first so that pages are not
     * added twice.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * Nothing in this class resets this to false. Once it is set by a click or by a resume with no
     * ready apps, onResume keeps tvToInstalled hidden for the rest of this instance's life.
     */
    private var downloadBadgeDismissed = false
    /**
     * Set only by updateSign. It decides whether the sign button opens the welfare page or the
     * check-in screen.
     */
    private var signedIn = false
    /**
     * Last selected page index. The scroll-idle callback reads it to decide which banner to
     * restart.
     */
    private var currentPage = 0
    /**
     * Maps an app id string to its icon URL. It is cleared and refilled by
     * countReadyToInstallApps. Insertion order decides which unread entry onResume shows first,
     * and the keys become the appIds extra.
     */
    private val pendingUpdateIcons = LinkedHashMap<String, String>()

    /**
     * Hands the download icon, its red point and the update banner to DownloadStateHelper. It is
     * called from initView, handleExcption and both download-related event subscribers.
     */
    private fun startIconAnimations() {
        DownloadStateHelper.refreshDownloadViews(
            downloadView = baseBinding?.ivHomeDownload,
            redPointView = baseBinding?.ivDownloadRedPoint,
            lRedPacketsCover = baseBinding?.rlGameUpdate,
        )
    }

    /**
     * Requires mTitleList to be set. ViewPagerHelper.bind forwards the pager's scroll and
     * selection callbacks to the indicator so the line follows the pages.
     */
    private fun initMagicIndicator() {
        navigator = CommonNavigator(activity)
        navigator?.adapter = object : CommonNavigatorAdapter() {

            // The count comes from the titles, not from fragments. The two lists agree only while
            // the switches read in onCreate have not changed before initFragments.
            override fun getCount(): Int = mTitleList.size

            // MODE_EXACTLY draws a fixed 16dp line whatever the title width. The accelerate and
            // decelerate interpolators make the line's leading and trailing edges move at
            // different speeds during a swipe.
            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    setStartInterpolator(AccelerateInterpolator())
                    setEndInterpolator(DecelerateInterpolator(1.6f))
                    roundRadius = 10f
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.color_323232))
                }

            // Each title is wrapped in a BadgePagerTitleView so the last one can carry an image
            // badge. Normal and selected colors are the same, so color alone does not mark the
            // selected tab.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                BadgePagerTitleView(context).apply {
                    val bmTabTextView = ScaleTabTextView(context)
                    bmTabTextView.text = mTitleList[index]
                    bmTabTextView.gravity = Gravity.TOP
                    bmTabTextView.textSize = 19f
                    bmTabTextView.setPadding(UIUtil.dip2px(context, 5.0), 0, UIUtil.dip2px(context, 5.0), 0)
                    bmTabTextView.setNormalColor(Color.parseColor("#323232"))
                    bmTabTextView.setSelectedColor(Color.parseColor("#323232"))
                    innerPagerTitleView = bmTabTextView
                    // Selecting through the ViewPager sends the click through the same
                    // onPageSelected path as a swipe.
                    setOnClickListener { selectPage(index) }
                    // 最后一个tab加图片角标
                    if(AppConstants.activityTabSwitch == "on") {
                        // Only the last index gets the badge. When the activity switch is on, that
                        // index is the empty-title activity tab.
                        if (index == mTitleList.size - 1) {
                            // The view is inflated with a null parent, so its layout params are
                            // set by hand below. The cast requires the root of task_layout to be
                            // an AppCompatImageView, otherwise it throws ClassCastException.
                            val inflate = layoutInflater.inflate(R.layout.task_layout, null) as AppCompatImageView
                            val params = ViewGroup.LayoutParams(
                                UIUtil.dip2px(context, 80.0),
                                UIUtil.dip2px(context, 40.0)
                            )
                            inflate.layoutParams = params
                            ImageLoader.loadImage(context, AppConstants.activityTabIconUrl, inflate)
                            badgeView = inflate

                            // The badge is shifted 10dp left of the content's right edge and, on
                            // the next rule, 13dp above the content's top edge.
                            xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -10.0))

                            yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -13.0))

                            // Keeps the badge visible after its tab is selected.
                            isAutoCancelBadge = false

                        }

                    }

                }

        }
        baseBinding?.magicIndicatorHome?.navigator = navigator
        ViewPagerHelper.bind(baseBinding?.magicIndicatorHome, baseBinding?.vpHome)
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        // Sends the current hint text, which observe may have set to a random hot word, as the
        // "word" extra.
        baseBinding?.ivHomeSearch?.setThrottledClickListener {
            startActivity(
                Intent(
                    context,
                    BmSearchActivity::class.java
                ).putExtra("word", baseBinding?.ivHomeSearch?.text)
            )
        }
        // All three download entry points set downloadBadgeDismissed and hide the pending-install
        // label before opening the download manager.
        baseBinding?.ivHomeDownload?.setThrottledClickListener {
            downloadBadgeDismissed = true
            baseBinding?.tvToInstalled?.visibility = View.GONE
            startActivity(
                Intent(
                    activity,
                    DownloadManagerActivity::class.java
                )
            )
        }
        // Passes the pending update keys comma-joined; keys "12" and "34" become "12,34".
        baseBinding?.rlGameUpdate?.setThrottledClickListener {
            downloadBadgeDismissed = true
            baseBinding?.tvToInstalled?.visibility = View.GONE
            startActivity(
                Intent(
                    activity,
                    DownloadManagerActivity::class.java
                ).putExtra("appIds", pendingUpdateIcons.keys.joinToString(","))
            )
        }
        baseBinding?.tvToInstalled?.setThrottledClickListener {
            downloadBadgeDismissed = true
            baseBinding?.tvToInstalled?.visibility = View.GONE
            startActivity(
                Intent(
                    activity,
                    DownloadManagerActivity::class.java
                )
            )
        }
        // signedIn starts false, so until a SignSuccessEvent with isFlag true arrives, a tap
        // always opens the check-in screen with autoCheckIn set. The welfare URL is used only when
        // signed in, the welfare switch is "on" and the URL is non-empty.
        baseBinding?.ivHomeSign?.setThrottledClickListener {

            if(signedIn && AppConstants.welfareSwitch == "on" && !TextUtils.isEmpty(AppConstants.welfareJumpUrl)) {

                EventTracker.sendEvent(activity, "首页_福利")
                PageJumpUtil.openPage(context, AppConstants.welfareJumpUrl, null)

            }else{

                EventTracker.sendEvent(activity, "首页_签到")
                val bundle = Bundle()
                //签到
                bundle.putBoolean("autoCheckIn", true)
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.pellanix.welfarecenter.ui.activity.EarnBeansCenterActivity",
                    context
                )
            }



        }
        // The message center activity is launched by its class-name string through
        // ActivityLauncher.
        baseBinding?.ivHomeMessage?.setThrottledClickListener {
            ActivityLauncher.startActivity2("com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity",context)
        }
    }

    /**
     * The order in which pages are added must match the title order chosen in onCreate. With both
     * switches off the pages are recommend, new tour and rank, matching the three titles. The
     * boutique fragment is always constructed, even when it is not added, because the scroll
     * listener below calls it directly.
     */
    private fun initFragments() {
        Log.i("Better.Tan", "boutiqueModTabSwitch3 = ${AppConstants.enabledFlag} && ${AppConstants.activityTabSwitch}")
        val homeRecommendFragment = HomeRecommendFragment()
        fragments.add(homeRecommendFragment)
        val homeBoutiqueFragment = HomeBoutiqueFragment()
        if (AppConstants.enabledFlag) {
            fragments.add(homeBoutiqueFragment)
        }
        val homeNewTourFragment = HomeNewTourFragment()
        fragments.add(homeNewTourFragment)
        val gameRankFragment = GameRankFragment()
        fragments.add(gameRankFragment)
        if (AppConstants.activityTabSwitch == "on") {
            val bmWebViewFragment = BmWebViewFragment()
            bmWebViewFragment.loadNewUrl(AppConstants.JUMP_URL_ACTIVITY)
            fragments.add(bmWebViewFragment)
        }
        val adapter = BmHomeTabPagerAdapter(childFragmentManager, fragments, mTitleList)
        // A limit of 5 keeps up to five pages on each side alive, which covers every page in a
        // list of at most five.
        baseBinding?.vpHome?.offscreenPageLimit = 5
        baseBinding?.vpHome?.adapter = adapter
        baseBinding?.vpHome?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // Dragging stops both banners whichever page is showing.
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        homeRecommendFragment.stopBanner()
                        homeBoutiqueFragment.stopBanner()
                    }
                    // Only indices 0 and 1 restart a banner, using currentPage as set by the last
                    // onPageSelected.
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // 主页首页索引
                        if (currentPage == 0) {
                            homeRecommendFragment.startBanner()
                        }
                        else if (currentPage == 1) {
                            homeBoutiqueFragment.startBanner()
                        }
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Position indexes fragments directly, so the pager must never report a position
            // beyond the fragment list. A JudgePageInTop page posts HomeScollEvent(2) when
            // isSpeedEnabled returns true and HomeScollEvent(1) otherwise. Any other page posts
            // nothing.
            override fun onPageSelected(position: Int) {
                activity?.let {
                    if (position < this@BmHomeTabFragment.mTitleList.size) {
                        EventTracker.sendEventWithValue(
                            it,
                            "首页_tab切换",
                            if (TextUtils.isEmpty(this@BmHomeTabFragment.mTitleList[position])) "活动点击" else this@BmHomeTabFragment.mTitleList[
                                position
                            ]
                        )
                        EventTracker.sendEvent(
                            it, if (TextUtils.isEmpty(this@BmHomeTabFragment.mTitleList[position]))
                                "首页_tab活动点击" else this@BmHomeTabFragment.mTitleList[position]
                        )
                    }
                    val currentFragment = this@BmHomeTabFragment.fragments[position]
                    if (currentFragment is JudgePageInTop) {
                        if (currentFragment.isSpeedEnabled()) {
                            EventBus.getDefault().post(HomeScollEvent(2))
                        } else {
                            EventBus.getDefault().post(HomeScollEvent(1))
                        }
                    }
                    this@BmHomeTabFragment.currentPage = position
                    // 最后一个tab时更换顶部配色
                    if(AppConstants.activityTabSwitch == "on" && position == this@BmHomeTabFragment.mTitleList.size - 1
                        && !TextUtils.isEmpty(AppConstants.activityThemeColor)) {
                        val color = Color.parseColor(AppConstants.activityThemeColor)
                        this@BmHomeTabFragment.baseBinding?.statusBarFix?.setBackgroundColor(color)
                        this@BmHomeTabFragment.baseBinding?.rlHomeHead?.setBackgroundColor(color)
                        this@BmHomeTabFragment.baseBinding?.llMagicIndicator?.setBackgroundColor(color)
                        this@BmHomeTabFragment.baseBinding?.ivHomeSearch?.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_left_search_white, 0, 0, 0
                        )
                        this@BmHomeTabFragment.baseBinding?.ivHomeSearch?.setTextColor(
                            ContextCompat.getColor(it, R.color.color_FFFFFF)
                        )
                        this@BmHomeTabFragment.baseBinding?.ivHomeSearch?.setBackgroundResource(R.drawable.bm_shape_bg_color_4dffffff_r19)
                        this@BmHomeTabFragment.baseBinding?.ivHomeMessage?.setImageResource(R.drawable.ic_message_white)
                        this@BmHomeTabFragment.baseBinding?.ivHomeDownload?.setImageResource(R.drawable.ic_download_white)
                        // Passing false here matches the dark themed header and white icons set
                        // above.
                        StatusBarUtils.setLightStatusBar(this@BmHomeTabFragment.activity, false)
                    } else {
                        this@BmHomeTabFragment.baseBinding?.statusBarFix?.setBackgroundResource(R.color.color_FFFFFF)
                        this@BmHomeTabFragment.baseBinding?.rlHomeHead?.setBackgroundResource(R.color.color_FFFFFF)
                        this@BmHomeTabFragment.baseBinding?.llMagicIndicator?.setBackgroundResource(R.color.color_FFFFFF)
                        this@BmHomeTabFragment.baseBinding?.ivHomeSearch?.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_left_search, 0, 0, 0
                        )
                        this@BmHomeTabFragment.baseBinding?.ivHomeSearch?.setTextColor(ContextCompat.getColor(it, R.color.color_909090))
                        this@BmHomeTabFragment.baseBinding?.ivHomeSearch?.setBackgroundResource(R.drawable.bm_shape_bg_color_f4f5f9_r19)
                        this@BmHomeTabFragment.baseBinding?.ivHomeMessage?.setImageResource(R.drawable.ic_message_black)
                        this@BmHomeTabFragment.baseBinding?.ivHomeDownload?.setImageResource(R.drawable.ic_download_black)
                        StatusBarUtils.setLightStatusBar(this@BmHomeTabFragment.activity, true)
                    }
                    // tab文字和指示器变色
                    if(AppConstants.activityTabSwitch == "on" && !TextUtils.isEmpty(AppConstants.activityThemeColor)) {
                        this@BmHomeTabFragment.updateIndicatorColors(it,position != this@BmHomeTabFragment.mTitleList.size - 1)
                    }
                }
            }
        })
    }

    /**
     * Gives statusBarFix the status bar's height, so the header below it starts under the system
     * bar.
     */
    private fun setStatusBar() {
        context?.let { context ->
            baseBinding?.statusBarFix?.apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                layoutParams = createIndicatorParams()
            }
        }
    }

    private fun createIndicatorParams() =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            StatusBarUtils.getStatusBarHeight(activity)
        )

    /**
     * Builds the pages if lazyInit has not run yet, so it can be called early. Returns false when
     * the binding is null or the current page is not a JudgePageInTop.
     */
    fun isCurrentPageAtTop(): Boolean {
        baseBinding?.vpHome?.let { vpHome ->
            val currentItem = vpHome.currentItem
            if (fragments.size <= 0) {
                initFragments()
            }
            if (fragments[currentItem] is JudgePageInTop) {
                return (fragments[currentItem] as JudgePageInTop).isSpeedEnabled()
            }
        }
        return false
    }

    fun selectPage(index: Int) {
        baseBinding?.vpHome?.currentItem = index

    }

    /**
     * Only inner views of type BmSimplePagerTitleView are recolored; other inner views are left
     * unchanged. The value -1 is the ARGB int for opaque white.
     */
    fun updateIndicatorColors(context: Context, isBlack: Boolean) {
        val count = navigator?.adapter?.count ?: 0
        for (i in 0 until count) {
            val titleView = navigator?.getPagerTitleView(i)
            if (titleView is BadgePagerTitleView) {
                val innerTitleView = titleView.innerPagerTitleView
                if (innerTitleView is BmSimplePagerTitleView) {
                    if (isBlack) {
                        innerTitleView.selectedColor = ContextCompat.getColor(context, R.color.color_323232)
                        innerTitleView.normalColor = ContextCompat.getColor(context, R.color.color_323232)
                        innerTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
                    } else {
                        innerTitleView.selectedColor = -1
                        innerTitleView.normalColor = -1
                        innerTitleView.setTextColor(-1)
                    }
                }
            }
        }
        val indicator = navigator?.getPagerIndicator()
        if (indicator is LinePagerIndicator) {
            indicator.setColors(
                ContextCompat.getColor(
                    context,
                    if (isBlack) R.color.color_323232 else R.color.color_FFFFFF
                )
            )
        }
    }

    /**
     * A null count hides only the number and posts nothing. A count of 1–99 shows the number, or a
     * red dot when the display setting is off. A count below 1 hides both. Anything above 99 shows
     * "99+", so 150 shows "99+" while the raw 150 still goes to StateHolder and setHwBadgeNum.
     * When context is null, the visible branches skip both the views and setBadgeVisible.
     */
    fun updateMessageBadge(msgNum: Int?) {
        if (msgNum != null) {
            if (msgNum in 1..99) {
                context?.let {
                    if (SettingsPrefs.isMessageDisplayOn(it)) {
                        baseBinding?.ivMessageRedPoint?.visibility = View.GONE
                        baseBinding?.tvMessageUnReadCount?.visibility = View.VISIBLE
                        baseBinding?.tvMessageUnReadCount?.text = msgNum.toString()
                    } else {
                        baseBinding?.ivMessageRedPoint?.visibility = View.VISIBLE
                        baseBinding?.tvMessageUnReadCount?.visibility = View.GONE
                    }
                    SystemUserCache.instance.setBadgeVisible(true)
                }
            }
            else if (msgNum < 1) {
                baseBinding?.ivMessageRedPoint?.visibility = View.GONE
                // INVISIBLE keeps the count's layout space, unlike the GONE used for the red
                // point.
                baseBinding?.tvMessageUnReadCount?.visibility = View.INVISIBLE
                SystemUserCache.instance.setBadgeVisible(false)
            }
            else {
                context?.let {
                    if (SettingsPrefs.isMessageDisplayOn(it)) {
                        baseBinding?.ivMessageRedPoint?.visibility = View.GONE
                        baseBinding?.tvMessageUnReadCount?.visibility = View.VISIBLE
                        baseBinding?.tvMessageUnReadCount?.text = "99+"
                    } else {
                        baseBinding?.ivMessageRedPoint?.visibility = View.VISIBLE
                        baseBinding?.tvMessageUnReadCount?.visibility = View.GONE
                    }
                    SystemUserCache.instance.setBadgeVisible(true)
                }
            }
            EventBus.getDefault().post(StateHolder(true, msgNum))
            PushManager.getInstance().setHwBadgeNum(context, msgNum)
        }
        else {
            baseBinding?.tvMessageUnReadCount?.visibility = View.INVISIBLE
        }
    }

    /**
     * viewModels scopes this to the fragment, so it survives configuration changes together with
     * the fragment.
     */
    private val searchViewModel by viewModels<BmSearchVM>()
    override fun getLayoutId(): Int = R.layout.fragment_bm_home_tab

    /**
     * Refreshes the download icons after the base class has handled the error.
     */
    override fun handleExcption(obj: Any?) {
        super.handleExcption(obj)
        startIconAnimations()
    }
    /**
     * initMagicIndicator needs mTitleList, and the keyword request's result arrives through the
     * observer registered in observe.
     */
    fun initView() {
        setStatusBar()
        initMagicIndicator()
        bindClickListeners()
        startIconAnimations()
        searchViewModel.getKeyWord(PublicParamsUtils.getPublicParams(context))
    }

    /**
     * The size check stops the pages from being added twice when isCurrentPageAtTop has already
     * built them.
     */
    override fun lazyInit() {
        if (fragments.size <= 0) {
            initFragments()
        }
        initView()
    }

    /**
     * These fields live on the class, so their values are shared by every instance and outlive any
     * single fragment.
     */
    companion object {
        var welfareTemplates : List<BmHomeNewTemplates>? = null
        var recommendTemplates :  List<BmHomeNewTemplates>? = null
        var rankTemplates :  List<BmHomeNewTemplates>? = null
        const val DELAY_MS = 500
    }

    /**
     * Picks a uniformly random index in [0, size) as the search hint. A null or empty list leaves
     * the current hint unchanged.
     */
    override fun observe() {

        searchViewModel.getHotWords().observe(this) { res ->
            if (res != null && res.size > 0) {
                var random = Random().nextInt(res.size)
                baseBinding?.ivHomeSearch?.setText(res[random].word)
            }
        }


    }

    /**
     * The title list is assigned before super.onCreate, so the lateinit is set before any
     * base-class lifecycle work runs. The four branches cover the combinations of the two
     * switches. When the activity tab exists it is always last, with an empty title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i("Better.Tan","boutiqueModTabSwitch2 = ${AppConstants.enabledFlag} && ${AppConstants.activityTabSwitch}")
        if(AppConstants.enabledFlag && AppConstants.activityTabSwitch == "on") {
            mTitleList = listOf("推荐", "精品MOD", "新游", "排行榜","")
        } else if(AppConstants.enabledFlag) {
            mTitleList = listOf("推荐", "精品MOD", "新游", "排行榜")
        } else if(AppConstants.activityTabSwitch == "on") {
            mTitleList = listOf("推荐", "新游", "排行榜","")
        } else {
            mTitleList = listOf("推荐", "新游", "排行榜")
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * With the default thread mode the handler runs on the thread that posted the event.
     */
    @Subscribe
    override fun onEvent(event: AppDeleteEvent) {
        startIconAnimations()
    }

    /**
     * The label sits 14dp from the right edge and 38dp below the status bar. A resume with no
     * ready apps also sets downloadBadgeDismissed, so the label stays hidden afterwards even if
     * apps become ready later.
     */
    override fun onResume() {
        super.onResume()
        val readyCount = countReadyToInstallApps()
        if (readyCount > 0 && !downloadBadgeDismissed) {
            val tvParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            tvParams.gravity = Gravity.END
            tvParams.rightMargin = intToPx(14)
            tvParams.topMargin = StatusBarUtils.getStatusBarHeight(activity) + intToPx(38)

            baseBinding?.tvToInstalled?.layoutParams = tvParams

            baseBinding?.tvToInstalled?.text = "待安装$readyCount"
            baseBinding?.tvToInstalled?.visibility = View.VISIBLE
        } else {
            downloadBadgeDismissed = true
            baseBinding?.tvToInstalled?.visibility = View.GONE
        }
        // The read list is the MMKV string split on commas. The first unread entry shows its icon
        // and returns from onResume. For example, with keys "12" and "34" and "12" already read,
        // the loop first hides the banner and then shows the icon for "34". If every entry is
        // read, the banner ends hidden.
        if (pendingUpdateIcons.isNotEmpty()) {
            val readAppIds = MmkvStore.instance.getString("update_read_appIds")
                .split(",")
            for ((appId,iconUrl) in pendingUpdateIcons) {
                if (appId !in readAppIds) {
                    ImageLoader2.loadImageNoPlaceholder(context, iconUrl, baseBinding?.ivGameIcon)
                    baseBinding?.rlGameUpdate?.visibility = View.VISIBLE
                    return
                }
                baseBinding?.rlGameUpdate?.visibility = View.GONE
            }
        } else {
            baseBinding?.rlGameUpdate?.visibility = View.GONE
        }
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(downloadEvent: DownloadEvent?) {
        startIconAnimations()

    }

    /**
     * 签到成功
     */
    @Subscribe
    fun updateSign(signSuccessEvent: SignSuccessEvent) {
        if (signSuccessEvent.isFlag) {
            signedIn = true
            if (AppConstants.welfareSwitch == "on" && !TextUtils.isEmpty(AppConstants.welfareJumpUrl)) {
                baseBinding?.ivHomeSign?.setImageResource(R.drawable.activity_in_icon)
                baseBinding?.ivHomeSign?.visibility = View.VISIBLE
            } else {
                baseBinding?.ivHomeSign?.visibility = View.GONE
            }
        } else {
            signedIn = false
            baseBinding?.ivHomeSign?.setImageResource(R.drawable.sign_in_icon)
            baseBinding?.ivHomeSign?.visibility = View.VISIBLE
        }

    }

    /**
     * Returns null when the view binding is not available.
     */
    fun getMagicIndicator(): MagicIndicator? = baseBinding?.magicIndicatorHome

    /**
     * Beyond counting, this clears and rebuilds pendingUpdateIcons and may rewrite records in
     * AppInfoCache. A completed record whose saved path fails isValidUrl is reset to appstatus 0
     * and state 8 and saved. Because that happens before the final check, the reset record is not
     * counted. Records with state 7 and appstatus 3 add their icon under historyId when it is
     * positive, otherwise under appid; historyId 0 with appid 34 gives key "34". Only state 5 with
     * appstatus 0 is counted, and three fixed package names are always skipped.
     */
    fun countReadyToInstallApps(): Int {
        pendingUpdateIcons.clear()
        val map = AppInfoCache.getAll()
        val appInfoList = ArrayList(map.values)
        return appInfoList.count {
            if (it.apppackagename == "com.android.vending"
                || it.apppackagename == "com.google.android.gms"
                || it.apppackagename == "com.google.android.gsf"
            ) return@count false
            if (DownloadStateHelper.isDownloadComplete(it.state, it.appstatus)) {
                if (!DownloadFileUtils.isValidUrl(it.apksavedpath)) {
                    // 保存路径校验不通过时重置记录
                    it.appstatus = 0
                    it.state = 8
                    AppInfoCache.save(it)
                }
            }
            if (it.state == 7 && it.appstatus == 3) {
                // The read list is fetched again for every matching record, so it reflects the
                // stored value at the time each record is checked.
                val readAppIds = MmkvStore.instance.getString("update_read_appIds")
                    .split(",")
                val id = if (it.historyId > 0) it.historyId else it.appid
                if (id.toString() !in readAppIds) pendingUpdateIcons[id.toString()] = it.icon
            }
            it.state == 5 && it.appstatus == 0
        }
    }
}
