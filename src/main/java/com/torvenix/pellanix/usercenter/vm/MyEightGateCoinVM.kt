/*
 * Backs a coin wallet screen by exposing LiveData for payment channels, the user's SyvimexPeas
 * record and a recharge on/off switch. Tapping recharge checks the network, logs an event and
 * queries the channels, and the result reaches observers through channelList instead of opening a
 * screen. Tapping withdraw starts the withdrawal activity. queryRechargeSwitch reads a remote
 * switch that holds URL-encoded JSON, and it leaves recharge enabled whenever the fetch, the value
 * or the parsing fails.
 */
package com.torvenix.pellanix.usercenter.vm

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.common.EventTracker
import app.common.PublicParamsUtils
import app.common.QqHelper
import app.common.ToastUtils
import app.util3.NetworkUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import app.api.RewardApi
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.SyvimexPeas
import com.torvenix.pellanix.usercenter.bean.cashflow.ChannelBean
import usercenter.repo.MineRepo
import com.torvenix.pellanix.usercenter.ui.activity.withdrawal.WithdrawalEightGateCoinsActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.net.URLDecoder

class MyEightGateCoinVM : BaseViewModel() {

    /**
     * Set only by channelSwitch; when the query fails nothing is posted, so observers keep the
     * previous list.
     */
    val channelList = MutableLiveData<List<ChannelBean>>()
    /**
     * A null value means getUserExtend's query failed, as distinct from a successful result.
     */
    val syvimexPeas = MutableLiveData<SyvimexPeas?>()
    val rechargeSwitch = MutableLiveData<Boolean>()
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Created lazily on first use and shared by channelSwitch and getUserExtend.
     */
    val apiService: MineRepo by lazy { MineRepo() }

    fun channelSwitch(map: Map<String, Any>) {
        viewModelScope.launch {
            apiService.queryChannels(map)
                .catch { exception ->
                    exception.printStackTrace()
                    // Only an ApiException with a non-empty message shows a toast; any other error
                    // is just printed.
                    if (exception is ApiException) {
                        if (!TextUtils.isEmpty(exception.errorMsg)) {
                            ToastUtils.showToastMessage(BaseApplication.appInstance, exception.errorMsg)
                        }
                    }
                }
                .collect {
                    // postValue can be called from any thread and delivers the list to observers
                    // on the main thread.
                    channelList.postValue(it)
                }
        }
    }
    fun openCoinHelp(view: View) {
        val context = view.context
        QqHelper.openCustomerService(context)
    }

    /**
     * 查询用户扩展信息接口,获取用户的虚拟币
     */
    fun getUserExtend() {
        // The public request parameters are built on the calling thread before the coroutine
        // starts.
        val map = PublicParamsUtils.getPublicParams(BaseApplication.appInstance)
        viewModelScope.launch {
            apiService.querySyvimexPeas(map)
                .catch { e ->
                    e.printStackTrace()
                    syvimexPeas.postValue(null)
                }.collect {
                    syvimexPeas.postValue(it)
                }
        }
    }

    /**
     * 充值
     */
    fun onRechargeClick(view: View) {
        // The network is checked before tracking, so an offline tap logs no event.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(view.context, R.string.network_err)
            return
        }
        EventTracker.onEvent(view.context, "我的_八门币", "充值")
        // Recharge opens no screen here; the screen responds to the channel list posted by
        // channelSwitch.
        channelSwitch(PublicParamsUtils.getPublicParams(view.context))

    }

    /**
     * 提现
     */
    fun onWithdrawClick(view: View) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(view.context, R.string.network_err)
            return
        }
        EventTracker.onEvent(view.context, "我的_八门币", "提现")
        val intent = Intent(view.context, WithdrawalEightGateCoinsActivity::class.java)
        view.context.startActivity(intent)
    }
    /**
     * 查询充值总开关
     */
    fun queryRechargeSwitch(code : String){
        viewModelScope.launch {
            flow {
                val rewardApi = ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                val apiResponse = rewardApi.getCommonSwitch(code)
                // A null response emits null, which collect treats as a missing switch, so
                // recharge stays enabled.
                emit(apiResponse?.data())
            }.catch {
                // Any error during the fetch leaves recharge enabled.
                rechargeSwitch.postValue(true)
            }.collect {
                val commonSwitchContent = it
                val commonSwitchBean = commonSwitchContent?.app_black_white_switch
                // A missing bean or an empty value also leaves recharge enabled.
                if (null == commonSwitchBean || TextUtils.isEmpty(commonSwitchBean.value)) {
                    rechargeSwitch.postValue(true)
                } else {
                    try {
                        // The value is URL-encoded JSON; for example, it may decode to
                        // {"rechargeSwitch":"off"} before parsing.
                        val switchValue = URLDecoder.decode(commonSwitchBean.value, "UTF-8")
                        val map: Map<String, String> = Gson().fromJson(switchValue, object : TypeToken<Map<String, String>>() {}.type)
                        // rechargeSwitch 值为on 打开开关 值为 off关闭开关
                        if (map.containsKey("rechargeSwitch") && "on" == map["rechargeSwitch"]) {
                            rechargeSwitch.postValue(true)
                        } else {
                            rechargeSwitch.postValue(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A decoding or JSON parse error leaves recharge enabled, the same as a
                        // missing value.
                        rechargeSwitch.postValue(true)
                    }
                }
            }
        }
    }

}
