/*
 * Binds rows of app entries for a list in which each row has a download checkbox. convert fills
 * the name, optional suffix label, icon with corner marks, a tag line, the keyword chips and
 * ranking badge, the checkbox state, and the divider. bindKeywordsSection decides keywords and
 * ranking together: the ranking row only appears when the app has keywords, and then bindKeywords
 * keeps at most two chips visible if a ranking is present. Every view is looked up with
 * getViewOrNull, so a layout lacking one of them just skips that part.
 */
package com.torvenix.pellanix.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils

import app.adapter.AdapterExtension

class GameFreeAdapter(data: MutableList<AppInfoEntity?>?) :
    BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>(R.layout.bm_item_free_activity_app_info, data), AdapterExtension {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?) {
        // A null item returns before binding, so a recycled holder keeps whatever it showed
        // before.
        if (item == null) return
        //游戏图片
        val imgParentView: BmRoundCardImageView? = holder.getViewOrNull(R.id.img_parent_layout)
        //游戏标签
        val tvTagsName: TextView? = holder.getViewOrNull(R.id.tv_tags_show)
        //限免游戏的游戏标签展示
        val llAppKeyWords: LinearLayout? = holder.getViewOrNull(R.id.ll_item_app_keywords)

        // 应用名称
        if (item.app != null) {
            // Name, label and icon are only set when app is non-null; otherwise the recycled
            // values stay.
            holder.setText(R.id.tv_app_name, item.app?.masterName)
            // The label is hidden when the suffix is null or empty.
            holder.setGone(R.id.tv_app_label, item.app?.nameSuffix.isNullOrEmpty())
            holder.setText(R.id.tv_app_label, item.app?.nameSuffix)
            imgParentView?.setIconImage(item.app?.icon)
        }

        //设置标签
        imgParentView?.setTagImage(item.appCornerMarks)
        // Stays empty when there is no androidPackage; with a package it takes sizeStr as is.
        var sizeStr: String? = ""
        if (item.androidPackage != null) {
            sizeStr = item.androidPackage?.sizeStr
        }
        // 设置游戏标签
        bindTags(item.tags, tvTagsName, sizeStr)
        // 游戏标签
        bindKeywordsSection(holder, item, llAppKeyWords)

        // 下载checkbox
        val checkBox = holder.getViewOrNull<CheckBox>(R.id.check_box)
        // Set on every bind so a recycled row does not keep another item's checked state.
        checkBox?.isChecked = item.flag

        //分割线
        if (getItemPosition(item) == data.size - 1) {
            holder.setGone(R.id.view_line, true)
        } else {
            holder.setGone(R.id.view_line, false)
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindTags(
        tagsEntities: MutableList<TagsEntity>?,
        tvTagsName: TextView?,
        sizeStr: String?
    ) {

        // Builds "first · second  size"; for tags [A, B, C] and size "20MB" the text is "A · B
        // 20MB". With no tags the text is only the size.
        val stringBuilder = StringBuilder()
        if (!tagsEntities.isNullOrEmpty()) {
            val size = tagsEntities?.size
            // The loop visits every tag, but only indexes 0 and 1 add text.
            for (index in 0 until size!!) {
                if (index == 0) {
                    stringBuilder.append(tagsEntities[index].name)
                } else {
                    if (index == 1) {
                        stringBuilder.append(" · ")
                        stringBuilder.append(tagsEntities[index].name)
                    }
                }
            }
            stringBuilder.append("  ")
        }

        when {
            // Text is written only when the tag TextView exists.
            tvTagsName != null -> {
                tvTagsName.text = stringBuilder.append(sizeStr).toString()
            }
        }
    }

    /**
     * Fills the ranking row: its category text and the "tagName + No. + order" label, such as
     * "HotNo.3" for tagName "Hot" and order 3.
     */
    private fun bindTagTop(helper: BaseViewHolder, item: AppInfoEntity?) {
        if (item != null) {
            // When ObjectUtils.isNotEmpty does not report tagAppTop as present, the ranking row is
            // hidden.
            if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
                helper.setGone(R.id.ll_item_app_tag_top, false)
                val tvTagTopCategory = helper.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                val categoryID = item.app?.categoryId
                // categoryId 1 shows "BT", 2 or 8 shows "单", 3 shows "网"; any other value or null
                // hides the category text.
                if (categoryID != null
                    && (categoryID == 1)
                ) {
                    tvTagTopCategory?.visibility = View.VISIBLE
                    tvTagTopCategory?.text = "BT"

                } else if (categoryID != null
                    && ((categoryID == 2) || (categoryID == 8))
                ) {
                    tvTagTopCategory?.visibility = View.VISIBLE
                    tvTagTopCategory?.text = "单"

                } else if (categoryID != null && (categoryID == 3)) {
                    tvTagTopCategory?.visibility = View.VISIBLE
                    tvTagTopCategory?.text = "网"

                } else {
                    tvTagTopCategory?.visibility = View.GONE

                }
                helper.setText(
                    R.id.tv_item_app_tag_top_name,
                    item.tagAppTop?.tagName + "No." + item.tagAppTop?.order
                )
            } else {
                helper.setGone(R.id.ll_item_app_tag_top, true)

            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun bindKeywordsSection(
        holder: BaseViewHolder,
        appContent: AppInfoEntity,
        llAppKeyWords: LinearLayout?
    ) {
        val keywords = appContent.appKeywords
        // Without keywords the ranking row is hidden too, even if tagAppTop is set.
        if (keywords.isNullOrEmpty()) {
            llAppKeyWords?.visibility = View.GONE
            holder.setGone(R.id.ll_item_app_tag_top, true)

        } else {
            llAppKeyWords?.visibility = View.VISIBLE
            bindKeywords(keywords, llAppKeyWords, appContent.tagAppTop)
            // The ranking row is only bound on this path, after the chips have been shown.
            bindTagTop(holder, appContent)

        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindKeywords(
        appKeywords: MutableList<AppKeywordsEntity>?,
        llAppKeyWords: LinearLayout?,
        tagTop: TagAppTop?
    ) {
        if (appKeywords.isNullOrEmpty()) {
            return
        }
        val size = appKeywords?.size
        if (llAppKeyWords != null) {
            val childCount = llAppKeyWords?.childCount
            // Every child of the keyword layout must be a TextView, because the cast throws for
            // any other view.
            for (i in 0 until childCount!!) {
                val tv = llAppKeyWords.getChildAt(i) as TextView
                // With 4 children and keywords [a, "", c], child 0 shows "a", child 1 is hidden
                // for its empty word, child 2 shows "c" and child 3 is hidden.
                if (i < size!!) {
                    tv?.visibility = View.VISIBLE
                    val word = appKeywords[i]?.word
                    if (!TextUtils.isEmpty(word)) {
                        tv?.text = word
                    } else {
                        tv?.visibility = View.GONE

                    }
                } else {
                    tv?.visibility = View.GONE
                }
                // With a ranking present, children from index 2 on are hidden after the steps
                // above, so at most two chips stay visible.
                if (ObjectUtils.isNotEmpty(tagTop)) {
                    if (i > 1) {
                        tv?.visibility = View.GONE

                    }
                }
            }
        }
    }
}
