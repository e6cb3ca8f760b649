/*
 * Binds a home-page row of view type 306: an optional title bar and a horizontal strip of app
 * tiles whose child views already exist in the layout. convert resets the strip's scroll and shows
 * or hides the title from the first title entry. It then pairs each child of parentLayout with the
 * app entry at the same index, and bindAppItem fills that tile. Clicks go to the companion
 * functions, which log an event keyed by the row's statisticsType and open a page through
 * PageJumpUtil.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.MyHorizontalScrollView
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.provider.BaseItemProvider

class CategoryHoriProvider(val layoutStyle: Int) : BaseItemProvider<HomeMultipleTypeModel>() {

    override val itemViewType: Int = 306
    override val layoutId: Int = R.layout.bm_item_category_hori
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        //设置滚动到开头的位置
        val horizonScrollView =
            helper.getViewOrNull<MyHorizontalScrollView>(R.id.horizon_scrollView)
        // Holders are reused between rows, so the strip goes back to its start before the new data
        // is shown.
        horizonScrollView?.scrollTo(0, 0)
        if (layoutStyle == 1200) {
            // The item view's layout params must be MarginLayoutParams, or this cast throws
            // ClassCastException. layoutStyle is fixed per provider instance, so every row this
            // instance binds gets the same margin.
            val marginParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.bottomMargin = intToPx(10)
            helper.itemView.layoutParams = marginParams
        }
        val parentLayout = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)
        //标题父控件
        val llHomeTemplateTitleContainer =
            helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)

        model ?: return
        val titleModel = model.title
        // The title shows only when the title list has at least one entry. Only entry 0 is used,
        // and a null or empty leftTitle leaves the text blank.
        if (titleModel?.data != null && titleModel.data?.size!! > 0) {

            llHomeTemplateTitleContainer?.visibility = View.VISIBLE
            val text = titleModel.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(text)) {
                helper.setText(R.id.tv_home_template_title, text)
            } else {
                helper.setText(R.id.tv_home_template_title, "")
            }
            // onTitleClick reads title entry 0 again at click time, the same entry this branch has
            // just checked exists.
            llHomeTemplateTitleContainer?.setOnClickListener { onTitleClick(model, text, this, it) }
        } else {
            //不显示标题
            llHomeTemplateTitleContainer?.visibility = View.GONE
        }
        if (model.homeAppInfoDatas != null) {
            val dataSize = model.homeAppInfoDatas?.size ?: 0
            val viewCount = parentLayout?.childCount ?: 0
            // The number of tiles comes from the layout, not the data. With 8 children and 5
            // entries, children 0 to 4 are bound and 5 to 7 are hidden, and any entries past the
            // last child are never shown.
            for (i in 0 until viewCount) {
                val itemView = parentLayout?.getChildAt(i)
                if (i < dataSize) {
                    itemView?.visibility = View.VISIBLE
                    itemView?.let {
                        val infoEntity = model.homeAppInfoDatas?.get(i)
                        bindAppItem(it, model, infoEntity)
                    }
                } else {
                    itemView?.visibility = View.GONE
                }
            }
        }
    }

    private fun bindAppItem(itemView: View, model: HomeMultipleTypeModel, infoEntity: BmHomeAppInfoEntity?) {
        val ivCategoryHoriAppIcon =
            itemView.findViewById<BmRoundCardImageView>(R.id.iv_category_hori_app_icon)
        val tvCategoryHoriAppName =
            itemView.findViewById<TextView>(R.id.tv_category_hori_app_name)
        // A null entry returns at once, leaving the tile's icon, name and click listener as an
        // earlier bind set them.
        infoEntity ?: return
        // When app is null, the item shows the default icon and no name, and has no click
        // listener.
        if (infoEntity.app == null) {
            ivCategoryHoriAppIcon.setIconImage(R.drawable.default_icon)
            ivCategoryHoriAppIcon.setTagImage(infoEntity.appCornerMarks)
            tvCategoryHoriAppName.text = ""
            itemView.setOnClickListener(null)
        }
        infoEntity.app?.let {
            if (!TextUtils.isEmpty(it.icon)) {
                ivCategoryHoriAppIcon.setIconImage(it.icon)
            } else {
                ivCategoryHoriAppIcon.setIconImage(R.drawable.default_icon)
            }
            ivCategoryHoriAppIcon.setTagImage(infoEntity.appCornerMarks)
            // An empty masterName clears the text.
            if (!TextUtils.isEmpty(it.masterName)) {
                tvCategoryHoriAppName.text = it.masterName
            } else {
                tvCategoryHoriAppName.text = ""
            }
            // The tile shows masterName, but the click logs the app's name, so the shown text and
            // the logged value can differ.
            itemView.setOnClickListener { view ->
                onAppItemClick(it, this, model, view)
            }
        }
    }

    companion object {
        /**
         * 点击标题栏，跳转到“更多”列表
         */
        fun onTitleClick(model: HomeMultipleTypeModel, title: String?, provider: CategoryHoriProvider, view: View) {
            val jumpUrl = model.title?.data?.get(0)?.jumpUrl
            val dataId = model.title?.data?.get(0)?.dataId
            val filter = model.title?.data?.get(0)?.filter
            if (title != null) {
                EventTracker.helper.sendEventWithValue(provider.context, "${model.statisticsType}_更多", title)
            }
            val bundle = Bundle()
            bundle.putString("title", title)
            // manage_dataid is put only when dataId is present, while the filter is always put,
            // even when null.
            if (dataId != null) {
                bundle.putInt("manage_dataid", dataId)
            }
            bundle.putString("jump_common_list_filter", filter)
            PageJumpUtil.openPage(provider.context, jumpUrl, bundle)
        }

        /**
         * 点击应用，跳转到应用详情
         */
        fun onAppItemClick(app: AppEntity, provider: CategoryHoriProvider, model: HomeMultipleTypeModel, view: View) {
            val name = app.name
            if (name != null) {
                EventTracker.helper.sendEventWithValue(provider.context, "${model.statisticsType}_进入应用详情", name)
            }
            val bundle = Bundle()
            // The app id goes in its string form under appId. Unlike the title click, no title or
            // filter is passed.
            bundle.putString("appId", app.id.toString())
            PageJumpUtil.openPage(provider.context, app.jumpUrl, bundle)
        }
    }
}
