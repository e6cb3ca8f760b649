/*
 * Shared base for home page view models that fetch module data and app lists from a lazily built
 * repository. Each result is posted to a fresh LiveData. Both LiveData fetches run in
 * viewModelScope, and on error they call handlerError and post null, so observers see a failure as
 * a null value.
 */
package com.torvenix.pellanix.appcenter.vm.homepage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.HomeBaseRepo
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.utils.BmLog
import java.io.Serializable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

abstract class HomeBaseVM : BaseViewModel() {

    /**
     * The repository is created on first use, so a view model that never fetches never builds it.
     */
    private val service = lazy { HomeBaseRepo() }

    private val BmHomeBaseRepo: HomeBaseRepo
        get() = service.value

    /**
     * 获取首页模块数据
     */
    fun getHomeData(type: String, params: Map<String, String>): MutableLiveData<DataHomeContentBean?> =
        MutableLiveData<DataHomeContentBean?>().apply {
            viewModelScope.launch {
                BmHomeBaseRepo.getPageData(type, params).catch {
                    // Extra logging of network availability and the error happens only for
                    // usernames in this fixed list, read from the system user cache; other users
                    // get just the common handling below.
                    if (listOf("tester_one","tester_two","tester_two")
                            .contains(SystemUserCache.getSystemUserCache()?.username)){
                        BmLog.infoWithTag("getHomeData", "请求失败,网络是否可用${NetworkUtils.isNetworkAvailable()}")
                        BmLog.e("getHomeData", it, "")
                    }
                    handlerError(it)  //统一处理网络请求错误
                    postValue(null)
                }.collect {
                    postValue(it)
                }
            }
        }



    //保存首页推荐列表数据的缓存
    fun saveCacheData(context: Context, homecache: String, data: List<BmHomeNewTemplates>) {
        viewModelScope.launch {
            // The list is cast to Serializable inside the coroutine, so a list implementation that
            // is not serializable fails there with a ClassCastException.
            AppConfigHolder.getInstance(context).put(homecache, data as Serializable)
        }
    }


    /**
     * 获取其他模块的应用列表数据
     */
    fun getAnotherAppDataList(
        position: Int,
        params: Map<String, String>
    ): MutableLiveData<List<AppInfoEntity>?> =
        MutableLiveData<List<AppInfoEntity>?>().apply {
            // Each call returns a new LiveData, so a caller observes only the result of its own
            // request.
            viewModelScope.launch {
                BmHomeBaseRepo.getAnotherAppDataList(params).catch {
                    handlerError(it)  //统一处理网络请求错误
                    postValue(null)
                }.collect {
                    postValue(it)
                }
            }
        }
    /**
     * 获取下载上报信息
     */

    fun getDownloadReport(params: Map<String, @JvmSuppressWildcards Any>) {
        viewModelScope.launch {
            // The report response is collected and discarded; only failures have an effect, going
            // to handlerError with no value posted anywhere.
            BmHomeBaseRepo.getDownloadReport(params).catch {
                handlerError(it)  //统一处理网络请求错误
            }.collect {
            }
        }
    }
}
