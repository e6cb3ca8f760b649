package com.torvenix.pellanix.sandbox.utils

import android.util.Log
import com.fennonor.ipc.service.ModBinderServiceUtils
import joke.library.hermes.Hermes
import joke.library.hermes.HermesService

/**
 * 变速沙箱（独立沙盒应用）里的分身操作
 */
class AloneOperateUtils private constructor() {

    companion object {
        @JvmStatic
        val instance: AloneOperateUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AloneOperateUtils() }

        @JvmName("getInstance1")
        fun getInstance(): AloneOperateUtils = instance
    }

    /**
     * 把安装包（或手机里已安装的包）添加进变速沙箱；成功后刷新变速沙箱的应用列表
     */
    fun addModApp(
        path: String?,
        packageName: String?,
        aloneUtils: ModAloneUtils,
        notCopyApk: Boolean,
        isAddSuccess: ((isAdd: Boolean) -> Unit)?
    ) {
        val service = Hermes.getInstanceInService(
            HermesService.HermesService0::class.java,
            ModBinderServiceUtils::class.java
        )
        if (service == null) {
            Log.w("AloneOperateUtils", "变速沙箱未连接")
            isAddSuccess?.invoke(false)
            return
        }
        service.addModData(packageName, path, notCopyApk) { result ->
            if (result.isSuccess) {
                if (!aloneUtils.appInstallApk.contains(result.packageName)) {
                    aloneUtils.appInstallApk.add(result.packageName)
                }
                aloneUtils.getInstallApps(false)
                isAddSuccess?.invoke(true)
            } else {
                Log.w("AloneOperateUtils", "添加失败: ${result.errorMsg}")
                isAddSuccess?.invoke(false)
            }
        }
    }
}
