/*
 * Backs a screen for recovering a child account ("trumpet") of a chosen game. It looks up the
 * game's child accounts, values the single usable one, and submits a recovery request, exposing
 * each result through LiveData fields. The flow runs in order: choosing a game sets gameId and
 * gameName, then selectTrumpet finds accounts for that gameId. When exactly one usable account
 * returns, it stores childUserId and calls assessValue, which fills accountValue.
 * applicationForRecycling sends whatever childUserId is held at call time. Two banners are driven
 * by a JSON config in shared preferences, and their click handlers reuse the jump URLs and types
 * loaded there.
 */
package com.torvenix.accounttransaction.viewModel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.EventTracker
import app.common.MoneyFormat
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.QqHelper
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.util3.NetworkUtils
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.AccountValueBean
import com.torvenix.accounttransaction.ui.activity.AddGameActivity
import com.torvenix.accounttransaction.ui.activity.SelectTrumpetActivity
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.network.ApiException
import app.common2.GsonUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util3.ConfigUtils

class TrumpetRecoveryViewModel : AtBaseViewModel() {
    //回收广告是否显示
    @JvmField val recycleAdVisibility = MutableLiveData<Int>()

    //回收广告内容
    @JvmField val recycleAdContent = MutableLiveData<String?>()

    //关服广告是否显示
    @JvmField val closeServiceVisibility = MutableLiveData<Int>()

    //关服广告内容
    @JvmField val closeServiceContent = MutableLiveData<String?>()

    //小号名称
    @JvmField val trumpetName = MutableLiveData<String?>()

    //游戏名称
    @JvmField val gameNameDisplay = MutableLiveData<String?>()

    //可用bmb数量
    @JvmField val availableBmb = MutableLiveData(context.getString(R.string.str_available_bmb_default))

    //提示信息
    @JvmField val errorMessage = MutableLiveData<String?>()

    //价值评估
    val accountValue = MutableLiveData<AccountValueBean?>()

    //选择游戏
    val gameSelectEvent = MutableLiveData<Unit>()

    //回收结果
    val recycleLoading = MutableLiveData<Boolean>()

    /**
     * Sent as taurusGameId by selectTrumpet and passed as a string extra to SelectTrumpetActivity;
     * stays 0 until a game is chosen.
     */
    var gameId: Int = 0

    var gameName: String = ""
        set(value) {
            field = value
            if (!TextUtils.isEmpty(field)) {
                // Names over 20 characters show the first 19 plus "...", e.g. a 25-character name
                // shows 19 characters and the ellipsis, while a 20-character name is shown whole;
                // an empty name leaves gameNameDisplay unchanged.
                if (field.length > 20) {
                    gameNameDisplay.value = field.substring(0, 19) + "..."
                } else {
                    gameNameDisplay.value = field
                }
            }
        }

    /**
     * -1 means no account is selected; updateAvailableBmb resets it to -1 when a valuation is
     * missing, and selectTrumpet stores 0 if the returned id is null.
     */
    var childUserId: Int = -1

    var jumpUrl: String? = null

    var jumpType: Int = 0

    var closeServiceJumpUrl: String? = null

    var closeServiceJumpType: Int = 0

    /**
     * Turns false when updateAvailableBmb receives a null valuation and true again on a non-null
     * one.
     */
    var valueAvailable = true

    /**
     * 查询当前游戏可用小号
     */
    fun selectTrumpet() {
        viewModelScope.launch {
            val param = PublicParamsUtils.buildParamsAny(context)
            param["taurusGameId"] = gameId
            param["type"] = 2
            repository.selectTrumpet(param)
                .catch { it.printStackTrace() }
                .collect {
                    // Only a result list of exactly one entry is handled; null, empty or longer
                    // lists do nothing, and request errors are only printed.
                    if (it?.size == 1) {
                        // 0 means frozen, 1 means usable, 2 and 3 each show their own message
                        // explaining why the account cannot be recovered, and any other value is
                        // ignored.
                        when (it[0]?.availableness) {
                            0 -> ToastUtils.show(
                                context,
                                context.getString(R.string.trumpt_frozen_hint)
                            )

                            1 -> {
                                trumpetName.postValue(it[0]?.name)
                                childUserId = it[0]?.childUserId ?: 0
                                // Must follow the childUserId assignment, because assessValue
                                // reads childUserId when it builds its request.
                                assessValue()
                            }

                            2 -> ToastUtils.show(context, "该小号还在确认收货期，暂无法回收或交易，请先确认收货后提交")
                            3 -> ToastUtils.show(context, "该小号为超值捡漏区小号，不支持交易")
                        }
                    }
                }
        }
    }


    fun updateAvailableBmb(bmbBean: AccountValueBean?) {
        if (bmbBean != null) {
            valueAvailable = true
            // The displayed amount is formatted by MoneyFormat; a null bean shows "0" and clears
            // the selected account.
            availableBmb.value = MoneyFormat.format(bmbBean.amount)
        } else {
            valueAvailable = false
            childUserId = -1
            availableBmb.value = "0"
        }

    }

    /**
     * 读取回收广告配置
     */
    fun loadRecycleAdConfig() {
        // With no stored config, both banners are hidden.
        if (TextUtils.isEmpty(
                SharedPrefsHelper.getStringOrEmpty(
                    "syvimex_account_recycle_adv"
                )
            )
        ) {
            recycleAdVisibility.value = View.GONE
            closeServiceVisibility.value = View.GONE
        } else {
            val config = SharedPrefsHelper.getStringOrEmpty("syvimex_account_recycle_adv")
            // Malformed JSON yields null, and in that case neither banner's visibility is touched,
            // so earlier values stay.
            val configMap: Map<String, String>? = try {
                GsonUtils.gson.fromJson(config,object : TypeToken<Map<String,String>>(){}.type)
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
            configMap.let {
                if (it != null) {
                    // The switch must equal "on" exactly; any other value, or a missing key, hides
                    // the banner.
                    if ("on" == it["accountRecycleAdvSwitch"]) {
                        recycleAdVisibility.value = View.VISIBLE
                        recycleAdContent.value = it["content"]
                        jumpUrl = it["jumpUrl"]
                        // jumpType is converted with 0 passed as the default.
                        jumpType = ConfigUtils.toInt(it["jumpType"], 0)
                    } else {
                        recycleAdVisibility.value = View.GONE
                    }
                    if ("on" == it["closeServiceAdvSwitch"]) {
                        closeServiceVisibility.value = View.VISIBLE
                        closeServiceContent.value = it["closeServiceContent"]
                        closeServiceJumpUrl = it["closeServiceJumpUrl"]
                        closeServiceJumpType = ConfigUtils.toInt(it["closeServiceJumpType"], 0)
                    } else {
                        closeServiceVisibility.value = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 申请回收
     */
    fun applicationForRecycling() {
        viewModelScope.launch {
            val params = PublicParamsUtils.buildParamsAny(context)
            params["childUserId"] = childUserId
            repository.applicationForRecycling(params)
                .catch {
                    if (it is ApiException) {
                        ToastUtils.showMessage(it.errorMsg)
                    } else {
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showMessage(context.getString(R.string.net_work_not_connect))
                        } else {
                            ToastUtils.showMessage("回收失败")
                        }
                    }
                    // False signals failure and true signals a received result, so observers read
                    // this as the outcome, not as a progress flag.
                    recycleLoading.value = false
                }
                .collect {
                    recycleLoading.value = true
                }
        }

    }

    /**
     * 价值评估
     */
    fun assessValue() {
        viewModelScope.launch {
            val params = PublicParamsUtils.buildParamsAny(context)
            params["childUserId"] = childUserId
            repository.assessValue(params)
                .catch {
                    if (it is ApiException) {
                        errorMessage.postValue(it.errorMsg)
                        accountValue.postValue(null)
                    }
                }.collect {
                    accountValue.postValue(it)
                }
        }

    }


    fun onAddGameClick(view: View) {
        val intent = Intent(view.context, AddGameActivity::class.java)
        ContextCompat.startActivity(view.context, intent, null)
    }

    fun onSelectTrumpetClick(view: View) {
        // A game must be chosen first, since the picker needs gameId.
        if (TextUtils.isEmpty(gameName)) {
            ToastUtils.show(context, context.getString(R.string.please_select_game_first))
        } else {
            val intent = Intent(view.context, SelectTrumpetActivity::class.java)
            intent.putExtra("gameId", gameId.toString())
            ContextCompat.startActivity(view.context, intent, null)
        }
    }

    fun onSelectGameClick(view: View) {
        // Setting Unit notifies observers of gameSelectEvent; this method opens nothing itself.
        gameSelectEvent.value = Unit
    }

    fun onServiceClick(view: View) {
        EventTracker.helper.onEvent(
            view.context,"小号回收","联系客服")
        QqHelper.openCustomerService(view.context)
    }

    fun onCloseServiceAdClick(view: View) {
        // Does nothing until loadRecycleAdConfig has stored a non-empty URL; name and title are
        // passed empty.
        if (!TextUtils.isEmpty(closeServiceJumpUrl)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", closeServiceJumpType)
            bundle.putString("name", "")
            bundle.putString("title", "")
            PageJumpUtil.openPage(view.context, closeServiceJumpUrl!!, bundle)
        }
    }

    fun onRecycleAdClick(view: View) {
        if (!TextUtils.isEmpty(jumpUrl)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", jumpType)
            bundle.putString("name", "")
            bundle.putString("title", "")
            PageJumpUtil.openPage(view.context, jumpUrl!!, bundle)
        }
    }
}
