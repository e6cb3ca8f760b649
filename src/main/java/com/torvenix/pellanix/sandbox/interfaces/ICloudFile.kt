package com.torvenix.pellanix.sandbox.interfaces

import android.content.Context

/**
 * 云存档的本地实现（本机沙盒）与沙盒应用实现（64 位）共用的接口
 */
interface ICloudFile {

    fun initData(packageName: String?, context: Context, strLocalArchivePath: String?, strAppName: String?, appId: Long)

    /** 本地存档文件是否存在 */
    fun isLocalFileExit(): Boolean

    fun downCloudFile(fileId: Long, isReport: Boolean, repoetType: Int, cloudArchiveUrl: String, isCloudFileIsUpdata: Boolean, listener: CloudFileDownDialogListener)

    fun downCloudFile(fileId: Long, isReport: Boolean, repoetType: Int, cloudArchiveUrl: String, isCloudFileIsUpdata: Boolean, shareCloudId: Long, listener: CloudFileDownDialogListener)

    fun uploadCloudFile(coverId: Long, coverName: String, listener: CloudFileDownDialogListener)

    fun downCloudFileNoDialog(strLocalArchivePath: String, cloudArchivePath: String)

    fun rePortDownSuccess()

    fun downCloudFileNoDialogReport(id: Long, isReport: Boolean, repoetType: Int, cloudArchiveUrl: String, archiveId: Int)
}
