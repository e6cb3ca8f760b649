/*
 * Runs a third-party payment flow through repository Flows collected in viewModelScope, reporting
 * results to observers with postValue. A channel lookup posts the channel bean, or null on
 * failure. An order request fills the caller's Bundle with the returned order fields and passes
 * them, with the package name, to JokePayImpl.selH5OrAppByCF. An order query posts either a
 * success signal or an error message.
 */
package com.torvenix.pellanix.basecommons.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.repo.AtCommonRepo
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.ui.ThirdPartyPaymentActivity
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.ui.present.JokePayImpl
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ThirdPartyPaymentVM : BaseViewModel() {

    /**
     * A null value marks a failed lookup, because the catch branch posts null.
     */
    private val channelLiveData = MutableLiveData<JokePayChannelBean?>()
    private val paySuccessLiveData = MutableLiveData<Unit>()
    private val errorMessageLiveData = MutableLiveData<String>()

    private val repository = AtCommonRepo.getInstance()


    /**
     * These getters return the mutable LiveData objects themselves, so callers can observe them
     * and can also post to them.
     */
    fun getChannel() = channelLiveData
    fun getErrorMessage() = errorMessageLiveData
    fun getPaySuccess() = paySuccessLiveData

    //查询支付渠道
    fun getChannel(map: Map<String, String>) {
        viewModelScope.launch {
            repository
                .getChannel(map)
                .catch {
                    it.printStackTrace()
                    // Observers get null instead of an exception, which is only printed here.
                    channelLiveData.postValue(null)
                }
                .collect {
                    channelLiveData.postValue(it)
                }
        }
    }


    /**
     * 根据创建的订单发起支付请求
     */
    fun buyFromOrder(
        bundle: Bundle,
        params: Map<String, Any>,
        channelBean: JokePayChannelBean.PayChannelBean,
        context: Context
    ) {
        viewModelScope.launch {
            repository
                .buyFromOrder(params)
                .catch {
                    it.printStackTrace()
                    // A failed order shows a toast and reaches no LiveData, so observers are not
                    // notified.
                    ToastUtils.show(context, "下单失败，请稍后重试")
                }.collect { entity ->
                    if (entity != null) {
                        // The order number is kept in a static field on the activity as well as in
                        // the bundle under appOrderNo.
                        ThirdPartyPaymentActivity.orderNo = entity.orderNo
                        bundle.putString("appOrderNo", entity.orderNo)
                        bundle.putString("notifyUrl", entity.notifyUrl)
                        bundle.putString("attach", entity.attach)
                        bundle.putString("roleName",
                            if (TextUtils.isEmpty(SystemUserCache.loadCache()?.nickname)) { SystemUserCache.loadCache()?.username } else { SystemUserCache.loadCache()?.nickname })
                        bundle.putString("appId", "${entity.appId}")
                        bundle.putString("signature", entity.signature)
                        bundle.putString("totalAmount", "${entity.amount}")

							val params: MutableMap<String, String?> = java.util.HashMap()
							// Copies every bundle entry, including any the caller added before
							// this call, into the map passed to the payment plugin.
							for (key in bundle.keySet()) {
								params[key] = bundle.getString(key)
							}
							params["packageName"] = AppUtils.getInstance().packageName(context)
							JokePayImpl.selH5OrAppByCF(
								channelBean,
								params as Map<String, String>,
								null,
								context
							)
                    }
                }
        }
    }

    /**
     * 最终查询支付结果
     */
    fun queryOrder(orderNo: String?) {
        // A null order number returns without a request or any LiveData post.
        if (orderNo == null) {
            return
        }
        viewModelScope.launch {
            repository.queryOrder(orderNo)
                .catch {
                    it.printStackTrace()
                    errorMessageLiveData.postValue("服务器异常")
                }.collect {
                    // A null result posts nothing, so observers get neither success nor failure.
                    if (it != null) {
                        // A payStatus equal to AppConstants.currentMode means success; any other
                        // status posts the failure message.
                        if (it.payStatus == AppConstants.currentMode){
                            paySuccessLiveData.postValue(Unit)
                        } else{
                            errorMessageLiveData.postValue("支付失败")
                        }
                    }
                }
        }
    }
}
