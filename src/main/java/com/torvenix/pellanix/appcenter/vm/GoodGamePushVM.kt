/*
 * Loads a paged app column list and, separately, fetches one notice's details into LiveData. The
 * paging base class calls loadPageData with its own pageIndex, while fetchNoticeDetails runs
 * independently in viewModelScope. Set dataId before a page load, because each request reads it.
 */
package com.torvenix.pellanix.appcenter.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.NoticeDetails
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GoodGamePushVM : BasePageLoadViewModel<AppInfoEntity>()  {

    private val service by lazy {
        AppRepo()
    }

    suspend override fun loadPageData() =
        service.getAppColumnList(
            PublicParamsUtils.getRequestParams(getContext()).apply {
                // A null dataId is sent as an empty string, not omitted; left unset, it goes out
                // as "0".
                put("dataId", dataId ?: "")
                put("pageNum", "$pageIndex")
                // Page size is fixed at 10 per request.
                put("pageSize", "10")
            })

    val noticeDetailsLiveData = MutableLiveData<NoticeDetails?>()

    // 默认dataId都是0
    var dataId : String? = "0"

    /**
     * 请求公告详情
     */
    fun fetchNoticeDetails(msgId : String) {
        // An empty msgId starts no request and leaves noticeDetailsLiveData unchanged.
        if (!TextUtils.isEmpty(msgId)) {
            viewModelScope.launch {
                service.getNoticeDetails(
                    PublicParamsUtils.getRequestParamsAny(
                        BaseApplication.appInstance
                    ).apply {
                        put("id", msgId)
                    })
                    .catch {
                        // On failure, observers get null instead of keeping the previous notice's
                        // details.
                        noticeDetailsLiveData.value = null
                    }
                    .collect({
                        noticeDetailsLiveData.postValue(it)
                    })
            }
        }
    }


}
