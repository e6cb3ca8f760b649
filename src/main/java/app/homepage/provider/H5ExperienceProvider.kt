/*
 * Fills a horizontal row of H5 game entries from the model's homeAppInfoDatas list and wires each
 * entry to open its detail page. The row reuses the child views already in the layout's parent
 * LinearLayout rather than creating new ones. convert walks those children, shows and binds one
 * per list entry through bindAppItem, and hides the rest. The whole row is hidden when the list is
 * null or empty. Each entry's click logs an event and opens the app's jump URL with a flag marking
 * the H5 game area.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * H5游戏体验专区
 */
class H5ExperienceProvider constructor() : BaseItemProvider<HomeMultipleTypeModel>() {

    override val itemViewType: Int
        get() = 1600

    override val layoutId: Int
        get() = R.layout.bm_item_category_hori_h5_experience

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val parentLayout = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)
        val homeAppInfoDatas = item?.homeAppInfoDatas
        if (item != null && !homeAppInfoDatas.isNullOrEmpty()) {
            helper.setGone(R.id.parentLayout, false)
            // Example: with four children (one header and three slots) and two apps, children 1
            // and 2 show apps 0 and 1, and child 3 is gone. Apps beyond the number of slots are
            // not shown.
            val subSize = homeAppInfoDatas.size
            val childSize = parentLayout?.childCount ?: 0
            // 第0个子View不是条目，条目从第1个开始
            for (i in 1 until childSize) {
                val itemView = parentLayout?.getChildAt(i)
                val index = i - 1
                if (index < subSize) {
                    if (itemView != null) {
                        itemView.visibility = View.VISIBLE
                        bindAppItem(itemView, item, index)
                    }
                } else {
                    itemView?.visibility = View.GONE
                }
            }
        } else {
            helper.setGone(R.id.parentLayout, true)
            return
        }
    }

    private fun bindAppItem(
        itemView: View,
        item: HomeMultipleTypeModel,
        index: Int
    ) {
        val iconView = itemView.findViewById<BmRoundCardImageView>(R.id.iv_category_hori_app_icon)
        val nameView = itemView.findViewById<TextView>(R.id.tv_category_hori_app_name) ?: return
        // Icon, name and link come from the nested app object, while corner marks come from the
        // outer entity. If either object is null, the slot is left as it was.
        val subAppInfo: BmHomeAppInfoEntity? = item.homeAppInfoDatas?.get(index)
        val appInfo: AppEntity? = item.homeAppInfoDatas?.get(index)?.app
        if (appInfo != null && subAppInfo !=null) {
            if (!appInfo.icon.isNullOrEmpty()) {
                iconView.setIconImage(appInfo.icon)
            } else {
                iconView.setIconImage(R.drawable.default_icon)
            }
            iconView.setTagImage(subAppInfo.appCornerMarks)
            if (!appInfo.masterName.isNullOrEmpty()) {
                nameView.text = appInfo.masterName
            }
            // The listener captures this entity, and binding the slot again replaces the listener,
            // so a recycled slot opens the app it currently shows.
            itemView.setOnClickListener {
                val appName = appInfo.name
                if (appName != null) {
                    EventTracker.onEventWithValue(context, PageKeyBuilder.buildPageKey(item, StringBuilder(), "_进入应用详情"), appName)
                }
                val bundle = Bundle()
                bundle.putString("appId", appInfo.id.toString())
                bundle.putString("h5_game_page", "h5_game_page") // 加一个h5游戏专区标志
                PageJumpUtil.openPage(context, appInfo.jumpUrl, bundle)
            }
        }
    }
}
