/*
 * Shows fuzzy-search suggestions and colors the first occurrence of the current search key in each
 * title. setSearchKey only stores the key, so rows bound afterwards pick it up and rows already on
 * screen do not.
 */
package com.torvenix.zalroren.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo

class UpSearchKeyAdapter:BaseQuickAdapter<FuzzySearchInfo,BaseViewHolder>(R.layout.item_hot_search_key) {

    private var searchKey:String? = null

    fun setSearchKey(key:String?) {
        searchKey = key
    }


    override fun convert(holder: BaseViewHolder, item: FuzzySearchInfo) {
        val title = item.name
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color))
        // Shows the plain title without highlighting when the title or key is empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(searchKey)||searchKey == null){
            holder.setText(R.id.tv_hot_content, title)
            return
        }

        // For example, title "abcabc" with key "bc" gives index 1, so the span covers 1 to 3. Only
        // that first match is colored, and the match is case-sensitive.
        val spannable = SpannableStringBuilder(title)
        val index: Int = title?.indexOf(searchKey!!) ?: -1

        if (index != -1) {
            spannable.setSpan(colorSpan, index, searchKey!!.length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tv_hot_content, spannable)
        } else {
            holder.setText(R.id.tv_hot_content, title)
        }
    }

}
