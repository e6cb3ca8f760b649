package com.torvenix.zalroren.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.common.ActivityLauncher
import app.common.ImageLoader2
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.RewardInfoEntity
import com.torvenix.zalroren.databinding.ActivityUpResourceDetailsBinding
import com.torvenix.zalroren.ui.fragment.UpIntroductionFragment
import com.torvenix.zalroren.viewModel.UpResourceDetailsVM
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * UP 资源详情（"appId"）：资源的名称、大小与版本，上传者，转存到云盘、复制口令、引用到社区，
 * 打赏情况，介绍页，以及下载。
 */
class UpResourceDetailsActivity : BmBaseActivity<ActivityUpResourceDetailsBinding>() {

    private val viewModel: UpResourceDetailsVM by viewModels()
    private var appId: String = ""
    private var appInfo: AppInfoEntity? = null
    private val fragments: MutableList<Fragment> = ArrayList()
    private var titles: List<String> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_up_resource_details

    override fun getClassName(): String = getString(R.string.mod_up_resource_details)

    override fun initView() {
        appId = intent.extras?.get("appId")?.toString().orEmpty()
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(getString(R.string.mod_up_resource_details), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        binding?.includeResourceOperate?.apply {
            tvUnloading.setOnClickListener { viewModel.saveWebDesk(appId) }
            tvCopy.setOnClickListener { copyWordCommand() }
            tvCommunity.setOnClickListener { quoteToCommunity() }
        }
        binding?.includeDetailBottom?.btnDownloadMod?.visibility = View.GONE
    }

    override fun loadData() {
        val params = HashMap(PublicParamsUtils.getPublicParams(this))
        params["appId"] = appId
        viewModel.getAppInfo(params, HashMap(params))
        viewModel.getUserInfo(appId)
        viewModel.getRewardSwitch()
        appId.toLongOrNull()?.let { viewModel.getRewardInfo(it) }
        viewModel.checkPendingReview(appId)
    }

    override fun observe() {
        viewModel.gameInfoLiveData.observe(this) { info -> showGameInfo(info) }
        viewModel.userInfoLiveData.observe(this) { user ->
            binding?.includeUserInfo?.apply {
                rootLayout.visibility = if (user == null) View.GONE else View.VISIBLE
                userNameText.text = user?.nickname
                ImageLoader2.loadCircleImage(this@UpResourceDetailsActivity, user?.avatar, userHeadImage)
                personalHomepageButton.setOnClickListener {
                    val bundle = Bundle().apply { putString("extraUpId", user?.userId?.toString()) }
                    ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.zalroren.ui.activity.MyUpUserResourceActivity", this@UpResourceDetailsActivity)
                }
            }
        }
        viewModel.rewardInfoLiveData.observe(this) { showReward(it) }
        viewModel.webDeskSavedLiveData.observe(this) { ToastUtils.show(this, getString(R.string.mod_saved_to_disk)) }
    }

    private fun showGameInfo(info: GameInfoEntity?) {
        val entity = info?.appInfo
        if (entity == null) {
            ToastUtils.show(this, getString(R.string.mod_resource_not_found))
            return
        }
        appInfo = entity
        val app = entity.app
        val pkg = entity.androidPackage
        binding?.includeGameInfo?.apply {
            ivGameIcon.setIconImage(app?.icon)
            tvGameName.text = app?.name
            tvGameSize.text = pkg?.sizeStr
            tvGameVersion.text = pkg?.version
            tvGameUpdateTime.text = entity.date
            btnEdit.visibility = View.GONE
        }
        if (fragments.isEmpty()) {
            titles = listOf(getString(R.string.mod_up_introduction))
            fragments.add(UpIntroductionFragment.newInstance(info))
            binding?.viewPager?.setupFragmentPager(supportFragmentManager, fragments)
            initIndicator()
        }
        bindDownload(entity)
    }

    private fun showReward(reward: RewardInfoEntity?) {
        val on = MmkvStore.getString("up_reward_switch") == "on"
        binding?.includeResourceOperate?.apply {
            llRewardInfo.visibility = if (on && reward != null) View.VISIBLE else View.GONE
            tvRewardCount.text = reward?.rewardUserNum?.toString()
            tvRewardNumber.text = reward?.rewardAmount?.toString()
            tvReward.visibility = View.GONE
        }
    }

    /** 下载按钮：以资源的安装包信息查询本地状态，点击时按状态下载或打开 */
    private fun bindDownload(entity: AppInfoEntity) {
        val pkg = entity.androidPackage ?: return
        val downloadInfo = DownloadInfo().apply {
            appId = entity.app?.id?.toLong() ?: 0L
            appName = entity.app?.name
            icon = entity.app?.icon
            packageName = pkg.packageName
            downloadUrl = pkg.downloadUrl
            versionStr = pkg.version
            versionCode = pkg.versionCode
            size = pkg.size
        }
        val button = binding?.includeDetailBottom?.btnDownloadLocal ?: return
        val current = DownloadFlowHelper.buildAppInfoFromDownloadInfo(downloadInfo)
        PackageScanner.refreshAppStatus(this, current, SandboxManager.isSandboxAppInstalled(current.apppackagename))
        button.setProgress2(current.progress)
        button.bindAppInfo(current)
        button.setOnButtonListener(View.OnClickListener {
            val latest = DownloadFlowHelper.buildAppInfoFromDownloadInfo(downloadInfo)
            PackageScanner.refreshAppStatus(this, latest, SandboxManager.isSandboxAppInstalled(latest.apppackagename))
            DownloadFlowHelper.handleAntiAddictionStart(this, latest, null)
            viewModel.shareOrUseReport(downloadInfo.appId, 2)
        })
    }

    private fun copyWordCommand() {
        val text = appInfo?.app?.name ?: return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("up", text))
        ToastUtils.show(this, getString(R.string.mod_copied))
        viewModel.shareOrUseReport(appId.toLongOrNull() ?: 0L, 1)
    }

    private fun quoteToCommunity() {
        val entity = appInfo ?: return
        val bundle = Bundle().apply {
            putLong("gameId", entity.app?.id?.toLong() ?: 0L)
            putString("gameIcon", entity.app?.icon)
            putString("gameName", entity.app?.name)
            putString("gameSize", entity.androidPackage?.sizeStr)
            putString("gameVersion", entity.androidPackage?.version)
            putInt("authStatus", 1)
        }
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.community.ui.activity.CommunitySendPostActivity", this)
    }

    private fun initIndicator() {
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    textSize = 15f
                    normalColor = Color.parseColor("#909090")
                    selectedColor = Color.parseColor("#000000")
                    setOnClickListener { binding?.viewPager?.currentItem = index }
                }

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    roundRadius = 3f
                    setColors(Color.parseColor("#0089FF"))
                }
        }
        binding?.magicIndicator?.navigator = navigator
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }
}
