/*
 * Shows the detail screen for a single treasure draw. On every resume it reads the id, list
 * position and refresh flag from the launching intent and calls refreshAll, which asks three view
 * models for real-name settings, the VIP level and the detail. Their LiveData results arrive in
 * observe, which caches the detail and real-name flags in fields, fills the banner, record list
 * and status text, and switches the LoadSir page between loading, success, error and no-network.
 * While the draw is processing it also runs a countdown. A tap on the treasure button runs
 * onRulesClick and then onLootClick before buy data is requested, and the buy dialog reports back
 * through onBuy; onDestroy posts a close event when the cached detail is missing or not
 * processing.
 */
package com.torvenix.accounttransaction.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TreasureDetailBean
import com.torvenix.accounttransaction.ui.rvadapter.ImageBannerAdapter
import com.torvenix.accounttransaction.ui.rvadapter.TreasureUserRecordAdapter
import com.torvenix.accounttransaction.viewModel.TreasureDetailViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityTakeTreasureDetailLayoutBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.eventbus.transaction.TreasureCloseEvent
import com.torvenix.pellanix.basecommons.viewmodel.ModuleRealNameViewModel
import com.torvenix.pellanix.basecommons.viewmodel.VipAllPrivilegeViewModel
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ActivityLauncher
import app.common.CountDownUtils
import app.common.ImageLoadCallback
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import org.greenrobot.eventbus.EventBus
import app.common.NetworkChecker
import app.handler.ClickHandler
import app.accounttransaction.dialog.LuckyNumberFormulaDialog
import app.accounttransaction.dialog.TreasureBuyDialog
import app.config5.BR2
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import kotlin.math.abs

/**
 * The activity is handed to the layout as its data binding variable in getDataBindingConfig, and
 * it listens to the buy dialog created in initView, which calls onBuy.
 */
class TakeTreasureDetailActivity : BmBaseActivity<ActivityTakeTreasureDetailLayoutBinding>(),
    ClickHandler, TreasureBuyDialog.TreasureBuyListener {

    private var isRefresh: Boolean = false
    /**
     * List position from the launching intent, -1 when absent; it is read back only in onDestroy
     * as the close event's itemPosition.
     */
    private var position: Int = 0
    private var bannerAdapter: ImageBannerAdapter? = null
    private var recordAdapter: TreasureUserRecordAdapter? = null
    private var loadService: LoadService<*>? = null
    private var rulesDialog: LuckyNumberFormulaDialog? = null

    private var buyDialog: TreasureBuyDialog? = null
    /**
     * Last non-null detail from treasureDetailData; onLootClick does nothing while it is null, and
     * onDestroy reads its status and goods number.
     */
    private var treasureDetail: TreasureDetailBean? = null
    /**
     * Set by the real-name observer: required when the module switch is "on", verified when status
     * is 1. Verified keeps its old value when the switch turns off, but onLootClick reads it only
     * together with required.
     */
    private var realNameRequired: Boolean = false
    private var realNameVerified: Boolean = false
    /**
     * At most one live timer: startCountDown cancels the previous one before replacing it, and
     * onDestroy cancels the last.
     */
    private var countDownTimer: CountDownTimer? = null
    private val treasureViewModel by viewModels<TreasureDetailViewModel>()
    private val vipViewModel by viewModels<VipAllPrivilegeViewModel>()
    private val realNameViewModel by viewModels<ModuleRealNameViewModel>()
    /**
     * -1 until a buy response arrives, then limitNum minus buyNum (10 and 3 give 7); each
     * successful purchase adds the number of comma-separated entries in its message.
     */
    private var remainingNum: Int = -1

    companion object {

        const val EXTRA_ID = "id"
        const val EXTRA_POSITION = "position"
        const val EXTRA_IS_REFRESH = "is_refresh"

        /**
         * Values of treasureStatus: 0 runs the countdown and may show the become-VIP text, 1 loads
         * the formula dialog, and 2 is closed; any other value leaves the status text empty.
         */
        const val STATUS_PROCESSING = 0
        const val STATUS_END = 1
        const val STATUS_CLOSED = 2
    }

    /**
     * Each of the three results arrives through its own observer in observe, so the become-VIP
     * check runs in both the VIP and detail observers. This runs on resume, pull-to-refresh,
     * LoadSir retry, error-dialog confirm, a successful purchase and at countdown end.
     */
    private fun refreshAll() {
        realNameViewModel.requestModuleAuthen("treasure_real_name_type")
        vipViewModel.requestVipLevel()
        treasureViewModel.getTreasureDetail()
    }

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.bm_take_treasure_detail))
            backBtn?.setOnClickListener { finish() }
        }
    }

    /**
     * Horizontal screenshot strip. A click opens a full-screen preview over all screenshot URLs
     * starting at the clicked one, anchored to the clicked cell's ImageView when its view holder
     * is attached, or null otherwise.
     */
    private fun initBanner() {
        bannerAdapter = ImageBannerAdapter()
        binding?.bannerRecycler?.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false
            layoutManager = LinearLayoutManager(this@TakeTreasureDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = bannerAdapter
        }
        bannerAdapter?.setOnItemClickListener { adapter, _, position ->
            val imgUrl = bannerAdapter?.getItem(position)?.image_url
            // the url list is filled once, on the first click
            if (imageUrls.size <= 0) {
                // Items with a null image_url are skipped, so positions in imageUrls can differ
                // from adapter positions; that is why the index is looked up by URL.
                bannerAdapter?.data?.forEach {
                    it.image_url?.let { it1 -> imageUrls.add(it1) }
                }
            }
            // indexOf gives -1 when the clicked URL is null or absent, and the first match when a
            // URL repeats.
            val index = imageUrls.indexOf(imgUrl)
            val view =
                (binding?.bannerRecycler?.findViewHolderForAdapterPosition(position) as? BaseViewHolder)?.getViewOrNull<ImageView>(
                    R.id.img
                )
            DialogFactory.createImagePreview(
                this@TakeTreasureDetailActivity,
                view,
                index,
                imageUrls,
                { popupView, _ -> popupView.updateSrcView(view) },
                ImageLoadCallback()
            ).show()
        }
    }

    /**
     * Declared below initBanner but initialized at construction, before initView attaches the
     * click listener that uses it.
     */
    private val imageUrls = arrayListOf<String>()

    private fun initRecord() {
        recordAdapter = TreasureUserRecordAdapter()
        binding?.treasureUserRecords?.apply {
            layoutManager = LinearLayoutManager(this@TakeTreasureDetailActivity)
            adapter = recordAdapter
            isNestedScrollingEnabled = true
        }
    }

    override fun getClassName() = getString(R.string.bm_take_treasure_detail)

    override fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(R.layout.activity_take_treasure_detail_layout, treasureViewModel).apply {
            addBindingParam(BR2.viewModel, treasureViewModel)
            addBindingParam(BR2.data, this@TakeTreasureDetailActivity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_take_treasure_detail_layout
    }

    /**
     * Builds views and dialogs once. The LoadSir service is registered only if null, and its retry
     * shows loading and reruns refreshAll. The page stays in the loading state until the detail
     * observer shows success or an error page.
     */
    override fun initView() {
        initActionBar()
        initBanner()
        initRecord()
        binding?.refreshLayout?.i { refreshAll() }

        if (loadService == null) {
            loadService = LoadSir.getDefault()
                .register(this@TakeTreasureDetailActivity) {
                    loadService?.showCallback(LoadingCallback::class.java)
                    refreshAll()
                }
        }
        binding?.accountInfoPart?.apply {
            productDescText.setShrinkTextListener { isShrink ->
                if (isShrink) {
                    shareText.text = "收起"
                } else {
                    shareText.text = "展开"
                }
            }
        }
        // Both dialogs are created once and reused; buyDialog gets this activity as its listener,
        // so a confirmed purchase lands in onBuy.
        rulesDialog = LuckyNumberFormulaDialog(this@TakeTreasureDetailActivity)
        buyDialog = TreasureBuyDialog(this@TakeTreasureDetailActivity, this@TakeTreasureDetailActivity)
        loadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * Intentionally empty: loading is driven by onResume through refreshAll.
     */
    override fun loadData() {
    }

    override fun observe() {
        // The VIP level can arrive after the detail, so the detail's currentVipLevel and the
        // become-VIP button text are updated here as well. The check reads vipViewModel.vipLevel,
        // not the emitted value.
        vipViewModel.currentVipLevelLiveData.observe(this) {
            treasureDetail?.currentVipLevel = it
            if (treasureDetail?.verifyType == 1 && vipViewModel.vipLevel <= 0) {
                if (treasureDetail?.treasureStatus == STATUS_PROCESSING) {
                    binding?.actionButton?.text =
                        getString(R.string.str_become_vip_immediately)
                }
            }
        }
        realNameViewModel.realNameLiveData.observe(this) {
            // A null result changes nothing and keeps the previous flags.
            if (it != null) {
                if ("on" == it.realNameSwitch) {
                    realNameRequired = true
                    realNameVerified =
                        it.status == 1
                } else {
                    realNameRequired = false
                }
            }
        }
        // Any error closes the progress dialog and shows a failure dialog whose confirm reloads
        // everything; a null message gives an empty body.
        treasureViewModel.errorMessage.observe(this) {
            dismissProgressDialog()
            DialogFactory.createSingleButtonDialog(
                this,
                "夺宝失败",
                it ?: "",
                getString(R.string.confirm),
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(view: MessageDialog?, which: Int) {
                        refreshAll()
                    }
                }
            ).show()
        }
        treasureViewModel.buyMessage.observe(this) {
            dismissProgressDialog()
            // A non-null message is formatted into the success dialog. Its comma-separated count
            // goes into remainingNum, so "12,15" adds 2. Then everything reloads.
            if (it != null) {
                DialogFactory.createSingleButtonDialog(
                    this,
                    getString(R.string.str_treasure_success),
                    "",
                    getString(R.string.confirm),
                    null
                ).apply {
                    setContentText(getString(R.string.str_buy_treasure_number_dialog_content, it))
                }.show()
                remainingNum += it.split(",").size
                refreshAll()
            }
        }
        treasureViewModel.treasureBuyData.observe(this) { buyBean ->
            dismissProgressDialog()
            buyBean?.apply {
                // A positive buyNum opens the buy dialog bound to this data. Otherwise only a
                // toast appears saying the account's purchase limit is reached.
                if (this.buyNum > 0) {
                    remainingNum = this.limitNum - this.buyNum
                    buyDialog?.bindTreasure(this)
                    buyDialog?.show()
                } else {
                    ToastUtils.show(
                        this@TakeTreasureDetailActivity,
                        "该账号购买的夺宝码已达到上限,无法购买"
                    )
                }
            }
        }
        treasureViewModel.treasureDetailData.observe(this) { detail ->
            binding?.refreshLayout?.Q(detail != null)
            // A non-null detail replaces treasureDetail, takes the current VIP level and shows the
            // success page. A null one shows the error page when connected, or the no-network page
            // otherwise.
            detail?.apply {
                treasureDetail = this
                treasureDetail?.currentVipLevel = vipViewModel.vipLevel
                loadService?.showSuccess()
                if (treasureStatus == STATUS_END) {
                    // The formula dialog is given numberA, numberB and the numeric goods number
                    // only once the draw has ended.
                    rulesDialog?.showFormula(numberA, numberB, goodsNo.toLong())
                }
                binding?.accountInfoPart?.statusCheckBox?.text =
                    when (treasureStatus) {
                        STATUS_PROCESSING -> getString(R.string.treasure_process)
                        STATUS_END -> getString(R.string.treasure_end)
                        STATUS_CLOSED -> getString(R.string.treasure_closed)
                        else -> ""
                    }

                if (verifyType == 1 && vipViewModel.vipLevel <= 0) {
                    if (treasureStatus == STATUS_PROCESSING) {
                        binding?.actionButton?.text =
                            getString(R.string.str_become_vip_immediately)
                    }
                }
                // Both lists are replaced with fresh mutable copies of the bean's lists on every
                // detail update.
                bannerAdapter?.setNewInstance(goodsScreenshotsList?.toMutableList())
                binding?.accountInfoPart?.apply {
                    productDescText.text = productDesc
                    // Truncation is checked right after the text is set. The toggle is INVISIBLE
                    // rather than GONE, so it keeps its space in the layout.
                    shareText.visibility = if (productDescText.isTruncated()) View.VISIBLE else View.INVISIBLE
                }
                // Only processing draws start or restart the timer, and each detail refresh
                // restarts it from the new countdown value.
                if (treasureStatus == STATUS_PROCESSING) {
                    startCountDown(this)
                }
                recordAdapter?.setNewInstance(userTreasureRecordList?.toMutableList())
            } ?: kotlin.run {
                if (NetworkUtils.isConnected()) {
                    loadService?.showCallback(ErrorCallback2::class.java)
                } else {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Dispatches by view id; ids not listed here are ignored.
        when (v?.id) {
            R.id.tv_show_all -> {
                //展示全部 -> 收起
                binding?.accountInfoPart?.productDescText?.toggleShrink()
            }
            R.id.linearLayout -> {
                // Reads the view model's current detail rather than treasureDetail, and opens the
                // app detail screen by class name with the app id as a string.
                treasureViewModel.treasureDetailData.value?.apply {
                    if (appInfo?.app != null) {
                        val bundle = Bundle()
                        bundle.putString("appId", (appInfo?.app?.id ?: 0).toString())
                        ActivityLauncher.startActivityWithBundle(
                            bundle,
                            "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                            this@TakeTreasureDetailActivity
                        )
                    }
                }
            }

            R.id.tv_take_treasure_count_down -> ToastUtils.show(
                this,
                "若倒计时结束后，未满足开奖所需人次，本商品将立即进行开奖"
            )

            R.id.tv_treasure_calculation_rules, R.id.tv_calculation_rules -> rulesDialog?.show()

            R.id.btn_treasure -> {
                onRulesClick()
            }
        }
    }

    /**
     * First gate of a purchase. If NetworkChecker says the looting tips should show, only the
     * notice dialog appears and nothing is bought. Otherwise an invalid login stops here, and a
     * valid one continues in onLootClick.
     */
    private fun onRulesClick() {
        if (NetworkChecker.instance.shouldShowLootingTips(this, null)) {
            DialogFactory.createNoticeDialog(
                this,
                getString(R.string.tips_for_looting),
                getString(R.string.rules_of_looting),
                null
            ).show()
        } else {
            if (SystemUserCache.logoutIfInvalid()) return
            onLootClick()
        }
    }

    /**
     * The checks run in order, and each failing one shows its own prompt and returns: valid login,
     * VIP for verifyType 1, real name for verifyType 2 when required and not verified, and a bound
     * phone. Only after all of them pass are buy data requested and the progress dialog shown; the
     * treasureBuyData and errorMessage observers dismiss it.
     */
    private fun onLootClick() {
        treasureDetail?.apply {
            if (SystemUserCache.logoutIfInvalid()) {
                return
            }
            //vip相关判断 vip抢，暂未达到vip等级
            if (vipViewModel.vipLevel == 0 && verifyType == 1) {
                vipViewModel.showOpenVipDialog(this@TakeTreasureDetailActivity)
                return
            }
            //抢需 实名制认证相关
            if (treasureDetail?.verifyType == 2) {
                if (realNameRequired && !realNameVerified) {
                    val builder = StringBuilder()
                    val content = getString(R.string.str_treasure_real_name_content)
                    builder.append(content)
                    //获取通用实名认证的状态
                    val kit =
                        SharedPrefsHelper.getInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                    // The extra sentence is appended only when the stored integer is exactly 1; a
                    // missing value leaves the content unchanged.
                    if (kit != null && 1 == kit) {
                        builder.append(getString(R.string.str_treasure_common_real_name))
                    }
                    val noticeDialog = DialogFactory.createTitleConfirmDialog(
                        this@TakeTreasureDetailActivity,
                        getString(R.string.tips_for_looting),
                        "",
                        getString(R.string.cancel_looting),
                        getString(R.string.go_to_certification),
                        object : MessageDialog.ConfirmDialogListener {
                            override fun onViewClick(view: MessageDialog?, which: Int) {
                                when (which) {
                                    // Only button index 3 opens the real-name screen, with the
                                    // same module code that refreshAll requests.
                                    3 -> {
                                        val bundle = Bundle()
                                        bundle.putString("moduleCode", "treasure_real_name_type")
                                        bundle.putInt("authentication_type", 1)
                                        ActivityLauncher.startActivityWithBundle(
                                            bundle,
                                            "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                                            this@TakeTreasureDetailActivity
                                        )
                                    }
                                }
                            }
                        })
                    noticeDialog.setContentText(builder)
                    noticeDialog.show()
                    return
                }
            }
            val userInfo = SystemUserCache.getSystemUserCache()
            // A missing cached user or a null or empty tel both count as no bound phone.
            if (TextUtils.isEmpty(userInfo?.tel)) {
                val tipsDialog = DialogFactory.createConfirmDialog(
                    this@TakeTreasureDetailActivity,
                    getString(R.string.loot_information_verification),
                    getString(R.string.cancel),
                    getString(R.string.bind_now),
                    object : MessageDialog.ConfirmDialogListener {
                        // The listener ignores which and opens the bind-phone screen.
                        override fun onViewClick(view: MessageDialog?, which: Int) {
                            ActivityLauncher.startActivity(
                                "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",
                                this@TakeTreasureDetailActivity
                            )
                        }
                    })
                tipsDialog.show()
                return
            }
            treasureViewModel.readyToBuyTreasure()
            showProgressDialog(getString(R.string.str_please_waiting))
        }
    }

    /**
     * Extras are re-read on every resume, so returning from the real-name, bind-phone or app
     * screens reloads all three sources. A missing id becomes an empty string.
     */
    override fun onResume() {
        super.onResume()
        position = intent?.getIntExtra(EXTRA_POSITION, -1) ?: -1
        isRefresh = intent?.getBooleanExtra(EXTRA_IS_REFRESH, false) ?: false
        //获取id
        treasureViewModel.treasureId =
            intent?.getStringExtra(EXTRA_ID) ?: ""
        refreshAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts when the detail was never loaded or is ended or closed, carrying the goods number
        // (empty if unknown) and the intent's list position.
        if (treasureDetail?.treasureStatus != STATUS_PROCESSING) {
            val treasureCloseEvent = TreasureCloseEvent()
            treasureCloseEvent.goodNo = treasureDetail?.goodsNo ?: ""
            treasureCloseEvent.itemPosition = position
            EventBus.getDefault().post(treasureCloseEvent)
        }
        countDownTimer?.cancel()
    }

    override fun onBuy(num:Int) { //开始夺宝
        // The progress dialog shown here is dismissed by the buyMessage or errorMessage observer.
        showProgressDialog(getString(R.string.str_please_waiting))
        treasureViewModel.buyTreasure(num)
    }

    private fun startCountDown(treasureDetailBean: TreasureDetailBean) {
        countDownTimer?.cancel()
        // abs makes a negative countdown run from its magnitude.
        countDownTimer = CountDownUtils.createSecondCountDownTimer(
            abs(treasureDetailBean.countdown),
            object : CountDownUtils.Callback {
                override fun onTick(second: Long) {
                    // Over three days only days show: 300000 gives 3 days. From one day up to
                    // exactly three days it shows total hours and minutes, so 259200 gives 72:0.
                    // Below that it shows h:m:s or m:s without zero padding, so 3725 gives 1:2:5
                    // and 125 gives 2:5.
                    val countDown: String = when {
                        second > 3 * 24 * 60 * 60 -> {
                            val day = second / (24 * 60 * 60)
                            getString(R.string.str_count_down, day.toString() + "天")
                        }
                        second >= 24 * 60 * 60 -> {
                            val hours = second / (60 * 60)
                            val minutes = (second - hours * 60 * 60) / 60
                            getString(R.string.str_count_down, "$hours:$minutes")
                        }
                        second >= 3600 -> {
                            val hours = second / (60 * 60)
                            val minutes = (second - hours * 60 * 60) / 60
                            val seconds = (second - hours * 60 * 60 - minutes * 60)
                            getString(R.string.str_count_down, "$hours:$minutes:$seconds")
                        }
                        else -> {
                            val minutes = (second) / 60
                            val seconds = (second - minutes * 60)
                            getString(R.string.str_count_down, "$minutes:$seconds")
                        }
                    }
                    val binding1 = binding
                    if (binding1 != null) {
                        val treasureInfoPart = binding1.treasureInfoPart
                        if (treasureInfoPart != null) {
                            treasureInfoPart.tvCountDownTime.text = countDown
                        }
                    }
                    // A zero tick and onFinish both call refreshAll, so the page reloads when the
                    // countdown ends.
                    if (second == 0L) {
                        refreshAll()
                    }
                }

                override fun onCancel() {}
                override fun onFinish() {
                    refreshAll()
                }
            })
        countDownTimer?.start()
    }

}
