/*
 * View model for an app's gift tab. Each call launches a repository request in viewModelScope and
 * publishes the result through LiveData that the screen observes.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftTabEntity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import helper.LiveDataHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppDetailsGiftTabVM : BaseViewModel(){
    val giftTab = MutableLiveData<GiftTabEntity?>()
    val redPoint = MutableLiveData<Int>()
    private val appRepo by lazy { AppRepo() }

    fun bagCount(map : Map<String, Any>) {
        viewModelScope.launch {
            appRepo.getGiftTab(map)
                .catch {
                    it.printStackTrace()
                    // On any upstream error null is posted, so observers still receive a value
                    // when the request fails.
                    giftTab.postValue(null)
                }
                .collect{
                    giftTab.postValue(it)
                }
        }
    }

    fun redPointCancel(map : Map<String, Any>) {
        viewModelScope.launch {
            appRepo.getEvaluateString(map)
                .catch {
                    it.printStackTrace()
                }
                .collect{
                    // The response itself is ignored. Any successful emission posts 8 to redPoint,
                    // while errors are only printed and post nothing.
                    LiveDataHelper.postIntValue(8,redPoint)
                }
        }
    }

}
