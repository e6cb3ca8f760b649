/*
 * Sends user authentication flow failures to the view model's handlerError, leaving the cached
 * user data unchanged.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.FlowCollector

internal class ModuleUserAuthErrorHandler(private val vm: MainVM) {
    suspend operator fun invoke(collector: FlowCollector<ModuleUserAuthenBean>, throwable: Throwable) {
        vm.handlerError(throwable)
    }
}
