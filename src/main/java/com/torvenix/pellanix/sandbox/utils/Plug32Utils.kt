/*
 * Connects to an external sandbox app over Hermes IPC and wraps its mod service: checking whether
 * the app is installed, binding, listing, adding, deleting and launching mods, and turning Base64
 * icon strings into drawables. One lazily built instance holds the service proxy (modUtils), an
 * application context and appInstallApk, the list of installed mod package names. Most operations
 * first check modUtils. When it is null they start the sandbox's one-pixel activity, which stores
 * the application context and, through delayBindService, calls connect one second later; they then
 * return without doing the work. Once connect's listener sees the service connect, it fetches the
 * proxy and rebuilds appInstallApk through getInstallApps.
 */
package com.torvenix.pellanix.sandbox.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import app.common.ChannelUtils
import app.common.ImageLoader
import app.install.AppPackageManager
import app.sandbox.info.ModAppData
import app.util3.AppConfigHolder
import app.util3.TextFormatter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.AppInstallInfo
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.fennonor.ipc.ModAppInfo
import com.fennonor.ipc.ModMessage
import com.fennonor.ipc.service.ModScriptBinderServiceUtils
import joke.library.hermes.Hermes
import joke.library.hermes.HermesListener
import joke.library.hermes.HermesService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Plug32Utils {

    // 已安装的Mod包名
    var appInstallApk: MutableList<String> = ArrayList()

    /** Kotlin callers read the list through this; the property's getter already has this JVM name. */
    @JvmName("installedApkList")
    fun getAppInstallApk(): MutableList<String> = appInstallApk
    /**
     * Proxy to the sandbox's ModScriptBinderServiceUtils. It stays null until connect or isConnect
     * fetches it, and nearly every public operation checks it first.
     */
    private var modUtils: ModScriptBinderServiceUtils? = null

    // 使用应用Context以免内存泄露
    private var applicationContext: Context? = null

    companion object {
        /**
         * Synchronized lazy init means every caller, from either accessor, shares this single
         * instance and its state.
         */
        val instance: Plug32Utils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Plug32Utils() }

        /**
         * The lazy property already compiles to getInstance(), so this one gets another JVM name.
         */
        @JvmName("getInstance1")
        fun getInstance(): Plug32Utils = instance
        const val AIBOX_PACKAGENAME = "com.virtual.aibox"
    }
    /**
     * 检测是否安装
     */
    fun checkAppInstalled(context: Context): Boolean {
        // A restricted context reports the sandbox as not installed without ever asking the
        // package manager.
        if (ImageLoader.isRestricted(context)) {
            return false
        }
        var packageInfo: PackageInfo? = null
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. The catch
            // leaves packageInfo null, so the method returns false.
            packageInfo = context.packageManager.getPackageInfo(AIBOX_PACKAGENAME, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return packageInfo != null
    }

    /**
     * 初始化连接服务
     */
    fun connect(context: Context?, isBindSuccess: ((Boolean) -> Unit)?) {
        // The service is only bound while disconnected. If it is already connected, the method
        // just fills in a missing proxy and never invokes isBindSuccess.
        if (!Hermes.isConnected(HermesService.HermesService1::class.java)) {
            // Any stale binding is dropped first. This does nothing until a start method has
            // stored applicationContext.
            disModServiceConnect()
            Log.w("hermes", "正在连接服务")
            val intent = Intent().apply {
                setClassName(AIBOX_PACKAGENAME, HermesService.HermesService1::class.java.name)
            }
            Hermes.connectApp(intent, context, HermesService.HermesService1::class.java)
            // Each connect call installs a new listener. The listener only reacts when the
            // connected service's class name matches HermesService1.
            Hermes.setHermesListener(object : HermesListener {
                override fun onHermesConnected(service: Class<out HermesService>) {
                    service.run {
                        Log.w("hermes", "服务连接成功$name::")
                        if (name == HermesService.HermesService1::class.java.name) {
                            Log.w("hermes", "服务连接成功22$name::")
                            modUtils = Hermes.getInstanceInService(
                                HermesService.HermesService1::class.java,
                                ModScriptBinderServiceUtils::class.java
                            )
                            // isBindSuccess is only ever called with true, and only when the proxy
                            // lookup succeeds. If the lookup fails, the caller hears nothing.
                            if (modUtils != null) {
                                isBindSuccess?.invoke(true)
                                // The list is cleared first because getInstallApps appends to it
                                // through modListData, so a reconnect would otherwise duplicate
                                // names.
                                appInstallApk.clear()
                                getInstallApps(false)
                            }
                        }
                    }
                }

            })
        } else if (modUtils == null) {
            modUtils = Hermes.getInstanceInService(
                HermesService.HermesService1::class.java,
                ModScriptBinderServiceUtils::class.java
            )
        }
    }

    private fun delayBindService(context: Context?, isBindSuccess: ((Boolean) -> Unit)?) {
        // Handler() binds to the looper of the calling thread. The one-second delay gives the
        // sandbox activity time to start before connect runs.
        val handler = Handler()
        handler.postDelayed({
            connect(context, isBindSuccess)
        }, 1000)
    }

    /**
     * 销毁服务
     */
    fun disModServiceConnect() {
        applicationContext?.apply {
            Hermes.disconnect(this, HermesService.HermesService1::class.java)
        }
    }

    /**
     * 本地安装Mod基础包
     */
    fun installLocal(packageName: String?) {
        // When unbound, the sandbox is woken and the package is not installed. The caller must
        // retry once binding has finished.
        if (modUtils == null) {
            applicationContext?.apply {
                start64OnePixelActivity(this, null)
            }
            return
        } else {
            // When bound, the sandbox is still brought forward, but through the variant that
            // schedules no rebind.
            start64OnePixelActivityN(applicationContext)
            if (packageName != null && modUtils != null) {
                modUtils?.modBaseApkInstallLocal(packageName)
            }
        }
    }

    /**
     * 启动Mod应用
     */
    fun launchAloneMod(noAds: Boolean, packageName: String?, modMessage: ModMessage?) {
        if (modUtils == null) {
            applicationContext?.apply {
                start64OnePixelActivity(this, null)
            }
            return
        }
        modUtils?.startModApp(noAds, packageName, modMessage)
    }

    /**
     * 初始化，获取已安装的mod应用列表
     */
    fun getInstallApps(noCallbackSandboxHome: Boolean) {
        // The work runs on the main dispatcher, so the proxy is called from the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            if (modUtils == null) {
                applicationContext?.apply {
                    start64OnePixelActivity(this, null)
                }
                return@launch
            }
            modUtils?.getInstallAppList { result ->
                if (TextUtils.isEmpty(result)) {
                    return@getInstallAppList
                }
                val type = object :
                    TypeToken<List<ModAppInfo?>?>() {}.getType()
                val mList: List<ModAppInfo>? =
                    Gson().fromJson(result, type)
                if (mList != null && !mList.isEmpty()) {
                    modListData(mList, noCallbackSandboxHome)
                }
            }

        }
    }

    /**
     * 获取已安装的mod应用列表
     */
    fun getInstallApp(appInfoList: (MutableList<AppInstallInfo>?) -> Unit) {
        // The callback gets null in three cases: the service is unbound, the answer is empty, or
        // the parsed list is empty. Callers cannot tell these apart.
        if (modUtils == null) {
            appInfoList(null)
            applicationContext?.apply {
                start64OnePixelActivity(this, null)
            }
            return
        }
        modUtils?.apply {
            val appInstallInfo: MutableList<AppInstallInfo> = ArrayList()
            getInstallAppList { result ->
                Log.w("hermes", "getInstallApp")

                if (TextUtils.isEmpty(result)) {
                    appInfoList(null)
                    return@getInstallAppList
                }
                val type = object :
                    TypeToken<List<ModAppInfo?>?>() {}.getType()
                val mList: List<ModAppInfo>? = Gson().fromJson(result, type)
                if (mList != null && mList.isNotEmpty()) {
                    // Each entry costs another IPC call to fetch its icon, which is then decoded
                    // to a Drawable.
                    mList.forEach {
                        appInstallInfo.add(
                            AppInstallInfo(
                                it.name,
                                it.packageName,
                                StringToDrawable(modUtils?.getModIcon(it.packageName))
                            )
                        )
                    }
                    appInfoList(appInstallInfo)
                } else {
                    appInfoList(null)
                }
            }
        } ?: run {
            appInfoList(null)
        }
    }

    /**
     * Appends each package name to appInstallApk in list order. An icon is fetched for every
     * entry, but it is decoded only when it is non-empty and noCallbackSandboxHome is false.
     */
    private fun modListData(mList: List<ModAppInfo>, noCallbackSandboxHome: Boolean) {
        val mDatas: MutableList<ModAppData> = ArrayList<ModAppData>()

        for (i in mList.indices) {
            val data: ModAppInfo = mList[i]
            val mod = ModAppData(data.packageName)
            val icon = modUtils?.getModIcon(data.packageName)
            if (!TextUtils.isEmpty(icon) && !noCallbackSandboxHome) {
                mod.drawable = StringToDrawable(icon)
            }
            mod.isAdded = false
            mod.name = data.name
            mDatas.add(mod)
            appInstallApk.add(data.packageName)
        }
        mDatas.size
    }

    /**
     * 销毁/删除mod应用
     */
    fun modDel(appData: ModAppData) {
        if (modUtils == null) {
            applicationContext?.apply {
                start64OnePixelActivity(this, null)
            }
            return
        }
        // The package leaves appInstallApk only inside the service callback, so the local list
        // changes only when the service calls back.
        modUtils?.clearModApp(appData.packageName) {
            Log.w("hermes", "删除成功-----")
            appInstallApk.remove(appData.packageName)
        }
    }

    /**
     * 添加32位Mod
     */
    fun addModApp(
        packageName: String?,
        path: String?,
        notCopyApk: Boolean,
        isAddSuccess: ((Boolean) -> Unit)
    ) {
        // While unbound, isAddSuccess is never called, so the caller gets no result for this
        // attempt.
        if (modUtils == null) {
            applicationContext?.apply {
                start64OnePixelActivity(this, null)
            }
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            modUtils?.addModData(packageName, path, notCopyApk) {
                if (!it.isSuccess) {
                    isAddSuccess(false)
                    return@addModData
                }
                // On success the package name is appended without a duplicate check. A failure
                // reports false and leaves the list untouched.
                appInstallApk.add(it.packageName)
                val mod = ModAppData(it.packageName)
                mod.isAdded = true
                mod.name = it.name
                // A drawable string supplied in the result is preferred. Only when it is empty is
                // the icon fetched from the service, and it is decoded only if non-empty.
                if (TextUtils.isEmpty(it.drawable) && modUtils != null) {
                    val icon: String? = modUtils?.getModIcon(it.packageName)
                    if (!TextUtils.isEmpty(icon)) {
                        mod.drawable = StringToDrawable(icon)
                    }
                } else {
                    mod.drawable = StringToDrawable(it.drawable)
                }
                isAddSuccess(true)
            }
        }
    }

    /**
     * String转Drawable
     */
    @Synchronized
    private fun StringToDrawable(icon: String?): Drawable? {
        // Decodes with Base64 flag 0 (DEFAULT). A null string makes decode throw, and so does
        // malformed Base64; the catch turns both into a null result. @Synchronized locks on the
        // singleton instance.
        val byteArray = icon?.toByteArray(charset = Charsets.UTF_8)
        val bs = try {
            Base64.decode(byteArray, 0)
        } catch (e: Exception) {
            null
        }
        if (bs != null) {
            val bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.size)
            return BitmapDrawable(bitmap)
        }
        return null
    }

    /**
     * 根据包名获取Mod的图标
     */
    fun getModIcon(packageName: String?): String {
        // Returns an empty string, never null, both when unbound and when the service returns
        // null.
        if (modUtils == null) {
            applicationContext?.apply {
                start64OnePixelActivity(this, null)
            }
            return ""
        }
        return modUtils?.getModIcon(packageName) ?: ""
    }

    /**
     * 沙盒是否连接
     *
     * @return boolean
     */
    fun isConnect(): Boolean {
        // Fetches the proxy lazily. Returns true only when Hermes reports a connection and the
        // proxy is non-null.
        if (Hermes.isConnected(HermesService.HermesService1::class.java)) {
            if (modUtils == null) {
                modUtils = Hermes.getInstanceInService(
                    HermesService.HermesService1::class.java,
                    ModScriptBinderServiceUtils::class.java
                )
            }
            if (modUtils != null) {
                return true
            }
        }
        return false
    }

    fun clearModAppByPackageName(
        packageName: String,
        unInstall: () -> Unit
    ) {
        if (modUtils == null) {
            applicationContext?.apply {
                start64OnePixelActivity(this, null)
            }
            return
        }
        // Behaves like modDel, but also calls unInstall after the local list is updated. Neither
        // runs when the service is unbound.
        modUtils?.clearModApp(packageName) {
            Log.w("hermes", "删除成功-----")
            appInstallApk.remove(packageName)
            unInstall()

        }
    }

    /**
     * 沙盒是否有读写权限
     *
     * @return boolean
     */
    fun hasWRPermissions(): Boolean {
        // Returns false both when unbound and when the service answers null.
        if (modUtils == null) {
            applicationContext?.apply {
                start64OnePixelActivity(this, null)
            }
            return false
        }
        return modUtils?.hasWRPermissions() ?: false
    }

    /**
     * 虚拟机是否有新版本
     *
     * @param context context
     */
    fun checkBMVirtualVersion(context: Context): Boolean {
        try {
            // A missing or unparsable stored version becomes 0. For example, stored "120" against
            // installed versionCode 118 gives true, while a missing record gives 0 and false.
            val currentVersion: Int =
                TextFormatter.parseIntOrDefault(getMod64Info(context)?.packageVersionCode, 0)
            val installedVersionInfo =
                AppPackageManager.getPackageInfoOrNull(context, AIBOX_PACKAGENAME) ?: return false
            val apkPath = installedVersionInfo.applicationInfo.sourceDir
            val oldVersion: Int = installedVersionInfo.versionCode
            return currentVersion > oldVersion
        } catch (e: NumberFormatException) {
        }
        return false
    }

    /**
     * 获取虚拟机的更新信息
     *
     * @param context context
     */
    fun getMod64Info(context: Context): ModUpdateVersion? {
        // Reads the stored download record. A record whose packageUrl is empty is treated as
        // absent and returned as null.
        val spEditor = AppConfigHolder.getInstance(context)

        val modUpdateVersion = spEditor.getObject(
            "mod_32_download_info"
        ) as ModUpdateVersion?

        return if (modUpdateVersion != null && TextUtils.isEmpty(
                modUpdateVersion.packageUrl
            )
        ) {
            null
        } else {
            modUpdateVersion
        }
    }

    /**
     * 启动虚拟机
     *
     * @param context context
     */
    fun start64OnePixelActivity(context: Context?, isBindSuccess: ((Boolean) -> Unit)?) {
        context ?: return
        // The start methods are the only places that set applicationContext, which the unbound
        // paths and disModServiceConnect rely on.
        this.applicationContext = context.applicationContext
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    AIBOX_PACKAGENAME,
                    "com.haowan.assistant.sandbox.OnePixelActivity"
                )
            )
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the stored application
            // context, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "OnePixelActivity"
            context.startActivity(intent)
            // The rebind is scheduled only after startActivity returns. If starting fails (for
            // example, the sandbox is missing), the exception is swallowed and no bind is
            // attempted.
            delayBindService(applicationContext, isBindSuccess)
        } catch (e: Exception) {
        }
    }

    /**
     * 启动虚拟机
     * @param context context
     */
    fun start64OnePixelActivityN(context: Context?) {
        context ?: return
        // Same launch as start64OnePixelActivity, but no rebind is scheduled afterwards.
        this.applicationContext = context.applicationContext
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    AIBOX_PACKAGENAME,
                    "com.haowan.assistant.sandbox.OnePixelActivity"
                )
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "OnePixelActivity"
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }


    /**
     * 启动虚拟机并申请权限
     * @param context context
     */
    fun start64OnePixelActivityPermission(context: Context?) {
        context ?: return
        this.applicationContext = context.applicationContext
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    AIBOX_PACKAGENAME,
                    "com.haowan.assistant.sandbox.OnePixelActivity"
                )
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The extra is the only difference from start64OnePixelActivityN.
            intent.putExtra("permissions", "permissions")
            intent.action = "OnePixelActivity"
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    fun getOnlineVersionCode(context: Context): Int {
        val mod64Info: ModUpdateVersion? = getMod64Info(context)
        var newCode = 0
        try {
            // The !! throws when the record or its code is null. That exception and a
            // NumberFormatException are both caught, so the result falls back to 0; for example,
            // "abc" gives 0.
            newCode = Integer.parseInt(mod64Info?.packageVersionCode!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return newCode
    }


    /**
     * 启动沙盒中的游戏
     */
    fun start64ShaheDefaultActivity(
        context: Context,
        appId: Int,
        packagename: String?,
        appName: String?,
        userId: Int,
        platformId: Int,
        productId: Int,
        userToken: String?,
        versionCode: String?
    ) {
        val intent = Intent()
        intent.setComponent(
            ComponentName(
                AIBOX_PACKAGENAME,
                "com.yijianwan.main.GameStartLoadingActivity"
            )
        )
        //mod包名
        intent.putExtra("packageName", packagename)
        //mod应用名称
        intent.putExtra("gameName", appName)
        //mod应用id
        intent.putExtra("appId", appId)
        //渠道
        intent.putExtra("channel", "bm" + ChannelUtils.getChannel(context))
        //用户id
        intent.putExtra("userId", userId)
        //平台id
        intent.putExtra("platformId", platformId)
        //产品id，所属游戏平台id
        intent.putExtra("productId", productId)
        //一级渠道号
        intent.putExtra("statisticsNo", ChannelUtils.getChannelCode(context))
        //token
        intent.putExtra("token", userToken)
        intent.putExtra("versionCode", versionCode)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Unlike the one-pixel launchers, nothing is caught here. If the sandbox activity cannot
        // be found, the exception reaches the caller.
        context.startActivity(intent)
    }


}
