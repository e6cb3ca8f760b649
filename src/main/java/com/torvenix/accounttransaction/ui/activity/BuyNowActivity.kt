/*
 * Runs a purchase screen for one listed item: it shows the item from the launch intent, lists pay
 * channels and checks the item's price with the server before any payment. A buy tap, from a list
 * item's pay button or the quick-buy button, calls goodsStatus, and the goodsDetailsLive observer
 * then shows either a confirm dialog or a price-change dialog. startPayment creates the order
 * through the view model, keeps its numbers in companion fields and passes the order data to
 * JokePayImpl with the chosen channel. When the screen resumes after a pay tap, onResume asks the
 * user about the payment and queryOrderStatus starts checking the order. The results arrive on
 * payResultLive or payErrorLive, which open the transaction details page, query again, or report a
 * failure.
 */
package com.torvenix.accounttransaction.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.accounttransaction.ui.rvadapter.AtPaymentPageAdapter
import com.torvenix.accounttransaction.viewModel.BuyNowViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityBuyNowBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.eventbus.transaction.RechargeSuccessBus
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean.PayChannelBean
import com.torvenix.plugin.pay.http.bean.JokePayResultBean
import com.torvenix.plugin.pay.ui.present.JokePayImpl
import com.torvenix.plugin.pay.ui.view.JokePayView
import com.torvenix.plugin.pay.utils.JokePromptDialog
import com.torvenix.plugin.pay.utils.LightProgressDialog
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.common.ActivityLauncher
import app.common.AppUtils
import app.common.ChannelUtils
import app.common.ImageLoader2
import app.common.MoneyFormat
import app.common.PublicParamsUtils
import app.common.SignUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import dialog.PayingDialog
import app.env.AppEnv
import org.greenrobot.eventbus.EventBus
import app.model.BooleanHolder
import app.accounttransaction.dialog.BmNotesDialog
import refresh.RefreshBus
import syvimex.sdk.SdkConfig
import com.torvenix.pellanix.sandbox.BR
import app.util3.SystemUserCache
import app.util3.TextFormatter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

class BuyNowActivity : BmBaseActivity<ActivityBuyNowBinding>(), JokePayView {

    /**
     * The view model holds the price, goods id and sandbox flag, and its LiveData fields feed the
     * observers set up in observe.
     */
    val viewModel: BuyNowViewModel by viewModels()
    /**
     * Set to true when an order is created in startPayment and reset on the first successful
     * result, so payResultLive accepts only one success per order.
     */
    private var paying = false
    /**
     * Set only in the payResultLive success branch, just before the details intent is built, so
     * that branch always adds "multiple".
     */
    private var paidSuccess = false
    /**
     * Counts every onResume call; the first resume happens when the screen opens, so only later
     * ones can mean a return from a payment.
     */
    private var resumeCount = 0
    /**
     * Selects which header layout initView shows: 0 shows relativeLayout2 and 1 shows
     * constraintLayout; any other value leaves both as the layout sets them.
     */
    private var pageType = 0
    /**
     * Set by a pay-item tap and cleared after onResume shows its prompt, so the payment-status
     * prompt appears at most once per tap.
     */
    private var needCheckPayStatus = false
    /**
     * True for the quick-buy button and false for a list pay button; goodsDetailsLive uses it to
     * pick the dialog variant.
     */
    private var quickBuy = false

    var selectedPayChannel: PayChannelBean? = null
    private var paymentAdapter: AtPaymentPageAdapter? = null
    private var loadingDialog: AlertDialog? = null
    private var promptDialog: JokePromptDialog? = null

    private var gameIcon: String? = null
    private var goodsTitle: String? = null
    private var goodsName: String? = null
    private var roleName: String? = null
    /**
     * Read from the intent in initView; when false the notes dialog is shown on open, and the
     * value is also forwarded to the details page after a paid order.
     */
    private var detectLeakage = false
    private var queryDialog: AlertDialog? = null
    private var payingDialog: PayingDialog? = null


    /**
     * Copied from the goods details' auditType; a value of 2 makes a successful payment open the
     * details page with status "7" instead of "1".
     */
    private var payType = 1

    override fun onResume() {
        super.onResume()
        // The prompt needs a second or later resume, a pending check from a pay tap and a stored
        // order number. For example, opening the screen gives count 1 and no prompt; returning
        // from a payment app gives count 2 and shows it.
        resumeCount++
        if (resumeCount > 1 && needCheckPayStatus && !TextUtils.isEmpty(orderNo)) {
            promptDialog = JokePromptDialog.with(this)
                .setContent(getString(R.string.confirm_payment_status))
                .setRightButtonText(getString(R.string.paid))
                .setLeftButtonText(getString(R.string.i_no_pay))
                .setOnclick(object : JokePromptDialog.OnClickListener {
                    // Both buttons dismiss the prompt and query the order; "not paid" shows the
                    // plain query dialog, while "paid" shows the paying dialog, whose count lets
                    // showError query again.
                    override fun onLiftClick(dialog: JokePromptDialog, view: View) {
                        showQueryDialog()
                        queryOrderStatus()
                        dialog.dismiss()
                    }

                    override fun onRightClick(dialog: JokePromptDialog, view: View) {
                        showPayingDialog()
                        queryOrderStatus()
                        dialog.dismiss()
                    }
                })
            promptDialog?.show()
            // Cleared at once so later resumes do not stack new prompts for the same order.
            needCheckPayStatus = false
        }
    }

    companion object {
        /**
         * These order numbers live on the companion object, so they are shared by every instance
         * of this screen and outlive it. onResume reads orderNo, startPayment sets all three, and
         * a pay-item tap clears orderNo.
         */
        var orderNo: String? = null
        var bmbOrderNo: String? = null
        var accountOrderNo: String? = null
        /**
         * Kept on the companion object, so the two-second click window also carries over to a
         * newly opened instance.
         */
        private var lastClickTime: Long = 0

        /**
         * Always sends pageType 1. The icon goes under "gameIcon", which showGameInfo reads.
         */
        fun startActivity(
            context: Context,
            id: String,
            icon: String,
            name: String,
            rechargeAmount: String,
            price: String,
            label: String,
            desc: String,
            detectLeakage: Boolean
        ) {
            val intent = Intent(context, BuyNowActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("gameIcon", icon)
            intent.putExtra("gameName", name)
            intent.putExtra("rechargeAmount", rechargeAmount)
            intent.putExtra("goodsPrice", price)
            intent.putExtra("label", label)
            intent.putExtra("desc", desc)
            intent.putExtra("pageType", 1)
            intent.putExtra("detectLeakage", detectLeakage)
            context.startActivity(intent)
        }
    }

    //校验提交是否重复点击
    private fun isRepeatedClick(): Boolean {
        // The window is measured from the last accepted click, since a rejected click does not
        // move lastClickTime. Example: an accepted click at 0 ms, then 1500 ms returns true and
        // 2500 ms returns false.
        if (System.currentTimeMillis() - lastClickTime > 2000) {
            lastClickTime = System.currentTimeMillis()
            return false
        }
        return true
    }

    /**
     * Returns the signed map from buildSignedParams, which is never null.
     */
    private fun buildQueryParams(): java.util.HashMap<String, String>? {
        val params = buildSignedParams()
        val extMap = Bundle()
        extMap.putString("userId", SystemUserCache.getCurrentInstance()?.userId.toString())
        extMap.putString("productName", viewModel.coinLabel)


        return params
    }

    override fun showPayResult(payResult: JokePayResultBean?) {

    }

    override fun onFilish(message: String?) {

    }

    /**
     * Waits three seconds on a timer and then asks the view model for orderNo's status on the main
     * thread. The answer arrives on payResultLive or payErrorLive, and showError may call this
     * again, which makes a repeated check.
     */
    @SuppressLint("CheckResult")
    private fun queryOrderStatus() {
        buildQueryParams() ?: return
        val flowable = Flowable.timer(3, TimeUnit.SECONDS)
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        flowable.subscribe { viewModel.queryOrder(orderNo) }
    }

    /**
     * While a paying dialog exists and its count text parses above 1, an error starts another
     * delayed query. Example: a count of "4" queries again, while "1" dismisses the dialog with a
     * failure toast. A query dialog is dismissed with the server message.
     */
    override fun showError(message: String?) {
        if (payingDialog != null && payingDialog?.countView?.text.toString().toInt() > 1) {
            queryOrderStatus()
        } else {
            if (payingDialog != null) {
                ToastUtils.show(this, "交易失败，如有疑问，请联系客服")
                payingDialog?.dismiss()
                payingDialog = null
            }
            if (queryDialog != null) {
                ToastUtils.show(this, message)
                queryDialog?.dismiss()
                queryDialog = null
            }
        }
    }

    /**
     * Only shows the dialog that initView created; before initView it does nothing.
     */
    override fun showLoading() {
        if (loadingDialog != null) {
            if (!loadingDialog!!.isShowing) {
                loadingDialog?.show()
            }
        }
    }

    override fun hideLoading() {

    }

    override fun showOrderInfo(orderNo: String?, orderInfo: JokeOrderInfoBean?) {

    }

    override fun showPayChannel(payChannel: JokePayChannelBean?) {

    }

    private fun showQueryDialog() {
        // A new dialog is built only when none exists, so a showing one is never replaced and lost.
        if (queryDialog == null) {
            queryDialog =
                LightProgressDialog.create(this, getString(R.string.query_transaction_status))
            queryDialog?.setCanceledOnTouchOutside(false)
            queryDialog?.setCancelable(false)
        }
        queryDialog?.show()
    }

    private fun showPayingDialog() {
        // Same rule as the query dialog: build one only when none exists.
        if (payingDialog == null) {
            payingDialog = PayingDialog(this)
            payingDialog?.setCanceledOnTouchOutside(false)
            payingDialog?.setCancelable(false)
        }
        payingDialog?.show()
    }

    /**
     * Opens the web view screen by its class name, passing the customer service URL under "url".
     */
    private fun onServiceClick(v: View) {
        val bundle = Bundle()
        bundle.putString("url", SdkConfig.TransactionConstants.fetchCustomerService())
        ActivityLauncher.startActivityWithBundle(
            bundle,
            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
            this
        )
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitleResId(R.string.buy_now, "#000000")
            setActionBarBackgroundColor("#FFFFFF")
            setBackBtnResource(R.drawable.back_black)
            setRightBtnResource(R.drawable.kefu_icon)
            // The right button opens customer service and the back button closes the screen.
            rightBtn?.setOnClickListener(::onServiceClick)
            backBtn?.setOnClickListener(::onBackClick)
        }
    }

    /**
     * Creates the loading dialog and the action bar, then reads the intent extras into fields and
     * the view model before any views are bound.
     */
    override fun initView() {
        loadingDialog = LightProgressDialog.create(this, getString(R.string.loading_please_wait))
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.setOnCancelListener(::onLoadingCancel)
        initActionBar()

        //当前用户账号信息
        with(SystemUserCache.getCurrentInstance()) {
            // Uses the nickname when it is present and falls back to the username. Both are null
            // when there is no current user.
            roleName = if (TextUtils.isEmpty(this?.nickname)) this?.username else this?.nickname
        }

        // This reads the "icon" extra, while startActivity stores the icon under "gameIcon", which
        // showGameInfo reads.
        gameIcon = intent?.getStringExtra("icon")
        pageType = intent?.getIntExtra("pageType", 0) ?: 0
        goodsTitle = intent?.getStringExtra("goodsTitle")
        goodsName = intent?.getStringExtra("goodsName")
        viewModel.totalPrice = intent?.getStringExtra("goodsPrice")
        viewModel.goodsId = intent?.getStringExtra("id")
        detectLeakage = intent?.getBooleanExtra("detectLeakage", false) ?: false

        when (pageType) {
            0 -> {
                binding?.relativeLayout2?.visibility = View.VISIBLE
            }
            1 -> {
                binding?.constraintLayout?.visibility = View.VISIBLE
            }
        }

        // Order matters: initRecyclerView creates paymentAdapter before onClick attaches the item
        // listener to it through a safe call, which would otherwise attach nothing.
        showGameInfo()
        bindGoodsInfo()
        initRecyclerView()
        onClick()

        if (!detectLeakage) {
            //查看攻略
            val notesDialog = BmNotesDialog(this@BuyNowActivity, 1)
            notesDialog.show()
        }
        //获取币商购用户信息
        viewModel.getBmBiAccount()
    }

    /**
     * Toggling the checkbox sets the sandbox flag, which picks the appId in buildSignedParams and
     * startPayment, and reloads the pay channels.
     */
    private fun onAgreeChanged(button: CompoundButton, isChecked: Boolean) {
        viewModel.isSandbox = isChecked
        viewModel.getChannel()
    }

    /**
     * Reacts only to the item's pay button and drops taps within two seconds of the last accepted
     * one. It clears the old order number, arms the resume check and stores the chosen channel
     * before the price check.
     */
    private fun onPayItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.pay) {
            if (isRepeatedClick()) return
            quickBuy = false
            orderNo = null
            needCheckPayStatus = true
            selectedPayChannel = paymentAdapter?.getItem(position) as PayChannelBean?
            viewModel.goodsStatus()
        }
    }

    private fun onClick() {
        binding?.checkBox?.setOnCheckedChangeListener(::onAgreeChanged)
        // The quick-buy path does not set needCheckPayStatus or selectedPayChannel; it only marks
        // the request as quick and starts the price check.
        binding?.button?.setThrottledClickListener {
            quickBuy = true
            viewModel.goodsStatus()
        }
        paymentAdapter?.setOnItemChildClickListener(::onPayItemClick)
    }

    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = layoutManager

        // The adapter takes the view model's WeChat and Alipay text and activity mode when it is
        // built, so later changes to those values are not passed to it.
        paymentAdapter = AtPaymentPageAdapter(
            viewModel.wechatContent,
            viewModel.alipayContent,
            viewModel.activityMode
        ).apply {
            // Registers the pay button so onPayItemClick receives taps on it.
            addChildClickViewIds(R.id.pay)
        }
        binding?.recyclerView?.adapter = paymentAdapter
    }

    /**
     * Each extra is optional, and a missing one leaves the view as the layout set it. The recharge
     * amount is shown with the unit 元, so "30" displays as "30元".
     */
    fun showGameInfo() {
        val intent = intent ?: return
        val gameIcon = intent.getStringExtra("gameIcon")
        if (gameIcon != null) {
            binding?.cardImageView?.setIconImage(gameIcon)
        }
        val gameName = intent.getStringExtra("gameName")
        if (gameName != null) {
            binding?.appCompatTextView2?.text = gameName
        }
        val label = intent.getStringExtra("label")
        if (label != null) {
            binding?.appCompatTextView1?.text = label
        }
        val desc = intent.getStringExtra("desc")

        if (desc != null) {
            binding?.appCompatTextView5?.text = desc
        }

        val rechargeAmount = intent.getStringExtra("rechargeAmount")
        if (rechargeAmount != null) {
            binding?.appCompatTextView3?.text = "${rechargeAmount}元"
        }
    }

    private fun onLoadingCancel(di: DialogInterface?) {

    }

    private fun onQueryCancel(di: DialogInterface?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_buy_now
    }

    override fun getClassName(): String {
        return getString(R.string.buy_now)
    }

    /**
     * Binds the view model to the layout's viewModel variable, which the LiveData text fields set
     * in bindGoodsInfo rely on.
     */
    override fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(
            R.layout.activity_buy_now, viewModel
        ).apply {
            addBindingParam(BR.viewModel, viewModel)
        }
    }

    /**
     * Builds the query parameters. totalAmount is payablePrice times 100, and missing names or
     * user id become empty strings.
     */
    private fun buildSignedParams(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("totalAmount", (viewModel.payablePrice * 100).toString())
            put("productName", viewModel.coinLabel ?: "")
            put("roleName", roleName ?: "")
            put(
                "userId",
                SystemUserCache.getCurrentInstance()?.userId?.toString() ?: ""
            )
            // The !! throws when the chosen appId is null: AppConstants.channelId in sandbox mode,
            // otherwise the TAURUS_APP_ID environment value.
            put(
                "appId", (if (viewModel.isSandbox) AppConstants.channelId
                else AppEnv.get("TAURUS_APP_ID"))!!
            )
            put("packageName", ChannelUtils.getProcessName(this@BuyNowActivity))
            put("platformId", "2")
            put("nickName", roleName ?: "")
            put("statisticsNo", ChannelUtils.getChannelCodeFinal(this@BuyNowActivity))
            put("payProcess", "4")
            // The signature is computed from this map after all other keys are put.
            val sign = SignUtils.getSign(this)
            put("sign", sign)
        }
    }


    /**
     * Adds the goods and amount fields to the common request parameters and creates the order.
     * When the order arrives it copies the bundle into a string map and hands it to JokePayImpl
     * with the chosen channel.
     */
    fun startPayment(
        bundle: Bundle, payChannel: PayChannelBean?, payView: JokePayView
    ) {
        val param = PublicParamsUtils.getParams(this).apply {
            val str: String =
                (if (viewModel.isSandbox) AppConstants.channelId
                else AppEnv.get("TAURUS_APP_ID"))!!
            this["appId"] = str
            // totalPrice is parsed as a number with default 0 and sent in whole cents, e.g. "30"
            // becomes "3000". A value that does not parse sends "0".
            this["totalAmount"] = Math.round((viewModel.totalPrice?.toDoubleOrNull() ?: 0.0) * 100).toString()
            this["packageName"] = ChannelUtils.getProcessName(this@BuyNowActivity)
            this["versionName"] = "PELLANIX_" + AppUtils.getVersionName(this@BuyNowActivity) + "_" + AppUtils.getVersionCode(this@BuyNowActivity)
            this["platformSource"] = "2"
            this["goodsId"] = viewModel.goodsId ?: ""
            // Unlike totalAmount, which comes from totalPrice, this amount is computed from
            // payablePrice and formatted by MoneyFormat.
            this["needRechargeAmount"] = MoneyFormat.format(viewModel.payablePrice * 100)
        }
        val data = viewModel.payOrder(param)
        // A null order is ignored. A real one marks the screen as paying, so a later success on
        // payResultLive is accepted.
        data.observe(this) {
            it?.apply {
                paying = true
                // Stored on the companion object so onResume and the success handler can read the
                // numbers later.
                BuyNowActivity.orderNo = this.orderNo
                BuyNowActivity.bmbOrderNo = this.bmbOrderNo
                BuyNowActivity.accountOrderNo = this.accountOrderNo

                val userInstance = SystemUserCache.getCurrentInstance()
                val roleName =
                    if (TextUtils.isEmpty(userInstance?.nickname)) userInstance?.username else userInstance?.nickname

                bundle.putString("appOrderNo", this.orderNo)
                bundle.putString("notifyUrl", this.notifyUrl)
                bundle.putString("attach", this.attach.toString())
                bundle.putString("roleName", roleName)
                bundle.putString("appId", this.appId)
                bundle.putString("signature", this.signature)
                bundle.putString("totalAmount", this.amount.toString())
                val payData: HashMap<String, String?> = hashMapOf()
                // Every bundle key is read with getString, so a value that is not a String ends up
                // as null in payData.
                bundle.keySet().forEach { key ->
                    payData[key!!] = bundle.getString(key)
                }

                // Added after the copy, so it replaces any packageName that came from the bundle.
                payData["packageName"] =
                    ChannelUtils.getProcessName(this@BuyNowActivity)
                JokePayImpl.selH5OrAppByCF(payChannel, payData, payView, this@BuyNowActivity)

            }
        }
    }

    override fun loadData() {

    }

    /**
     * A null icon is passed as an empty URL. The three text fields are written into the view
     * model's LiveData, and the balance text embeds totalPrice.
     */
    fun bindGoodsInfo() {
        val url = gameIcon ?: ""
        ImageLoader2.loadImageWithSizes(
            this, url, binding?.imageView4, 5, R.drawable.customer_agent
        )
        with(viewModel) {
            priceText.value = goodsTitle
            discountText.value = goodsName
            balanceText.value = TextFormatter.format(getString(R.string.pay_price, totalPrice))
        }

    }

    override fun observe() {

        with(viewModel) {
            loadingLive.observe(this@BuyNowActivity) {
                // Only a false value acts, by closing the progress dialog; true does nothing here.
                if (!it) dismissProgressDialog()
            }
            payErrorLive.observe(this@BuyNowActivity) {
                showError(it)
            }
            payResultLive.observe(this@BuyNowActivity) {
                // Success needs status 1 and a pending order. A repeated success after paying was
                // reset, or any other status, falls to the failure branch.
                if (it.payStatus == 1 && paying) {
                    paying = false
                    paidSuccess = true
                    payingDialog?.dismiss()
                    queryDialog?.dismiss()

                    // The three events tell other parts of the app that a recharge went through
                    // and that they should refresh.
                    EventBus.getDefault().post(RechargeSuccessBus())
                    EventBus.getDefault().post(RefreshBus())
                    EventBus.getDefault().post(BooleanHolder(true))

                    // Opens the details of accountOrderNo from the companion object and then
                    // closes this screen, so a back press does not return to the buy page.
                    val intent = Intent(this@BuyNowActivity, TransactionDetailsActivity::class.java)
                    intent.putExtra("orderNo", accountOrderNo)
                    if (payType == 2) {
                        intent.putExtra("status", "7")
                    } else {
                        intent.putExtra("status", "1")
                    }
                    intent.putExtra("transactionIn", true)
                    if (paidSuccess) {
                        intent.putExtra("multiple", multiple)
                    }
                    intent.putExtra("paySuccess", "paySuccess")
                    intent.putExtra("detectLeakage", detectLeakage)
                    startActivity(intent)

                    finish()
                } else {
                    showError(getString(R.string.payment_failed))
                }
            }

            payChannelsLive.observe(this@BuyNowActivity) {
                // A null list is passed as null to setNewInstance.
                paymentAdapter?.setNewInstance(it?.toMutableList())
            }

            goodsDetailsLive.observe(this@BuyNowActivity) {
                it?.apply {
                    payType = it.auditType

                    // The price is compared as text: the stored totalPrice must equal the server
                    // price after MoneyFormat. Example: a stored "30.00" and a server price
                    // formatting to "28.00" lead to the price-change dialog.
                    if (TextUtils.equals(totalPrice, MoneyFormat.format(it.price))) {
                        if (quickBuy) {
                            // The quick-buy dialog shows total and deduction only and confirms
                            // with PurchaseConfirmAction.
                            val dialog = DialogFactory.buildTextDialogWithButtons(
                                this@BuyNowActivity,
                                getString(R.string.confirm_purchase),
                                "${totalPrice}元",
                                "${deductAmount}元",
                                if (it.auditType == 2) getString(R.string.purchase_reminder) else "",
                                getString(R.string.cancel),
                                getString(R.string.confirm_purchase),
                                PurchaseConfirmAction(this@BuyNowActivity)
                            )
                            dialog.show()
                        } else {
                            // The list-pay dialog also shows the payable price and confirms with
                            // PurchaseSuccessAction. Both dialogs add the purchase reminder only
                            // when auditType is 2.
                            val dialog = DialogFactory.buildTextDialog(
                                this@BuyNowActivity,
                                getString(R.string.confirm_purchase),
                                "${totalPrice}元",
                                "${deductAmount}元",
                                "${payablePrice}元",
                                if (it.auditType == 2) getString(R.string.purchase_reminder) else "",
                                getString(R.string.cancel),
                                getString(R.string.confirm_purchase),
                                PurchaseSuccessAction(this@BuyNowActivity)
                            )
                            dialog.show()
                        }
                    } else {
                        val dialog = DialogFactory.buildConfirmDialog(
                            this@BuyNowActivity,
                            getString(R.string.warm_prompt),
                            getString(R.string.price_change_tips),
                            getString(R.string.return_product_details),
                            PriceChangeAction(this@BuyNowActivity)
                        )
                        dialog.show()
                    }
                }

            }

            applyLive.observe(this@BuyNowActivity) {
                // The progress dialog closes for every result. Only a non-empty order number leads
                // on, so null or empty results leave the screen open.
                dismissProgressDialog()
                val orderNo = it?.orderNo
                if (orderNo != null && !TextUtils.isEmpty(orderNo)) {
                    EventBus.getDefault().post(RechargeSuccessBus())
                    EventBus.getDefault().post(RefreshBus())
                    EventBus.getDefault().post(BooleanHolder(true))

                    val intent = Intent(
                        this@BuyNowActivity, TransactionDetailsActivity::class.java
                    )
                    intent.putExtra("orderNo", orderNo)
                    intent.putExtra("status", "1")
                    intent.putExtra("transactionIn", true)
                    // paidSuccess is true here only if a payment succeeded earlier in this
                    // instance. Unlike the payment path, this intent always sends status "1" and
                    // no detectLeakage extra.
                    if (paidSuccess) {
                        intent.putExtra("multiple", multiple)
                    }
                    intent.putExtra("paySuccess", "paySuccess")
                    startActivity(intent)

                    finish()
                }
            }
        }

    }

}
