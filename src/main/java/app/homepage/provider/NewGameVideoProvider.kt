/*
 * Fills one home-page list row for a new game: icon and corner mark, name, state badge, time,
 * tags, keywords, ranking tag and an optional video preview with a two-tab switch. convert runs on
 * each bind and reads everything from the model's appInfoData. It hands the keyword slots to
 * fillKeywords and the ranking row to bindTopTag, and both are reached only when keywords exist.
 * Video taps restyle the two tabs and pass the player views, the adapter position and a tab flag
 * to videoClickListener, which the owning adapter sets. A tap on the rest of the row logs an event
 * and opens the app's jumpUrl with its id in a Bundle.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView

import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil

import com.chad.library.adapter.base.provider.BaseItemProvider

class NewGameVideoProvider :
    BaseItemProvider<HomeMultipleTypeModel>() {
    /**
     * View type under which the multi-type adapter routes HomeMultipleTypeModel items to this
     * provider, returned through itemViewType.
     */
    private val itemType = 2100
    private val layoutRes = R.layout.item_new_game_video

    override val itemViewType get(): Int = itemType
    override val layoutId get(): Int = layoutRes

    /**
     * Set by the owner to start playback. The final flag is true when the thumbnail, the start
     * button or the trailer tab was tapped, and false for the real-machine-trial tab. While it is
     * null, taps only restyle the tabs.
     */
    var videoClickListener: ((
        gameName: String?,
        appVideo: AppVideoEntity?,
        playerContainer: FrameLayout,
        prepareView: PrepareView,
        bindingAdapterPosition: Int,
        isJumpVideoPlayerAct: Boolean
    ) -> Unit)? = null

    /**
     * Does nothing when appInfoData is null, so a recycled holder then keeps the views from its
     * previous bind. Each branch below sets visibility both ways, so a recycled holder does not
     * carry over hidden or shown rows.
     */
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        model?.appInfoData?.let { appInfoEntity: AppInfoEntity ->
            helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)?.let {
                // The same icon view is fetched twice: first the corner mark is applied, then the
                // icon image.
                it.setTagImage(appInfoEntity.appCornerMarks)
            }
            helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)?.let {
                it.setIconImage(appInfoEntity.app?.icon)
            }
            helper.setText(R.id.tv_item_app_name, appInfoEntity.app?.masterName)
            helper.setText(R.id.tv_item_app_label, appInfoEntity.app?.nameSuffix)
            // The suffix label is hidden when nameSuffix is null or empty, so no empty label is
            // left showing.
            helper.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(appInfoEntity.app?.nameSuffix))
            // The state row is shown again on every bind because the else branch below may have
            // hidden it for the item previously bound to this holder.
            helper.setVisible(R.id.ll_item_app_game_state, true)
            val tv_item_app_game_state = helper.getViewOrNull<TextView>(R.id.tv_item_app_game_state)
            val tv_item_app_time = helper.getViewOrNull<TextView>(R.id.tv_item_app_time)
            tv_item_app_time?.text = appInfoEntity.showTime
            // functionType chooses the badge and time styling. "kaifu" and "subscription_game"
            // share one style. Any other value, null included, hides the state row, but the time
            // text set just above is kept.
            when (appInfoEntity.functionType) {
                "beta" -> {
                    tv_item_app_game_state?.text = appInfoEntity.functionTypeStr
                    tv_item_app_game_state?.background = ContextCompat.getDrawable(
                        context, R.drawable.bm_new_game_appointment_state_internal_testing_shape_bg_color
                    )
                    tv_item_app_time?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_AB65FE
                        )
                    )
                    tv_item_app_time?.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bm_new_game_appointment_time_internal_testing_shape_bg_color
                    )
                }

                "subscription" -> {
                    tv_item_app_game_state?.text = appInfoEntity.functionTypeStr
                    tv_item_app_game_state?.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.game_starting_bg
                    )
                    tv_item_app_time?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_color
                        )
                    )
                    tv_item_app_time?.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bm_shape_bg_color_b2c9df_r2
                    )
                }

                "kaifu", "subscription_game" -> {
                    tv_item_app_game_state?.text = appInfoEntity.functionTypeStr
                    tv_item_app_game_state?.background = ContextCompat.getDrawable(
                        context, R.drawable.bm_new_game_appointment_state_appointment_shape_bg_color
                    )
                    tv_item_app_time?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FF6831
                        )
                    )
                    tv_item_app_time?.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bm_new_game_appointment_time_appointment_shape_bg_color
                    )
                }

                else -> {
                    helper.setGone(R.id.ll_item_app_game_state, true)
                }
            }
            // Builds the tag line, for example tags [A, B, C] give "A · B" and a single tag gives
            // "A".
            val tagNameTemp = StringBuilder()
            if (ObjectUtils.isNotEmpty(appInfoEntity.tags)) {
                appInfoEntity.tags?.let { tags ->
                    // only the first two tags are shown
                    tags.indices.forEach {
                        // The loop walks every index, but only indices 0 and 1 append anything.
                        if (it == 0) {
                            tagNameTemp.append(tags[0].name)
                        } else if (it == 1) {
                            tagNameTemp.append(" \u00b7 ").append(tags[it].name)
                        }
                    }
                }
                helper.setVisible(R.id.tv_item_app_tags, true)
                helper.setText(R.id.tv_item_app_tags, tagNameTemp.toString())
            } else {
                helper.setGone(R.id.tv_item_app_tags, true)
            }
            // The ranking row is handled only on this path. With no keywords, both rows are hidden
            // even when tagAppTop is set.
            if (ObjectUtils.isNotEmpty(appInfoEntity.appKeywords)) {
                helper.setGone(R.id.ll_item_app_keywords, false)
                fillKeywords(helper.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords), appInfoEntity.appKeywords, appInfoEntity.tagAppTop)
                bindTopTag(helper,appInfoEntity)
            } else {
                helper.setGone(R.id.ll_item_app_keywords, true)
                helper.setGone(R.id.ll_item_app_tag_top, true)
            }
            // The player views are touched only when appVideo is present. Otherwise they keep
            // whatever an earlier bind left in them.
            appInfoEntity.appVideo?.let { appVideo ->
                val playerContainer = helper.getView<FrameLayout>(R.id.player_container)
                val prepareView = helper.getView<PrepareView>(R.id.prepare_view)
                val thumb = prepareView.findViewById<ImageView>(R.id.thumb)
                val startPlay = prepareView.findViewById<ImageView>(R.id.start_play)
                val linearTabSwitch = helper.getView<LinearLayout>(R.id.linear_tab_switch)
                val tvTrailer = helper.getView<TextView>(R.id.tv_trailer)
                val tvRealMachineTrial = helper.getView<TextView>(R.id.tv_real_machine_trial)
                // Both tabs are offered only when the trailer url and the machine demo url are
                // both non-empty. With either one missing, the switch is hidden.
                if (!TextUtils.isEmpty(appVideo.url) && !TextUtils.isEmpty(appVideo.machineDemoVideoUrl)) {
                    linearTabSwitch.visibility = View.VISIBLE
                } else {
                    linearTabSwitch.visibility = View.GONE
                }
                // Without a thumbnail, the video url itself is handed to the image loader as the
                // preview source, with the same placeholder colour.
                if (!TextUtils.isEmpty(appVideo.thumbnail)) {
                    ImageLoader2.loadImageWithPlaceholder(
                        context,
                        appVideo.thumbnail,
                        thumb,
                        R.color.color_f4f4f4
                    )
                } else {
                    ImageLoader2.loadImageWithPlaceholder(
                        context,
                        appVideo.url,
                        thumb,
                        R.color.color_f4f4f4
                    )
                }
                // The thumbnail, the start button and the trailer tab behave the same way: they
                // highlight the trailer tab, clear the trial tab's background and report true. The
                // thumb and start views come from findViewById, hence the safe calls.
                thumb?.setThrottledClickListener {
                    tvTrailer.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
                    tvTrailer.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
                    tvRealMachineTrial.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                    tvRealMachineTrial.setBackgroundResource(0)
                    // bindingAdapterPosition is read when the tap happens, not when the row was
                    // bound, so the owner gets the row's current position.
                    videoClickListener?.invoke(appInfoEntity.app?.name, appInfoEntity.appVideo, playerContainer, prepareView, helper.bindingAdapterPosition, true)
                }
                startPlay?.setThrottledClickListener {
                    tvTrailer.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
                    tvTrailer.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
                    tvRealMachineTrial.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                    tvRealMachineTrial.setBackgroundResource(0)
                    videoClickListener?.invoke(appInfoEntity.app?.name, appInfoEntity.appVideo, playerContainer, prepareView, helper.bindingAdapterPosition, true)
                }
                tvTrailer.setThrottledClickListener {
                    tvTrailer.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
                    tvTrailer.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
                    tvRealMachineTrial.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                    tvRealMachineTrial.setBackgroundResource(0)
                    videoClickListener?.invoke(appInfoEntity.app?.name, appInfoEntity.appVideo, playerContainer, prepareView, helper.bindingAdapterPosition, true)
                }
                // The trial tab mirrors the trailer styling with the colours swapped, and it is
                // the only path that reports false.
                tvRealMachineTrial.setThrottledClickListener {
                    tvTrailer.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                    tvTrailer.setBackgroundResource(0)
                    tvRealMachineTrial.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
                    tvRealMachineTrial.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
                    videoClickListener?.invoke(appInfoEntity.app?.name, appInfoEntity.appVideo, playerContainer, prepareView, helper.bindingAdapterPosition, false)
                }
            }
            // The analytics event is sent only when the app name is non-null. Navigation still
            // happens without it.
            helper.itemView.setThrottledClickListener {
                appInfoEntity.app?.name?.let {
                    EventTracker.helper.onEventWithValue(context, "新游_无限下拉栏目_进入应用详情", it)
                }
                val bundle = Bundle()
                // With app or id null, the safe call yields null and toString() stores the text
                // "null" as appId.
                bundle.putString("appId", appInfoEntity.app?.id.toString())
                PageJumpUtil.openPage(context, appInfoEntity.app?.jumpUrl, bundle)
            }
        }

    }

    /**
     * Shows the ranking row only when tagAppTop is non-empty. A category label appears for
     * categoryId 1, for 2 or 8, and for 3. Any other id, null included, hides the label.
     */
    private fun bindTopTag(helper: BaseViewHolder, appInfoEntity: AppInfoEntity?) {
        appInfoEntity?.let { appInfoEntity ->
            if (ObjectUtils.isNotEmpty(appInfoEntity.tagAppTop)) {
                helper.setGone(R.id.ll_item_app_tag_top, false)

                val tvCategory = helper.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                when (appInfoEntity.app?.categoryId) {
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
                    else -> {
                        tvCategory?.visibility = View.GONE
                    }
                }
                // Concatenates name and order with no separator, for example tagName "Hot" and
                // order 3 give "HotNo.3". A null field renders as "null".
                helper.setText(R.id.tv_item_app_tag_top_name, "${appInfoEntity.tagAppTop?.tagName}No.${appInfoEntity.tagAppTop?.order}")
            } else {
                helper.setGone(R.id.ll_item_app_tag_top, true)
            }
        }

    }


    /**
     * Reuses the keyword TextViews already in the layout and creates none, so every child must be
     * a TextView or the cast throws. Keywords beyond the child count are dropped.
     */
    private fun fillKeywords(
        llMainAppLabel: LinearLayout?,
        appKeywords: List<AppKeywordsEntity>?,
        tagAppTop: TagAppTop?
    ) {
        // For example, 2 keywords and 4 slots show slots 0 and 1 and hide 2 and 3. A null list
        // hides every slot.
        var visibleChildCount = appKeywords?.size ?: 0//设置需要显示的child数
        llMainAppLabel?.let {
            val mainCount = llMainAppLabel.childCount
            for (index in 0 until mainCount) {
                val tvTag: TextView = llMainAppLabel.getChildAt(index) as TextView
                if (index < visibleChildCount) {
                    tvTag.visibility = View.VISIBLE
                    val contentStr = appKeywords?.get(index)?.word
                    // A keyword with an empty word hides its slot, but the slot is still used up,
                    // so later keywords do not shift forward.
                    if (!TextUtils.isEmpty(contentStr)) {
                        tvTag.text = contentStr
                    } else {
                        tvTag.visibility = View.GONE
                    }
                } else {
                    tvTag.visibility = View.GONE
                }
                // With a ranking tag present, at most the first two slots can stay visible. For
                // example, 4 keywords then show only slots 0 and 1.
                if (ObjectUtils.isNotEmpty(tagAppTop)){
                    if (index > 1) {
                        tvTag.visibility = View.GONE
                    }
                }
            }
        }
    }
}
