package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import app.common.PublicParamsUtils
import kotlinx.coroutines.flow.catch
import usercache.UserInfoCache

/**
 * A missing user or token is sent as an empty string, never null, so the request always carries
 * the key.
 */
internal suspend fun SandboxStartVM.modifyContact(contactInfo:String?){
    val map: MutableMap<String, Any> = PublicParamsUtils.getPublicParams(BaseApplication.appInstance)
    var token = UserInfoCache.currentUser()?.token
    if (token == null)
        token = ""
    map["token"] = token
    // A null contact goes to the server as an empty string, but the raw nullable value is cached.
    map["contact"] = contactInfo ?: ""
    // Failures are only printed; on error the cached contact stays unchanged.
    SandboxRepo.modifyContact(map)
        .catch { it.printStackTrace() }
        .collect {
            // keep the locally cached contact in sync once the server accepted it
            UserInfoCache.saveContact(contactInfo)
            BmLog.i("用户联系方式已更新~")
        }
}
