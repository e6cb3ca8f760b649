package com.torvenix.community.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.community.R
import com.torvenix.community.bean.SendPostBottomBean
import app.adapter.AdapterExtension
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import org.jsoup.parser.Parser

/**
 * Fills a one-line preview per item and stores the chosen text back into item.showText so other
 * code can read what was shown.
 */
class BottomPostAdapter : BaseQuickAdapter<SendPostBottomBean, BaseViewHolder>(R.layout.adapter_bottom_post),
    AdapterExtension {

    // Preview text: title first, then plain-text content, then a label for the first attachment kind present
    override fun convert(holder: BaseViewHolder, item: SendPostBottomBean) {
        item.post?.title?.takeIf { it.isNotEmpty() }?.let {
            item.showText = it
            holder.setText(R.id.content, it)
            return
        }
        // Markup is stripped with an empty whitelist, so "<p>hi</p>" previews as "hi"; content
        // that is only tags becomes empty and falls through to the attachment labels.
        val content = item.post?.content?.let { Parser.unescapeEntities(Jsoup.clean(it, Whitelist.none()), false) }
        if (!content.isNullOrEmpty()) {
            item.showText = content
            holder.setText(R.id.content, item.showText)
            return
        }
        // The first non-empty attachment list in this order wins; if none match, the text view
        // is cleared and showText is not touched by this pass.
        item.post?.postVideos?.takeIf { it.isNotEmpty() }?.let {
            item.showText = "分享视频"
            holder.setText(R.id.content, "分享视频")
            return
        }
        item.post?.postImages?.takeIf { it.isNotEmpty() }?.let {
            item.showText = "分享图片"
            holder.setText(R.id.content, "分享图片")
            return
        }
        item.postAppVos?.takeIf { it.isNotEmpty() }?.let {
            item.showText = "分享游戏"
            holder.setText(R.id.content, "分享游戏")
            return
        }
        item.postUpAppVos?.takeIf { it.isNotEmpty() }?.let {
            item.showText = "分享资源"
            holder.setText(R.id.content, "分享资源")
            return
        }
        item.postQuotes?.takeIf { it.isNotEmpty() }?.let {
            item.showText = "分享帖子"
            holder.setText(R.id.content, "分享帖子")
            return
        }
        holder.setText(R.id.content, "")
    }
}
