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
import app.callback.Resource
import rxview.TextViewChanges
import selection.GameSelectedEvent
import com.torvenix.accounttransaction.bean.TrumpetEntity
import app.common2.StatusBarUtils
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import app.cache.AppInfoCache
import java.util.concurrent.TimeUnit

/**
 * 我要卖小号
 */
class IWantSellActivity : BmBaseActivity<ActivityNewIwantSellBinding>() {

    private val sellViewModel: IWantSellViewModel by viewModels()
    private val selectTrumpetViewModel: SelectTrumpetViewModel by viewModels()
    private val transactionViewModel: BmTransactionViewModel by viewModels()
    private val verifyCodeViewModel: AtVerifyCodeViewModel by viewModels()
    private var sellDialog: AppInfoCache? = null
    private val phoneCheckTag = "sell_phone_check"
    private var verifyEnabled = false
    private var transactionId: String? = null

    private var loadService: LoadService<*>? = null

    override val className: String
        get() = getString(R.string.iwant_sell)

    override val layoutId: Int
        get() = R.layout.activity_new_iwant_sell

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_new_iwant_sell, sellViewModel)
            .apply { addBindingParam(BR2.viewModel, sellViewModel) }
    }

    override fun loadData() {
        transactionId = intent.getStringExtra("id")
        if (TextUtils.isEmpty(transactionId)) {
            // With no "id" extra the page creates a new listing. With an id it edits that listing
            // and registers a load state whose retry reloads the parameters.
            sellViewModel.isEdit = false
        } else {
            sellViewModel.isEdit = true
            loadService = LoadSir.getDefault().register(this) {
                // 重试回调
                transactionViewModel.goTransaction()
            }
        }
    }

    override fun initView() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.setStatusBarColor(this, 0x00000000, 0)
        }
        //验证手机是否开启
        verifyEnabled = SharedPrefsHelper.getCommonBoolean("account_transaction_verify_enable_status")
        initActionBar()
        //初始化参数
        transactionViewModel.goTransaction()

        // The fee reminder appears only after the notes dialog is confirmed, and only when a
        // charge proportion is cached.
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
        sellViewModel.minimumSum = SystemUserCache.loadCache()?.minimumSum ?: 0
        //手续费
        sellViewModel.updateChargeProportion(SystemUserCache.loadCache()?.chargeProportion ?: "")

        onClick()
        setupSearchInput()
        initPhotoPicker()
        EventBus.getDefault().register(this)
    }

    private fun initActionBar() {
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

            // This is the start state before any scroll, a transparent bar with white icons.
            binding.actionBar.setActionBarBackgroundColor("#00000000")
            binding.actionBar.setBackBtnResource(R.drawable.back_white)
            binding.actionBar.setRightBtnResource(R.drawable.ic_more_white)

            // The list is copied to a mutable one so the read marker can be added in place and
            // saved back.
            val list = SystemUserCache.getNewFunctionReadPoints().toMutableList()
            if (!list.contains(phoneCheckTag)) {
                binding.actionBar.setHasDownload(true)
            }

            binding.actionBar.rightBtn?.setOnClickListener {
                // The "new" badge is cleared and recorded only on the first tap; later taps just
                // open the page.
                if (list.contains(phoneCheckTag).not()) {
                    binding.actionBar.setHasDownload(false)
                    list.add(phoneCheckTag)
                    SystemUserCache.setNewFunctionReadPoints(list)
                }
                ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.AtEnableVerifyActivity", this)
            }
            binding.actionBar.setMiddleTitle(getString(R.string.iwant_sell), "#ffffff")
            binding.actionBar.backBtn?.setOnClickListener { finish() }
        }
    }

    private fun onClick() {
        binding?.let { binding ->
            binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.btn_myimg -> {
                        StatisticsReporter.reportEvent(this, "我要卖号", "截图_自己上传")
                        binding.viewModel?.isSelfUpload = true
                        binding.photoPicker.visibility = View.VISIBLE
                        // isPressed is true only for a real tap, so a check set from code, such as
                        // when filling edit data, does not scroll the page or reset the
                        // service-upload flag.
                        if (binding.btnMyimg.isPressed) {
                            // The scroll is posted so that it runs after the photo picker, now
                            // visible, has been laid out.
                            Handler().post {
                                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                            }
                            binding.viewModel?.isServiceUpload?.value = false
                        }
                    }

                    R.id.btn_kefuimg -> {
                        binding.viewModel?.isServiceUpload?.value = true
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
            val ss = SpannableString(hint)
            val ass = AbsoluteSizeSpan(14, true)
            // The hint is resized to 14dp without changing the text size the user types in.
            ss.setSpan(ass, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            hint = SpannedString(ss)
        }
        binding?.let {
            TextViewChanges.textChanges(it.etInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sequence: CharSequence -> sellViewModel.onInputChanged(sequence) }
        }
    }

    private fun showSellDialog() {
        // The dialog is built once and reused, so its content keeps the game and trumpet names
        // from the first time it is shown.
        if (sellDialog == null) {
            sellDialog = AppInfoCache(this,
                { verifyCodeViewModel.send2Mobile() }) { phone: String, code: String ->
                verifyCodeViewModel.checkVerifyCode(phone, code)
            }
                .setDialogTitle(getString(R.string.str_sell_small_account))
                .setDialogContent(String.format(
                    "【%s】%s",
                    sellViewModel.gameName.value,
                    sellViewModel.trumpetName.value,
                ))
            sellDialog?.window?.let { window ->
                val params = window.attributes
                params?.gravity = Gravity.BOTTOM
                params?.height = WindowManager.LayoutParams.WRAP_CONTENT
                params?.width = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params
                // A null background lets the dialog's own layout show edge to edge at the bottom
                // of the screen.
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
            .setContent(
                TextFormatter.formatHtml(
                    CopyWriteBean.setDefaultData(
                        AppConfigHolder.getInstance(this)
                            .getString("copyWrite"))
                        .applyTransaction ?: ""))
            .setConfirmText(getString(R.string.submit_transaction))
            .setCancelText(getString(R.string.cancel))
            .setTipText("")
            .setCheckText("已阅读并同意",
                TextFormatter.formatHtml(getString(R.string.str_check_protocol,
                    "小号交易须知")))
            .setOnDialogClickListener { dialog, which ->
                when (which) {
                    // Button 3 is the submit action and 5 opens the transaction notes. Other
                    // values are ignored here.
                    3 -> {
                        // dialog can be null in this listener, so this check also guards the
                        // dismiss below.
                        if (dialog == null || !dialog.isChecked()) {
                            ToastUtils.show(this, "请勾选并同意小号交易须知")
                            return@setOnDialogClickListener
                        }
                        // With verification on, submitting waits for the SMS dialog. The request
                        // is then sent from checkCodeResult when the check returns 2.
                        if (verifyEnabled) {
                            showSellDialog()
                        } else {
                            // Without verification the request is sent at once. Any verify dialog
                            // left over from earlier is cancelled first.
                            sellDialog?.cancel()
                            sellViewModel.applyTransaction()
                        }
                        dialog.dismiss()
                    }

                    5 -> {
                        BmNotesDialog(this, 3).show()
                    }
                }
            }
        // checkRequired makes the agreement checkbox a precondition for submitting.
        applyTransactionDialog.checkRequired = true
        applyTransactionDialog.show()
    }

    /**
     * 初始化图片选择器
     */
    fun initPhotoPicker() {
        binding?.photoPicker?.let {
            // The picker allows at most 9 images. onPhotosChanged warns when fewer than 3 are
            // chosen but still stores the list.
            it.initPicker(this, 1, null, 9)
            it.setAddDrawable(R.drawable.ic_iwant_sell_add_pic)
            it.setDeleteDrawable(R.drawable.ic_new_delete)
            it.setPhotoCallBack(object : PhotoAdapter.PhotoCallBack {
                override fun onDelete(position: Int) {
                    val photots = sellViewModel.photoList
                    val count = photots?.size ?: 0
                    val imgList = sellViewModel.photoList
                    val childImgList = sellViewModel.imageList
                    if (count > 0 && imgList != null) {
                        if (position < count) {
                            // Only images whose URL contains "account-transaction" are treated as
                            // already uploaded. Their server ids are queued for deletion before
                            // they are removed from the list.
                            if ((imgList[position] ?: "").contains("account-transaction")) {
                                childImgList?.let {
                                    val size = it.size
                                    for (j in 0 until size) {
                                        if (imgList[position] == childImgList[j].image_url) {
                                            sellViewModel.deleteImageIds.add(childImgList[j].id)
                                        }
                                    }
                                }
                                // This removal sits inside the uploaded-image check, so a local
                                // photo is not removed from photoList here. The list is replaced
                                // later by onPhotosChanged.
                                imgList.removeAt(position)
                            }
                        }
                    }
                }

                override fun onPhotosChanged(photots: ArrayList<String>) {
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
        binding?.photoPicker?.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * 删除图片集合里的图片
     */
    @Subscribe
    fun delPosition(position: Resource) {
        // This is the event-bus path for deleting a photo. Unlike onDelete, it removes the entry
        // whatever its source and then redraws the picker from the trimmed list.
        sellViewModel.photoList?.let { list ->
            if (list.size > position.position) {
                if ((list[position.position] ?: "").contains("account-transaction")) {
                    sellViewModel.imageList?.let { childList ->
                        for (child in childList.indices) {
                            if (list[position.position] == childList[child].image_url) {
                                sellViewModel.deleteImageIds.add(childList[child].id)
                            }
                        }
                    }
                }
                list.removeAt(position.position)
                binding?.photoPicker?.showPics(list)
            }
        }
    }

    override fun observe() {
        sellViewModel.progressMessage.observe(this, { mess -> showProgressDialog(mess) })
        verifyCodeViewModel.sendCodeResult.observe(this, { status ->
            if (status == 1) {
                sellDialog?.setVerifyState(false, "")
            }
        })
        verifyCodeViewModel.checkCodeResult.observe(this, { flag ->
            if (flag == 2) {
                sellDialog?.cancel()
                sellViewModel.applyTransaction()
            } else {
                sellDialog?.setVerifyState(true, "")
            }
        })
        selectTrumpetViewModel.message.observe(this, { mess -> ToastUtils.show(this, mess ?: "") })
        selectTrumpetViewModel.trumpetListLiveData.observe(this, { list ->
            if (list != null) {
                sellViewModel.trumpetList = list
                val availableness = sellViewModel.trumpetList
                // The list is handled here only when the game has exactly one trumpet. With more
                // than one, the user picks, and the choice comes back through setSelectTrump.
                if (availableness != null && availableness.size == 1) {
                    // A trumpet with sourceType 3 cannot be traded, so the observer returns before
                    // it is selected.
                    if (availableness[0]?.sourceType == 3) {
                        ToastUtils.show(this,
                            getString(R.string.str_treasure_not_transaction_tips))
                        return@observe
                    }
                    val trumpetEntity = availableness[0]
                    // The trumpet is auto-selected only when availableness is 1; any other value
                    // shows the closed-transaction tip.
                    if (trumpetEntity?.availableness == 1) {
                        sellViewModel.trumpetName.value = list[0]?.name
                        sellViewModel.childUserId = list[0]?.childUserId ?: 0
                        sellViewModel.checkTrumpet()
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
                    sellViewModel.minimumSum = charge
                }
                sellViewModel.updateChargeProportion(value.chargeProportion ?: "")
            }
            // 判断是否为编辑页面，如果编辑刷新数据
            if (sellViewModel.isEdit) {
                sellViewModel.loadTransactionDetails(transactionId)
            }
        })
        // 显示申请交易弹窗
        sellViewModel.applyDialogEvent.observe(this, { showApplyDialog() })
        // 交易详情
        sellViewModel.transactionDetails.observe(this, { data ->
            if (data != null) {
                // 刷新界面调用
                loadService?.showSuccess()
                sellViewModel.fillTransactionDetails(data)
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
                // The id is converted with toString(), so a null id becomes the text "null" and
                // this test still passes; the else branch runs only when that text is empty.
                if (TextUtils.isEmpty(applyData.id.toString()).not()) {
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
                    if (sellViewModel.editDetails != null) {
                        val intent = Intent(this, TransactionDetailsActivity::class.java)
                        intent.putExtra("id", transactionId.toString())
                        intent.putExtra("status", "3")
                        intent.putExtra("paySuccess", "applySuccess")
                        intent.putExtra("transactionIn", true)
                        startActivity(intent)
                        // Posting BooleanHolder notifies subscribers that the edited listing has
                        // changed.
                        EventBus.getDefault().post(BooleanHolder())
                    }
                }
                finish()
            }
            // The progress dialog is dismissed even when the result is null.
            dismissProgressDialog()
        })
    }

    /**
     * 选中某游戏 后的回调
     */
    @Subscribe
    fun setGameName(gameBus: GameSelectedEvent) {
        if (gameBus.gameName.length > 0) {
            // The game id is saved before updateGame, so the comparison below can tell whether the
            // selection really changed and skip reloading the same trumpet list.
            val gamePos = sellViewModel.gameId
            // 8388629 is the raw value of Gravity.END or CENTER_VERTICAL. It right-aligns the text
            // once a game has been chosen.
            binding?.tvGame?.gravity = 8388629
            binding?.tvTrumpet?.gravity = 8388629

            sellViewModel.updateGame(gameBus.gameId, gameBus.gameName)
            // 游戏变化时重新加载小号
            if (gamePos != gameBus.gameId) {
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
        // A childUserId of 0 means no trumpet was selected, so the event is ignored.
        if (bus.childUserId != 0) {
            sellViewModel.trumpetName.value = bus.name
            sellViewModel.childUserId = bus.childUserId
            sellViewModel.checkTrumpet()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in initView, so this check avoids unregistering when that never
        // ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
