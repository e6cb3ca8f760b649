/*
 * Shows one gift bag's details and lets the user claim it, buy it with points, or apply for it.
 * Intent extras read in initView supply the IDs and app entities. Every onResume calls
 * loadGiftDetails, and GiftDetailsVM's LiveData then reaches observe(), which stores giftType,
 * bagForm and goodsId and calls bindGiftDetails to set the visible sections. A tap on the receive
 * button passes through an optional VIP check into handleReceive and then requestReceive, which
 * picks getGiftCdk, bmdExchange, receiveGift or the apply page. The result observers update the
 * button and post ReceiveGiftEvent.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.sandbox.SandboxManager

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.pellanix.appcenter.databinding.ActivityGiftDetailsBinding
import com.torvenix.pellanix.appcenter.ui.adapter.GiftDetailsAccountAdapter
import com.torvenix.pellanix.appcenter.ui.adapter.GiftDetailsTrumpetAdapter
import com.torvenix.pellanix.appcenter.vm.appdetails.GiftDetailsVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.utils.setOnThrottledClickListener
import com.torvenix.pellanix.basecommons.viewmodel.VipAllPrivilegeViewModel
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.downframework.data.entity.AppInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import app.common.ToastUtils
import app.common.MoneyFormat
import app.common.PageJumpUtil
import app.common.SystemUtil
import app.common.PublicParamsUtils

import app.callback.LoadingCallback
import app.callback.ErrorCallback
import app.callback.NoNetworkCallback

import app.dialog2.DialogFactory
import app.dialog2.MessageDialog

import app.constants.AppConstants

import app.common2.DeviceIdUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.download2.DownloadManager

import app.util3.NetworkUtils
import app.util3.TextFormatter
import app.util3.SystemUserCache

import app.dialog3.SelectTrumpetDialog

import app.install.DownloadFlowHelper

import com.torvenix.pellanix.basecommons.base.DataBindingConfig

import vars.BindingVars

/**
 * Most fields are written by the LiveData observers and read by the click handlers. bagForm,
 * giftType and goodsId therefore stay at 0 until the first successful details response arrives.
 */
class GiftDetailsActivity : BmBaseActivity<ActivityGiftDetailsBinding>() {

    /**
     * The same view model instance is handed to the data binding config, so the layout expressions
     * and this activity share it.
     */
    val giftDetailsVM: GiftDetailsVM by viewModels()
    /**
     * Created once in loadData around nestedView and stays null before that; it swaps between the
     * loading, error, no-network and success states.
     */
    private var loadService: LoadService<*>? = null

    /**
     * Set only when a response carries a non-null giftBag; requestReceive reads the price and
     * applicationAvailableState from it.
     */
    private var giftDetails: GiftDetailsEntity? = null
    private var clipboardManager: ClipboardManager? = null

    private var trumpetAdapter: GiftDetailsTrumpetAdapter? = null
    private var accountAdapter: GiftDetailsAccountAdapter? = null

    /**
     * The gift code shown to the user; both copy buttons do nothing while it is null or empty.
     */
    private var cdk: String? = null
    /**
     * Reset from giftBag.remainNum on every bind and lowered by one locally after a successful
     * claim; the displayed value is clamped so it never shows below 0.
     */
    private var remainNum = 0
    private var appEntity: AppEntity? = null
    private var appPackageEntity: AppPackageEntity? = null
    private var appPackageHEntity: AppPackageHEntity? = null
    private var newGame = false
    private var h5GameFlag = false
    /**
     * appId, giftBagId and childUserId arrive as string extras and are parsed to Int with 0 as the
     * fallback.
     */
    private var appId = 0
    private var giftBagId = 0
    private var giftType = 0
    private var bagForm = 0
    private var goodsId = 0
    /**
     * A value of 0 means no child account has been picked yet; loadGiftDetails then leaves it out
     * of the request, and bindGiftDetails may fill it with the first account.
     */
    private var childUserId = 0
    /**
     * Replaced on every details response, even a failed one. Where its size is compared, a null
     * list falls back to AppConstants.pendingIndex.
     */
    private var childUsers: List<ChildUsersBean>? = null
    private var appInfo: AppInfo? = null
    private var restrictionVipLevel: Int = 0

    private val vipViewModel: VipAllPrivilegeViewModel by viewModels()
    private var userVipLevel: Int? = 0

    /**
     * Registers with EventBus before anything else so LoginComplete reaches onEvent; onDestroy
     * undoes it. The as? casts turn a missing or wrongly typed extra into null rather than a
     * crash.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        initActionBar()

        appEntity = intent.getSerializableExtra("app") as? AppEntity
        appPackageEntity =
            intent.getSerializableExtra("appPackage") as? AppPackageEntity
        appPackageHEntity =
            intent.getSerializableExtra("appPackageH5") as? AppPackageHEntity

        newGame = intent.getBooleanExtra("mNewGame", false)
        h5GameFlag = intent.getBooleanExtra("mH5GameFlag", false)
        // A missing extra parses to 0, and so does one that parseIntOrDefault cannot read.
        appId = TextFormatter.parseIntOrDefault(intent.getStringExtra("appId"), 0)
        giftBagId =
            TextFormatter.parseIntOrDefault(intent.getStringExtra("giftBagId"), 0)
        childUserId =
            TextFormatter.parseIntOrDefault(intent.getStringExtra("childUserId"), 0)
    }

    /**
     * The back button routes to onBackClick, which only finishes the activity.
     */
    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.backBtn?.setOnClickListener { v -> onBackClick(v) }
        binding?.actionBar?.setMiddleTitleWithColor(getString(R.string.gift_detail), R.color.black_000000)
    }

    /**
     * Only sets up the list and the loading state and wires the clicks. The first network request
     * comes from onResume, which runs after this.
     */
    override fun loadData() {
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
            // The null check keeps LoadSir from wrapping nestedView a second time if loadData runs
            // again.
            if (loadService == null) {
                loadService = LoadSir.getDefault().register(binding?.nestedView) { v -> onRetryClick(v) }
            }
        }

        // The loading state stays up until the giftDetails observer switches it to success, error
        // or no network.
        loadService?.showCallback(LoadingCallback::class.java)
        onClick()
    }

    /**
     * 加载重试
     *
     * @param view
     */
    private fun onRetryClick(view: View?) {
        loadService?.showCallback(LoadingCallback::class.java)
        loadGiftDetails()
    }

    /**
     * Wires the two copy buttons, the receive button and the child-account switch.
     */
    private fun onClick() {
        // Copies the text currently shown in appGiftCode, not the cdk field, while the dialog
        // displays cdk. The two only match when both were set together.
        binding?.appGiftCopy?.setOnThrottledClickListener(1000L) {
            if (!TextUtils.isEmpty(cdk)) {
                clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                if (clipboardManager != null) {
                    clipboardManager!!.setPrimaryClip(ClipData.newPlainText("text", binding?.appGiftCode?.text.toString().trim()))
                }
                DialogFactory.createSimpleDialog(this, getString(R.string.gift_code_copy_success), cdk ?: "", getString(R.string.confirm), null).show()
            }
        }
        // Same as the copy button above, but for appGiftCodeTwo, which is the code view used when
        // taurusGameId is 0. This one uses the listener's default throttle.
        binding?.appGiftCopyTwo?.setOnThrottledClickListener {
            if (!TextUtils.isEmpty(cdk)) {
                clipboardManager = this@GiftDetailsActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                if (clipboardManager != null) {
                    clipboardManager!!.setPrimaryClip(ClipData.newPlainText("text", binding?.appGiftCodeTwo?.text.toString().trim()))
                }
                DialogFactory.createSimpleDialog(this, getString(R.string.gift_code_copy_success), cdk ?: "", getString(R.string.confirm), null).show()
            }
        }

        //领取按钮
        binding?.giftReceiveLayout?.setOnThrottledClickListener {
            //检测是否登录
            if (SystemUserCache.isNotLogin()) {
                // A not-logged-in user is sent to the login page and returns here without
                // receiving; only a logged-in user goes on to the bag-form checks.
                return@setOnThrottledClickListener
            }
            // Only bagForm 8 goes through the server VIP check first. The vipStatus observer calls
            // handleReceive only when condition is 1, so handleReceive is never called directly
            // here for that form.
            if (bagForm == 8) {
                val params = PublicParamsUtils.getPublicParamsObject(this)
                params["giftBagId"] = giftBagId
                giftDetailsVM.checkVip(params)
            } else {
                handleReceive()
            }
        }

        // The picker opens only when the child list is larger than AppConstants.currentMode;
        // otherwise a toast says there are no more accounts.
        binding?.trumpetSwitch?.setOnThrottledClickListener {
            if (childUsers != null && (childUsers?.size
                    ?: AppConstants.pendingIndex) > AppConstants.currentMode
            ) {
                childUsers?.let {
                    SelectTrumpetDialog.newInstance(
                        this@GiftDetailsActivity,
                        true,
                        it
                    ) { bean: ChildUsersBean ->
                        binding?.trumpetName?.text = bean.childUserName
                        // The chosen account becomes the target of later requests, and the details
                        // are reloaded so the receive state and code match that account.
                        childUserId = bean.childUserId
                        loadGiftDetails()
                    }.show()
                }
            } else {
                ToastUtils.showShortToastWithAppContext("暂无更多小号")
            }
        }
    }

    /**
     * Returns the same localized title used in the action bar.
     */
    override fun getClassName(): String {
        return getString(R.string.gift_detail)
    }

    /**
     * Binds the view model to the layout under BindingVars.viewModel.
     */
    override fun getDataBindingConfig(): DataBindingConfig? {
        val config = DataBindingConfig(R.layout.activity_gift_details, giftDetailsVM)
        config.addVariable(BindingVars.viewModel, giftDetailsVM)
        return config
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_gift_details
    }


    /**
     * All observers are tied to this activity's lifecycle. Each result observer dismisses the
     * progress dialog shown before its request.
     */
    override fun observe() {
        // childUsers and userVipLevel are updated before the null check, so a failed response also
        // clears them.
        giftDetailsVM.giftDetails.observe(this, {
            childUsers = it?.appExclusiveChildUsers
            userVipLevel = it?.userVipLevel
            // A response without a giftBag counts as a failure. The page chosen depends on the
            // network state at that moment, and both pages retry through onRetryClick.
            if (it == null || it.giftBag == null) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    //无网络
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    //加载失败
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                // These fields are stored before bindGiftDetails runs because it and
                // bindReceiveState branch on giftType and bagForm.
                it.giftBag?.let { giftBag ->
                    this@GiftDetailsActivity.giftDetails = it
                    giftType = giftBag.type
                    bagForm = giftBag.bagForm
                    goodsId = giftBag.goodsId
                    restrictionVipLevel = giftBag.restrictionVipLevel
                    /**
                     * 更新成功隐藏加载效果
                     */
                    loadService?.showSuccess()
                    bindGiftDetails(it)
                }
            }

        })

        // Result of getGiftCdk. A null result only shows a network error toast. A non-null result
        // fills both code views, greys out and disables the button, and lowers the local count.
        giftDetailsVM.appGiftCdk.observe(this, {
            dismissProgressDialog()

            if (it != null) {
                cdk = it.cdk
                binding?.appGiftCode?.text = it.cdk
                binding?.appGiftCodeTwo?.text = it.cdk
                binding?.giftReceiveLayout?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                binding?.giftReceive?.text = getString(R.string.received_gift)
                //不可再次领取
                binding?.giftReceiveLayout?.isClickable = false
                // For example, remainNum 0 becomes -1 here, and the label below still shows 0.
                remainNum--
                binding?.itemGiftCount?.text = String.format(
                    getString(R.string.left_num),
                    if (remainNum < 0) 0 else remainNum
                )
                //根据taurusGameId区分显示布局
                if (appEntity?.taurusGameId == 0L) {
                    // When taurusGameId is 0, the second info layout is used. A null appEntity
                    // makes the comparison false and falls to the ordinary layout.
                    binding?.ordinaryGiftLayout?.visibility = View.GONE
                    binding?.giftInfoTwoLayout?.visibility = View.VISIBLE
                } else {
                    binding?.ordinaryGiftLayout?.visibility = View.VISIBLE
                    binding?.giftInfoTwoLayout?.visibility = View.GONE
                }

                // The trumpet switch row and separator are kept only for bagForm 1, 8 and 9; the
                // gift info layout is shown in both cases.
                binding?.unclaimedGift?.visibility = View.GONE
                if (1 == bagForm
                    || 8 == bagForm
                    || 9 == bagForm
                ) {
                    binding?.switchTrumpetLayout?.visibility = View.VISIBLE
                    binding?.viewLine?.visibility = View.VISIBLE
                    binding?.giftInfoLayout?.visibility = View.VISIBLE
                } else {
                    binding?.switchTrumpetLayout?.visibility = View.GONE
                    binding?.viewLine?.visibility = View.GONE
                    binding?.giftInfoLayout?.visibility = View.VISIBLE
                }

                //刷新礼包数量
                val event = ReceiveGiftEvent(1)
                // Type 1 with received set lets other EventBus subscribers refresh their gift
                // counts.
                event.setReceived(true)
                EventBus.getDefault().post(event)

                // The toast wording depends on whether the returned code is empty.
                if (TextUtils.isEmpty(it.cdk)) {
                    ToastUtils.showToast(this, getString(R.string.receive_success))
                } else {
                    ToastUtils.showToast(this, getString(R.string.received_gift))
                }
            } else {
                ToastUtils.showToastRes(this@GiftDetailsActivity, R.string.network_err)
            }
        })

        // Result of receiveGift. The button is disabled at once, but the new state comes from a
        // fresh details load rather than local updates. It posts type 2 instead of 1.
        giftDetailsVM.rechargeGiftDetails
            .observe(this, { rechargeGift ->
                dismissProgressDialog()

                rechargeGift?.let {
                    //领取成功，调用礼包详情
                    binding?.giftReceiveLayout?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.giftReceive?.text = getString(R.string.received_gift)
                    //不可再次领取
                    binding?.giftReceiveLayout?.isClickable = false

                    loadGiftDetails()

                    //刷新礼包数量
                    val event = ReceiveGiftEvent(2)
                    event.setReceived(true)
                    EventBus.getDefault().post(event)
                }
            })

        // Errors only close the progress dialog; the button and page state are left unchanged.
        giftDetailsVM.errorSignal.observe(this, {
            dismissProgressDialog()
        })

        // Only reached for bagForm 8. Condition 0 opens the recharge dialog, and condition 1
        // continues the normal claim. Any other condition shows the server text, if there is any.
        giftDetailsVM.vipStatus.observe(this, {
            if (it == null) return@observe
            if (it.condition == 0) {
                vipViewModel.showRechargeDialog(this@GiftDetailsActivity)
            } else if (it.condition == 1) {
                this@GiftDetailsActivity.handleReceive()
            } else if (!TextUtils.isEmpty(it.text)) {
                ToastUtils.showToast(this@GiftDetailsActivity, it.text)
            }
        })
        // Result of bmdExchange. Here the code comes from goodsContent. A null result shows
        // nothing beyond closing the dialog.
        giftDetailsVM.bmdGiftCdk.observe(this, {
            dismissProgressDialog()

            if (it != null) {
                cdk = it.goodsContent
                binding?.iconPulse?.visibility = View.GONE
                binding?.appGiftCode?.text = it.goodsContent
                binding?.giftReceiveLayout?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                binding?.giftReceive?.text = getString(R.string.redeemed)
                binding?.giftReceiveLayout?.isClickable = false
                remainNum--
                binding?.itemGiftCount?.text = String.format(
                    getString(R.string.left_num),
                    if (remainNum < 0) 0 else remainNum
                )
                binding?.unclaimedGift?.visibility = View.GONE
                // Unlike the appGiftCdk observer, this always shows the trumpet row and separator,
                // because the exchange path only runs for bagForm 9.
                binding?.switchTrumpetLayout?.visibility = View.VISIBLE
                binding?.viewLine?.visibility = View.VISIBLE
                binding?.giftInfoLayout?.visibility = View.VISIBLE

                //刷新礼包列表
                val event = ReceiveGiftEvent(1)
                event.setReceived(true)
                EventBus.getDefault().post(event)

                // The success toast is skipped when no goods content was returned.
                if (!TextUtils.isEmpty(it.goodsContent)) {
                    ToastUtils.showToast(
                        this,
                        getString(R.string.exchange_succeeded)
                    )
                }
            }
        })
    }


    /**
     * The branch order matters. bagForm 7 is tested first, so a new game with form 7 takes the
     * first branch, while newGame only decides the outcome for other forms. Everything else goes
     * through the install or child-account checks before requestReceive.
     */
    fun handleReceive() {
        when {
            bagForm == 7 -> {
                if (newGame) {
                    DialogFactory.createMessageDialog(
                        this,
                        getString(R.string.warm_prompt),
                        getString(R.string.appointment_gift_receive_tips),
                        null
                    ).show()
                } else {
                    // With enough child accounts, the code is requested directly without going
                    // through requestReceive. The params here carry no childUserId.
                    if ((childUsers?.size ?: AppConstants.pendingIndex) > AppConstants.pendingIndex) {
                        //领取礼包
                        val params = PublicParamsUtils.getPublicParamsObject(this)
                        params["appId"] = appId
                        params["giftBagId"] = giftBagId

                        showProgressDialog(getString(R.string.requesting))
                        giftDetailsVM.getGiftCdk(params)
                    } else if (h5GameFlag) {
                        showDownloadDialog()
                    } else {
                        showStartGameDialog()
                    }
                }

            }

            newGame -> {
                DialogFactory.createMessageDialog(
                    this,
                    getString(R.string.warm_prompt),
                    getString(R.string.appointment_gift_receive_tips),
                    null
                ).show()
            }

            else -> {
                // When taurusGameId is 0, the game must be installed on the device or in the
                // sandbox before claiming. If neither is true, the dialog offers a download and
                // the method returns without a request.
                if (appEntity?.taurusGameId == 0L) {
                    if (h5GameFlag) {
                        showDownloadDialog()
                    } else {
                        if (!DownloadManager.isPackageInstalled(
                                this,
                                appPackageEntity?.packageName
                            )
                            && !SandboxManager.isSandboxAppInstalled(
                                appPackageEntity?.packageName
                            )
                        ) {
                            DialogFactory.createConfirmDialog(
                                this,
                                getString(R.string.please_download_game_before_gift),
                                getString(R.string.cancel),
                                getString(R.string.download_game),
                                object : MessageDialog.ConfirmDialogListener {
                                    override fun onViewClick(
                                        dialog: MessageDialog?,
                                        which: Int
                                    ) {
                                        // Only the listener's which == 3 callback acts. An AppInfo
                                        // with state 2 shows the downloadhint toast instead of
                                        // starting another download.
                                        if (which == 3) {
                                            appInfo = getAppInfo()
                                            if (appInfo?.state == 2) {
                                                ToastUtils.showToast(
                                                    this@GiftDetailsActivity, getString(
                                                        R.string.downloadhint
                                                    )
                                                )
                                                return
                                            }
                                            DownloadFlowHelper.openDetailsAndStart(
                                                this@GiftDetailsActivity,
                                                appInfo,
                                                null,
                                                null
                                            )
                                        }
                                    }
                                }).show()
                            return
                        }

                        requestReceive()
                    }
                } else {
                    // Here the claim requires child accounts above AppConstants.pendingIndex;
                    // otherwise the same H5 or start-game prompts as bagForm 7 are used.
                    if ((childUsers?.size ?: AppConstants.pendingIndex) > AppConstants.pendingIndex) {
                        requestReceive()
                    } else {
                        if (h5GameFlag) {
                            showDownloadDialog()
                        } else {
                            showStartGameDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a download description from both entities. If either one is null, it returns an empty
     * AppInfo(). Missing numeric fields in appEntity become 0.
     */
    private fun getAppInfo(): AppInfo {
        return if (appPackageEntity != null && appEntity != null) {
            val downloadInfo = DownloadInfo()
            downloadInfo.listInfo = appPackageEntity
            downloadInfo.appName = appEntity?.name
            downloadInfo.masterName = appEntity?.masterName
            downloadInfo.nameSuffix = appEntity?.nameSuffix
            downloadInfo.icon = appEntity?.icon
            downloadInfo.startMode = appEntity?.startMode ?: 0
            downloadInfo.categoryId = appEntity?.categoryId ?: 0
            downloadInfo.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
            downloadInfo.secondPlay = appEntity?.supportSecondPlay ?: 0
            downloadInfo.needNetwork = appEntity?.outageNetworkStart ?: 0
            downloadInfo.gameAgeAppropriate = appEntity?.ageRating ?: 0

            DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
        } else {
            AppInfo()
        }
    }

    /**
     * 请求领取
     */
    fun requestReceive() {
        // These params carry childUserId, even when it is 0.
        val params = PublicParamsUtils.getPublicParamsObject(this)
        params["appId"] = appId
        params["giftBagId"] = giftBagId
        params["childUserId"] = childUserId

        // bagForm is checked before giftType, so forms 1, 6, 8 and 9 never reach the giftType
        // branches.
        if (1 == bagForm
            || 6 == bagForm
            || 8 == bagForm
        ) {
            showProgressDialog(getString(R.string.requesting))
            giftDetailsVM.getGiftCdk(params)
        } else if (9 == bagForm) {
            // The price is formatted by MoneyFormat and then parsed as an Int, with 0 as the
            // fallback. That same number is shown in the dialog and passed to bmdExchange.
            val commonPoint = TextFormatter.parseIntOrDefault(
                MoneyFormat.format(giftDetails?.giftBag?.price),
                0
            )
            DialogFactory.createConfirmDialogWithButtons(this,
                getString(R.string.warm_prompt),
                "您将消费${commonPoint}八门豆购买该礼包",
                "取消", "确定",
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                        if (which == 3) {
                            showProgressDialog(getString(R.string.requesting))

                            //礼包兑换
                            val params = PublicParamsUtils.getPublicParamsObject(this@GiftDetailsActivity)
                            params.put("id", goodsId)
                            params.put("num", AppConstants.currentMode) //暂时固定值
                            params.put("imei", SystemUtil.getImei(this@GiftDetailsActivity))
                            params.put("androidId", DeviceIdUtil.getDeviceId(this@GiftDetailsActivity) ?: "")
                            params["childUserId"] = childUserId.toString()
                            giftDetailsVM.bmdExchange(params, commonPoint)
                        }
                    }
                }).show()
        } else if (3 == giftType) {
            // State 1 opens the apply page, using pendingIndex when the bag id or appId is
            // missing, and state 2 shows a toast. Any other state does nothing.
            if (giftDetails?.applicationAvailableState == 1) {
                PageJumpUtil.openGiftApply(
                    this,
                    1,
                    giftDetails?.giftBag?.id ?: AppConstants.pendingIndex,
                    giftDetails?.giftBag?.appId ?: AppConstants.pendingIndex
                )
            } else if (giftDetails?.applicationAvailableState == 2) {
                ToastUtils.showToast(this, getString(R.string.no_receive_qualifications))
            }
        } else if (1 == giftType
            || 2 == giftType
        ) {
            // giftType 1 or 2 goes to receiveGift, whose result arrives in the rechargeGiftDetails
            // observer.
            showProgressDialog(getString(R.string.requesting))
            giftDetailsVM.receiveGift(params)
        } else {
            ToastUtils.showToast(this, getString(R.string.no_receive_qualifications))
        }
    }

    /**
     * Used for H5 games. On which == 3 it opens downloadUrl, or playSwitchDownloadUrl when that is
     * empty. Nothing opens if appPackageHEntity is null.
     */
    private fun showDownloadDialog() {
        DialogFactory.createConfirmDialog(
            this,
            getString(R.string.game_to_create_trumpet),
            getString(R.string.cancel),
            getString(R.string.start_game),
            object : MessageDialog.ConfirmDialogListener {
                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                    if (which == 3) {
                        appPackageHEntity?.let {
                            if (!TextUtils.isEmpty(it.downloadUrl)) {
                                PageJumpUtil.openWebWithEvent(
                                    this@GiftDetailsActivity,
                                    it.downloadUrl,
                                    appEntity?.id?.toLong() ?: 0L,
                                    ""
                                )
                            } else {
                                PageJumpUtil.openWebWithEvent(
                                    this@GiftDetailsActivity,
                                    it.playSwitchDownloadUrl,
                                    appEntity?.id?.toLong() ?: 0L,
                                    ""
                                )
                            }
                        }
                    }
                }
            }).show()
    }

    private fun showStartGameDialog() {
        // Installed means present either on the device or in the sandbox. The installed case
        // launches the game, and the other case offers a download.
        if (DownloadManager.isPackageInstalled(this, appPackageEntity?.packageName) || SandboxManager.isSandboxAppInstalled(
                appPackageEntity?.packageName
            )
        ) {
            DialogFactory.createConfirmDialog(
                this,
                getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel),
                getString(R.string.start_game),
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                        if (which == 3) {
                            appInfo = getAppInfo()
                            // appstatus is set to 2 on the AppInfo before handing it to
                            // openDetailsAndStart in the installed case.
                            appInfo?.appstatus = 2
                            DownloadFlowHelper.openDetailsAndStart(
                                this@GiftDetailsActivity,
                                appInfo,
                                null,
                                null
                            )
                        }
                    }
                }).show()
        } else {
            DialogFactory.createConfirmDialog(
                this,
                getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel),
                getString(R.string.download_game),
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                        if (which == 3) {
                            appInfo = getAppInfo()
                            // Same state 2 guard as in handleReceive, which keeps a second
                            // download from starting.
                            if (appInfo?.state == 2) {
                                ToastUtils.showToast(
                                    this@GiftDetailsActivity, getString(
                                        R.string.downloadhint
                                    )
                                )
                                return
                            }
                            DownloadFlowHelper.openDetailsAndStart(this@GiftDetailsActivity, appInfo, null, null)
                        }
                    }
                }).show()
        }
    }

    /**
     * 礼包详情
     */
    private fun loadGiftDetails() {
        val params = PublicParamsUtils.getPublicParamsObject(this)
        params["appId"] = appId
        params["giftBagId"] = giftBagId
        // childUserId 0 is left out, so the response uses its default account; bindGiftDetails may
        // then adopt the first child account.
        if (childUserId != 0) {
            params["childUserId"] = childUserId
        }
        giftDetailsVM.giftDetails(params)
    }


    /**
     * 绑定礼包详情
     *
     * @param giftDetails 详情实体
     */
    fun bindGiftDetails(giftDetails: GiftDetailsEntity) {

        /*必要通知*/
        if (!giftDetails.requireStr.isNullOrEmpty()) {
            binding?.requirementLayout?.visibility = View.VISIBLE
            binding?.giftMustSee?.visibility = View.VISIBLE
            binding?.giftMustSee?.text = giftDetails.requireStr
        } else {
            binding?.requirementLayout?.visibility = View.GONE
            binding?.giftMustSee?.visibility = View.GONE

        }
        giftDetails.giftBag?.let { giftBag ->
            //简介
            if (!giftBag.introduction.isNullOrEmpty()) {
                binding?.titleDesc?.visibility = View.VISIBLE
                binding?.giftDescMore?.visibility = View.VISIBLE
                binding?.giftDescMore?.text = giftBag.introduction
            } else {
                binding?.titleDesc?.visibility = View.GONE
                binding?.giftDescMore?.visibility = View.GONE
            }
            //备注信息
            if (!giftBag.remark.isNullOrEmpty()) {
                binding?.titleIntroduce?.visibility = View.VISIBLE
                binding?.introduce?.visibility = View.VISIBLE
                binding?.introduce?.text = giftBag.remark
            } else {
                binding?.titleIntroduce?.visibility = View.GONE
                binding?.introduce?.visibility = View.GONE
            }

            //剩余数量和领取
            remainNum = giftBag.remainNum
            // giftType 1 and 3 never show a count. Other types show it, and get a normal receive
            // state only while stock is above AppConstants.pendingIndex or the gift was already
            // received (receiveState 3).
            if (1 == giftType || 3 == giftType) {
                bindReceiveState(giftDetails)
                //剩余数量不显示
                binding?.titleCount?.visibility = View.GONE
                binding?.itemGiftCount?.visibility = View.GONE
            } else {
                binding?.titleCount?.visibility = View.VISIBLE
                binding?.itemGiftCount?.visibility = View.VISIBLE
                binding?.itemGiftCount?.text = remainNum.toString()
                //如果剩余数量大于0显示正常的领取状态
                if (remainNum > AppConstants.pendingIndex) {
                    bindReceiveState(giftDetails)
                } else {
                    //无库存，再次判断是否已领取
                    if (giftDetails.receiveState == 3) { //显示已领取
                        bindReceiveState(giftDetails)
                    } else {
                        // Out of stock and not received: both code layouts are hidden, and the
                        // button is disabled with the no-stock look and grey text.
                        // bindReceiveState is not called, so the white text color is not applied.
                        binding?.ordinaryGiftLayout?.visibility = View.GONE
                        binding?.giftInfoTwoLayout?.visibility = View.GONE
                        //不可领取
                        binding?.giftReceiveLayout?.isClickable = false
                        //设置按钮背景
                        binding?.giftReceiveLayout?.setBackgroundResource(R.drawable.no_stock_gift_bg)
                        binding?.giftReceive?.text = getString(R.string.no_stock_gift)
                        binding?.giftReceive?.setTextColor(
                            ContextCompat.getColor(
                                this@GiftDetailsActivity,
                                R.color.color_C4C4C4
                            )
                        )
                    }
                }
            }

            // Forms 1, 8 and 9 use the child-account layout and hide the list; form 7 only shows
            // an existing code; all other forms may list one code per account.
            if (1 == bagForm
                || 8 == bagForm
                || 9 == bagForm
            ) {
                if (childUsers != null && childUsers?.size != 0) {
                    binding?.trumpetStatus?.visibility = View.GONE
                    if (appEntity?.taurusGameId == 0L) {
                        if (!TextUtils.isEmpty(giftDetails.cdk)) {
                            cdk = giftDetails.cdk
                            binding?.appGiftCodeTwo?.text = giftDetails.cdk
                            binding?.giftInfoTwoLayout?.visibility = View.VISIBLE
                        }
                    } else {
                        binding?.ordinaryGiftLayout?.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(giftDetails.cdk)) {
                            cdk = giftDetails.cdk
                            binding?.appGiftCode?.text = giftDetails.cdk
                            binding?.giftInfoLayout?.visibility = View.VISIBLE
                            binding?.unclaimedGift?.visibility = View.GONE
                        } else {
                            binding?.giftInfoLayout?.visibility = View.GONE
                            binding?.unclaimedGift?.visibility = View.VISIBLE
                        }
                    }

                    // With no account chosen, the first child account becomes current and its id
                    // is stored, so the next requests target it. The size check above guarantees
                    // index 0 exists.
                    if (childUserId == 0) {
                        binding?.trumpetName?.text = childUsers?.get(0)?.childUserName
                        childUserId = childUsers?.get(0)?.childUserId ?: 0
                    } else {
                        // If no account matches childUserId, the name label keeps whatever text it
                        // had.
                        label@ for (data in (childUsers ?: emptyList())) {
                            if (data.childUserId == childUserId) {
                                binding?.trumpetName?.text = data.childUserName
                                break@label
                            }
                        }
                    }
                } else {
                    // Without child accounts, a taurusGameId 0 game can still show its code. Other
                    // games show trumpetStatus, which is otherwise hidden.
                    if (appEntity?.taurusGameId == 0L) {
                        //礼包兑码
                        if (!TextUtils.isEmpty(giftDetails.cdk)) {
                            cdk = giftDetails.cdk
                            binding?.appGiftCodeTwo?.text = giftDetails.cdk
                            binding?.giftInfoTwoLayout?.visibility = View.VISIBLE
                        }
                    } else {
                        binding?.trumpetStatus?.visibility = View.VISIBLE
                    }
                    binding?.ordinaryGiftLayout?.visibility = View.GONE
                }
                binding?.recyclerView?.visibility = View.GONE
            } else if (7 == bagForm) {
                binding?.trumpetStatus?.visibility = View.GONE
                if (!TextUtils.isEmpty(giftDetails.cdk)) {
                    cdk = giftDetails.cdk
                    binding?.appGiftCode?.text = giftDetails.cdk
                    binding?.appGiftCodeTwo?.text = giftDetails.cdk
                    binding?.switchTrumpetLayout?.visibility = View.GONE
                    binding?.unclaimedGift?.visibility = View.GONE
                    binding?.viewLine?.visibility = View.GONE
                    if (appEntity?.taurusGameId == 0L) {
                        binding?.giftInfoTwoLayout?.visibility = View.VISIBLE
                    } else {
                        binding?.ordinaryGiftLayout?.visibility = View.VISIBLE
                        binding?.giftInfoLayout?.visibility = View.VISIBLE
                    }
                }
            } else {
                // Other forms show the per-account code list only when childUserCdkList has
                // entries. The giftBag remark is passed as the list's note, with an empty string
                // when there is none.
                if (!ObjectUtils.isEmpty(giftDetails.childUserCdkList)) {
                    val childUserCdkList = giftDetails.childUserCdkList
                    if (childUserCdkList != null && childUserCdkList.size > 0) {
                        showTrumpetList(
                            if (ObjectUtils.isEmpty(giftDetails.giftBag)) "" else giftDetails.giftBag?.remark
                                ?: "",
                            childUserCdkList
                        )
                        binding?.ordinaryGiftLayout?.visibility = View.GONE
                    }
                }
            }
        }

        //有效期
        if (!giftDetails.validityStr.isNullOrEmpty()) {
            binding?.titleValidate?.visibility = View.VISIBLE
            binding?.giftValidate?.visibility = View.VISIBLE
            binding?.giftValidate?.text = giftDetails.validityStr
        } else {
            binding?.titleValidate?.visibility = View.GONE
            binding?.giftValidate?.visibility = View.GONE
        }
    }

    /**
     * A new adapter is created on every call and replaces whatever adapter the list had, including
     * the account adapter.
     */
    fun showTrumpetList(
        remarks: String,
        childUserCdk: List<GiftDetailsEntity.ChildUserCdkListEntity>
    ) {
        trumpetAdapter = GiftDetailsTrumpetAdapter(null, remarks)
        binding?.recyclerView?.adapter = trumpetAdapter
        trumpetAdapter?.setList(childUserCdk)
        binding?.recyclerView?.visibility = View.VISIBLE
    }

    /**
     * 绑定领取礼包的状态
     *
     * @param giftDetails 详情实体
     */
    fun bindReceiveState(giftDetails: GiftDetailsEntity) {
        if (3 == giftType) {
            when (giftDetails.applicationAvailableState) {
                1 -> {
                    binding?.giftReceiveLayout?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                    binding?.giftReceive?.text = getString(R.string.receive_gift_kefu)
                }

                3 -> {
                    binding?.giftReceiveLayout?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.giftReceive?.text = getString(R.string.received_gift_kefu)
                }

                else -> {
                    binding?.giftReceiveLayout?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.giftReceive?.text = getString(R.string.receive_gift_kefu)
                }
            }
            binding?.ordinaryGiftLayout?.visibility = View.GONE
            //有账号列表时显示
            if (giftDetails.applicationRecordList != null && (giftDetails.applicationRecordList?.size ?: AppConstants.pendingIndex) > AppConstants.pendingIndex) {
                showAccountList(giftDetails)
            }
        } else {
            //根据领取状态判断
            when (giftDetails.receiveState) {
                1 -> {
                    // For bagForm 9, the button shows the price and is enabled only if the user's
                    // points cover it. For example, 50 points against a price of 80 greys it out.
                    // With no current user, the points fall back to AppConstants.pendingIndex.
                    if (giftDetails.giftBag?.bagForm == 9) {
                        val beanCount = MoneyFormat.format(giftDetails.giftBag?.price)
                        if ((SystemUserCache.getCurrentUser()?.points
                                ?: AppConstants.pendingIndex) < TextFormatter.parseIntOrDefault(
                                beanCount,
                                0
                            )
                        ) {
                            //置灰
                            binding?.giftReceiveLayout?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                            //不可点击
                            binding?.giftReceiveLayout?.isClickable = false
                        } else {
                            binding?.giftReceiveLayout?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                            binding?.giftReceiveLayout?.isClickable = true
                        }
                        binding?.iconPulse?.visibility = View.VISIBLE
                        binding?.giftReceive?.text = beanCount
                    } else {
                        binding?.giftReceiveLayout?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                        binding?.giftReceive?.text = getString(R.string.detail_receive_gift)
                        //可领取
                        binding?.giftReceiveLayout?.isClickable = true
                    }
                }

                // Already received: the button turns grey and is disabled. bagForm 9 also hides
                // the points icon and shows the redeemed text.
                3 -> {
                    if (giftDetails.giftBag?.bagForm == 9) {
                        binding?.iconPulse?.visibility = View.GONE
                        binding?.giftReceive?.text = getString(R.string.redeemed)
                    } else {
                        binding?.giftReceive?.text = getString(R.string.received_gift)
                    }
                    binding?.giftReceiveLayout?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    //不可点击
                    binding?.giftReceiveLayout?.isClickable = false
                }

                else -> {
                    binding?.giftReceiveLayout?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.giftReceive?.text = getString(R.string.receive_gift)
                }
            }
        }
        binding?.giftReceive?.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
    }

    /**
     * The adapter gets giftType and the bag's appId, falling back to AppConstants.pendingIndex,
     * and replaces any adapter already on the list.
     */
    fun showAccountList(giftDetails: GiftDetailsEntity) {
        accountAdapter = GiftDetailsAccountAdapter(
            null,
            giftType,
            giftDetails.giftBag?.appId ?: AppConstants.pendingIndex
        )
        binding?.recyclerView?.adapter = accountAdapter
        accountAdapter?.setList(giftDetails.applicationRecordList)
        binding?.recyclerView?.visibility = View.VISIBLE
    }

    /**
     * 返回
     *
     * @param view
     */
    fun onBackClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so this activity stops getting events once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 登录状态通知
     *
     * @param event
     */
    @Subscribe
    fun onEvent(event: LoginComplete) {
        // Only a completed login reloads, so the details and receive state then reflect the
        // signed-in user.
        if (event.complete) {
            loadGiftDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first start and on every return to this screen, for example after a game or
        // the apply page, so the receive state and stock are refreshed each time.
        loadGiftDetails()
    }
}
