/*
 * Fetches the sandbox home page data and exposes each result through a MutableLiveData that
 * observers read. Every request runs as a SandboxRepo flow inside viewModelScope.
 * getHomeBannerAndModData walks the returned templates and routes each "category" template, by
 * orderStyle, into the banner, game-list or category fields. For orderStyle 67 it starts a second
 * request through gameList, which later writes mBannerRecommendLD on its own. The other methods
 * each make one request and post the result, or null (0 for the archive count) on failure.
 * checkForUpdatesAloneMod writes to preferences instead, and saveArchiveUsing only logs.
 */
package com.torvenix.pellanix.sandbox.vm

import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.DeviceUtils
import app.common.EventTracker
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.constants.AppConstants
import app.util3.PreferenceEditor
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.basecommons.utils.BmLog
import app.common2.GsonUtils
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.bean.ModCanSpeedBean
import com.torvenix.pellanix.sandbox.bean.TitleInfoEntity
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import com.torvenix.pellanix.sandbox.ui.fragment.SandboxHomeFragment
import com.torvenix.pellanix.sandbox.utils.LocalCanSpeedDo
import com.torvenix.pellanix.sandbox.utils.Mod64Utils
import com.torvenix.pellanix.sandbox.utils.SandboxUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.net.URLDecoder
import java.util.Collections

/**
 * Apart from its LiveData fields, it keeps no state. Each fetch method may be called again, and
 * every call launches a new coroutine in viewModelScope, which is cancelled when the view model is
 * cleared.
 */
class SandboxHomeVM : BaseViewModel() {
    // 分类相关
    val mTitleData = MutableLiveData<String?>() // 标题
    /**
     * Takes statisticsType only from category templates whose orderStyle is neither 65 nor 67.
     */
    val mCategoryTitleData = MutableLiveData<String?>()
    /**
     * Written only by that fallback branch. It is set to null on failure or when the response is
     * empty.
     */
    val mHotData = MutableLiveData<List<AppInfoEntity>?>()// 模拟器游戏列表
    /**
     * Holds the raw orderStyle of the last template that took the fallback branch.
     */
    val orderStyle = MutableLiveData<Int?>() // 风格
    /**
     * Set to the first title entry of a fallback template. The 65 and 67 branches write
     * mBannerMoreJump instead.
     */
    val mMoreJump = MutableLiveData<TitleInfoEntity.DataBean?>() // 更多跳转
    /**
     * Filled by googleFrameworkUrl, and set to null if that request fails.
     */
    val mGoogleUrlDatas = MutableLiveData<List<AppInfoEntity>?>()

    // 未审核的云存档数量
    val mAuditArchive = MutableLiveData<Int?>()
    // 模组加速开关的数据，全量的
    val mCanSpeedLD = MutableLiveData<List<ModCanSpeedBean>?>()
    // 模组加速开关的数据，单个mod app的
    val mCanSpeedLDOne = MutableLiveData<List<ModCanSpeedBean>?>()
    // 模组是否需要更新
    val modUpdateVersion = MutableLiveData<ModUpdateVersion?>()

    // 头部banner相关
    val mBannerRecommendLD = MutableLiveData<List<AppInfoEntity>?>() // 头部推荐游戏banner
    val mCategoryRecommendLD = MutableLiveData<List<AppInfoEntity>?>() // 头部分类推荐游戏banner
    /**
     * Set to the first title entry of an orderStyle 65 or 67 template, or to null when the title
     * or its data list is missing or empty.
     */
    val mBannerMoreJump = MutableLiveData<TitleInfoEntity.DataBean?>() // 头部更多跳转

    // 是否显示上传到云，二维码连接
    val isShowZalroRen = MutableLiveData<Boolean?>()

    /**
     * Templates are handled in the order received. postValue delivers only the latest value, so if
     * two templates hit the same branch, the later one wins.
     */
    fun getHomeBannerAndModData() { //模拟器首页推荐banner列表
        viewModelScope.launch {
            val hashMap = PublicParamsUtils.buildCommonParams(BaseApplication.baseApplication)
            hashMap["pageLocation"] = "sandBoxHeadVideo"

            // Flow catch handles only upstream errors from the repo. A failure clears all six
            // banner and category fields so observers can empty their views.
            SandboxRepo.getHomeBannerAndModData(hashMap).catch {
                it.printStackTrace()
                mHotData.postValue(null)
                mBannerRecommendLD.postValue(null)
                mTitleData.postValue(null)
                mCategoryTitleData.postValue(null)
                mMoreJump.postValue(null)
                mBannerMoreJump.postValue(null)
            }.collect { bannerEntity ->
                if (null != bannerEntity && null != bannerEntity.templates && bannerEntity.templates.isNotEmpty()) {
                    // Only a non-null response with at least one template is walked.
                    val templatesList = bannerEntity.templates
                    for (templates in templatesList) {
                        Log.w("lxy", "code = ${templates?.code}")
                        // Only templates whose code is "category" are handled. Null templates and
                        // other codes are skipped.
                        when (templates?.code) {
                            "category" -> {
                                /*-----------------------------------------**
                                     orderStyle:65 为banner推荐
                                     orderStyle:67 游戏列表
                                **------------------------------------------*/
                                when (templates.orderStyle) {
                                    // Banner recommendations are posted straight from the
                                    // template's own data.
                                    65 -> {
                                        //bann推荐
                                        mTitleData.postValue(templates.statisticsType)
                                        /*-------------------------------------**
                                              randSort ,0 :不乱序，1:乱序
                                        **--------------------------------------*/
                                        if (templates.randSort == 1) {
                                            templates.data?.let {
                                                // Shuffling works in place on the template's list,
                                                // so with randSort 1 the same list is posted in a
                                                // new order on each fetch.
                                                Collections.shuffle(it)
                                            }
                                            mBannerRecommendLD.postValue(templates.data)
                                        } else {
                                            // With randSort 0, the banner keeps the server order.
                                            mBannerRecommendLD.postValue(templates.data)
                                        }
                                        /*----------------------------------------**
                                             banner 更多跳转参数，默认显示第一个跳转数据
                                        **-----------------------------------------*/
                                        templates.title?.data?.run {
                                            // run returns Unit from postValue, so the elvis branch
                                            // below runs only when title or its data is null. An
                                            // empty list is handled here instead.
                                            if (this.isNotEmpty()) {
                                                mBannerMoreJump.postValue(this[0])
                                            } else {
                                                mBannerMoreJump.postValue(null)
                                            }
                                        } ?: mBannerMoreJump.postValue(null)
                                    }
                                    // This style posts none of the template's data. The banner
                                    // list comes from a separate request whose result arrives
                                    // later.
                                    67 -> {
                                        mTitleData.postValue(templates.statisticsType)
                                        // showNum becomes the page size, so a template with
                                        // showNum 8 asks for the first 8 games.
                                        gameList(templates.randSort,templates.showNum)

                                        templates.title?.data?.run {
                                            if (this.isNotEmpty()) {
                                                mBannerMoreJump.postValue(this[0])
                                            } else {
                                                mBannerMoreJump.postValue(null)
                                            }
                                        } ?: mBannerMoreJump.postValue(null)
                                    }
                                    else -> {
                                        // Any other orderStyle, including null, is treated as a
                                        // category section instead of a banner.
                                        Log.w("lxy", "${templates.orderStyle} , ${templates.statisticsType}")
                                        orderStyle.postValue(templates.orderStyle)
                                        mHotData.postValue(templates.data)
                                        mCategoryTitleData.postValue(templates.statisticsType)
                                        templates.title?.data?.run {
                                            if (this.isNotEmpty()) {
                                                mMoreJump.postValue(this[0])
                                            } else {
                                                mMoreJump.postValue(null)
                                            }
                                        } ?: mMoreJump.postValue(null)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // An empty or null response clears these four fields, leaving
                    // mCategoryTitleData and mBannerMoreJump as they were.
                    mHotData.postValue(null)
                    mBannerRecommendLD.postValue(null)
                    mTitleData.postValue(null)
                    mMoreJump.postValue(null)
                }
            }
        }
    }

    //模拟器游戏列表
    private fun gameList(randSort: Int,  pageSize: Int) {
        // Always asks for page 1 only, tagged with the same pageLocation as the home request.
        val map = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication).apply {
            put("pageNum", 1) //	页码
            put("pageSize", pageSize) //每页的显示数量
            put("uuId", SystemUtil.getUuId(BaseApplication.baseApplication))//用户uuid
            put("pageLocation", "sandBoxHeadVideo")
        }
        // Runs in its own coroutine, separate from the home request that called it.
        viewModelScope.launch {
            SandboxRepo.recommendGameList(map).catch {
                it.printStackTrace()
                mBannerRecommendLD.postValue(null)
            }.collect { listData ->
                if (listData == null || listData.size <= 0) {
                    mBannerRecommendLD.postValue(null)
                } else {
                    if (randSort == 1) {
                        // randSort 1 shuffles the fetched list before posting, the same as for
                        // template data.
                        Collections.shuffle(listData);  //打乱集合的顺序
                        mBannerRecommendLD.postValue(listData)
                    } else {
                        mBannerRecommendLD.postValue(listData)
                    }
                }
            }
        }
    }

    /**
     * 检测mod模组是否需要更新
     */
    fun checkForUpdates(map: MutableMap<String, Any>) {
        // The caller builds the whole request map. A failure posts null.
        viewModelScope.launch {
            SandboxRepo.checkForUpdates(map).catch {
                it.printStackTrace()
                modUpdateVersion.postValue(null)
            }.collect {
                modUpdateVersion.postValue(it)
            }
        }
    }

    fun checkForUpdatesAloneMod(content: Context) {
        // The installed mod's version code is sent so the server can compare it.
        val modVersion = Mod64Utils.getInstance().getModApkVersionCode(content)
        val map = PublicParamsUtils.buildBaseParams(content).apply {
            put("baseVersionName", AppConstants.MOD_BASELIN_INSTALL)//模组版本号
            put("packageVersionCode", modVersion)
            // type is 2 when SandboxUtils.isHost64So reports true, otherwise 3.
            if (SandboxUtils.isHost64So()) put("type", 2) else put("type", 3)
        }
        viewModelScope.launch {
            SandboxRepo.checkForUpdates(map).catch {
                it.printStackTrace()
                // On failure the stored mod_64_download_info entry is overwritten, dropping any
                // record saved before.
                PreferenceEditor.edit(BaseApplication.baseApplication)
                    .putString("mod_64_download_info", "") // 清空数据
            }.collect {
                // On success the response object is stored under the same key.
                PreferenceEditor.edit(BaseApplication.baseApplication)
                    .put("mod_64_download_info", it) // 更新保存mod64下载数据
            }
        }
    }

    /**
     * 获取动态配置接口
     */
    fun getCommonSingleConfig() {
        viewModelScope.launch {
            // A failed config request posts nothing, so isShowZalroRen keeps its previous value.
            SandboxRepo.getCommonSingleConfig("up_web_desk_config").catch {
                it.printStackTrace()
            }.collect {
                it?.let {
                    // The config value is URL-decoded as UTF-8, then parsed as a string-to-string
                    // map.
                    var uti8Value = URLDecoder.decode(it.value, "UTF-8")
                    val map: Map<String, String>? = GsonUtils.toBeanMap(uti8Value)
                    // Shows true only when webDeskSwitch equals AppConstants.currentMode as text.
                    // For example, mode 1 with "1" gives true. A missing key or a map that fails
                    // to parse gives false.
                    isShowZalroRen.postValue(map?.get("webDeskSwitch") == AppConstants.currentMode.toString())
                }
            }
        }
    }

    /**
     * 获取未审核的云存档数量
     */
    fun getCountUnAuditArchive() {
        // Requests are made only for a logged-in user. Otherwise mAuditArchive keeps its last
        // value.
        if (SystemUserCache.getCurrentInstance()?.loginStatus == true) {
            viewModelScope.launch {
                val map = PublicParamsUtils.buildCommonParams(BaseApplication.baseApplication)
                SandboxRepo.getCountUnAuditArchive(map)
                    .catch {
                        handlerError(it)
                        // A failure posts 0, so the count reads as zero instead of empty.
                        mAuditArchive.postValue(0)
                    }.collect {
                        mAuditArchive.postValue(it)
                    }
            }
        }
    }

    /**
     * 获取谷歌组件
     */
    fun googleFrameworkUrl(type: Int) {
        viewModelScope.launch {
            val map = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication).apply {
                // type is sent as a string, and systemVersion is the device's Android release.
                put("type", type.toString())
                put("systemVersion", DeviceUtils.getRelease()) // 安卓系统版本号
                Log.w("lxy", "systemVersion === ${DeviceUtils.getRelease()}")
            }
            SandboxRepo.googleFrameworkUrl(map).catch {
                // A failure posts null without logging the error.
                mGoogleUrlDatas.postValue(null)
            }.collect {
                mGoogleUrlDatas.postValue(it)
            }
        }
    }

    /**
     * 获取mod模组是否加速，全量没有包名，指定的有包名
     */
    fun getModSpeedList(packageName: String? = null) {
        viewModelScope.launch {
            // A null packageName asks for every known mod app at once. A given name asks for just
            // that one.
            val map = PublicParamsUtils.buildParams()
            if (null == packageName) {
                // The keys of LocalCanSpeedDo.infoMap come first, then the package names from the
                // sandbox database that are not already in the list.
                val infoMap = LocalCanSpeedDo.infoMap.keys
                val mutableList = infoMap.toMutableList()
                for (item in SandboxAppDbUtils.getSandboxList()) {
                    if (!mutableList.contains(item.packageName)) {
                        mutableList.add(item.packageName)
                    }
                }
                // Names are joined with a trailing comma. For example, "a" and "b" give "a,b,".
                val stringBuffer = StringBuffer()
                mutableList.forEach {
                    stringBuffer.append(it).append(",")
                }
                map["packageNames"] = stringBuffer.toString()
            } else {
                // In single mode, the name is sent as is.
                map["packageNames"] = packageName
            }
            SandboxRepo.getModSpeedList(map).catch {
                // On failure, only mCanSpeedLD is set to null.
                mCanSpeedLD.postValue(null)
            }.collect {
                // Results go to mCanSpeedLDOne or mCanSpeedLD depending on whether a package name
                // was passed.
                if (packageName != null) {
                    mCanSpeedLDOne.postValue(it)
                } else {
                    mCanSpeedLD.postValue(it)
                }
            }
        }
    }

    /**
     * 保存或者更新云存档使用时间
     */
    fun saveArchiveUsing(params: Map<String, String>) {
        viewModelScope.launch {
            // A one-way report: success or failure is only logged and changes no LiveData.
            SandboxRepo.saveArchiveUsing(params).catch {
                Log.w("lxy", "云存档分享上报失败")
            }.collect {
                Log.w("lxy", "云存档分享上报成功")
            }
        }
    }

    /**
     * Only installs a throttled click listener. It logs the page and sends a tracking event, and a
     * null view leaves nothing attached.
     */
    fun startPhoneAppList(view: View?) {
        view?.setThrottledClickListener {
            // The page name and event key both come from SandboxHomeFragment's class name.
            BmLog.logger.logPage(SandboxHomeFragment::class.java.name)
            EventTracker.helper.onEventWithValue(
                it.context,
                SandboxHomeFragment::class.java.name + " 跳转",
                "本地列表页"
            )
        }
    }
}
