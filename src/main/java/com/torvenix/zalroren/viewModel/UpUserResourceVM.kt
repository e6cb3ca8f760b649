/*
 * Pages through a user's resources from ZalroRenStorageRepo, switching to the word-command list
 * whenever the shared params map holds a "wordCommand" key; it also loads user info and sends
 * share or use reports. Each page load writes paging keys into that same map, so callers set
 * userId and any extra keys before paging starts. User info reaches observers through
 * userInfoLiveData, and null is posted there on failure.
 */
package com.torvenix.zalroren.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.up.UpUserInfoEntity
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import zalroren.storage.ZalroRenStorageRepo

class UpUserResourceVM : BasePageLoadViewModel<UpUserResInfoBean>() {
    private val apiService: ZalroRenStorageRepo by lazy { ZalroRenStorageRepo() }
    /**
     * Kept across loads: keys added by callers persist, while pageNum, userId and pageSize are
     * overwritten on each call.
     */
    var params: MutableMap<String, Any> = HashMap()
    var userId: String=""
    override suspend fun loadPageData(): Flow<List<UpUserResInfoBean>?> {
        params["pageNum"] = pageIndex.toString()
        params["userId"] =userId
        params["pageSize"] = "10"
        // Once "wordCommand" is present, every later page uses the word-command endpoint, whatever
        // the key's value.
        val flow = if (params.containsKey("wordCommand")) {
            apiService.getUpUserWordofcommandList(params)
        } else {
            apiService.getUpUserResourceList(params)
        }
        return flow
    }

    val userInfoLiveData = MutableLiveData<UpUserInfoEntity>()

    fun getUserInfo(userId: Long) {
        val p = PublicParamsUtils.buildParamsAny(BaseApplication.appContext)
        p["userId"] = userId
        viewModelScope.launch {
            val flow = apiService.getUserInfo(p)
            flow.catch {
                it.printStackTrace()
                userInfoLiveData.postValue(null)
            }.collect {
                userInfoLiveData.postValue(it)
            }
        }
    }

    fun shareOrUseReport(shareId: Long, type: Int) {
        val p = PublicParamsUtils.buildParamsAny(BaseApplication.appContext)
        p["appId"] = shareId
        p["action"] = type
        viewModelScope.launch {
            val flow = apiService.shareOrUseReport(p)
            // the report result and any failure are ignored
            flow.catch {

            }.collect {

            }
        }
    }

}
