/*
 * Binds a list of app entries to rows, each showing an icon, a name, keyword chips or a download
 * count with a summary, the package size and a download progress button, and opens a detail page
 * when a row is tapped. Each full bind records the app id's adapter position in sPosition.
 * notifyItemProgress and updateProgress use that map to find the row and call notifyItemChanged
 * with the AppInfo as payload. The payload overload of convert then rebinds only the download
 * button and repeats the mod check in handleModAction. A full bind rebuilds the row's AppInfo from
 * the entity and refreshes its install status before the button is bound.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.sandbox.SandboxManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap
import mj.ViewHolderCheck
import app.view.ViewHolderUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import app.constants.AppConstants
import app.listener.NoDoubleClickListener
import app.util3.TextFormatter
import app.info.ExceptionEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner

/**
 * tdTitle is used in two ways: as the prefix of tracking event names, and in handleModAction,
 * where it is compared with the Select_MOD string to decide whether mod handling runs at all.
 */
internal class AppColumnListAdapter(
    data: MutableList<AppInfoEntity>?,
    private var tdTitle: String
) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_app_column_list, data),
    LoadMoreModule {
    /**
     * key: 应用id
     * value: 每项在list中的位置
     */
    private val sPosition = ConcurrentHashMap<Long, Int>()

    /**
     * Full bind of one row. Rows are recycled, so every branch below sets both visibility and
     * text, which keeps a previous item's values from showing.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        if (item == null) {
            return
        }
        // The index comes from indexOf, which uses equals, not from the holder's position. The
        // stored value adds headerLayoutCount so that it matches adapter positions; for example,
        // data index 3 with one header is stored as 4.
        val realPosition = data.indexOf(item)
        if (realPosition < data.size) {
            val appInfoEntity: AppInfoEntity? = data[realPosition]
            val app: AppEntity? = appInfoEntity?.app
            if (app != null) {
                val sPPosition = realPosition + headerLayoutCount
                val appId = app.id.toLong()
                sPosition[appId] = sPPosition
            }
        }
        val ivItemAppIcon: BmRoundCardImageView? = holder.getViewOrNull(R.id.iv_item_app_icon)
        ivItemAppIcon?.setTagImage(item.appCornerMarks)

        // When the app is missing, the name and icon are cleared and the GM label is hidden.
        if (item.app != null) {
            holder.setText(R.id.tv_item_app_name, item.app?.masterName)
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(item.app?.nameSuffix))
            holder.setText(R.id.tv_item_app_label, item.app?.nameSuffix)
            ivItemAppIcon?.setIconImage(item.app?.icon)
            holder.setGone(R.id.tv_item_app_gm_label, item.app?.gmGameId == 0)
        } else {
            holder.setText(R.id.tv_item_app_name, "")
            ivItemAppIcon?.setIconImage("")
            holder.setGone(R.id.tv_item_app_gm_label, true)
        }
        // Rows with keywords show keyword chips and the rank tag in place of the introduction, and
        // the secondary line lists every tag name.
        if (ObjectUtils.isNotEmpty(item.appKeywords)) {
            holder.setGone(R.id.ll_item_app_keywords, false) //设置tag
            holder.setGone(R.id.ll_item_app_introduce_container, true)//隐藏游戏简介
            holder.setGone(R.id.tv_item_app_tags_or_downloads, false)
            val keywordsView: LinearLayout? = holder.getViewOrNull(R.id.ll_item_app_keywords)
            bindKeywords(keywordsView, item.appKeywords, item.tagAppTop)
            bindTagTop(holder, item)
            // 类型
            if (ObjectUtils.isNotEmpty(item.tags)) {
                val content = StringBuilder()
                item.tags?.let {
                    // The tag names are joined with " · ", so tags A, B and C give "A · B · C".
                    for (i in 0 until it.size) {
                        if (i == 0) {
                            content.append(item.tags?.get(0)?.name)
                        } else {
                            content.append(" · ")
                            content.append(item.tags?.get(i)?.name)
                        }
                    }
                }
                holder.setText(R.id.tv_item_app_tags_or_downloads, content.toString())
            } else holder.setText(R.id.tv_item_app_tags_or_downloads, "")
        } else {
            // Rows without keywords hide the chips and the rank tag, and show the introduction
            // block with a download count.
            holder.setGone(R.id.ll_item_app_keywords, true)
            holder.setGone(R.id.ll_item_app_tag_top, true)
            holder.setGone(R.id.ll_item_app_introduce_container, false)
            // A null appCount or a download count of 0 hides the count line.
            if (item.appCount != null && item.appCount?.downloadNum != 0) {
                holder.setGone(R.id.tv_item_app_tags_or_downloads, false)
                val downloadNum = item.appCount?.downloadNum ?: 0
                // Counts of 10000 or more are shown in units of 万 with one decimal; for example,
                // 123456 gives 12.3456 and is shown as "12.3万下载". A count of 9999 is shown as
                // "9999次下载".
                if (downloadNum >= 10000) {
                    val df = DecimalFormat("0.0")
                    holder.setText(
                        R.id.tv_item_app_tags_or_downloads,
                        df.format(1.0 * downloadNum / 10000) + "万下载"
                    )
                } else {
                    holder.setText(R.id.tv_item_app_tags_or_downloads, "$downloadNum" + "次下载")
                }
            } else {
                holder.setGone(R.id.tv_item_app_tags_or_downloads, true)
            }
            // Only the first tag is shown as the game type.
            if (ObjectUtils.isNotEmpty(item.tags)) {
                holder.setGone(R.id.tv_item_app_game_type, false)
                holder.setText(R.id.tv_item_app_game_type,  item.tags?.get(0)?.name)
            } else {
                holder.setGone(R.id.tv_item_app_game_type, true)
            }
            // Non-empty features take precedence over the app summary, and the user icon is shown
            // only in that case. Both texts pass through TextFormatter.formatText.
            if (item.appDetail != null && !TextUtils.isEmpty(item.appDetail?.features)) {
                if (item.userDetail != null) {
                    holder.setGone(R.id.civ_item_app_user_icon, false)
                } else {
                    holder.setGone(R.id.civ_item_app_user_icon, false)
                }
                holder.setText(R.id.tv_item_app_content, TextFormatter.formatText(item.appDetail?.features))
            } else {
                holder.setGone(R.id.civ_item_app_user_icon, true)
                if (item.app != null) {
                    holder.setText(R.id.tv_item_app_content, TextFormatter.formatText(item.app?.summary))
                } else {
                    holder.setText(R.id.tv_item_app_content, "")
                }
            }
        }
        if (item.androidPackage != null) {
            holder.setGone(R.id.tv_item_app_size, false)
            holder.setText(R.id.tv_item_app_size, item.androidPackage?.sizeStr)
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }
        // The button and its click listener are rebound on every full bind, so the listener always
        // captures the current item.
        val itemDownloadButton: BmDetailProgressNewButton? =
            holder.getViewOrNull(R.id.bt_item_app_download)
        setDownloadButton(holder, itemDownloadButton, item)
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                gotoDetailActivity(item)
            }
        })
    }

    /**
     * 跳转游戏详情
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        // The tracking event name is tdTitle followed by 进应用详情, and its value is the app name.
        item.app?.name?.let {
            EventTracker.helper.onEventWithValue(context, "${tdTitle}进应用详情", it)
        }
        // Without a jumpUrl, the app id goes to BmAppDetailActivity as a String extra. With a
        // jumpUrl, it travels in a Bundle to PageJumpUtil.openPage.
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", item.app?.id.toString())
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
        }
    }

    /**
     * 设置下载按钮
     */
    private fun setDownloadButton(
        helper: BaseViewHolder,
        itemDownload: BmDetailProgressNewButton?,
        item: AppInfoEntity
    ) {

        // The button needs both the app and its package. Otherwise it is made INVISIBLE, which
        // keeps its layout space, unlike GONE.
        if (item.app != null && item.androidPackage != null) {
            itemDownload?.visibility = View.VISIBLE
            // Fills a DownloadInfo from the entity and its app and detail fields, then converts it
            // with DownloadFlowHelper.buildAppInfoWithSpeed into the AppInfo that the button binds
            // to.
            val appInfo = item.app?.let {
                item.app?.startMode
                val abc = DownloadInfo()
                val entity: AppEntity? = AppInfoConverter.toAppEntity(item, abc)
                abc.appName = entity?.name
                abc.masterName = item.app?.masterName
                abc.nameSuffix = item.app?.nameSuffix
                abc.icon = item.app?.icon
                abc.gameCornerMarkers =
                    item.appCornerMarks?.joinToString(separator = ",") { it.cornerMarkUrl }
                // The app's startMode is copied only when AppConstants.isUpdating or
                // AppConstants.defaultOn is set; otherwise it is 0.
                abc.startMode =
                    if ((AppConstants.isUpdating || AppConstants.defaultOn) && item.app != null) item.app!!.startMode else 0
                // A missing categoryId or antiAddictionGameFlag falls back to
                // AppConstants.pendingIndex; the other missing flags fall back to 0.
                abc.categoryId = item.app?.categoryId ?: AppConstants.pendingIndex
                abc.antiAddictionGameFlag =
                    item.app?.antiAddictionGameFlag ?: AppConstants.pendingIndex
                abc.secondPlay = item.app?.supportSecondPlay ?: 0
                abc.needNetwork = item.appDetail?.outageNetworkStart ?: 0
                abc.overseasGame = item.appDetail?.needGoogleFramework ?: 0
                abc.frameworkSign = item.appDetail?.frameworkSign ?: 0
                abc.gameAgeAppropriate = item.app?.ageRating ?: 0
                DownloadFlowHelper.buildAppInfoWithSpeed(abc)
            }
            if (AppConstants.isUpdating && appInfo != null) {
                appInfo.downLoadSourceFlag = "gameListPage"
            }

            // Refreshes the AppInfo's status against what is installed, including the sandbox,
            // before the progress and state are read into the button.
            PackageScanner.refreshAppStatus(
                context, appInfo,
                SandboxManager.isSandboxAppInstalled(appInfo?.apppackagename),
            )
            appInfo?.let {
                itemDownload?.setProgress2(it.progress)
            }

            itemDownload?.bindAppInfo(appInfo)
            // handleModAction receives whatever drawable the user icon view currently holds, which
            // may be null.
            val ciItemAppIcon: ImageView? = helper.getViewOrNull(R.id.civ_item_app_user_icon)
            if (appInfo != null) {
                handleModAction(ciItemAppIcon?.drawable, appInfo)
            }

            itemDownload?.setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // For appstatus 2, the app is checked against both the system and the sandbox.
                    // If it is in neither, the status is reset to 0, a sticky ExceptionEvent is
                    // posted and no download flow starts.
                    if (appInfo != null && appInfo.appstatus == 2) {
                        val isInstalled =
                            AppPackageManager.isPackageInstalled(context, appInfo.apppackagename)
                        val isInstallSandbox =
                            SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                        if (!isInstalled && !isInstallSandbox) {
                            ToastUtils.showToast(
                                this@AppColumnListAdapter.context,
                                "发现您已经卸载该应用，请重新安装"
                            )
                            appInfo.appstatus = 0
                            val event = ExceptionEvent(appInfo)
                            EventBus.getDefault().postSticky(event)
                            return
                        }
                    }
                    item.app?.name?.let{
                        EventTracker.helper.onEventWithValue(context, "${tdTitle}_点击下载", it)
                    }
                    // Every other case logs the click and hands the AppInfo, the button and the
                    // item's jumpUrl to DownloadFlowHelper.openDetailsAndStart.
                    DownloadFlowHelper.openDetailsAndStart(
                        this@AppColumnListAdapter.context,
                        appInfo,
                        itemDownload,
                        item.jumpUrl
                    )
                }
            })

        } else {
            itemDownload?.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows keyword i in child i of the container and treats every child as a TextView, so the
     * cast fails on any other view type. Children beyond the keyword list, and those with empty
     * words, are hidden. When a rank tag exists, only the first two children can stay visible. For
     * example, with 4 children, 3 keywords and a rank tag, children 0 and 1 show and children 2
     * and 3 are hidden.
     */
    private fun bindKeywords(
        keywordsView: LinearLayout?,
        keyWordList: List<AppKeywordsEntity?>?,
        tagTop: TagAppTop?
    ) {
        val keyWordLength = keyWordList?.size ?: 0
        val keywordsViewLength = keywordsView?.childCount
        for (i in 0 until (keywordsViewLength ?: 0)) {
            val v = keywordsView?.getChildAt(i) as TextView
            if (i < keyWordLength) {
                v.visibility = View.VISIBLE
                val text: String? = keyWordList?.get(i)?.word
                if (!TextUtils.isEmpty(text)) {
                    v.text = text
                } else {
                    v.visibility = View.GONE
                }
            } else {
                v.visibility = View.GONE
            }
            if (ObjectUtils.isNotEmpty(tagTop)) {
                if (i > 1) {
                    v.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the rank tag block only when tagAppTop is non-empty. The category label maps
     * categoryId 1 to BT, 2 or 8 to 单 and 3 to 网, and any other value hides it. The name reads
     * tagName, then "No.", then order; for example, name X with order 3 gives "XNo.3".
     */
    private fun bindTagTop(holder: BaseViewHolder, item: AppInfoEntity?) {
        if (item != null) {
            if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
                holder.setGone(R.id.ll_item_app_tag_top, false)
                val tagCategory = holder.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                val categoryId = item.app?.categoryId
                when (categoryId) {
                    1 -> {
                        tagCategory?.visibility = View.VISIBLE
                        tagCategory?.text = "BT"
                    }
                    2, 8 -> {
                        tagCategory?.visibility = View.VISIBLE
                        tagCategory?.text = "单"
                    }
                    3 -> {
                        tagCategory?.visibility = View.VISIBLE
                        tagCategory?.text = "网"
                    }
                    else -> {
                        tagCategory?.visibility = View.GONE
                    }
                }
                holder.setText(
                    R.id.tv_item_app_tag_top_name,
                    item.tagAppTop?.tagName + "No." + item.tagAppTop?.order
                )
            } else holder.setGone(R.id.ll_item_app_tag_top, true)
        }
    }

    /**
     * 通知下载进度的改变
     *
     * @param appInfo 下载工作
     */
    fun notifyItemProgress(appInfo: AppInfo?) {
        // A null AppInfo is ignored. Otherwise the row position is looked up through
        // ViewHolderCheck and ViewHolderUtils with sPosition, and a null lookup stops here.
        if (appInfo == null) {
            return
        }
        if (ViewHolderCheck.hasPosition(appInfo, sPosition)) {
            val ret = ViewHolderUtils.getPosition(appInfo, sPosition) ?: return
            // Passing appInfo as the payload routes the update to the payload overload of convert.
            // That overload rebinds only the download button, not the whole row, and only a row
            // that still holds this app is refreshed.
            if (data.getOrNull(ret - headerLayoutCount)?.app?.id?.toLong() == appInfo.appid) {
                notifyItemChanged(ret, appInfo)
            }
        }
    }


    /**
     * Does nothing when tdTitle is empty or differs from the Select_MOD string. Because && binds
     * tighter than ||, the status test reads appstatus == 0, or appstatus == 3 together with
     * modListId == 1.
     */
    private fun handleModAction(icon: Drawable?, appInfo: AppInfo) {
        if (TextUtils.isEmpty(tdTitle)) {
            return
        }
        if (tdTitle == context.getString(R.string.Select_MOD) && "mod" == appInfo.modName && appInfo.state == 5 && (appInfo.appstatus == 0 || appInfo.appstatus == 3 && appInfo.modListId == 1L
                    )
        ) {
            // When the saved file belongs to the remote sandbox, it only launches the sandbox
            // one-pixel activity and returns.
            if (SandboxManager.isSandboxInstallHostOrRemote(appInfo.fileSavePath)) {
                if (SandboxManager.isSandboxRemote) {
                    SandboxManager.sandboxStart64OnePixelActivity(context)
                    return
                }
            }
            val installHostOrRemote = SandboxManager.isSandboxInstallHostOrRemote(appInfo.apksavedpath)
            // A remote sandbox install without external permission shows the permission dialog and
            // stops before any status change.
            if (installHostOrRemote && SandboxManager.isSandboxRemote && !SandboxManager.hasSandboxExternalPermission
            ) {
                SandboxManager.showSandboxPermissionDialog(context)
                return
            }
            // Posts a Message with what -1000, sets appstatus to 1, and then posts a Message with
            // what -3000 that carries the AppInfo. For sandbox installs, the icon is stored with
            // SandboxManager before that second post.
            val messageRemove = Message()
            messageRemove.what = -1000
            EventBus.getDefault().post(messageRemove)
            appInfo.appstatus = 1
            val message = Message()
            message.what = -3000
            message.obj = appInfo
            if (installHostOrRemote) {
                if (appInfo.apppackagename != null && icon != null) {
                    SandboxManager.putSandboxIcon(appInfo.apppackagename, icon)
                }
            }

            EventBus.getDefault().post(message)
        }

    }

    /**
     * Partial bind, reached through notifyItemChanged with a payload. payloads[0] needs a
     * non-empty list. Only AppInfo payloads are handled, and they are bound as received, without
     * the status refresh of a full bind.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val payloadItem = payloads[0]
        if (payloadItem is AppInfo) {

            val itemDownload: BmDetailProgressNewButton? = holder.getViewOrNull(R.id.bt_item_app_download)
            val ciItemAppIcon: ImageView? = holder.getViewOrNull(R.id.civ_item_app_user_icon)
            handleModAction(ciItemAppIcon?.drawable, payloadItem)
            itemDownload?.setProgress2(payloadItem.progress)
            itemDownload?.bindAppInfo(payloadItem)
        }
    }

    /**
     * 更新下载进度
     */
    fun updateProgress(appInfo: AppInfo?) {
        if (appInfo == null) {
            return
        }
        // Takes the same position lookup as notifyItemProgress, but without checking that the row
        // still holds this app. A null lookup falls back to position 0.
        if (ViewHolderCheck.hasPosition(appInfo, sPosition)) {
            val ret = ViewHolderUtils.getPosition(appInfo, sPosition)
            val position = ret ?: 0
            // A state of -1 or an appstatus of 2 rebinds every row in full, which rebuilds each
            // AppInfo and refreshes install state. Any other update goes through the payload path.
            if (appInfo.state == -1) {
                notifyDataSetChanged()
                //失败等一些状态刷新一遍
            } else if (appInfo.appstatus == 2) {
                notifyDataSetChanged()
                //安装完成直接刷新
            } else {
                notifyItemChanged(position, appInfo)
            }
        }

    }
}
