/*
 * Binds a home-page row of horizontal app cards, each with a video or cover image, a name, an
 * introduction and a download or mini-game button. convert walks the fixed child ConstraintLayouts
 * of the parent layout, shows one per app entry, hides the rest and records each app id's adapter
 * position in the map passed in by the owner. bindItem sends thumbnail and play-icon clicks to
 * playCallback, which the owner must set for playback to start, and registers each download button
 * in downloadButtonMap. Later partial payloads carry an AppInfo through updateProgress to the
 * button registered for that app id.
 */
package app.homepage.provider

import app.util.BundleUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.constants.AppConstants
import app.view.ViewHolderUtils
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.listener.NoDoubleClickListener
import app.sandbox.SandboxManager
import app.util3.TextFormatter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import java.util.concurrent.ConcurrentHashMap

/**
 * 分类横向卡片式视频
 */
class CategoryHoriCardVideoProvider(private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>) : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * Returned as itemViewType, so it must differ from the types of the other providers on the
     * same adapter for this provider to be picked for its rows.
     */
    private val viewType : Int = 366

    /**
     *  按 appId 存储下载按钮,用于刷新进度
     */
    private val downloadButtonMap = ConcurrentHashMap<Long, BmDetailProgressNewButton>()

    /**
     * 播放回调高阶函数
     */
    var playCallback: (
        (String?, AppVideoEntity?, FrameLayout, PrepareView, Int) -> Unit
    )? = null


    override val itemViewType: Int
        get() = viewType

    override val layoutId: Int
        get() = R.layout.bm_item_category_hori_card_video

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {

        val llParent = helper?.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val title = helper?.getViewOrNull<TextView>(R.id.tv_home_template_title)
        item?.let {
            bindTitle(llParent, title, it)
        }
        // Only a list with at least one entry shows the card row; a null or empty list hides the
        // whole parentLayout.
        if (!item?.homeAppInfoDatas.isNullOrEmpty() && item?.homeAppInfoDatas!!.size > 0) {
            helper?.setVisible(R.id.parentLayout, true)
            val linearLayoutCompat = helper?.getViewOrNull<LinearLayoutCompat>(R.id.parentLayout)
            val mAppInfoEntityList = item.homeAppInfoDatas
            val size = mAppInfoEntityList?.size ?: 0

            // The child views cap how many cards appear: with 3 children and 5 entries, entries 3
            // and 4 are never bound, and with 3 children and 2 entries the third child is set
            // GONE.
            var childCount = linearLayoutCompat?.childCount ?: 0

            for (i in 0 until childCount) {
                val childAt = linearLayoutCompat?.getChildAt(i)
                // Children that are not ConstraintLayout are skipped but still use up an index, so
                // entry i always pairs with child i.
                if(childAt is ConstraintLayout){
                    val itemView = childAt
                    if(i < size){
                        itemView.visibility = View.VISIBLE
                        val appInfoEntity = mAppInfoEntityList?.get(i)
                        // Maps the app id to this row's adapter position in the shared map, so
                        // download events for the app can be traced back to this row.
                        appInfoEntity?.app?.let { mDownloadPositionMap.put((it.id.toLong()), helper.bindingAdapterPosition) }


                        // The loop index i is passed on as the card position that playCallback
                        // later receives.
                        appInfoEntity?.let { bindItem(itemView, it, item?.statisticsType ,i) }
                    }else {
                        itemView.visibility = View.GONE
                    }
                }
            }

        } else {
            helper?.setGone(R.id.parentLayout, true)

        }
    }

    /**
     * Treats the first payload as an AppInfo progress update and leaves the row's other views
     * untouched; a payload of another type is dropped by the ClassCastException catch.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel,
        payloads: List<Any>
    ) {
        try {
            updateProgress(payloads[0] as AppInfo)
        } catch (e: ClassCastException) {

        } catch (e: NullPointerException) {

        }
    }

    private fun bindQqGame(
        mTvAppType: BmDetailProgressNewButton?,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?
    ) {
        val appInfo = AppInfo()
        // The mini-game id defaults to 0 when the game entry is null, and the status is fixed at 4
        // whatever the install state; the click starts the game through QQMiniGameLauncher rather
        // than downloading.
        appInfo.appid =  appQqGame?.appId ?: 0

        appInfo.appstatus = 4
        mTvAppType?.bindAppInfo(appInfo)
        mTvAppType?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QQMiniGameLauncher.launchGame(context, app, appQqGame)
            }
        })
    }

    private fun bindDownloadButton(item: BmHomeAppInfoEntity, mTvAppType: BmDetailProgressNewButton, statisticsType: String?) {
        // Without app data or a package there is nothing to download, so the button's click
        // handler is cleared.
        if (item.app == null || item.androidPackage == null) {
            mTvAppType.setOnClickListener(null)
            return
        }
        // Fills the download request from the app, its detail and its corner marks; any missing
        // numeric field defaults to 0.
        val downloadInfo = DownloadInfo().apply {

            listInfo = item.androidPackage

            appName = item.app?.name
            masterName = item.app?.masterName
            nameSuffix = item.app?.nameSuffix
            icon = item.app?.icon
            // Corner mark URLs are comma-joined, so marks "a" and "b" give "a,b"; a null list
            // leaves the field null.
            gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
            startMode = item.app?.startMode ?: 0
            categoryId = item.app?.categoryId ?: 0

            antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0

            // 启动模式: 是否加速
            sign = when {
                // sign is "4" when either speedMode or startMode equals AppConstants.currentMode,
                // and "0" otherwise.
                item.app?.speedMode == AppConstants.currentMode -> "4"
                item.app?.startMode == AppConstants.currentMode -> "4"
                else -> "0"
            }
            secondPlay = item.app?.supportSecondPlay?: 0
            needNetwork = item.appDetail?.outageNetworkStart?: 0
            overseasGame = item.appDetail?.needGoogleFramework?: 0
            frameworkSign = item.appDetail?.frameworkSign?: 0
            gameAgeAppropriate = item.app?.ageRating ?: 0
        }
        val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)

        // Refreshes the status with the sandbox install check before binding, so the button opens
        // in its current state rather than a default one.
        PackageScanner.refreshAppStatus(context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))
        // Keeps the latest button bound for this app id, so progress updates reach it without
        // rebinding. When a view is reused for another app, the old id no longer maps to the
        // button.
        downloadButtonMap[appInfo.appid] = mTvAppType
        // Progress is set before bindAppInfo, the same order that updateProgress uses.
        mTvAppType.setProgress2(appInfo.progress)
        mTvAppType.bindAppInfo(appInfo)

        // The click is reported only when the app has a name; the download or start then always
        // goes through the anti-addiction check.
        mTvAppType.setThrottledClickListener {
            item.app?.name?.let {
                ClickReporter.reportClick(
                    statisticsType,
                    "_点击下载",
                    EventTracker.helper,
                    context,
                    it
                )

            }
            DownloadFlowHelper.handleAntiAddictionStart(context, appInfo, mTvAppType)

        }
    }


    /**
     * 绑定数据
     */
    private fun bindItem(itemView: ConstraintLayout,item: BmHomeAppInfoEntity, statisticsType: String?, position: Int) {
        val ivAppCover: AppCompatImageView = itemView.findViewById(R.id.iv_app_thumbnail)
        // 获取播放容器
        val playerContainer = itemView.findViewById<FrameLayout>(R.id.player_container)
        // Views are looked up by id on every bind because the cards are fixed children, not
        // separate view holders.
        val prepareView =
            itemView.findViewById<PrepareView>(R.id.prepare_view) as PrepareView

        val thumb: ImageView = prepareView.findViewById(R.id.thumb)
        val start_play: ImageView = prepareView.findViewById(R.id.start_play)

        val mTvAppType = itemView.findViewById<BmDetailProgressNewButton>(R.id.tv_app_type)
        val appVideo = item?.appVideo

        // Three cases follow: a video with a URL shows its thumbnail in the player container; a
        // video without a URL shows its banner on the cover image; no video shows the cover image
        // with a placeholder.
        if(appVideo != null){
            if (appVideo?.url != null && appVideo?.url!!.isNotEmpty() == true) {

                if(!TextUtils.isEmpty(appVideo?.bannerImageUrl)){
                    ImageLoader2.loadImageWithPlaceholder(
                        context,
                        appVideo?.bannerImageUrl,
                        thumb,
                        R.color.color_f4f4f4
                    )
                }else{
                    // With no banner, the video URL itself is handed to the image loader as the
                    // thumbnail source.
                    ImageLoader2.loadImageWithPlaceholder(
                        context,
                        appVideo?.url,
                        thumb,
                        R.color.color_f4f4f4
                    )
                }

                ivAppCover.visibility = android.view.View.GONE
                playerContainer.visibility = android.view.View.VISIBLE

            } else {

                // 降级：加载备用图片
                ImageLoader2.loadImageWithRetry(
                    context,
                    appVideo?.bannerImageUrl,
                    ivAppCover,
                    -1
                )

                ivAppCover.visibility = android.view.View.VISIBLE
                playerContainer.visibility = android.view.View.GONE
                // 隐藏视频容器
            }
        }else{
            // With no video entry at all, the cover image is shown and the player container is
            // hidden.
            ImageLoader2.loadImageWithPlaceholder(
                context,
                "",
                ivAppCover,
                R.color.color_f4f4f4
            )

            ivAppCover.visibility = android.view.View.VISIBLE
            playerContainer.visibility = android.view.View.GONE
            // 隐藏视频容器
        }



        // The thumbnail and the play icon both pass the card's name, video, container, prepare
        // view and index to playCallback; if it is null, the click does nothing.
        thumb?.setThrottledClickListener {
            // 启动播放
            playCallback?.invoke(
                item.app?.name,
                item.appVideo,
                playerContainer,
                prepareView, position
            )
        }

        start_play?.setThrottledClickListener {
            // 启动播放
            playCallback?.invoke(
                item.app?.name,
                item.appVideo,
                playerContainer,
                prepareView, position
            )
        }

        itemView.findViewById<AppCompatTextView>(R.id.tv_app_name).apply{
            text = item.app?.name
        }

        itemView.findViewById<AppCompatTextView>(R.id.tv_app_introduction).apply {
            // Features are preferred, and the summary is used when features is null or empty; both
            // go through TextFormatter.
            text = if (TextUtils.isEmpty(item.appDetail?.features)) TextFormatter.formatText(item.app?.summary)
            else  TextFormatter.formatText(item.appDetail?.features)

        }

        itemView.setOnClickListener {
            onAppClick(item,this@CategoryHoriCardVideoProvider, statisticsType,it)
        }

        // The identity check removes every entry that points at this button, whatever app id it
        // was stored under; the mini-game branch then leaves the button unregistered, so progress
        // payloads skip it.
        downloadButtonMap.values.removeAll { it === mTvAppType }
        // A non-empty mini-game entry takes precedence over the package download path.
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            bindQqGame(mTvAppType, item.app, item.appQqGame)
        } else {
            bindDownloadButton(item, mTvAppType, statisticsType)
        }
    }

    private fun bindTitle(
        llParent: LinearLayout?,
        title: TextView?,
        entity: HomeMultipleTypeModel
    ) {
        // Only the first title entry is used; a null or empty title list hides the title bar.
        val itemBeans = entity?.title?.data
        if (itemBeans != null && itemBeans.size > 0) {
            llParent?.setVisibility(View.VISIBLE)
            val leftTitle = itemBeans?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(leftTitle)) {
                title?.setText(leftTitle)
            } else {
                // Clearing the text keeps a recycled view from showing the previous row's title.
                title?.setText("")
            }
            llParent?.setOnClickListener {
                onTitleMoreClick(entity,leftTitle,this@CategoryHoriCardVideoProvider,it)
            }
        } else {
            llParent?.setVisibility(View.GONE)
        }
    }
    private fun updateProgress(appInfo: AppInfo?) {
        if (appInfo == null) {
            return
        }

        // When no button is registered for the app id, for example a card bound as a mini game,
        // the update is dropped.
        val downloadButton =
            ViewHolderUtils.findValueByAppId<BmDetailProgressNewButton?>(
                appInfo,
                downloadButtonMap
            )
        if (downloadButton != null) {
            downloadButton.setProgress2(appInfo.progress)
            downloadButton.bindAppInfo(appInfo)
        }
    }


    /**
     * These helpers take the provider as an argument to reach its context.
     */
    companion object{
        private fun onAppClick(
            itemBean: BmHomeAppInfoEntity,
            provider: CategoryHoriCardVideoProvider,
            statisticsType: String?,
            view: View?
        ) {

            // Detail clicks are reported with masterName, while download clicks use name.
            itemBean?.app?.masterName?.let {
                ClickReporter.reportClick(statisticsType,"_进入应用详情", EventTracker.helper, provider.context, it)
            }

            val bundle = Bundle()
            // If the app is null, the id becomes the string "null".
            bundle.putString("appId", itemBean?.app?.id.toString())
            PageJumpUtil.openPage(provider.context, itemBean?.app?.jumpUrl, bundle)
        }

        private fun onTitleMoreClick(
            entity: HomeMultipleTypeModel,
            leftTitle: String?,
            provider: CategoryHoriCardVideoProvider,
            view: View?
        ) {
            // Both values come from the first title entry, the same one bindTitle shows.
            val jumpUrl = entity.title?.data?.get(0)?.jumpUrl
            val dataId = entity.title?.data?.get(0)?.dataId

            // The "more" event is only sent when a title exists, with a page key built from the
            // entity and the "_更多" suffix.
            leftTitle?.let {
                // 使用 PageKeyBuilder 统一生成 pageKey
                val pageKey = PageKeyBuilder.build(
                    entity,
                    StringBuilder(),
                    "_更多"
                )

                EventTracker.helper.onEventWithValue(
                    provider.context,
                    pageKey,
                    it
                )
            }

            val bundle = BundleUtils.createBundle("title", leftTitle)
            // A missing dataId or orderStyle is passed as the string "null".
            bundle.putString("manage_dataid", dataId.toString())
            bundle.putString("orderStyle", entity.orderStyle.toString())
            PageJumpUtil.openPage(provider.context, jumpUrl, bundle)
        }
    }

    
}
