/*
 * Routes cloud save-archive actions to one of two ICloudFile implementations: downloads, downloads
 * with a report, uploads and the local-file check. initData must run first, because it stores the
 * package, app name and activity, sets APPID and builds the CloudDialogHandle. Each action goes
 * through downOrUpdataCloudFile, which hands the dialog handle two callbacks: one for
 * ShaheCloudFileImpl and one for LocalCloudFileImpl. The chosen callback reinitialises that
 * implementation from the stored fields and then runs the action, and only the Shahe path can be
 * stopped by check64.
 */
package com.torvenix.pellanix.sandbox.utils

import android.app.Activity
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.sandbox.interfaces.CloudFileDownDialogListener
import com.torvenix.pellanix.sandbox.interfaces.ICloudFile
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint

class CloudFileStrategy {
    /**
     * Created only by initData, so until then the safe calls through it do nothing.
     */
    private var cloudDialogHandle: CloudDialogHandle? = null
    /**
     * Kept between calls, so rePortDownSuccess and isLocalFileExit act on whichever branch ran
     * last; null until a callback has picked one.
     */
    private var iCloudFile:ICloudFile? = null
    private  var packageName: String? = ""
    private  var appName: String? = ""
    /**
     * Reading it before initData throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    /**
     * Returns true when the action must stop: the package is of the MOD install type and either
     * checkAppInstalled fails (toast) or a forced update is pending (hint shown). Packages not of
     * that type always get false.
     */
    private fun check64(): Boolean {
        if (ModAloneUtils.instance.modInstallApkType(packageName)) {
            if (!ModAloneUtils.instance.checkAppInstalled(BaseApplication.baseApplication)) {
                ToastUtils.show(BaseApplication.baseApplication, "抱歉，您还未安装MOD32位管理器，无法下载存档")
                return true
            } else if (!ModAloneUtils.instance.modInstallApkType(packageName)) {
                ToastUtils.show(BaseApplication.baseApplication, "抱歉，您还未安装游戏至变速沙箱，无法下载存档")
                return true
            } else if (ModAloneUtils.instance.isUpdateForce(BaseApplication.baseApplication)) {
                SandboxCommonHint.instance.showMod64Update(BaseApplication.baseApplication, null)
                return true
            }
            return false
        }
        return false
    }

    fun initData(packageName: String?, activity: Activity,appId: Long,appName:String?) {
        this.packageName = packageName
        this.activity = activity
        APPID = appId
        this.appName = appName
        cloudDialogHandle =  CloudDialogHandle(packageName,activity)
    }

    /**
     * Ignored if initData has not run yet.
     */
    fun setCloudAvilable(installPosition:Int,decompilationStatus:Int){
        cloudDialogHandle?.setCloudAvilable(installPosition,decompilationStatus)
    }
    /**
     * 不弹下载对话框，直接下载存档
     */
    fun downCloudFileNoDialog(strLocalArchivePath:String,cloudArchivePath:String){
        downOrUpdataCloudFile(true,strLocalArchivePath){
            iCloudFile?.downCloudFileNoDialog(strLocalArchivePath,cloudArchivePath)
        }
    }

    /**
     * 不弹下载对话框，直接下载存档并上报
     */
    fun downCloudFileNoDialogReport(repoetType:Int,	strLocalArchivePath:String,	cloudArchivePath:String,archiveId:Int){
        // isReport is fixed to true and the shared APPID is passed; the local path only feeds the
        // implementation's initData.
        downOrUpdataCloudFile(true,strLocalArchivePath){
            iCloudFile?.downCloudFileNoDialogReport(APPID,true,repoetType,cloudArchivePath, archiveId)
        }
    }
    fun rePortDownSuccess(){
        iCloudFile?.rePortDownSuccess()
    }
    fun downCloudFile(fileId: Long,isReport:Boolean,repoetType:Int,cloudArchiveUrl:String,isCloudFileIsUpdata:Boolean,strLocalArchivePath:String?,
                      listener: CloudFileDownDialogListener){
        downOrUpdataCloudFile(true,strLocalArchivePath){
            iCloudFile?.downCloudFile(fileId,isReport,repoetType,cloudArchiveUrl,isCloudFileIsUpdata,listener)
        }
    }
    fun downCloudFile(fileId: Long,isReport:Boolean,repoetType:Int,cloudArchiveUrl:String,isCloudFileIsUpdata:Boolean,strLocalArchivePath:String,shareCloudId:Long,
                      listener: CloudFileDownDialogListener){
        downOrUpdataCloudFile(true,strLocalArchivePath){
            iCloudFile?.downCloudFile(fileId,isReport,repoetType,cloudArchiveUrl,isCloudFileIsUpdata,shareCloudId,listener)
        }

    }
    /**
     * isDown is false only here, so the dialog handle can tell an upload from the downloads.
     */
    fun uploadCloudFile( coverId: Long, coverName: String,	strLocalArchivePath:String,
                         listener: CloudFileDownDialogListener){
        downOrUpdataCloudFile(false,strLocalArchivePath){
            iCloudFile?.uploadCloudFile(coverId,coverName,listener)
        }
    }

    private fun shaheImpl(strLocalArchivePath:String?,downOrUpdata:()->Unit) {
        if (iCloudFile !is ShaheCloudFileImpl) {
            // The implementation is replaced whenever the chosen branch differs from the current one,
            // so each action runs on the branch picked for it.
            iCloudFile = ShaheCloudFileImpl()
        }
        // initData runs before check64, so the implementation is refreshed even when the check
        // then stops the action.
        iCloudFile?.initData(packageName, activity,strLocalArchivePath,appName,APPID)
        if (check64()) return
        downOrUpdata()
    }

    /**
     * No check64 here, so the local branch never stops on the MOD install checks.
     */
    private fun localImpl(strLocalArchivePath:String?,downOrUpdata:()->Unit) {
        if (iCloudFile !is LocalCloudFileImpl) {
            iCloudFile = LocalCloudFileImpl()
        }
        iCloudFile?.initData(packageName, activity,strLocalArchivePath,appName,APPID)
        downOrUpdata()
    }
    fun isLocalFileExit(strLocalArchivePath: String):Boolean{
        // The lambda's Boolean is discarded; the call only lets the dialog handle select and
        // initialise an implementation.
        downOrUpdataCloudFile(true,strLocalArchivePath){
            iCloudFile?.isLocalFileExit()
        }
        // Read from whatever iCloudFile holds when downOrUpdataCloudFile returns; false if none
        // has been chosen.
        return iCloudFile?.isLocalFileExit()?:false
    }

    fun downOrUpdataCloudFile(isDown:Boolean,strLocalArchivePath:String?,downOrUpdata: () -> Unit) {
        // First callback is the Shahe branch, second the local one; which runs is decided by
        // showDialog.
        cloudDialogHandle?.showDialog(isDown,{
            shaheImpl(strLocalArchivePath,downOrUpdata)
        },{
            localImpl(strLocalArchivePath,downOrUpdata)
        })

    }

    companion object{
        /**
         * Shared by all instances, and each initData overwrites it, so the latest caller's id is
         * what every instance passes on.
         */
        var APPID = 0L
    }
}
