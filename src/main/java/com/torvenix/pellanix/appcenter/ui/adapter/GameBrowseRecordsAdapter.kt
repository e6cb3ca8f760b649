/*
 * Binds a browsing-history list that mixes header rows, which show a title string, with game rows
 * that show icon, name, a heat or new-game badge, keywords or download stats, and a download
 * button. convert sends each entity by its type to bindHead or bindContent, and bindContent
 * records each app id's adapter position in appIdPositionMap. updateProgress and refreshAppItem
 * later read that map to redraw only the row of an app whose download state changed, so a row must
 * have been bound at least once before it can be refreshed this way. bindDownloadArea chooses
 * between the mini-game launcher, the full download flow, or hiding the button, and tdTitle is the
 * prefix of the tracking event names that rows and buttons send.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.IntentNavigator
import app.common.QQMiniGameLauncher
import app.common.ToastUtils
import app.constants.AppConstants
import app.info.ExceptionEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import app.util3.TextFormatter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.GameBrowseRecordsEntity
import com.torvenix.pellanix.appcenter.data.bean.RecordsType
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
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.listener.NoDoubleClickListener
import org.greenrobot.eventbus.EventBus

/**
 * tdTitle is joined with fixed suffixes to build the event names sent to EventTracker when a row
 * or its download button is clicked.
 */
class GameBrowseRecordsAdapter(val tdTitle: String) :
    BaseMultiItemQuickAdapter<GameBrowseRecordsEntity, BaseViewHolder>(null), LoadMoreModule {

    /**
     * Registers one layout per item type; an entity whose type is neither HEAD nor CONTENT reaches
     * the empty branch in convert and its row is left unbound.
     */
    init {
        addItemType(RecordsType.HEAD.type, R.layout.item_game_browse_records_head)
        addItemType(RecordsType.CONTENT.type, R.layout.item_common_game_list)
    }

    var selectMode: Boolean = false

    // 初始化一个HashMap用于存储appId和position的关系
    private val appIdPositionMap = ConcurrentHashMap<Long, Int>()

    /**
     * A content row whose appInfoEntity is null is skipped. data.indexOf scans the list by
     * equality, so the position passed on is that of the first equal entity.
     */
    override fun convert(holder: BaseViewHolder, item: GameBrowseRecordsEntity) {
        when(item.type){
            RecordsType.HEAD -> {
                bindHead(holder,item.head )
            }
            RecordsType.CONTENT -> {
                item.appInfoEntity?.let {
                    bindContent(holder, it,data.indexOf(item) )
                }
            }
            else -> {}
        }
    }
    /**
     * Id compared with the first tag of a game; a match switches the type label to the main color
     * on the light rounded background, any other id gets the grey text and the default background.
     */
    private val tagIdHot = 144

    /**
     * Works top to bottom: it records the row position, sets corner marks, icon and name, then
     * picks the heat or new-game badge, then one of two info layouts, and finally the download
     * area. Each branch explicitly shows or hides every view it owns, because holders are recycled
     * between rows.
     */
    fun bindContent(helper: BaseViewHolder, appContent: AppInfoEntity, positionReal: Int) {
        // 存储appId和position到HashMap
        appIdPositionMap[appContent.app?.id?.toLong() ?: 0L] = positionReal + headerLayoutCount

        val imgParentLayout = helper.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        // Corner marks are set even when app is null; the click listener, name, label and icon
        // below are only set when app is present.
        imgParentLayout?.setTagImage(appContent.appCornerMarks)

        if (appContent.app != null) {
            helper.itemView.setOnClickListener {
                gotoDetailActivity(appContent)
            }
            helper.setText(R.id.tv_app_name, appContent.app?.masterName)
            // The suffix label is hidden when nameSuffix is null or empty.
            helper.setGone(R.id.tv_app_label,TextUtils.isEmpty(appContent.app?.nameSuffix))
            helper.setText(R.id.tv_app_label, appContent.app?.nameSuffix)
            imgParentLayout?.setIconImage(appContent.app?.icon)
        }

        if (ObjectUtils.isNotEmpty(appContent.appCount)) {
            // A positive heat is shown as the number with a degree sign, e.g. 87 becomes "87℃",
            // styled by its value; zero or missing heat falls to the new-game check.
            if ((appContent.appCount?.heatNumber ?: 0) > 0) {
                helper.setText(
                    R.id.tv_degree_heat,
                    appContent.appCount?.heatNumber.toString() + "℃"
                )
                helper.setVisible(R.id.tv_degree_heat, true)

                val temperatureView = helper.getView<TextView>(R.id.tv_degree_heat)
                temperatureView.setTemperatureStyle(appContent.appCount?.heatNumber ?: 0)
                // The heat label and the new-game badge never show together: the badge is hidden
                // whenever heat is shown.
                helper.setGone(R.id.linear_starting, true)
            } else {
                helper.setGone(R.id.tv_degree_heat, true)
                helper.setGone(R.id.linear_starting, true)
                // The badge starts hidden and is shown only for a non-empty createTime inside the
                // last three days on a game of category 2 or 8.
                val isNotEmpty = !TextUtils.isEmpty(appContent.appOnline?.createTime);
                if (isNotEmpty) {
                    // 创建时间格式化器
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                    val startTime = LocalDateTime.parse(appContent.appOnline?.createTime, formatter);
                    // Formatting now with the pattern and parsing it back drops sub-second
                    // precision, so all three times compare at whole seconds. A createTime that
                    // does not match the pattern makes parse throw DateTimeParseException.
                    val endTime = LocalDateTime.parse(LocalDateTime.now().format(formatter), formatter);
                    val threeDaysAgoTime =
                        LocalDateTime.parse(LocalDateTime.now().minusDays(3).format(formatter), formatter)
                    // isInRange takes the time to test first, so this asks whether createTime lies
                    // strictly after three days ago and strictly before now: created two days ago
                    // shows the badge, four days ago does not, and an exact boundary counts as
                    // outside.
                    val todaysIsInRange: Boolean = isInRange(startTime, threeDaysAgoTime, endTime)
                    if (todaysIsInRange) {
                        // Categories 2 and 8 get the same badge; any other category leaves it
                        // hidden.
                        if (appContent.app?.categoryId == 2) {
                            helper.setVisible(R.id.linear_starting, true)
                        } else if (appContent.app?.categoryId == 8) {
                            helper.setVisible(R.id.linear_starting, true)
                        }
                    }
                }
            }
        } else {
            helper.setGone(R.id.tv_degree_heat, true)
            helper.setGone(R.id.linear_starting, true)
        }

        // The keyword layout is used when keywords exist and there is no app or its gmGameId is 0.
        // It hides the info and introduce blocks, shows keywords and the ranking tag, and puts
        // tags and size into one summary line.
        if (ObjectUtils.isNotEmpty(appContent.appKeywords) &&
            (appContent.app == null || appContent.app?.gmGameId == 0)
        ) {
            helper.setGone(R.id.appinfo_layout, true)
            helper.setGone(R.id.introduce_layout, true)
            helper.setGone(R.id.ll_item_app_keywords, false) //标签+排行榜TAG
            helper.setGone(R.id.ll_item_app_tag_top, false)
            helper.setGone(R.id.kaifu_layout, true)
            val tags = StringBuffer()
            bindAppKeywordsSection( // 绑定游戏关键字
                helper,
                appContent,
                helper.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords)
            )
            if (ObjectUtils.isNotEmpty(appContent.tags)) {
                // At most the first two tag names are used. For tags A, B, C and size S the line
                // reads A, the separator, B, then two spaces and S; with no tags it starts with
                // the two spaces before the size.
                for (i in 0..<appContent.tags!!.size) {
                    if (i == 2) {
                        break
                    }
                    if (i == 0) {
                        tags.append(appContent.tags!!.get(i).name)
                    } else if (i == 1) {
                        tags.append(" \u00b7 " + appContent.tags!!.get(i).name)
                    }
                }
            }

            if (appContent.androidPackage != null) {
                tags.append("  " + appContent.androidPackage?.sizeStr)
            }
            helper.setVisible(R.id.tagsshow, true) //显示标签等
            helper.setText(R.id.tagsshow, tags.toString())
        } else {
            helper.setGone(R.id.appinfo_layout, false)
            helper.setGone(R.id.introduce_layout, false)
            helper.setGone(R.id.ll_item_app_keywords, true) //标签+排行榜TAG
            helper.setGone(R.id.ll_item_app_tag_top, true)
            helper.setGone(R.id.kaifu_layout, true)
            helper.setGone(R.id.tagsshow, true)

            // 下载数量
            if (appContent.appCount == null || appContent.appCount?.downloadNum == 0) {
                helper.setGone(R.id.id_tv_item_app_download_num, true)
            } else {
                helper.setGone(R.id.id_tv_item_app_download_num, false)
                val sum = appContent.appCount?.downloadNum ?: 0
                if (sum >= 10000) { // 不少于1w按照多少w次下载展示
                    val df = DecimalFormat("0.0")
                    val bigDecimal = sum * 1.0 / 10000
                    helper.setText(R.id.id_tv_item_app_download_num, df.format(bigDecimal) + "万下载")
                } else {
                    helper.setText(R.id.id_tv_item_app_download_num, "$sum\u6b21\u4e0b\u8f7d")
                }
            }

            // App包大小
            if (appContent.androidPackage != null) {
                helper.setGone(R.id.id_tv_item_app_size, false)
                helper.setText(R.id.id_tv_item_app_size, appContent.androidPackage?.sizeStr)
            } else {
                helper.setGone(R.id.id_tv_item_app_size, true)
            }

            // Only the first tag is shown. Its color and background are set in both branches so a
            // recycled row never keeps the other style.
            if(ObjectUtils.isNotEmpty(appContent.tags)){
                appContent.tags?.let {
                    helper.setGone(R.id.id_tv_item_game_type, false)
                        .setText(R.id.id_tv_item_game_type, it.get(0).name)
                    if (it[0].id == tagIdHot) {
                        helper.setTextColor(
                            R.id.id_tv_item_game_type,
                            ContextCompat.getColor(this.context, R.color.main_color)
                        )
                        helper.setBackgroundResource(
                            R.id.id_tv_item_game_type,
                            R.drawable.bm_shape_bg_color_e5f3ff_r50
                        )
                    } else {
                        helper.setTextColor(
                            R.id.id_tv_item_game_type,
                            ContextCompat.getColor(this.context, R.color.color_999999)
                        )
                        helper.setBackgroundResource(
                            R.id.id_tv_item_game_type,
                            R.drawable.apptypebg
                        )
                    }
                }
            }else{
                helper.setGone(R.id.id_tv_item_game_type, true)
            }

            // Feature properties take priority over the text description: the avatar is hidden,
            // the features icon is shown and the names are joined with " / ", a null name becoming
            // empty, e.g. Ranked and Co-op give "Ranked / Co-op".
            if (appContent.featureProperties != null && appContent.featureProperties!!.isNotEmpty()) {
                helper.setGone(R.id.id_civ_item_user_icon, true)
                    .setVisible(R.id.iv_game_features, true)
                    .setText(R.id.id_tv_item_app_content, appContent.featureProperties?.joinToString(" / ") { it.name ?: ""})
            } else {
                helper.setGone(R.id.iv_game_features, true)
                // Without feature text in appDetail the app summary is shown through
                // TextFormatter, or empty text when app is null. With feature text, that text is
                // shown, with the uploader avatar only when userDetail exists.
                if (appContent.appDetail == null || TextUtils.isEmpty(appContent.appDetail?.features)) {
                    helper.setGone(R.id.id_civ_item_user_icon, true)
                    if (appContent.app != null) {
                        helper.setText(R.id.id_tv_item_app_content, TextFormatter.format(appContent.app?.summary))
                    } else {
                        helper.setText(R.id.id_tv_item_app_content, "")
                    }
                } else {
                    if (appContent.userDetail != null) {
                        helper.setGone(R.id.id_civ_item_user_icon, false)
                        val icon = helper.getViewOrNull<ImageView>(R.id.id_civ_item_user_icon)
                        ImageLoader2.loadCircleImage(
                            this.context,
                            appContent.userDetail?.avatar,
                            icon
                        )
                    } else {
                        helper.setGone(R.id.id_civ_item_user_icon, true)
                    }
                    helper.setText(R.id.id_tv_item_app_content, TextFormatter.format(appContent.appDetail?.features))
                }

            }
        }
        // Some layouts may lack the button, so the download area is only bound when the view is
        // found.
        val viewOrNull = helper.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        if (viewOrNull != null) {
            bindDownloadArea(viewOrNull,appContent)
        }
    }

    /**
     * 判断指定时间是否在开始时间和结束时间之间
     * @param todo 需要判断的时间
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return boolean
     */
    fun isInRange(todo: LocalDateTime?, startTime: LocalDateTime, endTime: LocalDateTime): Boolean {
        // 直接判断我们参数否在这个范围内就行了
        return startTime.isBefore(todo) && endTime.isAfter(todo)
    }

    /**
     * 更新下载进度的方法
     * @param appInfo 下载信息实体
     */
    fun updateProgress(appInfo: AppInfo?) {
        // 检查HashMap中是否存在该appId
        if (appInfo == null ||!appIdPositionMap.containsKey(appInfo.appid)) return;
        // position is the adapter position stored by bindContent, header offset included.
        val position = appIdPositionMap[appInfo.appid] ?: 0
        // A state of -1 or an appstatus of 2 redraws every row; any other update redraws only this
        // app's row.
        if (appInfo.state == -1 || appInfo.appstatus == 2) {
            // 刷新整个列表
            notifyDataSetChanged();
        } else {
            // 刷新指定位置的Button
            if (position < itemCount) {
                // The id of the entity at that index of data must equal appInfo.appid, so a
                // mapping left over after the list changes does not redraw an unrelated row.
                val itemAppId = data.getOrNull(position)?.appInfoEntity?.app?.id?.toLong() ?: 0L
                if (appInfo.appid == itemAppId) {
                    // appInfo is passed as the payload so the row can be updated partially instead
                    // of fully rebound.
                    notifyItemChanged(position, appInfo);
                }
            }
        }
    }

    /**
     * 刷新该应用所在位置的条目
     * @param appInfo 下载信息实体
     */
    fun refreshAppItem(appInfo: AppInfo?) {
        // Unlike updateProgress, there is no state check and no id comparison: any app present in
        // the map gets its stored position notified.
        if (appInfo != null && appIdPositionMap.containsKey(appInfo.appid)) {
            notifyItemChanged(appIdPositionMap[appInfo.appid] ?: 0, appInfo)
        }
    }


    /**
     * 初始化下载按钮
     * @param gameDownButton 下载按钮
     * @param appEntity 下载信息实体
     * @param deeplinkPath Deeplink路径
     */
    private fun bindDownloadButton(
        gameDownButton: BmDetailProgressNewButton,
        appEntity: AppInfoEntity,
        deeplinkPath: String?
    ) {
        // Set visible explicitly because bindDownloadArea may have made this recycled button
        // INVISIBLE for an earlier row.
        gameDownButton.setVisibility(View.VISIBLE);
        // 创建DownloadInfo对象
        val downloadInfo = DownloadInfo()
        // 通过转换器将AppInfoEntity转换为AppEntity
        val appBean = AppInfoConverter.toAppEntity(appEntity, downloadInfo);
        // toAppEntity receives the same DownloadInfo, and the assignments from here on set display
        // and launch fields on that object.
        downloadInfo.appName = appBean?.name
        downloadInfo.masterName = appEntity.app?.masterName
        downloadInfo.nameSuffix = appEntity.app?.nameSuffix
        downloadInfo.icon = appEntity.app?.icon
        downloadInfo.gameCornerMarkers =
            appEntity.appCornerMarks?.joinToString(",") { item -> item.cornerMarkUrl }
        // The game's startMode is copied only when isUpdating or defaultOn is set; otherwise it is
        // forced to 0.
        if (AppConstants.isUpdating || AppConstants.defaultOn) {
            downloadInfo.startMode = appEntity.app?.startMode ?: 0;
        } else {
            downloadInfo.startMode = 0
        }

        downloadInfo.categoryId = appEntity.app?.categoryId ?: 0
        downloadInfo.antiAddictionGameFlag = appEntity.app?.antiAddictionGameFlag ?: 0
        // sign is "4" when either speedMode or startMode equals AppConstants.currentMode, and "0"
        // otherwise.
        downloadInfo.sign =
            if(appEntity.app?.speedMode == AppConstants.currentMode || appEntity.app?.startMode == AppConstants.currentMode){
                "4"
            }else{
                "0"
            }
        // Missing second-play, network, Google-framework, framework and age values all default to
        // 0.
        downloadInfo.secondPlay = appEntity.app?.supportSecondPlay ?: 0;
        downloadInfo.needNetwork = appEntity.appDetail?.outageNetworkStart ?: 0;
        downloadInfo.overseasGame = appEntity.appDetail?.needGoogleFramework ?: 0
        downloadInfo.frameworkSign = appEntity.appDetail?.frameworkSign ?: 0
        downloadInfo.gameAgeAppropriate = appEntity.app?.ageRating ?: 0

        // 保存最终的downloadInfo供listener使用
        val finalDownloadInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)

        // The source flag is only set in the isUpdating case; otherwise it keeps whatever
        // buildAppInfoWithSpeed produced.
        if (AppConstants.isUpdating) {
            finalDownloadInfo.downLoadSourceFlag = "gameListPage"
        }

        // 刷新App状态
        PackageScanner.refreshAppStatus(
            context,
            finalDownloadInfo,
            SandboxManager.isSandboxAppInstalled(finalDownloadInfo.apppackagename)
        )
        // The status refresh above runs before progress and binding, so the button draws with the
        // current device and sandbox install state.
        gameDownButton.setProgress2(finalDownloadInfo.progress)
        gameDownButton.bindAppInfo(finalDownloadInfo)
        // 设置下载按钮监听器
        gameDownButton.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // 再次检查应用是否仍已安装
                if (finalDownloadInfo.appstatus == 2) {
                    val packageName = finalDownloadInfo.apppackagename
                    val packageRealInstalled =
                        AppPackageManager.isPackageInstalled(context, packageName);
                    val sandboxInstalled = SandboxManager.isSandboxAppInstalled(packageName)
                    if (!packageRealInstalled && !sandboxInstalled) {
                        ToastUtils.show(context, "发现您已经卸载该应用，请重新安装");
                        finalDownloadInfo.appstatus = 0
                        EventBus.getDefault().postSticky(ExceptionEvent(finalDownloadInfo))
                        return
                    }
                }
                // The isUpdating path sends a fixed event name; otherwise the name is tdTitle plus
                // a suffix, with the app name as the value.
                if (AppConstants.isUpdating) {
                    EventTracker.helper.onEvent(context, "沙箱_选择游戏_下载点击")
                } else {
                    EventTracker.helper.onEventWithValue(
                        context,
                        tdTitle + "_点击下载",
                        appEntity.app?.name ?: ""
                    )
                }

                // The button and deeplink path go along so the flow can update the button and use
                // the deeplink.
                DownloadFlowHelper.openDetailsAndStart(
                    context,
                    finalDownloadInfo,
                    gameDownButton,
                    deeplinkPath
                )
            }
        })
    }

    /**
     * 绑定标签
     * @param appKeywords 游戏关键字列表
     * @param llAppKeyWords 游戏关键字TextView集合ViewGroup
     * @param tagAppTop 排行榜标签实体
     */
    private fun bindKeywords(appKeywords: List<AppKeywordsEntity>?, llAppKeyWords: LinearLayout?, tagAppTop: TagAppTop?) {
        // Empty or null keywords return without touching the children; bindAppKeywordsSection
        // hides the whole layout in that case before getting here.
        if (appKeywords.isNullOrEmpty()) {
            return
        }
        val keywordsSize = appKeywords.size
        val appKeywordsCount = llAppKeyWords?.childCount ?: 0
        // A null layout gives a count of 0, so the loop is skipped; otherwise every child must be
        // a TextView or the cast throws.
        for (i in 0..<appKeywordsCount) {
            val appKeyword = llAppKeyWords?.getChildAt(i) as TextView
            // Child i shows keyword i, and a blank word hides its child. With 3 keywords and 4
            // children the first three show and the fourth is hidden.
            if (i < keywordsSize) {
                appKeyword.visibility = View.VISIBLE
                val word = appKeywords[i].word
                if (!TextUtils.isEmpty(word)) {
                    appKeyword.text = word
                } else {
                    appKeyword.visibility = View.GONE
                }
            } else {
                appKeyword.visibility = View.GONE
            }
            // 处理游戏关键字边上的游戏榜单标签
            if (ObjectUtils.isNotEmpty(tagAppTop) && (i > 1)) {
                appKeyword.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定游戏关键字等
     * @param helper
     * @param appContent
     * @param llAppKeyWords
     */
    private fun bindAppKeywordsSection(helper: BaseViewHolder, appContent: AppInfoEntity, llAppKeyWords: LinearLayout?) {
        // With no keywords both the keyword row and the ranking tag are hidden.
        val appKeywords = appContent.appKeywords
        if (appKeywords.isNullOrEmpty()) {
            llAppKeyWords?.visibility = View.GONE
            helper.setGone(R.id.ll_item_app_tag_top, true)
            return
        }
        // Keywords are bound before the ranking tag, since bindKeywords reads tagAppTop to limit
        // how many keywords show.
        llAppKeyWords?.visibility = View.VISIBLE
        // 有标签&&游戏关键字边上展示游戏榜单标签
        bindKeywords(appKeywords, llAppKeyWords, appContent.tagAppTop)
        // 排行榜标签
        bindTagAppTop(helper, appContent)
    }

    /**
     * 处理游戏榜单列表
     * @param helper
     * @param item
     */
    private fun bindTagAppTop(helper: BaseViewHolder, item: AppInfoEntity?) {
        // A null item leaves the ranking-tag views untouched.
        item?.let {
            val tagAppTop = it.tagAppTop
            if (ObjectUtils.isNotEmpty(tagAppTop)) {
                helper.setGone(R.id.ll_item_app_tag_top, false)

                val textView = helper.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                // Category 1 shows "BT", 2 and 8 share one label, 3 shows another, and any other
                // or null category hides the label.
                when (it.app?.categoryId) {
                    1 -> {
                        textView?.setVisibility(View.VISIBLE)
                        textView?.setText("BT")
                    }

                    2, 8 -> {
                        textView?.setVisibility(View.VISIBLE)
                        textView?.setText("单")
                    }

                    3 -> {
                        textView?.setVisibility(View.VISIBLE)
                        textView?.setText("网")
                    }

                    else -> textView?.setVisibility(View.GONE)
                }
                val tagName = it.tagAppTop?.tagName
                val order = it.tagAppTop?.order
                // Name and order are joined with no space, e.g. tagName Hot and order 3 give
                // "HotNo.3".
                helper.setText(R.id.tv_item_app_tag_top_name, "${tagName}" + "No." + "${order}")
            } else {
                helper.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    /**
     * 进入应用详情
     * @param item
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        // 内容位置点击事件
        item.app?.name?.let { name ->
            EventTracker.helper.onEventWithValue(
                context,
                tdTitle + "进应用详情",
                name
            )
        }

        // A null or empty jumpUrl opens the detail activity by its class name; otherwise jumpUrl
        // is routed through IntentNavigator. Both paths pass the app id as a string under "appId".
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val dataParam = Bundle()
            dataParam.putString("appId", item.app?.id.toString())
            ActivityLauncher.startActivityWithBundle(
                dataParam,
                "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                this.context
            )
        } else {
            val dataParam = Bundle()
            dataParam.putString("appId", item.app?.id.toString())
            IntentNavigator.openPage(this.context, item.app?.jumpUrl, dataParam)
        }
    }

    /**
     * Binds the button to a fresh AppInfo carrying the mini-game's appId (0 when missing) and
     * appstatus 4, so it shows that state instead of download progress; a click launches the
     * mini-game rather than a download.
     */
    private fun initQQMiniGame(
        gameDownButton: BmDetailProgressNewButton?,
        app: AppEntity?, qqGame: AppQqGameEntity?
    ) {
        gameDownButton?.visibility = View.VISIBLE
        val info = AppInfo()
        info.appid = qqGame?.appId ?: 0L
        info.appstatus = 4
        gameDownButton?.bindAppInfo(info)
        // 设置下载按钮监听器
        gameDownButton?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QQMiniGameLauncher.launchGame(context, app, qqGame)
            }
        })
    }

    /**
     * 绑定游戏点击打开游戏详情下载区域
     * @param gameDownButton
     * @param item
     */
    private fun bindDownloadArea(
        gameDownButton: BmDetailProgressNewButton,
        item: AppInfoEntity
    ) {
        // Order of precedence: a mini-game wins, then a game with both app and androidPackage gets
        // the download flow, and anything else hides the button with INVISIBLE, which unlike GONE
        // keeps its space in the row.
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            initQQMiniGame(gameDownButton, item.app, item.appQqGame)
        } else if (item.app != null && item.androidPackage != null) {
            bindDownloadButton(gameDownButton, item, item.jumpUrl)
        } else {
            gameDownButton.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Header rows show the entity's head string; a null value leaves the title empty.
     */
    fun bindHead(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.item_head_title, item)
    }

}
