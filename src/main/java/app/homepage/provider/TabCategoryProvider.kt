/*
 * Binds a home-page card that has two tabs of recommended apps, taken from entries 0 and 1 of
 * homeAppInfoDatas, and shows one tab's LinearLayout of BmRecommendAppItemV rows at a time.
 * convert picks the tab from choiceSelected. selectChoiceTab or selectHotTab restyles the tabs and
 * calls bindSubItems, which shows or hides the child rows and goes through bindChildItem into
 * bindAppItem for each app. bindAppItem reuses or builds an AppInfo, wires the row's button
 * through bindQqGameButton or initDownloadProgress, and records the row in appIdToItemView. The
 * payload convert later uses that record to refresh one row's progress. The caller's
 * mDownloadPositionMap is written here with app id to adapter position and is read before
 * downloadCallback runs.
 */
package app.homepage.provider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.common.ToastUtils
import app.info.ExceptionEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap
import app.view.ViewHolderUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.listener.NoDoubleClickListener

/**
 * The caller owns the position map; this class only adds or overwrites entries and never removes
 * them, so an app id keeps the position it was last bound at.
 */
class TabCategoryProvider constructor(private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>) : BaseItemProvider<HomeMultipleTypeModel>() {


    /**
     * Indices into homeAppInfoDatas; convert binds tabs only when that list has at least two
     * entries, so both indices are in range there.
     */
    private var choiceIndex = 0
    private val hotIndex = 1
    /**
     * Maps app id to the item view last bound for it, so a progress payload can update one row
     * without rebinding the whole card. Entries for a view are removed when that view is rebound.
     */
    private val appIdToItemView = ConcurrentHashMap<Long, BmRecommendAppItemV>()
    /**
     * Shared by every card this provider binds, not kept per row: choosing a tab in one card makes
     * cards bound later open on that same tab.
     */
    private var choiceSelected = true
    /**
     * Runs only for subscription rows whose app id is found in mDownloadPositionMap, and receives
     * the AppInfo after its status was set to 5 or 6.
     */
    var downloadCallback: ((AppInfo, NewAppSubscription, BmRecommendAppItemV) -> Unit)? =
        null

    /**
     * Builds a throwaway AppInfo with status 4 and the game's id (0 when the game entity is null)
     * only so the button can render; a click launches the mini game rather than a download. The
     * view is not put in appIdToItemView, so progress payloads never reach it.
     */
    private fun bindQqGameButton(
        btnView: BmDetailProgressNewButton?,
        appEntity: AppEntity?,
        qqGameEntity: AppQqGameEntity?,
    ) {
        btnView?.visibility = View.VISIBLE
        val appInfo = AppInfo().apply {
            appid = qqGameEntity?.appId ?: 0
            appstatus = 4
        }
        btnView?.bindAppInfo(appInfo)
        btnView?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QQMiniGameLauncher.launchGame(context, appEntity, qqGameEntity)
            }
        })
    }


    /**
     * The tracking event is sent only when the app name is non-null; the page opens either way,
     * using the app's jumpUrl with its id as a string argument.
     */
    private fun openAppDetail(
        homeAppDetailInfo: BmAppSubInfoEntity,
        adapter: TabCategoryProvider,
        title: String?,
        v: View,
    ) {
        val appName = homeAppDetailInfo.app?.name
        appName?.let {
            EventTracker.helper.onEventWithValue(adapter.context, "首页_$title" + "_进入应用详情", it)
        }
        val args = Bundle()
        args.putString("appId", homeAppDetailInfo.app?.id.toString())
        PageJumpUtil.openPage(adapter.context, homeAppDetailInfo.app?.jumpUrl, args)
    }

    /**
     * Rows get into appIdToItemView only through initDownloadProgress, so an update for an app
     * with no bound row is ignored.
     */
    private fun refreshItemProgress(appInfo: AppInfo?) {
        if (appInfo == null) {
            return
        }
        val viewHolder = ViewHolderUtils.getFromMap(appInfo, appIdToItemView)

        if (viewHolder != null) {
            // 有对应的itemview,直接刷新数据
            val progressNew = appInfo.progress
            viewHolder.updateDownloadProgress(appInfo)
        }
    }


    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {


        // Null, empty or one-entry lists hide the whole tab area, because the branch below reads
        // both entry 0 and entry 1.
        if (item?.homeAppInfoDatas == null || (item.homeAppInfoDatas?.size ?: 0) <= 1) {
            helper.setGone(R.id.hotAndChoiceLayout, true)
        } else {

            helper.setGone(R.id.hotAndChoiceLayout, false)

            val choiceTab = helper.getViewOrNull<TextView>(R.id.bm_home_choice)
            val hotTab = helper.getViewOrNull<TextView>(R.id.bm_home_hot)

            choiceTab?.text = item.homeAppInfoDatas?.get(0)?.name
            hotTab?.text = item.homeAppInfoDatas?.get(1)?.name

            // The initial bind passes the position read now, while the click handlers read
            // bindingAdapterPosition at click time, so a row that moved since binding records its
            // current position.
            if (choiceSelected) {
                selectChoiceTab(choiceTab, hotTab, helper, item, helper.bindingAdapterPosition)
            } else {
                selectHotTab(choiceTab, hotTab, helper, item, helper.bindingAdapterPosition)
            }
            // The shared flag is set before rebinding, so the "more" link and later binds follow
            // the tab just chosen.
            choiceTab?.setThrottledClickListener(0) {
                choiceSelected = true
                selectChoiceTab(choiceTab, hotTab, helper, item, helper.bindingAdapterPosition)
            }
            hotTab?.setThrottledClickListener(0) {
                choiceSelected = false
                selectHotTab(choiceTab, hotTab, helper, item, helper.bindingAdapterPosition)
            }

            //当前标签的更多
            val viewTopMore = helper.getViewOrNull<View>(R.id.tv_homepage_more)
            // choiceSelected is read at click time, so the list that opens belongs to whichever
            // tab is showing when tapped.
            viewTopMore?.setThrottledClickListener(0) {
                if (choiceSelected) {
                    openMoreList(context, item, choiceIndex)
                } else {
                    openMoreList(context, item, hotIndex)
                }
            }
        }


    }

    /**
     * Only the first payload is looked at. An AppInfo refreshes the matching row's progress
     * without rebinding anything else in the card, and any other payload type is dropped through
     * the caught ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel, payloads: List<Any>) {
        val payload: Any
        try {
            payload = payloads[0]
            try {
                refreshItemProgress(payload as AppInfo)
            } catch (e: ClassCastException) {
            }

        } catch (e: ClassCastException) {
        } catch (e: NullPointerException) {

        }

    }

    /**
     * Title, data id (added only when non-null), filter and jumpUrl all come from the same tab
     * entry, index 0 or 1.
     */
    private fun openMoreList(context: Context, item: HomeMultipleTypeModel, index: Int) {

        item.homeAppInfoDatas?.get(index)?.name?.let {
            EventTracker.helper.onEventWithValue(context, "首页_更多", it)
        }
        val args = Bundle()

        args.putString("title", item.homeAppInfoDatas?.get(index)?.name)
        item.homeAppInfoDatas?.get(index)?.dataId?.let { args.putInt("manage_dataid", it) }
        args.putString("jump_common_list_filter", item.homeAppInfoDatas?.get(index)?.filter)
        PageJumpUtil.openPage(this.context, item.homeAppInfoDatas?.get(index)?.jumpUrl, args)

    }

    /**
     * The child at subIndex must be a BmRecommendAppItemV or the cast throws. When the sub entry
     * is null, the view keeps whatever it showed before.
     */
    private fun bindChildItem(
        linearLayout: LinearLayout,
        item: HomeMultipleTypeModel,
        mainIndex: Int,
        subIndex: Int,
        title: String?,
    ) {
        val appView: BmRecommendAppItemV = linearLayout.getChildAt(subIndex) as BmRecommendAppItemV

        item.homeAppInfoDatas?.get(mainIndex)?.subList?.get(subIndex)?.let {
            // 绑定数据
            bindAppItem(appView, it, title)
        }
    }

    /**
     * For status 2, checks both the normal install and the sandbox. If neither has the package, it
     * shows a toast, resets the status to 0, posts ExceptionEvent and returns without starting the
     * flow. Otherwise it logs the click and hands over to DownloadFlowHelper with the row's
     * download button.
     */
    class DownloadProgressClickListener(
        private val info: AppInfo,
        private val provider: TabCategoryProvider,
        private val item: BmRecommendAppItemV,
        private val jumpUrl: String?,
    ) :
        NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {
            if (info.appstatus == 2) {
                val isAppInstalled = AppPackageManager.isPackageInstalled(
                    provider.context,
                    info.apppackagename
                )
                val isSandboxInstalled =
                    SandboxManager.isSandboxAppInstalled(info.apppackagename)
                if (!isAppInstalled && !isSandboxInstalled) {
                    ToastUtils.showToast(provider.context, "发现您已经卸载该应用，请重新安装")
                    info.appstatus = 0
                    EventBus.getDefault()
                        .post(ExceptionEvent(info))
                    return
                }
            }
            val appname = info.appname
            appname?.let {
                EventTracker.helper.onEventWithValue(
                    provider.context,
                    "首页_精选和热门_点击下载",
                    it
                )
            }
            DownloadFlowHelper.openDetailsAndStart(provider.context, info, item.downBtn, jumpUrl)
        }
    }

    /**
     * With a subscription, status becomes 6 when subscription.state is 1 and 5 otherwise; the
     * click goes to downloadCallback only if the app id is found in mDownloadPositionMap. Without
     * one, the row gets DownloadProgressClickListener. Both paths then record the row and draw its
     * current progress at once, before any payload arrives.
     */
    private fun initDownloadProgress(
        appInfo: AppInfo,
        item: BmRecommendAppItemV,
        jumpUrl: String?,
        subscription: NewAppSubscription? = null,
    ) {
        if (subscription != null) {
            appInfo.appstatus =
                if (subscription.state == 1) 6 else 5
            item.downBtn?.setThrottledClickListener {
                if (ViewHolderUtils.getFromMap(appInfo, mDownloadPositionMap) != null) {
                    downloadCallback?.invoke(appInfo, subscription, item)
                }
            }
        } else {
            item.setOnButtonListener(
                DownloadProgressClickListener(
                    appInfo,
                    this,
                    item,
                    jumpUrl
                )
            )
        }
        // put replaces any earlier row with the same app id, so when two rows show one app only
        // the last bound gets progress payloads.
        appIdToItemView.put(appInfo.appid, item)
        val progressNew = appInfo.progress

        item.updateDownloadProgress(appInfo)
    }

    private fun bindAppItem(
        item: BmRecommendAppItemV,
        entity: BmAppSubInfoEntity,
        title: String?,
    ) {
        // A recycled view may still be registered under the id of the app it showed before;
        // removing it by identity stops that app's payloads from drawing onto this reused row.
        appIdToItemView.values.removeAll { it === item }
        var appInfo = entity.downloadAppInfo

        // A ready downloadAppInfo is used as is. Only when it is null but app and androidPackage
        // exist is one built from a DownloadInfo, and its install state refreshed, including the
        // sandbox check.
        if (appInfo == null && entity.app != null && entity.androidPackage != null) {
            appInfo = entity.app?.let {
                val downloadInfo = DownloadInfo()
                downloadInfo.listInfo = entity.androidPackage
                downloadInfo.appName = it.name
                downloadInfo.masterName = it.masterName
                downloadInfo.nameSuffix = it.nameSuffix
                downloadInfo.icon = it.icon
                // Joins the corner mark URLs with commas, for example "u1,u2"; the field stays
                // null when appCornerMarks is null.
                downloadInfo.gameCornerMarkers = entity.appCornerMarks?.joinToString(",") { corner ->
                    corner.cornerMarkUrl
                }
                downloadInfo.startMode = it.startMode
                downloadInfo.categoryId = it.categoryId
                downloadInfo.antiAddictionGameFlag = it.antiAddictionGameFlag
                downloadInfo.secondPlay = it.supportSecondPlay
                downloadInfo.needNetwork = entity.appDetail?.outageNetworkStart ?: 0
                downloadInfo.gameAgeAppropriate = entity.app?.ageRating ?: 0
                DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
            }
            PackageScanner.refreshAppStatus(
                context,
                appInfo,
                SandboxManager.isSandboxAppInstalled(appInfo?.apppackagename)
            )

        }
        // The QQ game check comes first, so such a row gets the game button even when an AppInfo
        // exists; with neither, the button is hidden.
        if (ObjectUtils.isNotEmpty(entity.appQqGame)) {
            bindQqGameButton(item.downBtn, entity.app, entity.appQqGame)
        } else if (appInfo != null) {
            item.downBtn?.visibility = View.VISIBLE
            initDownloadProgress(appInfo, item, entity.app?.jumpUrl, entity.newAppSubscription)
        } else {
            item.downBtn?.visibility = View.GONE
        }

        if (entity.app != null) {
            item.setAppIcon(entity.app?.icon)
            item.setAppName(entity.app?.masterName)
            item.setAppLabel(entity.app?.nameSuffix)
        }
        item.setUpdateKeyword(entity.firstKeyword, entity.updateKeyword)
        item.setTagImage(entity.appCornerMarks)

        // Passes an empty size string when there is no package.
        item.setTagsAndSize(
            entity.appKeywords,
            entity.tags,
            if (entity.androidPackage != null) entity.androidPackage?.sizeStr else ""
        )

        // The two calls differ only in the tag name: the first tag's name, or "" when tags are
        // null or empty.
        if (entity.tags != null && entity.tags?.isNotEmpty() == true) {
            item.bindGameInfo(
                entity.featureProperties,
                entity.appKeywords,
                entity.tags?.get(0)?.name,
                entity.appDetail?.features,
                entity.app?.summary,
                entity.tagAppTop,
                entity.app?.categoryId ?: 0
            )
        } else {
            item.bindGameInfo(
                entity.featureProperties,
                entity.appKeywords,
                "",
                entity.appDetail?.features,
                entity.app?.summary,
                entity.tagAppTop,
                entity.app?.categoryId ?: 0
            )
        }

        // The row body opens the detail page, while the download button keeps its own listener set
        // above.
        item.parentLayout?.setOnClickListener {
            openAppDetail(entity, this, title, it)
        }

    }

    /**
     * subIndex here carries the card's adapter position, not a child index. Example: 4 children
     * and a sub-list of 3 give children 0 to 2 visible and bound, and child 3 set to GONE. Every
     * child must be a BmRecommendAppItemV.
     */
    private fun bindSubItems(
        item: HomeMultipleTypeModel,
        linearLayout: LinearLayout,
        mainIndex: Int,
        subIndex: Int,
    ) {
        if (item.homeAppInfoDatas != null && item.homeAppInfoDatas?.get(mainIndex) != null) {
            val subItemCnt =
                if (item.homeAppInfoDatas?.get(mainIndex)?.subList != null) item.homeAppInfoDatas?.get(
                    mainIndex
                )?.subList?.size ?: 0
                else 0
            val childCount = linearLayout.childCount
            for (i in 0 until childCount) {

                val child = linearLayout.getChildAt(i) as BmRecommendAppItemV
                if (i < subItemCnt) {
                    child.visibility = View.VISIBLE
                    child.let {

                        item.homeAppInfoDatas?.get(mainIndex)?.subList?.let { subList ->
                            // 记录应用所在的列表位置
                            subList[i].app?.id?.let {
                                it1 ->
                                mDownloadPositionMap[it1.toLong()] = subIndex
                            }
                            val title = item.homeAppInfoDatas?.get(mainIndex)?.name

                            bindChildItem(linearLayout, item, mainIndex, i, title)
                        }
                    }
                } else {
                    child.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Highlights tab 0, shows choiceLayout and binds it from entry 0. hotLayout is only hidden,
     * not cleared, and is rebound from entry 1 the next time that tab is chosen.
     */
    private fun selectChoiceTab(
        choiceTab: TextView?,
        hotTab: TextView?,
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel,
        position: Int,
    ) {
        choiceTab?.setTextColor(ContextCompat.getColor(context, R.color.white_fafafa))
        choiceTab?.background = ContextCompat.getDrawable(context, R.drawable.gift_tab_select_bg)
        hotTab?.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
        hotTab?.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f8f8_r16)
        val choiceLayout = helper.getViewOrNull<LinearLayout>(R.id.choiceLayout)
        val hotLayout = helper.getViewOrNull<LinearLayout>(R.id.hotLayout)

        choiceLayout?.visibility = View.VISIBLE
        hotLayout?.visibility = View.GONE
        choiceLayout?.let { bindSubItems(item, it, choiceIndex, position) }
    }

    /**
     * Mirror of selectChoiceTab for entry 1: swaps the two tab styles, shows hotLayout and binds
     * it from hotIndex.
     */
    private fun selectHotTab(
        choiceTab: TextView?,
        hotTab: TextView?,
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel,
        position: Int,
    ) {
        choiceTab?.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
        choiceTab?.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f8f8_r16)
        hotTab?.setTextColor(ContextCompat.getColor(context, R.color.white_fafafa))
        hotTab?.background = ContextCompat.getDrawable(context, R.drawable.gift_tab_select_bg)


        val choiceLayout = helper.getViewOrNull<LinearLayout>(R.id.choiceLayout)
        val hotLayout = helper.getViewOrNull<LinearLayout>(R.id.hotLayout)

        choiceLayout?.visibility = View.GONE
        hotLayout?.visibility = View.VISIBLE
        hotLayout?.let { bindSubItems(item, it, hotIndex, position) }

    }

    /**
     * The adapter sends items whose type is 400 to this provider, so this value must match the
     * type set on those items.
     */
    override val itemViewType get() = 400


    override val layoutId get() = R.layout.bm_item_new_hometabpage
}
