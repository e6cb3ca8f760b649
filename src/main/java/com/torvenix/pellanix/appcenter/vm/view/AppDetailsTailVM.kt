/*
 * Sends requests for an app detail screen through a repository and publishes the results to
 * LiveData. Each public method launches a coroutine in viewModelScope, collects one repository
 * flow and, where a result matters, posts it to one LiveData. All but getRebateUnreadInfo copy the
 * caller's map into a new HashMap of nullable values first. Every flow error is printed, but only
 * askUpdate shows a toast. The methods share no state besides their LiveData fields, so they can
 * be called in any order.
 */
package com.torvenix.pellanix.appcenter.vm.view

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.rebate.NoticeRebateBean
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity
import com.torvenix.pellanix.basecommons.bean.GameActivityVosEntity
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.repo2.AppRepo
import app.util3.SystemUserCache
import app.common.ToastUtils

class AppDetailsTailVM : BaseViewModel() {
    /**
     * Created on first use, so a ViewModel whose methods are never called never builds the
     * repository.
     */
    private val service: AppRepo by lazy { AppRepo() }

    val noticeRebate = MutableLiveData<NoticeRebateBean>()
    val rebateDetails = MutableLiveData<RebateDetailsEntity>()
    val gameActivities = MutableLiveData<List<GameActivityEntity>>()
    val gameActivityVos = MutableLiveData<GameActivityVosEntity>()

    //提交请求要求更新
    fun askUpdate(map: Map<String, Any>) {
        viewModelScope.launch {
            service.getContactString(
                HashMap<String, Any?>(map)
            )
                .catch {
                    it.printStackTrace()
                    // The server's message is shown only for an ApiException with a non-empty
                    // errorMsg; any other failure, or an empty message, falls back to the fixed
                    // retry text.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg))
                        ToastUtils.i(
                            BaseApplication.getAppInstance(),
                            it.errorMsg
                        ) else ToastUtils.i(
                        BaseApplication.getAppInstance(), "求更新失败，请稍后再试~"
                    )
                }
                .collect {
                    // A toast appears for each emitted value; the value itself is ignored.
                    ToastUtils.i(
                        BaseApplication.getAppInstance(),
                        "提交成功~"
                    )
                }
        }
    }

    fun getRebateUnreadInfo(map: Map<String, Any>) {
        val user =SystemUserCache.getCurrentInstance()
        // A missing or logged-out user skips the request entirely, so noticeRebate keeps whatever
        // value it held before.
        if (user != null && user.loginStatus) {
            viewModelScope.launch {
                service.getNoticeRebate(
                    map
                )
                    .catch {
                        it.printStackTrace()
                    }
                    .collect {
                        // postValue delivers on the main thread; if several posts land before it
                        // runs, observers see only the latest.
                        noticeRebate.postValue(it)
                    }
            }
        }
    }

    //获取活动列表
    fun listActivityByAppId(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            service.listActivityByAppId(
                HashMap<String, Any?>(map)
            )
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    gameActivityVos.postValue(it)
                }
        }
    }

    //获取历史活动列表
    fun listHistoryActivityByAppId(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            service.listHistoryActivityByAppId(
                HashMap<String, Any?>(map)
            )
                .catch {
                    it.printStackTrace()
                    // Posting null on failure lets observers clear the history list, unlike the
                    // other loaders, which leave their LiveData unchanged on error.
                    gameActivities.postValue(null)
                }
                .collect {
                    gameActivities.postValue(it)
                }
        }
    }
    //活动详情
    fun rebateActivityDetails(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            service.rebateActivityDetails(
                HashMap<String, Any?>(map)
            )
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    rebateDetails.postValue(it)
                }
        }
    }

    fun updateReadMark(map: Map<String, Any>) {
        viewModelScope.launch {
            // Only the request's effect matters here: emitted values are discarded and failures
            // are only printed.
            service.getConfigString(
                HashMap<String, Any?>(map)
            )
                .catch {
                    it.printStackTrace()
                }
                .collect {

                }
        }
    }

}
