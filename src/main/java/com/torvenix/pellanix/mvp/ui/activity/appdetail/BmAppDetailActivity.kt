/*
 * Shows one game's detail page and runs its bottom action bar, which downloads, installs into the
 * sandbox, launches, reserves or opens comments. initView reads the intent extras, shows any
 * cached detail at once and wires the buttons. loadAppDetail then asks AppDetailVM for fresh data,
 * and GameInfoCallback passes a usable entity to bindGameInfo. bindGameInfo fills the shared
 * fields appInfoEntity, appEntity, appPackage, appScript and appPackageH, which the bottom-bar
 * methods read. Those methods build AppInfo records with getAppInfo or buildAppInfo, merge them
 * with AppInfoCache and install checks, and show each record on the button getBottomDownButton
 * picks for its sign. Download progress returns through updateProgress and EventBus events, and
 * the nested classes carry dialog, click and permission callbacks back into the activity's fields.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.cache.AppInfoCache
import app.callback.LoadingCallback
import app.common.ActivityLauncher
import app.common.AgeGateHelper
import app.common.ApkUtils
import app.common.CalendarHelper
import app.common.ChannelUtils
import app.common.DimenUtils
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.MoneyFormat
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.ImageLoader
import app.info.ExceptionEvent
import app.event.EventDispatcher
import android.net.Uri
import android.provider.Settings
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import app.common.QQMiniGameLauncher
import app.common.RealNameUtils
import app.common.ShareUtils
import app.common.SharedPrefsHelper
import app.common.ShortcutHelper2
import app.common.TextStyler
import app.common.ToastUtils
import app.common2.LoadStatusHelper
import app.constants.AppConstants
import app.controller.GameVideoController
import app.dialog2.DialogFactory
import app.dialog2.InstallationMethodDialog
import app.dialog2.MessageDialog
import app.dialog3.CloudGameDialog
import app.download2.AppInstaller
import app.download2.DownloadManager
import app.event.DownloadEvent
import app.event.EventHub
import app.header.HeaderMaps
import app.info.AppDeleteEvent
import app.info.ProgressEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.DownloadStateHelper
import app.install.PackageScanner
import app.listener.NoDoubleClickListener
import app.sandbox.SandboxManager
import app.span.CommonActivityDialog
import app.timer.DensityUtils
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import app.util3.parseIntOrDefault
import app.util3.parseLongOrDefault
import app.video.SavedProgressManager
import app.video.VideoCacheHelper
import cn.com.chinatelecom.account.api.d.m_2
import com.google.android.material.appbar.AppBarLayout
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.InstallPlugEvent
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import com.torvenix.pellanix.appcenter.data.event.PostCommentEvent
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailBottomBinding
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppReportActivity
import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity
import com.torvenix.pellanix.appcenter.ui.activity.task.TimeLimitTaskActivity
import com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity
import com.torvenix.pellanix.appcenter.ui.dialog.AbnormalWelfareDialog
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsCommentFragment
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsGiftTabFragment
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsTailFragment
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsTransactionFragment
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.bean.TaskInfosEntity
import com.torvenix.pellanix.basecommons.utils.setIntervalClickListener
import com.torvenix.pellanix.basecommons.utils.setSingleClickListener
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.pellanix.mvp.ui.fragment.BmWebViewFragment
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import popup.SubscribeDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import launcher.LauncherState
import kotlin.jvm.internal.FunctionAdapter
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as DetailPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tabview.ShrinkTabTextView
import ui.text.AppInfoUpdater
import vars.BindingVars
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener

/**
 * 游戏详情页 Activity: a game's details, with its tabs (details, gifts, circle, comments,
 * transactions), its video, and the bottom bar that downloads, installs, reserves or starts it.
 */
open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), UMShareListener,
    BaseVideoView.OnStateChangeListener {

    /**
     * Each accessor in this object returns the same calendarPermissions array instance, so writing
     * into it changes what every caller sees. SubscriptionCheckAction spreads this array into the
     * permission request it makes before a reservation can write a calendar reminder.
     */
    companion object {
        /**
         * 日历读写权限
         */
        @JvmField
        val calendarPermissions = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )

        private val CALENDAR_PERMISSIONS: Array<String>
            get() = calendarPermissions

        private val PERMISSIONS: Array<String>
            get() = calendarPermissions

        fun getCalendarPermissions(): Array<String> = CALENDAR_PERMISSIONS

        fun requiredPermissions(): Array<String> {
            return getCalendarPermissions()
        }

        fun getPermissions(): Array<String> = PERMISSIONS

        fun getNames(): Array<String> {
            return getCalendarPermissions()
        }
    }

    // 基础信息
    @JvmField
    var appId: String? = null

    @JvmField
    var isJump: Boolean = false

    @JvmField
    var pageType: String? = null

    //app详情数据
    @JvmField
    var appInfoEntity: AppInfoEntity? = null

    //游戏详情信息
    var gameInfo: GameInfoEntity? = null

    /**
     * 当前应用
     */
    var appEntity: AppEntity? = null

    /**
     * 应用包
     */
    var appPackage: AppPackageEntity? = null
    /**
     * Set from lewanAppScript in bindGameInfo. When non-empty, it shows the script edition button,
     * makes buildAppInfo check the AI sandbox instead of the regular sandbox, and makes
     * refreshBottomButtons3 rebind both the official and the script buttons.
     */
    var appScript: AppScriptEntity? = null

    /**
     * 应用包H（页游版本信息）
     */
    var appPackageH: AppPackageHEntity? = null
    /**
     * Set in bindGameInfo. A non-empty url makes onAppBarOffsetChanged pause playback while
     * collapsing, and the two video tab actions read url and machineDemoVideoUrl from here when
     * they switch streams.
     */
    var appVideo: AppVideoEntity? = null
    /**
     * When non-empty, getAppInfo forces appstatus 4 and takes the id from this entity, and
     * detailBottomDownClicked hands it to QQMiniGameLauncher instead of starting a download.
     */
    var qqGame: AppQqGameEntity? = null

    //app相关折扣和返利信息
    var discountInfo: DiscountAndAmountInfo? = null
    /**
     * Holds the counts behind the tab badges. updateCommentCounts adds AppConstants.currentMode to
     * commentReplyCount before it formats the comment badge.
     */
    var peripheralInfo: PeripheralInformationEntity? = null

    /**
     * Assigned in initViewModel. Every request goes through a null-safe call, so a request made
     * before that assignment is skipped without error.
     */
    var viewModel: AppDetailVM? = null
    /**
     * Registered over layoutRelativeFirst by onLoadOnClick. LoadStatusHelper switches it between
     * loading, success and the numbered states 1, 2 and 3 used in this class, and its retry hook
     * calls onRetryClick.
     */
    var loadService: LoadService<*>? = null
    /**
     * Holds the notice dialog built in observe. DelayedDialogShowCoroutine shows whatever instance
     * is stored here when its delay ends, so a notice that arrives during that second replaces the
     * earlier one before it is shown.
     */
    internal var loadingHelper: CommonActivityDialog? = null
    /**
     * The navigator adapter built in initMagicIndicator. Code that edits the tab lists calls
     * notifyDataSetChanged on it so that titles and badges are rebuilt.
     */
    var dataSource: DetailPagerAdapter? = null

    //游戏视频加载器
    var loader: GameVideoController? = null

    /**
     * Created once, when the comment tab is first appended. onActivityResult calls refresh on it
     * after the comment page returns.
     */
    var commentFragment: AppDetailsCommentFragment? = null

    // Tail Fragment
    var tailFragment: AppDetailsTailFragment? = null

    // Web Fragment
    var webViewFragment: BmWebViewFragment? = null

    /**
     * The tab names, their count badges and their pages: the three lists are appended together,
     * so the same index names one tab in all of them.
     */
    private val tabNames = lazy { mutableListOf<String>() }
    /**
     * Badge text for each tab. getTitleView adds no badge when the entry is empty or "0".
     */
    private val tabCounts = lazy { arrayListOf<String>() }
    /**
     * Pages handed to setupFragmentPager. onPageSelected, updateBottomButtonsForTab and
     * updateProgress test the type at the pager's current index to decide whether the comment
     * button replaces the download layout.
     */
    private val tabFragments = lazy { arrayListOf<Fragment>() }

    /**
     * Created on first access through getHelper and then reused for the life of the activity.
     */

    private val appDetailHelper by lazy {
        // The Boolean arguments are read at first access through getHelper, and Kotlin passes them
        // by value. Changing archivedSupported or switchFlag later does not reach an instance that
        // already exists.
        SubscribeDialog(
            this,
            archivedSupported,
            switchFlag,
            SubscriptionCheckAction(this),
            ShowNoticeAction(this),
        )
    }

    /**是不是本地游戏*/
    var isLocalGame: Boolean = false

    //是否是新游戏
    var isNewGame: Boolean = false
    /**
     * Read when the report page opens. When true, the subscriber count is sent as gameDownloads
     * together with the newGame flag, instead of the download number.
     */
    var isNewGameDetail = false
    var isNewGameIn: Boolean = false
    /**
     * Read from the "modInto" extra and passed unchanged to headerView.applyPackageStyle.
     */
    var checkPackage = false
    /**
     * When true, the back button also launches LoadingActivity by class name after it finishes
     * this page.
     */
    var isDetailExpanded = false

    /**是否已收藏*/
    var isCollected = false

    /**是否已缓存*/
    var isLoaded: Boolean = false

    /**是否为32位游戏*/
    var is32Game = false
    var isBiu2 = false

    //是不是Apk更新文件
    var isUpdatedApk: Boolean = false
    /**
     * Read from the "isShareApp" extra and passed to setStatusLabel when the detail carries a
     * biuApp entry.
     */
    var biuOptIn = false
    /**
     * Passed to AppDetailsTailFragment.newInstance when the details tab is created.
     */
    var hasBiu = false
    /**
     * Read from the extra keyed by AppConstants.gameShortVideoFlagKey. buildAppInfo writes it into
     * fileLength as 1 for true and 0 for false.
     */
    var isUpdatable = false
    /**
     * Copied from appEntity in bindGameInfo. Compared with AppConstants.currentMode to choose the
     * speed-mode bottom layout, and with AppConstants.SPEED_MODE when getAppInfo sets the record's
     * speed flag.
     */
    var speedMode: Int = 0
    /**
     * Compared with AppConstants.SPEED_MODE in getBottomDownButton to decide whether the edition
     * buttons or the single download buttons receive progress.
     */
    var currentMode = 0
    /**
     * Only ever set to true here, when appEntity.startMode is 1. Together with speedMode and
     * supportSecondPlay it sends several methods into the applyBottomModeVisibility layout.
     */
    var hasStartMode: Boolean = false
    /**
     * Set by sandboxOneInstall. onResume consumes it together with pendingScroll, running
     * onModAppReady once and then clearing it.
     */
    var hasAppOpened = false
    /**
     * Set just before prepareDownload sends the user to the sandbox permission screen, so that
     * onResume can continue with onModAppReady when the page comes back.
     */
    var pendingScroll = false

    //是否有视频
    var hasPlayed: Boolean = false

    //判断是否有福利活动
    var hasActivity: Boolean = false

    //判断是否有折扣返利券信息
    var hasFaceAmount: Boolean = false

    //是否有新手任务
    var hasTaskInfo: Boolean = false

    // 视频是否已播放完成（是否有实机视频和游戏视频）
    var hasAppVideo: Boolean = false
    var hasGift = 0
    var hasActive = false
    /**
     * Set when the gift tab is appended. On later binds, bindGameInfo combines it with
     * hasCircleTab to find the comment tab's index for its badge.
     */
    var hasGiftTab = false
    /**
     * Set when the circle tab is appended; bindGameInfo reads it to locate the comment tab on
     * later binds.
     */
    var hasCircleTab = false
    var needScrollToGift = false
    /**
     * Updated from wechatOfficialLiveData just before the subscribe dialog is shown, and passed
     * into SubscribeDialog's constructor.
     */
    var archivedSupported = false
    var hasBeenPopup: Int = 0
    var isTimeMachine: Boolean = false
    var isCommentEventFinisher: Boolean = false
    var isScrollToFragment = false
    var appReservation7 = -1
    var mMachineType: Int? = 0
    var amount = 0
    var mIsShowDialog = false
    var isSendField = false
    /**
     * The result version cached per app. loadAppDetail sends it as resultVersion only while
     * appInfoEntity is already bound.
     */
    var appDetailVersion: Long = 0L
    var isTaskReceive = false
    var isSubed: Int? = 0
    /**
     * Passed unchanged into the SubscribeDialog constructor.
     */
    var switchFlag = true
    var isPlayingVideo = false
    var adBusinessPage: String? = null
    var adBusinessPos: String? = null

    //切换游戏渠道名称
    var channelName: String? = null
    var comeFrom: String? = null
    var currentTabName: String = "details"
    /**
     * Assigned appEntity.startForeignAccelerator in bindGameInfo.
     */
    var currentTab = 0
    /**
     * Read from the "code" extra, with "details" as the default. bindGameInfo compares it with
     * "details", "gift", "circle", "comment" and "transaction" to set initialTabIndex.
     */
    var defaultTab: String = "details"
    /**
     * One-based position of the requested tab: it is set to the list size right after that tab is
     * appended. 0 means no tab matched, and the pager stays on its first page.
     */
    var initialTabIndex = 0
    /**
     * Guards the one-time pager setup in bindGameInfo. Once it is set, later binds only notify the
     * adapter.
     */
    var isCommentLoaded = false
    /**
     * Shown in the header as the reservation count for new games, and passed to
     * PostCommentActivity and the report page.
     */
    var subscriptionUsers = 0
    /**
     * Play or download count chosen in showAppInfo, shown in the header and passed to
     * PostCommentActivity.
     */
    var downCount = 0
    var appName: String? = null
    /**
     * The JvmName annotations give the accessors names that do not clash with
     * Context.getPackageName. The value is passed to CalendarHelper.scheduleReminder.
     */
    @get:JvmName("getAppPackageName") @set:JvmName("setAppPackageName")
    var packageName: String? = null

    //预约状态 0,未预约，1已预约
    var appointmentState: Int? = 0
    var appointmentMessage: String? = null
    /**
     * Set to true by the bottom appointment button and to false by textViewFirst. When false,
     * subscription type 3 is left out of the request even if the dialog's box was checked.
     */
    var appointmentChecked = true
    /**
     * Set from btnStatusOrDownLoadStatus in initView. Values 1 to 5 choose which login, install,
     * phone or real-name checks the comment button runs before it opens the comment page.
     */
    var actionType: Int? = 0
    /**
     * Read from the "mod_t" extra. onModAppReady acts only when it equals "mod_t" or "mod_l".
     */
    var sourceId: String? = null

    // 该游戏是否支持云存档
    var cloudArchiveSupport = -1
    var position = 0
    var infoText: String? = null
    var numberValue: Int = 0
    var tagText: String? = null
    var startTime = 0L
    var gameType: String? = null
    var detailType = 0

    // ---- helper actions and callbacks ----

    internal class ShowInstallMethodAction(
        private val binding: ActivityAppDetailsBinding,
        private val activity: BmAppDetailActivity
    ) : Function0<Unit> {

        /**
         * One of the two callbacks given to InstallationMethodDialog. It labels the method as
         * browser installation and stores false under "installation_method", which initView reads
         * to pick the label on the next launch.
         */
        override fun invoke() {
            binding.textViewFourth.text = activity.getString(
                R.string.current_installation_method,
                activity.getString(R.string.browser_installation)
            )
            SharedPrefsHelper.putCommonBoolean("installation_method", false)
        }
    }

    /**
     * Each call returns a new, empty ArrayList, so no two callers share a list.
     */
    internal object EmptyStringListFactory2 : Function0<MutableList<String>> {

        override fun invoke(): MutableList<String> {
            return ArrayList()
        }
    }

    /**
     * Callback for AgeGateHelper.checkAgeTip from the official edition button. When an age check
     * is needed it runs verifyAgeAppropriate and continues with InstallAppAction afterwards;
     * otherwise it calls openLocalApp at once.
     */
    internal class CheckAgeThenInstall(
        private val activity: BmAppDetailActivity,
        private val info: AppInfo
    ) : Function1<Boolean, Unit> {

        override fun invoke(needsAgeCheck: Boolean) {
            if (needsAgeCheck) {
                AgeGateHelper.verifyAgeAppropriate(
                    activity,
                    info.gameAgeAppropriate,
                    info.appid,
                    1,
                    InstallAppAction(activity, info)
                )
            } else {
                activity.openLocalApp(info)
            }
        }

        /**
         * The continuation handed to the age gate, so openLocalApp runs only when the gate calls
         * it back.
         */
        internal class InstallAppAction(
            private val activity: BmAppDetailActivity,
            private val info: AppInfo
        ) : Function0<Unit> {

            override fun invoke() {
                activity.openLocalApp(info)
            }
        }
    }

    /**
     * Observer of gameInfoLiveData. It decides whether the reply is bound, merged with the
     * previous detail, or turned into an error state.
     */
    internal class GameInfoCallback(
        private val vm: AppDetailVM,
        private val activity: BmAppDetailActivity
    ) : Function1<GameInfoEntity, Unit> {

        override fun invoke(entity: GameInfoEntity) {
            val appInfo = entity.appInfo
            if (appInfo != null) {
                val activity = activity
                // A complete reply is bound and cached under "<appId>gameInfo" with 300 as its
                // lifetime argument. initView reads that key back to render the page before the
                // network answers.
                if (appInfo.app != null) {
                    activity.bindGameInfo(entity)
                    AppConfigHolder.getEditor(activity)
                        .put("${activity.appId}gameInfo", entity as java.io.Serializable, 300)
                } else {
                    // A reply whose appInfo has no app borrows appInfo from activity.gameInfo,
                    // which holds only what initView read from the cache. If there is none, load
                    // state 1 is shown.
                    val companion = ObjectUtils.Companion
                    val entity2 = activity.gameInfo
                    if (companion.isNotEmpty(entity2?.appInfo)) {
                        val entity3 = activity.gameInfo
                        entity.appInfo = entity3?.appInfo
                        activity.bindGameInfo(entity)
                    } else {
                        LoadStatusHelper.showStatusByType(
                            activity,
                            activity.loadService,
                            1,
                            true
                        )
                    }
                }
            }
            // With no appInfo at all, the state is chosen in order: 3 for the status "22401010", 2
            // when the network is unavailable, and 1 otherwise.
            if (appInfo == null) {
                val activity2 = activity
                if (!TextUtils.isEmpty(entity.status) &&
                    TextUtils.equals("22401010", entity.status)
                ) {
                    LoadStatusHelper.showStatusByType(
                        activity2,
                        activity.loadService,
                        3,
                        true
                    )
                } else if (!NetworkUtils.isNetworkAvailable()) {
                    LoadStatusHelper.showStatusByType(
                        activity2,
                        activity.loadService,
                        2,
                        true
                    )
                } else {
                    LoadStatusHelper.showStatusByType(
                        activity2,
                        activity.loadService,
                        1,
                        true
                    )
                }
            }
            // Runs on every path, so the progress dialog closes whether the reply was bound or
            // failed.
            activity.dismissProgressDialog()
        }
    }

    /**
     * Maps a corner mark to its URL, for use with joinToString.
     */
    internal object CornerMarkTextMapper : Function1<AppCornerMarkEntity, CharSequence> {

        override fun invoke(it: AppCornerMarkEntity): CharSequence {
            return it.cornerMarkUrl
        }
    }

    /**
     * The same age-gate flow as CheckAgeThenInstall, but it continues with launchOrInstall; the
     * mod edition button uses it.
     */
    internal class CheckAgeThenDownload(
        private val activity: BmAppDetailActivity,
        private val info: AppInfo
    ) : Function1<Boolean, Unit> {

        override fun invoke(needsAgeCheck: Boolean) {
            if (needsAgeCheck) {
                AgeGateHelper.verifyAgeAppropriate(
                    activity,
                    info.gameAgeAppropriate,
                    info.appid,
                    1,
                    DownloadAppAction(activity, info)
                )
            } else {
                activity.launchOrInstall(info)
            }
        }

        /**
         * The continuation passed to verifyAgeAppropriate; it runs launchOrInstall only after the
         * gate calls it back.
         */
        internal class DownloadAppAction(
            private val activity: BmAppDetailActivity,
            private val info: AppInfo
        ) : Function0<Unit> {

            override fun invoke() {
                activity.launchOrInstall(info)
            }
        }
    }

    /**
     * Confirm action of the notice dialog: it opens the notice's jumpRule, then marks the notice
     * read with type 2 and the notice id as targetId.
     */
    internal class CommonActivityJumpAction(
        private val activity: BmAppDetailActivity,
        private val info: CommonActivityInfo
    ) : Function0<Unit> {

        override fun invoke() {
            PageJumpUtil.openPage(activity, info.jumpRule, null)
            // The HashMap copy constructor makes a new map, so "type" and "targetId" are added to
            // this copy and not to the map getPublicObjectParams returned.
            val params = HashMap<String, Any?>(PublicParamsUtils.getPublicObjectParams(activity))
            params["type"] = 2
            params["targetId"] = info.id
            activity.viewModel?.setMsgReadIdState(params)
        }
    }

    /**
     * Second action of CommonActivityDialog; it does nothing.
     */
    internal object NoOpAction : Function0<Unit> {

        override fun invoke() {
        }
    }

    /**
     * Launched in lifecycleScope, so the one-second delay is cancelled if the activity is
     * destroyed first. After the delay it shows the dialog that loadingHelper holds at that
     * moment, if any.
     */
    internal class DelayedDialogShowCoroutine(
        private val activity: BmAppDetailActivity
    ) {

        suspend operator fun invoke() {
            delay(1000L)
            activity.loadingHelper?.show()
        }
    }

    /**
     * Wraps a Kotlin function as a LiveData Observer. equals and hashCode follow the wrapped
     * function, so two wrappers around the same function compare equal.
     */
    internal class FunctionObserver(
        private val function: Function1<Any?, Unit>
    ) : Observer<Any?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    /**
     * Maps a characteristic to its name, or to an empty string when the name is null.
     */
    internal object CharacteristicNameMapper : Function1<GameCharacteristicEntity, CharSequence> {

        override fun invoke(info: GameCharacteristicEntity): CharSequence {
            return info.name ?: ""
        }
    }

    /**
     * Sets the pager's bottom margin according to type; the Long argument is not read.
     */
    internal class ContentPaddingUpdater(
        private val type: Int,
        private val activity: BmAppDetailActivity
    ) : Function1<Long?, Unit> {

        override fun invoke(value: Long?) {
            // Any type other than 2 or 3 gets 50dp, plus 35dp for second-play apps. For example 50
            // + 35 = 85dp, and updatePagerBottomMargin adds another 46dp for a flagged app, giving
            // 131dp.
            if (type != 2 && type != 3) {
                val bottomHeight = activity.resources.getDimensionPixelSize(R.dimen.dp_50)
                val entity = activity.appEntity
                val adjustedHeight = if (entity != null && entity.supportSecondPlay == 1) {
                    bottomHeight + activity.resources.getDimensionPixelSize(R.dimen.dp_35)
                } else {
                    bottomHeight
                }
                activity.updatePagerBottomMargin(adjustedHeight)
            } else if (activity.appInfoEntity != null &&
                activity.appInfoEntity?.androidPackage != null &&
                !TextUtils.isEmpty(activity.appInfoEntity?.androidPackage?.packageName)
            ) {
                var bottomHeight = activity.resources.getDimensionPixelSize(R.dimen.dp_50)
                if (SandboxManager.checkAppInfo64(activity.appInfoEntity?.androidPackage?.packageName)) {
                    activity.binding?.titleView?.visibility = View.VISIBLE
                    bottomHeight += activity.resources.getDimensionPixelSize(R.dimen.dp_52)
                }
                activity.updatePagerBottomMargin(bottomHeight)
            }
        }
    }

    internal object CornerMarkUrlMapper : Function1<AppCornerMarkEntity, CharSequence> {

        override fun invoke(it: AppCornerMarkEntity): CharSequence {
            return it.cornerMarkUrl
        }
    }

    // ---- from BmAppDetailActivity.2.kt ----

    /**
     * 获取应用信息
     */
    private fun getAppInfo(): AppInfo {
        // With no package bound yet, an empty AppInfo is returned, so callers see its default
        // state and appstatus.
        val appPackage = appPackage ?: return AppInfo()

        // Copies package and app fields into a DownloadInfo. Values missing from appEntity or
        // appInfoEntity fall back to null or 0.
        val downloadInfo = com.torvenix.pellanix.download.bean.DownloadInfo().apply {
            listInfo = appPackage
            appName = this@BmAppDetailActivity.appEntity?.name
            masterName = this@BmAppDetailActivity.appEntity?.masterName
            nameSuffix = this@BmAppDetailActivity.appEntity?.nameSuffix
            icon = this@BmAppDetailActivity.appEntity?.icon
            // Corner mark URLs are joined with commas, so marks "a" and "b" give "a,b". A missing
            // list gives null and an empty list gives "".
            gameCornerMarkers = appInfoEntity?.appCornerMarks?.joinToString(",") { mark ->
                mark.cornerMarkUrl.orEmpty()
            }
            startMode = this@BmAppDetailActivity.appEntity?.startMode ?: 0
            categoryId = this@BmAppDetailActivity.appEntity?.categoryId ?: 0
            antiAddictionGameFlag = this@BmAppDetailActivity.appEntity?.antiAddictionGameFlag ?: 0
            secondPlay = this@BmAppDetailActivity.appEntity?.supportSecondPlay ?: 0
            needNetwork = this@BmAppDetailActivity.appInfoEntity?.appDetail?.outageNetworkStart ?: 0
            overseasGame = this@BmAppDetailActivity.appInfoEntity?.appDetail?.needGoogleFramework ?: 0
            frameworkSign = this@BmAppDetailActivity.appInfoEntity?.appDetail?.frameworkSign ?: 0
            gameAgeAppropriate = this@BmAppDetailActivity.appEntity?.ageRating ?: 0
        }

        return DownloadFlowHelper.initAppInfoCommon(downloadInfo).apply {
            // The speed flag is true only when speedMode equals AppConstants.SPEED_MODE, and the
            // global switch only when appTaurusExtend.speedSwitch is 1.
            setSpeedMode(this@BmAppDetailActivity.speedMode == AppConstants.SPEED_MODE)
            isGlobalSpeedSwitch = appInfoEntity?.appTaurusExtend?.speedSwitch == 1
            // A qqGame entry or an H5 page forces appstatus 4 with the id its launcher needs.
            // Otherwise PackageScanner sets the status from the device, told whether the sandbox
            // already has the package.
            when {
                ObjectUtils.isNotEmpty(qqGame) -> {
                    appstatus = 4
                    appid = qqGame?.appId ?: 0L
                }
                "h5_game_page" == pageType -> {
                    appstatus = 4
                    appid = (appEntity?.id ?: 0).toLong()
                }
                else -> {
                    PackageScanner.refreshAppStatus(
                        this@BmAppDetailActivity,
                        this,
                        SandboxManager.isSandboxAppInstalled(appPackage.packageName)
                    )
                }
            }
        }
    }

    /**
     * AppBarLayout 偏移变化处理
     *
     * - 有视频URL时：折叠超过头部高度且有应用信息则显示游戏名，否则显示"游戏详情"，并在需要时暂停视频
     * - 无视频URL时：折叠到头部高度以下且有应用信息则显示游戏名，否则显示"游戏详情"
     */
    private fun onAppBarOffsetChanged(binding: ActivityAppDetailsBinding, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. With a video, an offset of 0 returns without changing the title.
        val videoUrl = appVideo
        when {
            // 情况1：有视频且不为空
            !TextUtils.isEmpty(videoUrl?.url) -> {
                // 如果当前是完全展开状态，不处理
                if (verticalOffset == 0) return

                when {
                    // The name replaces the generic title once the collapse passes the header
                    // height. With a 600px header, -601 shows masterName and -600 still shows the
                    // generic title; any non-zero offset also pauses a playing video.
                    appEntity != null && abs(verticalOffset) > binding.headerView.height -> {
                        binding.actionBar.setMiddleTitleWithColor(appEntity?.masterName,R.color.black)
                    }
                    else -> {
                        binding.actionBar.setMiddleTitleWithColor(getString(R.string.game_details),R.color.black)
                    }
                }
                // 暂停视频播放
                if (binding.videoView.isPlaying) {
                    binding.videoView.pause()
                }
            }
            // 情况2：无视频且已折叠到头部以下
            verticalOffset <= -binding.headerView.height -> {
                if (appEntity != null) {
                    binding.actionBar.setMiddleTitleWithColor(appEntity?.masterName,R.color.black)
                } else {
                    binding.actionBar.setMiddleTitleWithColor(getString(R.string.game_details),R.color.black)
                }
            }
            else -> {
                binding.actionBar.setMiddleTitleWithColor(getString(R.string.game_details),R.color.black)
            }
        }
    }

    /**
     * 处理重试按钮点击
     */
    fun onRetryClick(view: View) {
        // 显示加载中状态
        loadService?.showCallback(LoadingCallback::class.java)
        // 重新加载应用详情
        loadAppDetail()
    }

    /**
     * 加载应用详情
     */
    private fun loadAppDetail() {
        // 构建请求参数1：APP公共参数和应用ID
        val params1 = PublicParamsUtils.getPublicParams(this@BmAppDetailActivity).apply {
            // Each call issues three requests: the detail pair, a plugin update check, and the
            // pop-up notice list. Detail and notice replies come back through gameInfoLiveData and
            // noticeLiveData, which observe subscribes to.
            this["appId"] = appId ?: ""

        }

        // 获取缓存的版本号
        if (!TextUtils.isEmpty(AppConfigHolder.forContext(this@BmAppDetailActivity).getString("${appId}version"))) {
            // parseLongOrDefault turns an unparsable cached string into 0, and 0 then counts as
            // having no cached version.
            appDetailVersion = AppConfigHolder.forContext(this).getString("${appId}version").parseLongOrDefault(0L)
        }

        // 根据是否有详情数据和版本号，设置resultVersion参数
        params1["resultVersion"] = if (appInfoEntity != null && appDetailVersion != 0L) {
            // The cached version is sent only once details are bound; on a first load
            // appInfoEntity is null, so the current time in milliseconds is sent instead.
            appDetailVersion.toString()
        } else {
            System.currentTimeMillis().toString()
        }

        params1["pageLocation"] = "gameDetails"

        // 构建请求参数2：APP公共参数和引擎参数
        val params2 = PublicParamsUtils.getPublicParams(this@BmAppDetailActivity).apply {
            // The second map asks for "h5" or "android" package data, depending on whether the
            // page was opened as an H5 game page.
            this["appId"] = appId ?: ""

            // 根据pageType设置不同的includes参数
            this["includes"] = if ("h5_game_page" == pageType) {
                "h5"
            } else {
                "android"
            }

            this["versionCode"] = ChannelUtils.getVersionCode(this@BmAppDetailActivity).toString()
        }

        // 调用ViewModel的请求方法
        viewModel?.getAppInfo(params1, params2)

        // 请求插件更新检查
        val packageInfo = AppPackageManager.getPackageInfoOrNull(this, "com.virtual.aibox")
        // If the plugin package is not installed, getPackageInfoOrNull gives null and version code
        // 0 is sent.
        val packageVersionCode = packageInfo?.versionCode ?: 0
        val updateParams = PublicParamsUtils.getPublicObjectParams(this@BmAppDetailActivity).apply {
            this["baseVersionName"] = AppConstants.JB_BASELIN_INSTALL
            this["packageVersionCode"] = packageVersionCode
            this["type"] = 8
        }
        viewModel?.checkForUpdates(HashMap<String, Any?>(updateParams))

        // 请求弹窗数据
        val params3 = PublicParamsUtils.getPublicParams(this@BmAppDetailActivity).apply {
            // Asks for the pop-up notices of this detail position; the reply feeds noticeLiveData.
            this["positionCode"] = AppConstants.APP_DETAIL_POP_UP
            this["type"] = AppConstants.POP_UP_TYPE.toString()
            this["appId"] = appId ?: ""
        }

        viewModel?.noticeUnreadList(params3)
    }

    // ---- from BmAppDetailActivity.3.kt ----

    private fun setAppStatus() {
        // Returns at once until the bottom binding exists. Later steps depend on the order: update
        // the chosen button's status and progress, adjust the manufacturer rows, refresh the
        // action bar after a delay, set the comment label, then leave through the speed-mode,
        // reservation or download layout.
        val bottom =
            binding?.bottomBinding ?: return
        val appInfo: AppInfo
        val firstDownBtn: AppDetailProgressButton?
        if (hasStartMode || speedMode == AppConstants.currentMode
            || appEntity != null && appEntity!!.supportSecondPlay == 1
        ) {
            // In start, speed or second-play modes, the local button shows buildAppInfo's official
            // (sign "0") record. Otherwise getAppInfo's record picks its own button by sign.
            appInfo = buildAppInfo(0)
            firstDownBtn = bottom.localDownloadButton
        } else {
            appInfo = getAppInfo()
            // With the global speed switch on but no speed edition, the record is relabelled sign
            // "2". getBottomDownButton then maps it to the accelerated button in its edition
            // branch, or to appDetailBottomDown otherwise.
            if (appInfo.globalSpeedSwitch && !appInfo.hasSpeedEdition) {
                // 开启了全局变速但没有变速版本
                appInfo.sign = "2"
            }
            firstDownBtn = getBottomDownButton(appInfo)
        }
        firstDownBtn?.updateStatus(appInfo)
        firstDownBtn?.updateProgress(appInfo.progress)
        val aappState = appInfo.state
        val appstatus = appInfo.appstatus

        // An H5 launch record (appstatus 4) that has H5 package data shows the shortcut option and
        // restyles the download button.
        if (appstatus == 4 && ObjectUtils.isNotEmpty(appPackageH)) {
            bottom.addShortcutText.visibility = View.VISIBLE
            bottom.appDetailBottomDown.setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
        }


        // 判断品牌为OPPO或者vivo其它品牌不走此逻辑
        if (Build.MANUFACTURER.uppercase().contains("OPPO") ||
            Build.MANUFACTURER.uppercase().contains("VIVO")
        ) {
            // On the two manufacturers checked, second-play apps show layoutThird only after
            // "<appId>second_play" is true and the record is state 5 with appstatus 0. Other apps
            // show it without further checks.
            if (appEntity != null && appEntity!!.supportSecondPlay == 1) {
                if (SharedPrefsHelper.getCommonBoolean(appId + "second_play")
                    && appInfo.state == 5 && appInfo.appstatus == 0
                ) {
                    binding?.layoutThird?.visibility = View.VISIBLE
                    binding?.layoutFourth?.visibility = View.GONE
                }
            } else {
                binding?.layoutThird?.visibility = View.VISIBLE
            }
        }

        // Refreshes the action-bar download indicator one second later, through
        // scheduleStatusRefresh.
        scheduleStatusRefresh(appstatus)

        // The comment label changes only when the action type's own condition holds: type 3 needs
        // a cached phone number, type 2 state 5 or appstatus 3, and type 1 a logged-in cached
        // user.
        if (actionType != null && actionType == 3) {
            if (!TextUtils.isEmpty(SystemUserCache.getCachedUser()?.tel)) {
                bottom.bottomCommentButton.text = getString(R.string.want_comment)
            }
        } else if (actionType != null && actionType == 2) {
            if (aappState == 5 || appInfo.appstatus == 3) {
                bottom.bottomCommentButton.text = getString(R.string.want_comment)
            }
        } else if (actionType != null && actionType == 1) {
            val commonRealNameStatus = SystemUserCache.getCachedUser()
            if (commonRealNameStatus != null && commonRealNameStatus.loginStatus) {
                bottom.bottomCommentButton.text = getString(R.string.want_comment)
            }
        }


        // 当前模式、独立启动或支持二次游玩时，切换到变速模式按钮（预约中的游戏除外）
        if (speedMode == AppConstants.currentMode
            || appEntity != null && appEntity!!.startMode == 1
            || appEntity != null && appEntity!!.supportSecondPlay == 1
        ) {
            // Speed, start-mode and second-play apps show the mod record (sign "4") and the
            // speed-mode row and return here. New games skip this block and fall through to the
            // reservation branch.
            if (!isNewGame) {
                val info = buildAppInfo(1)


                binding?.bottomBinding?.modDownloadButton?.updateStatus(info)

                binding?.bottomBinding?.modDownloadButton?.updateProgress(info.progress)
                applyBottomModeVisibility(bottom)
                return
            }
        }
        // A new game at appstatus 0 hides the download modes. When subscriptionDownloadStatus
        // equals AppConstants.minVersion, the download button is shown with the pre-download label
        // instead of the reservation button.
        if (isNewGame && appInfo.appstatus == 0) {
            bottom.downloadingModeLayout.visibility = View.GONE
            bottom.bottomCommentButton.visibility = View.GONE
            val isPreOnline =
                appInfoEntity != null && appInfoEntity!!.subscriptionDownloadStatus != null
                        && appInfoEntity!!.subscriptionDownloadStatus == AppConstants.minVersion
            if (isPreOnline) {
                bottom.appDetailBottomDown.setDownString(getString(R.string.pre_download))
                bottom.appointmentButton.visibility = View.GONE
                bottom.bottomDownLayout.visibility = View.VISIBLE
                return
            }

            bottom.appointmentButton.visibility = View.VISIBLE
            bottom.bottomDownLayout.visibility = View.GONE
            return
        }

        // refreshBottomButtons runs in both branches. updateSpeedButtons runs unconditionally
        // only while a download is active.
        if (DownloadStateHelper.isDownloadingActive(aappState, appstatus)) {
            // While a download is active, the chosen button shows its progress bar and the edition
            // buttons are set visible.
            firstDownBtn?.setProgressBarVisibility(View.VISIBLE)
            refreshBottomButtons()
            updateSpeedButtons()
        } else {
            firstDownBtn?.setProgressBarVisibility(View.GONE)
            refreshBottomButtons()
            // Speed or script editions normally show the edition buttons. A non-empty H5
            // downloadUrl keeps the single download layout instead.
            if (appPackage != null && (!TextUtils.isEmpty(appPackage!!.speedUrl)
                        || ObjectUtils.isNotEmpty(appScript))
            ) {
                if (!ObjectUtils.isEmpty(appPackageH)
                    && (!TextUtils.isEmpty(appPackageH?.downloadUrl))
                ) {
                    bottom.downloadingModeLayout.visibility = View.GONE
                    bottom.bottomDownLayout.visibility = View.VISIBLE

                } else {
                    updateSpeedButtons()
                }
            }
            // The cloud trial entry appears only when there is a cloud game URL, no speed URL, no
            // script, and speedSwitch is 0.
            if (!TextUtils.isEmpty(appInfoEntity?.appBtExtend?.cloudGameUrl)
                && (TextUtils.isEmpty(appPackage?.speedUrl) && ObjectUtils.isEmpty(appScript))
                && (appInfoEntity?.appTaurusExtend?.speedSwitch == 0)
            ) {
                bottom.tryCloudContainer.visibility = View.VISIBLE
            } else {
                bottom.tryCloudContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The message names the edition about to be downloaded: "1" and "2" the speed edition, "3" the
     * script edition, and anything else the green edition. Confirming runs
     * AppDetailDownloadListener with the same sign and button.
     */
    private fun showDownloadConfirmDialog(gameType: String, processBtn: AppDetailProgressButton) {
        val msg = when (gameType) {
            "1" -> String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "变速版", "其它版本")

            "2" -> String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "变速版", "其它版本")

            "3" -> String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "脚本版", "其它版本")

            else -> String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "绿色版", "其它版本")
        }
        DialogFactory.createConfirmDialog(
            this,
            "提示",
            msg,
            AppDetailDownloadListener(gameType, this, processBtn)
        ).show()
    }

    /**
     * Used by the local and mod buttons: "4" names the speed edition and anything else the green
     * edition. AppDetailPackageDownloadListener does the work when the user confirms.
     */
    private fun showPackageDownloadConfirmDialog(gameType: String, processBtn: AppDetailProgressButton) {
        val msg = if (gameType == "4") {
            String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "变速版", "其它版本")
        } else {
            String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "绿色版", "其它版本")
        }
        DialogFactory.createConfirmDialog(
            this,
            "提示",
            msg,
            AppDetailPackageDownloadListener(gameType, this, processBtn)
        ).show()
    }
    /**
     * Shows the speed-mode row and hides the other two layouts. For second-play apps the local
     * button is visible only once "<appId>second_play" is true. For other apps it is hidden when
     * "game_download_switch" reads "on" in any letter case, and left as it was otherwise.
     */
    private fun applyBottomModeVisibility(binding: IncludeAppDetailBottomBinding) {
        // 检查是否是二次启动
        if (appEntity != null && appEntity!!.supportSecondPlay == 1) {
            val showSecondPlay = SharedPrefsHelper.getCommonBoolean(appId + "second_play")
            binding.localDownloadButton.visibility =
                if (showSecondPlay) View.VISIBLE else View.GONE
        } else {
            // 处理普通下载开关
            val downloadSwitch = SharedPrefsHelper.getStringOrEmpty("game_download_switch")
            if (!TextUtils.isEmpty(downloadSwitch) &&
                TextUtils.equals("on", downloadSwitch.lowercase())
            ) {
                binding.localDownloadButton.visibility = View.GONE
            }
        }
        binding.speedModeLayout.visibility = View.VISIBLE
        binding.bottomDownLayout.visibility = View.GONE
        binding.downloadingModeLayout.visibility = View.GONE

    }


    /**
     * Has four outcomes: start the sandbox connection first, ask for read/write permission, launch
     * a package the sandbox already lists, or add the game. The branch where the sandbox is not
     * connected repeats the same checks inside the aiStart64OnePixelActivity callback.
     */
    fun prepareDownload(info: AppInfo) {
        if (!SandboxManager.aiIsConnect()) {
            SandboxManager.aiStart64OnePixelActivity(this) { success ->

                if (!SandboxManager.aiHasWRPermissions()) { //判断是否有权限
                        // pendingScroll makes onResume call onModAppReady after the permission
                        // screen returns.
                        pendingScroll = true

                        SandboxManager.aiStart64OnePixelActivityPermission(this)
                    } else {
                        // A null install list is treated like a list without the package, so
                        // addGame runs.
                        val SandboxproccessInstalledApklist = SandboxManager.aiAppInstallApk
                        if (SandboxproccessInstalledApklist != null && SandboxproccessInstalledApklist.contains(
                                info.apppackagename
                            )
                        ) {
                            // 已安装，尝试启动
                            SandboxManager.startAiGame(this, info)
                        } else {
                            addGame(info)
                        }
                    }
               }
        }else{
            // Already connected: the same permission, launch-or-add order runs directly.
            if (!SandboxManager.aiHasWRPermissions()) { //判断是否有权限
                pendingScroll = true
                SandboxManager.aiStart64OnePixelActivityPermission(this)
            } else {
                val SandboxproccessInstalledApklist = SandboxManager.aiAppInstallApk
                if (SandboxproccessInstalledApklist != null && SandboxproccessInstalledApklist.contains(
                        info.apppackagename
                    )
                ) {
                    // 已安装，尝试启动
                    SandboxManager.startAiGame(this, info)
                } else {
                    addGame(info)
                }
            }
        }
    }


    /**
     * 更新评论数目
     */
    open fun updateCommentCounts() {
        // The reply count plus AppConstants.currentMode is shown in units of 10000 with one
        // decimal: a sum of 12345 becomes "1.2万". A sum of 9999 stays "9999".
        val commentCount = if (!ObjectUtils.isEmpty(peripheralInfo)) {
            if (peripheralInfo != null && peripheralInfo!!.commentReplyCount + AppConstants.currentMode >= 10000) {
                DecimalFormat("0.0")
                    .format((peripheralInfo?.let { it.commentReplyCount + AppConstants.currentMode } ?: 0) * 1.0 / 10000) + '万'
            } else {
                (peripheralInfo?.let { it.commentReplyCount + AppConstants.currentMode } ?: 0).toString()
            }
        } else {
            AppConstants.currentMode.toString()
        }
        // Replaces the entry at the same index in both lists, so the comment title and its badge
        // stay aligned. The list sizes do not change, so the loop's indices stay valid.
        for (i in getStringList().indices) {
            val title = getStringList()[i]
            if (title.contains(getString(R.string.comment))) {
                getStringList().removeAt(i)
                getStringList().add(i, getString(R.string.comment))
                getTabTitles().removeAt(i)
                getTabTitles().add(i, commentCount)
            }
        }
        // The adapter rebuilds its title views, which brings in the new badge text.
        if (dataSource != null) dataSource!!.notifyDataSetChanged()
    }


    /**
     * Applies one progress update to the button chosen by the record's sign, then calls
     * refreshBottomButtons so the layout matches the current mode.
     */
    open fun updateBottomButton(info: AppInfo) {
        val state = info.state
        val appstatus = info.appstatus
        val progressButton = getBottomDownButton(info)
        if (DownloadStateHelper.isDownloadingActive(state, appstatus)) {
            progressButton?.setProgressBarVisibility(View.VISIBLE)
        } else {
            progressButton?.setProgressBarVisibility(View.GONE)
        }
        progressButton?.setProgress(info.progress)
        progressButton?.updateStatus(info)
        refreshBottomButtons()
    }

    // ---- from BmAppDetailActivity.4.kt ----

    fun updateBottomButtons(appInfo: AppInfo) {
        // Without a speed URL or script, the single download layout is shown. With one, a cached
        // game not in state 5, or any record other than state -1 with appstatus 0, goes to
        // refreshBottomButtons.
        val speedUrl = appPackage?.speedUrl
        if (appPackage != null && (!speedUrl.isNullOrEmpty() || ObjectUtils.isNotEmpty(appScript))) {
            if (appInfo.state != 5 && AppInfoCache.isGameCached(appEntity?.id ?: 0L)) {
                refreshBottomButtons()
            } else {
                if (appInfo.state != -1 || appInfo.appstatus != 0) {
                    refreshBottomButtons()
                } else {
                    // A record at state -1 and appstatus 0 shows the single layout when an H5 URL
                    // exists, and the edition layout otherwise.
                    if (!ObjectUtils.isEmpty(appPackageH) && !TextUtils.isEmpty(appPackageH?.downloadUrl)) {
                        binding?.bottomBinding?.downloadingModeLayout?.visibility =
                            View.GONE
                        binding?.bottomBinding?.bottomDownLayout?.visibility =
                            View.VISIBLE
                        binding?.bottomBinding?.bottomCommentButton?.visibility =
                            View.GONE
                    } else {
                        binding?.bottomBinding?.downloadingModeLayout?.visibility =
                            View.VISIBLE
                        binding?.bottomBinding?.bottomDownLayout?.visibility =
                            View.GONE
                        binding?.bottomBinding?.bottomCommentButton?.visibility =
                            View.GONE
                    }
                }
            }
        } else {
            binding?.bottomBinding?.downloadingModeLayout?.visibility =
                View.GONE
            binding?.bottomBinding?.bottomDownLayout?.visibility = View.VISIBLE
            binding?.bottomBinding?.bottomCommentButton?.visibility = View.GONE

        }
    }

    // 添加游戏
    fun addGame(appInfo: AppInfo) {
        // Shows a progress dialog that onInstallFinished dismisses. When the saved path fails
        // m_2.a, the installed package's publicSourceDir, or else its sourceDir, is used, so an
        // app already on the device can be added from its own APK.
        showProgressDialog("游戏添加中...")
        if (!m_2.a(appInfo.apksavedpath)) {
            val packageInfoOrNull = AppPackageManager.getPackageInfoOrNull(
                this, appInfo.apppackagename
            )
            packageInfoOrNull?.applicationInfo?.let {
                appInfo.apksavedpath = it.publicSourceDir ?: it.sourceDir
            }

        }

        // The Boolean from addModApp is forwarded to onInstallFinished together with the same
        // record.
        SandboxManager.addModApp(appInfo.apppackagename, appInfo.apksavedpath, false) {
            onInstallFinished(it, appInfo)
        }



    }

    fun onInstallFinished(it: Boolean, info: AppInfo) {
        // On success the record becomes appstatus 2, is saved and cached, and a ProgressEvent
        // tells listeners. A record already at 2 is left alone and gets no shortcut prompt.
        dismissProgressDialog()
        if (it && info.appstatus != 2) {
            info.appstatus = 2
            AppInfoCache.saveAppInfo(info)
            AppInfoCache.updateCache(info)
            EventBus.getDefault().post(ProgressEvent(info))
            // The shortcut prompt appears only on API levels above 26; button 3 asks for a
            // home-screen shortcut to this detail page.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                DialogFactory.showConfirmDialog(this,
                    getString(R.string.warm_prompt),
                    "是否创建桌面快捷方式",
                    object :
                        MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, type: Int) {
                            if (type == 3) {
                                ShortcutHelper2.requestAppDetailShortcut(
                                    this@BmAppDetailActivity,
                                    appId.toString(),
                                    appEntity?.icon ?: "",
                                    appEntity?.masterName ?: "",
                                    appPackage?.packageName ?: ""
                                )
                            }
                        }
                    }).show()
            }

        }
    }

    // 跳转安装
    fun openLocalApp(localInfo: AppInfo) {
        // A saved path that passes m_2.a opens the install mode dialog for that file. Otherwise
        // the sandbox connection is started when it is missing, and this call ends there, or the
        // sandbox is asked to install the package locally.
        if (localInfo.apksavedpath != null && m_2.a(localInfo.apksavedpath)) {
            AppInstaller.getInstance().showInstallModeDialog(
                this,
                localInfo.apksavedpath,
                localInfo.apppackagename,
                localInfo.gameSize,
                localInfo.appid
            )

        } else {
            // 未下载完成 or 文件已删除
            if (!SandboxManager.aiIsConnect()){
                SandboxManager.aiStart64OnePixelActivity(this, null)
                return
            }
            SandboxManager.installAiLocal(localInfo.apppackagename)
        }
    }

    /**
     * Tries each step in turn: the install dialog for a saved file, then a one-pixel install for
     * packages accepted by checkAppInfo64, then installing the mod APK path the sandbox reports.
     */
    @SuppressLint("SdCardPath")
    fun onActionClick(localInfo: AppInfo) {
        if (localInfo.apksavedpath != null && m_2.a(localInfo.apksavedpath)){
            AppInstaller.getInstance().showInstallModeDialog(this, localInfo.apksavedpath, localInfo.apppackagename, localInfo.gameSize, localInfo.appid)
        } else {
            if (SandboxManager.checkAppInfo64(localInfo.apppackagename)) {
                localInfo.apppackagename?.let {
                    SandboxManager.startOnePixelInstallApk(this@BmAppDetailActivity, it)
                }
                return
            }
            val modApkPath = localInfo.apppackagename?.let { SandboxManager.getInstalledModApkPath(it) }
            // With no usable mod file, the record is reset to state 0 and appstatus 0 and a fresh
            // download starts through detailBottomDownClicked.
            if (modApkPath.isNullOrEmpty()) {
                localInfo.state = 0
                localInfo.appstatus = 0
                detailBottomDownClicked(localInfo)
            } else {
                if (!m_2.a(modApkPath)) {
                    localInfo.state = 0
                    localInfo.appstatus = 0
                    detailBottomDownClicked(localInfo)
                } else {
                    AppPackageManager.installApkThrottled(this, modApkPath)
                }
            }

        }
    }

    /** 启动应用或安装到沙盒 */
    fun launchOrInstall(modInfo: AppInfo) {
        // Needs an APK file to put into the sandbox: first the saved file, then the installed
        // app's source APK. With neither, the record is reset and downloaded again.
        if (modInfo.apksavedpath != null && m_2.a(modInfo.apksavedpath)) {
            SandboxManager.installToSandbox(this@BmAppDetailActivity,modInfo)
        } else {
            AppPackageManager.getPackageInfoOrNull(this@BmAppDetailActivity, modInfo.apppackagename)?.applicationInfo
                ?.let { info ->
                    modInfo.apksavedpath = info.publicSourceDir ?: info.sourceDir
                    SandboxManager.installToSandbox(this@BmAppDetailActivity,modInfo)
                } ?: run {
                modInfo.state   = 0
                modInfo.appstatus = 0
                detailBottomDownClicked(modInfo)
            }
        }
    }


    /**
     * Start, speed and second-play modes show the speed-mode row. Otherwise the edition layout
     * appears only when a speed URL or script exists and there is no H5 package. For example, an
     * empty speedUrl with a script and a null appPackageH gives the edition layout.
     */
    fun refreshBottomButtons() {
        if (hasStartMode || speedMode == AppConstants.currentMode || appEntity?.supportSecondPlay == 1) {
            binding?.bottomBinding?.let {
                applyBottomModeVisibility(it)
            }
        } else {
            binding?.bottomBinding?.speedModeLayout?.visibility = View.GONE
            if (TextUtils.isEmpty(appPackage?.speedUrl) && !ObjectUtils.isNotEmpty(appScript) || !ObjectUtils.isEmpty(
                    appPackageH
                )
            ) {
                binding?.bottomBinding?.downloadingModeLayout?.visibility =
                    View.GONE
                binding?.bottomBinding?.bottomDownLayout?.visibility = View.VISIBLE
            } else {
                binding?.bottomBinding?.downloadingModeLayout?.visibility =
                    View.VISIBLE
                binding?.bottomBinding?.bottomDownLayout?.visibility = View.GONE
            }
        }

        // Both paths end by hiding the reservation and comment buttons, so a later tab switch has
        // to show the comment button again.
        binding?.bottomBinding?.appointmentButton?.visibility = View.GONE
        binding?.bottomBinding?.bottomCommentButton?.visibility = View.GONE

    }

    /**
     * A speed URL shows the accelerated button plus the script button, or the official button when
     * there is no script. Without a speed URL, speedSwitch 1 and a script show accelerated and
     * script; a script alone shows script and official. With neither, visibility stays as it was.
     */
    fun updateSpeedButtons() {
        if (!TextUtils.isEmpty(appPackage?.speedUrl)) {
            binding?.bottomBinding?.acceleratedEditionButton?.visibility =
                View.VISIBLE
            if (ObjectUtils.isNotEmpty(appScript)){
                binding?.bottomBinding?.scriptEditionButton?.visibility = View.VISIBLE
                binding?.bottomBinding?.officialEditionButton?.visibility = View.GONE
            } else {
                binding?.bottomBinding?.scriptEditionButton?.visibility = View.GONE
                binding?.bottomBinding?.officialEditionButton?.visibility = View.VISIBLE
            }
        } else {
            if (appInfoEntity?.appTaurusExtend?.speedSwitch == 1 && ObjectUtils.isNotEmpty(appScript)) {
                binding?.bottomBinding?.acceleratedEditionButton?.visibility =
                    View.VISIBLE
                binding?.bottomBinding?.officialEditionButton?.visibility = View.GONE
                binding?.bottomBinding?.scriptEditionButton?.visibility = View.VISIBLE
            }else{
                if (ObjectUtils.isNotEmpty(appScript)){
                    binding?.bottomBinding?.acceleratedEditionButton?.visibility = View.GONE
                    binding?.bottomBinding?.scriptEditionButton?.visibility = View.VISIBLE
                    binding?.bottomBinding?.officialEditionButton?.visibility = View.VISIBLE
                }
            }

        }
    }

    // 实名认证通过后进入评论
    fun showCommentDialog() {
        // Result 1 opens the comment page and 2 shows the pending-verification toast; other
        // results do nothing.
        RealNameUtils.clickRealName(this) { i ->
            when (i) {
                1 -> openCommentPage()
                2 -> ToastUtils.show(this, "您提交的实名在认证中，完成实名认证后方可进行评论，需耐心等待认证结果！")
            }
        }
    }

    // ---- from BmAppDetailActivity.5.kt ----

    fun downloadWithSpeedCheck(appPackage: AppPackageEntity) {
        // Reached from the comment button's install prompt. With a speed URL and a record not in
        // state 5, DownloadClickListener lets the user pick the official or accelerated version;
        // otherwise the download starts directly.
        val appInfo = getAppInfo()
        if (!TextUtils.isEmpty(appPackage.speedUrl)) {
            if (appInfo.state == 5) {
                detailBottomDownClicked(appInfo)
            } else {
                DialogFactory.createTwoOptionDialog(this,
                    getString(R.string.please_select_version),
                    getString(R.string.official_edition),
                    getString(R.string.accelerated_version),
                    DownloadClickListener(appInfo, this, appPackage)).show()
            }
        } else {
            detailBottomDownClicked(getAppInfo())
        }
    }

    fun updateBottomButtonsForTab() {
        // The comment tab swaps the download layouts for the comment button. Other tabs, and a
        // pager with no pages yet, restore the layout through refreshBottomButtons.
        if (getFragments().size > 0) {
            val list = getFragments()
            val realPosition = binding?.viewPager?.currentItem ?: 0
            if (list[realPosition] is AppDetailsCommentFragment) {
                binding?.bottomBinding?.downloadingModeLayout?.visibility = View.GONE
                binding?.bottomBinding?.bottomDownLayout?.visibility = View.GONE
                binding?.bottomBinding?.bottomCommentButton?.visibility = View.VISIBLE
                binding?.bottomBinding?.bottomCommentButton?.setText(R.string.want_comment)
            } else {
                refreshBottomButtons()
            }
        } else {
            refreshBottomButtons()
        }

    }

    /**
     * 底部按钮
     *
     * @param binding
     */
    fun updateBottomBar(binding: ActivityAppDetailsBinding) {
        // Action of the local button. A record at state 5 with appstatus 0 goes to installation
        // through onActionClick.
        val b = buildAppInfo(0)
        if (b.state == 5 && b.appstatus == 0) {
            // Non-mod games in categories 2 or 8 whose antiAddictionGameFlag equals
            // AppConstants.pendingIndex first need adult certification, unless skipAdultCheck is
            // on or the stored adult status is 1, and then pass the age tip.
            if (b.antiAddictionGameFlag == AppConstants.pendingIndex && "mod" != b.modName
                && (b.categoryId == 2 || b.categoryId == 8)) {
                // 成年状态不为 1 时先弹出认证
                if (!NetworkUtils.skipAdultCheck()
                    && SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus") != 1) {
                    DownloadFlowHelper.showAdultCertification(this@BmAppDetailActivity)
                } else {
                    AgeGateHelper.checkAgeTip(this@BmAppDetailActivity) { flag ->
                        if (flag) {
                            // 年龄提示框
                            AgeGateHelper.showAgeTip(
                                this@BmAppDetailActivity,
                                b.gameAgeAppropriate,
                                b.appid,
                                1,
                                RetryDownloadAction(this@BmAppDetailActivity, b)
                            )
                        } else {
                            onActionClick(b)
                        }
                    }
                }
            } else {
                onActionClick(b)
            }
            val manufacturer =
                Build.MANUFACTURER.uppercase()
            // On the two manufacturers checked, layoutThird is shown and layoutFourth hidden after
            // the action starts.
            if (manufacturer.contains("OPPO") || manufacturer.contains("VIVO")) {
                binding.layoutThird.visibility = View.VISIBLE
                binding.layoutFourth.visibility = View.GONE
            }
        } else {
            val localInfo =
                AppInfoCache.findByAppId(
                    appEntity?.id ?: 0L
                )
            // A cached record of another sign whose package is not on the device needs
            // confirmation before its task is replaced; otherwise the download starts.
            if (localInfo != null && "0" != localInfo.sign
                && !AppPackageManager.isPackageInstalled(this, localInfo.apppackagename)) {
                //未安装了
                showPackageDownloadConfirmDialog(
                    "0",
                    binding.bottomBinding.localDownloadButton
                )
                return
            }
            detailBottomDownClicked(b)
        }
    }

    /**
     * Builds an official (sign "0") record from the current package, lets PackageScanner set its
     * status, and starts it. The official button without a script and the cloud game dialog's
     * fallback use it.
     */
    fun startDownloadFromDetails() {
        val info = DownloadInfo()
        info.size = appPackage?.size ?: 0L
        info.downloadUrl = appPackage?.downloadUrl
        info.appName = appEntity?.name
        //对 masterName 进行赋值
        info.masterName = appEntity?.masterName
        //对 nameSuffix 进行赋值
        info.nameSuffix = appEntity?.nameSuffix
        info.icon = appEntity?.icon
        val gameCornerMarkers = appInfoEntity?.appCornerMarks?.joinToString(",") {
            it.cornerMarkUrl ?: ""
        }
        info.setGameCornerMarkers(gameCornerMarkers)
        info.appId = (appEntity?.id ?: 0).toLong()
        info.packageName = appPackage?.packageName
        info.versionCode = appPackage?.versionCode
        info.md5 = appPackage?.signature
        info.sign = "0"
        info.versionStr = appPackage?.version
        info.fileMd5 = appPackage?.speedUrlMd5
        info.categoryId = appEntity?.categoryId ?: 0
        info.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
        info.secondPlay = appEntity?.supportSecondPlay ?: 0
        info.needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
        info.overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
        info.frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
        info.gameAgeAppropriate = appEntity?.ageRating ?: 0
        val appInfo = DownloadFlowHelper.initAppInfo(info)
        PackageScanner.refreshAppStatus(this,
            appInfo,
            SandboxManager.isSandboxAppInstalled(appPackage?.packageName))
        detailBottomDownClicked(appInfo)
    }


    /**
     * Goes straight to prepareDownload with the script record when the sandbox app is installed,
     * its version has no updateType 1, and "isShowPlugUpdate" reads "true". Otherwise the view
     * model shows the plugin dialog, and PlugUpdateCheckAction continues after it.
     */
    fun checkModUpdate(type: Int) {
        val version = SandboxManager.aiGetMod64Info(this)
        val s = AppConfigHolder.getInstance(this).getString("isShowPlugUpdate")
        if (SandboxManager.aiCheckAppInstalled(this) && (version == null || version.updateType != 1) && TextUtils.equals(
                "true",
                s
            )
        ) {
            prepareDownload(buildAppInfo(2))
        } else {
            viewModel?.showDownloadPlugDialog(this,
                version?.packageUrl,
                type,
                version?.updateContent,
                PlugUpdateCheckAction(type, version, this)
            )
        }
    }

    fun getFragments(): MutableList<Fragment> {
        return tabFragments.value
    }

    /**
     * Builds the record for one edition: type 1 gives sign "4", used by the mod button; type 2
     * gives sign "3", used by the script button; anything else gives sign "0", the official build.
     */
    fun buildAppInfo(type: Int): AppInfo {
        val info = DownloadInfo()
        info.size = appPackage?.size ?: 0L
        info.downloadUrl = appPackage?.downloadUrl
        info.appName = appEntity?.name
        //对 masterName 进行赋值
        info.masterName = appEntity?.masterName
        //对 nameSuffix 进行赋值
        info.nameSuffix = appEntity?.nameSuffix
        info.icon = appEntity?.icon
        val gameCornerMarkers = appInfoEntity?.appCornerMarks?.joinToString(",") {
            it.cornerMarkUrl ?: ""
        }
        info.setGameCornerMarkers(gameCornerMarkers)
        info.appId = (appEntity?.id ?: 0).toLong()
        info.packageName = appPackage?.packageName
        info.versionCode = appPackage?.versionCode
        info.md5 = appPackage?.signature
        val sign = when (type) {
            1 -> "4"
            2 -> "3"
            else -> "0"
        }
        info.sign = sign
        info.versionStr = appPackage?.version
        info.fileMd5 = appPackage?.speedUrlMd5
        info.categoryId = appEntity?.categoryId ?: 0
        info.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
        // Only the sign "4" record carries the second-play flag; the others get 0.
        info.secondPlay = if (type == 1) {
            appEntity?.supportSecondPlay ?: 0
        } else 0
        info.needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
        info.overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
        info.frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
        info.gameAgeAppropriate = appEntity?.ageRating ?: 0
        info.fileLength = if (isUpdatable) 1 else 0

        var appInfo = DownloadFlowHelper.initJBAppInfo(info)
        appInfo.setSpeedMode(speedMode == AppConstants.currentMode)
        // "mod" is set only for the sign "4" record of a start-mode app. onModAppReady and the age
        // checks on the local and mod buttons read it.
        appInfo.modName = if (type == 1 && appEntity?.startMode == 1) {
            "mod"
        } else {
            ""
        }
        appInfo.downLoadSourceFlag = "gameDetailsPage"
        // aiAppInstalled means installed on the device. aiGameInstalled means the AI sandbox for
        // script games and the regular sandbox otherwise.
        val aiAppInstalled =
            AppPackageManager.isPackageInstalled(this,
                appInfo.apppackagename)
        val aiGameInstalled = if (ObjectUtils.Companion.isNotEmpty(appScript)) {
            SandboxManager.isAiGameInstalled(appInfo.apppackagename)
        } else {
            SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
        }
        val localInfo = AppInfoCache.findByAppId(appEntity?.id ?: 0L)
        // 本地记录与当前签名一致时沿用本地记录
        var matchedSign: String? = null
        // A cached record with the same sign replaces the fresh one and keeps its state and
        // progress. For example, a cached "3" record is reused for type 2 but not for type 0.
        if (localInfo != null && appInfo.sign == localInfo.sign) {
            matchedSign = localInfo.sign
            appInfo = localInfo
        }
        // Official record: a device install becomes appstatus 2 unless the record is in a failed
        // state. If it is installed nowhere and the cache is not in state 5, an unmatched cache
        // resets it to state -1 and appstatus 0; otherwise it becomes state 5 with appstatus 0.
        if (type == 0) {
            if (aiAppInstalled) {
                if (!DownloadStateHelper.isFailedState(appInfo.state, appInfo.appstatus)) {
                    appInfo.appstatus = 2
                }
            } else if (!aiGameInstalled && (localInfo == null || localInfo.state != 5)) {
                if (matchedSign == null || "4" == matchedSign || "3" == matchedSign) {
                    appInfo.appstatus = 0
                    appInfo.state = -1
                }
            } else {
                appInfo.appstatus = 0
                appInfo.state = 5
            }
        } else if (aiGameInstalled) {
            if (!DownloadStateHelper.isFailedState(appInfo.state, appInfo.appstatus)) {
                appInfo.appstatus = 2
            }
        } else if (TextUtils.isEmpty(appPackage?.speedUrl)
            && (aiAppInstalled || (localInfo != null && localInfo.state == 5))) {
            appInfo.appstatus = 0
            appInfo.state = 5
        } else if (matchedSign == null || "0" == matchedSign) {
            appInfo.appstatus = 0
            appInfo.state = -1
        }
        return appInfo
    }

    fun getTabTitles(): MutableList<String> {
        return tabCounts.value
    }

    /**
     * Reports hasAppVideo, which becomes true when the player reports state 5 or when setIsPaused
     * sets it.
     */
    fun getPendingFlag(): Boolean {
        return hasAppVideo
    }

    // ---- from BmAppDetailActivity.6.kt ----

    /**
     * 获取等待下载的按钮
     */
    fun getBottomDownButton(mAppInfo: AppInfo): AppDetailProgressButton? = when {
        //有加速包或脚本包且没有 appPackageH 时，按 sign 选择对应版本的按钮，否则使用默认下载按钮
        (currentMode != AppConstants.SPEED_MODE || isNewGame) &&
                (!appPackage?.speedUrl.isNullOrEmpty() || !ObjectUtils.isEmpty(appScript)) &&
                !ObjectUtils.isNotEmpty(appPackageH) -> when (mAppInfo.sign) {
            "0" -> binding?.bottomBinding?.officialEditionButton
            "3" -> binding?.bottomBinding?.scriptEditionButton
            else -> binding?.bottomBinding?.acceleratedEditionButton
        }

        else -> when (mAppInfo.sign) {
            "0" -> {
                // Outside the edition branch, sign "0" goes to the plain download button for
                // ordinary apps and to the local button for start, speed and second-play apps; for
                // example, supportSecondPlay 1 picks localDownloadButton.
                when {
                    !hasStartMode && currentMode != AppConstants.SPEED_MODE && appEntity?.supportSecondPlay != 1 -> binding?.bottomBinding?.appDetailBottomDown
                    else -> {
                        binding?.bottomBinding?.localDownloadButton
                    }
                }
            }

            "4" -> binding?.bottomBinding?.modDownloadButton
            else -> binding?.bottomBinding?.appDetailBottomDown
        }
    }


    /**
     * 底部下载点击
     */
    fun detailBottomDownClicked(mAppInfo: AppInfo) {
        // appstatus 2 is checked again against both the device and the sandbox. If neither has the
        // package, the record drops to 0, listeners are told, and the user has to tap again.
        if (mAppInfo.appstatus == 2) {
            val isSandboxAppInstalled = SandboxManager.isSandboxAppInstalled(mAppInfo.apppackagename)
            val isOutsideAppInstalled = AppPackageManager.isPackageInstalled(this@BmAppDetailActivity, mAppInfo.apppackagename)
            if (!isOutsideAppInstalled && !isSandboxAppInstalled) {
                ToastUtils.show(this@BmAppDetailActivity, "发现您已经卸载该应用，请重新安装")
                mAppInfo.appstatus = 0
                AppInfoUpdater.notifyChanged(mAppInfo, EventHub.getDefault())
                return
            }
        } else if (mAppInfo.appstatus == 4) {
            if (ObjectUtils.isNotEmpty(qqGame)) {
                QQMiniGameLauncher.launchGame(this, appEntity, qqGame)
            } else if (ObjectUtils.isNotEmpty(appPackageH) && !appPackageH?.playSwitchDownloadUrl.isNullOrEmpty()) {
                PageJumpUtil.openWebWithEvent(this, appPackageH?.playSwitchDownloadUrl, mAppInfo.appid, "")
            }
            return
        }
        // The button passed in is the one getBottomDownButton picks for this sign, so progress
        // shows on the edition the user tapped.
        DownloadFlowHelper.openDetailsAndStart(this, mAppInfo, getBottomDownButton(mAppInfo), null)
        EventTracker.sendEventWithValue(this, "应用详情_底部下载按钮", mAppInfo.appname ?: "")

    }

    fun getHelper(): SubscribeDialog {
        return appDetailHelper
    }

    fun getStringList(): MutableList<String> {
        return tabNames.value
    }

    /**
     * Starts PostCommentActivity with request code 3003. The extras carry the app's id, icon,
     * name, counts and size for that page to show.
     */
    fun openCommentPage() {
        val intent = Intent(this, PostCommentActivity::class.java)
        val bd = Bundle()
        bd.putInt("appId", appEntity?.id ?: 0)
        bd.putString("icon", appEntity?.icon)
        bd.putString("name", appEntity?.masterName)
        bd.putInt("subscriptionUsers", subscriptionUsers)
        bd.putInt("downCount", downCount)
        bd.putBoolean("newGame", isNewGame)
        bd.putString("h5GameFlag", pageType)
        bd.putString("sizeStr", appPackage?.sizeStr)
        bd.putInt("heatNumber", appInfoEntity?.appCount?.heatNumber ?: 0)//热度值
        bd.putInt("categoryId", appEntity?.categoryId ?: 0)
        intent.putExtras(bd)
        startActivityForResult(intent, 3003)
    }

    /**
     * 获取页面名称
     */
    override fun getClassName(): String {
        return getString(R.string.bm_game_details_page)
    }

    /**
     * 通过此方法可以使 DataBinding 自动与 Viewmodel 建立起关联 ，
     * 所以的布局使用都双向绑定都需要在此绑定
     */
    override fun getDataBindingConfig() = DataBindingConfig(getLayoutId(), viewModel)
            .apply { addBindingParam(BindingVars.viewModel, viewModel) }

    override fun getLayoutId() = R.layout.activity_app_details

    /**
     * 加载详情；没有详情数据且无网络时更新加载状态
     */
    fun refreshBottomButtons2() {
        // Offline with no detail bound shows state 2 and stops. Once a detail is bound, for
        // example from the cache, the request goes out even offline.
        if (ObjectUtils.isEmpty(appInfoEntity) && !NetworkUtils.isNetworkAvailable()) {
            LoadStatusHelper.showStatusByType(this, loadService, 2, true)
            return
        }

        loadAppDetail()

    }

    /**
     * obj has to be an AppInfo, or the cast throws. The bar refreshes only for this page's app,
     * and AppConstants.DEFAULT_APP_ID is used for the comparison when no app is loaded; the
     * action-bar status refreshes for any app.
     */
    override fun handleExcption(obj: Any?) {
        if ((obj as AppInfo).appid == (appEntity?.id ?: AppConstants.DEFAULT_APP_ID).toLong()) {
            refreshBottomButtons()
        }

        initDownStatus()
    }



    /**
     * The right button opens the download manager, and NoDoubleClickListener filters rapid repeat
     * taps. The report button next to it is wired in bindClickListeners.
     */
    fun setupToolbar(binding: ActivityAppDetailsBinding) {
        binding.actionBar.setBackBtnResource(R.drawable.back_black)
        binding.actionBar.setMiddleTitleWithColor(getString(R.string.game_details), R.color.black)
        binding.actionBar.setRightBtnResource(R.drawable.ic_download_black)
        binding.actionBar.setRightBtn2Resource(R.drawable.ic_report_black)
        binding.actionBar.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                startActivity(Intent(this@BmAppDetailActivity, DownloadManagerActivity::class.java))
            }
        })
    }

    fun initDownStatus() {
        // Lets DownloadStateHelper redraw the download indicator on the action bar.
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    // ---- from BmAppDetailActivity.7.kt ----

    fun initMagicIndicator() {
        // The adapter reads the tab lists on each call, so tabs are added by appending to all
        // three lists and then calling notifyDataSetChanged.
        dataSource = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = getStringList().size

            override fun getIndicator(context: Context?): IPagerIndicator = LinePagerIndicator(context).apply {
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(1.6f)
                roundRadius = 10f
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                setColors(ContextCompat.getColor(this@BmAppDetailActivity, R.color.main_color))
            }

            // Each title sends a tracking event and moves the pager to its index when tapped.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView = BadgePagerTitleView(context).apply {
                innerPagerTitleView = ShrinkTabTextView(context).apply {
                    text = getStringList()[index]
                    setNormalColor(ContextCompat.getColor(this@BmAppDetailActivity, R.color.color_323232))
                    setSelectedColor(ContextCompat.getColor(this@BmAppDetailActivity, R.color.color_323232))
                    paint.isFakeBoldText = true
                    setOnClickListener {
                        EventTracker.sendEventWithValue(this@BmAppDetailActivity, "应用详情_切换页点击", "${appEntity?.name}_${getStringList()[index]}")
                        binding?.viewPager?.currentItem = index
                    }
                }

                // Badges appear only for non-empty counts other than "0", placed 3dp left of the
                // title's right edge and 5dp above its top.
                if (!TextUtils.isEmpty(getTabTitles()[index]) && !TextUtils.equals("0", getTabTitles()[index])) {
                    val badge = LayoutInflater.from(context).inflate(R.layout.elliptical_bubble_layout, null) as TextView
                    badge.text = getTabTitles()[index]
                    setBadgeView(badge)
                    xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -3.0))
                    yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -5.0))
                    isAutoCancelBadge = false
                }
            }
        }

        val commonNavigator = CommonNavigator(this).apply {
            adapter = dataSource
            setAdjustMode(true) // 等量分布
        }

        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Tab changes recompute the bottom bar. The comment tab shows the comment button, the
            // web tab collapses the app bar, and other tabs follow the same mode and new-game
            // rules as setAppStatus.
            override fun onPageSelected(position: Int) {
                val appInfo = getAppInfo()
                if ( getFragments()[position] is AppDetailsCommentFragment){
                    updateBottomButtonVisibility()
                    binding?.bottomBinding?.bottomCommentButton?.setText(R.string.want_comment)
                }else{
                    if (getFragments()[position] is BmWebViewFragment){
                        binding?.appBarLayout?.setExpanded(false)
                    }
                    // Outside a new game, these modes only refresh the bottom buttons
                    if ((hasStartMode || speedMode == AppConstants.currentMode || appEntity?.supportSecondPlay == 1) && !isNewGame) {
                        binding?.bottomBinding?.apply {
                            applyBottomModeVisibility(this)
                            bottomCommentButton.visibility = View.GONE
                        }
                        return
                    }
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
        // Puts dividers between titles with 15dp padding; ViewPagerHelper then links the
        // indicator's scrolling to the pager.
        val container: LinearLayout = commonNavigator.titleContainer
        container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        container.dividerPadding = UIUtil.dip2px(this@BmAppDetailActivity, 15.0)
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    /**
     * Reads the extras, wires the buttons, shows any cached detail and sizes the video.
     * initViewModel must have run, or the reportBehavior call is skipped.
     */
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
            // A launch that carries both gameName and packageName goes to the sandbox: the plugin
            // is checked when the sandbox app is missing or checkAiBmVirtualVersion says so;
            // otherwise the game starts and this page finishes.
            if (!TextUtils.isEmpty(dName) && !TextUtils.isEmpty(dPackage)) {
                if (!SandboxManager.aiCheckAppInstalled(this)) {
                    checkModUpdate(AppConstants.pendingIndex)
                } else if (SandboxManager.checkAiBmVirtualVersion(this)) {
                    checkModUpdate(AppConstants.currentMode)
                } else {
                    val mAppInfo = AppInfo()
                    mAppInfo.appid = appId.parseLongOrDefault(0L)
                    mAppInfo.apppackagename = dPackage
                    mAppInfo.appname = dName
                    SandboxManager.startAiGame(this, mAppInfo)
                    finish()
                }
            }
            // The behavior key defaults to "app_detail_other_entrance", and an appId that does not
            // parse is reported as 0.
            val s: String = bundle.getString(AppConstants.appDetailBehaviorKey, "app_detail_other_entrance")?:"app_detail_other_entrance"
            viewModel?.reportBehavior(appId.parseIntOrDefault(0), s)
        }
        // Each edition button gets the same string for its idle text and its download text.
        binding?.bottomBinding?.acceleratedEditionButton?.setDownString(getString(R.string.accelerated_version))
        binding?.bottomBinding?.acceleratedEditionButton?.setText(getString(R.string.accelerated_version))
        binding?.bottomBinding?.officialEditionButton?.setDownString(getString(R.string.official_edition))
        binding?.bottomBinding?.officialEditionButton?.setText(getString(R.string.official_edition))
        binding?.bottomBinding?.scriptEditionButton?.setDownString(getString(R.string.app_details_script_version))
        binding?.bottomBinding?.scriptEditionButton?.setText(getString(R.string.app_details_script_version))
        binding?.bottomBinding?.localDownloadButton?.setDownString(getString(R.string.download_local))
        binding?.bottomBinding?.localDownloadButton?.setText(getString(R.string.download_local))
        binding?.let {
            setupToolbar(it)
            bindClickListeners(it)
        }
        // actionType has to be set before the comment button is tapped, because its click handler
        // reads it at that moment.
        actionType = btnStatusOrDownLoadStatus()
        // The LoadSir service has to be registered before the loading callback is shown on it.
        onLoadOnClick()
        loadService?.showCallback(LoadingCallback::class.java)
        // A GameInfoEntity that GameInfoCallback cached earlier is bound at once, so the page has
        // content before the network reply.
        gameInfo = AppConfigHolder.get(this).getAsObject("${appId}gameInfo") as? GameInfoEntity
        gameInfo?.let {
            bindGameInfo(it)
        }
        val displayWidth = DimenUtils.getScreenWidth(this)
        val bmWidth = displayWidth - DimenUtils.dpToPxFromContext(this,30f)
        // The video keeps a 16:9 box inside a 30dp margin: a 1080px screen at density 3 gives
        // 990px wide and 990 * 9 / 16 = 556px high. A non-positive width falls back to 184dp.
        val v = if(bmWidth>0){
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bmWidth*9/16)
        }else{
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(this, 184f))
        }
        binding?.videoView?.layoutParams = v
        // On the two manufacturers checked, the label follows the stored "installation_method":
        // true shows assistant installation and false shows browser installation.
        if (Build.MANUFACTURER.uppercase(Locale.ROOT).contains("OPPO") || Build.MANUFACTURER.uppercase(Locale.ROOT).contains("VIVO")) {
            binding?.textViewFourth?.text = if (SharedPrefsHelper.getCommonBoolean("installation_method")) getString(R.string.current_installation_method,getString(R.string.assistant_installation))
            else getString(R.string.current_installation_method,getString(R.string.browser_installation))
        }

    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(AppDetailVM::class.java)
    }

    /**
     * True when the view is not visible at all, or when its visible height plus 200dp is still
     * below its measured height. At density 3, a 1000px view with 300px showing gives 300 + 600 =
     * 900 < 1000, so it is true.
     */
    fun isViewMostlyHidden(view: View): Boolean{
        val dpY=DimenUtils.dpToPx(this,200f)
        val rect = Rect()
        val isVisible = view.getGlobalVisibleRect(rect)
        return !isVisible || (rect.height() + dpY < view.measuredHeight)
    }

    fun onModAppReady(appInfo: AppInfo) {
        // Acts only on a "mod" record from a "mod_t" or "mod_l" source that is at state 5 with
        // appstatus 0, or at appstatus 3 with modListId 1.
        if ("mod" == appInfo.modName && appInfo.state == 5 && (appInfo.appstatus == 0 || appInfo.appstatus == 3 && appInfo.modListId.toInt() == 1) && (!TextUtils.isEmpty(sourceId) && (TextUtils.equals(sourceId, "mod_t") || TextUtils.equals(sourceId, "mod_l")))
        ) {
            // Posts Message -1000, marks the record appstatus 1, and stores the header icon for
            // sandbox host or remote installs. It then posts Message -3000 carrying the record.
            val changeBtn = Message()
            changeBtn.what = -1000
            EventBus.getDefault().post(changeBtn)
            appInfo.appstatus = 1
            val modApp = Message()
            modApp.what = -3000
            modApp.obj = appInfo
            if (SandboxManager.isSandboxInstallHostOrRemote(appInfo.apksavedpath)) {
                val icon = binding?.headerView?.getIconImageView()?.drawable
                appInfo.apppackagename?.let {
                    SandboxManager.putSandboxIcon(it, icon)
                }
            }
            EventBus.getDefault().post(modApp)
        }
    }

    // ---- from BmAppDetailActivity.8.kt ----

    @SuppressLint("SdCardPath")
    fun bindClickListeners(binding: ActivityAppDetailsBinding) {
        // 分享
        setThrottledClickListener(binding.bottomBinding.detailShareText) {
            // Share request with type 2: target "appNewShare" for downloadable games and
            // "h5AppShare" for local or H5 games. The reply arrives in shareInfoLiveData, which
            // closes this dialog.
            showProgressDialog(resources.getString(R.string.loading))
            val map: MutableMap<String, Any> = PublicParamsUtils.getPublicObjectParams(this)
            val type = 2
            map["type"] = type
            if (!isLocalGame && "h5_game_page" != pageType) {
                map["target"] = "appNewShare"
            } else {
                map["target"] = "h5AppShare"
            }
            map["appId"] = appId.toString()
            map["random"] = true

            viewModel?.getShareInfo(map)
        }

        // 写评论
        setThrottledClickListener(binding.bottomBinding.bottomCommentButton) {
            // Nothing happens before a package is bound. actionType selects the gate: 1 needs
            // login, 2 an install (or a local or H5 game), 3 login and a phone number, 4 login and
            // real name, 5 all three.
            appPackage?.let {
                when (actionType) {
                    1 -> {
                        val bindSucc = SystemUserCache.getCachedUser()?.loginStatus == true &&
                            !TextUtils.isEmpty(SystemUserCache.getCachedUser()?.token)
                        if (bindSucc) {
                            openCommentPage()
                        } else {
                            SystemUserCache.isNotLogin()
                        }
                    }
                    2 -> {
                        if (isLocalGame || "h5_game_page" == pageType) {
                            openCommentPage()
                        } else {
                            // Installed means on the device or in the sandbox. Otherwise the
                            // prompt's confirm button runs downloadWithSpeedCheck.
                            val isInstalled = AppPackageManager.isPackageInstalled(this@BmAppDetailActivity, it.packageName) ||
                                SandboxManager.isSandboxAppInstalled(it.packageName)
                            if (isInstalled) {
                                openCommentPage()
                            } else {
                                DialogFactory.buildDialogWithButtons(
                                    this@BmAppDetailActivity,
                                    this@BmAppDetailActivity.getString(R.string.warm_prompt),
                                    this@BmAppDetailActivity.getString(R.string.comment_install),
                                    this@BmAppDetailActivity.getString(R.string.cancel),
                                    this@BmAppDetailActivity.getString(R.string.install_now),
                                    AppPackageClickListener(this@BmAppDetailActivity, it),
                                ).show()
                            }
                        }
                    }
                    3 -> {
                        val bindSucc = SystemUserCache.getCachedUser()?.loginStatus == true &&
                            !TextUtils.isEmpty(SystemUserCache.getCachedUser()?.token)
                        if (bindSucc) {
                            val tel = SystemUserCache.getCachedUser()?.tel ?: ""
                            if (TextUtils.isEmpty(tel)) {
                                DialogFactory.buildDialogWithButtons(
                                    this@BmAppDetailActivity,
                                    this@BmAppDetailActivity.getString(R.string.warm_prompt),
                                    this@BmAppDetailActivity.getString(R.string.comment_bind_phone),
                                    this@BmAppDetailActivity.getString(R.string.cancel),
                                    this@BmAppDetailActivity.getString(R.string.bind_now),
                                    BindTelClickListener(this@BmAppDetailActivity),
                                ).show()
                            } else {
                                openCommentPage()
                            }
                        } else {
                            SystemUserCache.isNotLogin()
                        }
                    }
                    4 -> {
                        if (!SystemUserCache.isNotLogin()) {
                            showCommentDialog()
                        }
                    }
                    5 -> {
                        if (!SystemUserCache.isNotLogin()) {
                            val tel = SystemUserCache.getCachedUser()?.tel ?: ""
                            if (TextUtils.isEmpty(tel)) {
                                DialogFactory.buildDialogWithButtons(
                                    this@BmAppDetailActivity,
                                    this@BmAppDetailActivity.getString(R.string.warm_prompt),
                                    this@BmAppDetailActivity.getString(R.string.comment_bind_phone),
                                    this@BmAppDetailActivity.getString(R.string.cancel),
                                    this@BmAppDetailActivity.getString(R.string.bind_now),
                                    BindTelSecondClickListener(this@BmAppDetailActivity),
                                ).show()
                            } else {
                                showCommentDialog()
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }

        //后退
        binding.actionBar.backBtn?.let { backBtn ->
            setThrottledClickListener(backBtn) {
                // The tracking event is sent before finish. LoadingActivity is launched only when
                // isDetailExpanded is set.
                EventTracker.onEvent(this, "应用详情_返回", appEntity?.name ?: "")
                finish()
                if (isDetailExpanded) {
                    ActivityLauncher.launch("com.torvenix.pellanix.mvp.ui.activity.LoadingActivity", this)
                }
            }
        }

        // 官方版
        setThrottledClickListener(binding.bottomBinding.officialEditionButton) {
            // With a script, a record at state 5 with appstatus 0 installs through openLocalApp.
            // Non-mod games in categories 2 or 8 flagged AppConstants.currentMode first need the
            // adult check, unless the user is an adult or the stored status is 1, and then the age
            // tip.
            if (ObjectUtils.isNotEmpty(appScript)) {
                val info0 = buildAppInfo(0)
                if (info0.state == 5 && info0.appstatus == 0) {
                    if (info0.antiAddictionGameFlag == AppConstants.currentMode && "mod" != info0.modName && (info0.categoryId == 2 || info0.categoryId == 8)) {
                        if (!NetworkUtils.isAdultUser()) {
                            val adultStatus = SharedPrefsHelper.getInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                            if (adultStatus == null || adultStatus != 1) {
                                DownloadFlowHelper.showAdultVerify(this)
                                return@setThrottledClickListener
                            }
                        }
                        AgeGateHelper.checkAgeTip(this, CheckAgeThenInstall(this, info0))
                    } else {
                        openLocalApp(info0)
                    }
                } else {
                    // Any other state asks before replacing a cached record of another sign, then
                    // downloads. Without a script, the same check comes before
                    // startDownloadFromDetails.
                    val appInfoCache = AppInfoCache.getAppInfo(appEntity?.id?.toLong() ?: 0L)
                    if (appInfoCache != null && "0" != appInfoCache.sign) {
                        showDownloadConfirmDialog("0", binding.bottomBinding.officialEditionButton)
                        return@setThrottledClickListener
                    }
                    detailBottomDownClicked(info0)
                }
            } else {
                val appInfoCache = AppInfoCache.getAppInfo(appEntity?.id?.toLong() ?: 0L)
                if (appInfoCache != null && "0" != appInfoCache.sign) {
                    showDownloadConfirmDialog("0", binding.bottomBinding.officialEditionButton)
                    return@setThrottledClickListener
                }
                startDownloadFromDetails()
            }
        }

        // 试用云手机
        setThrottledClickListener(binding.bottomBinding.tryCloudContainer) {
            // The loading dialog stays up until cloudGameTimeLiveData replies; that observer shows
            // the cloud game dialog.
            showProgressDialog(getString(R.string.loading));
            viewModel?.getCloudGamePlayTime(appId)
        }

        // 启动游戏加速包
        setThrottledClickListener(binding.bottomBinding.acceleratedEditionButton) {
            // Uses speedUrl as sign "1". Without a speedUrl but with speedSwitch 1, downloadUrl is
            // used as sign "2". A cached record of another sign shows the replace dialog first.
            EventTracker.onEvent(this, "游戏加速包开始下载", appEntity?.name ?: "")
            val appInfoCache = AppInfoCache.getAppInfo(appEntity?.id?.toLong() ?: 0L)
            val useZip = !TextUtils.isEmpty(appPackage?.speedUrl)
            // 未配置加速包地址且开启加速开关时，改用普通下载地址
            var useDownloadUrl = false
            if (useZip) {
                if (appInfoCache != null && "1" != appInfoCache.sign) {
                    showDownloadConfirmDialog("1", binding.bottomBinding.acceleratedEditionButton)
                    return@setThrottledClickListener
                }
            } else {
                val appTaurusExtend = appInfoEntity?.appTaurusExtend
                if (appTaurusExtend != null && appTaurusExtend.speedSwitch == 1) {
                    useDownloadUrl = true
                    if (appInfoCache != null && "2" != appInfoCache.sign) {
                        showDownloadConfirmDialog("2", binding.bottomBinding.acceleratedEditionButton)
                        return@setThrottledClickListener
                    }
                }
            }

            /*
             * 手动构造游戏加速包 appInfo
             */
            val appInfo = DownloadInfo().apply {
                size = appPackage?.size ?: 0
                downloadUrl = (if (useDownloadUrl) appPackage?.downloadUrl else appPackage?.speedUrl)
                appName = appEntity?.name
                masterName = appEntity?.masterName
                nameSuffix = appEntity?.nameSuffix
                icon = appEntity?.icon
                gameCornerMarkers = appInfoEntity?.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
                appId = appEntity?.id?.toLong() ?: 0L
                packageName = appPackage?.packageName
                versionCode = appPackage?.versionCode
                md5 = appPackage?.signature
                sign = if (useDownloadUrl) "2" else "1"
                versionStr = appPackage?.version
                fileMd5 = appPackage?.speedUrlMd5
                categoryId = appEntity?.categoryId ?: 0
                antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
                secondPlay = appEntity?.supportSecondPlay ?: 0
                needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
                overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
                frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
                gameAgeAppropriate = appEntity?.ageRating ?: 0
            }

            val appInfo0 = DownloadFlowHelper.toAppInfo(appInfo)
            PackageScanner.refreshAppStatus(
                this,
                appInfo0,
                SandboxManager.isSandboxAppInstalled(appPackage?.packageName)
            )

            detailBottomDownClicked(appInfo0!!)
        }

        // 启动脚本包
        setThrottledClickListener(binding.bottomBinding.scriptEditionButton) {
            EventTracker.onEvent(this, "游戏脚本包开始下载", appEntity?.name ?: "")
            // Uses the script record. appstatus 2 goes to prepareDownload unless
            // checkAiBmVirtualVersion sends the user to the plugin check. State 5 with appstatus 0
            // also needs the sandbox app installed. Anything else confirms replacing another
            // cached sign and then downloads.
            val info1 = buildAppInfo(2)
            when {
                info1.appstatus == 2 -> {
                    if (SandboxManager.checkAiBmVirtualVersion(this)) {
                        checkModUpdate(AppConstants.pendingIndex)
                        return@setThrottledClickListener
                    }

                    prepareDownload(info1)
                }
                (info1.appstatus == 0 && info1.state == 5) -> {
                    if (!SandboxManager.aiCheckAppInstalled(this)) {
                        checkModUpdate(AppConstants.currentMode)
                        return@setThrottledClickListener
                    }

                    if (SandboxManager.checkAiBmVirtualVersion(this)) {
                        checkModUpdate(AppConstants.pendingIndex)
                        return@setThrottledClickListener
                    }

                    prepareDownload(info1)
                }
                else -> {
                    val appInfoCache = AppInfoCache.getAppInfo(appEntity?.id?.toLong() ?: 0L)
                    if (appInfoCache != null && "3" != appInfoCache.sign) {
                        showDownloadConfirmDialog("3", binding.bottomBinding.scriptEditionButton)
                        return@setThrottledClickListener
                    }
                    detailBottomDownClicked(info1)
                }
            }
        }

        // 本地版
        setThrottledClickListener(binding.bottomBinding.localDownloadButton) {
            updateBottomBar(binding)
        }

        // 魔改版
        setThrottledClickListener(binding.bottomBinding.modDownloadButton) {
            // Uses the mod record with the same adult and age gates as the official button, then
            // launchOrInstall. The replace prompt is skipped when the record is installed or the
            // package is already in the sandbox.
            val info = buildAppInfo(1)
            if (info.state == 5 && info.appstatus == 0) {
                if (info.antiAddictionGameFlag == AppConstants.currentMode && "mod" != info.modName && (info.categoryId == 2 || info.categoryId == 8)) {
                    if (!NetworkUtils.isAdultUser()) {
                        val adultStatus = SharedPrefsHelper.getInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                        if (adultStatus == null || adultStatus != 1) {
                            DownloadFlowHelper.showAdultVerify(this)
                            return@setThrottledClickListener
                        }
                    }
                    AgeGateHelper.checkAgeTip(this, CheckAgeThenDownload(this, info))
                } else {
                    launchOrInstall(info)
                }
            } else {
                val appInfoCache = AppInfoCache.getAppInfo(appEntity?.id?.toLong() ?: 0L)
                if (appInfoCache != null && "4" != appInfoCache.sign && info.appstatus != 2 && !SandboxManager.isSandboxAppInstalled(info.apppackagename)) {
                    showPackageDownloadConfirmDialog("4", binding.bottomBinding.modDownloadButton)
                    return@setThrottledClickListener
                }

                detailBottomDownClicked(info)
            }
        }

        // 跳转活动
        binding.welfareTaskBinding.rowSecond.setSingleClickListener {
            // Jumps to the activity URL and reports the event under the activity title.
            EventTracker.onEvent(this, "游戏详情页_" + appInfoEntity?.appActivity?.title, appEntity?.name ?: "")
            PageJumpUtil.jump(this, appInfoEntity?.appActivity?.jumpUrl, null)
        }

        // 省心玩
        binding.welfareTaskBinding.rowSaveWorry.setSingleClickListener {
            EventTracker.onEvent(this, "游戏详情页_省心玩", appEntity?.name ?: "")
            PageJumpUtil.jump(this, appInfoEntity?.saveWorryPlay?.jumpUrl, null)
        }

        //跳转限时任务
        setThrottledClickListener(binding.welfareTaskBinding.taskContainer) {
            EventTracker.onEvent(this, "游戏详情页_跳转限时任务", appEntity?.name ?: "")
            startActivity(Intent(this@BmAppDetailActivity, TimeLimitTaskActivity::class.java))
        }

        //VIP代金券兑换
        setThrottledClickListener(binding.welfareTaskBinding.rowFourth) {
            // Requires login, since SystemUserCache.isNotLogin returning true ends the click. The
            // voucher page gets the game ids and the H5 flag as extras.
            if (SystemUserCache.isNotLogin()) {
                return@setThrottledClickListener
            }

            //跳转VIP代金券页面
            startActivity(
                Intent(this@BmAppDetailActivity, VoucherAcquisitionActivity::class.java)
                    .putExtra("taurusGameId", appEntity?.taurusGameId.toString())
                    .putExtra("appId", appEntity?.id?.toString())
                    .putExtra("h5_game_page", pageType)
            )
        }

        // 开始
        setThrottledClickListener(binding.bottomBinding.playingButton) {
            // Prefers the H5 downloadUrl and falls back to playSwitchDownloadUrl; without H5 data
            // it does nothing.
            appPackageH?.let {
                if (!TextUtils.isEmpty(it.downloadUrl)) {
                    PageJumpUtil.startPlay(this, it.downloadUrl, appEntity?.id?.toLong() ?: 0L, "")
                } else {
                    PageJumpUtil.startPlay(
                        this,
                        it.playSwitchDownloadUrl,
                        appEntity?.id?.toLong() ?: 0L, ""
                    )
                }
            }
        }

        // 快捷方式创建
        setThrottledClickListener(binding.bottomBinding.addShortcutText) {
            // Asks for a home-screen shortcut to the H5 play URL only when both the app and its H5
            // package are loaded.
            if (appEntity != null && appPackageH != null) {
                ShortcutHelper2.requestWebShortcut(
                    this@BmAppDetailActivity,
                    appId.toString(),
                    appEntity?.icon ?: "",
                    appEntity?.masterName ?: "",
                    appPackageH?.playSwitchDownloadUrl ?: "",
                )
            }
        }

        // 预约
        setThrottledClickListener(binding.bottomBinding.appointmentButton) {
            // Not reserved yet: fetch the official-account state, whose reply shows the subscribe
            // dialog with reminder type 3 allowed. Already reserved: cancel the reservation.
            if (appointmentState != 1) {
                appointmentChecked = true
                val wechatOfficeParams = PublicParamsUtils.getPublicParams(this)
                wechatOfficeParams["token"] = SystemUserCache.getCachedUser()?.token ?: ""
                wechatOfficeParams["packageName"] = AppConstants.WXCHAT_OFFICIAL_PKG
                viewModel?.getWechatOfficial(wechatOfficeParams)
                return@setThrottledClickListener
            }
            // 预约接口
            val map = PublicParamsUtils.getPublicParams(this)
            map["appId"] = appId.toString()
            viewModel?.cancelNewGameAppointment(map)
        }

        // 预约状态
        binding.textViewFirst.setSingleClickListener {
            // Starts the same reservation flow but with appointmentChecked false, so type 3 is
            // never requested from here; when already reserved, it does nothing.
            if (appointmentState != 1) {
                appointmentChecked = false
                val wechatOfficeParams = PublicParamsUtils.getPublicParams(this)
                wechatOfficeParams["token"] = SystemUserCache.getCachedUser()?.token ?: ""
                wechatOfficeParams["packageName"] = AppConstants.WXCHAT_OFFICIAL_PKG
                viewModel?.getWechatOfficial(wechatOfficeParams)
            }
        }

        //福利查看
        setThrottledClickListener(binding.welfareTaskBinding.keywordLayout) {
            // The welfare dialog opens only when welfareDetails or vipIntroduction has text.
            appInfoEntity?.appBtExtend?.let { appBtExtend ->
                if (TextUtils.isEmpty(appBtExtend.welfareDetails) && TextUtils.isEmpty(appBtExtend.vipIntroduction)) {
                    return@let
                }

                AbnormalWelfareDialog.create(this@BmAppDetailActivity, true)
                    .setWelfareTitle(appBtExtend.welfareIntroduction)
                    .setIntroduction(appBtExtend.welfareDetails)
                    .setVipPriceIntroduction(appBtExtend.vipIntroduction)
                    .show();
            }
        }

        //举报
        binding.actionBar.rightBtn2?.setIntervalClickListener(1000L) {
            // The 1000ms interval limits repeat taps. Nothing opens until the detail has an app;
            // gameSize is sent as "0MB" when there is no Android package and is left out on H5
            // pages.
            appInfoEntity?.let { entity ->
                val app = entity.app ?: return@let
                EventTracker.onEvent(this@BmAppDetailActivity, "应用详情_" + "举报", app.name ?: "")
                val i = Intent(this@BmAppDetailActivity, AppReportActivity::class.java)
                i.putExtra("gameIcon", app.icon)
                i.putExtra("gameName", app.name)
                if (isNewGameDetail) {
                    i.putExtra("gameDownloads", subscriptionUsers)
                    i.putExtra("newGame", isNewGameDetail)
                } else {
                    i.putExtra("gameDownloads", entity.appCount?.downloadNum)
                }

                if ("h5_game_page" != pageType) {
                    i.putExtra("gameSize", if (ObjectUtils.isNotEmpty(entity.androidPackage)) entity.androidPackage?.sizeStr else "0MB")
                }

                i.putExtra("targetId", app.id.toLong())
                i.putExtra("targetUserId", AppConstants.maxVersion.toLong())
                startActivity(i)
            }
        }

        // 收藏
        setThrottledClickListener(binding.bottomBinding.detailCollectionText) {
            // Toggles on isCollected; collectLiveData's reply updates the flag and the star icon.
            val commonParams = PublicParamsUtils.getCommonParams(this)

            commonParams["appId"] = appId.toString()
            if (isCollected) {
                viewModel?.cancelCollect(commonParams)
            } else {
                viewModel?.collect(commonParams)
            }
        }

        // 下载
        setThrottledClickListener(binding.bottomBinding.appDetailBottomDown) {
            // The plain download button always uses getAppInfo's record.
            val localInfo = getAppInfo()
            detailBottomDownClicked(localInfo)
        }

        // 立即下载
        binding.textViewSeventh.setSingleClickListener {
            // Pauses the video and reuses the download button's own click handler.
            binding.videoView.pause()
            binding.bottomBinding.appDetailBottomDown.performClick()
        }

        // 预告片
        binding.textViewEighth.setSingleClickListener(onClick = PrimaryVideoTabClickAction(binding, this))

        // 真机试玩
        binding.textViewSixth.setSingleClickListener(onClick = MachineDemoVideoTabClickAction(binding, this))

        // 已二次游玩：隐藏提示并显示底部栏
        binding.textViewThird.setSingleClickListener(onClick = HideVideoAndShowBottomAction(binding, this))

        // 切换安装方式
        binding.textViewFourth.setSingleClickListener {
            // The dialog gets two callbacks; each stores its choice under "installation_method"
            // and relabels textViewFourth.
            InstallationMethodDialog(
                this,
                InstallMethodTextAction(binding, this),
                ShowInstallMethodAction(binding, this)
            ).show()
        }

        // 标题栏随滚动变化
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset / -3.2f > 20) {
                // The text turns black once verticalOffset / -3.2 exceeds 20, that is, below
                // -64px: -65 gives 20.3 and black, -64 gives exactly 20 and white.
                binding.actionBar.tvGameName.setTextColor(Color.BLACK)
            } else {
                binding.actionBar.tvGameName.setTextColor(Color.WHITE)
            }
        }
    }

    // ---- from BmAppDetailActivity.9.kt ----

    override fun loadData() {
        // Loading goes through refreshBottomButtons2, which checks the network before calling
        // loadAppDetail.
        refreshBottomButtons2()
    }


    override fun observe() {
        // The observers are tied to this activity's lifecycle, so replies that arrive after
        // destruction are not delivered.
        super.observe()
        viewModel?.let { vm ->
            vm.cloudGameTimeLiveData.observe(this) {

                // The loading dialog opened by the cloud trial button closes even when the reply
                // is null.
                dismissProgressDialog()

                if (it != null) showCloudGameDialog(it)
            }

            vm.shareInfoLiveData.observe(this){
                dismissProgressDialog()
                // The share link is linkUrl + appId + ".html", and the description falls back to
                // the app summary. Any exception ends the share attempt without a message.
                if (it != null){
                    val context = this@BmAppDetailActivity
                    try {
                        val webUrl: UMWeb = UMWeb( (it.linkUrl ?: "") + appId + ".html")//分享链接
                        webUrl.setTitle(appEntity?.name)//标题
                        webUrl.setThumb(  UMImage(context, appEntity?.icon)  )  //缩略图
                        //描述
                        if (TextUtils.isEmpty(it.content)){
                            webUrl.setDescription(appEntity?.summary)
                        }else{
                            webUrl.setDescription(it.content)
                        }
                        ShareAction(context).withMedia(webUrl).
                        setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA)
                            .setCallback(context).open()
                    } catch (e: Exception) {
                    }

                }
            }
            vm.gameInfoLiveData.observe(
                this,
                GameInfoCallback(vm, this)
            )
            // Each reply updates isCollected, swaps the star icon (28dp square, 2dp padding) and
            // shows a toast. The event is logged only when the app name is known.
            vm.collectLiveData.observe(this) { isCollect ->
                isCollected = isCollect

                val drawable = ContextCompat.getDrawable(
                    this,
                    if (isCollect) R.drawable.app_collected_star else R.drawable.app_collect_star
                )
                drawable?.setBounds(0, 0, DensityUtils.dp(28F), DensityUtils.dp(28F))
                binding?.bottomBinding?.detailCollectionText?.compoundDrawablePadding = DensityUtils.dp(2F)
                binding?.bottomBinding?.detailCollectionText?.setCompoundDrawables(null, drawable, null, null)
                ToastUtils.showToast(this, if (isCollect) getString(R.string.collected) else getString(R.string.cancelled))
                if (appEntity?.name != null){
                    EventTracker.helper.onEventWithValue(this@BmAppDetailActivity, if (isCollect)"应用详情_收藏" else "应用详情_取消收藏",appEntity!!.name!!)
                }
            }

            vm.appointmentLiveData.observe(this,
                AppointmentLiveDataCallback()
            )


            // The reply updates archivedSupported and shows the subscribe dialog through
            // DialogCommonCallback.
            vm.wechatOfficialLiveData.observe(this,DialogCommonCallback())

            vm.noticeLiveData.observe(this) { activityInfo ->
                // 显示一个通用的活动对话框
                activityInfo?.let {
                    // Builds the notice dialog now and shows it one second later through
                    // DelayedDialogShowCoroutine.
                    loadingHelper = CommonActivityDialog(
                        this, activityInfo,
                        CommonActivityJumpAction(this, activityInfo),
                        NoOpAction
                    )
                    lifecycleScope.launch { DelayedDialogShowCoroutine(this@BmAppDetailActivity)() }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to UMShareAPI so that share callbacks complete. RESULT_OK with
        // request 200 reloads the details.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> if (requestCode == 200) {
                //刷新页面数据
                refreshBottomButtons2()
            }

            // A result code of 3003 refreshes the comment fragment and reloads the details.
            3003 -> {
                commentFragment?.refresh()//刷新评论
                loadAppDetail() // 刷新界面
            }
        }
    }


    /**
     * Share listener callbacks: cancel and success show toasts, and an error asks ShareUtils to
     * check whether the platform is installed.
     */
    override fun onCancel(media: SHARE_MEDIA) {
        ShareUtils.showCancelToast(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the player after the base class has torn down.
        binding?.videoView?.release()
    }

    override fun onError(media: SHARE_MEDIA, throwable: Throwable) {
        ShareUtils.checkInstalled(this, media)
    }

    /**
     * Only an AppInfo payload rebinds its button; the action-bar indicator refreshes in every
     * case.
     */
    @Subscribe
    override fun onEvent(event: AppDeleteEvent?) {
        (event?.data as? AppInfo)?.let { appInfo ->
            getBottomDownButton(appInfo)?.bindAppInfo(appInfo)
        }
        initDownStatus()
    }

    fun onLoadOnClick() {
        // The retry view hands its click to onRetryClick, which shows loading and calls
        // loadAppDetail.
        loadService = LoadSir.getDefault().register(binding?.layoutRelativeFirst) {
            // 注册重试的事件
            onRetryClick(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses with the page; onResume resumes the same player.
        binding?.videoView?.pause()
    }

    /**
     * State 1 logs the start of playback. State 2 is muted unless a video has finished once
     * (hasAppVideo), in which case the controller's silence setting applies. State 5 sets
     * hasAppVideo and logs completion.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            1 -> {
                EventTracker.helper.onEventWithValue(this, "应用详情_视频播放", "游戏Id_${appId}开始播放")
            }
            2 -> {
                if (hasAppVideo) {
                    binding?.videoView?.setMute(loader?.getSilence() == true)
                } else {
                    binding?.videoView?.setMute(true)
                }
            }
            5 -> {
                hasAppVideo = true
                EventTracker.helper.onEventWithValue(this, "应用详情_视频播放", "游戏Id_${appId}播放完成")
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun onResult(media: SHARE_MEDIA) {
        // The success event is logged only when the app name is known.
        ShareUtils.showSuccessToast(this)
        if (appEntity?.name != null){
            EventTracker.helper.onEventWithValue(this@BmAppDetailActivity, "应用详情_分享成功",appEntity!!.name!!)
        }

    }


    /**
     * A null reply keeps the previous archivedSupported; the dialog is shown either way.
     */
    private inner class DialogCommonCallback : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            if (value != null) archivedSupported = value
            getHelper().show()
        }
    }

    /**
     * Toggles on appointmentState and ignores the value received. An unreserved game becomes
     * reserved, with a calendar reminder passed 30 as its last argument. A reserved game becomes
     * unreserved, and the matching event is deleted if permission allows.
     */
    private inner class AppointmentLiveDataCallback : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (appointmentState != 1) {
                if (getHelper().isShowing) getHelper().dismiss()

                binding?.bottomBinding?.appointmentButton?.text = getString(R.string.reserved)
                binding?.bottomBinding?.appointmentButton?.setBackgroundResource(R.drawable.bm_button_blue_white)
                binding?.textViewFirst?.text = getString(R.string.reserved)
                binding?.textViewFirst?.setTextColor(ContextCompat.getColor(this@BmAppDetailActivity,R.color.color_909090))
                appointmentState = 1
                // 开始写日历
                CalendarHelper.scheduleReminder(
                    this@BmAppDetailActivity, appName, "${appName}$appId - 30分钟后即将首发上线",
                    packageName, 30
                )

                ToastUtils.showShortToastWithAppContext("预约成功~")
            } else {
                binding?.bottomBinding?.appointmentButton?.text = getString(R.string.make_an_appointment)
                binding?.bottomBinding?.appointmentButton?.setBackgroundResource(R.drawable.bm_gradient_ff7f2c_r22)
                appointmentState = 0
                // 取消写日历
                CalendarHelper.deleteEventIfPermitted(this@BmAppDetailActivity, appName ,"${appName}$appId - 30分钟后即将首发上线")
                ToastUtils.showShortToastWithAppContext("已取消预约~")
            }
        }
    }

    // ---- from BmAppDetailActivity.10.kt ----

    override fun onResume() {
        super.onResume()
        // Rebinds the script and official buttons on each resume, so installs made outside the
        // page appear.
        refreshBottomButtons3()
        // pendingScroll, set before the permission request, or hasAppOpened, set by the install
        // event, triggers one onModAppReady with the script record; both flags are then cleared.
        if (pendingScroll || hasAppOpened) {
            hasAppOpened = false
            onModAppReady(buildAppInfo(2))
            pendingScroll = false
        }
        // The shortcut is requested only when the launcher state is 0 or 2. The H5 play URL is
        // used when H5 data exists, and the detail page otherwise; the flag is cleared either way.
        if (AppConstants.IS_CREATE_SHORTCUT) {
            if (LauncherState.getState(this) == 0 || LauncherState.getState(
                    this
                ) == 2
            ) {
                val appIdStr = appId.toString()
                if (ObjectUtils.isNotEmpty(appPackageH)) {
                    ShortcutHelper2.requestWebShortcut(
                        this, appIdStr, appEntity?.icon ?: "", appEntity?.masterName ?: "",
                        appPackageH?.getPlaySwitchDownloadUrl() ?: ""
                    )
                } else {
                    ShortcutHelper2.requestAppDetailShortcut(
                        this,
                        appIdStr,
                        appEntity?.icon ?: "",
                        appEntity?.masterName ?: "",
                        appPackage?.packageName ?: ""
                    )
                }
            }
            AppConstants.IS_CREATE_SHORTCUT = false
        }

        binding?.videoView?.resume()
        // Posts Message -1005 on each resume for its subscribers.
        val evenMessage = Message()
        evenMessage.what = -1005
        EventBus.getDefault().post(evenMessage)
    }

    override fun onStart(share_media: SHARE_MEDIA) {
    }


    /**
     * 底部三个有可能很多组合，逐一检查、分别隐藏
     */
    fun updateBottomButtonVisibility() {
        // Hides whichever download layout the current package would use, hides the reservation and
        // speed-mode rows, and shows the comment button.
        if (appPackage != null && (!TextUtils.isEmpty(appPackage?.speedUrl) || ObjectUtils.isNotEmpty(appScript))) {
            binding?.bottomBinding?.downloadingModeLayout?.visibility = View.GONE
        } else {
            binding?.bottomBinding?.bottomDownLayout?.visibility = View.GONE
        }
        binding?.bottomBinding?.appointmentButton?.visibility = View.GONE
        binding?.bottomBinding?.speedModeLayout?.visibility = View.GONE
        binding?.bottomBinding?.bottomCommentButton?.visibility = View.VISIBLE
    }


    /**
     * A PostCommentEvent opens the comment page directly, with no login or install gate.
     */
    @Subscribe
    fun postCommentEvent(event: PostCommentEvent) {
        openCommentPage()
    }

    // ---- from BmAppDetailActivity.11.kt ----

    @SuppressLint("SetTextI18n")
    fun bindGameInfo(gameInfo: GameInfoEntity) {
        // Without appInfo, load state 1 is shown. Binding runs in order: reservation state, shared
        // fields, mode flags, version cache, video, H5 buttons, text sections, pre-download
        // banner, tabs, pager, bottom status, header. Because tabs are checked by title, a cached
        // bind followed by the network bind updates badges instead of adding tabs twice.
        gameInfo.appInfo?.let { appInfo ->
            loadService?.showSuccess()
            //预约状态判断
            if (ObjectUtils.isNotEmpty(appInfo.newAppSubscription)) {
                // Only games with a newAppSubscription count as new games; their state, end time
                // and subscriber count come from it.
                isNewGame = true
                appointmentState = appInfo.newAppSubscription?.state
                appointmentMessage = appInfo.newAppSubscription?.subscriptionEndTime ?: ""
                subscriptionUsers = appInfo.newAppSubscription?.subscriptionUsers ?: 0
                if (appointmentState == 1) {
                    binding?.bottomBinding?.appointmentButton?.text = getString(R.string.reserved)
                    binding?.bottomBinding?.appointmentButton?.setBackgroundResource(R.drawable.bm_button_blue_white)
                } else {
                    binding?.bottomBinding?.appointmentButton?.text = getString(R.string.make_an_appointment)
                    binding?.bottomBinding?.appointmentButton?.setBackgroundResource(R.drawable.bm_gradient_ff7f2c_r22)
                }
            } else {
                isNewGame = false
            }

            binding?.bottomBinding?.rootLayout?.visibility = View.VISIBLE

            appInfoEntity = appInfo
            // A missing Android package becomes an empty AppPackageEntity, so appPackage is
            // non-null after every bind.
            appPackage = appInfo.androidPackage.run { this ?: AppPackageEntity() }
            appEntity = appInfo.app
            qqGame = appInfo.appQqGame
            appScript = appInfo.lewanAppScript

            // startMode 1 turns on hasStartMode; second-play apps show layoutFourth and hide
            // textViewThird once "<appId>second_play" is stored.
            appEntity?.apply {
                if (startMode == 1) {
                    hasStartMode = true
                }
                currentTab = startForeignAccelerator
                this@BmAppDetailActivity.speedMode = speedMode
                if (supportSecondPlay == 1) {
                    if (SharedPrefsHelper.getCommonBoolean("${this@BmAppDetailActivity.appId}second_play")) {
                        binding?.textViewThird?.visibility = View.GONE
                    }
                    binding?.layoutFourth?.visibility = View.VISIBLE
                }
            }
            // A download URL ending in ".xapk", in any letter case, swaps the hint text and hides
            // textViewThird.
            if (ApkUtils.getFileExtension(appInfo.androidPackage?.downloadUrl).endsWith(".xapk", ignoreCase = true)) {
                binding?.textViewFifth?.text = getString(R.string.not_local_install_tips)
                binding?.textViewThird?.visibility = View.GONE
            }

            // Stores the result version with 10 as its lifetime argument; loadAppDetail sends it
            // on the next request.
            AppConfigHolder.edit(this).putString("${appId}version", appInfo.resultVersion.toString(), 10)

            // 视频播放器  --- start
            appVideo = appInfo.appVideo
            setupVideoPlayer(appVideo)

            //  视频播放器 --- end

            appPackageH = appInfo.appPackageH5

            // Outside H5 pages, an H5 package adds the play and shortcut buttons, and with no
            // Android package the download button is hidden and isLocalGame is set. An empty H5
            // URL together with an Android package hides play and shortcut.
            if ("h5_game_page" != pageType && ObjectUtils.isNotEmpty(appPackageH)) {
                if (TextUtils.isEmpty(appPackageH?.downloadUrl).not()) {
                    if (ObjectUtils.isEmpty(appInfo.androidPackage)) {
                        binding?.bottomBinding?.appDetailBottomDown?.visibility = View.GONE
                        isLocalGame = true
                    }
                    binding?.bottomBinding?.playingButton?.visibility = View.VISIBLE
                    binding?.bottomBinding?.addShortcutText?.visibility = View.VISIBLE
                } else {
                    if (ObjectUtils.isEmpty(appInfo.androidPackage)) {
                        isLocalGame = true
                        binding?.bottomBinding?.appDetailBottomDown?.visibility = View.GONE
                        binding?.bottomBinding?.playingButton?.visibility = View.VISIBLE
                        binding?.bottomBinding?.addShortcutText?.visibility = View.VISIBLE
                    } else {
                        binding?.bottomBinding?.playingButton?.visibility = View.GONE
                        binding?.bottomBinding?.addShortcutText?.visibility = View.GONE
                    }
                }

            }

            //游戏特性  --- start
            if (appInfo.featureProperties != null && (appInfo.featureProperties?.size ?: 0) > 0) {
                // Feature names are joined with " / ", so "A" and "B" give "A / B".
                binding?.modificationBinding?.gameFeaturesText?.text =
                    appInfo.featureProperties?.joinToString(separator = " / ") { it.name.orEmpty() }
                binding?.modificationBinding?.gameFeaturesText?.visibility = View.VISIBLE
            } else {
                binding?.modificationBinding?.gameFeaturesText?.visibility = View.GONE
            }
            //游戏特性 --- end

            //游戏内测、更新内容  --- start
            appInfo.appDetail?.run {
                // A beta whose type equals AppConstants.currentMode and that has content shows the
                // beta card. Otherwise the recommendation card appears when there is recommend
                // text.
                if (betaType == AppConstants.currentMode && TextUtils.isEmpty(betaContent).not()) {  // 内测
                    if (TextUtils.isEmpty(appInfo.betaTime)) {
                        binding?.internalDescriptionBinding?.timeText?.visibility = View.GONE
                    } else {
                        binding?.internalDescriptionBinding?.timeText?.text = "内测时间：${appInfo.betaTime}"
                        binding?.internalDescriptionBinding?.timeText?.visibility = View.VISIBLE
                    }
                    TextStyler(binding?.internalDescriptionBinding?.measurementText, betaContent ?: "")
                        .setTextColor(R.color.main_color).apply()
                    binding?.internalDescriptionBinding?.root?.visibility = View.VISIBLE
                } else {
                    binding?.internalDescriptionBinding?.root?.visibility = View.GONE
                    if (TextUtils.isEmpty(recommend).not()) {  // 推荐语
                        binding?.recommendBinding?.root?.visibility = View.VISIBLE
                        binding?.recommendBinding?.recommendText?.text = TextFormatter.formatText(recommend)
                    } else {
                        binding?.recommendBinding?.root?.visibility = View.GONE
                    }
                }
                // Features show the modification card; category 2 adds a reminder, taken from
                // "game_remind" when stored. Category 2 with no features still shows the card,
                // titled as a prompt.
                if (TextUtils.isEmpty(features).not()) {  // 修改特征
                    binding?.modificationBinding?.root?.visibility = View.VISIBLE
                    TextStyler(binding?.modificationBinding?.modificationCharacteristicsText, features ?: "")
                        .setTextColor(R.color.main_color).apply()
                    if (appEntity?.categoryId == 2) {
                        binding?.modificationBinding?.reminderText?.visibility = View.VISIBLE
                        if (TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("game_remind")).not()) {
                            binding?.modificationBinding?.reminderText?.text = "温馨提示：${SharedPrefsHelper.getStringOrEmpty("game_remind")}"
                        } else {
                            binding?.modificationBinding?.reminderText?.text = getString(R.string.game_details_upload_tips)
                        }
                    }
                } else {
                    if (appEntity?.categoryId == 2) {
                        binding?.modificationBinding?.root?.visibility = View.VISIBLE
                        binding?.modificationBinding?.modificationTitleText?.text = getString(R.string.warm_prompt)
                        binding?.modificationBinding?.modificationCharacteristicsText?.visibility = View.GONE
                        binding?.modificationBinding?.reminderText?.visibility = View.VISIBLE
                        if(TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("game_remind"))){
                            binding?.modificationBinding?.reminderText?.text = getString(R.string.game_details_upload_contact)
                        }else{
                            binding?.modificationBinding?.reminderText?.text = SharedPrefsHelper.getStringOrEmpty("game_remind")
                        }
                    } else {
                        binding?.modificationBinding?.root?.visibility = View.GONE
                    }
                }
            }

            // AppConstants.pendingIndex hides the pre-download area, currentMode shows the opening
            // time, and minVersion shows the launch time with a reservation link.
            when (appInfo.subscriptionDownloadStatus) {
                AppConstants.pendingIndex -> {  // 隐藏预下载区域
                    binding?.layoutMain?.visibility = View.GONE
                }
                AppConstants.currentMode -> {  // 待开启
                    binding?.textViewSecond?.text = appInfo.subscriptionDownloadTimeStr + "开启预下载"
                    binding?.textViewFirst?.visibility = View.GONE
                    binding?.layoutMain?.visibility = View.VISIBLE
                }
                AppConstants.minVersion -> {  // 已开启预下载
                    binding?.textViewSecond?.text = "游戏已开启预下载，" + appInfo.firstPublishTimeStr + "首发"
                    if (appInfo.newAppSubscription?.state == 1) {
                        binding?.textViewFirst?.text = getString(R.string.reserved)
                        binding?.textViewFirst?.setTextColor(ContextCompat.getColor(this, R.color.color_909090))
                    } else {
                        binding?.textViewFirst?.text = getString(R.string.appointment_reminder_title)
                        binding?.textViewFirst?.setTextColor(ContextCompat.getColor(this, R.color.main_color))
                    }
                    binding?.textViewFirst?.visibility = View.VISIBLE
                    binding?.layoutMain?.visibility = View.VISIBLE
                }
            }
            peripheralInfo = gameInfo.peripheralInfo
            // The first bind appends the details tab; later binds only pass the new peripheral
            // info to the existing fragment.
            if (getStringList().contains(getString(R.string.details))) {
                // 更新详情页 fragment 中的周边信息
                tailFragment?.updatePeripheralInfo(gameInfo.peripheralInfo)
            } else {
                getStringList().add(getString(R.string.details))
                getTabTitles().add(AppConstants.pendingIndex.toString())
                tailFragment = AppDetailsTailFragment.newInstance(gameInfo, pageType, isNewGame,hasBiu)
                tailFragment?.let {
                    getFragments().add(it)
                }
                // 如果 defaultTab 为 "details"，则设置 initialTabIndex 的值为当前列表的长度
                if (TextUtils.equals("details", defaultTab)) {
                    // initialTabIndex is one-based: details appended first gives 1, which later
                    // becomes pager item 0.
                    initialTabIndex = getStringList().size
                }
            }

            // 礼包页签
            if (ObjectUtils.isNotEmpty(gameInfo.peripheralInfo) && (gameInfo.peripheralInfo?.giftBagNum ?: 0) > 0
                && !getStringList().contains(getString(R.string.gift))) {
                // 是否显示gift页签
                hasGiftTab = true
                // The gift tab is appended once when there is at least one gift bag, with the bag
                // count as its badge.
                getStringList().add(getString(R.string.gift))
                getTabTitles().add(gameInfo.peripheralInfo?.giftBagNum.toString())
                getFragments().add(AppDetailsGiftTabFragment.newInstance(appInfo.app, appInfo.androidPackage, appInfo.appPackageH5, isNewGame, TextUtils.isEmpty(pageType).not()))
                // 如果 defaultTab 为 "gift"，则设置 initialTabIndex 的值为当前列表的长度
                if (TextUtils.equals("gift", defaultTab)) {
                    initialTabIndex = getStringList().size
                }
            } else {
                if (hasGiftTab) {
                    // A later bind updates the gift badge at index AppConstants.currentMode.
                    getTabTitles()[AppConstants.currentMode] = gameInfo.peripheralInfo?.giftBagNum.toString()
                }
            }
            // 游戏圈
            if (ObjectUtils.isNotEmpty(appInfo.toolAppCircle) && !TextUtils.isEmpty(appInfo.toolAppCircle?.jumpUrl)) {
                // The circle tab is appended once, as a web fragment loading the circle's jumpUrl.
                if (!getStringList().contains(getString(R.string.circle))) {
                    hasCircleTab = true
                    webViewFragment = BmWebViewFragment()
                    webViewFragment?.loadNewUrl(appInfo.toolAppCircle?.jumpUrl ?: "")
                    getStringList().add(getString(R.string.circle))
                    getTabTitles().add(gameInfo.peripheralInfo?.gameToolNum.toString())
                    webViewFragment?.let { getFragments().add(it) }
                    // 如果 defaultTab 为 "circle"，则设置 initialTabIndex 的值为当前列表的长度
                    if (TextUtils.equals("circle", defaultTab)) {
                        initialTabIndex = getStringList().size
                    }
                }
            }
            // Counts from 10000 up are shown in units of 10000: 25000 becomes "2.5万".
            val commentTitleAmount = if ((gameInfo.peripheralInfo?.commentReplyCount ?: 0) >= 10000) {
                DecimalFormat("0.0").format(((gameInfo.peripheralInfo?.commentReplyCount ?: 0) * 1.0 / 10000)) + "万"
            } else {
                gameInfo.peripheralInfo?.commentReplyCount.toString()
            }
            if (!getStringList().contains(getString(R.string.comment))) {
                getStringList().add(getString(R.string.comment))
                getTabTitles().add(commentTitleAmount)
                commentFragment = AppDetailsCommentFragment.newInstance(appEntity, appPackage, !TextUtils.isEmpty(pageType), false)
                commentFragment?.let { getFragments().add(it) }
                // 如果 defaultTab 为 "comment"，则设置 initialTabIndex 的值为当前列表的长度
                if (TextUtils.equals("comment", defaultTab)) {
                    initialTabIndex = getStringList().size
                }
            } else {
                // A later bind finds the comment badge index from the optional tabs before it,
                // using AppConstants.maxRetries, currentMode or minVersion as the index.
                if (hasGiftTab && hasCircleTab) {
                    getTabTitles()[AppConstants.maxRetries] = commentTitleAmount
                } else if (!hasGiftTab && !hasCircleTab) {
                    getTabTitles()[AppConstants.currentMode] = commentTitleAmount
                } else {
                    getTabTitles()[AppConstants.minVersion] = commentTitleAmount
                }
                // 如果 defaultTab 为 "comment"，则设置 initialTabIndex 的值为当前列表的长度
                if (TextUtils.equals("comment", defaultTab)) {
                    initialTabIndex = getStringList().size
                }
            }

            //交易
            if (isNewGame.not() && ObjectUtils.isNotEmpty(gameInfo.peripheralInfo) && (gameInfo.peripheralInfo?.transactionNum ?: 0) > 0) {
                // Transactions get a tab only for games that are not new and have at least one
                // transaction.
                if (!getStringList().contains(getString(R.string.transaction))) {
                    getStringList().add(getString(R.string.transaction))
                    getTabTitles().add(gameInfo.peripheralInfo?.transactionNum.toString())
                    getFragments().add(AppDetailsTransactionFragment.newInstance(appInfo.app?.taurusGameId ?: 0L))
                    // 如果 defaultTab 为 "transaction"，则设置 initialTabIndex 的值为当前列表的长度
                    if (TextUtils.equals("transaction", defaultTab)) {
                        initialTabIndex = getStringList().size
                    }
                }
            }

            // 刷新ViewPager
            Log.i("Alex.Moor", "fragment = ${getFragments().size}")
            // The pager is set up once. offscreenPageLimit equals the page count, so with 4 tabs
            // all 4 fragments stay attached; later binds only notify the adapter.
            if (!isCommentLoaded && binding?.viewPager?.adapter == null) {
                isCommentLoaded = true
                initMagicIndicator()
                binding?.viewPager?.offscreenPageLimit = getFragments().size
                binding?.viewPager?.run { setupFragmentPager(supportFragmentManager, getFragments()) }
                if (initialTabIndex > 0) {
                    // Converts the one-based index to the pager's zero-based item: 3 selects item
                    // 2.
                    binding?.viewPager?.currentItem = initialTabIndex - 1
                }
            } else {
                dataSource?.notifyDataSetChanged()
            }

            //设置下载状态
            setAppStatus()
            //设置按钮状态3
            refreshBottomButtons3()

            // showAppInfo runs after the bottom status, since its header counts read the play
            // button's visibility that bindGameInfo set above.
            showAppInfo(gameInfo.appInfo, gameInfo.peripheralInfo?.taskInfoVos)

            binding?.headerView?.setAppComment(gameInfo.peripheralInfo?.targetStatistics)

            // The star icon follows the favorite value in this reply.
            isCollected = gameInfo.peripheralInfo?.favorite == 1
            val drawable = ContextCompat.getDrawable(this, if (isCollected) R.drawable.app_collected_star else R.drawable.app_collect_star)
            drawable?.setBounds(0, 0, DensityUtils.dp2px(28.0f), DensityUtils.dp2px(28.0f))
            binding?.bottomBinding?.detailCollectionText?.compoundDrawablePadding = DensityUtils.dp2px(2.0f)
            binding?.bottomBinding?.detailCollectionText?.setCompoundDrawables(null, drawable, null, null)
        } ?: run {
            LoadStatusHelper.showStatusByType(this, loadService, 1, true)
        }
    }

    // Sets the bottom margin of the pager's container; flagged apps also show the virus warning and get extra room for it
    fun updatePagerBottomMargin(bottomMargin: Int) {
        // Adds 46dp for apps flagged by virus == 1 and shows the warning views: 50dp becomes 96dp.
        var margin = bottomMargin
        if (appEntity?.virus == 1) {
            binding?.layoutRelativeSecond?.visibility = View.VISIBLE
            binding?.imageView?.visibility = View.VISIBLE
            margin += resources.getDimensionPixelSize(R.dimen.dp_46)
        }
        // The pager's parent has to be a CoordinatorLayout whose layout params are
        // RelativeLayout.LayoutParams, or the casts throw.
        val params: ViewGroup.MarginLayoutParams =
            (binding?.viewPager?.parent as CoordinatorLayout).layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, margin)
        (binding?.viewPager?.parent as CoordinatorLayout).layoutParams = params
    }

    // ---- from BmAppDetailActivity.12.kt ----

    /**
     * Binds application details, welfare task rows and rebate status to the detail screen.
     */
    @SuppressLint("SetTextI18n")
    fun showAppInfo(appInfo: AppInfoEntity?, taskInfoList: List<TaskInfosEntity>?) {
        // A null entity changes nothing. The welfare rows are decided in order: activity, voucher,
        // save-worry, task. Each later block reads the has* flags set by the earlier ones, so the
        // blocks have to keep this order.
        appInfo?.let { appInfo ->
            binding?.headerView?.visibility = View.VISIBLE
            val app = appInfo.app
            app?.let {
                binding?.headerView?.apply {
                    setIconAndCornerMarks(it.icon, appInfo.appCornerMarks)
                    setAppName(it.masterName)
                    setNameAndAgeRating(it.nameSuffix, it.ageRating)
                }
                appName = it.name
                if (isNewGame) {
                    // 12345 reservations show as "1.2万人预约", and 9999 as "9999人预约".
                    if (subscriptionUsers >= 10000) {
                        val df = DecimalFormat("0.0")
                        binding?.headerView?.appendVersionInfo(
                            "${df.format(subscriptionUsers * 1.0 / 10000)}万人预约",
                            subscriptionUsers,
                            appInfo.androidPackage?.version.orEmpty(),
                            it.categoryId
                        )
                    } else {
                        binding?.headerView?.appendVersionInfo(
                            "${subscriptionUsers}人预约",
                            subscriptionUsers,
                            appInfo.androidPackage?.version.orEmpty(),
                            it.categoryId
                        )
                    }
                } else {
                    appInfo.appCount?.let { appCount ->
                        downCount = if ("h5_game_page" == pageType) {
                            appCount.h5PlayNum.toInt()
                        } else {
                            appCount.downloadNum
                        }
                        // A play-only page (play button shown, download button hidden) counts H5
                        // plays even outside H5 pages.
                        if (binding?.bottomBinding?.playingButton?.visibility == View.VISIBLE) {
                            if (binding?.bottomBinding?.appDetailBottomDown?.visibility == View.GONE) {
                                downCount = appCount.h5PlayNum.toInt()
                            }
                        }
                        if (downCount >= 10000) {
                            val df = DecimalFormat("0.0")
                            binding?.headerView?.appendVersionInfo(
                                "${df.format(downCount * 1.0 / 10000)}万人在玩",
                                downCount,
                                appInfo.androidPackage?.version.orEmpty(),
                                it.categoryId
                            )
                        } else {
                            binding?.headerView?.appendVersionInfo(
                                "${downCount}人在玩",
                                downCount,
                                appInfo.androidPackage?.version.orEmpty(),
                                it.categoryId
                            )
                        }
                        binding?.headerView?.setDegreeHeat(appCount.heatNumber)
                    }
                }
            }
            if ("h5_game_page" != pageType) {
                binding?.headerView?.setAppSize(appInfo.androidPackage?.sizeStr)
            }
            appInfo.androidPackage?.let {
                binding?.headerView?.applyPackageStyle(it.packageName ,checkPackage)
            }
            binding?.headerView?.setInterflowIdentification(appInfo.systemAssociationStr)
            binding?.headerView?.setKeywordText(appInfo.firstKeyword, appInfo.updateKeyword)
            appInfo.appActivity?.let {
                if (TextUtils.isEmpty(it.jumpUrl)) {
                    binding?.welfareTaskBinding?.rowFirst?.visibility = View.GONE
                    binding?.welfareTaskBinding?.rowSecond?.visibility = View.GONE
                } else {
                    hasActivity = true
                    if (TextUtils.isEmpty(it.icon)) {
                        binding?.welfareTaskBinding?.iconView?.visibility = View.GONE
                    } else {
                        ImageLoader2.loadCircleImage(
                            this,
                            it.icon,
                            binding?.welfareTaskBinding?.iconView
                        )
                        binding?.welfareTaskBinding?.iconView?.visibility = View.VISIBLE
                    }
                    binding?.welfareTaskBinding?.titleText?.text = it.title
                    binding?.welfareTaskBinding?.introText?.text = it.introduction
                    binding?.welfareTaskBinding?.rowSecond?.visibility = View.VISIBLE
                    binding?.welfareTaskBinding?.rowThird?.visibility = View.VISIBLE
                }
            } ?: let {
                binding?.welfareTaskBinding?.rowFirst?.visibility = View.GONE
                binding?.welfareTaskBinding?.rowSecond?.visibility = View.GONE
            }
            var hasDiscount = false
            appInfo.discountAndAmountInfo?.let {
                discountInfo = it
                // A discount that parses above AppConstants.UNDEFINED_STATUS is shown; a missing
                // or unparsable one counts as 0.0.
                if ((it.discount?.toDoubleOrNull() ?: 0.0) > AppConstants.UNDEFINED_STATUS) {
                    binding?.headerView?.setAppDiscount(it.discount.toString())
                    hasDiscount = true
                } else {
                    binding?.headerView?.hideDivider()
                }
                // A positive voucher sum shows the voucher row with the amount, for example
                // "送20元代金券" for 20.
                if (it.faceAmountSum > AppConstants.UNDEFINED_STATUS) {
                    hasFaceAmount = true
                    if (hasActivity) {
                        binding?.welfareTaskBinding?.rowFirst?.visibility = View.VISIBLE
                    }
                    binding?.welfareTaskBinding?.rowThird?.visibility = View.VISIBLE
                    binding?.welfareTaskBinding?.rowFourth?.visibility = View.VISIBLE
                    binding?.welfareTaskBinding?.faceAmountText?.text = "送${it.faceAmountSum}元代金券"
                } else {
                    binding?.welfareTaskBinding?.rowFourth?.visibility = View.GONE
                    if (binding?.welfareTaskBinding?.rowThird?.visibility != View.VISIBLE) {
                        binding?.welfareTaskBinding?.rowThird?.visibility = View.GONE
                    }
                }
            } ?: let {
                binding?.headerView?.hideDivider()
                binding?.welfareTaskBinding?.rowFourth?.visibility = View.GONE
            }
            // A save-worry entry with a jumpUrl sets hasPlayed and shows its row, adding a divider
            // row after the voucher or activity row above it.
            appInfo.saveWorryPlay?.let {
                if (TextUtils.isEmpty(it.jumpUrl)) {
                    binding?.welfareTaskBinding?.rowSaveWorry?.visibility = View.GONE
                } else {
                    hasPlayed = true
                    if (hasFaceAmount) {
                        binding?.welfareTaskBinding?.rowFive?.visibility = View.VISIBLE
                    } else if (hasActivity) {
                        binding?.welfareTaskBinding?.rowFirst?.visibility = View.VISIBLE
                    }
                    binding?.welfareTaskBinding?.showTextView?.text = it.showText
                    binding?.welfareTaskBinding?.rowSaveWorry?.visibility = View.VISIBLE
                    binding?.welfareTaskBinding?.rowThird?.visibility = View.VISIBLE
                }
            } ?: let {
                binding?.welfareTaskBinding?.rowSaveWorry?.visibility = View.GONE
            }

            // Has to run after the three blocks above, because updateTaskRewards returns early
            // when all three flags are set.
            updateTaskRewards(taskInfoList)

            if (ObjectUtils.isNotEmpty(appInfo.appBtExtend)) {
                val appBtExtend = appInfo.appBtExtend
                if (!TextUtils.isEmpty(appBtExtend?.welfareKeyword)) {
                    if (!TextUtils.isEmpty(appBtExtend?.welfareDetails) || !TextUtils.isEmpty(appBtExtend?.vipIntroduction)) {
                        // The keyword row appears only when fewer than three other rows are shown.
                        // With activity and voucher, the count is 2, so rowFive and the keyword
                        // row become visible.
                        var visibleCount: Int = if (hasActivity) 1 else 0
                        if (hasFaceAmount) {
                            visibleCount++
                        }
                        if (hasPlayed) {
                            visibleCount++
                        }
                        if (hasTaskInfo) {
                            visibleCount++
                        }
                        if (visibleCount < 3) {
                            when {
                                hasTaskInfo -> binding?.welfareTaskBinding?.rowSix?.visibility = View.VISIBLE
                                hasPlayed -> binding?.welfareTaskBinding?.rowSeven?.visibility = View.VISIBLE
                                hasFaceAmount -> binding?.welfareTaskBinding?.rowFive?.visibility = View.VISIBLE
                                hasActivity -> binding?.welfareTaskBinding?.rowFirst?.visibility = View.VISIBLE
                            }
                            channelName = appInfo.appBtExtend?.welfareKeyword
                            binding?.welfareTaskBinding?.keywordLayout?.visibility = View.VISIBLE
                            binding?.welfareTaskBinding?.rowThird?.visibility = View.VISIBLE
                            binding?.welfareTaskBinding?.keywordText?.text = appInfo.appBtExtend?.welfareKeyword
                        }
                    } else {
                        binding?.welfareTaskBinding?.keywordLayout?.visibility = View.GONE
                    }
                } else {
                    binding?.welfareTaskBinding?.keywordLayout?.visibility = View.GONE
                }
            } else {
                binding?.welfareTaskBinding?.keywordLayout?.visibility = View.GONE
            }
            // The rebate label is 2 when a discount is shown; otherwise 0 for recharge rebates, 1
            // for automatic rebates, and 2 when neither applies.
            if (hasDiscount) {
                binding?.headerView?.setApplyRebate(2)
            } else {
                if (appInfo.appDetail != null && appInfo.appDetail?.existRechargeRebated == 1) {
                    binding?.headerView?.setApplyRebate(0)
                } else if (appInfo.appDetail != null && appInfo.appDetail?.existAutoRebated == 1) {
                    binding?.headerView?.setApplyRebate(1)
                } else {
                    binding?.headerView?.setApplyRebate(2)
                }
            }
            if (!appInfo.appKeywords.isNullOrEmpty() || ObjectUtils.isNotEmpty(appInfo.tagAppTop)) {
                binding?.headerView?.updateTagsAndKeywords(
                    appInfo.appKeywords,
                    appInfo.tagAppTop,
                    appInfo.app?.categoryId ?: 0
                )
            }
            // Cloud archive support, the Google framework flag (isLoaded) and the 32-bit flag are
            // read only when the app has no keywords.
            if (appInfo.appKeywords.isNullOrEmpty()) {
                appInfo.appDetail?.let {
                    cloudArchiveSupport = it.supportCloudArchive
                    if (it.needGoogleFramework == 1) {
                        isLoaded = true
                    }
                    if (it.frameworkSign == 2) {
                        is32Game = true
                    }
                    Log.i("is32Game", is32Game.toString())
                }
            }
            appInfo.biuApp?.let {
                binding?.headerView?.setStatusLabel(
                    it.state,
                    it.stateStr,
                    appInfo.app?.state ?: AppConstants.UNDEFINED_STATUS,
                    it.userId,
                    biuOptIn
                )
            }
        }
    }

    // ---- from BmAppDetailActivity.13.kt ----
  /**
   * 收到沙盒安装事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun sandboxOneInstall(event: InstallPlugEvent) {
    // Sets hasAppOpened only for install events, so onResume runs onModAppReady once.
    if (event.isInstallStatus()) {
      hasAppOpened = true
    }
  }


  /**
   * 刷新底部按钮的状态
   */
  fun refreshBottomButtons3() {
    // Only script games rebind here: both the official and the script buttons get fresh
    // buildAppInfo records and progress.
    if (ObjectUtils.isNotEmpty(appScript)) {
      var infoOfficial = buildAppInfo(0)
      binding?.bottomBinding?.officialEditionButton?.bindAppInfo(infoOfficial)
      binding?.bottomBinding?.officialEditionButton?.updateProgress(infoOfficial.progress)

      var infoScript = buildAppInfo(2)
      binding?.bottomBinding?.scriptEditionButton?.bindAppInfo(infoScript)
      binding?.bottomBinding?.scriptEditionButton?.updateProgress(infoScript.progress)
    }

  }


  /**
   * Lets other code set the hasAppVideo flag that onPlayStateChanged reads for muting.
   */
  fun setIsPaused(_hasAppVideo: Boolean) {
    hasAppVideo = _hasAppVideo
  }

  /**
   * obj has to be an AppInfo, or the cast throws. Each update first goes to onModAppReady; only
   * updates for this page's app change the buttons, and the method returns 0 in every case.
   */
  override fun updateProgress(obj: Any?): Int {
    val update = obj as AppInfo
    onModAppReady(update)

    if (appEntity != null && (appEntity?.id ?: 0).toLong() == update.appid) {
      updateBottomButton(update)

      if ((hasStartMode || speedMode == AppConstants.currentMode || appEntity?.supportSecondPlay == 1 || ObjectUtils.isNotEmpty(
          appScript
        )) && !isNewGame
      ) {
        // Installed app: switch the edition buttons according to the installed variant
        if (update.state == 5 && update.appstatus == 0) {
          when (update.sign) {
            "0" -> {
              // Official ready, no script, not in the sandbox: the mod button shows a sign "4"
              // state 5 record. A script game not in the AI sandbox and without a speed URL
              // instead labels the script button.
              if (ObjectUtils.isEmpty(appScript) && !SandboxManager.isSandboxAppInstalled(update.apppackagename)) {
                val modeUpdate = AppInfo().apply {
                  sign = "4"
                  appstatus = 0
                  state = 5
                  secondPlay = appEntity?.supportSecondPlay ?: 0
                }
                binding?.bottomBinding?.modDownloadButton?.setText(modeUpdate)
                val manufa = Build.MANUFACTURER
                if (manufa.uppercase().contains("OPPO") || manufa.uppercase().contains("VIVO")) {
                  binding?.layoutThird?.visibility = View.VISIBLE
                  binding?.layoutFourth?.visibility = View.GONE
                }
              } else if (ObjectUtils.isNotEmpty(appScript) && !SandboxManager.isAiGameInstalled(update.apppackagename)) {
                if (TextUtils.isEmpty(appPackage?.speedUrl)) {
                  val scriptUpdate = AppInfo().apply {
                    sign = "3"
                    appstatus = 0
                    state = 5
                  }
                  binding?.bottomBinding?.scriptEditionButton?.setText(scriptUpdate)
                }
              }
            }

            "4" -> {
              // Mod ready but not on the device: the local button shows an official state 5
              // record, and the manufacturer rows switch after second play.
              if (!AppPackageManager.isPackageInstalled(this, update.apppackagename)) {
                val officialUpdate = AppInfo().apply {
                  sign = "0"
                  appstatus = 0
                  state = 5
                  secondPlay = 0
                }
                binding?.bottomBinding?.localDownloadButton?.setText(officialUpdate)
                if (SharedPrefsHelper.getBoolean(appId + "second_play")) {
                  val manufa = Build.MANUFACTURER
                  if (manufa.uppercase().contains("OPPO") || manufa.uppercase().contains("VIVO")) {
                    binding?.layoutThird?.visibility = View.VISIBLE
                    binding?.layoutFourth?.visibility = View.GONE
                  }
                }
              }
            }

            "3" -> {
              // Script ready but not on the device: the official button shows a state 5 record.
              if (!AppPackageManager.isPackageInstalled(this, update.apppackagename)) {
                val officialUpdate = AppInfo().apply {
                  sign = "0"
                  appstatus = 0
                  state = 5
                }
                binding?.bottomBinding?.officialEditionButton?.setText(officialUpdate)
              }
            }
          }
        }
      } else {
        // Outside the modes, state -1 restores the right download layout and resets the comment
        // label. appstatus 2 while the comment tab is showing keeps the comment button.
        when (update.state) {
          -1 -> {
            if (appPackage != null && (!TextUtils.isEmpty(appPackage?.speedUrl)
                  || ObjectUtils.isNotEmpty(appScript))
            ) {
              if (!ObjectUtils.isEmpty(appPackageH) && !TextUtils.isEmpty(appPackageH?.downloadUrl)) {
                refreshBottomButtons()
              } else {
                binding?.bottomBinding?.downloadingModeLayout?.visibility = View.VISIBLE
                binding?.bottomBinding?.bottomDownLayout?.visibility = View.GONE
              }
            } else {
              refreshBottomButtons()
            }
            binding?.bottomBinding?.bottomCommentButton?.text = getString(R.string.want_comment)
          }

          else -> {
            if (update.appstatus == 2) {
              if (binding?.viewPager != null) {
                // Checks the current item against the page count before indexing, since updates
                // can arrive before the pager is filled.
                if ((binding?.viewPager?.currentItem ?: 0) < getFragments().size) {
                  if (getFragments()[binding?.viewPager?.currentItem ?: 0] is AppDetailsCommentFragment) {
                    binding?.bottomBinding?.downloadingModeLayout?.visibility = View.GONE
                    binding?.bottomBinding?.bottomDownLayout?.visibility = View.GONE
                    binding?.bottomBinding?.bottomCommentButton?.visibility = View.VISIBLE
                    binding?.bottomBinding?.bottomCommentButton?.text =
                      getString(R.string.want_comment)
                  }
                }
              }
            }
          }
        }
      }
    }
    Log.i("Alex.Moor", "state = ${update.state} appStatus = ${update.appstatus}")
    return 0
  }

    // ---- from BmAppDetailActivity.14.kt ----




    @SuppressLint("SetTextI18n")
    fun updateTaskRewards(taskInfoList: List<TaskInfosEntity>?) {
        // Skipped when the activity, voucher and save-worry rows are all shown. Only the first
        // task in the list is displayed.
        if (hasActivity && hasFaceAmount && hasPlayed) {
            return
        }
        if (taskInfoList == null || taskInfoList.size <= 0) {
            binding?.welfareTaskBinding?.taskContainer?.visibility = View.GONE
            return
        }

        val taskInfo = taskInfoList[0]
        // A task with neither name nor description hides its container, and hides the spacer too
        // unless it is already visible.
        if (TextUtils.isEmpty(taskInfo.name) && TextUtils.isEmpty(taskInfo.description)) {
            binding?.welfareTaskBinding?.taskContainer?.visibility = View.GONE
            if (binding?.welfareTaskBinding?.taskSpacer?.visibility == View.VISIBLE) {
                return
            }
            binding?.welfareTaskBinding?.taskSpacer?.visibility = View.GONE
            return
        }
        hasTaskInfo = true
        //线性布局
        if (hasPlayed) {
            binding?.welfareTaskBinding?.videoDivider?.visibility = View.VISIBLE
        } else if (hasFaceAmount) {
            binding?.welfareTaskBinding?.discountDivider?.visibility = View.VISIBLE
        } else if (hasActivity) {
            binding?.welfareTaskBinding?.activityDivider?.visibility = View.VISIBLE
        }
        //撑高布局
        binding?.welfareTaskBinding?.taskContainer?.visibility = View.VISIBLE
        binding?.welfareTaskBinding?.taskSpacer?.visibility = View.VISIBLE
        binding?.welfareTaskBinding?.taskNameText?.text = taskInfo.name
        // When neither a welfare keyword nor a positive voucher sum is shown, the reward goes into
        // taskRewardText with a leading minus and the description is greyed.
        if (TextUtils.isEmpty(channelName) && (!ObjectUtils.isNotEmpty(discountInfo) || discountInfo == null || discountInfo?.faceAmountSum!! <= 0)) {
            val taskReward = taskInfo.taskReward
            if (taskReward != null) {
                when(taskReward.type ?: ""){
                    "point" -> binding?.welfareTaskBinding?.taskRewardText?.text = "-${taskReward.amount}八门豆"
                    "card" -> binding?.welfareTaskBinding?.taskRewardText?.text ="-${MoneyFormat.formatAmount(taskReward.amount)}八门币卡"
                    "voucher" -> binding?.welfareTaskBinding?.taskRewardText?.text ="-${taskReward.voucherName}"
                }
            }
            binding?.welfareTaskBinding?.taskDescText?.takeIf { it != null }?.text = taskInfo.description
            binding?.welfareTaskBinding?.taskDescText?.setTextColor(ContextCompat.getColor(this, R.color.color_909090))
            return

        }
        // Otherwise the reward text replaces the description; cards are formatted by
        // MoneyFormat.formatAmount and vouchers use their name.
        val taskReward = taskInfo.taskReward
        if (taskReward != null) {
            when(taskReward.type ?: ""){
                "point" -> binding?.welfareTaskBinding?.taskDescText?.takeIf { it != null }?.text = "${taskReward.amount}八门豆"
                "card" -> binding?.welfareTaskBinding?.taskDescText?.takeIf { it != null }?.text ="${MoneyFormat.formatAmount(taskReward.amount)}八门币卡"
                "voucher" -> binding?.welfareTaskBinding?.taskDescText?.takeIf { it != null }?.text ="${taskReward.voucherName}"
            }
        }


    }


    /**
     * Needs a non-empty entity with url or machineDemoVideoUrl. url is played when both exist, and
     * then the two-tab switcher layoutFifth is shown.
     */
    fun setupVideoPlayer(appVideo: AppVideoEntity?) {
        if (!ObjectUtils.isNotEmpty(appVideo)) return
        if (!TextUtils.isEmpty(appVideo?.url) || !TextUtils.isEmpty(appVideo?.machineDemoVideoUrl)) {
            binding?.cardView?.visibility = View.VISIBLE

            loader = GameVideoController(this)
            loader?.setGameTitle(appEntity?.name,false)
            if (!TextUtils.isEmpty(appVideo?.url) && !TextUtils.isEmpty(appVideo?.machineDemoVideoUrl)) {
                loader?.setContainerMargins(true)
                binding?.layoutFifth?.visibility =View.VISIBLE
            }else{
                loader?.setContainerMargins(false)
                binding?.layoutFifth?.visibility =View.GONE
            }
            binding?.videoView?.setVideoController(loader)
            binding?.videoView?.setScreenScaleType(1)
            // Playback starts muted and looping, through the cache proxy's URL with a Referer
            // header.
            binding?.videoView?.setMute(true)
            val proxy = VideoCacheHelper.getProxy(this)
            val proxyUrl = proxy.getProxyUrl(if (!TextUtils.isEmpty(appVideo?.url)) appVideo?.url else appVideo?.machineDemoVideoUrl)
            val headers = HeaderMaps.headerOf(
                "Referer",
                "app.example"
            )
            binding?.videoView?.setUrl(proxyUrl, headers)
            binding?.videoView?.setLooping(true)
            // The cover falls back from thumbnail to the demo cover, then to the video URL itself.
            if (!TextUtils.isEmpty(appVideo?.thumbnail)) {

                ImageLoader2.loadImageWithPlaceholder(
                    this,
                    appVideo?.thumbnail,
                    loader?.thumb,
                    R.color.color_f4f4f4
                )
            } else if (!TextUtils.isEmpty(appVideo?.machineDemoVideoCover)) {
                ImageLoader2.loadImageWithPlaceholder(
                    this,
                    appVideo?.machineDemoVideoCover,
                    loader?.thumb,
                    R.color.color_f4f4f4
                )
            } else {
                ImageLoader2.loadImageWithPlaceholder(
                    this,
                    appVideo?.url,
                    loader?.thumb,
                    R.color.color_f4f4f4
                )

            }
            // "vertical" in displayWay switches the controller to portrait.
            loader?.setPortrait(TextUtils.equals("vertical", appVideo?.displayWay ?: ""))
            binding?.videoView?.setProgressManager(SavedProgressManager())
            // Registers this activity, so onPlayStateChanged receives the player's state changes.
            binding?.videoView?.addOnStateChangeListener(this)
            binding?.videoView?.start()
        }
    }
    /**
     * 显示云游戏弹窗
     */
    fun showCloudGameDialog(time: CloudGameTimeEntity?) {
        // A null time returns without a dialog. The dialog's fallback starts the official download
        // through startDownloadFromDetails.
        CloudGameDialog(
            this, getAppInfo(), time ?: return,
            appInfoEntity?.appBtExtend?.cloudGameUrl,
            { startDownloadFromDetails() }
        ).show()
    }

    /**
     * Emits once after 1000ms on the io scheduler and refreshes the indicator on the main thread;
     * the appStatus argument is not read.
     */
    @SuppressLint("CheckResult")
    fun scheduleStatusRefresh(appStatus: Int) {
        Flowable.timer(1000, TimeUnit.MILLISECONDS)
            .onBackpressureLatest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                initDownStatus()
            }
    }

    @Subscribe
    fun onEvent(result: ReplySuccessEvent?) {
        // A successful reply elsewhere recomputes the comment badge.
        updateCommentCounts()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        // Each download event redraws the action-bar indicator on the main thread.
        initDownStatus()
    }

    // ---- the listeners and actions the page hands out ----

    // 订阅弹窗勾选“下载后通知”时记下，权限回调里再读
    var downloadReady = false

    /**
     * 下载确认弹窗的点击回调：按 sign 重置底部按钮，再组装下载信息并发起下载。
     */
    internal class AppDetailDownloadListener(
        sign: String,
        activity: BmAppDetailActivity,
        button: AppDetailProgressButton,
    ) : MessageDialog.ConfirmDialogListener {

        private val sign = sign
        private val activity = activity
        private val button = button

        /**
         * Only button 3 continues. The other edition buttons are cleared with empty records (sign
         * "3" clears accelerated and official). The app's cached record is removed so that the new
         * sign starts from a clean record.
         */
        override fun onViewClick(dialog: MessageDialog?, which: Int) {
            if (which != 3) return
            when (sign) {
                "3" -> {
                    activity.binding?.bottomBinding?.acceleratedEditionButton?.setText(AppInfo())
                    activity.binding?.bottomBinding?.officialEditionButton?.setText(AppInfo())
                }
                "1", "2" -> {
                    activity.binding?.bottomBinding?.officialEditionButton?.setText(AppInfo())
                    activity.binding?.bottomBinding?.scriptEditionButton?.setText(AppInfo())
                }
                else -> {
                    activity.binding?.bottomBinding?.acceleratedEditionButton?.setText(AppInfo())
                    activity.binding?.bottomBinding?.scriptEditionButton?.setText(AppInfo())
                }
            }
            val appEntity = activity.appEntity
            AppInfoCache.remove(AppInfoCache.key((appEntity?.id ?: 0).toLong()))
            // The package goes in as listInfo and also as scriptUrl and packageNameScript.
            // buildAppInfoForSign builds the record, and handleAntiAddictionStart receives it with
            // the tapped button.
            val downloadInfo = DownloadInfo().apply {
                listInfo = activity.appPackage
                appName = activity.appEntity?.name
                masterName = activity.appEntity?.masterName
                nameSuffix = activity.appEntity?.nameSuffix
                icon = activity.appEntity?.icon
                gameCornerMarkers = activity.appInfoEntity?.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
                startMode = activity.appEntity?.startMode ?: 0
                this.sign = this@AppDetailDownloadListener.sign
                scriptUrl = activity.appPackage?.downloadUrl
                packageNameScript = activity.appPackage?.packageName
                categoryId = activity.appEntity?.categoryId ?: 0
                antiAddictionGameFlag = activity.appEntity?.antiAddictionGameFlag ?: 0
                secondPlay = activity.appEntity?.supportSecondPlay ?: 0
                needNetwork = activity.appInfoEntity?.appDetail?.outageNetworkStart ?: 0
                overseasGame = activity.appInfoEntity?.appDetail?.needGoogleFramework ?: 0
                frameworkSign = activity.appInfoEntity?.appDetail?.frameworkSign ?: 0
                gameAgeAppropriate = activity.appEntity?.ageRating ?: 0
            }
            val appInfo = DownloadFlowHelper.buildAppInfoForSign(downloadInfo)
            DownloadFlowHelper.handleAntiAddictionStart(activity, appInfo, button)
        }
    }

    /**
     * 下载确认弹窗的点击回调：按 sign 重置对应的底部按钮，再组装下载信息并发起下载。
     */
    internal class AppDetailPackageDownloadListener(
        sign: String,
        activity: BmAppDetailActivity,
        button: AppDetailProgressButton,
    ) : MessageDialog.ConfirmDialogListener {

        private val sign = sign
        private val activity = activity
        private val button = button

        /**
         * Only button 3 continues. Sign "4" clears the local button and any other sign clears the
         * mod button; then the cached record is removed.
         */
        override fun onViewClick(dialog: MessageDialog?, which: Int) {
            if (which != 3) return
            if (sign == "4") {
                activity.binding?.bottomBinding?.localDownloadButton?.setText(AppInfo())
            } else {
                activity.binding?.bottomBinding?.modDownloadButton?.setText(AppInfo())
            }
            val appEntity = activity.appEntity
            AppInfoCache.remove(AppInfoCache.key((appEntity?.id ?: 0).toLong()))
            val downloadInfo = DownloadInfo().apply {
                size = activity.appPackage?.size ?: 0L
                downloadUrl = activity.appPackage?.downloadUrl
                appName = activity.appEntity?.name
                masterName = activity.appEntity?.masterName
                nameSuffix = activity.appEntity?.nameSuffix
                icon = activity.appEntity?.icon
                gameCornerMarkers = activity.appInfoEntity?.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
                appId = (activity.appEntity?.id ?: 0).toLong()
                packageName = activity.appPackage?.packageName
                versionCode = activity.appPackage?.versionCode
                md5 = activity.appPackage?.signature
                this.sign = this@AppDetailPackageDownloadListener.sign
                versionStr = activity.appPackage?.version
                fileMd5 = activity.appPackage?.speedUrlMd5
                categoryId = activity.appEntity?.categoryId ?: 0
                antiAddictionGameFlag = activity.appEntity?.antiAddictionGameFlag ?: 0
                // Sign "0" drops the second-play flag, and only sign "4" of a start-mode app is
                // tagged "mod".
                secondPlay = if (this@AppDetailPackageDownloadListener.sign == "0") 0 else (activity.appEntity?.supportSecondPlay ?: 0)
                needNetwork = activity.appInfoEntity?.appDetail?.outageNetworkStart ?: 0
                overseasGame = activity.appInfoEntity?.appDetail?.needGoogleFramework ?: 0
                frameworkSign = activity.appInfoEntity?.appDetail?.frameworkSign ?: 0
                gameAgeAppropriate = activity.appEntity?.ageRating ?: 0
            }
            val appInfo = DownloadFlowHelper.buildAppInfoFromDownloadInfo(downloadInfo)
            appInfo.modName = if (TextUtils.equals("4", sign) && activity.appEntity?.startMode == 1) "mod" else ""
            DownloadFlowHelper.handleAntiAddictionStart(activity, appInfo, button)
        }
    }

    internal class AppPackageClickListener(
        private val activity: BmAppDetailActivity,
        private val entity: AppPackageEntity,
    ) : MessageDialog.ConfirmDialogListener {

        /**
         * Button 3 starts the version choice through downloadWithSpeedCheck.
         */
        override fun onViewClick(dialog: MessageDialog?, button: Int) {
            if (button == 3) {
                activity.downloadWithSpeedCheck(entity)
            }
        }
    }

    internal class BindTelClickListener(
        private val activity: BmAppDetailActivity,
    ) : MessageDialog.ConfirmDialogListener {

        /**
         * Button 3 opens the phone-binding page by class name.
         */
        override fun onViewClick(dialog: MessageDialog?, button: Int) {
            if (button == 3) {
                // 跳转去绑定手机号
                ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", activity)
            }
        }
    }

    internal class BindTelSecondClickListener(
        private val activity: BmAppDetailActivity,
    ) : MessageDialog.ConfirmDialogListener {

        /**
         * Same as BindTelClickListener; it is used by action type 5.
         */
        override fun onViewClick(dialog: MessageDialog?, button: Int) {
            if (button == 3) {
                // 跳转去绑定手机号
                ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", activity)
            }
        }
    }

    /**
     * Maps a corner mark to its URL.
     */
    internal object CornerMarkIconMapper : (AppCornerMarkEntity) -> CharSequence {

        override fun invoke(corner: AppCornerMarkEntity): CharSequence {
            return corner.cornerMarkUrl
        }
    }

    internal class DownloadClickListener(
        private val info: AppInfo,
        private val activity: BmAppDetailActivity,
        private val entity: AppPackageEntity,
    ) : MessageDialog.ConfirmDialogListener {

        /**
         * Button 2 downloads the official URL as sign "0". Button 3 downloads the speed URL as
         * sign "1", keeping the current URL when speedUrl is empty.
         */
        override fun onViewClick(dialog: MessageDialog?, button: Int) {
            when (button) {
                2 -> { //普通下载
                    // A record at state 2 only shows the downloadhint toast. An appstatus 2 record
                    // whose package is gone from both the device and the sandbox is reset and
                    // reported through ExceptionEvent.
                    if (info.state == 2) {
                        ToastUtils.showToast(activity, activity.getString(R.string.downloadhint))
                    } else {
                        if (info.appstatus == 2) {//如果应用已安装，检测包名与本地是否匹配
                            val packageInstalled =
                                    AppPackageManager.isPackageInstalled(activity, info.apppackagename)
                            val sandboxInstalled = SandboxManager.isSandboxAppInstalled(info.apppackagename)

                            if (!packageInstalled && !sandboxInstalled) {
                                ToastUtils.showToast(activity, "发现您已经卸载该应用，请重新安装")
                                info.appstatus = 0
                                EventDispatcher.getDefault().post(ExceptionEvent(info))
                                return
                            }
                        }
                        info.downloadUrl = entity.downloadUrl
                        info.fileMd5 = entity.downloadUrlMd5
                        info.sign = "0"

                        val downloadButton = activity.getBottomDownButton(info)
                        DownloadFlowHelper.openDetailsAndStart(activity, info, downloadButton, null)
                    }
                }

                3 -> { //加速下载
                    if (info.state == 2) {
                        ToastUtils.showToast(activity, activity.getString(R.string.downloadhint))
                    } else {
                        if (info.appstatus == 2) {//如果应用已安装，检测包名与本地是否匹配
                            val packageInstalled =
                                AppPackageManager.isPackageInstalled(activity, info.apppackagename)
                            val sandboxInstalled = SandboxManager.isSandboxAppInstalled(info.apppackagename)

                            if (!packageInstalled && !sandboxInstalled) {
                                ToastUtils.showToast(activity, "发现您已经卸载该应用，请重新安装")
                                info.appstatus = 0
                                EventDispatcher.getDefault().post(ExceptionEvent(info))
                                return
                            }
                        }
                        if (!TextUtils.isEmpty(entity.speedUrl)) {
                            info.downloadUrl = entity.speedUrl
                            info.fileMd5 = entity.speedUrlMd5
                            info.sign = "1"
                        }

                        val downloadButton = activity.getBottomDownButton(info)
                        DownloadFlowHelper.openDetailsAndStart(activity, info, downloadButton, null)
                    }
                }
            }
        }
    }

    /**
     * Each call returns a new, empty fragment list.
     */
    internal object EmptyFragmentListFactory : () -> MutableList<Fragment> {

        override fun invoke(): MutableList<Fragment> = ArrayList()
    }

    internal class HideVideoAndShowBottomAction(
        private val dataBinding: ActivityAppDetailsBinding,
        private val activity: BmAppDetailActivity,
    ) : (View) -> Unit {

        /**
         * Stores true under "<appId>second_play", which applyBottomModeVisibility and setAppStatus
         * read. It then shows the bottom bar and runs the local button's action.
         */
        override fun invoke(v: View) {
            dataBinding.textViewThird.visibility = View.GONE
            SharedPrefsHelper.putCommonBoolean(activity.appId.toString() + "second_play", true)
            dataBinding.bottomBinding.rootLayout.visibility = View.VISIBLE
            activity.updateBottomBar(dataBinding)
        }
    }

    internal class InstallMethodTextAction(
        private val dataBinding: ActivityAppDetailsBinding,
        private val activity: BmAppDetailActivity,
    ) : () -> Unit {

        /**
         * Counterpart of ShowInstallMethodAction: it labels assistant installation and stores
         * true.
         */
        override fun invoke() {
            // 更新文本提示和本地条件
            dataBinding.textViewFourth.text = activity.getString(
                R.string.current_installation_method,
                activity.getString(R.string.assistant_installation)
            )
            SharedPrefsHelper.putCommonBoolean("installation_method", true)
        }
    }

    /**
     * Switches the player to the machine demo video.
     */
    internal class MachineDemoVideoTabClickAction(
        private val dataBinding: ActivityAppDetailsBinding,
        private val activity: BmAppDetailActivity,
    ) : (View) -> Unit {

        /**
         * Marks the demo tab as selected, releases the current player, and restarts it on the demo
         * URL through the cache proxy.
         */
        override fun invoke(v: View) {
            dataBinding.textViewEighth.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
            dataBinding.textViewEighth.setBackgroundResource(0)
            dataBinding.textViewSixth.setTextColor(ContextCompat.getColor(activity, R.color.color_323232))
            dataBinding.textViewSixth.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
            dataBinding.videoView.release()
            val proxy = VideoCacheHelper.getProxy(activity)
            val demoUrl = activity.appVideo?.machineDemoVideoUrl
            val proxyUrl = proxy.getProxyUrl(demoUrl)
            val headers = HeaderMaps.headerOf("Referer", "video.example")
            dataBinding.videoView.setUrl(proxyUrl, headers)
            dataBinding.videoView.start()
        }
    }

    internal class PermissionResultListener(
        private val activity: BmAppDetailActivity,
        private val isChecked: Boolean,
    ) : OnPermissionCallback {
        /**
         * Shows a dialog that offers to open app settings, while the page is still valid.
         */
        override fun onDenied(permissions: List<String>, cancel: Boolean) {
            // Offers the settings page, but only while ImageLoader reports the activity as valid.
            if (ImageLoader.isActivityValid(activity)) {
                DialogFactory.createConfirmDialog(
                    activity,
                    activity.getString(R.string.permission_refusal_reminder),
                    activity.getString(R.string.permission_tips_content),
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.go_to_authorize),
                    PermissionSettingsClickListener(activity)
                ).show()
            }
        }

        override fun onGranted(permissions: List<String>, cancel: Boolean) {
            if (ImageLoader.isActivityValid(activity)) {
                // 权限处理成功后的回调
                val params = PublicParamsUtils.buildParams(activity)
                params["appId"] = activity.appId.toString()
                val subscriptionTypes = StringBuffer("1")
                if (this.isChecked && activity.appointmentChecked) subscriptionTypes.append(",3")
                if (activity.downloadReady) subscriptionTypes.append(",4")
                params["subscriptionTypes"] = subscriptionTypes.toString()
                activity.viewModel?.getNewGameAppointment(params)
            }
        }
    }

    internal class PermissionSettingsClickListener(
        private val activity: BmAppDetailActivity,
    ) : MessageDialog.ConfirmDialogListener {

        override fun onViewClick(dialog: MessageDialog?, button: Int) {
            if (button == 3) {
                // Opens this app's own details screen in system settings through a "package:" URI.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + activity.applicationContext.packageName)
                activity.startActivity(intent)
            }
        }
    }

    internal class PlugUpdateCheckAction(
        private val status: Int,
        private val version: ModUpdateVersion?,
        private val activity: BmAppDetailActivity,
    ) : () -> Unit {

        override fun invoke() {
            // Does nothing for status 0 or for a version with updateType 1. Otherwise it prepares
            // the script record and stores "isShowPlugUpdate" as "true" with 86400 as its expiry
            // argument, which lets checkModUpdate skip the dialog while the entry lasts.
            if (status == 0 || (version != null && version.updateType == 1)) return
            val info = activity.buildAppInfo(2)
            activity.prepareDownload(info)
            AppConfigHolder.getEditor(activity).putWithExpiry("isShowPlugUpdate", true.toString(), 86400)
        }
    }

    /**
     * Switches the player to the app video.
     */
    internal class PrimaryVideoTabClickAction(
        private val dataBinding: ActivityAppDetailsBinding,
        private val activity: BmAppDetailActivity,
    ) : (View) -> Unit {

        override fun invoke(v: View) {
            dataBinding.textViewEighth.setTextColor(ContextCompat.getColor(activity, R.color.color_323232))
            dataBinding.textViewEighth.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
            dataBinding.textViewSixth.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
            dataBinding.textViewSixth.setBackgroundResource(0)
            dataBinding.videoView.release()
            val proxy = VideoCacheHelper.getProxy(activity)
            val videoUrl = activity.appVideo?.url
            val proxyUrl = proxy.getProxyUrl(videoUrl)
            val headers = HeaderMaps.headerOf("Referer", "video.example")
            dataBinding.videoView.setUrl(proxyUrl, headers)
            dataBinding.videoView.start()
        }
    }

    internal class RetryDownloadAction(
        private val activity: BmAppDetailActivity,
        private val info: AppInfo,
    ) : () -> Unit {

        override fun invoke() {
            // Continuation of the age tip in updateBottomBar; it runs onActionClick with the same
            // record.
            activity.onActionClick(info)
        }
    }

    internal class ShowNoticeAction(
        private val activity: BmAppDetailActivity,
    ) : () -> Unit {

        override fun invoke() {
            // Opens the bind page only while SystemUserCache reports the notice as not yet shown.
            if (!SystemUserCache.hasShownNotice()) {
                PageJumpUtil.openPage(activity, AppConstants.wxBindUrl, null)
            }
        }
    }

    internal class SubscriptionCheckAction(
        private val activity: BmAppDetailActivity,
    ) : (Boolean, Boolean) -> Unit {

        override fun invoke(isChecked: Boolean, downloadFlag: Boolean) {
            // downloadReady is stored first because PermissionResultListener reads it after the
            // permission request returns. With calendar permission already granted, the
            // reservation is sent at once with types such as "1,4".
            activity.downloadReady = downloadFlag
            if (CalendarHelper.hasCalendarPermission(activity)) {
                val params = PublicParamsUtils.buildParams(activity)
                params["appId"] = activity.appId.toString()
                val subscriptionTypes = StringBuffer("1")
                if (isChecked && activity.appointmentChecked) subscriptionTypes.append(",3")
                if (downloadFlag) subscriptionTypes.append(",4")
                params["subscriptionTypes"] = subscriptionTypes.toString()
                activity.viewModel?.getNewGameAppointment(params)
            } else {
                XXPermissions.with(activity)
                    .permission(*BmAppDetailActivity.calendarPermissions)
                    .request(PermissionResultListener(activity, isChecked))
            }
        }
    }
}
