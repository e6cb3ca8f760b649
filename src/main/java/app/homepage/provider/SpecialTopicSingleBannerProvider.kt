/*
 * Binds a topic card made of a background image and description, plus up to four app slots taken
 * from the topic's subList. convert uses only the first entry of the item and hides the whole row
 * when there is none. For each of the four slots it calls showItem or hideItem, and both methods
 * map a slot index to the same pair of icon and text view ids. showItem passes the data to
 * bindItem, which sets the name, icon, corner marks and a shared click listener. Taps on the
 * background go to onSpecialTopicClick and taps on an app go to onAppClick; both track the tap and
 * then navigate through PageJumpUtil.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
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

class SpecialTopicSingleBannerProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    /**
     * This must match the four slot branches in showItem and hideItem. A larger value would reach
     * indexes that have no views, and both methods skip those.
     */
    private val subItemLimit:Int = 4

    override val itemViewType get(): Int {
        return 614
    }

    override val layoutId get(): Int {
        return R.layout.bm_item_special_single_game_img_banner_container
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val homeAppInfoDatas = item?.homeAppInfoDatas

        if (item!=null && !homeAppInfoDatas.isNullOrEmpty()) {
            // Visibility is set back to VISIBLE because the else branch may have hidden this
            // recycled holder during an earlier bind.
            helper.itemView.visibility = View.VISIBLE
            // The background click listener is attached only when the first entry is non-null.
            helper.getViewOrNull<ImageView>(R.id.iv_special_single_bg)?.let { imageView->
                homeAppInfoDatas[0]?.let {data->
                    imageView.setOnClickListener { onSpecialTopicClick(data,this, item ,it) }
                }
            }
            // The background is loaded with loadCircleImage, and a null describe simply sets null
            // text on the description view.
            ImageLoader2.loadCircleImage(
                context,
                homeAppInfoDatas[0]?.backgroundUrl,
                helper.getViewOrNull<ImageView>(R.id.iv_special_single_bg)
            )
            helper.setText(R.id.tv_special_single_desc, homeAppInfoDatas[0]?.describe)
            // 处理数据项 - 显示前4个或更少
            val subItems = homeAppInfoDatas[0]?.subList
            // When subList is empty or null all four slots are hidden, so a recycled holder shows
            // none of the apps it last had.
            if (!subItems.isNullOrEmpty()) {
                // 确定需要显示的真实项数量
                val displayCount = subItems.size
                // For example, 2 sub-items show slots 0 and 1 and hide slots 2 and 3, while 6
                // sub-items fill all four slots and the last two are not shown.
                for (itemIndex in 0 until  subItemLimit) {
                    if (itemIndex < displayCount) {
                        val subItem = subItems[itemIndex]
                        showItem(itemIndex, subItem.app, subItem.appCornerMarks, helper, item?.statisticsType)
                    } else {
                        hideItem(itemIndex, helper)
                    }
                }
            } else {
                for (itemIndex in 0 until subItemLimit) {
                    hideItem(itemIndex, helper)
                }
            }
        } else {
            helper.itemView.visibility = View.GONE
        }
    }

    private fun showItem(
        itemIndex: Int,
        app: AppEntity?,
        appCornerMarks: List<AppCornerMarkEntity>?,
        helper: BaseViewHolder,
        statisticsType: String?
    ) {
        var iv: BmRoundCardImageView? = null
        var tv: TextView? = null

        // An index outside 0 to 3 leaves both views null, so the slot is skipped.
        when (itemIndex) {
            0 -> {
                iv = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_special_single_item1)
                tv = helper.getViewOrNull<TextView>(R.id.tv_special_single_item1)
            }
            1 -> {
                iv = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_special_single_item2)
                tv = helper.getViewOrNull<TextView>(R.id.tv_special_single_item2)
            }
            2 -> {
                iv = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_special_single_item3)
                tv = helper.getViewOrNull<TextView>(R.id.tv_special_single_item3)
            }
            3 -> {
                iv = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_special_single_item4)
                tv = helper.getViewOrNull<TextView>(R.id.tv_special_single_item4)
            }
        }

        // Both views must be found; if either one is missing from the layout, the slot keeps
        // whatever state it had.
        if (iv != null && tv != null) {
            // 显示视图
            iv.visibility = View.VISIBLE
            tv.visibility = View.VISIBLE
            // 数据绑定
            bindItem(app, appCornerMarks, iv, tv, statisticsType)
        }
    }

    private fun hideItem(itemIndex: Int, helper: BaseViewHolder) {
        var iv: BmRoundCardImageView? = null
        var tv: TextView? = null

        // This uses the same index-to-id mapping as showItem, so the two must be changed together
        // when the layout ids change.
        when (itemIndex) {
            0 -> {
                iv = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_special_single_item1)
                tv = helper.getViewOrNull<TextView>(R.id.tv_special_single_item1)
            }
            1 -> {
                iv = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_special_single_item2)
                tv = helper.getViewOrNull<TextView>(R.id.tv_special_single_item2)
            }
            2 -> {
                iv = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_special_single_item3)
                tv = helper.getViewOrNull<TextView>(R.id.tv_special_single_item3)
            }
            3 -> {
                iv = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_special_single_item4)
                tv = helper.getViewOrNull<TextView>(R.id.tv_special_single_item4)
            }
        }

        if (iv != null && tv != null) {
            iv.visibility = View.GONE
            tv.visibility = View.GONE
        }
    }
    private fun bindItem(
        app: AppEntity?,
        appCornerMarks: List<AppCornerMarkEntity>?,
        imageView: BmRoundCardImageView,
        textView: TextView,
        statisticsType: String?
    ) {
        if (app != null) {
            textView.text = app.name
            imageView.setIconImage(app.icon)
            // Marks are set only when the list has entries.
            if (!appCornerMarks.isNullOrEmpty()) {
                imageView.setTagImage(appCornerMarks)
            }
            // One listener serves both the icon and the name, so tapping either opens the same
            // app.
            val appClickListener = View.OnClickListener { onAppClick(app, this,statisticsType,it) }
            imageView.setOnClickListener(appClickListener)
            textView.setOnClickListener(appClickListener)
        }
    }

    private fun onAppClick(app: AppEntity, provider: SpecialTopicSingleBannerProvider, statisticsType:String ?,view: View){
        // The report is made only when the app has a name. Navigation happens either way, with the
        // id passed as a string under appId.
        app.name?.let {name ->
            ClickReporter.report(statisticsType, "_进入应用详情",EventTracker,provider.context,name)
        }
        val bundle = Bundle()
        bundle.putString("appId", app.id.toString())
        PageJumpUtil.openPage(provider.context, app.jumpUrl, bundle)
    }

    private fun onSpecialTopicClick(
        data: BmHomeAppInfoEntity,
        provider: SpecialTopicSingleBannerProvider,
        item: HomeMultipleTypeModel,
        it: View
    ) {
        data.name?.let { itemName ->
            val key = buildString {
                PageKeyBuilder.build(item,this,"_进入专题详情")
            }
            EventTracker.sendEventWithValue(
                provider.context, key, itemName
            )
        }
        // The Bundle carries the topic's name as title, its data id and filter, its description
        // under tdCodeName, its background under imageurl and its id as a string under specialId.
        val bundle = Bundle()
        bundle.putString("title", data.name)
        bundle.putInt("manage_dataid", data.dataId)
        bundle.putString("jump_common_list_filter", data.filter)
        bundle.putString("tdCodeName", data.describe)
        bundle.putString("imageurl", data.backgroundUrl)
        bundle.putString("specialId", data.id.toString())
        PageJumpUtil.openPage(provider.context, data.jumpUrl, bundle)
    }
}
