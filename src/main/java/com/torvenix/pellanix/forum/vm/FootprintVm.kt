/*
 * Sends a footprint report to the forum repository: base public params plus the caller's location
 * and an inner device code. Only failures are acted on, by passing them to handlerError.
 */
package com.torvenix.pellanix.forum.vm

import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.common.SystemUtil
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import forum.ForumRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class FootprintVm : BaseViewModel() {
    private val repository = ForumRepo()

    fun footprint(
        location: Int,
    ) {
        val params = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication)
        params["location"] = location
        params["innerDeviceCod"] = SystemUtil.getInnerDeviceCode(BaseApplication.baseApplication)
        viewModelScope.launch {
            // The flow is collected only to fire the request, and each emitted value is dropped.
            // catch routes upstream exceptions to handlerError so they do not escape the
            // coroutine.
            repository.footprint(params)
                .catch { handlerError(it) }
                .collect {

                }
        }
    }
}
