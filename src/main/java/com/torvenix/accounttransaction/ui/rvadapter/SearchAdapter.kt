/*
 * Binds search results grouped by initial letter, showing a letter tag only on the first row of
 * each group and highlighting the keyword in the app name. Grouping compares the uppercase first
 * character of letters, found by a linear scan of data on every bind.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.AtSearchEntity
import com.torvenix.pellanix.accounttransaction.R
import java.util.Locale
import com.chad.library.adapter.base.module.LoadMoreModule

class SearchAdapter: BaseQuickAdapter<AtSearchEntity, BaseViewHolder>(R.layout.adapter_item_search),
    LoadMoreModule {
    /**
     * Set through setKeyWord or directly; a null or empty value turns highlighting off.
     */
    @JvmField
    var keyWord: String? =null
    override fun convert(holder: BaseViewHolder, item: AtSearchEntity) {

        // 每组首项显示首字母标签

        val position = data.indexOf(item)
        val section = getPositionForSection(getLetterCodeAt(position))

        // Example: with letters "b", "B", "c", rows 0 and 2 show tags, since row 1 matches row 0
        // after uppercasing. A row with empty letters gets code -1 and section -1, so its tag
        // stays hidden.
        if (position == section) {
            holder.setGone(R.id.item_app_tag_llt,false)
                .setText(R.id.item_app_tag, item.letters)
        } else {
            holder.setGone(R.id.item_app_tag_llt,true)
        }

        val textView=holder.getView<TextView>(R.id.item_app_name)

        //关键词高亮
        if (!TextUtils.isEmpty(keyWord)){
            val textColor = ContextCompat.getColor(context,R.color.main_color)
            val colorSpan = ForegroundColorSpan(textColor)
            val builder = SpannableStringBuilder(item.appName ?: "")
            // The match is case-sensitive and only the first occurrence is coloured: "abab" with
            // keyword "ab" colours indices 0 to 2.
            val start = item.appName?.indexOf(keyWord?:"",0,false)?: -1
            if (start!= -1){
                val end = start + (keyWord?.length ?:0)
                builder.setSpan(colorSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text=builder
            }else{
                textView.text=item.appName
            }

        }else{
            textView.text=item.appName
        }


        ImageLoader2.loadImageWithSizes(context, item.icon, holder.getViewOrNull<View>(R.id.item_app_icon) as ImageView,10,R.drawable.default_icon)
    }
    /**
     * 获取指定位置的拼音 ascii
     */
     fun getLetterCodeAt(position: Int): Int {
        val item = data[position]?.letters ?: ""
        var firstChar = item.getOrNull(0)
        // Returns the code of the uppercased first character under the default locale, or -1 when
        // letters is null or empty.
        return data[position]?.letters?.uppercase(Locale.getDefault())?.getOrNull(0)?.code ?: -1
    }

    /**
     * 根据首字母获取其在 adapter 中第一次出现的位置
     *
     * @param section 大写首字母的 ascii 码
     */
     fun getPositionForSection(section: Int): Int {
        // Header rows are subtracted so the loop walks only indices inside data; returns -1 when
        // no item starts with that code.
        var itemCount = itemCount - headerLayoutCount

        for (i in 0 until itemCount) {
            val letter: Char? = data[i]?.letters?.uppercase(Locale.getDefault())?.getOrNull(0)
            if (letter?.code == section) {
                return i
            }
        }
        return -1
    }
    fun setKeyWord(keyWord:String?){
        this@SearchAdapter.keyWord=keyWord
    }
}
