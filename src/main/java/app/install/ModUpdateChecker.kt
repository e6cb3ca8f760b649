/*
 * Decides, when a mod-enabled game is started, whether to launch it directly or first show a
 * TemplateDialog about an update or a failed signature check. A per-package boolean in MmkvStore
 * is written when the user ticks the no-more box in either dialog, and once set it makes later
 * calls skip the dialog and launch straight away. The game is launched through SandboxManager when
 * isAutoResume is set and through AppPackageManager otherwise. Button 3 starts a checked download
 * in the update dialog. In the signature dialog, button 3 opens the system app-details screen if
 * the package is installed and starts a download if it is not.
 */
package app.install

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.core.text.HtmlCompat
import app.cache.AppInfoCache
import app.common.MmkvStore
import app.dialog2.TemplateDialog
import app.sandbox.SandboxManager
import com.torvenix.downframework.data.entity.AppInfo

/**
 * Handles the update prompts shown when a mod-enabled game is started.
 */
object ModUpdateChecker {

    /**
     * Checks whether update reminders have been switched off for this package.
     */
    fun isModUploaded(packageName: String): Boolean {
        // The key is the prefix plus the package name, so each package keeps its own flag; the log
        // line reads the store a second time.
        Log.i("updateDialogShow", "mod_upload = " + MmkvStore.getBoolean("mod_upload_$packageName"))
        return MmkvStore.getBoolean("mod_upload_$packageName")
    }

    /**
     * Checks whether the stored version code for this package equals the given one.
     */
    fun isModUploadVersionMatch(packageName: String, currentVersionCode: Int): Boolean {
        Log.i("updateDialogShow", "mod_upload_version_code = " + MmkvStore.getInt("mod_upload_version_code_$packageName"))
        // The stored value is compared after ?.toInt(), so a null read gives false, because null
        // never equals an Int.
        return MmkvStore.getInt("mod_upload_version_code_$packageName")?.toInt() == currentVersionCode
    }

    /**
     * Shows the update prompt dialog for mod-enabled games (modListId 1/2/3).
     * modListId=1,2: asks whether to update now.
     * modListId=3: reports a failed signature check and offers to reinstall.
     */
    fun showUpdatePrompt(context: Context, packageName: String, appInfo: AppInfo) {
        Log.i("updateDialogShow", "modListId = " + appInfo.modListId + " versioncode = " + appInfo.versioncode)

        // modListId is a Long, hence the 1L and 2L literals; any value other than 1, 2 or 3 shows
        // nothing and launches nothing.
        if (appInfo.modListId == 1L || appInfo.modListId == 2L) {
            // A set flag skips the prompt whatever version is now offered, because the stored
            // version code is not checked here.
            if (isModUploaded(packageName)) {
                if (appInfo.isAutoResume) {
                    SandboxManager.startSecondPlaySandbox(context, appInfo.appid.toString(), packageName, appInfo.appname)
                } else {
                    AppPackageManager.launchApp(context, packageName)
                }
                return
            } else {
                // createWithFlag is given 1 and false. The setters chain on the returned dialog,
                // and show() runs before the click listener is attached.
                val dialog = TemplateDialog.createWithFlag(context, 1, false)
                // HtmlCompat renders the cancel label as two lines, with the second line smaller
                // and grey.
                dialog.setCancelText(HtmlCompat.fromHtml("启动游戏<br/><font color=\"#909090\"><small><small>（本次不更新）</small></small></font>", HtmlCompat.FROM_HTML_MODE_LEGACY))
                        .setConfirmText("立即更新")
                        .setContentText("检测到游戏有更新，是否立即更新？")
                        .setTitleText("游戏更新提醒")
                        .setNoMoreText("忽略该游戏更新提醒（游戏启动时不再提醒）")
                        .show()
                // The no-more box is read first, whichever button was pressed. If it is ticked,
                // the flag and the current versioncode are stored, and the record is set to state
                // 5 and appstatus 2, then updated and persisted in AppInfoCache.
                dialog.withOnButtonClickListener { sender, button ->
                    if (sender != null && sender.isNoMoreChecked()) {
                        MmkvStore.put("mod_upload_$packageName", true)
                        MmkvStore.put("mod_upload_version_code_$packageName", appInfo.versioncode)
                        appInfo.state = 5
                        appInfo.appstatus = 2
                        AppInfoCache.update(appInfo)
                        AppInfoCache.persist(appInfo)
                    }
                    // Button 3 starts DownloadFlowHelper's checked download with null as the third
                    // argument; every other button launches the game the same way the early-return
                    // path does.
                    if (button == 3) {
                        DownloadFlowHelper.startDownloadWithCheck(context, appInfo, null)
                    } else if (appInfo.isAutoResume) {
                        SandboxManager.startSecondPlaySandbox(context, appInfo.appid.toString(), packageName, appInfo.appname)
                    } else {
                        AppPackageManager.launchApp(context, packageName)
                    }
                }
            }
        }
        // modListId=3
        else if (appInfo.modListId == 3L) {
            if (isModUploaded(packageName)) {
                if (appInfo.isAutoResume) {
                    SandboxManager.startSecondPlaySandbox(context, appInfo.appid.toString(), packageName, appInfo.appname)
                } else {
                    AppPackageManager.launchApp(context, packageName)
                }
                return
            } else {
                // A non-empty description is set only for categoryId 2 or 8; other categories pass
                // an empty string to setDescribeText.
                val descriptionText: String
                if (appInfo.categoryId == 2 || appInfo.categoryId == 8) {
                    descriptionText = "卸载游戏会同步卸载沙箱内的游戏,且存档不会保留，请谨慎！"
                } else {
                    descriptionText = ""
                }

                // This uses the same dialog template and cancel label as the update prompt, with
                // the app name placed in the message body.
                val dialog = TemplateDialog.createWithFlag(context, 1, false)
                dialog.setCancelText(HtmlCompat.fromHtml("启动游戏<br/><font color=\"#909090\"><small><small>（本次不更新）</small></small></font>", HtmlCompat.FROM_HTML_MODE_LEGACY))
                        .setConfirmText("卸载游戏")
                        .setContentText("《" + appInfo.appname + "》签名验证失败，为保证游戏的正常运行，是否同意卸载游戏重新安装？")
                        .setTitleText("温馨提示")
                        .setNoMoreText("忽略该游戏更新提醒（游戏启动时不再提醒）")
                        .setDescribeText(descriptionText)
                        .show()
                dialog.withOnButtonClickListener { sender, button ->
                    if (sender != null && sender.isNoMoreChecked()) {
                        MmkvStore.put("mod_upload_$packageName", true)
                        MmkvStore.put("mod_upload_version_code_$packageName", appInfo.versioncode)
                        appInfo.state = 5
                        appInfo.appstatus = 2
                        AppInfoCache.update(appInfo)
                        AppInfoCache.persist(appInfo)
                    }
                    if (button == 3) {
                        // An installed package opens the system app-details screen for it through
                        // ACTION_APPLICATION_DETAILS_SETTINGS and a package URI built by
                        // Uri.fromParts; the download starts only when the package is not
                        // installed.
                        if (AppPackageManager.isPackageInstalled(context, packageName)) {
                            val uninstallIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            uninstallIntent.data = Uri.fromParts("package", packageName, null)
                            context.startActivity(uninstallIntent)
                        } else {
                            DownloadFlowHelper.startDownloadWithCheck(context, appInfo, null)
                        }
                    } else if (appInfo.isAutoResume) {
                        // Other buttons launch the game, so dismissing the reinstall offer still
                        // starts it.
                        SandboxManager.startSecondPlaySandbox(context, appInfo.appid.toString(), packageName, appInfo.appname)
                    } else {
                        AppPackageManager.launchApp(context, packageName)
                    }
                }
            }
        }
    }
}
