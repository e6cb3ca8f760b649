/*
 * Binds one category recommendation card: a title row that opens a "more" list, and a LinearLayout
 * whose children after the first are app rows filled from homeAppInfoDatas, with the first row
 * able to show a video. The full convert fills each row's text, tags, download or QQ game button
 * and click handlers. Each download row is recorded in itemViewMap by app id, and each app's
 * adapter position goes into the shared mDownloadPositionMap. A later payload convert uses these
 * maps to refresh only the progress button. The full bind must therefore run before payload
 * updates can reach a row.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.util.BundleUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.common.ToastUtils
import app.event.EventDispatcher
import app.view.ViewHolderUtils
import app.info.ExceptionEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.listener.NoDoubleClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.sandbox.SandboxManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * 分类页推荐应用模板，第一个应用可展示视频
 */
class CategoryVerticalOneVideoProvider(private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>) :
    BaseItemProvider<HomeMultipleTypeModel>() {
    /**
     * Maps an app id to the row view currently showing that app; the payload path reads it to find
     * which row to refresh.
     */
    private val itemViewMap = ConcurrentHashMap<Long, BmRecommendAppItemV>()

    /**
     * Must differ from the view types of other providers registered on the same adapter, or the
     * adapter would route items to the wrong provider.
     */
    override val itemViewType get(): Int {
        return 340
    }

    override val layoutId get(): Int {
        return R.layout.bm_item_category_commend_v
    }

    override fun convert(
        helper: BaseViewHolder,
        bmHomeMultipleEntity: HomeMultipleTypeModel
    ) {
        val llContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_container)
        val llTitleContainer =
            helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        if (bmHomeMultipleEntity == null) return
        // The title row is shown only when the title has at least one data entry, and only the
        // first entry is used for its text and its click target.
        if (bmHomeMultipleEntity.title != null && bmHomeMultipleEntity.title?.data != null
            && (bmHomeMultipleEntity.title?.data?.size ?: 0) > 0
        ) {
            llTitleContainer?.setVisibility(View.VISIBLE)
            val leftTitle = bmHomeMultipleEntity.title?.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(leftTitle)) {
                helper.setText(R.id.tv_home_template_title, leftTitle)
            } else {
                // Blanking the text keeps a recycled holder from showing a previous card's title.
                helper.setText(R.id.tv_home_template_title, "")
            }
            llTitleContainer?.setOnClickListener(
                View.OnClickListener { v: View? ->
                    openMoreList(
                        bmHomeMultipleEntity,
                        leftTitle
                    )
                })
        } else {
            llTitleContainer?.setVisibility(View.GONE)
        }

        if (bmHomeMultipleEntity.homeAppInfoDatas != null) {
            val list = bmHomeMultipleEntity.homeAppInfoDatas
            val size = if (list != null) list.size else 0

            // 遍历容器内的子 View (跳过第一个)
            val count = llContainer?.getChildCount() ?: 0
            // Child 0 is skipped, so child i shows data index i - 1; with 4 children and 2 apps,
            // children 1 and 2 show apps 0 and 1 and child 3 is hidden.
            for (i in 1..<count) {
                val child = llContainer?.getChildAt(i)

                if (i - 1 < size) {
                    child?.setVisibility(View.VISIBLE)

                    val model = bmHomeMultipleEntity.homeAppInfoDatas?.get(i - 1)

                    // 绑定数据
                    val firstApp = model?.app
                    if (firstApp != null) {
                        // Stores this holder's adapter position under the app id, so the owner of
                        // the map can send a progress payload to the right position.
                        mDownloadPositionMap.put(
                            firstApp.id.toLong(),
                            helper.getBindingAdapterPosition()
                        )
                    }
                    if (child != null) {
                        bindAppItem(child, bmHomeMultipleEntity, i - 1)
                    }
                } else {
                    if (child != null) {
                        child.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel,
        payloads: List<Any>
    ) {
        try {
            // Only the first payload is read, and a payload that is not an AppInfo is silently
            // ignored; the row is then found through itemViewMap.
            val appInfo = payloads.get(0) as AppInfo
            updateDownloadProgress(appInfo)
        } catch (e: ClassCastException) {
        } catch (e: NullPointerException) {
        }
    }

    fun bindAppItem(
        itemView: View,
        bmHomeMultipleEntity: HomeMultipleTypeModel,
        index: Int
    ) {
        // A row is cast only when the data entry at that index is non-null, and the cast expects
        // every such row to be a BmRecommendAppItemV.
        val item =
            if (bmHomeMultipleEntity.homeAppInfoDatas?.get(index) != null
            ) itemView as BmRecommendAppItemV else null
        if (item != null) {
            bindItemContent(
                item,
                bmHomeMultipleEntity.homeAppInfoDatas?.get(index),
                bmHomeMultipleEntity.statisticsType,
                index
            )
        }
    }

    fun bindItemContent(
        item: BmRecommendAppItemV,
        bean: BmHomeAppInfoEntity?,
        pageKey: String?,
        pos: Int
    ) {
        // 下载相关
        var downloadAppInfo = bean?.downloadAppInfo
        // Without a prebuilt downloadAppInfo, one is built from the bean's app and package fields,
        // and its status is refreshed against the device and the sandbox. The result is not stored
        // back on the bean, so it is rebuilt on every bind.
        if (downloadAppInfo == null) {
            val app = bean?.app
            // 数据类型translate
            downloadAppInfo = if ((bean == null || app == null)) null else DownloadFlowHelper.toAppInfo(DownloadInfo().apply {
                // 包信息
                listInfo = bean.androidPackage
                appName = bean.app?.name
                masterName = bean.app?.masterName
                nameSuffix = bean.app?.nameSuffix
                icon = bean.app?.icon
                // Corner marks become one string of their URLs joined by commas; for example, two
                // marks give two URLs with a single comma between them.
                gameCornerMarkers = bean.appCornerMarks?.joinToString(",") {
                    it.cornerMarkUrl
                }
                // app信息
                startMode = app.startMode
                categoryId = bean.app?.categoryId ?: 0
                antiAddictionGameFlag = bean.app?.antiAddictionGameFlag ?: 0
                secondPlay = bean.app?.supportSecondPlay ?: 0
                frameworkSign = bean.appDetail?.frameworkSign ?: 0
                needNetwork = bean.appDetail?.outageNetworkStart ?: 0
                overseasGame = bean.appDetail?.needGoogleFramework ?: 0
                gameAgeAppropriate = bean.app?.ageRating ?: 0
            })
            PackageScanner.refreshAppStatus(
                context,
                downloadAppInfo,
                SandboxManager.isSandboxAppInstalled(downloadAppInfo?.apppackagename)
            )
        }

        // Drops any entry still pointing at this recycled view, matched by identity, so progress
        // for the app it showed before no longer updates it.
        itemViewMap.values.removeAll { it === item }
        // qq游戏
        if (ObjectUtils.isNotEmpty(bean?.appQqGame)) {
            bindQqGameButton(item.downBtn, bean?.app, bean?.appQqGame)
        } else if (downloadAppInfo != null) {
            item.downBtn?.setVisibility(View.VISIBLE)
            val jumpUrl = bean?.app?.jumpUrl
            initDownloadProgress(downloadAppInfo, item, jumpUrl, pageKey)
        } else {
            item.downBtn?.setVisibility(View.GONE)
        }

        item.setAppIcon(bean?.app?.icon)
        item.setAppName(bean?.app?.masterName)
        item.setUpdateKeyword(bean?.firstKeyword, bean?.updateKeyword)
        item.setAppLabel(bean?.app?.nameSuffix)
        item.setTagImage(bean?.appCornerMarks)

        // Only the first row, and only when the video URL is non-empty, shows the video card;
        // every other row hides it so recycled rows never keep an old video.
        if (pos == 0) {
            val url = bean?.appVideo?.url
            if (TextUtils.isEmpty(url)) {
                item.setCardViewVisible(false)
            } else {
                item.setCardViewVisible(true)
                item.bindVideo(bean?.app?.name, bean?.appVideo)
            }
        } else {
            item.setCardViewVisible(false)
        }

        // The size text is empty when the bean has no package info.
        val size = if (bean?.androidPackage != null) bean.androidPackage?.sizeStr else ""
        item.setTagsAndSize(bean?.appKeywords, bean?.tags, size)

        // The first tag's name is passed as the label when tags exist; otherwise an empty string
        // is passed with the same remaining fields.
        if (bean?.tags != null && (bean.tags?.size ?: 0) > 0) {
            item.bindGameInfo(
                bean.featureProperties,
                bean.appKeywords,
                bean.tags?.get(0)?.name,
                bean.appDetail?.features,
                bean.app?.summary,
                bean.tagAppTop,
                bean.app?.categoryId ?: 0
            )
        } else {
            item.bindGameInfo(
                bean?.featureProperties,
                bean?.appKeywords,
                "",
                bean?.appDetail?.features,
                bean?.app?.summary,
                bean?.tagAppTop,
                bean?.app?.categoryId ?: 0,
            )
        }

        item.parentLayout?.setOnClickListener(View.OnClickListener { v: View? ->
            openAppDetail(
                bean,
                pageKey
            )
        })
    }

    fun initDownloadProgress(
        appInfo: AppInfo,
        item: BmRecommendAppItemV,
        jumpUrl: String?, pageKey: String?
    ) {
        item.setOnButtonListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(view: View) {
                val context = this@CategoryVerticalOneVideoProvider.context
                // 状态为 2 时确认应用仍已安装（本机或沙盒）
                if (appInfo.appstatus == 2) {
                    val pkgName = appInfo.apppackagename

                    val isInstalled = AppPackageManager.isPackageInstalled(context, pkgName)
                    val isSandboxInstalled =
                        SandboxManager.isSandboxAppInstalled(pkgName)

                    // When the package is found in neither place, the status is reset to 0 and an
                    // ExceptionEvent is posted so listeners can refresh, and the click returns
                    // without reporting or starting a download.
                    if (!isInstalled && !isSandboxInstalled) {
                        ToastUtils.showToast(
                            context,
                            "发现您已经卸载该应用，请重新安装"
                        )
                        appInfo.appstatus = 0
                        EventDispatcher.getDefault()
                            .post(ExceptionEvent(appInfo))
                        return  // 中断操作，不执行下载
                    }
                }
                val appName = appInfo.appname
                appName?.let {
                    // The click is reported only when the app has a name, and reporting happens
                    // before the detail or download flow starts.
                    ClickReporter.logClick(
                        pageKey, "_点击下载",
                        EventTracker.helper, context, it
                    )
                }
                DownloadFlowHelper.openDetailsAndStart(context, appInfo, item.downBtn, jumpUrl)
            }
        })
        // Registering after the listener is set lets later payload updates for this app id find
        // this row.
        itemViewMap.put(appInfo.appid, item)
        appInfo.progress
        item.bindAppInfo(appInfo)
    }

    private fun bindQqGameButton(
        buttonNew: BmDetailProgressNewButton?,
        appInfo: AppEntity?,
        appQqGameEntity: AppQqGameEntity?
    ) {
        buttonNew?.setVisibility(View.VISIBLE)
        val qqGameAppInfo = AppInfo()
        // The QQ game button is driven by a separate AppInfo with fixed status 4 and the QQ game's
        // id, or 0 when that entity is absent; it is not stored in itemViewMap, so progress
        // payloads never reach it.
        qqGameAppInfo.appid = if ((appQqGameEntity == null)) 0L else appQqGameEntity.appId
        qqGameAppInfo.appstatus = 4
        buttonNew?.bindAppInfo(qqGameAppInfo)
        buttonNew?.setOnButtonListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(view: View?) {
                QQMiniGameLauncher
                    .launchGame(this@CategoryVerticalOneVideoProvider.context, appInfo, appQqGameEntity)
            }
        })
    }

    private fun updateDownloadProgress(appInfo: AppInfo?) {
        if (appInfo == null) return
        // If no row is registered for this app, the update does nothing.
        val item = ViewHolderUtils.getItemView(appInfo, itemViewMap)
        if (item != null) {
            appInfo.progress
            item.bindAppInfo(appInfo)
        }
    }

    private fun openAppDetail(bean: BmHomeAppInfoEntity?, pageKey: String?) {
        val appName = bean?.app?.name
        // The detail click is reported only when the app has a name, but the page opens either
        // way.
        if (appName != null) {
            ClickReporter.logClick(
                pageKey, "_进入应用详情",
                EventTracker.helper, context, appName
            )
        }

        val bundle = Bundle()
        // The id is passed as text, so a bean without an app yields the string "null".
        bundle.putString("appId", (bean?.app?.id).toString())
        PageJumpUtil.openPage(
            context,
            bean?.app?.jumpUrl,
            bundle
        )
    }

    private fun openMoreList(
        bmHomeMultipleEntity: HomeMultipleTypeModel,
        leftTitle: String?
    ) {
        // Reads the same first title entry that convert displays, so the target matches the shown
        // title.
        val jumpUrl = bmHomeMultipleEntity.title?.data?.get(0)?.jumpUrl
        val dataId = bmHomeMultipleEntity.title?.data?.get(0)?.dataId
        val filter = bmHomeMultipleEntity.title?.data?.get(0)?.filter
        // The "more" click is tracked only when a title exists, under a key built from the card
        // plus the "_更多" suffix.
        if (leftTitle != null) {
            EventTracker.helper.onEventWithValue(
                context,
                PageKeyBuilder.build(
                    bmHomeMultipleEntity,
                    StringBuilder(),
                    "_更多"
                ), leftTitle
            )
        }

        val bundle = BundleUtils.buildBundle(
            "title",
            leftTitle
        )
        // The data id is added only when present, while the filter is put even when it is null.
        dataId?.let { bundle.putInt("manage_dataid", it) }
        bundle.putString("jump_common_list_filter", filter)
        PageJumpUtil.openPage(context, jumpUrl, bundle)
    }
}
