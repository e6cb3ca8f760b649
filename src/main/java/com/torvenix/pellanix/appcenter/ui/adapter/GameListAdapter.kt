/*
 * Binds each AppInfoEntity into one game row: name with optional suffix label, icon with corner
 * marks, a tag line, and then either a keyword strip with a ranking badge or an intro block.
 * convert first clears the parts of a recycled row that depend on item.app, fills them again only
 * when app exists, and then hands the rest to bindTags and bindKeywordsOrIntro.
 * bindKeywordsOrIntro picks the branch. In the keyword branch it calls bindKeywords and
 * bindTagTop; in the intro branch it calls bindIntro. Tapping the row opens the detail page and
 * sends a tracking event; the play button opens a separate URL.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.adapter.AdapterExtension
import app.adapter.AdapterModule
import app.adapter.AdapterModuleHelper

class GameListAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(
        R.layout.bm_item_play_online_app_info,
        data
    ), AdapterExtension {

    /**
     * Shows child i of the container only if keyword i exists and is non-empty, and hides every
     * other child. When a ranking badge is present, only children 0 and 1 may stay visible.
     * Example: 3 keywords, 4 children and a badge gives children 0 and 1 shown, child 2 hidden by
     * the badge rule, and child 3 hidden for lack of a keyword. Every child must be a TextView, or
     * the cast fails.
     */
    private fun bindKeywords(
        appKeywords: List<AppKeywordsEntity>?,
        llAppKeyWords: LinearLayout?,
        tagTop: TagAppTop?,
    ) {
        // With a null or empty list the children keep whatever visibility they had; the caller
        // only gets here with a non-empty list.
        if (appKeywords == null || appKeywords.isEmpty()) return
        val keywordsSize = appKeywords.size
        llAppKeyWords?.apply {
            for (index in 0 until childCount) {
                val tv = getChildAt(index) as TextView
                if (index < keywordsSize) {
                    tv.visibility = View.VISIBLE
                    val keyword = appKeywords[index].word
                    if (!TextUtils.isEmpty(keyword)) {
                        tv.text = keyword
                    } else {
                        tv.visibility = View.GONE
                    }
                } else {
                    tv.visibility = View.GONE
                }
                if (ObjectUtils.isNotEmpty(tagTop) && index > 1) {
                    tv.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Shows the badge container only when tagAppTop is non-empty. The small category label is
     * chosen by categoryId. A null app gives a null id, which falls to the hidden case.
     */
    private fun bindTagTop(helper: BaseViewHolder, item: AppInfoEntity?) {
        item?.let {
            if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
                helper.setGone(R.id.ll_item_app_tag_top, false)
                val tvTagTopCategory =
                    helper.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                when (item.app?.categoryId) {
                    1 -> {
                        tvTagTopCategory?.visibility = View.VISIBLE
                        tvTagTopCategory?.text = "BT"
                    }

                    2, 8 -> {
                        tvTagTopCategory?.visibility = View.VISIBLE
                        tvTagTopCategory?.text = "单"
                    }

                    3 -> {
                        tvTagTopCategory?.visibility = View.VISIBLE
                        tvTagTopCategory?.text = "网"
                    }

                    else -> {
                        tvTagTopCategory?.visibility = View.GONE
                    }
                }
                // The badge text joins the tag name, "No." and the order. For example, tagName
                // "Hot" with order 3 gives "HotNo.3".
                helper.setText(
                    R.id.tv_item_app_tag_top_name,
                    item.tagAppTop?.tagName + "No." + item.tagAppTop?.order
                )
            } else {
                helper.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    /**
     * Builds the tag line from at most the first two tag names, joined by " · " and followed by
     * two spaces. For example, ["RPG", "Action", "Puzzle"] gives "RPG · Action  ". A null or empty
     * list sets empty text, which also clears a recycled row.
     */
    fun bindTags(
        tagsEntities: MutableList<TagsEntity>?,
        tvTagsName: TextView?,
        sizeStr: String?,
    ) {
        val sb: StringBuilder = StringBuilder()
        if (tagsEntities != null && tagsEntities.isNotEmpty()) {
            for (index in tagsEntities.indices) {
                if (index == 0) {
                    sb.append(tagsEntities[index].name)
                } else if (index == 1) {
                    sb.append(" · ")
                        .append(tagsEntities[index].name)
                }
            }
            sb.append("  ")
        }
        tvTagsName?.text = sb.toString()
    }

    override fun getAdapterModule(adapter: BaseQuickAdapter<*, *>): AdapterModule =
        AdapterModuleHelper.createModule(this, adapter)

    /**
     * Keywords and intro are mutually exclusive. A non-empty keyword list shows the keyword strip
     * and the badge. Otherwise the intro block is shown and the badge is hidden explicitly, so a
     * recycled row never keeps an earlier badge.
     */
    fun bindKeywordsOrIntro(
        holder: BaseViewHolder,
        appContent: AppInfoEntity,
        llAppKeyWords: LinearLayout?,
        llIntroduce: LinearLayout?,
    ) {
        val appKeywords = appContent.appKeywords
        if (appKeywords != null && appKeywords.isNotEmpty()) {
            llAppKeyWords?.visibility = View.VISIBLE
            llIntroduce?.visibility = View.GONE
            bindKeywords(appKeywords, llAppKeyWords, appContent.tagAppTop)
            bindTagTop(holder, appContent)
        } else {
            llAppKeyWords?.visibility = View.GONE
            llIntroduce?.visibility = View.VISIBLE
            holder.setGone(R.id.ll_item_app_tag_top, true)
            // The intro is app.summary, or "" when app is null. The type label is the first tag's
            // name, or "" when there are no tags.
            val gameIntro = if (appContent.app == null) "" else appContent.app?.summary
            val appTags = appContent.tags
            val gameTag = if (appTags.isNullOrEmpty()) "" else appTags[0]?.name
            bindIntro(gameTag, gameIntro ?: "", llIntroduce)
        }
    }

    /**
     * Both TextViews must exist inside llIntroduce, because findViewById results are used without
     * null checks. Each view is hidden when its text is empty.
     */
    fun bindIntro(gameType: String?, intro: String?, llIntroduce: LinearLayout?) {
        llIntroduce?.apply {
            val tvIntroduce = findViewById<TextView>(R.id.id_tv_item_app_content)
            val tvType = findViewById<TextView>(R.id.id_tv_item_game_type)
            if (!TextUtils.isEmpty(intro)) {
                tvIntroduce.visibility = View.VISIBLE
                // The intro is parsed as HTML, so markup in summary is rendered rather than shown
                // literally.
                tvIntroduce.text = Html.fromHtml(intro)
            } else {
                tvIntroduce.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(gameType)) {
                tvType.visibility = View.VISIBLE
                tvType.text = gameType
            } else {
                tvType.visibility = View.GONE
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {

        val appImg = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)

        val appIntro = holder.getViewOrNull<TextView>(R.id.tv_tags_show)

        val llAppKeyWords =
            holder.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords)

        val llIntroduce = holder.getViewOrNull<LinearLayout>(R.id.introduce_layout)
        val play = holder.getViewOrNull<TextView>(R.id.tv_item_play)

        // Name, icon and both click listeners are cleared first and set again only when app is
        // non-null, so a recycled row with a null app shows nothing from the previous row.
        holder.setText(R.id.tv_app_name, "")
            .setGone(R.id.tv_app_label, true)
        appImg?.setIconImage(null)
        holder.itemView.setOnClickListener(null)
        play?.setOnClickListener(null)
        item.app?.let {

            holder.setText(R.id.tv_app_name, item.app?.masterName)
                .setGone(
                    R.id.tv_app_label, TextUtils.isEmpty(item.app?.nameSuffix)
                )
                .setText(R.id.tv_app_label, item.app?.nameSuffix)

            appImg?.setIconImage(item.app?.icon)
            // The event uses the app name, or "" when it is null. The bundle carries appId as a
            // string together with a fixed h5_game_page marker, and PageJumpUtil routes by
            // jumpUrl.
            holder.itemView.setOnClickListener {
                EventTracker.helper.sendEventWithValue(
                    context, context.getString(R.string.h5_page_go_detail), item.app?.name ?: ""
                )
                val bundle = Bundle()
                bundle.putString("appId", item.app?.id.toString())
                bundle.putString("h5_game_page", "h5_game_page")
                PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
            }

            // The H5 package is captured at bind time. The play click does nothing unless both the
            // package and its playSwitchDownloadUrl are non-empty; a missing app id is passed as
            // 0.
            val appPackageH5EntityBean = item.appPackageH5
            play?.setOnClickListener {
                if (!ObjectUtils.isEmpty(appPackageH5EntityBean)) {
                    if (!TextUtils.isEmpty(appPackageH5EntityBean?.playSwitchDownloadUrl)) {
                        PageJumpUtil.openWebWithEvent(
                            context,
                            appPackageH5EntityBean?.playSwitchDownloadUrl, item.app?.id?.toLong() ?: 0L
                        )
                    }
                }
            }
        }

        // Corner marks are set outside the app check, so they are refreshed even for rows whose
        // app is null.
        appImg?.setTagImage(item.appCornerMarks) // 角标信息

        val mAndroidPackage = item.androidPackage
        val androidSize = if (item.androidPackage == null) "" else mAndroidPackage?.sizeStr
        bindTags(item.tags, appIntro, androidSize)
        bindKeywordsOrIntro(holder, item, llAppKeyWords, llIntroduce)
    }
}
