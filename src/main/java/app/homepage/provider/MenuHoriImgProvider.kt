/*
 * Binds a home-page row of type 207 made of fixed CardView slots, each holding one menu image.
 * convert fills the slots from homeAppInfoDatas. bindMenuImage loads each icon through
 * ImageLoader2.loadCircleImage and sets a click listener that calls openMenu, which logs two
 * events and opens the entry's jump URL.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.utils.intToPx

import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil

import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * layoutType is fixed per instance and is checked only against 1000, to add a top margin to the
 * container.
 */
class MenuHoriImgProvider(val layoutType: Int) : BaseItemProvider<HomeMultipleTypeModel>() {

    override val layoutId get(): Int = R.layout.bm_item_menu_hori_img
    override val itemViewType get(): Int = 207
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val llContainer: LinearLayout? = helper.getViewOrNull(R.id.ll_container)
        // 布局类型为 1000 时给容器加上顶部间距
        if(layoutType == 1000){
            val lp = llContainer?.layoutParams
            val mlp = lp as ViewGroup.MarginLayoutParams
            mlp.topMargin = 12.intToPx()
            llContainer?.layoutParams = mlp
        }

        item?.run {
            // 构建内容
            if(homeAppInfoDatas!=null){
                val dataCount = if(homeAppInfoDatas!=null){
                    homeAppInfoDatas!!.size
                }else{
                    0
                }
                val layoutCount = llContainer?.childCount?:0

                for(i in 0 until layoutCount){
                    val layoutItem = llContainer?.getChildAt(i)
                    // Only a child that is a CardView whose first child is an ImageView counts as
                    // a slot; other children are left alone. Visibility is switched on the image,
                    // not the card. For example, with 4 cards and 2 entries, images 2 and 3 are
                    // hidden.
                    val childCard = layoutItem as? CardView
                    val childImg = childCard?.getChildAt(0) as? ImageView
                    if(childImg!=null){
                        if(i<dataCount){
                            childImg.visibility = View.VISIBLE
                            item.homeAppInfoDatas?.run {
                                get(i)?.let {
                                    bindMenuImage(childImg, it, item?.statisticsType)
                                }
                            }

                        }else{
                            childImg.visibility = View.GONE
                        }
                    }

                }
            }
        }

    }

    /**
     * The listener is set on every bind and replaces the one left from the slot's previous entry.
     */
    private fun bindMenuImage(ivMenuImage: ImageView, menuData: BmHomeAppInfoEntity, statisticsType: String?) {

        ivMenuImage.setOnClickListener { view ->
            openMenu(this, menuData, view)
        }

        ImageLoader2.loadCircleImage(
            context,
            menuData.icon,
            ivMenuImage
        )
    }

    private companion object {

        /**
         * Both events are sent on every click, and the second uses "menu2_" joined with the name
         * as its key. The page opens only when jumpUrl is non-null, and an empty string still goes
         * to PageJumpUtil. The bundle carries jumpType, the name as both name and title, dataId
         * and filter.
         */
        fun openMenu(provider: MenuHoriImgProvider, menuData: BmHomeAppInfoEntity, view: View) {
            EventTracker.sendEventWithValue(provider.context, "首页_横排menu", menuData.name)
            EventTracker.sendEvent(provider.context, "menu2_" + menuData.name)

            if (menuData.jumpUrl != null) {
                val bundle = Bundle()
                bundle.putInt("jumpType", menuData.jumpType)
                bundle.putString("name", menuData.name)
                bundle.putString("title", menuData.name)
                bundle.putInt("manage_dataid", menuData.dataId)
                bundle.putString("jump_common_list_filter", menuData.filter)
                PageJumpUtil.openPage(provider.context, menuData.jumpUrl, bundle)
            }
        }
    }
}
