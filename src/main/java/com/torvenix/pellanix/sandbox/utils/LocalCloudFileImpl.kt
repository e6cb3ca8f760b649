/*
 * Implements ICloudFile on top of the archive details stored by initData, which must run first.
 * Each existence check, download and upload builds a new LocalCloudFileHandle from those fields.
 * The last handle is kept, so rePortDownSuccess reports through whichever call ran most recently.
 * Calls that need a context do nothing, and never reach the listener, while context is null. The
 * no-dialog download uses LocalCloudFileDownload instead of a handle.
 */
package com.torvenix.pellanix.sandbox.utils

import android.content.Context
import com.torvenix.pellanix.sandbox.interfaces.CloudFileDownDialogListener
import com.torvenix.pellanix.sandbox.interfaces.ICloudFile

/**
 * 本地与云端交换数据 实现
 */
class LocalCloudFileImpl : ICloudFile {

    var packageName: String? = null
    var context: Context? = null
    var strLocalArchivePath: String? = null
    var strAppName: String? = null
    var appId: Long = 0
    /**
     * This is replaced on every handle-building call. It stays null until one of them runs.
     */
    private var handle: LocalCloudFileHandle? = null

    override fun initData(
        packageName: String?,
        context: Context,
        strLocalArchivePath: String?,
        strAppName: String?,
        appId: Long
    ) {
        this.packageName = packageName
        this.context = context
        this.strLocalArchivePath = strLocalArchivePath
        this.strAppName = strAppName
        this.appId = appId
    }

    override fun isLocalFileExit(): Boolean {
        // A null archive path becomes an empty string. This check needs no context, so it works
        // even before initData.
        handle = LocalCloudFileHandle(strLocalArchivePath ?: "", packageName)
        return handle!!.isCloudFileIsExit()
    }


    override fun downCloudFile(fileId: Long, isReport: Boolean, repoetType: Int, cloudArchiveUrl: String, isCloudFileIsUpdata: Boolean, listener: CloudFileDownDialogListener) {
        // This overload forwards 0 as shareCloudId.
        downCloudFile(
            fileId,
            isReport,
            repoetType,
            cloudArchiveUrl,
            isCloudFileIsUpdata,
            0,
            listener
        )
    }

    override fun downCloudFile(
        fileId: Long, isReport: Boolean, repoetType: Int, cloudArchiveUrl: String,
        isCloudFileIsUpdata: Boolean, shareCloudId: Long, listener: CloudFileDownDialogListener
    ) {
        // Without a context, nothing is built and the previous handle stays in place.
        context?.let {
            handle = LocalCloudFileHandle(
                it, strLocalArchivePath, isCloudFileIsUpdata,
                packageName, strAppName, appId, listener
            )
            handle!!.downFileShowDialog(fileId, isReport, repoetType, cloudArchiveUrl, shareCloudId)
        }

    }

    override fun uploadCloudFile(
        coverId: Long,
        coverName: String,
        listener: CloudFileDownDialogListener
    ) {
        context?.let {
            // false is passed where downloads pass isCloudFileIsUpdata.
            handle = LocalCloudFileHandle(
                it, strLocalArchivePath, false,
                packageName, strAppName, appId, listener
            )
            handle!!.cloundFileUpload(coverId, coverName)
        }
    }

    /**
     * The strLocalArchivePath parameter shadows the field, so the path given here is used, not the
     * one from initData.
     */
    override fun downCloudFileNoDialog(strLocalArchivePath: String, cloudArchivePath: String) {
        val localCloudFileDownload = LocalCloudFileDownload(
            context, strAppName,
            strLocalArchivePath, packageName, cloudArchivePath
        )
        localCloudFileDownload.localCloudDownload()
    }

    override fun rePortDownSuccess() {
        // If no handle has been built yet, this does nothing.
        handle?.rePortDownSuccess()
    }

    override fun downCloudFileNoDialogReport(
        id: Long,
        isReport: Boolean,
        repoetType: Int,
        cloudArchiveUrl: String,
        archiveId: Int
    ) {
        context?.let {
            // This path always passes true for the update flag and no listener, so no dialog
            // callbacks are made.
            handle = LocalCloudFileHandle(
                it, strLocalArchivePath, true,
                packageName, strAppName, appId, null
            )
            // archiveId is widened to Long and supplied both as the file id and as the last
            // argument.
            handle!!.downFileNoDialog(
                archiveId.toLong(),
                isReport,
                repoetType,
                cloudArchiveUrl,
                archiveId.toLong(),
            )
        }

    }
}
