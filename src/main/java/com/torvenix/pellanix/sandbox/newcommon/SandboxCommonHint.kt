package com.torvenix.pellanix.sandbox.newcommon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import app.common.ActivityStack
import app.common.ToastUtils
import app.dialog2.MessageDialog
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import java.io.File
import java.util.Locale

/**
 * 沙盒相关提示：变速沙箱（独立沙盒应用）的下载、更新、连接，以及需要它的游戏的安装与启动前检查
 */
class SandboxCommonHint private constructor() {

    companion object {
        @JvmStatic
        val instance: SandboxCommonHint by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SandboxCommonHint() }

        /**
         * The lazy property already compiles to getInstance(), so this one gets another JVM name.
         */
        @JvmName("getInstance1")
        fun getInstance(): SandboxCommonHint = instance

        private const val TAG = "SandboxCommonHint"
        private const val POSITION_CANCEL = 2
        private const val POSITION_CONFIRM = 3
    }

    /**
     * 等待变速沙箱安装完成后自动安装的游戏；沙盒首页在沙箱连接后取出并继续安装
     */
    var appInfoTeml: AppInfo? = null

    /** 已拉起变速沙箱等待绑定（小米等机型需回到页面后重新触发） */
    private var waitingBind = false

    private fun topActivity(): Activity? = ActivityStack.getSecondActivity()

    private fun openUrl(context: Context, url: String?) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "暂未获取到下载地址，请稍后再试")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.w(TAG, "openUrl: $e")
        }
    }

    /**
     * 提示下载变速沙箱；取消时回调 cancel
     */
    fun downloadAlone(context: Context, cancel: (() -> Unit)?) {
        MessageDialog.create(context, MessageDialog.TYPE_2)
            .setTitleText("温馨提示")
            .setContentText("该游戏需要在变速沙箱中运行，请先下载安装变速沙箱")
            .setCancelText("取消")
            .setConfirmText("去下载")
            .apply {
                setCallback { dialog, position ->
                    dialog.dismiss()
                    if (position == POSITION_CONFIRM) {
                        openUrl(context, ModAloneUtils.instance.getMod64Info(context)?.packageUrl)
                    } else if (position == POSITION_CANCEL) {
                        cancel?.invoke()
                    }
                }
            }
            .show()
    }

    /**
     * 变速沙箱有新版本时提示更新；强制更新时不能跳过，跳过时回调 next
     */
    fun showMod64Update(context: Context, next: (() -> Unit)?) {
        val force = ModAloneUtils.instance.isUpdateForce(context)
        val dialog = MessageDialog.createWithCancelable(context, MessageDialog.TYPE_2, !force)
            .setTitleText("变速沙箱更新")
            .setContentText(if (force) "变速沙箱有重要更新，请更新后使用" else "变速沙箱有新版本，是否更新？")
            .setConfirmText("立即更新")
            .setCancelText(if (force) "退出" else "暂不更新")
        dialog.setCancelable(!force)
        dialog.setCallback { d, position ->
            d.dismiss()
            if (position == POSITION_CONFIRM) {
                openUrl(context, ModAloneUtils.instance.getMod64Info(context)?.packageUrl)
            } else if (position == POSITION_CANCEL && !force) {
                next?.invoke()
            }
        }
        dialog.show()
    }

    /**
     * 32 位管理器中的游戏：提示可改用 64 位版本；选择继续时 callback(true)，去下载时 callback(false)
     */
    fun showBm32Update(context: Context, info: ModUpdateVersion, callback: (Boolean) -> Unit) {
        MessageDialog.create(context, MessageDialog.TYPE_2)
            .setTitleText("温馨提示")
            .setContentText("MOD管理器已有64位版本，体验更好，是否前往下载？")
            .setConfirmText("去下载")
            .setCancelText("继续启动")
            .apply {
                setCallback { dialog, position ->
                    dialog.dismiss()
                    if (position == POSITION_CONFIRM) {
                        openUrl(context, info.packageUrl)
                        callback(false)
                    } else if (position == POSITION_CANCEL) {
                        callback(true)
                    }
                }
            }
            .show()
    }

    /**
     * 同上；继续启动时调用 start
     */
    fun showBm32Update(context: Context, info: ModUpdateVersion, start: () -> Unit) {
        showBm32Update(context, info) { cancel: Boolean ->
            if (cancel) start()
        }
    }

    /**
     * 把需要变速沙箱的游戏装进变速沙箱：未安装沙箱时提示下载（游戏记入 appInfoTeml 待装），
     * 未连接时拉起沙箱并绑定，连接后调用 next；放弃时调用 finish(false)
     */
    fun autoInstallApk(
        activity: Activity,
        appInfo: AppInfo?,
        isUpdate: Boolean,
        finish: ((Boolean) -> Unit)? = null,
        next: () -> Unit = {}
    ) {
        val alone = ModAloneUtils.instance
        if (!alone.checkAppInstalled(activity)) {
            appInfoTeml = appInfo
            downloadAlone(activity) { finish?.invoke(false) }
            return
        }
        if (alone.isUpdateForce(activity)) {
            showMod64Update(activity, null)
            finish?.invoke(false)
            return
        }
        appInfoTeml = null
        if (alone.isConnect()) {
            waitingBind = false
            next()
            return
        }
        waitingBind = true
        alone.start64OnePixelActivity(activity) { isSucceed ->
            waitingBind = false
            if (isSucceed) {
                next()
            } else {
                ToastUtils.show(activity, "变速沙箱连接失败，请重试")
                finish?.invoke(false)
            }
        }
    }

    /**
     * 小米/红米机型从后台拉起沙箱后绑定会被拦截，回到页面时需要重新触发
     */
    fun isXiaomiPhoneBind(): Boolean {
        val manufacturer = Build.MANUFACTURER.uppercase(Locale.getDefault())
        return waitingBind && (manufacturer.contains("XIAOMI") || manufacturer.contains("REDMI"))
    }

    /**
     * 变速沙箱下载完成后安装它；没有下载好的安装包时提示下载
     */
    fun installModAlone(cancel: (() -> Unit)?) {
        val activity = topActivity() ?: return
        val apk = File(activity.getExternalFilesDir("bm_download"), "${ModAloneUtils.MAGICBOX_PACKAGENAME}.apk")
        if (apk.exists()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(FileProvider.getUriForFile(activity, activity.packageName + ".FileProvider", apk), "application/vnd.android.package-archive")
                } else {
                    intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                return
            } catch (e: Exception) {
                Log.w(TAG, "installModAlone: $e")
            }
        }
        downloadAlone(activity, cancel)
    }

    /**
     * 变速沙箱里的存档下载完成：提示重新启动游戏后生效
     */
    fun cloudDownloadDialog() {
        val activity = topActivity() ?: return
        if (activity.isFinishing) return
        MessageDialog.create(activity, MessageDialog.TYPE_1)
            .setTitleText("存档同步成功")
            .setContentText("请在变速沙箱中重新启动游戏，存档即可生效")
            .setConfirmText("我知道了")
            .apply {
                setCallback { dialog, _ -> dialog.dismiss() }
            }
            .show()
    }

    /**
     * 启动前检查：本机沙盒的游戏直接返回 true；变速沙箱的游戏在沙箱未安装、需强制更新或未连接时
     * 先处理（取消时 cancel，连接后 onResult(是否成功)）并返回 false
     */
    fun startModGame(
        context: Context,
        isRemoteApk: Boolean,
        hostModUpdateInfo: ModUpdateVersion?,
        cancel: () -> Unit,
        onResult: (Boolean) -> Unit
    ): Boolean {
        if (!isRemoteApk) return true
        val alone = ModAloneUtils.instance
        if (!alone.checkAppInstalled(context)) {
            downloadAlone(context, cancel)
            return false
        }
        if (alone.isUpdateForce(context)) {
            showMod64Update(context, null)
            return false
        }
        if (hostModUpdateInfo != null && alone.checkBMVirtualVersion(context)) {
            showMod64Update(context, cancel)
            return false
        }
        if (!alone.isConnect()) {
            alone.start64OnePixelActivity(context) { isSucceed -> onResult(isSucceed) }
            return false
        }
        return true
    }
}
