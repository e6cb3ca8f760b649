/*
 * Binds an app row with its name, an icon cropped to fill with corner mark images, and one
 * description line. The description prefers the average score with the ic_orange_start icon, and
 * otherwise falls back to the name of the first mod feature keyword with the ic_modify icon.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.gameLibrary

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView

class GameShortVideoSubjectAdapter :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_game_short_subject_recycler) {

    override fun convert(helper: BaseViewHolder, item: AppInfoEntity) {
        helper.setText(R.id.item_game_name, item.app?.name)
        val appIcon = helper.getViewOrNull<BmRoundCardImageView>(R.id.item_game_icon)
        appIcon?.setIconCenterCrop(item.app?.icon)
        appIcon?.setTagImage(item.appCornerMarks)
        val iconImg = helper.getViewOrNull<AppCompatImageView>(R.id.item_icon)
        // A score counts only when it is non-null and not empty; an empty string falls through to
        // the keyword branch.
        if (item.targetStatistics?.averageScore != null && item.targetStatistics?.averageScore!!.isNotEmpty()) {
            helper.setText(R.id.item_desc, item.targetStatistics?.averageScore)
            iconImg?.visibility = View.VISIBLE
            iconImg?.setBackgroundResource(R.drawable.ic_orange_start)
        } else {
            // When there is neither a score nor a keyword, the description is cleared and the
            // icon hidden, so recycled rows do not keep earlier values.
            helper.setText(R.id.item_desc, "")
            iconImg?.visibility = View.GONE
            if (item.modFeatureKeywords != null) {
                // firstOrNull keeps an empty keyword list from throwing; with no first keyword the
                // row keeps the cleared text and hidden icon.
                val modFeature = item.modFeatureKeywords?.firstOrNull()
                modFeature?.let {
                    iconImg?.visibility = View.VISIBLE
                    iconImg?.setBackgroundResource(R.drawable.ic_modify)
                    helper.setText(R.id.item_desc, it.name)
                }
            }
        }
    }
}
