/*
 * Binds a home-list row of item type 617 that shows special-topic image tiles in prebuilt
 * BmHomeSepcialView children. convert shows one child per entry in list order and hides children
 * past the end of the list, or hides them all when the row has no list. Each bound tile shows the
 * entry's backgroundUrl. A tap records an event when the entry has a name, then opens jumpUrl with
 * the topic's title, data id, filter, describe text, image and id.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHomeSepcialView
import com.chad.library.adapter.base.provider.BaseItemProvider

class SpecialTopicMultipleImgProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    override val itemViewType get() = 617
    override val layoutId get() = R.layout.bm_home_special_item

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        val container: LinearLayout? = helper.getViewOrNull<LinearLayout>(R.id.special_layout)
        if (data?.homeAppInfoDatas != null) {
            val itemCount = data.homeAppInfoDatas?.size ?: 0
            for (i in 0 until (container?.childCount ?: 0)) {
                // Every child is cast to BmHomeSepcialView, so the container must hold only that
                // view type.
                val subItem: BmHomeSepcialView = container?.getChildAt(i) as BmHomeSepcialView
                if (i < itemCount) {
                    subItem.visibility = View.VISIBLE
                    val appInfo = data.homeAppInfoDatas?.get(i)
                    // A null entry leaves its child visible without rebinding, so the tile keeps
                    // the image and click listener from its previous bind.
                    if (appInfo != null) {
                        bindSpecialItem(subItem, appInfo, data.statisticsType)
                    }
                } else {
                    subItem.visibility = View.GONE
                }
            }
        } else {
            for (i in 0 until (container?.childCount ?: 0)) {
                container?.getChildAt(i)?.visibility = View.GONE
            }
        }
    }

    private fun bindSpecialItem(subItem: BmHomeSepcialView, appInfo: BmHomeAppInfoEntity, statisticsType: String?) {
        subItem.setOnClickListener {
            val name = appInfo.name
            if (name != null) {
                // The event name is statisticsType followed by the suffix; a null statisticsType
                // gives the text "null" as the prefix.
                EventTracker.helper.sendEventWithValue(context, statisticsType + "_进入专题详情", name)
            }
            val bundle = Bundle()
            bundle.putString("title", appInfo.name)
            bundle.putInt("manage_dataid", appInfo.dataId)
            bundle.putString("jump_common_list_filter", appInfo.filter)
            bundle.putString("tdCodeName", appInfo.describe)
            bundle.putString("imageurl", appInfo.backgroundUrl)
            bundle.putString("specialId", appInfo.id.toString())
            // jumpUrl is passed without any null or empty check here.
            PageJumpUtil.openPage(context, appInfo.jumpUrl, bundle)
        }
        subItem.setSepecialImg(appInfo.backgroundUrl)
    }
}
