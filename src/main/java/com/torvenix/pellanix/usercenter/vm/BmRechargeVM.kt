/*
 * Runs the payment flow behind a recharge screen. It loads pay channels and the pay-aisle switch,
 * creates an SDK pay order and hands it to the pay plugin, then checks the order's result. Each
 * request runs in viewModelScope over a repository flow, logs any failure and posts to a LiveData
 * the screen observes. bmPayV2 sets payInProgress, and queryOrder reports success only while that
 * flag is set, clearing it as it does so.
 */
package com.torvenix.pellanix.usercenter.vm

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.usercenter.bean.cashflow.PayAisleInfoBean
import com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.ui.present.JokePayImpl
import com.torvenix.plugin.pay.ui.view.JokePayView
import app.common.AppUtils
import app.common.ToastUtils
import app.constants.AppConstants
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.MineRepo

class BmRechargeVM : BaseViewModel() {
    val repository: MineRepo by lazy { MineRepo() }
    /**
     * Nullable, but it is only ever compared with == true, so null acts as false; set true when an
     * order is created, cleared on the first successful result.
     */
    private var payInProgress: Boolean? = false
    private val channelLiveData = MutableLiveData<JokePayChannelBean>()
    private val paySuccessLiveData = MutableLiveData<Unit>()
    private val errorLiveData = MutableLiveData<String>()
    private val payAisleLiveData = MutableLiveData<PayAisleInfoBean>()
    /**
     * The bundle is filled in place and then every key is read back with getString, so any
     * non-String entry the caller put in beforehand reaches param as null.
     */
    fun bmPayV2(
        bundle: Bundle,
        map: HashMap<String, String>,
        channelBean: JokePayChannelBean.PayChannelBean?,
        view: JokePayView?,
        context: Context,
    ) {
        viewModelScope.launch {
            repository.createSdkPayOrder(map = map)
                .catch {
                    it.printStackTrace()
                    // The error observer only speaks while a query dialog is up, so the failed
                    // order is told with a toast, as the other pay screens do.
                    ToastUtils.show(context, "下单失败，请稍后重试")
                }
                .collect {
                    // A null result or null content starts no payment and posts nothing, so the
                    // caller gets no error signal either.
                    it?.content?.let { content ->
                        payInProgress = true
                        BmRechargeActivity.JokeOrderNo = content.orderNo
                        bundle.putString("appOrderNo", content.orderNo)
                        bundle.putString("notifyUrl", content.notifyUrl)
                        // attach and amount go through toString, so a null value would be sent as
                        // the text "null" rather than left out.
                        bundle.putString("attach", content.attach.toString())
                        // Prefer the nickname as role name, fall back to the username
                        val nickName =
                            if (TextUtils.isEmpty(SystemUserCache.loadCache()?.nickname)) {
                                SystemUserCache.loadCache()?.username
                            } else {
                                SystemUserCache.loadCache()?.nickname
                            }
                        bundle.putString("roleName", nickName)
                        bundle.putString("appId", content.appId)
                        bundle.putString("signature", content.signature)
                        bundle.putString("totalAmount", content.amount.toString())
                        val param = HashMap<String, String?>()
                        // Keys the caller placed in the bundle are forwarded too; packageName is
                        // written after the copy, so it overrides any bundle key of that name.
                        for (key in bundle.keySet()) {
                            param[key] = bundle.getString(key)
                        }
                        param["packageName"] = AppUtils.getPackageName(context)
                        // The pay plugin receives the chosen channel together with the flat string
                        // map, the view and the context.
                        JokePayImpl.selH5OrAppByCF(channelBean, param, view, context)
                    }
                }
        }
    }

    fun getChannel(map: Map<String, String>) {
        viewModelScope.launch {
            repository.queryPayChannels(map = map.toMutableMap())
                .catch {
                    it.printStackTrace()
                    // Null is posted on failure, so observers of this LiveData must treat null as
                    // a failed channel query.
                    channelLiveData.postValue(null)
                }.collect {
                    channelLiveData.postValue(it)
                }
        }
    }

    /**
     * The mutable holder itself is returned, so the screen could also post to it.
     */
    fun getPayAisleLiveData(): MutableLiveData<PayAisleInfoBean> {
        return payAisleLiveData
    }

    fun getChannelLiveData(): MutableLiveData<JokePayChannelBean> {
        return channelLiveData
    }

    fun getPayChannelSwitch(map: Map<String, String>) {
        viewModelScope.launch {
            repository.queryPayAisle(map.toMutableMap())
                .catch { e ->
                    e.printStackTrace()
                    // As with channels, a failed aisle query reaches observers as null.
                    payAisleLiveData.postValue(null)
                }
                .collect {
                    payAisleLiveData.postValue(it)
                }
        }
    }

    fun getErrorLiveData(): MutableLiveData<String> {
        return errorLiveData
    }

    fun getPaySuccessLiveData(): MutableLiveData<Unit> {
        return paySuccessLiveData
    }

    /**
     * A null orderNo starts no query and posts nothing.
     */
    fun queryOrder(orderNo: String?) {
        orderNo?.let {
            viewModelScope.launch {
                repository.queryPayResult(it)
                    .catch {
                        it.printStackTrace()
                        errorLiveData.postValue("服务器异常")
                    }
                    .collect {
                        if (it != null) {
                            // A paid status counts only once per order: a second query for the
                            // same paid order finds the flag already cleared and posts "支付失败". A
                            // null result posts nothing.
                            if (it.payStatus == AppConstants.currentMode && payInProgress == true) {
                                payInProgress = false
                                paySuccessLiveData.postValue(Unit)
                            } else {
                                errorLiveData.postValue("支付失败")
                            }
                        }
                    }
            }

        }

    }
}
