/*
 * Posts a fixed success message to mSaveCloudData and ignores whatever value the repository
 * emitted.
 */
package com.torvenix.pellanix.sandbox.vm

internal fun postSaveCloudInfo(vm: SandboxStartVM) {
    vm.mSaveCloudData.postValue("云存档上传成功")
}
