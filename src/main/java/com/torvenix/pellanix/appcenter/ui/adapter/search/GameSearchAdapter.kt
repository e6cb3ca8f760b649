/*
 * Binds search results into the item_game_search rows of a RecyclerView adapter and gives each row
 * one action-button mode: QQ mini game, installable package (download, pre-download or subscribe),
 * subscription only, H5 web play, or a hidden button. When convert binds a row, it records the
 * row's adapter position under its app id in itemPositions. It also hides all labels, then shows
 * them again under a tag cap, and attaches one nested AppHistoryVersionAdapter per app id. Callers
 * push AppInfo updates into notifyItemByAppInfo and updateProgress. These methods use the recorded
 * positions to send partial payload refreshes, which the payload overload of convert handles, and
 * they also forward the update to the matching nested history adapter. setCode, setTdTitle and
 * setOnSubscribeCallback should be called before rows are bound, because binding reads the values
 * they set.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sandbox.SandboxManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.appcenter.ui.adapter.AppHistoryVersionAdapter
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.common.ActivityLauncher
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.common.Statistics
import app.common.ToastUtils
import app.event.EventDispatcher
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap
import mj.ItemPositionUtils
import app.view.ViewHolderUtils
import ui.text.AppInfoUpdater
import app.adapter.AdapterExtension
import app.constants.AppConstants
import app.listener.NoDoubleClickListener
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner

/**
 * 搜索结果Adapter
 */
class GameSearchAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_game_search, data),
    AdapterExtension {
    /**
     * Prefix for statistics event names; when it is null, Kotlin string concatenation produces
     * event names that start with "null".
     */
    private var tdTitle: String? = null
    /**
     * Holds the most recently created history adapter; earlier ones stay reachable only through
     * historyAdapters.
     */
    private var historyAdapter: AppHistoryVersionAdapter? = null
    /**
     * When this equals "searchH5Game", every row is bound as an H5 game, whatever its own data
     * holds.
     */
    private var code: String? = null

    /**
     * 订阅数据
     * appid,appname,NewAppSubscription,position
     */
    private var subscribeCallback: ((String?, String?, NewAppSubscription?, Int?) -> Unit)? =
        null
    /**
     * Maps an app id to its adapter position, headers included. It is written in convert and
     * cleared when the list is replaced.
     */
    private val itemPositions = ConcurrentHashMap<Long, Int>()
    /**
     * Nested history adapters keyed by app id, or by AppConstants.pendingIndex when the row has no
     * app. Progress updates are routed to them by AppInfo.identification.
     */
    private val historyAdapters = HashMap<Int, BaseQuickAdapter<AppInfoEntity, BaseViewHolder>?>()
    /**
     * Binds a subscribe-style button whose appstatus is 6 when subscribed and 5 otherwise. A click
     * only reports to subscribeCallback and does not subscribe by itself.
     */
    private fun bindSubscribeButton(button: BmDetailProgressNewButton, item: AppInfoEntity) {
        val info = AppInfo()
        // Rows without an app get id 0.
        info.appid = if (item.app != null) item.app!!.id.toLong() else 0
        //已订阅时，按钮置为已订阅状态
        val newAppSubscription = item.newAppSubscription
        if (newAppSubscription != null && newAppSubscription.state == 1) {
            info.appstatus = 6
        } else {
            info.appstatus = 5
        }
        button.bindAppInfo(info)
        button.setOnButtonListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(view: View?) {
                // item.app?.id.toString() yields the string "null" rather than null when app is
                // missing, because toString is called on a nullable value.
                subscribeCallback?.invoke(
                    item.app?.id.toString(),
                    item.app?.name,
                    item.newAppSubscription, getItemPosition(item)
                )
            }
        })
    }

    /**
     * 处理H5游戏下载
     */
    private fun bindH5Download(
        downloadLayout: LinearLayout,
        button: BmDetailProgressNewButton,
        item: AppInfoEntity
    ) {
        // Shows the action area before binding, because bindDownloadButton may have hidden it for
        // a recycled holder.
        downloadLayout.visibility = View.VISIBLE
        val info = AppInfo()
        info.appid = if (item.app != null) item.app!!.id.toLong() else 0
        // The fixed status 4 is shared with the QQ mini game button, so both kinds of game render
        // the same state.
        info.appstatus = 4
        button.bindAppInfo(info)
        button.setOnButtonListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(view: View?) {
                // Opens the H5 play URL in a web page, passing the app id (0L when there is no
                // app) and an empty string as the last argument.
                PageJumpUtil.openWebWithEvent(
                    context,
                    item.appPackageH5?.playSwitchDownloadUrl,
                    if (item.app != null) item.app!!.id.toLong() else 0L, ""
                )
            }
        })
    }

    /**
     * 处理QQ小游戏下载
     */
    private fun bindQqGameDownload(
        downloadLayout: LinearLayout,
        button: BmDetailProgressNewButton,
        appEntity: AppEntity?,
        qqGame: AppQqGameEntity?
    ) {
        // The area is made visible again because a recycled holder may have left it INVISIBLE.
        downloadLayout.visibility = View.VISIBLE
        // 创建一个AppInfo对象来绑定进度条按钮
        val appInfo = AppInfo().apply {
            // With no QQ game data, the button is bound with app id 0.
            appid = qqGame?.appId ?: 0L
            appstatus = 4
        }

        button.bindAppInfo(appInfo)

        button.setOnButtonListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(view: View?) {
                // Launches the mini game directly from the row and does not open the detail page.
                QQMiniGameLauncher.launchGame(context, appEntity, qqGame)
            }
        })
    }

    /**
     * 判断是否是H5游戏
     */
    private fun isH5Game(item: AppInfoEntity): Boolean {
        // Since the second clause requires app to be non-null, this reduces to: the row has an
        // app, no android package, and a non-empty H5 play URL. This is the same test as the H5
        // branch of bindDownloadButton.
        if ((item.app == null || item.androidPackage == null) && item.app != null && item.appPackageH5 != null && !TextUtils.isEmpty(item.appPackageH5?.playSwitchDownloadUrl)) {
            return true
        }

        // Otherwise the result depends only on the adapter-wide code, so in "searchH5Game" mode
        // every row counts as H5.
        return TextUtils.equals(code, "searchH5Game")
    }

    /**
     * 处理应用状态按钮
     */
    private fun bindDownloadButton(
        button: BmDetailProgressNewButton,
        item: AppInfoEntity,
        downloadLayout: LinearLayout
    ) {
        // The branches are checked in priority order: QQ game data wins even when a native package
        // exists, then native package, then subscription only, then H5, otherwise hidden.
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            // QQ小游戏处理
            bindQqGameDownload(downloadLayout, button, item.app, item.appQqGame)
        } else if (item.app != null && item.androidPackage != null) {
            // 正常游戏处理
            downloadLayout.visibility = View.VISIBLE

            // The DownloadInfo is filled field by field from the row; missing numeric fields
            // default to 0.
            val downloadInfo = DownloadInfo()
            // Only the converted entity's name is used here.
            val entity = AppInfoConverter.toAppEntity(item, downloadInfo)
            downloadInfo.appName = entity?.name
            downloadInfo.masterName = item.app?.masterName
            downloadInfo.nameSuffix = item.app?.nameSuffix
            downloadInfo.icon = item.app?.icon
            downloadInfo.startMode = item.app?.startMode?:0
            downloadInfo.categoryId = item.app?.categoryId?:0
            downloadInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag?:0
            // Because && binds tighter than ||, sign is "4" when the app exists and either its
            // speedMode or its startMode equals AppConstants.currentMode; otherwise it is "0".
            downloadInfo.sign = if (item.app != null && item.app!!.speedMode == AppConstants.currentMode || item.app != null && item.app!!.startMode == AppConstants.currentMode)
                "4" else "0"
            downloadInfo.secondPlay = item.app?.supportSecondPlay?:0
            downloadInfo.needNetwork = item.appDetail?.outageNetworkStart?:0
            downloadInfo.overseasGame = item.appDetail?.needGoogleFramework?:0
            downloadInfo.frameworkSign = item.appDetail?.frameworkSign?:0
            downloadInfo.gameAgeAppropriate = item.app?.ageRating?:0

            // Builds the button's AppInfo from the DownloadInfo, then corrects its status from the
            // device and sandbox state so the first render is current.
            val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
            appInfo.isSpeedMode = item.app != null && item.app!!.speedMode == AppConstants.currentMode

            PackageScanner.refreshAppStatus(context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))

            // A pre-download row gets the pre-download label, then behaves like a normal download.
            if (item.subscriptionDownloadStatus == AppConstants.preDownloadStatus) {
                // 预下载处理
                button.setDownString(context.getString(R.string.pre_download))
                // Subscription wins only when the refreshed status is 0 and subscription data
                // exists; any other status falls through to a normal download.
                startDownload(button, appInfo, downloadInfo, item)
            } else if (appInfo.appstatus == 0 && item.newAppSubscription != null) {
                // 订阅处理
                bindSubscribeButton(button, item)
            } else {
                // 普通下载处理
                startDownload(button, appInfo, downloadInfo, item)
            }
        } else if (item.newAppSubscription != null) {
            // 订阅按钮状态处理
            downloadLayout.visibility = View.VISIBLE
            // A row with subscription data but no installable package still gets a visible
            // subscribe button.
            bindSubscribeButton(button, item)
        } else if (item.app != null && item.androidPackage == null && item.appPackageH5 != null && !TextUtils.isEmpty(item.appPackageH5?.playSwitchDownloadUrl)) {
            // H5游戏处理
            bindH5Download(downloadLayout, button, item)
        } else {
            // 隐藏按钮处理
            downloadLayout.visibility = View.INVISIBLE
        }

        // Setting a listener makes the area clickable, so taps on it are consumed here instead of
        // passing on to its parent views.
        downloadLayout.setOnClickListener {

        }
    }

    /**
     * Binds the current progress and status, then defers all real work to the click, so the
     * decision uses the state at click time and not the state at bind time.
     */
    fun startDownload(
        button: BmDetailProgressNewButton,
        info: AppInfo,
        appInfoEntity: DownloadInfo,
        item: AppInfoEntity
    ) {
        // Progress is set before bindAppInfo, the same order the payload refresh in convert uses.
        button.setProgress2(info.progress)
        button.bindAppInfo(info)
        button.setOnButtonListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(v: View?) {
                // The AppInfo is rebuilt from the captured DownloadInfo on each click, so a status
                // changed after binding is seen.
                val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(appInfoEntity)
                PackageScanner.refreshAppStatus(
                    context,
                    appInfo,
                    SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                )
                // For status 2, the package must exist either on the device or in the sandbox. If
                // it exists in neither, the user is told to reinstall, the status is reset to 0
                // and broadcast, and the click stops there without opening details.
                if (appInfo.appstatus == 2) {
                    val isPackage =
                        AppPackageManager.isPackageInstalled(
                            context,
                            appInfo.apppackagename
                        )
                    val isSandboxPackage =
                        SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                    if (!isPackage && !isSandboxPackage) {
                        ToastUtils.showCenter(context, "发现您已经卸载该应用，请重新安装")
                        appInfo.appstatus = 0
                        AppInfoUpdater.updateAppInfo(
                            appInfo,
                            EventDispatcher.getDefault()
                        )
                        return
                    }
                }
                // Only reached when the status is not 2 or the package is still present.
                trackAndOpenDetails(item, appInfo, button)
            }
        })
    }
    /**
     * Records a "_点击下载" event named by the app, or an empty string, then lets DownloadFlowHelper
     * open the details and start the flow using the row's jumpUrl.
     */
    private fun trackAndOpenDetails(item: AppInfoEntity?,info: AppInfo,button: BmDetailProgressNewButton){
        Statistics.sendEventWithValue(
            context,
            tdTitle + "_点击下载",
            item?.app?.name ?: ""
        )
        DownloadFlowHelper.openDetailsAndStart(context, info, button, item?.jumpUrl)
    }
    /**
     * 打开详情页
     */
    private fun openDetailPage(item: AppInfoEntity, h5Game: Boolean) {
        // The "_进应用详情" event is sent before either kind of navigation.
        Statistics.sendEventWithValue(
            context,
            tdTitle + "_进应用详情",
            item.app?.name ?: ""
        )
        // Without a jumpUrl, the detail activity is started by class name. With one, the URL is
        // opened instead. Both carry appId and, for H5 games, the h5_game_page flag.
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val bundle = Bundle()
            if (h5Game) {
                bundle.putString("h5_game_page", "h5_game_page")
            }
            bundle.putString("appId", item.app?.id.toString())
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                context
            )
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            if (h5Game) {
                bundle.putString("h5_game_page", "h5_game_page")
            }
            PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
        }
    }

    /**
     * Positions recorded for the old list would point at the wrong rows, so they are dropped;
     * convert records them again as rows bind.
     */
    override fun setNewInstance(list: MutableList<AppInfoEntity>?) {
        itemPositions.clear()
        super.setNewInstance(list)
    }

    /**
     * Same reason as setNewInstance: replacing the list invalidates every recorded position.
     */
    override fun setList(list: Collection<AppInfoEntity>?) {
        itemPositions.clear()
        super.setList(list)
    }

    /**
     * Read at bind time, so rows that are already bound keep their old mode until they are bound
     * again.
     */
    fun setCode(code: String) {
        this.code = code
    }

    fun setTdTitle(tdTitle: String?) {
        this.tdTitle = tdTitle
    }

    fun getOnSubscribeCallback(): ((String?, String?, NewAppSubscription?, Int?) -> Unit)? {
        return subscribeCallback
    }

    fun setOnSubscribeCallback(subscribeCallback: ((String?, String?, NewAppSubscription?, Int?) -> Unit)?) {
        this.subscribeCallback = subscribeCallback
    }

    /**
     * Sends the AppInfo as a payload, so only the button is rebound. It also forwards the update
     * to the nested history adapter registered under the same identification.
     */
    fun notifyItemByAppInfo(appInfo: AppInfo?) {
        // Only a row that still holds this app is refreshed.
        if (appInfo != null && ItemPositionUtils.containsKey(appInfo, itemPositions)) {
            // A missing value falls back to position 0. The position includes headers, so
            // headerLayoutCount is subtracted to index data.
            val position = ViewHolderUtils.getValue(
                appInfo,
                itemPositions
            ) ?: 0
            if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == appInfo.appid) {
                notifyItemChanged(position, appInfo)
            }
        }
        if (appInfo != null && historyAdapters.containsKey(appInfo.identification)) {
            val adapter = historyAdapters[appInfo.identification]
            if (adapter is AppHistoryVersionAdapter) {
                adapter.notifyItemByAppInfo(appInfo)
            }
        }
    }

    /**
     * Like notifyItemByAppInfo, but it refreshes the whole list when state is -1 or appstatus is
     * 2, because those updates may change more than the one row's progress.
     */
    fun updateProgress(appInfo: AppInfo?) {
        if (appInfo != null && ItemPositionUtils.containsKey(appInfo, itemPositions)) {
            val position = ViewHolderUtils.getValue(appInfo, itemPositions)
            if (appInfo.state == -1 || appInfo.appstatus == 2) {
                notifyDataSetChanged()
            } else if (data.getOrNull((position ?: 0) - headerLayoutCount)?.app?.id?.toLong() == appInfo.appid) {
                // The payload reaches the payload overload of convert, which updates only the
                // progress button.
                notifyItemChanged(position ?: 0, appInfo)
            }
        }
        if (appInfo != null && historyAdapters.containsKey(appInfo.identification)) {
            val adapter = historyAdapters[appInfo.identification]
            if (adapter is AppHistoryVersionAdapter) {
                adapter.updateProgress(appInfo)
            }
        }
    }

    /**
     * Handles partial refreshes. An AppInfo payload re-renders only the progress button, which
     * avoids rebinding listeners, labels and the nested list for every progress tick.
     */
    protected override fun convert(vh: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(vh, item, payloads)
        if (payloads.isNotEmpty()) { //刷新进度UI
            val `object` = payloads[0]
            if (`object` is AppInfo) {
                val bottom = vh.getViewOrNull<BmDetailProgressNewButton>(R.id.bpb_item_down)
                bottom?.setProgress2(`object`.progress)
                bottom?.bindAppInfo(`object`)
            } else {
                super.convert(vh, item, payloads)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(vh: BaseViewHolder, item: AppInfoEntity) {
        // indexOf uses equality, so among equal items the first one's index is recorded.
        val position: Int = data.indexOf(item)
        if (position < data.size) {
            val item: AppInfoEntity = data[position]
            if (item.app != null) {
                val id: Int = item.app!!.id
                // The key is the app id and the value is the adapter position with headers
                // included. For example, with one header the item at data index 3 is stored as 4.
                // notifyItemByAppInfo and updateProgress look positions up in this map. Entries
                // are cleared whenever the list is replaced.
                itemPositions[id.toLong()] = headerLayoutCount + position
            }
        }
        // Priority display is turned on before the H5 binding, on each bind of the view.
        val bmAppInfoItemView = vh.getViewOrNull<BmAppInfoItemView>(R.id.item_view)
        if (bmAppInfoItemView != null) {
            bmAppInfoItemView.setPriorityDisplay(true)
        }
        bmAppInfoItemView?.bindH5Item(item, isH5Game(item))

        val downloadButton = vh.getViewOrNull<BmDetailProgressNewButton>(R.id.bpb_item_down)
        val downloadLayout = vh.getViewOrNull<LinearLayout>(R.id.download_layout)
        // In "searchH5Game" mode, H5 binding replaces the whole button decision tree; both views
        // must exist in the layout.
        if (TextUtils.equals(code, "searchH5Game")) {
            if (downloadButton != null && downloadLayout != null) {
                bindH5Download(downloadLayout, downloadButton, item)
            }
        } else {
            if (downloadButton != null && downloadLayout != null) {
                bindDownloadButton(downloadButton, item, downloadLayout)
            }
        }
        // 跳转应用详情页
        if (item.app != null) {
            // The detail click is attached only for rows with an app. A recycled holder may keep
            // the listener from an earlier row.
            val constraintLayout = vh.getViewOrNull<View>(R.id.constraint_layout)
            constraintLayout?.setOnClickListener(object : NoDoubleClickListener() {
                public override fun onNoDoubleClick(view: View?) {
                    openDetailPage(item, isH5Game(item))
                }
            })
        }

        // 活动等
        vh.setGone(R.id.linear_activity, true)
        // Every label is hidden first because holders are recycled; each one is shown again below
        // only when this row's data supports it.
        vh.setGone(R.id.tv_circle, true)
        vh.setGone(R.id.tv_weekly_game_activities, true)
        vh.setGone(R.id.tv_voucher, true)
        vh.setGone(R.id.tv_easy_play, true)
        vh.setGone(R.id.tv_historical_version_number, true)
        // 已显示的标签数，历史版本也计入
        var labelCount = 0

        // A non-empty history list takes one tag slot before the other labels are counted.
        if (!item.appResultList.isNullOrEmpty()) labelCount = 1

        // The circle label appears only when getItemPosition(item) equals
        // AppConstants.pendingIndex and the circle has a jumpUrl. Like the activity label, it is
        // shown without checking the cap, but it uses up a slot.
        if (getItemPosition(item) == AppConstants.pendingIndex && ObjectUtils.isNotEmpty(item.toolAppCircle)) {
            if (!TextUtils.isEmpty(item.toolAppCircle?.jumpUrl)) {
                labelCount++
                vh.setVisible(R.id.linear_activity, true)
                vh.setVisible(R.id.tv_circle, true)
            }
        }
        // The weekly activity label needs a jumpUrl and shows the activity's title.
        if (ObjectUtils.isNotEmpty(item.appActivity) && !TextUtils.isEmpty(
                item.appActivity?.jumpUrl
            )
        ) {
            labelCount++
            vh.setText(R.id.tv_weekly_game_activities, item.appActivity?.title)
            vh.setVisible(R.id.linear_activity, true)
            vh.setVisible(R.id.tv_weekly_game_activities, true)
        }
        // The voucher needs a positive sum and a free tag slot. From 10000 upward, the sum is
        // shown in units of 10000; for example, 25000 gives "送2w+券". Below that, the raw sum is
        // followed by "元券".
        if (ObjectUtils.isNotEmpty(item.discountAndAmountInfo)
            && item.discountAndAmountInfo != null
            && item.discountAndAmountInfo!!.faceAmountSum > 0 && labelCount < AppConstants.maxTagCount
        ) {
            labelCount++
            vh.setText(
                R.id.tv_voucher, if (item.discountAndAmountInfo != null
                    && item.discountAndAmountInfo!!.faceAmountSum >= 10000
                ) "送" + DecimalFormat("0").format(
                    (if (item.discountAndAmountInfo != null) item.discountAndAmountInfo!!.faceAmountSum else 0) / 10000
                ) + "w+券" else ("送"
                        + item.discountAndAmountInfo?.faceAmountSum + "元券")
            )
            vh.setVisible(R.id.linear_activity, true)
            vh.setVisible(R.id.tv_voucher, true)
        }
        // The easy-play label needs a jumpUrl and a free slot. It is the last label checked, so
        // the count is not raised.
        if (ObjectUtils.isNotEmpty(item.saveWorryPlay) && !TextUtils.isEmpty(item.saveWorryPlay?.jumpUrl) && labelCount < AppConstants.maxTagCount) {
            vh.setVisible(R.id.linear_activity, true)
            vh.setVisible(R.id.tv_easy_play, true)
        }

        // History is bound last so it can hide the version label that the tag logic above may have
        // shown.
        bindHistoryVersion(item, vh)
    }

    //历史版本
    fun bindHistoryVersion(item: AppInfoEntity, vh: BaseViewHolder) {
        // A new history adapter is created on every bind and registered under the row's app id,
        // replacing the earlier one for that id.
        if (item.appResultList != null && item.appResultList!!.isNotEmpty()) {
            vh.setText(
                R.id.tv_historical_version_number, "历史版本 "
                        + item.appResultList?.size
            )
            vh.setVisible(R.id.linear_activity, true)
            vh.setVisible(R.id.tv_historical_version_number, true)
            val linearLayout = vh.getView<LinearLayout>(R.id.linear_history)
            val recyclerView = vh.getView<RecyclerView>(R.id.recycle_view)

            // Nested scrolling is off so the inner list scrolls with the outer one instead of on
            // its own.
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.setHasFixedSize(false)
            recyclerView.isNestedScrollingEnabled = false

            val id: Int = item.app?.id ?: AppConstants.pendingIndex
            this.historyAdapter = AppHistoryVersionAdapter(
                null,
                tdTitle,
                code,
                id
            )
            historyAdapters[id] = historyAdapter
            recyclerView.adapter = historyAdapter
            item.appResultList?.let {
                // The history list is copied so the nested adapter does not share the row's list
                // instance.
                val temp: MutableList<AppInfoEntity> = ArrayList()
                temp.addAll(it)
                this.historyAdapter?.setNewInstance(temp)
            }

            // When flag is true, the history list is expanded and the count label and divider are
            // hidden. When it is false, the list is collapsed and they are shown.
            if (item.flag) {
                vh.setGone(R.id.tv_historical_version_number, true)
                vh.setGone(R.id.view_line, true)
                linearLayout.visibility = View.VISIBLE
            } else {
                vh.setVisible(R.id.tv_historical_version_number, true)
                vh.setVisible(R.id.view_line, true)
                linearLayout.visibility = View.GONE
            }
        } else {
            // With no history, the divider stays visible and the history container is hidden.
            vh.setVisible(R.id.view_line, true)
            vh.setGone(R.id.linear_history, true)
        }
    }
}
