/*
 * Backs the bean-earning screen. It loads the user's card, the task and sign-in data and the bean
 * balance through repository flows, and publishes each result through LiveData or the shared
 * observable for the view to show. Claiming a reward or a cumulative reward refreshes the balance
 * and reloads the task data afterwards. Signing in runs from getEarnBeansInfo when autoSign is
 * set, then goes through reportAndSign, signIfNeeded and sign. A failed sign is retried once; a
 * successful one updates the local sign state, the observable and the event bus. taskId,
 * continueSignDay and taskSign are cached from the last task load and read by the sign path.
 */
package com.torvenix.pellanix.welfarecenter.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.eventbus.app.SignSuccessEvent
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.utils.BmLog
import app.common2.GsonUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.EarnBeansCenterInfo
import com.torvenix.pellanix.welfarecenter.bean.TaskSignInfo
import com.torvenix.pellanix.welfarecenter.bean.UserCardInfo
import com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable
import app.common.ChannelUtils
import app.common.EventTracker
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.constants.AppConstants
import app.rebate.EarnBeanApiRepo
import app.util3.SystemUserCache
import app.util3.TextFormatter
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import usercenter.repo.LoginRepo
import app.api.RewardApi
import java.net.URLDecoder

class EarnBeansCenterViewModel : BaseViewModel() {

    private val application: Application = BaseApplication.getAppInstance()
    private val identityRepository: LoginRepo = LoginRepo()

    private val repository: EarnBeanApiRepo = EarnBeanApiRepo.instance

    val earnBeansInfoLiveData = MutableLiveData<EarnBeansCenterInfo?>()
    /**
     * markSignedToday sets this to true; while it is true, signIfNeeded posts false to
     * signedLiveData instead of calling sign.
     */
    var signedToday = false
    /**
     * When true, each successful getEarnBeansInfo calls reportAndSign. signError and
     * markSignedToday clear it, so a reload started by signing does not sign again.
     */
    var autoSign = false
    /**
     * With a limit of 1, a failed sign is retried once. The first failure sees 0 < 1 and retries
     * after 500 ms with the count at 1; a second failure sees 1 >= 1, resets the count to 0 and
     * stops.
     */
    private var retryCount = 0
    private val maxRetryCount = 1

    var taskSign: TaskSignInfo? = null
    /**
     * Copied from the last taskSign received. sign() sends it as taskId, so it stays 0 until
     * getEarnBeansInfo has returned a taskSign.
     */
    private var taskId = 0
    /**
     * The streak from the last task load. markSignedToday shows it plus one without changing this
     * field, so a value of 4 shows 5.
     */
    private var continueSignDay = 0

    /**
     * Posts true after a sign-in is recorded, and false when signIfNeeded finds today already
     * signed.
     */
    val signedLiveData = MutableLiveData<Boolean>()

    /**
     * Posted by collarReceipt on success; bindResultLiveData below is posted by
     * countryIdentityBind on success.
     */
    val signResultLiveData = MutableLiveData<Unit>()
    val userCardLiveData = MutableLiveData<UserCardInfo?>()
    val bindResultLiveData = MutableLiveData<Unit>()

    /**
     * First load of the screen: the user's card, the task lists and the bean balance.
     */
    fun initData() {
        getUserCardInfo()
        getEarnBeansInfo()
        getSyvimexPeas()
    }

    fun getUserCardInfo() {

        // A logged-out user gets no request and no post, so userCardLiveData keeps whatever it
        // held; a failed request posts null instead.
        val systemUserCache = SystemUserCache.getCurrentInstance()
        if (systemUserCache == null || !systemUserCache.loginStatus) {
            return
        }
        val params = PublicParamsUtils.signedParams(application)

        viewModelScope.launch {
            repository.getUserCardInfo(params)
                .catch { throwable ->
                    throwable.printStackTrace()
                    userCardLiveData.postValue(null)
                }
                .collect { result ->
                    userCardLiveData.postValue(result)
                }
        }
    }



    fun receivePoint(id: Int) {
        // 沙盒环境下无法领取
        if (SharedPrefsHelper.getCommonBoolean("sandbox_environment")) {
            ToastUtils.show("设备异常，请更换设备领取")
            return
        }

        viewModelScope.launch {
            val params = PublicParamsUtils.baseParams(application)
            params["id"] = id.toString()

            repository.receivePoint(params)
                .catch { throwable ->
                    handlerError(throwable)
                }
                .collect { receiveObj ->

                    receiveObj?.let {
                        // getSyvimexPeas and the toast run only when the response body is non-null.
                        // getEarnBeansInfo runs either way, so the task list is refreshed even
                        // after an empty success.
                        getSyvimexPeas()
                        ToastUtils.show(application, "领取成功，+ ${receiveObj.amount}八门豆")
                    }

                    getEarnBeansInfo()
                }
        }
    }

    val observable = EarnBeansCenterObservable()

    /**
     * Fills the string resource with the amount and stores the HTML-formatted text in
     * observable.rewardSpan, which the view reads.
     */
    private fun showBeanAmount(amount: Int) {
        val beanBmd = application.getString(R.string.str_earn_bean_bmd, "$amount")
        observable.rewardSpan = TextFormatter.formatHtml(beanBmd)
    }

    fun advReport(map: MutableMap<String, String>) {

        viewModelScope.launch {
            // The report outcome is only logged; nothing is posted to the view either way.
            repository.advReport(map)
                .catch { throwable ->
                    throwable.printStackTrace()
                    when {
                        throwable is ApiException && !TextUtils.isEmpty(throwable.errorMsg) -> {
                            BmLog.e("上报失败~${throwable.errorMsg}")
                        }
                        else -> {
                            BmLog.e("上报失败~")
                        }
                    }
                }
                .collect {
                    BmLog.e("上报成功~")
                }
        }
    }

    fun accumulateReceive(taskId: Int) {

        // 沙盒环境下无法领取
        if (SharedPrefsHelper.getCommonBoolean("sandbox_environment")) {
            ToastUtils.show("设备异常，请更换设备领取")
            return
        }

        viewModelScope.launch {
            val params = PublicParamsUtils.baseParams(application)
            // Same claim flow as receivePoint, but the id is sent under the key taskId.
            params["taskId"] = taskId.toString()

            repository.accumulateReceive(params)
                .catch { throwable ->
                    handlerError(throwable)
                }
                .collect { receiveObj ->

                    receiveObj?.let {
                        getSyvimexPeas()
                        ToastUtils.show(application, "领取成功，+ ${receiveObj.amount}八门豆")
                    }

                    getEarnBeansInfo()
                }
        }
    }

    /**
     * The caller must set this before calling collarReceipt, which sends it as id.
     */
    var collarId = 0

    var taskCount = 0
    val taskRewardLiveData = MutableLiveData<Map<String, String>?>()
    /**
     * Overwritten by each activity entry in getAnniversaryInfo; when both entries are present, the
     * comment-activity entry is handled second and its value wins.
     */
    var serverTimeMillis = 0L
    fun collarReceipt() {
        viewModelScope.launch {
            val params = PublicParamsUtils.baseParams(application)
            params["id"] = collarId.toString()

            repository.doubleReceipt(params)
                .catch { throwable ->
                    handlerError(throwable)
                }
                .collect {
                    signResultLiveData.postValue(Unit)
                }
        }
    }

    fun countryIdentityBind(bizSeq: String, idCardAuthData: String) {

        viewModelScope.launch {
            val params = PublicParamsUtils.signedParams(application)
            params["packageName"] = ChannelUtils.getProcessName(application)
            // The token falls back to an empty string when no user is cached.
            params["token"] = SystemUserCache.getCurrentInstance()?.token ?: ""
            params["bizSeq"] = bizSeq
            params["idCardAuthData"] = idCardAuthData

            identityRepository.countryIdentityBind(params)
                .catch { throwable ->
                    handlerError(throwable)
                }
                .collect {
                    bindResultLiveData.postValue(Unit)
                }
        }
    }


    val bmdCenterLiveData = MutableLiveData<Map<String, String>?>()

    /**
     * 获取周年庆活动配置
     */
    fun getAnniversaryInfo() {

        viewModelScope.launch {

            flow {
                // Both switch keys are fetched in one comma-separated request. A null response or
                // null data leaves info null, and null is then posted to both LiveData below.
                val info =
                    ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                        .getSwitchContent("new_task_reward_increase_activity,bmd_center_comment_activity")
                        ?.data()

                emit(info)
            }
                .catch { }
                .collect { result ->
                    result?.new_task_reward_increase_activity?.apply {
                        try {
                            serverTimeMillis = serverCurrentTimeMillis
                            // The value is URL-decoded before JSON parsing. A decode or parse
                            // failure posts null, as does an absent entry, so each collected
                            // result posts to both LiveData.
                            val decode = URLDecoder.decode(value, "UTF-8")
                            val map: Map<String, String>? = GsonUtils.toBeanMap<String>(decode)
                            taskRewardLiveData.postValue(map)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            taskRewardLiveData.postValue(null)
                        }
                    } ?: also {
                        taskRewardLiveData.postValue(null)
                    }

                    result?.bmd_center_comment_activity?.apply {
                        try {
                            serverTimeMillis = serverCurrentTimeMillis
                            val decode = URLDecoder.decode(value, "UTF-8")
                            val map: Map<String, String>? = GsonUtils.toBeanMap<String>(decode)
                            bmdCenterLiveData.postValue(map)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            bmdCenterLiveData.postValue(null)
                        }
                    } ?: also {
                        bmdCenterLiveData.postValue(null)
                    }
                }
        }
    }

    fun getSyvimexPeas() {

        val systemUserCache = SystemUserCache.getCurrentInstance()
        if (systemUserCache == null || !systemUserCache.loginStatus) {

            // A logged-out user sees AppConstants.pendingIndex as the amount, and no request is
            // made.
            showBeanAmount(AppConstants.pendingIndex)

            return
        }

        viewModelScope.launch {
            val params = PublicParamsUtils.signedParams(application)

            repository.getSyvimexPeas(params)
                .catch { throwable ->
                }
                .collect { result ->
                    result?.apply {

                        // The balance is cached in SystemUserCache before the label is updated.
                        SystemUserCache.saveSyvimexPeas(amount)

                        showBeanAmount(amount)
                    }
                }
        }
    }

    fun getEarnBeansInfo() {
        viewModelScope.launch {
            val params = PublicParamsUtils.signedParams(application)

            repository.earnBeansInfo(params)
                .catch { throwable ->
                    handlerError(throwable)
                    // After the error handler runs, null is posted so observers can clear the task
                    // view.
                    earnBeansInfoLiveData.postValue(null)
                }
                .collect { result ->
                    result?.taskSign?.let { sign ->
                        taskSign = sign
                        // Only a non-null taskSign replaces the cached sign fields; otherwise the
                        // previous taskId and streak stay.
                        continueSignDay = sign.continueSignDay
                        taskId = sign.taskId
                    }

                    earnBeansInfoLiveData.postValue(result)

                    // This runs after the post, so the view already has the new data when signing
                    // starts.
                    if (autoSign) {
                        reportAndSign()
                    }
                }

        }
    }

    fun sign() {

        if (SystemUserCache.isSignBlocked()) {
            // A blocked sign returns without feedback, before the sandbox check, which does show a
            // toast.
            return
        }

        // 沙盒环境下无法签到
        if (SharedPrefsHelper.getCommonBoolean("sandbox_environment")) {
            ToastUtils.show("设备异常，请更换设备")
            return
        }
        viewModelScope.launch {
            val params = PublicParamsUtils.baseParams(application)
            params["taskId"] = taskId.toString()

            repository.userSign(params)
                .catch { throwable ->

                    if (throwable is ApiException && throwable.getStatusCode() == 21401003) {
                        // This status code is handled like a success, with markSignedToday and the
                        // event; any other error goes to signError and may retry.
                        markSignedToday()
                        EventBus.getDefault().post(SignSuccessEvent(true))
                    } else {
                        signError()
                    }
                }
                .collect {

                    BmLog.d("xyz", "签到成功")

                    markSignedToday()

                    // The same event is raised for that status code in catch, which then skips
                    // signError, so no retry runs after it.
                    EventBus.getDefault().post(SignSuccessEvent(true))

                }
        }
    }

    private fun signError() {

        // With autoSign cleared, the retry below is the only further attempt, and later task
        // reloads will not sign again.
        autoSign = false

        if (retryCount >= maxRetryCount) {
            retryCount = 0
        } else {
            viewModelScope.launch {
                // The retry calls sign again, so it passes the blocked and sandbox checks once
                // more and uses the current taskId.
                delay(500)
                retryCount++
                sign()
            }
        }
    }

    fun reportAndSign() {
        // The tracking event is sent even when signIfNeeded then finds the day already signed.
        EventTracker.onEventWithValue(
            application,
            "福利中心_去完成",
            "签到"
        )
        signIfNeeded()
    }

    fun signIfNeeded() {
        if (!signedToday) {
            sign()
        } else {
            signedLiveData.postValue(false)
        }
    }

    private fun markSignedToday() {

        signedToday = true
        // Clearing autoSign before the getEarnBeansInfo call below keeps that reload from calling
        // reportAndSign and signing in a loop. Resetting retryCount lets a later failure retry
        // again.
        autoSign = false
        retryCount = 0

        observable.loadingVisible = true
        observable.signedVisible = false
        observable.signButtonText = application.getString(R.string.str_already_signed)
        observable.streakText =
            application.getString(R.string.continuous_sign, "${continueSignDay + 1}")

        // Both reloads run in their own coroutines, so the post and the taskSign patch below
        // happen before their results arrive.
        getSyvimexPeas()
        getEarnBeansInfo()
        signedLiveData.postValue(true)
        // The cached taskSign is patched locally to the new streak and status 1 until a reload
        // returns a new taskSign.
        taskSign?.let {
            it.continueSignDay = continueSignDay + 1
            it.taskStatus = 1
        }
    }
}
