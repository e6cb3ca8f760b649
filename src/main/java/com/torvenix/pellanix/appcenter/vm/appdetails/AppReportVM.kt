/*
 * Loads report reasons and submits user reports and contact changes through one shared AppRepo,
 * each call launched in viewModelScope. Results reach observers by LiveData posted from each
 * flow's collect or catch.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.repo2.AppRepo
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.utils.BmLog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppReportVM : BaseViewModel()  {

    /**
     * Created on first use and shared by all three requests.
     */
    private val appRepo by lazy { AppRepo() }

    //获取举报举报原因数据
    val reasonList = MutableLiveData<List<ReportReasonEntity>>()

    //举报结果
    val userReportResult = MutableLiveData<Boolean>()

    fun userReport(map: Map<String, Any>) {
        viewModelScope.launch {
            appRepo.userReport(
                 map
            ).catch {
                it.printStackTrace()
                handlerError(it)
                // Failure posts false after handlerError runs; each value the flow emits posts
                // true.
                userReportResult.postValue(false)
            }.collect {
                userReportResult.postValue(true)
            }
        }
    }

    //修改用户联系方式
    fun modifyContact(contactInfo : String?) {
        viewModelScope.launch {
            val map = PublicParamsUtils.getPublicParams(BaseApplication.getAppInstance())
            // A missing user or contact is sent as an empty string instead of null.
            map["token"] = SystemUserCache.getCurrentInstance()?.token ?: ""
            map["contact"] = contactInfo ?: ""
            appRepo.modifyContact(
                map
            ).catch {
                it.printStackTrace()
            }.collect {
                // The cache changes only after the request emits; on failure the error is just
                // printed.
                SystemUserCache.setContactInformation(contactInfo)
                BmLog.i("用户联系方式已更新~")
            }
        }
    }


    fun reaSonList(map: Map<String, Any>) {
        viewModelScope.launch {
            appRepo.reaSonList(
                map
            ).catch {
                // Errors are only printed, so reasonList keeps its previous value.
                it.printStackTrace()
            }.collect {
                reasonList.postValue(it)
            }
        }
    }
}
