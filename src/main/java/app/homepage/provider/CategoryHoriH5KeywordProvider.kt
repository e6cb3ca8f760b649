/*
 * Binds a horizontal row template of view type 323: an optional header taken from the first title
 * entry, and the app cells already present in parentLayout, one per data entry. convert first
 * binds the header, then walks the layout's children by index. It binds cell i from
 * homeAppInfoDatas[i] with bindAppItem and hides cells past the data. Each cell wires the whole
 * cell to an app page and its play button to a web page, and the header opens a "more" list page.
 * The click handlers live in the companion object and receive the provider so they can reach its
 * context for analytics and navigation.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.BundleUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils

/**
 * 页面分类,横排模板
 *
 */
class CategoryHoriH5KeywordProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    override val itemViewType get(): Int {
        return 323
    }

    override val layoutId get(): Int {
        return R.layout.bm_item_category_hori_h5_keyword
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {

        // The number of cells is fixed by the layout, not by the data; a missing parentLayout
        // makes count 0, so no cell is bound.
        val linearLayout = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)
        val layoutTitleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val tvHomeTabTitle = helper.getViewOrNull<TextView>(R.id.tv_home_template_title)//标题

        item?.run {

            bindTitle(layoutTitleContainer, tvHomeTabTitle, item)

            // When homeAppInfoDatas is null the loop is skipped, and every cell keeps its previous
            // visibility and content.
            item.homeAppInfoDatas?.run {
                val dataCount = size
                val count = linearLayout?.childCount ?: 0

                // Example: with 4 cells and 2 entries, cells 0 and 1 are bound to entries 0 and 1
                // and cells 2 and 3 are set GONE; with 6 entries and 4 cells, only the first four
                // entries show.
                for (i in 0 until count) {
                    var childAt =linearLayout?.getChildAt(i)
                    if (i < dataCount) {
                        childAt?.visibility = View.VISIBLE
                        val bmHomeAppInfoEntity = item.homeAppInfoDatas?.get(i)
                        childAt?.let {
                            bindAppItem(it,item,bmHomeAppInfoEntity)
                        }
                    }else{
                        childAt?.visibility = View.GONE
                    }


                }

            }


        }


    }


    private fun bindTitle(
        layoutTitleContainer: LinearLayout?,
        tvHomeTabTitle: TextView?,
        item: HomeMultipleTypeModel,
    ) {
        if (item.title != null) {
            // The header appears only when title.data has at least one entry; only entry 0 is
            // used, both for the text here and for the jump in onMoreClick.
            if (item.title?.data != null && item.title?.data?.size!! > 0) {
                layoutTitleContainer?.visibility = View.VISIBLE
                val leftTitle =
                    if (item.title == null) null else item.title?.data?.get(0)?.leftTitle
                if (!TextUtils.isEmpty(leftTitle)) {
                    tvHomeTabTitle?.text = leftTitle
                } else {
                    // A null or empty leftTitle clears the text so a reused view does not keep an
                    // earlier row's title, while the header stays visible and clickable.
                    tvHomeTabTitle?.text = ""
                }
               // The listener captures this item and its leftTitle, replacing any listener set for
               // an earlier item.
               layoutTitleContainer?.setOnClickListener{
                   onMoreClick(item,leftTitle,this,it)
               }

            } else {
                layoutTitleContainer?.visibility = View.GONE
            }

        } else {
            layoutTitleContainer?.visibility = View.GONE
        }
    }

    /**
     * 分项点击事件
     */
    fun bindAppItem(
        childItem: View,
        item: HomeMultipleTypeModel,
        bmHomeAppInfoEntity: BmHomeAppInfoEntity?,
    ) {

        val ivHome: BmRoundCardImageView = childItem.findViewById(R.id.iv_category_hori_app_icon)//图标
        val tvTitle = childItem.findViewById<TextView>(R.id.tv_category_hori_app_name)//标题
        val tvPlay = childItem.findViewById<TextView>(R.id.tv_item_play)//仅玩

        // A null entry returns before any view is changed, so the cell keeps whatever it showed
        // before while staying visible.
        if (bmHomeAppInfoEntity == null) {
            return
        }
        val appPackageH5 = bmHomeAppInfoEntity.appPackageH5
        // Corner marks are set straight from the entity, including when app is null.
        ivHome.setTagImage(bmHomeAppInfoEntity.appCornerMarks)
        val app = bmHomeAppInfoEntity.app
        if (app == null) {
            ivHome.setIconImage(R.drawable.default_icon)
            tvTitle.text = ""
            childItem.setOnClickListener(null)
            tvPlay.setOnClickListener(null)
        }
        app?.let {
            // A missing icon URL falls back to default_icon, the same image used when app is null.
            if (!TextUtils.isEmpty(it.icon)) {
                ivHome.setIconImage(it.icon)
            } else {
                ivHome.setIconImage(R.drawable.default_icon)
            }

            // An empty masterName clears the title.
            if (!TextUtils.isEmpty(it.masterName)) {
                tvTitle.text = it.masterName
            } else {
                tvTitle.text = ""
            }

            // Both listeners are attached only when app is non-null; otherwise they are removed
            // above.
            childItem.setOnClickListener { view ->
                onAppClick(it,this,item,view)
            }
            // The play handler receives appPackageH5 from the entity, which may be null;
            // onPlayClick checks it before acting.
            tvPlay.setOnClickListener { view ->
                onPlayClick(appPackageH5,this,it,view)
            }

        }
    }



    /**
     * 应用点击
     */
    companion object {
        /**
         * Sends an event only when the app has a name, then always opens the app's jumpUrl with
         * its id as "appId" plus an "h5_game_page" entry whose key and value are the same string.
         */
        private fun onAppClick(
            entity: AppEntity,
            categoryHoriH5KeywordProvider: CategoryHoriH5KeywordProvider,
            item:HomeMultipleTypeModel,
            view: View
        ) {

            entity.name?.run {
                //item 可點
                EventTracker.helper.onEventWithValue(
                    categoryHoriH5KeywordProvider.context,
                    //設置完整的key，多個層級連續，用_連接
                    PageKeyBuilder.build(item, StringBuilder(), "_进入应用详情"), //設置key
                    this //設置value
                )


            }


            val bundle = Bundle()
            bundle.putString("appId", entity.id.toString())
            bundle.putString("h5_game_page", "h5_game_page")
            PageJumpUtil.openPage(
                categoryHoriH5KeywordProvider.context,
                entity.jumpUrl,
                bundle
            )


        }

        /**
         * 仅玩点击
         */
        private fun onPlayClick(
            entity: AppPackageHEntity?,
            categoryHoriH5KeywordProvider: CategoryHoriH5KeywordProvider,
            appEntity: AppEntity,
            view: View
        ) {

            // Nothing happens unless the package entity is non-empty and has a
            // playSwitchDownloadUrl; that URL opens through openWebWithEvent with the app's id as
            // a Long.
            if (!ObjectUtils.isEmpty(entity)) {
                if (!TextUtils.isEmpty(entity?.playSwitchDownloadUrl)) {
                    PageJumpUtil.openWebWithEvent(
                        categoryHoriH5KeywordProvider.context,
                        entity?.playSwitchDownloadUrl,
                        appEntity.id.toLong()
                    )
                }
            }

        }


        /**
         * 更多點擊
         */
        private fun onMoreClick(
            item: HomeMultipleTypeModel,
            leftTitle: String?,
            categoryHoriH5KeywordProvider: CategoryHoriH5KeywordProvider,
            view: View
        ) {
            // All three values come from title entry 0, the same entry bindTitle checked before
            // making the header clickable.
            var jumpUrl: String? = null //确定跳转页面
            var id: Int? = null
            var filter: String? = null
            jumpUrl = item.title?.data?.get(0)?.jumpUrl
            id = item.title?.data?.get(0)?.dataId
            filter = item.title?.data?.get(0)?.filter


            // The "_更多" event is sent only when leftTitle is non-null, with leftTitle as its
            // value.
            leftTitle?.run {
                //item 可點
                EventTracker.helper.onEventWithValue(
                    categoryHoriH5KeywordProvider.context,
                    //設置完整的key，多個層級連續，用_連接
                    PageKeyBuilder.build(item, StringBuilder(), "_更多"), //設置key
                    this //設置value
                )

            }

            // The bundle starts with leftTitle under "title". manage_dataid is added only for a
            // non-null dataId, while jump_common_list_filter is always put, even when filter is
            // null.
            val bundle: Bundle = BundleUtils.createBundle(
                "title",
                leftTitle
            )
            if (id != null) {
                bundle.putInt("manage_dataid", id.toInt())
            }

            bundle.putString("jump_common_list_filter", filter)
            PageJumpUtil.openPage(
                categoryHoriH5KeywordProvider.context,
                jumpUrl,
                bundle
            )

        }
    }


}
