/*
 * Binds a list of categorised games to rows through BaseQuickAdapter, one row per AppInfoEntity,
 * and keeps each row's download button in step with download state. A full bind records the row's
 * adapter position (headers included) under its app id in positionByAppId. updateProgress and
 * refreshItemByAppInfo use that map to send notifyItemChanged with the AppInfo as payload, and the
 * payload overload of convert then updates only the button and may start the mod-install flow. The
 * button is bound in one of three ways: mini-game launch, subscription, or download. The owner
 * sets title, subscribeListener and showTagOrder before rows bind.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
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
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.ImageLoader
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.common.ToastUtils
import app.constants.AppConstants
import app.info.ExceptionEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.listener.NoDoubleClickListener
import mj.ViewHolderCheck
import app.view.ViewHolderUtils
import app.adapter.AdapterExtension
import org.greenrobot.eventbus.EventBus
import app.sandbox.SandboxManager
import app.util3.TextFormatter
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap

class GameClassificationAdapter(
    data: MutableList<AppInfoEntity?>?
) : BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>(R.layout.item_classifiction_app_info, data), AdapterExtension {

    /**
     * Filled by the full convert as rows bind and read by updateProgress and refreshItemByAppInfo.
     * Entries are overwritten but never removed, so a stored position can point at a row that now
     * holds another app. This is why both callers compare ids before notifying.
     */
    private val positionByAppId = ConcurrentHashMap<Long, Int>()

    /**
     * Selects the mod-install path in handleModInstall when it equals the R.string.Select_MOD
     * text. It is also the prefix of the tracking event names sent on download clicks and on
     * detail opens.
     */
    var title: String? = null
    /**
     * Receives subscribe clicks from bindSubscribeButton with the app id as a string, the app
     * name, the subscription entity and the item's position, looked up at click time.
     */
    var subscribeListener: ((String, String?, NewAppSubscription?, Int) -> Unit)? = null
    /**
     * Compared with the id of the first tag only. On a match the game-type label gets the main
     * colour and the rounded light background instead of the grey style.
     */
    private val TAG_ORDER = 144
    /**
     * When true, the first three entries of data get the first, second and third rank badges,
     * except apps in category 2 or 8.
     */
    var showTagOrder: Boolean = false

    /**
     * Runs for partial updates sent by notifyItemChanged(position, appInfo). Only an AppInfo as
     * the first payload is handled, and any other payload ends after the super call. The rest of
     * the row is left as the last full bind drew it.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val payload = payloads[0]
        if (payload !is AppInfo) {
            return
        }
        val downButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        val imgParentLayout = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        if (imgParentLayout != null) {
            // The drawable the row is showing at the moment is passed on, so the sandbox path can
            // cache that icon without loading it again.
            handleModInstall(imgParentLayout.iconImageView?.drawable, payload)
        }
        if (downButton != null) {
            downButton.setProgress2(payload.progress)
            downButton.bindAppInfo(payload)
        }
    }

    /**
     * Fires only when all of the following hold: title is non-empty and equal to the Select_MOD
     * string, modName is "mod", state is 5, and appstatus is 0, or appstatus is 3 with modListId
     * 1. For example, appstatus 3 with modListId 2 does nothing. The call comes from both the
     * payload bind and bindDownloadButton, so it can run on every rebind of a matching row.
     */
    private fun handleModInstall(icon: Drawable?, payload: AppInfo) {
        val isNeedJump = !title.isNullOrEmpty() && TextUtils.equals(
            context.getString(R.string.Select_MOD),
            title
        ) && "mod" == payload.modName && payload.state == 5 && (
                payload.appstatus == 0 ||
                        (payload.appstatus == 3 && payload.modListId == 1L)
                )
        if (isNeedJump) {
            val apkPath = payload.apksavedpath
            // For a sandbox package while not in remote sandbox mode, the one-pixel activity is
            // started and no events are posted.
            if (SandboxManager.isSandboxInstallHostOrRemote(apkPath) && !SandboxManager.isSandboxRemote) {
                SandboxManager.sandboxStart64OnePixelActivity(context)
                return
            }
            // The same check is kept in a variable because it also decides, further down, whether
            // the icon is cached.
            val sandboxPackage = SandboxManager.isSandboxInstallHostOrRemote(apkPath)
            if (sandboxPackage && SandboxManager.isSandboxRemote) {
                // In remote sandbox mode, a missing external permission shows the permission
                // dialog and stops before any event is posted.
                if (!SandboxManager.hasSandboxExternalPermission) {
                    SandboxManager.showSandboxPermissionDialog(context)
                    return
                }
            }
            // The message with what -1000 is posted before the one with what -3000. Subscribers
            // therefore see them in that order on the default bus.
            val roundCornerMsg = Message()
            roundCornerMsg.what = -1000
            EventBus.getDefault().post(roundCornerMsg)

            // Setting appstatus to 1 changes the shared AppInfo. Because the entry condition needs
            // appstatus 0 or 3, a later rebind with this same object will not trigger the flow
            // again.
            payload.appstatus = 1
            val msg = Message()
            msg.what = -3000
            msg.obj = payload
            // Only sandbox packages with a drawable in hand get their icon cached, keyed by
            // package name or by an empty string when the name is null.
            if (sandboxPackage && icon != null) {
                SandboxManager.putSandboxIcon(payload.apppackagename.orEmpty(), icon)
            }
            EventBus.getDefault().post(msg)
        }
    }

    /**
     * Ignores null input and apps whose id was never recorded by a full bind. State -1 or
     * appstatus 2 redraws the whole list. Any other state updates a single row through the payload
     * path.
     */
    fun updateProgress(appInfo: AppInfo?) {
        if (appInfo == null || !ViewHolderCheck.containsAppId(appInfo, positionByAppId)) return
        // A missing position falls back to 0. With one header that gives data index -1, which
        // reads as id 0, so only an app with id 0 would then match.
        val position = (ViewHolderUtils.findPosition(appInfo, positionByAppId) ?: 0)
        // These two states redraw every row instead of one, so all rows bind again in full and the
        // position map is refreshed.
        if (appInfo.state == -1 || appInfo.appstatus == 2) {
            notifyDataSetChanged()
        } else {
            if (position < itemCount) {
                // Rows can shift after positionByAppId was filled. The cached position is only
                // trusted when the entry now sitting there still has the same app id, otherwise no
                // notify is sent. The header count is taken off the cached position before data is
                // read.
                val dataIndex = position - headerLayoutCount
                val newAppId = if (dataIndex in data.indices) {
                    (data[dataIndex]?.app?.id ?: 0).toLong()
                } else {
                    0L
                }
                // Worked case: headerLayoutCount 1, cached position 4 gives data index 3. The
                // notify goes to adapter position 4 only if data[3] still holds this app id.
                if (appInfo.appid == newAppId) {
                    notifyItemChanged(position, appInfo)
                }
            }
        }
    }

    /**
     * Like updateProgress, but it never falls back to a full refresh and does not look at state. A
     * missing cached position simply returns.
     */
    fun refreshItemByAppInfo(appInfo: AppInfo?) {
        if (appInfo == null || !ViewHolderCheck.containsAppId(appInfo, positionByAppId)) return
        // The cached position is only used when the entry now at that row still has the same
        // app id, otherwise no notify is sent.
        val position = ViewHolderUtils.findPosition(appInfo, positionByAppId) ?: return
        val dataIndex = position - headerLayoutCount
        if (dataIndex in data.indices && (data[dataIndex]?.app?.id ?: 0).toLong() == appInfo.appid) {
            notifyItemChanged(position, appInfo)
        }
    }

    /**
     * 写入分类游戏列表
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?) {
        // The full bind. It stores headerLayoutCount plus the data index under the app id, then
        // draws the whole row. For example, with one header, an item at data index 2 is stored as
        // position 3.
        if (item == null) return

        // indexOf finds the first element equal to item, so the stored position follows
        // AppInfoEntity equality rather than the holder's own position.
        val position = data.indexOf(item)
        if (position < data.size) {
            val app = data[position]?.app
            if (app != null) {
                positionByAppId[app.id.toLong()] = headerLayoutCount + position
            }
        }
        bindItemContent(holder, item)
    }

    /**
     * Holders are recycled, so every branch below explicitly shows or hides each view it owns;
     * otherwise a view would keep the state of the row bound to it earlier. The text area takes
     * one of two layouts: keywords and tags, or download figures and summary.
     */
    private fun bindItemContent(helper: BaseViewHolder, item: AppInfoEntity?) {
        if (item == null) return
        val imgParentLayout = helper.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        imgParentLayout?.setTagImage(item.appCornerMarks)
        // Name, suffix label, icon and the row click are set only when app is present; the label
        // is hidden when the suffix is empty.
        item.app?.let { app ->
            helper.itemView.setOnClickListener(View.OnClickListener { v: View? ->
                this.gotoDetailActivity(
                    item
                )
            })
            helper.setText(R.id.tv_app_name, app.masterName)
            helper.setGone(R.id.tv_app_label,TextUtils.isEmpty(app.nameSuffix))
            helper.setText(R.id.tv_app_label,app.nameSuffix)
            imgParentLayout?.setIconImage(app.icon)
        }

        //热度
        if (ObjectUtils.isNotEmpty(item.appCount)) {
            // Heat is shown only when it is above 0, as a number followed by ℃, for example 35
            // becomes "35℃". The text is then styled by the same number.
            if (item.appCount?.heatNumber ?: 0 > 0) {
                val tvDegreeHeat = helper.setText(
                    R.id.tv_degree_heat,
                    item.appCount?.heatNumber.toString() + "℃"
                ).setGone(R.id.tv_degree_heat, false)
                tvDegreeHeat.getView<TextView>(R.id.tv_degree_heat).setTemperatureStyle(
                    item.appCount?.heatNumber ?: 0
                )
            } else {
                helper.setGone(R.id.tv_degree_heat, true)
            }
        } else {
            helper.setGone(R.id.tv_degree_heat, true)
        }

        //文字信息
        if (ObjectUtils.isNotEmpty(item.appKeywords) && (item.app == null || item.app?.gmGameId == 0)) {
            helper.setGone(R.id.appinfo_layout, true).setGone(R.id.introduce_layout, true)
                .setGone(R.id.ll_item_app_keywords, false)
                .setGone(R.id.ll_item_app_tag_top, false).setGone(R.id.kaifu_layout, true)
            val tagsshow = StringBuffer()
            showKeywords(helper, item, helper.getViewOrNull(R.id.ll_item_app_keywords))
            if (ObjectUtils.isNotEmpty(item.tags)) {
                val size = item.tags?.size ?: 0
                // At most two tag names are used, joined by " · ". The package size follows after
                // two spaces, for example tags A, B, C with size 120M give "A · B  120M".
                for (i in 0..1) {
                    if (i < size) {
                        when (i) {
                            0 -> {
                                tagsshow.append(item.tags?.get(i)?.name)
                            }

                            1 -> {
                                tagsshow.append(" · " + item.tags?.get(i)?.name)
                            }
                        }
                    }
                }
            }
            if (item.androidPackage != null) {
                tagsshow.append("  " + item.androidPackage?.sizeStr)
            }
            helper.setVisible(R.id.tagsshow, true).setText(R.id.tagsshow, tagsshow.toString())
        } else {
            // The detail layout hides the keyword blocks and the tag line, and shows the download
            // count, size, type label and summary.
            helper.setGone(R.id.appinfo_layout, false).setGone(R.id.introduce_layout, false)
                .setGone(R.id.ll_item_app_keywords, true)
                .setGone(R.id.ll_item_app_tag_top, true).setGone(R.id.kaifu_layout, true)
                .setGone(R.id.tagsshow, true)
            if (item.appCount != null && item.appCount?.downloadNum != 0) {
                helper.setGone(R.id.id_tv_item_app_download_num, false)
                val downloadNum = item.appCount?.downloadNum ?: 0
                // Counts of 10000 and above are shown in units of ten thousand with one decimal.
                // For example, 123456 gives 12.3, shown as "12.3万下载". 9999 is shown in full before
                // "次下载".
                if (downloadNum >= 10000) {
                    val decimalFormat = DecimalFormat("0.0")
                    val result = decimalFormat.format((downloadNum * 1.0) / 10000)
                    helper.setText(R.id.id_tv_item_app_download_num, "${result}万下载")
                } else {
                    helper.setText(
                        R.id.id_tv_item_app_download_num,
                        downloadNum.toString() + "次下载"
                    )
                }
            } else {
                helper.setGone(R.id.id_tv_item_app_download_num, true)
            }
            if (item.androidPackage != null) {
                helper.setGone(R.id.id_tv_item_app_size, false)
                    .setText(R.id.id_tv_item_app_size, item.androidPackage?.sizeStr)
            } else {
                helper.setGone(R.id.id_tv_item_app_size, true)
            }
            // Only the first tag is shown as the game type, styled by whether its id equals
            // TAG_ORDER.
            if (ObjectUtils.isNotEmpty(item.tags)) {
                helper.setGone(R.id.id_tv_item_game_type, false)
                    .setText(R.id.id_tv_item_game_type, item.tags?.get(0)?.name)
                if (item.tags?.get(0)?.id == TAG_ORDER) {
                    helper.setTextColor(
                        R.id.id_tv_item_game_type,
                        ContextCompat.getColor(context, R.color.main_color)
                    )
                    helper.setBackgroundResource(
                        R.id.id_tv_item_game_type,
                        R.drawable.bm_shape_bg_color_e5f3ff_r50
                    )
                } else {
                    helper.setTextColor(
                        R.id.id_tv_item_game_type,
                        ContextCompat.getColor(context, R.color.color_999999)
                    )
                    helper.setBackgroundResource(
                        R.id.id_tv_item_game_type,
                        R.drawable.apptypebg
                    )
                }
            } else {
                helper.setGone(R.id.id_tv_item_game_type, true)
            }
            // With no features text, the app summary is shown without an avatar; this is empty
            // when app is null. With features, that text is shown, plus the user's round avatar
            // when userDetail exists.
            if (item.appDetail == null || TextUtils.isEmpty(item.appDetail?.features)) {
                helper.setGone(R.id.id_civ_item_user_icon, true)
                if (item.app != null) {
                    helper.setText(
                        R.id.id_tv_item_app_content,
                        TextFormatter.formatText(item.app?.summary)
                    )
                } else {
                    helper.setText(R.id.id_tv_item_app_content, "")
                }
            } else {
                if (item.userDetail != null) {
                    helper.setGone(R.id.id_civ_item_user_icon, false)
                    ImageLoader.loadCircleImage(
                        context,
                        item.userDetail?.avatar,
                        helper.getViewOrNull<ImageView>(R.id.id_civ_item_user_icon)
                    )
                } else {
                    helper.setGone(R.id.id_civ_item_user_icon, true)
                }
                helper.setText(
                    R.id.id_tv_item_app_content,
                    TextFormatter.formatText(item.appDetail?.features)
                )
            }
        }

        val progressButton = helper.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        if (progressButton != null) {
            bindButton(helper, progressButton, item)
        }

        // 分类为 2 或 8 的游戏不显示排名角标
        val isNonSort = item.app?.run { categoryId == 2 || categoryId == 8 } ?: false
        if (showTagOrder && !isNonSort) {
            when(data.indexOf(item)) {
                0 -> helper.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_first)
                    .setVisible(R.id.iv_app_tag_order, true)
                1 -> helper.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_second)
                    .setVisible(R.id.iv_app_tag_order, true)
                2 -> helper.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_third)
                    .setVisible(R.id.iv_app_tag_order, true)
                else -> helper.setVisible(R.id.iv_app_tag_order, false)
            }
        } else {
            helper.setVisible(R.id.iv_app_tag_order, false)
        }
    }

    /**
     * The AppInfo built here has only the mini game's id, or 0, and appstatus 4. It is used only
     * to set the button's look, and a click hands the entity and game to the mini-game launcher.
     */
    private fun initQQMiniGame(
        progressButton: BmDetailProgressNewButton?,
        appEntity: AppEntity?,
        qqGame: AppQqGameEntity?
    ) {
        progressButton?.visibility = View.VISIBLE
        val appinfo = AppInfo().apply {
            appid = qqGame?.appId ?: 0L
            appstatus = 4
        }
        progressButton?.bindAppInfo(appinfo)
        progressButton?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QQMiniGameLauncher.launchGame(context, appEntity, qqGame)
            }
        })
    }

    /**
     * A mini-game entry takes precedence. Otherwise a download button needs both app and
     * androidPackage. Without them the button is made INVISIBLE, which, unlike GONE, keeps its
     * space in the row.
     */
    fun bindButton(
        helper: BaseViewHolder,
        progressButton: BmDetailProgressNewButton,
        item: AppInfoEntity
    ) {
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            initQQMiniGame(progressButton, item.app, item.appQqGame)
        } else {
            if (item.app != null && item.androidPackage != null) {
                bindDownloadButton(
                    helper,
                    progressButton,
                    item,
                    item.jumpUrl
                )
            } else {
                progressButton.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 绑定下载按钮
     */
    fun bindDownloadButton(
        helper: BaseViewHolder?,
        progressButton: BmDetailProgressNewButton,
        item: AppInfoEntity,
        jumpUrl: String?
    ) {
        // The button state is rebuilt on every full bind: DownloadInfo is filled from the item, an
        // AppInfo is built from it, its status is refreshed from installed and sandbox packages,
        // and that status chooses between the subscribe button and the download button.
        progressButton.visibility = View.VISIBLE
        val downloadInfo = DownloadInfo()

        // 从 item 中提取需要的数据到 downloadInfo
        val appEntity = AppInfoConverter.toAppEntity(item, downloadInfo)

        // 复制其他基本信息
        downloadInfo.appName = appEntity?.name
        // Each app field falls back to null or 0 when item.app is null.
        downloadInfo.masterName = item.app?.masterName
        downloadInfo.nameSuffix = item.app?.nameSuffix
        downloadInfo.icon = item.app?.icon
        // Corner-mark URLs are joined with commas, for example two marks give "url1,url2". A null
        // list leaves the field null.
        downloadInfo.gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }

        // The app's startMode is passed on only when isUpdating or defaultOn is set; otherwise it
        // is 0.
        downloadInfo.startMode = if (AppConstants.isUpdating || AppConstants.defaultOn) {
            item.app?.startMode ?: 0
        } else {
            0
        }

        downloadInfo.categoryId = item.app?.categoryId ?: 0
        downloadInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
        // "4" when either the speed mode or the start mode equals AppConstants.currentMode,
        // otherwise "0".
        downloadInfo.sign = if ((item.app?.speedMode == AppConstants.currentMode) || (item.app?.startMode == AppConstants.currentMode))
            "4" else "0"
        downloadInfo.secondPlay = item.app?.supportSecondPlay ?: 0

        // All three flags come from appDetail and default to 0 when it is null.
        downloadInfo.needNetwork = item.appDetail?.outageNetworkStart ?: 0
        downloadInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
        downloadInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0

        downloadInfo.gameAgeAppropriate = item.app?.ageRating ?: 0

        val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
        if (AppConstants.isUpdating) {
            // The source flag is set only while isUpdating is on.
            appInfo.downLoadSourceFlag = "gameListPage" //来源：游戏列表
        }
        // The status has to be refreshed before the check below, because appstatus as built from
        // DownloadInfo does not yet reflect what is installed.
        PackageScanner.refreshAppStatus(context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))
        // The subscribe button replaces the download button only when appstatus is 0 after the
        // refresh and a subscription entity exists.
        if (appInfo.appstatus == 0 &&
            item.newAppSubscription != null
        ) {
            bindSubscribeButton(progressButton, item)
        } else {
            progressButton.setProgress2(appInfo.progress)
            progressButton.bindAppInfo(appInfo)
            val imgParentLayout = helper?.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
            if (imgParentLayout != null) {
                // The freshly built AppInfo goes through the mod-install check, so a full bind can
                // trigger that flow as well as a payload update.
                handleModInstall(imgParentLayout.iconImageView?.drawable, appInfo)
            }

            // The listener keeps this bind's appInfo, so a click sees any status changes made to
            // that object since binding, such as the one in handleModInstall.
            progressButton.setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // At appstatus 2, if the package is found neither on the device nor in the
                    // sandbox, a toast is shown, status is reset to 0 and a sticky ExceptionEvent
                    // is posted. Tracking and start are then skipped.
                    if (appInfo.appstatus == 2) {
                        val isInstalled = AppPackageManager.isPackageInstalled(
                            context,
                            appInfo.apppackagename
                        )
                        val isSandboxInstalled = SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                        if (!isInstalled && !isSandboxInstalled) {
                            ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                            appInfo.appstatus = 0
                            EventBus.getDefault().postSticky(ExceptionEvent(appInfo))
                            return
                        }
                    }
                    // Event name is the title followed by "_点击下载", with the app name, or an empty
                    // string, as the value.
                    EventTracker.helper.sendEventWithValue(
                        context,
                        "${title}_点击下载",
                        item.app?.name.orEmpty()
                    )
                    DownloadFlowHelper.openDetailsAndStart(
                        context, appInfo, progressButton, jumpUrl
                    )
                }
            })
        }
    }

    /**
     * The AppInfo here carries only the app id, or 0, and appstatus 6 when the subscription state
     * is 1, otherwise 5. Clicks go only to subscribeListener, and nothing happens if it is unset.
     */
    private fun bindSubscribeButton(
        progressButton: BmDetailProgressNewButton,
        item: AppInfoEntity
    ) {
        val appInfo = AppInfo().apply {
            appid = item.app?.id?.toLong() ?: 0L
            appstatus = if (item.newAppSubscription?.state == 1)
                6 else 5
        }
        progressButton.bindAppInfo(appInfo)
        progressButton.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                subscribeListener?.invoke(appInfo.appid.toString(), appInfo.appname, item.newAppSubscription, getItemPosition(item))
            }
        })
    }

    /**
     * A tracking event is sent only when both the app and its name exist. With an empty jumpUrl,
     * the detail activity is started by class name; otherwise that URL is opened. Both routes pass
     * the app id as the "appId" string.
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        item.app?.let { app ->
            app.name?.let {
                EventTracker.helper.sendEventWithValue(context, title+"进应用详情", it)
            }
        }
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val bundle = Bundle().apply {
                putString("appId", item.app?.id.toString())
            }
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
        } else {
            val bundle = Bundle().apply {
                putString("appId", item.app?.id.toString())
            }
            PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
        }
    }

    /**
     * With no keywords, the keyword row and the tag-top block are hidden; otherwise the keyword
     * views are filled and the tag-top block is bound.
     */
    private fun showKeywords(
        helper: BaseViewHolder,
        appContent: AppInfoEntity,
        llAppKeyWords: LinearLayout?
    ) {
        val keywords = appContent.appKeywords
        if (keywords.isNullOrEmpty()) {
            llAppKeyWords?.visibility = View.GONE
            helper.setGone(R.id.ll_item_app_tag_top, true)
        } else {
            llAppKeyWords?.visibility = View.VISIBLE
            fillKeywords(keywords, llAppKeyWords, appContent.tagAppTop)
            bindTagTop(helper, appContent)
        }
    }

    /**
     * The layout's existing children are reused as keyword views in order, and every child must be
     * a TextView for the cast to hold. A child is hidden if it has no keyword or an empty word,
     * and when tagTop is set only the first two may show. Example: four children, words "a", "",
     * "c", tagTop set gives "a", then hidden, hidden, hidden.
     */
    private fun fillKeywords(
        appKeywords: MutableList<AppKeywordsEntity>?,
        llAppKeyWords: LinearLayout?,
        tagTop: TagAppTop?
    ) {
        if (appKeywords.isNullOrEmpty()) return
        val keywordLength = appKeywords.size
        val llAppKeyWordsChildCount = llAppKeyWords?.childCount ?: 0
        for (i in 0 until llAppKeyWordsChildCount) {
            val tv = llAppKeyWords?.getChildAt(i) as TextView
            if (i < keywordLength) {
                tv.visibility = View.VISIBLE
                val word = appKeywords[i].word
                if (!word.isNullOrEmpty()) {
                    tv.text = word
                } else {
                    tv.visibility = View.GONE
                }
            } else {
                tv.visibility = View.GONE
            }
            if (ObjectUtils.isNotEmpty(tagTop) && i > 1) {
                tv.visibility = View.GONE
            }
        }
    }

    private fun bindTagTop(helper: BaseViewHolder, item: AppInfoEntity?) {
        if (item == null) return
        if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
            helper.setGone(R.id.ll_item_app_tag_top, false)
            val tvCategory = helper.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
            // Category 1 shows "BT", categories 2 and 8 show "单", 3 shows "网", and any other
            // value, or no app, hides the label.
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
            // Tag name and order are joined by "No.", for example tag "RPG" with order 3 gives
            // "RPGNo.3".
            helper.setText(R.id.tv_item_app_tag_top_name, item.tagAppTop?.tagName + "No." + item.tagAppTop?.order)
        } else {
            helper.setGone(R.id.ll_item_app_tag_top, true)
        }
    }
}
