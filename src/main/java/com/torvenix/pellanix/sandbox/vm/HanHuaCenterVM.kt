/*
 * Backs a screen that shows goods, the user's HanHua info and an explanation text, and lets the
 * user claim trial passes and buy goods with either of two currencies. Each public method builds
 * the common request parameters, launches a coroutine in viewModelScope and collects one
 * SandboxRepo flow. Results go to the LiveData fields for the UI to observe. Failures are either
 * passed to handlerError or printed, and some of them post null. The methods share no state beyond
 * these fields and can be called in any order.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import app.common2.GsonUtils
import com.torvenix.pellanix.sandbox.bean.CommodityInformationEntity
import com.torvenix.pellanix.sandbox.bean.UserHanHuaInfoEntity
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.net.URLDecoder

class HanHuaCenterVM : BaseViewModel() {

    /**
     * Posted as null when the product request fails, so observers can tell a failure from a loaded
     * map.
     */
    val commodityList = MutableLiveData<MutableMap<String, List<CommodityInformationEntity>>?>()

    val userHanHuaInfo = MutableLiveData<UserHanHuaInfoEntity?>()

    val times = MutableLiveData<Int>()

    /**
     * Fires once for each value the purchase flow emits, whichever currency was used.
     */
    val buySuccessful = MutableLiveData<Unit>()

    /**
     * Only the purchase failure paths post this; a successful purchase posts buySuccessful alone.
     */
    val dismissProgress = MutableLiveData<Unit>()

    //使用汉化功能的说明
    val explain = MutableLiveData<String?>()

    /**
     * 八门币购买汉化
     */
    fun buyFromBmb(goodsId: Long) {
        // Returns without posting anything, so no LiveData changes for a logged-out user.
        if (SystemUserCache.notLoggedIn()) return
        val requestParams =
            PublicParamsUtils.requestParams(BaseApplication.getAppInstance())
        requestParams["goodsId"] = goodsId.toString()
        viewModelScope.launch {
            SandboxRepo.buyFromBmb(requestParams)
                .catch {
                    // Posted before handlerError so the progress signal goes out even if error
                    // handling does more.
                    dismissProgress.postValue(Unit)
                    handlerError(it)
                }
                .collect {
                    buySuccessful.postValue(Unit)
                }
        }
    }

    /**
     * 八门豆购买汉化
     */
    fun buyFromBmd(goodsId: Long) {
        if (SystemUserCache.notLoggedIn()) return
        val requestParams =
            PublicParamsUtils.requestParams(BaseApplication.getAppInstance())
        requestParams["goodsId"] = goodsId.toString()
        viewModelScope.launch {
            SandboxRepo.buyFromBmd(requestParams)
                .catch {
                    dismissProgress.postValue(Unit)
                    handlerError(it)
                }
                .collect {
                    buySuccessful.postValue(Unit)
                }
        }
    }

    fun getCommonSingleConfig() {
        viewModelScope.launch {
            // Fixed config key; the returned value is expected to hold the explanation.
            SandboxRepo.getCommonSingleConfig("sinicization_function")
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    // A null config emits nothing, so explain keeps its previous value.
                    it?.let {
                        // The value is URL-decoded as UTF-8 and then parsed as a string map. For
                        // example, %7B%22explain%22%3A%22hi%22%7D becomes {"explain":"hi"} and
                        // posts "hi". A missing key posts null.
                        val decode = URLDecoder.decode(it.value, "utf-8")
                        val beanMap = GsonUtils.toBeanMap<String>(decode)
                        explain.postValue(beanMap?.get("explain"))
                    }
                }
        }
    }

    /**
     * 获取商品列表
     */
    fun productList() {
        val requestParams =
            PublicParamsUtils.requestParams(BaseApplication.getAppInstance())
        viewModelScope.launch {
            SandboxRepo.productList(requestParams)
                .catch {
                    it.printStackTrace()
                    commodityList.postValue(null)
                }
                .collect {
                    // A null result stays null; otherwise the map is copied into a mutable one.
                    commodityList.postValue(it?.toMutableMap())
                }
        }
    }


    /**
     * 领取体验券
     */
    fun receiveTimes(type: Int) {
        val requestParams =
            PublicParamsUtils.requestParams(BaseApplication.getAppInstance())
        requestParams["type"] = type.toString()
        viewModelScope.launch {
            SandboxRepo.receiveTimes(requestParams)
                .catch {
                    // On failure, times is not posted and keeps its last value.
                    handlerError(it)
                }
                .collect {
                    times.postValue(it)
                }
        }
    }

    /**
     * 获取汉化信息
     */
    fun loadUserHanHuaInfo() {
        val requestParams =
            PublicParamsUtils.requestParams(BaseApplication.getAppInstance())

        viewModelScope.launch {
            SandboxRepo.getUserHanHuaInfo(requestParams)
                .catch {
                    it.printStackTrace()
                    // Null tells observers the info could not be loaded.
                    userHanHuaInfo.postValue(null)
                }
                .collect {
                    userHanHuaInfo.postValue(it)
                }
        }
    }
}
