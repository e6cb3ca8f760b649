package com.torvenix.pellanix.sandbox.bean

import com.gf.p.bean.CloudArchiveShareVosBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * 分享存档详情
 */
class ArchiveDetailsEntity {
    var id: Long = 0
    var userId: Long = 0
    var nickname: String? = null
    var avatar: String? = null
    var title: String? = null
    var description: String? = null
    var shareDate: String? = null
    var archiveHeat: Int = 0
    var archiveShareScreenshotsUrl: String? = null
    var newCloudArchivePath: String? = null
    var localArchivePath: String? = null
    /** 0 沙箱，1 本地，2 本地+沙箱 */
    var installPosition: Int = 0
    var decompilationStatus: Int = 0
    var appInfo: AppInfoEntity? = null
    var cloudArchiveShareVos: MutableList<CloudArchiveShareVosBean>? = null
}
