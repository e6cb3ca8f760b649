/*
 * Implements ICloudFile by keeping the settings given to initData and passing them to
 * CloudFileDownload or CloudFileDownHandle. Call initData first, or every other method works with
 * null fields and an appId of 0. The no-dialog paths build a throwaway CloudFileDownload. Upload
 * and dialog download store a new CloudFileDownHandle in handle, and rePortDownSuccess later
 * reports through that handle.
 */
package com.torvenix.pellanix.sandbox.utils

import android.content.Context

import com.torvenix.pellanix.sandbox.interfaces.CloudFileDownDialogListener
import com.torvenix.pellanix.sandbox.interfaces.ICloudFile

/**
 *沙盒云存档 实现接口
 */
class ShaheCloudFileImpl : ICloudFile {

    /**
     * These five fields are assigned only in initData and are read by every other method.
     */
    private var packageName: String? = null
    private var context: Context? = null
    private var strLocalArchivePath: String? = null

    private var strAppName: String? = null
    /**
     * Kept as a Long but narrowed with toInt() when a handle is built, so values outside the Int
     * range wrap.
     */
    private var appId: Long = 0L

    /**
     * Holds the handle from the latest uploadCloudFile or seven-argument downCloudFile call. Each
     * such call replaces it.
     */
    private var handle: CloudFileDownHandle? = null


    override fun downCloudFile(
            fileId: Long,
            isReport: Boolean,
            repoetType: Int,
            cloudArchiveUrl: String,
            isCloudFileIsUpdata: Boolean,
            listener: CloudFileDownDialogListener
    ) {
        // Forwards to the seven-argument overload with shareCloudId fixed at 0.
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


    /**
     * The strLocalArchivePath parameter shadows the field, so this download uses the caller's path
     * and not the one from initData.
     */
    override fun downCloudFileNoDialog(strLocalArchivePath: String, cloudArchivePath: String) {

        var is64 = false

        // is64 is true only when both checks pass. For example, a matching install type on a
        // 32-bit ABI gives false.
        if (ModAloneUtils
                        .getInstance()
                        .modInstallApkType(packageName) &&
            Mod64Utils.getInstance().is64PhoneAbi(context)
        ) {
            is64 = true
        }

        CloudFileDownload(context, strAppName, is64, strLocalArchivePath, cloudArchivePath).run {
            mod64Or32CloudDownload()
        }
    }

    override fun downCloudFileNoDialogReport(
            id: Long,
            isReport: Boolean,
            repoetType: Int,
            cloudArchiveUrl: String,
            archiveId: Int
    ) {

        // This flag is set through the class name, so it is shared by every CloudFileDownHandle
        // and not only by a new one.
        CloudFileDownHandle.isReport = isReport

        var is64 = false

        if (ModAloneUtils
                        .getInstance()
                        .modInstallApkType(packageName) &&
            Mod64Utils.getInstance().is64PhoneAbi(context)
        ) {
            is64 = true
        }


        // Uses the field path from initData. Here id is narrowed to Int and archiveId widened to
        // Long, and the last two arguments are fixed at false and 0.
        CloudFileDownload(context, strAppName, is64, strLocalArchivePath, cloudArchiveUrl).run {
            mod64Or32CloudDownload(
                    isReport,
                    id.toInt(),
                    repoetType,
                    archiveId.toLong(),
                    false,
                    0
            )
        }
    }


    override fun initData(
            packageName: String?,
            context: Context,
            strLocalArchivePath: String?,
            strAppName: String?,
            appId: Long) {

        this.context = context
        this.packageName = packageName
        this.strLocalArchivePath = strLocalArchivePath
        this.strAppName = strAppName
        this.appId = appId

    }


    override fun isLocalFileExit(): Boolean {

        var isExit = false

        // Chooses the same way as the download paths. When both checks pass, ModAloneCloudUtils
        // checks the file; otherwise Mod64Utils does, given the context and package name.
        if (ModAloneUtils
                        .getInstance()
                        .modInstallApkType(packageName) &&
            Mod64Utils.getInstance()
                .is64PhoneAbi(context)
        ) {

            isExit = ModAloneCloudUtils
                    .getInstance()
                    .cloudFileExit(strLocalArchivePath)

        } else {
            isExit = Mod64Utils.getInstance()
                .checkCloudFileExit(context, strLocalArchivePath, packageName)
        }

        return isExit
    }

    override fun rePortDownSuccess() {

        // Does nothing until an upload or dialog download has created a handle.
        handle?.run {
            rePortDownSuccess()
        }

    }

    override fun uploadCloudFile(
            coverId: Long,
            coverName: String,
            listener: CloudFileDownDialogListener
    ) {

        // Uploads always build the handle with isCloudFileIsUpdata set to false.
        handle = CloudFileDownHandle(
                context,
                strLocalArchivePath,
                false,
                packageName,
                strAppName,
                appId.toInt(),
                listener
        )

        handle?.run {
            cloundFileUpload(coverId, coverName)
        }

    }


    override fun downCloudFile(
            fileId: Long,
            isReport: Boolean,
            repoetType: Int,
            cloudArchiveUrl: String,
            isCloudFileIsUpdata: Boolean,
            shareCloudId: Long,
            listener: CloudFileDownDialogListener
    ) {

        // The handle is stored before downFileShowDialog runs, so a later rePortDownSuccess
        // reaches this download.
        handle = CloudFileDownHandle(
                context,
                strLocalArchivePath,
                isCloudFileIsUpdata,
                packageName,
                strAppName,
                (appId.toInt()),
                listener
        )

        handle?.run {

            downFileShowDialog(fileId, isReport, repoetType, cloudArchiveUrl, shareCloudId)

        }
    }


}
