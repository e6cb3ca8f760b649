/*
 * Builds banner pages that each promote a new game with a background image, a name, an optional
 * suffix label, a line of type tags and a row of keyword chips. onCreateHolder inflates
 * bm_item_banner_new_game_img, and BannerViewHolder finds the five views once. onBindView fills or
 * hides each part on every bind, so a reused page never keeps the previous game's content.
 * fillKeywords reuses the TextViews already in the keyword container rather than adding views.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.homepage

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class BannerNewGameAdapter(data: List<BmHomeAppInfoEntity>?) : 
    BannerAdapter<BmHomeAppInfoEntity, BannerNewGameAdapter.BannerViewHolder>(data) {
    
    /**
     * Looks up each child view once per holder, so binding never searches the layout.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var bgImage: SimpleDraweeView = view.findViewById(R.id.iv_banner_with_game_bg)
        var nameView: TextView = view.findViewById(R.id.tv_banner_game_name)
        var labelView: TextView = view.findViewById(R.id.tv_banner_game_label)
        var tagsView: TextView = view.findViewById(R.id.tv_item_app_tags)
        var keywordsContainer: LinearLayout = view.findViewById(R.id.ll_item_app_keywords)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = BannerUtils.getView(parent, R.layout.bm_item_banner_new_game_img)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: BmHomeAppInfoEntity?, position: Int, size: Int) {
        holder.let {
            // The background is built the same way as the other banners, as a Fresco controller
            // with autoplaying animation from imgUrl.
            val abstractDraweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(data?.imgUrl).build()
            it.bgImage.controller = abstractDraweeController

            // 游戏名称
            it.nameView.text = data?.appInfo?.app?.masterName

            // 游戏标签
            val nameSuffix = data?.appInfo?.app?.nameSuffix
            it.labelView.text = nameSuffix
            // A null or empty suffix hides the label, so no blank space is left next to the name.
            it.labelView.visibility = if (TextUtils.isEmpty(nameSuffix)) View.GONE else View.VISIBLE

            // 游戏标签 (游戏类型)
            val tags = data?.appInfo?.tags
            if (ObjectUtils.isNotEmpty(tags)) {
                val tagsLabel = StringBuilder()
                data?.appInfo?.tags?.let { tags ->
                    tags.indices.forEach { i -> 
                        if (i == 0) {
                            tagsLabel.append(tags[0]?.name)
                        } else if (i == 1) {
                            tagsLabel.append(" · ").append(tags[i]?.name)
                        }
                    }
                }
                it.tagsView.text = tagsLabel.toString()
                it.tagsView.visibility = View.VISIBLE
            } else {
                // The tags view is hidden when there are no tags, so a recycled page drops the old
                // game's tags.
                it.tagsView.visibility = View.GONE
            }

            // 游戏关键字
            val appKeywords = data?.appInfo?.appKeywords
            // The keyword row is shown only when there is at least one keyword; otherwise it is
            // hidden.
            if (appKeywords != null && appKeywords.size > 0) {
                fillKeywords(it.keywordsContainer, appKeywords)
                it.keywordsContainer.visibility = View.VISIBLE
            } else {
                it.keywordsContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Walks the container's existing children and gives child i the word at index i. With four
     * children and two keywords, children 0 and 1 show words and 2 and 3 are hidden. Keywords past
     * the child count are not shown.
     */
    private fun fillKeywords(container: LinearLayout?, keyWordList: List<AppKeywordsEntity>?) {
        val keyWordsSize: Int = keyWordList?.size ?: 0
        container?.let {
            val cCount = it.childCount
            var index = 0
            while (index < cCount) {
                // Every child of the container must be a TextView, or this cast throws.
                val tv = it.getChildAt(index) as TextView
                if (index < keyWordsSize) {
                    // Visibility is set for every child on every call, because a reused container
                    // may still have chips hidden or shown by an earlier item.
                    tv.visibility = View.VISIBLE
                    val tagText = keyWordList?.get(index)?.word
                    if (!TextUtils.isEmpty(tagText)) {
                        tv.text = tagText
                    } else {
                        // An empty word hides its slot instead of leaving an empty chip.
                        tv.visibility = View.GONE
                    }
                } else {
                    tv.visibility = View.GONE
                }
                index++
            }
        }
    }
}
