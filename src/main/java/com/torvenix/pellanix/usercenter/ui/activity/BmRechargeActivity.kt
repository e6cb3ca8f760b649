/*
 * Runs a recharge screen for a virtual currency, where the user types or picks an amount, chooses
 * a payment channel and is taken to an external payment flow. The screen first loads channels
 * through the view model in normal or QR mode. The pay button asks the view model for a channel
 * switch, and the switch observer may launch this activity again. Tapping a channel builds signed
 * parameters in startPay and hands them to viewModel.bmPayV2, which calls back showOrderInfo or
 * showError on this JokePayView. After payment, onResume or the AliPay callback polls the order
 * through queryOrderStatus, and the success observer finishes the screen. The steps share amount,
 * isScanPay, isPaying, two dialogs and the companion JokeOrderNo.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.eventbus.transaction.RechargeSuccessBus
import com.torvenix.pellanix.basecommons.utils.throttleClick
import com.torvenix.pellanix.basecommons.view.adapter.PaymentPageAdapter
import com.torvenix.pellanix.basecommons.weight.XRadioGroup
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityRechargeBinding
import com.torvenix.pellanix.usercenter.vm.BmRechargeVM
import com.torvenix.plugin.pay.JokePlugin
import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean.PayChannelBean
import com.torvenix.plugin.pay.http.bean.JokePayResultBean
import com.torvenix.plugin.pay.jokepay.JokeAliPay
import com.torvenix.plugin.pay.jokepay.JokePay
import com.torvenix.plugin.pay.jokepay.JokeWapPay
import com.torvenix.plugin.pay.ui.view.JokePayView
import com.torvenix.plugin.pay.utils.JokePromptDialog
import com.torvenix.plugin.pay.utils.LightProgressDialog
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import app.constants.AppConstants
import dialogs.WaitDialog
import app.env.AppEnv
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.text.SimpleTextWatcher
import org.greenrobot.eventbus.EventBus
import app.common.AppUtils
import app.common.ChannelUtils
import app.common.EventTracker
import app.common.QqHelper
import app.common.SignUtils
import app.common.ToastUtils
import com.torvenix.pellanix.sandbox.BR
import java.math.BigDecimal
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Serves as the item click listener of the channel list, and as the JokePayView the view model
 * calls back with order info and errors.
 */
class BmRechargeActivity : BmBaseActivity<ActivityRechargeBinding>(), OnItemClickListener, JokePayView {

    /**
     * Result code set with the "money" extra whenever the screen is left by the back button or
     * back key.
     */
    private val resultRechargeCode = 0x01

    /**
     * onActivityResult only reads results that come back with this request code.
     */
    private val payRequestCode = 0x02

    /**
     * Last payment status, returned to the caller as the "money" extra. It stays "requesting"
     * until onActivityResult overwrites it.
     */
    private var payStatus: String? = "requesting"

    private val viewModel: BmRechargeVM by lazy { BmRechargeVM() }

    /**
     * Preset amount button whose text is mirrored into the input. The text watcher compares the
     * input against it to decide whether to clear the group's selection.
     */
    private var checkedRadio: RadioButton? = null

    /**
     * Amount text in yuan, read from the input when the pay button or a channel is tapped. The
     * parameter builders format it from here.
     */
    private var amount: String? = null

    /**
     * Recharge source from the intent. The success observer rereads the intent extra instead, and
     * a value of 1 means "toast and post an event" rather than opening transaction details.
     */
    private var source = 0
    private var paymentAdapter: PaymentPageAdapter? = null
    private var payChannels: List<PayChannelBean>? = null
    /**
     * Set when a channel is tapped, so that the next onResume can ask whether payment was made.
     * Both that prompt and the AliPay branch clear it again.
     */
    private var isPaying = false
    /**
     * Counts onResume calls. The first resume happens when the screen opens, so the prompt needs a
     * count above 1.
     */
    private var dialogClickCount = 0
    private var promptDialog: JokePromptDialog? = null
    private var userName: String? = null
    private var growthValue: String? = null
    /**
     * Chooses the QR app id and QR pay mode over the normal ones in every signed request.
     */
    private var isScanPay = false
    /**
     * Start time of the current 2000 ms window used by isFastClick.
     */
    private var lastClickTime: Long = 0
    private var waitDialog: WaitDialog? = null
    private var mProgressDialog: AlertDialog? = null
    private var mJokePay: JokePay? = null

    override fun getClassName(): String = getString(R.string.bm_recharge_title)

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_recharge, viewModel)
            .apply { addBindingParam(BR.vm, viewModel) }

    override fun getLayoutId() = R.layout.activity_recharge

    override fun hideLoading() {}

    override fun showLoading() {}

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Defaults to 0 when the caller passes no source.
        source = intent.getIntExtra(AppConstants.KEY_RECHARGE_SOURCE, 0)
        growthValue = intent.getStringExtra("growthValue")
        // A preset below 1 is raised to "1", so "0" becomes "1". Text that can't be parsed falls
        // back to 1L, passes this check and is kept as it is.
        if (!TextUtils.isEmpty(growthValue) && TextFormatter.parseLongOrDefault(growthValue, 1L) < 1L) {
            growthValue = "1"
        }
        initActionBar()
        getBinding()?.payRecyclerView?.layoutManager = LinearLayoutManager(this)
        // Prefers the nickname and falls back to the username. It stays null when no user is
        // cached.
        val isNicknameEmpty = TextUtils.isEmpty(SystemUserCache.getCurrentInstance()?.nickname)
        val user = SystemUserCache.getCurrentInstance()
        userName = if (isNicknameEmpty) user?.username else user?.nickname
    }

    fun initActionBar() {
        getBinding()?.actionBar?.setMiddleTitleResId(R.string.bm_recharge_title, "#000000")
        getBinding()?.actionBar?.setActionBarBackgroundColor("#ffffff")
        getBinding()?.actionBar?.setBackBtnResource(R.drawable.back_black)
        // Hands payStatus back to the caller before closing, the same way onKeyDown does.
        getBinding()?.actionBar?.backBtn?.setOnClickListener {
            val intent = Intent()
            intent.putExtra("money", payStatus)
            setResult(resultRechargeCode, intent)
            finish()
        }
    }

    /**
     * 验证充值额度,不能小于1
     */
    private fun checkRechargeAmount(rechargeAmount: String?): Boolean {
        // Makes the pay button clickable again before validating, so a rejected amount never
        // leaves it disabled.
        getBinding()?.payButton?.isClickable = true
        // Zero and empty input get the "incorrect amount" toast. Other values then go through the
        // range check, so "0.5" fails as out of range, while "1" and "10000" pass.
        if (TextUtils.isEmpty(rechargeAmount) || rechargeAmount!!.toFloat() == 0.0f) {
            ToastUtils.showToast(this, "充值金额不正确")
            return false
        }
        val amount = rechargeAmount.toFloat()
        if (amount > 10000 || amount < 1) {
            ToastUtils.showToast(this, "请输入1~10000以内的金额")
            return false
        }
        return true
    }

    /**
     * Returns false and starts a new window only when more than 2000 ms have passed since the last
     * accepted click. Within the window it returns true and leaves the time unchanged. The first
     * call passes because lastClickTime starts at 0.
     */
    private fun isFastClick(): Boolean {
        val s = System.currentTimeMillis() - lastClickTime
        if (s > 2000) {
            lastClickTime = System.currentTimeMillis()
            return false
        }
        return true
    }

    /**
     * 元为单位 转为分为单位: 10元 -> 1000分
     */
    private fun getPricePoint(yuan: String): String {
        val rmb = BigDecimal(yuan)
        val d = 100
        val bigDecimal = BigDecimal(d)
        // The integer conversion drops any fraction left after scaling. "12.34" gives 1234, and
        // "10" gives 1000.
        val str = rmb.multiply(bigDecimal).toInt().toString()
        return str
    }

    private fun marketPoint(yuan: String): String? {
        val rmb = BigDecimal(yuan)
        val d = 100
        val bigDecimal = BigDecimal(d)
        // Keeps the BigDecimal scale of the input, so "12.34" gives "1234.00" while "10" gives
        // "1000". The result can differ in format from getPricePoint for the same amount.
        val str = rmb.multiply(bigDecimal).toString()
        return str
    }

    /**
     * 创建查询参数
     */
    private fun createQueryParams(): HashMap<String, String> {
        // Returns the same signed parameters that createParams builds.
        val params = createParams()
        val bundle = Bundle()
        val userId = SystemUserCache.getCurrentInstance()?.userId
        bundle.putString("userId", userId.toString())
        val productName = "$amount" + "个八门币"
        bundle.putString("productName", productName)
        return params
    }

    /**
     * 创建支付签名参数
     */
    private fun createParams(): HashMap<String, String> {
        // When amount or userName is null, toString() stores the literal text "null" in the map.
        val params = HashMap<String, String>()
        val rechargeAmount =
                if (amount != null) marketPoint(amount!!) else null
        params["totalAmount"] = rechargeAmount.toString()
        val productName = "$amount" + "个八门币"
        params["productName"] = productName
        params["roleName"] = userName.toString()
        val userId = SystemUserCache.getCurrentInstance()?.userId
        params["userId"] = userId.toString()

        val appId: String = (if (isScanPay) AppConstants.QR_PAY_APP_ID else AppEnv.get("TAURUS_APP_ID"))!!
        params["appId"] = appId
        params["packageName"] = AppUtils.getPackageName(this)
        params["platformId"] = 1.toString()
        params["platformSource"] = "2"
        params["nickName"] = userName.toString()
        params["statisticsNo"] = ChannelUtils.getChannelCodeFinal(this)
        params["payProcess"] = AppConstants.PAY_PROCESS.toString()
        // The signature covers every entry put before it, so any field added after this line would
        // not be signed.
        params["sign"] = SignUtils.getSign(params)
        return params
    }

    private fun payChannel(payChannelBean: PayChannelBean?) {

        val bundle = Bundle()
        val userId = SystemUserCache.getCurrentInstance()?.userId
        bundle.putString("userId", userId.toString())
        val productName = "$amount" + "个八门币"
        bundle.putString("productName", productName)
        // Only scan mode adds the QR marker to the bundle.
        if (isScanPay) {
            bundle.putString("qr_code_pay", "QrCodePay")
        }
        toPay(bundle, payChannelBean)
    }


    private fun toPay(bundle: Bundle, payChannelBean: PayChannelBean?) {
        // The bundle carries the amount in fen as an integer string, e.g. "30" becomes "3000".
        // startPay copies it from here.
        var totalAmount = if (amount != null)  getPricePoint(amount!!) else null
        bundle.putString("totalAmount", totalAmount)

        startPay(bundle,payChannelBean,this)
    }


    private fun queryOrderStatus() {
        val params = createQueryParams()
        if (params != null) {
            // Waits 3 seconds and then asks the view model for the order in the companion
            // JokeOrderNo on the main thread. The subscription isn't kept, so every call schedules
            // one more query.
            Flowable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe { p0: Long? -> viewModel.queryOrder(JokeOrderNo) }
        }
    }

    override fun loadData() {
        loadPayChannels(false)
        // Without a preset growth value the input starts at "30" and the default radio is checked.
        // Otherwise the preset is shown and no radio is checked.
        if (TextUtils.isEmpty(growthValue)) {
            getBinding()?.appInput?.setText("30")
            getBinding()?.defaultRadioButton?.id?.let { getBinding()?.payNumGroup?.check(it) }
        } else getBinding()?.appInput?.setText(growthValue)

        val editable = getBinding()?.appInput?.text
        val charSequence: CharSequence? = editable
        // Moves the cursor to the end of the prefilled text.
        charSequence?.length?.let { getBinding()?.appInput?.setSelection(it) }

        //默认按钮选中
        checkedRadio = findViewById<RadioButton>(R.id.rb_defaut)
        // Picking a preset copies its text into the input and sends a tracking event with that
        // value.
        getBinding()?.payNumGroup?.setOnCheckedChangeListener(XRadioGroup.OnCheckedChangeListener { group, checkedId ->
            checkedRadio = findViewById<RadioButton>(checkedId)
            getBinding()?.appInput?.setText(checkedRadio?.text.toString())
            getBinding()?.appInput?.length()?.let { getBinding()?.appInput?.setSelection(it) }
            EventTracker.sendEventWithValue(this@BmRechargeActivity, "我的_充值八门币", checkedRadio?.text.toString())
        })

        // The watcher keeps the preset group and the free input consistent, and it limits what can
        // be typed.
        getBinding()?.appInput?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                //当前editExt内容改变，打散点击事件
                if (checkedRadio != null && s.toString() != checkedRadio?.text.toString()) {
                    // The listener is removed before check(-1) so that clearing the selection
                    // doesn't copy a missing button's text back into the input. The listener put
                    // back afterwards no longer sends the tracking event.
                    getBinding()?.payNumGroup?.setOnCheckedChangeListener(null)
                    getBinding()?.payNumGroup?.check(-1)
                    getBinding()?.payNumGroup?.setOnCheckedChangeListener(
                            XRadioGroup.OnCheckedChangeListener { group, checkedId ->
                                checkedRadio = findViewById<RadioButton>(checkedId)
                                getBinding()?.appInput?.setText(checkedRadio?.text.toString())
                                getBinding()?.appInput?.length()
                                        ?.let { getBinding()?.appInput?.setSelection(it) }
                            })
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {//当文本改变时调用

                // Cuts input to two decimals. For "12.345" the dot is at 2 and 6-1-2=3>2, so it
                // becomes "12.34". setText runs the watcher again, which stops once the text
                // complies.
                if (s.toString().contains(".")) {
                    if (s.length - 1 - s.toString().indexOf(".") > 2) {
                        val charSequence = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                        getBinding()?.appInput?.setText(charSequence)
                        getBinding()?.appInput?.setSelection(charSequence.length)
                    }
                }
                //第一位就是点，补上0
                if (s.toString().trim { it <= ' ' } == ".") {
                    getBinding()?.appInput?.setText("0${s}")
                    getBinding()?.appInput?.setSelection(2)
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim { it <= ' ' }.length > 1) {
                    if (s.toString().substring(1, 2) != ".") {
                        getBinding()?.appInput?.setText(s.subSequence(0, 1))
                        getBinding()?.appInput?.setSelection(1)
                        return
                    }
                }
            }
        })
        onClick()
    }

    private fun onClick() {
        // Toggling scan mode reloads the channel list with the QR app id and pay mode.
        getBinding()?.scanCodeCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            isScanPay = isChecked
            loadPayChannels(isScanPay)
        }
        getBinding()?.payButton?.let {
            // The throttle drops repeat taps within 2000 ms. The network check comes before
            // reading or validating the amount.
            it.throttleClick(2000L) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast(this, R.string.network_err)
                } else {
                    amount = getBinding()?.appInput?.text.toString()
                    if (TextUtils.isEmpty(amount)) {
                        ToastUtils.showToast(this, "充值金额不能为空")
                    } else if (checkRechargeAmount(amount)) {//校验金额
                        // Stays disabled until the pay switch observer makes it clickable again.
                        getBinding()?.payButton?.isClickable = false
                        val params = HashMap<String, String>()
                        val millis = System.currentTimeMillis()
                        // The timestamp is in seconds and is signed together with the app id.
                        params["time"] = (millis / 1000).toString()
                        val appId: String = (if (isScanPay) AppConstants.QR_PAY_APP_ID else AppEnv.get("TAURUS_APP_ID"))!!
                        params["id"] = appId
                        val sign = SignUtils.getSign(params)
                        params["sign"] = sign
                        viewModel.getPayChannelSwitch(params)
                    }
                }


            }
        }
        // Opens customer service, with its own throttle.
        getBinding()?.contactServiceText?.let { it.throttleClick { QqHelper.openCustomerService(this@BmRechargeActivity) } }
    }


    /**
     * 支付入口
     */
    fun startPay(bundle: Bundle, payChannelBean: PayChannelBean?,jokePayView: JokePayView?){
        // Values may be null here, e.g. an app id from AppEnv or a missing totalAmount. The map is
        // cast to non-null String values when it is passed on.
        val params = HashMap<String, String?>()

        var id = SystemUserCache.getCurrentInstance()?.userId.toString()
        params["userId"] = id

        var total = bundle.getString("totalAmount")
        params["totalAmount"] = total

        val appId = if (isScanPay) AppConstants.QR_PAY_APP_ID else AppEnv.get("TAURUS_APP_ID")
        params["appId"] = appId
        var str = ChannelUtils.getChannelCodeFinal(this)
        params["statisticsNo"] = str

        var platformId = 1.toString()
        var platformSource = "2"
        var type = "1"
        var productName = "$amount" + "个八门币"
        var roleName =  userName
        var packageName = AppUtils.getPackageName(this)
        var nickName =  userName
        // Joined as "PELLANIX_" + version name + "_" + version code.
        var versionName ="PELLANIX_" + ChannelUtils.getVersionName(this) + "_" + ChannelUtils.getVersionCode(this)

        //支付的时候添加参数
        params["platformId"] = platformId
        params["platformSource"] = platformSource
        params["type"] = type
        params["productName"] = productName
        params["roleName"] = roleName
        params["packageName"] =packageName
        params["nickName"] = nickName
        params["versionName"] = versionName
        // Signs every field added above, the same way createParams does.
        params["sign"] = SignUtils.getSign(params)

        // Passes this activity as the JokePayView, so the result comes back through showOrderInfo
        // and showError.
        @Suppress("UNCHECKED_CAST")
        viewModel.bmPayV2(bundle,params as HashMap<String, String>,payChannelBean,jokePayView,this)
    }



    /**
     * 查询支付通道
     */
    private fun loadPayChannels(isScanPay: Boolean) {
        val params = HashMap<String, String>()
        val appId: String = (if (isScanPay) AppConstants.QR_PAY_APP_ID else AppEnv.get("TAURUS_APP_ID"))!!
        params["appId"] = appId
        val sign = SignUtils.getSign(params)
        params["sign"] = sign

        // The pay mode is put after the signature, so it is not part of the signed content.
        val bm: String = (if (isScanPay) AppConstants.PAY_MODE_QR else AppConstants.PAY_MODE_NORMAL)!!

        params["payMode"] = bm
        viewModel.getChannel(params)
    }

    private fun showQueryDialog() {
        // Reuses one non-cancellable progress dialog. The error handling drops it once it has
        // shown its toast.
        if (mProgressDialog != null) {
            if (!mProgressDialog!!.isShowing) mProgressDialog?.show()
        } else {
            mProgressDialog = LightProgressDialog.create(this, getString(R.string.querying_transaction_status_please_wait))
            mProgressDialog?.setCanceledOnTouchOutside(false)
            mProgressDialog?.setCancelable(false)
            mProgressDialog?.show()
        }
    }

    override fun observe() {
        // Each channel response builds a new adapter and sets this activity as its click listener.
        // A null response keeps the old list.
        viewModel.getChannelLiveData().observe(this) {
            if (it != null) {
                payChannels = it.content
                paymentAdapter = PaymentPageAdapter(payChannels?.toMutableList())
                getBinding()?.payRecyclerView?.adapter = paymentAdapter
                paymentAdapter?.setOnItemClickListener(this)
            }
        }
        viewModel.getPayAisleLiveData().observe(this) {
            // Re-enables the button that the pay click disabled, whatever the response holds.
            getBinding()?.payButton?.isClickable = true
            val channelSwitches = it?.content?.channelSwitches
            if (channelSwitches != null && channelSwitches.isNotEmpty()) {
                for (i in channelSwitches.indices) {
                    val channelSwitch = channelSwitches[i]
                    // Only the "bmb_recharge" switch matters. When it is on, a new instance of
                    // this activity starts with the amount, the source and the caller's extra, and
                    // this screen stays open.
                    if (channelSwitch.switchFlag == 1 && channelSwitch.code.equals("bmb_recharge")) {
                        val intent = Intent(this, BmRechargeActivity::class.java)
                        intent.putExtra("money", amount)
                        intent.putExtra(AppConstants.KEY_RECHARGE_SOURCE, source)
                        intent.putExtra(AppConstants.KEY_RECHARGE_EXTRA, this.intent.getStringExtra(AppConstants.KEY_RECHARGE_EXTRA))
                        startActivity(intent)
                    } else {
                        // When that switch is off, a "not open" toast is shown. Switches with
                        // other codes are ignored.
                        if (channelSwitch.switchFlag != 1) {
                            if (channelSwitch.code.equals("bmb_recharge")) {
                                ToastUtils.showToast(this, "抱歉，充值暂未开放，如有问题，请联系客服")
                            }
                        }
                    }
                }
            }
        }
        // On success both dialogs are dismissed and the screen always finishes.
        viewModel.getPaySuccessLiveData().observe(this) {
            waitDialog?.dismiss()
            mProgressDialog?.dismiss()
            // Source 1 shows a toast and posts RechargeSuccessBus. Any other source opens
            // transaction details with the amount.
            if (intent.getIntExtra(AppConstants.KEY_RECHARGE_SOURCE, 0) == 1) {
                ToastUtils.showToast(this, "充值成功")
                EventBus.getDefault().post(RechargeSuccessBus())
            } else {
                val intent = Intent(this, TransactionDetailsActivity::class.java)
                intent.putExtra("money", amount)
                startActivity(intent)
            }
            finish()
        }
        // Runs the same steps as showError, so errors from the view model and from the pay view
        // are handled alike.
        viewModel.getErrorLiveData().observe(this) {
            // While the wait dialog's count text parses above RETRY_THRESHOLD, the order is
            // queried again and no dialog is closed.
            if (waitDialog != null && TextFormatter.parseDoubleOrDefault(waitDialog?.countText?.text.toString(), AppConstants.DEFAULT_INT) > AppConstants.RETRY_THRESHOLD) {
                queryOrderStatus()
                return@observe
            }
            // Below the threshold the wait dialog gets a generic failure toast and is dropped. The
            // progress dialog instead shows the error text itself.
            if (waitDialog != null) {
                ToastUtils.showToast(this, "交易失败，如有疑问，请联系客服")
                waitDialog?.dismiss()
                waitDialog = null
            }
            if (mProgressDialog != null) {
                ToastUtils.showToast(this, it)
                mProgressDialog?.dismiss()
                mProgressDialog = null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored.
        if (requestCode == payRequestCode) {
            if (data != null) {
                payStatus = data.getStringExtra("money")
                // "requesting" counts as cancelled and "fail" as failed. Any other status shows no
                // toast but is still stored for the caller.
                if (TextUtils.equals("requesting", payStatus)) {
                    ToastUtils.showToast(this, "取消支付")
                } else if (TextUtils.equals("fail", payStatus)) {
                    ToastUtils.showToast(this, "支付失败")
                }
            } else {
                // No result data is treated as a cancellation.
                ToastUtils.showToast(this, "取消支付")
            }
        }
    }

    override fun onFilish(error: String?) {

    }

    /**
     * Clicking a channel starts the payment after the same checks as the pay button.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        amount = getBinding()?.appInput?.text.toString()
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showToast(this, "充值金额不能为空")
        } else if (checkRechargeAmount(amount)) {//校验金额
            // Skips positions outside the loaded channel list.
            val size = payChannels?.size ?: AppConstants.DEFAULT_INT
            if (size <= position) {
                return
            }
            // A second tap within 2000 ms of the last accepted tap is dropped.
            if (isFastClick()) {
                return
            }
            // Set before leaving for payment, so that coming back triggers the status prompt in
            // onResume.
            isPaying = true
            val payChannelBean = payChannels?.get(position)
            if (payChannelBean != null) payChannel(payChannelBean)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns the status before finishing, and super still receives the key afterwards.
            val intent = Intent()
            intent.putExtra("money", payStatus)
            setResult(resultRechargeCode, intent)
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The prompt needs a resume after the first one, a pending payment and a known order
        // number.
        dialogClickCount++
        if (dialogClickCount > 1 && isPaying && !TextUtils.isEmpty(JokeOrderNo)) {
            promptDialog = JokePromptDialog.with(this)
                    .setContent(getString(R.string.payment_status))
                    .setRightButtonText(getString(R.string.paid))
                    .setLeftButtonText(getString(R.string.i_no_pay))
                    .setOnclick(object : JokePromptDialog.OnClickListener {
                        // Both buttons query the order. This one uses the progress dialog, whose
                        // error path only shows the error and closes.
                        override fun onLiftClick(dialog: JokePromptDialog, view: View) {
                            showQueryDialog()
                            queryOrderStatus()
                            dialog.dismiss()
                        }

                        // This one uses the wait dialog, whose error path can keep querying while
                        // the count is above the threshold.
                        override fun onRightClick(dialog: JokePromptDialog, view: View) {
                            showWaitDialog()
                            queryOrderStatus()
                            dialog.dismiss()
                        }
                    })
            promptDialog?.show()
            // Cleared so that the prompt appears only once per payment attempt.
            isPaying = false
        }
    }

    /**
     * Keeps a single non-cancellable wait dialog instance and shows it again when it is hidden.
     */
    private fun showWaitDialog() {
        if (waitDialog != null) {
            if (!waitDialog!!.isShowing) waitDialog?.show()
        } else {
            waitDialog = WaitDialog(this)
            waitDialog!!.setCanceledOnTouchOutside(false)
            waitDialog?.setCancelable(false)
            waitDialog?.show()
        }
    }

    override fun showPayChannel(payChannelBean: JokePayChannelBean?) {

    }

    override fun showPayResult(payResultBean: JokePayResultBean?) {

    }

    /**
     * The view model calls this for payment errors. It shows nothing when neither dialog exists.
     */
    override fun showError(error: String?) {
        if (waitDialog != null && TextFormatter.parseDoubleOrDefault(waitDialog?.countText?.text.toString(), AppConstants.DEFAULT_INT) > AppConstants.RETRY_THRESHOLD) {
            queryOrderStatus()
            return
        }
        if (waitDialog != null) {
            ToastUtils.showToast(this, "交易失败，如有疑问，请联系客服")
            waitDialog?.dismiss()
            waitDialog = null
        }
        if (mProgressDialog != null) {
            ToastUtils.showToast(this, error)
            mProgressDialog?.dismiss()
            mProgressDialog = null
        }

    }

    override fun showOrderInfo(payChannel: String?, orderInfoBean: JokeOrderInfoBean?) {
        // Picks a pay method from the channel code in the order response.
        when (payChannel) {
            "wapappwmwechatpay" -> {
                // Both web channels need a pay URL and open it through JokeWapPay. An empty URL
                // goes to showError, which is silent when no dialog is open.
                if (TextUtils.isEmpty(orderInfoBean?.content?.payUrl)) {
                    showError("支付异常")
                    return
                }
                mJokePay = JokeWapPay("joke_H5", orderInfoBean?.content?.payUrl)
                mJokePay?.pay(this, null)
            }
            "wapappwmalipay" -> {
                if (TextUtils.isEmpty(orderInfoBean?.content?.payUrl)) {
                    showError("支付异常")
                    return
                }
                mJokePay = JokeWapPay("joke_H5", orderInfoBean?.content?.payUrl)
                mJokePay?.pay(this, null)
            }
            "appalipay" -> {
                // Clearing the flag skips the onResume prompt. The AliPay callback does the status
                // check instead.
                isPaying = false
                // The callback checks JokePlugin.JokeOrderNo, while queryOrderStatus queries the
                // companion JokeOrderNo of this class.
                mJokePay = JokeAliPay {
                    // 有订单号时查询后台订单状态
                    if (!TextUtils.isEmpty(JokePlugin.JokeOrderNo)) {
                        showQueryDialog()
                        queryOrderStatus()
                    }
                }
                mJokePay?.pay(this, orderInfoBean)
            }
            else -> {
                // Codes that match no branch are reported as "no such channel".
                showError("无此支付通道")
            }
        }
    }

    /**
     * Order number shared by all instances of this activity. This class only reads it, in onResume
     * and queryOrderStatus.
     */
    companion object {
        // 充值产生的支付订单
        var JokeOrderNo: String? = null
    }
}
