/*
 * Sends two TikTok-related requests through LoginRepo and hands their outcomes to the UI via
 * LiveData. Both methods build the same base parameters plus token and package name. bindingTiktok
 * adds the authorization code and signals bindingResult on success, while getFollowBinding posts
 * the returned TikTokInfo, or null on failure.
 */
package com.torvenix.pellanix.welfarecenter.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.usercenter.bean.useinfo.TikTokInfo
import usercenter.repo.LoginRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * tiktok绑定账号修改viewModel
 */
class SetTiktokViewModel : BaseViewModel() {

    /**
     * Created on first use, then shared by both requests.
     */
    private val apiService: LoginRepo by lazy { LoginRepo() }

    // 绑定结果
    val bindingResult = MutableLiveData<Unit>()
    //您尚未关注Tiktok，是否获取绑定
    val tikTokInfo = MutableLiveData<TikTokInfo>()


    //开始绑定
    fun bindingTiktok(code:String) {
        val hashMap = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication)
        // Uses the cached user's token when AppConstants.emptyStr is empty, or "" if no user is
        // cached; otherwise sends emptyStr itself.
        hashMap["token"] = if (TextUtils.isEmpty(AppConstants.emptyStr)) (SystemUserCache.getSystemUserCache()?.token ?: "") else AppConstants.emptyStr
        hashMap["packageName"] = AppUtils.getPackageName(BaseApplication.baseApplication)
        hashMap["code"] = code
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            apiService.bindingTiktok(hashMap)
                .catch { e ->
                    handlerError(e)
                }
                .collect {
                    // Posts Unit for each emission, so observers learn only that binding
                    // succeeded, not the response body.
                    bindingResult.postValue(Unit)
                }
        }
    }

    //获取关注绑定信息
    fun getFollowBinding() {
        val hashMap = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication)
        hashMap["token"] = if (TextUtils.isEmpty(AppConstants.emptyStr)) (SystemUserCache.getSystemUserCache()?.token?:"") else AppConstants.emptyStr
        hashMap["packageName"] = AppUtils.getPackageName(BaseApplication.baseApplication)
        viewModelScope.launch {
            apiService.getFollowBinding(hashMap)
                .catch { e ->
                    e.printStackTrace()
                    // On failure observers receive null, so they must handle a missing TikTokInfo.
                    tikTokInfo.postValue(null)
                }
                .collect {
                    tikTokInfo.postValue(it)
                }
        }
    }

}
