/*
 * Binds one horizontal category card on the home feed: a header image and title from the first
 * entry of the model's app info list, plus a row of app tiles filled from that entry's sub-list.
 * convert hides the whole item when the list is null or empty, then maps sub-list items onto the
 * container's child views by position. Taps on the "more" view or on a tile go through the
 * companion helpers, which record an analytics event keyed from the parent model and then open a
 * page by jump URL with a Bundle of arguments.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardBigImageView
import com.chad.library.adapter.base.provider.BaseItemProvider

class CategoryHoriInImgAdapter : BaseItemProvider<HomeMultipleTypeModel>() {
    /**
     * The multi-type list adapter routes items to this provider when their view type equals this
     * value, so it must not clash with other registered providers.
     */
    override val itemViewType get(): Int {
        return 1300
    }

    override val layoutId get(): Int {
        return R.layout.bm_item_category_hori_in_img_container
    }

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        // Null or empty data collapses the recycled row to GONE, so the next line resets it to
        // VISIBLE because the same view may have been hidden for an earlier item.
        if(model?.homeAppInfoDatas == null || model.homeAppInfoDatas?.size ?: 0 <= 0){
            helper.itemView.visibility = View.GONE
            return
        }
        helper.itemView.visibility = View.VISIBLE
        // Only the first entry is used; any further entries in the list are ignored.
        val homeAppInfo = model.homeAppInfoDatas?.get(0)
        if(homeAppInfo == null){
            return
        }
        val iv_cate_hori_in_img_bg = helper.getViewOrNull<ImageView>(R.id.iv_category_hori_in_img_bg)
        ImageLoader2.loadCircleImage(context, homeAppInfo.imgUrl, iv_cate_hori_in_img_bg)
        helper.setText(R.id.tv_category_hori_in_img_title, homeAppInfo.getName())
        val tv_morn_cate_hori_in_img = helper.getViewOrNull<View>(R.id.tv_category_hori_in_img_more)
        tv_morn_cate_hori_in_img?.setOnClickListener {
            openHomeAppDetail(homeAppInfo, this, model, it)
        }
        val ll_category_hori_in_img_container = helper.getViewOrNull<LinearLayout>(R.id.ll_category_hori_in_img_container)
        val subList = homeAppInfo.subList
        subList?.let { realSubList->
            val realSubListSize = realSubList.size
            val containerChildCount = ll_category_hori_in_img_container?.childCount ?: 0
            // 第一个子视图不处理
            for (i in 1 until containerChildCount){
                val childAt = ll_category_hori_in_img_container?.getChildAt(i)
                // Each child after the first is expected to be a LinearLayout holding the name and
                // icon views.
                val game_root = childAt as LinearLayout
                val game_name = game_root.findViewById<TextView>(R.id.tv_category_hori_in_game_name)
                val game_icon = game_root.findViewById<BmRoundCardBigImageView>(R.id.iv_category_hori_in_game_icon)
                val realIndex = i - 1
                if(realIndex < realSubListSize){
                    game_root.visibility = View.VISIBLE
                    val appEntity = realSubList.get(realIndex)?.app
                    if(appEntity != null){
                        game_name.text = appEntity?.name
                        game_icon.setIconImage(appEntity?.icon)
                    }
                    val appCornerMarks = realSubList.get(realIndex)?.appCornerMarks
                    // The tag image is applied only when corner marks are present.
                    if(!appCornerMarks.isNullOrEmpty()){
                        game_icon.setTagImage(appCornerMarks)
                    }
                    // appEntity may be null here; openAppDetail reads it only through safe calls.
                    game_root.setOnClickListener {
                        openAppDetail(appEntity, this, model, it)
                    }
                }else {
                    game_root.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        @JvmStatic
        private fun openHomeAppDetail(appEntity: BmHomeAppInfoEntity, self: CategoryHoriInImgAdapter, parent: HomeMultipleTypeModel?, v: View) {
            val appName = appEntity.name
            if (appName != null) {
                // The event key is built from the parent model plus a fixed suffix, and the event
                // is skipped when the entry has no name.
                EventTracker.helper.onEventWithValue(self.context, PageKeyBuilder.build(parent, StringBuilder(), "_\u8fdb\u5165\u5e94\u7528\u8be6\u60c5"), appName)
            }
            // The title, data id and filter are passed to the page opened at the entry's jump URL.
            val args = Bundle().apply {
                putString("title", appEntity.getName())
                putInt("manage_dataid", appEntity.dataId)
                putString("jump_common_list_filter", appEntity.filter)
            }
            PageJumpUtil.openPage(self.context, appEntity.getJumpUrl(), args)
        }

        @JvmStatic
        private fun openAppDetail(appEntity: AppEntity?, self: CategoryHoriInImgAdapter, parent: HomeMultipleTypeModel?, v: View) {
            val appName = appEntity?.name
            if (appName != null) {
                EventTracker.helper.onEventWithValue(self.context, PageKeyBuilder.build(parent, StringBuilder(), "_\u8fdb\u5165\u5e94\u7528\u8be6\u60c5"), appName)
            }
            val args = Bundle().apply {
                // The tile's page receives only the app id, converted to a string.
                putString("appId", appEntity?.id.toString())
            }
            PageJumpUtil.openPage(self.context, appEntity?.jumpUrl, args)
        }
    }

}
