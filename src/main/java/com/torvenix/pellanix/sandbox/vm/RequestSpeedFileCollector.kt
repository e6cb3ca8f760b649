/*
 * Success path: posts each emitted bean to mSpeedFileData as is, null included.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.sandbox.bean.ModSpeedFilesBean

internal fun postRequestSpeedFile(vm: SandboxStartVM, bean: ModSpeedFilesBean?) {
    vm.mSpeedFileData.postValue(bean)
}
