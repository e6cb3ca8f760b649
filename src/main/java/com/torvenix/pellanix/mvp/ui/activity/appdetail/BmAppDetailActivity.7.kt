package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import app.sandbox.SandboxManager

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsCommentFragment
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.mvp.ui.fragment.BmWebViewFragment
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.umeng.socialize.UMShareListener

import app.common.DimenUtils
import app.common.EventTracker
import app.common.SharedPrefsHelper

import app.callback.LoadingCallback

import app.constants.AppConstants

import app.span.CommonActivityDialog

import app.util3.AppConfigHolder
import app.util3.parseIntOrDefault
import app.util3.parseLongOrDefault

import org.greenrobot.eventbus.EventBus

import java.util.Locale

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

import tabview.ShrinkTabTextView

import xyz.doikki.videoplayer.player.BaseVideoView

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), UMShareListener,
    BaseVideoView.OnStateChangeListener {
    private var isNewGame = false
    private var checkPackage = false
    private var speedMode = 0
    private var hasStartMode = false
    private var biuOptIn = false
    private var isUpdatable = false
    private var appId: String? = null
    private var appEntity: AppEntity? = null
    private var gameInfo: GameInfoEntity? = null
    private var appInfoEntity: AppInfoEntity? = null
    private var qqGameEntity: AppQqGameEntity? = null
    private var viewModel: AppDetailVM? = null
    private var loadService: LoadService<*>? = null
    private var pageType: String? = null
    private var sourceId: String? = null
    private var hasTaskInfo = false
    private var loadingHelper: CommonActivityDialog? = null
    private var actionType: Int? = 0
    private var defaultTab: String = "details"

    private val commentLazy: Lazy<MutableList<String>> = lazy { ArrayList<String>() }
    private val contentLazy: Lazy<MutableList<String>> = lazy { ArrayList<String>() }
    private val viewModel2: Lazy<AppDetailVM> = lazy { getActivityViewModel(AppDetailVM::class.java) }
    private var dataSource: CommonNavigatorAdapter? = null

    fun initMagicIndicator() {
        dataSource = object : CommonNavigatorAdapter() {
            // The tab count is taken from getCommentTabs on every call. Titles and badges are
            // indexed by the same position, so getCommentTabs, getTabTitles and getStringList must
            // stay the same length and order.
            override fun getCount(): Int = getCommentTabs(this@BmAppDetailActivity).size

            override fun getIndicator(context: Context?): IPagerIndicator = LinePagerIndicator(context).apply {
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(1.6f)
                roundRadius = 10f
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                setColors(ContextCompat.getColor(this@BmAppDetailActivity, R.color.main_color))
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView = BadgePagerTitleView(context).apply {
                innerPagerTitleView = ShrinkTabTextView(context).apply {
                    text = getCommentTabs(this@BmAppDetailActivity)[index]
                    setNormalColor(ContextCompat.getColor(this@BmAppDetailActivity, R.color.color_323232))
                    setSelectedColor(ContextCompat.getColor(this@BmAppDetailActivity, R.color.color_323232))
                    paint.isFakeBoldText = true
                    setOnClickListener {
                        // This event is sent before the page changes, so the tracked value is the
                        // app name and the tab label, e.g. "Name_详情". If the app entity is
                        // missing, the name part reads "null".
                        EventTracker.sendEventWithValue(this@BmAppDetailActivity, "应用详情_切换页点击", "${getAppEntity(this@BmAppDetailActivity)?.name}_${getStringList()[index]}")
                        binding?.viewPager?.currentItem = index
                    }
                }

                // A badge is added only when the tab's count text is neither empty nor "0". This
                // keeps zero counts from showing a bubble.
                if (!TextUtils.isEmpty(getTabTitles()[index]) && !TextUtils.equals("0", getTabTitles()[index])) {
                    val badge = LayoutInflater.from(context).inflate(R.layout.elliptical_bubble_layout, null) as TextView
                    badge.text = getTabTitles()[index]
                    setBadgeView(badge)
                    // The negative dp offsets pull the badge left of the title's right edge and
                    // above its top edge.
                    xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -3.0))
                    yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -5.0))
                    isAutoCancelBadge = false
                }
            }
        }

        val commonNavigator = CommonNavigator(this).apply {
            adapter = dataSource
            // Adjust mode spreads the tabs evenly across the indicator width instead of letting
            // them scroll.
            setAdjustMode(true) // 等量分布
        }

        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                val appInfo = getCurrentAppInfo(this@BmAppDetailActivity)
                // Comment tabs always show the "want comment" label. Every other tab falls through
                // to the download, appointment or mode buttons below.
                if ( getFragments()[position] is AppDetailsCommentFragment){
                    updateBottomButtonVisibility()
                    binding?.bottomBinding?.bottomCommentButton?.setText(R.string.want_comment)
                }else{
                    if (getFragments()[position] is BmWebViewFragment){
                        // Web pages scroll on their own, so the app bar is collapsed to give them
                        // the full height.
                        binding?.appBarLayout?.setExpanded(false)
                    }
                    // Outside a new game, these modes only refresh the bottom buttons
                    if ((hasStartMode || speedMode == AppConstants.currentMode || appEntity?.supportSecondPlay == 1) && !isNewGame) {
                        binding?.bottomBinding?.apply {
                            setupBottomButtons(this)
                            bottomCommentButton.visibility = View.GONE
                        }
                        // The early return skips the appointment and download-state handling
                        // below.
                        return
                    }
                    // New games with appstatus 0 show either the appointment button or the
                    // download layout. The choice depends on whether subscriptionDownloadStatus
                    // equals AppConstants.minVersion, and a null status always picks the
                    // appointment button.
                    if (isNewGame && appInfo.appstatus == 0) {
                        binding?.bottomBinding?.downloadingModeLayout?.visibility = View.GONE
                        binding?.bottomBinding?.bottomCommentButton?.visibility = View.GONE
                        if (appInfoEntity?.subscriptionDownloadStatus != null && appInfoEntity?.subscriptionDownloadStatus == AppConstants.minVersion) {
                            binding?.bottomBinding?.appointmentButton?.visibility = View.GONE
                            binding?.bottomBinding?.bottomDownLayout?.visibility = View.VISIBLE
                        } else {
                            binding?.bottomBinding?.appointmentButton?.visibility = View.VISIBLE
                            binding?.bottomBinding?.bottomDownLayout?.visibility = View.GONE
                        }
                    } else {
                        binding?.bottomBinding?.appointmentButton?.visibility = View.GONE
                        updateBottomButtons(appInfo)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding?.magicIndicator?.navigator = commonNavigator
        val container: LinearLayout = commonNavigator.titleContainer
        container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        container.dividerPadding = UIUtil.dip2px(this@BmAppDetailActivity, 15.0)
        // Binding last keeps the indicator in step with the ViewPager, which by then has its page
        // listener and navigator.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    override fun initView() {
        intent.extras?.let { bundle ->
            appId = bundle.getString("appId")
            sourceId = bundle.getString("mod_t")
            checkPackage = bundle.getBoolean("modInto", false)
            pageType = bundle.getString("h5_game_page")
            biuOptIn = bundle.getBoolean("isShareApp")
            isUpdatable = bundle.getBoolean(AppConstants.gameShortVideoFlagKey)
            defaultTab = bundle.getString("code", "details")
            val dName = bundle.getString("gameName")
            val dPackage = bundle.getString("packageName")
            if (!TextUtils.isEmpty(dName) && !TextUtils.isEmpty(dPackage)) {
                // The sandbox decides the path. Without the helper app, the pending-index update
                // check runs. An outdated helper gets the current-mode check. Otherwise the game
                // is launched in the sandbox and this screen finishes.
                if (!SandboxManager.isAiAppInstalled(this)) {
                    checkModUpdate(AppConstants.pendingIndex)
                } else if (SandboxManager.checkAiBmVirtualVersion(this)) {
                    checkModUpdate(AppConstants.currentMode)
                } else {
                    val mAppInfo = AppInfo()
                    // A missing or non-numeric appId becomes 0 here.
                    mAppInfo.appid = appId.parseLongOrDefault(0L)
                    mAppInfo.apppackagename = dPackage
                    mAppInfo.appname = dName
                    SandboxManager.startAiGame(this, mAppInfo)
                    finish()
                }
            }
            // The entrance label defaults to "app_detail_other_entrance" both when the key is
            // absent and when its value is null.
            val s: String = bundle.getString(AppConstants.appDetailBehaviorKey, "app_detail_other_entrance")?:"app_detail_other_entrance"
            // viewModel is set in initViewModel. If it is still null here, no detail request is
            // made.
            viewModel?.loadAppDetail(appId.parseIntOrDefault(0), s)
        }
        // Each edition button gets the same string as its download label and as its initial text.
        binding?.bottomBinding?.acceleratedEditionButton?.setDownString(getString(R.string.accelerated_version))
        binding?.bottomBinding?.acceleratedEditionButton?.text = getString(R.string.accelerated_version)
        binding?.bottomBinding?.officialEditionButton?.setDownString(getString(R.string.official_edition))
        binding?.bottomBinding?.officialEditionButton?.text = (getString(R.string.official_edition))
        binding?.bottomBinding?.scriptEditionButton?.setDownString(getString(R.string.app_details_script_version))
        binding?.bottomBinding?.scriptEditionButton?.text = getString(R.string.app_details_script_version)
        binding?.bottomBinding?.localDownloadButton?.setDownString(getString(R.string.download_local))
        binding?.bottomBinding?.localDownloadButton?.text = getString(R.string.download_local)
        binding?.let {
            setupToolbar(it)
            bindClickListeners(it)
        }
        // The button status is read before the loading callback is shown and before the cached
        // game info is applied.
        actionType = btnStatusOrDownLoadStatus()
        onLoadOnClick()
        loadService?.showCallback(LoadingCallback::class.java)
        // The game info cached under "<appId>gameInfo" is drawn at once so the header fills in
        // before the network result arrives. A wrong type gives null and is skipped.
        gameInfo = AppConfigHolder.get(this).getAsObject("${appId}gameInfo") as? GameInfoEntity
        gameInfo?.let {
            bindGameInfo(it)
        }
        val displayWidth = DimenUtils.getScreenWidth(this)
        // The video fills the width minus 30dp at a 16:9 ratio. For example, a 1080px screen with
        // 30dp at 90px gives 990px wide and 990*9/16 = 556px high. If the width is not positive, a
        // fixed 184dp height is used.
        val bmWidth = displayWidth - DimenUtils.dpToPxFromContext(this,30f)
        val v = if(bmWidth>0){
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bmWidth*9/16)
        }else{
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(this, 184f))
        }
        binding?.videoView?.layoutParams = v
        // The installation-method line is set only on OPPO and VIVO devices, where the choice
        // between the assistant and the browser applies.
        if (Build.MANUFACTURER.uppercase(Locale.ROOT).contains("OPPO") || Build.MANUFACTURER.uppercase(Locale.ROOT).contains("VIVO")) {
            binding?.textViewFourth?.text = if (SharedPrefsHelper.getCommonBoolean("installation_method")) getString(R.string.current_installation_method,getString(R.string.assistant_installation))
            else getString(R.string.current_installation_method,getString(R.string.browser_installation))
        }

    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(AppDetailVM::class.java)
    }

    /**
     * Returns true when the view is off screen or when more than 200dp of its measured height is
     * clipped. Example: a 600px-tall view showing only 300px, with 200dp at 525px, gives 300 + 525
     * < 600, which is false, so the view does not count as mostly hidden.
     */
    fun isViewMostlyHidden(view: View): Boolean{
        val dpY=DimenUtils.dpToPx(this,200f)
        val rect = Rect()
        val isVisible = view.getGlobalVisibleRect(rect)
        return !isVisible || (rect.height() + dpY < view.measuredHeight)
    }

    fun onModAppReady(appInfo: AppInfo) {
        // All four conditions must hold: a "mod" app in state 5, appstatus 0 (or 3 with modListId
        // 1), and an entry sourceId of "mod_t" or "mod_l". If any one fails, nothing is posted.
        if ("mod" == appInfo.modName && appInfo.state == 5 && (appInfo.appstatus == 0 || appInfo.appstatus == 3 && appInfo.modListId.toInt() == 1) && (!TextUtils.isEmpty(sourceId) && (TextUtils.equals(sourceId, "mod_t") || TextUtils.equals(sourceId, "mod_l")))
        ) {
            // The -1000 message is posted before appstatus changes, and the -3000 message is
            // posted with the appInfo object after appstatus is set to 1. Reordering the steps
            // changes the state that subscribers see.
            val changeBtn = Message()
            changeBtn.what = -1000
            EventBus.getDefault().post(changeBtn)
            appInfo.appstatus = 1
            val modApp = Message()
            modApp.what = -3000
            modApp.obj = appInfo
            // The header icon is registered before the -3000 post, so a subscriber can find it for
            // sandbox installs. A null drawable is passed through unchanged.
            if (SandboxManager.isSandboxInstallHostOrRemote(appInfo.apksavedpath)) {
                val icon = binding?.headerView?.iconImageView?.drawable
                appInfo.apppackagename?.let {
                    SandboxManager.putSandboxIcon(it, icon)
                }
            }
            EventBus.getDefault().post(modApp)
        }
    }

    companion object {
        val names: Array<String> = emptyArray()
    }
}
