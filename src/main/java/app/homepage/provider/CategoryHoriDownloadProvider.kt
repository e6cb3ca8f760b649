/*
 * Binds one home-page row that shows a title bar and a fixed set of horizontal app item views
 * taken from the row layout. convert fills the title, shows or hides each child view and calls
 * bindAppItem for each visible one. bindAppItem gives each item a QQ mini-game button, a download
 * button built from package data, or no button, and stores download items in itemHolders by appid.
 * Partial rebinds with an AppInfo payload go through updateProgress, which finds the stored view
 * for that appid and refreshes it. The shared mDownloadPositionMap gets the row's adapter position
 * for every bound app id.
 */
package app.homepage.provider

import app.util.BundleUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.common.ToastUtils
import app.constants.AppConstants
import app.info.ExceptionEvent
import app.install.DownloadFlowHelper
import app.sandbox.SandboxManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemH
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import app.view.ViewHolderUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.listener.NoDoubleClickListener
import java.util.concurrent.ConcurrentHashMap

/**
 * mDownloadPositionMap comes from the creator of this provider and maps an app id to the adapter
 * position of the row showing it; this class only writes to it and never removes entries.
 */
class CategoryHoriDownloadProvider(
    val mDownloadPositionMap: ConcurrentHashMap<Long, Int>,
) : BaseItemProvider<HomeMultipleTypeModel>() {

    companion object {
        /**
         * Logs an event named "推荐_" + titleBelong + "_进入应用详情" with the app name, only when the
         * name is non-null, then opens jumpUrl. When app is null the appId extra is the string
         * "null".
         */
        private fun openAppDetail(
            app: AppEntity?,
            provider: CategoryHoriDownloadProvider,
            item: HomeMultipleTypeModel,
            view: View?
        ) {
            val packName = app?.name
            packName?.let {
                val buffer = StringBuilder()
                buffer.append("推荐_")
                buffer.append(item.title?.titleBelong)
                buffer.append("_进入应用详情")
                EventTracker.helper.onEventWithValue(provider.context, buffer.toString(), packName)
            }
            val bundle = Bundle()
            bundle.putString("appId", app?.id.toString())
            PageJumpUtil.openPage(provider.context, app?.jumpUrl, bundle)
        }

        /**
         * Reads jumpUrl, dataId and filter from the first title data entry, so the list must not
         * be empty; convert only sets this click listener after checking that size is above zero.
         */
        private fun openMoreList(
            item: HomeMultipleTypeModel?,
            title: String?,
            provider: CategoryHoriDownloadProvider,
            view: View?
        ) {
            val jumpUrl = item?.title?.data?.get(0)?.jumpUrl
            val dataId = item?.title?.data?.get(0)?.dataId
            val filter = item?.title?.data?.get(0)?.filter

            title?.let {
                val buffer = StringBuilder()
                buffer.append("推荐_")
                buffer.append(item?.title?.titleBelong)
                buffer.append("_更多")
                EventTracker.helper.onEventWithValue(provider.context, buffer.toString(), title)
            }

            // The bundle always carries title, even when it is null, while manage_dataid is added
            // only when dataId is present.
            val bundle = BundleUtils.makeBundle("title", title)
            dataId?.let {
                bundle.putInt("manage_dataid", it.toInt())
            }
            bundle.putString("jump_common_list_filter", filter)
            PageJumpUtil.openPage(provider.context, jumpUrl, bundle)
        }
    }

    /**
     * Maps appid to the item view that shows it, so payload updates can reach the right view
     * without rebinding the row.
     */
    private val itemHolders = ConcurrentHashMap<Long, BmRecommendAppItemH>()

    /**
     * The adapter sends models with view type 303 to this provider.
     */
    override val itemViewType: Int
        get() = 303

    override val layoutId: Int
        get() = R.layout.bm_item_recommend_new

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val parentLayout = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)
        val titleLayout =
            helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val info = item ?: return
        // The title bar is shown only when title data has at least one entry, because openMoreList
        // reads index 0.
        if (item.title != null && item.title?.data != null && item.title?.data?.size!! > 0) {
            titleLayout?.visibility = View.VISIBLE
            val title = item.title?.data?.get(0)?.leftTitle
            // An empty title is still set, as "", so a recycled view does not keep an earlier
            // row's text.
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.tv_home_template_title, title)
            } else {
                helper.setText(R.id.tv_home_template_title, "")
            }
            titleLayout?.setOnClickListener {
                openMoreList(info, title, this@CategoryHoriDownloadProvider, it)
            }
        } else {
            titleLayout?.visibility = View.GONE
        }
        // Children past the app list are hidden and apps past the child count are dropped. For
        // example, 4 children and 3 apps give children 0 to 2 bound and child 3 gone.
        val appInfos = info.homeAppInfoDatas
        if (appInfos != null) {
            val size = appInfos.size
            val childCount = parentLayout?.childCount ?: 0
            var i: Int = 0
            while (i < childCount) {
                val child: View? = parentLayout?.getChildAt(i)
                if (i < size) {
                    child?.let {
                        it?.visibility = View.VISIBLE
                        val appInfo: AppEntity? = appInfos[i]?.app //应用信息
                        appInfo?.let {
                            // A later bind of the same app id in another row overwrites this
                            // position.
                            mDownloadPositionMap[it.id.toLong()] =
                                helper.bindingAdapterPosition
                        }
                        bindAppItem(parentLayout, info, i)
                    }
                } else {
                    child?.let {
                        child?.visibility = View.GONE
                    }
                }
                i++
            }
        }
    }

    /**
     * Only the first payload is used; a payload that is not an AppInfo throws ClassCastException,
     * which is caught and ignored, so nothing is updated.
     */
    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel, payloads: List<Any>) {
        super.convert(helper, data, payloads)
        try {
            val bundle = payloads[0] as AppInfo
            updateProgress(bundle)
        } catch (e: ClassCastException) {

        } catch (e: NullPointerException) {

        }
    }

    /**
     * Gives the button a fixed appstatus of 4 and the QQ game appId, or 0 when that is missing, so
     * it draws that state instead of a download state. A click launches the mini game.
     */
    private fun bindQqGameButton(
        btn: BmDetailProgressNewButton?,
        app: AppEntity?,
        qqGameEntiy: AppQqGameEntity?,
    ) {
        val appInfo = AppInfo()
        appInfo.appid = qqGameEntiy?.appId ?: 0
        appInfo.appstatus = 4
        btn?.bindAppInfo(appInfo)
        btn?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QQMiniGameLauncher
                    .launchGame(
                        context,
                        app,
                        qqGameEntiy
                    )
            }
        })
    }

    /**
     * Does nothing when no stored view matches data, for example for rows not yet bound or QQ game
     * items, which are never stored.
     */
    private fun updateProgress(data: AppInfo?) {
        if (data == null) {
            return
        }
        val holder = ViewHolderUtils.findHolder(data, itemHolders)
        holder?.let {
            // Progress is set before bindAppInfo, the same order bindAppItem uses.
            holder?.setProgress2(data.progress)
            holder?.bindAppInfo(data)
        }
    }

    fun bindAppItem(
        parent: LinearLayout?,
        model: HomeMultipleTypeModel,
        position: Int
    ) {
        val child = parent?.getChildAt(position)
        // The cast throws if the layout child at this index is not a BmRecommendAppItemH.
        val itemView = child as BmRecommendAppItemH
        itemHolders.values.removeAll { it === itemView }
        itemView.setDownBtn("3")
        var bmHomeAppInfoEntity = model.homeAppInfoDatas?.get(position)
        val appInfo = bmHomeAppInfoEntity?.app

        val appPack = bmHomeAppInfoEntity?.androidPackage

        var qqGameEntiy = bmHomeAppInfoEntity?.appQqGame
        itemView.btn.visibility = View.VISIBLE
        // A non-empty QQ game entry takes precedence over package data, and such items are not
        // added to itemHolders.
        if (ObjectUtils.isNotEmpty(qqGameEntiy)) {
            bindQqGameButton(itemView.btn, appInfo, qqGameEntiy)
        } else if (appInfo != null && appPack != null) {

            var info = DownloadInfo()
            info.listInfo = appPack
            info.appName = appInfo.name
            info.masterName = appInfo.masterName
            info.nameSuffix = appInfo.nameSuffix
            info.icon = appInfo.icon
            info.gameCornerMarkers =
                bmHomeAppInfoEntity?.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
            // startMode is kept only when isUpdating or defaultOn is set; otherwise it is 0.
            info.startMode =
                if (AppConstants.isUpdating || AppConstants.defaultOn) appInfo.startMode else 0
            info.categoryId = appInfo.categoryId
            info.antiAddictionGameFlag = appInfo.antiAddictionGameFlag
            // sign is "4" when either speedMode or startMode equals currentMode. For example,
            // speedMode 1 with currentMode 1 gives "4", and when neither matches it gives "0".
            info.sign =
                if (appInfo.speedMode == AppConstants.currentMode || appInfo.startMode == AppConstants.currentMode
                ) "4" else "0"
            info.secondPlay = appInfo.supportSecondPlay
            info.gameAgeAppropriate = appInfo.ageRating
            var appInfo1 = DownloadFlowHelper.buildAppInfoWithSpeed(info)
            if (AppConstants.isUpdating) {
                appInfo1.downLoadSourceFlag = "gameListPage"
            }
            // Refreshes appInfo1's status, passing whether the sandbox holds the package, before
            // the button is bound so it shows the current state.
            app.install.PackageScanner.refreshAppStatus(
                context,
                appInfo1,
                SandboxManager.isSandboxAppInstalled(appInfo1.apppackagename)
            )

            itemView.setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // An installed app that was removed outside the sandbox must be reinstalled
                    if (appInfo1.appstatus == 2) {
                        val isAppInstalled =
                            app.install.AppPackageManager.isPackageInstalled(
                                context,
                                appInfo1.apppackagename
                            )
                        val isSandboxAppInstalled =
                            SandboxManager.isSandboxAppInstalled(appInfo1.apppackagename)
                        if (!isAppInstalled && !isSandboxAppInstalled) {
                            ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                            // Resetting the status to 0 and posting a sticky ExceptionEvent lets
                            // subscribers, including ones registered later, see the change; the
                            // return skips logging and download.
                            appInfo1.appstatus = 0
                            EventBus.getDefault().postSticky(ExceptionEvent(appInfo1))
                            return
                        }
                    }
                    // The click event is logged only when the app name is non-null, using the
                    // row's titleBelong in the event name.
                    val packName = appInfo.name
                    packName?.let {
                        val buffer = StringBuilder()
                        buffer.append("推荐_")
                        buffer.append(model.title?.titleBelong)
                        buffer.append("_点击下载")
                        EventTracker.helper.onEventWithValue(context, buffer.toString(), packName)
                    }
                    // Opens details and starts the flow with the item's button, so that button can
                    // show the download state.
                    DownloadFlowHelper.openDetailsAndStart(
                        context,
                        appInfo1,
                        itemView.btn,
                        appInfo.jumpUrl
                    )
                }
            })
            // Keyed by appid, so when two rows share an appid the later bind replaces the earlier
            // view and only that one gets progress updates. A view's entry is removed when the view
            // is bound again, so a recycled view does not stay mapped to an earlier appid.
            itemHolders[appInfo1.appid] = itemView

            // Progress is applied before bindAppInfo so the bound state sees the current progress.
            itemView.setProgress2(appInfo1.progress)
            itemView.bindAppInfo(appInfo1)
        } else {
            // With neither a QQ game nor package data there is nothing to start, so the button is
            // hidden. It is made visible again before the branches on the next bind.
            itemView.btn.visibility = View.GONE
        }

        // Icon, corner marks, name and the detail click are set only when app data exists.
        appInfo?.let {
            itemView.setIcon(appInfo.icon)
            itemView.setAppCornerMark(bmHomeAppInfoEntity?.appCornerMarks)
            itemView.setName(appInfo.name)
            itemView.setOnClickListener {
                openAppDetail(appInfo, this, model, it)
            }
        }
    }
}
