/*
 * Binds a home-page app card from model.appInfoData. The top half shows a name with an optional
 * suffix label, an icon with corner marks, and a line of up to two tag names. The lower half shows
 * either a row of keyword labels with an optional ranking badge, or a summary with a game type.
 * convert hands the entity to bindAppInfo, which returns at once for null and otherwise passes the
 * lower half to bindKeywordsOrSummary. That method takes the keyword path (setKeywordTags, then
 * bindTagAppTop) when appKeywords is non-empty, and the summary path (bindSummaryAndType)
 * otherwise. Item and play-text taps go through companion helpers that open the detail page or
 * start a download.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.common.IntentNavigator
import app.common.StatisticsHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils

class H5AppInfoProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    override val itemViewType get(): Int = 1700

    override val layoutId get(): Int = R.layout.bm_item_h5_homepage_app_info

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        bindAppInfo(helper, model?.appInfoData)
    }

    private fun bindAppInfo(helper: BaseViewHolder, item: AppInfoEntity?) {
        // A null appInfoData returns before any view is touched, so the holder's views are left as
        // they were.
        if (item == null) return

        val imageLayout = helper.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        val tvTags = helper.getViewOrNull<TextView>(R.id.tv_tags_show)
        val keywordLayout = helper.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords)
        val contentLayout = helper.getViewOrNull<LinearLayout>(R.id.introduce_layout)
        val tvPlay = helper.getViewOrNull<TextView>(R.id.tv_item_play)

        // Name, icon and both click handlers are set only when item.app is present; otherwise they
        // are cleared, so the recycled view keeps none of its previous text and listeners.
        if (item.app == null) {
            imageLayout?.setIconImage(null)
            helper.setText(R.id.tv_app_name, "")
            helper.setGone(R.id.tv_app_label, true)
            helper.itemView.setOnClickListener(null)
            tvPlay?.setOnClickListener(null)
        }
        item.app?.let {
            helper.setText(R.id.tv_app_name, item.app?.masterName)
            // The suffix label is hidden when nameSuffix is null or empty, but its text is still
            // set to that value either way.
            helper.setGone(R.id.tv_app_label, item.app?.nameSuffix.isNullOrEmpty())
            helper.setText(R.id.tv_app_label, item.app?.nameSuffix)
            imageLayout?.setIconImage(item.app?.icon)
            // this here is the provider, passed so the helper can reach its context.
            helper.itemView.setOnClickListener { openAppDetail(item, this, it) }
            // The H5 package is read once at bind time and captured by the play listener.
            val appPackageH5 = item.appPackageH5
            tvPlay?.setOnClickListener {
                startPlayDownload(appPackageH5, item, this, it)
            }
        }

        imageLayout?.setTagImage(item.appCornerMarks)

        // 应用大小
        val size = if (item.androidPackage != null) item.androidPackage?.sizeStr else ""
        tvTags?.let { setTagsText(item.tags, it, size) }

        bindKeywordsOrSummary(helper, item, keywordLayout, contentLayout)
    }

    private fun setKeywordTags(keywords: List<AppKeywordsEntity>?, layout: LinearLayout?, tagAppTop: TagAppTop?) {
        // Only the null and empty cases return early; the caller reaches this only after checking
        // that the list is non-empty.
        if (keywords.isNullOrEmpty()) return
        val size = keywords.size
        val childCount = layout?.childCount ?: 0
        // Every child of the keyword layout is cast to TextView, so the layout must hold only
        // TextViews; a null layout gives childCount 0 and the loop does nothing.
        for (i in 0 until childCount) {
            val textView = layout?.getChildAt(i) as TextView
            // Example: 3 keywords and 5 children show children 0 to 2 (a child is hidden if its
            // word is blank) and hide children 3 and 4; with a tagAppTop present, child 2 is
            // hidden too.
            if (i < size) {
                textView.visibility = View.VISIBLE
                val word = keywords[i].word
                if (!TextUtils.isEmpty(word)) {
                    textView.text = word
                } else {
                    textView.visibility = View.GONE
                }
            } else {
                textView.visibility = View.GONE
            }
            // 上榜应用最多显示两个关键词
            if (ObjectUtils.isNotEmpty(tagAppTop) && i > 1) {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * Only the first two tag names are used. Example: tags A, B, C give "A · B  ", a single tag A
     * gives "A  ", and null or empty tags give an empty string.
     */
    private fun setTagsText(tags: List<TagsEntity>?, tvTags: TextView, fileSize: String?) {
        val builder = StringBuilder()
        if (!tags.isNullOrEmpty()) {
            tags.forEachIndexed { index, tagsEntity ->
                when (index) {
                    0 -> builder.append(tagsEntity.name)
                    1 -> {
                        builder.append(" · ")
                        builder.append(tags[index].name)
                    }
                    else -> {
                    }
                }
            }
            // The two trailing spaces are added after any non-empty tag list.
            builder.append("  ")
        }
        tvTags.text = builder.toString()
    }

    private fun bindKeywordsOrSummary(
        helper: BaseViewHolder,
        item: AppInfoEntity,
        keywordLayout: LinearLayout?,
        contentLayout: LinearLayout?
    ) {
        // 有关键词就不展示应用描述
        when {
            // The !! below relies on this branch's non-empty check on the same property.
            !item.appKeywords.isNullOrEmpty() -> {
                keywordLayout?.visibility = View.VISIBLE
                contentLayout?.visibility = View.GONE
                setKeywordTags(item.appKeywords!!, keywordLayout, item.tagAppTop)
                bindTagAppTop(helper, item)
            }
            else -> {
                keywordLayout?.visibility = View.GONE
                // The summary path hides the ranking badge, so a recycled holder does not keep a
                // badge from a keyword card.
                helper.setGone(R.id.ll_item_app_tag_top, true)
                contentLayout?.visibility = View.VISIBLE
                val summary = item.app?.summary ?: ""
                var type: String? = ""
                // The game type is the first tag's name, or empty when there are no tags.
                if (item.tags != null && (item.tags?.size ?: 0) > 0) type = item.tags?.get(0)?.name
                bindSummaryAndType(type, summary, contentLayout)
            }
        }
    }


    /**
     * Both views are looked up inside the given layout; a null layout leaves both null, and
     * nothing is set.
     */
    private fun bindSummaryAndType(type: String?, summary: String, layout: LinearLayout?) {

        val tvContent =
            layout?.findViewById<TextView>(R.id.id_tv_item_app_content)
        val tvGameType =
            layout?.findViewById<TextView>(R.id.id_tv_item_game_type)
        // 描述
        if (!TextUtils.isEmpty(summary)) {
            tvContent?.visibility = View.VISIBLE
            tvContent?.text = Html.fromHtml(summary)
        } else {
            tvContent?.visibility = View.GONE
        }
        // 游戏类型
        if (!TextUtils.isEmpty(type)) {
            tvGameType?.visibility = View.VISIBLE
            tvGameType?.text = type
        } else {
            tvGameType?.visibility = View.GONE
        }
    }

    private fun bindTagAppTop(holder: BaseViewHolder, item: AppInfoEntity?) {
        if (item != null) {
            if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
                holder.setGone(R.id.ll_item_app_tag_top, false)
                val tvCategory =
                    holder.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                // categoryId 1 shows "BT", 2 or 8 shows "单", and 3 shows "网"; any other value, or
                // a null app, hides the category view.
                when (item.app?.categoryId) {
                    1 -> {
                        tvCategory?.visibility = View.VISIBLE
                        tvCategory?.text = "BT"
                    }
                    2, 8 -> {
                        tvCategory?.visibility = View.VISIBLE
                        tvCategory?.text = "单"
                    }
                    3 -> {
                        tvCategory?.visibility = View.VISIBLE
                        tvCategory?.text = "网"
                    }
                    else -> tvCategory?.visibility = View.GONE
                }
                // The name is plain concatenation. Example: tagName "Hot" with order 3 gives
                // "HotNo.3", and a null part appears as the text "null".
                holder.setText(
                    R.id.tv_item_app_tag_top_name,
                    item.tagAppTop?.tagName + "No." + item.tagAppTop?.order
                )
            } else {
                holder.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    companion object {
        /**
         * Unlike the card tap in the other provider, the statistics key here is a fixed string;
         * the event is sent only when app.name is non-null.
         */
        private fun openAppDetail(item: AppInfoEntity, provider: H5AppInfoProvider, it: android.view.View) {
            (item.app?.name)?.let { StatisticsHelper.onEventWithValue(provider.context, "H5首页_进入应用详情", it) }
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            bundle.putString("h5_game_page", "h5_game_page")
            IntentNavigator.openPage(provider.context, item.app?.jumpUrl, bundle)
        }

    /**
     * A download starts only when the package is non-empty, its playSwitchDownloadUrl is
     * non-empty, and item.app exists to supply the Long id.
     */
    private fun startPlayDownload(playExtraInfoBean: AppPackageHEntity?, item: AppInfoEntity, context: H5AppInfoProvider, it: android.view.View) {
            if (!ObjectUtils.isEmpty(playExtraInfoBean)
                && !TextUtils.isEmpty(playExtraInfoBean?.playSwitchDownloadUrl)
            ) {
                item.app?.let {
                    IntentNavigator.instance.download(context.context, playExtraInfoBean?.playSwitchDownloadUrl, it.id.toLong())

                }
            }
        }
    }
}
