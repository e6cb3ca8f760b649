/*
 * Binds each AppInfoEntity to one row of the new-game appointment list and opens that app's page
 * when the row is tapped. For each row, convert fills in the name and icon and the subscription
 * date, count and button state. It then picks one of two exclusive layouts: keywords plus a rank
 * block, done through bindKeywords and bindTagTop, or an intro block. Last it sets the package
 * size and the click listener. Each bound row also records its app id and adapter position in
 * appPositions. A tap goes through gotoDetailActivity, which logs an event and then either starts
 * BmAppDetailActivity or opens the app's jumpUrl.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity

import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil

import java.util.concurrent.ConcurrentHashMap

import com.chad.library.adapter.base.module.LoadMoreModule

import app.listener.NoDoubleClickListener

import app.util3.TextFormatter

/**
 * 新游预约列表适配器
 */
class NewGameAppointmentAdapter : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(
    R.layout.item_new_game_appointment
), LoadMoreModule {
    /**
     * Maps an app id to its row's adapter position, offset by headerLayoutCount so the value
     * matches the list position rather than the data index; entries are written as rows bind and
     * overwritten on rebind.
     */
    private val appPositions: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()
    /**
     * Prefix for tracked event names, so the detail event reads "新游预约进应用详情".
     */
    private val trackPrefix = "新游预约"

    /**
     * Rows are recycled, so most branches below set visibility and content together so that values
     * from the previously bound item do not linger.
     */
    override fun convert(holder: BaseViewHolder, b: AppInfoEntity) {
        if (b == null) return
        // indexOf matches by equals and returns the first matching index.
        val position = data.indexOf(b)

        if (position < data.size) {
            val entity = data[position]
            if (entity?.app != null) {
                entity.app?.let {
                    // Example: with one header and the item at data index 3, position 4 is stored
                    // for that app id.
                    appPositions[it.id.toLong()] = position + headerLayoutCount
                }
            }
        }

        // getViewOrNull yields null when the layout lacks this view, and the icon calls are then
        // skipped.
        val ivIcon: BmRoundCardImageView? = holder.getViewOrNull(R.id.iv_item_app_icon)
        ivIcon?.setTagImage(b.appCornerMarks)

        if (b.app != null) {
            holder.setText(R.id.tv_item_app_name, b.app?.masterName)
            holder.setGone(
                R.id.tv_item_app_label,
                TextUtils.isEmpty(b.app?.nameSuffix)
            ).setText(
                R.id.tv_item_app_label, b.app?.nameSuffix
            )
            ivIcon?.setIconImage(b.app?.icon)
        } else {
            // Name and icon are cleared when there is no app, so the row does not show the
            // previous app's values.
            holder.setText(R.id.tv_item_app_name, "")
            if (ivIcon != null) {
                ivIcon.setIconImage("")
            }
        }

        if (b.newAppSubscription != null) {
            // The time label is shown only when hotSubscription is 2 and is hidden for any other
            // value.
            if (b.hotSubscription == 2) {
                val subscriptionDate = b.subscriptionDate
                // 预约时间
                if ("2099-01-01" == subscriptionDate) {
                    holder.setText(R.id.tv_item_app_time, "敬请期待")
                } else {
                    if (!TextUtils.isEmpty(subscriptionDate)) {
                        val length = subscriptionDate!!.length
                        // Only the last five characters are kept; for a value in yyyy-MM-dd form
                        // that is the MM-dd part.
                        if (length >= 5) {
                            holder.setText(
                                R.id.tv_item_app_time,
                                subscriptionDate.substring(length - 5)
                            )
                        } else {
                            // A value shorter than five characters is shown unchanged.
                            holder.setText(R.id.tv_item_app_time, b.subscriptionDate)
                        }
                    }
                }

                holder.setGone(R.id.tv_item_app_time, false)
            } else {
                holder.setGone(R.id.tv_item_app_time, true)
            }

            // The count and the left tag view are shown or hidden together, and only when
            // subscriptionUsers is above zero.
            if (b.newAppSubscription != null && b.newAppSubscription?.subscriptionUsers!! > 0) {
                holder.setGone(R.id.tv_item_app_appointment_num, false)
                holder.setGone(R.id.tv_item_app_tags_left, false)
                // For example, 120 subscribers shows "120人预约".
                holder.setText(
                    R.id.tv_item_app_appointment_num, "" +
                            "${b.newAppSubscription?.subscriptionUsers}" + "人预约"
                )
            } else {
                holder.setGone(R.id.tv_item_app_appointment_num, true)
                holder.setGone(R.id.tv_item_app_tags_left, true)
            }
            // State 1 gives a grey "已预约" button; any other state gives the orange gradient "预约"
            // button.
            if (b.newAppSubscription != null && b.newAppSubscription?.state == 1) {
                holder.setText(R.id.tv_appointment, "已预约")
                holder.setBackgroundResource(
                    R.id.tv_appointment,
                    R.drawable.bm_shape_bg_c4c4c4_r14
                )
            } else {
                holder.setText(R.id.tv_appointment, "预约")
                holder.setBackgroundResource(
                    R.id.tv_appointment,
                    R.drawable.bm_gradient_ff7f2c_r14
                )
            }
        } else {
            // Without subscription data, the count is hidden and the button falls back to the
            // default "预约" style.
            holder.setGone(R.id.tv_item_app_appointment_num, true)
            holder.setGone(R.id.tv_item_app_tags_left, true)
            holder.setText(R.id.tv_appointment, "预约")
            holder.setBackgroundResource(
                R.id.tv_appointment,
                R.drawable.bm_gradient_ff7f2c_r14
            )
        }

        // A non-empty keyword list selects the keyword and rank layout and hides the intro
        // container; otherwise the intro layout is used.
        if (ObjectUtils.isNotEmpty(b.appKeywords)) {
            holder.setGone(R.id.ll_item_app_keywords, false)
            holder.setGone(R.id.ll_item_app_introduce_container, true)
            // 关键字
            bindKeywords(holder.getViewOrNull(R.id.ll_item_app_keywords), b.appKeywords, b.tagAppTop)
            // 标签位
            bindTagTop(holder, b)
            if (ObjectUtils.isNotEmpty(b.tags)) {
                // Tag names are joined with " · ", so tags A, B and C give "A · B · C".
                val sb = StringBuilder()
                val range = b.tags?.indices
                if (range != null) {
                    for (i in range) {
                        if (i == 0) {
                            sb.append(b.tags?.get(i)?.name)
                        } else {
                            sb.append(" · ").append(b.tags?.get(i)?.name)
                        }
                    }
                }

                holder.setGone(R.id.tv_item_app_tags, false)
                holder.setText(R.id.tv_item_app_tags, sb.toString())
            } else {
                holder.setGone(R.id.tv_item_app_tags, true)
            }
        } else {
            // Intro layout: the keyword row, rank block and joined tags are hidden, and the intro
            // container is shown.
            holder.setGone(R.id.ll_item_app_keywords, true)
            holder.setGone(R.id.ll_item_app_tag_top, true)
            // 简介
            holder.setGone(R.id.ll_item_app_introduce_container, false)
            // tag
            holder.setGone(R.id.tv_item_app_tags, true)

            if (ObjectUtils.isNotEmpty(b.tags)) {
                // Only the first tag's name is shown as the game type.
                holder.setGone(R.id.tv_item_app_game_type, false)
                        .setText(R.id.tv_item_app_game_type, b.tags?.get(0)?.name)
            } else {
                holder.setGone(R.id.tv_item_app_game_type, true)
            }

            // 显示简介
            if (b.appDetail != null && !TextUtils.isEmpty(b.appDetail?.features)) {
                if (b.userDetail != null) {
                    holder.setGone(R.id.civ_item_app_user_icon, false)
                    ImageLoader2.loadCircleImage(
                        context,
                        b.userDetail?.avatar,
                        holder.getViewOrNull<ImageView>(R.id.civ_item_app_user_icon)
                    )
                } else {
                    holder.setGone(R.id.civ_item_app_user_icon, true)
                }
                holder.setText(R.id.tv_item_app_content, Html.fromHtml(b.appDetail?.features))
            } else {
                holder.setGone(R.id.civ_item_app_user_icon, true)
                // 显示描述
                if (b.app != null) {
                    holder.setText(
                        R.id.tv_item_app_content,
                        TextFormatter.stringUtils.format(b.app?.summary)
                    )
                } else {
                    holder.setText(R.id.tv_item_app_content, "")
                }
            }
        }

        // The size label is shown only when the package size is above zero.
        if (b.androidPackage != null && b.androidPackage!!.size > 0) {
            holder.setGone(R.id.tv_item_app_size, false)
            holder.setText(R.id.tv_item_app_size, b.androidPackage?.sizeStr.toString())
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }
        // NoDoubleClickListener suppresses rapid repeat taps, and the listener captures this
        // binding's item.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(v: View) {
                gotoDetailActivity(b)
            }
        })
    }

    /**
     * Reuses the container's fixed TextView children: child i shows keyword i, and children past
     * the list end or with an empty word are hidden. Every child must be a TextView for the cast
     * below. Example: 4 children, 3 keywords and a non-empty tagTop leave children 0 and 1
     * visible, and children 2 and 3 gone.
     */
    private fun bindKeywords(
        container: LinearLayout?,
        keyWordList: MutableList<AppKeywordsEntity>?,
        tagTop: TagAppTop?
    ) {
        var index: Int
        val childCount: Int
        var keywordsSize = 0
        var textView: TextView?
        if (keyWordList != null) {
            keywordsSize = keyWordList.size
        }
        if (container != null) {
            childCount =
                container.childCount // 若有tagTop，则只显示前两条关键词 -----和tagTop高度一样
            index = 0
            while (index < childCount) {
                textView = container.getChildAt(index) as TextView
                if (index < keywordsSize) {
                    textView.visibility = View.VISIBLE
                    val word = keyWordList?.get(index)?.word
                    if (!TextUtils.isEmpty(word)) {
                        textView.text = word
                    } else {
                        textView.visibility = View.GONE
                    }
                } else {
                    textView.visibility = View.GONE
                }
                // This check runs after the keyword check, so a rank block caps visible keywords
                // at two whatever the list holds.
                if (ObjectUtils.isNotEmpty(tagTop) && index > 1) {
                    textView.visibility = View.GONE
                }
                index++
            }
        }
    }

    /**
     * Shows the rank block as tagName, then "No.", then order, so tag "热门" with order 3 gives
     * "热门No.3". The category badge comes from categoryId: 1 gives "BT", 2 or 8 gives "单", 3 gives
     * "网", and any other value or null hides it.
     */
    private fun bindTagTop(helper: BaseViewHolder, item: AppInfoEntity?) {
        if (item != null) {
            if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
                helper.setGone(R.id.ll_item_app_tag_top, false)
                val tvCategory = helper.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                val categoryId = item.app?.categoryId
                if (categoryId != null && categoryId == 1) {
                    tvCategory?.visibility = View.VISIBLE
                    tvCategory?.text = "BT"
                } else if (categoryId != null && categoryId == 2 || categoryId != null && categoryId == 8) {
                    tvCategory?.visibility = View.VISIBLE
                    tvCategory?.text = "单"
                } else if (categoryId != null && categoryId == 3) {
                    tvCategory?.visibility = View.VISIBLE
                    tvCategory?.text = "网"
                } else {
                    tvCategory?.visibility = View.GONE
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

    /**
     * Logs the tap, then routes it either to the native detail page or to the app's own jump URL.
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        // The event is logged only when the app name is non-null.
        item.app?.name?.let {
            EventTracker.helper.onEventWithValue(
                context,
                "${trackPrefix}进应用详情",
                it
            )
        }

        // An empty or null jumpUrl opens BmAppDetailActivity, with the app id passed as a string
        // extra.
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java).apply {
                putExtra("appId", item.app?.id.toString())
            }
            context.startActivity(intent)
        } else {
            val bundle = Bundle().apply {
                putString("appId", item.app?.id.toString())
            }
            // Otherwise the jumpUrl is opened through PageJumpUtil, with the app id in the bundle
            // under the same "appId" key.
            PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
        }
    }
}
