/*
 * Drives a gift payment by fetching pay channels, placing an SDK pay order and checking an order's
 * pay result. Each call launches a coroutine in viewModelScope that collects a flow from AppRepo.
 * Channel and result outcomes go out through LiveData. The order step instead shows a toast on
 * failure, stores the returned order numbers on SecurePaymentActivity, and passes a merged
 * parameter map to JokePayImpl.
 */
package com.torvenix.pellanix.appcenter.vm

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.common.AppUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.repo2.AppRepo
import app.util3.SystemUserCache

import com.torvenix.pellanix.appcenter.ui.activity.SecurePaymentActivity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.ui.present.JokePayImpl

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import java.util.HashMap

class GiftOrderVM : BaseViewModel() {
    /**
     * Receives null when the channel request throws, so observers must accept a null value.
     */
    val channelLiveData = MutableLiveData<JokePayChannelBean>()
    val paySuccessLiveData = MutableLiveData<Unit>()
    val errorMessageLiveData = MutableLiveData<String>()
    val appRepo by lazy { AppRepo() }

    fun getChannel(map: Map<String,String>) {
        viewModelScope.launch {
            appRepo.getPayChannel(map)
                .catch {
                    it.printStackTrace()
                    channelLiveData.postValue(null)
                }.collect {channelLiveData.postValue(it) }
        }
    }

    /**
     * 查询订单
     * @param connectKey String?
     */
    fun queryOrder(connectKey: String?) {
        // A null key does nothing: no request is sent and no LiveData is updated.
        if (connectKey != null) {
            viewModelScope.launch {
                appRepo.getPayResult(connectKey)
                    .catch {
                        it.printStackTrace()
                        errorMessageLiveData.postValue("服务器异常")
                    }.collect {
                    // A null result posts nothing, so observers get neither success nor an error
                    // message.
                    if (it != null) {
                        // Success only when payStatus equals AppConstants.currentMode; any other
                        // status posts the failure message.
                        if (it.payStatus == AppConstants.currentMode) {
                            paySuccessLiveData.postValue(Unit)
                        }else{
                            errorMessageLiveData.postValue("支付失败")
                        }
                    }
                }
            }
        }
    }

    fun getGiftOrderNo(
        bundle: Bundle,
        map: Map<String,Any>,
        channelBean: JokePayChannelBean.PayChannelBean,
        context: Context
    ) {
        // A failed request only shows a toast and posts no LiveData, so observers of this view
        // model get no signal.
        viewModelScope.launch {
            appRepo.getSdkPayOrder(map)
                .catch {
                    it.printStackTrace()
                    ToastUtils.show(context, "下单失败，请稍后重试")
                }.collect {bean ->
                    val content = bean?.content
                    // A null bean or null content leaves the flow finished without launching
                    // payment.
                    if (content != null) {
                        val bmbOrderNo = content.bmbOrderNo
                        val orderNoInfo = content.orderNo
                        val notifyUrl = content.notifyUrl
                        val attach = content.attach
                        val appId = content.appId
                        val signature = content.signature
                        val payAmount = content.amount
                        SecurePaymentActivity.setBmbOrderNo(bmbOrderNo)
                        SecurePaymentActivity.setOrderNo(orderNoInfo)
                        bundle.putString("appOrderNo", content.orderNo)
                        bundle.putString("notifyUrl", notifyUrl)
                        bundle.putString("attach", attach.toString())
                        val isNicknameEmpty = TextUtils.isEmpty(SystemUserCache.loadCache()?.nickname)
                        val userCache = SystemUserCache.loadCache()
                        // Falls back to username when the cached nickname is null or empty; both
                        // are null if there is no cached user.
                        val roleName =
                            if (isNicknameEmpty) userCache?.username else userCache?.nickname
                        bundle.putString("roleName", roleName)
                        bundle.putString("appId", appId)
                        bundle.putString("signature", signature)
                        bundle.putString("totalAmount", payAmount.toString())
                        val params: HashMap<String?,String?> = HashMap()
                        // Copies every bundle key, including any the caller put in before this
                        // call, into the string map; getString yields null for entries that are
                        // not strings.
                        val iterator: Iterator<*> = bundle.keySet().iterator()
                        while (iterator.hasNext()) {
                            val key = iterator.next() as String?
                            params[key!!] = bundle.getString(key)
                        }
                        // Set after the copy loop, so it replaces any packageName key that came
                        // from the bundle.
                        params["packageName"] = AppUtils.getPackageName(context)

                        // Hands the selected channel and merged params to the pay plugin, with
                        // null as the third argument.
                        JokePayImpl.selH5OrAppByCF(channelBean, params, null, context)
                    }
                }
        }
    }
}
