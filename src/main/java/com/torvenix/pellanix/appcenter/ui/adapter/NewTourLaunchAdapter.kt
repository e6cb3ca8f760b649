/*
 * Binds app entries into rows of a launch list: icon, name, suffix label, a status and time badge
 * styled by function type, and one of two layouts chosen by whether the entry has keywords. With
 * keywords, the row shows a keyword strip, a ranking tag and joined tags. Without them, it shows
 * the download count, genre and introduction text. convert drives everything, calls
 * setKeywordViews and bindTagAppTop in the keyword branch, and wires a click to
 * gotoDetailActivity. Because holders are recycled, every branch explicitly shows, hides or resets
 * each view it touches, so no state carries over from an earlier row.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.common.EventTracker
import app.common.PageJumpUtil
import app.util3.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import java.text.DecimalFormat
import app.adapter.AdapterExtension
import app.adapter.AdapterModule
import app.adapter.AdapterModuleHelper
import app.listener.NoDoubleClickListener

class NewTourLaunchAdapter(
    data: MutableList<AppInfoEntity>?,
    tdTitle: String
) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(
        R.layout.item_new_tour_launch,
        data
    ),
    AdapterExtension {
    /**
     * Prefix for the analytics event name sent in gotoDetailActivity; for example, a title T
     * produces the event name "T进应用详情".
     */
    var title: String

    init {
        this.title = tdTitle
    }

    /**
     * Builds the animation module through AdapterModuleHelper, passing this extension together
     * with the adapter it is asked for.
     */
    override fun getAnimationModule(adapter: BaseQuickAdapter<*, *>): AdapterModule {
        return AdapterModuleHelper.createModule(
            this,
            adapter
        )
    }

    override fun convert(helper: BaseViewHolder, item: AppInfoEntity) {
        if (item == null) {
            return
        }

        // The corner mark is set whenever the icon view exists, even when item.app is null.
        val ivItemAppIcon: BmRoundCardImageView? = helper.getViewOrNull(R.id.iv_item_app_icon)
        if (ivItemAppIcon != null) {
            ivItemAppIcon.setTagImage(item.appCornerMarks)
        }

        if (item.app != null) {
            helper.setText(R.id.tv_item_app_name, item.app?.masterName)
            if (ivItemAppIcon != null) {
                ivItemAppIcon.setIconImage(item.app?.icon)
            }
            // The suffix label is hidden when nameSuffix is null or empty, so a reused row from an
            // entry that had a suffix does not keep showing it.
            helper.setGone(
                R.id.tv_item_app_label, TextUtils.isEmpty(item.app?.nameSuffix)
            )
            helper.setText(
                R.id.tv_item_app_label,
                item.app?.nameSuffix
            )
        } else {
            // Without an app, the name and icon are reset to empty rather than left alone, because
            // the holder may still show a previous row's data.
            helper.setText(R.id.tv_item_app_name, "")
            if (ivItemAppIcon != null) {
                ivItemAppIcon.setIconImage("")
            }
            helper.setGone(R.id.tv_item_app_label, true)
        }


        // Made visible first because the else branch below hides it, and a recycled holder would
        // otherwise stay hidden for a known function type.
        helper.setVisible(R.id.linear_starting_info, true)
        val tvStatus = helper.getViewOrNull<TextView>(R.id.tv_new_game_status)
        val tvTime = helper.getViewOrNull<TextView>(R.id.tv_new_game_time)
        tvTime?.text = item.showTime
        // Each known function type sets the status text from functionTypeStr, a matching pair of
        // backgrounds and a time text colour; "subscription_game" and "kaifu" share one style.
        when (item.functionType) {
            "beta" -> {//内测
                tvStatus?.text = item.functionTypeStr
                tvStatus?.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_new_game_appointment_state_internal_testing_shape_bg_color
                )
                tvTime?.setTextColor(ContextCompat.getColor(context, R.color.color_AB65FE))
                tvTime?.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_new_game_appointment_time_internal_testing_shape_bg_color
                )
            }

            "subscription_game", "kaifu" -> {//开服
                tvStatus?.text = item.functionTypeStr
                tvStatus?.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_new_game_appointment_state_appointment_shape_bg_color
                )
                tvTime?.setTextColor(ContextCompat.getColor(context, R.color.color_FF6831))
                tvTime?.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_new_game_appointment_time_appointment_shape_bg_color
                )
            }

            "subscription" -> {//预约
                tvStatus?.text = item.functionTypeStr
                tvStatus?.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.game_starting_bg
                )
                tvTime?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                tvTime?.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_shape_bg_color_b2c9df_r2
                )
            }

            else -> {
                // Any other or null functionType hides the whole status and time block; the time
                // text set above remains but is not shown.
                helper.setGone(R.id.linear_starting_info, true)
            }
        }




        //关键字/标签
        if (ObjectUtils.isNotEmpty(item.appKeywords)) {
            // Keyword layout: the keyword strip and ranking tag replace the introduction block,
            // and the shared tags/downloads text shows the joined tags instead of a count.
            helper.setGone(R.id.ll_item_app_keywords, false)
            helper.setGone(R.id.ll_item_app_introduce_container, true)
            helper.setGone(R.id.tv_item_app_tags_or_downloads, false)

            setKeywordViews(
                helper.getViewOrNull<LinearLayoutCompat>(R.id.ll_item_app_keywords),
                item.appKeywords, item.tagAppTop
            )
            // Only this branch calls bindTagAppTop; the other branch hides ll_item_app_tag_top
            // directly.
            bindTagAppTop(helper, item)

            //标签
            if (ObjectUtils.isNotEmpty(item.tags)) {
                // Joins tag names with " · " before every name except index 0; for example, tags
                // A, B, C give "A · B · C".
                val tagBuilder = StringBuilder()
                for (i in 0..<(item.tags?.size ?: 0)) {
                    if (i != 0) {
                        tagBuilder.append(" · ")
                    }
                    tagBuilder.append(item.tags?.get(i)?.name)
                }
                helper.setText(R.id.tv_item_app_tags_or_downloads, tagBuilder.toString())
            } else {
                helper.setText(R.id.tv_item_app_tags_or_downloads, "")
            }
        } else {
            // Non-keyword layout: the keyword strip and ranking tag are hidden, and the
            // introduction block with downloads, genre and content text is shown.
            helper.setGone(R.id.ll_item_app_keywords, true)
            helper.setGone(R.id.ll_item_app_tag_top, true)
            helper.setGone(R.id.ll_item_app_introduce_container, false)


            //下载数量/游戏类型
            val appCount = item.appCount
            // A missing count or zero downloads hides the downloads text entirely.
            if (appCount != null && appCount.downloadNum != 0) {
                helper.setGone(R.id.tv_item_app_tags_or_downloads, false)
                val downloadNum = appCount.downloadNum
                // From 10000 up, the count is shown in units of 万 with one decimal, e.g. 12345 →
                // 1.2345 → "1.2万下载". Below that, the raw count is used, e.g. 9999 → "9999次下载".
                if (downloadNum >= 10000) {
                    val d = DecimalFormat("0.0")
                    helper.setText(
                        R.id.tv_item_app_tags_or_downloads,
                        d.format(downloadNum * 1.0 / 10000) + "万下载"
                    )
                } else {
                    helper.setText(
                        R.id.tv_item_app_tags_or_downloads,
                        downloadNum.toString() + "次下载"
                    )
                }
            } else {
                helper.setGone(R.id.tv_item_app_tags_or_downloads, true)
            }
            if (ObjectUtils.isNotEmpty(item.tags)) {
                // Only the first tag is shown as the game type.
                helper.setGone(R.id.tv_item_app_game_type, false).setText(
                    R.id.tv_item_app_game_type, item.tags?.get(0)?.name
                )
            } else {
                helper.setGone(R.id.tv_item_app_game_type, true)
            }


            //介绍
            if (item.userDetail != null) {
                // With userDetail, the user icon is shown and the content comes from
                // appDetail.features, formatted only when non-empty. Otherwise, the icon is hidden
                // and the content falls back to the formatted app summary.
                helper.setGone(R.id.civ_item_app_user_icon, false)
                if (item.appDetail != null) {
                    helper.setText(
                        R.id.tv_item_app_content,
                        if (TextUtils.isEmpty(item.appDetail?.features)) "" else TextFormatter.stringUtils.formatText(
                            item.appDetail?.features
                        )
                    )
                } else {
                    helper.setText(R.id.tv_item_app_content, "")
                }
            } else {
                helper.setGone(R.id.civ_item_app_user_icon, true)
                //app介绍
                if (item.app != null) {
                    helper.setText(
                        R.id.tv_item_app_content,
                        TextFormatter.stringUtils.formatText(item.app?.summary)
                    )
                } else {
                    helper.setText(R.id.tv_item_app_content, "")
                }
            }
        }

        // app_size
        val androidPackage = item.androidPackage
        // The size view is shown only when the entry carries an androidPackage, and its
        // preformatted sizeStr is used as is.
        if (androidPackage != null) {
            helper.setGone(R.id.tv_item_app_size, false).setText(
                R.id.tv_item_app_size,
                androidPackage.sizeStr
            )
        } else {
            helper.setGone(R.id.tv_item_app_size, true)
        }

        // A new listener is set on each bind so a click always targets the item currently bound to
        // this holder; NoDoubleClickListener filters repeated taps.
        helper.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                gotoDetailActivity(item)
            }
        })
    }


    /**
     * Sends the analytics event only when the app name is non-null, then opens a detail page. With
     * an empty jumpUrl it starts BmAppDetailActivity with an "appId" extra; otherwise PageJumpUtil
     * handles jumpUrl and receives the same appId in a Bundle.
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        val nameTrac = item.app?.name
        nameTrac?.let {
            EventTracker.helper.sendEventWithValue(
                context, "${title}进应用详情", it
            )
        }
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            // The id is passed as a String here and in the Bundle below.
            intent.putExtra("appId", item.app?.id.toString())
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
        }
    }

    /**
     * Fills the container's children by position, and every child must be a TextView or the cast
     * throws. Child i shows keyword i when that keyword exists and is non-empty; otherwise it is
     * hidden. A null container does nothing. For example, four children, three keywords and a
     * tagTop leave children 0 and 1 showing keywords, with 2 and 3 hidden.
     */
    fun setKeywordViews(
        linearLayoutCompat: LinearLayoutCompat?,
        keywordList: MutableList<AppKeywordsEntity?>?, tagTop: TagAppTop?
    ) {
        val size = keywordList?.size ?: 0
        if (null != linearLayoutCompat) {
            val startView = 0
            for (i in startView..<linearLayoutCompat.childCount) {
                val textView = linearLayoutCompat.getChildAt(i) as TextView
                if (i < size) {
                    textView.visibility = View.VISIBLE
                    val keyword = keywordList?.get(i)?.word
                    if (!TextUtils.isEmpty(keyword)) {
                        textView.text = keyword
                    } else {
                        textView.visibility = View.GONE
                    }
                } else textView.visibility = View.GONE

                // Applied last so that, when a ranking tag is present, it overrides any keyword
                // just made visible beyond the first two.
                if (ObjectUtils.isNotEmpty(tagTop) && i > 1) textView.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the ranking tag block when tagAppTop is non-empty. The short category label appears
     * for categoryId 1, for 2 or 8, and for 3, and is hidden for any other or null id. The name
     * reads tagName + "No." + order, e.g. "X" and 3 give "XNo.3".
     */
    private fun bindTagAppTop(helper: BaseViewHolder, item: AppInfoEntity?) {
        if (item != null) {
            if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
                helper.setGone(R.id.ll_item_app_tag_top, false)
                val tvItemAppTagTopCategory: TextView? =
                    helper.getViewOrNull(R.id.tv_item_app_tag_top_category)
                when (item.app?.categoryId) {
                    1 -> {
                        tvItemAppTagTopCategory?.visibility = View.VISIBLE
                        tvItemAppTagTopCategory?.text = "BT"
                    }

                    2, 8 -> {
                        tvItemAppTagTopCategory?.visibility = View.VISIBLE
                        tvItemAppTagTopCategory?.text = "单"
                    }

                    3 -> {
                        tvItemAppTagTopCategory?.visibility = View.VISIBLE
                        tvItemAppTagTopCategory?.text = "网"
                    }

                    else -> {
                        tvItemAppTagTopCategory?.visibility = View.GONE
                    }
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
}
