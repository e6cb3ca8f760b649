/*
 * Shows one account-listing transaction and lets the seller edit its price, switch bargaining on
 * or off, pull it off the shelves or cancel the sale, browse its screenshots and list its
 * bargains. initView reads the intent extras and binds the click handlers. observe reacts to the
 * results of TransactionDetailViewModel, BargainListViewModel and AtVerifyCodeViewModel. A price
 * edit passes through a bottom popup that fills modifyPrice and priceInCents, then a confirm
 * dialog, then detailViewModel.modifyPrice. The edit-price and cancel popups share the pricePopup
 * field. The activity registers with EventBus in initView, unregisters in onDestroy, and posts a
 * BooleanHolder after each successful change.
 */
package com.torvenix.accounttransaction.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.accounttransaction.bean.BargainDetailBean
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import com.torvenix.accounttransaction.bean.ImageBean
import com.torvenix.accounttransaction.bean.TradingRedDotBean
import com.torvenix.accounttransaction.ui.widget.BargainDetailDialog
import com.torvenix.accounttransaction.viewModel.AtVerifyCodeViewModel
import com.torvenix.accounttransaction.viewModel.BargainListViewModel
import com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityAccountTransactionDetailsBinding
import com.torvenix.pellanix.accounttransaction.databinding.CancelTransactionPopBinding
import com.torvenix.pellanix.accounttransaction.databinding.EditingPricePopBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.adapter.commadapter.CommonAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ImageLoadCallback
import app.common.ImageLoader
import app.common.MoneyFormat
import app.common.PublicParamsUtils
import app.common.QqHelper
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.purchase.PurchaseSuccessDialog
import app.span.PhoneVerifyDialog
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.callback.ErrorCallback2
import app.model.BooleanHolder
import com.torvenix.pellanix.sandbox.BR
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.jakewharton.rxbinding2.widget.RxTextView

class TransactionDetailsActivity : BmBaseActivity<ActivityAccountTransactionDetailsBinding>() {
    private var loadService: LoadService<*>? = null
    private var detailViewModel: TransactionDetailViewModel? = null
    private var bargainListViewModel: BargainListViewModel? = null
    /**
     * Preselected as the first reason each time the cancel popup opens. It is read when that popup
     * is submitted and again when the off-shelf reason text is built.
     */
    var cancelReason: String? = null
    /**
     * Filled from imageList on an image click, and only while it is still empty.
     */
    private val imageUrls: MutableList<String> = ArrayList()
    private var imageList: List<ImageBean>? = null

    private var transactionId: String? = null

    private var reductionUserNum = 0

    private var status: String? = null

    //0代表关闭、1代表开启
    private var bargainStatus = 0

    /**
     * 修改后的价格
     */
    private var modifyPrice = ""

    /**
     * 分单位的价格
     */
    private var priceInCents: Long = 0

    /**
     * 手续费的比例
     */
    private var serviceChargeRate = 0.0
    /**
     * Shared by the edit-price popup and the cancel popup. Opening either one replaces this
     * reference, and showPopupAtBottom configures whichever popup was assigned last.
     */
    private var pricePopup: PopupWindow? = null
    /**
     * Stays null until the reasonList observer builds it; until then the cancel popup's list gets
     * a null adapter.
     */
    var adapter: CommonAdapter<ReportReasonEntity>? = null

    /**
     * Drives the phone verification dialog: sendState 1 starts its countdown, and checkState 2
     * opens the edit-price popup.
     */
    private val verifyCodeViewModel: AtVerifyCodeViewModel by viewModels()
    /**
     * Created once in showVerifyDialog and reused on every later call.
     */
    private var transactionDialog: PhoneVerifyDialog? = null
    /**
     * Holds the last sticky TradingRedDotBean. While it is null, the bargain dialog's mark-read
     * callback skips reduceBargainRed.
     */
    private var redDotBean: TradingRedDotBean? = null


    /**
     * Builds the edit-price popup. It previews what the seller would receive as the price is
     * typed, and stores the typed text and its value in cents for the confirm dialog.
     */
    @SuppressLint("CheckResult")
    private fun showEditPricePopup(scrollView: View, serviceChargeProportion: String) {
        val binding: EditingPricePopBinding =
            EditingPricePopBinding.inflate(LayoutInflater.from(scrollView.context), null, false)
        val contentView: View = binding.root

        // The popup gets the measured size of its content here; showPopupAtBottom later overrides
        // it with MATCH_PARENT width and WRAP_CONTENT height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        pricePopup = PopupWindow(
            contentView,
            contentView.measuredWidth,
            contentView.measuredHeight,
            false
        )

        // Must run before the input subscription, because it sets serviceChargeRate, which the
        // preview calculation reads.
        bindServiceCharge(serviceChargeProportion, binding.tvServiceCharge, binding.tvWaitingTime)

        val priceInput: Observable<CharSequence> = RxTextView.textChanges(binding.priceInput)
            .debounce(0, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        priceInput.subscribe { charSequence ->
            val inputText = charSequence.toString()
            // Text that is not a number parses to 0, so the preview then works from 0.
            val numericValue: Int = TextFormatter.parseIntOrDefault(charSequence.toString(), 0)

            // Empty input clears the preview but leaves modifyPrice and priceInCents at their
            // previous values.
            if (!TextUtils.isEmpty(inputText)) {
                if (serviceChargeRate == 0.0) {
                    binding.priceText.text = numericValue.toString()
                } else {
                    val tempValue = numericValue * serviceChargeRate

                    // The fee is at least minimumSum. With a rate of 0.05 and a minimumSum of 10,
                    // an input of 100 gives a fee of 5, below the minimum, so 90 is shown. An
                    // input of 300 gives a fee of 15, so 300 − 15 = 285.0 is shown.
                    if (tempValue < (SystemUserCache.loadCache()?.minimumSum ?: 0)) {
                        val actual = numericValue - (SystemUserCache.loadCache()?.minimumSum ?: 0)

                        binding.priceText.text = actual.toString()
                    } else {
                        val actual = numericValue - numericValue * serviceChargeRate

                        binding.priceText.text = actual.toString()
                    }
                }
                modifyPrice = inputText
                // Whole units times 100: an input of "150" stores 15000, which is the value sent
                // as price.
                priceInCents = TextFormatter.parseLongOrDefault(modifyPrice, 0L) * 100
            } else {
                binding.priceText.text = ""
            }
        }

        setThrottledClickListener(binding.btnEditInput) { view: View? ->
            pricePopup?.dismiss()
        }
        // The price is accepted only from 6 to 10000 whole units, both ends included; anything
        // else keeps the popup open and shows a toast.
        setThrottledClickListener(binding.btnSubmit, 1000) { view ->
            val priceValue = TextFormatter.parseLongOrDefault(modifyPrice, 0L)
            if (priceValue in 6..10000) {
                pricePopup?.dismiss()
                if (!TextUtils.isEmpty(modifyPrice)) {
                    // No request is sent here; it is sent only after the reminder dialog is
                    // confirmed.
                    showPriceEditReminder()
                }
            } else {
                val toast = getString(R.string.price_limit_6_10000)
                ToastUtils.showToast(toast)
            }
        }

        // The anchor only supplies the window; the popup is placed at the bottom centre of the
        // screen.
        showPopupAtBottom(binding.editTitleText)
    }

    @SuppressLint("StringFormatMatches", "SetTextI18n")
    private fun bindServiceCharge(
        serviceChargeProportion: String,
        serviceChargeText: TextView,
        waitingTimeText: TextView
    ) {
        // The proportion is a whole percent: "5" sets serviceChargeRate to 0.05 and shows
        // "(手续费5%)". Zero or non-numeric text shows the no-charge text and does not change
        // serviceChargeRate.
        if (TextFormatter.parseIntOrDefault(serviceChargeProportion, 0) == 0) {
            val noChargeText = getString(R.string.no_service_charge)
            serviceChargeText.text = noChargeText
        } else {
            val periodInt = TextFormatter.parseIntOrDefault(serviceChargeProportion, 0)
            serviceChargeRate = periodInt.toDouble() * 1.0 / 100.0
            if (periodInt == 0) {
                val noChargeText = getString(R.string.no_service_charge)
                serviceChargeText.text = noChargeText
            } else {
                val serviceChargeText2 = "(手续费" + serviceChargeProportion + "%)"
                serviceChargeText.text = serviceChargeText2
            }
        }

        // modify limit time
        if (!TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("modify_price_time_limit"))) {
            // Uses the time limit kept under modify_price_time_limit if one is stored, and 10
            // otherwise.
            val waitingTimeText2 = getString(
                R.string.waiting_time,
                SharedPrefsHelper.getStringOrEmpty("modify_price_time_limit")
            )
            waitingTimeText.text = waitingTimeText2
        } else {
            val waitingTimeText2 = getString(R.string.waiting_time, 10)
            waitingTimeText.text = waitingTimeText2
        }
    }

    /**
     * Asks the seller to confirm the new price, quoting the same time limit, or "10" when none is
     * stored, together with modifyPrice. Both the edit popup and the bargain dialog call it.
     */
    private fun showPriceEditReminder() {
        val reminderText = if (!TextUtils.isEmpty(
                SharedPrefsHelper.getStringOrEmpty("modify_price_time_limit")
            )
        ) {
            getString(
                R.string.price_edit_reminder,
                SharedPrefsHelper.getStringOrEmpty("modify_price_time_limit"),
                modifyPrice
            )
        } else {
            getString(R.string.price_edit_reminder, "10", modifyPrice)
        }
        DialogFactory.showConfirmDialog(
            this,
            getString(R.string.sale_price_edit_reminder),
            reminderText,
            getString(R.string.cancel),
            getString(R.string.confirm),
            object : MessageDialog.ConfirmDialogListener {
                override fun onViewClick(dialog: MessageDialog?, index: Int) {
                    // Only index 3 sends the request; any other index sends nothing.
                    if (index == 3) {
                        val publicParams = PublicParamsUtils.buildParamsAny(this@TransactionDetailsActivity)
                        publicParams["id"] = "${detailViewModel?.id}"
                        // The price is sent in cents, taken either from the popup input or from a
                        // bargain's expectedPrice.
                        publicParams["price"] = priceInCents
                        detailViewModel?.modifyPrice(publicParams)
                    }
                }
            }
        ).show()
    }

    /**
     * Called by the LoadSir error view's retry.
     */
    private fun onRetryClick(view: View) {
        detailViewModel?.loadData()
    }


    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    /**
     * Opens a viewer over every screenshot URL, starting at the one that was clicked.
     */
    private fun onImageClick(imageUrl: String) {
        if (imageUrls.size <= 0 && imageList != null) {
            for (imageBean in imageList!!) {
                imageBean.image_url?.let { imageUrls.add(it) }
            }
        }

        // indexOf returns −1 when the clicked URL is not in the list.
        val index = imageUrls.indexOf(imageUrl)
        val imageView = ImageView(this)
        val callback2 = ImageViewerCallback(imageView)
        val callback = ImageLoadCallback()
        val dialogView = DialogFactory.showImageViewer(
            this, imageView, index, imageUrls, callback2, callback
        )
        dialogView.show()
    }

    /**
     * Shows the phone-code check that guards price editing. The send callback calls send2Mobile,
     * the check callback calls checkVerifyCode, and the outcome comes back through the sendState
     * and checkState observers.
     */
    private fun showVerifyDialog() {
        if (transactionDialog == null) {
            transactionDialog = PhoneVerifyDialog(
                this,
                { verifyCodeViewModel.send2Mobile() },
                { phone: String, code: String ->
                    verifyCodeViewModel.checkVerifyCode(
                        phone,
                        code
                    )
                }
            )
            // The window is pinned to the bottom at full width and content height, with its
            // background drawable removed.
            var attributes = transactionDialog?.window?.attributes
            attributes?.gravity = Gravity.BOTTOM
            attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT //这里决定弹窗高度
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            transactionDialog?.window?.attributes = attributes
            transactionDialog?.window?.setBackgroundDrawable(null)
        }
        // The same dialog instance is reused, so the code typed last time is cleared and the title
        // and content are set again.
        transactionDialog?.clearCode()
        transactionDialog?.setTitleText(getString(R.string.edit_price))
            ?.setContentText(
                String.format(
                    "【%s】%s",
                    detailViewModel?.observable?.details?.gameName,
                    detailViewModel?.observable?.details?.childName
                )
            )
            ?.setButtonColor(R.color.main_color)
            ?.show()
    }

    /**
     * Lets the seller pick a reason and either pull the listing off the shelves or cancel the
     * sale. Which of the two happens depends on the view model's status.
     */
    fun showCancelPopup(scrollView: NestedScrollView?) {
        if (scrollView == null) return

        val binding: CancelTransactionPopBinding =
            CancelTransactionPopBinding.inflate(LayoutInflater.from(scrollView.context), null, false)
        val contentView = binding.root

        contentView.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED)
        // 默认无焦点
        pricePopup = PopupWindow(
            contentView,
            contentView.measuredWidth,
            contentView.measuredHeight,
            false
        )

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager

        adapter?.let {
            // On every open all flags are reset and the first reason is selected, so cancelReason
            // is set without a tap unless the list is empty.
            if (it.datas.isNotEmpty()) {
                for (datum in it.datas) {
                    datum.flag = false
                }
                it.datas[0].flag = true
                cancelReason = it.datas[0].content
            }
        }

        binding.recyclerView.adapter = adapter

        setThrottledClickListener(
            binding.tvComplete
        ) { view: View? ->
            if (TextUtils.isEmpty(cancelReason)) {
                val toastText = getString(R.string.please_select_cancel_reason)
                ToastUtils.showMessage(this, toastText)
            } else {
                pricePopup?.dismiss()
                val publicParams = PublicParamsUtils.getPublicParams(this)
                publicParams["reason"] = cancelReason.orEmpty()

                detailViewModel?.let {
                    // Status "2" calls pullOffShelves and status "3" calls cancelSale. For any
                    // other status the popup closes but nothing is sent.
                    if (TextUtils.equals("2", it.status)) {
                        publicParams["id"] = "${it.id}"
                        it.pullOffShelves(publicParams)
                    } else if (TextUtils.equals("3", it.status)) {
                        publicParams["id"] = "${it.id}"
                        it.cancelSale(publicParams)
                    }
                }
            }
        }

        showPopupAtBottom(binding.tvComplete)
    }

    /**
     * Applies the shared bottom-sheet setup to whichever popup pricePopup currently holds, then
     * shows it.
     */
    private fun showPopupAtBottom(anchor: View) {
        pricePopup?.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽高
        pricePopup?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        pricePopup?.animationStyle = R.style.AnimBottom
        pricePopup?.setBackgroundDrawable(ColorDrawable())
        pricePopup?.isOutsideTouchable = true
        // The popup is focusable and asks for the input method with ADJUST_RESIZE, so the keyboard
        // can open for the price field and resize the content around it.
        pricePopup?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        pricePopup?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        pricePopup?.isTouchable = true
        pricePopup?.isFocusable = true
        pricePopup?.showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun getClassName(): String {
        return getString(R.string.transaction_details)
    }

    /**
     * The layout reads its state through the BR.viewModel variable bound to detailViewModel.
     */
    override fun getDataBindingConfig(): DataBindingConfig? {
        val mDataBindingConfig = DataBindingConfig(
            R.layout.activity_account_transaction_details,
            detailViewModel
        )
        mDataBindingConfig.addBindingParam(BR.viewModel, detailViewModel)
        return mDataBindingConfig
    }

    override fun initView() {
        // Registering here lets the sticky TradingRedDotBean handler receive an event that was
        // posted earlier.
        EventBus.getDefault().register(this)
        // Wraps the scroll view so the loading observer can switch between the content and the
        // error view.
        loadService = LoadSir.getDefault().register(binding?.scrollView) { view: View ->
            onRetryClick(
                view
            )
        }

        transactionId = intent.extras?.getString("id")
        // The !! requires the intent to carry extras; without them this line throws.
        reductionUserNum = intent.extras?.getInt("reductionUserNum", 0)!!
        status = intent.extras?.getString("status")

        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.transaction_details))
            backBtn?.setOnClickListener { view: View ->
                onBackClick(
                    view
                )
            }
        }

        binding?.actionButton?.let {
            // Acts only when the listing is rejected, and then opens IWantSellActivity with the
            // listing id.
            setThrottledClickListener(it, 1000) {
                detailViewModel?.observable?.let { observable ->
                    if (observable.rejected) {
                        startActivity(Intent(this, IWantSellActivity::class.java).putExtra("id", detailViewModel?.id))
                    }
                }
            }
        }

        // The dialog's callbacks reload the bargains, accept a bargain, and mark a goods entry as
        // read. Accepting a bargain reuses the price reminder with expectedPrice, which is stored
        // as priceInCents unchanged and shown formatted in modifyPrice.
        val dialog: BargainDetailDialog = BargainDetailDialog(
            this,
            { bargainListViewModel?.reloadBargains() },
            { details: BargainDetailBean ->
                modifyPrice = MoneyFormat.format(details.expectedPrice)
                priceInCents = details.expectedPrice
                showPriceEditReminder()
            },
            { goodsId: String ->
                redDotBean?.reduceBargainRed(1)
                bargainListViewModel?.markSellerRead(goodsId)
            }
        )

        binding?.editPriceTextView?.let {
            setThrottledClickListener(it) { view: View? ->
                if (SharedPrefsHelper.getCommonBoolean("account_transaction_verify_enable_status")) {
                    showVerifyDialog()
                } else {
                    binding?.scrollView?.let { scrollView ->
                        showEditPricePopup(
                            scrollView, detailViewModel?.observable?.details?.serviceChargeProportion ?: ""
                        )
                    }
                }
            }
        }

        binding?.sellerNameTextView?.let {
            setThrottledClickListener(it) { view: View? ->
                val status = detailViewModel?.observable?.details?.bargainStatus
                // Requests the opposite state: a current value of 1 requests 0, anything else
                // requests 1. The value is kept in bargainStatus so the result observer knows
                // which label and toast to show.
                bargainStatus = if (status == 1) 0 else 1
                val publicParams = PublicParamsUtils.buildParamsAny(this)
                publicParams["id"] = transactionId ?: ""
                publicParams["bargainStatus"] = bargainStatus
                detailViewModel?.modifyBargain(publicParams)
            }
        }

        binding?.sellerTextView?.let {
            setThrottledClickListener(it) { view: View? ->
                showProgressDialog(getString(R.string.loading_please_wait))
                bargainListViewModel?.apply {
                    setGoodsIdAndReload(detailViewModel?.id?.toLongOrNull() ?: 0L)
                }
            }
        }

        // Each emitted page hides the progress dialog and passes the result to the bargain dialog.
        bargainListViewModel?.pagingData?.observe(this) {
            dismissProgressDialog()
            dialog.setPagingResult(it)
        }

        binding?.patternListView?.setOnClickResultlistener {
            onImageClick(it)
        }

        binding?.cancelTransactionTextView?.let {
            setThrottledClickListener(it) {
                showCancelPopup(binding?.scrollView)
            }
        }


        binding?.customerServiceTextView?.let {
            setThrottledClickListener(it) {
                QqHelper.openCustomerService(this)
            }
        }

    }

    /**
     * Sticky delivery means the most recent posted event reaches this method as soon as the
     * activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTransactionRedPoint(event: TradingRedDotBean) {
        redDotBean = event
    }

    override fun initViewModel() {
        // Both view models are activity-scoped. The observers in observe are registered only if
        // these fields are already set; otherwise the safe calls skip them.
        detailViewModel = getActivityViewModel(
            TransactionDetailViewModel::class.java
        )
        bargainListViewModel = getActivityViewModel(BargainListViewModel::class.java)
    }

    override fun observe() {
        detailViewModel?.screenshots?.observe(this) {
            if (it != null) {
                // Kept so onImageClick can build its URL list lazily.
                imageList = it
                binding?.patternListView?.setImages(this, GoodsDetailsBean.getPatterns(it))
            }
        }
        detailViewModel?.modifyPriceResult?.observe(this) {
            // Shows the confirmed price text, tells other subscribers to refresh, then clears
            // modifyPrice.
            binding?.accountTextView?.text = modifyPrice
            EventBus.getDefault().post(BooleanHolder())
            ToastUtils.showMessage(this, getString(R.string.modify_success))
            modifyPrice = ""
        }

        detailViewModel?.modifyBargainResult?.observe(this) {
            // Once bargaining is opened (bargainStatus above 0), the button offers to close it,
            // and the other way round. The local details copy is updated to match.
            detailViewModel?.observable?.bargainLabel?.set(
                if (bargainStatus > 0) getString(R.string.close_bargaining) else getString(
                    R.string.open_bargaining
                )
            )
            detailViewModel?.observable?.details?.bargainStatus = bargainStatus
            EventBus.getDefault().post(BooleanHolder())
            if (bargainStatus > 0) ToastUtils.showToast("议价已开启")
            else ToastUtils.showToast("议价已关闭")
            // Reset after use, so the next toggle is computed again from details.bargainStatus.
            bargainStatus = 0
        }

        detailViewModel?.loading?.observe(this) {
            // true shows the loaded content; false switches to the error view, whose retry calls
            // loadData.
            if (it) {
                loadService?.showSuccess()
            } else {
                loadService?.showCallback(ErrorCallback2::class.java)
            }
        }

        // 上下架
        detailViewModel?.offShelvesResult?.observe(this) {
            if (it) {
                // After a successful pull-off or cancel, the reason row is shown with the chosen
                // reason. The bargain, status and loading views are hidden, and notifyChange
                // refreshes the bindings.
                detailViewModel!!.observable!!.reasonVisibility = View.VISIBLE
                detailViewModel!!.observable!!.bargainVisibility = View.GONE
                detailViewModel!!.observable!!.statusVisibility = View.GONE
                detailViewModel!!.observable!!.loadingVisibility = View.GONE
                detailViewModel!!.observable!!.reasonText = getString(R.string.reason) + if (cancelReason == null) "" else cancelReason
                detailViewModel!!.observable!!.iconSize = 0
                detailViewModel!!.observable!!.notifyChange()

                EventBus.getDefault().post(BooleanHolder())
            }
        }

        detailViewModel?.reasonList?.observe(this){
            // An adapter is only built for a non-empty list when the network check returns true.
            // Otherwise adapter keeps any earlier value.
            if (!it.isNullOrEmpty() && ImageLoader.isNetworkConnected(this)) {
                adapter =
                    CancelReasonAdapter(this@TransactionDetailsActivity, it, R.layout.cancel_transaction_item)
                adapter?.setOnItemClickListener(ReasonItemClickListener(this@TransactionDetailsActivity))
            }
        }

        verifyCodeViewModel.sendState.observe(this) { state: Int? ->
            if (state != null) {
                // Only state 1 starts the countdown; other values are ignored.
                if (state == 1) {
                    transactionDialog?.startCountdown(false, "")
                }
            }
        }

        verifyCodeViewModel.checkState.observe(this) {  state: Int? ->
            if (state == 2) {
                transactionDialog?.cancel()

                // A null or empty proportion becomes "", which bindServiceCharge treats as no
                // service charge.
                var chargeProportion =
                    if (detailViewModel?.observable?.details?.serviceChargeProportion?.isEmpty() == true) "" else detailViewModel?.observable?.details?.serviceChargeProportion ?: ""

                binding?.scrollView?.let { scrollView ->
                    showEditPricePopup(scrollView, chargeProportion)
                }
            } else {
                transactionDialog?.startCountdown(true, "")
            }
        }
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        // Fills the view model from the intent before the flags below are read.
        detailViewModel?.initFromIntent(intent)

        // "paySuccess" shows the purchase dialog, with the multiple text when present.
        // "applySuccess" shows a tip dialog without the icon.
        if (TextUtils.equals("paySuccess", detailViewModel?.paySuccess)) {
            if (!TextUtils.isEmpty(detailViewModel?.multiple)) {
                PurchaseSuccessDialog.create(this)
                    .setSuccessContent(detailViewModel?.multiple).show()
            } else {
                PurchaseSuccessDialog.create(this).show()
            }
        } else if (TextUtils.equals("applySuccess", detailViewModel?.paySuccess)) {
            PurchaseSuccessDialog.create(this)
                .setIconVisible(false)
                .setTitle(getString(R.string.warm_prompt))
                .setContent(getString(R.string.edit_tips))
                .setBottomRightText(getString(R.string.fine)).show()
        }
        // Hides the game introduction when detectLeakage is set.
        if (detailViewModel?.detectLeakage == true) {
            binding?.gameIntroductionLayout?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_transaction_details
    }

}
