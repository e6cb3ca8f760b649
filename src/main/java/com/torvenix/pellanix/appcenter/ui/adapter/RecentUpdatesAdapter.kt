/*
 * Lists an app's version history, with each row showing the version, the publish date, the state,
 * the formatted update notes and a download progress button. While binding, each row whose record
 * carries a package stores its adapter position in itemPositions under the record id.
 * updateProgress and refreshItem then look up that position through isAppTracked and
 * trackedPosition to send partial refreshes. A partial refresh with an AppInfo payload updates
 * only the button. Other payloads go to the base class.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppCurrencyVersionRecordsEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.downframework.data.entity.AppInfo
import app.common.ToastUtils
import app.constants.AppConstants
import app.event.EventDispatcher
import app.info.ExceptionEvent
import app.util3.TextFormatter
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.listener.NoDoubleClickListener
import app.sandbox.SandboxManager
import tracking.isAppTracked
import tracking.trackedPosition
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description 最近更新
 */
class RecentUpdatesAdapter(data: MutableList<AppCurrencyVersionRecordsEntity>?) : BaseQuickAdapter<AppCurrencyVersionRecordsEntity, BaseViewHolder>(R.layout.item_recent_update, data) {

    /**
     * Maps a record id to its adapter position, header rows included. Binding fills it, and this
     * class only adds or overwrites entries, never removes them.
     */
    private val itemPositions = ConcurrentHashMap<Long, Int>()

    override fun convert(holder: BaseViewHolder, item: AppCurrencyVersionRecordsEntity) {
        val index = data.indexOf(item)
        if (index < data.size) {
            val record = data[index]
            val apk = record.androidPackage
            if (apk != null) {
                // The position comes from searching data for the item, offset by the headers. For
                // example, with one header and the item at index 2, the stored position is 3.
                itemPositions[record.id.toLong()] = headerLayoutCount + index
            }
        }
        if (!TextUtils.isEmpty(item.publishTime)) {
            // Joins the version, the part of publishTime before its first space, and the state
            // text, each separated by three spaces. The state part is added only when stateStr is
            // non-empty.
            holder.setText(R.id.tv_versionCode,"版本"+item.androidPackage?.version +"   " + (item.publishTime?.split(" ")?.toTypedArray()?.get(0) ?: "") + (if (!TextUtils.isEmpty(item.stateStr)) "   "+item.stateStr else ""))
        } else {
            holder.setText(R.id.tv_versionCode,"版本"+item.androidPackage?.version + if (!TextUtils.isEmpty(item.stateStr)) "   "+item.stateStr else "")
        }
        if (!TextUtils.isEmpty(item.updateContent)) {
            holder.setText(R.id.tv_content, TextFormatter.format(item.updateContent))
        } else {
            holder.setText(R.id.tv_content, "")
        }
        // The download button shows only when the record has a package with a non-empty download
        // URL.
        if (item.androidPackage != null && !TextUtils.isEmpty(item.androidPackage?.downloadUrl)) {
            holder.setGone(R.id.id_apk_down, false)
        } else {
            holder.setGone(R.id.id_apk_down, true)
        }
        // The button is bound even when it is hidden, so its state stays in sync with the record.
        bindDownloadButton(holder.getView<BmDetailProgressNewButton>(R.id.id_apk_down), item)
    }

    override fun convert(holder: BaseViewHolder, item: AppCurrencyVersionRecordsEntity, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            // Only the first payload is examined, and the button's progress is set before the
            // AppInfo is bound.
            val payload = payloads[0]
            if (payload is AppInfo) {
                val pbNew = holder.getView<BmDetailProgressNewButton>(R.id.id_apk_down)
                pbNew.let {
                    it.progress=payload.progress
                    it.bindAppInfo(payload)
                }
            } else {
                super.convert(holder, item, payloads)
            }
        }
    }

    /**
     * Builds a DownloadInfo from the record and turns it into an AppInfo through
     * DownloadFlowHelper. It then syncs that AppInfo's status with the normal and sandbox install
     * state and shows it on the button.
     */
    private fun bindDownloadButton(
        pbNew: BmDetailProgressNewButton,
        item: AppCurrencyVersionRecordsEntity
    ) {
        val linkInfo = DownloadInfo().apply {
            listInfo = item.androidPackage
            appName = item.name
            icon = item.icon
            startMode = item.startMode
            appId = item.id.toLong()
        }
        val appInfo = DownloadFlowHelper.buildAppInfoForHistory(linkInfo)
        PackageScanner.syncAppStatusWithInstall(context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))
        pbNew.let {
            it.progress=appInfo.progress
            it.bindAppInfo(appInfo)
        }
        pbNew.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // When the status is 2 but the package is installed neither normally nor in the
                // sandbox, the user is told it was uninstalled. The status is reset to 0, an
                // ExceptionEvent is posted, and the download flow is not started.
                if (appInfo.appstatus == 2) {
                    val isNormalInstalled = AppPackageManager.isPackageInstalled(context, appInfo.apppackagename)
                    val isSandboxInstalled = SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                    if (!isNormalInstalled && !isSandboxInstalled) {
                        ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                        appInfo.appstatus = 0
                        EventDispatcher.getDefault().post(ExceptionEvent(appInfo))
                        return
                    }
                }
                DownloadFlowHelper.openDetailsAndStart(context, appInfo, pbNew,item.jumpUrl)
            }
        })
    }

    /**
     * Ignores null or untracked apps. When trackedPosition finds no position, it falls back to
     * AppConstants.pendingIndex.
     */
    fun updateProgress(appInfo: AppInfo?) {
        if (appInfo == null || !isAppTracked(appInfo, itemPositions)) return
        val position = trackedPosition(appInfo, itemPositions) ?: AppConstants.pendingIndex
        // A state of -1 or an appstatus of 2 redraws the whole list. Otherwise the row gets a
        // partial update only if the stored position minus the headers is in range and that
        // record's id still equals the app id. For example, position 3 with one header checks
        // data[2].
        if (appInfo.state == -1 || appInfo.appstatus == 2) {
            notifyDataSetChanged()
        } else if ((position - headerLayoutCount) in data.indices && (appInfo.appid == data[position - headerLayoutCount].id.toLong())) {
            notifyItemChanged(position, appInfo)
        }
    }

    /**
     * Unlike updateProgress, this sends the partial update without checking the range or the
     * record id.
     */
    fun refreshItem(appInfo: AppInfo?) {
        if (appInfo == null || !isAppTracked(appInfo, itemPositions)) return
        val position = trackedPosition(appInfo, itemPositions) ?: AppConstants.pendingIndex
        notifyItemChanged(position, appInfo)
    }
}
