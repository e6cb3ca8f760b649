/*
 * Renders one home-list row as a horizontal strip of app groups. Each group has a title that opens
 * a fuller list, plus app entries showing a ranking badge, icon, heat, tag and either a download
 * button or a QQ mini game button. A full bind inflates one group view per BmHomeAppInfoEntity and
 * fills its title and entries. For each bound app, it records the app id with the row's adapter
 * position in the caller-supplied mDownloadPositionMap, and keeps the download button in
 * progressButtonMap under the same id. A partial bind carrying an AppInfo payload only pushes that
 * app's progress to the stored button.
 */
package app.homepage.provider

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.common.EventTracker
import app.common.IntentNavigator
import app.common.QQMiniGameLauncher
import app.common.ToastUtils
import app.event.EventHub
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.info.ExceptionEvent
import app.listener.NoDoubleClickListener
import app.sandbox.SandboxManager
import app.view.ViewHolderUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 分类页的左右滑动列表item
 */
class CategoryHoriSlideProvider(
    val mDownloadPositionMap: ConcurrentHashMap<Long, Int>
) :
    BaseItemProvider<HomeMultipleTypeModel>() {

    //存储进度条按钮
    private val progressButtonMap = ConcurrentHashMap<Long?, BmDetailProgressNewButton?>()



    /** item的类型，用来区分不同 item 的 id */
    override val itemViewType get() = 958

    /** item的布局 */
    override val layoutId get() = R.layout.bm_item_category_hori_slide

    /**
     * Full bind: the whole row is rebuilt from the model, with no reuse of the previous group
     * views.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        item?.let {
            bindAppInfoList(helper, it)
        }
    }


    /**
     * Partial bind: only payloads[0] is read. If the list is empty or that element is not an
     * AppInfo, the exception is swallowed and the row stays as it is.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel,
        payloads: List<Any>
    ) {
        // 处理局部更新（进度变化）
        try {
            updateDownloadProgress(payloads[0] as AppInfo)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the strip by inflating a fresh group view for every entry, so group views are never
     * recycled between binds.
     */
    @SuppressLint("InflateParams")
    private fun bindAppInfoList(holder: BaseViewHolder, item: HomeMultipleTypeModel) {
        //绑定app info数据
        item.homeAppInfoDatas?.let {
            val infoParentContainer = holder.getViewOrNull<LinearLayoutCompat>(R.id.linear_app_info)
            // Clears earlier group views first; without this, each rebind would append a second
            // copy of every group.
            infoParentContainer?.removeAllViews()
            it.forEachIndexed { index: Int, appInfoData: BmHomeAppInfoEntity ->
                val appInfoView =
                    LayoutInflater.from(context).inflate(R.layout.item_category_vertical_slide_app_info, null) as LinearLayoutCompat
                // Spacing rule: the first group gets 16dp on the left, the last gets 12dp left and
                // 16dp right, and the others get 12dp left. With a single group, index 0 wins, so
                // it gets only the 16dp left margin and no right margin.
                val params =
                    LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //rv的第一个，设置左右间距
                if (index == 0) {
                    params.setMargins(AutoSizeUtils.dp2px(context, 16f), 0, 0, 0)
                } else if (index == it.size - 1) {
                    //rv的最后一个，设置左右间距
                    params.setMargins(AutoSizeUtils.dp2px(context, 12f), 0, AutoSizeUtils.dp2px(context, 16f), 0)
                } else {
                    params.setMargins(AutoSizeUtils.dp2px(context, 12f), 0, 0, 0)
                }
                appInfoView.layoutParams = params

                // The title is bound before the entries, and both use the row's statisticsType for
                // event names.
                bindSectionTitle(appInfoView, appInfoData, item.statisticsType)

                // The adapter position passed here is what bindSubAppList stores for each app id
                // in mDownloadPositionMap.
                bindSubAppList(appInfoView, appInfoData.subList, item.statisticsType, holder.bindingAdapterPosition)

                infoParentContainer?.addView(appInfoView)
            }
        }
    }

    fun bindSectionTitle(
        appInfoView: LinearLayoutCompat,
        appInfoData: BmHomeAppInfoEntity?,
        statisticsType: String?
    ) {
        val titleContainer = appInfoView.findViewById<LinearLayout>(R.id.ll_home_template_title_container)
        // The title shows only when the name is non-empty. Otherwise it is made INVISIBLE rather
        // than GONE, so it still takes up its space.
        if (null != appInfoData && appInfoData.name?.isNotEmpty() == true) {
            titleContainer?.visibility = View.VISIBLE
            appInfoView.findViewById<TextView>(R.id.tv_home_template_title).text = appInfoData.name
            titleContainer?.setOnClickListener { v ->
                navigateToMoreList(statisticsType, appInfoData, v)
            }
        } else {
            titleContainer?.visibility = View.INVISIBLE
        }
    }

    private fun navigateToMoreList(
        pageName: String?,
        appInfoData: BmHomeAppInfoEntity,
        v: View
    ) {
        // The event name is the page name joined to the "更多" suffix; for example, "cat" gives
        // "cat_更多". The group name is sent as the value.
        EventTracker.helper.onEventWithValue(
            context,
            pageName + "_" + "更多",
            appInfoData.name
        )
        // The target page receives the title, the data id and the filter string, and is opened
        // through the group's jumpUrl.
        val bundle = Bundle()
        bundle.putString("title", appInfoData.name)
        bundle.putInt("manage_dataid", appInfoData.dataId)
        bundle.putString("jump_common_list_filter", appInfoData.filter)
        IntentNavigator.openPage(context, appInfoData.jumpUrl, bundle)
    }

    fun bindSubAppList(
        appInfoView: LinearLayoutCompat,
        subList: List<BmAppSubInfoEntity>?,
        statisticsType: String?,
        bindingAdapterPosition: Int
    ) {
        // Nothing happens when subList is null or empty, so the entry children keep whatever
        // visibility the layout gives them.
        if (!subList.isNullOrEmpty()) {
            val childCount = appInfoView.childCount
            // Entry i is bound to child i+1, so the child at index 0 is never touched here.
            // Children whose index is past the list are hidden with GONE; for example, 3 apps and
            // 5 entry children show children 1 to 3 and hide 4 and 5.
            for (i in 0..<childCount) {
                // 子View下标偏移1对应应用条目
                val childView = appInfoView.getChildAt(i + 1) as? ConstraintLayout
                if (i < subList.size) {
                    if (childView != null) {
                        childView.visibility = View.VISIBLE
                        // Maps the app id to this row's adapter position; for example, id 42 in
                        // the row at position 3 stores 42 → 3. A later bind of the same id
                        // overwrites it.
                        subList[i].app?.id?.let { it1 -> mDownloadPositionMap[it1.toLong()] = bindingAdapterPosition }

                        //绑定单个app数据
                        bindSubAppItem(childView, subList[i], statisticsType, i)
                    }
                } else {
                    childView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Fills one app entry and wires its click; i is the entry's rank index within the group.
     */
    @SuppressLint("SetTextI18n")
    private fun bindSubAppItem(
        childView: ConstraintLayout,
        subList: BmAppSubInfoEntity?,
        statisticsType: String?,
        i: Int
    ) {
        //设置icon左上角的排名图标
        val ivRanking = childView.findViewById<AppCompatImageView>(R.id.iv_app_tag_order)
        // Only indexes 0 to 4 get a ranking image. From index 5 onward nothing is set here, so the
        // view keeps what the layout gives it.
        when (i) {
            0 -> ivRanking.setImageResource(R.drawable.ic_tag_order_first)
            1 -> ivRanking.setImageResource(R.drawable.ic_tag_order_second)
            2 -> ivRanking.setImageResource(R.drawable.ic_tag_order_third)
            3 -> ivRanking.setImageResource(R.drawable.ic_tag_order_fourth)
            4 -> ivRanking.setImageResource(R.drawable.ic_tag_order_fifth)
        }

        val subIcon = childView.findViewById<BmRoundCardImageView>(R.id.iv_app_icon)
        val subTitle = childView.findViewById<AppCompatTextView>(R.id.tv_app_name)

        //设置左上角的icon
        subIcon?.setTagImage(subList?.appCornerMarks)
        //设置app icon
        if (subList?.app != null) {
            // Shows masterName, not name. When there is no app, the text and icon are cleared.
            subTitle.text = subList.app?.masterName
            subIcon?.setIconImage(subList.app?.icon)
        } else {
            subTitle.text = ""
            subIcon?.setIconImage("")
        }

        // The heat label is shown or hidden before the tag and the button.
        checkHeatView(childView, subList)

        //app标签
        val subLabel = childView.findViewById<AppCompatTextView>(R.id.tv_app_label)
        // Only the first tag is shown. The label is hidden when there are no tags or the first tag
        // has an empty name.
        if (TextUtils.isEmpty(subList?.tags?.getOrNull(0)?.name)) {
            subLabel.visibility = View.GONE
        } else {
            subLabel.text = subList?.tags?.getOrNull(0)?.name
            subLabel.visibility = View.VISIBLE
        }

        //下载按钮
        val downloadBtn = childView.findViewById<BmDetailProgressNewButton>(R.id.btn_app_down)
        //如果是qq小游戏，绑定qq小游戏按钮
        if (ObjectUtils.isNotEmpty(subList?.appQqGame)) {
            bindQqGameDownload(downloadBtn, subList?.app, subList?.appQqGame)
        } else {
            bindDownloadButton(downloadBtn!!, subList, statisticsType)
        }

        // A click reports the event only when the app and its name exist. It then opens the app's
        // jumpUrl with the app id passed as a string under "appId".
        childView.setThrottledClickListener {
            subList?.app?.let {
                subList.app?.name?.let { name ->
                    ClickReporter.reportClick(statisticsType, "_" + "进入应用详情", EventTracker.helper, context, name)
                }
            }

            val bundle = Bundle()
            bundle.putString("appId", subList?.app?.id.toString())
            IntentNavigator.openPage(context, subList?.app?.jumpUrl, bundle)
        }
    }

    /**
     * Shows the heat label only when appCount exists and heatNumber is above zero; for example, 37
     * is displayed as "37℃" and styled by that number.
     */
    private fun checkHeatView(
        childView: ConstraintLayout,
        subList: BmAppSubInfoEntity?
    ) {
        val subTemp = childView.findViewById<AppCompatTextView>(R.id.tv_degree_heat)
        if (ObjectUtils.isNotEmpty(subList?.appCount)) {
            if (null != subList?.appCount && subList.appCount!!.heatNumber > 0) {
                val temperature = subList.appCount!!.heatNumber.toString() + "℃"
                subTemp.text = temperature
                subList.appCount?.heatNumber?.let {
                    subTemp.setTemperatureStyle(it)
                }
                subTemp.visibility = View.VISIBLE
            } else {
                subTemp.visibility = View.GONE
            }
        } else {
            subTemp.visibility = View.GONE
        }
    }

    /**
     * 绑定QQ小游戏下载按钮
     */
    private fun bindQqGameDownload(
        btnAppDown: BmDetailProgressNewButton?,
        appInfo: AppEntity?,
        appQqGameBean: AppQqGameEntity?
    ) {
        btnAppDown?.visibility = View.VISIBLE
        // Builds a minimal AppInfo carrying only the game's id (0 when absent) and status 4, so
        // the button can draw its state. Clicks launch the mini game instead of downloading.
        val qqInfo = AppInfo()
        qqInfo.appid = appQqGameBean?.appId ?: 0L
        qqInfo.appstatus = 4
        btnAppDown?.bindAppInfo(qqInfo)
        btnAppDown?.setOnButtonListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    QQMiniGameLauncher.launchGame(context, appInfo, appQqGameBean)
                }
            }
        )
    }


    /**
     * Picks the AppInfo for the button, wires the click, then either shows the button with the
     * current progress or hides it.
     */
    private fun bindDownloadButton(btnAppDown: BmDetailProgressNewButton, subList: BmAppSubInfoEntity?, statisticsType: String?) {
        //绑定下载按钮
        var downloadAppInfo: AppInfo? = subList?.downloadAppInfo
        // ✅ 如果缓存为空但有基础数据，立即构建 AppInfo
        if (downloadAppInfo == null && subList?.app != null && subList.androidPackage != null) {
            val appInfo = subList.app
            var newAppInfo: AppInfo? = null
            if (appInfo != null) {
                val downloadInfo = DownloadInfo()
                downloadInfo.setListInfo(subList.androidPackage)
                downloadInfo.setAppName(appInfo.name)
                downloadInfo.setMasterName(appInfo.masterName)
                downloadInfo.setNameSuffix(appInfo.nameSuffix)
                downloadInfo.setIcon(appInfo.icon)
                // Corner mark URLs are passed as one comma-joined string.
                downloadInfo.setGameCornerMarkers(subList.appCornerMarks?.joinToString(",") { it.cornerMarkUrl })
                downloadInfo.setStartMode(appInfo.startMode)
                downloadInfo.setCategoryId(appInfo.categoryId)
                downloadInfo.setAntiAddictionGameFlag(appInfo.antiAddictionGameFlag)
                downloadInfo.setSecondPlay(appInfo.supportSecondPlay)
                downloadInfo.setNeedNetwork(subList.appDetail?.outageNetworkStart ?: 0)
                downloadInfo.setGameAgeAppropriate(subList.app?.ageRating ?: 0)
                newAppInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
            }
            downloadAppInfo = newAppInfo
            // Sets the install status of the new AppInfo, taking into account whether the package
            // is installed in the sandbox.
            PackageScanner.refreshAppStatus(
                context,
                downloadAppInfo,
                SandboxManager.isSandboxAppInstalled(downloadAppInfo?.apppackagename)
            )
        }

        btnAppDown.setThrottledClickListener {
            downloadAppInfo?.let { info ->
                // ✅ 检查应用是否已安装
                if (info.appstatus == 2) {
                    val isInstalled = AppPackageManager.isPackageInstalled(context, info.apppackagename)
                    val isSandboxInstalled = SandboxManager.isSandboxAppInstalled(info.apppackagename)

                    if (!isInstalled && !isSandboxInstalled) {
                        // 应用已卸载，更新状态
                        ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                        info.appstatus = 0 // 更新为未安装状态

                        EventHub.getDefault().post(ExceptionEvent(info))
                        return@setThrottledClickListener
                    }
                }
                info.appname?.let { name ->
                    ClickReporter.reportClick(statisticsType, "_" + "点击下载", EventTracker.helper, context, name)
                }
            }
            // Runs for every click that did not return early above, and receives the button so the
            // flow can act on it.
            DownloadFlowHelper.openDetailsAndStart(context, downloadAppInfo, btnAppDown, subList?.app?.jumpUrl)
        }


        downloadAppInfo?.let { info ->
            // 缓存按钮引用，用于后续进度更新
            progressButtonMap[subList?.app?.id?.toLong() ?: 0L] = btnAppDown

            // The progress is set before the AppInfo is bound. The button is hidden when no
            // AppInfo could be found or built.
            btnAppDown.setProgress2(info.progress)
            btnAppDown.bindAppInfo(info)
            btnAppDown.visibility = View.VISIBLE
        } ?: run {
            btnAppDown.visibility = View.GONE
        }
    }

    /**
     * A null payload is ignored.
     */
    private fun updateDownloadProgress(appInfo: AppInfo?) {
        if (appInfo == null) return

        // Looks up the button in the map filled by bindDownloadButton. When one is found, it gets
        // the new progress and AppInfo without rebinding the row.
        ViewHolderUtils.findButton(appInfo, progressButtonMap)?.let { button ->
            button.setProgress2(appInfo.progress)
            button.bindAppInfo(appInfo)
        }
    }

}
