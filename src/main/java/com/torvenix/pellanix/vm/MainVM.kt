/*
 * Runs the main screen's server requests in viewModelScope and hands results back through
 * MutableLiveData fields, plain nullable fields, or a new MutableLiveData returned from each call.
 * Every flow gets a catch before collect, so an upstream failure ends that one request without
 * cancelling the scope; most requests post nothing on error, and a few post null.
 * applyMallSwitches and applyPcdnSwitches take a CommonSwitchContent and handle it entry by entry:
 * URL-decode the value, parse it as a JSON map, and write the derived settings to
 * SharedPrefsHelper, MmkvStore, AppConstants, SdkConfig or anniversaryIconData. pauseDownloadTasks
 * works on the download service's task list directly and posts a close notice over EventBus when
 * no task is still active.
 */
package com.torvenix.pellanix.vm

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.sandbox.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import app.common2.GsonUtils
import com.torvenix.pellanix.bean.BmNewUserWelfare
import com.torvenix.pellanix.bean.BmReceiveStatus
import com.torvenix.pellanix.bean.CommentRewardBean
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.bean.VipCustomerBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.CloseServiceNotice
import com.torvenix.downframework.service.BMDownloadService
import util.AppPrefs
import app.common.ChannelUtils
import app.common.MmkvStore
import app.common.SharedPrefsHelper
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.download2.DownloadManager
import app.exception.DownloadException
import app.util3.NetworkUtils
import app.util3.TextFormatter
import app.util3.SystemUserCache
import app.msgcenter.http.MessageCenterRepo
import syvimex.sdk.SdkConfig
import app.constants.AppConstants
import app.repo3.MainRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.io.File
import java.net.URLDecoder

/**
 * Callers read results from the LiveData fields after the launched request finishes, so a value is
 * never ready when the calling method returns. The nullable fields are filled the same way and
 * stay null until a response arrives.
 */
class MainVM : BaseViewModel() {

    /**
     * lazy creates the repository on the first request rather than when the view model is built,
     * and every method after that reuses the same instance.
     */
    private val apiService:MainRepo by lazy { MainRepo() }
    /**
     * Comes from the shared MessageCenterRepo.instance() and is used only by setMsgReadIdState.
     * The other requests go through apiService.
     */
    private val messageRepo: MessageCenterRepo = MessageCenterRepo.instance()
    val fileData = MutableLiveData<File>()
    val actionResultData = MutableLiveData<Boolean>()
    /**
     * Filled only by getVipCustomerInfo. The endpoint it uses is also called by getCustomerInfo,
     * which keeps nothing.
     */
    val vipCustomerData = MutableLiveData<VipCustomerBean>()
    val recommendPopData = MutableLiveData<RecommendPopBean>()
    /**
     * Posted from the comment_guide_content entry in applyMallSwitches. It receives null when that
     * entry's JSON does not parse or has no duration key.
     */
    val recommendPopDuration = MutableLiveData<Int>()
    /**
     * getReadIdList returns this same mutable instance, so ids added by a caller are seen by every
     * other holder of the list.
     */
    internal val readIdList = mutableListOf<Int>()
    val updateVersionData = MutableLiveData<UpdateVersion>()
    /**
     * Written by the anniversary icon block in applyMallSwitches and returned by getVowSwitch.
     * Observers registered through either path see every later post.
     */
    val anniversaryIconData = MutableLiveData<Boolean>()
    val newUserWelfareData = MutableLiveData<BmNewUserWelfare>()
    val signalData = MutableLiveData<Unit>()

    /**
     * Written asynchronously by accumulatePopUp. It stays null until that response arrives and
     * keeps its old value if the request fails.
     */
    var commentReward : CommentRewardBean? = null

    /**
     * Set only by newbieExpireWelfare(map). Readers must allow for null until that request has
     * finished.
     */
    var newbieExpireWelfare : BmNewbieExpireWelfare? = null
    /**
     * Set by the method of the same name. Inside that method's collect block, the bare name refers
     * to this property.
     */
    var recurringUser : BmRecurringUserEntity? = null

    /**
     * Parses in two passes: first the whole JSON array into a list of JsonObject, then each
     * element into clazz with a new Gson. The result keeps the array order.
     */
    private inline fun <reified T> parseJsonList(json: String, clazz: Class<T>): List<T> {
        val type = object : TypeToken<java.util.ArrayList<JsonObject>>() {}.type
        val jsonObjects: java.util.ArrayList<JsonObject> = Gson().fromJson(json, type)
        val reNewMsg: MutableList<T> = mutableListOf()
        for (jsonObject in jsonObjects) {
            reNewMsg.add(Gson().fromJson(jsonObject, clazz))
        }
        return reNewMsg
    }

    var activityInfo: CommonActivityInfo? = null


    /**
     * The response is collected and thrown away. Upstream errors are only printed as a stack
     * trace.
     */
    fun getReturningBeans(map: Map<String, String>) {
        viewModelScope.launch {
            apiService.getReturningBeans(map)
                .catch { e -> e.printStackTrace() }
                .collect {
                }

        }

    }


    /**
     * Both the response and any error are dropped. getVipCustomerInfo calls the same endpoint and
     * publishes the result.
     */
    fun getCustomerInfo(map: Map<String, String>) {
        viewModelScope.launch {
            apiService.getCustomerInfo(map)
                .catch {
                }
                .collect {
                }
        }
    }

    fun getVipCustomerInfo() {
        // apply returns the public parameter map after type and positionCode are added, so the
        // request carries both on top of the common parameters.
        val params = PublicParamsUtils.getPublicParams(BaseApplication.appInstance).apply {
            put("type", AppConstants.sixMode2.toString())
            put("positionCode", AppConstants.APP_POP_UP)
        }
        viewModelScope.launch {
            apiService.getCustomerInfo(params)
                .catch {
                }
                .collect {
                    // postValue queues the update for the main thread. If two values arrive before
                    // it runs, observers see only the last one.
                    vipCustomerData.postValue(it)
                }
        }
    }


    /**
     * The VIP status response is dropped. Upstream failures are printed and go nowhere else.
     */
    fun getVipStatus(map: Map<String, String>) {
        viewModelScope.launch {
            apiService.getVipStatus(map)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                }
        }
    }

    // The result is delivered through the same live data as the anniversary icon switch
    fun getVowSwitch(context: Context, key: String): MutableLiveData<Boolean> {
        // Uses the basic parameter set rather than the public one, plus the requested config key
        // under "keys".
        val params = PublicParamsUtils.getBasicParams(context).apply {
            put("keys", key)
        }
        // Error handling and result handling are both passed to helper objects that hold this view
        // model. The context is given to the collector as well.
        viewModelScope.launch {
            apiService.getVowSwitch(params)
                .catch { VowSwitchErrorHandler(this@MainVM, it) }
                .collect(VowSwitchCollector(this@MainVM, context))
        }
        // Returns at once, before the request completes, and hands back the same shared instance
        // on every call.
        return anniversaryIconData
    }

    /**
     * Asks for the same switch endpoint as getVowSwitch but only reads the email order flag into
     * SharedPrefsHelper. A failed request leaves the stored flag as it was.
     */
    fun getVowSwitchTwo(context: Context, key: String) {
        val params = PublicParamsUtils.getBasicParams(context).apply {
            put("keys", key)
        }
        viewModelScope.launch {
            apiService.getVowSwitch(params)
                .catch {
                }
                .collect {
                    // Only the exact string "on" turns the flag on. A missing entry, a null value
                    // or any other text stores an empty string.
                    if ("on" == it.email_order_add_switch?.value) {
                        SharedPrefsHelper.putString("email_order_add_switch", "on")
                    } else {
                        SharedPrefsHelper.putString("email_order_add_switch", "")
                    }
                }
        }

    }


    /**
     * Keeps the latest response in the newbieExpireWelfare property. Failures leave the previous
     * value.
     */
    fun newbieExpireWelfare(map: Map<String, String>) {
        viewModelScope.launch {
            apiService.newbieExpireWelfare(map)
                .catch {
                }
                .collect {
                    this@MainVM.newbieExpireWelfare = it
                }
        }
    }

    /**
     * Each call creates and returns its own LiveData. On failure nothing is posted, so that
     * observer never fires.
     */
    fun receiveNewbieExpireWelfare(map: Map<String, String>): MutableLiveData<BmNewbieExpireWelfareActiveEntity> {
        val liveData = MutableLiveData<BmNewbieExpireWelfareActiveEntity>()
        viewModelScope.launch {
            apiService.receiveNewbieExpireWelfare(map)
                .catch {
                }
                .collect {
                    liveData.postValue(it)
                }
        }
        return liveData
    }

    /**
     * Shows the server's message for an ApiException. Shows a fixed success toast for each value
     * the flow emits.
     */
    fun receiveUpGradeReward(map: Map<String, String>) {
        viewModelScope.launch {
            apiService.receiveUpGradeReward(map)
                .catch {
                    // A refusal from the server shows its prompt; transport errors show nothing.
                    if (it is ApiException) ToastUtils.show(it.message)
                }
                .collect {
                    ToastUtils.show("领取成功")
                }
        }
    }

    /**
     * Nothing is requested when no user is cached or the cached user is logged out, and
     * recommendPopData keeps its old value.
     */
    fun recommendPopUp() {
        val currentInstance = SystemUserCache.getCurrentInstance()
        if (currentInstance == null || !currentInstance.loginStatus) {
            return
        }
        val params = PublicParamsUtils.getPublicParams(BaseApplication.appInstance)
        viewModelScope.launch {
            apiService.recommendPopUp(params)
                .catch {
                }
                .collect {
                    recommendPopData.postValue(it)
                }
        }
    }

    /**
     * Stores the response in the recurringUser property. Failures are ignored and leave the
     * previous value.
     */
    fun recurringUser(map: Map<String, String>) {
        viewModelScope.launch {
            apiService.recurringUser(map)
                .catch {
                }
                .collect {
                    recurringUser = it
                }
        }
    }

    /**
     * The response goes to newUserWelfareData. A failed request posts nothing, so observers keep
     * the last welfare value.
     */
    fun rewardInfo(map: Map<String, String>) {
        viewModelScope.launch {
            apiService.rewardInfo(map)
                .catch {
                }
                .collect {
                    newUserWelfareData.postValue(it)
                }
        }
    }

    /**
     * Reports the push client id. The response is ignored and errors are printed.
     */
    fun sendPushClientId(map: Map<String, String>) {
        viewModelScope.launch {
            apiService.sendPushClientId(map)
                .catch { e -> e.printStackTrace() }
                .collect {}
        }
    }

    /**
     * Goes through the message center repository, which takes a map with Any values, unlike the
     * String maps used elsewhere.
     */
    fun setMsgReadIdState(map: Map<String, Any>) {
        viewModelScope.launch {
            messageRepo.setMsgReadIdState(map).catch {
            }
                .collect {}
        }
    }

    /**
     * Ad report whose result is dropped. Errors are printed.
     */
    fun advReport(map: Map<String, String>) {
        viewModelScope.launch {
            apiService.advReport(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                }
        }
    }

    // Pauses queued or running downloads, then asks the download service to close once none is active
    fun pauseDownloadTasks() {
        // If the download manager has no app context, instance stays null and both passes below
        // are skipped, so no task is paused and no notice is posted.
        val applicationContext = DownloadManager.appContext
        val instance = if (applicationContext != null) BMDownloadService.getInstance(applicationContext) else null
        // The pause pass needs a network connection. Without one it is skipped, but the second
        // pass still runs and will then find the untouched tasks active.
        if (NetworkUtils.isNetworkAvailable() && instance != null) {
            val appList = instance.appList
            if (!appList.isNullOrEmpty()) {
                for (appInfo in appList) {
                    // A task counts as active here when appstatus is not 2 and state is 0, 1 or 2.
                    // The second pass repeats this exact test.
                    if (appInfo.appstatus != 2 &&
                        (appInfo.state == 0 || appInfo.state == 2 || appInfo.state == 1)
                    ) {
                        try {
                            // The 4G flag is cleared before pauseTask, so it stays cleared even if
                            // that call throws.
                            appInfo.is4GDownload = false
                            instance.pauseTask(appInfo)
                        } catch (e: DownloadException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // Re-checks the list after pausing. If any task still passes the active test, because its
        // pause failed or the network was down, the method returns without asking the service to
        // close.
        if (instance != null) {
            val appList = instance.appList
            if (!appList.isNullOrEmpty()) {
                for (appInfo in appList) {
                    if (appInfo.appstatus != 2 &&
                        (appInfo.state == 0 || appInfo.state == 2 || appInfo.state == 1)
                    ) {
                        return
                    }
                }
                // Reached only when the list is non-empty and no task is active. A null or empty
                // list posts no notice.
                EventBus.getDefault().post(CloseServiceNotice())
            }
        }
    }

    /**
     * Returns a new LiveData for this call. An ApiException shows the server's message and posts
     * nothing, and other errors are silent.
     */
    fun upGradeData(map: Map<String, String>): MutableLiveData<VipUnreadSumBean> {
        val liveData = MutableLiveData<VipUnreadSumBean>()
        viewModelScope.launch {
            apiService.upGradeData(map)
                .catch {
                    if (it is ApiException) ToastUtils.show(it.message)
                }
                .collect {
                    liveData.postValue(it)
                }
        }
        return liveData
    }

    fun checkForUpdates(map: Map<String, Any>) {
        viewModelScope.launch { }
    }

    /**
     * Download report whose response and errors are both dropped.
     */
    fun userDownloadReport(map: Map<String, String>) {
        viewModelScope.launch {
            apiService.userDownloadReport(map).catch {
            }.collect {

            }
        }

    }

    /**
     * Version update report. Like userDownloadReport, it drops both outcomes.
     */
    fun versionUpdateReport(map: Map<String, String>) {
        viewModelScope.launch {
            apiService.versionUpdateReport(map).catch {
            }.collect {

            }
        }

    }

    /**
     * Fills commentReward in the background. Callers reading the field right after this call will
     * still see the old value.
     */
    fun accumulatePopUp() {
        val params = PublicParamsUtils.getPublicParams(BaseApplication.appInstance)
        viewModelScope.launch {
            apiService.accumulatePopUp(params)
                .catch {
                }
                .collect {
                    commentReward = it
                }

        }

    }

    /**
     * When the stored sandbox_environment flag is true, only a toast is shown and no request is
     * made.
     */
    fun accumulateReceive() {
        if (SharedPrefsHelper.getBoolean("sandbox_environment")) {
            ToastUtils.show("\u8bbe\u5907\u5f02\u5e38\uff0c\u8bf7\u66f4\u6362\u8bbe\u5907\u9886\u53d6")
            return
        }
        val params = PublicParamsUtils.getPublicParams(BaseApplication.appInstance)
        viewModelScope.launch {
            apiService.accumulateReceive(params)
                .catch {
                }
                .collect {
                }

        }
    }

    /**
     * The version code is read inside the coroutine and sent as its own argument next to the
     * public parameters. The response is dropped.
     */
    fun antiAddictionSwitch() {
        val params = PublicParamsUtils.getPublicParams(BaseApplication.appInstance)
        viewModelScope.launch {
            val versionCode =
                ChannelUtils.getVersionCode(BaseApplication.appInstance)
            apiService.antiAddictionSwitch(params, versionCode)
                .catch {
                }
                .collect {
                }
        }
    }

    /**
     * Each entry goes through the same steps. It is skipped when ObjectUtils reports it empty;
     * otherwise its value is URL-decoded and parsed into a map, where an inner try turns bad JSON
     * into null, and then settings are written. An outer try swallows decode and cast errors. Some
     * entries reset their setting when the entry is absent or fails, while others leave the stored
     * value alone, so a server entry that disappears only clears the ones that reset.
     */
    internal fun applyMallSwitches(context: Context, commonSwitchContent: CommonSwitchContent) {
        // Logs the whole switch payload as JSON at info level each time this runs.
        Log.i("Jon.Doe", "commonSwitch = ${Gson().toJson(commonSwitchContent)}")
        if (!ObjectUtils.isEmpty(commonSwitchContent.syvimex_mall_config)) {
            try {
                // URLDecoder turns + into a space and %XX sequences into UTF-8 characters before
                // the JSON is parsed. An exception here lands in the empty outer catch, and the
                // three URLs keep their old values.
                URLDecoder.decode(commonSwitchContent.syvimex_mall_config?.value, "UTF-8").let {
                    val objectMapList = try{
                        // Malformed JSON gives a null map, so none of the three URL checks below
                        // passes and AppConstants is left as it was.
                        GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                        TypeToken<Map<String, Any?>>() {}.type)
                    }catch (e:Exception){
                        e.printStackTrace()
                        null
                    }

                    // The cast to CharSequence? throws for a non-string value. That exception goes
                    // to the outer catch and also skips the URL keys after it.
                    if (objectMapList != null && objectMapList.containsKey("bmbMallUrl")
                        && !TextUtils.isEmpty(objectMapList["bmbMallUrl"] as CharSequence?)
                    ) {
                        // The bmbMallUrl value goes into AppConstants.extraValue, not into a field
                        // named after the key, and every double slash in it is collapsed to one.
                        AppConstants.extraValue = (objectMapList["bmbMallUrl"] as String?)?.replace("//", "/")
                    }
                    if (objectMapList != null && objectMapList.containsKey("bmdMallUrl") && !TextUtils.isEmpty(
                        objectMapList["bmdMallUrl"] as CharSequence?
                    )
                    ) {
                        AppConstants.bmdMallUrl =
                            (objectMapList["bmdMallUrl"] as String?)?.replace("//", "/")
                    }
                    if (objectMapList != null && objectMapList.containsKey("cardIntroduction") && !TextUtils.isEmpty(
                        objectMapList["cardIntroduction"] as CharSequence?
                    )
                    ) {
                        AppConstants.cardIntroductionUrl =
                            (objectMapList["cardIntroduction"] as String?)?.replace("//", "/")
                    }
                }
            } catch (e: Exception) {
            }
        }
        // The switch value is written to two stores: SharedPrefsHelper as bm_speed_mod and
        // AppPrefs as bm_speed. Nothing is changed when the entry is absent or the key is missing.
        if (!ObjectUtils.isEmpty(commonSwitchContent.speed_up_config)) {
            try {
                URLDecoder.decode(commonSwitchContent.speed_up_config?.value, "UTF-8").let {
                    val map =try{ GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                        TypeToken<Map<String, Any?>>() {}.type)} catch (e:Exception){
                        e.printStackTrace()
                        null
                    }
                    if (map != null && map.containsKey("switch") && !TextUtils.isEmpty(map["switch"] as CharSequence?)
                    ) {
                        SharedPrefsHelper.putString("bm_speed_mod", map["switch"] as String?)
                        AppPrefs.saveString(context, "bm_speed", map["switch"] as String?)
                    }
                }
            } catch (e: Exception) {
            }
        }
        // task_switch ends up false on every path except a switch value of exactly "on". For
        // example, {"switch":"ON"} stores false because the comparison is case-sensitive.
        if (!ObjectUtils.isEmpty(commonSwitchContent.experience_task_switch)) {
            try {
                URLDecoder.decode(commonSwitchContent.experience_task_switch?.value, "UTF-8").let {
                    val map =   try{ GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                        TypeToken<Map<String, Any?>>() {}.type) }catch (e:Exception){
                        e.printStackTrace()
                        null
                    }
                    if (map != null && map.containsKey("switch") && "on" == map["switch"]
                    ) {
                        SharedPrefsHelper.putBoolean("task_switch", true)
                    } else {
                        SharedPrefsHelper.putBoolean("task_switch", false)
                    }
                }
            } catch (e: Exception) {
                SharedPrefsHelper.putBoolean("task_switch", false)
            }
        } else {
            SharedPrefsHelper.putBoolean("task_switch", false)
        }

        // When the switch is "on", the url value is stored, which is null if url is missing. Any
        // other switch stores null, while an absent entry or a thrown exception keeps the old
        // value.
        if (!ObjectUtils.isEmpty(commonSwitchContent.account_written_off_config)) {
            try {
                URLDecoder.decode(commonSwitchContent.account_written_off_config?.value, "UTF-8")
                    .let {
                        val map = try{ GsonUtils.getGson().fromJson<Map<String, Any?>>(
                            it, object :
                                TypeToken<Map<String, Any?>>() {}.type
                        )}catch (e:Exception){
                            e.printStackTrace()
                            null
                        }
                        if (map != null && map.containsKey("switch") && "on" == map["switch"]) {
                            SharedPrefsHelper.putString("account_written_off_config",
                                map["url"] as String?)
                        } else {
                            SharedPrefsHelper.putString("account_written_off_config", null)
                        }
                    }
            } catch (e: Exception) {
            }
        }
        // Stores the decoded text as is, without parsing it as JSON. The stored value is cleared
        // when the entry is absent or decoding fails.
        if (!ObjectUtils.isEmpty(commonSwitchContent.syvimex_account_recycle_adv)) {
            try {
                URLDecoder.decode(commonSwitchContent.syvimex_account_recycle_adv?.value, "UTF-8")
                    .let {
                        SharedPrefsHelper.putString("syvimex_account_recycle_adv", it)

                    }
            } catch (e: Exception) {
                SharedPrefsHelper.putString("syvimex_account_recycle_adv", null)
            }
        } else {
            SharedPrefsHelper.putString("syvimex_account_recycle_adv", null)
        }
        // timeLimit is cast to String. A numeric JSON value throws, and the outer catch then
        // leaves the previous stored limit in place.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.modify_price_time_limit)) {
            try {
                URLDecoder.decode(commonSwitchContent.modify_price_time_limit?.value, "UTF-8")
                    .let {
                        val map =   try{GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                            TypeToken<Map<String, Any?>>() {}.type)}catch (e:Exception){
                            e.printStackTrace()
                            null
                        }
                        if (map != null && map.containsKey("timeLimit")) {
                            SharedPrefsHelper.putString("modify_price_time_limit",
                                map["timeLimit"] as String?)
                        } else {
                            SharedPrefsHelper.putString("modify_price_time_limit", null)
                        }
                    }
            } catch (e: Exception) {
            }
        }
        // Same steps as the time limit entry, for biuTagNum: the key present stores its string,
        // the key missing stores null, and a non-string value keeps the old value through the
        // outer catch.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.biu_tag_num)) {
            try {
                URLDecoder.decode(commonSwitchContent.biu_tag_num?.value, "UTF-8").let {
                    val map =   try{GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                        TypeToken<Map<String, Any?>>() {}.type)}catch (e:Exception){
                        e.printStackTrace()
                        null
                    }
                    if (map != null && map.containsKey("biuTagNum")
                    ) {
                        SharedPrefsHelper.putString("biu_tag_num",
                            map["biuTagNum"] as String?)
                    } else {
                        SharedPrefsHelper.putString("biu_tag_num", null)
                    }
                }
            } catch (e: Exception) {
            }
        }
        // The two keys are handled independently. A map holding only game_remind stores it and
        // sets report_remind to null.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.infringement_remind)) {
            try {
                URLDecoder.decode(commonSwitchContent.infringement_remind?.value, "UTF-8")
                    .let {
                        val map =  try{ GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                            TypeToken<Map<String, Any?>>() {}.type)}catch (e:Exception){
                            e.printStackTrace()
                            null
                        }
                        if (map != null && map.containsKey("game_remind")
                        ) {
                            SharedPrefsHelper.putString("game_remind",
                                map["game_remind"] as String?)
                        } else {
                            SharedPrefsHelper.putString("game_remind", null)
                        }
                        // 举报提醒开关
                        if (map != null && map.containsKey("report_remind")) {
                            SharedPrefsHelper.putString("report_remind",
                                map["report_remind"] as String?)
                        } else {
                            SharedPrefsHelper.putString("report_remind", null)
                        }
                    }
            } catch (e: Exception) {
            }
        }

        // 周年庆悬浮图标开关
        if (ObjectUtils.isNotEmpty(commonSwitchContent.anniversary_icon_switch)) {
            // anniversaryIconData gets false on every path except switch "on", including an absent
            // entry, bad JSON and exceptions. Observers therefore always get a post from this
            // method.
            try {
                URLDecoder.decode(commonSwitchContent.anniversary_icon_switch?.value, "UTF-8")
                    .let {
                        val map =   try{GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                            TypeToken<Map<String, Any?>>() {}.type)}catch (e:Exception){
                            e.printStackTrace()
                            null
                        }
                        if (map != null && map.containsKey("switch") && "on" == map["switch"]
                        ) {
                            anniversaryIconData.postValue(true)
                        } else {
                            anniversaryIconData.postValue(false)
                        }
                    }
            } catch (e: Exception) {
                anniversaryIconData.postValue(false)
            }
        } else {
            anniversaryIconData.postValue(false)
        }

        // Tests the content value for null rather than the key's presence, so an explicit JSON
        // null is treated the same as a missing key.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.in_card_description)) {
            try {
                URLDecoder.decode(commonSwitchContent.in_card_description?.value, "UTF-8")
                    .let {
                        val map =   try{GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                            TypeToken<Map<String, Any?>>() {}.type)}catch (e:Exception){
                            e.printStackTrace()
                            null
                        }
                        if (map != null && map["content"] != null
                        ) {
                            SharedPrefsHelper.putString("in_card_description",
                                map["content"] as String?)
                        } else {
                            SharedPrefsHelper.putString("in_card_description", null)
                        }
                    }
            } catch (e: Exception) {
                SharedPrefsHelper.putString("in_card_description", null)
            }
        }

        // The two ids are set separately. An exception clears both, while a missing key clears
        // only its own id.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.app_cpc_auth_config)) {
            try {
                URLDecoder.decode(commonSwitchContent.app_cpc_auth_config?.value, "UTF-8")
                    .let {
                        val map =   try{GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                            TypeToken<Map<String, Any?>>() {}.type)}catch (e:Exception){
                            e.printStackTrace()
                            null
                        }
                        if (map != null && map.containsKey("appId")) {
                            SharedPrefsHelper.putString("real_game_appId",
                                map["appId"] as String?)
                        } else {
                            SharedPrefsHelper.putString("real_game_appId", null)
                        }
                        if (map != null && map.containsKey("modAppId")) {
                            SharedPrefsHelper.putString("real_game_modAppId",
                                map["modAppId"] as String?)
                        } else {
                            SharedPrefsHelper.putString("real_game_modAppId", null)
                        }
                    }
            } catch (e: Exception) {
                SharedPrefsHelper.putString("real_game_appId", null)
                SharedPrefsHelper.putString("real_game_modAppId", null)
            }
        }
        // An encryptionSwitch of "on" turns SdkConfig on and any other value turns it off. A
        // missing key or bad JSON leaves SdkConfig untouched.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.cloud_archive_upload)) {
            URLDecoder.decode(commonSwitchContent.cloud_archive_upload?.value, "UTF-8").let {
                val map =   try{GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                    TypeToken<Map<String, Any?>>() {}.type)}catch (e:Exception){
                    e.printStackTrace()
                    null
                }
                if (map != null && map.containsKey("encryptionSwitch")) {
                    SdkConfig.setActive(map["encryptionSwitch"] == "on")
                }
            }
        }
        // Same handling as in_card_description: a non-null content is stored, anything else stores
        // null, and errors keep the old value.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.mod_update_content_410)) {
            try {
                URLDecoder.decode(commonSwitchContent.mod_update_content_410?.value, "UTF-8")
                    .let {
                        val map = try{
                            GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                                TypeToken<Map<String, Any?>>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (map != null && map["content"] != null
                        ) {
                            SharedPrefsHelper.putString("mod_update_content_410",
                                map["content"] as String?)
                        } else {
                            SharedPrefsHelper.putString("mod_update_content_410", null)
                        }
                    }
            } catch (e: Exception) {
            }
        }
        // The flag is true only when showSwitch is exactly "on". An absent entry, bad JSON or an
        // exception all store false.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.vip_center_open_way)) {
            try {
                URLDecoder.decode(commonSwitchContent.vip_center_open_way?.value, "UTF-8")
                    .let {
                        val map =  try{ GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                            TypeToken<Map<String, Any?>>() {}.type)}catch (e:Exception){
                            e.printStackTrace()
                            null
                        }
                        if (map != null && map.containsKey("showSwitch") && "on" == map["showSwitch"]
                        ) {
                            SharedPrefsHelper.putBoolean("vip_center_open_way", true)
                        } else {
                            SharedPrefsHelper.putBoolean("vip_center_open_way", false)
                        }
                    }
            } catch (e: Exception) {
                SharedPrefsHelper.putBoolean("vip_center_open_way", false)
            }
        } else {
            SharedPrefsHelper.putBoolean("vip_center_open_way", false)
        }
        // The decoded JSON text is stored raw for later parsing. An absent entry or a decode
        // failure stores an empty string instead.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.vip_day)) {
            try {
                URLDecoder.decode(commonSwitchContent.vip_day?.value, "UTF-8").let {
                    SharedPrefsHelper.putString("json_vip_day", it)

                }
            } catch (e: Exception) {
                SharedPrefsHelper.putString("json_vip_day", "")
            }
        } else {
            SharedPrefsHelper.putString("json_vip_day", "")
        }
        // The map is keyed by channel name: the flag is "off" only when this device's channel maps
        // to "off". A missing channel, any other value or a failure stores an empty string.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.mod_float_ball_speed_switch)) {
            try {
                URLDecoder.decode(commonSwitchContent.mod_float_ball_speed_switch?.value, "UTF-8")
                    .let {
                        val map = try{ GsonUtils.getGson().fromJson<Map<String, Any?>>(
                            it, object :
                                TypeToken<Map<String, Any?>>() {}.type
                        )}catch (e:Exception){
                            e.printStackTrace()
                            null
                        }
                        if (map != null && map.containsKey(ChannelUtils.getChannel(context)) && "off" == map[ChannelUtils.getChannel(
                                context
                            )]
                        ) {
                            SharedPrefsHelper.putString("mod_float_ball_speed_switch",
                                "off")
                        } else {
                            SharedPrefsHelper.putString("mod_float_ball_speed_switch", "")
                        }
                    }
            } catch (e: Exception) {
                SharedPrefsHelper.putString("mod_float_ball_speed_switch", "")
            }
        } else {
            SharedPrefsHelper.putString("mod_float_ball_speed_switch", "")
        }
        // The guide text and the popup duration come from the same map. A null map stores null
        // text and posts a null duration.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.comment_guide_content)) {
            try {
                URLDecoder.decode(commonSwitchContent.comment_guide_content?.value, "UTF-8")
                    .let {
                        val map =try{ GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                            TypeToken<Map<String, Any?>>() {}.type)}catch (e:Exception){
                            e.printStackTrace()
                            null
                        }
                        if (map != null && map["guideContent"] != null) {
                            SharedPrefsHelper.putString("comment_guide_content",
                                map["guideContent"] as String?)
                        } else {
                            SharedPrefsHelper.putString("comment_guide_content", null)
                        }
                        // toInt throws on a non-numeric duration, and a non-string value fails the
                        // cast. Either way the catch below resets comment_guide_content to null
                        // even though it was just stored, and no duration is posted.
                        recommendPopDuration.postValue(if (map != null) (map["recommendPopUpDuration"] as String?)?.toInt() else null)
                    }
            } catch (e: Exception) {
                SharedPrefsHelper.putString("comment_guide_content", null)
            }
        }
        // Turns on the stacked voucher switch only while the current time lies inside the
        // configured start and end window. Every other outcome, including an absent entry, bad
        // JSON, missing times or parse errors, stores an empty string.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.pay_wallet_rule)) {
            try {
                URLDecoder.decode(commonSwitchContent.pay_wallet_rule?.value, "UTF-8").let {
                    val map =    try{ GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                        TypeToken<Map<String, Any?>>() {}.type)}catch (e:Exception){
                        e.printStackTrace()
                        null
                    }
                    if (map != null && map.containsKey("superpositionVoucherSwitch") && "on" == map["superpositionVoucherSwitch"]) {
                        if (map.containsKey("superpositionVoucherStartTime") && map.containsKey(
                                "superpositionVoucherEndTime")
                        ) {
                            // Both configured times must match this pattern exactly. Any other
                            // shape throws a parse exception, which the catch below turns into
                            // switch off.
                            val simpleDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                            val startTimeD = LocalDateTime.parse(map["superpositionVoucherStartTime"] as CharSequence?, simpleDateFormat)
                            // Formatting now and parsing it back drops fractions of a second, so
                            // 10:00:00.900 becomes 10:00:00 and compares equal to a start of
                            // 10:00:00.
                            val pullTimeD = LocalDateTime.parse(LocalDateTime.now().format(simpleDateFormat), simpleDateFormat)
                            val endTimeD = LocalDateTime.parse(map["superpositionVoucherEndTime"] as CharSequence?, simpleDateFormat)
                            Log.i("Jon.Doe", "superpositionVoucherEndTime startTime=$startTimeD, nowTime=$pullTimeD, endTime=$endTimeD")
                            // Both window ends are inclusive. A current time equal to the start or
                            // to the end still counts as inside.
                            val isWithinStartTime = startTimeD.isBefore(pullTimeD) || startTimeD.isEqual(pullTimeD)
                            val isWithinEndTime = endTimeD.isAfter(pullTimeD) || endTimeD.isEqual(pullTimeD)
                            if (isWithinStartTime && isWithinEndTime) {
                                SharedPrefsHelper.putString("superposition_voucher_switch", "on")
                                Log.i("Jon.Doe", "superpositionVoucherEndTime set On")
                                // The AppConstants window times are written only on the
                                // inside-window path. The off paths leave whatever values they
                                // held before.
                                AppConstants.superpositionVoucherStartTime = map["superpositionVoucherStartTime"] as String?
                                AppConstants.superpositionVoucherEndTime = map["superpositionVoucherEndTime"] as String?
                            }else{
                                SharedPrefsHelper.putString("superposition_voucher_switch", "")
                            }
                        } else {
                            SharedPrefsHelper.putString("superposition_voucher_switch", "")
                        }
                    } else {
                        SharedPrefsHelper.putString("superposition_voucher_switch", "")
                    }
                }
            } catch (e: Exception) {
                SharedPrefsHelper.putString("superposition_voucher_switch", "")
            }
        } else {
            SharedPrefsHelper.putString("superposition_voucher_switch", "")
        }
    }

    /**
     * Handles the second group of entries, mostly into MmkvStore, using the same decode-then-parse
     * steps. Keys that are only written on success keep their old values when an entry is absent
     * or fails.
     */
    internal fun applyPcdnSwitches(context: Context, commonSwitchContent: CommonSwitchContent) {
        Log.i("Jon.Doe", "commonSwitch2 = ${Gson().toJson(commonSwitchContent)}")
        //添加PCDN配置信息
        if (ObjectUtils.isNotEmpty(commonSwitchContent.pcdn_config)) {
            try {
                URLDecoder.decode(commonSwitchContent.pcdn_config?.value, "UTF-8").let {
                    if (!TextUtils.isEmpty(it)) {
                        MmkvStore.instance.put("pcdn_config", it)
                    } else {
                        MmkvStore.instance.put("pcdn_config", "")
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            MmkvStore.instance.put("pcdn_config", "")
        }
        // Stores selectGameJumpUrl when it is non-null. Bad JSON, a missing value or an exception
        // all store null.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.speed_sandbox_page)) {
            try {
                val decode = URLDecoder.decode(commonSwitchContent.speed_sandbox_page?.value,
                    "UTF-8")
                val objectMap: Map<String?, Any?>? = try {
                    GsonUtils.getGson().fromJson(decode,
                        object : TypeToken<Map<String?, Any?>?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (objectMap != null && objectMap["selectGameJumpUrl"] != null) {
                    SharedPrefsHelper.putString("speed_sandbox_page",
                        objectMap["selectGameJumpUrl"] as String?)
                } else {
                    SharedPrefsHelper.putString("speed_sandbox_page", null)
                }
            } catch (e: Exception) {
                SharedPrefsHelper.putString("speed_sandbox_page", null)
            }
        }
        // 平台货币提现
        if (ObjectUtils.isNotEmpty(commonSwitchContent.platform_currency_withdrawal)) {
            try {
                val decode = URLDecoder.decode(commonSwitchContent.platform_currency_withdrawal?.value,
                    "UTF-8")
                MmkvStore.instance.put("platform_currency_withdrawal", decode)
            } catch (e: Exception) {
                MmkvStore.instance.put("platform_currency_withdrawal", "")
            }
        } else {
            MmkvStore.instance.put("platform_currency_withdrawal", "")
        }

        // The two values are stored in MmkvStore as the parsed objects, not as strings. A missing
        // key leaves that stored value unchanged.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.mod_online_action_time_limit)) {
            try {
                val decode = URLDecoder.decode(commonSwitchContent.mod_online_action_time_limit?.value,
                    "UTF-8")
                val objectMap: Map<String?, Any?>? = try {
                    GsonUtils.getGson().fromJson(decode,
                        object : TypeToken<Map<String?, Any?>?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (objectMap != null && objectMap.containsKey("reportSwitch")) {
                    // The log line's cast to String? runs before the put, so a non-string
                    // reportSwitch throws and skips both this store and the intervalTime block.
                    Log.w("jd", "mod_online_action_time_limit == " + (objectMap["reportSwitch"] as String?))
                    MmkvStore.instance.put("mod_online_switch", objectMap["reportSwitch"])
                }
                if (objectMap != null && objectMap.containsKey("intervalTime")) {
                    Log.w("jd", "mod_online_action_time_limit ==== " + (objectMap["intervalTime"] as String?))
                    MmkvStore.instance.put("mod_online_switch_time", objectMap["intervalTime"])
                }
            } catch (e: Exception) {
            }
        }

        // Each URL is compared with the stored one. Only a changed URL replaces it and resets that
        // architecture's switch to false, while the same URL sent again leaves the switch as the
        // user set it.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.speed_sandbox_function)) {
            try {
                val decode = URLDecoder.decode(commonSwitchContent.speed_sandbox_function?.value,
                    "UTF-8")
                Log.w("jd", "speed_sandbox === $decode")
                val objectMap =try{GsonUtils.getGson().fromJson<Map<String, Any?>>(decode, object :
                    TypeToken<Map<String, Any?>>() {}.type)}catch (e:Exception){
                    e.printStackTrace()
                    null}
                if (objectMap != null && objectMap.containsKey("bit64Url")) {
                    // Compares with != on the stored object. A first-time value differs from an
                    // empty store, so the first run always writes the URL and resets its switch.
                    if (MmkvStore.instance.get("speed_sandbox_function_64") != objectMap["bit64Url"]) {
                        Log.w("jd", "speed_sandbox_function_64:" + (objectMap["bit64Url"] as String?))
                        MmkvStore.instance.put("speed_sandbox_function_64", objectMap["bit64Url"])
                        //有更新时相关开关需要重新开启
                        MmkvStore.instance.put("speed_sandbox_function_64_switch", false)
                    }
                }
                if (objectMap != null && objectMap.containsKey("bit32Url")) {
                    if (MmkvStore.instance.get("speed_sandbox_function_32") != objectMap["bit32Url"]) {
                        Log.w("jd", "speed_sandbox_function_32:" + (objectMap["bit32Url"] as String?))
                        MmkvStore.instance.put("speed_sandbox_function_32", objectMap["bit32Url"])
                        //有更新时相关开关需要重新开启
                        MmkvStore.instance.put("speed_sandbox_function_32_switch", false)
                    }
                }
                // The raw value goes to MmkvStore and a parsed Int goes to AppConstants.fiveCount,
                // with 5 passed as parseInt's second argument. A missing key stores "0" in
                // MmkvStore but leaves fiveCount unchanged.
                if (objectMap != null && objectMap.containsKey("feedbackDuration")) {
                    MmkvStore.instance.put("feedbackDuration",
                        objectMap["feedbackDuration"])
                    AppConstants.fiveCount = TextFormatter.parseInt(objectMap["feedbackDuration"] as String?, 5)

                } else {
                    MmkvStore.instance.put("feedbackDuration", "0")
                }
                // The duration is stored as parsed. When the key is missing, "0" is stored.
                if (objectMap != null && objectMap.containsKey("scoreDuration")) {
                    MmkvStore.instance.put("scoreDuration", objectMap["scoreDuration"])
                } else {
                    MmkvStore.instance.put("scoreDuration", "0")
                }
                // AppConstants.pageSize changes only when adPackageSize is present, again with 5
                // passed as the second argument.
                if (objectMap != null && objectMap.containsKey("adPackageSize")) {
                    AppConstants.pageSize = TextFormatter.parseInt(objectMap["adPackageSize"] as String?, 5)
                }
            } catch (ignored: Exception) {
            }
        }
        // downloadUrl is stored under google_download_url. A missing key, bad JSON or a non-string
        // value keeps the previous URL.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.google_download)) {
            try {
                val decode = URLDecoder.decode(commonSwitchContent.google_download?.value, "UTF-8")
                Log.w("jd", "google_download === $decode")
                var objectMap: Map<String, Any>? = null
                try {
                    objectMap = GsonUtils.getGson().fromJson(decode,
                        object : TypeToken<Map<String, Any>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (objectMap != null && objectMap.containsKey("downloadUrl")) {
                    val googleDownloadUrl = objectMap["downloadUrl"] as String?
                    Log.w("jd", "google_download === $googleDownloadUrl")
                    MmkvStore.instance.put("google_download_url", googleDownloadUrl)
                }
            } catch (ignored: Exception) {
            }
        }
        //权限弹窗
        if (ObjectUtils.isNotEmpty(commonSwitchContent.score_authority_config)) {
            try {
                val decode = URLDecoder.decode(commonSwitchContent.score_authority_config?.value,
                    "UTF-8")
                var objectMap: Map<String, Any>? = null
                try {
                    objectMap = GsonUtils.getGson().fromJson(decode,
                        object : TypeToken<Map<String?, Any?>?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The list is cast to String before it is stored, so a JSON array or object here
                // throws and the previous value is kept.
                if (objectMap != null && objectMap.containsKey("score_authority_list_syvimex")) {
                    val score_authority_list_syvimex = objectMap["score_authority_list_syvimex"] as String?
                    MmkvStore.instance.put("score_authority_list_syvimex",
                        score_authority_list_syvimex)
                }
            } catch (ignored: Exception) {
            }
        }
        // The video URL is stored under connect_videourl, which is a different key name from the
        // entry.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.app_click)) {
            try {
                val decode = URLDecoder.decode(commonSwitchContent.app_click?.value, "UTF-8")
                var objectMap: Map<String, Any>? = null
                try {
                    objectMap = GsonUtils.getGson().fromJson(decode,
                        object : TypeToken<Map<String?, Any?>?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (objectMap != null && objectMap.containsKey("videoUrl")) {
                    MmkvStore.instance.put("connect_videourl", objectMap["videoUrl"])
                }
            } catch (ignored: Exception) {
            }
        }
        // Same steps as app_click, except that the video URL goes under recorder_videourl.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.app_recorder)) {
            try {
                val decode = URLDecoder.decode(commonSwitchContent.app_recorder?.value, "UTF-8")
                var objectMap: Map<String, Any>? = null
                try {
                    objectMap = GsonUtils.getGson().fromJson(decode,
                        object : TypeToken<Map<String?, Any?>?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (objectMap != null && objectMap.containsKey("videoUrl")) {
                    MmkvStore.instance.put("recorder_videourl", objectMap["videoUrl"])

                }
            } catch (ignored: Exception) {
            }
        }
        // queryJumpLink is stored under query_jump_link only when present. Otherwise the old link
        // stays.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.icp_configuration)) {
            try {
                URLDecoder.decode(commonSwitchContent.icp_configuration?.value, "UTF-8").let {
                    val map = try{
                        GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                            TypeToken<Map<String, Any?>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (map != null && map.containsKey("queryJumpLink")) {
                        MmkvStore.instance.put("query_jump_link",
                            map["queryJumpLink"])
                    }
                }
            } catch (e: Exception) {
            }
        }
        // intent and agreement are stored separately and only when present. A missing key keeps
        // its previous value.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.webdisk_share_config)) {
            try {
                URLDecoder.decode(commonSwitchContent.webdisk_share_config?.value, "UTF-8").let {
                    val map = try{
                        GsonUtils.getGson().fromJson<Map<String, Any?>>(it, object :
                            TypeToken<Map<String, Any?>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (map != null && map.containsKey("intent")) {
                        MmkvStore.instance.put("webdisk_share_intent",
                            map["intent"])
                    }
                    if (map != null && map.containsKey("agreement")) {
                        MmkvStore.instance.put("webdisk_share_agreement",
                            map["agreement"])
                    }
                }
            } catch (e: Exception) {
            }
        }
        // Stored as the decoded text. An absent entry or a failure stores an empty string.
        if (ObjectUtils.isNotEmpty(commonSwitchContent.plateShareUpAppConfig)) {
            try {
                URLDecoder.decode(commonSwitchContent.plateShareUpAppConfig?.value, "UTF-8")
                    .let {
                        if (!TextUtils.isEmpty(it)) {
                            MmkvStore.instance.put("plateShareUpAppConfig", it)
                        } else {
                            MmkvStore.instance.put("plateShareUpAppConfig", "")
                        }
                    }
            } catch (e: Exception) {
                MmkvStore.instance.put("plateShareUpAppConfig", "")
            }
        } else {
            MmkvStore.instance.put("plateShareUpAppConfig", "")
        }
        //成长等级
        if (ObjectUtils.isNotEmpty(commonSwitchContent.reward_limit)) {
            try {
                URLDecoder.decode(commonSwitchContent.reward_limit?.value, "UTF-8").let {
                    val objectMap = try {
                        GsonUtils.getGson().fromJson<Map<String?, Any?>>(
                            it, object : TypeToken<Map<String?, Any?>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (objectMap != null && objectMap.containsKey("growthLevel")) {
                        MmkvStore.instance.put("growthLevel",
                            objectMap["growthLevel"])
                    } else {
                        MmkvStore.instance.put("growthLevel", "")
                    }
                }
            } catch (e: Exception) {
                MmkvStore.instance.put("growthLevel", "")
            }
        }
    }


    /**
     * updateVersionData always receives a post: the response when isRequestSuccess is true, and
     * null on failure, a non-success reply or a null response. Observers must handle null.
     */
    fun checkAppVersion(packageName: String, channel: String, apkType: Int, map: Map<String, String>) {
        viewModelScope.launch {
            apiService.checkAppVersion(packageName, channel, apkType, map)
                .catch {
                    updateVersionData.postValue(null)
                }
                .collect {
                    if (it?.isRequestSuccess == true) {
                        updateVersionData.postValue(it)
                    } else {
                        updateVersionData.postValue(null)
                    }
                }
        }
    }

    /**
     * Each call returns its own LiveData. It receives null on failure, so the observer always
     * fires once the request ends.
     */
    fun checkReceive(map: Map<String, String>): MutableLiveData<BmReceiveStatus> {
        val liveData = MutableLiveData<BmReceiveStatus>()
        viewModelScope.launch {
            apiService.checkReceive(map)
                .catch {
                    liveData.postValue(null)
                }
                .collect {
                    liveData.postValue(it)
                }
        }
        return liveData
    }

    /**
     * The comment limit response is dropped. Errors are silent.
     */
    fun commentLimit(map: Map<String, String>) {
        viewModelScope.launch {
            apiService.commentLimit(map)
                .catch {
                }
                .collect {
                }
        }
    }

    /**
     * Like checkReceive, a new LiveData receives either the response or null when the request
     * fails.
     */
    fun errorInfo(map: Map<String, String>): MutableLiveData<SystemAbnormalityEntity> {
        val liveData = MutableLiveData<SystemAbnormalityEntity>()
        viewModelScope.launch {
            apiService.errorInfo(map)
                .catch {
                    liveData.postValue(null)
                }
                .collect {
                    liveData.postValue(it)
                }
        }
        return liveData
    }

    /**
     * Sent with the public parameters. Both the response and errors are dropped.
     */
    fun gameSwitch() {
        val params = PublicParamsUtils.getPublicParams(BaseApplication.appInstance)
        viewModelScope.launch {
            apiService.gameSwitch(params).catch {
            }
                .collect {
                }
        }
    }


    /**
     * Returns the backing list itself, not a copy.
     */
    fun getReadIdList(): MutableList<Int> {
        return readIdList
    }

    /**
     * Emissions are handed to ModuleUserAuthCollector. Errors are dropped.
     */
    fun getModuleUserAuthentication(params: Map<String, String>) {
        viewModelScope.launch {
            apiService.getModuleUserAuthentication(params)
                .catch {
                }
                .collect(ModuleUserAuthCollector)
        }
    }

    /**
     * The dialog data is posted only when isOutTodayAndNeverRemind is exactly "on". A null
     * response or any other value leaves the returned LiveData unset.
     */
    fun getExitDialog(): MutableLiveData<AdvContentData> {
        val liveData = MutableLiveData<AdvContentData>()
    viewModelScope.launch {
            apiService.getExitDialog()
                .catch {
                }
                .collect {
                    it?.run {
                        if ("on"==it.isOutTodayAndNeverRemind) {
                            liveData.postValue(it)
                        }
                    }
                }
    }
        return  liveData
    }


    /**
     * Posts the appointment list as received. A failed request posts nothing.
     */
    fun getMyAppointmentList():MutableLiveData<List<AutomaticDownloadEntity>>{
        val liveData = MutableLiveData<List<AutomaticDownloadEntity>>()
        val params = PublicParamsUtils.getPublicParams(BaseApplication.appInstance)
        viewModelScope.launch {  apiService.getMyAppointmentList(params)
            .catch {
            }
            .collect {
                liveData.postValue(it)
            }
        }
        return liveData
    }

    /**
     * Fetches one config entry by key, and the result is discarded.
     */
    fun getCustomerService(key: String) {
        viewModelScope.launch {
            apiService.getCommonSingleConfig(key)
            .catch {
            }
            .collect {
            }
        }
    }
}
