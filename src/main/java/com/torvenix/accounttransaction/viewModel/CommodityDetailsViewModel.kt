/*
 * Drives a commodity detail screen, whose layouts bind to its observable fields and whose host
 * observes its LiveData. Each network call runs in viewModelScope, passes a thrown error to
 * handlerError, and posts its result to a LiveData or a callback. State carries over between
 * calls. getShopDetails records goodsId, which clickRecommend and the buy flow reuse.
 * updateRecommendInfo records recommendStatus, which makes clickRecommend toggle. The buy path is
 * moduleUserAuthentication, then showAuthDialog. It reads the commodity from commodityLiveData, so
 * details must have loaded before a purchase can open BuyNowActivity.
 */
package com.torvenix.accounttransaction.viewModel

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.accounttransaction.bean.CommodityBean
import com.torvenix.accounttransaction.bean.GoodsRecommendBean
import com.torvenix.accounttransaction.ui.activity.BuyNowActivity
import com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import app.common.ActivityLauncher
import app.common.MoneyFormat
import app.common.PublicParamsUtils
import app.common.QqHelper
import app.common.SharedPrefsHelper
import app.common.EventTracker
import app.common.AppUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.util3.SystemUserCache
import app.util3.TextFormatter
import app.util.BundleUtils
import helper.AutoBoxIntPairHelper
import app.api.ApiService
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CommodityDetailsViewModel : AtBaseViewModel() {

    private val commodityLiveData = MutableLiveData<CommodityBean>()

    private val priceRemindLiveData = MutableLiveData<Boolean>()

    private val recommendLiveData = MutableLiveData<GoodsRecommendBean>()

    val headObservable = CommodityDetailsHeadObservable()

    /**
     * This is a var because setButtonEnabled can swap in an instance owned elsewhere.
     * getButtonEnabled and updateButtonEnabled use whichever instance is current, so a binding
     * made before the swap keeps the old object.
     */
    private var buttonEnabled = ObservableBoolean(true) //判断按钮是否禁用

    /**
     * Starts as null. updatePriceText compares it with == true, so null counts as not sold.
     */
    private val soldState =
        ObservableField<Boolean>()               //是否已售出
    private val priceText = ObservableField<String>()                      //价格文本
    /**
     * Can also be replaced through setDescText, with the same effect on earlier bindings as
     * buttonEnabled.
     */
    private var descText = ObservableField<String>()     //推荐人数文本
    private val recommendStateField = ObservableInt(0)                      //判断用户是否已经点击推荐
    /**
     * Plain copy of the last status passed to updateRecommendInfo. The value 1 makes
     * clickRecommend send the undo parameters instead of the recommend ones.
     */
    private var recommendStatus = 0
    /**
     * Set by getShopDetails from shopId, with 0 given as the parser default. clickRecommend and
     * showAuthDialog send this value, so before details load they send 0.
     */
    private var goodsId: Long = 0
    val hasClinchTime = ObservableBoolean(false)                           //是否已成交
    var showTitle = false

    /**
     * 买家角色状态（是否下架 或者已经被购买）
     * @see false 未下架    @see true 下架 (或者已经被购买)
     */
    private var closed: Boolean = false

    /**
     * 自己出售的账号
     */
    private var selfSale: Boolean = false

    /**
     * Only moduleUserAuthentication calls this service directly; every other request goes through
     * repository.
     */
    private val apiService = BmUserDomanRetrofit.instance.getApiService(ApiService::class.java)

    /**
     * 赋值 kotlin 属性 selfSale
     */
    fun setSelfSale(selfSale: Boolean) {
        this.selfSale = selfSale
    }

    /**
     * 设置标识
     */
    fun setClosed(closed: Boolean) {
        this.closed = closed
    }

    fun isClosed(): Boolean {
        return closed
    }

    fun setButtonEnabled(buttonEnabled: ObservableBoolean) {
        this.buttonEnabled = buttonEnabled
    }

    fun setDescText(descText: ObservableField<String>) {
        this.descText = descText
    }

    /**
     * price is in cents and is converted by MoneyFormat.centsToYuanFloor before the currency
     * suffix is appended. When soldState is true, the text is the closed string if closed is set
     * and the sold string otherwise. Both flags are read at call time, so set them first; later
     * changes do not refresh the text.
     */
    fun updatePriceText(price: Long) {
        val text = if (soldState.get() == true) {
            if (closed) context.getString(R.string.closed) else context.getString(
                R.string.has_sold
            )
        } else {
            context.getString(R.string.to_buy) + " (" + MoneyFormat.centsToYuanFloor(
                price
            ) + "八门币)"
        }
        priceText.set(text)
    }

    /**
     * 重新加载详情前清除上次的售出与下架状态
     */
    fun clearState() {
        // Also resets closed, so a reload does not keep showing the closed label from the previous
        // item.
        soldState.set(false)
        closed = false
    }

    fun updateButtonEnabled(isClinch: Boolean) {
        // Writes to the current buttonEnabled instance, which may be one installed by
        // setButtonEnabled.
        buttonEnabled.set(isClinch)
    }

    /**
     * The hint depends only on recommendCount. For example, 0 gives the not-recommended string,
     * and 3 formats recommend_num_hint with "3". The hint is parsed as HTML before it is set.
     */
    fun updateRecommendInfo(desc: String, recommendCount: Int, status: Int) {
        recommendStatus = status
        val text =
            if (recommendCount != 0) context.getString(
                R.string.recommend_num_hint,
                recommendCount.toString()
            ) else context.getString(R.string.goods_not_recommended)
        headObservable.hintText.set(TextFormatter.fromHtml(text))
        // 设置内容
        if (!TextUtils.isEmpty(desc)) {
            descText.set(desc)
        } else {
            descText.set("0人推荐")
        }
        Log.w("status", "status: $status")
        // Exposed to bindings; recommendStatus above holds the same value for clickRecommend.
        recommendStateField.set(status)
    }

    fun getPriceText(): ObservableField<String> {
        return priceText
    }

    fun getPriceRemindLiveData(): MutableLiveData<Boolean> {
        return priceRemindLiveData
    }

    fun getRecommendLiveData(): MutableLiveData<GoodsRecommendBean> {
        return recommendLiveData
    }

    /**
     * Reads a config value for a fixed activityCode, URL-decodes it as UTF-8 and caches it in
     * shared prefs. A null response or a decode failure writes null under the same key instead of
     * leaving an older value.
     */
    fun getReturningBeans() {
        val params = PublicParamsUtils.buildParams(context)
        params.put("activityCode", "account-transaction-return-bmd")
        viewModelScope.launch {
            repository.getReturningBeans(params)
                .catch {
                    handlerError(it)
                }.collect { data ->
                    if (null != data) {
                        try {
                            // A malformed percent escape makes decode throw, which lands in the
                            // catch below.
                            val returningBeans = URLDecoder.decode(data.value, "UTF-8")
                            SharedPrefsHelper.putCommonString(
                                "account_transaction_return_bmd",
                                returningBeans
                            )
                        } catch (e: Exception) {
                            SharedPrefsHelper.putCommonString(
                                "account_transaction_return_bmd",
                                null
                            )
                        }
                    } else {
                        SharedPrefsHelper.putCommonString(
                            "account_transaction_return_bmd",
                            null
                        )
                    }
                }
        }
    }

    fun getCommodityLiveData(): MutableLiveData<CommodityBean> {
        return commodityLiveData
    }

    /**
     * isClinch picks the "clinch" or "sale" variant of the request. A null shopId is sent as an
     * empty id. The result goes out with postValue, so if several posts land before the main
     * thread runs, only the latest is delivered.
     */
    fun getShopDetails(isClinch: Boolean, shopId: String?) {
        goodsId = TextFormatter.parseLongOrDefault(shopId, 0)
        val params = PublicParamsUtils.buildParams(context)
        params["id"] = shopId ?: ""
        val buyType = if (isClinch) "clinch" else "sale"
        viewModelScope.launch {
            repository.getShopDetails(buyType, params)
                .catch {
                    handlerError(it)
                }
                .collect {
                    commodityLiveData.postValue(it)
                }
        }
    }

    /**
     * 获取售卖状态
     */
    fun getSoldState(): ObservableField<Boolean> {
        return soldState
    }

    /**
     * 获取按钮状态
     */
    fun getButtonEnabled(): ObservableBoolean {
        return buttonEnabled
    }

    /**
     * 获取描述内容
     */
    fun getDescText(): ObservableField<String> {
        return descText
    }

    /**
     * 获取推荐状态
     */
    fun getRecommendState(): ObservableInt {
        return recommendStateField
    }

    /**
     * Queries only for a logged-in user. Otherwise it posts null at once, so observers can reset
     * the recommend UI without a request.
     */
    fun httpRecommendState(goodId: String) {
        val currentInstance = SystemUserCache.getCurrentInstance()

        // The request sends the key id here, while clickRecommend sends goodsId.
        if (currentInstance != null && currentInstance.loginStatus) {
            val params = PublicParamsUtils.buildParams(context)
            params["id"] = goodId
            viewModelScope.launch {
                repository.getRecommendState(params)
                    .catch {
                        handlerError(it)
                    }
                    .collect {
                        recommendLiveData.postValue(it)
                    }
            }
        } else {
            // Posting null means observers of recommendLiveData must accept a null bean.
            recommendLiveData.postValue(null)
        }
    }

    fun isSelfSale() : Boolean {
        return selfSale
    }

    /**
     * 取消设置提醒磁吸
     */
    fun cancelPriceRemind(goodId: Long) {
        // On success this posts false, and expectedPrice posts true, so one LiveData carries the
        // reminder's on and off state.
        val params = PublicParamsUtils.buildParamsAny(context)
        params["id"] = goodId
        viewModelScope.launch {
            repository.cancelPriceRemind(params)
                .catch {
                    handlerError(it)
                }
                .collect { priceRemindLiveData.postValue(false) }
        }
    }

    /**
     * 点赞（推荐账号）
     */
    fun clickRecommend() {
        // Returns without a request when logoutIfInvalid reports true.
        if (SystemUserCache.logoutIfInvalid()) {
            return
        }
        val params = PublicParamsUtils.buildParamsAny(context)
        params["goodsId"] = goodsId

        // 写入 star 与 recommendType 参数
        if (recommendStatus != 1) {
            AutoBoxIntPairHelper.putIntPairAutoBox(5, params, "star", 1, "recommendType")
        } else {
            AutoBoxIntPairHelper.putIntPairAutoBox(0, params, "star", 0, "recommendType")
        }

        viewModelScope.launch {
            repository.requestRating(params)
                .catch {
                    handlerError(it)
                }
                .collect { httpRecommendState(goodsId.toString()) }
        }
    }

    /**
     * 提交期望价格，设置提醒磁吸
     */
    fun expectedPrice(goodId: Long, expectedPrice: Long) {
        val params = PublicParamsUtils.buildParamsAny(context)
        params["goodsId"] = goodId
        params["expectedPrice"] = expectedPrice
        viewModelScope.launch {
            // Both values are sent as the given Longs, without any unit conversion here.
            repository.expectedPrice(params)
                .catch { handlerError(it) }
                .collect { priceRemindLiveData.postValue(true) }
        }
    }

    /**
     * 加入在线客服
     * @param v
     */
    fun onLoginClick(v: View) {
        // Only opens customer service through QqHelper with the view's context.
        QqHelper.openCustomerService(v.context)
    }

    /**
     * 立即购买
     * @param v
     */
    fun showAuthDialog(v: View,  commonRealNameStatus: Int?=0,commonAdultStatus: Int? = 1) {
        when {
            commonRealNameStatus == 1 -> {          //已实名
                if (commonAdultStatus == 1) {       //成年
                    // If details have not loaded or have no goodsDetails, this branch does nothing
                    // at all.
                    commodityLiveData.value?.goodsDetails?.let {
                        EventTracker.helper.onEventWithValue(v.context, "商品详情_立即购买",it.gameName ?: "")
                        val intent = Intent(v.context, BuyNowActivity::class.java)
                        intent.putExtra("id", goodsId.toString())
                        // Only the first screenshot's url is passed, and only when the list is
                        // non-empty.
                        if (it.goodsScreenshotsList?.isNotEmpty() == true) {
                            intent.putExtra(
                                "icon", it.goodsScreenshotsList?.get(0)?.url
                            )
                        }
                        intent.putExtra("goodsTitle", it.tradeTitle)
                        intent.putExtra("goodsName", it.gameName)
                        // The price goes out as a two-decimal string converted from cents, not as
                        // the raw Long.
                        intent.putExtra(
                            "goodsPrice", MoneyFormat.centsToYuanTwoDecimals(it.price)
                        )
                        v.context.startActivity(intent)
                    }
                } else {                            //未成年
                    DialogFactory.buildConfirmDialog(v.context,
                        v.context.getString(R.string.real_name_prompt),
                        v.context.getString(R.string.under_age_rule),
                        v.context.getString(R.string.confirm),
                        null
                    ).show()
                }
            }
            commonRealNameStatus == 2 -> {          //认证中
                DialogFactory.buildConfirmDialog(v.context,
                    v.context.getString(R.string.real_name_prompt),
                    v.context.getString(R.string.in_real_name_authentication),
                    v.context.getString(R.string.confirm),
                    null
                ).show()
            }
            else -> {       //未认证
                DialogFactory.buildDialogWithButtons(v.context,
                    v.context.getString(R.string.real_name_prompt),
                    v.context.getString(R.string.small_purchase_real_content),
                    v.context.getString(R.string.cancel),
                    v.context.getString(R.string.go_real_name_authentication),
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, view: Int) {
                            // Only a click reported with code 3 opens the real-name screen; other
                            // codes do nothing here.
                            if (view == 3) {
                                val bundle = BundleUtils.newBundle(
                                    "moduleCode",
                                    "common_real_name_type"
                                )
                                // Uses the cached authentication type, or
                                // AppConstants.pendingIndex when the cache holds none.
                                bundle.putInt(
                                    "authentication_type",
                                    SharedPrefsHelper.getCommonInt(
                                        "com.zhangkongapp.joke.pellanix.commonRealNameType"
                                    ) ?: AppConstants.pendingIndex
                                )
                                // The activity is named by a class-name string here, not by a
                                // class reference.
                                ActivityLauncher.startActivityWithBundle(
                                    bundle,
                                    "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                                    v.context
                                )
                            }
                        }
                    }).show()
            }
        }
    }

    /**
     * 商品是否下架
     * @param goodsId
     */
    fun goodsStatus(goodsId: String?, onSuccess: (TradingCommodityInfo) -> Unit, onError: () -> Unit) {
        // onError runs after a thrown error has been handled, and also for a null result.
        // onSuccess runs only with non-null info, so exactly one callback fires per emission.
        viewModelScope.launch {
            val params = PublicParamsUtils.buildParams(context)
            params["id"] = goodsId ?: ""
            repository.goodsStatus(params)
                .catch {
                    handlerError(it)
                    onError()
                }
                .collect {
                    if (it != null) {
                        onSuccess(it)
                    } else {
                        onError()
                    }
                }
        }
    }

    /**
     * 查询用户是否实名认证
     */
    fun moduleUserAuthentication(view : View) {
        // Stops without a request or dialog when logoutIfInvalid reports true.
        if (SystemUserCache.logoutIfInvalid()) {
            return
        }
        viewModelScope.launch {
            flow {
                val params = PublicParamsUtils.buildParams(context)
                params["token"]  = SystemUserCache.getCurrentInstance()?.token ?: ""
                params["packageName"] = AppUtils.getPackageName(context)
                params["moduleCode"] = "common_real_name_type"
                val data = apiService.moduleUserAuthentication(params)
                // A null response emits null, which leads to the cached-status branch below.
                emit(data?.data())
            }.catch {
                it.printStackTrace()
                // On failure, the dialog uses realName and adult statuses cached in shared prefs,
                // so the buy flow still continues.
                showAuthDialog(view,SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus"))
            }.collect{
                if (it != null) {
                    // The server's status values are used only when realNameSwitch is "on".
                    // Otherwise, and for a null result, the cached values are used.
                    if (TextUtils.equals("on",it.realNameSwitch)) {
                        showAuthDialog(view,it.status,it.adultStatus)
                    } else {
                        showAuthDialog(view,SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus"))
                    }
                } else {
                    showAuthDialog(view,SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus"))
                }
            }
        }
    }

    companion object {

        /**
         * 设置提交按钮状态
         */
        @JvmStatic
        @BindingAdapter("commodityDetailsSubmitStatus")
        fun setSubmitButtonStatus(view: Button, submitSure: Boolean) {
            if (submitSure) {
                view.setBackgroundResource(R.drawable.bm_shape_bg_color_f3f4f5_r22)
            } else {
                view.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
            }
        }
    }
}
