package com.torvenix.pellanix.sandbox.newcommon

import com.torvenix.pellanix.sandbox.bean.CloudEntity
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import com.fennonor.aidl.IResultListener
import kotlinx.coroutines.flow.catch

/**
 * 更新云信息
 */
internal suspend fun FloatCommonStart.httpUpdateCloudInfo(
    params: MutableMap<String, String>,
    floatResultListener: IResultListener?,
    cloudEntity: CloudEntity
) {

    SandboxRepo.updateCloudInfo(params)
        .catch(httpUpdateCloudInfoCatch(this@httpUpdateCloudInfo, floatResultListener))
        .collect(httpUpdateCloudInfoCollect(cloudEntity, this@httpUpdateCloudInfo, floatResultListener))

}
