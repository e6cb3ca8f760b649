/*
 * Hands the failure to handlerError first, then posts null to mSaveCloudData so observers see the
 * save failed.
 */
package com.torvenix.pellanix.sandbox.vm

internal fun onSaveCloudInfoError(vm: SandboxStartVM, e: Throwable) {
    vm.handlerError(e)
    vm.mSaveCloudData.postValue(null)
}
