/*
 * Feeds a resource detail screen with data from two repositories, created lazily on first use.
 * Most methods build a request map from the shared public parameters plus an appId, then launch a
 * coroutine in viewModelScope that collects a Flow. The result goes to the matching LiveData, or
 * null when the request fails. checkPendingReview and getRewardSwitch write their results to
 * MmkvStore flags instead of LiveData. getAppInfo runs two requests in parallel and posts one
 * merged GameInfoEntity once both have finished.
 */
package com.torvenix.zalroren.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.repo2.AppRepo
import syvimex.sdk.SdkConfig
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import com.torvenix.pellanix.basecommons.bean.up.UpUserInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import app.common2.GsonUtils
import com.torvenix.zalroren.bean.RewardInfoEntity
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import zalroren.storage.ZalroRenStorageRepo

class UpResourceDetailsVM : BaseViewModel() {

    private val upApi: AppRepo by lazy { AppRepo() }
    private val resourceApi by lazy { ZalroRenStorageRepo() }

    val userInfoLiveData = MutableLiveData<UpUserInfoEntity?>()
    val gameInfoLiveData = MutableLiveData<GameInfoEntity?>()
    val shareInfoLiveData = MutableLiveData<ShareInfoEntity?>()
    val appListLiveData = MutableLiveData<List<AppInfoEntity>?>()
    /**
     * Acts as a one-shot success signal: Unit is posted for each emission saveWebDesk collects,
     * and nothing is posted on failure.
     */
    val webDeskSavedLiveData = MutableLiveData<Unit?>()
    val rewardInfoLiveData = MutableLiveData<RewardInfoEntity?>()

    fun checkPendingReview(appId: String?) {
        // The cast lets appId be added to the common parameters; a null appId is sent as an empty
        // string.
        val map = PublicParamsUtils.requestParams(BaseApplication.appInstance) as MutableMap<String, Any?>
        map["appId"] = appId ?: ""
        viewModelScope.launch {
            resourceApi
                .checkPendingReview(
                    map
                )
                .catch { error ->
                    error.printStackTrace()
                    // Any failure stores false, so readers of this key see "no pending review"
                    // instead of a stale value.
                    MmkvStore.put("check_pending_review", false)
                }
                .collect {
                    if (it != null) {
                        // A null response is also treated as false in the branch below.
                        MmkvStore.put("check_pending_review", it.pendingReview)
                    } else {
                        MmkvStore.put("check_pending_review", false)
                    }
                }
        }
    }

    fun getAppInfo(map: Map<String, String>, map2: Map<String, String>) {
        viewModelScope.launch {
            // Both async blocks write into this single object. It is posted even if both requests
            // fail, and then it carries only its default values.
            val gameInfo = GameInfoEntity()

            withContext(Dispatchers.IO) {

                // The two async blocks run concurrently on the IO dispatcher. Each flow catches
                // its own errors, so a failure only logs and does not cancel the sibling request.
                val notPerimeter = async {
                    upApi.getAppInfoResponse(map)
                        .catch {
                            it.printStackTrace()
                        }.collect {
                            // A status equal to SdkConfig.mode counts as success and stores the
                            // payload; any other status keeps only its string form on the entity.
                            if (it.status == SdkConfig.mode) {
                                gameInfo.setAppInfo(it.data())
                            } else {
                                gameInfo.setStatus(it.status.toString())
                            }
                        }
                }

                val perimeter = async {
                    upApi.getPeripheralInfo(map2.toMutableMap())
                        .catch {
                            it.printStackTrace()
                        }.collect {
                            gameInfo.setPeripheralInfo(it)
                        }
                }

                // Both awaits must finish before posting, so the observer receives the merged
                // result only after the two requests complete.
                notPerimeter.await()
                perimeter.await()
            }

            gameInfoLiveData.postValue(gameInfo)

        }
    }

    /**
     * 获取分享信息
     */
    fun getShareInfo(map: Map<String, Any?>) {
        viewModelScope.launch {
            upApi.getShareInfo(map)
                .catch {
                    it.printStackTrace()
                    // A toast appears only for an ApiException with a non-empty message; every
                    // other error just logs and posts null.
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.getErrorMsg())) {
                            ToastUtils.showToast(it.getErrorMsg())
                        }
                    }
                    // Observers should treat null as a failed load.
                    shareInfoLiveData.postValue(null)
                }.collect {
                    shareInfoLiveData.postValue(it)
                }
        }
    }

    /**
     * 获取奖励信息
     */
    fun getRewardInfo(appId: Long) {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.appInstance)
        // Unlike the String appIds in the other methods, this one is sent as a Long.
        map["appId"] = appId
        viewModelScope.launch {
            resourceApi.rewardInfo(map as MutableMap<String, Any?>)
                .catch {
                    it.printStackTrace()
                    rewardInfoLiveData.postValue(null)
                }
                .collect {
                    rewardInfoLiveData.postValue(it)
                }
        }
    }

    /**
     * 奖励开关
     */
    fun getRewardSwitch() {
        viewModelScope.launch {
            resourceApi.getCommonSingleConfig("reward_switch")
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    if (it != null) {
                        // The config value is URL-decoded and then parsed as a JSON object of
                        // string keys and values.
                        val s = URLDecoder.decode(it.getValue(), "UTF-8")
                        var map: Map<String, String>? = null
                        try {
                            val gson = GsonUtils.getGson()
                            map = gson.fromJson(
                                s,
                                object : TypeToken<Map<String?, String?>?>() {}.type
                            )
                        } catch (e: Exception) {
                            // A parse failure leaves map null, so the else-branch below clears the
                            // stored switch.
                            e.printStackTrace()
                        }
                        // A missing config, unparseable JSON or an absent upSwitch key all clear
                        // the key. Otherwise the raw upSwitch string is stored.
                        if (map == null || null == map["upSwitch"]) {
                            MmkvStore.putStringSet("up_reward_switch", null)
                        } else {
                            MmkvStore.put("up_reward_switch", map["upSwitch"])
                        }
                    } else {
                        MmkvStore.putStringSet("up_reward_switch", null)
                    }
                }
        }
    }

    /**
     * 获取相似应用
     */
    fun getSameApp(appId: String?) {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.appInstance)
        map["appId"] = appId ?: ""
        // Only the first page of up to 10 similar apps is requested; paging beyond it is not done
        // here.
        map["pageNum"] = 1
        map["pageSize"] = 10
        viewModelScope.launch {

            resourceApi.getSameApp(map as MutableMap<String, Any?>)
                .catch {
                    it.printStackTrace()
                    appListLiveData.postValue(null)
                }
                .collect { appListLiveData.postValue(it) }
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(appId: String?) {
        val map = PublicParamsUtils.requestParams(BaseApplication.appInstance)
        map["appId"] = appId ?: ""
        viewModelScope.launch {
            // Posts null on failure so the screen can tell a failed load apart from loaded user
            // info.
            resourceApi.getUserInfo(map as MutableMap<String, Any?>)
                .catch {
                    it.printStackTrace()
                    userInfoLiveData.postValue(null)
                }
                .collect { userInfoLiveData.postValue(it) }
        }
    }

    /**
     * 保存到桌面
     */
    fun saveWebDesk(appId: String?) {
        val map = PublicParamsUtils.requestParams(BaseApplication.appInstance)
        map["appId"] = appId ?: ""
        viewModelScope.launch {
            resourceApi.saveWebDesk(map as MutableMap<String, Any?>)
                .catch {
                    // Failures post nothing, so observers of webDeskSavedLiveData are notified
                    // only on success.
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.getErrorMsg())) {
                            ToastUtils.showToast(it.getErrorMsg())
                        }
                    }
                }
                .collect { webDeskSavedLiveData.postValue(Unit) }
        }
    }

    /**
     * 分享或使用上报
     */
    fun shareOrUseReport(shareId: Long, type: Int) {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.appInstance)
        // The shareId goes under the appId key with type as the action. Both the response and any
        // error are discarded, so the report is fire-and-forget.
        map["appId"] = shareId
        map["action"] = type
        viewModelScope.launch {
            resourceApi.shareOrUseReport(map as MutableMap<String, Any?>)
                .catch {
                }
                .collect {

                }
        }
    }

}
