/*
 * Binds a home-page row of type 305: an optional title bar over a fixed set of child views, each
 * showing one app's icon, corner marks, name and keyword. convert decides what is visible and
 * hands each filled slot to bindAppItem. The title bar and each slot get click listeners that call
 * openTitleList or openAppDetail. Both log an event keyed through PageKeyBuilder and open a page
 * with PageJumpUtil.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.common.EventTracker
import app.common.PageJumpUtil

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView

import app.util.BundleUtils
import com.chad.library.adapter.base.provider.BaseItemProvider

class CategoryHoriKeywordProvider() : BaseItemProvider<HomeMultipleTypeModel>() {
    override val layoutId get(): Int = R.layout.bm_item_category_hori_keywords
    override val itemViewType get(): Int = 305
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val parentLayout: LinearLayout? = helper.getViewOrNull(R.id.parentLayout)
        val llTitleRow: LinearLayout? = helper.getViewOrNull(R.id.ll_home_template_title_container)

        item?.run {
            // 构建标题
            if (title!=null && title?.data != null&&title!=null && title?.data?.isNotEmpty() == true){
                llTitleRow?.visibility = View.VISIBLE
                val titleContent = title?.data?.get(0)?.leftTitle
                if (!titleContent.isNullOrEmpty()) {
                    helper.setText(R.id.tv_home_template_title, titleContent)
                } else {
                    helper.setText(R.id.tv_home_template_title, "")
                }
                llTitleRow?.setOnClickListener { view: View ->
                    openTitleList(this, titleContent, this@CategoryHoriKeywordProvider, view)
                }
            }else{
                llTitleRow?.visibility = View.GONE
            }
            // 构建内容
            if(homeAppInfoDatas!=null){
                val dataCount = if(homeAppInfoDatas!=null){
                    homeAppInfoDatas!!.size
                }else{
                    0
                }
                val layoutCount = parentLayout?.childCount?:0

                // The slots are the children already in the layout, so the layout caps how many
                // entries appear. For example, with 5 children and 3 entries, slots 0 to 2 are
                // bound and slots 3 and 4 are hidden.
                for(i in 0 until layoutCount){
                    val layoutItem = parentLayout?.getChildAt(i)
                    if(i<dataCount){
                        if (layoutItem != null) {
                            layoutItem.visibility = View.VISIBLE
                            bindAppItem(parentLayout, this, i)
                        }
                    }else{
                        layoutItem?.visibility = View.GONE
                    }
                }
            }
        }


    }

    private fun bindAppItem(
        parentLayout: LinearLayout?,
        homeItem: HomeMultipleTypeModel,
        position: Int
    ){
        val layoutItem = parentLayout?.getChildAt(position)
        // position indexes both the layout child and the data list; convert only calls this for
        // positions below the list size.
        val appInfo = homeItem?.homeAppInfoDatas?.get(position)

        val appEntity = homeItem?.homeAppInfoDatas?.get(position)?.app

        val ivAppIcon: BmRoundCardImageView? = layoutItem?.findViewById(R.id.iv_category_hori_keywords_app_icon)
        val tvAppName: TextView? = layoutItem?.findViewById(R.id.tv_category_hori_keywords_app_name)
        val tvDescription: TextView? = layoutItem?.findViewById(R.id.tv_category_hori_keywords_app_keywords)

        // An entry without an app, or a null entry, returns before any view is changed or any
        // listener is set.
        if (appEntity==null||appInfo==null){
            return
        }

        ivAppIcon?.let{
            it.setIconImage(appEntity?.icon)
            it.setTagImage(appInfo?.appCornerMarks)
        }

        if (!TextUtils.isEmpty(appEntity?.masterName)) {
            tvAppName?.text = appEntity?.masterName
        }

        tvDescription?.run {
            if(appInfo?.rowKeyword!=null && !TextUtils.isEmpty(appInfo?.rowKeyword?.word)){
                setVisibility(View.VISIBLE)
                setText(appInfo?.rowKeyword?.word)
            }else{
                // INVISIBLE rather than GONE keeps the keyword line's space reserved in the layout
                // when there is no keyword.
                setVisibility(View.INVISIBLE)
            }
        }



        layoutItem?.setOnClickListener { view ->
            openAppDetail(appEntity, this, homeItem,view)
        }
    }


    private companion object {
        /**
         * The link, data id and filter all come from the first title entry. The tracking event
         * needs a non-null title. dataId is narrowed to Int and added only when present, while the
         * filter key is always put, even as null.
         */
        fun openTitleList(homeItem: HomeMultipleTypeModel, titleContent: String?,provider: CategoryHoriKeywordProvider, view: View){

            val jumpUrl = homeItem?.title?.data?.get(0)?.jumpUrl
            val dataId: Number? = homeItem?.title?.data?.get(0)?.dataId
            val filter = homeItem?.title?.data?.get(0)?.filter

            if (titleContent != null) {
                EventTracker.sendEventWithValue(
                    provider.context,
                    PageKeyBuilder.buildKey(homeItem, StringBuilder(), "_更多"),
                    titleContent
                )
            }

            val bundle = BundleUtils.createBundle(
                "title", titleContent
            )
            if (dataId != null) {
                bundle.putInt("manage_dataid", dataId.toInt())
            }
            bundle.putString("jump_common_list_filter", filter)
            PageJumpUtil.openPage(provider.context, jumpUrl, bundle)
        }

        /**
         * The event value is appEntity.name, not the masterName shown in the slot. The id is
         * passed as a string under appId.
         */
        fun openAppDetail(appEntity: AppEntity,provider: CategoryHoriKeywordProvider,homeItem: HomeMultipleTypeModel,view: View){
            val appName = appEntity.name
            if (appName != null) {
                EventTracker.sendEventWithValue(
                    provider.context,
                    PageKeyBuilder.buildKey(homeItem, StringBuilder(), "_进入应用详情"),
                    appName
                )
            }
            val bundle = Bundle()
            bundle.putString("appId", appEntity.id.toString())
            PageJumpUtil.openPage(provider.context, appEntity.jumpUrl, bundle)
        }
    }
}
