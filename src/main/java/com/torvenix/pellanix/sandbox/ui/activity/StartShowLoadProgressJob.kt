package com.torvenix.pellanix.sandbox.ui.activity

import android.os.Message
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.viewmodel.SandboxErrorReportVM
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class StartShowLoadProgressJob(
    private val activity: ModDownloadInstallStartActivity,
) {
    suspend fun execute() {
        // Waits five seconds before treating the install as failed and reporting it.
        delay(5000L)
        SandboxErrorReportVM().reportError(activity.mAppInfo)
        val message = Message()
        message.what = -1006
        message.obj = activity.mAppInfo.apppackagename
        EventBus.getDefault().post(message)
        // At exactly 3 the user is told and the activity finishes, yet autoInstallApk below still
        // runs.
        activity.retryNumber = activity.retryNumber + 1
        if (activity.retryNumber == 3) {
            ToastUtils.showToast("安装出错，请重新安装或者安装到本地")
            activity.finish()
        }
        // The finish and reload callbacks route back into this activity, so a reload repeats this
        // job.
        SandboxCommonHint.instance.autoInstallApk(
            activity,
            activity.mAppInfo,
            false,
            StartShowLoadProgressFinish(activity),
            StartShowLoadProgressReload(activity)
        )
    }
}
