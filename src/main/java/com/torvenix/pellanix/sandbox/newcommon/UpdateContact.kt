/*
 * Sends the user's contact detail to SandboxRepo with the app's public params and cached token,
 * logging on success and printing any error.
 */
package com.torvenix.pellanix.sandbox.newcommon

import app.common.PublicParamsUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

suspend fun updateContact(array:Array<String>){
    val map = PublicParamsUtils.getPublicParams(BaseApplication.getApplication()).apply {
        put("token", SystemUserCache.getSystemUserCache()?.token ?:"")
        // The array needs at least three elements, and index 2 holds the contact.
        put("contact", array[2])
    }
    SandboxRepo.modifyContact(map).catch { it.printStackTrace() }.collect {
        BmLog.i("用户联系方式已更新~")
    }
}
