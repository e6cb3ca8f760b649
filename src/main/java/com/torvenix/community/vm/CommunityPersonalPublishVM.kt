/*
 * Fetches another user's privacy settings for the UI as LiveData. Each call builds the shared
 * request parameters plus the viewed user's id. It then collects the repository flow in the view
 * model's scope and posts either the result or null.
 */
package com.torvenix.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.community.bean.PrivacySettingEntity
import community.api.CommunityRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CommunityPersonalPublishVM: BaseViewModel() {

    private val api by lazy { CommunityRepo() }

    var userId = "0" // 查看用户的id
    var enabled = false

    /** 用户其他用户的隐私设置 */
    fun otherPrivacySettings():MutableLiveData<PrivacySettingEntity>{
        val liveData = MutableLiveData<PrivacySettingEntity>()
        // userId is read when the call is made, so set it before calling.
        val params = PublicParamsUtils.requestParams(BaseApplication.appInstance).also {
            it["userId"] = userId
        }
        viewModelScope.launch {
            api.otherPrivacySettings(params)
                .catch{
                    // A failed request posts null, so observers must treat null as no settings.
                    liveData.postValue(null)
                }
                .collect{
                    liveData.postValue(it)
                }
        }
        return liveData
    }
}
