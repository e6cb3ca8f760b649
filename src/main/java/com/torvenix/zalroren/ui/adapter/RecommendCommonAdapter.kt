/*
 * Binds recommended AppInfoEntity rows with icon, name, version, size, uploader and a download
 * button, and lets download events refresh single rows. Each full convert stores the app id
 * against its adapter position in positionByAppId. updateProgress and notifyItemForInfo find that
 * position through AppPositionChecker and ViewHolderUtils, then post the AppInfo as a payload,
 * which the payload convert passes to the button. bindDownloadButton fills a DownloadInfo from the
 * entity and turns it into an AppInfo through DownloadFlowHelper for display. A click builds a
 * fresh AppInfo from the same DownloadInfo, so the install state is read again at click time.
 */
package com.torvenix.zalroren.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.ToastUtils
import app.constants.AppConstants
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.zalroren.R
import com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity
import app.event.EventHub
import app.view.ViewHolderUtils
import position.AppPositionChecker
import app.adapter.AdapterExtension
import app.listener.NoDoubleClickListener
import ui.text.AppInfoUpdater
import java.util.concurrent.ConcurrentHashMap

/**
 * 推荐列表 Adapter
 */
class RecommendCommonAdapter : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_recommend_common), AdapterExtension {

    /**
     * Keys are app.id as Long. Values include headerLayoutCount so they match adapter positions
     * for notifyItemChanged.
     */
    val positionByAppId: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()

    /**
     * Reads only the first payload and ignores any that is not an AppInfo. The full bind is not
     * repeated here.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val obj = payloads[0]
        if (obj !is AppInfo) return
        val bmDetailProgressNewButton: BmDetailProgressNewButton? = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
        if (bmDetailProgressNewButton != null) {
            bmDetailProgressNewButton.setProgress2(obj.progress)
            bmDetailProgressNewButton.bindAppInfo(obj)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateProgress(appInfo: AppInfo?) {
        if(appInfo != null && AppPositionChecker.hasPosition(appInfo,positionByAppId)){
            val pos = ViewHolderUtils.findPosition(appInfo, positionByAppId)
            // A state of -1 or an appstatus of 2 rebinds the whole list. Any other value changes
            // only the matching row, and only if a position is found.
            if (appInfo.state != -1 && appInfo.appstatus != 2) {
                if (pos != null) {
                    notifyItemChanged(pos, appInfo)
                }
            } else {
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Unlike updateProgress, this always targets a single row, whatever the state.
     */
    fun notifyItemForInfo(appInfo: AppInfo?) {
        if(appInfo != null && AppPositionChecker.hasPosition(appInfo,positionByAppId)){
            ViewHolderUtils.findPosition(appInfo, positionByAppId)?.let { pos ->
                notifyItemChanged(pos, appInfo)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        val position = getItemPosition(item)

        // 分割线：最后一个隐藏
        holder.setGone(R.id.view_divider, position == data.size - 1)

        // 维护 positionByAppId 索引
        if (position < data.size) {
            // With one header, the item at data index 3 is stored as 4.
            data[position].app?.let { app ->
                positionByAppId[app.id.toLong()] = position + headerLayoutCount
            }
        }

        // 游戏图标
        holder.itemView.setOnClickListener(null)
        item.app?.let { app ->
            val ivAppIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_app_icon)
            if (ivAppIcon != null) {
                ivAppIcon.setIconImage(app.icon)
            }
            // 游戏名称
            holder.setText(R.id.tv_app_name, app.name)
            holder.itemView.setOnClickListener {
                gotoDetailActivity(item)
            }
        }

        // 版本号和大小
        item.androidPackage?.let { androidPackage ->
            holder.setText(R.id.tv_app_version, "版本：${androidPackage.version}")
            holder.setText(R.id.tv_app_size, androidPackage.sizeStr.toString())
        }

        // 用户信息
        item.userDetail?.let { userDetail ->
            ImageLoader2.loadImageNoPlaceholder(context, userDetail.avatar, holder.getViewOrNull<ImageView>(R.id.iv_user_icon))
            holder.setText(R.id.tv_user_name, userDetail.nickname)
            holder.getViewOrNull<AppCompatImageView>(R.id.iv_user_icon)?.visibility = View.VISIBLE
            holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_name)?.visibility = View.VISIBLE
        } ?: run {
            holder.getViewOrNull<AppCompatImageView>(R.id.iv_user_icon)?.visibility = View.GONE
            holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_name)?.visibility = View.GONE
        }

        // 下载状态按钮
        val bmDetailProgressNewButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
        if (bmDetailProgressNewButton != null) {
            bindDownloadButton(bmDetailProgressNewButton, item)
        }
    }

    /**
     * 绑定下载按钮
     */
    private fun bindDownloadButton(bmDetailProgressNewButton: BmDetailProgressNewButton, anInfo: AppInfoEntity) {
        // Both app and androidPackage are needed to build the download info. Without them the
        // button is hidden so nothing from an earlier bind of the recycled view stays usable.
        if (anInfo.app == null || anInfo.androidPackage == null) {
            bmDetailProgressNewButton.visibility = View.INVISIBLE
            return
        }
        bmDetailProgressNewButton.visibility = View.VISIBLE

        // Filled in step by step below and then converted into the AppInfo that the button binds.
        val tempAppDownBean: DownloadInfo = DownloadInfo()
        // appinfo类映射
        val newAppInfoBean = AppInfoConverter.toAppEntity(anInfo, tempAppDownBean)
        tempAppDownBean.appName = newAppInfoBean?.name
        tempAppDownBean.masterName = anInfo.app?.masterName
        tempAppDownBean.nameSuffix = anInfo.app?.nameSuffix
        tempAppDownBean.icon = anInfo.app?.icon
        // The app's startMode is passed on only when AppConstants.isUpdating or defaultOn is set.
        // Otherwise it is 0.
        tempAppDownBean.startMode = if (AppConstants.isUpdating || AppConstants.defaultOn) anInfo.app?.startMode ?: 0 else 0
        tempAppDownBean.categoryId = anInfo.app?.categoryId ?: 0
        tempAppDownBean.antiAddictionGameFlag = anInfo.app?.antiAddictionGameFlag ?: 0
        // The sign is "4" when either speedMode or startMode equals AppConstants.currentMode, and
        // "0" otherwise.
        tempAppDownBean.sign = if (anInfo.app!=null && anInfo.app?.speedMode == AppConstants.currentMode) {
            "4"
        } else if (anInfo.app!=null && anInfo.app?.startMode == AppConstants.currentMode) {
            "4"
        } else {
            "0"
        }
        tempAppDownBean.secondPlay = anInfo.app?.supportSecondPlay ?: 0
        tempAppDownBean.needNetwork = anInfo.appDetail?.outageNetworkStart?:0
        tempAppDownBean.overseasGame = anInfo.appDetail?.needGoogleFramework?:0
        tempAppDownBean.frameworkSign = anInfo.appDetail?.frameworkSign?:0
        tempAppDownBean.gameAgeAppropriate = anInfo.app?.ageRating ?: 0
        val i = DownloadFlowHelper.buildAppInfoWithSpeed(tempAppDownBean)
        // For the displayed AppInfo, the source flag is set only while isUpdating. Otherwise it
        // keeps whatever buildAppInfoWithSpeed gave.
        if(AppConstants.isUpdating){
            i.downLoadSourceFlag ="gameListPage"
        }
        // The install status is refreshed, counting sandbox installs, before binding so the button
        // shows the current state rather than the state from the last build.
        PackageScanner.refreshAppStatus(context,i, SandboxManager.isSandboxAppInstalled(i.apppackagename))
        bmDetailProgressNewButton.run {
            setProgress2(i.progress)
            bindAppInfo(i)
            setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // A new AppInfo is built on each click, with the source flag "upGameShare"
                    // unless isUpdating replaces it.
                    val j = DownloadFlowHelper.buildAppInfoWithSpeed(tempAppDownBean)
                    j.downLoadSourceFlag="upGameShare"
                    if(AppConstants.isUpdating){
                        j.downLoadSourceFlag ="gameListPage"
                    }

                    PackageScanner.refreshAppStatus(this@RecommendCommonAdapter.context,j, SandboxManager.isSandboxAppInstalled(j.apppackagename))
                    // When the status says installed but the package is found neither on the
                    // device nor in the sandbox, the user gets a toast. The status is reset to 0
                    // and published through AppInfoUpdater on EventHub, and the download is not
                    // started.
                    if(j.appstatus == 2){
                        val installed = AppPackageManager.isPackageInstalled(this@RecommendCommonAdapter.context, j.apppackagename)
                        val sandboxApp = SandboxManager.isSandboxAppInstalled(j.apppackagename)
                        if (!installed&&!sandboxApp) {
                            ToastUtils.show(this@RecommendCommonAdapter.context, "发现您已经卸载该应用，请重新安装")
                            j.appstatus = 0
                            AppInfoUpdater.notifyChanged(j, EventHub.getDefault())
                            return
                        }
                    }
                    EventTracker.helper.onEventWithValue(this@RecommendCommonAdapter.context,"UP网盘全部应用_开始下载",anInfo.app?.name)
                    // The button itself (this@run) is passed along with the entity's jumpUrl.
                    DownloadFlowHelper.openDetailsAndStart(this@RecommendCommonAdapter.context, j, this@run, anInfo.jumpUrl)
                }
            })
        }
    }


    /**
     * Only reached through the listener that is set inside the app null check, so item.app is
     * non-null here.
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        EventTracker.helper.onEventWithValue(context,"UP网盘主页_进游戏详情",item.app?.name)
        context.startActivity(Intent(context,UpResourceDetailsActivity::class.java).putExtra("appId", item.app?.id.toString()))
    }

}
