/*
 * Loads the user's achievement and task data through the repository and a remote switch API, and
 * exposes the results as LiveData. achievementTaskList fetches the main entity and, before
 * publishing it, derives the VIP state, month string, limited-time flag and text, and whether
 * monthly and accumulated lists are present. monthlyTask and accumulatedTask load the detail lists
 * separately and post them unchanged. getAchievementActivity records the server time and turns a
 * URL-encoded JSON value into a string map. The enabled flag is read only while updateLimitedTime
 * runs, so it must be set before a load for that load to use it.
 */
package com.torvenix.pellanix.usercenter.vm

import android.app.Application
import android.text.Spanned
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.RewardApi
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.common2.GsonUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import app.constants.AppConstants
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.common.PublicParamsUtils
import usercenter.repo.UserInfoRepo
import app.util3.SystemUserCache
import app.util3.TextFormatter
import java.net.URLDecoder

class LeadingTheWayVM : BaseViewModel() {
    private val repository: UserInfoRepo = UserInfoRepo.getInstance()
    private val application: Application
    private val leadingTheWayLiveData = MutableLiveData<LeadingTheWayEntity>()
    private val vipStateLiveData = MutableLiveData<Boolean>()
    private val monthStrLiveData = MutableLiveData<String>()
    private val limitedTimeTextLiveData = MutableLiveData<Spanned>()
    private val monthlyFlagLiveData = MutableLiveData<Boolean>()
    private val accumulatedFlagLiveData = MutableLiveData<Boolean>()
    private val limitedTimeFlagLiveData = MutableLiveData<Boolean>()
    private val myAmountLiveData: MutableLiveData<String> = MutableLiveData()
    private val monthlyAchievementLiveData = MutableLiveData<MonthlyAchievementEntity?>()
    private val accumulatedAchievementLiveData = MutableLiveData<AccumulatedAchievementEntity>()
    /**
     * Recomputed on every updateLimitedTime call from the entity's start and end times and the
     * enabled flag.
     */
    private var limitedTimeActive: Boolean = false
    /**
     * Filled from the switch response in getAchievementActivity, falling back to 0 when the
     * response has no time; setServerTime can also overwrite it.
     */
    private var serverTime: Long = 0
    /**
     * Starts true; while false, updateLimitedTime reports no limited-time activity even if both
     * times are present.
     */
    private var enabled: Boolean = true
    /**
     * A null value means the request failed, the switch was missing, or its value could not be
     * decoded or parsed.
     */
    private val commonSwitchLiveData = MutableLiveData<MutableMap<String, String>?>()

    init {
        application = BaseApplication.appInstance
    }

    /**
     * 获取累计任务数据
     */
    fun accumulatedTask(map: Map<String, Any>) {
        // postValue lets the result be published whatever thread the flow collects on.
        viewModelScope.launch {
            repository.accumulatedTask(map)
                .catch { e -> handlerError(e) }
                .collect { data ->
                    accumulatedAchievementLiveData.postValue(data)
                }
        }
    }

    /**
     * 获取成就任务数据
     */
    fun achievementTaskList(){
        var params = PublicParamsUtils.requestParams(application) as Map<String, Any>
        viewModelScope.launch {
            repository.achievementTaskList(params)
                .catch { e ->
                    handlerError(e)
                    // On failure, null is published so observers of leadingTheWay see the load has
                    // ended without data.
                    leadingTheWayLiveData.value = null
                }.collect { data ->
                    data?.also {
                        // The flag is true for a vipLevel of zero or below, so level 0 gives true
                        // and level 2 gives false.
                        vipStateLiveData.value = it.vipLevel<=0
                        monthStrLiveData.value = it.monthStr
                        //是否有限时活动
                        updateLimitedTime(it)
                        //是否有每月任务
                        updateMonthlyFlag(it)
                        //是否有累计任务
                        updateAccumulatedFlag(it)
                    }
                    // The derived flags above are set first, so an observer reacting to this
                    // entity already finds them updated; a null entity leaves them unchanged.
                    leadingTheWayLiveData.value = data
                }
        }
    }

    fun updateAccumulatedFlag(entity: LeadingTheWayEntity) {
        // A null list and an empty list both give false; one or more elements give true.
        accumulatedFlagLiveData.value = entity.accumulatedAchievement?.let { dataList ->
            dataList.size > 0
        } ?: false
    }

    fun updateMonthlyFlag(entity: LeadingTheWayEntity) {
        monthlyFlagLiveData.value = entity.monthlyAchievement?.let { dataList ->
            dataList.size > 0
        } ?: false
    }

    //更新限时活动字眼
    fun updateLimitedTime(entity: LeadingTheWayEntity) {
        // Both times must be non-empty and enabled must be true; for example, a start time with an
        // empty end time gives false.
        limitedTimeActive = !TextUtils.isEmpty(entity.multipleStartTime) && !TextUtils.isEmpty(entity.multipleEndTime) && enabled
        limitedTimeFlagLiveData.value = limitedTimeActive
        if (limitedTimeActive) {
            limitedTimeActive = true
            // The text is only written while the activity is active, so after a later inactive
            // result this LiveData still holds the previous text.
            limitedTimeTextLiveData.value = (TextFormatter.format(
                application.getString(
                    R.string.limited_time, entity.multipleStartTime, entity.multipleEndTime
                )
            ))
        }
    }

    /**
     * 获取每月任务数据
     */
    fun monthlyTask(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.monthlyTask(map)
                .catch { e -> handlerError(e) }
                .collect { data ->
                    monthlyAchievementLiveData.postValue(data)
                }
        }
    }

    /**
     * 加载新成就活动
     */
    fun getAchievementActivity(){
        viewModelScope.launch {
            // Wrapping the request in a flow routes any exception from it into the catch below,
            // which posts null.
            flow {
                val apiService: RewardApi =
                    ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                val achievementResultBody =
                    apiService.getNewAchievementActivity("new_achievement_activity")
                // A missing body or missing data emits null, which the collector turns into a null
                // post.
                val commonSwitchContent  = achievementResultBody?.data()
                emit(commonSwitchContent )
            }.catch { throwable ->
                throwable.printStackTrace()
                commonSwitchLiveData.postValue(null)
            }.collect { commonSwitchContent ->
                if (commonSwitchContent != null && commonSwitchContent.new_achievement_activity != null) {
                    try {
                        val achievementActivity =
                            commonSwitchContent.new_achievement_activity
                        // Any value the getter returns replaces the previous server time, and a
                        // missing time stores 0.
                        serverTime =
                            achievementActivity?.getServerCurrentTimeMillis()?:0
                        val jsonString =
                            URLDecoder.decode(achievementActivity?.value, "UTF-8")
                        var map: MutableMap<String, String>? = null
                        try {
                            val type = object : TypeToken<Map<String, String>>() {
                            }.type
                            // If parsing throws, map stays null and null is posted, the same
                            // result as the other failure paths.
                            map =
                                GsonUtils.getGson().fromJson(jsonString, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        commonSwitchLiveData.postValue(map)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        commonSwitchLiveData.postValue(null)
                    }
                } else {
                    commonSwitchLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * 获取我的成就数值
     */
    fun myAchievement() {
        val userCache = SystemUserCache.getCurrentInstance()
        // The amount is only requested for a cached, logged-in user; otherwise a fixed placeholder
        // from AppConstants is shown at once.
        if (userCache != null && userCache.loginStatus) {
            viewModelScope.launch {
                val params = PublicParamsUtils.requestParams(application)
                repository.myAchievement(params)
                    .catch { e -> handlerError(e) }
                    .collect { data ->
                        data?.let {
                            // A null result leaves the previously shown amount in place.
                            myAmountLiveData.value = it.amount.toString()
                        }
                    }
            }
        } else {
            myAmountLiveData.value = (AppConstants.pendingIndex.toString())
        }

    }

    /**
     * These getters return the same backing LiveData instances, so observers and writers share one
     * object per value.
     */
    val leadingTheWay: MutableLiveData<LeadingTheWayEntity>
        get() = leadingTheWayLiveData

    val vipState: MutableLiveData<Boolean>
        get() = vipStateLiveData
    val hasAccumulated: MutableLiveData<Boolean>
        get() = accumulatedFlagLiveData
    val hasMonthly: MutableLiveData<Boolean>
        get() = monthlyFlagLiveData
    val monthlyAchievement: MutableLiveData<MonthlyAchievementEntity?>
        get() = monthlyAchievementLiveData
    val accumulatedAchievement: MutableLiveData<AccumulatedAchievementEntity>
        get() = accumulatedAchievementLiveData

    val limitedTimeFlag: MutableLiveData<Boolean>
        get() = limitedTimeFlagLiveData


    /**
     * Any value set here is replaced the next time getAchievementActivity reaches its success
     * path.
     */
    fun setServerTime(time: Long) {
        this.serverTime = time
    }

    fun getServerTime(): Long {
        return serverTime
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Takes effect on the next updateLimitedTime call; flags already published keep their current
     * values.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    val myAmount: MutableLiveData<String>
        get() = myAmountLiveData
    val monthStr: MutableLiveData<String>
        get() = monthStrLiveData
    val limitedTimeText: MutableLiveData<Spanned>
        get() = limitedTimeTextLiveData

    /**
     * Observers receive a key-to-string map from the decoded switch value, or null when it could
     * not be obtained.
     */
    fun getCommonSwitch(): MutableLiveData<MutableMap<String, String>?> {
        return commonSwitchLiveData
    }
}
