/*
 * A view model that runs three repository requests in viewModelScope and publishes each result
 * through its own LiveData, reached via the getters. Each request collects a flow from a lazily
 * created AppRepo, which is their only shared state. On failure it prints the stack trace and
 * posts a fallback: null for the two data streams, false for the claim.
 */
package com.torvenix.pellanix.appcenter.vm.appsharedetails

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ARewardBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.RewardInformationBean
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ShareRewardVM: BaseViewModel() {

    private val rewardInfoData = MutableLiveData<RewardInformationBean>()
    /**
     * Posted once per claim attempt: true when the gift request emits, false when it fails.
     */
    private val userRewardData = MutableLiveData<Boolean>()
    private val rewardCommentData = MutableLiveData<ARewardBean>()
    /**
     * Renames the generated getter so it does not clash with the explicit getRepository() on the
     * JVM.
     */
    @get:JvmName("repositoryValue")
    private val repository by lazy {
        AppRepo()
    }

    fun getRepository(): AppRepo = repository
    fun getRewardInfoData(): MutableLiveData<RewardInformationBean> = rewardInfoData
    fun getUserRewardData(): MutableLiveData<Boolean> = userRewardData
    fun getRewardCommentData(): MutableLiveData<ARewardBean> = rewardCommentData

    fun getRewardComment(map:Map<String, Any>){
        viewModelScope.launch {
            repository.getARewardBean(map)
                .catch {
                    it.printStackTrace()
                    // Failure posts null, so observers of this LiveData must handle a null value.
                    rewardCommentData.postValue(null)
                }
                .collect{data->
                rewardCommentData.postValue(data)
            }
        }
    }

    /**
     * 奖励信息
     * */
    fun getRewardInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getRewardInformation(map)
                .catch {
                    it.printStackTrace()
                    rewardInfoData.postValue(null)
                }
                .collect { data ->
                    rewardInfoData.postValue(data)
                }
        }
    }

    /**
     * 领取奖励
     * */
    fun userReward(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getGiftCdkString(map)
                .catch {
                    it.printStackTrace()
                    if (it is ApiException) {
                        // Only ApiException with non-empty errorMsg shows a toast; other errors
                        // are just logged.
                        if (!TextUtils.isEmpty(it.errorMsg)) ToastUtils.show(BaseApplication.BaseInstance, it.errorMsg)
                    }
                    userRewardData.postValue(false)
                }
                .collect {
                    // The emitted value is ignored, so every emission posts true.
                    userRewardData.postValue(true)
                }
        }
    }
}
