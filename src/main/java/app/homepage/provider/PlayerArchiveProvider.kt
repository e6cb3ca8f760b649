/*
 * Binds a home-feed section that shows a title bar and a row of shared game save archive cards.
 * When the model or its homeAppInfoDatas list is null or empty, convert hides the whole archive
 * layout. Otherwise it fills the title from the first title entry and walks the
 * BmPlayerArchiveItem children already in the layout, binding entry i to child i. Tapping a card
 * reports a click and opens the entry's jumpUrl with a Bundle of app and share ids.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmPlayerArchiveItem
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * @ Describe 存档列表
 */
class PlayerArchiveProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * The adapter sends models whose item type is 1900 to this provider, so no other provider
     * registered on the same adapter should return this value.
     */
    override val itemViewType: Int get() = 1900
    override val layoutId: Int get() = R.layout.item_player_archive

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val list = item?.homeAppInfoDatas
        if (item == null || list.isNullOrEmpty()) {
            helper.setGone(R.id.archive_layout, true)
            return
        }
        helper.setGone(R.id.archive_layout, false)
        bindTitle(helper, item)

        val container: LinearLayout? = helper.getViewOrNull(R.id.archive_layout)
        val dataSize = list.size
        // The loop runs over the layout's children, not over the data, so the layout caps the
        // number of cards: with 3 children and 5 entries, 3 cards show; with 3 children and 2
        // entries, the third child is set GONE.
        val viewSize = container?.childCount ?: 0
        for (i in 0 until viewSize) {
            // Every child of archive_layout must be a BmPlayerArchiveItem for this cast to
            // succeed.
            val itemView = container?.getChildAt(i) as BmPlayerArchiveItem
            if (i < dataSize) {
                itemView.visibility = View.VISIBLE
                val bean = item.homeAppInfoDatas?.get(i) ?: continue
                bindArchiveItem(itemView, bean, item.statisticsType)
            } else {
                itemView.visibility = View.GONE
            }
        }
    }

    /**
     * Makes the title container visible only when title.data has at least one element, and takes
     * the text from that first element's leftTitle. Otherwise the container is made INVISIBLE,
     * which keeps its space in the layout, unlike GONE.
     */
    private fun bindTitle(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val container: LinearLayout? = helper.getViewOrNull(R.id.ll_home_template_title_container)
        item.title?.data?.let {
            if (it.size > 0) {
                container?.visibility = View.VISIBLE
                val titleName = item.title?.data?.get(0)?.leftTitle
                if (!TextUtils.isEmpty(titleName)) {
                    helper.setText(R.id.tv_home_template_title, titleName)
                } else {
                    // The empty string overwrites any title left on a recycled holder.
                    helper.setText(R.id.tv_home_template_title, "")
                }
                //标题栏点击事件
                container?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The click event is reported only when titleName is non-null, but the
                        // page is opened either way, using the first title entry's jumpUrl.
                        titleName?.let { name ->
                            EventTracker.helper.onEventWithValue(
                                context,
                                PageKeyBuilder.buildKey(item, StringBuilder(), "_更多"),
                                name
                            )
                        }
                        val rightTitle = item.title?.data?.get(0)
                        PageJumpUtil.openPage(context, rightTitle?.jumpUrl, null)
                    }
                })
                // Returning here keeps the visible path from falling through to the INVISIBLE line
                // below.
                return
            }
        }
        container?.visibility = View.INVISIBLE
    }

    /**
     * The icon, the name and the click listener are set only when both appInfo and appInfo.app are
     * non-empty. The archive fields are set only when archiveShareVo is non-empty. Fields from a
     * missing part are left as they were on the item view.
     */
    fun bindArchiveItem(itemView: BmPlayerArchiveItem, bean: BmHomeAppInfoEntity, statisticsType:String?) {
        if (ObjectUtils.isNotEmpty(bean.appInfo)) {
            if (ObjectUtils.isNotEmpty(bean.appInfo?.app)) {
                itemView.setGameIcon(bean.appInfo?.app?.icon)
                itemView.setGameName(bean.appInfo?.app?.name)
                itemView.setOnClickListener { openArchiveDetail(bean,statisticsType,itemView) }
            }
        }
        if (ObjectUtils.isNotEmpty(bean.archiveShareVo)) {
            itemView.setCloudArchiveName(bean.archiveShareVo?.title)
            bean.archiveShareVo?.let { itemView.setDegreeOfHeat(it.archiveHeat) }
            itemView.setArchiveInstructions(bean.archiveShareVo?.description)
            itemView.setUserName(bean.archiveShareVo?.nickname)
            itemView.setFileTime(bean.archiveShareVo?.shareDate)
            itemView.setUserIcon(bean.archiveShareVo?.avatar)
            itemView.setArchiveScreenshot(bean.archiveShareVo?.archiveShareScreenshotsUrl)
        }
    }
    /**
     * The app id defaults to 0 when it is missing. Because Kotlin's toString on a null receiver
     * returns "null", a null shareId is stored as the string "null".
     */
    private fun openArchiveDetail(
        bean: BmHomeAppInfoEntity,
        statisticsType: String?,
        view: View?
    ) {
        val appBundle = Bundle()
        val appName = bean.appInfo?.app?.name
        val appId = bean.appInfo?.app?.id ?: 0
        // The detail click is reported only when the app name is non-null.
        appName?.let { ClickReporter.report(statisticsType, "_进入存档详情", EventTracker.helper, context, it) }
        appBundle.putInt("tag_app_id", appId)
        appBundle.putString("tag_app_name", appName)
        if (bean.archiveShareVo != null) {
            appBundle.putString(
                "tag_highlight_archive_id",
                bean.archiveShareVo?.shareId.toString()
            )
            appBundle.putString(
                "shareArchiveId",
                bean.archiveShareVo?.shareId.toString()
            )

        }
        if (ObjectUtils.isNotEmpty(bean.appInfo?.androidPackage)) {
            appBundle.putString("packageName", bean.appInfo?.androidPackage?.packageName)
        }
        PageJumpUtil.openPage(context, bean.jumpUrl, appBundle)
    }
}
