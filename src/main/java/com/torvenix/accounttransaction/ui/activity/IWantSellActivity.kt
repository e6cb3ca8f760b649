/*
 * Runs the screen for listing a game sub-account for sale, or for editing an existing listing when
 * an "id" extra is present. loadData decides edit mode, and initView requests transaction
 * parameters, seeds fee values from the user cache, wires the UI and registers with EventBus.
 * observe() drives the rest: parameters update the fee values and then, in edit mode, load the
 * listing details; applyTrigger opens the apply dialog; applyResult opens
 * TransactionDetailsActivity and closes this screen. When phone verification is enabled,
 * submitRequest runs only after the PhoneVerifyDialog code check succeeds. Game choice,
 * sub-account choice and photo deletions arrive as EventBus events.
 */
package com.torvenix.accounttransaction.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.config5.BR2
import app.callback.ErrorCallback2
import app.callback.NoNetworkCallback
import com.torvenix.accounttransaction.bean.CopyWriteBean
import com.torvenix.accounttransaction.viewModel.AtVerifyCodeViewModel
import com.torvenix.accounttransaction.viewModel.BmTransactionViewModel
import com.torvenix.accounttransaction.viewModel.IWantSellViewModel
import com.torvenix.accounttransaction.viewModel.SelectTrumpetViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityNewIwantSellBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.forum.widget.photoSelector.widget.PhotoAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ActivityLauncher
import app.common.SharedPrefsHelper
import app.common.StatisticsReporter
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.model.BooleanHolder
import app.accounttransaction.dialog.BmNotesDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.callback.PhotoPositionEvent
import rxview.TextViewChanges
import selection.GameSelectedEvent
import com.torvenix.accounttransaction.bean.TrumpetEntity
import app.common2.StatusBarUtils
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import app.span.PhoneVerifyDialog
import java.util.concurrent.TimeUnit

/**
 * 我要卖小号
 */
class IWantSellActivity : BmBaseActivity<ActivityNewIwantSellBinding>() {

    /**
     * Each view model is scoped to this activity; sellViewModel holds the form state and is also
     * bound into the layout as BR2.viewModel.
     */
    private val sellViewModel: IWantSellViewModel by viewModels()
    private val selectTrumpetViewModel: SelectTrumpetViewModel by viewModels()
    private val transactionViewModel: BmTransactionViewModel by viewModels()
    private val verifyCodeViewModel: AtVerifyCodeViewModel by viewModels()
    /**
     * Created on the first showSellDialog call and reused afterwards, so its title and
     * game/sub-account text are fixed at creation and are not refreshed if the selection changes
     * later.
     */
    private var sellDialog: PhoneVerifyDialog? = null
    /**
     * Key stored in the cached new-function read points; while it is absent, the action bar's
     * right button shows a marker.
     */
    private val phoneCheckTag = "sell_phone_check"
    /**
     * Read once in initView; when true, confirming the apply dialog goes through SMS code
     * verification before submitRequest.
     */
    private var verifyEnabled = false
    /**
     * Taken from the "id" extra; a non-empty value puts the screen in edit mode and is later
     * passed to showTransaction and to the details screen.
     */
    private var transactionId: String? = null

    /**
     * Registered only in edit mode; for a new listing it stays null, so every
     * showSuccess/showCallback call below does nothing.
     */
    private var loadService: LoadService<*>? = null

    override fun getClassName(): String = getString(R.string.iwant_sell)

    override fun getLayoutId(): Int = R.layout.activity_new_iwant_sell

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_new_iwant_sell, sellViewModel)
            .apply { addBindingParam(BR2.viewModel, sellViewModel) }
    }

    override fun loadData() {
        transactionId = intent.getStringExtra("id")
        // A null or empty id means a new listing.
        if (TextUtils.isEmpty(transactionId)) {
            sellViewModel.isEdit = false
        } else {
            sellViewModel.isEdit = true
            // The LoadSir retry re-requests parameters; the parameters observer then fetches the
            // details again because isEdit is true.
            loadService = LoadSir.getDefault().register(this) {
                // 重试回调
                transactionViewModel.initParameters()
            }
        }
    }

    override fun initView() {
        // The transparent status bar is applied only above API 22.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.setStatusBarColor(this, 0x00000000, 0)
        }
        //验证手机是否开启
        verifyEnabled = SharedPrefsHelper.getCommonBoolean("account_transaction_verify_enable_status")
        initActionBar()
        //初始化参数
        transactionViewModel.initParameters()

        // On confirm, a fee reminder follows only when the cached chargeProportion is non-empty;
        // its text is the sellCommission field of the "copyWrite" config, or empty if that field
        // is missing.
        if (BmNotesDialog.NotesStore.shouldShowTransaction()) {
            val bmNotesDialog = BmNotesDialog(this, 3)
            bmNotesDialog.show()
            bmNotesDialog.onConfirm = {
                val loadCache = SystemUserCache.loadCache()
                val proportions = loadCache?.chargeProportion
                if (!proportions.isNullOrEmpty()) {
                    DialogFactory.createTipDialog(
                        this@IWantSellActivity,
                        getString(R.string.selling_fee_reminder),
                        CopyWriteBean.setDefaultData(
                            AppConfigHolder.getInstance(this)
                                .getString("copyWrite"),
                        )
                            .sellCommission ?: "",
                        getString(R.string.str_i_know),
                        null,
                    )
                        .show()
                }
            }
        }

        //最小金量
        sellViewModel.minimumPoundage = SystemUserCache.loadCache()?.minimumSum ?: 0
        //手续费
        sellViewModel.updatePoundage(SystemUserCache.loadCache()?.chargeProportion ?: "")

        // The cached minimum fee and proportion set just above are provisional; the
        // initParametersLiveData observer overwrites them when the server parameters arrive.
        onClick()
        setupSearchInput()
        initPhotoPicker()
        // Must happen for setGameName, setSelectTrump and delPosition to receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
    }

    private fun initActionBar() {
        // The bar starts transparent with white icons and switches to a white background with
        // black icons once scrolled past half the header height, e.g. header 400 px: scrollY 200
        // stays transparent, 201 turns white. The two conditions are complements, so one branch
        // runs on every scroll event.
        binding?.let { binding ->
            binding.scrollView.setScrollViewListener { _, _, scrollY, _, _ ->
                if (scrollY <= binding.headerView.measuredHeight / 2) {
                    binding.actionBar.middleTitle?.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.actionBar.setActionBarBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                    binding.actionBar.setBackBtnResource(R.drawable.back_white)
                    binding.actionBar.setRightBtnResource(R.drawable.ic_more_white)
                } else if (scrollY > binding.headerView.measuredHeight / 2) {
                    binding.actionBar.middleTitle?.setTextColor(ContextCompat.getColor(this, R.color.black))
                    binding.actionBar.setActionBarBackgroundColor(ContextCompat.getColor(this, R.color.white))
                    binding.actionBar.setBackBtnResource(R.drawable.back_black)
                    binding.actionBar.setRightBtnResource(R.drawable.ic_more_black)
                }
            }

            binding.actionBar.setActionBarBackgroundColor("#00000000")
            binding.actionBar.setBackBtnResource(R.drawable.back_white)
            binding.actionBar.setRightBtnResource(R.drawable.ic_more_white)

            // Read once; the local list is reused by the click listener below, so the marker is
            // cleared at most once per screen.
            val list = SystemUserCache.getNewFunctionReadPoints().toMutableList()
            if (!list.contains(phoneCheckTag)) {
                binding.actionBar.setHasDownload(true)
            }

            // The first click marks the tag as read and persists it; every click opens the
            // verification settings screen by class name.
            binding.actionBar.rightBtn?.setOnClickListener {
                if (list.contains(phoneCheckTag).not()) {
                    binding.actionBar.setHasDownload(false)
                    list.add(phoneCheckTag)
                    SystemUserCache.setNewFunctionReadPoints(list)
                }
                ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.AtEnableVerifyActivity", this)
            }
            binding.actionBar.setMiddleTitleAndColor(getString(R.string.iwant_sell), "#ffffff")
            binding.actionBar.backBtn?.setOnClickListener { finish() }
        }
    }

    private fun onClick() {
        binding?.let { binding ->
            binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Self-upload: the photo picker is shown.
                    R.id.btn_myimg -> {
                        StatisticsReporter.reportEvent(this, "我要卖号", "截图_自己上传")
                        binding.viewModel?.isSelfUpload = true
                        binding.photoPicker.visibility = View.VISIBLE
                        // Only a press on the button at that moment (a user tap) scrolls down and
                        // clears screenshotsEntrust; a check made without a press leaves both
                        // unchanged. post defers the scroll until the newly visible picker has
                        // been laid out.
                        if (binding.btnMyimg.isPressed) {
                            Handler().post {
                                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                            }
                            binding.viewModel?.screenshotsEntrust?.value = false
                        }
                    }

                    // Customer-service upload always sets screenshotsEntrust true and hides the
                    // picker.
                    R.id.btn_kefuimg -> {
                        binding.viewModel?.screenshotsEntrust?.value = true
                        StatisticsReporter.reportEvent(this, "我要卖号", "截图_客服代传")
                        binding.viewModel?.isSelfUpload = false
                        binding.photoPicker.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun setupSearchInput() {
        binding?.etInput?.run {
            // Wraps the hint in a 14dp size span, so only the hint shrinks and typed text keeps
            // the view's own size.
            val ss = SpannableString(hint)
            val ass = AbsoluteSizeSpan(14, true)
            ss.setSpan(ass, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            hint = SpannedString(ss)
        }
        binding?.let {
            // Text changes are debounced by 500 ms and delivered on the main thread, so quickly
            // typing "1", "12", "120" yields one updateReceivedAmount call with "120".
            TextViewChanges.textChanges(it.etInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sequence: CharSequence -> sellViewModel.updateReceivedAmount(sequence) }
        }
    }

    private fun showSellDialog() {
        if (sellDialog == null) {
            // The first lambda requests an SMS code and the second checks the entered code;
            // results come back through the sendState and checkState observers in observe().
            sellDialog = PhoneVerifyDialog(this,
                { verifyCodeViewModel.send2Mobile() }) { phone: String, code: String ->
                verifyCodeViewModel.checkVerifyCode(phone, code)
            }
                .setTitleText(getString(R.string.str_sell_small_account))
                .setContentText(String.format(
                    "【%s】%s",
                    sellViewModel.gameName.value,
                    sellViewModel.childName.value,
                ))
            // Docks the dialog at the bottom, full width and content height, and removes the
            // window background.
            sellDialog?.window?.let { window ->
                val params = window.attributes
                params?.gravity = Gravity.BOTTOM
                params?.height = WindowManager.LayoutParams.WRAP_CONTENT
                params?.width = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setBackgroundDrawable(null)
            }
        }
        sellDialog?.show()
    }

    fun showApplyDialog() {
        val applyTransactionDialog = MessageDialog.create(
            this,
            10)
            .setTitleText("申请交易")
            .setContentText(
                TextFormatter.formatHtml(
                    CopyWriteBean.setDefaultData(
                        AppConfigHolder.getInstance(this)
                            .getString("copyWrite"))
                        .applyTransaction ?: ""))
            .setConfirmText(getString(R.string.submit_transaction))
            .setCancelText(getString(R.string.cancel))
            .setThirdText("")
            .setNoMoreAndJumpText("已阅读并同意",
                TextFormatter.formatHtml(getString(R.string.str_check_protocol,
                    "小号交易须知")))
            .withViewClickListener { dialog, which ->
                when (which) {
                    // Confirm button: it proceeds only if the agreement box is ticked; otherwise a
                    // toast is shown and the dialog stays up, because only this branch dismisses
                    // it after the check passes.
                    3 -> {
                        if (dialog == null || !dialog.isChecked()) {
                            ToastUtils.show(this, "请勾选并同意小号交易须知")
                            return@withViewClickListener
                        }
                        // With verification on, submission waits for checkState == 2; without it,
                        // the request is submitted immediately.
                        if (verifyEnabled) {
                            showSellDialog()
                        } else {
                            sellDialog?.cancel()
                            sellViewModel.submitRequest()
                        }
                        dialog.dismiss()
                    }

                    // Opens the trading notes again without closing the apply dialog.
                    5 -> {
                        BmNotesDialog(this, 3).show()
                    }
                }
            }
        applyTransactionDialog.setKeepOpen(true)
        applyTransactionDialog.show()
    }

    /**
     * 初始化图片选择器
     */
    fun initPhotoPicker() {
        binding?.photoPicker?.let {
            it.setupPhotoGrid(this, 1, null, 9)
            it.setAddDrawable(R.drawable.ic_iwant_sell_add_pic)
            it.setDeleteDrawable(R.drawable.ic_new_delete)
            it.setPhotoCallBack(object : PhotoAdapter.OnPhotoChangeListener {
                // Only entries whose URL contains "account-transaction" are removed from photoList
                // here. Before removal, the id of every screenshot with the same URL is queued in
                // deleteScreenshotIds, so duplicate URLs queue several ids.
                override fun onPhotoRemoved(position: Int) {
                    val photots = sellViewModel.photoList
                    val count = photots?.size ?: 0
                    val imgList = sellViewModel.photoList
                    val childImgList = sellViewModel.goodsScreenshots
                    if (count > 0 && imgList != null) {
                        if (position < count) {
                            if ((imgList[position] ?: "").contains("account-transaction")) {
                                childImgList?.let {
                                    val size = it.size
                                    for (j in 0 until size) {
                                        if (imgList[position] == childImgList[j].image_url) {
                                            sellViewModel.deleteScreenshotIds.add(childImgList[j].id)
                                        }
                                    }
                                }
                                imgList.removeAt(position)
                            }
                        }
                    }
                }

                override fun onPhotosReplaced(photots: ArrayList<String>) {
                    // Fewer than three photos only triggers a reminder; the list is still stored.
                    if (photots.size < 3) {
                        ToastUtils.showText("卖号添加图片不少于3张")
                    }
                    sellViewModel.photoList = photots
                }
            })
        }
    }

    /**
     * 图片选择结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker receives every result and reads its own request codes from it.
        binding?.photoPicker?.onPickResult(requestCode, resultCode, data)
    }
    /**
     * 删除图片集合里的图片
     */
    @Subscribe
    fun delPosition(position: PhotoPositionEvent) {
        // Positions at or beyond the list size are ignored, e.g. size 3 with position 3 does
        // nothing. Server screenshots have their ids queued for deletion, then the entry is
        // removed and the picker redrawn from the same list.
        sellViewModel.photoList?.let { list ->
            if (list.size > position.position) {
                if ((list[position.position] ?: "").contains("account-transaction")) {
                    sellViewModel.goodsScreenshots?.let { childList ->
                        for (child in childList.indices) {
                            if (list[position.position] == childList[child].image_url) {
                                sellViewModel.deleteScreenshotIds.add(childList[child].id)
                            }
                        }
                    }
                }
                list.removeAt(position.position)
                binding?.photoPicker?.setPhotos(list)
            }
        }
    }

    override fun observe() {
        // The progress dialog shown here is dismissed in the applyResult observer.
        sellViewModel.submitStatus.observe(this, { mess -> showProgressDialog(mess) })
        verifyCodeViewModel.sendState.observe(this, { status ->
            if (status == 1) {
                // A send status of 1 starts the dialog's countdown.
                sellDialog?.startCountdown(false, "")
            }
        })
        verifyCodeViewModel.checkState.observe(this, { flag ->
            if (flag == 2) {
                // Status 2 means the code was accepted, so the dialog closes and the listing is
                // submitted; any other value calls startCountdown(true, "") instead.
                sellDialog?.cancel()
                sellViewModel.submitRequest()
            } else {
                sellDialog?.startCountdown(true, "")
            }
        })
        selectTrumpetViewModel.message.observe(this, { mess -> ToastUtils.show(this, mess ?: "") })
        selectTrumpetViewModel.trumpetListLiveData.observe(this, { list ->
            if (list != null) {
                // Every list is stored, but a sub-account is auto-selected only when there is
                // exactly one: sourceType 3 is refused with a toast, availableness 1 is selected,
                // and anything else shows the closed-account toast.
                sellViewModel.trumpets = list
                val availableness = sellViewModel.trumpets
                if (availableness != null && availableness.size == 1) {
                    if (availableness[0]?.sourceType == 3) {
                        ToastUtils.show(this,
                            getString(R.string.str_treasure_not_transaction_tips))
                        return@observe
                    }
                    val trumpetEntity = availableness[0]
                    if (trumpetEntity?.availableness == 1) {
                        sellViewModel.childName.value = list[0]?.name
                        sellViewModel.childId = list[0]?.childUserId ?: 0
                        sellViewModel.childServiceName()
                    } else {
                        ToastUtils.show(this, getString(R.string.str_transaction_has_close_other_tips))

                    }
                }
            }
        })
        // 观察交易参数
        transactionViewModel.initParametersLiveData.observe(this, { value ->
            if (value != null) {
                // 交易手续费信息
                if (!TextUtils.isEmpty(value.chargeMinAmount)) {
                    // 分转元
                    val charge = TextFormatter.parseInt(value.chargeMinAmount, 0) / 100
                    // Converts cents to whole units with integer division, e.g. "250" becomes 2; a
                    // value that cannot be parsed falls back to 0.
                    sellViewModel.minimumPoundage = charge
                }
                sellViewModel.updatePoundage(value.chargeProportion ?: "")
            }
            // 判断是否为编辑页面，如果编辑刷新数据
            if (sellViewModel.isEdit) {
                // Details are requested only after the parameters arrive, so fee values are set
                // before bindTransactionDetails runs. This also happens when the parameter value
                // is null.
                sellViewModel.showTransaction(transactionId)
            }
        })
        // 显示申请交易弹窗
        sellViewModel.applyTrigger.observe(this, { showApplyDialog() })
        // 交易详情
        sellViewModel.transactionDetailsResult.observe(this, { data ->
            if (data != null) {
                // 刷新界面调用
                loadService?.showSuccess()
                // A null result shows the error page, or the no-network page when offline; both
                // retry through initParameters.
                sellViewModel.bindTransactionDetails(data)
            } else {
                if (NetworkUtils.isNetworkAvailable()) {
                    loadService?.showCallback(ErrorCallback2::class.java)
                } else {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                }
            }
        })
        // 申请交易
        sellViewModel.applyResult.observe(this, { applyData ->
            if (applyData != null) {
                if (TextUtils.isEmpty(applyData.id.toString()).not()) {
                    // An auditType of 2 opens the details screen with status "2"; any other value
                    // opens it with status "3" plus the applySuccess marker.
                    val intent = Intent(this, TransactionDetailsActivity::class.java)
                    intent.putExtra("id", applyData.id.toString())
                    if (applyData.auditType == 2) {
                        intent.putExtra("status", "2")
                    } else {
                        intent.putExtra("status", "3")
                        intent.putExtra("paySuccess", "applySuccess")
                    }
                    intent.putExtra("transactionIn", true)
                    startActivity(intent)
                } else {
                    // 编辑时通过id跳转到交易详情页面
                    if (sellViewModel.transactionDetails != null) {
                        // This edit branch reuses the original transactionId and posts a
                        // BooleanHolder event after starting the details screen.
                        val intent = Intent(this, TransactionDetailsActivity::class.java)
                        intent.putExtra("id", transactionId.toString())
                        intent.putExtra("status", "3")
                        intent.putExtra("paySuccess", "applySuccess")
                        intent.putExtra("transactionIn", true)
                        startActivity(intent)
                        EventBus.getDefault().post(BooleanHolder())
                    }
                }
                // The screen closes only for a non-null result, but the progress dialog is
                // dismissed in every case.
                finish()
            }
            dismissProgressDialog()
        })
    }

    /**
     * 选中某游戏 后的回调
     */
    @Subscribe
    fun setGameName(gameBus: GameSelectedEvent) {
        // Events with an empty game name are ignored.
        if (gameBus.gameName.length > 0) {
            // The previous gameId is captured before updateGame, so a change can be detected
            // afterwards.
            val gamePos = sellViewModel.gameId
            binding?.tvGame?.gravity = 8388629
            binding?.tvTrumpet?.gravity = 8388629

            sellViewModel.updateGame(gameBus.gameId, gameBus.gameName)
            // 游戏变化时重新加载小号
            if (gamePos != gameBus.gameId) {
                // The sub-account list is reloaded only when the game actually changed, and its
                // result flows into the trumpetListLiveData observer.
                selectTrumpetViewModel.updateGameId(gameBus.gameId.toString())
                selectTrumpetViewModel.loadTrumpetList()
            }
        }
    }
    /**
     * 选择小号回调
     */
    @Subscribe
    fun setSelectTrump(bus: TrumpetEntity) {
        // A childUserId of 0 is treated as no selection and ignored.
        if (bus.childUserId != 0) {
            sellViewModel.childName.value = bus.name
            sellViewModel.childId = bus.childUserId
            sellViewModel.childServiceName()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check avoids unregistering when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
