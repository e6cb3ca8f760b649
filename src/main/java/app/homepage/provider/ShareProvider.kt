/*
 * Binds a home-page row that shows a title bar above a fixed set of BmHomeShareItem views, one per
 * entry in homeAppInfoDatas. convert first makes the parent, title container and share layout
 * visible. bindShareLayout then either hides the share layout when there is no data, or binds the
 * title and fills each item view through bindShareItem. bindShareItem sets the app icon and name,
 * the size and download text, the user and the features. bindTitleView takes its text and target
 * from item.title.data rather than homeAppInfoDatas. Taps on the title and on each share item log
 * an event keyed by statisticsType and open a page through PageJumpUtil.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHomeShareItem
import com.chad.library.adapter.base.provider.BaseItemProvider
import java.text.DecimalFormat

class ShareProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * The multi-type adapter routes models whose item type is 800 to this provider.
     */
    override val itemViewType get(): Int = 800

    override val layoutId get(): Int = R.layout.bm_itemh_new_homepage

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        // setGone with false makes a view visible; these three calls undo any hiding left by a
        // recycled row and must run before bindShareLayout, which may hide the share layout again.
        helper.setGone(R.id.share_parent_layout, false)
        helper.setGone(R.id.ll_home_template_title_container, false)
        helper.setGone(R.id.share_layout, false)
        bindShareLayout(helper, item)
    }

    private fun bindShareLayout(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val info = item?.homeAppInfoDatas
        // With no data, the share layout is hidden and the method returns before the title is
        // bound.
        if (info.isNullOrEmpty()) {
            helper.setGone(R.id.share_layout, true)
            return
        }

        helper.setGone(R.id.share_layout, false)
        item?.let { bindTitleView(helper, it) }

        // The layout holds a fixed set of item views: one per app, the rest are hidden
        val container = helper.getViewOrNull<LinearLayout>(R.id.share_layout)
        val itemCount = item?.homeAppInfoDatas?.size ?: 0
        // Item views are matched to data by index: with 3 apps and 5 child views, children 0 to 2
        // are shown and bound, and children 3 and 4 are hidden.
        val childCount = container?.childCount ?: 0
        for (i in 0 until childCount) {
            // Every child of share_layout must be a BmHomeShareItem, or the cast throws
            // ClassCastException.
            val shareItem = container?.getChildAt(i) as BmHomeShareItem
            if (i < itemCount) {
                shareItem.visibility = View.VISIBLE
                item?.homeAppInfoDatas?.get(i)?.let { appInfo ->
                    bindShareItem(shareItem, appInfo, item.statisticsType)
                }
            } else {
                shareItem.visibility = View.GONE
            }
        }
    }

    private fun bindTitleView(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val titleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val dataList = item.title?.data
        if (dataList.isNullOrEmpty()) {
            // INVISIBLE hides the title bar but keeps its space in the layout, unlike GONE.
            titleContainer?.visibility = View.INVISIBLE
            return
        }

        titleContainer?.visibility = View.VISIBLE
        // Only the first title data entry supplies the text, and a null or empty title is shown as
        // "".
        val title = dataList[0]?.leftTitle
        if (!TextUtils.isEmpty(title)) {
            helper.setText(R.id.tv_home_template_title, title)
        } else {
            helper.setText(R.id.tv_home_template_title, "")
        }

        titleContainer?.setOnClickListener {
            handleTitleMoreClick(this, item, title)
        }
    }

    /**
     * Fills one share item view from an app info entry. Each part (app, counts, user, features) is
     * set only when its source object is present.
     */
    fun bindShareItem(
        shareItem: BmHomeShareItem,
        appInfo: BmHomeAppInfoEntity,
        statisticsType: String?
    ) {
        // The icon, name and click listener are set only when the entry has an app.
        appInfo.app?.let { app ->
            shareItem.setShareIcon(appInfo.app?.icon)
            shareItem.setShareName(appInfo.app?.name)
            shareItem.setOnClickListener {
                handleShareAppClick(this, appInfo, statisticsType)
            }
        }

        when {
            // With no count object or exactly 0 downloads, only the package size is shown, with
            // empty download text; when androidPackage is also null, setSizeAndDownload is not
            // called at all.
            appInfo.appCount == null || appInfo.appCount?.downloadNum == 0 -> {
                appInfo.androidPackage?.let {
                    shareItem.setSizeAndDownload(it.sizeStr, "")
                }
            }

            // Counts of 10000 and more are shown in units of 万
            (appInfo.appCount?.downloadNum ?: 0) >= 10000 -> {
                // Worked example: 12345 downloads gives 1.2345, which the "0.0" pattern formats as
                // 1.2, so the text reads 1.2万下载; 10000 gives 1.0万下载.
                val df = DecimalFormat("0.0")
                val currentDownloadNum = appInfo.appCount?.downloadNum ?: 0
                val downloadNum = "${df.format(1.0 * currentDownloadNum / 10000)}万下载"
                // The size falls back to an empty string when the entry has no Android package.
                val sizeStr = if (appInfo.androidPackage != null) appInfo.androidPackage?.sizeStr else ""
                shareItem.setSizeAndDownload(sizeStr, downloadNum)
            }

            else -> {
                // Any other nonzero count below 10000 is shown as the raw number, for example 356
                // becomes 356次下载.
                val downloadNum = "${appInfo.appCount?.downloadNum}次下载"
                val sizeStr = if (appInfo.androidPackage != null) appInfo.androidPackage?.sizeStr else ""
                shareItem.setSizeAndDownload(sizeStr, downloadNum)
            }
        }

        appInfo.userDetail?.let {
            shareItem.setUserIcon(appInfo.userDetail?.avatar)
            // The nickname is preferred, and the username is used when the nickname is null or
            // empty.
            val userName = if (TextUtils.isEmpty(appInfo.userDetail?.nickname)) {
                appInfo.userDetail?.username
            } else {
                appInfo.userDetail?.nickname
            }
            shareItem.setUserName(userName)
        }

        appInfo.appDetail?.let {
            shareItem.setShareFeatures(appInfo.appDetail?.features)
        }
    }

    /**
     * Works like the title tap in the category provider, but reads its target from item.title.data
     * and also passes that entry's filter in the Bundle under jump_common_list_filter.
     */
    private fun handleTitleMoreClick(
        provider: ShareProvider,
        item: HomeMultipleTypeModel,
        title: String?
    ) {
        val jumpUrl = item.title?.data?.get(0)?.jumpUrl
        val dataId = item.title?.data?.get(0)?.dataId
        val filter = item.title?.data?.get(0)?.filter
        title?.let {
            val key = "${item.statisticsType}_更多"
            EventTracker.helper.onEventWithValue(provider.context, key, it)
        }
        val bundle = Bundle()
        bundle.putString("title", title)
        dataId?.toInt()?.let { bundle.putInt("manage_dataid", it) }
        bundle.putString("jump_common_list_filter", filter)
        PageJumpUtil.openPage(provider.context, jumpUrl, bundle)
    }

    /**
     * Logs an event only when the app has a name, then opens the app's jumpUrl with the app id
     * passed as a string under appId.
     */
    private fun handleShareAppClick(
        provider: ShareProvider,
        appInfo: BmHomeAppInfoEntity,
        statisticsType: String?
    ) {
        appInfo.app?.name?.let {
            EventTracker.helper.onEventWithValue(provider.context, "${statisticsType}_进入应用详情", it)
        }
        val bundle = Bundle()
        bundle.putString("appId", "${appInfo.app?.id}")
        PageJumpUtil.openPage(provider.context, appInfo.app?.jumpUrl, bundle)
    }
}
