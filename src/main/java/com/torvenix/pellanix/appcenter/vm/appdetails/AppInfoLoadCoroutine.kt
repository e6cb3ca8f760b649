/*
 * Runs two info fetchers for one game entity at the same time in the caller's scope. One gets the
 * plain params map and the other gets the perimeter params map, and the method returns only after
 * both finish.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AppInfoLoadCoroutine(
    private val vm: AppDetailVM,
    private val params: Map<String, String>,
    private val entity: GameInfoEntity,
    private val perimeterParams: Map<String, String>,
) {
    suspend fun run(scope: CoroutineScope) {
        val noPerimeter = scope.async { NotPerimeterInfoFetcher(vm, params, entity) }
        val perimeter = scope.async { PerimeterInfoFetcher(vm, perimeterParams, entity) }
        // Awaiting both keeps run suspended until each fetcher completes. If either fails, its
        // exception is rethrown here, and the first one is checked before the second.
        noPerimeter.await(); perimeter.await()
    }
}
