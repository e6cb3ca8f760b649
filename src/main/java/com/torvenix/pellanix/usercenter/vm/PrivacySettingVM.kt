/*
 * Loads and saves the user's two comment-privacy switches through LoginRepo. Each call builds a
 * new LiveData, starts a coroutine in viewModelScope that collects the repository flow into it,
 * and returns it at once. Callers must observe the instance they get back, since nothing is kept
 * in a shared field.
 */
package com.torvenix.pellanix.usercenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.LoginParamsFactory
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.community.bean.PrivacySettingEntity
import usercenter.repo.LoginRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PrivacySettingVM : BaseViewModel() {

    private val service by lazy { LoginRepo() }

    /**
     * A failed request posts null, so observers must treat a null PrivacySettingEntity as a load
     * failure.
     */
    fun getPrivacySetting() = MutableLiveData<PrivacySettingEntity>().apply {
        val map = LoginParamsFactory.getCommonParams(BaseApplication.getBaseApplication())
        viewModelScope.launch {
            service.getPrivacySetting(map).catch {
                it.printStackTrace()
                this@apply.postValue(null)
            }.collect {
                this@apply.postValue(it)
            }
        }
    }

    fun updatePrivacySetting(postCommentSwitch: Boolean, appCommentSwitch: Boolean) = MutableLiveData<Unit>().apply {
        val map = LoginParamsFactory.getCommonParams(BaseApplication.getBaseApplication())
        // The booleans are sent as strings, true as "on" and false as "off", alongside the common
        // request parameters.
        map["postCommentSwitch"] = if (postCommentSwitch) "on" else "off"
        map["appCommentSwitch"] = if (appCommentSwitch) "on" else "off"
        viewModelScope.launch {
            service.updatePrivacySetting(map).catch {
                it.printStackTrace()
                // Success posts Unit while failure posts null, so an observer can tell the two
                // apart only by checking for null.
                this@apply.postValue(null)
            }.collect {
                this@apply.postValue(it)
            }
        }
    }
}
