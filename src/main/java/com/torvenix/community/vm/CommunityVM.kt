/*
 * Backs the community home screen. Click handlers open the message center, personal center and
 * search pages, and two loaders run in viewModelScope. loadCommunityHomeInfo collects the home
 * entity from CommunityRepo into homeInfoLiveData, and posts null when the flow fails.
 * getCommonSingleConfig asks for two switch settings in one request and saves each decoded value
 * in MmkvStore under the same key name.
 */
package com.torvenix.community.vm

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.RewardApi
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.community.bean.CommunityHomeEntity
import com.torvenix.community.ui.activity.CommunityPersonalCenterActivity
import com.torvenix.community.ui.activity.CommunitySearchActivity
import community.api.CommunityRepo
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CommunityVM : BaseViewModel() {

    /**
     * Holds null both before the first load and after a failed one.
     */
    val homeInfoLiveData = MutableLiveData<CommunityHomeEntity?>() // 社区首页相关信息

    /**
     * Created on first use, so only once a load runs.
     */
    private val apiService by lazy { CommunityRepo() }

    fun openMessageCenter(view: View) {
        // The target is named by a class-name string, not by a class reference.
        ActivityLauncher.startActivity2("com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity", view.context)
    }

    fun openPersonalCenter(view: View) {
        //个人中心，未登录时传 "null"
        CommunityPersonalCenterActivity.LAUNCHER.startActivity(
            view.context,
            SystemUserCache.getCurrentInstance()
                ?.userId.toString())
    }

    fun openSearch(view: View) {
        // The event is logged before the search page starts.
        EventTracker.helper.onEvent(view.context, "社区搜索页")
        view.context.startActivity(Intent(view.context, CommunitySearchActivity::class.java))
    }

    /***
     * 加载社区首页相关信息
     */
    fun loadCommunityHomeInfo() {
        // The parameters are built once per call, before the coroutine launches.
        val requestParams = PublicParamsUtils.getRequestParams(BaseApplication.getAppInstance())
        viewModelScope.launch {
            // Errors are printed and turned into a null value instead of being rethrown.
            apiService.getCommunityHomeInfo(requestParams).catch {
                it.printStackTrace()
                homeInfoLiveData.postValue(null)

            }.collect {
                homeInfoLiveData.postValue(it)
            }
        }
    }

    /**
     * 其他所需配置
     */
    fun getCommonSingleConfig() {
        viewModelScope.launch {
            flow {
                val rewardApi =
                    ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)

                // Both keys go in one comma-separated string, so a single request serves both
                // settings.
                val data = rewardApi.getSwitchConfig("post_type_config,release_post_threshold")
                // A null response emits null, which the collector skips. An exception is swallowed
                // by the empty catch, so nothing is stored.
                emit(data?.data())
            }.catch { }.collect { response ->
                // 配置值经过 URL 编码，解码后存入本地
                response?.post_type_config?.let { values ->
                    val value = URLDecoder.decode(values.value, "UTF-8")
                    MmkvStore.instance.put("post_type_config", value)
                }

                // Each key is handled on its own. A missing one leaves its stored value untouched
                // while the other is still saved.
                response?.release_post_threshold?.let { values ->
                    val value = URLDecoder.decode(values.value, "UTF-8")
                    MmkvStore.instance.put("release_post_threshold", value)
                }
            }
        }
    }

}
