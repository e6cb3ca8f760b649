/*
 * Drives a slider captcha: refresh() fetches a puzzle image under a new target token, and verify()
 * submits that token with the slider offset. Results go out only through LiveData: the image on
 * entityData, the check result on successData, and ApiException failures on errorData. refresh()
 * must run first, because verify() sends whatever _target it last set.
 */
package com.torvenix.pellanix.usercenter.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.bean.SliderVerifyEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.LoginRepo
import app.common.PublicParamsUtils
import app.common.SignUtils
import app.common.SystemUtil

class SliderVerifyVM() : BaseViewModel() {
    val entityData = MutableLiveData<SliderVerifyEntity?>()
    val successData = MutableLiveData<Boolean?>()
    val errorData = MutableLiveData<ApiException?>()

    fun refresh() {
        viewModelScope.launch {
            _sliderX = 0
            val c: Context = BaseApplication.context
            // The token hashes the device id together with the current millis, so each refresh
            // produces a new target that verify() must send back.
            _target = SignUtils.MD5(SystemUtil.getDeviceId(c) + System.currentTimeMillis())
            val params: MutableMap<String, Any> = PublicParamsUtils.buildParamsAny(c)
            params["target"] = _target
            // Failures that are not ApiException post null, so observers must treat a null entity
            // as a failed load.
            apiService.getSliderImage(params)
                .catch { if (it is ApiException) errorData.postValue(it) else entityData.postValue(null) }
                .collect { entityData.postValue(it) }
        }
    }

    fun verify() {
        viewModelScope.launch {
            val c: Context = BaseApplication.context
            val params: MutableMap<String, Any> = PublicParamsUtils.buildParamsAny(c)
            params["target"] = _target
            params["xWidth"] = _sliderX
            apiService.checkSliderImage(params)
                .catch { if (it is ApiException) errorData.postValue(it) else successData.postValue(null) }
                .collect { successData.postValue(it) }
        }
    }

    private val apiService by lazy { LoginRepo() }

    var _target = ""
    /**
     * Callers write this before verify(); refresh() resets it to 0.
     */
    var _sliderX = 0
}
