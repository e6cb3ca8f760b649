/*
 * Fills each search-suggestion row's tv_hot_content with a label built from the item's type and
 * name, coloring part of it with main_color. convert reads searchKey, which the host supplies
 * through setSearchKey, and writes the label only when both the label and the key are non-empty.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.search

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.search.SearchResultCollectionEntity

import app.constants.AppConstants

class FuzzySearchAdapter : BaseQuickAdapter<SearchResultCollectionEntity, BaseViewHolder>(
    R.layout.item_hot_search_key
) {

    private var searchKey: String? = null

    override fun convert(holder: BaseViewHolder, item: SearchResultCollectionEntity) {

        // Types 0 and 1 wrap the name in a fixed phrase, type 2 uses the name alone (the text
        // "null" if name is null), and any other type yields null so nothing is written for the
        // row.
        val viewInputKeyWord = when (item.type) {
            // 标签
            0 -> {
                "${item.name}\u201D标签的游戏"
            }
            // 属性
            1 -> {
                "${item.name}\u201D属性的游戏"
            }
            2 -> {
                item.name.toString()
            }
            else -> {
                null
            }
        }
        val whiteSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color))
        if (!TextUtils.isEmpty(viewInputKeyWord) && !TextUtils.isEmpty(searchKey)) {
            searchKey?.let { key ->
                val ssb = SpannableStringBuilder(viewInputKeyWord)
                when (item.type) {
                    // 属性和标签
                    0, 1 -> {
                        // The colored span starts at offset AppConstants.maxRetries and covers as
                        // many characters as the name has, or none when name is null.
                        ssb.setSpan(
                            whiteSpan,
                            AppConstants.maxRetries,
                            AppConstants.maxRetries + if (item.name != null) item.name!!.length else 0,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        holder.setText(R.id.tv_hot_content, ssb)

                    }
                    2 -> {
                        // Only the first occurrence of the key is colored; for label "abcde" and
                        // key "cd" the index is 2 and characters 2 up to 4 (exclusive) get the
                        // color. With no match the label is set without styling.
                        val nameList = viewInputKeyWord?.indexOf(key) ?: -1
                        if (nameList != -1) {
                            ssb.setSpan(
                                whiteSpan,
                                nameList,
                                nameList + key.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            holder.setText(R.id.tv_hot_content, ssb)

                        } else {
                            holder.setText(R.id.tv_hot_content, viewInputKeyWord)
                        }
                    }
                    else -> {
                    }
                }
            }
        }


    }

    fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }

}
