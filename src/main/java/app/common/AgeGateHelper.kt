/*
 * Decides whether a game download may go ahead by combining the user's real-name verification
 * status, adult status and age with the game's age rating, and shows a blocking dialog when it may
 * not. checkModuleAuthentication gets the verification state from the server, or from cached
 * preferences when that fails. It hands the state to fetchAgeRatingSwitch, which asks whether age
 * rating applies to this game. checkAgeGate then either runs the access callback or shows a dialog
 * and calls reportIntercept. A separate path, checkAntiAddictionSwitch, fetches a global switch,
 * updates the cached AntiAddictionBean and stores the copy text that the gate's dialogs later
 * read. Each network step starts its own coroutine on the main dispatcher and moves the request to
 * IO, so callbacks arrive later on the main thread.
 */
package app.common

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.api.ApiService
import app.common2.GsonUtils
import app.constants.C
import app.dialog2.AntiAddictionDialog
import app.dialog2.DialogFactory
import app.util3.AppConfigHolder
import app.util3.SystemUserCache
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import helper.IntMapHelper
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 专门处理“适龄提示 / 防沉迷”逻辑的助手类
 */
object AgeGateHelper {
    /**
     * userApi serves the per-user verification lookup, and domainApi serves the two switches and
     * the intercept report.
     */
    private val userApi: ApiService = BmUserDomanRetrofit.getInstance().getApiService(
        ApiService::class.java)
    private val domainApi: ApiService = ApiDomainRetrofit.getInstance().getApiService(
        ApiService::class.java)

    /**
     * Shown only when the user is not marked adult, the game has a positive rating and the user's
     * age is below it; requiredAge is formatted into the message resource.
     */
    private fun showAgeAppropriateDialog(context: Context, requiredAge: Int) {
        val message = context.getString(R.string.age_appropriate_introduction, requiredAge)
        val okText = context.getString(R.string.fine)

        DialogFactory.buildTitleContentConfirmDialog(
            context,
            "适龄提示",
            message,
            okText,
            null
        )
            .show()
    }

    /**
     * Fetches the global anti-addiction switch and reports it through the callback as true or
     * false. On a non-null response it also refreshes the cached bean's game download switch and
     * the stored copy text.
     */
    fun checkAntiAddictionSwitch(
        context: Context,
        isAntiAddictionOn: (Boolean) -> Unit
    ) {
        // When logoutIfInvalid returns true, the method returns at once without calling the
        // callback, so a caller waiting on the answer gets none.
        if (SystemUserCache.logoutIfInvalid()) return

        CoroutineScope(Dispatchers.Main).launch {
            val params = PublicParamsUtils.getPublicParams(context)
            flow {
                val versionCode = ChannelUtils.getVersionCode(context)
                emit(domainApi.antiAddictionSwitch(params,versionCode).data())
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    // A failed request reports false and leaves the cached bean and the copy text
                    // unchanged. catch only covers the upstream request, so an exception thrown by
                    // the callback inside collect is not handled here.
                    it.printStackTrace()
                    isAntiAddictionOn(false)
                }.collect {
                    if (it != null) {
                        Log.i(
                            "Sam.Lee",
                            "downloadLocationSwitch=" + it.downloadLocationSwitch + "#modStartSwitch=" + it.modStartSwitch + "#" + it.countdownSwitch + "#" + it.countdown
                        )
                        // An empty cache gives a fresh default bean, so the mod start switch is
                        // stored even on first use; if the read gives null, the save below writes
                        // an empty entry instead.
                        val modBean = getCachedAntiAddictionBean()

                        modBean?.gameDownloadSwitch = it.modStartSwitch
                        saveCachedAntiAddictionBean(modBean)

                        // Only the exact string "on" reports true; "off", "ON", an empty value or
                        // a missing value all report false.
                        if (!TextUtils.isEmpty(it.downloadLocationSwitch) && it.downloadLocationSwitch == "on") {
                            isAntiAddictionOn(true)
                        } else {
                            isAntiAddictionOn(false)
                        }
                        // Every non-null response overwrites the copy text, so an empty content
                        // clears the text that the gate dialogs show under the key
                        // anti_addiction_copywriting.
                        if (!TextUtils.isEmpty(it.content)) {
                            SharedPrefsHelper.putCommonString("anti_addiction_copywriting", it.content)
                        } else {
                            SharedPrefsHelper.putCommonString("anti_addiction_copywriting",
                                "")
                        }
                    } else {
                        // A null payload reports false and also clears the cached bean, so the
                        // next getCachedAntiAddictionBean call returns a new default bean.
                        isAntiAddictionOn(false)
                        saveCachedAntiAddictionBean(null)
                    }
                }
        }
    }

    /**
     * The gate works on status first and adultStatus second. Status 1 or 2 with adultStatus 1
     * always passes. A non-adult user with status 1 or 2 is age-checked when the game has a
     * positive rating and the switch is open, and otherwise sees a dialog. Any other status is
     * sent to verification. Example: status 2, adultStatus 0, ageRating 16, switch open, age 15
     * gives the age dialog and a report; age 16 gives access.
     */
    private fun checkAgeGate(
        context: Context,
        status: Int? = 0,
        adultStatus: Int? = 1,
        age: Int,
        ageRating: Int,
        id: Long,
        loc: Int,
        ageSwitchOpen: Boolean,
        onAccess: () -> Unit
    ) {
        // Status 1 branch; null status skips it and the next branch treats null as unverified.
        if (status != null && status == 1) {
            if (adultStatus == null || adultStatus != 1) {
                // The age comparison applies only with a positive rating and the switch open; a
                // rating of 0 or a closed switch falls through to the dialog, whatever the age.
                if (ageRating > 0 && ageSwitchOpen) {
                    if (age >= ageRating) {
                        onAccess()
                    } else {
                        showAgeAppropriateDialog(context, ageRating)
                        reportIntercept(context, id, loc, C.currentMode, false)
                    }
                } else {
                    // Dialog type 3 is built with the stored copy text as its time line and an OK
                    // button.
                    val antiAddictionDialog =
                        AntiAddictionDialog.create(context, 3)
                            .setTitleText(context.getString(R.string.apk_anti_addiction_tips))
                            .setContentText(context.getString(R.string.apk_under_age_rule))
                            .setTimeText(SharedPrefsHelper.getStringOrEmpty(
                                "anti_addiction_copywriting"))
                            .setRealNameText(context.getString(R.string.button_ok))
                    // No real-name callback is set, so this dialog gives the user no route to
                    // verification.
                    antiAddictionDialog.realNameCallback = null
                    antiAddictionDialog.show()
                    reportIntercept(context, id, loc, C.currentMode, false)
                }
            } else {
                onAccess()
            }
        } else if (status == null || status != 2) {
            // Any status other than 1 or 2, including null, counts as unverified. This is the only
            // block that reports C.pendingIndex instead of C.currentMode.
            val antiAddictionDialog =
                AntiAddictionDialog.create(
                    context,
                    1
                )
                    .setTitleText(context.getString(R.string.apk_real_name_prompt))
                    .setContentText(context.getString(R.string.apk_small_purchase_real_content))
                    .setTimeText(SharedPrefsHelper.getStringOrEmpty(
                        "anti_addiction_copywriting"))
                    .setRealNameText(context.getString(R.string.apk_go_real_name_authentication))
            // The button opens the real-name activity by class name, passing the cached
            // verification type, or C.pendingIndex when none is cached, plus the stand-alone game
            // flag.
            antiAddictionDialog.realNameCallback = {
                val bundle = Bundle()
                bundle.putString("moduleCode", "common_real_name_type")
                val realName =
                    SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameType")
                bundle.putInt("authentication_type", realName ?: C.pendingIndex)
                bundle.putBoolean("stand_alone_game_real_name", true)
                ActivityLauncher.startActivityWithBundle(
                    bundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                    context
                )
            }
            antiAddictionDialog.show()
            reportIntercept(
                context,
                id,
                loc,
                C.pendingIndex,
                false
            )
        } else if (adultStatus == null || adultStatus != 1) {
            // Reached only for status 2; it matches the status 1 branch except that the fallback
            // dialog is type 2 and offers re-verification through the same activity launch.
            if (ageRating > 0 && ageSwitchOpen) {
                if (age >= ageRating) {
                    onAccess()
                } else {
                    showAgeAppropriateDialog(context, ageRating)
                    reportIntercept(context, id, loc, C.currentMode, false)
                }
            } else {
                val antiAddictionDialog =
                    AntiAddictionDialog.create(context, 2)
                        .setTitleText(context.getString(R.string.apk_anti_addiction_tips))
                        .setContentText(context.getString(R.string.apk_in_real_name_authentication))
                        .setTimeText(SharedPrefsHelper.getStringOrEmpty(
                            "anti_addiction_copywriting"))
                        .setRealNameText(context.getString(R.string.recertification))
                antiAddictionDialog.realNameCallback = {
                    val bundle = Bundle()
                    bundle.putString("moduleCode", "common_real_name_type")
                    val realName =
                        SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameType")
                    bundle.putInt("authentication_type", realName ?: C.pendingIndex)
                    bundle.putBoolean("stand_alone_game_real_name", true)
                    ActivityLauncher.startActivityWithBundle(
                        bundle,
                        "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                        context
                    )
                }
                antiAddictionDialog.show()
                reportIntercept(
                    context,
                    id,
                    loc,
                    C.currentMode,
                    false
                )
            }
        } else {
            // Status 2 with adultStatus 1 passes without any age check.
            onAccess()
        }
    }

    /**
     * Asks the server whether age rating is enforced for this game and forwards the answer to
     * checkAgeGate as ageSwitchOpen; the other arguments pass through unchanged.
     */
    private fun fetchAgeRatingSwitch(
        context: Context,
        status: Int? = 0,
        adultStatus: Int? = 1,
        age: Int,
        ageRating: Int,
        id: Long,
        loc: Int,
        onAccess: () -> Unit
    ) {
        // The request runs on the IO dispatcher, and the gate check and its dialogs run on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val params = PublicParamsUtils.getRequestParams(context)
            // The game id makes the switch lookup per game.
            params["id"] = id.toString()
            flow {
                emit(domainApi.ageRatingSwitch(params).data())
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    // A failed lookup is treated as a closed switch, so the gate still runs, but
                    // without the age comparison.
                    it.printStackTrace()
                    checkAgeGate(
                        context,
                        status,
                        adultStatus,
                        age,
                        ageRating,
                        id,
                        loc,
                        false,
                        onAccess
                    )
                }
                .collect {
                    // Only an explicit true opens the switch; false or a null payload closes it.
                    if (it == true) {
                        checkAgeGate(
                            context,
                            status,
                            adultStatus,
                            age,
                            ageRating,
                            id,
                            loc,
                            true,
                            onAccess
                        )
                    } else {
                        checkAgeGate(
                            context,
                            status,
                            adultStatus,
                            age,
                            ageRating,
                            id,
                            loc,
                            false,
                            onAccess
                        )
                    }

                }
        }

    }

    /**
     * Entry point for a download: it looks up the user's verification state for the real-name
     * module and passes it down the chain. apkDownLoad runs only if checkAgeGate grants access.
     */
    fun checkModuleAuthentication(
        context: Context,
        ageRating: Int,
        id: Long,
        loc: Int,
        apkDownLoad: () -> Unit
    ) {

        CoroutineScope(Dispatchers.Main).launch {
            val params = PublicParamsUtils.getRequestParams(context)
            // With no cached user, an empty token is sent and the request still goes out.
            val token = SystemUserCache.loadCache()?.token ?: ""
            params["token"] = token
            params["packageName"] = AppUtils.getAppNameWithSuffix(context)
            params["moduleCode"] = "common_real_name_type"
            flow {
                emit(userApi.moduleUserAuthentication(params)?.data())
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()

                    // On failure the gate uses the cached status values; a missing cached age
                    // becomes 0, so a non-adult user meets any positive rating with the switch
                    // open as under-age.
                    val status = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                    val adultStatus = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                    val age = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.age")
                    fetchAgeRatingSwitch(
                        context,
                        status,
                        adultStatus,
                        age ?: 0,
                        ageRating,
                        id,
                        loc,
                        apkDownLoad)
                }
                .collect {
                    if (it != null) {
                        // The server's status, adult status and age are used only when
                        // realNameSwitch equals "on". A response with the switch "off" falls back
                        // to the cached values even if it carries its own status.
                        if (TextUtils.equals("on", it.realNameSwitch)) {
                            fetchAgeRatingSwitch(context,
                                it.status,
                                it.adultStatus,
                                it.age,
                                ageRating,
                                id,
                                loc,
                                apkDownLoad)
                        } else {
                            val status = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                            val adultStatus =
                                SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                            val age = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.age")
                            fetchAgeRatingSwitch(context,
                                status,
                                adultStatus,
                                age ?: 0,
                                ageRating,
                                id,
                                loc,
                                apkDownLoad)
                        }

                    } else {
                        // A null payload falls back to the cached values in the same way as a
                        // failure.
                        val status = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                        val adultStatus = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                        val age = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.age")
                        fetchAgeRatingSwitch(context,
                            status,
                            adultStatus,
                            age ?: 0,
                            ageRating,
                            id,
                            loc,
                            apkDownLoad)
                    }
                }
        }

    }

    /**
     * An empty or missing entry returns a new default bean rather than null, so callers can update
     * and save it.
     */
    // The download and install flows reach the switch check and the age gate under these names.
    fun checkAgeTip(context: Context, isAntiAddictionOn: (Boolean) -> Unit) =
        checkAntiAddictionSwitch(context, isAntiAddictionOn)

    /**
     * Same check as checkAgeTip, under another name.
     */
    fun verifyAdult(context: Context, isAntiAddictionOn: (Boolean) -> Unit) =
        checkAntiAddictionSwitch(context, isAntiAddictionOn)

    /**
     * Runs the full download gate through checkModuleAuthentication.
     */
    fun showAgeTip(context: Context, ageRating: Int, id: Long, loc: Int, apkDownLoad: () -> Unit) =
        checkModuleAuthentication(context, ageRating, id, loc, apkDownLoad)

    /**
     * Same gate as showAgeTip, under another name.
     */
    fun verifyAgeAppropriate(context: Context, ageRating: Int, id: Long, loc: Int, apkDownLoad: () -> Unit) =
        checkModuleAuthentication(context, ageRating, id, loc, apkDownLoad)

    /**
     * Reads the key authenticationMod that saveCachedAntiAddictionBean writes; a non-empty value
     * is parsed as JSON through GsonUtils. Saving null writes an empty string, so the next read
     * returns a new default bean.
     */
    fun getCachedAntiAddictionBean(): AntiAddictionBean? {
        val string =
            AppConfigHolder.editor.open(BaseApplication.getAppInstance()).getString("authenticationMod")
        return if (string == null || string.isEmpty()) AntiAddictionBean() else GsonUtils.fromJsonOrNull(string,
            AntiAddictionBean::class.java)
    }
    /**
     * Returns the stored list only when the stored object is a MutableList with at least one
     * element.
     */
    fun getNoAntiAddictionList(): MutableList<String> {
        val obj = AppConfigHolder.editor.open(BaseApplication.getAppInstance()).getObject("noAntiAddictionList")

        val list =
            if (obj is MutableList<*>) obj as MutableList<String> else null
        // An absent, non-list or empty value gives a new empty ArrayList.
        return if (list == null || list.size <= 0) ArrayList<String>() else list
    }
    /**
     * Sends one intercept report and does not wait for it. For a sensitive game the
     * authenticateStatus argument is ignored, and the status is worked out from the cached
     * preferences instead.
     */
    fun reportIntercept(
        context: Context,
        gameId: Long,
        interceptLocation: Int,
        authenticateStatus: Int,
        sensitiveGame: Boolean
    ) {
        // The report is sent on the IO dispatcher; the caller does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            val params = PublicParamsUtils.getRequestParams(context)
            params["gameId"] = gameId.toString()
            IntMapHelper.putInt(interceptLocation,params, "interceptLocation")
            // Sensitive path: a cached status of neither 1 nor 2 reports C.pendingIndex. A
            // verified user who is not adult reports C.currentMode. A verified adult user sends no
            // authenticateStatus entry at all.
            if (sensitiveGame) {
                run {
                    val status = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                    if (status == null || status != 1) {
                        val realNameStatus =
                            SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                        if (realNameStatus == null || realNameStatus != 2) {
                            // return@run leaves only the run block, so the request below is still
                            // sent.
                            IntMapHelper.putInt(C.pendingIndex,params, "authenticateStatus")
                            // Not verified at all: the adult status is not checked
                            return@run
                        }
                    }
                    val commonAdultStatus =
                        SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                    if (commonAdultStatus == null || commonAdultStatus != 1) {
                        IntMapHelper.putInt(C.currentMode,params,"authenticateStatus")
                    }
                }
            } else {
                // Every gate call in this helper passes sensitiveGame false, so its reports take
                // this branch.
                IntMapHelper.putInt(authenticateStatus,params, "authenticateStatus")
            }

            // There is no flowOn here, so the request runs on the IO dispatcher that launched the
            // coroutine.
            flow {
                emit(domainApi.reportAuthenticateIntercept(params).data())
            }
                .catch {
                    // A failed report is only logged and is not retried.
                    it.printStackTrace()
                    Log.i("Sam.Lee", "上报失败")
                }.collect {
                    Log.i("Sam.Lee", "上报成功")
                }
        }
    }

    /**
     * Writes the bean as Gson JSON under authenticationMod; a null bean writes an empty string,
     * which the getter reads as a request for a default bean.
     */
    fun saveCachedAntiAddictionBean(modBean: AntiAddictionBean?) {
        if (modBean != null) {
            AppConfigHolder.editor.open(BaseApplication.getAppInstance()).putString("authenticationMod",
                Gson().toJson(modBean))
        } else {
            AppConfigHolder.editor.open(BaseApplication.getAppInstance()).putString("authenticationMod", "")
        }
    }
    /**
     * A non-empty list is stored as a Serializable value under noAntiAddictionList. Null or an
     * empty list overwrites that key with a string rather than a list.
     */
    fun saveNoAntiAddictionList(noAntiAddictionList: MutableList<String>?) {
        if (noAntiAddictionList != null && noAntiAddictionList.size > 0) {
            AppConfigHolder.editor.open(BaseApplication.getAppInstance()).putValue(
                "noAntiAddictionList",
                noAntiAddictionList as Serializable)
        } else {
            AppConfigHolder.editor.open(BaseApplication.getAppInstance()).putString("noAntiAddictionList", "")
        }
    }
}
