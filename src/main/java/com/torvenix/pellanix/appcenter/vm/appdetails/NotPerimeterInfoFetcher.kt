/*
 * Fetches app info through vm.appRepo and writes the outcome into the GameInfoEntity passed in by
 * the caller.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import syvimex.sdk.SdkConfig

internal class NotPerimeterInfoFetcher(
    private val vm: AppDetailVM,
    private val params: Map<String?, String?>?,
    private val entity: GameInfoEntity
) {

    suspend fun fetch() {
        // Upstream errors are printed and swallowed, so fetch returns normally and the entity
        // keeps its earlier values.
        vm.appRepo.getAppInfoResponse(params)
            .catch { it.printStackTrace() }
            .collect {
                // A status equal to SdkConfig.getMode() stores the payload in appInfo; any other
                // status is kept as its string form in entity.status.
                if (it.status == SdkConfig.getMode()) {
                    entity.appInfo = it.data()
                } else {
                    entity.status = it.status.toString()
                }
            }
    }

}
