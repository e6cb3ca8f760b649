/*
 * Handles a failed share info request by logging it and clearing the view model's share info.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.text.TextUtils
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.FlowCollector

internal class ShareInfoErrorHandler(
    private val vm: AppDetailVM,
) {
    suspend operator fun invoke(collector: FlowCollector<ShareInfoEntity>, cause: Throwable) {
        cause.printStackTrace()
        // Only an ApiException with a non-empty errorMsg is shown as a toast. Other errors are not
        // shown to the user.
        if (cause is ApiException && !TextUtils.isEmpty(cause.errorMsg)) {
            ToastUtils.show(vm.context, cause.errorMsg)
        }
        // This runs for every error, so observers always see null after a failure.
        vm.shareInfoLiveData.postValue(null)
    }
}
