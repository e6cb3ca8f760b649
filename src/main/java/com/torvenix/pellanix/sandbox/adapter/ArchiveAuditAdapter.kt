/*
 * Lists cloud-archive audit entries, each showing an app icon, name, deadline or pending count,
 * and a download button. While binding rows, the adapter records in downloadMap which position,
 * header rows included, shows each app id. updateProgress uses that map to send AppInfo as a
 * partial-bind payload, and onBindViewHolder then refreshes only the button. A finished mod
 * download in a qualifying status triggers EventBus install messages.
 */
package com.torvenix.pellanix.sandbox.adapter

import android.annotation.SuppressLint
import android.os.Message
import android.view.View
import app.constants.AppConstants
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.ArchiveAuditBean
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap
import downloadmap.DownloadMapUtils
import app.view.ViewHolderUtils
import app.adapter.AdapterExtension

/**
 * 云归档审核列表
 * */
class ArchiveAuditAdapter(data: MutableList<ArchiveAuditBean>) :
    BaseQuickAdapter<ArchiveAuditBean, BaseViewHolder>(R.layout.item_archive_audit, data),
    AdapterExtension {

    /**
     * Maps app id to list position, header rows included. It is filled only in convert, so
     * progress reaches an app only after its row has been bound once. Entries are never removed.
     */
    private val downloadMap = ConcurrentHashMap<Long, Int>()

    @SuppressLint("DefaultLocale")
    override fun convert(helper: BaseViewHolder, bean: ArchiveAuditBean) {
        // Rows without app or package data are hidden, so they do not show what a recycled view
        // last showed.
        if (bean.app == null || bean.androidPackage == null) {
            helper.itemView.visibility = View.INVISIBLE
            return
        }
        helper.itemView.visibility = View.VISIBLE

        val adapterPosition = helper.adapterPosition
        // Reads the bean at adapterPosition, and the guard skips positions past data.size.
        // Example: with one header and adapterPosition 3, the stored position is 4.
        if (adapterPosition < data.size) {
            val archiveAuditBean = data[adapterPosition]
            if (archiveAuditBean != null && archiveAuditBean.app != null) {
                downloadMap[archiveAuditBean.app.id.toLong()] = (headerLayoutCount + adapterPosition)
            }
        }

        // 应用icon
        helper.getView<BmRoundCardImageView>(R.id.iv_app_icon).setIconImage(bean.app.icon)
        // 应用名称
        helper.setText(R.id.tv_app_name, bean.app.name)
        // 审核截止时间 或 未审核数量
        if (bean.auditStatus == 1) {
            // auditStatus 1 shows the formatted deadline; any other status shows the number of
            // unaudited entries.
            helper.setText(
                R.id.tv_app_content,
                context.getString(R.string.audit_deadline).format(bean.cutOffTime)
            )
        } else {
            helper.setText(
                R.id.tv_app_content,
                context.getString(R.string.archives_audited_num).format(bean.unAuditNum)
            )
        }
        // 下载按钮
        val downButton = helper.getView<AppDetailProgressButton>(R.id.id_bpb_item_down)
        downButton.setAutoSize(true)
        downButton.setTextSize(14)
        val androidPackage = bean.androidPackage
        // Fills a zero appId from the app id. This writes into the bean itself, so the value
        // persists across rebinds.
        if (androidPackage.appId == 0) {
            androidPackage.appId = bean.app.id
        }
        var downloadInfo = DownloadInfo().apply {
            listInfo = androidPackage
            appName = bean.app.name
            masterName = bean.app.masterName
            nameSuffix = bean.app.nameSuffix
            icon = bean.app.icon
            startMode = AppConstants.oneSort3
            categoryId = bean.app.categoryId
            antiAddictionGameFlag = bean.app.antiAddictionGameFlag
            // Missing optional flags default to 0.
            secondPlay = bean.app?.supportSecondPlay ?: 0
            needNetwork = bean.app?.outageNetworkStart ?: 0
            gameAgeAppropriate = bean.app?.ageRating ?: 0
        }
        var info = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)

        val appInstalled = MODInstalledAppUtils.isAppInstalled(info.apppackagename)
        val pkgInstalled = AppPackageManager.isPackageInstalled(context, info.apppackagename)

        // If either check reports the package installed, appstatus is forced to 2 whatever the
        // download state.
        if (appInstalled || pkgInstalled) {
            info.appstatus = 2
        }
        downButton.updateProgress(info.progress)
        downButton.updateStatus(info)
    }

    override fun onBindViewHolder(
        helper: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full bind through convert. Otherwise only the first payload is
        // checked, and if it is an AppInfo, only the button is refreshed.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, position, payloads)
        } else {
            val obj = payloads[0]
            if (obj is AppInfo) {
                val downButton = helper.getView<AppDetailProgressButton>(R.id.id_bpb_item_down)
                downButton.updateProgress(obj.progress)
                downButton.updateStatus(obj)
            }
        }
    }


    /**
     * 更新下载进度
     * */
    fun updateProgress(appInfo: AppInfo?) {
        // Ignores infos for apps that were never bound. The position falls back to 0 if the lookup
        // yields null.
        if (appInfo == null || !DownloadMapUtils.contains(appInfo, downloadMap)) return
        val position: Int = ViewHolderUtils.getPosition(appInfo, downloadMap) ?: 0
        val encodeDownLoadIndex = appInfo.state // 编码下载进度
        val encodeInstallIndex = appInfo.appstatus // 编码安装进度
        // State -1 or appstatus 2 redraws every row, so the installed checks in convert run again.
        // Other updates refresh only this row, passing the AppInfo as payload.
        if (encodeDownLoadIndex == -1 || encodeInstallIndex == 2) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(position, appInfo)
        }
        autoInsatll(appInfo, position)
    }

    private fun autoInsatll(appInfo: AppInfo, position: Int) {
        // Only mod packages in state 5 qualify, and only with appstatus 0, or appstatus 3 with
        // modListId 1. Message -1000 is posted first. Then appstatus becomes 1 before -3000
        // carries the AppInfo, so a later call with this same object no longer qualifies.
        if ("mod" == appInfo.modName && appInfo.state == 5) {
            if (appInfo.appstatus == 0 || (appInfo.appstatus == 3 && appInfo.modListId == 1L)) {
                val msg = Message()
                msg.what = -1000
                EventBus.getDefault().post(msg)
                appInfo.appstatus = 1
                val message = Message()
                message.what = -3000
                message.obj = appInfo
                EventBus.getDefault().post(message)
            }
        }
    }
}
