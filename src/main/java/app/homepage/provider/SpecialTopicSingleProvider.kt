/*
 * Binds a topic row from the first entry of the feed model: a title, a rounded background image, a
 * description and up to four app slots taken from the entry's subList. The image, title and
 * description all lead to the same topic detail page, because the text views forward their taps to
 * the image's click listener. Each slot shows an app icon with optional corner marks and a name,
 * and tapping either one opens that app's page; unused slots are hidden. Both kinds of navigation
 * report the click with statisticsType before calling PageJumpUtil.openPage.
 */
package app.homepage.provider

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.chad.library.adapter.base.provider.BaseItemProvider

class SpecialTopicSingleProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * This is the number of fixed app slots in the layout; bindSubItem and hideSubItem only know
     * view ids for indices 0 to 3.
     */
    private val subItemCount = 4

    override val itemViewType: Int
        get() = 625

    override val layoutId: Int
        get() = R.layout.bm_item_special_single_game_img_container

    override fun convert(holder: BaseViewHolder, data: HomeMultipleTypeModel) {
        // Passing false makes the container visible before binding.
        holder.setGone(R.id.ll_special_topic_single_container, false)
        if (data != null) {
            val layout = holder.getViewOrNull<LinearLayout>(R.id.ll_special_topic_single_container)
            bindTopicTitle(holder, data, layout)
        }
    }

    fun bindTopicTitle(
        holder: BaseViewHolder,
        data: HomeMultipleTypeModel,
        layout: LinearLayout?
    ) {
        // Only the first entry is used, and a null or empty list binds nothing.
        data.homeAppInfoDatas?.let { items ->
            if (items.size > 0) {
                holder.setText(R.id.tv_special_topic_single_title,items[0]?.name)
                bindSpecialTopic(context, layout, items[0], data.statisticsType)
            }
        }
    }

    private fun bindSpecialTopic(
        context: Context,
        layout: LinearLayout?,
        bmhomeAppinfoData: BmHomeAppInfoEntity?,
        sa: String?
    ) {
        bmhomeAppinfoData?.let { data ->

            val iv = layout?.findViewById<ImageView>(R.id.iv_special_topic_single_img)
            ImageLoader2.loadImageRounded(context, data.backgroundUrl, iv, 10)
            iv?.setOnClickListener {
                openTopicDetail(data, context, sa, it)
            }

            val tvSpecialTopicSingleTitle = layout?.findViewById<TextView>(R.id.tv_special_topic_single_title)
            // Title and description taps replay the image's click, so they go through the same
            // topic-detail tracking and navigation.
            tvSpecialTopicSingleTitle?.setOnClickListener {
                clickTopicImage( iv, it)
            }

            val tvSpecialSingleDesc = layout?.findViewById<TextView>(R.id.tv_special_single_desc)
            tvSpecialSingleDesc?.setOnClickListener {
                clickTopicDesc( iv, it)
            }
            // This is the same view as tvSpecialSingleDesc, looked up again to set its text.
            val tvSpecialSingleDesc1 = layout?.findViewById<TextView>(R.id.tv_special_single_desc)
            tvSpecialSingleDesc1?.text = data.describe

            // When the sub-list is null or empty, all four slots are hidden.
            val subInfoData = data.subList
            // Fills slots 0 up to size-1, capped at four, and hides the rest: three apps fill
            // slots 0-2 and hide slot 3, while six apps fill all four and drop the last two.
            if (subInfoData != null && subInfoData.size > 0) {
                val size = subInfoData.size
                for (i in 0 until subItemCount) {
                    if (i < size) {
                        bindSubItem(i, subInfoData[i].app, subInfoData[i].appCornerMarks, layout, sa)
                    } else {
                        hideSubItem(i, layout)
                    }
                }
            } else {
                for (i in 0 until subItemCount) {
                    hideSubItem(i, layout)
                }
            }
        }
    }

    private fun bindSubItem(
        index: Int,
        gamesData: AppEntity?,
        tagData: List<AppCornerMarkEntity>?,
        layout: LinearLayout?,
        sa: String?
    ) {
        var biv: BmRoundCardImageView? = null
        var tv: TextView? = null
        // Maps the slot index to its icon and name view ids; any other index finds no views, and
        // the slot is left untouched.
        when (index) {
            0 -> {
                 biv = layout?.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item1)
                 tv = layout?.findViewById<TextView>(R.id.tv_special_single_item1)
            }
            1 -> {
                 biv = layout?.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item2)
                 tv = layout?.findViewById<TextView>(R.id.tv_special_single_item2)
            }
            2 -> {
                 biv = layout?.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item3)
                 tv = layout?.findViewById<TextView>(R.id.tv_special_single_item3)
            }
            3 -> {
                biv = layout?.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item4)
                tv = layout?.findViewById<TextView>(R.id.tv_special_single_item4)
            }
            else -> {}
        }

        // The slot is shown only when both views exist, which undoes an earlier hideSubItem on a
        // reused row.
        if (biv != null && tv != null) {
            biv.visibility = View.VISIBLE
            tv.visibility = View.VISIBLE
            bindAppItem(gamesData, tagData, biv, tv, sa)
        }
    }

    private fun hideSubItem(index: Int, layout: LinearLayout?) {
        var biv: BmRoundCardImageView? = null
        var tv: TextView? = null
        when (index) {
            0 -> {
                biv = layout?.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item1)
                tv = layout?.findViewById<TextView>(R.id.tv_special_single_item1)
            }
            1 -> {
                biv = layout?.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item2)
                tv = layout?.findViewById<TextView>(R.id.tv_special_single_item2)
            }
            2 -> {
                biv = layout?.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item3)
                tv = layout?.findViewById<TextView>(R.id.tv_special_single_item3)
            }
            3 -> {
                biv = layout?.findViewById<BmRoundCardImageView>(R.id.iv_special_single_item4)
                tv = layout?.findViewById<TextView>(R.id.tv_special_single_item4)
            }
            else -> {}
        }
        // GONE rather than INVISIBLE, so a hidden slot takes no space.
        if (tv != null && biv != null) {
            tv.visibility = View.GONE
            biv.visibility = View.GONE
        }
    }

    private fun bindAppItem(
        mGamesData: AppEntity?,
        mTagData: List<AppCornerMarkEntity>?,
        biv: BmRoundCardImageView,
        tv: TextView,
        sa: String?
    ) {
        mGamesData?.let { data ->
            tv.text = data.name
            biv.setIconImage(data.icon)
            // Corner marks are applied only when the list is non-empty.
            if (mTagData != null && mTagData.isNotEmpty()) {
                biv.setTagImage(mTagData)
            }
            // The icon and the name share one handler, so a tap on either reports and navigates
            // the same way.
            biv.setOnClickListener {
                openAppDetail(data, this@SpecialTopicSingleProvider, sa, it)
            }
            tv.setOnClickListener {
                openAppDetail(data, this@SpecialTopicSingleProvider, sa, it)
            }
        }
    }

    companion object {
        /**
         * The passed view is ignored; the tap is replayed as a click on the topic image and does
         * nothing when the image is null.
         */
        fun clickTopicImage( iv: ImageView?, tv: View) {
            iv?.callOnClick()
        }

        fun clickTopicDesc( iv: ImageView?, tv: View) {
            iv?.callOnClick()
        }
        private fun openTopicDetail(
            data: BmHomeAppInfoEntity,
            context: Context,
            sa: String?,
            view: View
        ) {
            val title = data.name
            // The click is reported only when the entry has a name, but navigation happens either
            // way.
            if (title != null) {
                ClickReporter.report(sa, "_进入专题详情", EventTracker.helper, context, title)
            }
            // The id is sent as text under specialId, and the description goes under tdCodeName.
            val bundle = Bundle().apply {
                putString("title", data.name)
                putInt("manage_dataid", data.dataId)
                putString("jump_common_list_filter", data.filter)
                putString("tdCodeName", data.describe)
                putString("imageurl", data.backgroundUrl)
                putString("specialId", data.id.toString())
            }
            // jumpUrl is passed to openPage as is, with no emptiness check here.
            PageJumpUtil.openPage(context, data.jumpUrl, bundle)
        }

        fun openAppDetail(
            data: AppEntity,
            provider: SpecialTopicSingleProvider,
            sa: String?,
            view: View
        ) {
            val name = data.name
            if (name != null) {
                ClickReporter.report(sa, "_进入应用详情", EventTracker.helper, provider.context, name)
            }
            val bundle = Bundle().apply {
                // Only the app id, as a string, is sent to the detail page.
                putString("appId", data.id.toString())
            }
            val jumpUrl = data.jumpUrl
            PageJumpUtil.openPage(provider.context, jumpUrl, bundle)
        }
    }
}
