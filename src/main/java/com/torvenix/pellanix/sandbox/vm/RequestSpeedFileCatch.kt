/*
 * Error path for the speed-file request: posts null to mSpeedFileData and drops the thrown error.
 */
package com.torvenix.pellanix.sandbox.vm

internal fun onRequestSpeedFileError(vm: SandboxStartVM) {
    vm.mSpeedFileData.postValue(null)
}
