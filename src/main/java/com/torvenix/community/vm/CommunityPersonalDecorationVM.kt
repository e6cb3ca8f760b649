/*
 * A view model that loads a medal config and a user's medal data, and saves the medals a user
 * wears, through CommunityRepo. Each load method builds a fresh MutableLiveData, collects the repo
 * flow in viewModelScope, posts the result, and returns the LiveData at once for the caller to
 * observe. medalInfo reads userId, so set userId before calling it.
 */
package com.torvenix.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.util3.SystemUserCache
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.community.bean.MedalConfigEntity
import com.torvenix.community.bean.MedalInfoEntity
import community.api.CommunityRepo
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CommunityPersonalDecorationVM : BaseViewModel() {
    /**
     * The JVM setter is named setIsEditing; this flag is separate from the editing field below.
     */
    @set:JvmName("setIsEditing")
    var isEditing: Boolean = false

    private val api: CommunityRepo by lazy {
        CommunityRepo()
    }

    fun getCommonSingleConfig(): MutableLiveData<MedalConfigEntity> {
        // Each call gets its own LiveData; nothing is posted if the flow fails or emits null.
        val commonSingleConfigLiveData = MutableLiveData<MedalConfigEntity>()
        viewModelScope.launch {
            api.getCommonSingleConfig("medal_info_config")
                .catch {
                    it.printStackTrace()
                }.collect {
                    it?.let {
                        // The config value arrives URL-encoded; it is decoded as UTF-8 and then
                        // parsed by Gson into MedalConfigEntity.
                        val value = URLDecoder.decode(it.value, "UTF-8");
                        commonSingleConfigLiveData.postValue(
                            Gson().fromJson(
                                value,
                                MedalConfigEntity::class.java
                            )
                        )
                    }
                }
        }
        return commonSingleConfigLiveData
    }

    /**
     * 获取徽章信息
     */
    fun medalInfo(): MutableLiveData<MedalInfoEntity> {
        val medalInfoEntityLiveData: MutableLiveData<MedalInfoEntity> = MutableLiveData()
        val params = PublicParamsUtils.buildParams(BaseApplication.getAppInstance())
        // userId is read when the call is made, so it is an empty string if it was never set.
        params["userId"] = userId
        viewModelScope.launch {
            api.medalInfo(params).catch {
                // A failure posts null, so observers must treat null as an error.
                medalInfoEntityLiveData.postValue(null)
            }.collect {
                medalInfoEntityLiveData.postValue(it)
            }
        }
        return medalInfoEntityLiveData
    }

    var userId = ""

    /** 看自己的勋章时为 true，可以编辑佩戴 */
    var editing = false

    /**
     * 保存勋章
     */
    fun medalSave(medalList: String) {
        val params = PublicParamsUtils.buildParams(BaseApplication.getAppInstance())
        params["medalList"] = medalList
        val authorization = SystemUserCache.getCurrentInstance()?.token
        // With no cached user, the token is sent as an empty string.
        params["token"] = authorization ?: ""
        viewModelScope.launch {
            api.medalSave(params).catch {
                it.printStackTrace()
            }.collect()
        }
    }
}
