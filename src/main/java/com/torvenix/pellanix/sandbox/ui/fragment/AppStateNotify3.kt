/*
 * Builds a fresh SandboxAppEntity for one package and stores it with
 * SandboxAppDbUtils.insertOrUpdate. Without an AppInfo, every field is copied from the ModAppData.
 * With an AppInfo, the id, name, icon and game flags come from it, while the install, open and top
 * times, the type, the top state and the remote flag still come from the ModAppData.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import app.sandbox.info.ModAppData
import com.pellanix.greendaolib.bean.SandboxAppEntity
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils
import com.torvenix.downframework.data.entity.AppInfo

internal suspend fun appStateNotify3(info: AppInfo?, appData: ModAppData, packageName: String) {
    /**
     * 没有应用信息时，用模拟器的基本信息保存一份；
     * 有应用信息时，以应用信息为主，再补上模拟器里的数据
     */
    val sandboxAppEntity = SandboxAppEntity()
    // This branch sets no appId, icon, secondPlay, netWork or neddGooglPlay, so those keep the
    // entity's defaults.
    if (info == null) {
        sandboxAppEntity.type = appData.type
        sandboxAppEntity.packageName = appData.packageName
        sandboxAppEntity.name = appData.name
        sandboxAppEntity.isRemotApk = appData.isRemotApk
        sandboxAppEntity.installTime = appData.installTime
        sandboxAppEntity.openGameTime=appData.openGameTime
        sandboxAppEntity.addTopTime=appData.addTopTime
        sandboxAppEntity.canAccelerate=appData.canAccelerate
        sandboxAppEntity.gameAgeAppropriate=appData.gameAgeAppropriate
        sandboxAppEntity.antiAddictionGameFlag=appData.antiAddictionGameFlag
        sandboxAppEntity.isTop = appData.isTop
    } else {
        //如果有historyId就用这个, 没有就用appId
        if (info.historyId != 0L) {
            sandboxAppEntity.appId = info.historyId.toInt()
        } else {
            // A null appid falls back to 0, so the entity is saved with appId 0.
            sandboxAppEntity.appId = (info.appid ?: 0L).toInt()
        }
        sandboxAppEntity.isTop = appData.isTop
        sandboxAppEntity.installTime = appData.installTime
        sandboxAppEntity.addTopTime=appData.addTopTime
        sandboxAppEntity.type = appData.type
        // Takes the packageName argument here, whereas the null branch takes appData.packageName.
        sandboxAppEntity.packageName = packageName
        sandboxAppEntity.iconHttp = info.icon
        sandboxAppEntity.canAccelerate=appData.canAccelerate
        sandboxAppEntity.isRemotApk = appData.isRemotApk
        sandboxAppEntity.openGameTime=appData.openGameTime
        sandboxAppEntity.name = info.appname
        // Missing AppInfo values become 0 for secondPlay and the age and anti-addiction flags, but
        // 1 for netWork and neddGooglPlay.
        sandboxAppEntity.secondPlay = info.secondPlay ?: 0
        sandboxAppEntity.netWork = info.needNetwork ?: 1
        sandboxAppEntity.neddGooglPlay = info.overseasGame ?: 1
        sandboxAppEntity.gameAgeAppropriate = info.gameAgeAppropriate?:0
        sandboxAppEntity.antiAddictionGameFlag = info.antiAddictionGameFlag?:0
    }
    SandboxAppDbUtils.insertOrUpdate(sandboxAppEntity)
}
