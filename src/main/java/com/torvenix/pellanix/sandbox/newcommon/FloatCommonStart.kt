package com.torvenix.pellanix.sandbox.newcommon

import app.cloud.sync.FloatController
import app.common.MmkvStore
import com.torvenix.pellanix.sandbox.bean.CloudEntity
import com.torvenix.pellanix.sandbox.bean.ModStartEntity
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.fennonor.aidl.IResultListener
import app.event.EventHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class FloatCommonStart {

    var cloudEntity : CloudEntity ?= null


    /**
     * 查询云备份信息
     * 1.获取云备份信息
     * 2.判断是否支持云备份
     * 3.回调
     */
    private suspend fun httpSuportCloud(
        map: Map<String, String?>,
        floatResultListener: IResultListener,
        appId: String,
        packageName: String
    ){
        SandboxRepo.modStartInfo(map)
            .catch {
                withContext(Dispatchers.Main){
                    aidlResultBack(FloatController.getInstance().RESPONSE_CLOUD_SHOW,"1##1##1",floatResultListener)
                }
            }
            .collect{
                withContext(Dispatchers.Main){
                    handleSuportEntity(it,floatResultListener, appId, packageName)
                }
            }
    }


    private fun handleSuportEntity(data : ModStartEntity?,listener: IResultListener, appId: String, pkgName: String){
        // Cloud backup counts as supported only when the archive exists and both backupStatus and
        // cloudArchiveFlag equal 1. Anything else, including a null response, reports "1##1##1".
        if(data?.cloudArchive == null || data.cloudArchive?.backupStatus != 1 || data.cloudArchive?.cloudArchiveFlag != 1){
            aidlResultBack(FloatController.getInstance().RESPONSE_CLOUD_SHOW,"1##1##1",listener)
        }else{
            // cloudEntity is filled only on the supported path. An unsupported answer leaves
            // whatever an earlier call stored.
            cloudEntity = CloudEntity()
            cloudEntity?.appId = appId
            // The non-null assertions rest on the null check above, within the same synchronous
            // call.
            cloudEntity?.cloudArchiveFlag = data.cloudArchive!!.cloudArchiveFlag
            cloudEntity?.cloudArchivePath = data.cloudArchive!!.cloudArchivePath
            cloudEntity?.localArchivePath = data.cloudArchive!!.localArchivePath
            cloudEntity?.shareSwitch = data.cloudArchive!!.shareSwitch
            cloudEntity?.strAppName = MmkvStore.getString("sh_appName")
            cloudEntity?.packagName = pkgName
            // The package name passed in is used here, not one from the response.
            cloudEntity?.apk64 = ModAloneUtils.getInstance().modInstallApkType(pkgName)
            aidlResultBack(FloatController.getInstance().RESPONSE_CLOUD_SHOW,"0##1##1",listener)
        }
    }

    /**
     * 更新云备份数据
     * 1.更新云备份数据
     */
    private suspend fun httpUpdateCloudInfo(cloudEntity: CloudEntity,floatResultListener: IResultListener,flow: Flow<String>){
        flow
            .catch {
                withContext(Dispatchers.Main){
                    // For upload, "0" means failure and "1" success, the reverse of the leading
                    // "0" meaning supported in the cloud-show code.
                    aidlResultBack(FloatController.getInstance().RESPONSE_CLOUD_UPLOAD,"0",floatResultListener)
                }
            }
            .collect{
                // The entity is posted before the main-thread callback, once for every value the
                // flow emits.
                EventHub.getDefault().post(cloudEntity)
                withContext(Dispatchers.Main){
                    aidlResultBack(FloatController.getInstance().RESPONSE_CLOUD_UPLOAD,"1",floatResultListener)
                }
            }
    }



    fun aidlResultBack(errorCode : String,code : String,listener: IResultListener){

    }






}
