/*
 * Runs the network and cache work behind a loading screen. It reports ad and start events, fetches
 * an open-screen ad into advLiveData, and sends device build properties for a sandbox check. It
 * also fetches remote switch bundles, whose URL-encoded JSON values are decoded and written into
 * AppConstants, SharedPrefsHelper and MmkvStore. Each coroutine request catches its own failure
 * and either logs it or writes a default, so nothing propagates to the caller. subscribeHomeCache
 * works apart from the rest through RxJava: buildHomeCache reads six cached template lists on an
 * io thread, and HomeCacheObserver stores them in fragment static fields on the main thread.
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
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.HomeCacheDataWrapper
import com.torvenix.pellanix.appcenter.ui.fragment.gameLibrary.GameLibraryFragment
import com.torvenix.pellanix.appcenter.ui.fragment.home.BmHomeTabFragment
import com.torvenix.pellanix.appcenter.ui.fragment.home.HomeNewTourFragment
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.sandbox.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.BmCertificateEntity
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.FilingNumberEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.utils.BmLog
import app.common2.GsonUtils
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.api.RewardApi
import app.common.AppInfoProvider
import app.common.AppUtils
import app.common.ChannelUtils
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.util3.AppConfigHolder
import app.constants.AppConstants
import app.common.NetworkChecker
import app.repo3.MainRepo
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class LoadingVM : BaseViewModel() {

    /**
     * Created on first use; every repository-backed request in this class shares this one
     * instance.
     */
    private val repository by lazy { MainRepo() }

    /**
     * A failed ad request posts null here, so observers must expect a null value as well as real
     * ad content.
     */
    private var advLiveData = MutableLiveData<AdvContentData>()
    /**
     * Carries no data; each posted Unit only signals that the filing strings in SharedPrefsHelper
     * were refreshed.
     */
    private var filingLiveData = MutableLiveData<Unit>()

    /**
     * Fire-and-forget report whose outcome is only logged; a failure includes the server message
     * only when it is an ApiException with a non-empty errorMsg.
     */
    fun advReport(map: Map<String, String>) {
        viewModelScope.launch {
            repository.advReport(map).catch { e ->
                e.printStackTrace()
                if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                    BmLog.info("上报失败~" + e.errorMsg)
                } else {
                    BmLog.info("上报失败~")
                }
            }.collect {
                BmLog.info("上报成功~")
            }
        }
    }

    /**
     * Sends the common request parameters plus process name, signing MD5 and version code, then
     * posts either the ad or null once the request finishes.
     */
    fun loadAdvOpen(context: Context) {
        val params = PublicParamsUtils.requestParams(context)
        params["packageName"] = ChannelUtils.getProcessName(context)
        var signMd5 = AppUtils.instance.getSignatureMd5(context)
        // A missing signature is sent as an empty string, so the packageSign key is present in
        // every request.
        if (signMd5 == null) signMd5 = ""
        params["packageSign"] = signMd5
        params["appVersion"] = ChannelUtils.getVersionCode(context).toString()

        viewModelScope.launch {
            repository.advOpen(params).catch { e ->
                handlerError(e)
                // Posting null after the shared error handling means an observer waiting for the
                // ad still gets a result and can move on.
                advLiveData.postValue(null)
            }.collect { data ->
                advLiveData.postValue(data)
            }
        }
    }

    /**
     * Sends five system build properties, with absent ones as empty strings. The stored
     * "sandbox_environment" flag is true only when a non-null response has checkBool set; any
     * other response or an error writes false, so each call overwrites the previous result.
     */
    fun checkSandboxEnvironment(context: Context) {
        val params = PublicParamsUtils.requestParams(context)
        params["buildId"] = NetworkChecker.PropertyReader.getInstance().get("ro.build.id") ?: ""
        params["buildHost"] = NetworkChecker.PropertyReader.getInstance().get("ro.build.host") ?: ""
        params["machineName"] = NetworkChecker.PropertyReader.getInstance().get("ro.product.name") ?: ""
        params["deviceName"] = NetworkChecker.PropertyReader.getInstance().get("ro.product.device") ?: ""
        params["productName"] = NetworkChecker.PropertyReader.getInstance().get("ro.build.product") ?: ""

        viewModelScope.launch {
            repository.checkSandboxEnvironment(params).catch { e ->
                e.printStackTrace()
                SharedPrefsHelper.putCommonBoolean("sandbox_environment", false)
            }.collect { sandBoxBean ->
                if (sandBoxBean != null && sandBoxBean.checkBool) {
                    SharedPrefsHelper.putCommonBoolean("sandbox_environment", true)
                } else {
                    SharedPrefsHelper.putCommonBoolean("sandbox_environment", false)
                }
            }
        }
    }

    fun getAdvLiveData(): MutableLiveData<AdvContentData> = advLiveData

    /**
     * buildHomeCache runs on an io thread and each emitted wrapper reaches HomeCacheObserver on
     * the main thread.
     */
    fun subscribeHomeCache(context: Context) {
        Observable.create { e: ObservableEmitter<HomeCacheDataWrapper> ->
            buildHomeCache(context, e)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomeCacheObserver())
    }

    /**
     * A failed request is only logged, so every value applySwitchContent would write keeps
     * whatever it held before. A null response body still reaches applySwitchContent, and there
     * every section is skipped or set to off.
     */
    fun getHomeTabSwitch() {
        viewModelScope.launch {
            flow {
                // The comma-separated codes name the eight fields that applySwitchContent reads; a
                // new section there also needs its code added to this list.
                emit(
                    ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                        .getCommonSwitch("app_tab,gamelib_newuser_guide,syvimex_app_filings,home_activity_push,home_welfare_center,up_web_desk_config,post_type_config,mobile_security_alliance_cert")
                        ?.data()
                )
            }.catch { e ->
                e.printStackTrace()
                Log.i("Dev.Log", "config请求接口报错!")
            }.collect { pushSwitch ->
                applySwitchContent(pushSwitch)
            }
        }
    }

    /**
     * applyBlackWhiteSwitch reads only app_black_white_switch, so the code passed here has to
     * request that field; any request failure stores false.
     */
    fun getVowSwitch(code: String) {
        viewModelScope.launch {
            flow {
                emit(
                    ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                        .getCommonSwitch(code)
                        ?.data()
                )
            }.catch {
                Log.i("Dev.Log", "APP_BLACK_WHITE_SWITCH set false not config")
                SharedPrefsHelper.putCommonBoolean("app_black_white_switch", false)
            }.collect { pushSwitch ->
                applyBlackWhiteSwitch(pushSwitch)
            }
        }
    }

    fun getFilingLiveData(): MutableLiveData<Unit> = filingLiveData

    /**
     * Replacing the instance means observers attached to the previous LiveData receive no later ad
     * results.
     */
    fun setAdvLiveData(advLiveData: MutableLiveData<AdvContentData>) {
        this.advLiveData = advLiveData
    }

    /**
     * Same as setAdvLiveData: observers of the old instance stop receiving filing signals.
     */
    fun setFilingLiveData(filingLiveData: MutableLiveData<Unit>) {
        this.filingLiveData = filingLiveData
    }

    /**
     * Only ApiException failures with a message are logged; other errors leave just a stack trace.
     */
    fun startReport(map: Map<String, String>) {
        viewModelScope.launch {
            repository.startReport(map).catch { e ->
                e.printStackTrace()
                if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                    Log.i("Dev.Log", "上报失败:" + e.errorMsg)
                }
            }.collect {
                Log.i("Dev.Log", "上报成功")
            }
        }
    }

    /**
     * Each section has its own try block, so a malformed value in one does not stop the sections
     * after it. When a section is absent, most keep their previous values; home_activity_push and
     * home_welfare_center instead reset their state to "off".
     */
    private fun applySwitchContent(pushSwitch: CommonSwitchContent?) {
        val app_tab = pushSwitch?.app_tab
        if (ObjectUtils.isNotEmpty(app_tab)) {
            try {
                val decodedValue = URLDecoder.decode(app_tab?.value, "UTF-8")
                var json: Map<String, String>? = null
                try {
                    json = GsonUtils.gson.fromJson<Map<String, String>>(decodedValue, object : TypeToken<Map<String, String>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only an exact "on" enables the flag. For example, {"boutiqueModTabSwitch":"off"}
                // or JSON that fails to parse gives false, while an exception thrown outside the
                // inner parse reaches the catch below, which sets true.
                AppConstants.enabledFlag = json != null && json.containsKey("boutiqueModTabSwitch") && "on" == json["boutiqueModTabSwitch"]
                Log.i("Dev.Log", "boutiqueModTabSwitch = " + json?.get("boutiqueModTabSwitch"))
            } catch (e: Exception) {
                AppConstants.enabledFlag = true
            }
        }

        val gamelib_newuser_guide = pushSwitch?.gamelib_newuser_guide
        if (ObjectUtils.isNotEmpty(gamelib_newuser_guide)) {
            try {
                val decodedValue = URLDecoder.decode(gamelib_newuser_guide?.value, "UTF-8")
                var json: Map<String, String>? = null
                try {
                    json = GsonUtils.gson.fromJson<Map<String, String>>(decodedValue, object : TypeToken<Map<String, String>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (json != null) {
                    val gameLibStatisticsNos = json["gameLibStatisticsNos"]
                    if (gameLibStatisticsNos != null) {
                        // The channel check runs only until "isNotFirstStart" is set; on later
                        // starts the flag is false. For example, the list "a,b,c" with channel "b"
                        // gives true, but "a, b" does not match "b" because split keeps the space.
                        if (!SharedPrefsHelper.getCommonBoolean("isNotFirstStart")) {
                            AppConstants.disabledFlag = gameLibStatisticsNos.split(",").contains(
                                ChannelUtils.getChannelCode(BaseApplication.getInstance())
                            )
                        } else {
                            AppConstants.disabledFlag = false
                        }
                    } else {
                        AppConstants.disabledFlag = false
                    }
                } else {
                    AppConstants.disabledFlag = false
                }
            } catch (e: Exception) {
                AppConstants.disabledFlag = false
            }
        }

        val syvimex_app_filings = pushSwitch?.syvimex_app_filings
        if (ObjectUtils.isNotEmpty(syvimex_app_filings)) {
            try {
                // Both keys are cleared first, so an app with no matching entry ends with null
                // values instead of strings left from an earlier fetch.
                SharedPrefsHelper.putCommonString("syvimex_app_filings", null)
                SharedPrefsHelper.putCommonString("syvimex_app_filings_jumpUrl", null)
                val decodedValue = URLDecoder.decode(syvimex_app_filings?.value, "UTF-8")
                // The first entry whose appName equals this app's name supplies both the display
                // text and the jump URL.
                val fileNumList = parseListOf(decodedValue, FilingNumberEntity::class.java)
                if (fileNumList.size > 0) {
                    val filingNumberEntity = fileNumList.firstOrNull { entity ->
                        TextUtils.equals(AppInfoProvider.getAppName(BaseApplication.getInstance()), entity.appName)
                    }
                    if (filingNumberEntity != null) {
                        SharedPrefsHelper.putCommonString("syvimex_app_filings", filingNumberEntity.showText)
                        SharedPrefsHelper.putCommonString("syvimex_app_filings_jumpUrl", filingNumberEntity.jumpUrl)
                    }
                }
                // The signal is posted whether or not an entry matched; a parsing exception skips
                // it, because the empty catch swallows the error.
                filingLiveData.postValue(Unit)
            } catch (e: Exception) {
            }
        }

        val home_activity_push = pushSwitch?.home_activity_push
        if (ObjectUtils.isNotEmpty(home_activity_push)) {
            try {
                val decodedValue = URLDecoder.decode(home_activity_push?.value, "UTF-8")
                var json: Map<String, String>? = null
                try {
                    json = GsonUtils.gson.fromJson<Map<String, String>>(decodedValue, object : TypeToken<Map<String, String>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The three display values are stored before the times are parsed, so they stay
                // set even when a bad time string sends control to the catch and turns the state
                // off.
                var headerImgUrl = json?.get("headerImgUrl")
                if (headerImgUrl == null) {
                    headerImgUrl = ""
                }
                AppConstants.emptyText8 = headerImgUrl
                // Unlike the two URLs, a missing backgroundColor is stored as null.
                AppConstants.emptyText9 = json?.get("backgroundColor")
                var jumpUrl = json?.get("jumpUrl")
                if (jumpUrl == null) {
                    jumpUrl = ""
                }
                AppConstants.emptyText10 = jumpUrl

                val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                // A missing or malformed preheatTime or endTime makes parse throw, which lands in
                // the catch below with the state "off".
                val preheatTime = LocalDateTime.parse(json?.get("preheatTime"), dateFormat)
                val endTime = LocalDateTime.parse(json?.get("endTime"), dateFormat)
                // Formatting and reparsing drops sub-second precision to match the pattern. For
                // example, 10:00:00.750 becomes 10:00:00, and because the comparisons are strict,
                // a preheatTime equal to that second counts as not yet started.
                val nowTime = LocalDateTime.parse(LocalDateTime.now().format(dateFormat), dateFormat)
                Log.i(
                    "Dev.Log",
                    "preheatTime：$preheatTime nowTime：$nowTime endTime：$endTime headerImgUrl：${json?.get("headerImgUrl")} jumpUrl：${json?.get("jumpUrl")}"
                )
                // The activity is shown only while the current time lies between the preheat and end times
                if (!TextUtils.isEmpty(json?.get("headerImgUrl")) && !TextUtils.isEmpty(json?.get("jumpUrl"))
                    && preheatTime.isBefore(nowTime) && endTime.isAfter(nowTime)
                ) {
                    AppConstants.offStateU = "on"
                    Log.i("Dev.Log", "活动进行中")
                } else {
                    AppConstants.offStateU = "off"
                    Log.i("Dev.Log", "活动已结束")
                }
            } catch (e: Exception) {
                AppConstants.offStateU = "off"
                Log.i("Dev.Log", "error：" + e.message)
            }
        } else {
            AppConstants.offStateU = "off"
            Log.i("Dev.Log", "首页活动已关闭~")
        }

        val home_welfare_center = pushSwitch?.home_welfare_center
        if (ObjectUtils.isNotEmpty(home_welfare_center)) {
            try {
                val decodedValue = URLDecoder.decode(home_welfare_center?.value, "UTF-8")
                var json: Map<String, String>? = null
                try {
                    json = GsonUtils.gson.fromJson<Map<String, String>>(decodedValue, object : TypeToken<Map<String, String>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // openSwitch is stored as given and is null when the key is absent; "off" is
                // forced only when the section is missing or decoding throws.
                AppConstants.offStateV = json?.get("openSwitch")
                AppConstants.emptyText11 = json?.get("jumpUrl")
            } catch (e: Exception) {
                AppConstants.offStateV = "off"
            }
        } else {
            AppConstants.offStateV = "off"
        }

        val up_web_desk_config = pushSwitch?.up_web_desk_config
        if (ObjectUtils.isNotEmpty(up_web_desk_config)) {
            try {
                val decodedValue = URLDecoder.decode(up_web_desk_config?.value, "UTF-8")
                var json: Map<String, String>? = null
                try {
                    json = GsonUtils.gson.fromJson<Map<String, String>>(decodedValue, object : TypeToken<Map<String, String>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Both values are stored as given, so keys absent from the JSON are written as
                // null.
                MmkvStore.put("normal_user_auth_switch", json?.get("normalUserAuthSwitch"))
                MmkvStore.put("web_desk_switch", json?.get("webDeskSwitch"))
            } catch (e: Exception) {
            }
        }

        val post_type_config = pushSwitch?.post_type_config
        if (ObjectUtils.isNotEmpty(post_type_config)) {
            try {
                val decodedValue = URLDecoder.decode(post_type_config?.value, "UTF-8")
                // The decoded text is stored without parsing; readers of "post_type_config"
                // interpret its format themselves.
                MmkvStore.put("post_type_config", decodedValue)
            } catch (e: Exception) {
            }
        }

        val mobile_security_alliance_cert = pushSwitch?.mobile_security_alliance_cert
        if (ObjectUtils.isNotEmpty(mobile_security_alliance_cert)) {
            try {
                val decodedValue = URLDecoder.decode(mobile_security_alliance_cert?.value, "UTF-8")
                var certList: List<BmCertificateEntity>? = null
                try {
                    certList = GsonUtils.gson.fromJson<List<BmCertificateEntity>?>(
                        decodedValue, object : TypeToken<List<BmCertificateEntity>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only the certificate of the entry matching this app's package name is kept; when
                // no entry matches or parsing fails, null is stored.
                val cert = certList?.toMutableList()
                    ?.firstOrNull { entity ->
                        entity.packageName == BaseApplication.getInstance().packageName
                    }
                    ?.cert
                MmkvStore.put("package_name_cert", cert)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Unlike the home activity window, this window includes both ends: when the current second
     * equals startTime or endTime, the switch is set to true. Every path that is not inside the
     * window stores false.
     */
    private fun applyBlackWhiteSwitch(pushSwitch: CommonSwitchContent?) {
        val appBlackWhiteSwitch = pushSwitch?.app_black_white_switch
        if (pushSwitch != null && appBlackWhiteSwitch != null && !TextUtils.isEmpty(appBlackWhiteSwitch.value)) {
            try {
                val decodedValue = URLDecoder.decode(appBlackWhiteSwitch.value, "UTF-8")
                // This section uses a single try: an empty decoded value makes Gson return null,
                // so containsKey throws and the catch stores false.
                val json = Gson().fromJson<Map<String, String>>(
                    decodedValue, object : TypeToken<Map<String, String>>() {}.type
                )
                if (json.containsKey("startTime") && json.containsKey("endTime")) {
                    val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    val startTime = LocalDateTime.parse(json["startTime"], dateFormat)
                    val nowTime = LocalDateTime.parse(LocalDateTime.now().format(dateFormat), dateFormat)
                    val endTime = LocalDateTime.parse(json["endTime"], dateFormat)
                    Log.i("Dev.Log", "startTime=$startTime, nowTime=$nowTime, endTime=$endTime")
                    val isStart = startTime.isBefore(nowTime) || startTime.isEqual(nowTime)
                    val isEnd = endTime.isAfter(nowTime) || endTime.isEqual(nowTime)
                    if (isStart && isEnd) {
                        Log.i("Dev.Log", "APP_BLACK_WHITE_SWITCH set true")
                        SharedPrefsHelper.putCommonBoolean("app_black_white_switch", true)
                    } else {
                        Log.i("Dev.Log", "APP_BLACK_WHITE_SWITCH set false")
                        SharedPrefsHelper.putCommonBoolean("app_black_white_switch", false)
                    }
                } else {
                    Log.i("Dev.Log", "APP_BLACK_WHITE_SWITCH set false not config")
                    SharedPrefsHelper.putCommonBoolean("app_black_white_switch", false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i("Dev.Log", "APP_BLACK_WHITE_SWITCH set false not config")
                SharedPrefsHelper.putCommonBoolean("app_black_white_switch", false)
            }
        } else {
            Log.i("Dev.Log", "APP_BLACK_WHITE_SWITCH set false not config")
            SharedPrefsHelper.putCommonBoolean("app_black_white_switch", false)
        }
    }

    /**
     * Parses the array into raw JsonObjects first and then converts each one to clazz. An element
     * that is not an object makes the first step throw, and an empty string yields null, which
     * fails at map; applySwitchContent catches both.
     */
    fun <T> parseListOf(json: String, clazz: Class<T>): List<T> {
        val listType = object : TypeToken<ArrayList<JsonObject>>() {}.type
        val jsonObjects = Gson().fromJson<ArrayList<JsonObject>>(json, listType)
        return jsonObjects.map { jsonObject ->
            Gson().fromJson(jsonObject, clazz)
        }
    }

    /**
     * Routes each cached list to a fragment static field by its key and ignores unknown keys. A
     * null list, from a missing or non-list cache entry, is assigned as well and replaces any
     * earlier value.
     */
    private class HomeCacheObserver : Observer<HomeCacheDataWrapper> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(cacheData: HomeCacheDataWrapper) {
            if ("homeOneData" == cacheData.key) {
                BmHomeTabFragment.welfareTemplates = cacheData.templates
            } else if ("homeBoutiqueData" == cacheData.key) {
                BmHomeTabFragment.recommendTemplates = cacheData.templates
            } else if ("homeCollectionData" == cacheData.key) {
                BmHomeTabFragment.rankTemplates = cacheData.templates
            } else if ("gameLibraryData" == cacheData.key) {
                GameLibraryFragment.setCachedTemplatesStatic(cacheData.templates)
            } else if ("newOnlineGameData" == cacheData.key) {
                HomeNewTourFragment.onlineTemplates = cacheData.templates
            } else if ("singleNewProductData" == cacheData.key) {
                HomeNewTourFragment.offlineTemplates = cacheData.templates
            }
        }

        /**
         * Errors are only logged; lists assigned by earlier onNext calls stay in place.
         */
        override fun onError(e: Throwable) {
            BmLog.info("error = " + e.message)
        }

        override fun onComplete() {}
    }

    companion object {
        // Reads each cached home template list and emits it with its cache key
        private fun buildHomeCache(context: Context, emitter: ObservableEmitter<HomeCacheDataWrapper>) {
            // The as? cast gives null when the stored object is not a List; the element type is
            // not checked at run time because of erasure. The keys must match the ones
            // HomeCacheObserver compares against.
            val templatesOne = AppConfigHolder.getInstance(context).get("homeOneData") as? List<BmHomeNewTemplates>
            val boutique = AppConfigHolder.getInstance(context).get("homeBoutiqueData") as? List<BmHomeNewTemplates>
            val collection = AppConfigHolder.getInstance(context).get("homeCollectionData") as? List<BmHomeNewTemplates>
            val lib = AppConfigHolder.getInstance(context).get("gameLibraryData") as? List<BmHomeNewTemplates>
            val online = AppConfigHolder.getInstance(context).get("newOnlineGameData") as? List<BmHomeNewTemplates>
            val offline = AppConfigHolder.getInstance(context).get("singleNewProductData") as? List<BmHomeNewTemplates>

            val cache = HomeCacheDataWrapper("homeOneData", templatesOne)
            val cache1 = HomeCacheDataWrapper("homeBoutiqueData", boutique)
            val cache2 = HomeCacheDataWrapper("homeCollectionData", collection)
            val cache3 = HomeCacheDataWrapper("gameLibraryData", lib)
            val cache4 = HomeCacheDataWrapper("newOnlineGameData", online)
            val cache5 = HomeCacheDataWrapper("singleNewProductData", offline)

            // The six wrappers are emitted in this fixed order, each one even when its list is
            // null.
            emitter.onNext(cache)
            emitter.onNext(cache1)
            emitter.onNext(cache2)
            emitter.onNext(cache3)
            emitter.onNext(cache4)
            emitter.onNext(cache5)
        }
    }
}
