/*
 * Handles install results from the sandbox by matching errorMsg against "0", "1" and "2". For each
 * code it posts a GoogleInstallEvent with the same number and shows a toast. A null result or any
 * other code is ignored.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import android.util.Log
import com.torvenix.pellanix.sandbox.bean.event.GoogleInstallEvent
import com.torvenix.pellanix.sandbox.newcommon.GoogleAppsTool
import app.common.MmkvStore
import app.common.ToastUtils
import org.greenrobot.eventbus.EventBus
import app.sandbox.info.InstallBoxResult

internal object VirtualBoxVmCallback : Function1<InstallBoxResult?, Unit> {
    override fun invoke(t: InstallBoxResult?) {
         t?.let {
            if ("0" == it.errorMsg) {
                EventBus.getDefault().post(GoogleInstallEvent(0))
                ToastUtils.showToastWithAppContext("谷歌服务安装成功")
            } else if ("1" == t.errorMsg) {
                // The status is set before posting, so subscribers that read it see the
                // uninstalled state.
                GoogleAppsTool.getInstance().googleStatus = 1
                EventBus.getDefault().post(GoogleInstallEvent(1))
                ToastUtils.showToastWithAppContext("谷歌服务卸载成功")
            } else if ("2" == t.errorMsg) {
                Log.w("zqm", "安装成功")
                // Only when indexNumber is zero or below is the install treated as finished.
                // Otherwise this branch just logs.
                if (GoogleAppsTool.getInstance().indexNumber <= 0) {
                    GoogleAppsTool.getInstance().googleDonwloadIng = false
                    GoogleAppsTool.getInstance().googleStatus = 2
                    EventBus.getDefault().post(GoogleInstallEvent(2))
                    GoogleAppsTool.getInstance().googleDownloadDismiss()
                    ToastUtils.showToastWithAppContext("谷歌服务安装成功")
                    // Stored in MMKV, so this flag outlasts a restart.
                    MmkvStore.put("google_new_option", true)
                }
            }
             }
    }
}
