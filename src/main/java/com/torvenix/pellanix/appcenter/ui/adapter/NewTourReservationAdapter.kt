/*
 * Binds each row of a new-game reservation list to its layout: icon with corner marks, name and
 * suffix, a state badge and date, subscriber count, package size, keyword tags, video thumbnail
 * and a progress button. The full convert fills a row and records the app id's header-inclusive
 * adapter position in positionById. updateProgress and refreshItemByAppInfo later look that
 * position up and call notifyItemChanged with an AppInfo payload, so the three-argument convert
 * repaints only the button. The button either hands reserve clicks to reserveCallback, or builds a
 * DownloadInfo, rechecks install status and asks for storage access before starting the download
 * flow.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.ToastUtils
import app.constants.AppConstants
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import app.event.EventHub
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import app.listener.NoDoubleClickListener
import app.adapter.AdapterExtension
import payload.PayloadMatcher
import app.view.ViewHolderUtils
import permission.StoragePermissionHelper
import ui.text.AppInfoUpdater
import java.util.concurrent.ConcurrentHashMap

class NewTourReservationAdapter() : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_activity_new_game_appointment),AdapterExtension {

    // 应用id 与列表位置的映射，用于局部刷新
    val positionById = ConcurrentHashMap<Long, Int>()

    /**
     * 处理下载点击
     */
    private fun handleDownloadClick(item: AppInfoEntity?, info: AppInfo, holderButton: BmDetailProgressNewButton?) {
        // The event name is sourcePrefix plus a fixed suffix; the value is an empty string when
        // the item or its app is null.
        EventTracker.helper.onEventWithValue(context, "${sourcePrefix}_点击下载", item?.app?.name ?: "")
        // The item's own jumpUrl is passed here, not the app's jumpUrl that gotoDetailActivity
        // checks.
        DownloadFlowHelper.openDetailsAndStart(context, info, holderButton, item?.jumpUrl)
    }

    /**
     * 跳转详情页
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        // The tracking event is sent only when the app has a non-null name.
        item.app?.name?.let {
            EventTracker.helper.onEventWithValue(context, "${sourcePrefix}进应用详情", it)
        }
        // A null or empty app jumpUrl opens BmAppDetailActivity directly; because toString is
        // called on a nullable id, a missing app sends the text "null" as appId.
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", item.app?.id.toString())
            context.startActivity(intent)
        } else {
            // Otherwise PageJumpUtil opens the jumpUrl, with the same appId string carried in a
            // Bundle.
            val extra = Bundle()
            extra.putString("appId", item.app?.id.toString())
            PageJumpUtil.openPage(context, item.app?.jumpUrl, extra)
        }
    }

    /**
     * 绑定预约按钮
     */
    private fun bindReserveButton(holderButton: BmDetailProgressNewButton?, item: AppInfoEntity) {
        val info = AppInfo()
        // A missing app id is bound as 0.
        info.appid = item.app?.id?.toLong() ?: 0L
        // 根据预约状态设置按钮状态
        if (item.newAppSubscription != null  && item.newAppSubscription!!.state == 1) {
            // Subscription state 1 maps to appstatus 6, and any other state, including no
            // subscription, maps to 5. The button draws itself from this value.
            info.appstatus = 6
        } else {
            info.appstatus = 5
        }
        holderButton?.bindAppInfo(info)
        // NoDoubleClickListener drops rapid repeat taps. The click passes the id (0 if missing),
        // the name, the subscription and the row's current position, so the owner can update that
        // row.
        holderButton?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                reserveCallback?.invoke(item.app?.id ?: 0, item.app?.name, item.newAppSubscription, getItemPosition(item))
            }
        })
    }

    /**
     * Set by the owner of the adapter; while it is null, reserve taps do nothing.
     */
    var reserveCallback: ((Int, String?, NewAppSubscription?, Int) -> Unit)? = null

    /**
     * 绑定预下载按钮
     */
    fun bindDownloadButton(holderButton: BmDetailProgressNewButton?, item: AppInfoEntity) {
        // Without an app or a package the button keeps whatever it was last bound to.
        if(item.app==null||item.androidPackage==null) return
        // 构造BmAppV2
        val bmAppV2 = DownloadInfo().apply {
            // The name comes from the converter, which is also handed this DownloadInfo under
            // construction.
            appName = AppInfoConverter.toAppEntity(item, this)?.name
            masterName = item.app?.masterName
            nameSuffix = item.app?.nameSuffix
            icon = item.app?.icon
            // Corner mark URLs are joined with commas; a null list leaves the field null.
            gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
            this.startMode = item.app?.startMode ?: 0
            this.categoryId = item.app?.categoryId ?: 0
            this.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
            // sign is "4" when either speedMode or startMode equals AppConstants.currentMode, and
            // "0" otherwise.
            this.sign = if(item.app?.speedMode == AppConstants.currentMode || item.app?.startMode == AppConstants.currentMode) "4" else "0"
            this.secondPlay = item.app?.supportSecondPlay ?: 0
            this.needNetwork = item.appDetail?.outageNetworkStart ?: 0
            this.overseasGame = item.appDetail?.needGoogleFramework ?: 0
            this.frameworkSign = item.appDetail?.frameworkSign ?: 0
            this.gameAgeAppropriate = item.app?.ageRating ?: 0
        }

        // 应用统一的加速标记
        val processedBmAppV2 = DownloadFlowHelper.buildAppInfoWithSpeed(bmAppV2)
        // This is set after buildAppInfoWithSpeed, so it is true only when the app's speedMode
        // matches currentMode.
        processedBmAppV2.speedMode = item.app?.speedMode == AppConstants.currentMode
        // Status is refreshed against the device and the sandbox before binding, so the button
        // starts from the real install state.
        PackageScanner.refreshAppStatus(context,processedBmAppV2, SandboxManager.isSandboxAppInstalled(processedBmAppV2.apppackagename) )
        // Progress is set before bindAppInfo, in the same order as the payload path in convert.
        holderButton?.setProgress2(processedBmAppV2.progress)
        holderButton?.bindAppInfo(processedBmAppV2)
        
        // 设置预下载按钮监听器
        holderButton?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 重新构建 AppInfo 并刷新状态
                val finalBmAppV2 = DownloadFlowHelper.buildAppInfoWithSpeed(bmAppV2)
                PackageScanner.refreshAppStatus(context, finalBmAppV2 ,
                    SandboxManager.isSandboxAppInstalled(finalBmAppV2.apppackagename))

                // 状态为已安装，但本机与沙盒中均未安装时，重置为未安装
                if (finalBmAppV2.getAppstatus() == 2) {
                    // For status 2, the app must be present either on the device or in the sandbox
                    // to continue.
                    val isForegroundInstalled = AppPackageManager.isPackageInstalled(context, finalBmAppV2.apppackagename)
                    val isStorageInstalled = SandboxManager.isSandboxAppInstalled(finalBmAppV2.apppackagename)

                    // If it is in neither place, the user is shown a toast and the status is reset
                    // to 0. The change is published on the default EventHub, and the tap ends
                    // without a download.
                    if(!isForegroundInstalled && !isStorageInstalled){
                        ToastUtils.show(context,"发现您已经卸载该应用，请重新安装")
                        finalBmAppV2.setAppstatus(0)
                        AppInfoUpdater.update(finalBmAppV2, EventHub.getDefault())
                        return
                    }
                }

                // The download starts only from the permission helper's callback, after all-files
                // access has been handled.
                StoragePermissionHelper.requestAllFilesAccess(context, {
                    handleDownloadClick(item, finalBmAppV2, holderButton)
                })
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is examined. An AppInfo payload repaints the button, and any
        // other type is passed to super a second time.
        if (payloads.isNotEmpty()) {
            payloads[0].let {
                when (it) {
                    is AppInfo -> {
                        // Progress is applied before bindAppInfo. Other views in the row keep
                        // their current content.
                        holder.getViewOrNull<BmDetailProgressNewButton>(R.id.tv_appointment)?.apply {
                            setProgress2(it.progress)
                            bindAppInfo(it)
                        }
                    }
                    else -> super.convert(holder, item, payloads)
                }
            }
        }
    }
    
    /**
     * 更新下载进度（通过payload机制）
     */
    fun updateProgress(appInfo: AppInfo?) {
        // Apps not found in positionById are ignored; a null position lookup falls back to 0.
        if (appInfo != null && PayloadMatcher.contains(appInfo, positionById))  {
            val position = ViewHolderUtils.getPosition(appInfo,positionById) ?: 0
            // A state of -1 or an appstatus of 2 triggers a full-list redraw instead of a payload
            // update.
            if (appInfo.state == -1 || appInfo.appstatus == 2) {
                notifyDataSetChanged()
                return
            }

            // Positions at or past itemCount are skipped, which covers stale entries after the
            // list shrinks.
            if (position < itemCount) {
                 var appid = 0

                // The stored position counts headers while data does not, so the header count is
                // taken off before indexing data.
                val dataIndex = position - headerLayoutCount
                if (dataIndex >= 0 && data.size > dataIndex) {
                    appid = data[dataIndex]?.app?.id ?: 0
                }
                //appInfo的appid 和 当前pos的item的appid相同才刷新  0 = 0也ok
                if (appInfo.appid == appid.toLong()) {
                    // Example: stored position 3 with one header gives dataIndex 2. If data[2] has
                    // app id 57 and appInfo.appid is 57, notifyItemChanged(3, appInfo) runs.
                    notifyItemChanged(position, appInfo)
                }
            }
        }
    }

    /**
     * 绑定关键字标签
     */

     fun bindKeywords(llKeywords: LinearLayout?, keyWordList: MutableList<AppKeywordsEntity>?) {
        // A null list counts as zero keywords, which hides every tag.
        val keywordCount: Int = keyWordList?.size ?: 0

        llKeywords?.let {
            // The layout's existing children set the limit: extra keywords are dropped, and each
            // child must be a TextView or the cast throws.
            for (i in 0 until it.childCount) {
                val tagView = it.getChildAt(i)
                val tvTag: TextView = tagView as TextView
                if (i < keywordCount) {
                    tvTag.visibility = View.VISIBLE
                    val word: String? = keyWordList?.get(i)?.word
                    // An empty word hides only its own slot. Words ["a", "", "c"] across three
                    // children show the first and third tags.
                    if (!TextUtils.isEmpty(word)) {
                        tvTag.text = word
                    } else {
                        tvTag.visibility = View.GONE
                    }
                } else {
                    tvTag.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Prefix for every tracking event name sent from this adapter.
     */
    private val sourcePrefix = "新游预约"

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        if (item == null) {
            return
        }

        // 记录位置映射

        val itemPosition = data.indexOf(item)
        if(itemPosition < data.size){
            val appInfo = data[itemPosition]

            appInfo?.app?.id?.let {
                // Stores the header-inclusive position. With one header, data index 0 is stored as
                // 1, matching what notifyItemChanged expects.
                positionById[it.toLong()] = itemPosition + headerLayoutCount
            }
        }

        // 游戏icon + 角标
        val iconView: BmRoundCardImageView? = (holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)?.apply {
            // Corner marks are applied on every bind, whether or not the item has an app.
            setTagImage(item.appCornerMarks)
        })
        if (item.app != null) {
            holder.setText(R.id.tv_item_app_name, item.app?.masterName)
            holder.setText(R.id.tv_item_app_label, item.app?.nameSuffix)
            // The suffix label is hidden when the suffix is null or empty.
            holder.setGone(R.id.tv_item_app_label,  TextUtils.isEmpty(item.app?.nameSuffix))
            iconView?.setIconImage(item.app?.icon)
        } else {
            // Clears name, label and icon so a recycled row does not keep the previous app's
            // content.
            holder.setText(R.id.tv_item_app_name, "")
            holder.setGone(R.id.tv_item_app_label, true)
            iconView?.setIconImage("")
        }

        // 游戏状态 + 日期
        holder.setVisible(R.id.ll_item_app_game_state, true)
        // The state container was made visible first because the else branch below may have hidden
        // it on a recycled row.
        val tvGameState = holder.getViewOrNull<TextView>(R.id.tv_item_app_game_state)
        val tvGameDate = holder.getViewOrNull<TextView>(R.id.tv_item_app_time)
        tvGameDate?.text = item.showTime

        // The function type picks the badge background and date colours. "kaifu" and
        // "subscription_game" share one style, and any other value hides the whole state
        // container.
        when (item.functionType) {
            "beta" -> {
                tvGameState?.text = item.functionTypeStr
                tvGameState?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_internal_testing_shape_bg_color)
                tvGameDate?.setTextColor(ContextCompat.getColor(context, R.color.color_AB65FE))
                tvGameDate?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_internal_testing_shape_bg_color)
            }
            "subscription" -> {
                tvGameState?.text = item.functionTypeStr
                tvGameState?.background = ContextCompat.getDrawable(context, R.drawable.game_starting_bg)
                tvGameDate?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                tvGameDate?.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_b2c9df_r2)
            }
            "kaifu","subscription_game" -> {
                tvGameState?.text = item.functionTypeStr
                tvGameState?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_appointment_shape_bg_color)
                tvGameDate?.setTextColor(ContextCompat.getColor(context, R.color.color_FF6831))
                tvGameDate?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_appointment_shape_bg_color)
            }
            else -> holder.setGone(R.id.ll_item_app_game_state, true)
        }

        // 预约人数 + 按钮
        if (item.newAppSubscription != null) {

            // The count is shown only when it is above zero, for example "120人预约".
            if (item.newAppSubscription != null && item.newAppSubscription!!.subscriptionUsers > 0) {
                holder.setGone(R.id.tv_item_app_appointment_num, false)
                holder.setText(R.id.tv_item_app_appointment_num, "${item.newAppSubscription!!.subscriptionUsers}人预约")
            } else {
                holder.setGone(R.id.tv_item_app_appointment_num, true)
            }
            
            // 【游戏预约】按钮列表逻辑：预下载状态显示预下载按钮，否则显示预约按钮

            val holderButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.tv_appointment)
            // The button is shown whenever a subscription exists; which binding it gets depends on
            // the download status below.
            holder.setGone(R.id.tv_appointment, false)
            // A subscriptionDownloadStatus equal to AppConstants.minVersion selects pre-download;
            // a null or different value selects reserve.
            if (item.subscriptionDownloadStatus != null && item.subscriptionDownloadStatus == AppConstants.minVersion ) {

                // 显示预下载按钮
                holderButton?.setDownString(context.getString(R.string.pre_download))  // 强制设置文本
                // The pre-download text is set before binding.
                bindDownloadButton(holderButton, item)
            }else {
                // 显示预约按钮
                bindReserveButton(holderButton, item)
            }
        } else {
            // Without a subscription, both the count and the button are hidden.
            holder.setGone(R.id.tv_item_app_appointment_num, true)
            holder.setGone(R.id.tv_appointment, true)
        }

        // 游戏大小
        if ( item.androidPackage != null  && (item.androidPackage?.size?:0L)> 0) {
            // Size is shown only when the package size is above zero, using its preformatted
            // sizeStr.
            holder.setGone(R.id.tv_item_app_size, false)
            holder.setText(R.id.tv_item_app_size, item.androidPackage?.sizeStr.toString())
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }

        // 游戏标签
        if (ObjectUtils.isNotEmpty(item.appKeywords)) {
            // The container is shown before binding the tags, and each tag's own visibility is set
            // per keyword.
            holder.setGone(R.id.ll_item_app_keywords, false)
            bindKeywords(holder.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords), item.appKeywords)
        } else {
            holder.setGone(R.id.ll_item_app_keywords, true)
        }

        // 视频预览
        if (item.appVideo != null) {
            // getView is used here rather than getViewOrNull, so the layout must contain
            // prepare_view.
            val mPrepareView = holder.getView<PrepareView>(R.id.prepare_view)

            val mThumb = mPrepareView.findViewById<ImageView>(R.id.thumb)

            // An empty thumbnail falls back to loading the video URL itself into the thumb view,
            // with the same placeholder colour.
            if (!TextUtils.isEmpty(item.appVideo?.thumbnail)) {
                ImageLoader2.loadImageWithPlaceholder(
                    context,
                    item.appVideo?.thumbnail,
                    mThumb,
                    R.color.color_f4f4f4
                )
            } else {
                ImageLoader2.loadImageWithPlaceholder(
                    context,
                    item.appVideo?.url,
                    mThumb,
                    R.color.color_f4f4f4
                )
            }
        }
        // 点击事件
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            // Tapping the row opens the detail page, either directly or through the jump URL.
            override fun onNoDoubleClick(view: View) {
                gotoDetailActivity(item)
            }
        })
    }

    /**
     * 局部刷新单条数据
     */
    fun refreshItemByAppInfo(appInfo: AppInfo?) {
        // The payload makes the base adapter call the three-argument convert with this AppInfo,
        // which repaints only the progress button; only a row that still holds this app is
        // refreshed.
        if (appInfo != null && PayloadMatcher.contains(appInfo, positionById)) {
            // Returns when no position is stored for this app id.
            val position = ViewHolderUtils.getPosition(appInfo, positionById) ?: return
            // The header-adjusted row must still hold this app id. getOrNull returns null for an
            // out-of-range index, so a stale position stops here; unlike updateProgress, this path
            // never redraws the whole list.
            if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() != appInfo.appid) return
            // 使用 Payload 传递 appInfo，notifyItemChanged 会回调 convert(holder, item, payloads)
            // 这样就只会触发这个 Item 的进度刷新，不会导致整个列表重新布局
            notifyItemChanged(position, appInfo)
        }
    }

}
