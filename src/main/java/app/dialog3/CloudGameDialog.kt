package app.dialog3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.DayComparer
import app.common.PageJumpUtil
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.sandbox.SandboxManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import com.torvenix.pellanix.appcenter.databinding.DialogCloudGameBinding
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.downframework.data.entity.AppInfo

/**
 * 云游戏试玩游戏时弹窗
 */
class CloudGameDialog(
    context: Context,
    val appInfo: AppInfo?,
    val entity: CloudGameTimeEntity,
    val gameId: String?,
    val downloadOfficialEdition: () -> Unit
) :
    BaseDialog(context) {
    /**
     * The binding is inflated with no parent, so width and height come from the window layout set
     * in init rather than from the layout root.
     */
    val binding: DialogCloudGameBinding =
        DialogCloudGameBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        // 设置弹窗宽属性
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setWindowAnimations(R.style.BottomAnimStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        // An experienceLimit of 0 is the only value that offers cloud play; any other value turns
        // the main button into a download action.
        if (entity.experienceLimit == 0) {
            binding.goPlayText.text = "开始云试玩"
        } else {
            binding.recommendDownloadText.visibility = View.VISIBLE
            binding.goPlayText.text = "下载游戏"
        }
        // A remaining time of zero or below is shown as a fixed text instead of being formatted.
        binding.remainTimeText.text = if (entity.remainTime > 0) {
            // Times arrive in seconds and are converted to milliseconds, so 90 becomes 90000.
            DayComparer.instance.formatDuration(entity.remainTime * 1000L)
        } else {
            "0分钟"
        }
        binding.totalTimeText.text = String.format("每游戏每天可试玩%s", DayComparer.instance.formatDuration(entity.totalTime * 1000L))
        binding.rootLayout.setThrottledClickListener {
            dismiss()
        }
        binding.goPlayText.setThrottledClickListener {
            // The dialog is dismissed before the branch runs, so every path closes it, including
            // the fallback download.
            dismiss()
            if (entity.experienceLimit == 0) {
                PageJumpUtil.openPage(context, gameId, null)
            } else if (SandboxManager.isSandboxAppInstalled(appInfo?.apppackagename)) {
                DownloadFlowHelper.onStartDownloadClicked(context, appInfo, true)
            } else {
                if (AppPackageManager.isPackageInstalled(
                        context, appInfo?.apppackagename
                    )
                ) {
                    // 官方游戏
                    DownloadFlowHelper.onStartDownloadClicked(context, appInfo, true)
                } else {
                    // Reached only when the package is in neither the sandbox nor the device's
                    // installed packages.
                    downloadOfficialEdition()
                }
            }
        }
    }
}
