/*
 * Shows a paged list of topics, with load-more support, in all_topics_item rows, each with a
 * title, a description and a circular background image. For each topic, convert passes the row's
 * linear_add_game container and the size of the topic's subList to a ChildViewPopulator, along
 * with a callback. The callback fills each child as a TopicsGameItem from the subList entry at the
 * same index. Tapping a child opens that app's jumpUrl with its id in a Bundle.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.homepage

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicsGameItem
import app.common.ImageLoader2
import app.common.PageJumpUtil
import text.ChildViewPopulator

class AllTopicsAdapter(data: MutableList<TopicDetailsEntity>?) :
    BaseQuickAdapter<TopicDetailsEntity, BaseViewHolder>(R.layout.all_topics_item, data), LoadMoreModule {

    var topicTitle: String? = null

    /**
     * 动态子 View 填充工具
     */
    private val itemAdder = ChildViewPopulator()

    override fun convert(holder: BaseViewHolder, item: TopicDetailsEntity) {
        holder.setText(R.id.topics_title, item.name)
        holder.setText(R.id.topics_content, item.describe)

        ImageLoader2.loadCircleImage(context, item.backgroundUrl, holder.getViewOrNull<ImageView>(R.id.topics_bg))

        val linearLayout = holder.getViewOrNull<LinearLayout>(R.id.linear_add_game)
        // A null subList gives zero children; a topic with three games gives childCount 3.
        val childCount = item.subList?.size ?: 0
        itemAdder.populateChildren(context, linearLayout, childCount, TopicsGameItem::class.java.name) { child, index, _ ->
            val gameItem = child as TopicsGameItem
            // A missing entry, app or name falls back to an empty string, so the setter always
            // gets text.
            val topicsGameName = item.subList?.get(index)?.app?.name ?: ""
            gameItem.setTopicsGameName(topicsGameName)
            val topicsGameIcon = item.subList?.get(index)?.app?.icon ?: ""
            gameItem.setTopicsGameIcon(topicsGameIcon)
            val tagGameIcon = item.subList?.get(index)?.appCornerMarks
            gameItem.setTagGameIcon(tagGameIcon)
            // The listener reads subList again when tapped rather than keeping the values read
            // above, and does nothing if that entry has no app.
            gameItem.setOnClickListener {
                val app = item.subList?.get(index)?.app
                if (app != null) {
                    val bundle = Bundle()
                    // The id goes into the bundle as text under the key appId, which the opened
                    // page receives.
                    bundle.putString("appId", item.subList?.get(index)?.app?.id.toString())
                    PageJumpUtil.openPage(context, item.subList?.get(index)?.app?.jumpUrl, bundle)
                }
            }
        }
    }
}
