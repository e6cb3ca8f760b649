/*
 * Exposes home-page recommendation data to the UI through LiveData fields that a set of load
 * methods fill from HomeRecommendRepo. Each load method builds a request parameter map, launches a
 * coroutine in viewModelScope and collects the repository's Flow into its matching LiveData. Most
 * of them post null when the Flow fails, so observers must treat null as a failed request.
 */
package com.torvenix.pellanix.appcenter.vm.homepage

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.repo2.HomeRecommendRepo
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeActivityInfo
import com.torvenix.pellanix.appcenter.data.bean.home.UserSignInfo
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class HomeRecommendVM : HomeBaseVM() {
    /**
     * 领取活动
     */
    val activityInfoLiveData = MutableLiveData<BmHomeActivityInfo>()

    /**
     * 悬浮球数据
     */
    val ballInfoLiveData = MutableLiveData<SuspensionBallInfo>()

    /**
     * Holds one page of the endless app list, or null when that page failed to load.
     */
    val infiniteAppListLiveData = MutableLiveData<List<AppInfoEntity>>()

    /**
     * Pages are fixed at 10 items; the caller tracks the page number and passes it as a string.
     */
    fun loadInfiniteAppList(pageNumAppList: String, dataId: String, context: Context) {
        val params = PublicParamsUtils.requestParams(context)
        params["pageNum"] = pageNumAppList
        params["pageSize"] = "10"
        params["dataId"] = dataId
        viewModelScope.launch {
            repository.getInfiniteAppList(params)
                .catch {
                    handlerErrorNoMsg(it)
                    infiniteAppListLiveData.postValue(null)
                }.collect {
                    // postValue is used so the value can be set from any coroutine thread; rapid
                    // consecutive posts may reach observers only as the latest one.
                    infiniteAppListLiveData.postValue(it)
                }
        }
    }


    /*
    * 活动领取
    *
    * */
    fun loadReceivedActivity(context: Context) {
        val params = PublicParamsUtils.requestParams(context)
        // The activity code is a fixed value, so this request always targets the same activity.
        params["activityCode"] = "2018-CSUST"
        params["terminal"] = "android"
        viewModelScope.launch {
            repository.received(params)
                .catch {
                    handlerErrorNoMsg(it)
                    activityInfoLiveData.postValue(null)
                }.collect {
                    activityInfoLiveData.postValue(it)
                }
        }
    }

    fun loadBallInfo(context: Context) {
        val params = PublicParamsUtils.requestParams(context)
        viewModelScope.launch {
            repository.getBallInfo(params)
                .catch {
                    handlerErrorNoMsg(it)
                    ballInfoLiveData.postValue(null)
                }.collect {
                    ballInfoLiveData.postValue(it)
                }
        }
    }

    val userSignInfoLiveData = MutableLiveData<UserSignInfo>()

    /**
     * The caller supplies the whole map; unlike the other loaders, no common request parameters
     * are added here.
     */
    fun loadUserSignInfo(params: Map<String, String>) {
        viewModelScope.launch {
            repository.userSignInfo(params)
                .catch {
                    handlerErrorNoMsg(it)
                    userSignInfoLiveData.postValue(null)
                }.collect {
                    userSignInfoLiveData.postValue(it)
                }
        }
    }

    /**
     * Same type as ballInfoLiveData but filled by a separate request, so the two must not be
     * mixed.
     */
    val floatBallLiveData = MutableLiveData<SuspensionBallInfo>()
    fun loadFloatBall(context: Context) {
        val params = PublicParamsUtils.requestParams(context)
        params["activityCode"] = "newUser-Welfare"
        viewModelScope.launch {
            repository.floatBall(params)
                .catch {
                    handlerErrorNoMsg(it)
                    floatBallLiveData.postValue(null)
                }.collect {
                    floatBallLiveData.postValue(it)
                }
        }
    }

    fun reportGameUninstall(params: Map<String, String>) {
        viewModelScope.launch {
            repository.gameUnInstallReport(params)
                .catch {
                    handlerErrorNoMsg(it)
                }.collect { }
        }
    }

    val appInfoLiveData = MutableLiveData<AppInfoEntity>()
    fun loadAppInfoByIdentification(identification: String) {
        val params = PublicParamsUtils.requestParams(BaseApplication.appInstance)
        params["identification"] = identification
        viewModelScope.launch {
            // On failure this only logs and posts nothing, so observers keep the previous value.
            repository.getAppInfo(params).catch {
                it.printStackTrace()
                Log.i("Chris.Lowe", "message = ${it.message}")
            }.collect {
                appInfoLiveData.postValue(it)
            }
        }
    }

    /**
     * Created lazily on the first load call.
     */
    private val repository by lazy { HomeRecommendRepo() }

}
