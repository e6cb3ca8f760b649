/*
 * Binds a column template card. A title row that opens a "more" page sits above a row of CardView
 * children, and each card is filled with the app at the same index. The whole card row is hidden
 * when there is no app data, but the title is still bound first. orderStyle decides whether each
 * card's introduction shows the first version note or the recommendation text. Both kinds of click
 * report an event through EventTracker, then open a page through PageJumpUtil with a Bundle of
 * arguments.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import app.util.BundleUtils
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.util3.TextFormatter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.chad.library.adapter.base.provider.BaseItemProvider

class ColumnTemplateProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    override val itemViewType: Int get() = 359
    override val layoutId: Int get() = R.layout.bm_item_column_template
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val titleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val tvTitle = helper.getViewOrNull<TextView>(R.id.tv_home_template_title)
        if (item != null) {
            bindTitle(titleContainer, tvTitle, item)
        }
        val datas = item?.homeAppInfoDatas
        // With null or empty data the card row is hidden, but the title row bound above stays as
        // bindTitle left it.
        if (item == null || datas.isNullOrEmpty()) {
            helper.setGone(R.id.parentLayout, true)
        } else {
            helper.setVisible(R.id.parentLayout, true)
            val parentLayout = helper.getViewOrNull<LinearLayoutCompat>(R.id.parentLayout)
            val dataSize = datas.size
            // i counts every child of parentLayout, not only cards. A non-CardView child still
            // uses up an index: with children [TextView, Card, Card] and two apps, the card at i=1
            // gets datas[1] and the card at i=2 is hidden, while datas[0] is never shown.
            for (i in 0 until (parentLayout?.childCount ?: 0)) {
                val child = parentLayout?.getChildAt(i)
                val inflate = child as? CardView
                if (inflate != null) {
                    if (i < dataSize) {
                        inflate.visibility = View.VISIBLE
                        // A null entry leaves the card visible but skips binding it.
                        datas[i]?.let {
                            bindAppCard(
                                inflate,
                                it,
                                item.statisticsType,
                                item.orderStyle
                            )
                        }
                    } else {
                        inflate.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * Only the first title entry is read. The row is hidden when that list is null or empty, and
     * an empty title still shows the row with blank text.
     */
    private fun bindTitle(container: LinearLayout?, textView: TextView?, item: HomeMultipleTypeModel) {
        val data = item.title?.data
        if (item.title?.data == null || data.isNullOrEmpty()) {
            container?.visibility = View.GONE
        } else {
            container?.visibility = View.VISIBLE
            val title = item.title?.data?.get(0)?.leftTitle
            if (TextUtils.isEmpty(title)) {
                textView?.text = ""
            } else {
                textView?.text = title
            }
            // The listener receives the title as read, so onMoreClick may get null or an empty
            // string.
            container?.setOnClickListener {
                onMoreClick(item, title, this@ColumnTemplateProvider, it)
            }
        }
    }

    /**
     * The card views are found by id each bind. The click listener is reset each time, so it
     * always refers to the current appItem.
     */
    fun bindAppCard(view: CardView, appItem: BmHomeAppInfoEntity, statisticsType: String?, orderStyle: Int) {
        view.findViewById<AppCompatImageView>(R.id.iv_game_cover).let {
            ImageLoader2.loadImageWithRetry(context, appItem.appVideo?.bannerImageUrl, it, -1)
        }
        view.findViewById<AppCompatTextView>(R.id.tv_game_name).text = appItem.app?.name
        view.findViewById<AppCompatTextView>(R.id.tv_game_introduction).let {
            // 59 显示首条版本更新内容，60 显示推荐语
            when (orderStyle) {
                59 -> {
                    // Only the first version record is read; an empty record list reads as null here.
                    it.text = TextFormatter.stringUtils.toDisplayText(appItem.appVersionRecords?.firstOrNull()?.content)
                }
                60 -> {
                    it.text = TextFormatter.stringUtils.toDisplayText(appItem.appDetail?.recommend)
                }
                else -> {}
            }
        }

        view.setOnClickListener {
            onAppClick(appItem, this, statisticsType, it)
        }


    }

    companion object {

        @JvmStatic
        fun onAppClick(appItem: BmHomeAppInfoEntity, provider: ColumnTemplateProvider, statisticsType: String?, it: View) {
            // The report uses masterName, not name, and is skipped when masterName is null.
            appItem.app?.masterName?.let {
                ClickReporter.report(
                    statisticsType,
                    "_进入应用详情",
                    EventTracker.helper,
                    provider.context,
                    it
                )
            }
            val bundle = Bundle()
            // When app is null, the safe call yields null and toString() puts the string "null"
            // under "appId"; the page is still opened with a null jumpUrl.
            bundle.putString("appId", appItem.app?.id.toString())
            PageJumpUtil.openPage(provider.context, appItem.app?.jumpUrl, bundle)
        }

        @JvmStatic
        fun onMoreClick(item: HomeMultipleTypeModel, title: String?, provider: ColumnTemplateProvider, it: View) {
            // Target and data id come from the first title entry, matching the title shown by
            // bindTitle.
            val jumpUrl = item.title?.data?.get(0)?.jumpUrl
            val dataId = item.title?.data?.get(0)?.dataId
            if (title != null) {
                EventTracker.helper.onEventWithValue(
                    provider.context,
                    PageKeyBuilder.build(item, StringBuilder(), "_更多"),
                    title
                )
            }
            // A missing dataId is passed on as the string "null", and orderStyle is passed as
            // text.
            val bundle = BundleUtils.createBundle("title", title)
            bundle.putString("manage_dataid", dataId.toString())
            bundle.putString("orderStyle", item.orderStyle.toString())
            PageJumpUtil.openPage(provider.context, jumpUrl, bundle)
        }
    }

}
