package com.torvenix.pellanix.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.common.AppInfoProvider
import app.common.ChannelUtils
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.constants.AppConstants
import app.dialog.ExpireWelfareDialog
import app.install.AppPackageManager
import app.dialog.NewRecurringUserDialog
import app.dialog.NewerWelfareDialog
import app.dialog.PostCommentDialog
import app.dialog.VipCustomerServiceDialog
import app.dialog.VipUpgradeDialog
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.handler.ClickHandler
import app.jump.MessageHandler
import app.jump.SdkInitializer
import app.login.OneKeyLoginUtil
import app.notify.NotifyHelper
import app.util3.OkHttpUtils
import app.util3.PrefsUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.R
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.appcenter.ui.fragment.home.BmHomeTabFragment
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.view.fragment.UpdateInfoDialogFragment
import com.torvenix.pellanix.basecommons.weight.AnimationRadioView
import com.torvenix.pellanix.bean.VipUnreadSumBean
import com.torvenix.pellanix.databinding.ActivityMainBinding
import com.torvenix.pellanix.sandbox.bean.BmHomePeacockData
import com.torvenix.pellanix.ui.activity.MainEventBusActivity
import com.torvenix.pellanix.ui.adapter.MainTabAdapter
import com.torvenix.pellanix.vm.MainVM
import com.torvenix.pellanix.weight.dialog.ExitDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 主界面：底部五个标签（首页、游戏库、MOD、社区、我的），各显示其 Fragment；
 * 并负责版本更新、系统公告、新手福利与退出弹窗
 */
class MainActivity : MainEventBusActivity<ActivityMainBinding>() {

    override val mainVM: MainVM? by lazy { getActivityViewModel(MainVM::class.java) }

    private val fragments = mutableListOf<Fragment>()

    private var handler: MessageHandler? = null

    /**
     * 首页标签状态：1 列表在顶部，2 列表已下滑（首页标签显示“回到顶部”）
     */
    private var headerState = 1

    /**
     * 退出弹窗中的广告，没有时弹窗只显示退出与取消
     */
    private var exitAdData: BmHomePeacockData? = null

    /**
     * True while the update apk is fetched in the background; the finished file then goes to
     * mainVM.fileData instead of straight to the installer.
     */
    var isUpdateStarted = false

    var updateInfoDialog: UpdateInfoDialogFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getClassName(): String = getString(R.string.main_page)

    override fun initView() {
        handler = MessageHandler(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        SdkInitializer.initJokePlugin(this)
        initTabs()
        // The saved sandbox apps are read once, off the main thread (LoadDataCoroutine.kt).
        lifecycleScope.launch(Dispatchers.IO) {
            com.torvenix.pellanix.mvp.ui.activity.loadData()
        }
    }

    override fun loadData() {
        requestMainData()
    }

    override fun observe() {
        mainVM?.updateVersionData?.observe(this, LiveDataFunctionObserver { updateVersion ->
            val versionInfo = updateVersion?.content
            // Only a version newer than this build comes back; no data means up to date.
            if (versionInfo != null && !TextUtils.isEmpty(versionInfo.downloadUrl)) {
                showUpdateDialog(this, versionInfo)
            }
        })
        // The game the server asks the user to rate: shown once the main screen is in front.
        mainVM?.recommendPopData?.observe(this, LiveDataFunctionObserver { recommend ->
            if (recommend?.appInfo != null && !isFinishing) PostCommentDialog(this, recommend).show()
        })
        // The VIP customer service the server pops up for the app (positionCode app_pop_up).
        mainVM?.vipCustomerData?.observe(this, LiveDataFunctionObserver { info ->
            if (info != null && !isFinishing) VipCustomerServiceDialog(this, info).show()
        })
        mainVM?.fileData?.observe(this, LiveDataFunctionObserver { file ->
            // A background download finished: the dialog now offers to install it.
            if (file != null) {
                isUpdateStarted = false
                val versionInfo = updateInfoDialog?.arguments?.getSerializable("versionInfo") as? UpdateVersion.VersionInfo
                updateInfoDialog?.dismissAllowingStateLoss()
                val dialog = UpdateInfoDialogFragment.newInstanceWithType(versionInfo, "downloadComplete")
                dialog.listener = object : UpdateInfoDialogFragment.UpdateActionListener {
                    override fun onUpdate(view: View?) {
                        AppPackageManager.installApkFile(this@MainActivity, file.absolutePath)
                    }

                    override fun onCancel(view: View?) {
                        dialog.dismissAllowingStateLoss()
                        // Declining a forced update leaves the app.
                        if (TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) finish()
                    }
                }
                updateInfoDialog = dialog
                if (!isFinishing) dialog.show(supportFragmentManager, "update")
            }
        })
    }

    /*==================================== 标签 =====================================*/

    /**
     * The tab views in tab order: home, game library, MOD, community, mine.
     */
    private fun tabButtons(): List<RadioButton> = binding?.let {
        listOf(it.radioButtonTabOne, it.radioButtonTabTwo, it.radioButtonTabThree, it.radioButtonTabFour, it.radioButtonTabFive)
    } ?: emptyList()

    private fun tabIcons(): List<AnimationRadioView> = binding?.let {
        listOf(it.animationRadioTabFour, it.animationRadioTabOne, it.animationRadioTabTwo, it.animationRadioTabThree, it.animationRadioTabSix)
    } ?: emptyList()

    private fun initTabs() {
        fragments.clear()
        fragments.add(HomeTabProvider())
        // Channels listed in the game-library guide switch show the video list to new users.
        fragments.add(if (AppConstants.disabledFlag) ShortVideoTabProvider() else IndicatorTabProvider())
        fragments.add(SandboxTabProvider())
        fragments.add(CommunityTabProvider())
        fragments.add(MineTabProvider())

        val adapter = MainTabAdapter(supportFragmentManager)
        binding?.bannerViewPager?.offscreenPageLimit = fragments.size
        binding?.bannerViewPager?.adapter = adapter
        adapter.setFragments(fragments)
        // The tab bar follows the page, also when a page is set without a tab (the video home link).
        binding?.bannerViewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentTab = position
                homeTabActive = position == 0
                tabButtons().forEachIndexed { i, button -> button.isChecked = i == position }
                tabIcons().forEachIndexed { i, icon -> icon.isSelected = i == position }
            }
        })
        binding?.animationRadioTabFour?.setAnimation(tabAnimationFiles[0])
        binding?.viewModel = tabClickHandler

        selectTab(intent?.getIntExtra("index", 0) ?: 0)
    }

    private val tabClickHandler = object : ClickHandler {
        override fun onClick(view: View) {
            val index = tabButtons().indexOfFirst { it === view }.takeIf { it >= 0 }
                ?: tabIcons().indexOfFirst { it === view }
            if (index < 0) return
            // A tap on the home tab while its list is scrolled down brings the list back to the top.
            if (index == 0 && currentTab == 0 && headerState == 2) {
                EventBus.getDefault().post(HomeScollEvent(3))
                return
            }
            selectTab(index)
        }
    }

    private fun selectTab(index: Int) {
        val tab = index.coerceIn(0, fragments.size - 1)
        homeTabActive = tab == 0
        switchTab(tab == 0, tab == 1, tab == 2, false, tab == 3, tab == 4, tab, false)
    }

    override fun switchTab(
        home: Boolean,
        gameLibrary: Boolean,
        mod: Boolean,
        modLogo: Boolean,
        community: Boolean,
        my: Boolean,
        current: Int,
        smoothScroll: Boolean
    ) {
        val selected = booleanArrayOf(home, gameLibrary, mod, community, my)
        currentTab = current
        binding?.bannerViewPager?.setCurrentItem(current, smoothScroll)
        tabButtons().forEachIndexed { i, button -> button.isChecked = selected[i] }
        tabIcons().forEachIndexed { i, icon -> icon.isSelected = selected[i] }
        if (home) binding?.animationRadioTabFour?.playAnimation()
        // The MOD logo is shown over the MOD tab when a MOD page asked for the tab.
        binding?.animationRadioTabFive?.visibility = if (modLogo) View.VISIBLE else View.GONE
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.hasExtra("index")) {
            selectTab(intent.getIntExtra("index", 0))
        }
    }

    fun getBmHomeTabFragment(): BmHomeTabFragment? = fragments.firstOrNull() as? BmHomeTabFragment

    override fun goToHome() {
        selectTab(0)
    }

    override fun setHeaderState(state: Int) {
        headerState = state
    }

    override fun updateRedPointView() {
        // The download manager's count is shown as a badge over the mine tab.
        if (redPointCount > 0) {
            binding?.tvTitle?.text = if (redPointCount > 99) "99+" else redPointCount.toString()
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.ivLogo?.visibility = View.GONE
        } else {
            binding?.tvTitle?.visibility = View.GONE
            binding?.ivLogo?.visibility = if (hasNewMessage) View.VISIBLE else View.GONE
        }
    }

    /*==================================== 主页数据 =====================================*/

    private fun requestMainData() {
        val params = PublicParamsUtils.getPublicParams(this)
        mainVM?.errorInfo(params)?.observe(this, LiveDataFunctionObserver { abnormality ->
            if (abnormality != null && !isFinishing) showAbnormalityDialog(abnormality)
        })
        mainVM?.getExitDialog()?.observe(this, LiveDataFunctionObserver { advContent ->
            exitAdData = advContent?.templates?.firstOrNull()?.data?.firstOrNull()
        })
        mainVM?.checkAppVersion(packageName, ChannelUtils.getChannel(this) ?: "", ChannelUtils.getVersionCode(this), params)
        // The server switches MainVM.applyMallSwitches stores (the keys it reads), e.g. the activity centre's task row.
        mainVM?.getVowSwitch(this, "syvimex_mall_config,speed_up_config,experience_task_switch,account_written_off_config,"
                + "syvimex_account_recycle_adv,modify_price_time_limit,biu_tag_num,infringement_remind,anniversary_icon_switch,"
                + "in_card_description,app_cpc_auth_config,cloud_archive_upload,mod_update_content_410,vip_center_open_way,vip_day,"
                + "mod_float_ball_speed_switch,comment_guide_content,pay_wallet_rule")
        refreshWelfare()
    }

    override fun refreshMainData() {
        requestMainData()
    }

    override fun refreshWelfare() {
        // The newbie welfare belongs to a logged-in user.
        if (SystemUserCache.getCurrentInstance()?.loginStatus != true) return
        val params = PublicParamsUtils.getPublicParams(this)
        MainVmRequestAction(this, params).invoke()
        mainVM?.recurringUser(params)
        mainVM?.recommendPopUp()
        mainVM?.getVipCustomerInfo()
        mainVM?.upGradeData(params)?.observe(this, LiveDataFunctionObserver { upgrade ->
            if (upgrade != null && !isFinishing) showVipUpgrade(upgrade)
        })
    }

    /**
     * VIP升级弹窗：服务器给出的新等级及其奖励；领取奖励
     */
    private fun showVipUpgrade(upgrade: VipUnreadSumBean) {
        VipUpgradeDialog(this, upgrade) {
            mainVM?.receiveUpGradeReward(PublicParamsUtils.getPublicParams(this))
        }.show()
    }

    override fun onResume() {
        super.onResume()
        showExpireWelfare()
        showRecurringUser()
    }

    /**
     * 回归用户弹窗：服务器给出的回归奖励，显示一次；领取打开卡券包
     */
    private fun showRecurringUser() {
        val recurring = mainVM?.recurringUser ?: return
        mainVM?.recurringUser = null
        NewRecurringUserDialog(this, recurring) {}.show()
    }

    /**
     * The expiring newbie welfare, once loaded and not yet received; closing it offers the newer
     * welfare.
     */
    private fun showExpireWelfare() {
        val welfare = mainVM?.newbieExpireWelfare ?: return
        if (PrefsUtils.get(this, "flag_receive_new_expire_welfare", false) == true) return
        mainVM?.newbieExpireWelfare = null
        ExpireWelfareDialog(this, welfare, ExpireWelfareAction(this, this, welfare), ShowNewerWelfareAction(this)).show()
    }

    /**
     * 新人专享福利弹窗，领取过的不再显示
     */
    fun showDialog() {
        if (isFinishing || PrefsUtils.get(this, "exclusiv_for_new_users", false) == true) return
        val dialog = NewerWelfareDialog(this, mainVM, NoOpAction)
        mainVM?.newUserWelfareData?.observe(this, FunctionObserver(NewUserWelfareCallback(dialog)))
        dialog.show()
    }

    override fun onLoginSuccess() {
        refreshMainData()
    }

    override fun showLoginPage() {
        OneKeyLoginUtil.getInstance()?.openOneKeyActivity(this, this)
    }

    override fun uploadPushInfo(mapGetui: Map<String, String>) {
        mainVM?.sendPushClientId(mapGetui)
    }

    override fun loadUrl(url: String) {
        // The MOD tab posts the icon of the game it just installed: it shows over the MOD tab.
        binding?.civAvatar?.let {
            ImageLoader.loadUrlCircle(this, url, it)
            it.visibility = View.VISIBLE
        }
    }

    /*==================================== 版本更新 =====================================*/

    fun getHandler(): MessageHandler? = handler

    /**
     * 展示更新Dialog
     */
    fun showUpdateDialog(context: Context, versionInfo: UpdateVersion.VersionInfo?) {
        val map = PublicParamsUtils.getPublicParams(this)
        map["updateVersionNo"] = versionInfo?.versionNo.toString()
        map["versionNo"] = ChannelUtils.getVersionCode(this).toString()
        // 更新类型 1-普通更新 2-强制更新
        map["updateType"] = if (TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) "2" else "1"
        map["uuid"] = SystemUtil.getUuid(this)
        updateInfoDialog?.dismissAllowingStateLoss()
        val dialog = UpdateInfoDialogFragment.newInstance(versionInfo)
        dialog.listener = object : UpdateInfoDialogFragment.UpdateActionListener {
            override fun onUpdate(view: View?) {
                map["eventType"] = "2"
                map["operationWay"] = "1"
                mainVM?.versionUpdateReport(map)
                startUpdateDownload(context, versionInfo)
            }

            override fun onCancel(view: View?) {
                map["eventType"] = "2"
                map["operationWay"] = "2"
                mainVM?.versionUpdateReport(map)
                dialog.dismissAllowingStateLoss()
                // Declining a forced update leaves the app.
                if (TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) finish()
            }
        }
        updateInfoDialog = dialog
        if (!dialog.isAdded && !isFinishing) {
            dialog.show(supportFragmentManager, "update")
        }
        map["eventType"] = "1"
        mainVM?.versionUpdateReport(map)
    }

    /**
     * 下载安装包：强制更新在弹窗中显示进度，其余在通知栏显示
     */
    fun startUpdateDownload(context: Context, versionInfo: UpdateVersion.VersionInfo?) {
        val notifyHelper = NotifyHelper(context)
        val builder = notifyHelper.createBuilder(AppInfoProvider.getAppName(context), getString(R.string.main_update_downloading))
        OkHttpUtils.getInstance(null)?.fetchUrl(
            versionInfo?.downloadUrl,
            UpdateDownloadCallback(versionInfo, this, context, builder, notifyHelper, UPDATE_NOTIFY_ID)
        )
    }

    fun retryDownload(context: Context, versionInfo: UpdateVersion.VersionInfo?) {
        startUpdateDownload(context, versionInfo)
    }

    fun showRetryDialog(context: Context, message: String, versionInfo: UpdateVersion.VersionInfo?, cancelable: Boolean) {
        val dialog = DialogFactory.createConfirmDialog(context, null, message, UpdateDialogClickListener(this, versionInfo))
        dialog.setCancelable(cancelable)
        dialog.show()
    }

    /**
     * 强制更新的下载进度
     */
    fun updateDownloadProgress(progress: Any?) {
        val done = progress as? Int ?: return
        updateInfoDialog?.binding?.progressBar?.progress = done
    }

    /**
     * 下载失败弹窗的按钮：2 退出应用，3 重新显示更新弹窗
     */
    internal class UpdateDialogClickListener(
        private val mainActivity: MainActivity,
        private val versionInfo: UpdateVersion.VersionInfo?,
    ) : MessageDialog.ConfirmDialogListener {
        override fun onViewClick(
            view: MessageDialog?,
            which: Int,
        ) {
            when (which) {
                2 -> {
                    mainActivity.finish()
                }

                3 -> {
                    mainActivity.showUpdateDialog(mainActivity, versionInfo)
                }
            }
        }
    }

    /*==================================== 退出 =====================================*/

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (supportFragmentManager.findFragmentByTag("exit") == null) {
                ExitDialogFragment.newInstance(exitAdData).show(supportFragmentManager, "exit")
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    companion object {
        private const val UPDATE_NOTIFY_ID = 1002
    }
}
