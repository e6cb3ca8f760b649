/*
 * Renders activity entries as rows. The divider is hidden on the first row. The title is shown
 * only when present, and the content padding shifts to match it. The content is shown as plain
 * text, with HTML tags removed and entities decoded.
 */
package com.torvenix.community.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.community.R
import com.torvenix.community.bean.SendPostBottomBean
import app.adapter.AdapterExtension
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import org.jsoup.parser.Parser

class BottomActivityAdapter :
    BaseQuickAdapter<SendPostBottomBean, BaseViewHolder>(R.layout.adapter_bottom_activity), AdapterExtension {

    override fun convert(holder: BaseViewHolder, item: SendPostBottomBean) {
        // 判断是否是第一个元素
        if (getItemPosition(item) == 0) {
            holder.setGone(R.id.liner_view, true)
        } else {
            holder.setGone(R.id.liner_view, false)
        }

        // 活动标题和描述
        val contentTextView = holder.getView<TextView>(R.id.content)
        if (TextUtils.isEmpty(item.title)) {
            holder.setGone(R.id.title, true)
            // Without a title, the content gets the larger top padding value (16 passed to
            // intToPx). With a title it gets 4, so the text sits just under the title. The bottom
            // value is 16 in both cases.
            contentTextView.setPadding(0, intToPx(16), 0, intToPx(16))
        } else {
            holder.setGone(R.id.title, false)
            holder.setText(R.id.title, item.title)
            contentTextView.setPadding(0, intToPx(4), 0, intToPx(16))
        }

        // 使用 Jsoup 清除 HTML 标签并设置纯文本
        val cleanText = Parser.unescapeEntities(Jsoup.clean(item.content, Whitelist.none()), false)
        contentTextView.text = cleanText
    }

}
