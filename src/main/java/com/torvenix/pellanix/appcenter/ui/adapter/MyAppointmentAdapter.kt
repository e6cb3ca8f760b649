/*
 * Binds appointment entries to list rows: each full bind fills the icon, names and launch time,
 * then picks between a pre-download or online branch and an auto-download branch to set up the
 * progress button and the secondary text view. Button and text clicks either start a download here
 * or go out through downloadCallback and appointmentCallback, which the host must assign. A full
 * bind also records each app id's adapter position in itemPositions. refreshItem and
 * updateProgress read that map to send AppInfo payloads, which the payload convert overload
 * applies, so a row must be fully bound once before progress updates can reach it.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import app.constants.AppConstants
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.ToastUtils
import app.event.EventDispatcher
import ui.text.AppInfoUpdater
import positions.ViewHolderChecker
import app.view.ViewHolderUtils
import app.adapter.AdapterExtension
import app.listener.NoDoubleClickListener
import java.text.SimpleDateFormat
import java.util.concurrent.ConcurrentHashMap

class MyAppointmentAdapter : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_my_appointment), AdapterExtension {

    // 页面名称，用于埋点
    var pageName: String? = "我的预约"

    /**
     * Gets the app id as a string, or "0" when missing, and true when auto download is currently
     * closed, so true asks to switch it on.
     */
    var downloadCallback: ((String, Boolean) -> Unit)? = null

    /**
     * Gets the app id string, a name, the subscription, the row position from getItemPosition, and
     * whether appVo.state equals 2.
     */
    var appointmentCallback: ((String, String?, NewAppSubscription?, Int?, Boolean)-> Unit)? = null

    /**
     * Maps app id to adapter position, including header rows. Nothing here removes entries, so
     * readers check that data at the stored position still holds the same id.
     */
    private val itemPositions = ConcurrentHashMap<Long, Int>()

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {

        // indexOf matches by equals, so for duplicate equal entries the first index wins. Example:
        // data index 3 with one header is stored as 4.
        var position = data.indexOf(item)
        if (position < data.size) {
            data[position]?.apply {
                appVo?.apply {
                    itemPositions[id.toLong()] = position + headerLayoutCount
                }
            }
        }

        val appInfo = item?.appVo

        holder.getViewOrNull<BmRoundCardImageView>(R.id.item_app_icon)?.apply {
            setIconImage(appInfo?.icon)
        }
        holder.setText(R.id.item_app_name, appInfo?.masterName)
        holder.setText(R.id.item_app_label, appInfo?.nameSuffix)
        val subscription = item.newAppSubscription
        subscription?.let {
            // Shows the subscription end time in month, day, hour and minute form. A value that
            // fails to parse gives an empty time after the prefix.
            holder.setText(R.id.item_uptime, "上线时间：${formatDate(it.subscriptionEndTime)}")
        }

        val download = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.item_down)
        val download_ll = holder.getViewOrNull<LinearLayout>(R.id.item_download_layout)
        // The button and cancel text are set up before the row click listener, but they sit on
        // separate views.
        bindDownloadState(holder, download, item, download_ll)

        val root_container = holder.getViewOrNull<ConstraintLayout>(R.id.root_container)
        root_container?.setOnClickListener {
            gotoDetailActivity(item)
        }
    }

    /**
     * 绑定下载状态
     */
    private fun bindDownloadState(
        holder: BaseViewHolder?,
        down: BmDetailProgressNewButton?,
        item: AppInfoEntity,
        download_ll: LinearLayout?
    ) {
        val cancelTv = holder?.getViewOrNull<AppCompatTextView>(R.id.item_cancel)
        val isOnline = item.appVo?.state == 2
        val isKaifu = item.kaifuState == 1
        val isPreSale = item.newSubscriptionDownloadStatus == 3

        // Example: state 2 with download status not 3 takes this branch with isPreSale false, so
        // the button label is not overridden.
        if (isPreSale || isOnline) { // 是否支持预下载或游戏是否上线
            if (isPreSale)
                down?.setDownString(context.getString(R.string.pre_download))
            bindDownloadButton(item, down, holder, cancelTv, isKaifu, isPreSale)
        } else {
            bindPreSaleState(down, item, holder, cancelTv)
        }

        // 消费点击事件
        download_ll?.setOnClickListener { }
    }

    /**
     * 处理预下载开启自动下载的状态
     */
    fun bindPreSaleState(
        down: BmDetailProgressNewButton?,
        item: AppInfoEntity,
        holder: BaseViewHolder?,
        cancelTv: AppCompatTextView?
    ) {
        // A bare AppInfo with only the id, falling back to 0, and status 6 makes the button show
        // that status instead of real download progress.
        val appInfo = AppInfo()
        appInfo.appid = item.appVo?.id?.toLong() ?: 0
        appInfo.appstatus = 6
        down?.bindAppInfo(appInfo)

        down?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Sends the same id string that the button was bound with.
                appointmentCallback?.invoke(appInfo.appid.toString(),appInfo?.appname,item.newAppSubscription,getItemPosition(item),item.appVo?.state == 2)
            }
        })

        cancelTv?.visibility = View.VISIBLE
        // If the state is neither IS_OPEN nor IS_CLOSED, the text is not reassigned but stays
        // visible.
        if (item.wifiAutoDownloadState == AppConstants.IS_OPEN) {
            cancelTv?.text = "已开启自动下载"
        } else if (item.wifiAutoDownloadState == AppConstants.IS_CLOSED) {
            cancelTv?.text = "开启自动下载"
        }

        cancelTv?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                downloadCallback?.invoke(item.appVo?.id?.toString() ?: "0", item.wifiAutoDownloadState == AppConstants.IS_CLOSED)
            }
        })
    }

    /**
     * 设置下载按钮和取消预约按钮的状态
     */
    fun bindDownloadButton(
        item: AppInfoEntity,
        down: BmDetailProgressNewButton?,
        holder: BaseViewHolder?,
        cancelTv: AppCompatTextView?,
        isKaifu: Boolean,
        isPreSale: Boolean,
    ) {
        //下载信息适配
        val downloadInfo = DownloadInfo()
        downloadInfo.listInfo = item.androidPackage
        downloadInfo.appName = item.appVo?.name
        downloadInfo.masterName = item.appVo?.masterName
        downloadInfo.nameSuffix = item.appVo?.nameSuffix
        downloadInfo.icon = item.appVo?.icon
        // Corner mark URLs are joined with commas; a null list leaves the field null.
        downloadInfo.gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
        // The entry's start mode is passed only while isUpdating or defaultOn is set; otherwise it
        // is 0.
        var mode= if( AppConstants.isUpdating|| AppConstants.defaultOn){
            item.appVo?.startMode ?: 0
        }else{
            0
        }
        downloadInfo.startMode = mode
        downloadInfo.categoryId = item.appVo?.categoryId ?: 0
        downloadInfo.antiAddictionGameFlag = item.appVo?.antiAddictionGameFlag ?: 0
        // Either speedMode or startMode equal to IS_OPEN gives "4"; both off, or appVo null, gives
        // "0".
        downloadInfo.sign = if ((item.appVo?.speedMode == AppConstants.IS_OPEN) ||
            (item.appVo?.startMode == AppConstants.IS_OPEN)
        ) "4" else "0"
        downloadInfo.secondPlay = item.appVo?.supportSecondPlay ?: 0
        downloadInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
        downloadInfo.gameAgeAppropriate = item.app?.ageRating ?: 0

        // The AppInfo is refreshed against system and sandbox install state, so appstatus and
        // state below reflect the device, not only the server data.
        val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
        if (AppConstants.isUpdating){
            appInfo.downLoadSourceFlag = "gameListPage"
        }
        PackageScanner.refreshAppStatus(context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))
        // Example: appstatus 2 with state 5 gives true, and appstatus 0 with state -1 gives false.
        val shouldShowCancel = (appInfo.appstatus == 2 && (appInfo.state == -1 || appInfo.state == 5)) ||
                (appInfo.appstatus == 0 && appInfo.state == 5)
        down?.setProgress2(appInfo.progress)

        down?.bindAppInfo(appInfo)
        // Without a holder, no click listeners are set and the cancel text is left as it was.
        if (holder != null) {
            down?.setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?){
                    downloadInfo.apply {
                        // The click rebuilds a fresh AppInfo from the captured downloadInfo, so
                        // install status is read at click time, not at bind time.
                        val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(this)
                        if (AppConstants.isUpdating){
                            appInfo.downLoadSourceFlag = "gameListPage"
                        }
                        PackageScanner.refreshAppStatus(context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))

                        // Status 2 with no install found in the system, the sandbox or the AI game
                        // store is reset to 0 and dispatched, and the click ends without
                        // downloading.
                        if (appInfo.appstatus == 2) {
                            val isInstalled = AppPackageManager.isPackageInstalled(context, appInfo.apppackagename)
                            val isSandboxInstalled = SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                            val isAiGameInstalled = SandboxManager.isAiGameInstalled(appInfo.apppackagename)
                            if (!isInstalled && !isSandboxInstalled && !isAiGameInstalled) {
                                ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                                appInfo.appstatus = 0
                                AppInfoUpdater.update(appInfo, EventDispatcher.instance())
                                return
                            }
                        }
                        startDownload(item, appInfo, down)
                    }
                }
            })

            // Pre-download, not open yet and shouldShowCancel gives a fixed "未开服" label with no
            // click. Not pre-download, open and not shouldShowCancel gives a cancel-appointment
            // action. Any other mix hides the view but keeps its layout space.
            if (isPreSale && !isKaifu && shouldShowCancel) { // 预下载状态且未开服
                cancelTv?.text = "未开服"
                cancelTv?.visibility = View.VISIBLE
                cancelTv?.setOnClickListener(null)
            } else if (!isPreSale && isKaifu && !shouldShowCancel) { // 开服
                cancelTv?.text = "取消预约"
                cancelTv?.visibility = View.VISIBLE

                cancelTv?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        appointmentCallback?.invoke(item.appVo?.id?.toString() ?: "0", item.appVo?.name, item.newAppSubscription, getItemPosition(item), item.appVo?.state == 2)
                    }
                })
            } else {
                cancelTv?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Sends a partial update with the AppInfo as payload, so only the payload overload runs for
     * that row.
     */
    fun refreshItem(appInfo: AppInfo?) {
        if (appInfo != null){
            if (ViewHolderChecker.contains(appInfo, itemPositions)) {
                // Only a row that still holds this app is refreshed.
                var position = ViewHolderUtils.getPosition(appInfo, itemPositions) ?: return
                if (data.getOrNull(position - headerLayoutCount)?.appVo?.id?.toLong() == appInfo.appid) {
                    this.notifyItemChanged(position, appInfo)
                }
            }
        }

    }

    /**
     * 更新下载控件
     */
    fun updateProgress(appInfo: AppInfo?) {
        if (appInfo == null){
            return
        }

        // 检查appInfo是否在当前数据中
        if (ViewHolderChecker.contains(appInfo, itemPositions)) {
            val position = ViewHolderUtils.getPosition(appInfo, itemPositions)
            // State -1 or appstatus 2 forces a full rebind, so bindDownloadButton works out the
            // cancel text and listeners again. Other states only push progress to one row.
            if (appInfo.state == -1
                || appInfo.appstatus == 2
            ) {
                notifyDataSetChanged()
            } else {
                position?.let {
                    if (data.getOrNull(it - headerLayoutCount)?.appVo?.id?.toLong() == appInfo.appid) notifyItemChanged(it, appInfo)
                }
            }
        }
    }

    /**
     * Only the first payload is used, and only when it is an AppInfo. It updates progress and
     * cancel visibility but leaves the cancel text and listeners unchanged.
     */
    override fun convert(helper: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(helper, item, payloads)

        if(payloads.isNotEmpty()){
            var appinfo = payloads?.firstOrNull()
            if(appinfo is AppInfo){
                val download = helper.getViewOrNull<BmDetailProgressNewButton>(R.id.item_down)
                download?.setProgress2(appinfo.progress)
                download?.bindAppInfo(appinfo)

                var cancelTv = helper.getViewOrNull<AppCompatTextView>(R.id.item_cancel)
                // States below 5 show the cancel text; 5 and above hide it but keep its space.
                if (appinfo.state < 5) {
                    cancelTv?.visibility = View.VISIBLE
                } else {
                    cancelTv?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * A tracking event is sent only when the app name is non-null. An empty or null jumpUrl opens
     * the detail activity directly; otherwise the same extras go as a Bundle to PageJumpUtil.
     */
    private fun gotoDetailActivity(item: AppInfoEntity?) {
        item?.appVo?.name?.apply {
            EventTracker.helper.sendEventWithValue(context, "${pageName}_进应用详情", this)
        }
        if (TextUtils.isEmpty(item?.appVo?.jumpUrl)){
            val intent = Intent(context, BmAppDetailActivity::class.java)
            // A null id is passed as the string "null", because toString on a nullable gives that
            // text.
            intent.putExtra("appId", item?.appVo?.id.toString())
            if (ObjectUtils.isNotEmpty(item?.biuApp)){
                intent.putExtra("isShareApp", true)
            }
            context.startActivity(intent)
        } else {
            val params = Bundle()
            params.putString("appId", item?.appVo?.id.toString())
            if (ObjectUtils.isNotEmpty(item?.biuApp)){
                params.putBoolean("isShareApp", true)
            }
            PageJumpUtil.openPage(context, item?.appVo?.jumpUrl, params)
        }
    }

    private fun startDownload(item: AppInfoEntity, instance: AppInfo?, down: BmDetailProgressNewButton?) {
        EventTracker.helper.sendEventWithValue(context, pageName + "_点击下载", item.appVo?.name ?:"")
        // This uses the entry's own jumpUrl, not appVo.jumpUrl, which gotoDetailActivity uses.
        DownloadFlowHelper.openDetailsAndStart(context, instance, down, item.jumpUrl)
    }

    /**
     * Parses with one pattern and formats with another. Any exception, including a null input that
     * parse rejects, returns an empty string. Both formatters are made on each call and use the
     * default locale and time zone.
     */
    fun formatDate(dateString: String?): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = inputFormat.parse(dateString)
            val outputFormat = SimpleDateFormat("MM月dd日 HH:mm")
            outputFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }
}
