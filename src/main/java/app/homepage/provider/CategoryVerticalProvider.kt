/*
 * Binds a category-page card made of a title row and a vertical list of app rows, and keeps each
 * row's download button current. The full convert fills the title, then pairs container children
 * with app entries, hiding spare children, and records each app id's adapter position in the
 * shared mDownloadPositionMap. For every row, bindAppItemView takes or builds an AppInfo and
 * either wires a QQ mini-game button or calls initDownloadProgress, which caches the row in
 * appItemViews by appid. The payload overload of convert later uses that cache to rebind only the
 * progress, without a full rebind.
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
import app.constants.AppConstants
import app.info.ExceptionEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.listener.NoDoubleClickListener
import app.sandbox.SandboxManager
import app.view.ViewHolderUtils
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
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 *
 * @Description: 分类页-列表指定条数的Item
 *
 */
class CategoryVerticalProvider(
    private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>
) : BaseItemProvider<HomeMultipleTypeModel>() {


    /**
     * Row views keyed by AppInfo.appid; initDownloadProgress adds entries and bindAppItemView
     * first drops any entry holding the row it is rebinding, so a recycled row sits under the id
     * of the app it shows now.
     */
    private val appItemViews = ConcurrentHashMap<Long, BmRecommendAppItemV>()

    /**
     * 绑定应用项到视图
     * @param view 应用项视图
     * @param dataList 数据列表
     * @param index 数据索引
     */
    private fun bindAppItem(view: View, dataList: HomeMultipleTypeModel, index: Int) {
        // 检查是否有可用数据
        if (dataList.homeAppInfoDatas?.get(index) == null) {
            // Skips binding when the list is null or the entry at index is null; convert only
            // passes indices below the list size.
            return
        }
        // 获取数据并调用主绑定方法
        val homeAppInfoEntity = (view as BmRecommendAppItemV).run {
            dataList.homeAppInfoDatas?.get(index)
        }
        // statisticsType travels on as v and becomes the title used in click reports.
        bindAppItemView(view, homeAppInfoEntity, dataList.statisticsType)
    }


    /**
     * 绑定QQ小游戏按钮
     * @param downBtn 下载按钮
     * @param app 应用实体
     * @param appQqGame QQ游戏实体
     */
    private fun bindQqGameButton(
        downBtn: BmDetailProgressNewButton?,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?
    ) {
        // 设置按钮可见
        downBtn?.visibility = View.VISIBLE

        // 创建应用信息并设置状态
        val appInfo = AppInfo()
        // Without a game entity the id falls back to 0; the status is fixed at 4 rather than read
        // from any download record, so this button does not follow download state.
        appInfo.appid = appQqGame?.appId ?: 0L
        appInfo.appstatus = 4

        // 绑定到下载按钮
        downBtn?.bindAppInfo(appInfo)

        // 设置点击监听器
        downBtn?.setOnButtonListener(object : NoDoubleClickListener() {
            // A tap launches the mini game with both entities instead of starting any download
            // flow.
            override fun onNoDoubleClick(v: View?) {
                QQMiniGameLauncher.launchGame(context, app, appQqGame)
            }
        })
    }

    /**
     * 处理应用项点击事件
     */
    private fun onAppItemClick(
        appInfoEntity: BmHomeAppInfoEntity?,
        iProvider: CategoryVerticalProvider,
        title: String?,
        v: View?
    ) {
        // 上报应用项点击事件
        appInfoEntity?.app?.let { app ->
            app.name?.let { appName ->
                ClickReporter.reportClick(
                    title, "_进入应用详情",
                    EventTracker, iProvider.context, appName
                )
            }
        }

        // 构建传递给详情页的数据
        val bundle = Bundle().apply {
            // A null id becomes the string "null" here, because toString on a nullable value does
            // not return null.
            putString("appId", appInfoEntity?.app?.id.toString())
        }

        // 跳转到应用详情页
        PageJumpUtil.openPage(
            iProvider.context,
            appInfoEntity?.app?.jumpUrl,
            bundle
        )
    }


    /**
     * Receives payloads from the partial convert; returns early on null.
     */
    private fun updateDownloadProgress(appInfo: AppInfo?) {
        if(appInfo == null) return
        // Nothing happens when no row is cached for this app, for example when its row has since
        // been rebound to another app.
        val itemView = ViewHolderUtils.findViewByKey(appInfo, appItemViews)
        itemView?.let{
            // 根据下载状态更新进度显示
            var downloadInfo = appInfo // 使用传入的 appInfo 作为默认值
            // Both branches leave downloadInfo equal to appInfo, so the row is bound with the
            // payload whatever its progress.
            if (appInfo.progress > 0 && appInfo.progress < 100) {
                downloadInfo = appInfo
            }
            // 绑定最新的下载信息到视图
            it.bindAppInfo(downloadInfo)
        }
    }

    /**
     * Must match the item type reported for this card's data so the adapter routes it to this
     * provider.
     */
    override val itemViewType: Int get() = 304

    override val layoutId: Int get() = R.layout.bm_item_category_commend_v

    /**
     * Full bind: title first, then one child per app entry.
     */
    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        val llContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_container)
        val llHomeTemplateTitleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        data ?: return
        var isShowGroupTitle = false
        // 设置标题
        data.title?.let { title ->
            title.data?.takeIf { it.size > 0 }?.let {
                llHomeTemplateTitleContainer?.visibility = View.VISIBLE
                val leftTitle = data.title?.data?.get(0)?.leftTitle
                if (!TextUtils.isEmpty(leftTitle)) {
                    helper.setText(R.id.tv_home_template_title, leftTitle)
                } else {
                    // Clearing the text keeps a recycled row from showing an earlier card's title.
                    helper.setText(R.id.tv_home_template_title, "")
                }
                // 设置标题点击事件
                llHomeTemplateTitleContainer?.setOnClickListener { v ->
                    onTitleClick(data, leftTitle, this, v)
                }
                isShowGroupTitle = true
            }
        }

        // Hides the title row when the title, its data list or that list's contents are missing.
        if (!isShowGroupTitle) {
            llHomeTemplateTitleContainer?.visibility = View.GONE
        }
        // 获取卡片视图，并将数据设置到卡片视图中
        data.homeAppInfoDatas?.let { dataList ->
            val size = dataList.size
            // Child 0 is skipped and child i shows entry i-1: with 5 children and 2 entries,
            // children 1 and 2 show entries 0 and 1 and children 3 and 4 are hidden; with 3
            // children and 5 entries, entries 2 to 4 are not shown.
            val itemCount  = llContainer?.childCount ?: 0
            for (i in 1 until itemCount) {
                val child = llContainer?.getChildAt(i)
                // 绑定数据
                val realIndex =  i - 1
                if (realIndex < size) {
                    child?.visibility = View.VISIBLE
                    val appInfoEntity = data.homeAppInfoDatas?.get(realIndex)
                    // Maps each app id to this card's adapter position in the map passed in by the
                    // constructor's caller; a later bind of the same id overwrites the position.
                    appInfoEntity?.app?.id?.toLong()?.let { id ->
                        mDownloadPositionMap[id] = helper.bindingAdapterPosition
                    }
                    if (child != null) {
                        bindAppItem(child, data, realIndex)
                    }
                } else {
                    child?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 处理标题点击事件
     */
    private fun onTitleClick(
        data: HomeMultipleTypeModel,
        title: String?,
        iProvider: CategoryVerticalProvider,
        v: View?
    ) {
        // 提取跳转所需的各个参数
        val jumpUrl = data.title?.data?.get(0)?.jumpUrl
        // All three values come from the first title entry, which convert has already checked
        // exists before attaching this handler.
        val dataId = data.title?.data?.get(0)?.dataId
        val filter = data.title?.data?.get(0)?.filter

        // 上报更多点击事件
        title?.let {
            EventTracker.onEventWithValue(
                iProvider.context,
                PageKeyBuilder.build(data, StringBuilder(), "_更多"),
                it
            )
        }

        // 构建 Bundle 参数
        val bundle = BundleUtils.createBundle("title", title).apply {
            // manage_dataid is added only when dataId is present, while the filter is put even
            // when it is null.
            dataId?.let { putInt("manage_dataid", it) }
            putString("jump_common_list_filter", filter)
        }

        // 跳转到目标页面
        PageJumpUtil.openPage(
            iProvider.context,
            jumpUrl,
            bundle
        )
    }

    /**
     * Partial bind: only the first payload is read, and only an AppInfo payload updates a row.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel,
        payloads: List<Any>
    ) {
        // 安全处理payload更新
        try {
            // A payload of another type makes the cast throw, and the catch leaves the row
            // unchanged.
            val appInfo = payloads[0] as AppInfo
            updateDownloadProgress(appInfo)
        } catch (ignored: ClassCastException) {
            // payload类型不匹配，忽略
        } catch (ignored: NullPointerException) {
            // payload为空，忽略
        }
    }

    /**
     * 绑定下载按钮的点击监听
     */
    fun initDownloadProgress(
        appInfo: AppInfo,
        appItemV: BmRecommendAppItemV,
        pageTitle: String?,
        subscriptionDownloadStatus: Int,
        v: String?
    ) {
        // 设置按钮点击监听
        appItemV.setOnButtonListener(object : NoDoubleClickListener() {
            // Checks install state first; reporting and the download step run only after that
            // check passes.
            public override fun onNoDoubleClick(view: View) {
                // 检查应用安装状态
                if (appInfo.appstatus == 2) {
                    val installed =
                        AppPackageManager.isPackageInstalled(context, appInfo.apppackagename)
                    val isSandboxInstalled =
                        SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)

                    // When status is 2 but the package is found neither on the device nor in the
                    // sandbox, the app is treated as uninstalled: status is reset to 0 and the
                    // click ends here.
                    if (!installed && !isSandboxInstalled) {
                        ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                        appInfo.appstatus = 0
                        // Posted sticky, so subscribers that register later still receive the
                        // event.
                        EventBus.getDefault().postSticky(ExceptionEvent(appInfo))
                        return
                    }
                }

                // 上报点击事件
                appInfo.appname?.let { appInfoName ->
                    ClickReporter.reportClick(
                        v,
                        "_点击下载",
                        EventTracker,
                        context,
                        appInfoName
                    )
                }

                // 处理下载
                DownloadFlowHelper.openDetailsAndStart(
                    context,
                    appInfo,
                    appItemV.getDownBtn(),
                    pageTitle
                )
            }
        })

        // 缓存视图引用
        appInfo.appid.let { appItemViews[it] = appItemV }

        // 设置预下载标记
        if (subscriptionDownloadStatus == AppConstants.PRE_DOWNLOAD_STATUS) {
            // The pre-download label is set before bindAppInfo, and only for that subscription
            // status.
            appItemV.setDownString(context.getString(R.string.pre_download))
        }

        // 绑定应用信息到视图
        var downloadAppInfo = appInfo // 使用传入的 appInfo 作为默认值
        // Both branches leave downloadAppInfo equal to appInfo.
        if (appInfo.progress > 0 && appInfo.progress < 100) {
            downloadAppInfo = appInfo
        }

        // 绑定最新的下载信息到视图
        appItemV.bindAppInfo(downloadAppInfo)
    }

    /**
     * 绑定应用基本信息到视图
     */
    fun bindAppItemView(
        appItemV: BmRecommendAppItemV,
        appInfo: BmHomeAppInfoEntity?,
        v: String?
    ) {
        // 没有下载信息时由应用数据构建
        var downloadAppInfo = appInfo?.downloadAppInfo
        // An AppInfo is built from the app fields only when the entity carries none; with no app
        // either, it stays null and the button is hidden below.
        if (downloadAppInfo == null) {
            downloadAppInfo = appInfo?.app?.let { app ->
                val downloadInfo = DownloadInfo()
                downloadInfo.listInfo = appInfo.androidPackage
                downloadInfo.appName = appInfo.app?.name
                downloadInfo.masterName = appInfo.app?.masterName
                downloadInfo.nameSuffix = appInfo.app?.nameSuffix
                downloadInfo.icon = appInfo.app?.icon
                // 角标地址以逗号拼接
                downloadInfo.gameCornerMarkers =
                    appInfo.appCornerMarks?.joinToString(",") { corner -> corner.cornerMarkUrl }
                downloadInfo.startMode = app.startMode
                downloadInfo.categoryId = appInfo.app?.categoryId ?: 0
                downloadInfo.antiAddictionGameFlag = appInfo.app?.antiAddictionGameFlag ?: 0
                downloadInfo.secondPlay = appInfo.app?.supportSecondPlay ?: 0
                downloadInfo.needNetwork = appInfo.appDetail?.outageNetworkStart ?: 0
                downloadInfo.overseasGame = appInfo.appDetail?.needGoogleFramework ?: 0
                downloadInfo.frameworkSign = appInfo.appDetail?.frameworkSign ?: 0
                downloadInfo.gameAgeAppropriate = appInfo.app?.ageRating ?: 0
                DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
            }
            // Install status is refreshed, with sandbox installs counted, only for the AppInfo
            // built here, not for one the entity supplied.
            PackageScanner.refreshAppStatus(
                context,
                downloadAppInfo,
                SandboxManager.isSandboxAppInstalled(downloadAppInfo?.apppackagename)
            )
        }

        // Drops any older id still pointing at this row before initDownloadProgress caches it
        // again, so payloads for the row's previous app no longer reach it.
        appItemViews.values.removeAll { it === appItemV }
        // 设置下载按钮
        if (ObjectUtils.isNotEmpty(appInfo?.appQqGame)) {
            // QQ小游戏特殊处理
            bindQqGameButton(appItemV.downBtn, appInfo?.app, appInfo?.appQqGame)
        } else {
            // 普通游戏处理
            downloadAppInfo?.let {
                // Ordinary apps get a visible button wired to the download flow; the subscription
                // status defaults to 0.
                appItemV.getDownBtn()?.visibility = View.VISIBLE
                val jumpUrl = appInfo?.app?.jumpUrl
                // 获取预约标记
                val subscriptionDownloadStatus = appInfo?.subscriptionDownloadStatus ?: 0
                initDownloadProgress(
                    it,
                    appItemV,
                    jumpUrl,
                    subscriptionDownloadStatus,
                    v
                )
            } ?: run {
                appItemV.getDownBtn()?.visibility = View.GONE
            }
        }

        // 设置应用基本信息
        appItemV.setAppIcon(appInfo?.app?.icon)
        appItemV.setAppName(appInfo?.app?.masterName)
        // 设置热度数字
        appItemV.setHeatNumber(appInfo?.appCount)

        // 设置游戏状态
        appItemV.setFirstAndUpdateKeyword(appInfo?.firstKeyword, appInfo?.updateKeyword)

        // 设置游戏类型
        appItemV.setAppLabel(appInfo?.app?.nameSuffix)

        // 设置应用标签
        appItemV.setTagImage(appInfo?.appCornerMarks);
        // 设置游戏标签
        appItemV.setKeywordsAndTags(
            appInfo?.appKeywords,
            appInfo?.tags,
            if (appInfo?.androidPackage != null) appInfo.androidPackage?.sizeStr else ""
        )

        // 设置应用属性
        if (!appInfo?.tags.isNullOrEmpty() && appInfo?.tags?.size!! > 0) {
            appItemV.setFeatureInfo(
                appInfo.featureProperties,
                appInfo.appKeywords,
                appInfo.tags?.get(0)?.name,
                appInfo.appDetail?.features,
                appInfo.app?.summary,
                appInfo.tagAppTop,
                appInfo.app?.categoryId ?: 0
            )
        } else {
            // 没有标签时标签名传空
            appItemV.setFeatureInfo(
                appInfo?.featureProperties,
                appInfo?.appKeywords,
                "",
                appInfo?.appDetail?.features,
                appInfo?.app?.summary,
                appInfo?.tagAppTop,
                appInfo?.app?.categoryId ?: 0
            )
        }

        // 设置应用项点击事件
        appItemV.parentLayout?.setOnClickListener { view ->
            onAppItemClick(appInfo, this, v, view)
        }
    }
}
