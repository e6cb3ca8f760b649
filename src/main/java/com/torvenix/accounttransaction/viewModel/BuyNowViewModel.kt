/*
 * Backs a buy-now page: it reads page text settings from shared preferences when constructed, runs
 * status, detail, order, balance, channel and payment requests on viewModelScope through two
 * repositories, and publishes each result to LiveData fields that the view observes. The price
 * fields (totalPrice, bmbBalance, payablePrice, deductAmount, coinLabel) are shared by two paths.
 * getBmBiAccount stores the balance and then calls totalPriceChanged, which fills the price texts.
 * updatePaymentIcon switches between that full-price path and applyBmbDeduction. goodsStatus goes
 * on to getShopDetails unless the goods status is "4" or "5". Failures go to handlerError, a toast
 * or payErrorLive, and most request ends clear loadingLive.
 */
package com.torvenix.accounttransaction.viewModel

import android.app.Application
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.ApplyBean
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import accounttransaction.http.AccountTransactionRepo
import accounttransaction.http.BuyNowRepo
import app.common.MoneyFormat
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.SignUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.env.AppEnv
import app.util3.NetworkUtils
import app.util3.TextFormatter
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.ApiException
import app.common2.GsonUtils
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

class BuyNowViewModel : BaseViewModel() {
    // 为 true 时使用单独的 appId 与 payMode 获取支付渠道
    var isSandbox = false
    /**
     * Set from the balance query through MoneyFormat and then TextFormatter.parseDouble with a 0.0
     * fallback, so an amount that does not parse counts as no balance.
     */
    var bmbBalance // 用户账号八门币
            = 0.0
    var totalPrice: String? = null // 商品总价
    var deductAmount: String? = null // 抵扣的八门币金额
    var goodsId: String? = null // 商品id

    /**
     * 实付金额
     */
    var payablePrice = 0.0

    var coinLabel // 弹起支付页面按钮上的扣除八门币金额
            : String? = null
    /**
     * Set by updatePaymentIcon just before it picks which price calculation runs.
     */
    @JvmField var useSyviMexBi = false // 是否选中使用八门币，默认不选择使用八门币进行支付

    //region 请求网络的仓库
    private val payRepository: BuyNowRepo = BuyNowRepo.getInstance()
    private val accountRepository = AccountTransactionRepo.getInstance()
    //endregion
    /**
     * 当前context
     */
    private val application: Application = BaseApplication.appInstance

    /**
     * 微信标题
     */
    var wechatContent: String = ""

    /**
     * 支付宝标题
     */
    var alipayContent: String = ""

    /**
     * Filled only from the "multiple" key in configData; it stays empty in activity mode or when
     * no settings are stored.
     */
    var multiple: String = ""
    /**
     * Only its size is read here; getChannel posts its results to payChannelsLive instead.
     */
    private val payChannels: MutableList<JokePayChannelBean.PayChannelBean> = ArrayList()

    /**
     * 购买页面内容 控制隐藏显示 activityMode=true 运营活动模式,false 平常模式
     */
    @JvmField val buyPageVisible = MutableLiveData<Boolean>()
    /**
     * True only when the anniversary settings hold a non-empty activity_wechat_content value.
     */
    var activityMode = false // 是否是运营活动模式
    /**
     * 购买页面内容
     */
    @JvmField val buyPageContent = MutableLiveData<CharSequence>()

    /**
     * 购买页面 价格信息
     */
    @JvmField val priceText = MutableLiveData<CharSequence>() // 商品原价
    @JvmField val discountText = MutableLiveData<CharSequence>() // 折扣后金额
    @JvmField val balanceText = MutableLiveData<CharSequence>() // 剩余八门币
    @JvmField val bmbText = MutableLiveData<CharSequence>() // 抵扣八门币
    @JvmField val payAllPriceText = MutableLiveData<CharSequence>() // 支付实际费用（购买按钮）

    /**
     * 抵扣八门币区分用
     */
    @JvmField val bmbSufficient = MutableLiveData<Boolean>()
    /**
     * Always set as the opposite of bmbSufficient; true means the balance covers the whole price
     * and no channel payment is needed.
     */
    @JvmField val bmbInsufficient = MutableLiveData<Boolean>()

    /**
     * 支付通道列表liveData
     */
    val payChannelsLive = MutableLiveData<List<JokePayChannelBean.PayChannelBean>>()
    /**
     * Only ever set to false here; order, status, detail and bmb payment requests clear it when
     * they finish or fail.
     */
    val loadingLive = MutableLiveData<Boolean>()

    /**
     * 商品详情
     */
    val goodsDetailsLive = MutableLiveData<GoodsDetailsBean>()

    /**
     * 支付下单返回数据
     */
    val applyLive = MutableLiveData<ApplyBean>()

    /**
     * 支付结果返回
     */
    val payResultLive = MutableLiveData<PayResultBean>()

    /**
     * 支付结果失败
     */
    val payErrorLive = MutableLiveData<String>()

    /**
     * Picks where the page text comes from. If "bm_anniversary_config" parses to a map with a
     * non-empty activity_wechat_content, activity mode is used. Any other case (empty string,
     * parse failure, missing or empty key) falls back to configData.
     */
    init {
        val configStr = SharedPrefsHelper.getStringOrEmpty("bm_anniversary_config")
        if (configStr.isNotEmpty()) {
            var config: Map<String, String>? = null
            try {
                config = GsonUtils.gson.fromJson(configStr, object : TypeToken<Map<String, String>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (config != null) {
                var alipayTitle: Map<String, String>? = null
                try {
                    alipayTitle = GsonUtils.gson.fromJson(configStr, object : TypeToken<Map<String, String>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A null map or an empty value here sends control to configData.
                if (!TextUtils.isEmpty(alipayTitle?.get("activity_wechat_content"))) {
                    //活动
                    var wechatTitle: Map<String, String>? = null
                    try {
                        wechatTitle = GsonUtils.gson.fromJson(configStr, object : TypeToken<Map<String, String>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (wechatTitle != null) {
                        // Activity mode hides the buy page block and leaves buyPageContent unset.
                        buyPageVisible.value = false
                        activityMode = true
                        wechatContent = wechatTitle["activity_wechat_content"] ?: ""
                        alipayContent = wechatTitle["activity_alipay_content"] ?: ""
                    }
                } else {
                    configData()
                }
            } else {
                configData()
            }
        } else {
            configData()
        }
    }

    /**
     * 从共享参数中取数据赋值
     */
    private fun configData() {
        // When this setting is empty nothing is assigned: the titles keep their empty defaults and
        // buyPageVisible gets no value.
        val contentBuyNow = SharedPrefsHelper.getStringOrEmpty("account_transaction_return_bmd")
        if (!TextUtils.isEmpty(contentBuyNow)) {
            // This parse has no catch, unlike the ones in init, so malformed JSON throws out of
            // the constructor.
            val map = Gson().fromJson<Map<String, String>>(contentBuyNow, object : TypeToken<Map<String, String>>() {}.type)
            // The block is shown only when buy_page_content is non-empty, and its text goes
            // through TextFormatter.format first.
            if (!TextUtils.isEmpty(map["buy_page_content"])) {
                buyPageContent.value = TextFormatter.format(map["buy_page_content"])
                buyPageVisible.value = true
            } else {
                buyPageVisible.value = false
            }
            wechatContent = map["wechat_content"] ?: ""
            alipayContent = map["alipay_content"] ?: ""
            multiple = map["multiple"] ?: ""
            activityMode = false
        }
    }

    /**
     * 商品购买/换绑 下单
     */
    fun goodsBuy(map: Map<String, Any>) {
        // Collection runs on viewModelScope's main dispatcher, so loadingLive can be set directly
        // while the order result is posted.
        viewModelScope.launch {
            accountRepository.goodsBuy(map)
                    .catch {
                        // Errors are toasted in priority order: no network first, then the
                        // ApiException message, then a generic failure text.
                        if (!NetworkUtils.isNetworkAvailable()) {
                            ToastUtils.show("请检查网络设置")
                        } else if (it is ApiException) {
                            ToastUtils.show(it.errorMsg)
                        } else {
                            ToastUtils.show("支付失败，请稍后重试")
                        }
                        loadingLive.value = false
                    }
                    .collect {
                        loadingLive.value = false
                        applyLive.postValue(it)
                    }
        }
    }

    /**
     * 直接购买商品状态检查
     * 再次检查商品状态
     */
    fun goodsStatus() {
        viewModelScope.launch {
            val params = PublicParamsUtils.getPublicParams(application)
            // A null goodsId is sent as an empty id.
            params["id"] = goodsId ?: ""
            accountRepository.goodsStatus(params)
                    .catch {
                        loadingLive.value = false
                        handlerError(it)
                    }
                    .collect {
                        // Status "4" or "5" ends with a toast. Any other status, or a null result,
                        // moves on to the details request and leaves loading shown until that
                        // request finishes.
                        if (it != null && (TextUtils.equals("4", it.status) || TextUtils.equals("5", it.status))) {
                            ToastUtils.show("该小号已出售或已关闭")
                            loadingLive.value = false
                        } else {
                            return@collect getShopDetails()
                        }
                    }
        }

    }

    /**
     * 刷新支付方式的UI
     */
    fun updatePaymentIcon(view: View, isUseSyviMexBi: Boolean) {
        // Views that are not ImageView are ignored, and useSyviMexBi is left unchanged for them.
        if (view is ImageView) {
            useSyviMexBi = isUseSyviMexBi
            if (!useSyviMexBi) { //不用八门币
                totalPriceChanged()
                view.setImageResource(R.drawable.ic_pay_unselect)
            } else { //使用八门币
                applyBmbDeduction()
                view.setImageResource(R.drawable.ic_pay_select)
            }
        }
    }

    /**
     * 下单
     */
    fun payOrder(map: Map<String, Any>): LiveData<SdkPayOrderBean.ContentBean?> {
        // Each call returns a new LiveData. On failure it never gets a value, and the error
        // reaches only handlerError.
        val data = MutableLiveData<SdkPayOrderBean.ContentBean?>()
        viewModelScope.launch {
            payRepository.payOrder(map)
                    .catch { it.printStackTrace();handlerError(it) }
                    .collect { data.value = it }
        }
        return data
    }

    /**
     * 查询订单
     * @param payOrderNo
     */
    fun queryOrder(payOrderNo: String?) {
        viewModelScope.launch {
            // A null order number returns quietly without posting to payErrorLive.
            if (payOrderNo == null) {
                return@launch
            }
            payRepository.queryOrder(payOrderNo)
                    .catch {
                        // Server errors pass their own message to the view; any other failure
                        // posts a fixed text.
                        if (it is ApiException) {
                            payErrorLive.postValue(it.errorMsg)
                        } else {
                            payErrorLive.postValue("支付失败")
                        }
                    }
                    .collect { payResultLive.postValue(it) }
        }
    }

    /**
     * 八门币+支付金额的刷新
     */
    private fun totalPriceChanged() {
        // Resets to the no-deduction state: the whole price is payable, deductAmount is "0" and
        // bmbText shows the full balance. For example, totalPrice "12.5" gives payablePrice 12.5
        // and coinLabel "12.5个八门币". A null or unparsable total gives 0.0.
        bmbSufficient.value = true
        bmbInsufficient.value = false
        bmbText.value=bmbBalance.toString()
        deductAmount = "0"
        payablePrice = TextFormatter.parseDouble(totalPrice, 0.0)
        coinLabel = payablePrice.toString() + "个八门币"
        // The button text uses the raw totalPrice string rather than payablePrice.
        payAllPriceText.value= TextFormatter.format(application.getString(R.string.pay_allprice, totalPrice))
        if (payChannels.size == 0) {
            getChannel()
        }
    }

    /**
     * 计算余额抵扣
     */
    fun applyBmbDeduction() {
        // Worked example: price 10.0 with balance 3.5 takes the first branch, so deductAmount is
        // "3.5", bmbText is "-3.5" and payablePrice is 6.5. Price 10.0 with balance 12.0 takes the
        // second branch, so the whole price is deducted and the button shows 0.
        val price = TextFormatter.parseDouble(totalPrice, 0.0)
        if (price - bmbBalance > 0) {//余额不够
            // With a zero balance deductAmount is not touched and keeps its earlier value, such as
            // the "0" set by totalPriceChanged.
            if (bmbBalance == 0.0) {
                bmbText.value="0"
            } else {
                deductAmount = bmbBalance.toString()
                bmbText.value="-${bmbBalance}"
            }
            // BigDecimal built from doubles carries binary error, which setScale rounds away to
            // two decimal places, e.g. 10.0 minus 3.33 gives 6.67.
            payablePrice = BigDecimal(price)
                    .subtract(BigDecimal(bmbBalance))
                    .setScale(2, RoundingMode.HALF_UP)
                    .toDouble()
            coinLabel = payablePrice.toString() + "个八门币"
            payAllPriceText.value= TextFormatter.format(application.getString(R.string.pay_allprice, payablePrice.toString()))
            bmbSufficient.value = true
            bmbInsufficient.value = false
            if (payChannels.size == 0) {
                getChannel()
            }
        } else { //余额能够抵扣
            // A zero price also lands in this branch, because 0 minus any non-negative balance is
            // not positive; in that case deductAmount is left as it was.
            if (price == 0.0) {
                bmbText.value="0"
            } else {
                deductAmount = totalPrice
                bmbText.value="-$totalPrice"
            }
            // This branch does not update payablePrice or coinLabel, and it requests no pay
            // channels.
            payAllPriceText.value= TextFormatter.format(application.getString(R.string.pay_allprice, "0"))
            bmbSufficient.value = false
            bmbInsufficient.value = true
        }
    }

    /**
     * 使用八门币支付
     */
    fun bmbpayV2(map: HashMap<String, String>): LiveData<SdkPayOrderBean?> {
        // Same pattern as payOrder, but it also clears loadingLive on both success and failure.
        val data = MutableLiveData<SdkPayOrderBean?>()
        viewModelScope.launch {
            payRepository.bmbpayV2(map)
                    .catch {
                        loadingLive.value = false
                        handlerError(it)
                    }
                    .collect {
                        loadingLive.value = false
                        data.postValue(it)
                    }
        }
        return data
    }

    /**
     * 八门币余额查询
     */
    fun getBmBiAccount() {
        viewModelScope.launch {
            payRepository.getBmBiAccount()
                    .catch {
                        // Even when the balance query fails, the price texts are still refreshed
                        // using the current bmbBalance.
                        handlerError(it)
                        totalPriceChanged()
                    }
                    .collect {
                        if (it != null) {
                            // A null response keeps the previous balance.
                            bmbBalance =TextFormatter.parseDouble(MoneyFormat.formatAmount(it.bmbAmount), 0.0)
                        }
                        totalPriceChanged()
                    }
        }
    }

    /**
     * appId and payMode are chosen by isSandbox; if either is null the !! operator throws
     * NullPointerException. The sign is computed while params holds only appId, so payMode is
     * added after signing. A result with null content posts null.
     */
    fun getChannel() {
        //渠道列表
        val params = HashMap<String, String>()
        val appId = if (isSandbox) AppConstants.channelId else AppEnv.get("TAURUS_APP_ID")
        params["appId"] = appId!!
        val sign = SignUtils.getSign(params)
        params["sign"] = sign
        val payMode = if (isSandbox) AppConstants.defaultOne else AppConstants.zeroCode
        params["payMode"] = payMode!!
        viewModelScope.launch {
            payRepository.getChannel(params)
                    .catch { handlerError(it) }
                    .collect { payChannelsLive.postValue(it?.content?.toMutableList()) }
        }
    }

    /**
     * 查询商品详情
     */
    private fun getShopDetails() {
        // Requests the "sale" details for goodsId and posts goodsDetails, which is null when the
        // response is null.
        viewModelScope.launch {
            val params = PublicParamsUtils.getPublicParams(application)
            params["id"] = goodsId ?: ""
            accountRepository.getShopDetails("sale", params)
                    .catch {
                        loadingLive.value = false
                        handlerError(it)
                    }
                    .collect {
                        loadingLive.value = false
                        goodsDetailsLive.postValue(it?.goodsDetails)
                    }
        }
    }

}
