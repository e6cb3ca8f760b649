/*
 * A view model that asks SandboxRepo for cloud file lists and the second-play config, reports ad
 * watches and ad events, and posts each result into its LiveData. Each method builds a parameter
 * map from PublicParamsUtils, then collects the repo flow in viewModelScope. On a flow error the
 * first three post null, so observers must treat null as failure. advReport only logs. When calls
 * overlap, responses land in completion order.
 */
package com.torvenix.pellanix.sandbox.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.bean.CloudFileBean
import com.torvenix.pellanix.sandbox.bean.SecondPlayAdWatchEntity
import com.torvenix.pellanix.sandbox.bean.SecondPlayConfigBean
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SecondPlayVM: BaseViewModel() {
    /**
     * Filled by modTextConfig; null means its flow threw.
     */
    val mSecondPlayDatas = MutableLiveData<SecondPlayConfigBean?>()

    val mSecondPlayAdWatch = MutableLiveData<SecondPlayAdWatchEntity?>()

    val mCloudDatas = MutableLiveData<CloudFileBean?>()

    //获取云文件列表, shareId 为 -1 时不传
    fun getCloudFileList(appId: String,shareId:Long,pageNum: Int,pageSize: Int) {
        val map = PublicParamsUtils.getStringParams(BaseApplication.appInstance)
        map["appId"] = appId
        map["pageNum"] = "$pageNum"
        map["pageSize"] = "$pageSize"
        // -1 is a sentinel: shareId 42 adds "shareId" -> "42", while -1 leaves the key out.
        if(shareId!=-1L){
            map["shareId"] = "$shareId"
        }
        viewModelScope.launch {
            // catch posts null on failure and collect posts each emitted bean, so mCloudDatas sees
            // either data or null.
            SandboxRepo.getCloudFileList(map).catch {
                mCloudDatas.postValue(null)
            }.collect {
                mCloudDatas.postValue(it)
            }
        }
    }

    //获取秒玩配置
    fun modTextConfig() {
        val map = PublicParamsUtils.getBaseParams(BaseApplication.appInstance)
        viewModelScope.launch {
            SandboxRepo.modTextConfig(map).catch {
                mSecondPlayDatas.postValue(null)
            }.collect {
                mSecondPlayDatas.postValue(it)
            }

        }
    }




    /**
     * 上报广告观看
     * picture 为 true 时上报插屏广告, 否则上报视频广告
     */
    fun reportAdWatch(appId: Long,picture:Boolean=true) {
        val map = PublicParamsUtils.getStringParams(BaseApplication.appInstance)
        map["appId"] = "$appId"
        // The default true sends the plaque-ad code; pass false for the video-ad code.
        if(picture){
            map["code"] ="watch_table_plaque_ad"
        }else{
            map["code"] ="watch_video_ad"
        }
        viewModelScope.launch {
            SandboxRepo.reportAdWatch(map).catch {
                it.printStackTrace()
                mSecondPlayAdWatch.postValue(null)
            }.collect {
                mSecondPlayAdWatch.postValue(it)
            }

        }
    }

    /**
     * Nothing is exposed to observers; success and failure are only logged.
     */
    fun advReport(map: Map<String, String?>) {
        viewModelScope.launch {
            SandboxRepo.advReport(map).catch {
                it.printStackTrace()
                // The server's errorMsg is logged only for an ApiException with a non-empty
                // message; other errors log just the prefix.
                if(it is ApiException&&!TextUtils.isEmpty(it.errorMsg)){
                    BmLog.i("上报失败~"+it?.errorMsg)
                }else{
                    BmLog.i("上报失败~")
                }
            }.collect {
                //上报成功
                BmLog.i("上报成功~")
            }
        }
    }

}
