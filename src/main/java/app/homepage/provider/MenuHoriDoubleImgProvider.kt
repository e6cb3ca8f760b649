/*
 * Binds a home-page menu item whose GridLayout holds CardViews, each wrapping an ImageView as its
 * first child. convert pairs card i with homeAppInfoDatas entry i and hides the images of cards
 * without data. bindMenuItem loads the entry's icon as a circle and sets a click that logs two
 * EventTracker events and then, if the entry has a jumpUrl, opens it through PageJumpUtil with the
 * entry's type, name, data id and filter.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.gridlayout.widget.GridLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.ImageLoader2
import com.chad.library.adapter.base.provider.BaseItemProvider

class MenuHoriDoubleImgProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    override val itemViewType get() = 208

    override val layoutId get() = R.layout.bm_item_menu_hori_double_img

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val gridLayout = helper.getViewOrNull<GridLayout>(R.id.gl_container)
        if(null!=item&&null!=item.homeAppInfoDatas){
            val datas = item.homeAppInfoDatas
            val size = datas?.size ?: 0

            val childCount = gridLayout?.childCount?:0
            for(i in 0 until childCount){
                // Children that are not CardViews, or whose first child is not an ImageView, are
                // skipped and their visibility is left untouched.
                val cardView = (gridLayout?.getChildAt(i) as? CardView)
                val imgView = cardView?.getChildAt(0) as? ImageView
                imgView?:continue

                if(i<size){
                    imgView.visibility = View.VISIBLE
                    item.homeAppInfoDatas?.get(i)?.let {
                        bindMenuItem(imgView, it, item.statisticsType)
                    }
                }else{
                    // Only the image is hidden; the card around it stays in the grid.
                    imgView.visibility = View.GONE
                }
            }
        }
    }

    fun bindMenuItem(imgView: ImageView, menuData: BmHomeAppInfoEntity, statisticsType: String?) {
        imgView.setOnClickListener {
            handleMenuClick(menuData, it)
        }
        ImageLoader2.loadCircleImage(context,menuData.icon,imgView)
    }

    /**
     * Both events are sent before the jumpUrl check, so a tap on an entry without a jumpUrl is
     * still logged but opens nothing.
     */
    private fun handleMenuClick(menuData: BmHomeAppInfoEntity, it: View?) {
        EventTracker.instance.sendEventWithValue(context, "首页_横排menu", menuData.name)
        EventTracker.instance.sendEvent(context, "menu2_${menuData.name}")

        if (null == menuData.jumpUrl) return

        val bundle = Bundle()
        // The entry name is sent under both "name" and "title".
        bundle.putInt("jumpType", menuData.jumpType)
        bundle.putString("name", menuData.name)
        bundle.putString("title", menuData.name)
        bundle.putInt("manage_dataid", menuData.dataId)
        bundle.putString("jump_common_list_filter", menuData.filter)

        PageJumpUtil.openPage(context, menuData.jumpUrl, bundle)
    }

}
