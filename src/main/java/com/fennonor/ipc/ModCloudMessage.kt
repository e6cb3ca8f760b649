package com.fennonor.ipc

/**
 * 云存档上传/下载请求（发给沙盒的云存档服务）
 */
class ModCloudMessage {
    var userId: String? = null
    var token: String? = null
    var gamePackageName: String? = null
    var strLocalArchivePath: String? = null
    var strCloudArchiveUrl: String? = null
    var coverId: String? = null
    var coverName: String? = null
    var isArchiveEncode: Boolean = false
    var isModDown: Boolean = false
}
