/*
 * Shows the exclusive vouchers a game offers and lets the user claim them for one of their game
 * sub-accounts. The game id and H5 flag arrive as intent extras; loadData sets up the list and
 * asks for game details, and onResume plus every later change calls requestVouchers. The vouchers
 * observer fills the list, sets canReceive and hasReceived, picks a default sub-account and sets
 * the tip text. Item taps and the bottom bar read that shared state to choose between claiming,
 * opening the recharge dialog, opening the coupon package or asking the user to get the game
 * first, and that dialog needs the package data from the game-details observer.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.config5.BR2
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import app.common.ActivityLauncher
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.common2.LoadStatusHelper
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.dialog3.SelectTrumpetDialog
import app.install.DownloadFlowHelper
import com.torvenix.pellanix.basecommons.utils.PackageUtils
import app.sandbox.SandboxManager
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.AppExclusivesBean
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.appcenter.databinding.ActivityVoucherAcquisitionBinding
import com.torvenix.pellanix.appcenter.ui.adapter.VoucherAcquisitionAdapter
import com.torvenix.pellanix.appcenter.vm.task.VoucherAcquisitionVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.viewmodel.VipAllPrivilegeViewModel
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import ui.text.SpannedFormatter

/**
 * 专属代金券
 */
class VoucherAcquisitionActivity : BmBaseActivity<ActivityVoucherAcquisitionBinding>(), OnItemChildClickListener {

    /**
     * Built in loadData over the exclusives list, then refilled by each vouchers emission; item
     * clicks read rows back from this field, not from the callback parameter.
     */
    private var adapter: VoucherAcquisitionAdapter? = null
    private var viewModel: VoucherAcquisitionVM? = null
    private var vipViewModel: VipAllPrivilegeViewModel? = null

    private var loadService: LoadService<*>? = null

    /**
     * Sent as "appId" by requestVouchers and by the claim-all request, unlike appId below, which
     * only drives the game-details lookup.
     */
    private var taurusGameId: String? = null // 游戏id
    private var appId: String? = null // 游戏id

    /**
     * Both flags are cleared and recomputed on every vouchers emission; the bottom-bar click
     * checks canReceive first, so it wins when both are true.
     */
    private var canReceive = false
    private var hasReceived = false
    /**
     * Set from the size of the sub-account list, or AppConstants.pendingIndex when the list is
     * null; any value above zero lets claims go ahead, otherwise the user is asked to get the
     * game.
     */
    private var childUserCount = 0 // 小号数量
    /**
     * Zero means nothing has been chosen yet: the vouchers observer then takes the first
     * sub-account, while a choice made in the picker dialog is kept across reloads.
     */
    private var selectedChildUserId = 0 // 小号id

    private var childUsers: List<ChildUsersBean>? = null
    /**
     * These game and package fields stay null until the appInfo observer fills them;
     * showPlayOrDownloadDialog and buildAppInfo read them with null-safe defaults.
     */
    private var app: AppEntity? = null
    private var androidPackage: AppPackageEntity? = null
    private var cornerMarks: List<AppCornerMarkEntity>? = null
    private var h5GamePage: String? = null
    private var h5Package: AppPackageHEntity? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_voucher_acquisition
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_voucher_acquisition, viewModel).apply {
            addBindingParam(BR2.viewModel, viewModel)
        }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(VoucherAcquisitionVM::class.java)
        vipViewModel = getActivityViewModel(VipAllPrivilegeViewModel::class.java)
    }

    override fun initView() {
        initActionBar()
        // An h5_game_page extra equal to the literal "h5_game_page" switches the dialog buttons
        // and actions to the H5 path.
        taurusGameId = intent.getStringExtra("taurusGameId")
        appId = intent.getStringExtra("appId")
        h5GamePage = intent.getStringExtra("h5_game_page")
    }
    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.voucher_acquisition, "#000000")
        binding?.actionBar?.setRightTitleResId(R.string.card_wrap_title, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        // The back button only finishes the screen, and the right title opens the coupon package
        // screen.
        binding?.actionBar?.backBtn?.setOnClickListener(this@VoucherAcquisitionActivity::onBackClick)
        binding?.actionBar?.rightTitle?.setOnClickListener(this::onRightTitleClick)
    }

    override fun loadData() {
        binding?.recyclerView?.let {
            adapter = VoucherAcquisitionAdapter(exclusives).apply {
                addChildClickViewIds(R.id.tv_receive)
            }
            adapter?.setOnItemChildClickListener(this)
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            // The guard keeps a second loadData call from registering the list with LoadSir again;
            // the loading page shows until a vouchers or error emission replaces it.
            if (loadService == null) {
                loadService = LoadSir.getDefault().register(it, this::onRetryClick)
            }
            loadService?.showCallback(LoadingCallback::class.java)
        }


        vipViewModel?.fetchAllPrivilege()

        binding?.tipText?.setThrottledClickListener(1000L) {
            // The picker opens only when the count is above AppConstants.currentMode, the same
            // value the vouchers observer uses for its single-account tip, so that case gets no
            // picker.
            if (childUserCount > AppConstants.currentMode) {
                childUsers?.let { list ->
                    SelectTrumpetDialog.newInstance(this, true, list) {
                        binding?.tipText?.text = SpannedFormatter.formatSpanned(
                                arrayOf<Any?>(it.childUserName), 1, getString(R.string.multiple_trumpets),
                                "format(...)", TextFormatter)

                        // 选中的小号
                        selectedChildUserId = it.childUserId
                        // Choosing an entry rewrites the tip with that name, stores its id and
                        // reloads the vouchers for that sub-account.
                        requestVouchers()
                    }.show()
                }
            }
        }

        if (!TextUtils.isEmpty(appId)) {
            val paramsBuilder = PublicParamsUtils.buildParamsAny(this@VoucherAcquisitionActivity)
            // The id is sent as a long with 0L as the fallback, and resultVersion gets the current
            // time on each call.
            paramsBuilder.put("appId", TextFormatter.parseLongOrDefault(appId, 0L))
            paramsBuilder.put("resultVersion", System.currentTimeMillis())
            // The includes value selects which package info comes back: h5 for the H5 page,
            // android otherwise, matching what the dialog later reads.
            if ("h5_game_page" == h5GamePage) {
                paramsBuilder.put("includes", "h5")
            } else {
                paramsBuilder.put("includes", "android")
            }
            viewModel?.getByIdAppInfo(paramsBuilder)
        }
    }


    override fun observe() {
        // Bottom-bar click: a blocked login stops it; with sub-accounts it claims all vouchers
        // when any is claimable, or opens the recharge dialog when one has status 2; with none it
        // prompts to play or download.
        viewModel?.clickEvent?.observe(this) {
            if (SystemUserCache.isLoginBlocked()) {
                return@observe
            }
            if (childUserCount > 0) {
                // 一键领取
                if (adapter?.data == null) {
                    return@observe
                }

                if (canReceive) {
                    val paramsBuilder = PublicParamsUtils.buildParamsAny(this@VoucherAcquisitionActivity)
                    // Claim-all goes out for the selected sub-account only, so a picker choice
                    // decides which account receives the vouchers.
                    paramsBuilder.put("appId", taurusGameId ?: "")
                    paramsBuilder.put("childUserId", selectedChildUserId)
                    viewModel?.receiveWhole(paramsBuilder)
                } else if (hasReceived) {
                    // 开通畅玩
                    vipViewModel?.showRechargeDialog(this@VoucherAcquisitionActivity)
                }
            } else {
                showPlayOrDownloadDialog()
            }
        }
        // A null result shows the empty page and leaves the flags, list and tip as they were.
        viewModel?.vouchers?.observe(this) {
            if (it == null) {
                LoadStatusHelper.showEmptyWithText(loadService, "暂无代金券", R.drawable.no_data_page)
                return@observe
            }
            canReceive = false
            hasReceived = false
            loadService?.showSuccess()
            adapter?.setNewInstance(it.appExclusives)
            it.appExclusives?.let { exclusives ->
                for (item in exclusives) {
                    if (item.receiveStatus == 0) {
                        canReceive = true
                        binding?.bottomBar?.background =
                                ContextCompat.getDrawable(this@VoucherAcquisitionActivity, R.drawable.shape_bg_color_theme_r22)
                        binding?.bottomBar?.visibility = View.VISIBLE
                        break
                    } else if (item.receiveStatus == 2) {
                        hasReceived = true
                        binding?.bottomBar?.background =
                                ContextCompat.getDrawable(this@VoucherAcquisitionActivity, R.drawable.bm_shape_bg_color_c4c4c4_r22)
                        binding?.bottomBar?.visibility = View.VISIBLE
                    }

                    if (!canReceive && !hasReceived) {
                        binding?.bottomBar?.visibility = View.GONE
                    }
                }
            }

            childUserCount = it.appExclusiveChildUsers?.size ?: AppConstants.pendingIndex

            childUsers = it.appExclusiveChildUsers
            // Only the first load, or any load while the id is still 0, picks a default account
            // and rewrites the tip, so a tip set by the picker survives later reloads.
            if (selectedChildUserId == 0) {
                selectedChildUserId = it.appExclusiveChildUsers?.getOrNull(0)?.childUserId ?: AppConstants.pendingIndex
                // 提示语
                when (childUserCount) {
                    0 -> {
                        binding?.tipText?.text = getString(R.string.no_trumpet_tips)
                    }

                    AppConstants.currentMode -> {
                        binding?.tipText?.text = SpannedFormatter.formatSpanned(
                                arrayOf<Any?>(it.appExclusiveChildUsers?.get(0)?.childUserName), 1,
                                getString(R.string.only_one_trumpet), "format(...)", TextFormatter)
                    }

                    else -> {
                        binding?.tipText?.text = SpannedFormatter.formatSpanned(
                                arrayOf<Any?>(it.appExclusiveChildUsers?.get(0)?.childUserName), 1,
                                getString(R.string.multiple_trumpets), "format(...)", TextFormatter)
                    }
                }
            }

            binding?.tipText?.visibility = View.VISIBLE

        }
        // Any result message swaps the list for the no-network page when the device is offline,
        // and for the error page otherwise.
        viewModel?.resultMessage?.observe(this) {
            if (!NetworkUtils.isConnected()) {
                loadService?.showCallback(NoNetworkCallback::class.java)
            } else {
                loadService?.showCallback(ErrorCallback2::class.java)
            }
        }
        viewModel?.errorMessage?.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                ToastUtils.showToast(this, it)
            }
        }
        // A true value hides the bottom bar; every emission, whatever its value, shows the success
        // toast and reloads the list, which rebuilds the bar from fresh statuses.
        viewModel?.isLoading?.observe(this) {
            if (it) {
                binding?.bottomBar?.visibility = View.GONE
            }
            ToastUtils.showToast(this, "领取成功，可在“卡券包”中查看~")
            requestVouchers()
        }

        // A null value keeps the earlier fields, so the dialog and buildAppInfo may still see
        // nulls and fall back to their defaults.
        viewModel?.appInfo?.observe(this) {
            if (it != null) {
                app = it.app // 游戏信息
                androidPackage = it.androidPackage // 安卓包信息
                cornerMarks = it.appCornerMarks // 游戏标记
                h5Package = it.appPackageH5 // h5包信息
            }
        }
    }

    /**
     * Backs the adapter created in loadData; it is set up when the activity object is built, so it
     * exists before loadData runs.
     */
    val exclusives: MutableList<AppExclusivesBean> = ArrayList()

    /**
     * 卡券领取按钮点击
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewId = view.id
        if (viewId == R.id.tv_receive) {

            if (SystemUserCache.isLoginBlocked()) {
                return
            }
            // The row is read from the activity's adapter field, so a click that arrives before
            // the adapter exists gives null and falls to the else branch.
            val exclusivesBean = this@VoucherAcquisitionActivity.adapter?.data?.get(position)
            // Status 2 opens the recharge dialog, 1 opens the coupon package, 3 shows the
            // one-voucher-at-a-time toast, and 0, any other value or a missing row tries to claim
            // this single voucher.
            when (exclusivesBean?.receiveStatus) {
                2 -> vipViewModel?.showRechargeDialog(this)
                1 -> ActivityLauncher.startActivity("com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity", this)
                3 -> ToastUtils.showToast(this, "您已领取过一张券，请先使用后或过期后再领取~")
                else -> {
                    if (childUserCount > 0) {
                        // 领取代金券
                        val paramsBuilder = PublicParamsUtils.buildParamsAny(this@VoucherAcquisitionActivity)
                        // A missing row id is sent as 0; the claim uses the currently selected
                        // sub-account.
                        paramsBuilder.put("voucherId", exclusivesBean?.id ?: 0)
                        paramsBuilder.put("childUserId", selectedChildUserId)
                        viewModel?.receiveVouchers(paramsBuilder)
                    } else {
                        showPlayOrDownloadDialog()
                    }
                }
            }

        }
    }

    private fun showPlayOrDownloadDialog() {
        // The game counts as present when it is installed either normally or in the sandbox; only
        // then do the buttons read start game instead of download.
        if (!PackageUtils.isPackageInstalled(this@VoucherAcquisitionActivity, androidPackage?.packageName) && !SandboxManager.isSandboxAppInstalled(androidPackage?.packageName)) {
            DialogFactory.createConfirmDialog(this, getString(R.string.game_to_create_trumpet),
                    getString(R.string.cancel), getString(if ("h5_game_page" == h5GamePage) R.string.start_to_play else R.string.download_game),
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, which: Int) {
                            when (which) {
                                // Button code 3 is the only one handled; any other code does
                                // nothing here.
                                3 -> {
                                    if ("h5_game_page" == h5GamePage) {
                                        if (!ObjectUtils.isEmpty(h5Package)) {
                                            // The H5 path opens the package's
                                            // playSwitchDownloadUrl only when the package and its
                                            // URL are both present, so a missing app id is passed
                                            // as 0L.
                                            if (!TextUtils.isEmpty(h5Package?.playSwitchDownloadUrl)) {
                                                PageJumpUtil.openWebWithEvent(this@VoucherAcquisitionActivity, h5Package?.playSwitchDownloadUrl, app?.id?.toLong() ?: 0L, "")
                                            }
                                        }
                                    } else {
                                        val appInfo = buildAppInfo()
                                        // Download state 2 only shows a hint; any other state
                                        // opens the details flow and closes this screen, so the
                                        // game is fetched from there.
                                        if (appInfo.state == 2) {
                                            ToastUtils.showToast(this@VoucherAcquisitionActivity,
                                                    getString(R.string.downloadhint))
                                        } else {
                                            DownloadFlowHelper.openDetailsAndStart(this@VoucherAcquisitionActivity, appInfo, null, null)
                                            finish()
                                        }
                                    }

                                }
                            }
                        }
                    }).show()

        } else {
            DialogFactory.createConfirmDialog(this@VoucherAcquisitionActivity, getString(R.string.game_to_create_trumpet),
                    getString(R.string.cancel), getString(if ("h5_game_page" == h5GamePage) R.string.start_to_play else R.string.start_game),
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, which: Int) {
                            when (which) {
                                3 -> {
                                    if ("h5_game_page" == h5GamePage) {
                                        if (!ObjectUtils.isEmpty(h5Package)) {
                                            if (!TextUtils.isEmpty(h5Package?.playSwitchDownloadUrl)) {
                                                PageJumpUtil.openWebWithEvent(this@VoucherAcquisitionActivity, h5Package?.playSwitchDownloadUrl, app?.id?.toLong()
                                                        ?: 0L, "")
                                            }
                                        }
                                    } else {
                                        val appInfo = buildAppInfo()
                                        // appstatus is set to 2 before handing the same AppInfo to
                                        // the details flow; unlike the download branch, this
                                        // screen stays open.
                                        appInfo.appstatus = 2
                                        DownloadFlowHelper.openDetailsAndStart(this@VoucherAcquisitionActivity, appInfo, null, null)
                                    }
                                }
                            }
                        }
                    }).show()
        }
    }

    /**
     * Copies the loaded app and package data into a DownloadInfo and lets DownloadFlowHelper turn
     * it into an AppInfo, with missing numbers set to 0.
     */
    private fun buildAppInfo(): AppInfo {
        val downloadInfo = DownloadInfo().apply {
            downloadUrl = androidPackage?.downloadUrl
            appName = app?.name
            masterName = app?.masterName
            nameSuffix = app?.nameSuffix
            icon = app?.icon
            // Corner mark URLs are joined with commas, so marks "a" and "b" give "a,b"; with no
            // marks loaded the field stays null.
            gameCornerMarkers = cornerMarks?.joinToString(",") { it.cornerMarkUrl }
            appId = app?.id?.toLong() ?: 0L
            packageName = androidPackage?.packageName
            versionCode = androidPackage?.versionCode
            sign = "0"
            versionStr = androidPackage?.version
            categoryId = app?.categoryId ?: 0
            antiAddictionGameFlag = app?.antiAddictionGameFlag ?: 0
            secondPlay = app?.supportSecondPlay ?: 0
            needNetwork = app?.outageNetworkStart ?: 0
            gameAgeAppropriate = app?.ageRating ?: 0

        }
        return DownloadFlowHelper.initAppInfo(downloadInfo)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRightTitleClick(view: View) {
        ActivityLauncher.startActivity("com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity", this)
    }

    override fun getClassName(): String = getString(R.string.voucher_acquisition)

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the statuses whenever the user comes back to the screen, for
        // example from the coupon package or a recharge.
        requestVouchers()
    }

    /**
     * 请求代金券接口
     */
    private fun requestVouchers() {
        val builder = PublicParamsUtils.buildParamsAny(this@VoucherAcquisitionActivity).apply {
            put("appId", taurusGameId ?: "")
            put("childUserId", selectedChildUserId)
        }
        // The logged-in endpoint is used only when the cached user reports loginStatus true; a
        // missing user or any other value uses the not-logged-in list, with the same parameters.
        if (SystemUserCache.getSystemUser()?.loginStatus == true) {
            viewModel?.exclusiveList(builder)
        } else {
            viewModel?.exclusiveListNotLogin(builder)
        }
    }

    private fun onRetryClick(view: View) {
        // Retry shows the loading page again before asking for the list, which a later vouchers or
        // error emission then replaces.
        loadService?.showCallback(LoadingCallback::class.java)
        requestVouchers()
    }
}
