/*
 * Binds a home-page list row that shows a title and a horizontal row of cards, each card showing
 * one app from the first data entry's sub list. convert reads homeAppInfoDatas and takes the title
 * and the sub list from its first element. It then fills the CardView children already present in
 * the row container and sets their click listeners. A title tap goes to handleCategoryMoreClick
 * and a card tap goes to handleAppDetailClick; both log an event keyed by the model's
 * statisticsType and open a page through PageJumpUtil with a Bundle. Because views are recycled,
 * the binding sets visibility, text, images and listeners on both sides of each check.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.chad.library.adapter.base.provider.BaseItemProvider

class CategoryTitleNewGameProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * The multi-type adapter picks this provider for models whose item type is 1429, so the value
     * must not clash with other providers' types, such as ShareProvider's 800.
     */
    override val itemViewType get(): Int = 1429

    /**
     * The layout must contain every id looked up in convert, including a row container whose
     * children are all CardViews.
     */
    override val layoutId get(): Int = R.layout.bm_item_category_title_new_game_container

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        item ?: return

        val dataList = item.homeAppInfoDatas
        if (dataList.isNullOrEmpty()) {
            // The item view is hidden when empty and made visible again below, so a recycled view
            // does not stay hidden.
            helper.itemView.visibility = View.GONE
            return
        }
        helper.itemView.visibility = View.VISIBLE

        // Only the first data entry supplies the title: if dataList[0] is null, titleObj is null,
        // TextUtils.isEmpty(null) is true, and the title text is set to "".
        val titleObj = dataList[0]?.leftTitle
        if (!TextUtils.isEmpty(titleObj)) {
            helper.setText(R.id.tv_home_template_title, titleObj)
        } else {
            helper.setText(R.id.tv_home_template_title, "")
        }

        // The listener is replaced on every bind, so it always captures the current item and title
        // rather than those of a recycled row; this refers to the provider.
        helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)?.let { titleContainer ->
            titleContainer.setOnClickListener {
                handleCategoryMoreClick(this, item, titleObj)
            }
        }

        val rowContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_category_hori_with_img_container)

        // Without a sub list every card is hidden, so none keeps what a recycled view last showed.
        val subList = item.homeAppInfoDatas?.get(0)?.subList.orEmpty()
        val subSize = subList.size
        // The card count comes from the layout, not the data: with 4 cards and 2 sub entries,
        // cards 0 and 1 are shown and cards 2 and 3 are hidden; with 6 entries and 4 cards, only
        // the first 4 entries appear.
        val categoryCount = rowContainer?.childCount ?: 0

        // The row holds a fixed set of cards: one per sub entry, the rest are hidden
        for (i in 0 until categoryCount) {
            // The cast requires every child of the row container to be a CardView; any other view
            // type throws ClassCastException.
            val cardView = rowContainer?.getChildAt(i) as CardView
            if (i < subSize) {
                cardView.visibility = View.VISIBLE
                val containerBgIV = cardView.findViewById<ImageView>(R.id.iv_category_hori_with_img_container_bg)
                val iconIV = cardView.findViewById<ImageView>(R.id.iv_category_hori_with_img_game_icon)
                val nameTV = cardView.findViewById<TextView>(R.id.tv_category_hori_with_img_game_name)
                val dateTV = cardView.findViewById<TextView>(R.id.tv_category_hori_with_img_game_date)

                val subscription = subList[i].newAppSubscription
                // The date line appears only when the entry has a subscription with a non-empty
                // endTime, and endTime is shown exactly as received after the fixed prefix.
                if (subscription != null && !TextUtils.isEmpty(subscription.endTime)) {
                    dateTV.text = "预约 " + subscription.endTime
                    dateTV.visibility = View.VISIBLE
                } else {
                    dateTV.visibility = View.GONE
                }

                subList[i].app?.let { app ->
                    nameTV.text = app.name
                    ImageLoader2.loadImageRounded(context, app.icon, iconIV, 4)

                    val appPromoteImages = subList[i].appPromoteImages
                    // The first promote image becomes the card background; the default promote
                    // drawable is used when there is none, and also as the placeholder while the
                    // image loads.
                    if (appPromoteImages.isNullOrEmpty()) {
                        ImageLoader2.loadResourceImageFit(context, R.drawable.default_icon_promote, containerBgIV)
                    } else {
                        val promoteImage = appPromoteImages[0].promoteImage
                        ImageLoader2.loadImageWithPlaceholder(context, promoteImage, containerBgIV, R.drawable.default_icon_promote)
                    }
                    // Each card's listener is bound to that card's own app together with the whole
                    // row model.
                    cardView.setOnClickListener {
                        handleAppDetailClick(this, app, item)
                    }
                } ?: run {
                    // With no app entry the background is reset and the name, icon and click
                    // listener are cleared, so none is left from a recycled view.
                    nameTV.text = ""
                    ImageLoader2.loadImageRounded(context, null, iconIV, 4)
                    ImageLoader2.loadResourceImageFit(context, R.drawable.default_icon_promote, containerBgIV)
                    cardView.setOnClickListener(null)
                }
            } else {
                cardView.visibility = View.GONE
            }
        }
    }

    /**
     * Reads jumpUrl and dataId from the first data entry. It logs an event only when the title is
     * non-null, then opens jumpUrl with the title and, when present, the data id in the Bundle;
     * the provider is passed in to reach its context.
     */
    private fun handleCategoryMoreClick(
        provider: CategoryTitleNewGameProvider,
        item: HomeMultipleTypeModel,
        title: String?
    ) {
        val jumpUrl = item.homeAppInfoDatas?.get(0)?.jumpUrl
        val dataId = item.homeAppInfoDatas?.get(0)?.dataId
        title?.let {
            val key = "${item.statisticsType}_更多"
            EventTracker.helper.onEventWithValue(provider.context, key, it)
        }
        val bundle = Bundle()
        bundle.putString("title", title)
        // When dataId is null, the manage_dataid key is left out of the Bundle entirely.
        dataId?.toInt()?.let { bundle.putInt("manage_dataid", it) }
        PageJumpUtil.openPage(provider.context, jumpUrl, bundle)
    }

    /**
     * Logs an event only when the app has a name, then opens the app's own jumpUrl with its id
     * passed as a string under appId.
     */
    private fun handleAppDetailClick(
        provider: CategoryTitleNewGameProvider,
        app: AppEntity,
        item: HomeMultipleTypeModel
    ) {
        app.name?.let {
            val key = "${item.statisticsType}_进入应用详情"
            EventTracker.helper.onEventWithValue(provider.context, key, it)
        }
        val bundle = Bundle()
        bundle.putString("appId", "${app.id}")
        PageJumpUtil.openPage(provider.context, app.jumpUrl, bundle)
    }
}
