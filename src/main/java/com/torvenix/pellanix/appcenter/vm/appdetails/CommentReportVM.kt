/*
 * Drives a comment-report screen: it loads report details and the list of report reasons, and it
 * submits a report. Each of these goes through a Flow from a lazily built AppRepo. Every call
 * launches in viewModelScope, collects its flow and posts each emitted value to a private
 * MutableLiveData exposed through a getter. Failures are caught and printed, so observers get no
 * value for a failed call. Only a submit failure carrying an ApiException message reaches the
 * user, as a toast.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.comment.ReportDetailsInfo
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 举报评论的ViewModel
 */
class CommentReportVM : BaseViewModel() {

    /**
     * The repository is created on the first access of repo, not when the view model is built.
     */
    private val repoLazy = lazy { AppRepo() } // 延迟初始化仓库
    
    val repo: AppRepo get() = repoLazy.value

    private val reportDetailsLiveData = MutableLiveData<ReportDetailsInfo>() // 初始化
    private val reasonListLiveData = MutableLiveData<List<ReportReasonEntity>>() // 初始化
    private val reportResultLiveData = MutableLiveData<Unit>() // 初始化
    /**
     * 获取举报信息  举报详情
     */
    val reportDetailsData: MutableLiveData<ReportDetailsInfo>
        get() = reportDetailsLiveData
    /**
     * 获取举报原因列表
     */
    val reasonListData: MutableLiveData<List<ReportReasonEntity>>
        get() = reasonListLiveData
    /**
     * 举报结果
     */
    val reportResultData: MutableLiveData<Unit>
        get() = reportResultLiveData

    /**
     * 举报评论/回复
     * @param map 请求参数
     */
    fun report(map: Map<String, Any>) {
        viewModelScope.launch {
            // Each emitted string is ignored; each emission posts Unit, so observers of
            // reportResultData learn only that the report went through.
            repo.fetchPayloadString(map)
                .catch { e->
                    e.printStackTrace()
                    // 如果是API异常，显示错误消息
                    if (e is ApiException) {
                        // A null or empty error message shows no toast.
                        if (!TextUtils.isEmpty(e.errorMsg)) {
                            ToastUtils.show(
                                BaseApplication.appInstance,
                                e.errorMsg!!
                            )
                        }
                    }
                }
                .collect { str ->
                   reportResultLiveData.postValue(Unit)
                }
        }
    }

    /**
     * 获取举报详情 - 协程实现
     */
    fun reportDetails(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.getReportDetails(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect { info ->
                    reportDetailsLiveData.postValue(info)
                }
        }
    }

    /**
     * 获取举报类型 - 协程实现
     */
    fun reaSonList(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.reaSonList(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect { dataSet ->
                    reasonListLiveData.postValue(dataSet)
                }
        }
    }
}
