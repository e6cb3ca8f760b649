/*
 * Decides whether an app launch must be gated by anti-addiction (minor) rules, and hands the
 * cached AntiAddictionBean to a callback. queryAntiAddiction is the entry point.
 * launchAntiAddictionSwitch fetches a global switch, fetchModuleUserAuthentication fetches
 * real-name data or falls back to stored preferences, fetchAgeRatingSwitch fetches a per-app
 * switch, and resolveAgeStatus picks the frameType. Each decision reads the bean from the
 * AgeGateHelper cache, changes it, saves it and invokes the callback, so the callback gets null
 * when nothing is cached. The network steps run inside runBlocking, so the calling thread waits
 * until the whole chain finishes.
 */
package app.common

import android.text.TextUtils
import android.util.Log
import app.api.AntiAddictionApi
import app.constants.AppConstants
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.downframework.data.entity.AppInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

/**
 * 防沉迷检测工具类
 * - 检测是否需要进入未成年人模式
 *
 * 使用方式：
 * AntiAddictionUtils.queryAntiAddiction(appInfo, resultBack)
 */
object AntiAddictionUtils {
    /**
     * Service on the user domain, used only for the real-name module lookup.
     */
    private val bmUserService =
        BmUserDomanRetrofit.getInstance().getApiService(AntiAddictionApi::class.java)

    /**
     * Service on the API domain, used for both the global anti-addiction switch and the per-app
     * age-rating switch.
     */
    private val apiDomainService =
        ApiDomainRetrofit.getInstance().getApiService(AntiAddictionApi::class.java)
    /**
     * Fetches the global switch and routes to the real-name check or to pass-through; blocks the
     * caller through runBlocking until every nested call and the callback have run.
     */
    fun launchAntiAddictionSwitch(
        appInfo: AppInfo,
        resultBack: (AntiAddictionBean?) -> Unit,
    ) {
        // When logoutIfInvalid returns true, resultBack is never invoked, so callers must not rely
        // on getting a callback.
        if (SystemUserCache.logoutIfInvalid()) return
        runBlocking {
            var params = PublicParamsUtils.buildBaseStringParams(BaseApplication.baseApplication)
            flow {
                val result = apiDomainService.getAntiAddictionSwitch(params, ChannelUtils.getVersionCode(BaseApplication.baseApplication))
                emit(result.data())
            }.catch {
                it.printStackTrace()
                applyAgeSwitch(appInfo, false, resultBack)
            }.collect {
                if (it != null) {
                    Log.i(
                        "Sam.Lee",
                        "downloadLocationSwitch=${it.downloadLocationSwitch}#modStartSwitch=${it.modStartSwitch}#${it.countdownSwitch}#${it.countdown}"
                    )
                    // gameDownloadSwitch is copied into the cached bean before the decision, so
                    // later reads of the cache see it; with no cached bean, null is saved again.
                    val data = AgeGateHelper.getCachedAntiAddictionBean()
                    data?.gameDownloadSwitch = it.modStartSwitch
                    AgeGateHelper.saveCachedAntiAddictionBean(data)
                    // Only the exact string "on" enables the check; for example "ON" or "off" both
                    // take the pass-through branch.
                    if (!TextUtils.isEmpty(it.modStartSwitch) && it.modStartSwitch == "on") {
                        applyAgeSwitch(appInfo, true, resultBack)
                    } else {
                        applyAgeSwitch(appInfo, false, resultBack)
                    }
                    // The copy text is stored under a fixed key; null or empty content overwrites
                    // any earlier text with an empty string.
                    if (!TextUtils.isEmpty(it.content)) {
                        SharedPrefsHelper.putCommonString(
                            "anti_addiction_copywriting",
                            it.content
                        )
                    } else {
                        SharedPrefsHelper.putCommonString(
                            "anti_addiction_copywriting",
                            ""
                        )
                    }
                } else {
                    // The callback receives the cached bean first, and only then is the cache
                    // cleared, so the order of these two calls decides what the caller sees.
                    applyAgeSwitch(appInfo, false, resultBack)
                    AgeGateHelper.saveCachedAntiAddictionBean(null)
                }
            }
        }
    }


    /**
     * With the switch on, runs the real-name check against the app's gameAgeAppropriate threshold
     * and appid; with it off, clears needAntiAddiction.
     */
    private fun applyAgeSwitch(
        appInfo: AppInfo,
        ageSwitchOn: Boolean,
        callback: (AntiAddictionBean?) -> Unit,
    ) {
        if (ageSwitchOn) {
            fetchModuleUserAuthentication(appInfo.gameAgeAppropriate, appInfo.appid, callback)
        } else {
            applyNoAntiAddiction(callback)
        }
    }

    /**
     * Entry point; resultBack may be called synchronously on this thread, once per decision branch
     * reached.
     */
    fun queryAntiAddiction(appInfo: AppInfo, resultBack: (AntiAddictionBean?) -> Unit) {
        // Apps whose antiAddictionGameFlag differs from pendingIndex always pass without any
        // network call.
        if (appInfo.antiAddictionGameFlag == AppConstants.pendingIndex) {
            if (!NetworkUtils.isNetworkConnected()) {
                // 无网络时，本地记录非成年人则直接限制
                val commonAdultStatus =
                    SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                // Offline, only a stored adult status of exactly 1 lets the flow continue; a
                // missing or any other value blocks at once with frameType 0.
                if (commonAdultStatus == null || commonAdultStatus != 1) {
                    val data = AgeGateHelper.getCachedAntiAddictionBean()
                    data?.needAntiAddiction = true
                    data?.frameType = 0
                    AgeGateHelper.saveCachedAntiAddictionBean(data)
                    resultBack.invoke(data)
                    return
                }
            }
            // Reached online, or offline with a stored adult status of 1, in which case the
            // request is likely to fail and fall back to pass-through.
            launchAntiAddictionSwitch(appInfo, resultBack)
        } else {
            applyNoAntiAddiction(resultBack)
        }
    }

    /**
     * 根据实名认证状态、成年人状态和年龄决定防沉迷弹框类型 frameType
     */
    private fun resolveAgeStatus(
        realNameStatus: Int? = 0,//实名认证状态
        adultStatus: Int? = 1,//成年人状态
        age: Int,
        gameAgeAppropriate: Int,//适龄
        appId: Long,
        ageSwitchOn: Boolean,
        callback: (AntiAddictionBean?) -> Unit
    ) {
        // Status 1 or 2 with adult status 1 passes. Not adult: a positive threshold plus the
        // switch on compares age, otherwise frameType 1 (status 1) or 2 (status 2). Example:
        // status 1, adult 0, age 14, threshold 16, switch on gives frameType 3; age 16 passes;
        // threshold 0 gives frameType 1.
        when (realNameStatus) {
            1 -> {
                when (adultStatus) {
                    1 -> {
                        applyNoAntiAddiction(callback)
                    }

                    else -> {
                        if (gameAgeAppropriate > 0 && ageSwitchOn) {
                            if (age >= gameAgeAppropriate) {
                                applyNoAntiAddiction(callback)
                            } else {
                                val data = AgeGateHelper.getCachedAntiAddictionBean()
                                data?.needAntiAddiction = true
                                data?.gameAgeAppropriate = gameAgeAppropriate
                                data?.frameType = 3
                                AgeGateHelper.saveCachedAntiAddictionBean(data)
                                callback.invoke(data)
                                // The intercept is reported after the callback, so the caller
                                // already has the blocking bean when reporting runs.
                                AgeGateHelper.reportIntercept(
                                    BaseApplication.baseApplication,
                                    appId,
                                    0,
                                    AppConstants.currentMode,
                                    true
                                )
                            }
                        } else {
                            val data = AgeGateHelper.getCachedAntiAddictionBean()
                            data?.needAntiAddiction = true
                            data?.frameType = 1
                            AgeGateHelper.saveCachedAntiAddictionBean(data)
                            callback.invoke(data)
                            AgeGateHelper.reportIntercept(
                                BaseApplication.baseApplication,
                                appId,
                                0,
                                AppConstants.currentMode,
                                true
                            )

                        }
                    }
                }
            }

            // Same rules as status 1, differing only in the fallback frameType 2.
            2 -> {
                when (adultStatus) {
                    1 -> {
                        applyNoAntiAddiction(callback)
                    }

                    else -> {
                        if (gameAgeAppropriate > 0 && ageSwitchOn) {
                            if (age >= gameAgeAppropriate) {
                                applyNoAntiAddiction(callback)
                            } else {
                                val data = AgeGateHelper.getCachedAntiAddictionBean()
                                data?.needAntiAddiction = true
                                data?.gameAgeAppropriate = gameAgeAppropriate
                                data?.frameType = 3
                                AgeGateHelper.saveCachedAntiAddictionBean(data)
                                callback.invoke(data)
                                AgeGateHelper.reportIntercept(
                                    BaseApplication.baseApplication,
                                    appId,
                                    0,
                                    AppConstants.currentMode,
                                    true
                                )
                            }
                        } else {
                            val data = AgeGateHelper.getCachedAntiAddictionBean()
                            data?.needAntiAddiction = true
                            data?.frameType = 2
                            AgeGateHelper.saveCachedAntiAddictionBean(data)
                            callback.invoke(data)
                            AgeGateHelper.reportIntercept(
                                BaseApplication.baseApplication,
                                appId,
                                0,
                                AppConstants.currentMode,
                                true
                            )
                        }
                    }
                }
            }

            else -> {
                // Any other real-name status, including null or 0, blocks with frameType 0
                // whatever the adult status or age.
                val data = AgeGateHelper.getCachedAntiAddictionBean()
                data?.needAntiAddiction = true
                data?.frameType = 0
                AgeGateHelper.saveCachedAntiAddictionBean(data)
                callback.invoke(data)
                // This branch reports pendingIndex as the mode argument, where the other
                // intercepts pass currentMode.
                AgeGateHelper.reportIntercept(
                    BaseApplication.baseApplication,
                    appId, 0, AppConstants.pendingIndex, true
                )
            }
        }
    }

    /**
     * 年龄阈值开关
     */
    private fun fetchAgeRatingSwitch(
        realNameStatus: Int? = 0,//实名认证状态
        adultStatus: Int? = 1,//成年人状态
        age: Int,
        gameAgeAppropriate: Int,//适龄
        appId: Long,
        callback: (AntiAddictionBean?) -> Unit
    ) = runBlocking{
        // Requests the per-app switch with id set to appId, then passes the result to
        // resolveAgeStatus as ageSwitchOn.
        var params = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication)
        params.put("id", appId)
        val result = flow<Boolean?> {
            val result =
                apiDomainService.getAgeRatingSwitch(params)
            emit(result.data())
        }.catch {
            // A failed request falls back to switch off, so age thresholds are ignored and a
            // non-adult gets frameType 1 or 2.
            it.printStackTrace()
            resolveAgeStatus(
                realNameStatus,
                adultStatus,
                age,
                gameAgeAppropriate,
                appId,
                false,
                callback
            )
        }.collect {
            // Only an explicit true enables the age comparison; false and null both count as off.
            if (it == true)
                resolveAgeStatus(
                    realNameStatus,
                    adultStatus,
                    age,
                    gameAgeAppropriate,
                    appId,
                    true,
                    callback
                )
            else
                resolveAgeStatus(
                    realNameStatus,
                    adultStatus,
                    age,
                    gameAgeAppropriate,
                    appId,
                    false,
                    callback
                )
        }
    }

    //获取实名认证模块信息，再按年龄阈值开关判断
    private fun fetchModuleUserAuthentication(
        gameAgeAppropriate: Int,
        appId: Long,
        callback: (AntiAddictionBean?) -> Unit
    ) = runBlocking{
        // The token becomes an empty string when no user is cached, so the request is still sent.
        var params = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication)
        val token = SystemUserCache.loadCache()?.token?:""
        params.put("token", token)
        params.put("packageName", AppUtils.getAppNameWithSuffix(BaseApplication.baseApplication))
        params.put("moduleCode", "common_real_name_type")
        val result = flow<ModuleUserAuthenBean?> {
            val result =
            bmUserService.getModuleUserAuthen(params)
            emit(result?.data())
        }.catch {
            // On request failure, statuses come from stored preferences; a missing age becomes 0,
            // which is below any positive threshold and so yields frameType 3 for a non-adult when
            // the switch is on.
            it.printStackTrace()
            val realNameStatus =
                SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
            val adultStatus = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
            val age = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.age")
            fetchAgeRatingSwitch(
                realNameStatus,
                adultStatus,
                age ?: 0,
                gameAgeAppropriate,
                appId,
                callback
            )
        }.collect {
            if (it != null) {
                // Server status, adult status and age are used only when realNameSwitch equals
                // "on"; otherwise the stored preference values are used instead.
                if (TextUtils.equals("on", it.realNameSwitch)) {
                    fetchAgeRatingSwitch(
                        it.status,
                        it.adultStatus,
                        it.age,
                        gameAgeAppropriate,
                        appId,
                        callback
                    )
                } else {
                    val realNameStatus =
                        SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                    val adultStatus =
                        SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                    val age = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.age")
                    fetchAgeRatingSwitch(
                        realNameStatus,
                        adultStatus,
                        age ?: 0,
                        gameAgeAppropriate,
                        appId,
                        callback
                    )
                }
            } else {
                // A null module body falls back to the same stored preference values as the
                // failure and switch-off paths.
                val realNameStatus =
                    SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                val adultStatus =
                    SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                val age = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.age")
                fetchAgeRatingSwitch(
                    realNameStatus,
                    adultStatus,
                    age ?: 0,
                    gameAgeAppropriate,
                    appId,
                    callback
                )
            }
        }
    }

    /**
     * Only needAntiAddiction is cleared; frameType and gameAgeAppropriate keep whatever the cache
     * already held.
     */
    private fun applyNoAntiAddiction(callback: (AntiAddictionBean?) -> Unit) {
        val data = AgeGateHelper.getCachedAntiAddictionBean()
        data?.needAntiAddiction = false
        AgeGateHelper.saveCachedAntiAddictionBean(data)
        callback.invoke(data)
    }
}
