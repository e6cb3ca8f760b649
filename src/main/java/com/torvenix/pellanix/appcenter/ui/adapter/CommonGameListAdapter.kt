/*
 * Binds a list of game rows, one AppInfoEntity per row, into the item_common_game_list layout and
 * keeps each row's download button in step with download progress. Full binding runs through
 * convert into bindContent. bindContent shows either a keyword layout or an info layout, then
 * hands the button to bindDownloadButton. Each full bind records the row's adapter position under
 * its app id in positionById. onAppInfoChanged and updateProgress use that map to turn an incoming
 * AppInfo into notifyItemChanged with the AppInfo as payload, and the payload overload of convert
 * then touches only the progress button. A row that has not been bound yet has no map entry, so
 * updates for it are dropped.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.common.ToastUtils
import app.constants.AppConstants
import app.info.ExceptionEvent
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.install.AppPackageManager
import app.sandbox.SandboxManager
import app.util3.TextFormatter
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min
import java.time.LocalDateTime
import app.date.DateFormatter
import app.adapter.AdapterModule
import app.listener.NoDoubleClickListener

/**
 * 通用游戏列表适配器。
 */
class CommonGameListAdapter(
    data: MutableList<AppInfoEntity>?,
    private val customCategoryId: Int,
    private val tdTitle: String
) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_common_game_list, data), AdapterModule {

    /**
     * Rank badges for the first three rows appear only when this is true, customCategoryId is
     * nonzero and the app category is neither 2 nor 8.
     */
    private var showTagOrder = false
    /**
     * Maps app id to adapter position, header rows included. Entries are added on each full bind
     * and never removed, so the readers re-check the id at the stored position before refreshing.
     */
    private val positionById = ConcurrentHashMap<Long, Int>()
    /**
     * A first tag with this id gets the main color and the light blue pill background in the info
     * layout's game type label.
     */
    private val highlightTagId = 144

    /**
     * indexOf matches by equals, so equal entries all map to the first one's index. Example: with
     * one header and the item at data index 3, the app id is stored against adapter position 4.
     */
    public override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        val index = data.indexOf(item)
        if (index < data.size) {
            data[index].app?.let { positionById[it.id.toLong()] = headerLayoutCount + index }
        }
        bindContent(holder, item)
    }

    /** 进度与下载状态刷新（notifyItemChanged 局部更新）。 */
    public override fun convert(holder: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is read, and anything other than an AppInfo leaves the row as it
        // was.
        val payload = payloads[0]
        if (payload is AppInfo) {
            val button = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
            button?.also {
                it.setProgress2(payload.progress)
                it.bindAppInfo(payload)
            }
        }
    }

    /** 刷新当前页中与 appInfo 匹配的项。 */
    fun onAppInfoChanged(appInfo: AppInfo?) {
        if (appInfo == null) return
        if (positionById.containsKey(appInfo.appid)) {
            // The stored value is an adapter position, so the header count is subtracted to get
            // back to a data index.
            val idx = positionById[appInfo.appid] ?: 0
            val dataIndex = idx - headerLayoutCount
            // This guards against a stale entry: if the list has shifted since the row was bound,
            // another app now sits at that index and no refresh is sent.
            if (data.getOrNull(dataIndex)?.app?.id?.toLong() == appInfo.appid) {
                notifyItemChanged(idx, appInfo)
            }
        }
    }

    /** 进度刷新。 */
    fun updateProgress(appInfo: AppInfo?) {
        if (appInfo == null || !positionById.containsKey(appInfo.appid)) return
        val index = positionById[appInfo.appid] ?: 0
        // State -1 or appstatus 2 rebinds every row rather than only the button, so
        // setupDownloadButton re-reads install status for all of them.
        if (appInfo.state == -1 || appInfo.appstatus == 2) {
            notifyDataSetChanged()
            return
        }
        // A position stored while the list was longer can exceed the current item count, and such
        // positions are skipped.
        if (index < itemCount) {
            // appId stays 0 when the position falls on a header row or on an entry without an app,
            // so a real id will not match it.
            var appId: Long = 0
            val dataIndex = index - headerLayoutCount
            if (dataIndex >= 0 && data.size > dataIndex && data[dataIndex].app != null) {
                appId = data[dataIndex].app?.id?.toLong() ?: 0
            }
            if (appInfo.appid == appId) notifyItemChanged(index, appInfo)
        }
    }

    /**
     * Sends no notify, so the change shows only when rows are next bound.
     */
    fun setShowTagOrder(show: Boolean) {
        showTagOrder = show
    }

    /** 统计上报使用的标题。 */
    fun getTdTitle(): String = tdTitle

    fun getShowTagOrder(): Boolean = showTagOrder

    // ==================== 主体绑定 ====================

    private fun bindContent(holder: BaseViewHolder, item: AppInfoEntity?) {
        // Every view is set explicitly in both branches because holders are recycled, and a value
        // left over from another row would show otherwise.
        item ?: return
        val cardImageView = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        cardImageView?.setTagImage(item.appCornerMarks)
        item.app?.let { app ->
            holder.itemView.setOnClickListener { gotoDetailActivity(item) }
            holder.setText(R.id.tv_app_name, item.app?.masterName)
            // The suffix label is hidden when nameSuffix is null or empty.
            holder.setGone(R.id.tv_app_label, TextUtils.isEmpty(item.app?.nameSuffix))
            holder.setText(R.id.tv_app_label, item.app?.nameSuffix)
            cardImageView?.setIconImage(item.app?.icon)
        }

        if (ObjectUtils.isNotEmpty(item.appCount)) {
            // A positive heat value wins over the new-launch badge. Example: heatNumber 37 shows
            // "37℃", styled by setTemperatureStyle, and hides linear_starting.
            if ((item.appCount?.heatNumber ?: 0) > 0) {
                val tvDegreeHeat = R.id.tv_degree_heat
                holder.setText(tvDegreeHeat, "${item.appCount?.heatNumber}℃")
                holder.setVisible(tvDegreeHeat, true)
                val temperature = holder.getView<TextView>(tvDegreeHeat)
                temperature.setTemperatureStyle(item.appCount?.heatNumber ?: 0)
                holder.setGone(R.id.linear_starting, true)
            } else {
                holder.setGone(R.id.tv_degree_heat, true)
                holder.setGone(R.id.linear_starting, true)
                if (!TextUtils.isEmpty(item.appOnline?.createTime)) {
                    holder.setGone(R.id.tv_degree_heat, true)
                    // createTime must match the yyyy-MM-dd HH:mm:ss pattern for the parse to
                    // succeed. The current time and the time three days back are formatted and
                    // then parsed again, which cuts them to whole seconds. Example: a createTime
                    // two days old falls inside the window.
                    val endTime = DateFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    val onlineTime = LocalDateTime.parse(item.appOnline?.createTime, endTime)
                    val currentTimeStr = LocalDateTime.now().format(endTime)
                    val currentTime = LocalDateTime.parse(currentTimeStr, endTime)
                    val threeDayAgoStr = LocalDateTime.now().minusDays(3).format(endTime)
                    val threeDayAgoTime = LocalDateTime.parse(threeDayAgoStr, endTime)
                    // The badge shows only when createTime lies strictly inside the last three
                    // days and the category is 2 or 8. Otherwise it stays hidden.
                    if (isInTimeRange(onlineTime, threeDayAgoTime, currentTime)) {
                        if (item.app?.categoryId == 2 || item.app?.categoryId == 8) {
                            holder.setVisible(R.id.linear_starting, true)
                        }
                    }
                }
            }
        } else {
            holder.setGone(R.id.tv_degree_heat, true)
            holder.setGone(R.id.linear_starting, true)
        }

        // The keyword layout is used only when keywords exist and the row either has no app or its
        // gmGameId is 0. Every other row takes the info layout below.
        if (ObjectUtils.isNotEmpty(item.appKeywords) && (item.app == null || item.app?.gmGameId == 0)) {
            holder.setGone(R.id.appinfo_layout, true)
                .setGone(R.id.introduce_layout, true)
                .setGone(R.id.tv_update_or_starting, false)
                .setGone(R.id.ll_item_app_keywords, false)
                .setGone(R.id.ll_item_app_tag_top, false)
                .setGone(R.id.kaifu_layout, true)

            when {
                // firstKeyword has priority. updateKeyword is shown only when firstKeyword is
                // empty, and the label is hidden when both are empty.
                TextUtils.isEmpty(item.firstKeyword) -> {
                    if (!TextUtils.isEmpty(item.updateKeyword)) {
                        holder.setText(R.id.tv_update_or_starting, item.updateKeyword)
                        holder.setVisible(R.id.tv_update_or_starting, true)
                    } else {
                        holder.setGone(R.id.tv_update_or_starting, true)
                    }
                }
                else -> {
                    holder.setText(R.id.tv_update_or_starting, item.firstKeyword)
                    holder.setVisible(R.id.tv_update_or_starting, true)
                }
            }

            val llAppKeyWords = holder.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords)
            val tagShow = StringBuffer()
            bindKeywords(holder, item, llAppKeyWords)

            // Up to two tag names are joined with " · ", then two spaces and the package size are
            // added. Example: tags RPG and Action with size 1.2G give "RPG · Action  1.2G". With
            // no tags the text starts with the two spaces.
            if (ObjectUtils.isNotEmpty(item.tags)) {
                item.tags?.let { tags ->
                    for (i in 0..<min(tags.size, 2)) {
                        when (i) {
                            0 -> tagShow.append(tags[i].name)
                            1 -> tagShow.append(" · " + tags[i].name)
                        }
                    }
                }
            }
            item.androidPackage?.let { tagShow.append("  " + it.sizeStr) }
            holder.setVisible(R.id.tagsshow, true)
            holder.setText(R.id.tagsshow, tagShow.toString())
        } else {
            holder.setGone(R.id.appinfo_layout, false)
                .setGone(R.id.introduce_layout, false)
                .setGone(R.id.tv_update_or_starting, true)
                .setGone(R.id.ll_item_app_keywords, true)
                .setGone(R.id.ll_item_app_tag_top, true)
                .setGone(R.id.kaifu_layout, true)
                .setGone(R.id.tagsshow, true)

            // A download count of 0 hides the label, and so does a missing appCount.
            if (item.appCount != null && item.appCount?.downloadNum != 0) {
                holder.setGone(R.id.id_tv_item_app_download_num, false)
                val downloadNum = item.appCount?.downloadNum ?: 0
                // From 10000 up the count is shown in units of ten thousand with one decimal.
                // Example: 12345 / 10000 = 1.2345, formatted "1.2万下载". 9999 stays "9999次下载".
                if (downloadNum >= 10000) {
                    val df = DecimalFormat("0.0")
                    holder.setText(
                        R.id.id_tv_item_app_download_num,
                        "${df.format(downloadNum * 1.0 / 10000)}万下载"
                    )
                } else {
                    holder.setText(R.id.id_tv_item_app_download_num, "${downloadNum}次下载")
                }
            } else {
                holder.setGone(R.id.id_tv_item_app_download_num, true)
            }

            if (item.androidPackage != null) {
                holder.setGone(R.id.id_tv_item_app_size, false)
                holder.setText(R.id.id_tv_item_app_size, item.androidPackage?.sizeStr)
            } else {
                holder.setGone(R.id.id_tv_item_app_size, true)
            }

            // Only the first tag is shown in the info layout. Its color and background are set in
            // both branches so a recycled label does not keep the highlight.
            if (ObjectUtils.isNotEmpty(item.tags)) {
                item.tags?.let { tag ->
                    holder.setGone(R.id.id_tv_item_game_type, false)
                        .setText(R.id.id_tv_item_game_type, tag[0].name)
                    if (tag[0].id == highlightTagId) {
                        holder.setTextColor(
                            R.id.id_tv_item_game_type,
                            ContextCompat.getColor(context, R.color.main_color)
                        )
                        holder.setBackgroundResource(
                            R.id.id_tv_item_game_type,
                            R.drawable.bm_shape_bg_color_e5f3ff_r50
                        )
                    } else {
                        holder.setTextColor(
                            R.id.id_tv_item_game_type,
                            ContextCompat.getColor(context, R.color.color_999999)
                        )
                        holder.setBackgroundResource(R.id.id_tv_item_game_type, R.drawable.apptypebg)
                    }
                }
            } else {
                holder.setGone(R.id.id_tv_item_game_type, true)
            }

            val featureProperties = item.featureProperties
            // The content line is chosen in order: the first feature property's name with the
            // feature icon; then appDetail.features with the author avatar when userDetail exists;
            // then the app summary; otherwise empty text.
            if (featureProperties != null && featureProperties.size > 0) {
                holder.setGone(R.id.id_civ_item_user_icon, true)
                holder.setVisible(R.id.iv_game_features, true)
                featureProperties.firstOrNull()?.let {
                    holder.setText(R.id.id_tv_item_app_content, it.name)
                }
            } else {
                holder.setGone(R.id.iv_game_features, true)
                if (item.appDetail != null && !TextUtils.isEmpty(item.appDetail?.features)) {
                    if (item.userDetail != null) {
                        holder.setGone(R.id.id_civ_item_user_icon, false)
                        ImageLoader2.loadImage(
                            context,
                            item.userDetail?.avatar,
                            holder.getViewOrNull<ImageView>(R.id.id_civ_item_user_icon)
                        )
                    } else {
                        holder.setGone(R.id.id_civ_item_user_icon, true)
                    }
                    holder.setText(
                        R.id.id_tv_item_app_content,
                        TextFormatter.format(item.appDetail?.features)
                    )
                } else {
                    holder.setGone(R.id.id_civ_item_user_icon, true)
                    if (item.app != null) {
                        holder.setText(
                            R.id.id_tv_item_app_content,
                            TextFormatter.format(item.app?.summary)
                        )
                    } else {
                        holder.setText(R.id.id_tv_item_app_content, "")
                    }
                }
            }
        }

        // The button binding runs for both layouts.
        holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)?.also {
            bindDownloadButton(it, item)
        }

        // 标签排序（非特殊类型才显示）
        val isSpecialCategory = item.app?.categoryId == 2 || item.app?.categoryId == 8
        if (showTagOrder && !isSpecialCategory && customCategoryId != 0) {
            when (data.indexOf(item)) {
                0 -> {
                    holder.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_first)
                    holder.setVisible(R.id.iv_app_tag_order, true)
                }
                1 -> {
                    holder.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_second)
                    holder.setVisible(R.id.iv_app_tag_order, true)
                }
                2 -> {
                    holder.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_third)
                    holder.setVisible(R.id.iv_app_tag_order, true)
                }
                else -> holder.setVisible(R.id.iv_app_tag_order, false)
            }
        } else {
            holder.setVisible(R.id.iv_app_tag_order, false)
        }
    }

    // ==================== 下载按钮 ====================

    fun bindDownloadButton(button: BmDetailProgressNewButton, item: AppInfoEntity) {
        // A QQ mini-game entry wins over the regular download button. A regular button needs both
        // app and androidPackage. Otherwise the button is made INVISIBLE, so it keeps its space in
        // the row.
        when {
            ObjectUtils.isNotEmpty(item.appQqGame) -> initQQMiniGame(button, item.app, item.appQqGame)
            item.app != null && item.androidPackage != null -> {
                setupDownloadButton(button, item, item.jumpUrl)
            }
            else -> button.visibility = View.INVISIBLE
        }
    }

    /** 配置常规下载按钮。 */
    fun setupDownloadButton(
        button: BmDetailProgressNewButton,
        item: AppInfoEntity,
        jumpUrl: String?
    ) {
        // Builds a DownloadInfo from the row and turns it into the AppInfo that the button shows
        // and the click handler acts on. The same object is captured by the listener, so its
        // status changes persist for later clicks.
        button.visibility = View.VISIBLE

        // 构造下载信息
        val appInfo = DownloadInfo()
        // The converter is given the DownloadInfo being filled, and only the name is read back
        // from the entity it returns.
        val appEntity = AppInfoConverter.toAppEntity(item, appInfo)
        appInfo.appName = appEntity?.name
        appInfo.masterName = item.app?.masterName
        appInfo.nameSuffix = item.app?.nameSuffix
        appInfo.icon = item.app?.icon
        // Corner mark URLs are joined with commas, and the result is null when appCornerMarks is
        // null.
        appInfo.gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
        // startMode is copied only in the updating or off mode and only when an app exists. In
        // every other case it is 0.
        appInfo.startMode = if ((AppConstants.isUpdating || AppConstants.isOff) && item.app != null) {
            item.app!!.startMode
        } else {
            0
        }
        appInfo.categoryId = item.app?.categoryId ?: 0
        appInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
        // sign is "4" when either the speed mode or the start mode equals
        // AppConstants.currentMode, and "0" otherwise.
        appInfo.sign = if (item.app?.speedMode == AppConstants.currentMode ||
            item.app?.startMode == AppConstants.currentMode
        ) "4" else "0"
        appInfo.secondPlay = item.app?.supportSecondPlay ?: 0
        appInfo.needNetwork = item.appDetail?.outageNetworkStart ?: 0
        appInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
        appInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
        appInfo.gameAgeAppropriate = item.app?.ageRating ?: 0

        // Every later step uses this returned AppInfo, not appInfo.
        val applicationInfo = DownloadFlowHelper.buildAppInfoWithSpeed(appInfo)

        // 设置下载来源标记
        if (AppConstants.isUpdating) {
            applicationInfo.downLoadSourceFlag = "gameListPage"
        }

        // 刷新安装状态
        PackageScanner.refreshAppStatus(
            context,
            applicationInfo,
            SandboxManager.isSandboxAppInstalled(applicationInfo.apppackagename)
        )

        // 预下载状态显示
        if (item.subscriptionDownloadStatus != null && item.subscriptionDownloadStatus == AppConstants.minVersion) {
            button.setDownString(context.getString(R.string.pre_download))
        }

        button.setProgress2(applicationInfo.progress)
        button.bindAppInfo(applicationInfo)
        // NoDoubleClickListener filters repeated taps before onNoDoubleClick runs.
        button.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // 已卸载应用检查
                if (applicationInfo.appstatus == 2) {
                    val inPhone = AppPackageManager.isPackageInstalled(
                        context, applicationInfo.apppackagename
                    )
                    val inSandbox = SandboxManager.isSandboxAppInstalled(
                        applicationInfo.apppackagename
                    )
                    if (!inPhone && !inSandbox) {
                        ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                        applicationInfo.appstatus = 0
                        EventBus.getDefault().post(ExceptionEvent(applicationInfo))
                        return
                    }
                }

                // 埋点上报
                if (AppConstants.isUpdating) {
                    EventTracker.sendEvent(context, "沙箱_选择游戏_下载点击")
                } else {
                    EventTracker.sendEventWithValue(
                        context,
                        tdTitle + "_点击下载",
                        item.app?.name ?: ""
                    )
                }

                // jumpUrl comes from the entity's own jumpUrl, passed in by bindDownloadButton.
                DownloadFlowHelper.openDetailsAndStart(context, applicationInfo, button, jumpUrl)
            }
        })
    }

    // ==================== QQ 小游戏 ====================

    fun initQQMiniGame(
        button: BmDetailProgressNewButton?,
        app: AppEntity?,
        qqGameEntity: AppQqGameEntity?
    ) {
        // The mini-game button is bound to a fresh AppInfo with appstatus 4 and the mini-game's
        // appId, or 0 when it has none. A click launches the game and starts no download.
        button?.visibility = View.VISIBLE
        val info = AppInfo().apply {
            appid = qqGameEntity?.appId ?: 0
            appstatus = 4
        }
        button?.bindAppInfo(info)
        button?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QQMiniGameLauncher.launchGame(context, app, qqGameEntity)
            }
        })
    }

    // ==================== 其他 ====================

    private fun bindTagTop(helper: BaseViewHolder, item: AppInfoEntity?) {
        // Sets the single-character category badge (1 is BT, 2 and 8 are 单, 3 is 网) and the rank
        // text. Example: tagName 热门 with order 1 gives "热门No.1".
        item ?: return
        if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
            helper.setGone(R.id.ll_item_app_tag_top, false)
            val tvCategory = helper.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
            when (item.app?.categoryId) {
                1 -> {
                    tvCategory?.visibility = View.VISIBLE
                    tvCategory?.text = "BT"
                }
                2, 8 -> {
                    tvCategory?.visibility = View.VISIBLE
                    tvCategory?.text = "单"
                }
                3 -> {
                    tvCategory?.visibility = View.VISIBLE
                    tvCategory?.text = "网"
                }
                else -> tvCategory?.visibility = View.GONE
            }
            helper.setText(
                R.id.tv_item_app_tag_top_name,
                item.tagAppTop?.tagName + "No." + item.tagAppTop?.order
            )
        } else {
            helper.setGone(R.id.ll_item_app_tag_top, true)
        }
    }

    /**
     * Sends a tracking event only when the app has a name. Both branches pass the app id as a
     * string under "appId".
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        item.app?.name?.let {
            EventTracker.sendEventWithValue(
                context, tdTitle + "进应用详情", it
            )
        }
        // An empty jumpUrl opens the detail activity by class name; otherwise PageJumpUtil opens
        // the given URL.
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                context
            )
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
        }
    }

    /**
     * Both bounds are exclusive: a time equal to either bound is out of range.
     */
    fun isInTimeRange(time: LocalDateTime?, beginTime: LocalDateTime, endTime: LocalDateTime): Boolean {
        return beginTime.isBefore(time) && endTime.isAfter(time)
    }

    /**
     * Child i of the layout shows keyword i. Children past the keyword count, and children whose
     * word is empty, are hidden. When tagTop is present, children from index 2 on are hidden.
     * Example: 4 children, 3 keywords and a tagTop leave only children 0 and 1 visible.
     */
    fun fillKeywords(
        appKeywords: List<AppKeywordsEntity>?,
        llAppKeyWords: LinearLayout?,
        tagTop: TagAppTop?
    ) {
        // An empty list returns before touching any child; bindKeywords hides the whole layout in
        // that case.
        if (appKeywords.isNullOrEmpty()) return
        var tagCount = appKeywords.size
        val childCount = if (llAppKeyWords != null) llAppKeyWords.childCount else 0
        var i = 0
        while (i < childCount) {
            // Every child of the keyword layout must be a TextView for this cast to succeed.
            val targetView = llAppKeyWords?.getChildAt(i) as TextView
            if (i < tagCount) {
                targetView.visibility = View.VISIBLE
                val word = appKeywords[i].word
                if (!TextUtils.isEmpty(word)) {
                    targetView.text = word
                } else {
                    targetView.visibility = View.GONE
                }
            } else {
                targetView.visibility = View.GONE
            }
            if (ObjectUtils.isNotEmpty(tagTop) && i > 1) {
                targetView.visibility = View.GONE
            }
            i++
        }
    }

    /**
     * Called only from the keyword layout branch. A non-empty keyword list also fills the tag-top
     * row; an empty one hides both that row and the keyword layout.
     */
    fun bindKeywords(
        holder: BaseViewHolder,
        appContent: AppInfoEntity,
        llAppKeyWords: LinearLayout?
    ) {
        val appKeywordsEntities = appContent.appKeywords
        if (appKeywordsEntities.isNullOrEmpty()) {
            llAppKeyWords?.visibility = View.GONE
            holder.setGone(R.id.ll_item_app_tag_top, true)
        } else {
            llAppKeyWords?.visibility = View.VISIBLE
            fillKeywords(appKeywordsEntities, llAppKeyWords, appContent.tagAppTop)
            bindTagTop(holder, appContent)
        }
    }
}
