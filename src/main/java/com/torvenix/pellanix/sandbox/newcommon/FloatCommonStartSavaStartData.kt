/*
 * Waits two seconds on the IO dispatcher, then loads the stored entity for a package and records
 * how its start should be handled. The isRemotApk flag picks whether ModAloneUtils or
 * ApkRepository gets launchClearGoogle, with true passed only when neddGooglPlay is 2. The
 * secondPlay value then picks recordLoading or recordNoHint.
 */
package com.torvenix.pellanix.sandbox.newcommon

import android.text.TextUtils
import android.util.Log
import app.sandbox.SandboxManager
import app.common.MagicStartManager
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import apps.repository.ApkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 记录每一个游戏开始的状态
 *
 * */
internal suspend fun FloatCommonStart.savaStartData(packageName: String) = withContext(Dispatchers.IO) {
    Log.w("lxy_error", "SandboxAppEntity()");
    // This suspends without blocking a thread, so no flag is set and nothing is recorded until at
    // least two seconds after the call.
    delay(2000L)
    Log.w("lxy_error", "SandboxAppEntity()111111");
    val queryEntity =
        SandboxAppDbUtils.getEntity(
            packageName
        );
    // A missing entity or an empty package name ends the call with no flags changed and nothing
    // recorded.
    if (queryEntity == null) {
        return@withContext
    }
    if (TextUtils.isEmpty(queryEntity.packageName)) {
        return@withContext
    }
    if(queryEntity.isRemotApk){
        if (queryEntity.neddGooglPlay==2){
            Log.w("lxy", "launchClearGoogle = true")
            ModAloneUtils.getInstance().launchClearGoogle(true)
        }else{
            Log.w("lxy", "launchClearGoogle = false")
            ModAloneUtils.getInstance().launchClearGoogle(false)
        }
    }else{
        if (queryEntity.neddGooglPlay==2){
            Log.w("lxy", "launchClearGoogle = true")
            ApkRepository.getInstance().launchClearGoogle(true)
        }else{
            Log.w("lxy", "launchClearGoogle = false")
            ApkRepository.getInstance().launchClearGoogle(false)
        }
    }
    // Only secondPlay equal to 1 sets the SandboxManager flags and records loading; any other
    // value records no hint. Both paths pass appId as a string and an empty icon URL when iconHttp
    // is null.
    when (queryEntity.secondPlay) {
        1 -> {
            SandboxManager.setPluginLoaded(true)
            SandboxManager.setSandboxReady(false)
            MagicStartManager.instance.recordLoading(
                queryEntity.packageName,
                queryEntity.appId.toString(),
                queryEntity.name,
                queryEntity.iconHttp ?: ""
            )
        }
        else -> {
            MagicStartManager.instance.recordNoHint(
                queryEntity.packageName,
                queryEntity.appId.toString(),
                queryEntity.name,
                queryEntity.iconHttp ?: ""
            )
        }

    }
}
