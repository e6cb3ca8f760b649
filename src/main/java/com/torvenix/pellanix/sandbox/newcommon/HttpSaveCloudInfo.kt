/*
 * Uploads cloud save info through SandboxRepo and shows a toast for success or failure; errors are
 * caught rather than rethrown.
 */
package com.torvenix.pellanix.sandbox.newcommon

import app.common.ToastUtils
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

suspend fun httpSaveCloudInfo(map: MutableMap<String, String>)
{

    SandboxRepo.updateCloudInfo(map).catch {
        withContext(Dispatchers.Main){
            ToastUtils.show("云存档上传失败")
        }
    }.collect {
            ToastUtils.show("云存档上传成功")
    }
}
