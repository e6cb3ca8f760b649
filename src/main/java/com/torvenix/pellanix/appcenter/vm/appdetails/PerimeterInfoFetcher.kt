/*
 * Fetches peripheral info through vm.appRepo and stores each emitted value in
 * entity.peripheralInfo, so the last emission wins.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal class PerimeterInfoFetcher(
    private val vm: AppDetailVM,
    private val params: Map<String?, String?>?,
    private val entity: GameInfoEntity
) {

    suspend fun fetch() {
        // Upstream failures are printed and swallowed; the entity then keeps its previous
        // peripheralInfo.
        vm.appRepo.getPeripheralInfo(params)
            .catch { it.printStackTrace() }
            .collect {
                entity.peripheralInfo = it
            }
    }

}
