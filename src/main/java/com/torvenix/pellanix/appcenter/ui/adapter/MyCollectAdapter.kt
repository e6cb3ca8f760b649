/*
 * Binds a list of collected apps into RecyclerView rows, choosing per row between a keyword-tag
 * layout and a detail layout, and between a QQ mini-game button, a package download button, a
 * subscribe button or a web play link. convert records each app id's adapter position, which is
 * the header count plus the data index, in appPositionMap before binding the row. updateProgress
 * and refreshItemByAppInfo read that map to send an AppInfo payload through notifyItemChanged.
 * onBindViewHolder then applies such a payload to the progress button alone rather than rebinding
 * the whole row. editMode swaps the action buttons for checkboxes across every row.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.cache.AppInfoCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.internal.FlowLayout
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.common.ActivityLauncher
import app.common.ImageLoader2
import app.common.MmkvStore
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.common.ToastUtils
import app.constants.AppConstants
import app.dialog2.TemplateDialog
import app.info.ExceptionEvent
import app.adapter.AdapterExtension
import app.util3.TextFormatter
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.listener.NoDoubleClickListener
import org.greenrobot.eventbus.EventBus
import app.sandbox.SandboxManager
import text.ViewHelper
import text.ChildViewPopulator
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap

/**
 * data may be null; every row is inflated from the collect-list layout passed to BaseQuickAdapter.
 */
class MyCollectAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.adapter_collect_list, data), AdapterExtension {

    /**
     * The setter rebinds every row, so bindItemView re-runs and, when true, hides the download
     * button and play text, shows the checkbox and hides ib_more_edit.
     */
    var editMode = false
        set(value) { field = value; notifyDataSetChanged() }

    /**
     * Receives the app id as a string, the app name, the row's subscription and the item's current
     * position; while null, subscribe clicks do nothing.
     */
    var subscribeCallback: ((String, String?, NewAppSubscription?, Int) -> Unit)? = null

    // Maps an app id to its adapter position
    val appPositionMap = ConcurrentHashMap<Long, Int>()

    // region Bind functions

    private fun openAppDetail(item: AppInfoEntity, isGm: Boolean) {
        // The shelf check runs only when the app entity is present; showHide 0 or state 3 shows
        // the same toast and stops before any page opens.
        if (!ObjectUtils.isEmpty(item.app)) {
            if (item.app?.showHide == 0) {
                ToastUtils.show(context, "该游戏已下架")
                return
            } else if (item.app?.state == 3) {
                ToastUtils.show(context, "该游戏已下架")
                return
            }
        }
        // An empty or null jumpUrl opens the native detail activity by class name, with the id
        // defaulting to 0 when the app is missing; otherwise the jump URL is opened with the same
        // appId bundle.
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val bundle = Bundle()
            bundle.putString("appId", "" + (item.app?.id ?: 0))
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                context
            )
        } else {
            val bundle = Bundle()
            bundle.putString("appId", "" + item.app?.id)
            PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
        }
    }

    /**
     * The AppInfo built here exists only to drive the button's look: appstatus 6 for a
     * subscription whose state is 1, and 5 otherwise, including when there is no subscription.
     */
    private fun bindSubscribeButton(downloadBtn: BmDetailProgressNewButton, item: AppInfoEntity) {
        val appInfo = AppInfo()
        appInfo.appid = (item.app?.id ?: 0).toLong()
        if (item.newAppSubscription != null && item.newAppSubscription?.state == 1) {
            appInfo.appstatus = 6
        } else {
            appInfo.appstatus = 5
        }
        downloadBtn.bindAppInfo(appInfo)
        downloadBtn.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The position is looked up at click time through getItemPosition, so it reflects
                // where the item sits now, not where it was when bound.
                subscribeCallback?.invoke("" + item.app?.id, item.app?.name, item.newAppSubscription, getItemPosition(item))
            }
        })
    }

    /**
     * The button gets appstatus 4 and the QQ game's appId, or 0 when that is missing; a click
     * hands both entities to QQMiniGameLauncher.
     */
    private fun bindQqGameDownload(
        downloadLayout: LinearLayout?,
        downloadBtn: BmDetailProgressNewButton?,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?
    ) {
        downloadLayout?.setVisibility(View.VISIBLE)
        val appInfo = AppInfo()
        appInfo.appid = appQqGame?.appId ?: 0L
        appInfo.appstatus = 4
        downloadBtn?.bindAppInfo(appInfo)
        downloadBtn?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                QQMiniGameLauncher.launchGame(context, app, appQqGame)
            }
        })
    }

    /**
     * Reads the per-package flag that showUpdateDialog stores when the user ticks the no-more
     * checkbox.
     */
    fun isModUploaded(pkg: String): Boolean =
        MmkvStore.getBoolean("mod_upload_$pkg")

    // endregion

    // region Progress

    fun refreshItemByAppInfo(info: AppInfo?) {
        // Stored positions include headers, so the data index is pos minus headerLayoutCount.
        if (info != null && appPositionMap.containsKey(info.appid)) {
            // As in updateProgress, only a row that still holds this app is refreshed.
            val pos = appPositionMap[info.appid] ?: return
            // With one header and a stored pos of 4, data[3] is checked; if the list has shrunk,
            // getOrNull gives null and nothing is refreshed.
            if (data.getOrNull(pos - headerLayoutCount)?.app?.id?.toLong() == info.appid) {
                notifyItemChanged(pos, info)
            }
        }
    }

    fun showUpdateDialog(pkg: String, appInfo: AppInfo) {
        // When the package's flag is set, the dialog is skipped and the download flow starts
        // directly with appInfo unchanged.
        if (isModUploaded(pkg)) {
            DownloadFlowHelper.openDetailsAndStart(context, appInfo, null, null)
            return
        }
        val dialog = TemplateDialog.createWithFlag(context, 1, false)
        dialog.setCancelText(HtmlCompat.fromHtml(
            "启动游戏<br/><font color=\"#909090\"><small><small>（本次不更新）</small></small></font>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ))
            .setConfirmText("立即更新")
            .setContentText("检测到游戏有更新，是否立即更新？")
            .setTitleText("游戏更新提醒")
            .setNoMoreText("忽略该游戏更新提醒（游戏启动时不再提醒）")
            .show()
        // The listener is attached after show(); every button type ends in openDetailsAndStart.
        dialog.withOnButtonClickListener { dlg, buttonType ->
            if (dlg != null && dlg.isNoMoreChecked()) {
                // The flag and the current version code are stored under keys built from the
                // package name, so isModUploaded will skip this dialog next time.
                MmkvStore.put("mod_upload_$pkg", true)
                MmkvStore.put("mod_upload_version_code_$pkg", appInfo.versioncode)
            }
            // Only button type 3 resets appInfo, setting state 7 and appstatus 0 and writing it to
            // AppInfoCache before the flow starts; any other button starts with appInfo as it is.
            if (buttonType == 3) {
                appInfo.state = 7
                appInfo.appstatus = 0
                AppInfoCache.add(appInfo)
                AppInfoCache.save(appInfo)
                DownloadFlowHelper.openDetailsAndStart(context, appInfo, null, null)
            } else {
                DownloadFlowHelper.openDetailsAndStart(context, appInfo, null, null)
            }
        }
    }

    fun updateProgress(info: AppInfo?) {
        if (info != null && appPositionMap.containsKey(info.appid)) {
            val pos = appPositionMap[info.appid]
            if (pos != null) {
                // State -1 or appstatus 2 triggers a full rebind, so every row goes back through
                // convert and bindDownloadButton instead of taking a payload.
                if (info.state == -1 || info.appstatus == 2) {
                    notifyDataSetChanged()
                    return
                }
                val item = data.getOrNull(pos - headerLayoutCount)
                // The payload is sent only if the row at that position still holds this app, since
                // positions recorded earlier may point at a different item after the list changes.
                if (item?.app != null && info.appid == item.app?.id?.toLong()) {
                    notifyItemChanged(pos, info)
                }
            }
        }
    }

    // endregion

    // region Keywords

    fun bindKeywords(keyWordList: List<AppKeywordsEntity>, flowKeyWord: FlowLayout) {
        val numKeyWord = keyWordList.size
        val textFlowHelper = ChildViewPopulator()
        // Removing by index from the last child downward keeps the lower indices stable, so every
        // child from index 5 on is removed.
        if (flowKeyWord.childCount > 4) {
            for (i in flowKeyWord.childCount - 1 downTo 5) {
                flowKeyWord.removeViewAt(i)
            }
        }
        // For each keyword the callback gets a child view, its index into keyWordList and an
        // isCopied flag, and styles it through bindKeywordTag.
        textFlowHelper.populateChildren(context, flowKeyWord, numKeyWord, "android.widget.TextView") { view, position, isCopied ->
            bindKeywordTag(keyWordList, view, position, isCopied)
        }
    }

    private fun bindKeywordTag(keyWordList: List<AppKeywordsEntity>, view: View?, position: Int, isCopied: Boolean) {
        if (view == null) return
        // Copied views are styled by ViewHelper.styleKeywordView; the other branch sets text and
        // colors here.
        if (isCopied) {
            ViewHelper.styleKeywordView(keyWordList[position], view as TextView)
        } else {
            // An empty or null keyword color falls back to the fixed blue.
            val color = if (TextUtils.isEmpty(keyWordList[position].color)) "#0089FF" else keyWordList[position].color
            // The loop trims characters with a code at or below a space from both ends: start
            // advances past leading ones, then end moves back past trailing ones. For "  RPG \n",
            // start stops at 2, end stops at 4 and substring(2, 5) gives "RPG". An all-blank or
            // empty word gives "", and a null word is shown as "".
            val word = if (keyWordList[position].word != null) {
                var result: String? = keyWordList[position].word
                result?.let {
                    var desRepalce = it
                    var start = 0
                    var end = it.length - 1
                    var checkBegin = false
                    while (start <= end) {
                        val space = desRepalce[if (checkBegin) end else start].code <= ' '.code
                        if (!checkBegin) {
                            if (!space) checkBegin = true else start++
                        } else {
                            if (!space) break else end--
                        }
                    }
                    desRepalce = desRepalce.substring(start, end + 1)
                    result = desRepalce
                }
                result
            } else ""
            val tv = view as TextView
            tv.text = word
            // The tag's background must be a GradientDrawable. Stroke and fill use the same color,
            // with white text on top.
            val tvDraw = tv.background as GradientDrawable
            // If the color fails to parse, the exception is swallowed: the word is already set,
            // but stroke, fill, text color and gravity are left as the recycled view had them.
            try {
                tvDraw.setStroke(2, Color.parseColor(color))
                tvDraw.setColor(Color.parseColor(color))
                tv.setTextColor(Color.parseColor("#FFFFFF"))
                tv.gravity = Gravity.CENTER
            } catch (e: Exception) { }
        }
    }

    // endregion

    // region Main bind

    private fun bindItemView(helper: BaseViewHolder, b: AppInfoEntity?) {
        if (b == null) return

        val icon = helper.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        // Corner marks are applied even when app is null; name, label and icon below need the app.
        icon?.setTagImage(b.appCornerMarks)
        if (b.app != null) {
            helper.getViewOrNull<View>(R.id.constraint_layout)?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    // The second argument reduces to app being present with a nonzero gmGameId.
                    openAppDetail(b, b.app != null && (b.app == null || b.app!!.gmGameId != 0))
                }
            })
            helper.setText(R.id.tv_app_name, b.app?.masterName)
            // tv_app_label is hidden when nameSuffix is empty or null.
            helper.setGone(R.id.tv_app_label, TextUtils.isEmpty(b.app?.nameSuffix))
            helper.setText(R.id.tv_app_label, b.app?.nameSuffix)
            icon?.setIconImage(b.app?.icon)
        }

        // A heatNumber of 38 shows as 38℃ styled by setTemperatureStyle; zero, a negative value or
        // a missing appCount hides the view.
        b.appCount?.let { appCount ->
            val heatValue = appCount.heatNumber
            if (heatValue > 0) {
                helper.setText(R.id.tv_degree_heat, "$heatValue℃")
                helper.setVisible(R.id.tv_degree_heat, true)
                helper.getViewOrNull<TextView>(R.id.tv_degree_heat)?.apply {
                    setTemperatureStyle(heatValue)
                }
            } else {
                helper.setGone(R.id.tv_degree_heat, true)
            }
        } ?: helper.setGone(R.id.tv_degree_heat, true)

        // The keyword layout is chosen only when keywords exist and the app is absent or has
        // gmGameId 0; GM games always get the detail layout.
        if (ObjectUtils.isNotEmpty(b.appKeywords) && (b.app == null || b.app?.gmGameId == 0)) {
            helper.setGone(R.id.appinfo_layout, true)
            helper.setGone(R.id.introduce_layout, true)
            helper.setGone(R.id.flow_keyword, false)
            helper.setGone(R.id.kaifu_layout, true)
            helper.getViewOrNull<FlowLayout>(R.id.flow_keyword)?.let { flowKeyword ->
                b.appKeywords?.let { keywords ->
                    bindKeywords(keywords, flowKeyword)
                }
            }
            // Only the first two tags are shown: index 0 sets the text, and index 1 reads it back
            // and appends " · " and its name, so tags [A, B, C] give "A · B".
            val tagsEntityList = b.tags
            if (tagsEntityList != null) {
                helper.setVisible(R.id.tagsshow, true)
                for (i in tagsEntityList.indices) {
                    if (i != 2) {
                        if (i == 0) {
                            helper.setText(R.id.tagsshow, tagsEntityList[0].name)
                        } else if (i == 1) {
                            var tagShow = (helper.getViewOrNull<View>(R.id.tagsshow) as TextView).text.toString()
                            tagShow = "$tagShow · ${tagsEntityList[i].name}"
                            helper.setText(R.id.tagsshow, tagShow)
                        }
                    }
                }
            } else {
                helper.setVisible(R.id.tagsshow, false)
            }
        } else {
            // In the detail layout, tv_gm_label shows only for an app with a nonzero gmGameId, and
            // tagsshow is hidden.
            helper
                .setGone(R.id.appinfo_layout, false)
                .setGone(R.id.introduce_layout, false)
                .setGone(R.id.flow_keyword, true)
                .setGone(R.id.kaifu_layout, true)
                .setGone(R.id.tv_gm_label, !(b.app != null && (b.app == null || b.app!!.gmGameId != 0)))
                .setGone(R.id.tagsshow, true)
            // The condition reduces to appCount being present with a nonzero downloadNum.
            if (b.appCount != null && (b.appCount == null || b.appCount!!.downloadNum != 0)) {
                helper.setGone(R.id.id_tv_item_app_download_num, false)
                var downloadNum = 0
                if (b.appCount != null) downloadNum = b.appCount!!.downloadNum
                // From 10000 up the count is divided by 10000 with one decimal, so 12345 shows as
                // 1.2 before the suffix; below that the raw count is shown.
                if (downloadNum >= 10000) {
                    val df = DecimalFormat("0.0")
                    val downloadStr = df.format(downloadNum * 1.0 / 10000) + "万下载"
                    helper.setText(R.id.id_tv_item_app_download_num, downloadStr)
                } else {
                    helper.setText(R.id.id_tv_item_app_download_num, "${downloadNum}次下载")
                }
            } else {
                helper.setGone(R.id.id_tv_item_app_download_num, true)
            }
            if (b.androidPackage != null) {
                helper.setGone(R.id.id_tv_item_app_size, false)
                helper.setText(R.id.id_tv_item_app_size, b.androidPackage?.sizeStr)
            } else {
                helper.setGone(R.id.id_tv_item_app_size, true)
            }
            if (ObjectUtils.isNotEmpty(b.tags)) {
                helper.setGone(R.id.id_tv_item_game_type, false)
                var name: String? = null
                val tagsEntityList = b.tags
                // The game type shows only the first tag's name.
                if (tagsEntityList != null && tagsEntityList[0] != null) {
                    name = tagsEntityList[0].name
                }
                helper.setText(R.id.id_tv_item_game_type, name)
            } else {
                helper.setGone(R.id.id_tv_item_game_type, true)
            }
            // Features text takes priority, with the uploader's avatar shown only when userDetail
            // exists; otherwise the summary is used. The content is set to "" when neither exists,
            // so a recycled row does not keep old text.
            if (b.appDetail != null && !TextUtils.isEmpty(b.appDetail?.features)) {
                if (b.userDetail != null) {
                    helper.setGone(R.id.id_civ_item_user_icon, false)
                    ImageLoader2.loadCircleImage(context, b.userDetail?.avatar, helper.getViewOrNull(R.id.id_civ_item_user_icon))
                } else {
                    helper.setGone(R.id.id_civ_item_user_icon, true)
                }
                helper.setText(R.id.id_tv_item_app_content, TextFormatter.format(b.appDetail?.features))
            } else {
                helper.setGone(R.id.id_civ_item_user_icon, true)
                if (b.app != null && !TextUtils.isEmpty(b.app?.summary)) {
                    helper.setText(R.id.id_tv_item_app_content, TextFormatter.format(b.app?.summary))
                } else {
                    helper.setText(R.id.id_tv_item_app_content, "")
                }
            }
        }

        val downloadButton = helper.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        val tvPlayBtn = helper.getViewOrNull<TextView>(R.id.tv_item_play)
        val checkBox = helper.getViewOrNull<CheckBox>(R.id.check_box)
        val downloadLayout = helper.getViewOrNull<LinearLayout>(R.id.download_layout)
        val ivUpdate = helper.getViewOrNull<ImageView>(R.id.iv_game_update)
        helper.setGone(R.id.ib_more_edit, editMode)
        // The checkbox is set from b.flag on every bind, so a recycled row never keeps another
        // item's check state.
        checkBox?.isChecked = b.flag
        if (editMode) {
            if (downloadButton != null) {
                downloadButton.visibility = View.GONE
            }
            tvPlayBtn?.visibility = View.GONE
            checkBox?.visibility = View.VISIBLE
        } else {
            checkBox?.visibility = View.GONE
            // A removed app hides the update icon and the download area; the return ends the bind,
            // and nothing runs after it anyway.
            if (!ObjectUtils.isEmpty(b.app) && (b.app?.showHide == 0 || b.app?.state == 3)) {
                ivUpdate?.visibility = View.GONE
                downloadLayout?.let {
                    it.visibility = View.GONE
                    return
                }
            } else {
                bindDownloadButton(downloadButton, tvPlayBtn, b, downloadLayout, ivUpdate)
            }
        }
    }

    /**
     * The branches are tried in order: QQ mini-game, then app with an Android package, then
     * subscription (needs a non-null button), then the web play link.
     */
    fun bindDownloadButton(
        downloadBtn: BmDetailProgressNewButton?,
        tvPlayBtn: TextView?,
        item: AppInfoEntity,
        downloadLayout: LinearLayout?,
        ivUpdate: ImageView?
    ) {
        // The update icon starts hidden; only the package branch can show it.
        ivUpdate?.visibility = View.GONE
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            downloadBtn?.visibility = View.VISIBLE
            tvPlayBtn?.visibility = View.GONE
            bindQqGameDownload(downloadLayout, downloadBtn, item.app, item.appQqGame)
        } else if (item.app != null && item.androidPackage != null) {
            downloadLayout?.visibility = View.VISIBLE
            downloadBtn?.visibility = View.VISIBLE
            tvPlayBtn?.visibility = View.GONE
            val downloadInfo = DownloadInfo()
            // DownloadInfo is handed to the converter first, and the display name is taken from
            // the entity it returns; the fields below are copied from the item.
            val appEntity = AppInfoConverter.toAppEntity(item, downloadInfo)
            downloadInfo.appName = appEntity?.name
            downloadInfo.masterName = item.app?.masterName
            downloadInfo.nameSuffix = item.app?.nameSuffix
            downloadInfo.icon = item.app?.icon
            // Corner mark URLs are joined with commas, so two marks become "url1,url2".
            downloadInfo.gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
            downloadInfo.startMode = item.app?.startMode ?: 0
            downloadInfo.categoryId = item.app?.categoryId ?: 0
            downloadInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
            // sign is "4" when either speedMode or startMode equals AppConstants.currentMode, and
            // "0" otherwise.
            downloadInfo.sign = if (item.app?.speedMode == AppConstants.currentMode) "4"
            else if (item.app?.startMode == AppConstants.currentMode) "4" else "0"
            downloadInfo.secondPlay = item.app?.supportSecondPlay ?: 0
            downloadInfo.needNetwork = item.appDetail?.outageNetworkStart ?: 0
            downloadInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
            downloadInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
            downloadInfo.gameAgeAppropriate = item.app?.ageRating ?: 0

            val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
            // The status is refreshed against the device, with the sandbox install state passed
            // in, before the button is bound.
            PackageScanner.refreshAppStatus(context, appInfo,
                SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))
            // The update icon shows only for appstatus 2 with a nonzero modListId, the same case
            // in which a click opens the update dialog.
            if (appInfo.appstatus == 2 && appInfo.modListId != 0L) {
                ivUpdate?.visibility = View.VISIBLE
            } else {
                ivUpdate?.visibility = View.GONE
            }
            // Progress is set before bindAppInfo, matching the order used by the payload path in
            // onBindViewHolder.
            downloadBtn?.setProgress2(appInfo.progress)
            downloadBtn?.bindAppInfo(appInfo)
            downloadBtn?.setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    // For appstatus 2, the app must be installed either on the device or in the
                    // sandbox. If it is in neither, the status is reset to 0, an ExceptionEvent is
                    // posted and nothing is launched.
                    if (appInfo.appstatus == 2) {
                        val inPkg = AppPackageManager.isPackageInstalled(context, appInfo.apppackagename)
                        val inSandbox = SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                        if (!inPkg && !inSandbox) {
                            ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                            appInfo.appstatus = 0
                            EventBus.getDefault().post(ExceptionEvent(appInfo))
                            return
                        }
                        if (appInfo.modListId != 0L) {
                            // A null package name becomes "", so the dialog's stored keys then use
                            // the empty suffix.
                            showUpdateDialog(appInfo.apppackagename ?: "", appInfo)
                            return
                        }
                    }
                    // All other cases, and status 2 with no modListId, go through the shared
                    // download flow with this row's button and jumpUrl.
                    DownloadFlowHelper.openDetailsAndStart(context, appInfo, downloadBtn, item.jumpUrl)
                }
            })
        } else if (item.newAppSubscription != null && downloadBtn != null) {
            downloadLayout?.visibility = View.VISIBLE
            downloadBtn.visibility = View.VISIBLE
            tvPlayBtn?.visibility = View.GONE
            bindSubscribeButton(downloadBtn, item)
        } else {
            // The fallback shows the play text instead of the button. A click opens downloadUrl,
            // or playSwitchDownloadUrl when that is empty, and does nothing when there is no H5
            // package or both are empty.
            downloadLayout?.visibility = View.VISIBLE
            downloadBtn?.visibility = View.GONE
            tvPlayBtn?.visibility = View.VISIBLE
            tvPlayBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    if (!ObjectUtils.isEmpty(item.appPackageH5)) {
                        if (!TextUtils.isEmpty(item.appPackageH5?.downloadUrl)) {
                            PageJumpUtil.openWebWithEvent(context, item.appPackageH5?.downloadUrl, (item.app?.id ?: 0).toLong(), "")
                        } else if (!TextUtils.isEmpty(item.appPackageH5?.playSwitchDownloadUrl)) {
                            PageJumpUtil.openWebWithEvent(context, item.appPackageH5?.playSwitchDownloadUrl, (item.app?.id ?: 0).toLong(), "")
                        }
                    }
                }
            })
        }
        // Swallows clicks so they do not reach the item behind the layout
        downloadLayout?.setOnClickListener { }
    }

    // endregion

    // region BaseQuickAdapter overrides

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // indexOf returns the first element equal to item, and that index is used for the position
        // record.
        val position = data.indexOf(item)
        if (position < data.size) {
            val info = data[position]
            if (info.app != null) {
                // With one header and the item at index 2, the map stores 3; an app without an id
                // is stored under key 0. The record is made before binding so progress updates can
                // find the row.
                appPositionMap[info.app?.id?.toLong() ?: 0L] = headerLayoutCount + position
            }
        }
        bindItemView(holder, item)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // A bind with no payload goes through super, which calls convert and rebinds the whole
        // row.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val obj = payloads[0]
            // An AppInfo payload from updateProgress or refreshItemByAppInfo updates only the
            // progress button; only the first payload is checked, and other payload types fall
            // back to super.
            if (obj is AppInfo) {
                val downloadBtn = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
                downloadBtn?.setProgress2(obj.progress)
                downloadBtn?.bindAppInfo(obj)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    // endregion
}
